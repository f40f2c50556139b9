package com.melvetia.abena.social.feature.auth;

import androidx.appcompat.app.AppCompatActivity;

/** Sign-in for the Nkra messages. */
public class NkraLoginActivity extends AppCompatActivity {

    /** The JSON body of the Nkra login request. */
    public static class UserInfo {
    }
}
