package com.melvetia.abena.social.feature.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.auth.LoginViewModel;
import com.melvetia.abena.social.feature.ban.BanActivity;
import com.melvetia.abena.social.feature.homepage.friends.AbenaVerseFriendsActivity;
import com.melvetia.abena.social.model.profile.Profile;
import com.melvetia.abena.social.utils.ViewModelFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's social profile (extra "uid"; none or the user's own uid is the own profile): picture,
 * name and bio. The own profile edits its bio, lists friends and signs out; another user's profile
 * has the friend button and reports the user. The friend button follows the relationship the
 * server reports in the profile's state and sends it as the action, as the game's profile does.
 */
public class ProfileActivity extends AppCompatActivity {

    static final int DEFAULT_STATE = 0;     // still loading
    static final int FRIEND_STATE = 1;      // users are friends (the action unfriends)
    static final int PENDING_STATE = 2;     // our request is pending (the action cancels it)
    static final int REQUEST_STATE = 3;     // they sent us a request (the action accepts it)
    static final int NOT_FRIEND_STATE = 4;  // not friends (the action sends a request)
    static final int SELF_STATE = 5;        // own profile

    String uid;
    int currentState = DEFAULT_STATE;
    Resources resources;
    ImageView profileImage;
    TextView name, bio, errorText;
    Button actionButton, editBio, report, friends, signOut;
    ProgressBar progressBar;
    ProfileViewModel profileViewModel;
    LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String myUid = FirebaseAuth.getInstance().getUid();
        // Profiles are shown to signed-in users only.
        if (myUid == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_profile);
        resources = getResources();
        uid = getIntent().getStringExtra("uid");
        if (uid == null || uid.equals(myUid)) {
            uid = myUid;
            currentState = SELF_STATE;
        }
        profileImage = findViewById(R.id.profile_image);
        name = findViewById(R.id.name);
        bio = findViewById(R.id.bio);
        errorText = findViewById(R.id.error_text);
        actionButton = findViewById(R.id.action_button);
        editBio = findViewById(R.id.edit_bio);
        report = findViewById(R.id.report);
        friends = findViewById(R.id.friends);
        signOut = findViewById(R.id.sign_out);
        progressBar = findViewById(R.id.progress_bar);

        boolean self = currentState == SELF_STATE;
        editBio.setVisibility(self ? View.VISIBLE : View.GONE);
        friends.setVisibility(self ? View.VISIBLE : View.GONE);
        signOut.setVisibility(self ? View.VISIBLE : View.GONE);
        report.setVisibility(self ? View.GONE : View.VISIBLE);
        actionButton.setVisibility(View.GONE);

        profileViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(ProfileViewModel.class);
        loginViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(LoginViewModel.class);

        editBio.setOnClickListener(v -> showBioEditor());
        friends.setOnClickListener(v -> startActivity(new Intent(this, AbenaVerseFriendsActivity.class)));
        report.setOnClickListener(v -> startActivity(new Intent(this, BanActivity.class)
                .putExtra("uid", uid).putExtra("isReport", true)));
        signOut.setOnClickListener(v -> {
            FirebaseAuth.getInstance().signOut();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
        actionButton.setOnClickListener(v -> performAction());
        errorText.setOnClickListener(v -> fetchProfileInfo());

        fetchProfileInfo();
    }

    void fetchProfileInfo() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("userId", FirebaseAuth.getInstance().getUid());
        // The own profile asks with current_state, any other with profileId.
        if (currentState == SELF_STATE) {
            map.put("current_state", "" + currentState);
        } else {
            map.put("profileId", uid);
        }
        profileViewModel.fetchProfileInfo(map).observe(this, response -> {
            progressBar.setVisibility(View.GONE);
            if (response.getStatus() == 200 && response.getProfile() != null) {
                errorText.setVisibility(View.GONE);
                showProfile(response.getProfile());
            } else {
                errorText.setVisibility(View.VISIBLE);
            }
        });
    }

    void showProfile(Profile profile) {
        name.setText(profile.getName());
        String bioText = profile.getBio();
        bio.setText(bioText == null || bioText.isEmpty() ? resources.getString(R.string.no_bio) : bioText);
        String profileUrl = profile.getProfileUrl();
        // A picture still waiting for approval (status 0) is shown to its owner only.
        if (profileUrl != null && !profileUrl.isEmpty()
                && (profile.getProfileImageStatus() != 0 || currentState == SELF_STATE)) {
            if (Uri.parse(profileUrl).getAuthority() == null) {
                profileUrl = ApiClient.GetBaseUrl() + profileUrl;
            }
            Glide.with(this).load(profileUrl).placeholder(R.drawable.default_profile_placeholder).into(profileImage);
        }
        if (currentState != SELF_STATE) {
            try {
                currentState = Integer.parseInt(profile.getState());
            } catch (NumberFormatException e) {
                currentState = NOT_FRIEND_STATE;
            }
            showActionButton();
        }
    }

    void showActionButton() {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setEnabled(true);
        if (currentState == NOT_FRIEND_STATE) {
            actionButton.setText(resources.getString(R.string.send_request));
        } else if (currentState == PENDING_STATE) {
            actionButton.setText(resources.getString(R.string.cancel_request));
        } else if (currentState == REQUEST_STATE) {
            actionButton.setText(resources.getString(R.string.accept_request));
        } else if (currentState == FRIEND_STATE) {
            actionButton.setText(resources.getString(R.string.you_are_friends));
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current friend state as the action; on status 200 moves to the next state: 4 goes
     * to 2, 3 to 1, and both 2 and 1 go to 4.
     */
    void performAction() {
        actionButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        profileViewModel.performAction(new PerformAction("" + currentState, FirebaseAuth.getInstance().getUid(), uid))
                .observe(this, response -> {
                    progressBar.setVisibility(View.GONE);
                    if (response.getStatus() != 200) {
                        actionButton.setEnabled(true);
                        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String message = response.getMessage() == null ? "" : response.getMessage();
                    if (message.contains("Friend Request Sent")) {
                        Toast.makeText(this, resources.getString(R.string.friend_request_sent), Toast.LENGTH_SHORT).show();
                    } else if (message.contains("Friend Request Canceled")) {
                        Toast.makeText(this, resources.getString(R.string.friend_request_canceled), Toast.LENGTH_SHORT).show();
                    } else if (message.contains("Unfriend Successfully")) {
                        Toast.makeText(this, resources.getString(R.string.unfriend_successful), Toast.LENGTH_SHORT).show();
                    } else if (message.contains("You are Friends")) {
                        Toast.makeText(this, resources.getString(R.string.you_are_friends), Toast.LENGTH_SHORT).show();
                    }
                    if (currentState == NOT_FRIEND_STATE) {
                        currentState = PENDING_STATE;
                    } else if (currentState == REQUEST_STATE) {
                        currentState = FRIEND_STATE;
                    } else if (currentState == PENDING_STATE || currentState == FRIEND_STATE) {
                        currentState = NOT_FRIEND_STATE;
                    }
                    showActionButton();
                });
    }

    void showBioEditor() {
        final EditText bioEt = new EditText(this);
        String old = bio.getText().toString();
        bioEt.setText(old.equals(resources.getString(R.string.no_bio)) ? "" : old);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.edit_bio))
                .setView(bioEt)
                .setPositiveButton(resources.getString(R.string.update), (d, which) -> saveBio(bioEt.getText().toString().trim()))
                .setNegativeButton(resources.getString(R.string.cancel), null)
                .create();
        dialog.show();
    }

    void saveBio(String newBio) {
        progressBar.setVisibility(View.VISIBLE);
        loginViewModel.updateBio(new LoginActivity.UserInfo(FirebaseAuth.getInstance().getUid(), null, null, null, null, null,
                newBio, null, null, null, null, 1)).observe(this, response -> {
            progressBar.setVisibility(View.GONE);
            if (response.getStatus() == 200) {
                bio.setText(newBio.isEmpty() ? resources.getString(R.string.no_bio) : newBio);
            } else {
                Toast.makeText(this, resources.getString(R.string.profile_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The JSON body of performAction: the action code, the acting user, the other user and, for
     * a message, the other user's push token and the message.
     */
    public static class PerformAction {
        String action, uid, otherUid, token, extra, msg;

        public PerformAction(String action, String uid, String otherUid) {
            this(action, uid, otherUid, null, null, null);
        }

        public PerformAction(String action, String uid, String otherUid, String token, String extra, String msg) {
            this.action = action;
            this.uid = uid;
            this.otherUid = otherUid;
            this.token = token;
            this.extra = extra;
            this.msg = msg;
        }
    }
}
