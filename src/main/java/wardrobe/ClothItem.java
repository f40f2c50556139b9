package wardrobe;

/**
 * One entry of the look and clothing pickers: the asset name (also its id) and the tier label
 * (free or vip; empty for avatar looks) as shown in the list.
 */
public class ClothItem {

    private final String name;
    private final String tier;
    private boolean selected;

    public ClothItem(String name, String tier) {
        this.name = name;
        this.tier = tier;
    }

    public String getId() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getTier() {
        return tier;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
