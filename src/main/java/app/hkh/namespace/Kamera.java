/*
 * Camera screen opened from Splitscreen. It shows the preview of android.hardware.Camera on the
 * SurfaceView of kamera_layout, and the shutter button takes one picture. KameraCallbacks runs
 * the preview and saves the picture.
 */
package app.hkh.namespace;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

public class Kamera extends Activity {
	public Camera camera;
	public KameraCallbacks callbacks;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kamera_layout);

		camera = Camera.open();
		callbacks = new KameraCallbacks(this, camera);
		SurfaceView preview = (SurfaceView)findViewById(R.id.view);
		preview.getHolder().addCallback(callbacks);

		//Auslöser: ein Foto wird gemacht
		Button shutter = (Button)findViewById(R.id.camerabutton);
		shutter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setEnabled(false);
				camera.takePicture(null, null, callbacks);
			}
		});
	}
}
