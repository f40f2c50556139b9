package com.melvetia.twibible;

import android.preference.EditTextPreference;

/**
 * The progress entries of the Bible audio settings. The installers write "NN% completed" into the
 * summary of whichever entry is set; an entry left null is skipped by them.
 */
public class AudioPrefs {

    // AudioDownloader (the New Testament readings)
    public static EditTextPreference readingsProgressPreference;
    // AudioDownloader2 (the whole Bible, Asante reader)
    public static EditTextPreference downloadProgressPreference;
    // SpeechDataInstaller (the English dramatised Bible)
    public static EditTextPreference englishBibleProgressPreference;
    // SpeechInstaller (the Asante New Testament)
    public static EditTextPreference progressPreference;
    // audio.BibleAudioInstaller (the Fante New Testament)
    public static EditTextPreference audioInstallPreference;
}
