/*
 * Robolectric tests of the Bedingungen screen, each building the activity through its whole
 * lifecycle with setup(). They check that the device locale sets the static Bedingungen.language
 * and picks the disclaimer and button texts, that Yes creates an empty record file and starts
 * Hauptmenue, and that No finishes without starting anything. They also check that a record
 * already present sends the screen straight on to Hauptmenue. A last test inflates every layout in
 * R.layout.
 */
package app.hkh.namespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BedingungenTest {

	@Test
	@Config(qualifiers = "de")
	public void germanLocaleShowsGermanDisclaimer() {
		Bedingungen b = Robolectric.buildActivity(Bedingungen.class).setup().get();
		// language is static, so this reads the value that this onCreate just set: 1 goes with the
		// German texts and 2 with the English texts in the next test.
		assertEquals(1, Bedingungen.language);
		assertTrue(((TextView) b.findViewById(R.id.textView1)).getText().toString().startsWith("Mit dem Akzeptieren"));
		assertEquals("Ja", ((Button) b.findViewById(R.id.YesButton)).getText().toString());
	}

	@Test
	@Config(qualifiers = "en")
	public void englishLocaleShowsEnglishDisclaimer() {
		Bedingungen b = Robolectric.buildActivity(Bedingungen.class).setup().get();
		assertEquals(2, Bedingungen.language);
		assertTrue(((TextView) b.findViewById(R.id.textView1)).getText().toString().startsWith("The user confirms"));
		assertEquals("No", ((Button) b.findViewById(R.id.NoButton)).getText().toString());
	}

	@Test
	public void yesWritesEmptyRecordAndOpensMenu() {
		Bedingungen b = Robolectric.buildActivity(Bedingungen.class).setup().get();
		// The record has to be absent before the click; otherwise the screen would already have
		// gone on to Hauptmenue, as existingRecordOpensMenuAtOnce shows.
		assertFalse(b.textfile.exists());
		b.findViewById(R.id.YesButton).performClick();
		assertTrue(b.textfile.exists());
		// Yes leaves the record at zero bytes, so it holds no photo name yet.
		assertEquals(0, b.textfile.length());
		assertEquals(Hauptmenue.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noFinishes() {
		Bedingungen b = Robolectric.buildActivity(Bedingungen.class).setup().get();
		b.findViewById(R.id.NoButton).performClick();
		assertTrue(b.isFinishing());
		assertEquals(null, shadowOf(b).getNextStartedActivity());
	}

	@Test
	public void existingRecordOpensMenuAtOnce() throws Exception {
		// A plain new Bedingungen is made only to read its dir field, the folder where onCreate is
		// expected to look for the record.
		File dir = new Bedingungen().dir;
		dir.mkdirs();
		new File(dir, Bedingungen.filename).createNewFile();
		Bedingungen b = Robolectric.buildActivity(Bedingungen.class).setup().get();
		Intent next = shadowOf(b).getNextStartedActivity();
		assertEquals(Hauptmenue.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void everyLayoutInflates() throws Exception {
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		// Reflection over the public int fields of R.layout reaches every layout id, so a new
		// layout is tested without changing this code; the field name becomes the failure message.
		for (Field layout : R.layout.class.getFields()) {
			assertTrue(layout.getName(), inflater.inflate(layout.getInt(null), null) != null);
		}
	}
}
