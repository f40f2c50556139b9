/*
 * Schedules and delivers the app's timer, alarm-snooze and reminder-snooze alerts as a broadcast
 * receiver. Trigger times live in the default SharedPreferences as epoch milliseconds under
 * "timer", "alarmSnoozeTimer" and "reminderSnoozeTimer", with -1 meaning none is stored. The
 * static reschedule methods arm AlarmManager with a broadcast back to this class, and the cancel
 * methods remove it. onReceive tells the three cases apart by intent extras. On a boot broadcast
 * it re-arms the stored time; otherwise it clears that time and goes through showNotification to
 * the matching show method, which builds a per-language channel on Android O and later and posts
 * notification 1201 with actions that open ChatActivity.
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
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;


/**
 * A new instance's fields start empty. onReceive fills the lock flags and language from
 * preferences before any show method reads them, so those methods depend on onReceive having run
 * first on the same instance.
 */
public class TimerManagerHelper extends BroadcastReceiver {
    /**
     * Trigger times loaded in onReceive, in epoch milliseconds, or -1 when nothing is stored. On
     * boot, timerTime is tested on the timer branch and snoozeTime on the two snooze branches.
     */
    long timerTime, snoozeTime;
    /**
     * Text from the "timerNoti" preference, placed just before "sec" in the timer body.
     */
    String timerMessage;
    /**
     * Taken from the reminder snooze broadcast's "alarmName" extra. It is passed on in the
     * reminder's DISMISS intent and when re-arming after boot.
     */
    String reminderName;

    /**
     * Set once this instance has posted. showNotification then cancels notification 1201 before
     * posting again.
     */
    boolean notificationShown;
    /**
     * Preference flags read in onReceive. While a flag is false and the screen is locked, the
     * matching DISMISS action carries a locked extra instead of the dismiss extra.
     */
    boolean alarmLocked, timerLocked, reminderLocked;
    // 1 selects the English texts and sounds
    int language;
    /**
     * Assigned in showNotification. The show methods read it only as a null check that decides
     * whether to delete the other language's channel.
     */
    Notification notification;
    /**
     * Static, so it is shared by all instances, but each show method posts through its own local
     * manager.
     */
    static NotificationManager notificationManager;

    /**
     * Rebuilds the same PendingIntent as rescheduleAlarmSnooze (request code 23, same extra) so
     * that AlarmManager.cancel matches it and drops the pending snooze. Failures are printed and
     * swallowed. The stored "alarmSnoozeTimer" value is left as it is.
     */
    public static void cancelAlarmSnooze(Context context){
        try {
            PendingIntent pendingIntent = getAlarmSnoozeIntent(context);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Cancels the request-code-22 timer broadcast by rebuilding an equal PendingIntent. The
     * "timer" preference is not reset here, so a later boot can still re-arm it.
     */
    public static void cancelTimer(Context context){
        try {
            PendingIntent pendingIntent = getTimerIntent(context);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * PendingIntents match on request code plus the intent's action, data, component and flags,
     * not its extras. The distinct codes 22, 23 and 24 therefore keep the timer, alarm snooze and
     * reminder snooze alarms from replacing one another. FLAG_UPDATE_CURRENT rewrites the extras
     * of an existing match, and FLAG_IMMUTABLE is added from Android M on.
     */
    private static PendingIntent getTimerIntent(Context context){
        int flags;
        // Carries no extra, which is what sends onReceive into its timer branch.
        Intent intent = new Intent(context, TimerManagerHelper.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        return PendingIntent.getBroadcast(context, 22, intent, flags);
    }


    private static PendingIntent getAlarmSnoozeIntent(Context context){
        int flags;
        Intent intent = new Intent(context, TimerManagerHelper.class);
        // onReceive only tests whether this extra is present.
        intent.putExtra("alarmSnooze","");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        return PendingIntent.getBroadcast(context, 23, intent, flags);
    }

    private static PendingIntent getReminderSnoozeIntent(Context context, String alarmName){
        int flags;
        Intent intent = new Intent(context, TimerManagerHelper.class);
        intent.putExtra("reminderSnooze","");
        // Because request code 24 is shared, FLAG_UPDATE_CURRENT replaces the name on an already
        // pending reminder snooze. Re-arming also replaces its alarm, so only the last reminder
        // snooze armed can be pending.
        intent.putExtra("alarmName",alarmName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        return PendingIntent.getBroadcast(context, 24, intent, flags);
    }

    /**
     * The source string picks one of the three show methods by exact, case-sensitive match.
     * Cancelling 1201 first matters because all three show methods post under that same id.
     */
    private void showNotification(Context context, String source){
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This object is never posted. It only makes the field non-null, so each show method
        // reached through here deletes the other language's channel.
        notification = new Notification(R.mipmap.ic_launcher, "Abena.ai", System.currentTimeMillis());
        if(notificationShown){
            notificationManager.cancel(1201);
            notificationShown = false;
        }

        if(source.equals("timer")){
            showTimerNotification(context);
        }else if(source.equals("alarm")){
            showAlarmNotification(context);
        }else if(source.equals("reminder")){
            showReminderNotification(context);
        }

        notificationShown = true;
    }


    /**
     * Arms the stored "alarmSnoozeTimer" time as an RTC_WAKEUP wall-clock value, or does nothing
     * when it is -1. Arming again with the same request-code-23 PendingIntent replaces any earlier
     * alarm rather than adding one. Example: a stored value 300000 ms past the current time fires
     * this receiver with the alarmSnooze extra five minutes later.
     */
    @SuppressLint("NewApi")
    public static void rescheduleAlarmSnooze(Context context){
        AlarmManager alarmManager     = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        long timer = pref.getLong("alarmSnoozeTimer",-1);

        if(timer == -1) return;

        PendingIntent pendingIntent = getAlarmSnoozeIntent(context);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Wakes up the device in Doze Mode
            AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timer, AlarmManagerHelper.showIntent(context));
            alarmManager.setAlarmClock(info, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Wakes up the device in Idle Mode
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timer, pendingIntent);
        } else {
            // Old APIs
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timer, pendingIntent);
        }
    }

    /**
     * Works like rescheduleAlarmSnooze, but reads "reminderSnoozeTimer" and puts alarmName into
     * the request-code-24 intent. This lets onReceive hand the name on to the reminder's DISMISS
     * action.
     */
    @SuppressLint("NewApi")
    public static void rescheduleReminderSnooze(Context context, String alarmName){
        AlarmManager alarmManager     = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        long timer = pref.getLong("reminderSnoozeTimer",-1);

        if(timer == -1) return;

        PendingIntent pendingIntent = getReminderSnoozeIntent(context,alarmName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Wakes up the device in Doze Mode
            AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timer, AlarmManagerHelper.showIntent(context));
            alarmManager.setAlarmClock(info, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Wakes up the device in Idle Mode
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timer, pendingIntent);
        } else {
            // Old APIs
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timer, pendingIntent);
        }
    }


    /**
     * Arms the stored "timer" time with the extra-free request-code-22 intent. onReceive calls it
     * on boot because AlarmManager alarms do not survive a restart, so the preference is the only
     * record left.
     */
    @SuppressLint("NewApi")
    public static void rescheduleTimer(Context context){
        AlarmManager alarmManager     = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        long timer = pref.getLong("timer",-1);
        if(timer == -1) return;

        PendingIntent pendingIntent = getTimerIntent(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Wakes up the device in Doze Mode
            AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(timer, AlarmManagerHelper.showIntent(context));
            alarmManager.setAlarmClock(info, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Wakes up the device in Idle Mode
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timer, pendingIntent);
        } else {
            // Old APIs
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timer, pendingIntent);
        }
    }


    /**
     * Builds the alarm notification: channel "226"+language on Android O and later, a body tap and
     * full-screen intent that open ChatActivity, and DISMISS and "Snooze 5 min" actions. Example:
     * language 1 gives channel "2261" and the English text, while language 0 or any other value
     * gives "2260" and the default text.
     */
    public void showAlarmNotification(Context context) {

        // The current time from AppUtils is fixed into the text when it is posted and is not
        // updated afterwards.
        String notiContent = "Wo alarm bere no aso oo..("+ AppUtils.getCurrentTime()+")";


        if (language == 1){
            notiContent = "Your alarm ein tym catch..("+ AppUtils.getCurrentTime()+")";
        }

        Notification notificationMs;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // A channel's sound and vibration cannot be changed once it has been created, and a
        // deleted channel re-created with the same id keeps its old settings. Each language
        // therefore gets its own channel id, only the other language's channel is deleted, and the
        // same happens for the timer and reminder channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder below forms the same id. If the two differed, on Android O and later the
            // notification would go to a channel that was never created and would not appear.
            String NOTIFICATION_CHANNEL_ID = "226" + language;
            if (notification != null) {
                AlarmManagerHelper.deleteOtherChannels(notificationManager, "226", NOTIFICATION_CHANNEL_ID);
            }

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Abena", NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm_sound);
            if (language == 1){
                sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm_sound_eng);
            }
            notificationChannel.setSound(sound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());


            // Android reads this as alternating off and on durations in milliseconds, starting
            // with a 100 ms delay. The 27 values add up to 9400 ms, about 9.4 seconds.
            final long[] VIBRATE_PATTERN = {100, 200, 300, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400};
            notificationChannel.setVibrationPattern(VIBRATE_PATTERN);
            notificationManager.createNotificationChannel(notificationChannel);

        }

        NotificationCompat.Builder notification_Builder = new NotificationCompat.Builder(context, "226" + language);
        notification_Builder.setSmallIcon(2131231480);
        notification_Builder.setAutoCancel(true);
        Intent notificationIntent = new Intent(context, ChatActivity.class);
        notification_Builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.alarm_noti));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The DISMISS intent below has its own request code (6), so tapping the body or the
            // full-screen launch delivers no DISMISS extras.
            intent = PendingIntent.getActivity(context, 0, notificationIntent,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notification_Builder.setContentIntent(intent);
        // Passing true lets the system launch ChatActivity straight away instead of only showing a
        // heads-up, for example when the device is locked.
        notification_Builder.setFullScreenIntent(intent, true);
        String notificationTitle = "Alarm";
        notification_Builder.setContentTitle(notificationTitle);
        notification_Builder.setContentText(notiContent);
        notification_Builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        String groupID = "";
        notification_Builder.setGroup(groupID);


        Intent intent2 = new Intent(context, ChatActivity.class);
        // Chooses what DISMISS sends. A locked screen with isLockedAlarm false yields the
        // alarmLocked extra, and every other case yields dismissAlarmSnooze. Example: locked
        // screen with the flag true also gives dismissAlarmSnooze.
        if(AppUtils.isScreenLocked(context) && !alarmLocked)
            intent2.putExtra("alarmLocked","");
        else
            intent2.putExtra("dismissAlarmSnooze", "");

        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent stopSelf;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 6 is also used by the timer and reminder DISMISS intents. Since they
            // differ only in extras they are one PendingIntent, and FLAG_UPDATE_CURRENT overwrites
            // its extras with these.
            stopSelf = PendingIntent.getActivity(context, 6, intent2,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            stopSelf = PendingIntent.getActivity(context, 6, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notification_Builder.addAction(android.R.drawable.ic_menu_add, "DISMISS", stopSelf);


        // Request code 1 keeps this intent apart from the body (0) and DISMISS (6) intents. It
        // shares its code with the timer's "ADD 1 min" intent, just as DISMISS does.
        Intent intent3 = new Intent(context, ChatActivity.class);
        intent3.putExtra("snoozeAlarm", "");
        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pIntent = PendingIntent.getActivity(context, 1, intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            pIntent = PendingIntent.getActivity(context, 1, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Nothing in this class stores a new snooze time here. The action only opens ChatActivity
        // with the snoozeAlarm extra.
        notification_Builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Snooze 5 min", pIntent);


        notificationMs = notification_Builder.build();
        // Posting under 1201 replaces whatever timer or reminder notification is on screen.
        notificationManager.notify(1201, notificationMs);

    }



    /**
     * Builds the timer notification the same way as the alarm one, on channel "225"+language with
     * DISMISS and "ADD 1 min" actions. Any exception while building or posting is printed and
     * swallowed, so a failure posts nothing. Example: timerMessage "45" with language 1 gives
     * "Your timer ein time catch (45sec)".
     */
    public void showTimerNotification(Context context) {
        Resources res = context.getResources();

        try {
            String noti_body = "Wo Timer no aso (" + this.timerMessage + "sec)";
            String notiTitle = "Timer (Simma)";

            if (language == 1){
                notiTitle = "Timer";
                noti_body = "Your timer ein time catch (" + this.timerMessage + "sec)";
            }


            Notification notificationMs;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // As with the alarm channel, sound and vibration are fixed once the channel exists, so
            // the language is folded into the id first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "225" + language;
                if (notification != null) {
                    AlarmManagerHelper.deleteOtherChannels(notificationManager, "225", NOTIFICATION_CHANNEL_ID);
                }
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Abena", NotificationManager.IMPORTANCE_HIGH);

                // Configure the notification channel.
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);

                Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.timer_sound);
                if (language == 1){
                    sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.timer_sound_eng);
                }
                notificationChannel.setSound(sound, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build());


                final long[] VIBRATE_PATTERN = {100, 200, 300, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400};
                notificationChannel.setVibrationPattern(VIBRATE_PATTERN);
                notificationManager.createNotificationChannel(notificationChannel);

            }

            NotificationCompat.Builder notification_Builder = new NotificationCompat.Builder(context, "225" + language);
            notification_Builder.setSmallIcon(2131231480);
            notification_Builder.setAutoCancel(true);
            Intent notificationIntent = new Intent(context, ChatActivity.class);
            notification_Builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131231480));
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }else{
                intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            notification_Builder.setContentIntent(intent);
            notification_Builder.setFullScreenIntent(intent, true);
            String notificationTitle = notiTitle;
            notification_Builder.setContentTitle(notificationTitle);
            notification_Builder.setContentText(noti_body);
            notification_Builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            String groupID = "";
            notification_Builder.setGroup(groupID);



            Intent intent2 = new Intent(context, ChatActivity.class);
            // Same rule as the alarm: a locked screen with isLockedTimer false yields timerLocked,
            // and otherwise the extra is dismissTimer.
            if(AppUtils.isScreenLocked(context) && !timerLocked)
                intent2.putExtra("timerLocked","");
            else
                intent2.putExtra("dismissTimer", "");

            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent stopSelf;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                stopSelf = PendingIntent.getActivity(context, 6, intent2,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }else{
                stopSelf = PendingIntent.getActivity(context, 6, intent2,PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notification_Builder.addAction(android.R.drawable.ic_menu_add, "DISMISS", stopSelf);

            Intent intent3 = new Intent(context, ChatActivity.class);
            // When reached through onReceive, the stored "timer" value has already been reset to
            // -1 before this action is offered.
            intent3.putExtra("addMinTimer", "");
            intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pIntent;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pIntent = PendingIntent.getActivity(context, 1, intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }else{
                pIntent = PendingIntent.getActivity(context, 1, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            notification_Builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "ADD 1 min", pIntent);



            notificationMs = notification_Builder.build();
            notificationManager.notify(1201, notificationMs);

        }catch(Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Builds the reminder notification on channel "224"+language. The channel is named "Reminder"
     * rather than "Abena", and the notification has only a DISMISS action, with no snooze.
     */
    public void showReminderNotification(Context context) {

        String notiContent = "Wo Nkae(Reminder) bere no aso o..("+ AppUtils.getCurrentTime()+")";

        if (language == 1) {
            notiContent = "Your reminder ein tym catch..("+ AppUtils.getCurrentTime()+")";
        }

        Notification notificationMs;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "224" + language;
            if (notification != null) {
                AlarmManagerHelper.deleteOtherChannels(notificationManager, "224", NOTIFICATION_CHANNEL_ID);
            }


            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Reminder", NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);

            // The language picks between two raw resource URIs given by id. As with the other
            // channels, the sound is fixed once the channel exists.
            Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131755012");
            if (language == 1){
                sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131755013");
            }
            notificationChannel.setSound(sound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());


            final long[] VIBRATE_PATTERN = {100, 200, 300, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400, 400, 500, 400, 300, 200, 400};
            notificationChannel.setVibrationPattern(VIBRATE_PATTERN);
            notificationManager.createNotificationChannel(notificationChannel);

        }

        NotificationCompat.Builder notification_Builder = new NotificationCompat.Builder(context, "224" + language);
        notification_Builder.setSmallIcon(2131231480);
        notification_Builder.setAutoCancel(true);
        Intent notificationIntent = new Intent(context, ChatActivity.class);
        notification_Builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.alarm_noti));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = PendingIntent.getActivity(context, 0, notificationIntent,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notification_Builder.setContentIntent(intent);
        notification_Builder.setFullScreenIntent(intent, true);
        String notificationTitle = "Reminder";
        notification_Builder.setContentTitle(notificationTitle);
        notification_Builder.setContentText(notiContent);
        notification_Builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        String groupID = "";
        notification_Builder.setGroup(groupID);


        Intent intent2 = new Intent(context, ChatActivity.class);
        // The locked path sends no alarmName. On the dismiss path reminderName travels with the
        // intent, and under the shared request code 6 the newest name replaces any earlier one.
        if(AppUtils.isScreenLocked(context) && !reminderLocked)
            intent2.putExtra("reminderLocked","");
        else {
            intent2.putExtra("dismissReminderSnooze", "");
            intent2.putExtra("alarmName",reminderName);
        }

        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent stopSelf;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stopSelf = PendingIntent.getActivity(context, 6, intent2,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            stopSelf = PendingIntent.getActivity(context, 6, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notification_Builder.addAction(android.R.drawable.ic_menu_add, "DISMISS", stopSelf);

        notificationMs = notification_Builder.build();
        notificationManager.notify(1201, notificationMs);
    }



    /**
     * Loads the lock flags and language first, since the show methods read them from fields. The
     * extras pick the branch in order: alarmSnooze, then reminderSnooze, then anything else as the
     * timer. A BOOT_COMPLETED broadcast re-arms the stored time, while any other broadcast is a
     * fired alarm whose stored time is reset to -1 before posting, so a later boot does not re-arm
     * it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        alarmLocked = pref.getBoolean("isLockedAlarm",false);
        timerLocked = pref.getBoolean("isLockedTimer",false);
        reminderLocked = pref.getBoolean("isLockedReminder",false);
        // prefLang defaults to 0, which selects the non-English texts. Only the value 1 selects
        // English.
        language = pref.getInt("prefLang", 0);

        if(intent != null){
            if(intent.hasExtra("alarmSnooze")){
                this.snoozeTime = pref.getLong("alarmSnoozeTimer", -1);

                // Only the exact BOOT_COMPLETED action takes the re-arm path. The alarms armed by
                // this class carry no action, so they always go to the posting path.
                if(intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

                    // -1 means no snooze is stored, so nothing is armed.
                    if(this.snoozeTime == -1) return;
                    rescheduleAlarmSnooze(context);
                }else{
                    // commit writes synchronously, so the reset is stored before the notification
                    // is built.
                    pref.edit().putLong("alarmSnoozeTimer", -1).commit();
                    showNotification(context, "alarm");
                }
            }else if(intent.hasExtra("reminderSnooze")){
                // The name is null when the extra is missing, and it is passed on as is.
                this.reminderName = intent.getStringExtra("alarmName");
                this.snoozeTime = pref.getLong("reminderSnoozeTimer", -1);

                if(intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

                    if(this.snoozeTime == -1) return;
                    rescheduleReminderSnooze(context,this.reminderName);
                }else{
                    pref.edit().putLong("reminderSnoozeTimer", -1).commit();
                    showNotification(context, "reminder");
                }
            }else{
                // Any broadcast without either snooze extra lands here, including a plain boot
                // broadcast.
                this.timerTime = pref.getLong("timer", -1);
                this.timerMessage = pref.getString("timerNoti", "");

                if(intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                    // The boot broadcast carries no snooze extra, so a pending alarm snooze is
                    // re-armed here too; it returns at once when none is stored.
                    rescheduleAlarmSnooze(context);
                    // This check comes after the alarm snooze re-arm, so a missing timer does not
                    // stop the snooze from being restored.
                    if(this.timerTime == -1) return;
                    rescheduleTimer(context);
                }else{
                    // As with the snooze branches, clearing the time before posting keeps a later
                    // boot from re-arming a timer that has already fired.
                    pref.edit().putLong("timer", -1).commit();
                    showNotification(context, "timer");
                }
            }

        }

    }
}
