/*
 * A dialog-style activity that lets the signed-in user change their display name. onCreate sizes
 * the window, pre-fills the field from the "currentName" extra, and wires up the OK button, the
 * Enter key and the close button. Both submit paths validate with isValidUserName before
 * updateUsername posts a multipart form through ProfileViewModel. The response observer either
 * records "isUpdatedUsername" in default preferences and closes, or restores the previous name.
 * attachBaseContext applies the preferred language before any resources are read.
 */
package com.melvetia.abena.social.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.utils.AppUtils;

import okhttp3.MultipartBody;

import java.util.Locale;

public class ManageUsername extends AppCompatActivity implements View.OnClickListener {

    EditText username;

    Button ok;

    Resources resources;

    String currentName;

    private ProfileViewModel viewModel;
    private ProgressDialog progressDialog;

    String userName;
    /**
     * Needs 3 to 30 characters once whitespace is removed, and the whole string must match: a
     * letter first, then at least two letters, digits, hyphens, dots, underscores or whitespace.
     * "ab c" passes, "a b" fails with only two non-space characters, and "1abc" fails because it
     * starts with a digit. A trailing space fails too, because the final word boundary cannot
     * follow whitespace at the end of the string.
     */
    public static boolean isValidUserName(String username) {
        return username.replaceAll("\\s+", "").length() >= 3 && username.replaceAll("\\s+", "").length() <= 30 && !username.equals("") && username.matches("\\b[a-zA-Z][a-zA-Z0-9\\-._\\s]{2,}\\b");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(updateBaseContextLocale(newBase));
    }

    /**
     * The language comes from "prefLanguage" and defaults to AppUtils.getLanguageCode.
     * Locale.setDefault changes the default locale for the whole process. API 24 and later get a
     * new configuration context; older versions update the existing resources in place.
     */
    private Context updateBaseContextLocale(Context context) {
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String language = defaultPrefs.getString("prefLanguage", AppUtils.getLanguageCode(context));
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResourcesLocale(context, locale);
        } else {
            return updateResourcesLocaleLegacy(context, locale);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Sends the Firebase uid and the validated name as form fields. The ""+ concatenation turns a
     * null into the text "null", so a user who is not signed in is sent as uid "null".
     */
    private void updateUsername()
    {
        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
        formBuilder.setType(MultipartBody.FORM);
        formBuilder.addFormDataPart("uid", ""+ FirebaseAuth.getInstance().getUid());
        formBuilder.addFormDataPart("name", ""+ userName);

        try {
            // Failures to show or dismiss the progress dialog are only printed, so the request
            // goes ahead either way.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewModel.updateUsername(formBuilder.build(), false).observe(this, new Observer<GeneralResponse>() {
            @Override
            public void onChanged(GeneralResponse response) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A "name taken" message also arrives with status 200. In that case the name is
                // not marked as updated and the activity stays open with the previous name.
                if(response.getStatus() == 200){

                    if(resources.getString(R.string.name_taken).equals(response.getMessage())) {
                        Toast.makeText(ManageUsername.this, resources.getString(R.string.name_taken), Toast.LENGTH_LONG).show();
                        username.setText(currentName);
                        return;
                    }
                    // remember that the name has been changed
                    PreferenceManager.getDefaultSharedPreferences(ManageUsername.this).edit().putBoolean("isUpdatedUsername", true).commit();
                    username.setText(userName);
                    Toast.makeText(ManageUsername.this, resources.getString(R.string.success_name_changed), Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // Any status other than 200 quietly puts the old name back, with no message to
                    // the user.
                    username.setText(currentName);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ok){
            // This path validates the text without trimming it, unlike the Enter-key path, so
            // trailing spaces fail here.
            userName = username.getText().toString();
            if(!isValidUserName(userName)){
                Toast.makeText(getApplicationContext(), resources.getString(R.string.enter_valid_name), Toast.LENGTH_LONG).show();
                return ;
            }
            updateUsername();
            InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(username.getWindowToken(), 0);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before setContentView, which is why this comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        resources = getResources();
        setContentView(R.layout.manage_username_social);

        // Tapping outside the dialog window finishes the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            setFinishOnTouchOutside(true);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 99% of the screen width; for example, 1080 px gives 1069 px after the cast truncates
        // 1069.2.
        int width = (int) (metrics.widthPixels * 0.99);
        getWindow().setLayout(width, LayoutParams.WRAP_CONTENT);

        username = findViewById(R.id.username);
        username.setFocusableInTouchMode(true);
        username.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(username, InputMethodManager.SHOW_IMPLICIT);

        username.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Submits on the Enter key-down. Returning true after a
                // failed check consumes the key, while false passes it on to the EditText.
                if ((keyCode == android.view.KeyEvent.KEYCODE_ENTER && event.getAction() == android.view.KeyEvent.ACTION_DOWN) && keyCode != android.view.KeyEvent.KEYCODE_BACK) {
                    // Trimmed before validation, and the trimmed text is what updateUsername
                    // sends.
                    userName = username.getText().toString().trim();
                    if(!isValidUserName(userName)){
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.enter_valid_name), Toast.LENGTH_LONG).show();
                        return true;
                    }
                    updateUsername();
                    InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(username.getWindowToken(), 0);
                }
                return false;
            }
        });

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("currentName")) {
            // If this extra is absent, currentName stays null, so restoring after a failed or
            // taken name leaves the field empty.
            currentName = intent.getStringExtra("currentName");
            username.setText(currentName);
        }

        ok = findViewById(R.id.ok);
        ok.setOnClickListener(this);

        findViewById(R.id.close).setOnClickListener(view -> ManageUsername.this.finish());

        progressDialog = new ProgressDialog(ManageUsername.this);
        // Not cancelable, so it stays up until the response observer dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle(resources.getString(R.string.loading));
        progressDialog.setMessage(resources.getString(R.string.please_wait));

        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Keeps the screen on unless the preference has been turned off.
        boolean keepScreenOn = defaultPreferences.getBoolean("prefKeepScreenOn", true);

        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(ProfileViewModel.class);
    }

}
