/*
 * Runs a screen that logs the user in and then sends a message to one contact. authenticate
 * fetches the FCM token, onFcmTokenResult logs in through AbenaViewModel with the phone number and
 * that token, and handleAuthResponse stores the user id and phone number in PreferenceStore.
 * sendMessage uses the stored "phone" as sender, so it relies on a successful login having written
 * it; onMessageSent handles the server's reply. A sign-in or login failure stops SessionTracker
 * and finishes the activity, while onResume and onPause start and stop tracking.
 */
package com.melvetia.abena.utils;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.utils.model.ContactModel;
import com.melvetia.abena.utils.model.Message;
import com.melvetia.abena.utils.model.UserInfo;
import com.melvetia.abena.utils.model.response.AuthResponse;
import com.melvetia.abena.utils.model.response.MessageResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.invite.InviteUtils;
import avatar.AbenaViewModel;
import helpers.PreferenceStore;
import avatar.AbenaViewModelFactory;

import com.google.firebase.auth.FirebaseUser;

/**
 * Shows the contact passed in the "contact" extra and sends to its number. Login starts at once for
 * the signed-in user, or after the sign-in's result with request code 666 reaches onActivityResult.
 */
public class SendMessageActivity extends AppCompatActivity {

    private AbenaViewModel viewModel;

    TextView contactNameView;
    TextView contactNumberView;
    Button sendButton;

    /**
     * Runs each time the login result arrives. On success the "phone" key gets the value passed as
     * accessToken, which is the Firebase user's phone number, and the contact views are filled
     * again from the intent just as onCreate does; a failed response ends the activity through
     * onSignInFailed.
     */
    private void handleAuthResponse(String accessToken, AuthResponse authResponse) {
        if (authResponse.getSuccess()) {
            PreferenceStore.put(this, "user:id", authResponse.getUser().getId());
                PreferenceStore.put(this, "phone", accessToken);

                Intent intent = getIntent();
                if (intent != null) {
                    ContactModel contact = intent.getParcelableExtra("contact");
                    if (contact != null) {
                        contactNameView.setText(contact.getName());
                        contactNumberView.setText(contact.getNumber());
                        contactNameView.setVisibility(View.VISIBLE);
                        sendButton.setVisibility(View.VISIBLE);
                    }
                }
        } else {
            onSignInFailed();
        }
    }

    /**
     * A failed token fetch shows a toast and returns without finishing the activity, unlike a
     * failed login.
     */
    private void onFcmTokenResult(String accessToken, Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("Messenger:SendMsg", "Fetching FCM registration token failed", task.getException());
            Toast.makeText(this, "Auth failed", Toast.LENGTH_LONG).show();
            return;
        }
        // Get new FCM registration token
        String token = task.getResult();
        viewModel.login(new UserInfo(accessToken, token)).observe(this, authResponse -> handleAuthResponse(accessToken, authResponse));
    }
    /**
     * A sender of "-1" in a successful response opens the SMS app on the contact's number with an
     * invite text instead of confirming; a message sent is recorded for the outbox.
     */
    private void onMessageSent(MessageResponse response) {
        if (response.getSuccess()) {
            if (response.getMessageBody().getSender().equals("-1")) {
                Uri uri = Uri.parse("smsto:" + contactNumberView.getText().toString());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body",
                        "Please download the Example app from the following link: \"http://play.google.com/store/apps/details?id=com.example.app");
                startActivity(intent);
            } else {
                Toast.makeText(this, "Message sent!", Toast.LENGTH_LONG).show();
                // The outbox record gets the sender id, name, number, an empty field, the type
                // "message" and a yyyy-MM-dd HH:mm:ss timestamp formatted with Locale.US so the
                // digits do not follow the device locale.
                InviteUtils.updateContact(this, response.getMessageBody().getSender(), contactNameView.getText().toString(),
                        contactNumberView.getText().toString(), "", "message", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            }
        } else
            Toast.makeText(this, "Error from server", Toast.LENGTH_LONG).show();
 }
    /**
     * Reached from a failed login, from a sign-in result that is not OK, and from an OK result
     * with no current user.
     */
    void onSignInFailed() {
        Toast.makeText(this, "Sign  in failed", Toast.LENGTH_SHORT).show();
        session.SessionTracker.stop();
        finish();
    }

    public void authenticate(String number) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> onFcmTokenResult(number, task));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successfully signed in
        if (requestCode == 666 && resultCode == -1) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                // The phone number serves as the login's access token and is later saved under
                // "phone".
                String userAccessToken = user.getPhoneNumber();
                authenticate(userAccessToken);
                return;
            }
        }
        onSignInFailed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message);
        viewModel = new ViewModelProvider(this, new AbenaViewModelFactory()).get(AbenaViewModel.class);
        contactNameView = findViewById(R.id.contact_name);
        contactNumberView = findViewById(R.id.contact_number);
        sendButton = findViewById(R.id.send_button);
        Intent intent = getIntent();
        if (intent != null) {
            ContactModel contact = intent.getParcelableExtra("contact");
            if (contact != null) {
                contactNameView.setText(contact.getName());
                contactNumberView.setText(contact.getNumber());
                contactNameView.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.VISIBLE);
            }
            // An "isNkra" extra cancels the notification with id 0.
            if (intent.hasExtra("isNkra"))
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(0);
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The 666 request code must match the check in onActivityResult, or the result is treated
        // as a failed sign-in.
        if (user == null)
            startActivityForResult(new Intent(this, LoginActivity.class).putExtra("nkra", ""), 666);
        else
            authenticate(user.getPhoneNumber());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tracking is stopped on every pause and restarted with this activity attached on every
        // resume.
        session.SessionTracker.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        session.SessionTracker.attach(this);
        session.SessionTracker.start();
    }

    public void sendMessage(View view) {
        // The sender is the stored "phone", written by handleAuthResponse; the receiver is
        // whatever the number view shows.
        viewModel.sendMessage(new Message(PreferenceStore.get(this, "phone"), contactNumberView.getText().toString(), "message")).observe(this, this::onMessageSent);
    }
}
