/*
 * Runs a yes/no questionnaire on one screen and maps the sequence of answers to a result number.
 * onCreate prepares the database through DataBaseHelper, marks every answer slot as unanswered,
 * shows the first question and wires the two buttons. Each click records 1 or 0 in the next slot
 * of Antwort and calls FrageStellen, which tests the whole answer prefix against a fixed decision
 * tree. A matching test either shows another question through FrageAktualisieren or ends the run
 * through AntwortGeben. AntwortGeben hides the answer controls and, after a short delay, either
 * closes the screen for result 99 or opens SteckbriefScrollable with the result number and then
 * closes.
 */
package app.hkh.namespace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;

/**
 * All state of a run lives in fields of this activity; Antwort and Fragenummer are only reset in
 * onCreate, so each launch of the screen starts a fresh run.
 */
public class Filteralgorithmus extends Activity{
/**
 * Database handle opened in onCreate with openOrCreateDatabase and closed in onDestroy; it stays
 * null until onCreate reaches that call.
 */
SQLiteDatabase myDB=null;
/**
 * Fragenummer counts the answers given so far and is also the index of the last written Antwort
 * slot. FrageStellen and AntwortGeben each declare a parameter named position, so assignments
 * inside them change only that parameter and never this field.
 */
public int  ZählerJa, ZählerNein, position, PatientAntwort, Fragenummer;                   
/**
 * Slot k holds the answer to the k-th question shown: 1 for yes, 0 for no, 2 while unanswered. The
 * buttons never write slot 0, and the deepest test in FrageStellen reads slot 10, so a length of
 * 100 leaves spare room.
 */
final int Antwort[] = new int[100];  //Antwortarray in dem die Anworten gespeichert werden

	/**
	 * German question texts, indexed by the question numbers that FrageStellen passes to
	 * FrageAktualisieren, which run from 0 to 64. Some texts occur twice, such as the medicine
	 * question at 16 and 20, because each index is tied to one place in the tree rather than to
	 * one wording.
	 */
	String[] ArrayFrageD= {
			"Haben Sie Pusteln, Knötchen, Blasen oder ähnliche Hautveränderungen?",
			"Haben Sie Rötungen an Ihrer Haut?",
			"Verspüren sie einen Juckreiz?",
			"Haben Sie ihre Symptome an Stellen, an denen Hautflächen aneinander reiben?",
			"Haben Sie Schwellungen und stark errötete Hautstellen?",
			"Haben sie nässende Ekzeme?",
			"Haben Sie die Symptome in den Fingerzwischenräumen oder im Genitalbereich?",
			"Haben Sie die Schmerzen im Intimbereich?",
			"Haben sie Beschwerden an den Schleimhäuten?",
			"Nässt die betroffene Hautstelle?",
			"Haben sie vermehrt Schuppenbildung an der Hautstelle?",
			"Sind Ihre Symptome am Kopf?",
			"Haben Sie sich in letzter Zeit vermehrt starker Sonnenstrahlung ausgesetzt?",
			"Haben Sie Verhornungen und Verkrustungen?",
			"Haben Sie Papeln oder Knötchen in rötlicher Farbe?",
			"Haben Sie an diesen Körperstellen zuletzt mehrmals Materialien berührt auf die sie allergisch wirken könnten? (zB. Ohrring, Brillengestell, Piercing)",
			"Haben Sie in letzter Zeit Arzneimittel eingenommen?",
			"Haben Sie einen hell- bis dunkelroten Fleck?",
			"Haben Sie kleine Papeln oder Knötchen?",
			"Haben ihre Knötchen eine glatte und glänzende Oberfläche?",
			"Haben Sie in letzter Zeit Arzneimittel eingenommen?",
			"Verteilt sich Ihr Ausschlag streifenförmig über ihren Körper?",
			"Haben Sie einen hell- bis dunkelroten Fleck?",
			"Ist ihre Krankheit am Kopf oder im Mund?",
			"Sind ihre Symptome direkt im Mund?",
			"Haben Sie sicht- und tastbare Knoten?",
			"Haben sie schmerzhafte eitrige Bläschen?",
			"Haben sie massive Schwellungen und schmerzlose Knötchen?",
			"Haben sie eine blutende und nässende Hautabschürfung?",
			"Verspüren Sie einen Juckreiz?",
			"Haben Sie Blutungen im betroffenen Bereich?",
			"Sind ihre Symptome im Mundbereich?",
			"Haben Sie an den betroffenen Hautstellen Rötungen?",
			"Verspüren Sie Juckreiz?",
			"Haben Sie sich übermäßiger UV-Strahlung ausgesetzt?"
			,"Sind die Krankheitsherde scharf von der übrigen Haut abgegrenzt?",
			"Sind die Symptome von Schuppen bedeckt?",
			"Haben Sie Einrisse der Mundwinkel?",
			"Haben Sie Fieber?",
			"Ist ihre Haut leicht angeschwollen?",
			"Haben Sie Flecken auf der Haut?",
			"Haben Sie sich zuletzt übermäßig viel Sonnenlicht ausgesetzt?",
			"Sind ihre Flecken dunkelbraun?",
			"Haben Sie die Flecken  seit dem frühen Kindesalter?",
			"Haben Sie die Symptome im Mund und in der Schleimhautgegend?",
			"Sind die Flecken scharf von der übrigen Haut abgegrenzt?",
			"Sind die Symptome weiß?",
			"Sind die Symptome im Bereich der Körperbehaarung oder am Kopf?",
			"Sind die Symptome in einem runden Bereich?",
			"Sind die Symptome offene Wunden?",
			"Haben Sie Schnitte in der Haut?",
			"Betreffen diese Symptome ein Kleinkind oder Baby?",
			"Haben Sie braune Rundherde?",
			"Haben Sie schmerzlose Knötchen und Schwellungen?",
			"Haben Sie hochrote Knötchen?",
			"Haben Sie die Krankheit seit Ihrer Geburt?",
			"Haben Sie blassblau-rötliche Papeln?",
			"Haben Sie Fieber?",
			"Haben Sie scharf abgegrenzte meist symmetrische Flecken auf Ihrer Haut?",
			"Haben Sie einen blassroten Ausschlag?",
			"Haben Sie Bläschen?",
			"Haben Sie gelblich-rote Wundherde?",
			"Sind Ihre Flecken hellbraun?",
			"Sind die Symptome braun?",
			"Ist Ihre Haut verhornt?"
			};
	
	/**
	 * English texts for the same indices, but only 33 entries, 0 to 32; for any higher index
	 * FrageAktualisieren keeps the German text even when English is selected.
	 */
	String[] ArrayFrageE= {
		"Do you have any pustules, nodules or cystics?",
		"Do you have any flush on your skin?",
		"Do you feel itching?",
		"Do you have any symptoms in areas where skin grinds on skin?",
		"Do you have tumescence and redness in some areas?",
		"Do you have any oozing eczema?",
		"Do you have symptoms between your fingers or in genital area?",
		"Do you have aches in genital area?",
		"Do the symptoms influence the mucosa?",
		"Is the affected area oozing?",
		"Do you have scales?",
		"Are your symptoms in the area of your head?",
		"Has there been an increased exposé to sunlight?",
		"Do you have any cornification or incrustation?",
		"Do you have any red pustules or nodules?",
		"Do you wear any items you could be allergic against (For instance: rings, earrings or something like that)?",
		"Did you take any medicinal products lately?",
		"Do you have a light to dark red spot?",
		"Do you have small papules or nodules?",
		"Do your nodules have a smooth and shiny surface?",
		"Did you take any medicinal products lately?",
		"Are your symptoms streaky around your body?",
		"Do you have a light to dark red spot?",
		"Are your symptoms on the head or in the mouth area?",
		"Are your symptoms direct in your mouth?",
		"Can you see or feel any nodules?",
		"Do you have painful inflammatory blisters?",
		"Do you have massive swellings and painless nodules?",
		"Is your wound bleeding and oozing?",
		"Do you feel itching?",
		"Do you have bleedings at the site concerned?",
		"Are your symptoms in the mouth?",
		"Do you have any flush?"};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.filteralgorithmus_layout);
	// Starting at zero means the first click, which increments before it writes, stores its answer
	// in Antwort[1].
	Fragenummer=0;
	
	//Datenbankerstellung
	myDB = openOrCreateDatabase(DataBaseHelper.DB_NAME, Context.MODE_PRIVATE, null); 	
			
	// The helper is a local variable used only here to prepare and open the database; this
	// activity keeps no reference to it after onCreate.
	DataBaseHelper myDbHelper = new DataBaseHelper(getBaseContext());     

		myDbHelper.checkDataBase();
	
	// An IOException from createDataBase is only printed, so onCreate goes on to openDataBase and
	// the questionnaire still starts.
	try {
		myDbHelper.createDataBase();
	} catch (IOException e) {
		e.printStackTrace();
	}
	
	// An SQLException from openDataBase is rethrown unchanged; it is an unchecked exception, so it
	// leaves onCreate and the rest of the setup below does not run.
	try {
		myDbHelper.openDataBase();
	} catch (SQLException sqle) {
		throw sqle;
	}
	
	// 2 is neither 1 nor 0, so every test in FrageStellen that reads a slot not yet answered is
	// false. Without this reset those slots would hold Java's default 0 and read as no answers,
	// and deep branches would match far too early.
	for (int i = 0; i < 100; i++) {
	//Hier werden alle Werte des Antwortarrays auf Standardbelegung also auf den Wert 2 gesetzt
	Antwort[i] = 2;
	}
	
	//Definition der Buttons
	Button Yes = (Button)findViewById(R.id.button1);  
	// button1 answers yes and button2 answers no; AntwortGeben hides both through the same ids
	// once a result is reached.
	Button No = (Button)findViewById(R.id.button2);
	
	// Passes the field position, which this class never assigns, so with its default 0 the first
	// question shown is index 0 of the question table.
	FrageAktualisieren(position); //zeigt die Anfangsfrage an
	Yes.setOnClickListener(new View.OnClickListener() {
	
            //Wenn Ja gedrückt wird, wird der Wert der entsprechenden Stelle des Antwortarrays auf 1 im Else case mit Nein = 0
	
        @Override
	public void onClick(View view) {
        // Incrementing before the write makes the k-th click fill Antwort[k], which is the
        // numbering FrageStellen tests against.
        Fragenummer++;
        Antwort[Fragenummer] = 1;
        Log.i("Antwort ist JA an dieser Stelle:", Integer.toString(Fragenummer));
        // The value of the field position plays no part here, since FrageStellen assigns its
        // parameter before reading it. Antwort is the field array itself, so FrageStellen sees the
        // answer just written.
        FrageStellen(position, Antwort, view);
            }  
	});
	
	No.setOnClickListener(new View.OnClickListener() {
			@Override
		public void onClick(View view) {
        // Same order as the yes handler: advance the counter, store 0 in the new slot, then
        // evaluate the whole tree again.
        Fragenummer++;
        Antwort[Fragenummer] = 0;
        Log.i("Antwort ist NEIN an dieser Stelle:", Integer.toString(Fragenummer));
        FrageStellen(position, Antwort, view);
            }
});
}
//************************************************************************************


	//Methode um die Frages zu stellen
	public void FrageStellen(int position, int Antwort[], View view)
	{
		//Serie von möglichen Antworten
		if ((Antwort[1] == 1)) {
		// Every if below runs on each click, with no else, so one click can call
		// FrageAktualisieren several times and the last matching call decides the question left on
		// screen. Example with yes, yes, yes: Antwort[1..3] are 1 and Antwort[4] is still 2, so
		// the tests that set 1, 2 and 3 match in that order, every longer test fails, and question
		// 3 stays shown. A new test must come after the shorter prefix test it extends, or that
		// shorter test would overwrite its question.
		position = 1;
		FrageAktualisieren(position);  
  		}	
		if (Antwort[1] == 1 && Antwort[2] == 1) {
		position = 2;
		FrageAktualisieren(position);   
		} 
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1) {
		// The logged text is a constant and is written each time this prefix matches, which
		// includes every later click on a path starting 1, 1, 1.
		Log.i("Antworten", "1110000000" );
		position = 3;
		FrageAktualisieren(position);           
		}
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1) {
		position = 4;
		FrageAktualisieren(position);                             
		}
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 1) {
		// Five yes answers end the run here. The log prints position before it is reset, so the
		// logged value is 4, set by the previous test on this path.
		Log.i("Sie haben Akne", Integer.toString(position) );
		// Numbers passed to AntwortGeben are result numbers, a separate numbering from question
		// indices: 0 here is a result, not question 0.
		position = 0;
		AntwortGeben(position, view);                
		}
		// A no to the fifth question on this branch first shows question 5; a yes to that question
		// then matches the next test and ends with result 5.
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0) {
		position = 5;                  
		FrageAktualisieren(position); 
		}
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 1) {
		// Result 5 is also reached from the 1, 1, 1, 0, 0, 1 path further down, so one result
		// number can end several different paths.
		position = 5;	
		AntwortGeben(position, view);                             
		}
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0) {
		position = 6;
		FrageAktualisieren(position); 
		}
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 1) {
		position = 20;
		AntwortGeben(position, view);
		}
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0) {
		position = 7;
		FrageAktualisieren(position);
		}
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 1) {
		position = 42;
		AntwortGeben(position, view);
		}
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0) {
		position = 54;
		FrageAktualisieren(position);
		}
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0 && Antwort[9] == 1) {
		position = 22;
		AntwortGeben(position, view);
		}
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0 && Antwort[9] ==  0) {
		// When every question on this branch is answered no, the result is 99, which AntwortGeben
		// treats as no matching disease.
		position = 99;
		AntwortGeben(position, view);
		}
		// Branch for a no as the fourth answer after three yes answers; none of the tests above on
		// the 1, 1, 1 prefix can match it because they require Antwort[4] == 1.
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 0) {
		position = 8;
		FrageAktualisieren(position);                
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 1) {
		position = 16;
		AntwortGeben(position, view);                             
		}
		
		// Yes to the first three answers, no to the fourth and fifth: questions 9, 10 and 54 follow.
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0) {
		position = 9;
		FrageAktualisieren(position); 
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 1) {
		position = 5;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0) {
		position = 10;
		FrageAktualisieren(position);	
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 1) {
		position = 8;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0) {
		position = 54;
		FrageAktualisieren(position);                          
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 1) {
		position = 22;
		AntwortGeben(position, view);                        
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0) {
		position = 99; 
		AntwortGeben(position, view);
		}
		
		// A no as third answer after two yes answers opens a branch whose longest path reads nine
		// answers.
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0) {   
		position = 11;
		FrageAktualisieren(position);                          
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1) {   
		position = 12;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 1) {   
		position = 13;
		FrageAktualisieren(position);
		}
       
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 1  && Antwort[6] == 1) {   
		position = 32;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 1 && Antwort[6] == 0){   
		// A no to question 13 still yields a result, 1, instead of 99.
		position = 1;
		AntwortGeben(position, view);
		}
        
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0){   
		position = 14;
        FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 1){   
		position = 15;
        FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 1 && Antwort[7] == 1){   
		position = 19;
        AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 1 && Antwort[7] == 0){   
		position = 16;
        FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 1 && Antwort[7] == 0 && Antwort[8] == 1) {
		position = 4;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 1 && Antwort[7] == 0 && Antwort[8] == 0) {
		position = 54;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 1 && Antwort[7] == 0 && Antwort[8] == 0 && Antwort[9] == 1) {
		position = 28;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 1 && Antwort[7] == 0 && Antwort[8] == 0 && Antwort[9] ==  0) {
		position = 99;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0){   
		position = 17;
        FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 1){   
		position = 11;
        AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0){   
		position = 55;
        FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 1) {
		position = 6;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0) {
		position = 99;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0) {   
		position = 18;
        FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0  && Antwort[5] == 1) {   
		position = 19;
        FrageAktualisieren(position);
		}
	
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0  && Antwort[5] == 1 && Antwort[6] == 1) {   
		position = 7;
        AntwortGeben(position, view);
		}
	
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 0){   
		position = 20;
        FrageAktualisieren(position);
		}
	
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 0 && Antwort[7] == 1) {
		position = 4;
		AntwortGeben(position, view);
		}
	
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 0 && Antwort[7] == 0) {
		position = 56;
		FrageAktualisieren(position);
		}
	
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 1) {
		position = 18;
		AntwortGeben(position, view);
		}
	
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0){   
		position = 99;
        AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0){
		position = 21;
        FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 1){   
		position = 13;
        AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0){
		position = 22;
        FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 1) {
		position = 11;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0){
		position = 55;
        FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 1) {
		position = 6;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0) {
		position = 99;
		AntwortGeben(position, view);
		}
		
		// Second answer no after a first yes: this branch leads through questions 23 to 28 and 57
		// before a result.
		if (Antwort[1] == 1 && Antwort[2] == 0) {
		position = 23;
		FrageAktualisieren(position);                          
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1) {
		position = 24;
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 1) {
		position = 3;
		AntwortGeben(position, view);                            
		} 
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0) {
		position = 25;
		FrageAktualisieren(position);                           
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 1) {
		position = 24;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0) {
		position = 26;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 1) {
		position = 25;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0) {
		position = 27;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 1) {
		position = 29;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0) {
		position = 28;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 1) {
		position = 38;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0) {
		position = 57;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0 && Antwort[9] == 1) {
		position = 48;
		AntwortGeben(position, view);
		} 
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0 && Antwort[9] ==  0) {
		position = 99;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 0) {   
		// On the 1, 0, 0 path the questions 52, 53 and 58 lie above index 32, so they are always
		// shown in German even with English selected.
		position = 52;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1){
		position = 31;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0) {
		position = 53;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 1) {
		position = 29;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0){   
		position = 58;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 1) {
		position = 45;
		AntwortGeben(position, view);
		} 
		
		if (Antwort[1] == 1 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0){   
		position = 99;      
		AntwortGeben(position, view);
		}
		
		// Every test above requires Antwort[1] == 1 and every test from here on requires
		// Antwort[1] == 0, so after the first click only one of the two halves can match.
		if (Antwort[1] == 0) {
		position = 29;
		FrageAktualisieren(position);                           
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 1){
		position = 30;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 1 && Antwort[3] == 1){
		position = 14;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 1 && Antwort[3] == 0){
		position = 31;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 1) {
		position = 16;
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0) {   
		position = 59;      
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 1) {   
		position = 30;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 1 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0){   
		position = 99;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0){
		position = 32;
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1){   
		position = 33;      
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 1) {   
		position = 34;      
		FrageAktualisieren(position);                            
		}
		
		// Yes to the fifth answer ends this path in result 41; no leads to question 60.
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 1) {   
		position = 41;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0){   
		position = 60;      
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 1){   
		position = 20;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0){   
		position = 99;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0) {   
		position = 35;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 1) {   
		position = 36;      
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 1) {   
		position = 37;      
		AntwortGeben(position, view);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 0) {   
		position = 61;      
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 0 && Antwort[7] == 1) {   
		position = 40;      
		AntwortGeben(position, view);
		} 
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 0 && Antwort[7] == 0){   
		position = 99;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0) {   
		// Question 37 follows a no to question 35, while 37 is also the result number at the yes
		// side above; question indices and result numbers overlap freely.
		position = 37;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 1) {   
		position = 9;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0) {   
		position = 38;      
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 1) {   
		position = 48;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0) {   
		position = 39;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 1) {   
		position = 43;      
		AntwortGeben(position, view);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 1 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0) {   
		// A no to question 39 gives result 35 here rather than 99.
		position = 35;
		AntwortGeben(position, view);                            
		}
		
		// Three no answers open the 0, 0, 0 branch, which contains the deepest tests in the tree.
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0){
		position = 40;
		FrageAktualisieren(position);                                                  
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1) {   
		position = 41;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 1) {   
		position = 42;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 1 && Antwort[6] == 1) {   
		position = 39;      
		AntwortGeben(position, view);                            
		}
	
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 1 && Antwort[6] == 0) {   
		position = 62;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 1 && Antwort[6] == 0 && Antwort[7] == 1) {   
		position = 2;      
		AntwortGeben(position, view);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 1 && Antwort[6] == 0 && Antwort[7] == 0) {   
		position = 99;      
		AntwortGeben(position, view);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0) {   
		position = 43;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 1) {   
		position = 26;      
		AntwortGeben(position, view);
		}
	
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0) {   
		position = 44;      
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 1) {   
		position = 23;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0) {   
		position = 45;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 1) {   
		position = 45;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0) {   
		position = 46;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0 && Antwort[9] == 1) {   
		position = 17;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0 && Antwort[9] == 0) {
		// On the path 0, 0, 0, 1, 0, 0, 0, 0, 0 the tenth question is 63, which exists only in
		// German; the two tests after this one read Antwort[10], the deepest slot any test uses.
		position = 63;      
		FrageAktualisieren(position);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0 && Antwort[9] == 0 && Antwort[10] == 1) {
		position = 31;      
		AntwortGeben(position, view);
		} 
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 1 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0 && Antwort[9] == 0 && Antwort[10] == 0) {   
		position = 99;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0) {   
		position = 47;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 1) {   
		position = 48;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 1) {   
		position = 21;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 1 && Antwort[6] == 0) {   
		// Both answers to question 48 end this path: yes gives result 21 at the test above, no
		// gives result 12 here.
		position = 12;      
		AntwortGeben(position, view);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0) {
		position = 49;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 1) {   
		position = 50;      
		FrageAktualisieren(position);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 1 && Antwort[7] == 1) {
		position = 36;      
		AntwortGeben(position, view);                            
		} 
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 1 && Antwort[7] == 0) {   
		position = 38;      
		AntwortGeben(position, view);
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0){   
		position = 51;
		FrageAktualisieren(position); 
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 1) {   
		position = 48;      
		AntwortGeben(position, view);                            
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0){   
		position = 64;
		FrageAktualisieren(position); 
		}
		
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 1) {   
		position = 15;      
		AntwortGeben(position, view);
		}
		
		// Worked path of eight no answers: the clicks show questions 29, 32, 40, 47, 49, 51 and 64
		// in turn; on the eighth no the tests for shorter prefixes still update the text first,
		// then this test calls AntwortGeben with 99.
		if (Antwort[1] == 0 && Antwort[2] == 0 && Antwort[3] == 0 && Antwort[4] == 0 && Antwort[5] == 0 && Antwort[6] == 0 && Antwort[7] == 0 && Antwort[8] == 0) {   
		position = 99;      
		AntwortGeben(position, view);
		}
	}

//************************************************************************************

//Methode die Fragen aktualisiert
	public void FrageAktualisieren(int position){
		// Logged on every call, so one click that passes several matching tests produces several
		// of these log lines.
		Log.i("Button gedrückt x hat den Wert", Integer.toString(position));
		TextView Frage= (TextView)findViewById(R.id.textView1);
		// German is written first and so serves as the fallback for any index the English table
		// lacks.
		Frage.setText(ArrayFrageD[position]); 
		// Example: with language 2 and index 10 the check passes and the English text replaces the
		// German one; with index 54 it fails, since 54 is not below 33, and the German text stays.
		if (Bedingungen.language==2 && position < ArrayFrageE.length) {
		//if language is equal to 2, an english text string will be used (falls vorhanden)
		Frage.setText(ArrayFrageE[position]);
		}
	}
	
	/**
	 * Switches the screen into result mode: it shows the message and progress bar, hides both
	 * buttons and the question, then leaves after a delay.
	 */
	public void AntwortGeben(int position, final View view) {
		
	// textView2 carries the closing message; its text is only changed on the 99 path below.
	TextView Weiterleitung = (TextView)findViewById(R.id.textView2);
	Weiterleitung.setVisibility(View.VISIBLE);
	
	// Shown during the delay before the next screen; the 99 path hides it again right away.
	ProgressBar Weiter = (ProgressBar)findViewById(R.id.progressBar1);
	Weiter.setVisibility(View.VISIBLE);
	
	Button Invis = (Button)findViewById(R.id.button1);
	// Hiding both answer buttons stops further clicks from changing Antwort while the delayed
	// action is still pending. GONE also frees the space that the hidden views took up.
	Invis.setVisibility(View.GONE);
	
	Button Invis2 = (Button)findViewById(R.id.button2);
	Invis2.setVisibility(View.GONE);
	
	// Beantworten and the question view textView1 are removed from the layout with GONE in the
	// same way as the buttons, so the question no longer shows.
	TextView Invis3= (TextView)findViewById(R.id.Beantworten);
	Invis3.setVisibility(View.GONE);
	
	TextView Invis4= (TextView)findViewById(R.id.textView1);
	Invis4.setVisibility(View.GONE);
	
	//zeichen für die erbringung des 'keine Krankheit gefunden' bilds
		if (position == 99) {
		// 99 is the value FrageStellen uses when no disease matches; only this path sets the
		// message text, and it never opens the profile screen.
		Weiterleitung.setText("Sie haben keine der in der Datenbank befindlichen Hautkrankheiten!");
		// No further screen follows on this path, so the progress bar is hidden again right after
		// being shown.
		Weiter.setVisibility(View.GONE);
		// A Handler made with no arguments posts to the Looper of the current thread, here the UI
		// thread that handled the click, so finish() runs there after the delay.
		Handler handler = new Handler();
	  	   handler.postDelayed(new Runnable() {
	  	     @Override
	  	     public void run() {
	  	    	 // After 2000 ms the activity closes without starting another one.
	  	    	 finish();  //Schließt den Fragebogen
	  	     }
	  	    }, 2000); //2000 ms entspricht 2 Sekunden
		}
		else {
				// Results use a shorter delay, 1500 ms, than the no-match message.
				Handler handler = new Handler();
	    	  	   handler.postDelayed(new Runnable() {
	    	  	     @Override
	    	  	     public void run() {
		   			 // view is the clicked button, declared final so the Runnable can use it; its
		   			 // context is the source of the Intent.
		   			 Intent myIntent = new Intent(view.getContext(), SteckbriefScrollable.class);
		   			 // The result number travels as an int extra under the key position.
		   			 myIntent.putExtra("position", position);
		   			 // Request code 0; finish() is called right after starting the new screen, so
		   			 // this questionnaire does not stay beneath it.
		   			 startActivityForResult(myIntent, 0);
	
		   			 finish();  //Schließt den Fragebogen
	    	  	     }
	    	  	    }, 1500); //1500 ms entspricht 1,5 Sekunden
		}
  }

	/** Closes the database opened in onCreate. */
	@Override
	public void onDestroy() {
		super.onDestroy();
		myDB.close();
	}
}
