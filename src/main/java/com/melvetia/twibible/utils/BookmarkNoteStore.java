/*
 * Stores bookmarks and notes in the "bookmarks" and "notes" tables of the database that
 * DatabaseHelper handles under the name "twibible", version 5. Every write method (insert, delete,
 * mark read or unread, update note) opens the writable database, runs one statement and then calls
 * close. Query methods do not open anything: they use the handle already in the database field, so
 * a caller must call openDatabase first, read the returned Cursor, and call close afterwards. The
 * mark methods store unread as the text "true" or "false", and the unread queries match only the
 * text "true".
 */
package com.melvetia.twibible.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.speech.DatabaseHelper;

public class BookmarkNoteStore {

	private DatabaseHelper dbHelper;

	/**
	 * Shared by every method. openDatabase sets it, and close does not clear it, so after close it
	 * still refers to the closed handle.
	 */
	private SQLiteDatabase database;
	 
	public BookmarkNoteStore(Context context)
	{
		// Only the helper is built here; the handle comes later from openDatabase.
		dbHelper = new DatabaseHelper(context, "twibible", null, 5);
		
	}
	
	public void close()
	{
		// The null check covers a store whose database was never opened.
		if(database != null)
			database.close();
	}

	public void deleteBookmark(String content)
	{    
		openDatabase();
		// Deletes every bookmark row whose content equals the argument, so all duplicates with
		// that text go at once. The ? placeholder binds the value, so no SQL quoting is needed.
		this.database.delete("bookmarks", "content=?", new String[] { content });
		close();
	}
	
	public void deleteBookmarkByTimestamp(String content, String datetime)
	{ 
		openDatabase();
		// Matching on timestamp as well removes a single bookmark when several rows share the same
		// text.
		this.database.delete("bookmarks", "content = ? AND timestamp = ?", new String[] { content, datetime});
		close();
	}

	public void deleteNote(String content)
	{    
		openDatabase();
		this.database.delete("notes", "content=?", new String[] { content });
		close();
	}

	public Cursor queryBookmarks()
	{
		// The database field is used as it stands, so openDatabase must have run. Rows come back
		// in ascending _id order.
		Cursor cursor = this.database.query("bookmarks", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread", "booktwi", "bookeng", "speechbook" }, 
				null, null, null, null, "_id");
		return cursor;
	}
	
	public Cursor queryBookmarksByBookAndChapter(String bookId, String chapter)
	{
		
		Cursor cursor = this.database.query("bookmarks", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread" , "booktwi", "bookeng", "speechbook" }, 
				"book=? AND chapter=?", new String[] { bookId, chapter }, null, null, "_id");
		return cursor;
	}
	
	public Cursor queryBookmarksByContent(String content)
	{
		
		Cursor cursor = this.database.query("bookmarks", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread", "booktwi", "bookeng", "speechbook" }, 
				"content=?" , new String[] { content }, null, null, "_id");
		return cursor;
	}

	public Cursor queryBookmarksByContentAndTimestamp(String content, String timestamp)
	{
		
		Cursor cursor = this.database.query("bookmarks", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread", "booktwi", "bookeng", "speechbook" }, 
				"content=? AND timestamp=?", new String[] { content, timestamp }, null, null, "_id");
		return cursor;
	}
	
	public Cursor queryNotes()
	{
		// Notes have no booktwi, bookeng or speechbook columns, so note queries select six
		// columns, not nine.
		Cursor cursor = this.database.query("notes", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread" }, 
				null, null, null, null, "_id");
		return cursor;
	}
	
	public Cursor queryNotesByContent(String content)
	{
		Cursor cursor = this.database.query("notes", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread" }, 
				"content=?" , new String[] { content }, null, null, "_id");
		return cursor;
	}
	
	public Cursor queryBookmarksOrderedBy(String orderBy)
	{
		
		// orderBy becomes the ORDER BY clause as given, for example "timestamp DESC". A null value
		// leaves the row order to SQLite.
		Cursor cursor = this.database.query("bookmarks", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread", "booktwi", "bookeng", "speechbook" }, 
				null, null, null, null, orderBy);
		return cursor;
	}

	public Cursor queryNotesOrderedBy(String orderBy)
	{
		Cursor cursor = this.database.query("notes", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread" }, 
				null, null, null, null, orderBy);
		return cursor;
	}

	public Cursor queryUnreadBookmarksByContent(String content)
	{
		// unread is compared with the text "true", which is what markBookmarkUnread writes. A row
		// inserted with another spelling, such as "TRUE", does not match.
		Cursor cursor = this.database.query("bookmarks", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread", "booktwi", "bookeng", "speechbook" }, 
				"unread= \"true\" AND content=?", new String[] { content }, null, null, "_id");
		return cursor;
	}
	
	public Cursor queryUnreadBookmarks()
	{
		Cursor cursor = this.database.query("bookmarks", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread", "booktwi", "bookeng", "speechbook" }, 
				"unread= \"true\"", null, null, null, "_id");
		return cursor;
	}
	
	public Cursor queryUnreadNotesByContent(String content)
	{
		Cursor cursor = this.database.query("notes", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread" }, 
				"unread= \"true\" AND content=?", new String[] { content }, null, null, "_id");
		return cursor;
	}
	
	public Cursor queryUnreadNotes()
	{
		Cursor cursor = this.database.query("notes", new String[] { "_id", "content", "timestamp", "book", "chapter", "unread" }, 
				"unread= \"true\"", null, null, null, "_id");
		return cursor;	
	}

	public void insertBookmark(String content, String timestamp, String book, String chapter, String unread, String bookTwi, String bookEng, String book_id)
	{
        ContentValues newValues = new ContentValues();
        // Assign values for each row.
        newValues.put("content", content);
        newValues.put("timestamp", timestamp);
        newValues.put("book", book);
        newValues.put("chapter", chapter);
        newValues.put("unread", unread);
        newValues.put("booktwi", bookTwi);
        newValues.put("bookeng", bookEng);
        // The book_id argument is stored in the speechbook column.
        newValues.put("speechbook", book_id);

        // The values are built before opening, so the database is open only for the insert itself.
        openDatabase();
        this.database.insert("bookmarks", null, newValues);
        close();
	}
	
	public void insertNote(String content, String timestamp, String book, String chapter, String unread)
	{
		ContentValues newValues = new ContentValues();
		// Assign values for each row.
		newValues.put("content", content);
		newValues.put("timestamp", timestamp);
		newValues.put("book", book);
		newValues.put("chapter", chapter);
		newValues.put("unread", unread);
		
		openDatabase();
		this.database.insert("notes", null, newValues);
		close();
	}
	
	/**
	 * Every write method calls this first. Query callers must call it themselves before querying.
	 */
	public void openDatabase() throws SQLException 
	{
		this.database = this.dbHelper.getWritableDatabase();
	}
	
	public void markBookmarkRead(String content){
		ContentValues cv = new ContentValues();
		cv.put("unread", "false");
		openDatabase();
		// Updates every bookmark row with this content, not only one.
		this.database.update("bookmarks", cv, "content=?", new String[] { content });
		close();
	}
	
	public void markBookmarkUnread(String content){
		ContentValues cv = new ContentValues();
		cv.put("unread", "true");
		openDatabase();
		this.database.update("bookmarks", cv, "content=?", new String[] { content });
		close();
	}
	
	public void updateNote(String noteId, String note, String noteBook){
		ContentValues cv = new ContentValues();
		cv.put("content", note);
		cv.put("book", noteBook);
		openDatabase();
		// Notes are updated by _id, while the read and unread marks match on content. The
		// timestamp and unread columns keep their values.
		this.database.update("notes", cv, "_id=?", new String[] { noteId });
		close();
	}
	
	public void markNoteRead(String content){
		ContentValues cv = new ContentValues();
		cv.put("unread", "false");
		openDatabase();
		this.database.update("notes", cv, "content=?", new String[] { content });
		close();
	}
	
	public void markNoteUnread(String content){
		ContentValues cv = new ContentValues();
		cv.put("unread", "true");
		openDatabase();
		this.database.update("notes", cv, "content=?", new String[] { content });
		close();
	}
}
