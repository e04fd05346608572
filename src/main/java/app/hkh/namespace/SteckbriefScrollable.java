/*
 * Shows the full profile of one table row, chosen by the position extra that Splitscreen passes
 * when its caption is clicked, read from the default table or from DBE_TABLE when
 * Bedingungen.language is 2. Every column is copied into its own text view at size 20, the row's
 * asset picture is loaded with a placeholder as fallback, and the source text opens as a link when
 * tapped.
 */
package app.hkh.namespace;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SteckbriefScrollable extends Activity {
	
	public ListView lv1;
	public TextView tname;
	public TextView tlatein;
	public TextView ticd;
	public TextView tsymptom;
	public TextView tregion;
	public TextView talter;
	public TextView tgeschlecht;
	public TextView tursache;
	public TextView tbehandlung;
	public TextView tauswirkungen;
	public TextView tquelle;
	
	SQLiteDatabase myDB = null;
	ArrayList<String> results = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.steckbriefscrollable_layout);

		tname = (TextView) findViewById(R.id.textView2);
    	tlatein = (TextView) findViewById(R.id.textView4);
    	ticd = (TextView) findViewById(R.id.textView6);
    	tsymptom = (TextView) findViewById(R.id.textView8);
    	tregion = (TextView) findViewById(R.id.textView81);
    	talter = (TextView) findViewById(R.id.textView10);
    	tgeschlecht = (TextView) findViewById(R.id.textView12);
    	tursache = (TextView) findViewById(R.id.textView14);
    	tbehandlung = (TextView) findViewById(R.id.textView16);
    	tauswirkungen = (TextView) findViewById(R.id.textView18);
    	tquelle = (TextView) findViewById(R.id.textView20);
    	ImageView image = (ImageView) findViewById(R.id.imageView1);

		
		// The same database that Splitscreen opens; it is closed at the end of onCreate once the
		// row has been read.
		myDB = openOrCreateDatabase(DataBaseHelper.DB_NAME, MODE_PRIVATE, null);
		
		Cursor c =myDB.rawQuery("SELECT " +
   			 "Name" + ", "+
   			 "ID" + ", "+
   			 "Latein" + ", "+
			 "ICD10" + ", "+
			 "Symptome" + ", "+
			 "Region" + ", "+
			 "age" + ", "+
			 "Geschlecht" + ", "+
			 "Ursache" + ", "+
			 "Behandlung" + ", "+
			 "Auswirkungen" + ", "+
			 " "+ "HKHPictureName" + ", "+
			 "Quelle" + " "+
			 "FROM " + DataBaseHelper.DB_TABLE + ";", null); 	
					  
		// Must pick the same table as Splitscreen, because the position only identifies a row in
		// the order that Splitscreen's query listed.
		if (Bedingungen.language == 2) { // Bedingung, um Englisch verwenden zu können
			c.close();
			c =myDB.rawQuery("SELECT " +
								 "Name" + ", "+
					   			 "ID" + ", "+
					   			 "Latein" + ", "+
								 "ICD10" + ", "+
								 "Symptome" + ", "+
								 "Region" + ", "+
								 "age" + ", "+
								 "Geschlecht" + ", "+
								 "Ursache" + ", "+
								 "Behandlung" + ", "+
								 "Auswirkungen" + ", "+
								 " "+ "HKHPictureName" + ", "+
								 "Quelle" + " "+
								 "FROM " + DataBaseHelper.DBE_TABLE + ";", null); // Anpassung der Datenbankbezeichnungen
		}

		// Column indexes are looked up by name, so the order of the SELECT list does not matter.
		int HKHName = c.getColumnIndex("Name");
		int HKHLatein = c.getColumnIndex("Latein");
		int HKHICD10 = c.getColumnIndex("ICD10");
		int HKHSymptome = c.getColumnIndex("Symptome");
		int HKHRegion = c.getColumnIndex("Region");
		int HKHage = c.getColumnIndex("age");
		int HKHGeschlecht = c.getColumnIndex("Geschlecht");
		int HKHUrsache = c.getColumnIndex("Ursache");
		int HKHBehandlung = c.getColumnIndex("Behandlung");
		int HKHAuswirkungen = c.getColumnIndex("Auswirkungen");
		int HKHQuelle = c.getColumnIndex("Quelle");
		int HKHPictureName = c.getColumnIndex("HKHPictureName");
				
		// startManagingCursor hands the cursor's lifecycle to the activity, so it is not closed
		// here.
		startManagingCursor(c);
		
		
		c.moveToFirst();
		// isFirst is true only when moveToFirst found a row, so an empty table skips the whole
		// block and leaves the views blank.
		if (c != null && c.isFirst()) {
			Bundle extras = getIntent().getExtras();
			// The position defaults to 0 when the extra is absent, which shows the first row.
			int position = extras.getInt("position", 0);
			c.moveToPosition(position);
			String name = c.getString(HKHName);
			String latein = c.getString(HKHLatein);
			String icd10 = c.getString(HKHICD10);
			String symptome = c.getString(HKHSymptome);
			String region = c.getString(HKHRegion);
			String age = c.getString(HKHage);
			String geschlecht = c.getString(HKHGeschlecht);
			String ursache = c.getString(HKHUrsache);
			String behandlung = c.getString(HKHBehandlung);
			String auswirkungen = c.getString(HKHAuswirkungen);
			final String quelle = c.getString(HKHQuelle);
			String picname = c.getString(HKHPictureName);
				
			// The row's own asset is tried first; only if it cannot be opened does the catch load
			// the placeholder, the English one for language 2.
			try {
				Log.i("Trying to open Picture", picname + ".JPG");
				AssetManager mngr = getAssets();
                InputStream ins = mngr.open( picname + ".JPG");
		
                Bitmap levelBitmap = BitmapFactory.decodeStream(ins);
                ins.close();
	            image.setImageBitmap(levelBitmap);
			} catch (IOException e) {
				Log.e("Failed to open Picture", picname + ".JPG");
				try {
					Log.i("Trying to open default Picture", "kein_bild.jpg");
                    AssetManager mngr = getAssets();
	                InputStream ins = mngr.open("kein_bild.jpg");
	                if (Bedingungen.language == 2) {
	                	ins.close();
	    				ins = mngr.open("no_picture.jpg"); // Bedingung, um Englisch verwenden zu können
	                }

					Bitmap levelBitmap = BitmapFactory.decodeStream(ins);
					ins.close();
		            image.setImageBitmap(levelBitmap);
				} catch (IOException f) {
					Log.e("Failed to open default Picture", "kein_bild.jpg");
				}
			}
				
			//name
			tname.setText(name);
			tname.setTextSize(20f); 
			//latein
			tlatein.setText(latein);
			tlatein.setTextSize(20f); 
			//ICD10
			ticd.setText(icd10);
			ticd.setTextSize(20f); 
			//Symptome
			tsymptom.setText(symptome);
			tsymptom.setTextSize(20f); 
			//Region
			tregion.setText(region);
			tregion.setTextSize(20f); 
			//age
			talter.setText(age);
			talter.setTextSize(20f); 
			//Geschlecht
			tgeschlecht.setText(geschlecht);
			tgeschlecht.setTextSize(20f); 
			//Ursache
			tursache.setText(ursache);
			tursache.setTextSize(20f);
			//Behandlung
			tbehandlung.setText(behandlung);
			tbehandlung.setTextSize(20f);
			//Auswirkungen
			tauswirkungen.setText(auswirkungen);
			tauswirkungen.setTextSize(20f);
				
			tquelle.setText(quelle);
			tquelle.setTextSize(20f);
			tquelle.setClickable(true);
			// The stored source text is parsed as a URI and handed to ACTION_VIEW, so tapping it
			// works only when some installed app can open that address.
			tquelle.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(quelle));
			        startActivity(browserIntent);
			    }
			});

			myDB.close();
		}
	}
}
