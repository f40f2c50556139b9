/*
 * Posts a daily briefing, proverb or performance notification when a briefing alarm fires, and
 * re-arms the stored alarms afterwards. Enabled alarms are armed to this receiver as well as to
 * AlarmManagerHelper, with the same request code but a different component, so both receive each
 * alarm. onReceive ends early for a name without Brief0432; AlarmManagerHelper ends early for one
 * with it. onReceive loads the hour, language, username and period flags into fields, picks a
 * period and flips the once-per-period flags. It then calls postBriefing, which has
 * showBriefingNotification build notification 1202 on channel 228, and finally scheduleAlarms.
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
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import app.strings.EncodedStrings;
import app.strings.EncodedTable;
import app.strings.ProverbExplanations;
import app.strings.ProverbTranslations;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.metaverse.GameMenu;

import alarms.Alarm;
import alarms.AlarmRepository;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * The instance fields carry what onReceive reads to postBriefing and showBriefingNotification, so
 * they hold meaningful values only after onReceive has run on the same instance.
 */
public class BriefingAlarmManagerHelper extends BroadcastReceiver {
    /**
     * Static, so it is shared by every instance; postBriefing assigns it before cancelling.
     */
    static NotificationManager notificationManager;
    String notificationTitle = "Test";
    String notificationText = "Testing";

    /**
     * Set true after this instance posts, so a later postBriefing on the same instance cancels
     * notification 1202 first.
     */
    boolean notifiedBriefing;
    boolean eveningEnabled, noonEnabled, morningEnabled;
    /**
     * Set at the start of onReceive and again after the name check; showBriefingNotification picks
     * the morning, afternoon or evening text from it.
     */
    int hourOfDay;
    /**
     * Set from the username preference in onReceive and placed at the start of each briefing
     * title; if it is unset, the concatenation prints the text null.
     */
    String username;

    int language;


    /**
     * Loaded on the first onReceive and reused by later calls on the same instance.
     */
    SharedPreferences sharedPrefs;



    /**
     * Cancels the broadcasts aimed at this receiver for every enabled alarm. The ones aimed at
     * AlarmManagerHelper share the request code but not the component, so they stay armed.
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
     * Same extras and request code as in AlarmManagerHelper, but it targets this class, so the
     * result is a separate PendingIntent.
     */
    private static PendingIntent createAlarmIntent(Context context, Alarm alarm) {
        Intent myIntent = new Intent(context, BriefingAlarmManagerHelper.class);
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
     * nextInt(65) returns 0 to 64 and each value has a case, so the default branch is never taken;
     * a name listed under two cases comes up twice as often.
     */
    private String randomPerformerName(){
        int max = 65;
        Random ran = new Random();

        switch (ran.nextInt(max)) {
            case 0:
                return "Kwesi Ofori";
            case 1:
                return "AKosua";
            case 2:
                return "Opanin";
            case 3:
                return "Akosua";
            case 4:
                return "Kwadwo";
            case 5:
                return "Abena";
            case 6:
                return "Kwabena";
            case 7:
                return "Akua";
            case 8:
                return "Yaw";
            case 9:
                return "Afia";
            case 10:
                return "Kofi";
            case 11:
                return "Ama";
            case 12:
                return "Amponsah";
            case 13:
                return "Ato";
            case 14:
                return "Yaa";
            case 15:
                return "Nana";
            case 16:
                return "Ethel";
            case 17:
                return "Kojo";
            case 18:
                return "Michael";
            case 19:
                return "Joan";
            case 20:
                return "Mensah";
            case 21:
                return "Derrick";
            case 22:
                return "Sarah";
            case 23:
                return "John";
            case 24:
                return "Mary";
            case 25:
                return "James";
            case 26:
                return "Elizabeth";
            case 27:
                return "Fiifi Asante";
            case 28:
                return "James";
            case 29:
                return "Abigail";
            case 30:
                return "Priscilla";
            case 31:
                return "Brown";
            case 32:
                return "Peter";
            case 33:
                return "Paul";
            case 34:
                return "Richard";
            case 35:
                return "Samuel";
            case 36:
                return "William";
            case 37:
                return "Elizabeth";
            case 38:
                return "Boakye";
            case 39:
                return "Lizzy";
            case 40:
                return "Yaw";
            case 41:
                return "Grace";
            case 42:
                return "Nii";
            case 43:
                return "Isaac";
            case 44:
                return "Lawrence";
            case 45:
                return "Kingsley";
            case 46:
                return "Randy";
            case 47:
                return "Selorm";
            case 48:
                return "Sammy";
            case 49:
                return "Emma";
            case 50:
                return "Bra Charles";
            case 51:
                return "David";
            case 52:
                return "Alex";
            case 53:
                return "Frank";
            case 54:
                return "Edward";
            case 55:
                return "Amissah";
            case 56:
                return "Jemimah";
            case 57:
                return "Bernice";
            case 58:
                return "Mummy";
            case 59:
                return "Ewurama";
            case 60:
                return "Suzzy";
            case 61:
                return "Serwah";
            case 62:
                return "Adwoa Serwah";
            case 63:
                return "Yaa Amponsah";
            case 64:
                return "Nana Kojo";
            default:
                return  "Opanin";
        }
    }

    /**
     * Used for all three types. They share id 1202, so a new post replaces a briefing, proverb or
     * performance still showing.
     */
    private void postBriefing(Context context, final int type) {

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.mipmap.ic_launcher, "Abena.ai", System.currentTimeMillis());
        if (notifiedBriefing) {
            notificationManager.cancel(1202);
            notifiedBriefing = false;
        }


        showBriefingNotification(context, type);

        notifiedBriefing = true;
    }

    @SuppressLint("NewApi")
    private static void scheduleExact(Context context, Calendar calendar, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), AlarmManagerHelper.showIntent(context)), pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Uses the same day search as AlarmManagerHelper.scheduleAlarms, but over every enabled alarm
     * with no reminder test, arming this receiver's PendingIntent. Example: Friday (6) at 18:00, a
     * daily weekly-repeating alarm at 07:00. Friday is ruled out (7 < 18) and Saturday (7)
     * matches, so Saturday 07:00 is armed.
     */
    public static void scheduleAlarms(Context context) {
        cancelAlarms(context);
        AlarmRepository repository = new AlarmRepository(context);
        List<Alarm> alarms = repository.getAlarms();
        if (alarms == null || alarms.size() == 0) return;
        for (Alarm alarm : alarms) {
            if (alarm.isEnabled) {
                PendingIntent pendingIntent = createAlarmIntent(context, alarm);
                Calendar calendar = Calendar.getInstance();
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
     * Type 0 is a briefing, 1 a proverb and 2 a performance. The type sets the title and text
     * fields, the channel name and both tap and action targets. Example: a type 2 post at hour 21
     * that the coin turns into 0 shows the evening briefing title.
     */
    public void showBriefingNotification(Context context, int type) {
        Random r = new Random();
        // half of the evening notifications become a regular briefing
        if(type==2){
            if((r.nextInt(2) == 0) ){
                type=2;
            }else{
                type=0;
            }
        }
        // Below 12 gives the morning text, 12 to 16 the afternoon text, and 17 or later the
        // evening text.
        if(type==0){
            if(hourOfDay<12){
                // Morning
                notificationTitle = username +", your morning briefing is ready";
                notificationText = "Anɔpa nsɛm a ehia";
                if(language==1){
                    notificationText = "Morning tee nibbies wey dey matter";
                }
            }else if(hourOfDay<17){
                // Afternoon
                notificationTitle = username + ", your afternoon briefing is ready";
                notificationText = "Awia nsɛm a ehia";
                if(language==1){
                    notificationText = "Afternoon tee nibbis wey dey matter";
                }
            }else if(hourOfDay>=17){
                // Evening
                notificationTitle = username + ", your evening briefing is ready";
                notificationText = "Anwummere nsɛm a ehia";
                if (language == 1) {
                    notificationText = "Gbɛkɛ tee nibbis wey dey matter";
                }
            }
        }else if(type==1){
            notificationTitle = "Your Daily Twi Proverb";


            // There are two pools, each indexing a pair of parallel arrays:
            // EncodedTable.encodedValues with ProverbExplanations.entries, and
            // EncodedStrings.encodedStrings with ProverbTranslations.entries. In each pair,
            // the second array must be at least as long as the first, and the first must be
            // non-empty. Otherwise nextInt or the lookup throws.
            if ( (r.nextInt(2) == 0) ) {


                int chosenIndexEng = r.nextInt( EncodedTable.encodedValues.length);
                notificationText = AppUtils.decryptText(EncodedTable.encodedValues[chosenIndexEng]);
                String m = AppUtils.decryptText(ProverbExplanations.entries[chosenIndexEng]);
                // replace changes every opening parenthesis, so each bracketed part starts after a
                // blank line, and the whole entry follows the decrypted proverb after another
                // blank line.
                if (m.contains("(")){
                    m = m.replace("(", "\n\n(");
                }
                notificationText = notificationText + "\n\n" + m;
            } else {

                int chosenIndexNative = r.nextInt( EncodedStrings.encodedStrings.length);
                notificationText = AppUtils.decryptText(EncodedStrings.encodedStrings[chosenIndexNative]);
                String m = AppUtils.decryptText( ProverbTranslations.entries[chosenIndexNative]);

                if (m.contains("(")) {
                    m = m.replace("(", "\n\n(");
                }
                notificationText = notificationText + "\n\n" + m;
            }

        }else if(type==2){
            notificationTitle = "Live Performance by " + randomPerformerName();
            notificationText = "Anadwo ɔyɛkyerɛ: Tena ase, Gye w’ahome na Gye W'ani. \n (Evening show: Sit back, Relax & Enjoy)";
        }


        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The name is used only when channel 228 is created, so on API 26+ the type posted first
        // fixes the channel name and later types reuse it.
        String cn = "Daily Briefs";
        if(type==1){
            cn = "Proverbs";
        }else if(type==2){
            cn = "Performance";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created only once; the settings of an existing channel are left as they are.
            if (manager.getNotificationChannel("228") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("228", cn, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                long[] pattern = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
                notificationChannel.setVibrationPattern(pattern);
                manager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder alertBuilder = new NotificationCompat.Builder(context, "228");
        alertBuilder.setSmallIcon(R.drawable.ic_pianist);
        alertBuilder.setAutoCancel(true);

        Intent intent1 = new Intent(context, ChatActivity.class);

        // Content extras: brief for type 0, the full proverb text under provs for type 1, and for
        // type 2 a new intent to GameMenu with performance.
        if(type==0){
            intent1.putExtra("brief", "");
        }
        else if(type==1){
            intent1.putExtra("provs", notificationText);
        }
        else if(type==2){
            intent1 = new Intent(context, GameMenu.class);
            intent1.putExtra("performance", "");
        }
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 with ChatActivity also serves other notifications, and
            // FLAG_UPDATE_CURRENT makes the shared PendingIntent carry this briefing's extras.
            // pendingIntent2 wraps an equal intent with the same code, so it resolves to the same
            // PendingIntent.
            pendingIntent1 = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent1 = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT );
        }
        alertBuilder.setContentIntent(pendingIntent1);


        alertBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.briefnoti));
        alertBuilder.setContentTitle(notificationTitle);
        alertBuilder.setContentText(notificationText);

        // setting intent for the LISTEN / WATCH action
        Intent intent2 = new Intent(context, ChatActivity.class);
        if(type==0){
            intent2.putExtra("brief", "");
        }
        else if(type==1){
            intent2.putExtra("provs", notificationText);
        }
        else if(type==2){
            intent2 = new Intent(context, GameMenu.class);
            intent2.putExtra("performance", "");
        }
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT );
        }
        // Type 2 labels the action WATCH and the others LISTEN; it opens the same target as a tap.
        alertBuilder.addAction(android.R.drawable.ic_media_play,  (type==2)?"WATCH":"LISTEN", pendingIntent2);

        manager.notify(1202, alertBuilder.build());
    }

    /**
     * Reads the hour first. A boot broadcast only re-arms. Otherwise the intent must be non-null,
     * the name check drops non-briefing alarms, and at most one branch posts before re-arming so
     * the next briefing alarm is set.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (sharedPrefs == null) sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (intent != null && intent.getAction() != null &&
                intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            scheduleAlarms(context);
        } else {

            // a named intent without Brief0432 is not a briefing alarm, so end here
            if(intent.hasExtra("name") && !intent.getStringExtra("name").contains("Brief0432")) return;

            hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);


            language = sharedPrefs.getInt("prefLang", 0);
            boolean isInstruct = sharedPrefs.getBoolean("isReadPackedVerses", false);

            boolean isConverseVOD = sharedPrefs.getBoolean("prefVODAudio", true);

            boolean showAvatar = sharedPrefs.getBoolean("prefShowAvatar", true);


            // The period switches and the once-per-period flags default to true, so with no stored
            // preferences every period can post.
            morningEnabled = sharedPrefs.getBoolean("isMorn", true);
            noonEnabled = sharedPrefs.getBoolean("isNoon", true);
            eveningEnabled = sharedPrefs.getBoolean("isEve", true);

            boolean morningBriefEnabled = sharedPrefs.getBoolean("prefMornBrief", true);
            boolean noonBriefEnabled = sharedPrefs.getBoolean("prefNoonBrief", true);
            boolean eveningBriefEnabled = sharedPrefs.getBoolean("prefEvenBrief", true);
            username = sharedPrefs.getString("username", "Onua");


            // Each branch clears its own flag and sets the other two, so a period posts at most
            // once until another period posts. Example: a 07:00 post clears prefMornBrief, a 09:00
            // firing finds it false and only re-arms, and a 13:00 post sets it true again for the
            // next morning.
            SharedPreferences.Editor editor = sharedPrefs.edit();

            // Morning is before 12 and posts a briefing, noon is 12 to 16 and posts a proverb, and
            // evening is 20 or later and posts type 2; hours 17 to 19 match no branch.
            if (morningEnabled && hourOfDay < 12 && morningBriefEnabled) {
                // post brief


                editor.putBoolean("prefMornBrief", false);
                editor.putBoolean("prefNoonBrief", true);
                editor.putBoolean("prefEvenBrief", true);
                // commit writes synchronously, so the changed flags are stored before the
                // notification is built.
                editor.commit();
                postBriefing(context, 0);
                // Re-arming after the post sets each enabled alarm's next occurrence; the alarm
                // that just fired is no longer ahead in this minute, so its next selected day is
                // taken.
                scheduleAlarms(context);
            }
            else if (noonEnabled && hourOfDay >= 12 && hourOfDay < 17 && noonBriefEnabled) {
                // post brief

                editor.putBoolean("prefNoonBrief", false);
                editor.putBoolean("prefMornBrief", true);
                editor.putBoolean("prefEvenBrief", true);
                editor.commit();
                postBriefing(context, 1);
                scheduleAlarms(context);
            }
            else if (eveningEnabled && hourOfDay >= 20 && eveningBriefEnabled) {
                // post brief

                editor.putBoolean("prefEvenBrief", false);
                editor.putBoolean("prefMornBrief", true);
                editor.putBoolean("prefNoonBrief", true);
                editor.commit();
                postBriefing(context, 2);
                scheduleAlarms(context);
            }
            else {
                // Nothing is posted, but the alarms are still re-armed so later briefing alarms
                // fire.
                scheduleAlarms(context);
            }



        }

    }
}
