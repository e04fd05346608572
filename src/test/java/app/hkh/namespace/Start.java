/*
 * The app's start under Robolectric, which stands in for the device: it launches the activity
 * that AndroidManifest.xml marks MAIN/LAUNCHER and prints what each screen shows. The steps in
 * -Dsteps (comma separated) are done in turn, as a user would: a text taps the view or list row
 * that shows it, "back" presses Back, "menu Info" picks Info from the options menu.
 * -Dqualifiers=de gives a German device. Activities that the app starts are opened on top,
 * finished ones are left, as Android does.
 */
package app.hkh.namespace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Activities opened by this runner, bottom first; top() is the last entry. open() appends to
	 * it, and settle() drops the ones that are finishing.
	 */
	final List<Activity> stack = new ArrayList<Activity>();

	@Test
	public void start() throws Exception {
		// The qualifiers are set before the first activity is built, so the launch screen already
		// gets the chosen locale.
		if (System.getProperty("qualifiers") != null) RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
		android.content.Context app = RuntimeEnvironment.getApplication();
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		settle();
		// With no -Dsteps the default "" splits into a single empty step, which the length check
		// skips. Empty pieces from extra commas are skipped the same way.
		for (String step : System.getProperty("steps", "").split(",")) {
			if (step.trim().length() == 0) continue;
			System.out.println("\n> " + step.trim());
			act(step.trim());
			settle();
		}
	}

	void open(Intent intent) throws Exception {
		// The class is loaded by the intent's component name; asSubclass throws if that class is
		// not an Activity.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// With CLEAR_TOP, the first entry of the same class and every entry above it are finished
		// and removed, and a fresh instance is then built on top. For example, [Hauptmenue,
		// Splitscreen, Kamera] opening Splitscreen becomes [Hauptmenue, Splitscreen(new)]. After
		// the clear, the size equals i, so the loop stops at that first match.
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = 0; i < stack.size(); i++) {
				if (stack.get(i).getClass() == cls) {
					for (Activity a : stack.subList(i, stack.size())) a.finish();
					stack.subList(i, stack.size()).clear();
				}
			}
		}
		// setup() takes the activity through create, start and resume and makes it visible, as a
		// launch on a device would.
		stack.add(Robolectric.buildActivity(cls, intent).setup().get());
	}

	Activity top() {
		return stack.get(stack.size() - 1);
	}

	void settle() throws Exception {
		// Up to ten rounds. Each round moves the clock 3 s so that delayed posts run, then takes
		// one started intent. An intent with a component is an app screen and is opened. One
		// without a component, such as a home or web intent, is only printed. The loop ends at the
		// first round that starts nothing.
		for (int round = 0; round < 10; round++) {
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				open(next);
			} else if (next != null) {
				System.out.println("-> opens " + next.getAction() + " " + (next.getData() != null ? next.getData() : next.getCategories()));
			}
			// Walking backwards keeps the indices of the entries not yet visited valid while
			// finishing screens are removed, so a screen that finished uncovers the one below it.
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (stack.get(i).isFinishing()) stack.remove(i);
			}
			if (next == null) break;
		}
		// Every screen has finished, for example after Back on the last one.
		if (stack.isEmpty()) {
			System.out.println("(the app is closed)");
			return;
		}
		System.out.println("== " + top().getClass().getSimpleName() + " ==");
		print(top().getWindow().getDecorView(), "  ");
		// Only the latest dialog is looked at. Its context is unwrapped through ContextWrapper
		// layers until it reaches the top activity or something that is not a wrapper. The dialog
		// is printed only if the top activity owns it and it still shows, so a dialog left from a
		// lower screen is not printed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		android.content.Context owner = dialog != null ? dialog.getContext() : null;
		while (owner instanceof ContextWrapper && owner != top()) owner = ((ContextWrapper) owner).getBaseContext();
		if (owner == top() && dialog.isShowing()) {
			System.out.println("  [Dialog] " + shadowOf(dialog).getTitle());
			print(dialog.getWindow().getDecorView(), "    ");
		}
	}

	void print(View v, String indent) {
		// A hidden view and everything inside it are skipped, since none of it is on screen.
		if (v.getVisibility() != View.VISIBLE) return;
		// String items of an adapter view are printed as a list. Items of any other type, judged
		// by item 0 (the pictures of a Gallery, for example), are only counted.
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; i < list.getCount(); i++) {
				if (list.getItemAtPosition(i) instanceof String) System.out.println(indent + "- " + list.getItemAtPosition(i));
			}
			if (list.getCount() > 0 && !(list.getItemAtPosition(0) instanceof String)) System.out.println(indent + "[" + list.getCount() + " Bilder]");
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			// Buttons are printed in brackets and other text views as plain lines; a TextView with
			// empty text falls through to the later cases.
			System.out.println(indent + (v instanceof Button ? "[" + ((TextView) v).getText() + "]" : ((TextView) v).getText()));
		} else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
			System.out.println(indent + "[Bild " + ((ImageView) v).getDrawable().getIntrinsicWidth() + "x" + ((ImageView) v).getDrawable().getIntrinsicHeight() + "]");
		} else if (v instanceof ViewGroup) {
			// Only containers that are not adapter views are walked, child by child in order.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
		}
	}

	void act(String step) {
		Activity a = top();
		if (step.equals("back")) {
			// A down and an up event form one key press, which reaches the screen through its
			// normal key handling such as onKeyDown.
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (step.startsWith("menu ")) {
			// A PopupMenu gives a Menu for onCreateOptionsMenu to fill. Every item whose title
			// equals the text after "menu " is selected, so "menu Info" selects the item titled
			// Info.
			PopupMenu popup = new PopupMenu(a, a.getWindow().getDecorView());
			a.onCreateOptionsMenu(popup.getMenu());
			for (int i = 0; i < popup.getMenu().size(); i++) {
				if (popup.getMenu().getItem(i).getTitle().toString().equals(step.substring(5))) a.onOptionsItemSelected(popup.getMenu().getItem(i));
			}
		} else if (!tap(a.getWindow().getDecorView(), step)) {
			System.out.println("(nothing shows \"" + step + "\")");
		}
	}

	/**
	 * Depth-first search of the visible views for one that shows the text. A list row whose item
	 * equals the text is clicked with its row view, position and id, and a TextView or Button with
	 * equal text is clicked. The return value is the click's result, so a match that handles no
	 * click returns false and the search goes on. An adapter view without a matching item is not
	 * searched any deeper.
	 */
	boolean tap(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return false;
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; i < list.getCount(); i++) {
				if (text.equals(list.getItemAtPosition(i))) {
					// performItemClick needs a row view, so a new one is made from the adapter,
					// since the row may not be laid out.
					return list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
				}
			}
		} else if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v.performClick();
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
			}
		}
		return false;
	}
}
