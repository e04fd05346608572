/*
 * Shows the pictures named in Picturenames.txt one at a time, downscaled, with next and previous
 * buttons and an "i/imax" counter. onCreate reads the file line by line into filenames from index
 * 1, sets imax to the number of lines and displays the last entry. The buttons move the shared
 * index i within 1..imax and call decodeFile, which decodes the image at reduced size and passes
 * it to Bildzeigen for display. Back opens the main menu and finishes this activity.
 */
package app.hkh.namespace;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

public class Galerie extends Activity{
	
	public ImageView image; //Das Bild was angezeigt wird
	/**
	 * Valid entries run from 1 to imax; the loader never fills slot 0.
	 */
	public int i; //Index im Array der Dateinamen
	public int imax;//Maximalwert
	public Bitmap bild; //Das aktuell geladene Bild
	public File f;
	public File dir; //Bilderverzeichnis
 	public String Picturenames = "Picturenames.txt"; //Name des Textfiles 
 	/**
 	 * Slots 1 to 99 can hold names; the loader doubles the array when there are more.
 	 */
 	public String[] filenames =new String[100]; //Namen werden in Strings abgespeichert

 
	/** Called when the activity is first created. */
	@Override
 public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   setContentView(R.layout.galerie_layout);
   image=(ImageView)findViewById(R.id.Picture);
   
   //Navigationsknöpfe:
   ImageButton nextbutton = (ImageButton)findViewById(R.id.nextbutton);
   ImageButton previousbutton = (ImageButton)findViewById(R.id.previousbutton);
   // Fully transparent colour, so only the button image shows.
   nextbutton.setBackgroundColor(Color.TRANSPARENT);
   previousbutton.setBackgroundColor(Color.TRANSPARENT);
   
   //Den String mit den Dateinamen leer machen:
   for (int counter=0; counter<100;counter++){ 
	   filenames[counter]=null;
   }
   
   //Nextbutton Befehle:
   nextbutton.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
      	 // Stops at the last entry: with imax 3 and i at 3, nothing happens.
      	 if (i!=imax){
      		 i++; //Hier wird der index von dem Array erhöht. 
              File f = new File(dir, filenames[i]);	 
       		 decodeFile(f);
      	 }
       }
      });
   
   previousbutton.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {	 
     	 // Stops at the first entry, index 1.
     	 if (i>1){
     		 i--;
     		 File f = new File(dir, filenames[i]);	 
          	 decodeFile(f);	 
     	 }
       }
      });
  
   dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
   dir.mkdirs();
   File textfile= new File(dir, Picturenames); //Textdatei mit den Dateinamen der Bilder:
   	StringBuilder text = new StringBuilder();
   	try {
       BufferedReader br = new BufferedReader(new FileReader(textfile));
       String line;
       // Reset so that the increment in the loop puts the first line into filenames[1].
       i=0;
           
       while ((line = br.readLine()) != null) {
     	  i++;
     	  if (i == filenames.length) filenames = Arrays.copyOf(filenames, 2 * i);
           text.append(line);
           // Example: lines a.jpg, b.jpg and c.jpg fill filenames[1] to filenames[3] and leave i
           // at 3.
           filenames[i]=line;
           text.append('\n');
           Log.i("Der Dateiname lautet " + filenames[i] + " an der Stelle" ,Integer.toString(i) );
       }
       br.close();
       
   	} 
   	 catch (IOException e) {	
       // A missing file also ends up here, since FileNotFoundException is an IOException. i then
       // keeps its earlier value, 0 on a fresh start.
       Log.e("Error loading Text file", "");
       }	
   	imax=i; //i enthält den größten Index
   	Log.i("Dateinamen geladen", Integer.toString(i)+" Dateien");
   
   	// Opens on the last name read, so the counter first reads, for example, 3/3. With no name
   	// read there is nothing to show.
   	if (imax > 0) {
   	File f = new File(dir, filenames[i]); 
   	decodeFile(f);	
   	}
 
 }
 
 
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	 if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
 		//Taste festlegen
 		Log.i("Keydown", "BackKey");
 		//Zurückgehen deffinieren
        Intent myIntent = new Intent(getBaseContext(), Hauptmenue.class);
        startActivityForResult(myIntent, 0);
		Log.i("Activity beenden", "Galerie");
		// Finishing keeps this gallery from staying behind the new menu on the back stack.
		Galerie.this.finish();

 		return true;
     }
     return super.onKeyDown(keyCode, event);
 }	
 
 //Lädt das Bild verkleinert und zeigt es an:
	     private Bitmap decodeFile(File f){
	    	    Bitmap b = null;
	    	    try {    	    
	    	        //DecodeSize:
	    	        BitmapFactory.Options o = new BitmapFactory.Options();
	    	        // First pass reads only the dimensions into o.outWidth and o.outHeight,
	    	        // without allocating pixels.
	    	        o.inJustDecodeBounds = true;
	        
	    	        FileInputStream fis = new FileInputStream(f); //Korrekte Bezeichnung um auf die Datei zugreifen zu können	
	    	        BitmapFactory.decodeStream(fis, null, o);
	    	        fis.close();
	        
	    	        int scale = 1;
	    	        // Doubles the sample size while both halved sides stay at least 70 pixels. For
	    	        // 640x480: scale 1 gives 320x240, so scale becomes 2. Scale 2 gives 160x120,
	    	        // so it becomes 4. Scale 4 gives 80x60, which fails, so the picture is decoded
	    	        // at 160x120.
	    	        while(o.outWidth / scale / 2 >= 70 && o.outHeight / scale / 2 >= 70) {
	    	        	scale *=2;
	    	        	
	    	        }
	        
	    	        //decode with inSampleSize
	    	        BitmapFactory.Options o2 = new BitmapFactory.Options();
	    	        o2.inSampleSize = scale;
	    	        // A fresh stream is needed because the bounds pass consumed the previous one.
	    	        fis = new FileInputStream(f);	
	    	        Log.i("Bild komprimiert", filenames[i]);
	    	        bild = BitmapFactory.decodeStream(fis, null, o2);
	    	        fis.close();
	    	        Bildzeigen(i, imax,bild);
	    	        b = bild;
		    	    
	    	        
	    	    }  catch(IOException e){
	    	    	//Datei nicht gefunden: es wird kein Bild angezeigt
	    	    }
	    	    	    	    
	    	    // Null when the file was not found; the previous picture and counter then stay on
	    	    // screen.
	    	    return b;
	    	}
	    
		public void Bildzeigen(int i, int imax, Bitmap bild){
			Log.i("Zeige Bild an der Stelle " + Integer.toString(i) , "Das Bild heißt "+ filenames[i]);
			image.setImageBitmap(bild);
	        //Zähler anzeigen:
	        TextView Zähler = (TextView)findViewById(R.id.textView1);
	        // Shows the 1-based position over the total, for example 2/3.
	        Zähler.setText(Integer.toString(i)+ "/" + Integer.toString(imax)); 
	}
}
