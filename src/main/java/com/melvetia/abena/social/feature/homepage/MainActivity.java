package com.melvetia.abena.social.feature.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.homepage.notification.AbenaVerseNotificationFragment;
import com.melvetia.abena.social.feature.homepage.notification.NotificationFragment;

/**
 * The social home, opened from the launcher: the way into the AbenaVerse feed and the user's
 * notifications (social and AbenaVerse, one list at a time), with the progress bar and retry
 * control the notification lists use. It needs a signed-in user.
 */
public class MainActivity extends AppCompatActivity {

    /** Set when the user signed out elsewhere (the game); cleared on sign-in. */
    public static boolean IsSignedOut;

    ProgressBar progressBar;
    TextView retry;
    Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (IsSignedOut || FirebaseAuth.getInstance().getCurrentUser() == null) {
            Toast.makeText(this, getResources().getString(R.string.sign_in_first), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_social_main);
        progressBar = findViewById(R.id.progress_bar);
        retry = findViewById(R.id.retry);

        Button feed = findViewById(R.id.open_feed);
        feed.setOnClickListener(v -> startActivity(new Intent(this, AbenaVersePartyMainActivity.class)));
        Button social = findViewById(R.id.social);
        Button abenaVerse = findViewById(R.id.piano);
        social.setOnClickListener(v -> showNotifications(new NotificationFragment()));
        abenaVerse.setOnClickListener(v -> showNotifications(new AbenaVerseNotificationFragment()));
        retry.setOnClickListener(v -> {
            hideRetry();
            if (currentFragment instanceof NotificationFragment) {
                ((NotificationFragment) currentFragment).fetchNotification();
            } else if (currentFragment instanceof AbenaVerseNotificationFragment) {
                ((AbenaVerseNotificationFragment) currentFragment).fetchNotification();
            }
        });

        if (savedInstanceState == null) {
            showNotifications(new NotificationFragment());
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.notification_container);
        }
    }

    private void showNotifications(Fragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.notification_container, fragment).commit();
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    public void showRetry() {
        retry.setVisibility(View.VISIBLE);
    }

    public void hideRetry() {
        retry.setVisibility(View.GONE);
    }
}
