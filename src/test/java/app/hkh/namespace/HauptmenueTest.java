/*
 * Robolectric tests of Hauptmenue, built fresh with German texts before each test. They check that
 * the menu installs the database with 49 rows in each language table, and that each button starts
 * its screen. Galerie opens only when the record names a photo. The Info menu item shows a dialog.
 * Back sends the device to its home screen instead of to an earlier screen.
 */
package app.hkh.namespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.PopupMenu;

import java.io.File;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HauptmenueTest {
	Hauptmenue menu;

	@Before
	public void open() {
		Bedingungen.language = 1;
		menu = Robolectric.buildActivity(Hauptmenue.class).setup().get();
	}

	/**
	 * Clicks the view and returns the class name of the activity it started. If nothing was
	 * started, the null intent makes this throw.
	 */
	String opened(int button) {
		menu.findViewById(button).performClick();
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void installsDatabase() {
		// Opens the installed file read-only by its path, so the rows are counted without going
		// through the app's own code. Both tables are expected to hold 49 names.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(menu.getDatabasePath(DataBaseHelper.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		for (String table : new String[] {"HKH", "HKH_en"}) {
			assertEquals(49, db.rawQuery("SELECT Name FROM " + table, null).getCount());
		}
		db.close();
	}

	@Test
	public void buttonsOpenTheirScreens() {
		assertEquals(Guide.class.getName(), opened(R.id.guidebutton));
		assertEquals(Splitscreen.class.getName(), opened(R.id.Kamera));
		assertEquals(Quiz.class.getName(), opened(R.id.QuizButton));
		assertEquals(Filteralgorithmus.class.getName(), opened(R.id.Algorithmus));
	}

	@Test
	public void galerieNeedsAPhotoInTheRecord() throws Exception {
		// An empty record counts as no photo: the tap shows a dialog titled with the German
		// message and starts nothing.
		File record = new File(menu.dir, Hauptmenue.filename);
		menu.dir.mkdirs();
		record.createNewFile();
		menu.findViewById(R.id.Galerie).performClick();
		assertEquals("Sie haben noch keine Fotos gemacht.", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		assertEquals(null, shadowOf(menu).getNextStartedActivity());

		// FileWriter without the append flag replaces the empty file with a single name line, and
		// that is enough for Galerie to open.
		FileWriter out = new FileWriter(record);
		out.write("foto.jpg\n");
		out.close();
		assertEquals(Galerie.class.getName(), opened(R.id.Galerie));
	}

	@Test
	public void infoOpensDialog() {
		// A PopupMenu supplies a Menu to fill. onCreateOptionsMenu and onOptionsItemSelected are
		// called directly with the Info item.
		PopupMenu popup = new PopupMenu(menu, null);
		menu.onCreateOptionsMenu(popup.getMenu());
		menu.onOptionsItemSelected(popup.getMenu().findItem(R.id.menu_mInfo));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(dialog.findViewById(android.R.id.content) != null);
	}

	@Test
	public void backGoesToHomeScreen() {
		// Back must be consumed (true) and must start an ACTION_MAIN intent with CATEGORY_HOME.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Intent home = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
