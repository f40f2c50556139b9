package helpers;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Strings kept in the app's default shared preferences.
 */
public class PreferenceStore {

    public static void put(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** null when nothing is stored under key. */
    public static String get(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
