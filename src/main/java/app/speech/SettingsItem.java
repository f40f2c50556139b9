/*
 * Holds one settings entry: name, key, title, icon and value strings, an optional extra string and
 * an enabled flag.
 */
package app.speech;

public class SettingsItem {

    /**
     * Fields are package-private, so other classes in app.speech can read or change them directly
     * as well as through the getters.
     */
    String name = null;
    String key = null;
    String title = null;
    String icon = null;
    String value = null;
    /**
     * Stays null unless the eight-argument constructor is used.
     */
    String extra = null;
    /**
     * Starts false with either constructor, and only setEnabled or direct field access in this
     * package changes it.
     */
    boolean enabled = false;

    public SettingsItem (String name, String key, String title, String icon, String value) {
        this.name = name;
        this.key = key;
        this.title = title;
        this.icon = icon;
        this.value = value;
    }

    public String getTitle () {
        return this.title;
    }

    public String getSubtitle () {
        return this.title;
    }

    public String getDescription () {
        return this.title;
    }

    public String getIcon() {
        return this.icon;
    }


    public String getName () {
        return this.name;
    }

    public String getExtra () {
        return this.extra;
    }

    public String getKey () {
        return this.key;
    }

    public String getValue () { return this.value; }

    public boolean isEnabled() { return this.enabled; }

    public void setEnabled (boolean e) { this.enabled = e; }

    public SettingsItem (String name, String key, String title, String icon, String value, String subtitle, String description, String extra) {
        this.name = name;
        this.key = key;
        this.title = title;
        this.icon = icon;
        this.value = value;
        this.extra = extra;
    }

}
