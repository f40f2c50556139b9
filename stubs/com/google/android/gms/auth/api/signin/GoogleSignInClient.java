// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth).
// It never signs in, so signing out has nothing to end; the call only records that it was made.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;
    private boolean signedOut;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public void signOut() {
        signedOut = true;
    }

    public boolean isSignedOut() {
        return signedOut;
    }
}
