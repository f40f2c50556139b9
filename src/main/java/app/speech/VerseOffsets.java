package app.speech;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-chapter tables keyed like "Genesis1", giving for each verse (index verse - 1) its place in
 * the chapter's recording, which ScriptureLoader stores as ChatActivity.verseCountOrDefault and
 * verseCount. The two recordings have their own tables (the "2" set is read when skipCheck is
 * set). The timing data is not in the tree: until a table is put in, every lookup answers null and
 * the callers use their defaults (1 and 0).
 */
public class VerseOffsets {

    static final Map<String, int[]> chapterOffsets = new HashMap<>();
    static final Map<String, int[]> chapterOffsets2 = new HashMap<>();

    public static int[] getChapterOffsets(String key) {
        return chapterOffsets.get(key);
    }

    public static int[] getVerseOffsets(String key) {
        return chapterOffsets.get(key.toLowerCase());
    }

    public static int[] getChapterOffsets2(String key) {
        return chapterOffsets2.get(key);
    }

    public static int[] getVerseOffsets2(String key) {
        return chapterOffsets2.get(key.toLowerCase());
    }

    public static int[] findVerseOffsets(String key) {
        return chapterOffsets2.get(key.replaceAll("\\s+", ""));
    }

    public static int[] verseOffsets(String key) {
        return chapterOffsets2.get(key.replaceAll("\\s+", "").toLowerCase());
    }
}
