package avatar;

/**
 * Flags that hold only for the current activity instance. Callers clear them with reset() before
 * they recreate or finish the activity, so the next instance does not inherit them.
 */
public class FeatureFlags {
    // When set, AudioPromptSelector answers the "no number" prompt with AppUtils' audio instead
    // of its own recording.
    public static boolean customNoNumberAudio;
    // When set, AndroidLauncher in profile mode finishes once the clip has played.
    public static boolean finishAfterPlayback;

    public static void reset() {
        customNoNumberAudio = false;
        finishAfterPlayback = false;
    }
}
