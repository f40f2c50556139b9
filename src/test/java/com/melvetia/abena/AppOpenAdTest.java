package com.melvetia.abena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.QuickMomoInput;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import app.billing.BillingManager;

/** MyApplication's app-open ad on each return of the app to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @After
    public void tearDown() {
        QuickMomoInput.skipAppOpenAd = false;
        AppUtils.hasShownWarning = false;
        AppUtils.appOpenAdBlocked = false;
        BillingManager.isProUnlocked = false;
    }

    /** Brings an activity up and sends the app to the background again. */
    private static void foregroundOnce() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean adRequested() throws Exception {
        Object application = RuntimeEnvironment.getApplication();
        Field manager = MyApplication.class.getDeclaredField("adManager");
        manager.setAccessible(true);
        Object adManager = manager.get(application);
        Field loading = adManager.getClass().getDeclaredField("loading");
        loading.setAccessible(true);
        return loading.getBoolean(adManager);
    }

    @Test
    public void eachSkipFlagSkipsOneForegroundBlockingSkipsAllAndProSeesNone() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The system installs the manifest's providers; this one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        QuickMomoInput.skipAppOpenAd = true;
        AppUtils.hasShownWarning = true;
        foregroundOnce();
        assertFalse(QuickMomoInput.skipAppOpenAd);
        assertTrue(AppUtils.hasShownWarning);
        foregroundOnce();
        assertFalse(AppUtils.hasShownWarning);

        AppUtils.appOpenAdBlocked = true;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(adRequested());
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AppUtils.appOpenAdBlocked = false;
        screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(adRequested());
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Pro: the ad flow stops before it reads any flag, and requests nothing.
        BillingManager.isProUnlocked = true;
        QuickMomoInput.skipAppOpenAd = true;
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(QuickMomoInput.skipAppOpenAd);
        assertFalse(adRequested());
    }
}
