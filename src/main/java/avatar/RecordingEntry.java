/*
 * Holds strings describing one recording or media item. Four constructors fill different subsets
 * of the fields, and any field the chosen constructor does not set stays null.
 */
package avatar;

public class RecordingEntry {
    private String fileName;
    private String details;
    private String path;
    private String title;
    private String artist;
    private String album;
    private String genre;
    private String duration;
    private String size;
    private String date;
    private String created;

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getSize() {
        return size;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDetails() {
        return details;
    }

    public String getDuration() {
        return duration;
    }

    public String getCreated() {
        return created;
    }

    public String getPath() {
        return path;
    }

    public String getGenre() {
        return genre;
    }

    public String getDate() {
        return date;
    }

    /**
     * Sets the two fields RecordingRowView shows. That view calls contains on the details before
     * any try, so entries shown there need details set.
     */
    public RecordingEntry(String fileName, String details)
	{
        this.fileName = fileName;
        this.details = details;
	}

    /**
     * Adds the path to the two-field form; every media field stays null.
     */
    public RecordingEntry(String path, String fileName, String details) {
        this.path = path;
        this.fileName = fileName;
        this.details = details;
    }

    /**
     * Sets neither fileName nor details; path, duration, size, date and created also stay null.
     */
    public RecordingEntry(String title, String artist, String album, String genre) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.genre = genre;
    }

    /**
     * created comes first here, though it is the last field; path, fileName and details stay null.
     */
    public RecordingEntry(String created, String title, String artist, String album, String genre, String duration, String size, String date) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.genre = genre;
        this.duration = duration;
        this.size = size;
        this.date = date;
        this.created = created;
    }


}
