package wardrobe;

/**
 * Listener types of the clothing list.
 */
public class ClothAdapterListener {

    /**
     * Told when a cloth is tapped in the clothing list.
     */
    public interface ProverbListener {
        void onClothSelected(ClothItem item);
    }
}
