/*
 * Robolectric tests of the Guide list. Building Hauptmenue in @Before is what these tests rely on
 * to install the database. language chooses the German or the English table. The tests check the
 * names at fixed positions and the count of 49 rows, and that tapping row 37 starts
 * SteckbriefScrollable with position 37.
 */
package app.hkh.namespace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	@Before
	public void installDatabase() {
		Bedingungen.language = 1;
		Robolectric.buildActivity(Hauptmenue.class).setup();
	}

	@Test
	public void listsNamesOfTheLanguagesTable() {
		ListView list = Robolectric.buildActivity(Guide.class).setup().get().getListView();
		assertEquals("Akne", list.getItemAtPosition(0));
		assertEquals("Schuppenflechte", list.getItemAtPosition(37));
		assertEquals(49, list.getCount());
		assertEquals("Windpocken", list.getItemAtPosition(48));
		// language is read when the next Guide is built, so changing it between builds switches
		// the table. Row 37 holds the same disease in both languages.
		Bedingungen.language = 2;
		list = Robolectric.buildActivity(Guide.class).setup().get().getListView();
		assertEquals("Acne", list.getItemAtPosition(0));
		assertEquals("Psoriasis", list.getItemAtPosition(37));
	}

	@Test
	public void tapOpensProfileOfThatRow() {
		Guide guide = Robolectric.buildActivity(Guide.class).setup().get();
		ListView list = guide.getListView();
		// performItemClick needs a row view, so one is made from the adapter; position and id are
		// both 37.
		list.performItemClick(list.getAdapter().getView(37, null, list), 37, 37);
		Intent profile = shadowOf(guide).getNextStartedActivity();
		assertEquals(SteckbriefScrollable.class.getName(), profile.getComponent().getClassName());
		assertEquals(37, profile.getIntExtra("position", -1));
	}
}
