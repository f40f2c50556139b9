package app.speech;

/**
 * Maps a chapter key such as "Romans8" to the file-sharing link of its recording, for playing
 * when the streaming host is not used: the Akuapem New Testament table of AudioDownloader. A
 * chapter the table doesn't hold gives "".
 */
public class NameMapper {

    public static String mapName(String chapterKey) {
        return AudioDownloader.audioUrlFor(chapterKey);
    }
}
