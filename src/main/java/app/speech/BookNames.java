package app.speech;

/**
 * The 66 books under their English names, as ScriptureLoader.parseBookName matches them in spoken
 * or typed text, and their chapter counts for the chapter tables of the audio installers.
 */
public class BookNames {

    /**
     * Scanned in order and the first name contained in the text wins, so the numbered letters of
     * John stand before John ("1 john 1 9" must not match "John").
     */
    public static final String[] names = {
            "Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
            "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra",
            "Nehemiah", "Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Solomon",
            "Isaiah", "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos",
            "Obadiah", "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah",
            "Malachi",
            "Matthew", "Mark", "Luke", "1 John", "2 John", "3 John", "John", "Acts", "Romans",
            "1 Corinthians", "2 Corinthians", "Galatians", "Ephesians", "Philippians", "Colossians",
            "1 Thessalonians", "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon",
            "Hebrews", "James", "1 Peter", "2 Peter", "Jude", "Revelation"
    };

    /** The books in Bible order, Old Testament (39) then New Testament (27). */
    static final String[] canon = {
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

    static final int[] chapters = {
            50, 40, 27, 36, 34, 24, 21, 4, 31, 24, 22, 25, 29, 36, 10, 13, 10, 42, 150, 31, 12, 8,
            66, 52, 5, 48, 12, 14, 3, 9, 1, 4, 7, 3, 3, 3, 2, 14, 4,
            28, 16, 24, 21, 28, 16, 16, 13, 6, 6, 4, 4, 5, 3, 6, 4, 3, 1, 13, 5, 5, 3, 5, 1, 1, 1, 22
    };

    /**
     * Position of a chapter key such as "Romans8" or "1Thess4" (the key ScriptureLoader
     * .getAudioFileName builds) in the order the installers' tables use: the 260 New Testament
     * chapters first, then the 929 of the Old Testament. -1 for a key that names no chapter.
     */
    static int tableIndex(String key) {
        if (key == null)
            return -1;
        int split = key.length();
        while (split > 0 && Character.isDigit(key.charAt(split - 1)))
            split--;
        if (split == key.length() || split == 0)
            return -1;
        String book = key.substring(0, split);
        int chapter = Integer.parseInt(key.substring(split));
        int index = 0;
        // New Testament books first, then the Old Testament.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = (pass == 0 ? 39 : 0); i < (pass == 0 ? 66 : 39); i++) {
                String bookKey = canon[i].replaceAll("\\s+", "").replace("Thessalonians", "Thess");
                if (bookKey.equals(book))
                    return (chapter >= 1 && chapter <= chapters[i]) ? index + chapter - 1 : -1;
                index += chapters[i];
            }
        }
        return -1;
    }
}
