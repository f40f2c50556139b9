/*
 * Shows the signed-in user's friends and incoming friend requests in two lists, fetched through
 * MainViewModel and redrawn by loadData each time the observed response arrives. An "isNkra"
 * intent extra picks one of two modes: a dialog-styled, bottom-anchored window with a username
 * handle, invite, search and bottom navigation, or a full-screen page with an up button. In dialog
 * mode the handle can be shared or changed; a change is posted through ProfileViewModel, saved to
 * default SharedPreferences, and the activity then restarts itself in dialog mode. Request rows
 * call back into performAction, which sends the action and then edits the loaded response so the
 * request drops out of the list.
 */
package com.melvetia.abena.social.feature.homepage.friends;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.homepage.MainViewModel;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.feature.search.SearchActivity;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.friend.Friend;
import com.melvetia.abena.social.model.friend.FriendResponse;
import com.melvetia.abena.social.model.friend.Request;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.nkra.NkraInbox;
import com.melvetia.abena.utils.nkra.NkraOutbox;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;

import app.invite.InviteUtils;

/**
 * Implements IPerformAction so FriendRequestAdapter can hand taps on a request row to
 * performAction with the row position, the other user's uid and an action code.
 */
public class AbenaVerseFriendsActivity extends AppCompatActivity implements FriendRequestAdapter.IPerformAction {

    /**
     * Holds the handle-editing dialog built in generateHandle; saveHandle dismisses it after a
     * successful save, which works because saveHandle is only reached from that dialog's Update
     * button.
     */
    androidx.appcompat.app.AlertDialog dialog;
    /**
     * Rebound to the notice view of each newly inflated handle dialog; shown when the server
     * reports the name as taken and hidden again on the next edit.
     */
    TextView notice;
    Resources resources;
    /**
     * Loaded lazily on the first taken-name response and reused after that.
     */
    Animation shakeAnim;
    /**
     * Both lists are shared with the adapters, so loadData refills them in place with clear and
     * addAll instead of replacing them.
     */
    private List<Friend> friends = new ArrayList<>();
    private List<Request> requests = new ArrayList<>();
    private RecyclerView friendRequestRecyv, friendsRecyv;
    private FriendAdapter friendAdapter;
    private FriendRequestAdapter friendRequestAdapter;
    private TextView friendTitle, requestTitle, defaultTitle;
    /**
     * handle is only bound in dialog mode and stays null on the full-screen page.
     */
    private TextView retry, handle;
    private ProgressDialog progressDialog;
    private MainViewModel viewModel;
    /**
     * Created only in dialog mode; saveHandle is its only user and is reachable only from the
     * handle dialog.
     */
    private ProfileViewModel profileViewModel;
    private ActionBar actionBar;
    /**
     * Set in onCreate before super.onCreate and read again in onAttachedToWindow to decide whether
     * to re-anchor the window.
     */
    private boolean isNkra;


    private void changeHandle(String handle) {
        // The indices of these labels match the which values below: 0 shares, 1 opens the editor,
        // and 2 (Cancel) matches neither branch, so the list dialog just closes.
        CharSequence[] options = new CharSequence[]{"Share Username", "Change Username", "Cancel"};

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(resources.getString(R.string.choose_options));
        builder.setItems(options, (dialog, which) -> {
            if (which == 0)// #share
                AppUtils.shareText(this, "My username is @" + handle + ". Make free AI calls");
            else if (which == 1)//#change
                this.generateHandle(handle);
        });

        builder.create().show();
    }


    /**
     * On status 200 this copies the friends and requests into the adapters' lists and sets the
     * section titles; any other status shows the retry view and clears the view model's friends
     * field.
     */
    private void loadData(FriendResponse response) {
        if (response.getStatus() == 200) {
            retry.setVisibility(View.GONE);
            friends.clear();
            friends.addAll(response.getResult().getFriends());
            friendAdapter.notifyDataSetChanged();
            requests.clear();
            requests.addAll(response.getResult().getRequests());
            friendRequestAdapter.notifyDataSetChanged();

            // For three friends the title becomes the friends string followed by " (3)"; with
            // none, the title is hidden.
            int friendSize = response.getResult().getFriends().size();
            if (friendSize > 0) {
                friendTitle.setVisibility(View.VISIBLE);
                friendTitle.setText(resources.getString(R.string.friends) + " (" + friendSize + ")");
            } else {
                friendTitle.setVisibility(View.GONE);
            }

            int requestSize = response.getResult().getRequests().size();
            if (requestSize > 0) {
                requestTitle.setText(resources.getString(R.string.friend_requests) + " ("
                        + requestSize + ")");
                requestTitle.setVisibility(View.VISIBLE);
            } else {
                requestTitle.setVisibility(View.GONE);
            }

            // The empty-state text is shown only when both lists come back empty.
            if (response.getResult().getFriends().size() == 0 && response.getResult().getRequests().size() == 0) {
                defaultTitle.setVisibility(View.VISIBLE);
            }
        } else {
            retry.setVisibility(View.VISIBLE);
            viewModel.friends = null;
        }
    }

    /**
     * Without READ_CONTACTS this only asks for it (request code 226) and does not open the picker
     * in the same call; the picker opens on a later tap once the permission is granted.
     */
    private void pickContact() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 226);

        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Request code 225 is what onActivityResult matches to read the picked contact.
            startActivityForResult(intent, 225);
        }
    }

    /**
     * Sends the new handle and the user's uid as a multipart form; the reply decides between
     * flagging a taken name, saving and restarting, or showing a connection toast.
     */
    private void saveHandle(String handle) {
        Toast.makeText(this, "Just a moment", Toast.LENGTH_SHORT).show();
        Resources resources = getResources();
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        requestBody.addFormDataPart("uid", "" + FirebaseAuth.getInstance().getUid());
        requestBody.addFormDataPart("handle", "" + handle);
        profileViewModel.updateUsername(requestBody.build(), true).observe(AbenaVerseFriendsActivity.this, new Observer<GeneralResponse>() {
            @Override
            public void onChanged(GeneralResponse response) {
                if (response.getStatus() == 200) {
                    // A taken name arrives as status 200, so it is told apart only by an exact
                    // match of the message with the localized name_taken string.
                    if (response.getMessage().equals(resources.getString(R.string.name_taken))) {
                        shakeTakenHandle();
                    } else {
                        AbenaVerseFriendsActivity.this.handle.setText(handle);
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AbenaVerseFriendsActivity.this);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("isOnBoardNkra",
                                false);
                        editor.putString("handle", handle);
                        // commit writes synchronously, so the new handle is already stored when
                        // the restarted activity reads "handle" in onCreate.
                        editor.commit();
                        dialog.dismiss();

                        // onCreate checks only for the presence of "isNkra", not its value, so the
                        // new instance opens in dialog mode and shows the updated handle from
                        // preferences.
                        startActivity(new Intent(AbenaVerseFriendsActivity.this, AbenaVerseFriendsActivity.class).putExtra("isNkra", true));
                        finish();
                    }
                } else {
                    Toast.makeText(AbenaVerseFriendsActivity.this, "Couldn't save username. Check your connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void shakeTakenHandle() {
        if (shakeAnim == null)
            shakeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        notice.setVisibility(View.VISIBLE);
        notice.startAnimation(shakeAnim);
    }

    /**
     * oldHandle both fills the field and is the value an unchanged submission is rejected against.
     */
    public void generateHandle(String oldHandle) {
        LayoutInflater factory = LayoutInflater.from(this);
        View textEntryView = factory.inflate(R.layout.generate_handle, null);
        notice = textEntryView.findViewById(R.id.notice);
        final EditText handleEt = (EditText) textEntryView.findViewById(R.id.edittext);
        handleEt.setText(oldHandle);
        // Posting delays focus and the soft keyboard until the view is attached to the shown
        // dialog; showSoftInput needs a focused, attached view.
        handleEt.post(() -> {
            handleEt.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imgr.showSoftInput(handleEt, InputMethodManager.SHOW_IMPLICIT);
        });

        handleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is normalised: typing "Ab @Cd" loses "@" to give "Ab Cd", then the
                // space (with a toast) to give "AbCd", and is lowercased to "abcd".
                String str = s.toString();

                if (str.contains("@"))
                    str = str.replaceAll("@", "");

                if (str.contains(" ")) {
                    str = str.replaceAll(" ", "");
                    Toast.makeText(AbenaVerseFriendsActivity.this, "Spaces not allowed in usernames", Toast.LENGTH_SHORT).show();
                }

                String toLower = str.toLowerCase();
                // setText would fire onTextChanged again, so the listener is detached around it to
                // stop endless recursion; the cursor is then placed at the end, even after an edit
                // mid-text.
                handleEt.removeTextChangedListener(this);
                handleEt.setText(toLower);
                handleEt.setSelection(toLower.length());
                handleEt.addTextChangedListener(this);
                if (notice.getVisibility() == View.VISIBLE) {
                    notice.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.ProfileDialogTheme);
        builder.setTitle("");
        builder.setCancelable(false);
        builder.setView(textEntryView);

        // A null listener here, replaced after show, keeps the dialog open when the input is
        // rejected; getButton returns null until the dialog has been shown.
        builder.setPositiveButton("Update", null);

        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).
                setOnClickListener(v -> {
                    final String s = handleEt.getText().toString().trim();
                    // The trimmed input is compared with oldHandle first, so with no saved handle
                    // ("") an empty field gets the "already own" toast rather than "Please enter
                    // username".
                    if (oldHandle.equals(s)) {
                        Toast.makeText(this, "You already own this username", Toast.LENGTH_LONG).show();
                    } else if (s.isEmpty()) {
                        Toast.makeText(this, "Please enter username", Toast.LENGTH_LONG).show();

                    } else if (!AppUtils.isNetworkAvailable(this)) {
                        Toast.makeText(this, "Please connect to the internet to create your username", Toast.LENGTH_LONG).show();
                    } else {
                        // Lowercased again because the trimmed text is what is sent and compared.
                        saveHandle(s.toLowerCase());
                    }


                });
    }


    /**
     * Shows the progress dialog, then hides it and passes each response the observer receives to
     * loadData.
     */
    public void loadFriends() {
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.hide();
        }
        viewModel.loadFriends(FirebaseAuth.getInstance().getUid()).observe(this, new Observer<FriendResponse>() {
            @Override
            public void onChanged(FriendResponse response) {
                try {
                    progressDialog.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.hide();
                }
                loadData(response);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled pick passes straight to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 225) {
                // The last path segment of the picked contact URI is its contact id, used to
                // select that contact's phone rows.
                String id = data.getData().getLastPathSegment();
                Cursor cursor = null;
                try {
                    // If the query throws, for example when contacts access is denied, cursor
                    // stays null and the method returns after calling super.
                    cursor = getContentResolver()
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                    new String[]{id}, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "You must grant permission for Contacts", Toast.LENGTH_LONG).show();
                }
                if (cursor == null) {
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
                int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                final int name = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                final int contactType = cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                // With several numbers, each is listed as "label: number"; choosing "Mobile:
                // 12345" finds ':' at 6 and keeps the text from index 8, giving "12345".
                if (cursor.getCount() > 1) { // has multiple numbers
                    final CharSequence[] numbers = new CharSequence[cursor.getCount()];
                    int i = 0;

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            // An empty string is passed as the custom label, so a custom-typed
                            // number shows with an empty label.
                            String type = (String) ContactsContract.CommonDataKinds.Phone
                                    .getTypeLabel(getResources(),
                                            cursor.getInt(contactType), "");
                            String number = cursor.getString(phoneIdx);
                            numbers[i] = type + ": " + number;
                            cursor.moveToNext();
                            i++;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setItems(numbers, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                String number = (String) numbers[item];
                                int index = number.indexOf(":");
                                number = number.substring(index + 2);
                                InviteUtils.showInviteDialog(AbenaVerseFriendsActivity.this, number);
                            }
                        });
                        AlertDialog alert = builder.create();
                        // Ties the picker dialog to this activity as its owner.
                        alert.setOwnerActivity(this);

                        alert.show();
                    }
                } else if (cursor.getCount() == 1) { // has one number
                    cursor.moveToFirst();
                    String number = cursor.getString(phoneIdx);
                    InviteUtils.showInviteDialog(this, number);
                } else {
                    // Zero phone rows means the contact has no number to invite.
                    Toast.makeText(getApplicationContext(), resources.getString(R.string.number_not_associated), Toast.LENGTH_LONG).show();
                }
                // The numbers array already holds copied strings, so closing the cursor here does
                // not affect the open picker dialog.
                cursor.close();
            }
        }

        // Reached on every path except the early return, which makes its own super call, so super
        // runs once per result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * In dialog mode the window is moved to the bottom-left once its decor view is attached and
     * has layout parameters; the full-screen page keeps the default placement.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isNkra)
            return;
        try {
            Window window = getWindow();
            View decorView = window.getDecorView();
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            getWindowManager().updateViewLayout(decorView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches must run their window and theme set-up before super.onCreate and
     * setContentView; the shared set-up that follows needs views present in both layouts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("isNkra")) {
            isNkra = true;
            // Only the dialog-styled window drops the title: the full-screen page keeps its action
            // bar for the up button.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            // Applying the dialog style before super.onCreate makes the window take the dialog
            // look on creation.
            getTheme().applyStyle(R.style.CustDayNightMaterialDialog, true);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fragment_friends_nkra);

            BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);

            // Get default SharedPreferences
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The saved handle has no "@" and is "" when none exists; the click listener captures
            // this value, so a newly saved handle is seen only after the restart in saveHandle.
            String handleString = prefs.getString("handle", "");
            handle = findViewById(R.id.handle);
            handle.setOnClickListener(v -> changeHandle(handleString));

            if (!handleString.isEmpty()) {
                handle.setText("@" + handleString);
            }

            findViewById(R.id.nav_back).setOnClickListener(v -> finish());

            findViewById(R.id.invite).setOnClickListener(v -> pickContact());

            // SearchActivity is given an empty "isNkra" extra, which presumably marks the mode by
            // its presence, as in this activity.
            findViewById(R.id.search).setOnClickListener(v -> startActivity(new Intent(AbenaVerseFriendsActivity.this, SearchActivity.class).putExtra("isNkra", "")));

            // Contacts and inbox both open NkraInbox and outbox opens NkraOutbox, each closing
            // this screen; any other item is accepted with no navigation.
            navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    int itemId = item.getItemId();
                    if (itemId == R.id.contacts || itemId == R.id.inbox) {
                        startActivity(new Intent(AbenaVerseFriendsActivity.this, NkraInbox.class));
                        finish();
                        return true;
                    } else if (itemId == R.id.outbox) {
                        startActivity(new Intent(AbenaVerseFriendsActivity.this, NkraOutbox.class));
                        finish();
                        return true;
                    }
                    return true;
                }
            });
            profileViewModel = new ViewModelProvider(this, new ViewModelFactory())
                    .get(ProfileViewModel.class);
        } else {
            isNkra = false;

            super.onCreate(savedInstanceState);
            setContentView(R.layout.fragment_friends);
            actionBar = getSupportActionBar();
            actionBar.setHomeAsUpIndicator(R.drawable.back_small);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            if (isNkra)
                actionBar.setTitle("Contacts");

        }

        // Set after both branches because loadData, saveHandle and the contact handling read it.
        resources = getResources();
        // Not cancelable, so the user waits on each load or action until a response hides it.
        progressDialog = new ProgressDialog(AbenaVerseFriendsActivity.this, R.style.ProfileDialogTheme);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(resources.getString(R.string.loading));
        progressDialog.setMessage(resources.getString(R.string.please_wait));

        viewModel = new ViewModelProvider(this, new ViewModelFactory())
                .get(MainViewModel.class);

        if (isNkra) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            // The dialog window takes 97% of the screen width, e.g. 1080 pixels gives (int) 1047.6
            // = 1047, with height wrapping the content.
            getWindow().setLayout((int) (width * .97), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // These views exist in both layouts and are bound for either mode.
        friendRequestRecyv = findViewById(R.id.friend_request_recyv);
        friendsRecyv = findViewById(R.id.friends_recyv);

        friendTitle = findViewById(R.id.friend_title);
        requestTitle = findViewById(R.id.request_title);

        defaultTitle = findViewById(R.id.default_textview);

        retry = findViewById(R.id.retry);
        // Retry repeats the whole load, including the progress dialog.
        retry.setOnClickListener(v -> {
            loadFriends();
        });

        // The adapters get the same list objects that loadData later refills.
        friendAdapter = new FriendAdapter(AbenaVerseFriendsActivity.this, friends, true);
        friendRequestAdapter = new FriendRequestAdapter(AbenaVerseFriendsActivity.this, requests);

        LinearLayoutManager layoutManager = new LinearLayoutManager(AbenaVerseFriendsActivity.this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(AbenaVerseFriendsActivity.this);

        friendsRecyv.setAdapter(friendAdapter);
        friendsRecyv.setLayoutManager(layoutManager);

        friendRequestRecyv.setAdapter(friendRequestAdapter);
        friendRequestRecyv.setLayoutManager(layoutManager2);

        // The first load starts only after both adapters are attached, since loadData notifies
        // them.
        loadFriends();

        // prevent screen timeout
        boolean keepScreenOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefKeepScreenOn", true);
        //if so, keep screen on
        if (keepScreenOn) {
            //keep screen on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, present only on the full-screen page, closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Marks the pause so onResume can hide a progress dialog left on screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Reset only when the progress dialog exists, which it does once onCreate has finished.
     */
    boolean isPaused = false;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (isPaused) {

                if (progressDialog != null) {
                    // hide rather than dismiss keeps the same dialog usable by later loads.
                    progressDialog.hide();
                    isPaused = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the action code as a string with the current uid and the other user's uid; on status
     * 200 it removes the request at position from the loaded response and writes the response back
     * with setValue.
     */
    @Override
    public void performAction(int position, String uid, int action) {
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewModel.performAction(new ProfileActivity.PerformAction("" + action, FirebaseAuth.getInstance().getUid(), uid)).observe(this, new Observer<GeneralResponse>() {
            @Override
            public void onChanged(GeneralResponse response) {
                try {
                    progressDialog.hide();
                } catch (Exception e) {
                }
                // This toast is chosen by message text alone, independent of the status check
                // below.
                if (response.getMessage().contains("You are Friends")) {
                    Toast.makeText(AbenaVerseFriendsActivity.this, resources.getString(R.string.you_are_friends), Toast.LENGTH_LONG).show();
                }

                if (response.getStatus() == 200) {
                    FriendResponse friendResponse = viewModel.loadFriends(FirebaseAuth.getInstance().getUid()).getValue();
                    // position must be the row's index in the response's request list; loadData
                    // copies that list in order, so the adapter position matches it.
                    friendResponse.getResult().getRequests().remove(position);
                    viewModel.loadFriends(FirebaseAuth.getInstance().getUid()).setValue(friendResponse);
                }
            }
        });
    }


}
