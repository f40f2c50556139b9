package app.strings;

/**
 * One of the encoded proverb tables (read by the game launcher). Its entries are not in the tree.
 */
public class TranslationData {
    // Empty entries, as many as the proverb table the tree holds (StringTable2), so every proverb
    // index is there (each shows nothing).
    public static String[] entries = new String[StringTable2.entries.length];
    static {
        java.util.Arrays.fill(entries, "");
    }
}
