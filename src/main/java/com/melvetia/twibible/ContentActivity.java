package com.melvetia.twibible;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetia.abena.R;
import com.melvetia.twibible.utils.BookmarkNoteStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.speech.HostSetting;
import app.speech.ScriptureLoader;

/**
 * One chapter of the installed pack (extras "book", an English name, "chapter" and "pack", the
 * pack folder name), with its audio, a bookmark and a note.
 */
public class ContentActivity extends Activity {

    /** The pack files of the Twi packs, in Bible order: the first 39 are the Old Testament. */
    public static final String[] firstBookList = {
            "1_Mose", "Eksodos", "Lewitikos", "Numeri", "Deuteronomium", "Yosua", "Atemmufo", "Rut",
            "1_Samuel", "2_Samuel", "1_Ahemfo", "2_Ahemfo", "1_Beresosem", "2_Beresosem", "Esra",
            "Nehemia", "Ester", "Hiob", "Nnwom", "Mmebusem", "Osenkafo", "Nnwom_mu_dwom", "Yesaia",
            "Yeremia", "Kwadwom", "Hesekiel", "Daniel", "Hosea", "Yoel", "Amos", "Obadia", "Yona",
            "Mika", "Nahum", "Habakuk", "Sefania", "Hagai", "Sakaria", "Malaki",
            "Mateo", "Marko", "Luka", "Yohane", "Asomafo", "Romafo", "1_Korintofo", "2_Korintofo",
            "Galatifo", "Efesofo", "Filipifo", "Kolosefo", "1_Tesalonikafo", "2_Tesalonikafo",
            "1_Timoteo", "2_Timoteo", "Tito", "Filemon", "Hebrifo", "Yakobo", "1_Petro", "2_Petro",
            "1_Yohane", "2_Yohane", "3_Yohane", "Yuda", "Adiyisem"
    };
    /** The Akuapem pack (BooksActivity.useSecondList): it names its files as the first list. */
    public static final String[] secondBookList = firstBookList;

    /** The English names in Bible order, matching the lists above. */
    static final String[] englishNames = {
            "Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
            "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra",
            "Nehemiah", "Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Solomon",
            "Isaiah", "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos",
            "Obadiah", "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah",
            "Malachi",
            "Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians", "2 Corinthians",
            "Galatians", "Ephesians", "Philippians", "Colossians", "1 Thessalonians",
            "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon", "Hebrews", "James",
            "1 Peter", "2 Peter", "1 John", "2 John", "3 John", "Jude", "Revelation"
    };

    /**
     * English book name (as BookNames.names writes it) to the name of its Twi pack file, e.g.
     * "John" to "Yohane". A name that is not an English book name comes back unchanged.
     */
    public static String normalizeBookName(String book) {
        int i = Arrays.asList(englishNames).indexOf(book);
        return i < 0 ? book : firstBookList[i];
    }

    /** Drops the divider rules of the English files ("<hr>", "-----", "_____"). */
    public static String removeLineDividers(String text) {
        return text.replaceAll("<hr\\s*/?>", "").replaceAll("-{3,}|_{3,}", "");
    }

    protected String book;
    protected int chapter;
    protected String pack;
    TextView chapterText;
    EditText noteText;
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bible_content);
        book = getIntent().getStringExtra("book");
        chapter = getIntent().getIntExtra("chapter", 1);
        pack = getIntent().getStringExtra("pack");
        if (pack == null)
            pack = "akuapemscrips";
        chapterText = (TextView) findViewById(R.id.chapter_text);
        noteText = (EditText) findViewById(R.id.note_text);

        ((Button) findViewById(R.id.next_chapter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapter++;
                showChapter();
            }
        });
        ((Button) findViewById(R.id.play_audio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio();
            }
        });
        ((Button) findViewById(R.id.bookmark)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BookmarkNoteStore(ContentActivity.this).insertBookmark(title(), now(),
                        normalizeBookName(book), String.valueOf(chapter), "true",
                        normalizeBookName(book), book, pack);
                Toast.makeText(ContentActivity.this, getString(R.string.bookmarked), Toast.LENGTH_SHORT).show();
            }
        });
        ((Button) findViewById(R.id.save_note)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String note = noteText.getText().toString().trim();
                if (note.equals(""))
                    return;
                new BookmarkNoteStore(ContentActivity.this).insertNote(note, now(), title(),
                        String.valueOf(chapter), "true");
                noteText.setText("");
                Toast.makeText(ContentActivity.this, getString(R.string.note_saved), Toast.LENGTH_SHORT).show();
            }
        });
        showChapter();
    }

    String title() {
        return book + " " + chapter;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    protected String loadChapter(String book, int chapter, String dir) {
        if (pack.startsWith("kjv"))
            return ScriptureLoader.loadEnglishChapterText(book, chapter, dir, true);
        // The Akuapem files are UTF-16; the Asante files are read with the platform charset.
        return ScriptureLoader.loadChapterText(book, chapter, pack.equals("akuapemscrips"), dir, dir);
    }

    void showChapter() {
        String dir = ScriptureLoader.scripturesDir(this) + pack + "/";
        chapterText.setText(Html.fromHtml(loadChapter(book, chapter, dir)));
    }

    /** The voice source of each pack's recording (ScriptureLoader.getAudioFileName). */
    int voiceSource() {
        if (pack.equals("asantescrips"))
            return 1;
        if (pack.startsWith("fante"))
            return 6;
        if (pack.startsWith("kjv"))
            return 4;
        return 0;
    }

    /**
     * Plays the chapter from the audio folder when it was installed there, else streams it.
     */
    void playAudio() {
        String fileName = ScriptureLoader.getAudioFileName(book, chapter, voiceSource());
        String url = ScriptureLoader.getAudioUrl();
        File local = new File(ScriptureLoader.scripturesDir(this) + "audio/" + fileName);
        try {
            if (player != null)
                player.release();
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (!fileName.equals("") && local.exists())
                player.setDataSource(local.getPath());
            else
                player.setDataSource(HostSetting.resolve(url));
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.audio_unavailable), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null)
            player.release();
        super.onDestroy();
    }
}
