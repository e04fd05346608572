/*
 * Runs a ten-question picture quiz: each question shows an asset image for a randomly drawn
 * database row and puts that row's name on one of four buttons, with names from other rows on the
 * rest. onCreate opens the table, using the English table when Bedingungen.language is 2, draws
 * the first row and correct button, and calls Quizfrage. Each button's listener compares its
 * number with buttonrichtignr, adds to punkte on a match, and calls BildRichtig or BildFalsch.
 * Those show a check or cross image, block the buttons through beantwortet, and after one second
 * draw the next row and button and call Quizfrage again. When Quizfrage builds question 11 it
 * shows the score in a dialog and finishes the activity two seconds later.
 */
package app.hkh.namespace;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Quiz extends Activity {
	
	Button button1;
	Button button2;
	Button button3;
	Button button4;
	public Cursor c;
	public TextView Frage;
	
	SQLiteDatabase myDB = null;
	
	/**
	 * Number of the question on screen, 1 at start; the value 11 ends the quiz.
	 */
	public int fragenummer;
	/**
	 * Cursor positions of the four drawn wrong answers, compared with each other and with
	 * richtignr to keep them distinct.
	 */
	public int antwort1nr;
	public int antwort2nr;
	public int antwort3nr;
	public int antwort4nr;
	
	public int arraysize;
	public int randsize;
	/**
	 * Cursor position of the row being asked about; no wrong answer may take this position.
	 */
	public int richtignr;
	/**
	 * Row drawn for the next question. Quizfrage receives it as a parameter and redraws into its
	 * own copy, so this field keeps the first draw even when Quizfrage replaces it.
	 */
	public static int zufallszahl;
	/**
	 * Indexed by cursor position: 1 means the row was already asked, 2 means it is free. The 2s
	 * are filled in on the first Quizfrage call.
	 */
	public int[] benutzt;
	/**
	 * Button 1..4 that holds the correct name; the click listeners read it and Quizfrage receives
	 * it as a parameter.
	 */
	public int buttonrichtignr;
	
	public final Random ra = new Random();
	
	public ImageView image;
	
	public String richtig;
	public String antwort1;
	public String antwort2;
	public String antwort3;
	public String antwort4;
	/**
	 * Set once benutzt is filled, so the fill runs only on the first question.
	 */
	public boolean arraydefiniert = false;
	// true from an answer until the next question is shown; further taps are then ignored
	public boolean beantwortet = false;
	/**
	 * Count of correct answers, shown as punkte/10 in the final dialog.
	 */
	public int punkte;

	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.quiz_layout);
		
		Frage = (TextView)findViewById(R.id.textView2);
		
		image = (ImageView)findViewById(R.id.ImageView01);
		
		button1 = (Button)findViewById(R.id.ant1);
		button2 = (Button)findViewById(R.id.ant2);
		button3 = (Button)findViewById(R.id.ant3);
		button4 = (Button)findViewById(R.id.ant4);
		
		// Opens the app-private database and reads both columns of every row; a row's position in
		// this cursor is its index in benutzt.
		myDB = openOrCreateDatabase(DataBaseHelper.DB_NAME, MODE_PRIVATE, null);
		c = myDB.rawQuery("SELECT Name, HKHPictureName FROM " + DataBaseHelper.DB_TABLE + ";", null);
		
		
		//Für englische Version
		if (Bedingungen.language == 2)
		{
			Log.i("Gewählte Sprache:", " Englisch");		
			// Closes the German cursor before the English query replaces it, so only one cursor
			// stays open.
			c.close();
			c  = myDB.rawQuery("SELECT Name, HKHPictureName FROM " + DataBaseHelper.DBE_TABLE + ";", null);
		}

		//Int initialisieren
		punkte = 0;
		fragenummer = 1;
		
		startManagingCursor(c);
		// The row count, the exclusive bound of every draw below, so each row can be drawn.
		randsize = c.getCount();
		
		//Ausgabe
		String randsizestring = Integer.toString(randsize);
		Log.i("The size of the random is:", randsizestring);
		
		//RandomArray das max Array+1 ist
		arraysize = randsize+1;
		// One slot more than there are rows; Quizfrage fills indices 0..randsize, while draws only
		// reach randsize-1.
		benutzt = new int[arraysize];
		// For 20 rows randsize is 20, and the draws fall in 0..19.
		zufallszahl = ra.nextInt(randsize);
		// nextInt(4)+1 gives 1..4; a draw of 2, for example, puts the correct name on button 3.
		buttonrichtignr = ra.nextInt(4)+1;
		
		Frage.setText("Frage "+Integer.toString(fragenummer)+"/10");
		
		String buttonrichtigstring = Integer.toString(buttonrichtignr);
		Log.i("Der richtige Button ist",buttonrichtigstring);
		
		Quizfrage(richtig, zufallszahl, fragenummer, buttonrichtignr);
		
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Besides blocking taps, this lets each question change punkte at most once.
				if (beantwortet) return;
				// Button 1 scores only when it holds the correct name; the other three listeners
				// differ only in the number they compare and the answer they log.
				if (buttonrichtignr==1)
				{
					punkte = punkte + 1;
					Log.i(richtig, "RICHTIG!!!");
					BildRichtig();
				}
				else
				{
					Log.i(antwort1, "FALSCH!!!");
					BildFalsch();
				}

			}
		});		
		
		button2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (beantwortet) return;
				if (buttonrichtignr == 2)
				{
					punkte = punkte + 1;
					Log.i(richtig, "RICHTIG!!!");
					BildRichtig();
				}
				else
				{
					Log.i(antwort2, "FALSCH!!!");
					BildFalsch();
				}
				
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (beantwortet) return;
				if (buttonrichtignr == 3)
				{
					punkte = punkte + 1;
					Log.i(richtig, "RICHTIG!!!");
					BildRichtig();
				}
				else
				{
					Log.i(antwort3, "FALSCH!!!");
					BildFalsch();
				}
				
			}
		});
		
		button4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (beantwortet) return;
				if (buttonrichtignr == 4)
				{
					punkte = punkte + 1;
					Log.i(richtig, "RICHTIG!!!");
					BildRichtig();
				}
				else
				{
					Log.i(antwort4, "FALSCH!!!");
					BildFalsch();
				}
				
			}
		});
		
	} //Ende on create

	
	/**
	 * Shows the check image and schedules the next question. The Handler is created on the main
	 * thread during a click, so its Runnable also runs there and may update the views.
	 */
	public void BildRichtig()
	{
		image.setImageResource(R.drawable.haken);
		beantwortet = true;
		Log.i("Grüner Haken wird angezeigt","Richtig");
		Handler handlerimage = new Handler();
		// After 1 second the next question is loaded. Until then beantwortet makes the buttons
		// ignore further clicks.
		handlerimage.postDelayed(new Runnable(){
			   public void run() {
				   // Advances the counter and draws a new row and correct button into the fields
				   // before Quizfrage uses them; Quizfrage redraws the row if it was already
				   // asked.
				   fragenummer = fragenummer + 1;
					zufallszahl = ra.nextInt(randsize);
					buttonrichtignr = ra.nextInt(4)+1;
					Quizfrage(richtig, zufallszahl, fragenummer, buttonrichtignr);
			   	   }}, 1000);
	}

	
	/**
	 * Same as BildRichtig but shows the cross image; punkte stays unchanged because the listener
	 * has already decided the score.
	 */
	public void BildFalsch()
	{
		image.setImageResource(R.drawable.kreuz);	
		beantwortet = true;
		Log.i("Rotes Kreuz wird angezeigt","Falsch");
		Handler handlerimage = new Handler();
		handlerimage.postDelayed(new Runnable(){
		   public void run() {
			    fragenummer = fragenummer + 1;
				zufallszahl = ra.nextInt(randsize);
				buttonrichtignr = ra.nextInt(4)+1;
				Quizfrage(richtig, zufallszahl, fragenummer, buttonrichtignr);
		   	   }}, 1000);
	}
	
//Methode für das Quiz
	public void Quizfrage(String richtig, int zufallszahl, int fragenummer, int buttonrichtignr)
	{
		//Array Zeugs
		if (arraydefiniert == false)
		{
			// Marks every slot 0..randsize free on the first call only; later calls keep the 1
			// marks, so no row is asked twice in one quiz.
			for (int i = 0; i<=randsize; i++)
			{
				benutzt[i] = 2;
			}
			arraydefiniert = true;
		}

		startManagingCursor(c);
		c.moveToPosition(zufallszahl);
		
		// Loops until an unused row is drawn. If every row is already used, this never ends, so a
		// table with fewer than 11 rows hangs before the result dialog.
		while (benutzt[zufallszahl]==1)
		{
			Log.e("Diese Frage war bereits im Quiz:",c.getString(c.getColumnIndex("Name")));
			zufallszahl = ra.nextInt(randsize);
		}
		
		// Moves to the final unused row and marks it used before its columns are read.
		c.moveToPosition(zufallszahl);
		benutzt[zufallszahl]=1;
		
		//AB hier ist die Zufallszahl in benutzt 1		
		
		int HKHName = c.getColumnIndex("Name"); // Spalte für Name
		int HKHPictureName = c.getColumnIndex("HKHPictureName"); // Spalte für PictureName
		
		String picname = c.getString(HKHPictureName);
		String richtigername = c.getString(HKHName);
		// Equals the local zufallszahl, because the cursor was just moved there.
		richtignr = c.getPosition();
		
		// Loads the JPG asset named by the row as the question image. If opening fails, only a log
		// entry is written and the check or cross image from the last answer stays shown.
		try {
			 AssetManager mngr = getAssets();
			 Log.i("Trying to open Picture",picname+".JPG");
			 InputStream ins = mngr.open(picname+".JPG");
			 Bitmap levelBitmap = BitmapFactory.decodeStream(ins);
			 ins.close();
			 image.setImageBitmap(levelBitmap);
			 } catch (IOException e) {
			 Log.e("Failed to open Picture", picname+".JPG"); }	
		
		//Antworten belegen
		
		//Erste Antwort
		c.moveToPosition(ra.nextInt(randsize));
		// Wrong answers may come from any row, asked or not. Each is redrawn until it differs from
		// the correct row and every earlier wrong answer, so the fourth loop can end only if the
		// table has at least five rows.
		antwort1 = c.getString(HKHName);
		antwort1nr = c.getPosition();
		//Überprüfen ob Antwort 1 = richtiger Name ist oder 2x gleiche Zahlen wegen RANDOM
		while (antwort1nr==richtignr)
		{
			Log.e("Gleiche Antwort! Antwort1",Integer.toString(antwort1nr)+"/"+Integer.toString(richtignr));
			c.moveToPosition(ra.nextInt(randsize));
			antwort1 = c.getString(HKHName);
			antwort1nr = c.getPosition();
		}
			
		//Zweite Antwort
		c.moveToPosition(ra.nextInt(randsize));
		antwort2 = c.getString(HKHName);
		antwort2nr = c.getPosition();
		while (antwort2nr==antwort1nr||antwort2nr==richtignr)
		{
			Log.e("Gleiche Antwort! Antwort2",Integer.toString(antwort2nr)+"/"+Integer.toString(richtignr)+"/"+Integer.toString(antwort1nr));
			c.moveToPosition(ra.nextInt(randsize));
			antwort2 = c.getString(HKHName);
			antwort2nr = c.getPosition();
		}
			
		//Dritte Antwort
		c.moveToPosition(ra.nextInt(randsize));
		antwort3 = c.getString(HKHName);
		antwort3nr = c.getPosition();
		while (antwort3nr==antwort2nr||antwort3nr==antwort1nr||antwort3nr==richtignr)
		{
			Log.e("Gleiche Antwort! Antwort3",Integer.toString(antwort3nr)+"/"+Integer.toString(richtignr)+"/"+Integer.toString(antwort2nr)+"/"+Integer.toString(antwort1nr));
			c.moveToPosition(ra.nextInt(randsize));
			antwort3 = c.getString(HKHName);
			antwort3nr = c.getPosition();
		}
			
		//Vierte Antwort
		c.moveToPosition(ra.nextInt(randsize));
		antwort4 = c.getString(HKHName);
		antwort4nr = c.getPosition();			
		while (antwort4nr==antwort3nr||antwort4nr==antwort2nr||antwort4nr==antwort1nr||antwort4nr==richtignr)
		{
			Log.e("Gleiche Antwort! Antwort4",Integer.toString(antwort4nr)+"/"+Integer.toString(richtignr)+"/"+Integer.toString(antwort3nr)+"/"+Integer.toString(antwort2nr)+"/"+Integer.toString(antwort1nr));
			c.moveToPosition(ra.nextInt(randsize));
			antwort4 = c.getString(HKHName);
			antwort4nr = c.getPosition();
		}
			
		//Buttons belegen
		if (buttonrichtignr == 1)
		{
			// The correct name replaces only the wrong answer with the same number; with
			// buttonrichtignr 3, for example, antwort3 is drawn but never shown.
			Log.i("Button 1 ist richtig", richtigername);
			button1.setText(richtigername);
		}
		else 
		{
			Log.i("Die Antwort des Buttons 1 ist", antwort1);
			button1.setText(antwort1);
		}
		
		if (buttonrichtignr == 2)
		{
			Log.i("Button 2 ist richtig", richtigername);
			button2.setText(richtigername);
		}
		else 
		{
			Log.i("Die Antwort des Buttons 2 ist", antwort2);
			button2.setText(antwort2);
		}
		
		if (buttonrichtignr == 3)
		{
			Log.i("Button 3 ist richtig", richtigername);
			button3.setText(richtigername);
		}
		else 
		{
			Log.i("Die Antwort des Buttons 3 ist", antwort3);
			button3.setText(antwort3);
		}
		
		if (buttonrichtignr == 4)
		{
			Log.i("Button 4 ist richtig", richtigername);
			button4.setText(richtigername);
		}
		else 
		{
			Log.i("Die Antwort des Buttons 4 ist", antwort4);
			button4.setText(antwort4);
		}
		// Unblocks the buttons only after all four texts are set.
		beantwortet = false;
				
		// The 11th call still draws a row and fills the buttons, then shows the score over them;
		// the dialog cannot be cancelled, and finish() closes the activity after 2000 ms.
		if (fragenummer == 11)
		{
			Log.i("Dialog anzeigen","");
			Dialog dialog = new Dialog(this);
			// The title is German by default and is replaced when English is chosen.
			dialog.setTitle(punkte+"/10 erreicht");
			
			//Für die englische Version
			if (Bedingungen.language == 2)
			{
				dialog.setTitle(punkte+"/10 reached");
			}
			dialog.setCancelable(false);
			dialog.show();
			
			Handler handlerquiz = new Handler();
			handlerquiz.postDelayed(new Runnable(){
				   public void run() {
					   finish();
				   } // Run beendet
				 }, 2000L); //handler beendet
					
			}
		
		// Set after the dialog code, so the counter text matches the question just loaded; the
		// English text replaces it when language is 2.
		Frage.setText("Frage "+Integer.toString(fragenummer)+"/10");
		
		//für den Englischen Text
		if(Bedingungen.language == 2)
		{
			//Für die englische Version
			Frage.setText("Question "+Integer.toString(fragenummer)+"/10");
		}

	}

	/** Closes the database opened in onCreate. */
	@Override
	public void onDestroy() {
		super.onDestroy();
		myDB.close();
	}
}
