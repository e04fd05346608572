/*
 * Lists the Name column of the prebuilt database, taken from the table for the current language,
 * and opens a detail screen for the tapped entry. The file opened by name is the one
 * DataBaseHelper copied into the app's databases folder when Hauptmenue started. The tapped list
 * position is passed on as the "position" extra to SteckbriefScrollable.
 */
package app.hkh.namespace;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class Guide extends ListActivity {
	  public ListView lv1;
	  public int pos;
	  
	  SQLiteDatabase myDB = null;
      ArrayList<String> results=new ArrayList<String>();
      //array mit allen HKH-Namen
	  
	  /** Called when the activity is first created. */
	  @Override
	  public void onCreate(Bundle icicle) {
		  super.onCreate(icicle);
		  
		  // Opened by plain file name in the app's databases folder. If the file were absent, an
		  // empty database would be created and the query on the missing table would throw.
		  myDB=openOrCreateDatabase(DataBaseHelper.DB_NAME,MODE_PRIVATE,null);
          //"Cursor" ist ein Objekt, das über einen Datensatz eines SELECT-Befehls läuft
		  Cursor c;
          String sql;
          sql="SELECT "+DataBaseHelper.HK_Name+" FROM "+DataBaseHelper.DB_TABLE+";"; 
          c=myDB.rawQuery(sql, null); //SQL-Befehl in Cursor c zwischenspeichern

          // For English the query is repeated on DBE_TABLE, and its cursor replaces the German one
          // in c.
          if(Bedingungen.language==2){ //Wenn in Englisch
          c.close();
  		  sql="SELECT "+DataBaseHelper.HK_Name+" FROM "+DataBaseHelper.DBE_TABLE+";"; 
          c=myDB.rawQuery(sql, null); //SQL-Befehl in Cursor c zwischenspeichern  
          }
     
          
          int HKHName = c.getColumnIndex(DataBaseHelper.HK_Name);
          //speicheret den Index des Eintrages in der Spalte "Name" im Cursor
          startManagingCursor(c); //~ Scrollebene
          c.moveToLast();
          // Position of the last row, one less than the row count; moveToFirst then returns to row
          // 0.
          pos = c.getPosition();
          c.moveToFirst();
          
          if (c != null ) {
		       // False for an empty result, so no names are added and the list stays empty.
		       if  (c.isFirst()) { //auf ersten int Wert zeigen 
		    	  do {
		       //Schleife für alle Namen in der Liste
		       //append/einhängen
		      	  String HKHNames = c.getString(HKHName);
		      	  results.add(HKHNames);
		      	  
		    	  }while (c.moveToNext() && c.getPosition()<=pos);
		       }
          
          }
          this.setListAdapter(new ArrayAdapter<String>(this,R.layout.guide_layout, results));
          //setzt alle Namen in guide_layout in den Array von results
          ListView lv = getListView();
          lv.setTextFilterEnabled(true);
          lv.setOnItemClickListener ( new AdapterView.OnItemClickListener() {
	  		  public void onItemClick(AdapterView<?> parent, View view,
	    		  int pos, long id) {
	    		  String PosString = Integer.toString(pos);
	    		  //parent: die Liste, view: die ansicht, pos: der berührte Eintrag, id: die Zeilen-ID
	  
	    		  Log.i("the Item clicked is at position : ",PosString); 
	    		  
	    		
	              Intent myIntent = new Intent(view.getContext(), SteckbriefScrollable.class);
	              // This pos is the adapter's 0-based index, which shadows the field pos and
	              // follows the row order of the query.
	              myIntent.putExtra("position", pos);
	              startActivityForResult(myIntent, 0);		
	  		  }
          });
	  }

	/** Closes the database opened in onCreate. */
	@Override
	public void onDestroy() {
		super.onDestroy();
		myDB.close();
	}
}
