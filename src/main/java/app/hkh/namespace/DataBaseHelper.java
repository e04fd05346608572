/*
 * Installs the prebuilt SQLite database HKH.db from the app's assets into the app's databases
 * folder and opens it. createDataBase asks checkDataBase whether a readable file already exists at
 * DB_PATH + DB_NAME. Only if none does it let SQLiteOpenHelper create an empty file there, which
 * copyDataBase then overwrites byte for byte with the asset. Schema and content come solely from
 * the asset, because onCreate and onUpgrade do nothing.
 */
package app.hkh.namespace;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper{
private static final String TAG="DataBaseHelper"; //logtag
    public static final String HK_Name = "Name";
	//The android's default system path of your application database; the constructor sets it from the Context
    public static String DB_PATH = "/data/data/app.hkh.namespace/databases/";

	public static String DB_TABLE = "HKH";
	/**
	 * Table name used in place of DB_TABLE when the English language flag is set.
	 */
	public static String DBE_TABLE = "HKH_en";
    public static String DB_NAME = "HKH.db";

    public SQLiteDatabase myDataBase; 

    public final Context myContext;

	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
	 * @param context
	 */
	public DataBaseHelper(Context context) {

		// Version 1 with no cursor factory; since onUpgrade is empty, a version change would not
		// alter the copied file.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}	

    /**
     * Creates an empty database on the system and rewrites it with your own database.
     * */
    //Bedeutet: create kopiert bei Aufruf die HKH.db Datei ins Systemverzeichnis
    public void createDataBase() throws IOException{
    	//Wenn die Datenbank noch nicht existiert:
    	boolean dbExist = checkDataBase();
    	if(dbExist){
    		//do nothing - database already exist

    		Log.i(TAG, "do nothing - database already exist");
    	}else{


    		// getReadableDatabase below creates the databases directory and an empty HKH.db,
    		// giving the FileOutputStream in copyDataBase a place to write. Its return value is
    		// not kept.
    		Log.i(TAG, "es wird versucht eine leere datenbank anzulegen");
        	//Erstelle Datenbank und versuche sie im System mit der DB aus unserem HKH.db. zu überschreiben:  
        	this.getReadableDatabase();
        	try {
    			Log.i(TAG, "copyDataBase aufrufen");
        		copyDataBase();
        		Log.i(TAG, "Succeeded copying database");
        	} catch (IOException e) {
        		// A failed copy is only logged, so the caller sees no exception and the empty
        		// database stays in place.
        		Log.e(TAG, "Error copying database");
        	}
    	}
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    public boolean checkDataBase(){
    	SQLiteDatabase checkDB = null;
    	try{
    		String myPath = DB_PATH + DB_NAME;
            //Den myPath String den Log anvertrauen
            Log.i(TAG, myPath);
    		// Throws SQLiteException when the file is missing or not a valid database, which
    		// leaves checkDB null.
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	}catch(SQLiteException e){
    		//database does't exist yet.
    		Log.i(TAG, "database does't exist yet");
    	}	
    	if(checkDB != null){
    		checkDB.close();
    	}
    	// True only when the open succeeded; that handle is already closed above, so the check
    	// leaves nothing open.
    	return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    public void copyDataBase() throws IOException{
    	//Open your local db as the input stream
    	Log.i(TAG, "Trying to copy Database");
    	InputStream myInput = myContext.getAssets().open(DB_NAME);
    	Log.i(TAG, "Trying to get InputStream");
    	//Path to the just created empty db
    	String outFileName = DB_PATH + DB_NAME;
    	
    	//Open the empty db as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName);
    	
    	//Transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	// read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
    	// actually read, at most 1024.
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
    	
    	//Close the streams
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();
    }

	/**
	 * Vollzieht das Öffnen der Datenbank
	 */
	public void openDataBase() throws SQLException{
    	//Open the database

    	Log.i(TAG, "Trying to open Database");
        // This is the same path in the Context's databases folder that checkDataBase and
        // copyDataBase build.
        String myPath = DB_PATH + DB_NAME;
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	// Calls the overridden close below, so myDataBase is closed again before this method
    	// returns.
    	close();
	}

	@Override
	public synchronized void close() {
    	    // Closes the handle from openDataBase, if there is one, then the helper's own database
    	    // from getReadableDatabase.
    	    if(myDataBase != null)
    		    myDataBase.close();
    	    super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		//ungenutzt
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//ungenutzt
	}
}
