package app.music.playback;

/**
 * One track of the playing queue: the file to play, and the title and artist the notification
 * shows.
 */
public class SongInfo {
    private String path;
    private String title;
    private String artist;

    public SongInfo(String path, String title, String artist) {
        this.path = path;
        this.title = title;
        this.artist = artist;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }
}
