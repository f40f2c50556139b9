/*
 * Keeps an overlay on screen from a foreground service. onCreate first makes the service
 * foreground, then creates and initializes an OverlayHelper, then registers one local receiver for
 * two actions. Only the "HIDE_OVERLAY" action acts, by hiding the overlay. onDestroy unregisters
 * that receiver and hides the overlay, so it relies on onCreate having set both fields. Binding is
 * not supported, so the service can only be started.
 */
package com.melvetia.abena.utils.overlay;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import overlay.OverlayHelper;

public class OverlayForegroundService extends Service {
    public OverlayForegroundService() {

    }

    public OverlayHelper overlayHelper;

    /**
     * On Android 8.0 and later, a notification needs an existing channel, so the channel is
     * created before the builder uses its id. Creating a channel whose id already exists does not
     * make a second one.
     */
    private void showForegroundNotification() {
        String NOTIFICATION_CHANNEL_ID = "example.permanence";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Background Service", NotificationManager.IMPORTANCE_MIN);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        Notification notification = notificationBuilder.setOngoing(true)
                .setContentTitle("Service running")
                .setContentText("Displaying over other apps")
                .setSmallIcon(2131231207)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();

        // startForeground needs a nonzero id. This branch uses 2, while the pre-8.0 branch in
        // onCreate uses 1.
        startForeground(2, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any bindService call ends in this exception.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // NotificationChannel exists only from API 26, so older versions post a bare Notification
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showForegroundNotification();
        }else{
            Notification notification = new Notification();
            startForeground(1,notification);
        }

        overlayHelper = new OverlayHelper(this);
        overlayHelper.init();

        // The same receiver gets both registered actions. Any action other than "HIDE_OVERLAY"
        // falls through and does nothing.
        overlayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("HIDE_OVERLAY".equals(action)) {
                    overlayHelper.hide();
                }

            }
        };

        // LocalBroadcastManager delivers only intents sent through the same in-process manager,
        // not system-wide broadcasts.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(overlayReceiver, new IntentFilter("SHOW_OVERLAY"));

        LocalBroadcastManager.getInstance(this)
                .registerReceiver(overlayReceiver, new IntentFilter("HIDE_OVERLAY"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // All setup lives in onCreate, which runs once per service instance, so repeated starts do
        // not re-create the overlay.
        return super.onStartCommand(intent, flags, startId);

    }

    private BroadcastReceiver overlayReceiver;

    @Override
    public void onDestroy() {
        // One unregister call removes the receiver from both of its filters.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(overlayReceiver);
        overlayHelper.hide();
        super.onDestroy();
    }
}
