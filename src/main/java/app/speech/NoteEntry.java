package app.speech;

/**
 * One bookmark or note as a list shows it: the title line and the details line under it.
 */
public class NoteEntry {

    private String title;
    private String details;

    public NoteEntry(String title, String details) {
        this.title = title;
        this.details = details;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }
}
