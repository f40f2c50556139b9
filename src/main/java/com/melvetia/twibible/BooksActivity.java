package com.melvetia.twibible;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.fantebible.FanteContentActivity;
import com.melvetia.twibible.utils.BookmarkNoteStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.speech.InfoItem;
import app.speech.ItemListAdapter;
import app.speech.MenuAdapter;
import app.speech.ScriptureLoader;

/**
 * The books of the pack the intent names (extra "pack"), else of the first installed pack, with
 * Bookmarks and My Notes above them. A book opens its first chapter; a bookmark or note is marked
 * read when tapped and removed, after a confirm, on a long press.
 */
public class BooksActivity extends Activity {

    /** Set while the Akuapem pack is shown (its book list is ContentActivity.secondBookList). */
    public static boolean useSecondList;

    static final String[] packs = {"akuapemscrips", "asantescrips", "kjvscrips", "fantescrips"};

    ListView list;
    TextView header;
    String pack;
    List<InfoItem> items = new ArrayList<>();
    // What the list shows: 0 the menu and books, 1 bookmarks, 2 notes.
    int showing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bible_books);
        header = (TextView) findViewById(R.id.books_header);
        list = (ListView) findViewById(R.id.books_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowTapped(items.get(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only saved rows: the "No bookmarks yet" row has no subtitle.
                if (showing == 0 || items.get(position).getSubtitle().isEmpty())
                    return false;
                confirmRemove(items.get(position).getTitle());
                return true;
            }
        });
        showBooks();
    }

    /** The first installed pack, or null. */
    static String installedPack(String base) {
        for (String p : packs) {
            String dir = base + p + "/";
            boolean installed = p.equals("akuapemscrips") ? ScriptureLoader.isAkuapemDownloaded(dir)
                    : p.equals("asantescrips") ? ScriptureLoader.isAsanteDownloaded(dir)
                    : p.equals("kjvscrips") ? ScriptureLoader.isKjvDownloaded(dir)
                    : ScriptureLoader.isFanteDownloaded(dir);
            if (installed)
                return p;
        }
        return null;
    }

    void showBooks() {
        showing = 0;
        String base = ScriptureLoader.scripturesDir(this);
        pack = getIntent().hasExtra("pack") ? getIntent().getStringExtra("pack") : installedPack(base);
        useSecondList = "akuapemscrips".equals(pack);
        items.clear();
        items.add(new InfoItem("Bookmarks", ""));
        items.add(new InfoItem("My Notes", ""));
        if (pack == null) {
            header.setText(getString(R.string.no_bible_pack));
        } else {
            header.setText(getString(R.string.books));
            for (int i = 0; i < ContentActivity.englishNames.length; i++) {
                String english = ContentActivity.englishNames[i];
                String file = pack.startsWith("fante") ? FanteContentActivity.toFanteFileName(english)
                        // The English reader's names: four books keep their English name (ScriptureLoader).
                        : pack.startsWith("kjv") ? "(English)" + (english.equals("Genesis") || english.equals("Exodus")
                        || english.equals("Daniel") || english.equals("Amos") ? english : ContentActivity.firstBookList[i])
                        : ContentActivity.firstBookList[i];
                if (new File(base + pack + "/" + file + ".txt").exists())
                    items.add(new InfoItem(english, ContentActivity.firstBookList[i]));
            }
        }
        list.setAdapter(new MenuAdapter(this, items));
    }

    void showSaved(boolean bookmarks) {
        showing = bookmarks ? 1 : 2;
        items.clear();
        BookmarkNoteStore store = new BookmarkNoteStore(this);
        store.openDatabase();
        Cursor c = bookmarks ? store.queryBookmarks() : store.queryNotes();
        while (c.moveToNext()) {
            // Bookmarks show the chapter over its date; notes show the note over its chapter.
            items.add(new InfoItem(c.getString(1), "(" + (bookmarks ? c.getString(2) : c.getString(3)) + ")"));
        }
        c.close();
        store.close();
        if (items.isEmpty())
            items.add(new InfoItem(getString(bookmarks ? R.string.no_bookmark : R.string.no_note), ""));
        header.setText(bookmarks ? "Bookmarks" : "My Notes");
        list.setAdapter(new ItemListAdapter(this, items));
    }

    void onRowTapped(InfoItem item) {
        if (showing == 0) {
            if (item.getTitle().equals("Bookmarks")) {
                showSaved(true);
            } else if (item.getTitle().equals("My Notes")) {
                showSaved(false);
            } else {
                openChapter(item.getTitle(), 1);
            }
        } else if (showing == 1) {
            BookmarkNoteStore store = new BookmarkNoteStore(this);
            store.markBookmarkRead(item.getTitle());
            // A bookmark's title is "<book> <chapter>".
            String title = item.getTitle();
            int space = title.lastIndexOf(' ');
            if (space > 0 && pack != null) {
                try {
                    openChapter(title.substring(0, space), Integer.parseInt(title.substring(space + 1)));
                } catch (NumberFormatException e) {
                    showSaved(true);
                }
            } else {
                showSaved(true);
            }
        } else {
            new BookmarkNoteStore(this).markNoteRead(item.getTitle());
            showSaved(false);
        }
    }

    void confirmRemove(final String content) {
        new AlertDialog.Builder(this)
                .setMessage("Remove \"" + content + "\"?")
                .setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (showing == 1)
                            new BookmarkNoteStore(BooksActivity.this).deleteBookmark(content);
                        else
                            new BookmarkNoteStore(BooksActivity.this).deleteNote(content);
                        showSaved(showing == 1);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    void openChapter(String book, int chapter) {
        Intent intent = new Intent(this, pack != null && pack.startsWith("fante")
                ? FanteContentActivity.class : ContentActivity.class);
        intent.putExtra("book", book);
        intent.putExtra("chapter", chapter);
        intent.putExtra("pack", pack);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (showing != 0)
            showBooks();
        else
            super.onBackPressed();
    }
}
