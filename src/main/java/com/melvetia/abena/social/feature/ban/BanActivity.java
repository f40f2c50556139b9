/*
 * Shows a dialog-sized screen where the user picks a reason to report or ban the account whose id
 * arrives in the "uid" extra. Tapping a preset reason calls submit() at once, while the "other"
 * option reveals a text box whose content is sent through the submit button via onClick. submit()
 * builds a multipart form and hands it to BanViewModel for a ban or to PostUploadViewModel for a
 * report, then observes the returned LiveData and closes the screen on status 200. Before any of
 * this, attachBaseContext swaps in a context using the language saved in preferences, so strings
 * read through resources follow that choice.
 */
package com.melvetia.abena.social.feature.ban;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.postupload.PostUploadViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.ban.BanResponse;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.utils.AppUtils;

import okhttp3.MultipartBody;

import java.util.Locale;

public class BanActivity extends AppCompatActivity implements View.OnClickListener {

    private BanViewModel viewModel;

    PostUploadViewModel reportUserViewModel;

    /**
     * Set once in onCreate from the presence of the "isReport" extra; it selects both the labels
     * and which request submit() sends.
     */
    boolean isReport;

    TextView title;
    EditText description;
    Button submit;
    Button cancel;

    TextView child;
    TextView sexual;
    TextView violent;
    TextView spam;
    TextView other;

    Resources resources;

    Intent intent;

    /**
     * reason persists between taps: a preset tap leaves it set, so a later submit press with an
     * empty text box sends that preset again.
     */
    String uid, reason;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before the content view is set, so this comes ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // These resources already carry the locale applied in attachBaseContext, which runs before
        // onCreate.
        resources = getResources();
        setContentView(R.layout.activity_ban);

        title = findViewById(R.id.title);
        description = findViewById(R.id.description);
        submit = findViewById(R.id.submit);
        child = findViewById(R.id.child_abuse);
        sexual = findViewById(R.id.sexual);
        violent = findViewById(R.id.violent);
        spam = findViewById(R.id.spam);
        other = findViewById(R.id.other);
        cancel = findViewById(R.id.cancel);

        View close = findViewById(R.id.close);
        close.setOnClickListener(view -> finish());

        // Each preset sets a fixed English reason and submits immediately, with no confirmation
        // step.
        child.setOnClickListener(view -> {
            reason = "Child abuse";
            submit();
        });

        sexual.setOnClickListener(view -> {
            reason = "Sexual Content";
            submit();
        });

        violent.setOnClickListener(view -> {
            reason = "Violent or repulsive";
            submit();
        });

        spam.setOnClickListener(view -> {
            reason = "Spam or misleading";
            submit();
        });

        // Toggles the free-text reason input together with its buttons
        other.setOnClickListener(view -> {
            if (description.getVisibility() == View.GONE) {
                description.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
            } else {
                description.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
            }
        });


        intent = getIntent();

        // Only the presence of the extra matters, so a caller passing isReport=false still gets
        // report mode.
        if(intent !=null && intent.hasExtra("isReport")){
            isReport = true;
            title.setText(resources.getString(R.string.report_user));
            description.setHint(resources.getString(R.string.brief_desc));
            submit.setText(resources.getString(R.string.report_user));
        }else{
            isReport = false;
            title.setText(resources.getString(R.string.ban_user));
            submit.setText(resources.getString(R.string.ban_user));
        }

        viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(BanViewModel.class);
        reportUserViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(PostUploadViewModel.class);
        uid = getIntent().getStringExtra("uid");

        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The window takes 85% of the screen width, truncated to int: a 1080 px wide display gives
        // 918 px, with the height wrapping the content.
        int width = (int) (dm.widthPixels * 0.85);

        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The screen stays awake unless the user has turned prefKeepScreenOn off; a missing key
        // counts as on.
        if (prefs.getBoolean("prefKeepScreenOn", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    /**
     * Sends the report or ban with the reason from a preset tap or the typed text. Typed text
     * replaces any earlier preset reason when the submit button is pressed.
     */
    private void submit() {

        // The waiting toast appears before the request is built, on every call.
        Toast.makeText(getBaseContext(), resources.getString(R.string.just_a_moment), Toast.LENGTH_LONG).show();

        // Falls back to the typed description when no preset reason was chosen
        if(reason == null || reason.equals("")) {
            reason = description.getText().toString();
        }

        if(reason == null)
            reason = "";

        if(isReport){

            MultipartBody.Builder builder = new MultipartBody.Builder();

            builder.setType(MultipartBody.FORM);
            // A report sends uid (the target), reporterId (the signed-in Firebase user's id) and
            // reason; the ban branch sends only uid and reason.
            builder.addFormDataPart("uid", uid);
            builder.addFormDataPart("reporterId", FirebaseAuth.getInstance().getUid());
            builder.addFormDataPart("reason", reason);

            MultipartBody requestParams = builder.build();

            // The observer is tied to this activity's lifecycle, so callbacks stop once it is
            // destroyed; each call to submit() registers a new observation.
            reportUserViewModel.reportUser(requestParams).observe(BanActivity.this, new Observer<GeneralResponse>() {
                @Override
                public void onChanged(GeneralResponse response) {

                    // Only status 200 closes the screen. The already-reported case is detected by
                    // matching the server message exactly, so any other wording falls through to
                    // the plain success toast. Other statuses leave the dialog open with no
                    // message.
                    if (response.getStatus() == 200) {

                        if(response.getMessage().equals("You have already reported this user")){
                            Toast.makeText(getBaseContext(), resources.getString(R.string.already_reported_user), Toast.LENGTH_LONG).show();
                        }else {
                            Toast.makeText(getBaseContext(), resources.getString(R.string.success), Toast.LENGTH_LONG).show();
                        }

                        finish();

                    }

                }
            });

        }else{

            MultipartBody.Builder builder = new MultipartBody.Builder();

            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("uid", uid);
            builder.addFormDataPart("reason", reason);

            MultipartBody requestParams = builder.build();

            viewModel.banOrUnbanUser(requestParams).observe(BanActivity.this, new Observer<BanResponse>() {
                @Override
                public void onChanged(BanResponse response) {

                    if (response.getStatus() == 200) {

                        Toast.makeText(getBaseContext(), resources.getString(R.string.success), Toast.LENGTH_LONG).show();

                        finish();

                    }else{
                        // A failed ban shows the server's own message and keeps the dialog open
                        // for another try.
                        Toast.makeText(getBaseContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }



    }

    /**
     * Picks the saved language, falling back to AppUtils' code for this context, and makes it the
     * process default locale. It returns a context whose resources use that locale: API 24 and up
     * gets a new configuration context, and older versions have the shared resources updated in
     * place.
     */
    private Context updateBaseContextLocale(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String language = prefs.getString("prefLanguage", AppUtils.getLanguageCode(context));
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResourcesLocale(context, locale);
        }
        return updateResourcesLocaleLegacy(context, locale);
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
     * Runs before onCreate, which is why resources read later already follow the chosen language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(updateBaseContextLocale(base));
    }

    public boolean isDeviceConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo activeNetwork =
                connectivityManager.getActiveNetworkInfo();
        // True when an active network exists and is connected or still connecting; with no active
        // network the info is null, so the result is false.
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.submit){
            // With an empty box, the reason from an earlier preset tap is kept; if there was none,
            // an empty reason is sent.
            if (description.getText().length() > 0)
                reason = null;
            submit();
        }else if(v.getId() == R.id.cancel){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The slide animation is set before finish() so it applies to this activity's exit;
            // the key event is then still passed to the superclass.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
