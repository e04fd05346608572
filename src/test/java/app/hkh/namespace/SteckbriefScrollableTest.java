/*
 * Robolectric tests of SteckbriefScrollable, started with a position extra that selects a row of
 * the language's table, after Hauptmenue has installed the database. They compare the text fields
 * of row 37 and compare pictures by the colour of their centre pixel. They check that a picture
 * name with no asset shows a fallback picture for each language, and that tapping the source text
 * opens a web address.
 */
package app.hkh.namespace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SteckbriefScrollableTest {

	@Before
	public void installDatabase() {
		Bedingungen.language = 1;
		Robolectric.buildActivity(Hauptmenue.class).setup();
	}

	SteckbriefScrollable profile(int position) {
		return Robolectric.buildActivity(SteckbriefScrollable.class, new Intent().putExtra("position", position)).setup().get();
	}

	String text(SteckbriefScrollable s, int id) {
		return ((TextView) s.findViewById(id)).getText().toString();
	}

	/**
	 * The centre pixel of the shown bitmap serves as a fingerprint of the picture: it must be
	 * equal for the same row and differ between rows 37 and 0.
	 */
	int pictureColour(SteckbriefScrollable s) {
		Bitmap picture = ((BitmapDrawable) ((ImageView) s.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
		return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
	}

	int assetColour(String name) throws Exception {
		// Decodes a picture from the app's assets so that its centre pixel can be compared in the
		// same way.
		Bitmap picture = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(name));
		return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
	}

	@Test
	public void showsFieldsAndPictureOfTheRow() {
		SteckbriefScrollable s = profile(37);
		assertEquals("Schuppenflechte", text(s, R.id.textView2));
		assertEquals("Psoriasis vulgaris", text(s, R.id.textView4));
		assertEquals("L40.0", text(s, R.id.textView6));
		assertEquals("Ellenbogen, Knie, Kopfhaut", text(s, R.id.textView81));
		int psoriasis = pictureColour(s);
		assertEquals(psoriasis, pictureColour(profile(37)));
		assertEquals(false, psoriasis == pictureColour(profile(0)));
	}

	@Test
	public void missingPictureShowsFallback() throws Exception {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(DataBaseHelper.DB_NAME, Context.MODE_PRIVATE, null);
		// Row ID 1 in both tables gets a picture name with no asset, and profile(0) must then show
		// the fallback, so position 0 is the row with ID 1.
		db.execSQL("UPDATE HKH SET HKHPictureName = ? WHERE ID = ?", new Object[] {"fehlt", 1});
		db.execSQL("UPDATE HKH_en SET HKHPictureName = ? WHERE ID = ?", new Object[] {"fehlt", 1});
		db.close();
		assertEquals(assetColour("kein_bild.jpg"), pictureColour(profile(0)));
		// language is read when the next profile is built: 1 expects kein_bild.jpg and 2 expects
		// no_picture.jpg.
		Bedingungen.language = 2;
		assertEquals(assetColour("no_picture.jpg"), pictureColour(profile(0)));
	}

	@Test
	public void sourceOpensAsWebAddress() {
		SteckbriefScrollable s = profile(0);
		s.findViewById(R.id.textView20).performClick();
		Intent view = shadowOf(s).getNextStartedActivity();
		// ACTION_VIEW with the address as its data leaves the device to pick an app that shows web
		// pages.
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://icd.who.int/browse10/2019/en#/L70.0"), view.getData());
	}
}
