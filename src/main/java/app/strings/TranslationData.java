package app.strings;

/**
 * One of the encoded proverb tables the game launcher reads. Its entries are not in the tree; the
 * one empty entry only keeps the first index readable (it shows nothing).
 */
public class TranslationData {
    public static String[] entries = { "" };
}
