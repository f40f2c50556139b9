// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth; Google
// Play services are not available here). No account is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
