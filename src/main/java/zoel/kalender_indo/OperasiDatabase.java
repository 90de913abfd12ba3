/*
 * Owns the SQLite database db_kalender at schema version 3 and its three tables. data_theme holds
 * the chosen theme, mytheme the month names listed for gallery pictures, and kalender_agenda the
 * dated entries. Callers open the database through getWritableDatabase and pass it back into these
 * helpers, which run their statements on it.
 */
package zoel.kalender_indo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OperasiDatabase extends SQLiteOpenHelper {

	private static final String NAMA_DATABASE = "db_kalender";
	private static final String NAMA_TABLE_1 = "data_theme";
	 	 
	private static final String NAMA_TABLE_2 = "mytheme";
	private static final String NAMA_TABLE_3 = "kalender_agenda";
	
	
	public OperasiDatabase(Context context) {
		// When the stored version is lower than 3, SQLiteOpenHelper calls onUpgrade the next time
		// the database is opened.
		super(context, NAMA_DATABASE, null, 3); 	    
	}	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file is first created. The single seeded data_theme row
		// gives theme "bg" and leaves ids null.
		db.execSQL("CREATE TABLE if not exists data_theme (ids varchar(10), themecoiche varchar(100));");
		db.execSQL("insert into "+NAMA_TABLE_1+" (themecoiche) values('bg'); ");
		db.execSQL("CREATE TABLE if not exists "+NAMA_TABLE_2+" (ids int, bulan_name varchar(20));");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('1','Januari'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('2','Februari'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('3','Maret'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('4','April'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('5','Mei'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('6','Juni'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('7','Juli'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('8','Agustus'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('9','September'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('10','Oktober'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('12','November'); ");
		db.execSQL("insert into "+NAMA_TABLE_2+" (ids,bulan_name) values('13','Desember'); ");
		// The month pages read datenya as yyyyMMdd text by cutting it with substr, so entries must
		// be stored in that form.
		db.execSQL("CREATE TABLE if not exists "+NAMA_TABLE_3+" ( datenya TEXT, messagenya varchar(200), logonya varchar(10));");
		
		
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade only adds kalender_agenda if it is missing; existing tables and their rows
		// are left unchanged.
		db.execSQL("CREATE TABLE if not exists "+NAMA_TABLE_3+" ( datenya TEXT, messagenya varchar(200), logonya varchar(10));");
		
	}
	
	public void createTable(SQLiteDatabase db){
		db.execSQL("CREATE TABLE if not exists "+NAMA_TABLE_3+" ( datenya TEXT, messagenya varchar(200), logonya varchar(10));");		
		
	}
	/**
	 * Runs the SQL exactly as given with no bound arguments, so callers write any values into the
	 * string themselves.
	 */
	public Cursor selectdata(SQLiteDatabase db, String sqcursor){		
	   return db.rawQuery(sqcursor,null);
	}
	
	
	public void deleteAlldata(SQLiteDatabase db){				
	  // A null where clause removes every agenda row; the theme and month tables are not touched.
	  db.delete(NAMA_TABLE_3, null, null);
	}

	public void deletedata(SQLiteDatabase db, String nos){				
		   String arg[] = new String[1];
	  arg[0] = String.valueOf(nos);
	  // The date is bound as an argument, and every row with exactly that datenya is removed;
	  // String.valueOf turns a null nos into the text "null".
	  db.delete(NAMA_TABLE_3, "datenya=?", arg);
	}
}
