/*
 * Stores and reads chat lines, inbox and outbox messages, the nkra messages, contacts and sent
 * items, speed-dial entries, playlist tracks, favourites, Twi–English pairs and text-to-speech
 * entries in one SQLite file reached through DatabaseHelper. Each write method builds its values
 * or where-clause, opens the writable database into the shared db field, runs one insert, update
 * or delete, and closes it again. Each read method instead queries db directly and hands back the
 * live Cursor. A read therefore needs db already open, and it must stay open until the caller has
 * read the rows.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class ChatDao{
	  /**
	   * Shared handle, set only by openWritableDatabase and closed by close; every query method
	   * reads through it, so its state depends on which method ran last.
	   */
	  private SQLiteDatabase db;
	  /**
	   * Owns the database file; asking it for a writable database opens or reopens the connection
	   * and runs onCreate, onUpgrade and onOpen as needed.
	   */
	  private DatabaseHelper helper;
	  
	    public ChatDao(Context context) {
	        // Only builds the helper; no file is opened until the first openWritableDatabase call.
	        // Passing version 15 means a file at a lower version goes through onUpgrade, which
	        // only adds missing tables.
	        helper = new DatabaseHelper(context, "abena", null,
	                15);
	    }
	    
	    /**
	     * CHATS
	     */
	    public void insertChat(String who, String message, String date, String type, String audioPath){
	        ContentValues cv = new ContentValues();
	        cv.put("who", who);
	        cv.put("message", message);
	        cv.put("date", date);
	        cv.put("type", type);
	        cv.put("audioPath", audioPath);
	        // Opening after the values are built keeps the connection open only for the insert
	        // itself. insert reports a rejected row, such as a null who, message or date breaking
	        // a not-null column, by returning -1 rather than throwing, and that result is dropped
	        // here.
	        openWritableDatabase();
	        db.insert("chats", null, cv);
	        close();
	    }
	    
		/**
		 * Reads through db without opening it, so openWritableDatabase must have run, and no write
		 * method may run until the cursor is consumed, since each write ends with close. Rows come
		 * back in _id order, which is insertion order because _id is autoincrement.
		 */
		public Cursor getAllChats() {
			return db.query("chats", new String[] { "_id", "who", "message", "date", "type", "audioPath"},null, null, null, null,
					"_id" );
		}
	    
	    public void deleteChat(String message, String date) {
			openWritableDatabase();
			// Deletes every row whose message and date both match, so identical lines at the same
			// date go together; no match deletes nothing.
			db.delete("chats", "message = ? AND date = ?", new String[] { message, date });
			close();
		}
	    
	    /**
	     * MESSAGES
	     */
	    
	    public void insertInboxMessage(String nid, String uid, String name, String number, String photoPath, String msg, String date, String unread){
	        ContentValues cv = new ContentValues();
	        cv.put("nid", nid);
	        cv.put("uid", uid);
	        cv.put("name", name);
	        cv.put("number", number);
	        cv.put("photopath", photoPath);
	        cv.put("msg", msg);
	        cv.put("date", date);
	        // unread is stored as text; markInboxMessageRead writes false and
	        // getUnreadInboxMessages looks for true, so callers should pass one of those two
	        // words.
	        cv.put("unread", unread);
	        openWritableDatabase();
	        db.insert("msginbox", null, cv);
	        close();
	    }
	    
	    public void insertOutboxMessage(String uid, String name, String number, String photoPath, String msg, String date){
	        ContentValues cv = new ContentValues();
	        cv.put("uid", uid);
	        cv.put("name", name);
	        cv.put("number", number);
	        cv.put("photopath", photoPath);
	        cv.put("msg", msg);
	        cv.put("date", date);
	        openWritableDatabase();
	        db.insert("msgoutbox", null, cv);
	        close();
	    }
	    
	    public void deleteInboxMessage( String nid) {
			openWritableDatabase();
			// String.valueOf gives the text null for a null nid, so a null key matches no row
			// instead of throwing; every row sharing the nid is removed.
			db.delete("msginbox", "nid=?", new String[] { String.valueOf(nid) });
			close();
		}
	    
	    public void deleteOutboxMessage( String id) {
			openWritableDatabase();
			// Outbox rows are keyed by their own _id, unlike inbox rows, which use nid; SQLite
			// converts bound text such as 5 to an integer before comparing, because _id has
			// integer affinity.
			db.delete("msgoutbox", "_id=?", new String[] { String.valueOf(id) });
			close();
		}
	    
	    public Cursor getInboxMessages() {
			return db.query("msginbox", new String[] { "_id", "nid", "uid", "name", "number", "photopath", "msg", "date", "unread"}, null, null, null, null, "_id" );
		}
	    
	    public void markInboxMessageRead( String nid) {
	    	ContentValues updateValues = new ContentValues();
	    	// Sets the text false, the opposite of the true that getUnreadInboxMessages filters
	    	// on; an unknown nid updates nothing.
	    	updateValues.put("unread", "false");
			openWritableDatabase();
			db.update("msginbox", updateValues, "nid=?", new String[] { String.valueOf(nid) });
			close();
		}
	    
	    public Cursor getInboxMessageByNid( String nid ) {               
	    	// nid is not unique in the schema, so the cursor may hold more than one row, oldest
	    	// first, and is empty for an unknown nid.
	    	return db.query("msginbox", new String[] { "_id", "nid", "uid", "name", "number", "photopath", "msg", "date", "unread"}, 
	                "nid=?", new String[] { String.valueOf(nid) }, null, null, "_id");
	    }   

	    public Cursor getOutboxMessages() {
			return db.query("msgoutbox", new String[] { "_id", "uid", "name", "number", "photopath", "msg", "date"}, null, null, null, null, "_id" );
		}
	    
	    /**
	     * NKRA MESSAGES
	     */
	    
	    public void insertNkraMessage(String nid, String uid, String name, String number, String photoPath, String msg, String date, String unread){
	        ContentValues cv = new ContentValues();
	        cv.put("nid", nid);
	        cv.put("uid", uid);
	        cv.put("name", name);
	        cv.put("number", number);
	        cv.put("photopath", photoPath);
	        cv.put("msg", msg);
	        cv.put("date", date);
	        cv.put("unread", unread);
	        openWritableDatabase();
	        // Same shape as an inbox row but kept in nkramsgs, whose read flag is changed only by
	        // markNkraMessageRead.
	        db.insert("nkramsgs", null, cv);
	        close();
	    }
	    
	    public void insertNkraContact(String uid, String name, String number, String photoPath){
	        ContentValues cv = new ContentValues();
	        cv.put("uid", uid);
	        cv.put("name", name);
	        cv.put("number", number);
	        cv.put("photopath", photoPath);
	        openWritableDatabase();
	        // msg is left unset, so it stays null; uid, name and number are not-null columns, and
	        // a null in any of them makes insert return -1 with no row added.
	        db.insert("nkracontacts", null, cv);
	        close();
	    }
	    
	    public void insertNkraSent(String uid, String name, String number, String photoPath, String msg, String date){
	        ContentValues cv = new ContentValues();
	        cv.put("uid", uid);
	        cv.put("name", name);
	        cv.put("number", number);
	        cv.put("photopath", photoPath);
	        cv.put("msg", msg);
	        cv.put("date", date);
	        openWritableDatabase();
	        db.insert("nkrasent", null, cv);
	        close();
	    }
	    
	    public void deleteNkraMessage( String nid) {
			openWritableDatabase();
			db.delete("nkramsgs", "nid=?", new String[] { String.valueOf(nid) });
			close();
		}
	    
	    public void deleteNkraSent( String id) {
			openWritableDatabase();
			// Sent rows are keyed by _id, matching deleteOutboxMessage rather than the nid-based
			// deletes.
			db.delete("nkrasent", "_id=?", new String[] { String.valueOf(id) });
			close();
		}
	    
	    public Cursor getNkraMessages() {
			return db.query("nkramsgs", new String[] { "_id", "nid", "uid", "name", "number", "photopath", "msg", "date", "unread"}, null, null, null, null, "_id" );
		}
	    
	    public Cursor getNkraSentMessages() {
			return db.query("nkrasent", new String[] { "_id", "uid", "name", "number", "photopath", "msg", "date"}, null, null, null, null, "_id" );
		}
	    
	    public void markNkraMessageRead( String nid) {
	    	ContentValues updateValues = new ContentValues();
	    	updateValues.put("unread", "false");
			openWritableDatabase();
			db.update("nkramsgs", updateValues, "nid=?", new String[] { String.valueOf(nid) });
			close();
		}
	    
	    public Cursor getNkraContactByNumber( String number ) {               
	    	// number is not unique in nkracontacts, so a contact stored twice yields two rows, and
	    	// a caller taking the first gets the oldest.
	    	return db.query("nkracontacts", new String[] { "_id", "uid", "name", "number", "photopath", "msg" }, 
	                "number=?", new String[] { String.valueOf(number) }, null, null, "_id" );
	    }  
	    
	    public Cursor getNkraContactByUid( String uid ) {               
	    	return db.query("nkracontacts", new String[] { "_id", "uid", "name", "number", "photopath", "msg" }, 
	                "uid=?", new String[] { String.valueOf(uid) }, null, null, "_id" );
	    }  
	    
	    public Cursor getNkraContacts() {
			return db.query("nkracontacts", new String[] { "_id", "uid", "name", "number", "photopath", "msg"}, null, null, null, null, "_id" );
		}
	    
	    public Cursor getNkraMessageByNid( String nid ) {               
	    	return db.query("nkramsgs", new String[] { "_id", "nid", "uid", "name", "number", "photopath", "msg", "date", "unread" }, 
	                "nid=?", new String[] { String.valueOf(nid) }, null, null, "_id" );
	    } 
	    
	    public Cursor getUnreadInboxMessages() {
			// Matches only the exact text true in unread; rows holding null or any other word are
			// left out.
			return db.query("msginbox", new String[] { "_id", "nid", "uid", "name", "number", "photopath", "msg", "date", "unread"}, 
					"unread=\"" + "true" +"\"", null, null, null, "_id" );
		}
	    
	    /**
	     * SPEED DIAL
	     */
	    
	    public void insertSpeedDial(String name, String contactname, String description, String number, String photopath, String uid){
	        ContentValues cv = new ContentValues();
	        cv.put("name", name);
	        cv.put("contactname", contactname);
	        cv.put("description", description);
	        cv.put("number", number);
	        cv.put("photopath", photopath);
	        cv.put("uid", uid);
	        openWritableDatabase();
	        db.insert("speeddial", null, cv);
	        close();
	    }
	    
	    public void deleteSpeedDialByNumber( String number) {
			openWritableDatabase();
			// Removes every speed-dial row with that number, whatever its name.
			db.delete("speeddial", "number=?", new String[] { String.valueOf(number) });
			close();
		}
	    
	    public Cursor getSpeedDialByNumber( String number ) {               
	    	return db.query("speeddial", new String[] { "_id", "name", "contactname", "description", "number", "photopath", "uid" }, 
	                "number=?", new String[] { String.valueOf(number) }, null, null, "_id");
	    }   
	    
	    public Cursor getSpeedDialByName( String name ) {               
	    	return db.query("speeddial", new String[] { "_id", "name", "contactname", "description", "number", "photopath", "uid" }, 
	                "name=?", new String[] { String.valueOf(name) }, null, null, "_id");
	    }   
	  
	    /**
	     * PLAY LISTS
	     */
	    public void insertPlaylist(String name, String description, String track, String path, String artist, String album, String duration){
	        ContentValues cv = new ContentValues();
	        cv.put("name", name);
	        cv.put("description", description);
	        cv.put("track", track);
	        cv.put("path", path);
	        cv.put("artist", artist);
	        cv.put("album", album);
	        cv.put("duration", duration);
	        openWritableDatabase();
	        // Each track is its own row carrying the playlist name, so a playlist is the set of
	        // rows sharing a name; track is not-null, so a null track adds nothing.
	        db.insert("playlists", null, cv);
	        close();
	    }
	    
	    public Cursor getPlaylistByName( String name ) {               
	    	return db.query("playlists", new String[] { "_id", "name", "description", "track", "path", "artist", "album", "duration" }, 
	                "name=?", new String[] { String.valueOf(name) }, null, null, "_id");
	    }   
	    
	    /**
	     * Each playlist's name once, the first made first.
	     */
	    public Cursor getPlaylistNames() {
	    	// Groups by name and orders the groups by their smallest _id; with rows 1 a, 2 b, 3 a
	    	// the cursor yields a then b.
	    	return db.query("playlists", new String[] { "name" }, null, null, "name", null, "MIN(_id)");
	    }
	    
	    public Cursor getPlaylistByPath( String path ) {               
	    	return db.query("playlists", new String[] { "_id", "name", "description", "track", "path", "artist", "album", "duration" }, 
	                "path=?", new String[] { String.valueOf(path) }, null, null, "_id");
	    }   
	    
	    public void deletePlaylistByPath( String path) {
			openWritableDatabase();
			// Removes the track at that path from every playlist holding it, since path is matched
			// across all names.
			db.delete("playlists", "path=?", new String[] { String.valueOf(path) });
			close();
		}
        
	    /**
	     * PROV. FAVS
	     */
	    
	    public Cursor getProvFavsByPos( String pos ) {               
	    	return db.query("prov_favs", new String[] { "_id", "speaker", "pos" }, 
	                "pos=?", new String[] { String.valueOf(pos) }, null, null, "_id");
	    }   
	    
	    public void insertProvFav(String speaker, String pos){
	        ContentValues cv = new ContentValues();
	        cv.put("speaker", speaker);
	        cv.put("pos", pos);
	        openWritableDatabase();
	        db.insert("prov_favs", null, cv);
	        close();
	    }
	    
	    public void deleteProvFav( String pos) {
			openWritableDatabase();
			// Removes every favourite stored for that pos, whichever speaker it names.
			db.delete("prov_favs", "pos=?", new String[] { String.valueOf(pos) });
			close();
		}
    
	    /**
	     * TWI. TRANS
	     */
	    public Cursor getTwiTransByTwi( String twi ) {               
	    	// Binds twi directly rather than through String.valueOf, so a null argument makes the
	    	// Android bind step throw IllegalArgumentException instead of matching nothing.
	    	return db.query("twitrans", new String[] { "_id", "twi", "eng" }, 
	                "twi = ?", new String[]{twi}, null, null, "_id");
	    }   
	    
	    public Cursor getTwiTransByEng( String eng ) {               
	    	return db.query("twitrans", new String[] { "_id", "twi", "eng" }, 
	                "eng = ?", new String[]{eng}, null, null, "_id");
	    }   
	    
	    public void insertTwiTrans(String twi, String eng){
	        ContentValues cv = new ContentValues();
	        cv.put("twi", twi);
	        cv.put("eng", eng);
	        openWritableDatabase();
	        // Nothing stops the same pair being stored twice, so the lookups above may return
	        // duplicates.
	        db.insert("twitrans", null, cv);
	        close();
	    }
	    
	    /**
	     * Text to speech
	     */
	    public void insertTts(String url, String lang, String title, String body, String date){
	        ContentValues cv = new ContentValues();
	        cv.put("url", url);
	        cv.put("lang", lang);
	        cv.put("title", title);
	        cv.put("body", body);
	        cv.put("date", date);
	        openWritableDatabase();
	        // audiopath is not set here, so new rows read back with a null audiopath.
	        db.insert("tts", null, cv);
	        close();
	    }
	    
	    public Cursor getAllTts() {
			return db.query("tts", new String[] { "_id", "url", "lang", "title", "body", "date", "audiopath"},null, null, null, null,
					"_id" );
		}
	    
	    public Cursor getTtsNotRandom() {
			// Rows titled random are left out, and so are rows with a null title, because a
			// comparison with null is never true in SQL.
			return db.query("tts", new String[] { "_id", "url", "lang", "title", "body", "date", "audiopath"},
					"title<>?", new String[] { "random" }, null, null,
					"_id" );
		}
	    
	    public Cursor getTtsByUrlExcludingRandom(String url) {
		    return db.query("tts", new String[] { "_id", "url", "lang", "title", "body", "date", "audiopath" },
		      "url = ? AND title != ?", new String[] { url, "random" }, null, null, "_id");
		}

	    
	    public Cursor getFirstTtsByBody(String body) {
		    // Returns at most one row: the lowest _id whose body differs from the given text and
		    // whose title is not random. A null body or title fails these tests, so the row is
		    // skipped, and an empty cursor means no such row.
		    return db.query("tts", 
		        new String[] { "_id", "url", "lang", "title", "body", "date", "audiopath" },
		        "body != ? AND title != ?", 
		        new String[] {body, "random" }, 
		        null, null, "_id ASC", "1");
		}

	    
	    public void deleteTtsByUrl(String url) {
			openWritableDatabase();
			// Unlike deleteTtsByUrlAndTitle, this also removes rows titled random.
			db.delete("tts", "url=?", new String[] { String.valueOf(url) });
			close();
		}
	    
	    public void deleteTtsByUrlAndTitle(String url) {
		    openWritableDatabase();
		    // Removes the rows for this url except those titled random; rows with a null title
		    // also stay, because title<>? is not true for null.
		    db.delete("tts", "url=? AND title<>?", new String[] { url, "random" });
		    close();
		}
	    /**
	     * GENERAL
	     */
	    public void openWritableDatabase() throws SQLException {
	    	// Reuses the helper's connection if one is live and otherwise opens the file again; it
	    	// throws if the file cannot be opened for writing.
	    	db = helper.getWritableDatabase();
	    }
	    
	    public void close() {
	        // db is not cleared after closing, so this check only skips a close made before the
	        // first open.
	        if (db != null) {
	            db.close();
	        }
	    }
}
