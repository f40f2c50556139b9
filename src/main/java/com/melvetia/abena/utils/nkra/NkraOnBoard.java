/*
 * Shows the onboarding screen as a near full-width dialog that either sends a signed-out user to
 * login or asks a signed-in user for a username. The username dialog cleans the input as it is
 * typed; Create checks it and posts it through ProfileViewModel.updateUsername. On success the
 * handle is written to preferences and the friends screen opens. The static handleCreated and
 * pendingHandle flags let onResume finish the same flow without showing the dialog again: it
 * stores pendingHandle directly, or opens the dialog when that value is empty.
 */
package com.melvetia.abena.utils.nkra;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.homepage.friends.AbenaVerseFriendsActivity;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.utils.AppUtils;

import okhttp3.MultipartBody;

public class NkraOnBoard extends AppCompatActivity {
    /**
     * Static, so the flag outlives this activity instance; onCreate clears it and onResume
     * consumes it once.
     */
    public static boolean handleCreated;
    /**
     * Handle that onResume saves without asking when handleCreated is set.
     */
    public static String pendingHandle;
    AlertDialog handleDialog;
    TextView noticeView;
    Animation shakeAnimation;
    private ProfileViewModel profileViewModel;

    /**
     * The no-title feature must be requested before super.onCreate and setContentView, or the
     * window would already be set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        // Resets the flag so a value left over from an earlier instance does not trigger the
        // onResume path.
        handleCreated = false;

        setContentView(R.layout.nkra_onboard);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Sizes the window to 99% of the screen width and the height of its content, so the layout
        // appears as a dialog.
        getWindow().setLayout((int) (screenWidth * .99), ViewGroup.LayoutParams.WRAP_CONTENT);


        findViewById(R.id.btn_watch_demo).setOnClickListener((View v) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UCexampleDemoChannel00"))));

        // Signed-out users go to login with an "nkra" extra; signed-in users get the username
        // dialog straight away.
        findViewById(R.id.btn_get_started).setOnClickListener((View view) -> {
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                startActivity(new Intent(this, LoginActivity.class).putExtra("nkra", ""));
            } else {
                showHandleDialog();
            }
        });

        ViewModelFactory factory = new ViewModelFactory();
        profileViewModel = new ViewModelProvider(this, factory).get(ProfileViewModel.class);
        // Keeps the screen on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Consumes handleCreated once: a non-empty pendingHandle is stored and the friends screen
     * opens, otherwise the dialog is shown so the user can type a name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (handleCreated) {
            handleCreated = false;
            if (pendingHandle != null && !pendingHandle.isEmpty()) {
                storeHandle(pendingHandle);
                startActivity(new Intent(this, AbenaVerseFriendsActivity.class).putExtra("isNkra", true));
                finish();
            } else {
                showHandleDialog();
            }
        }
    }

    /**
     * Method reference target for the Cancel button; the dialog is created with
     * setCancelable(false), so this button is the only way to close it without creating a handle.
     */
    private static void dismissDialog(DialogInterface dialog, int x) {
        dialog.dismiss();
    }

    /**
     * An empty name or no network stops here with a toast and leaves the dialog open; otherwise
     * the lowercased handle is sent.
     */
    private void validateHandle(EditText editText, View v) {
        String handle = editText.getText().toString().trim();
        if (handle.isEmpty()) {
            Toast.makeText(this, "Please enter username", Toast.LENGTH_LONG).show();
            return;
        }
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Please connect to the internet to create your username", Toast.LENGTH_LONG).show();
            return;
        }
        saveHandle(handle.toLowerCase());
    }

    /**
     * Setting isOnBoardNkra to false together with the handle marks onboarding as done; commit
     * writes synchronously before the activity moves on.
     */
    private void storeHandle(String handle) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isOnBoardNkra", false);
        editor.putString("handle", handle);
        editor.commit();
    }

    /**
     * The server reports a taken name with status 200, so the message must be compared with
     * R.string.name_taken to tell it apart from a success.
     */
    private void saveHandle(String handle) {
        Toast.makeText(this, "Just a moment", Toast.LENGTH_SHORT).show();
        final Resources resources = getResources();
        // The uid and handle are sent as multipart form fields; the "" + concatenation turns a
        // null uid into the text "null".
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uid", "" + FirebaseAuth.getInstance().getUid())
                .addFormDataPart("handle", "" + handle);
        // The observer is tied to this activity's lifecycle, so no result is handled after the
        // activity is destroyed.
        profileViewModel.updateUsername(builder.build(), true).observe(this, (GeneralResponse response) -> {
            if (response.getStatus() == 200) {
                if (response.getMessage().equals(resources.getString(R.string.name_taken))) {
                    shakeTakenHandle();
                } else {
                    if (handleDialog != null) handleDialog.dismiss();
                    storeHandle(handle);
                    startActivity(new Intent(this, AbenaVerseFriendsActivity.class).putExtra("isNkra", true));
                    finish();
                }
            } else {
                // Any status other than 200 keeps the dialog open so the user can try again.
                Toast.makeText(this, "Couldn't save username. Check your connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the shake animation once and reuses it; noticeView is set only in showHandleDialog, so
     * this must run after the dialog has been shown.
     */
    private void shakeTakenHandle() {
        if (shakeAnimation == null)
            shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        noticeView.setVisibility(View.VISIBLE);
        noticeView.startAnimation(shakeAnimation);
    }

    /**
     * Each call inflates a new view and replaces handleDialog and noticeView.
     */
    public void showHandleDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.generate_handle, null);
        noticeView = view.findViewById(R.id.notice);
        EditText editText = view.findViewById(R.id.edittext);
        // Posting waits until the EditText is attached, since focusing it and showing the keyboard
        // earlier can have no effect.
        editText.post(() -> {
            focusAndShowKeyboard(editText);
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            // Removes "@" and spaces and lowercases the text, e.g. typing "@Ab C" leaves "abc",
            // with a toast when a space was removed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (text.contains("@")) {
                    text = text.replaceAll("@", "");
                }
                if (text.contains(" ")) {
                    text = text.replaceAll(" ", "");
                    Toast.makeText(NkraOnBoard.this, "Spaces not allowed in usernames", Toast.LENGTH_SHORT).show();
                }
                text = text.toLowerCase();
                // The watcher is removed while setText runs; otherwise setText would call
                // onTextChanged again without end. The cursor is then moved to the end.
                editText.removeTextChangedListener(this);
                editText.setText(text);
                editText.setSelection(text.length());
                editText.addTextChangedListener(this);
                if (noticeView.getVisibility() == View.VISIBLE)
                    noticeView.setVisibility(View.GONE);
            }
        });
        // The Create button gets a null listener here and its real listener after show(), so a
        // failed check does not close the dialog automatically.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ProfileDialogTheme);
        builder
                .setTitle("")
                .setCancelable(false)
                .setView(view)
                .setPositiveButton("Create", null)
                .setNegativeButton("Cancel", (dialog, x) -> {
                    dismissDialog(dialog, x);
                });
        // The dialog is kept in a field so saveHandle can dismiss it on success.
        handleDialog = builder.create();
        handleDialog.show();
        // getButton only returns the button after show(); -1 is the positive button.
        handleDialog.getButton(-1).setOnClickListener(v -> {
            validateHandle(editText, v);
        });
    }
}
