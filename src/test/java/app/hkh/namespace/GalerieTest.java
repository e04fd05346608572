/*
 * Robolectric tests of Galerie, which shows the photos named in the record file that OwnPhotos
 * writes. They check the counter text and the size of the image shown. They also check stepping
 * with previous and next and that Back opens Hauptmenue. Two cases check that the screen still
 * opens with no record at all, and with a long record of names whose files are absent.
 */
package app.hkh.namespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalerieTest {

	@Test
	public void showsRecordedPhotosWithCounterAndBackOpensMenu() throws Exception {
		OwnPhotos.add("eins.jpg", 400, 300);
		OwnPhotos.add("zwei.jpg", 300, 400);
		Galerie g = Robolectric.buildActivity(Galerie.class).setup().get();
		TextView counter = (TextView) g.findViewById(R.id.textView1);
		assertEquals("2/2", counter.getText().toString());
		// The counter 2/2 shows that the last recorded photo comes first. That photo, zwei.jpg, is
		// 300 wide and appears 75 wide, a quarter of its size.
		assertEquals(75, ((ImageView) g.findViewById(R.id.Picture)).getDrawable().getIntrinsicWidth());
		// From 2/2 the first previous goes to 1/2 and the second stays there. The first next goes
		// back to 2/2 and the second stays at that end.
		int[] steps = {R.id.previousbutton, R.id.previousbutton, R.id.nextbutton, R.id.nextbutton};
		String[] shown = {"1/2", "1/2", "2/2", "2/2"};
		for (int i = 0; i < steps.length; i++) {
			g.findViewById(steps[i]).performClick();
			assertEquals(shown[i], counter.getText().toString());
		}
		assertTrue(g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(Hauptmenue.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
		assertTrue(g.isFinishing());
	}

	@Test
	public void opensWithoutRecordAndWithOverHundredNames() throws Exception {
		TextView counter = (TextView) Robolectric.buildActivity(Galerie.class).setup().get().findViewById(R.id.textView1);
		// With no record the counter text stays empty.
		assertEquals("", counter.getText().toString());
		// 119 absent names plus one real photo make 120 lines, so the counter has to count past
		// 100.
		OwnPhotos.missing(119);
		OwnPhotos.add("letztes.jpg", 400, 300);
		counter = (TextView) Robolectric.buildActivity(Galerie.class).setup().get().findViewById(R.id.textView1);
		assertEquals("120/120", counter.getText().toString());
	}
}
