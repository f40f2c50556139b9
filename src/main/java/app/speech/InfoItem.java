package app.speech;

/**
 * A menu or list row: a title and the subtitle under it. The subtitle is the entry's details, so
 * an InfoItem also serves where a NoteEntry row is built (ItemListAdapter).
 */
public class InfoItem extends NoteEntry {

    public InfoItem(String title, String subtitle) {
        super(title, subtitle);
    }

    public String getSubtitle() {
        return getDetails();
    }
}
