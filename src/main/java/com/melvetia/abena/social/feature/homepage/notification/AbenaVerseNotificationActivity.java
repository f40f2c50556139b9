/*
 * Shows two notification lists for the signed-in user on one screen: AbenaVerse notifications and
 * social notifications. onCreate binds the views and builds a non-cancelable progress dialog and
 * the view model, then starts both fetches. Each fetch observes a LiveData from
 * NotificationViewModel keyed by the current FirebaseAuth uid. On a 200 status it copies the items
 * into its own list, attaches a new adapter and reveals the matching section header when there is
 * something to show. Only the AbenaVerse fetch drives the progress dialog; the social fetch
 * announces itself with a toast.
 */
package com.melvetia.abena.social.feature.homepage.notification;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.model.notification.NotificationResponse;
import com.melvetia.abena.social.model.notification.NotificationsItem;
import com.melvetia.abena.social.utils.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class AbenaVerseNotificationActivity extends AppCompatActivity {
    private ActionBar toolbar;
    Resources resources;
    /**
     * This activity owns both lists and hands each to a new adapter on every successful response;
     * the first backs recyclerView, the second backs recyclerViewSocial.
     */
    List<NotificationsItem> notificationsItemsList = new ArrayList<>();
    List<NotificationsItem> notificationsItemsListSocial = new ArrayList<>();
    NotificationAdapter notificationAdapter;
    NotificationAdapter notificationAdapterSocial;
    NotificationViewModel viewModel;
    private RecyclerView recyclerView, recyclerViewSocial;
    private ProgressDialog progressDialog;

    TextView textView, social, pianoParty, retry;

    /**
     * Each call registers another observer tied to this activity's lifecycle, so onCreate calls it
     * once; callbacks arrive only while the activity is at least started.
     */
    public void fetchNormalPostNotifications() {
        Toast.makeText(this, resources.getString(R.string.just_a_moment) + "...." + resources.getString(R.string.social), Toast.LENGTH_LONG).show();
        viewModel.getNotification(FirebaseAuth.getInstance().getUid()).observe(this, new Observer<NotificationResponse>() {
            @Override
            public void onChanged(NotificationResponse notificationResponse) {
                // A non-200 response leaves the list and adapter as they were and only clears the
                // view model's social notifications field.
                if (notificationResponse.getStatus() == 200) {
                    retry.setVisibility(View.GONE);
                    notificationsItemsListSocial.clear();
                    notificationsItemsListSocial.addAll(notificationResponse.getNotifications());
                    // A new adapter is built over the same list instance instead of notifying the
                    // old one; false is the flag passed for social items and true for AbenaVerse
                    // items.
                    notificationAdapterSocial = new NotificationAdapter(AbenaVerseNotificationActivity.this, notificationsItemsListSocial, false);
                    recyclerViewSocial.setAdapter(notificationAdapterSocial);
                    // For example, a 200 response with no items gives a short toast of the two
                    // strings joined by four dots, and the social header keeps its layout
                    // visibility; with 3 items the header is made visible.
                    if (notificationsItemsListSocial.size() == 0) {
                        Toast.makeText(AbenaVerseNotificationActivity.this, resources.getString(R.string.no_result) + "...." + resources.getString(R.string.social), Toast.LENGTH_SHORT).show();
                    } else {
                        social.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewModel.notifications = null;
                }
            }
        });
    }

    public void fetchNotification() {
        try {
            // show() is wrapped so that a failure to display the dialog does not stop the fetch
            // below from being registered.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed on every response, whatever its status, before the status is
        // checked.
        viewModel.getAbenaVerseNotification(FirebaseAuth.getInstance().getUid()).observe(this, new Observer<NotificationResponse>() {
            @Override
            public void onChanged(NotificationResponse notificationResponse) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
                if (notificationResponse.getStatus() == 200) {
                    retry.setVisibility(View.GONE);
                    notificationsItemsList.clear();
                    notificationsItemsList.addAll(notificationResponse.getNotifications());
                    notificationAdapter = new NotificationAdapter(AbenaVerseNotificationActivity.this, notificationsItemsList, true);
                    recyclerView.setAdapter(notificationAdapter);
                    // Unlike the social fetch, an empty AbenaVerse result gives no toast, and the
                    // pianoParty header appears only when at least one item arrived.
                    if (notificationsItemsList.size() > 0) {
                        pianoParty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure the earlier AbenaVerse list stays on screen and only the view
                    // model's AbenaVerse field is cleared.
                    viewModel.abenaverseNotifications = null;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abenaverse_notifications);
        toolbar = getSupportActionBar();
        toolbar.setHomeAsUpIndicator(R.drawable.back);
        toolbar.setDisplayHomeAsUpEnabled(true);
        toolbar.setDisplayShowTitleEnabled(true);
        resources = getResources();
        // The dialog must exist before fetchNotification runs, since that method calls show() on
        // it.
        progressDialog = new ProgressDialog(this);
        // The back button cannot dismiss the dialog, so it stays until the first AbenaVerse
        // response dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle(resources.getString(R.string.loading));
        // Setting Message
        progressDialog.setMessage(resources.getString(R.string.please_wait));
        // The view model is scoped to this activity, so both fetches share one instance and it
        // survives configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(NotificationViewModel.class);
        recyclerView = findViewById(R.id.notification_recyv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSocial = findViewById(R.id.notification_social_recyv);
        recyclerViewSocial.setLayoutManager(new LinearLayoutManager(this));
        textView = findViewById(R.id.default_txt);
        pianoParty = findViewById(R.id.piano);
        social = findViewById(R.id.social);
        retry = findViewById(R.id.retry);
        // Both fetches start only after every view their callbacks touch has been looked up.
        fetchNotification();
        fetchNormalPostNotifications();
        // The preference defaults to true, so the screen stays on unless false has been stored
        // under prefKeepScreenOn.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefKeepScreenOn", true))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to the previous one (if there is any)
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
