/*
 * Arms reminder alarms from the alarm repository and posts a reminder notification when one fires,
 * acting as the receiver for both boot and alarm broadcasts. scheduleAllAlarms first cancels the
 * pending broadcast of every enabled alarm. It then gives each enabled reminder's next matching
 * weekday, at its hour and minute, to AlarmManager. Each pending broadcast targets this receiver,
 * carries the alarm's fields as extras and uses the alarm id as its request code, so cancelling
 * and re-arming find the same entry. onReceive reads the language preference into an instance
 * field that postNotification uses to pick text, sound and channel, and it re-arms all reminders
 * after each delivery.
 */
package com.melvetia.abena.utils.alarmclock;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;

import alarms.AlarmRepository;
import alarms.Alarm;

import java.util.Calendar;
import java.util.List;

public class ReminderManagerHelper extends BroadcastReceiver {
	/**
	 * Static, so it is shared by every instance; it is assigned each time showNotification runs.
	 */
	static NotificationManager notificationManager;
	Notification notification;
	/**
	 * Set once this instance has posted; a later showNotification call on the same instance
	 * cancels notification 1204 before posting again.
	 */
	boolean notificationPosted;
	String title = "Test";
	String content = "Testing";
	/**
	 * Filled from the "prefLang" preference in onReceive; the value 1 selects the second text,
	 * sound and channel, and any other value selects the first.
	 */
	int language;

	/**
	 * Only enabled alarms are cancelled. AlarmManager matches a PendingIntent by request code and
	 * intent filter, not by extras, so the rebuilt intent finds the armed one.
	 */
	public static void cancelEnabledAlarms(Context context) {
		AlarmRepository repository = new AlarmRepository(context);
		List<Alarm> alarms = repository.getAlarms();
		if (alarms != null) {
			for (Alarm alarm : alarms) {
				if (alarm.isEnabled) {
					PendingIntent pIntent = createPendingIntent(context, alarm);
					AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
					alarmMgr.cancel(pIntent);
				}
			}
		}
	}

	/**
	 * The request code is the alarm id cast to int, so ids that differ only above 32 bits share
	 * one entry. FLAG_UPDATE_CURRENT swaps new extras into an existing entry. alarmTone must be
	 * non-null because toString is called on it.
	 */
	private static PendingIntent createPendingIntent(Context context, Alarm alarm) {
		Intent intent = new Intent(context, ReminderManagerHelper.class);
		intent.putExtra("id", alarm.id);
		intent.putExtra("name", alarm.name);
		intent.putExtra("dayMonth", alarm.dayMonth);
		intent.putExtra("month", alarm.month);
		intent.putExtra("timeHour", alarm.timeHour);
		intent.putExtra("timeMinute", alarm.timeMinute);
		intent.putExtra("alarmTone", alarm.alarmTone.toString());
		intent.putExtra("repeatWeekly", alarm.repeatWeekly);
		intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
		PendingIntent pIntent;
		// From API 23 the intent is also marked immutable, so the sender cannot fill in its
		// fields.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			pIntent = PendingIntent.getBroadcast(context, (int) alarm.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			pIntent = PendingIntent.getBroadcast(context, (int) alarm.id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		return pIntent;
	}

	/**
	 * Case-sensitive three-letter names map to 1 to 12, and any other string gives 1: "Sep" gives
	 * 9, "sep" gives 1. A null month throws NullPointerException from the string switch.
	 */
	private int parseMonth(String month) {
		switch (month) {
			case "Jan":
				return 1;
			case "Feb":
				return 2;
			case "Mar":
				return 3;
			case "Apr":
				return 4;
			case "May":
				return 5;
			case "Jun":
				return 6;
			case "Jul":
				return 7;
			case "Aug":
				return 8;
			case "Sep":
				return 9;
			case "Oct":
				return 10;
			case "Nov":
				return 11;
			case "Dec":
				return 12;
		}
		return 1;
	}

	private void showNotification(Context context, String name) {
		// Names containing this marker post nothing. A null name throws here.
		if (name.contains("Brief0432")) {
			return;
		}
		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.mipmap.ic_launcher;
		CharSequence tickerText = "Abena.ai";
		long when = System.currentTimeMillis();
		// This Notification is never posted. postNotification only checks that it is non-null.
		notification = new Notification(icon, tickerText, when);
		if (notificationPosted) {
			notificationManager.cancel(1204);
			notificationPosted = false;
		}
		postNotification(context, name);
		notificationPosted = true;
	}

	@SuppressLint("NewApi")
	private static void scheduleAlarm(Context context, Calendar alarmStartTime, PendingIntent pIntent) {
		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			AlarmManager.AlarmClockInfo ac = new AlarmManager.AlarmClockInfo(alarmStartTime.getTimeInMillis(), AlarmManagerHelper.showIntent(context));
			alarmMgr.setAlarmClock(ac, pIntent);
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), pIntent);
			else
				alarmMgr.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), pIntent);
		}
	}

	public static void scheduleAllAlarms(Context context) {
		// Cancelling first means a reminder that is now disabled or moved does not keep its old
		// trigger.
		cancelEnabledAlarms(context);
		AlarmRepository repository = new AlarmRepository(context);
		List<Alarm> alarms = repository.getAlarms();
		if (alarms == null || alarms.size() == 0) {
			return;
		}

		for (Alarm a : alarms) {
			// Alarms and briefings share the table; only reminders are armed here.
			if (a.isEnabled && a.isReminder) {
				PendingIntent pIntent = createPendingIntent(context, a);
				// The calendar starts at the current date and time with the hour and minute
				// replaced. Seconds are zeroed and milliseconds are kept, so it is still today
				// even when that time has passed.
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, a.timeHour);
				calendar.set(Calendar.MINUTE, a.timeMinute);
				calendar.set(Calendar.SECOND, 0);
				boolean scheduleThisWeek = false;
				int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
				int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
				int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
				// Day numbers 1 to 7 follow Calendar.SUNDAY to Calendar.SATURDAY, and getRepeatingDay
				// takes the zero-based index. For today, the alarm counts only if its time is
				// strictly later: at Tuesday 09:30, an alarm at 09:30 moves on and one at 09:31
				// fires today.
				for (int i = 1; i <= 7; i++) {
					if (a.getRepeatingDay(i - 1)) {
						if (i >= currentDay) {
							// The middle clause is true only when the alarm hour is later than the
							// current hour: at 09:30, an alarm at 10:05 passes and one at 09:10
							// does not.
							if ((i != currentDay) || (a.timeHour >= currentHour && a.timeHour != currentHour) || (a.timeHour == currentHour && a.timeMinute > currentMinute)) {
								calendar.add(Calendar.DAY_OF_MONTH, i - currentDay);
								scheduleAlarm(context, calendar, pIntent);
								scheduleThisWeek = true;
								break;
							}
						}
					}
				}
				// No remaining day this week: weekly alarms move to the first enabled day of next week
				if (!scheduleThisWeek) {
					for (int i = 1; i <= 7; i++) {
						if (a.getRepeatingDay(i - 1)) {
							// Including today lets a weekly reminder whose time has passed move to
							// the same weekday next week. On Thursday (day 5), with only Monday
							// (2) enabled, the calendar moves back 3 days and then on 1 week,
							// giving next Monday. Non-weekly reminders with no later day this week
							// are not armed.
							if (i <= currentDay && a.repeatWeekly) {
								calendar.add(Calendar.DAY_OF_MONTH, i - currentDay);
								calendar.add(Calendar.WEEK_OF_YEAR, 1);
								scheduleAlarm(context, calendar, pIntent);
								break;
							}
						}
					}
				}
			}
		}
	}

	public void postNotification(Context context, String alarmName) {
		// Both fields are overwritten on each post. The notification id is fixed at 1204, so each
		// post replaces the last reminder notification.
		title = "Reminder";
		content = "Wo Nkae(Reminder) bere no aso o..(" + AppUtils.getCurrentTime() + ")";
		if (language == 1) {
			content = "Your reminder ein tym catch..(" + AppUtils.getCurrentTime() + ")";
		}
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Replace other reminder channels with the reminder channel for the current language
		String channelId = language == 1 ? "229_1" : "229_0";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// A channel's sound and vibration cannot change once it is created, and a deleted
			// channel comes back with its old settings when created again with the same id. Each
			// language therefore has its own reminder channel, and the other reminder channels are
			// deleted. showNotification always sets notification first, so this runs on each post.
			if (notification != null) {
				AlarmManagerHelper.deleteOtherChannels(mNotificationManager, "229", channelId);
			}
			String CHANNEL_ID = channelId;
			CharSequence CHANNEL_NAME = "Reminder";

			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
			mChannel.enableLights(true);
			mChannel.setLightColor(Color.RED);
			mChannel.enableVibration(true);
			// The sound is an android.resource URI built from the package name and a numeric
			// resource id. Language 1 uses a different id.
			Uri sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/2131755012");
			if (language == 1) {
				sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/2131755013");
			}
			AudioAttributes att = new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_NOTIFICATION)
					.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
			mChannel.setSound(sound, att);
			// Entries alternate off and on durations in milliseconds, starting with an off delay
			// of 100.
			mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400});
			mNotificationManager.createNotificationChannel(mChannel);
		}
		// Below API 26 the channel id is ignored, and the priority set below controls how the
		// notification is shown.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);

		mBuilder.setSmallIcon(2131231480);
		mBuilder.setAutoCancel(true);
		Intent i1 = new Intent(context, ChatActivity.class);
		mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.alarm_noti));
		i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Request code 0 keeps this entry apart from the action intent's code 5. Both intents
			// open the same activity, and extras are not compared, so a shared code with
			// FLAG_UPDATE_CURRENT would copy one intent's extras onto the other.
			contentIntent = PendingIntent.getActivity(context, 0, i1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			contentIntent = PendingIntent.getActivity(context, 0, i1, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		mBuilder.setContentIntent(contentIntent);
		// With the high priority set below, this lets the system open ChatActivity straight away
		// instead of only showing the notification, for example while the screen is locked.
		mBuilder.setFullScreenIntent(contentIntent, true);
		mBuilder.setContentTitle(title);
		mBuilder.setContentText(content);

		mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		mBuilder.setGroup("");
		Intent actionIntent = new Intent(context, ChatActivity.class);
		// Only the presence of the key is carried, since its value is empty. Exactly one of the
		// two keys is set, based on AppUtils.isReminderLocked at posting time.
		if (AppUtils.isReminderLocked(context)) {
			actionIntent.putExtra("reminderLocked", "");
		} else {
			actionIntent.putExtra("dismissReminder", "");
		}
		actionIntent.putExtra("alarmName", alarmName);
		actionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent actionPendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			actionPendingIntent = PendingIntent.getActivity(context, 5, actionIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			actionPendingIntent = PendingIntent.getActivity(context, 5, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		mBuilder.addAction(android.R.drawable.ic_menu_add, "DISMISS", actionPendingIntent);

		mNotificationManager.notify(1204, mBuilder.build());
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(context);
		// This is read on every broadcast before any branch, so postNotification always sees the
		// current preference.
		language = prefer.getInt("prefLang", 0);
		// Boot only re-arms reminders; no notification is posted.
		if (intent != null && intent.getAction() != null && intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			//reschedule alarms on boot
			scheduleAllAlarms(context);
			return;
		}
		try {
			// A null intent that is not a boot broadcast throws here and is swallowed by the
			// catch.
			String name = intent.getStringExtra("name");
			String dayMonth = intent.getStringExtra("dayMonth");
			String month = intent.getStringExtra("month");
			// A date-bound reminder only notifies on its own day and month, and on any other day
			// is only armed again for its next occurrence. If the month is not recognised it
			// counts as January. If it is null, the switch throws, and the catch below skips both
			// the notification and the reschedule.
			if (dayMonth != null && !dayMonth.equals("") && TextUtils.isDigitsOnly(dayMonth)) {
				Calendar calendar = Calendar.getInstance();
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				int monthNumber = calendar.get(Calendar.MONTH) + 1;
				// With dayMonth "14" and month "Mar", a delivery on 14 March notifies and one on
				// 15 March only re-arms. A non-numeric dayMonth skips this check, so the reminder
				// notifies on any day.
				if (day != Integer.parseInt(dayMonth) || monthNumber != parseMonth(month)) {
					scheduleAllAlarms(context);
					return;
				}
			}
			// The notification is posted before re-arming, and the schedule is rebuilt from the
			// repository so the next occurrence is armed.
			showNotification(context, name);
			scheduleAllAlarms(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
