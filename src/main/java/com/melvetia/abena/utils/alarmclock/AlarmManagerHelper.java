/*
 * Arms the stored alarms with the system AlarmManager and posts the alarm notification when one
 * fires. onReceive reads the language preference. On boot it re-arms the alarms; otherwise it
 * passes the intent's name to showNotification. showNotification returns for briefing names,
 * re-arms the alarms so the next occurrence is set, and calls showAlarmNotification. That method
 * builds the channel, the tone, the full-screen intent and the dismiss and snooze actions into
 * ChatActivity. scheduleAlarms cancels first, then finds each alarm's next selected weekday and
 * passes it to scheduleExact; createAlarmIntent rebuilds the same id-keyed PendingIntent for both
 * arming and cancelling.
 */
package com.melvetia.abena.utils.alarmclock;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;

import alarms.Alarm;
import alarms.AlarmRepository;

import java.util.Calendar;
import java.util.List;

/**
 * Handles two kinds of broadcast. Boot completion re-arms every enabled stored alarm; the alarm
 * itself posts notification 1200 on channel "227" plus the language. The boolean and language fields belong to the
 * instance and start as false and 0.
 */
public class AlarmManagerHelper extends BroadcastReceiver {
    /**
     * Static, so it is shared by every instance of this receiver; showNotification assigns it
     * before its cancel calls use it.
     */
    static NotificationManager notificationManager;
    String notificationTitle = "Test";
    String notificationText = "Testing";
    /**
     * Assigned only in showNotification and never posted; showAlarmNotification uses it only as a
     * non-null test, so a direct call to showAlarmNotification leaves it null and skips the
     * channel cleanup.
     */
    Notification notification;
    /**
     * Set true after each alarm notification this instance posts, so a later showNotification on
     * the same instance cancels notification 1200 before posting again.
     */
    boolean notifiedAlarmSnoozed;
    boolean notifiedAlarmCancelled;
    
    /**
     * Read from the prefLang preference in onReceive, default 0; the value 1 picks the alternate
     * text and tone, any other value the default ones, and it is also the suffix of the channel
     * id.
     */
    int language;




    /**
     * Cancels only enabled alarms, and a null list does nothing. AlarmManager.cancel matches by
     * component and request code, because Intent.filterEquals ignores extras, and
     * createAlarmIntent rebuilds the pair that scheduleAlarms armed. Reminder entries are
     * cancelled here too, since this loop does not test isReminder.
     */
    public static void cancelAlarms(Context context) {
        AlarmRepository repository = new AlarmRepository(context);
        List<Alarm> alarms = repository.getAlarms();
        if (alarms != null) {
            for (Alarm alarm : alarms) {
                if (alarm.isEnabled) {
                    PendingIntent pendingIntent = createAlarmIntent(context, alarm);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                }
            }
        }
    }

    /**
     * Builds the broadcast that fires this receiver for one alarm, using the alarm id narrowed to
     * int as request code, so each id gets its own PendingIntent. FLAG_UPDATE_CURRENT replaces the
     * extras of an existing one with the same code, so a changed name or time reaches the next
     * firing. alarmTone must be non-null, as toString is called on it.
     */
    private static PendingIntent createAlarmIntent(Context context, Alarm alarm) {
        Intent myIntent = new Intent(context, AlarmManagerHelper.class);
        myIntent.putExtra("id", alarm.id);
        myIntent.putExtra("name", alarm.name);
        myIntent.putExtra("timeHour", alarm.timeHour);
        myIntent.putExtra("timeMinute", alarm.timeMinute);
        myIntent.putExtra("alarmTone", alarm.alarmTone.toString());
        myIntent.putExtra("repeatWeekly", alarm.repeatWeekly);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getBroadcast(context, (int) alarm.id, myIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else{
            return PendingIntent.getBroadcast(context, (int) alarm.id, myIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

    }

    /**
     * name must be non-null, since contains throws on null. Names holding "Brief0432" are handled
     * by BriefingAlarmManagerHelper and return here before any rescheduling.
     */
    private void showNotification(Context context, final String name) {

        if (name.contains("Brief0432")) return;
        // Re-arming first keeps the next occurrence set. Example: a weekday alarm for 07:00 fires
        // Monday at 07:00; crtMin is then 0, so timeMinute <= crtMin rules out today and Tuesday
        // 07:00 is armed.
        scheduleAlarms(context);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification(R.mipmap.ic_launcher, "Abena.ai", System.currentTimeMillis());
        // Removes the copy this instance posted before, since the new notification reuses id 1200.
        if (notifiedAlarmSnoozed) {
            notificationManager.cancel(1200);
            notifiedAlarmSnoozed = false;
        }
        if (notifiedAlarmCancelled) {
            notificationManager.cancel(1500);
            notifiedAlarmCancelled = false;
        }


        showAlarmNotification(context, name);

        notifiedAlarmSnoozed = true;
    }

    /**
     * What the phone's "next alarm" opens: ChatActivity, with request code 3 like the alarm's
     * content intent. The alarm-clock calls of the other helpers use it too.
     */
    @SuppressLint("NewApi")
    static PendingIntent showIntent(Context context) {
        return PendingIntent.getActivity(context, 3, new Intent(context, ChatActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Deletes the channels whose id starts with prefix, all but keep (the current language's
     * one). Alarms, reminders and timers each keep one channel per language this way.
     */
    @SuppressLint("NewApi")
    static void deleteOtherChannels(NotificationManager manager, String prefix, String keep) {
        List<NotificationChannel> channels = manager.getNotificationChannels();
        for (int i = 0; channels != null && i < channels.size(); i++) {
            String id = channels.get(i).getId();
            if (id.startsWith(prefix) && !id.equals(keep))
                manager.deleteNotificationChannel(id);
        }
    }

    /**
     * On API 23+, the alarm-clock API fires at the exact wall time even when the device is idle.
     * The show intent opens ChatActivity (showIntent).
     */
    @SuppressLint("NewApi")
    private static void scheduleExact(Context context, Calendar calendar, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), showIntent(context)), pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Cancels, then arms each enabled non-reminder alarm once at its next occurrence. Weekday i
     * runs from Calendar.SUNDAY (1) to SATURDAY (7) and getRepeatingDay takes i - 1, so index 0 is
     * Sunday. The first loop takes the earliest selected day from today on that is still ahead,
     * today only if the time is strictly later. The second loop runs only for weekly repeats,
     * takes the earliest selected day up to today and adds a week. A one-off alarm whose days are
     * all past this week is not armed.
     */
    public static void scheduleAlarms(Context context) {
        cancelAlarms(context);
        AlarmRepository repository = new AlarmRepository(context);
        List<Alarm> alarms = repository.getAlarms();
        if (alarms == null || alarms.size() == 0) return;
        for (Alarm alarm : alarms) {
            // Reminders share the table; ReminderManagerHelper arms those.
            if (alarm.isEnabled && !alarm.isReminder) {
                PendingIntent pendingIntent = createAlarmIntent(context, alarm);
                Calendar calendar = Calendar.getInstance();
                // With Sunday as the first day, setting DAY_OF_WEEK stays inside the
                // Sunday-to-Saturday week holding today; a week starting on Monday would move a
                // Sunday alarm to the end of the week.
                calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                calendar.set(Calendar.HOUR_OF_DAY, alarm.timeHour);
                calendar.set(Calendar.MINUTE, alarm.timeMinute);
                calendar.set(Calendar.SECOND, 0);
                boolean flag = false;
                int crtDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                int crtHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int crtMin = Calendar.getInstance().get(Calendar.MINUTE);
                for (int i = 1; i <= 7; i++) {
                    if (alarm.getRepeatingDay(i - 1) && i >= crtDayOfWeek &&
                            !(i == crtDayOfWeek && alarm.timeHour < crtHour) &&
                            !(i == crtDayOfWeek && alarm.timeHour == crtHour &&
                                    alarm.timeMinute <= crtMin)) {
                        calendar.set(Calendar.DAY_OF_WEEK, i);
                        scheduleExact(context, calendar, pendingIntent);
                        flag = true;
                        break;
                    }
                }
                // Example: Wednesday (4) at 10:30, a weekly 09:00 alarm on Monday and Wednesday.
                // The first loop rejects Monday (2 < 4) and Wednesday (9 < 10). Here Monday of
                // this week is set and one week added, giving next Monday 09:00.
                if (!flag) {
                    for (int i = 1; i <= 7; i++) {
                        if (alarm.getRepeatingDay(i - 1) && i <= crtDayOfWeek &&
                                alarm.repeatWeekly) {
                            calendar.set(Calendar.DAY_OF_WEEK, i);
                            calendar.add(Calendar.WEEK_OF_YEAR, 1);
                            scheduleExact(context, calendar, pendingIntent);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts one notification whose tap and full-screen intent open ChatActivity, with a
     * dismiss-or-lock action and a snooze action. The text, tone and channel depend on the
     * language field, so onReceive must have set it first.
     */
    public void showAlarmNotification(Context context, String name) {




        notificationTitle = "Alarm";
        notificationText = "Wo alarm bere no aso o.." + "(" + AppUtils.getCurrentTime() + ")";
        if(language==1){
            notificationText = "Your alarm ein tym catch.." + "(" + AppUtils.getCurrentTime() + ")";
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A deleted channel created again with the same id keeps its old settings, so each
            // language has its own alarm channel. On the showNotification path, notification is
            // non-null, and the other language's alarm channel is deleted first.
            if (notification != null) {
                deleteOtherChannels(notificationManager, "227", "227" + language);
            }
            NotificationChannel notificationChannel = new NotificationChannel("227" + language, "Abena", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);


            // android.resource URIs built from the package name and the raw resource id, so the
            // tone comes from the app's own resources.
            String uri1 = "android.resource://" + context.getPackageName() + "/" + R.raw.alarm_system;
            String uri2 = "android.resource://" + context.getPackageName() + "/" + R.raw.alarm;

            Uri ring = Uri.parse(uri1);
            if(language==1){
                ring = Uri.parse(uri2);;
            }



            // USAGE_ALARM makes the channel tone play as an alarm sound rather than as a
            // notification sound.
            AudioAttributes aa = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();


            notificationChannel.setSound(ring, aa);
            // Android reads the pattern as an initial delay followed by alternating on and off
            // times in milliseconds.
            long pattern[] = {100, 200, 300, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400};

            notificationChannel.setVibrationPattern(pattern);
            notificationManager.createNotificationChannel(notificationChannel);

        }

        // Below API 26 NotificationCompat ignores the channel id, so the same builder serves every
        // version.
        NotificationCompat.Builder alertBuilder = new NotificationCompat.Builder(context, "227" + language);
        alertBuilder.setSmallIcon(R.drawable.ic_note);
        // Channels do not exist below API 26, so the tone and vibration go on the notification
        // itself, on the alarm stream, with the same language choice as the channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            alertBuilder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/"
                    + (language == 1 ? R.raw.alarm : R.raw.alarm_system)), AudioManager.STREAM_ALARM);
            alertBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }

        alertBuilder.setAutoCancel(true);
        Intent intent1 = new Intent(context, ChatActivity.class);



        alertBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.alarm_noti));

        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 3 keeps this apart from pendingIntent2 and pendingIntent3 and from the
        // request-code-0 chat intents of the timer, briefing and message notifications, so the
        // content tap and the full-screen intent carry no dismiss, lock or snooze extras.
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, 3, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getActivity(context, 3, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        alertBuilder.setContentIntent(pendingIntent);
        // The same PendingIntent is the full-screen intent with high priority set, so the system
        // may launch ChatActivity directly instead of only showing a heads-up.
        alertBuilder.setFullScreenIntent(pendingIntent, true);

        alertBuilder.setContentTitle(notificationTitle);
        alertBuilder.setContentText(notificationText);
        alertBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        alertBuilder.setGroup("");


        // setting intent to show ChatActivity when action is invoked
        Intent intent2 = new Intent(context, ChatActivity.class);

        // check if alarm lock is set
        if (AppUtils.isAlarmLocked(context)) {
            intent2.putExtra("alarmLocked", "");
        } else {
            intent2.putExtra("dismissAlarm", "");
        }
        intent2.putExtra("alarmName", name);
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);



        // Request code 4 keeps the dismiss intent apart from the content (3) and snooze (1)
        // intents. All three target ChatActivity, so a shared code would make FLAG_UPDATE_CURRENT
        // overwrite one set of extras with another.
        PendingIntent pendingIntent2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent2 = PendingIntent.getActivity(context, 4, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent2 = PendingIntent.getActivity(context, 4, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alertBuilder.addAction(android.R.drawable.ic_menu_add, "DISMISS", pendingIntent2);



        // setting intent to show ChatActivity when action is invoked
        Intent intent3 = new Intent(context, ChatActivity.class);
        intent3.putExtra("snoozeAlarm", "");
        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent3;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent3 = PendingIntent.getActivity(context, 1, intent3, PendingIntent.FLAG_UPDATE_CURRENT  | PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent3 = PendingIntent.getActivity(context, 1, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // 5 minutes on
        alertBuilder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Snooze 5 min", pendingIntent3);

        // Id 1200 replaces any alarm notification still showing, and showNotification cancels this
        // same id.
        notificationManager.notify(1200, alertBuilder.build());
    }

    /**
     * Sets language before either path runs. Any intent that is not BOOT_COMPLETED must be
     * non-null and carry a non-null name extra, as showNotification calls contains on it;
     * createAlarmIntent supplies that extra.
     */
    @Override
    public void onReceive(Context context, Intent intent) {


        Calendar c = Calendar.getInstance();
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        language = sharedPrefs.getInt("prefLang", 0);


        if (intent != null && intent.getAction() != null &&
                intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            scheduleAlarms(context);
        } else {
            showNotification(context, intent.getStringExtra("name"));

        }

    }


}
