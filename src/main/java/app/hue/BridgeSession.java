/*
 * Keeps an API key that is fixed when the object is built and an enabled flag that setEnabled can
 * change later; the getters return the current values.
 */
package app.hue;

public class BridgeSession {

    private String apiKey;
    private boolean enabled;

    public BridgeSession( String host, String key, boolean enable ) {
        apiKey = key;
        enabled = enable;
    }

    public String getApiKey() {
        return this.apiKey;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled( boolean enabled ) {
        this.enabled = enabled;
    }

}
