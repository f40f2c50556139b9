package com.melvetia.abena.utils.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ShadowWindowManagerImpl windows() {
        return (ShadowWindowManagerImpl) shadowOf((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    @Test
    public void overlayShowsInTheForegroundAndHidesOnHideOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<OverlayForegroundService> controller = Robolectric.buildService(OverlayForegroundService.class).create();
        assertEquals("Service running", shadowOf(controller.get()).getLastForegroundNotification().extras.getString("android.title"));
        assertEquals(1, windows().getViews().size());
        assertTrue(windows().getViews().get(0) instanceof ImageView);

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("HIDE_OVERLAY"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, windows().getViews().size());
        controller.destroy();
    }

    @Test
    public void aStoppedServiceTakesTheBubbleAway() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<OverlayForegroundService> controller = Robolectric.buildService(OverlayForegroundService.class).create();
        assertEquals(1, windows().getViews().size());
        controller.destroy();
        assertEquals(0, windows().getViews().size());
    }

    @Test
    public void withoutTheDrawOverAppsPermissionNothingIsDrawn() {
        ShadowSettings.setCanDrawOverlays(false);
        ServiceController<OverlayForegroundService> controller = Robolectric.buildService(OverlayForegroundService.class).create();
        assertEquals(0, windows().getViews().size());
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("HIDE_OVERLAY"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, windows().getViews().size());
        controller.destroy();
    }

    @Test
    public void leavingTheChatFloatsAbenaAndComingBackRemovesIt() {
        ShadowSettings.setCanDrawOverlays(true);
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("prefOnBoard", false).commit();
        org.robolectric.android.controller.ActivityController<com.melvetia.abena.activities.ChatActivity> chat =
                Robolectric.buildActivity(com.melvetia.abena.activities.ChatActivity.class).setup();
        // One of the app's own screens over the chat floats nothing.
        chat.pause();
        assertEquals(null, shadowOf((android.app.Application) context).getNextStartedService());
        chat.resume();
        shadowOf((android.app.Application) context).getNextStoppedService();

        chat.userLeaving().pause();
        Intent started;
        while ((started = shadowOf((android.app.Application) context).getNextStartedService()) != null
                && !started.getComponent().getClassName().equals(OverlayForegroundService.class.getName())) {
        }
        assertTrue(started != null);
        chat.resume();
        assertEquals(OverlayForegroundService.class.getName(),
                shadowOf((android.app.Application) context).getNextStoppedService().getComponent().getClassName());
    }
}
