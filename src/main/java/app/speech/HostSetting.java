package app.speech;

/**
 * The file-host setting: when the system property "abena.fileHost" holds a base such as
 * "http://127.0.0.1:8080", the scheme and host of a pack or audio URL are replaced by it where the
 * URL is opened. Without it the URL is used as written.
 */
public class HostSetting {

    public static final String KEY = "abena.fileHost";

    public static String resolve(String url) {
        String base = System.getProperty(KEY);
        if (url == null || base == null || base.trim().isEmpty())
            return url;
        int scheme = url.indexOf("://");
        if (scheme < 0)
            return url;
        int path = url.indexOf('/', scheme + 3);
        base = base.trim();
        if (base.endsWith("/"))
            base = base.substring(0, base.length() - 1);
        return base + (path < 0 ? "/" : url.substring(path));
    }
}
