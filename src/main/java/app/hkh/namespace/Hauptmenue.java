/*
 * Main menu reached after the disclaimer. It fixes portrait orientation, records the screen size
 * and shows the language chosen in Bedingungen. It also installs the prebuilt database and wires
 * five buttons to the guide, camera split screen, quiz, filter algorithm and gallery screens. The
 * gallery opens only when Picturenames.txt has at least one line; otherwise a dialog says no
 * photos exist yet. Back sends the user to the home screen instead of the previous screen, and the
 * options menu offers an info dialog.
 */
package app.hkh.namespace;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.SQLException;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Hauptmenue extends Activity {
    //Grunddaten:
    public static String line;
    public static boolean endactivity=false;
    public static String filename="Picturenames.txt";
    /**
     * Filled in onCreate from the default display; static so other screens can read it.
     */
    public static int height;
    public static int width;
    //Die Displayauflösung, sofern sie gebraucht wird. 
    
    public File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    public TextView InfoText;
	public TextView AppNameText;
	public TextView SpracheText;
	public ImageView SpracheBild;
	
 	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
 	
		//Wenn der Zurück-Knopf gedrückt wird, dann wird der HomeScreen geladen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			Log.i("Keydown", "BackKey");
			
		    //goto home screen
			Intent i = new Intent(Intent.ACTION_MAIN);
			// Launches the home screen and consumes the key. This activity is not finished, and
			// the disclaimer screen below it is not returned to.
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);  
			return true;
		    }
			
		    return super.onKeyDown(keyCode, event);
		
	}	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.hauptmenue_layout);
     
        SpracheText =(TextView)findViewById(R.id.textView1);
        AppNameText =(TextView)findViewById(R.id.AppName);
        InfoText =(TextView)findViewById(R.id.Info);
        SpracheBild=(ImageView)findViewById(R.id.imageView1);
        Button button1 = (Button)findViewById(R.id.guidebutton);
        Button button2 = (Button)findViewById(R.id.Kamera);
        Button button3 = (Button)findViewById(R.id.QuizButton);
        Button button4 = (Button)findViewById(R.id.Algorithmus);
        Button button5 = (Button)findViewById(R.id.Galerie);
        //Hiermit wird die aufrechte Position (Portrait) festgelegt.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Display display = getWindowManager().getDefaultDisplay(); 
        // Pixel values at the moment onCreate runs.
        height = display.getHeight();
        width = display.getWidth();
        Log.i("Die BildSchirmauflösung ist:", Integer.toString(height) + "x" + Integer.toString(width));
        
        //Sprache erkennen:
        SpracheBild.setImageResource(R.drawable.deutschland);
        // The German flag is the default, and the English flag replaces it only when language is
        // 2. Any other locale is shown with the German flag next to its own name from spra.
        SpracheText.setText("Sprache: "+Bedingungen.spra);
        if (Bedingungen.language==2){
        	SpracheBild.setImageResource(R.drawable.england);
        	SpracheText.setText("Language: "+Bedingungen.spra);
        }
        
        //Datenbank anlegen
  		DataBaseHelper myDbHelper = new DataBaseHelper(getBaseContext());

   		// Its result is discarded; createDataBase runs the same check again itself.
   		myDbHelper.checkDataBase();
   		try {
   			// Copies HKH.db from assets on the first start; later starts find the file and skip
   			// the copy.
   			myDbHelper.createDataBase();
   		} catch (IOException ioe) {
   			// createDataBase declares IOException, but copy failures are already caught inside it.
   			ioe.printStackTrace();
   		} try {
   			myDbHelper.openDataBase();
   		}catch(SQLException sqle){
   			// Rethrown unchanged, so a database that cannot be opened stops onCreate here with
   			// that exception.
   			throw sqle; }
   		//Datenbank wurde angelegt oder ist bereits angelegt.
        //__________________
        
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
		                Intent myIntent = new Intent(v.getContext(), Guide.class);
		                startActivityForResult(myIntent, 0);
			}
        });
           
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), Splitscreen.class);
                startActivityForResult(myIntent, 0);
			}
           });
        
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            
                Intent myIntent = new Intent(v.getContext(), Quiz.class);
                startActivityForResult(myIntent, 0);
			
			}
           });
        
        button4.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View v) {
            
                Intent myIntent = new Intent(v.getContext(), Filteralgorithmus.class);
                startActivityForResult(myIntent, 0);
			
            }
           });
        
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//Prüfen, ob bereits Bilder gemacht wurden:
	       	  try{
	       		 // Creates the Pictures folder if it is missing, so the file lookup has a
	       		 // directory.
	       		 dir.mkdirs();
	       		 File textfile= new File(dir, filename);
	       		 BufferedReader br = new BufferedReader(new FileReader(textfile));
	       		 
             	 // Only the first line is read, into the static field line.
             	 line = br.readLine();	       		 	     
             	 br.close();
	       		 // An existing but empty file, like the one written on accepting the disclaimer,
	       		 // yields null and shows the dialog.
	       		 if (line==null) {
	       			 Log.e("Noch keine Bilder gemacht", "Picturenames.txt");
	       		 
	       		 // Dialog with only a title; being cancelable, it closes on back or on a touch
	       		 // outside it.
	       		 Dialog dialog=new Dialog(Hauptmenue.this);
	            dialog.setTitle("Sie haben noch keine Fotos gemacht.");
	            // The English title overrides the German one set just before.
	            if(Bedingungen.language==2) dialog.setTitle("You haven't taken any pictures yet!");
	            dialog.setCancelable(true);
	            dialog.show();
	       		 }
	            	           	 
	       		 else {
	        		 Log.i("Bereits Bilder gemacht", "Picturenames.txt");
	                     
	                 Intent myIntent = new Intent(v.getContext(),Galerie.class);			            
	                 startActivityForResult(myIntent, 0);   
	       		 }
		        
				
	       	  	}
	       	  	 catch (IOException e){
		       	    // A missing file raises FileNotFoundException and lands here, so neither the
		       	    // dialog nor the gallery appears.
		       	    Log.e("Error loading Text file", "");
		          	}           
	          	}
	           });
        
       }
   
    @Override
    public boolean onCreateOptionsMenu(Menu menu) { 
    	//Hier wird das Menü für das Hauptmenü definiert und generiert. 
        MenuInflater menuInflater = getMenuInflater(); 
        menuInflater.inflate(R.menu.hauptmenue_menu, menu); 
        
        // The items from hauptmenue_menu are inflated into the menu passed in before the default
        // handling runs.
        return super.onCreateOptionsMenu(menu); 
    	}
    @Override 
	public boolean onOptionsItemSelected(MenuItem item) { 
    	//Callback für die Menüeinträge
        switch (item.getItemId()) { 
        case R.id.menu_mInfo: 
    	//Erschaffe einen neuen Dialog mit einem View aus dem layout "info"
            Dialog dialog=new Dialog(Hauptmenue.this);
            dialog.setContentView(R.layout.info);
            dialog.setCancelable(true);
            dialog.show();
            return true;
        }
        // Every item is reported as handled, including ones not matched above.
        return true;
        }
   }
