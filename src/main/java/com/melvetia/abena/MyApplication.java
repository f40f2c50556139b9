/*
 * The Android Application that enables multidex, starts the Google Mobile Ads SDK when AppUtils
 * allows ads, and shows an app-open ad each time the process comes to the foreground. Activity
 * lifecycle callbacks record the latest started activity. The process lifecycle ON_START then
 * hands that activity to AppOpenAdManager. The manager keeps at most one loaded ad, treats it as
 * stale after four hours, and reloads after every show, failure or missing ad. Static one-shot
 * flags in QuickMomoInput and AppUtils can suppress a single foreground show.
 */
package com.melvetia.abena;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.QuickMomoInput;
import com.melvetia.twiproverbs.AndroidLauncher;

import game.GameScreen;

import java.util.Date;

public class MyApplication extends androidx.multidex.MultiDexApplication
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private AppOpenAdManager adManager;
    /**
     * The activity an app-open ad is shown over.
     */
    private Activity currentActivity;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(getApplicationContext());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // While an app-open ad is showing, newly started activities are not recorded, so the
        // remembered activity stays the one from before the ad.
        if (!adManager.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {}
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);

        try {
            // The SDK is initialised only when ads are allowed. The observer and manager below are
            // still set up either way.
            if (AppUtils.shouldShowAds(this)) {
                MobileAds.initialize(this, initializationStatus -> {});
            }

            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            adManager = new AppOpenAdManager();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached through MyApplication_LifecycleAdapter whenever the whole process moves to the
     * started state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        adManager.showAdIfAvailable(currentActivity);
    }

    public interface DismissCallback {
        void onDismissed();
    }

    private class AppOpenAdManager {
        private AppOpenAd ad = null;
        private boolean loading = false;
        private boolean showing = false;
        private long loadTime = 0;

        private void loadAd(Context context) {
            // Landscape is requested while dark mode is on or a game is running, and portrait
            // otherwise.
            int orientation = (AndroidLauncher.isDarkMode || GameScreen.running)
                    ? AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE
                    : AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT;

            if (!AppUtils.shouldShowAds(context)) return;
            // The loading flag stops overlapping requests, and a fresh ad already in hand is kept.
            if (loading || isAdAvailable()) return;

            loading = true;
            AppOpenAd.load(
                    context,
                    "ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build(),
                    orientation,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd loadedAd) {
                            ad = loadedAd;
                            loading = false;
                            // The load time starts the freshness window checked by isAdAvailable.
                            loadTime = new Date().getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            loading = false;
                        }
                    });
        }

        public AppOpenAdManager() {}

        private boolean wasLoadedWithin(long hours) {
            // The window is in milliseconds, so 4 hours is 4 × 3,600,000 = 14,400,000 ms.
            return (new Date().getTime() - loadTime) < (hours * 3600000);
        }

        private boolean isAdAvailable() {
            return ad != null && wasLoadedWithin(4);
        }

        /**
         * Each skip flag is one-shot: it is cleared here and suppresses only this foreground show.
         */
        private void showAdIfAvailable(final Activity activity) {
            if (!AppUtils.shouldShowAds(activity)) return;

            if (QuickMomoInput.skipAppOpenAd) {
                QuickMomoInput.skipAppOpenAd = false;
                return;
            }

            if (AppUtils.hasShownWarning) {
                AppUtils.hasShownWarning = false;
                return;
            }

            // Unlike the two flags above, this block stays in force until AppUtils clears it.
            if (AppUtils.appOpenAdBlocked) return;

            showAd(activity, new DismissCallback() {
                @Override
                public void onDismissed() {}
            });
        }

        private void showAd(final Activity activity, final DismissCallback callback) {
            if (!AppUtils.shouldShowAds(activity)) return;

            if (QuickMomoInput.skipAppOpenAd) {
                QuickMomoInput.skipAppOpenAd = false;
                return;
            }

            if (AppUtils.hasShownWarning) {
                AppUtils.hasShownWarning = false;
                return;
            }

            if (showing) return;

            // With no fresh ad, the callback runs at once and a load starts, so a foreground show
            // without a fresh ad displays nothing and only prepares the next one.
            if (!isAdAvailable()) {
                callback.onDismissed();
                loadAd(activity);
                return;
            }

            // Dismissal and failure both drop the used ad, clear showing and load a replacement,
            // so an ad is never shown twice.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    ad = null;
                    showing = false;
                    callback.onDismissed();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    ad = null;
                    showing = false;
                    callback.onDismissed();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {}
            });

            // Marked before show so that onActivityStarted ignores activities started while the ad
            // is up.
            showing = true;
            ad.show(activity);
        }
    }
}
