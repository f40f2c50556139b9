package com.melvetia.twibible;

/**
 * Reading settings of the Bible screens.
 */
public class PreferencesMenu {

    /**
     * Tidies pack text read with the platform charset: drops byte-order marks, replacement
     * characters and non-breaking spaces, and halves runs of spaces (one pass halves a run, so
     * callers run it more than once). Line breaks are kept.
     */
    public static String cleanText(String text) {
        if (text == null)
            return "";
        text = text.replace("\uFEFF", "");
        text = text.replace("\uFFFD", "");
        text = text.replace('\u00A0', ' ');
        text = text.replace("  ", " ");
        return text;
    }
}
