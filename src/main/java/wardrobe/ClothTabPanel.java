package wardrobe;

/**
 * Listener types of the look (avatar) panel.
 */
public class ClothTabPanel {

    /**
     * Told when an avatar look is tapped in the look grid.
     */
    public interface ProverbActionListener {
        void onAvatarSelected(ClothItem item);
    }
}
