package com.melvetia.abena.social.feature.auth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.utils.ViewModelFactory;

/**
 * Sign-in to the social network (extras "nkra", "game_profile_resume"). The user signs in with
 * an email and a password through Firebase Auth (the first time makes the account) and gives a
 * display name, then the account is registered with the server (loginAbena). Started from the
 * game's profile or the Nkra onboarding, the screen closes and hands back to them; otherwise it
 * opens the user's own profile.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText email, name, password;
    private Button signIn;
    private ProgressBar progressBar;
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        email = findViewById(R.id.email);
        name = findViewById(R.id.name);
        password = findViewById(R.id.password);
        signIn = findViewById(R.id.sign_in_button);
        progressBar = findViewById(R.id.progress_bar);
        loginViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(LoginViewModel.class);
        signIn.setOnClickListener(v -> signIn());
    }

    private void signIn() {
        String mail = email.getText().toString().trim();
        String displayName = name.getText().toString().trim();
        String secret = password.getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            Toast.makeText(this, getResources().getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show();
            return;
        }
        if (displayName.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.enter_valid_name), Toast.LENGTH_LONG).show();
            return;
        }
        if (secret.length() < 6) {
            Toast.makeText(this, getResources().getString(R.string.enter_valid_password), Toast.LENGTH_LONG).show();
            return;
        }
        signIn.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // The first sign-in with an email makes its Firebase account.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithEmailAndPassword(mail, secret)
                .continueWithTask(task -> task.isSuccessful() ? task : auth.createUserWithEmailAndPassword(mail, secret))
                .addOnCompleteListener(this, task -> {
                    if (!task.isSuccessful()) {
                        onFailed();
                        return;
                    }
                    FirebaseUser user = task.getResult().getUser();
                    user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(displayName).build());
                    register(new UserInfo(user.getUid(), displayName, mail, null, null, null, null, null, null, null, null, 1));
                });
    }

    /** Registers the signed-in account with the server. */
    private void register(UserInfo info) {
        loginViewModel.login(info).observe(this, response -> {
            if (response.getStatus() == 200) {
                onSignedIn();
            } else {
                // The server did not take the account, so the user is not left half signed in.
                FirebaseAuth.getInstance().signOut();
                onFailed();
            }
        });
    }

    private void onFailed() {
        progressBar.setVisibility(View.GONE);
        signIn.setEnabled(true);
        Toast.makeText(this, getResources().getString(R.string.sign_in_failed), Toast.LENGTH_LONG).show();
    }

    private void onSignedIn() {
        Intent intent = getIntent();
        if (intent == null || !(intent.hasExtra("nkra") || intent.hasExtra("game_profile_resume"))) {
            startActivity(new Intent(this, ProfileActivity.class).putExtra("uid", FirebaseAuth.getInstance().getUid()));
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The JSON body of the login and profile-update requests; a request sets only the fields it
     * updates and leaves the others null.
     */
    public static class UserInfo {
        String uid, name, email, profileUrl, coverUrl, token, bio, look, age, gender, location;
        /** Who may message the user: 0 everyone, 1 friends (what the other requests send), 2 no one. */
        int msgPrivacy;

        public UserInfo(String uid, String name, String email, String profileUrl, String coverUrl, String token,
                        String bio, String look, String age, String gender, String location, int msgPrivacy) {
            this.uid = uid;
            this.name = name;
            this.email = email;
            this.profileUrl = profileUrl;
            this.coverUrl = coverUrl;
            this.token = token;
            this.bio = bio;
            this.look = look;
            this.age = age;
            this.gender = gender;
            this.location = location;
            this.msgPrivacy = msgPrivacy;
        }
    }
}
