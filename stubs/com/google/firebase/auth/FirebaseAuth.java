// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served here).
// No sign-in service: nobody is signed in, so getCurrentUser() and getUid() answer null, unless a
// run chooses a user with the setting abena.signedInUid (and abena.signedInEmail, abena.signedInPhone) or a test calls
// signInForRun.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
            String uid = System.getProperty("abena.signedInUid");
            if (uid != null && !uid.isEmpty()) {
                signInForRun(uid, System.getProperty("abena.signedInEmail"), uid);
            }
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    /**
     * Chooses the signed-in user for a run or a test (there is no sign-in service here); null
     * signs out.
     */
    public static void signInForRun(final String uid, final String email, final String displayName) {
        signInForRun(uid, email, displayName, System.getProperty("abena.signedInPhone"));
    }

    /** The same, for a user signed in with a phone number (the setting abena.signedInPhone). */
    public static void signInForRun(final String uid, final String email, final String displayName, final String phoneNumber) {
        getInstance().currentUser = uid == null ? null : new FirebaseUser() {
            @Override
            public String getPhoneNumber() {
                return phoneNumber;
            }

            @Override
            public String getUid() {
                return uid;
            }

            @Override
            public String getEmail() {
                return email;
            }

            @Override
            public String getDisplayName() {
                return displayName;
            }
        };
    }

    public void signOut() {
        currentUser = null;
    }
}
