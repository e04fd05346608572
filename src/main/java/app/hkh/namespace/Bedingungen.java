/*
 * Shows a liability disclaimer in German or English and leads into the main menu, Hauptmenue.
 * onCreate first sets the static fields language and spra from the device locale, and Hauptmenue
 * and Guide read them later. The disclaimer text is then chosen from language. Picturenames.txt in
 * the public Pictures folder serves as the record of acceptance. If it already exists, the menu
 * opens at once; otherwise the Yes button creates it and opens the menu, and the No button
 * finishes the activity.
 */
package app.hkh.namespace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Locale;

public class Bedingungen extends Activity {
    //Grunddaten:
    public static int language =1;
	//Hier gibs ein paar globale Variablen:
	
    public static String spra;
    public static String filename="Picturenames.txt";
    public File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    /**
     * dir and textfile are resolved when the instance is constructed, before onCreate runs.
     */
    public final File textfile = new File(dir, filename);
    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bedingungen_layout);
        TextView info = (TextView)findViewById(R.id.textView1);
 
        Button ja = (Button)findViewById(R.id.YesButton);
        Button nein = (Button)findViewById(R.id.NoButton); 
        
        //Feststellen der Systemsprache:
        Locale mlocale = Locale.getDefault();
        // The name is given in the locale's own language. "English" ends in "sh" and sets language
        // to 2, and "Deutsch" ends in "sch" and sets it to 1. Any other name, such as "français",
        // leaves the static value unchanged, which is 1 on a fresh start.
        spra = mlocale.getDisplayLanguage();
        if (spra.endsWith("sh")){
        	Log.i("Sprache ist ", "English");
        	language=2;

        }
        if (spra.endsWith("sch")){
        	Log.i("Sprache ist ", "Deutsch");
        	language=1;
        }
        //Anzeige des "Datenschutztextes":
        info.setText("Mit dem Akzeptieren dieser Information bestätigen Sie, dass diese Anwendung in keinster Weise als Diagnosegerät verwendet werden soll. " +
	           		"Für alle in der Applikation verwendeten Angaben, Diagnosen und Therapien wird keine Haftung übernommen. " +
					"Die Anwendung dient rein der Patienteninformation. ");
        
        if (language==2){
	        // Replaces the German text set just above, so every locale other than English keeps
	        // German.
	        info.setText("The user confirms by accepting this information, that he will not use this application as diagnostic device." +
	        		"There is no liability for any information, diagnosis or therapy recommended by this application." +
	        		"This application is just to use for patient-information.");
        }
        
        //Wenn Datei Picturenames.txt bereits existiert, dann wird der button "Bedingungen akzeptiert" unnötig da man den "Vertrag" bereits abgeschloßen hat.
        //Es wird also direkt in die Applikation gegangen.
        if (textfile.exists()) {
       	 // Starting the menu here does not finish this activity, and onCreate goes on to wire the
       	 // buttons below.
       	 Log.e("Datei existiert bereits", "Picturenames.txt");
            Intent myIntent = new Intent(getBaseContext(), Hauptmenue.class);
            startActivityForResult(myIntent, 0);
       	
        }
        
        //Eine Datei wird angelegt, welche zur Folge hat, beim nächsten Programmstart sofort ins Hauptmenü zu gelangen. 
        //Zudem stellt diese Datei alle gemachten Bilder, und deren Namen dar.
        ja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
       		
            try{

               	Log.i( "Datei anlegen", "Picturenames.txt");
               	
               	// FileWriter without an append flag creates the file or truncates an existing one,
               	// so it is left empty. An empty file is enough for the existence check on the next
               	// start.
               	dir.mkdirs();
               	BufferedWriter out = new BufferedWriter( new FileWriter( textfile ) );
         	    out.close(); 
                 
               	}
              catch (Exception e) {
               	// A failure is only logged, and the menu below is opened either way.
               	Log.e("Fehler beim erstellen der Datei", "Picturenames.txt");
               	}
           	
           	
           Intent myIntent = new Intent(v.getContext(), Hauptmenue.class);
           startActivityForResult(myIntent, 0);
           
			
			
            }
           });

        //Wenn "Bedingungen nicht akzeptiert wird, dann wird die Applikation beendet:
            nein.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	
                	
                	// Only this screen is finished; the app closes if nothing else is on its back
                	// stack.
                	finish();
                }
               });
            }
        }
