package com.melvetia.abena.utils;

/**
 * The parts of the password of the local secure preference store (AppUtils.readSecureToken).
 * The app's own parts are not in the tree: these placeholders only open a new, empty store, so
 * every unlock flag in it starts unset.
 */
public class KofiPreferences {
    public static String keyPart1 = "placeholder-part-01", keyPart2 = "placeholder-part-02",
            keyPart3 = "placeholder-part-03", keyPart4 = "placeholder-part-04", keyPart5 = "placeholder-part-05",
            keyPart6 = "placeholder-part-06", keyPart7 = "placeholder-part-07", keyPart8 = "placeholder-part-08",
            keyPart9 = "placeholder-part-09", keyPart10 = "placeholder-part-10", keyPart11 = "placeholder-part-11";
}
