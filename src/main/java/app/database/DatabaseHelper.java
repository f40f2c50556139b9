/*
 * Holds the CREATE statement for each table the app keeps and makes sure those tables exist in
 * whatever state the file is found. A new file runs onCreate, which creates all fourteen tables. A
 * file at an older version runs onUpgrade, which creates only the tables that sqlite_master does
 * not list. Every writable open then runs onOpen, which does the same check for alarms alone. None
 * of these paths alters a table that already exists.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{

    /**
     * Columns typed string get NUMERIC affinity under SQLite's type rules, while varchar and text
     * get TEXT affinity. A value such as 12 written to a string column can therefore come back as
     * an integer, while in a varchar column it stays text.
     */
    String createChatsTable = "CREATE TABLE chats (_id integer primary key autoincrement, who string not null, message string not null, date string not null, type string, audioPath string);";
    String createPlaylistsTable = "CREATE TABLE playlists (_id integer primary key autoincrement, name string not null, description string, track string not null, path string, artist string, album string, duration string);";
    String createSpeedDialTable = "CREATE TABLE speeddial (_id integer primary key autoincrement, name string not null, contactname string, description string, number varchar not null, photopath string, uid string);";
    String createNkraContactsTable = "CREATE TABLE nkracontacts (_id integer primary key autoincrement, uid varchar not null, name varchar not null, number varchar not null, photopath string, msg string, audioPath string);";
    String createNkraMsgsTable = "CREATE TABLE nkramsgs (_id integer primary key autoincrement, nid varchar not null, uid varchar not null, name varchar not null, number varchar not null, photopath string, msg string, date string, unread string, audioPath string);";
    String createNkraSentTable = "CREATE TABLE nkrasent (_id integer primary key autoincrement, uid varchar not null, name varchar not null, number varchar not null, photopath string, msg string, date string, audioPath string);";
    String createBookmarksTable = "CREATE TABLE bookmarks (_id integer primary key autoincrement, content string not null, timestamp string not null, book string not null, chapter string not null, unread string not null, booktwi string not null, bookeng string not null, speechbook string not null);";
    String createNotesTable = "CREATE TABLE notes (_id integer primary key autoincrement, content string not null, timestamp string not null, book string not null, chapter string not null, unread string not null);";
    String createProvFavsTable = "CREATE TABLE prov_favs (_id integer primary key autoincrement, speaker string not null, pos string not null);";
    String createMsgInboxTable = "CREATE TABLE msginbox (_id integer primary key autoincrement, nid varchar not null, uid varchar not null, name varchar not null, number varchar, photopath string, msg string, date string, unread string, audioPath string);";
    String createMsgOutboxTable = "CREATE TABLE msgoutbox (_id integer primary key autoincrement, uid varchar not null, name varchar not null, number varchar, photopath string, msg string, date string, audioPath string);";
    String createTwiTransTable = "CREATE TABLE twitrans (_id integer primary key autoincrement, twi string, eng string);";
    String createTtsTable = "CREATE TABLE tts (_id integer primary key autoincrement,"
    		+ " url string, lang string, title string, body string, date string, audiopath string);";
    // Alarms, reminders and the daily briefings (alarms.AlarmRepository). repeat_days is a bit mask,
    // bit 0 = Sunday .. bit 6 = Saturday; the flags are 0 or 1.
    String createAlarmsTable = "CREATE TABLE alarms (_id integer primary key autoincrement, name text, title text,"
    		+ " hour integer not null, minute integer not null, repeat_days integer not null, repeat_weekly integer not null,"
    		+ " enabled integer not null, reminder integer not null default 0, tone text, day_month text, month text);";
    
    public DatabaseHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        // Opens nothing; the name and version decide which file is used and whether onCreate or
        // onUpgrade runs on the first writable open.
        super(context, name, factory, version);
    }
    
    private void createTableIfMissing(SQLiteDatabase db, String createSQL, String tableName) {
        // Checking the catalogue first lets onUpgrade and onOpen run again and again, since a
        // plain CREATE TABLE on an existing table would throw.
        if (!tableExists(db, tableName)) {
            db.execSQL(createSQL);
        }
    }
    
    private boolean tableExists(SQLiteDatabase db, String tableName) {
        // count(*) always yields exactly one row, here 0 or 1 because table names are unique, so
        // moveToFirst has a row to land on.
        Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
        if (cursor != null) {
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            // Closed before returning, so each check leaves no cursor open on the shared
            // connection.
            cursor.close();
            return count > 0;
        }
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    
    	// Runs only when the file has no version yet, inside the helper's transaction, so if any
    	// statement throws, none of the tables is kept.
    	db.execSQL(createChatsTable);
    	db.execSQL(createPlaylistsTable);
    	db.execSQL(createSpeedDialTable);
    	db.execSQL(createNkraContactsTable);
    	db.execSQL(createNkraMsgsTable);
    	db.execSQL(createNkraSentTable);
    	db.execSQL(createMsgInboxTable);
    	db.execSQL(createMsgOutboxTable);
    	db.execSQL(createTwiTransTable);
    	db.execSQL(createBookmarksTable);
    	db.execSQL(createNotesTable);
    	db.execSQL(createProvFavsTable);
    	db.execSQL(createTtsTable);
    	db.execSQL(createAlarmsTable);
    }

    /**
     * An existing table keeps its old columns, so a column later added to one of the CREATE
     * strings reaches only new installs or tables created fresh here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//we are just creating tables that do not exist, we are not upgrading
    	createTableIfMissing(db, createChatsTable, "chats");
        createTableIfMissing(db, createPlaylistsTable, "playlists");
        createTableIfMissing(db, createSpeedDialTable, "speeddial");
        createTableIfMissing(db, createNkraContactsTable, "nkracontacts");
        createTableIfMissing(db, createNkraMsgsTable, "nkramsgs");
        createTableIfMissing(db, createNkraSentTable, "nkrasent");
        createTableIfMissing(db, createBookmarksTable, "bookmarks");
        createTableIfMissing(db, createNotesTable, "notes");
        createTableIfMissing(db, createProvFavsTable, "prov_favs");
        createTableIfMissing(db, createMsgInboxTable, "msginbox");
        createTableIfMissing(db, createTwiTransTable, "twitrans");
        createTableIfMissing(db, createTtsTable, "tts");
        createTableIfMissing(db, createMsgOutboxTable, "msgoutbox");
        createTableIfMissing(db, createAlarmsTable, "alarms");
    }

    /**
     * The alarms table came after version 15, which installs already hold, so it is also added
     * here when missing; the version then needs no raise.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // A read-only handle cannot run CREATE TABLE, so the check waits for the next writable
        // open, which each ChatDao write method makes.
        if (!db.isReadOnly()) {
            createTableIfMissing(db, createAlarmsTable, "alarms");
        }
    }
}
