/*
 * Robolectric tests of Splitscreen, which shows the disease pictures of the language's table in a
 * Gallery with the caption t, next to the user's own photos from the record. Hauptmenue is built
 * first to install the database, and the main looper is idled after setup and after selection
 * changes before any field is read. The tests check that the caption follows the selection and
 * opens the profile of that row. They check that a record of absent files still opens, and that
 * previous and next step through the own photos and stop at both ends.
 */
package app.hkh.namespace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplitscreenTest {

	@Before
	public void installDatabase() {
		Bedingungen.language = 1;
		Robolectric.buildActivity(Hauptmenue.class).setup();
	}

	@Test
	public void captionOpensProfileOfThatPicture() {
		Splitscreen split = Robolectric.buildActivity(Splitscreen.class).setup().get();
		ShadowLooper.idleMainLooper();
		split.t.performClick();
		Intent profile = shadowOf(split).getNextStartedActivity();
		assertEquals(SteckbriefScrollable.class.getName(), profile.getComponent().getClassName());
		// The caption must equal the Name at the given position, so position is a row index into
		// HKH, not a value of an ID column.
		Cursor c = split.myDB.rawQuery("SELECT Name FROM HKH", null);
		c.moveToPosition(profile.getIntExtra("position", -1));
		assertEquals(c.getString(0), ((TextView) split.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void galleryShowsEveryRowOfTheLanguageAndCaptionFollowsTheSelection() {
		Bedingungen.language = 2;
		Splitscreen split = Robolectric.buildActivity(Splitscreen.class).setup().get();
		ShadowLooper.idleMainLooper();
		Gallery gallery = (Gallery) split.findViewById(R.id.gallery1);
		assertEquals(49, gallery.getCount());
		assertEquals("Acne", split.t.getText().toString());
		// The caption changes through the selection listener, so it is read only after idling the
		// looper.
		gallery.setSelection(3);
		ShadowLooper.idleMainLooper();
		Cursor c = split.myDB.rawQuery("SELECT Name FROM HKH_en", null);
		c.moveToPosition(3);
		assertEquals(c.getString(0), split.t.getText().toString());
		split.t.performClick();
		assertEquals(3, shadowOf(split).getNextStartedActivity().getIntExtra("position", -1));
	}

	@Test
	public void recordOfOverHundredMissingPhotosOpens() throws Exception {
		OwnPhotos.missing(120);
		Splitscreen split = Robolectric.buildActivity(Splitscreen.class).setup().get();
		ShadowLooper.idleMainLooper();
		// amax counts the record lines, 120 here, even though none of the files exist.
		assertEquals(120, split.amax);
	}

	@Test
	public void previousAndNextStepThroughOwnPhotosAndStopAtTheEnds() throws Exception {
		OwnPhotos.add("breit.jpg", 100, 50);
		OwnPhotos.add("hoch.jpg", 50, 100);
		Splitscreen split = Robolectric.buildActivity(Splitscreen.class).setup().get();
		ShadowLooper.idleMainLooper();
		// Robolectric's ViewAnimator shadow leaves the switcher's own child index at 0, so every
		// setImageDrawable fills its second child.
		ImageView shown = (ImageView) ((ImageSwitcher) split.findViewById(R.id.imageSwitcher1)).getChildAt(1);
		// widths is indexed by currentIndex. Index 1 is breit.jpg (100x50), shown 800 wide, and
		// index 2 is hoch.jpg (50x100), shown 400 wide, so the longer side is scaled to 800. Index
		// 0 is never used.
		int[] widths = {0, 800, 400};
		int[] steps = {R.id.previousbutton, R.id.previousbutton, R.id.nextbutton, R.id.nextbutton};
		int[] index = {1, 1, 2, 2};
		// currentIndex counts from 1 and starts at the last photo, 2. The first previous moves it
		// to 1 and the second leaves it there; next behaves the same way at 2.
		assertEquals(2, split.currentIndex);
		assertEquals(400, shown.getDrawable().getIntrinsicWidth());
		for (int i = 0; i < steps.length; i++) {
			split.findViewById(steps[i]).performClick();
			assertEquals(index[i], split.currentIndex);
			assertEquals(widths[index[i]], shown.getDrawable().getIntrinsicWidth());
		}
	}
}
