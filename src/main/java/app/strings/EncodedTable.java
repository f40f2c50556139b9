package app.strings;

/**
 * One of the encoded proverb tables (read by the game launcher and the daily briefing). Its
 * entries are not in the tree.
 */
public class EncodedTable {
    // Empty entries, as many as the proverb table the tree holds (StringTable2), so every proverb
    // index is there (each shows nothing).
    public static String[] encodedValues = new String[StringTable2.entries.length];
    static {
        java.util.Arrays.fill(encodedValues, "");
    }
}
