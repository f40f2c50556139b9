// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served here):
// just the profile getters the app reads.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    /** The number the user signed in with (phone sign-in), or null. */
    public String getPhoneNumber() {
        return null;
    }
}
