package com.melvetia.fantebible;

import app.speech.ScriptureLoader;

import com.melvetia.twibible.ContentActivity;

/**
 * The chapter screen for the Fante pack, whose files are named after the English books.
 */
public class FanteContentActivity extends ContentActivity {

    /**
     * English book name to the name of its Fante pack file: the name without spaces, and Song of
     * Solomon as "Nnwom_mu_dwom".
     */
    public static String toFanteFileName(String book) {
        if (book == null)
            return "";
        if (book.equals("Song of Solomon"))
            return "Nnwom_mu_dwom";
        return book.replaceAll("\\s+", "");
    }

    @Override
    protected String loadChapter(String book, int chapter, String dir) {
        return ScriptureLoader.loadFanteChapterText(book, chapter, dir);
    }
}
