/*
 * Shows a gallery of asset pictures, one per database row, beside a switcher that displays photos
 * whose file names are listed line by line in Picturenames.txt in the public Pictures directory.
 * onCreate reads those names into filenames starting at index 1, counts the rows of the table for
 * the chosen language and builds the gallery adapter from that count. Each gallery selection sets
 * the caption from the selected row and shows either the photo at currentIndex, scaled by
 * Bildanzeigen, or a placeholder asset once when no photo exists. The next and previous buttons
 * move currentIndex between 1 and amax and force a reload, the caption opens SteckbriefScrollable
 * for the selected row, and Back returns to Hauptmenue.
 */
package app.hkh.namespace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class Splitscreen extends Activity implements ViewSwitcher.ViewFactory, AdapterView.OnItemSelectedListener{
	

	/**
	 * Opened in onCreate and kept open until onDestroy, because ImageAdapter.getView queries it
	 * again each time the gallery builds an item.
	 */
	SQLiteDatabase myDB = null;
	private ImageSwitcher imageSwitcher;
	private Gallery gallery;
	private ImageAdapter ia;
	public TextView t;
	/**
	 * Row count of the language's table, read in onCreate before ImageAdapter is built; the
	 * adapter sizes its item array from it.
	 */
	public int arraysize;
	public File dir;
	public boolean arraysizeunbekannt;
	/**
	 * Whether the photo at currentIndex is already on screen: the buttons reset it to false, and
	 * onItemSelected sets it to true after showing the photo, so later selections skip decoding it
	 * again.
	 */
	public boolean bildgeladen = false;
	/**
	 * Set once the placeholder asset is shown, so repeated selections without a photo don't decode
	 * it again.
	 */
	public boolean standardbildgeladen = false;
	/**
	 * Index into filenames of the photo to show, counting from 1; it stays 0 when no name was
	 * read.
	 */
	public int currentIndex = 0;
	public int imageCounter = 0;
	/**
	 * Number of names read, which is also the highest filled index of filenames.
	 */
	public int amax = 0;
	public String Picturenames = "Picturenames.txt";
	/**
	 * Slot 0 is never used. The loader doubles the array when Picturenames.txt has more lines.
	 */
	public String[] filenames = new String[100];


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splitscreen_layout);
		
		gallery =(Gallery)findViewById(R.id.gallery1);
		imageSwitcher =(ImageSwitcher)findViewById(R.id.imageSwitcher1);
		Button shutterbtn = (Button)findViewById(R.id.camerabutton);
		ImageButton previous = (ImageButton)findViewById(R.id.previousbutton);
		ImageButton next = (ImageButton)findViewById(R.id.nextbutton);
		t = (TextView)findViewById(R.id.textView1);
		next.setBackgroundColor(Color.TRANSPARENT);
		previous.setBackgroundColor(Color.TRANSPARENT);
		
		// Every slot starts as null, and onItemSelected takes a null slot at currentIndex to mean
		// there is no photo to show.
		for(int counter= 0; counter< 100; counter++)
			filenames[counter] = null;
		
		shutterbtn.setOnClickListener(
				new Button.OnClickListener(){
										
					public void onClick(View v) {
						KameraCallbacks.picturetakenflag = 0;
						Intent myIntent = new Intent(v.getContext(), Kamera.class);
						startActivityForResult(myIntent, 0);	
					}
				}
		);	
			// mkdirs creates the public Pictures directory if it is absent; if the list file does
			// not exist, the reader below fails into the catch.
			dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			dir.mkdirs();
			
			File file = new File (dir,Picturenames);
			StringBuilder text = new StringBuilder();
			try {
			    BufferedReader br = new BufferedReader(new FileReader(file));
			    String line;
			    while ((line = br.readLine()) != null) {
			        // Incrementing before storing puts line n at index n, so after the loop
			        // currentIndex equals the line count and points at the last name, which
			        // becomes the photo shown first.
			        currentIndex++;
			        // Grows before the store: the hundredth line reaches index 100 in an array of
			        // length 100, so the array becomes 200 long, with the new slots null.
			        if (currentIndex == filenames.length) filenames = Arrays.copyOf(filenames, 2 * currentIndex);
			        text.append(line);
			        filenames[currentIndex]= line;
			        //lies den String zeilenweise, append(line) kopiert indiziert an die Position currentIndex die Texts
			        text.append('\n');
			        Log.i("Der Dateiname lautet "+filenames[currentIndex] + " an der Stelle" , Integer.toString(currentIndex));
			    }
			    br.close();
			}
			catch (IOException e) {
			Log.e("Error loading Text file","");
			}
			amax = currentIndex;
			
			Log.i("Es gibt" + Integer.toString(amax) + " Bilder", "Picturenames.txt");

		
		myDB = openOrCreateDatabase(DataBaseHelper.DB_NAME, MODE_PRIVATE, null);
		
		// wir brauchen nur Name (zur Anzeige im Text), PictureName
		Cursor c = myDB.rawQuery("SELECT " +
								  "Name" + ", "+
				       			  "HKHPictureName" + " " +
				       			  "FROM " + DataBaseHelper.DB_TABLE + ";", null);
		// Language 2 replaces the cursor on the default table with one on DBE_TABLE, closing the
		// first before it is dropped.
		if (Bedingungen.language == 2) { // Bedingung, um Englisch verwenden zu können
			c.close();
			c = myDB.rawQuery("SELECT " +
									  "Name" + ", "+
					       			  "HKHPictureName" + " " +
					       			  "FROM " + DataBaseHelper.DBE_TABLE + ";", null);
		}
				
		// The row count: the gallery shows every row, and none for an empty table.
		arraysize = c.getCount();
		String arraysizestring = Integer.toString(arraysize);
		Log.i("The size of the array is:", arraysizestring);
		c.close();
		
		// With no photo names the buttons get no listeners, so pressing them does nothing.
		if(amax>0){
		
		next.setOnClickListener(
				new ImageButton.OnClickListener(){
					public void onClick(View v) {
						// Stops at amax, the last filled slot; clearing bildgeladen makes
						// Bildanzeigen decode the new file.
						if (currentIndex != amax){
						currentIndex++;
						bildgeladen = false;
						Bildanzeigen(currentIndex,bildgeladen,imageCounter);
						Log.i("Zeige Bild an nächster Stelle", Integer.toString(currentIndex));}
					}
				}
		);
		previous.setOnClickListener(
				new ImageButton.OnClickListener(){
					public void onClick(View v) {
						// Stops at 1, so slot 0 is never shown through the buttons.
						if (currentIndex > 1){
						currentIndex--;
						bildgeladen = false;
						Bildanzeigen(currentIndex,bildgeladen,imageCounter);
						Log.i("Zeige Bild an vorheriger Stelle", Integer.toString(currentIndex));}
					}
				}
		);
		}
		// The factory must be set before any image reaches the switcher, since ImageSwitcher
		// builds its two child views through makeView; the selection listener, which sets images,
		// is attached only afterwards.
		imageSwitcher.setFactory(this);
		
		imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in));
		imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out));
		
		// Built only after arraysize is known, because ImageAdapter sizes IMAGE_IDS from it when
		// it is constructed.
		ia = new ImageAdapter(this);	
		
		gallery.setAdapter(ia);
		gallery.setOnItemSelectedListener(this);
		
		
	}

	
	/**
	 * Only the first Back press (repeat count 0) is handled: it starts Hauptmenue, finishes this
	 * activity and returns true to consume the key; repeats and other keys go to the default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Log.i("Keydown", "BackKey");
            Intent myIntent = new Intent(getBaseContext(), Hauptmenue.class);
    		startActivityForResult(myIntent, 0);
            Log.i("Activity beenden", "Splitscreen");
    		this.finish();
            return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Runs on each gallery selection; the photo side shows the placeholder once when the slot at
	 * currentIndex is empty, or else the photo at currentIndex, which Bildanzeigen decodes only
	 * while bildgeladen is false.
	 */
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		// The returned view is discarded; the call is made for its caption and click-target side
		// effect, and it also queries the table and decodes the row's asset.
		ia.getView(position, null, parent); // Bildunterschrift der Auswahl
	
		// currentIndex is 0 when no names were read, and slot 0 is never written, so that case
		// always lands here and shows the placeholder.
		if (filenames[currentIndex] == null && standardbildgeladen == false){
			Log.i("Noch kein Foto gemacht, versuche nun","kein_bild.jpg");
			
			AssetManager mngr = getAssets();
	        InputStream ins;
			try {
				ins = mngr.open("kein_bild.jpg");
				// Language 2 swaps to the English placeholder, closing the first stream before
				// opening the second.
				if (Bedingungen.language == 2) { // Bedingung, um Englisch verwenden zu können
					ins.close();
					ins = mngr.open("no_picture.jpg");
				}
				Bitmap levelBitmap = BitmapFactory.decodeStream(ins);
				ins.close();
				Bitmap useThisBitmap = Bitmap.createScaledBitmap(
							levelBitmap, levelBitmap.getWidth(),
							levelBitmap.getHeight(), true);
				levelBitmap.recycle();
				BitmapDrawable bt = new BitmapDrawable(useThisBitmap);
				imageSwitcher.setImageDrawable(bt);
				standardbildgeladen = true;
					
			} catch (IOException e) {
					Log.e("Failed to open Picture", "kein_bild.jpg");
			}
				
		}
		else if (filenames[currentIndex] != null){
			// bildgeladen is passed before it is set, so the first selection decodes the photo and
			// later ones return at once until a button clears the flag.
			Bildanzeigen(currentIndex,bildgeladen,imageCounter);
			bildgeladen = true;
		}
		
	}
		 
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	/**
	 * Called by the ImageSwitcher for each of its child views; FIT_CENTER shrinks or enlarges the
	 * drawable to fit the view while keeping its aspect ratio.
	 */
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		//Gummi aufs Bild sorgt für die Verbreiterung, damit alles vorhandene draufpasst
		return i;
	}
	



	/**
	 * Supplies one gallery item per table row; the item count is fixed at construction, and each
	 * view is built on demand from the row at the same position.
	 */
	private class ImageAdapter extends BaseAdapter {
	
		public Context context;
        /**
         * Sized from arraysize at construction; its zero entries only supply the count and the
         * getItem values.
         */
        public int[] IMAGE_IDS = new int[arraysize];
		private ImageAdapter(Context context) {
			this.context = context;
		}
		
		public int getCount() {
			return IMAGE_IDS.length;
		}

		public Object getItem(int position) {
			return IMAGE_IDS[position];
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each call runs a fresh query and reads the row at position; the cursor is closed on both
		 * the success and the failure path of the asset load.
		 */
		public ImageView getView(final int position, View convertView, ViewGroup parent) {
				
			  // The table of the language, as for the count in onCreate. The row is matched purely
			  // by gallery position.
			  Cursor c = myDB.rawQuery("SELECT " +
			          "Name" + ", "+
					  "HKHPictureName" + " " +
					  "FROM " + (Bedingungen.language == 2 ? DataBaseHelper.DBE_TABLE : DataBaseHelper.DB_TABLE) + ";", null);
		
			  // position stays below the row count as long as the table has not changed since
			  // onCreate counted it, because getCount returns that count.
			  c.moveToPosition(position);
			  
			  int HKHPictureName = c.getColumnIndex("HKHPictureName");
			  String picname = c.getString(HKHPictureName);
			  String PosString = Integer.toString(position);
			  
			  int HKHName = c.getColumnIndex("Name");
			  String name = c.getString(HKHName);
			  
			  Log.i("Show Text for Picture at Position" + PosString, PosString);
			  // Only the selected row sets the caption and its click target, here and from
			  // onItemSelected. The position is passed on so the profile screen can open the same row.
			  if (position == gallery.getSelectedItemPosition()) {
			  t.setText(name);
			  t.setOnClickListener(new Button.OnClickListener(){

				public void onClick(View v) { 
				Intent myIntent = new Intent(v.getContext(), SteckbriefScrollable.class);
				myIntent.putExtra("position", position);
				startActivityForResult(myIntent, 0);
				}
				  
			  });
			  }
			  
			  AssetManager mngr = getAssets();
		      ImageView iv = new ImageView(context);

			  
							try {
										// Asset files are named after the row's HKHPictureName
										// plus .JPG; if one cannot be opened, the failure is
										// logged and the item is returned without an image.
										InputStream ins = mngr.open( picname + ".JPG");
										Log.i("Trying to open", picname + ".JPG");
										Bitmap levelBitmap = BitmapFactory.decodeStream(ins);
										ins.close();
										Bitmap useThisBitmap = Bitmap.createScaledBitmap(
												levelBitmap, levelBitmap.getWidth(),
												levelBitmap.getHeight(), true);
										levelBitmap.recycle();
										iv.setImageBitmap(useThisBitmap);
										

										
										iv.setLayoutParams(new Gallery.LayoutParams(Hauptmenue.height/2,Hauptmenue.width/2));
										c.close();
										
									} catch (IOException e) {
										Log.e("Failed to open Picture", picname + ".JPG");
										c.close();
									}
							
							
							return iv;
			}
		}
		
		
		/**
		 * Decodes the photo named at filenames[currentIndex] from the public Pictures directory
		 * and shows it in the switcher, fitted into 800 by 800; it does nothing when bildgeladen
		 * is true, and it returns without changing the display when the file cannot be decoded.
		 */
		public void Bildanzeigen(int currentIndex,boolean bildgeladen, int imageCounter){		
		if (bildgeladen == false){
			
			int THUMBNAIL_HEIGHT =800;// Höhe und Weite der zu skalierenden Bitmap entsprechend dem Bildausschnitt
			int THUMBNAIL_WIDTH = 800;
			
			Log.i("Foto laden", filenames[currentIndex]);
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			dir.mkdirs();
			
			Log.i("Trying to open", filenames[currentIndex]);
			
			//Skalierung
			BitmapFactory.Options o = new BitmapFactory.Options();
			// This first pass only reads the dimensions into outWidth and outHeight, without
			// allocating pixels.
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(dir + "/" + filenames[currentIndex], o);
			
			Bitmap imageBitmap = null; // Zuweisung einer leeren Bitmap
            
            int REQUIRED_SIZE;
            
            if(THUMBNAIL_WIDTH>THUMBNAIL_HEIGHT)
            { REQUIRED_SIZE = THUMBNAIL_WIDTH; }
            else
            { REQUIRED_SIZE = THUMBNAIL_HEIGHT; }
            // Der Größere von beiden Werten wird für nachfolgende Berechnungen verwendet
            
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // scale doubles with each halving, the power of two that the decoder takes. A
            // 3300x2500 photo halves once to 1650x1250 and then stops, because 625 is below 800,
            // so scale is 2.
            while(true) {
                // Stopping when either half would fall below 800 keeps both subsampled sides at
                // 800 or more for photos that start at least that large.
                if(width_tmp/2 < REQUIRED_SIZE || height_tmp/2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale*=2;
            }
            // Berechnung, um die Bildgröße zu erhalten, bis sie nicht mehr über 800 reduziert werden kann
            
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // inSampleSize keeps every scale-th pixel in each direction, so memory drops by scale
            // squared.
            o2.inSampleSize = scale;
            imageBitmap = BitmapFactory.decodeFile(dir + "/" + filenames[currentIndex], o2);
            if (imageBitmap == null) return; // Foto nicht gefunden: nichts Neues anzeigen
           	// Anpassung der Bitmap an das Berechnete Format. Inkl. Dezodierung des Bildes
     
            int nh = imageBitmap.getHeight();
            int nw = imageBitmap.getWidth();
            
            double tmpScaleH = Double.valueOf(THUMBNAIL_HEIGHT)/nh;
            double tmpScaleW = Double.valueOf(THUMBNAIL_WIDTH)/nw;
            
            double newScale;
            
            // The smaller ratio fits the whole image inside 800x800 and keeps its proportions: the
            // 1650x1250 result of the example above gives about 0.485 against 0.64, so it becomes
            // roughly 800x606; a 400x300 photo is enlarged the same way to 800x600.
            if(tmpScaleH < tmpScaleW)
            { newScale = tmpScaleH; }
            else
            { newScale = tmpScaleW; }
            
            nh = (int)(nh * newScale);
            nw = (int)(nw * newScale);
            
            Bitmap tmpBitmap = Bitmap.createScaledBitmap(imageBitmap, nw, nh, true);
            imageBitmap.recycle();
            imageBitmap = tmpBitmap;
            
            BitmapDrawable bt = new BitmapDrawable(imageBitmap); // Wandelt Bitmap in Drawable um
			
			imageSwitcher.setImageDrawable(bt);
			imageCounter = imageCounter +1;
			
			}	    
		}
		
		

	/** Closes the database opened in onCreate. */
	@Override
	public void onDestroy() {
		super.onDestroy();
		myDB.close();
	}
}
