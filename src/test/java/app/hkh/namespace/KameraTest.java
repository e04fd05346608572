/*
 * Robolectric test of the photo round trip Splitscreen → Kamera → Splitscreen. It installs the
 * database through Hauptmenue, records one photo with OwnPhotos, and opens Kamera with the intent
 * that Splitscreen started. Tapping the shutter is expected to save the picture at once. The test
 * then checks the new name, written as the second line of the record, and the saved size against
 * the camera's picture size. Finally it checks that a Splitscreen built from the returned intent
 * shows that photo with its longer side at 800.
 */
package app.hkh.namespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KameraTest {

	@Test
	public void photoIsSavedRecordedAndShownOnSplitscreen() throws Exception {
		Bedingungen.language = 1;
		Robolectric.buildActivity(Hauptmenue.class).setup();
		OwnPhotos.add("alt.jpg", 40, 30);
		Splitscreen split = Robolectric.buildActivity(Splitscreen.class).setup().get();
		split.findViewById(R.id.camerabutton).performClick();
		// The static flag is still 0 after Splitscreen, before the shutter has been pressed.
		assertEquals(0, KameraCallbacks.picturetakenflag);
		Kamera kamera = Robolectric.buildActivity(Kamera.class, shadowOf(split).getNextStartedActivity()).setup().get();

		kamera.findViewById(R.id.camerabutton).performClick();
		assertEquals(1, KameraCallbacks.picturetakenflag);
		List<String> record = Files.readAllLines(new File(OwnPhotos.dir(), Bedingungen.filename).toPath());
		assertEquals(2, record.size());
		String name = record.get(1);
		// inJustDecodeBounds fills only outWidth and outHeight, without decoding the pixels.
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(new File(OwnPhotos.dir(), name).getPath(), size);
		Camera.Size picture = kamera.camera.getParameters().getPictureSize();
		assertEquals(picture.width, size.outWidth);
		assertEquals(picture.height, size.outHeight);

		Intent back = shadowOf(kamera).getNextStartedActivity();
		assertTrue(kamera.isFinishing());
		Splitscreen shown = Robolectric.buildActivity(Splitscreen.class, back).setup().get();
		// Idling the main looper lets any work posted during setup run before the fields are read.
		ShadowLooper.idleMainLooper();
		assertEquals(name, shown.filenames[shown.currentIndex]);
		// As the note in SplitscreenTest explains, the drawable is in child 1 of the
		// ImageSwitcher.
		ImageView photo = (ImageView) ((ImageSwitcher) shown.findViewById(R.id.imageSwitcher1)).getChildAt(1);
		assertEquals(800, Math.max(photo.getDrawable().getIntrinsicWidth(), photo.getDrawable().getIntrinsicHeight()));
	}
}
