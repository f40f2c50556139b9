/*
 * Creates and upgrades the SQLite schema of a local database. onCreate builds four tables on a
 * fresh database. onUpgrade only adds the chats and blocked tables when they are missing and
 * leaves existing tables and their rows untouched.
 */
package app.speech;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{
	
	/**
	 * IF NOT EXISTS lets the same statement serve both onCreate and onUpgrade without failing on a
	 * table that is already there.
	 */
	String createChatsSql = "CREATE TABLE IF NOT EXISTS chats " +
    		"(_id integer primary key autoincrement, who string not null, message string not null, " +
    		"date string not null, type string, audioPath string);";
	
	String createBlockedSql = "CREATE TABLE IF NOT EXISTS blocked " +
    		"(_id integer primary key autoincrement, userid string not null, name string, email string);";
	
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE bookmarks (_id integer primary key autoincrement, " +
				"content string not null, " +
				"timestamp string not null, " +
				"book string not null, " +
				"chapter string not null, " +
				"unread string not null, " +
				"booktwi string not null, " +
				"bookeng string not null, " +
				"speechbook string not null);");
		
		db.execSQL("CREATE TABLE notes (_id integer primary key autoincrement, " +
				"content string not null, " +
				"timestamp string not null, " +
				"book string not null, " +
				"chapter string not null, " +
				"unread string not null);");
		
	  db.execSQL(createChatsSql);
	  db.execSQL(createBlockedSql);		
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	  // Any error from either statement is printed and swallowed, so the upgrade still completes
	  // even if a table was not created.
	  try{
	    db.execSQL(createChatsSql);
	    db.execSQL(createBlockedSql);
	  }catch (Exception e) 
	  {
		e.printStackTrace();
	  }
	}

}
