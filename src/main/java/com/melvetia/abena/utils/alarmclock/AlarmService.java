/*
 * Posts a daily briefing notification whose wording follows the time of day. Each start command
 * reads the hour and the user's preferences, picks the morning, afternoon or evening window, and
 * sets the other two windows' greeted flags to true. It then calls showNotification, which clears
 * earlier notifications and has buildNotification post one that opens ChatActivity. hourOfDay and
 * userName are shared fields, so onStartCommand must set them before buildNotification runs.
 */
package com.melvetia.abena.utils.alarmclock;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;

import java.util.Calendar;

public class AlarmService extends Service {
	/**
	 * Static, so it is shared across instances; showNotification assigns it and cancels through
	 * it, while buildNotification uses its own local manager.
	 */
	static NotificationManager notificationManager;
	SharedPreferences prefs;
    boolean vodEnabled;
	/**
	 * briefingShown and legacyShown record whether ids 1203 and 1500 were posted, so that the next
	 * showNotification cancels them first.
	 */
	boolean briefingShown = false;
	boolean legacyShown = false;
	int hourOfDay;
	boolean morningEnabled, noonEnabled, eveningEnabled;

	String userName;
	
	String briefTitle;
	String briefSubtitle;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service only runs through start commands.
		return null;
	}

	private void showNotification() {

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification n = new Notification(R.mipmap.ic_launcher, "Abena.ai", System.currentTimeMillis());
		
		if (briefingShown) {
			notificationManager.cancel(1203);
			briefingShown = false;
		}
		if (legacyShown) {
			notificationManager.cancel(1500);
			legacyShown = false;
		}

		buildNotification();
		briefingShown = true;
	}
	
	/**
	 * Titles follow hourOfDay: below 12 gives morning, 12 to 16 gives afternoon, and 17 or later
	 * gives evening. For example, hour 14 yields "<name>, your afternoon briefing is ready".
	 * Posting always uses id 1203, so a newer briefing replaces an older one.
	 */
	public void buildNotification(){
		if (hourOfDay < 12) {
			briefTitle = userName + ", your morning briefing is ready";
			briefSubtitle = "Anɔpa nsem ah ehia";
		} else if (hourOfDay < 17){
			briefTitle = userName + ", your afternoon briefing is ready";
			briefSubtitle = "Awia nsɛm ah ehia";
		} else if (hourOfDay >= 17){
			briefTitle = userName + ", your evening briefing is ready";
			briefSubtitle = "Anwummere nsɛm ah ehia";
		}
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(AlarmService.this);
		// From Android 8 a notification without a channel is dropped: it goes on the briefings' "228".
		builder.setChannelId("228");
	   	builder.setSmallIcon(R.drawable.ic_notification);
		builder.setAutoCancel(true);
		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("brief", "");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent ;
		// On API 23 and up the PendingIntent is made immutable; both PendingIntents in this method
		// use request code 0 for the same activity.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			pendingIntent = PendingIntent.getActivity(this, 0,
					intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}
		else
		{
			pendingIntent = PendingIntent.getActivity(this, 0,
					intent, 0);
		}
		builder.setContentIntent(pendingIntent);
		builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo));
		builder.setContentTitle(briefTitle);
		builder.setContentText(briefSubtitle);
		Intent intent2 = new Intent(this, ChatActivity.class);
		intent2.putExtra("brief", "");
		PendingIntent category ;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			category = PendingIntent.getActivity(this, 0,
					intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}
		else
		{
			category = PendingIntent.getActivity(this, 0,
					intent2, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		// The LISTEN action opens ChatActivity with the same "brief" extra as tapping the
		// notification body.
		builder.addAction(android.R.drawable.ic_media_play, "LISTEN", category);

		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The channel is created only on API 26 and up, where channels exist, and only if it is
		// missing, before notify, so the post has a channel to land on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel("228") == null) {
			notificationManager.createNotificationChannel(new NotificationChannel("228", "Daily Briefs", NotificationManager.IMPORTANCE_HIGH));
		}
		notificationManager.notify(1203, builder.build());
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// vodEnabled is read only here, so a change to "prefEnableVOD" takes effect only after the
		// service is created again.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		vodEnabled = prefs.getBoolean("prefEnableVOD", true);
		briefTitle = "";
		briefSubtitle = "";
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// When the intent is null or the preference is off, the call does nothing except return
		// the default result.
		if(intent != null && vodEnabled){

			// Time tracker
		    Calendar c = Calendar.getInstance();
			hourOfDay = c.get(Calendar.HOUR_OF_DAY);
			
			if (prefs == null) {
				prefs = PreferenceManager.getDefaultSharedPreferences(this);
			}

			// PREFERENCES Values
			boolean soundOnReply = prefs.getBoolean("isReadPackedVerses", false);
			boolean vodAudioPlayOnReboot = prefs.getBoolean("prefVODAudio", true);
			boolean showAvatarPref = prefs.getBoolean("prefShowAvatar", true);
			
			morningEnabled = prefs.getBoolean("isMorn", true);
			noonEnabled = prefs.getBoolean("isNoon", true);
			eveningEnabled = prefs.getBoolean("isEve", true);
			
			boolean morningGreeted = prefs.getBoolean("prefMornGrt", true);
			boolean afternoonGreeted = prefs.getBoolean("prefNoonGrt", true);
			boolean eveningGreeted = prefs.getBoolean("prefEvenGrt", true);

			userName = prefs.getString("username", "Onua");

			SharedPreferences.Editor e = prefs.edit();

			// Windows are morning below 12, afternoon 12 to 16, and evening 20 and up; for
			// example, hour 18 matches none and posts nothing. Each branch sets the other windows'
			// greeted flags to true and commits them synchronously before posting.
			if (morningGreeted && (hourOfDay < 12) && morningEnabled) {
				e.putBoolean("prefNoonGrt",true);
				e.putBoolean("prefEvenGrt",true);
				e.commit();
				showNotification();
			}else if (afternoonGreeted && (hourOfDay >= 12 && hourOfDay < 17) && noonEnabled) {
				e.putBoolean("prefMornGrt",true);
				e.putBoolean("prefEvenGrt",true);
				e.commit();
				showNotification();
			}else if(eveningGreeted && (hourOfDay >= 20) && eveningEnabled) {
				e.putBoolean("prefMornGrt",true);
				e.putBoolean("prefNoonGrt",true);
				e.commit();
				showNotification();
			}

		}
		// Returns the default Service result, so restart behaviour is whatever the framework's
		// base class gives.
		return super.onStartCommand(intent, flags, startId);
	}
}
