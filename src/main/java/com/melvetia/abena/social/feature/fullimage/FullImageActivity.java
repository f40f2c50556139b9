/*
 * Shows one image full screen in a zoomable PhotoView, taken from the "imageUrl" intent extra.
 * Before creation, attachBaseContext swaps in a context whose locale comes from the "prefLanguage"
 * preference. That context is built with createConfigurationContext on Android N and later, and
 * with updateConfiguration on older versions. onCreate then picks the image source: a missing or
 * empty extra shows a bundled drawable, and a URI with an authority is loaded as given. A URI
 * without an authority is prefixed with the API base URL. The back view finishes the activity, and
 * the window goes fullscreen and stays awake unless "prefKeepScreenOn" is false.
 */
package com.melvetia.abena.social.feature.fullimage;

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
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.utils.AppUtils;

import java.util.Locale;

public class FullImageActivity extends AppCompatActivity {

    private Context updateBaseContextLocale(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When the preference was never saved, the device-derived code from AppUtils is used
        // instead.
        String lang = preferences.getString("prefLanguage", AppUtils.getLanguageCode(context)); // Saved in Settings Preferences
        Locale locale = new Locale(lang);
        // setDefault changes the process-wide default locale, so formatting elsewhere in the app
        // follows this choice too.
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResourcesLocale(context, locale);
        } else {
            return updateResourcesLocaleLegacy(context, locale);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale)
    {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // The result is a new context; the caller must pass this returned object on, or the locale
        // change is lost.
        return context.createConfigurationContext(configuration);
    }

    private Context updateResourcesLocaleLegacy(Context context, Locale locale)
    {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // This mutates the Resources object in place, so the unchanged context it returns already
        // carries the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Doing this before onCreate means the layout inflated there already resolves strings in
        // the chosen locale.
        super.attachBaseContext(updateBaseContextLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        Intent intent;
        intent = getIntent();
        String postPictureUrl =  intent.getStringExtra("imageUrl");

        PhotoView imageView = findViewById(R.id.photoview);

        if(postPictureUrl == null || postPictureUrl.isEmpty()){
            imageView.setImageResource(R.drawable.black_wave_34);
        }
        else {
            Uri pictureUri = Uri.parse(postPictureUrl);
            if(pictureUri.getAuthority() == null){
                // relative path: prefix the API base url, else fall back to treating it as a drawable resource id
                try {
                    postPictureUrl = ApiClient.GetBaseUrl() + postPictureUrl;
                    Glide.with(this).load(postPictureUrl).into(imageView);
                }
                catch (Exception e){
                    try{
                        // The extra is read again because postPictureUrl was already overwritten
                        // with the prefixed URL. A non-numeric value makes parseInt throw, which
                        // is only printed and leaves the view empty.
                        Glide.with(this).load(Integer.parseInt(intent.getStringExtra("imageUrl"))).into(imageView);
                    }
                    catch (Exception e2) {
                        e2.printStackTrace();
                    }

                }
            }
            else {
                Glide.with(this).load(postPictureUrl).into(imageView);
            }
        }


        findViewById(R.id.back).setOnClickListener(view -> {finish();});


        //Make to remove the status bar for full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The default of true keeps the screen on for users who never changed the setting.
        if(sharedPref.getBoolean("prefKeepScreenOn", true))
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
