package session;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;

/**
 * Times how long a screen is in the foreground: attach names the screen, start begins timing,
 * stop adds the time since start to the screen's total (preference "session:<screen>", in ms).
 */
public class SessionTracker {
    private static Activity activity;
    private static long startedAt = -1;

    public static void attach(Activity screen) {
        activity = screen;
    }

    public static void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    /** Does nothing when no timing is running. */
    public static void stop() {
        if (startedAt < 0 || activity == null) {
            return;
        }
        long spent = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String key = "session:" + activity.getClass().getSimpleName();
        prefs.edit().putLong(key, prefs.getLong(key, 0) + spent).apply();
    }
}
