package app.strings;

/**
 * One of the encoded proverb tables. Its entries are not in the tree; the one empty entry only
 * keeps the daily proverb briefing, which picks an index at random, from failing (it shows nothing).
 */
public class ProverbExplanations {
    public static String[] entries = { "" };
}
