/*
 * Shows a dialog-sized screen with posting or commenting rules, chosen by whether the launching
 * intent carries an "isPost" extra. The close and okay controls both just finish the screen, and
 * the agreement control opens the policy page in an outside browser. As in the ban screen,
 * attachBaseContext applies the language saved in preferences before onCreate runs, so the title
 * text read from resources follows it.
 */
package com.melvetia.abena.social.feature.ban;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.AppUtils;

import java.util.Locale;

public class RulesActivity extends AppCompatActivity {

    TextView title;
    Resources resources;

    Intent intent;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The title feature has to be requested before the layout is inflated.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        resources = getResources();
        setContentView(R.layout.activity_rules);

        title = findViewById(R.id.title);
        View okay = findViewById(R.id.okay);

        View close = findViewById(R.id.close);
        close.setOnClickListener(view -> finish());

        okay.setOnClickListener(view -> finish());

        View agreement = findViewById(R.id.agreement);
        agreement.setOnClickListener(view -> {
            // ACTION_VIEW with a web URI leaves the choice of app to the system, and this screen
            // stays underneath.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy_policy.html"));
            startActivity(browserIntent);
        });

        intent = getIntent();

        // The presence of the extra alone picks the post rules; any launch without it, including a
        // null intent, shows the comment rules.
        if(intent !=null && intent.hasExtra("isPost")){

            title.setText(resources.getString(R.string.post_rules));

        }else{

            title.setText(resources.getString(R.string.comment_rules));

        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The window takes 90% of the screen width, truncated: 1080 px gives 972 px.
        int width = (int) (displayMetrics.widthPixels * 0.90);

        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing prefKeepScreenOn key counts as on.
        if (prefs.getBoolean("prefKeepScreenOn", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    /**
     * Makes the saved prefLanguage, or AppUtils' default, the process default locale and the
     * context's configuration: through a new configuration context on API 24 and up, or through an
     * in-place update before that.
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
     * Wrapping the base context here is what makes resources in onCreate use the saved language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(updateBaseContextLocale(base));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
