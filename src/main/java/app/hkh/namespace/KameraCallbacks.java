/*
 * Callbacks of the camera in Kamera. The surface callbacks run the preview. The JPEG callback saves
 * the picture under a new file name in the public Pictures folder, appends that name as a new line
 * of Picturenames.txt, sets picturetakenflag and returns to Splitscreen, which shows the photo.
 */
package app.hkh.namespace;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class KameraCallbacks implements SurfaceHolder.Callback, Camera.PictureCallback {
	//0: noch kein Foto gemacht, 1: Foto gespeichert
	public static int picturetakenflag = 0;
	public final Activity kamera;
	public final Camera camera;

	public KameraCallbacks(Activity kamera, Camera camera) {
		this.kamera = kamera;
		this.camera = camera;
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			Log.e("Vorschau nicht möglich", e.toString());
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		camera.stopPreview();
		camera.release();
	}

	public void onPictureTaken(byte[] data, Camera camera) {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		try {
			//Neuer Dateiname, damit kein altes Foto überschrieben wird
			File foto = File.createTempFile("HKH_", ".jpg", dir);
			FileOutputStream fos = new FileOutputStream(foto);
			fos.write(data);
			fos.close();
			//Der Name wird als neue Zeile an Picturenames.txt angehängt
			BufferedWriter out = new BufferedWriter(new FileWriter(new File(dir, Bedingungen.filename), true));
			out.write(foto.getName());
			out.newLine();
			out.close();
			picturetakenflag = 1;
			Log.i("Foto gespeichert", foto.getName());
		} catch (IOException e) {
			Log.e("Fehler beim Speichern des Fotos", e.toString());
		}
		//Zurück zum Splitscreen, der das neue Foto anzeigt
		Intent myIntent = new Intent(kamera, Splitscreen.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		kamera.startActivity(myIntent);
		kamera.finish();
	}
}
