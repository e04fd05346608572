package app.hkh.namespace;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

/** Test data: JPEG photos in the public Pictures folder, named as lines of Picturenames.txt. */
class OwnPhotos {
	static File dir() {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		return dir;
	}

	static void add(String name, int width, int height) throws Exception {
		FileOutputStream photo = new FileOutputStream(new File(dir(), name));
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
		photo.close();
		FileWriter record = new FileWriter(new File(dir(), Bedingungen.filename), true);
		record.write(name + "\n");
		record.close();
	}

	/** A new record naming count photos weg1.jpg, weg2.jpg, ... that are not there. */
	static void missing(int count) throws Exception {
		FileWriter record = new FileWriter(new File(dir(), Bedingungen.filename));
		for (int i = 1; i <= count; i++) record.write("weg" + i + ".jpg\n");
		record.close();
	}
}
