/*
 * Concrete FirebaseAuth subclass whose constructor only passes the given app to the superclass.
 */
package app.auth;

import com.google.firebase.auth.FirebaseAuth;

import core.FirebaseApp;

public final class FirebaseAuthClient extends FirebaseAuth {
    public FirebaseAuthClient(FirebaseApp firebaseApp) { super(firebaseApp); }

}
