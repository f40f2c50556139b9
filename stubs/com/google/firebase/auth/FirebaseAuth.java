// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served here).
// No sign-in service: the accounts made with createUserWithEmailAndPassword live on this device for
// the run. Nobody is signed in unless the app signs someone in, a run chooses a user with the
// setting abena.signedInUid (and abena.signedInEmail, abena.signedInPhone), or a test calls
// signInForRun.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;
    /** email -> {password, uid} */
    private final Map<String, String[]> accounts = new HashMap<>();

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

    /** Signs in to an account made on this device; fails for an unknown email or a wrong password. */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String[] account = accounts.get(email.toLowerCase(Locale.ROOT));
        if (account == null || !account[0].equals(password)) {
            return Tasks.forException(new Exception("The email or the password is wrong"));
        }
        return signedIn(account[1], email);
    }

    /** Makes an account with a new uid and signs in to it; fails when the email has one. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) {
            return Tasks.forException(new Exception("The email address is already in use"));
        }
        String uid = UUID.randomUUID().toString().replace("-", "");
        accounts.put(key, new String[]{password, uid});
        return signedIn(uid, email);
    }

    private Task<AuthResult> signedIn(String uid, String email) {
        FirebaseUser user = new FirebaseUser(uid, email, null, null);
        currentUser = user;
        return Tasks.forResult(() -> user);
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
        getInstance().currentUser = uid == null ? null : new FirebaseUser(uid, email, displayName, phoneNumber);
    }

    public void signOut() {
        currentUser = null;
    }
}
