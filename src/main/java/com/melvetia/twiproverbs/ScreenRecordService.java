/*
 * Runs a foreground service that mirrors the screen into the Surface of
 * AndroidLauncher.mediaRecorder2 through a MediaProjection and a VirtualDisplay, then starts that
 * recorder. On each start it shows the notification, drops any earlier display and projection,
 * builds a new projection from the result code and Intent the launcher stored, and starts
 * recording. The projection, its callback and the display sit in fields shared by the start path,
 * the release helpers and ProjectionCallback. Both the projection's onStop and onDestroy release
 * them. Size, density and the recorder come from static AndroidLauncher fields, which must be set
 * before the service starts.
 */
package com.melvetia.twiproverbs;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.Toast;
import com.melvetia.abena.R;

public class ScreenRecordService extends Service {

	private MediaProjection mediaProjection;
	private ProjectionCallback projectionCallback;
	private VirtualDisplay virtualDisplay;
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private VirtualDisplay createVirtualDisplay() {
		// The display is designWidth by designHeight, which need not match the device screen.
		// AUTO_MIRROR copies the screen into the recorder's Surface, and getSurface works only on
		// a recorder that has already been prepared.
		return mediaProjection.createVirtualDisplay("MainActivity" ,AndroidLauncher.designWidth, AndroidLauncher.designHeight,
				AndroidLauncher.screenDensityDpi,
				DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
				AndroidLauncher.mediaRecorder2.getSurface(), null, null);

	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void releaseProjection() {
		try{
			// Unregistering before stop keeps stop from calling ProjectionCallback.onStop.
			// Clearing the field makes a later release do nothing.
			if (mediaProjection != null) {
				mediaProjection.unregisterCallback(projectionCallback);
				mediaProjection.stop();
				mediaProjection = null;
			}
		}catch (IllegalStateException ie){
			ie.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void releaseVirtualDisplay() {
		try{
			// With no display the method returns before releaseProjection, so onDestroy and
			// onStartCommand call releaseProjection themselves.
			if (virtualDisplay == null) {
				return;
			}
			virtualDisplay.release();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		releaseProjection();
	}
	private Notification createForegroundNotification() {
		
		NotificationManager notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Channel "000" is created only if it is missing and is reused after that. With
			// IMPORTANCE_NONE its notifications are not shown.
			NotificationChannel notificationChannel = notiManager.getNotificationChannel("000");
			if (notificationChannel == null) {
				int importance = NotificationManager.IMPORTANCE_NONE;
				notificationChannel = new NotificationChannel("000", "rec", importance);

				notiManager.createNotificationChannel(notificationChannel);
			}
		}
		// Android 8.0 and later need the channel id in the builder.
		Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this, "000") : new Notification.Builder(this);
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setAutoCancel(true);
		Intent myIntent = new Intent(ScreenRecordService.this, AndroidLauncher.class);
		// The extras tell the launcher which screen to show when the notification is tapped.
		// CLEAR_TOP removes any activities above an existing launcher instance.
		myIntent.putExtra("screen", AndroidLauncher.screenIndex);
		myIntent.putExtra("fromNoti",  "");
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent=null;
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

			// FLAG_IMMUTABLE exists from API 23 onward. Older versions pass no flags.
			pendingIntent = PendingIntent.getActivity(ScreenRecordService.this, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
		}
		else {

			pendingIntent = PendingIntent.getActivity(this, 0, myIntent, 0);
		}
		builder.setContentIntent(pendingIntent);
		builder.setContentIntent(pendingIntent);
		builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
		builder.setContentTitle("Screen Recording in progress");
		builder.setContentText("....");
		builder.setSubText("");
		return builder.build();
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// From Android 10 the launcher ends a recording with stopService, so the display and the
	// projection end here.
	@Override
	public void onDestroy() {
		releaseVirtualDisplay();
		releaseProjection();
		super.onDestroy();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		getResources();
		PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// Foreground status is set before the projection is requested, since recent Android
			// versions require a running foreground service for MediaProjection.
			startForeground(1, createForegroundNotification());
			// A start while recording ends the earlier display and projection first.
			releaseVirtualDisplay();
			releaseProjection();
			projectionCallback = new ProjectionCallback();
			// The result code and Intent are those the launcher received from the screen-capture
			// consent screen. If getMediaProjection returns null, the next line throws, and the
			// catch below then ends the service.
			mediaProjection = AndroidLauncher.projectionManager.getMediaProjection(AndroidLauncher.screenCaptureResultCode, AndroidLauncher.screenCaptureIntent);
			mediaProjection.registerCallback(projectionCallback, null);
			virtualDisplay = createVirtualDisplay();
			// Recording starts only after the display feeds the Surface. An unprepared recorder
			// throws IllegalStateException here.
			AndroidLauncher.mediaRecorder2.start();
		}catch (IllegalStateException ie){
			ie.printStackTrace();
			// Nothing records: the service ends, which takes its notification down, and says so.
			Toast.makeText(this, "Screen recording could not start", Toast.LENGTH_LONG).show();
			stopSelf();
		}catch (Exception e){
			e.printStackTrace();
			Toast.makeText(this, "Screen recording could not start", Toast.LENGTH_LONG).show();
			stopSelf();
		}


		// START_STICKY asks the system to restart the service after it is killed. The restart runs
		// this same method with a null Intent.
		return START_STICKY;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public class ProjectionCallback extends MediaProjection.Callback {
		@Override
		public void onStop() {
			try{
				// The projection has already stopped, so the field is cleared first, and
				// releaseVirtualDisplay's call to releaseProjection then finds nothing to stop.
				mediaProjection = null;
				releaseVirtualDisplay();
				// Passing true also removes the notification.
				stopForeground(true);
			}catch (IllegalStateException ie){
				ie.printStackTrace();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
