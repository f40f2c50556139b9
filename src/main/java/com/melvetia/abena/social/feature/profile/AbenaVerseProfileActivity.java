package com.melvetia.abena.social.feature.profile;

import androidx.appcompat.app.AppCompatActivity;

/** A user's profile in the AbenaVerse feed (extra "uid"). */
public class AbenaVerseProfileActivity extends AppCompatActivity {

    /** The JSON body of performAction from this screen. */
    public static class PerformAction {
    }
}
