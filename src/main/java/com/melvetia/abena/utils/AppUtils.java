package com.melvetia.abena.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import app.database.ChatDao;
import avatar.RecordingEntry;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.utils.AgoDateParse;
import com.melvetia.abena.social.utils.SecurePreferences;
import com.melvetia.abena.utils.alarmclock.AlarmManagerHelper;
import com.melvetia.abena.utils.alarmclock.BriefingAlarmManagerHelper;
import com.melvetia.abena.utils.alarmclock.ReminderManagerHelper;
import com.melvetia.abena.utils.alarmclock.TimerManagerHelper;
import alarms.Alarm;
import alarms.AlarmRepository;
import ye.l_2;
import ye.s_2;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;

/*
 * Static helpers for alarms, reminders, audio playback, location lookups,
 * storage and preferences.
 */
public class AppUtils {
    static String pendingText = "";
    static String lastText = "";
    static String currentText;
    static String previousText = "";
    public static AsyncTask<String, Integer, String> mainTask;
    public static AsyncTask<String, Integer, String> sideTask;
    public static String headerText = "";
    public static String bodyText = "";
    public static String footerText = "";
    public static String captionText = "";
    public static String detailText = "";
    public static String statusText = "";
    public static String noteText = "";
    public static String labelText = "";
    public static String extraText = "";
    static ProgressDialog progressDialog;
    public static ArrayList<RecordingEntry> recordings;
    public static float scaleFactor = 0.4F;
    public static int selectedIndex;
    public static long lastTimestamp;
    public static boolean isRunning;
    public static boolean hasAcceptedTerms;
    public static boolean hasShownWarning;
    public static boolean isLoading;
    public static boolean isMuted;
    public static boolean isVisible;
    public static boolean isConnected;
    public static boolean isFinished;
    public static int retryCount;
    public static int currentPage;
    public static int totalPages;
    public static int currentPosition;
    public static int itemCount;
    public static String currentName;
    public static String currentLabel;
    public static String currentValue;
    public static String currentType;
    public static String currentCode;
    public static String currentPath;
    public static String currentNote;
    public static int defaultLimit = 1700;
    static String tempText;
    static String savedText;
    // Word-to-number lookup tables
    static HashMap<String, Integer> numberWords = new HashMap<>();
    /**
     * The largest multiplier, 1,000,000,000, still fits an int (max 2,147,483,647).
     */
    static HashMap<String, Integer> scaleWords = new HashMap<>();
    static HashMap<String, Integer> tensWords = new HashMap<>();

    static {
        numberWords.put("zero", 0);
        numberWords.put("one", 1);
        numberWords.put("two", 2);
        numberWords.put("three", 3);
        numberWords.put("four", 4);
        numberWords.put("five", 5);
        numberWords.put("six", 6);
        numberWords.put("seven", 7);
        numberWords.put("eight", 8);
        numberWords.put("nine", 9);
        numberWords.put("ten", 10);
        numberWords.put("eleven", 11);
        numberWords.put("twelve", 12);
        numberWords.put("thirteen", 13);
        numberWords.put("fourteen", 14);
        numberWords.put("fifteen", 15);
        numberWords.put("sixteen", 16);
        numberWords.put("seventeen", 17);
        numberWords.put("eighteen", 18);
        numberWords.put("nineteen", 19);
        tensWords.put("twenty", 20);
        tensWords.put("thirty", 30);
        tensWords.put("forty", 40);
        tensWords.put("fifty", 50);
        tensWords.put("sixty", 60);
        tensWords.put("seventy", 70);
        tensWords.put("eighty", 80);
        tensWords.put("ninety", 90);
        scaleWords.put("hundred", 100);
        scaleWords.put("thousand", 1000);
        scaleWords.put("million", 1000000);
        scaleWords.put("billion", 1000000000);
    }

    public static void createBriefingAlarms(Context context) {
        try {
            AlarmManager systemService = (AlarmManager) context.getSystemService("alarm");

            // On API 31 and later without exact-alarm permission, the settings screen is opened
            // and nothing is scheduled. The caller has to run this again once permission is
            // granted.
            if (Build.VERSION.SDK_INT >= 31 && !systemService.canScheduleExactAlarms()) {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
                Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
                return;
            }


            AlarmRepository db = new AlarmRepository(context);
            List<Alarm> allAlarms = db.h();

            boolean exist = false;
            if (allAlarms != null) {
                for (Alarm eachAlarm : allAlarms
                ) {
                    // contains() matches all three briefing ids, since they share this suffix. Any
                    // one stored briefing that passes the check stops all three from being added
                    // again, so repeated calls do not create duplicates.
                    if (eachAlarm.i.contains("Brief0432") && eachAlarm.j
                    )
                        exist = true;
                }
            }

            if (exist) {
                return;
            }

            Alarm alarm = new Alarm();
            alarm.e = 0;
            alarm.d = 6;
            alarm.i = "MorningBrief0432";
            //building alarm
            //set days of the week to recur
            alarm.g = true;
            alarm.b(0, true);
            alarm.b(1, true);
            alarm.b(2, true);
            alarm.b(3, true);
            alarm.b(4, true);
            alarm.b(5, true);
            alarm.b(6, true);
            //set current alarm state
            alarm.j = true;

            Alarm alarm2 = new Alarm();
            alarm2.e = 0;
            alarm2.d = 12;
            alarm2.i = "AfternoonBrief0432";
            //building alarm
            //set days of the week to recur
            alarm2.g = true;
            alarm2.b(0, true);
            alarm2.b(1, true);
            alarm2.b(2, true);
            alarm2.b(3, true);
            alarm2.b(4, true);
            alarm2.b(5, true);
            alarm2.b(6, true);

            //set current alarm state
            alarm2.j = true;

            Alarm alarm3 = new Alarm();
            alarm3.e = 0;
            alarm3.d = 20;
            alarm3.i = "EveningBrief0432";
            //building alarm
            //set days of the week to recur
            alarm3.g = true;
            alarm3.b(0, true);
            alarm3.b(1, true);
            alarm3.b(2, true);
            alarm3.b(3, true);
            alarm3.b(4, true);
            alarm3.b(5, true);
            alarm3.b(6, true);
            //set current alarm state
            alarm3.j = true;

            BriefingAlarmManagerHelper.a(context);
            //insert the new alarm in the db;

            db.a(alarm);
            db.a(alarm2);
            db.a(alarm3);

            BriefingAlarmManagerHelper.f(context);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getAppSignature(Context context) {
        try {
            PackageInfo packageInfo;

            if (Build.VERSION.SDK_INT >= 28) {

                // From API 28 the signing certificate history is read. Older versions read the
                // plain signatures array. Either way only the first entry is hashed.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);

                Signature[] signatures = packageInfo.signingInfo.getSigningCertificateHistory();
                Signature signature = signatures[0];
                String currentSignature = sha1Hex(signature.toByteArray());

                return currentSignature;

            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

                Signature[] signatures = packageInfo.signatures;
                Signature signature = signatures[0];
                String currentSignature = sha1Hex(signature.toByteArray());

                return currentSignature;
            }

        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // Only a missing package or hash algorithm is caught and gives null. Other exceptions
            // reach the caller.
            e.printStackTrace();
        }
        return null;
    }


    public static String resolveSuburb(Context c, double mStramaLat, double mStramaLng) {
        String suburbRaw = PreferenceManager.getDefaultSharedPreferences(c).getString("suburb", null);
        if (suburbRaw != null)
            return suburbRaw;
        // try to get the user's suburb
        String suburb = null;
        String cityName = null;

        // Both fine-location permission and an enabled GPS provider are required. Otherwise null
        // is returned and nothing is cached.
        if (ContextCompat.checkSelfPermission(c, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        // Give up when the GPS provider is switched off
        final LocationManager manager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            return null;
        }

        Geocoder gcd = new Geocoder(c, Locale.getDefault());
        List<Address> addresses;
        try {
            // At most one address is requested. If it has a locality, its sub-locality and
            // locality are taken.
            addresses = gcd.getFromLocation(mStramaLat, mStramaLng, 1);
            if (addresses != null && !addresses.isEmpty()) {

                suburb = addresses.get(0).getSubLocality();
                for (final Address adrs : addresses) {
                    if (adrs.getLocality() != null && adrs.getLocality().length() > 0) {
                        suburb = adrs.getSubLocality();
                        cityName = adrs.getLocality();
                        continue;
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Falls back to the city when no sub-locality was found. Both stay null if the geocoder
        // threw IOException.
        if (suburb == null && cityName != null) {
            suburb = cityName;
        }

        suburbRaw = suburb;
        suburb = normalizeSuburb(suburb);


        // The "suburb" key stores the normalized form and "suburbRaw" the unnormalized one. Later
        // calls return the stored normalized value from the early exit, while this call returns
        // the raw value. Putting a null string removes the key, so a failed lookup is not cached
        // and the next call tries again.
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("suburb", suburb).putString("suburbRaw", suburbRaw).commit();

        return suburbRaw;
    }

    public static String normalizeSuburb(String suburb) {
        try {
            if (suburb == null || suburb.isEmpty()) {
                return null;
            }

            // Normalize text
            suburb = suburb.trim().toLowerCase();

            // Remove common suffixes
            suburb = suburb.replace("adenta municipality", "adenta municipal");
            suburb = suburb.replace("municipality", "");
            suburb = suburb.trim();

            // Replace spaces with underscore
            suburb = suburb.replaceAll("\\s+", "_");

            // Remove accidental leading/trailing underscores
            if (suburb.startsWith("_")) {
                suburb = suburb.substring(1);
            }
            if (suburb.endsWith("_")) {
                suburb = suburb.substring(0, suburb.length() - 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return suburb;
    }

    public static String toPlainSpelling(String text) {
        // The doubled letters are replaced before the single ones. In the other order each letter
        // of a pair would be rewritten on its own, so a pair would become "eerreerr" instead of
        // "eeerr".
        return text.replaceAll("\u025b\u025b", "eeerr").replaceAll("\u0254\u0254", "ooorr").replaceAll("\u025b", "eerr")
                .replaceAll("\u0254", "oorr").replaceAll("\u00e1", "a").replaceAll("\u00e3", "a")
                .replaceAll("\u00f5", "o").replaceAll("\u0129", "i").replaceAll("\u0169", "u").replaceAll("\u1ebd", "e");
    }

    public static void launchPackageApp(Context mContext, String packageName) {

        // hasAcceptedTerms is set before any attempt. hasShownWarning is set only when the direct
        // launch succeeds.
        hasAcceptedTerms = true;
        try {
            Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(resolveAppPackage(packageName));
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(launchIntent);
                hasShownWarning = true;

            } else {
                // Used both when no launch intent exists and when starting it throws.
                launchAppIfInstalled(mContext, packageName);


            }

        } catch (Exception ex) {
            launchAppIfInstalled(mContext, packageName);
            ex.printStackTrace();

        }

    }

    public static String extractLastUrl(String text) {
        String url = null;
        if (text == null || text.isEmpty()) {
            return null;
        }
        // keep the last web address found in the text
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        // Each match overwrites the previous one, so the last web address wins. Text without one
        // gives null.
        while (matcher.find()) {
            url = matcher.group();
        }
        return url;
    }

    public static void setAlarmEnabled(Context context, boolean isToggleAlarmOn, String Id, boolean alarmOrReminder) {
        try {

            AlarmManager systemService = (AlarmManager) context.getSystemService("alarm");

            // Same exact-alarm gate as in the briefing setup. Nothing is changed until permission
            // is granted.
            if (Build.VERSION.SDK_INT >= 31 && !systemService.canScheduleExactAlarms()) {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
                Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
                return;
            }

            AlarmRepository db = new AlarmRepository(context);
            //get all items from db;
            List<Alarm> allAlarms = db.h();
            if (allAlarms != null) {
                for (Alarm eachAlarm : allAlarms
                ) {
                    // Ids are matched exactly, unlike the suffix match used for briefings. Every
                    // alarm with this id is updated, and an unknown id changes nothing.
                    if (eachAlarm.i.equals(Id)) {

                        // alarmOrReminder picks which helper pair runs around the update: true for
                        // alarms, false for reminders.
                        if (alarmOrReminder) {
                            AlarmManagerHelper.a(context);
                        } else {
                            ReminderManagerHelper.a(context);
                        }

                        //toggle the alarm state
                        eachAlarm.j = isToggleAlarmOn;
                        //update the status in db table
                        db.m(eachAlarm);
                        if (alarmOrReminder) {
                            AlarmManagerHelper.e(context);
                        } else {
                            ReminderManagerHelper.f(context);
                        }

                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    public static void setAlarmVibrate(Context context, boolean isToVibrate, String Id, boolean alarmOrReminder) {
        try {

            AlarmManager systemService = (AlarmManager) context.getSystemService("alarm");

            if (Build.VERSION.SDK_INT >= 31 && !systemService.canScheduleExactAlarms()) {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
                Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
                return;
            }

            AlarmRepository db = new AlarmRepository(context);
            //get all items from db;
            List<Alarm> allAlarms = db.h();
            if (allAlarms != null) {
                for (Alarm eachAlarm : allAlarms
                ) {
                    // Same exact-id matching as setAlarmEnabled. Every alarm with this id is
                    // updated.
                    if (eachAlarm.i.equals(Id)) {

                        if (alarmOrReminder) {
                            AlarmManagerHelper.a(context);
                        } else {
                            ReminderManagerHelper.a(context);
                        }
                        eachAlarm.g = isToVibrate;
                        //update the status in db table
                        db.m(eachAlarm);
                        if (alarmOrReminder) {
                            AlarmManagerHelper.e(context);
                        } else {
                            ReminderManagerHelper.f(context);
                        }

                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    public static Float getTtsSpeed(Context context) {
        Float speed = 1.0F;
        // The stored setting is a string index. A value that is not numeric throws
        // NumberFormatException to the caller.
        int speedSetting = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("prefTTSSpeed", "2"));
        // 0 is the fastest (1.7) and 4 the slowest (0.6). 2, the default, and any other value keep
        // 1.0.
        if (speedSetting == 0) {
            speed = 1.7F;
        } else if (speedSetting == 1) {
            speed = 1.4F;
        } else if (speedSetting == 3) {
            speed = 0.9F;
        } else if (speedSetting == 4) {
            speed = 0.6F;
        }
        return speed;
    }

    public static void startTimer(Context context, String timeSet) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // Here the permission check uses else instead of return. Any exception from the timer
        // helpers is ignored.
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
            Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
        } else {
            try {
                TimerManagerHelper.b(context);

                TimerManagerHelper.l(context);

            } catch (Exception ex) {

            }
        }
    }

    public static void addReminder(Context context, String id, String title, String alarmTone, int dayOfWeek, int mHour, int mMinute, boolean isEnabled) {
        // Every exception, including from the database insert, is swallowed without a trace.
        try {

            AlarmManager systemService = (AlarmManager) context.getSystemService("alarm");
            if (Build.VERSION.SDK_INT >= 31 && !systemService.canScheduleExactAlarms()) {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
                Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
                return;
            }
            AlarmRepository db = new AlarmRepository(context);

            Alarm alarm = new Alarm();
            alarm.b = title;
            alarm.c = alarmTone;
            alarm.e = mMinute;
            alarm.d = mHour;
            alarm.i = id;
            //set days of the week to recur
            alarm.g = isEnabled;
            alarm.b(dayOfWeek, true);
            //set current alarm state
            alarm.j = true;

            ReminderManagerHelper.a(context);
            //insert the new alarm in the db;

            db.a(alarm);

            ReminderManagerHelper.f(context);

        } catch (Exception ex) {

        }
    }

    public static void markPreferenceTrue(Context c, String key) {
        PreferenceManager.getDefaultSharedPreferences(c).edit().putBoolean(key, true).commit();
    }

    public static boolean isVipUser(Context c) {
        SecurePreferences besiPrefs = new SecurePreferences(c, "besiPreferences", readSecureToken(c), true);
        String pid = besiPrefs.getString("vip");
        // True only when the stored value is exactly "true".
        if (pid.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    public static String getAkanDayName(int intDay) {
        // intDay counts from 0 for Sunday, matching Calendar.DAY_OF_WEEK minus one. The today
        // check runs first, so it wins over the weekday names.
        if ((intDay + 1) == Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
            return "ɛnd" + "ɛ";//today
        else if ((intDay + 1) == Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 1)
            return "ɔkyena";//tomorrow


        // Values that match neither check and lie outside 0..6 fall to the default.
        switch (intDay + 1) {
            case 1:
                return "Kwasiada";//sunday

            case 2:
                return "Ɛdwoada";//monday

            case 3:
                return "Ɛbenada";//tuesday

            case 4:
                return "Wukuada";//wednesday

            case 5:
                return "Yawoada";//thursday

            case 6:
                return "Efiada";//friday

            case 7:
                return "Memeneda";//saturday

            default:
                return "ɛnd" + "ɛ";
        }
    }

    public static String getDayName(int intDay) {
        // Same 0-for-Sunday numbering and check order as getAkanDayName.
        if ((intDay + 1) == Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
            return "today";
        else if ((intDay + 1) == Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 1)
            return "moro";


        switch (intDay + 1) {
            case 1:
                return "Sunday";

            case 2:
                return "Monday";

            case 3:
                return "Tuesday";

            case 4:
                return "Wednesday";

            case 5:
                return "Thursday";

            case 6:
                return "Friday";

            case 7:
                return "Saturday";

            default:
                return "today";
        }
    }

    public static int getPeriodSince(int year, int month, int day) {
        return s_2.m(new l_2(year, month, day), new l_2()).k();
    }

    public static void openHomeScreen(Context activity) {
        SharedPreferences preferencesFlagOnStart = PreferenceManager.getDefaultSharedPreferences(activity);
        // The flag defaults to true, so in proverbs mode the warning is shown and navigation stops
        // until the flag is turned off.
        boolean isAcceptProvsTerms = preferencesFlagOnStart.getBoolean("isAcceptProvsTerms", true);
        if (ChatActivity.isProverbsMode) {
            if (isAcceptProvsTerms) {
                showProverbsWarning(activity, preferencesFlagOnStart);
                return;
            }
        }

        // The context must be an Activity. The cast below runs after the new screen is started.
        activity.startActivity(new Intent(activity, com.melvetia.metaverse.GameMenu.class));
        ((Activity) activity).finish();
    }

    public static String getTimestampDisplay() {

        // hh is a 12-hour clock with an AM/PM marker. The file variant below uses HH for 24 hours
        // and no colons, so the result can be used in a file name.
        return DateFormat.format("dd-MM-yyyy hh:mm:ss:aa", new Date()).toString();

    }

    public static String getFileTimestamp() {

        return DateFormat.format("dd-MM-yyyy_HH-mm-ss", new Date()).toString();

    }

    public static void saveLastPlaylist(Context context, String playlistName, int index, int queueSize) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lastPlaylistName", playlistName);
        editor.putInt("lastPlaylistPosition", index);
        editor.putInt("lastPlaylistSize", queueSize);
        //save now, not as apply!!
        editor.commit();
    }

    // plays a raw 16-bit PCM file from the app's storage folder
    public static void playRawAudioFile(Context context, String fileNF) {
        try {
            File fl = new File(getAbenaStoragePath(context), fileNF);
            if (!fl.exists()) {
                return;
            }
            int shortSizeInBytes = Short.SIZE / Byte.SIZE;

            // Rounds the file length down to a whole number of 16-bit samples. Example: a
            // 1001-byte file gives 1000.
            int bufferSizeInBytes = (int) (fl.length() / shortSizeInBytes) * shortSizeInBytes;
            // The array gets one slot per byte, so it has twice as many slots as there are
            // samples. Reading ends when the stream runs dry. The IndexOutOfBoundsException catch
            // only ends it early if the slots run out.
            short[] audioData = new short[bufferSizeInBytes];

            try {
                InputStream inputStream = new FileInputStream(fl);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);

                int i = 0;
                while (dataInputStream.available() > 0) {
                    try {
                        // DataInputStream.readShort reads big-endian, so the file must store each
                        // sample high byte first. The track below expects 16000 Hz mono 16-bit
                        // PCM.
                        audioData[i] = dataInputStream.readShort();
                        i++;
                    } catch (IndexOutOfBoundsException e) {
                        break;
                    }
                }
                dataInputStream.close();

                AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes, AudioTrack.MODE_STREAM);
                audioTrack.setStereoVolume(1.0F, 1.0F);
                try {
                    // play() comes before write() because in MODE_STREAM the write feeds a running
                    // track and blocks until its data is queued. A failing play() is ignored, and
                    // the write still runs.
                    audioTrack.play();
                } catch (IllegalStateException e) {
                }
                audioTrack.write(audioData, 0, audioData.length);
                audioTrack.flush();
                audioTrack.stop();
                audioTrack.release();
            } catch (IOException e) {
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Synchronized so that two first callers cannot each create and store a different UUID. After
     * the first call the value is served from memory. The id persists across restarts until the
     * app's data is cleared.
     */
    public static synchronized String getUniqueId(Context context) {
        if (cachedValue == null) {
            SharedPreferences sp = context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
            cachedValue = sp.getString("PREF_UNIQUE_ID", null);
            if (cachedValue == null) {
                cachedValue = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("PREF_UNIQUE_ID", cachedValue);
                // commit() writes synchronously, so the id is stored before it is returned.
                editor.commit();
            }
        }
        return cachedValue;
    }

    private static String cachedValue = null;

    public static boolean isAudioCacheLarge(Context context) {
        boolean result = false;
        try {
            String storagePath = getAbenaStoragePath(context);
            File folderFile = new File(storagePath);
            if (folderFile.exists()) {
                long audioCacheFolderSize;

                audioCacheFolderSize = getFileSize(folderFile);
                // The threshold is 5,000,000 bytes in decimal, a little under 5 MiB (5,242,880). A
                // missing folder or any exception gives false.
                if (audioCacheFolderSize > (5 * 1000 * 1000)) {
                    result = true;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static String getGeneratedId() {
        return AgoDateParse.GenHuhu();
    }

    @SuppressLint("Range")
    public static int countCachedEntries(Context mContext, String msg) {


        int counter = 0;
        try {
            Cursor mCursor;

            ChatDao dao = new ChatDao(mContext);
            dao.S();


            mCursor = dao.u(msg);

            // Any failure, including opening the DAO, returns 0. The cursor is closed before the
            // DAO call that follows.
            counter = mCursor.getCount();
            mCursor.close();
            dao.a();


        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return counter;
    }

    @SuppressLint("Range")
    public static int countMatchingEntries(Context mContext, String msg) {


        int counter = 0;
        try {
            Cursor mCursor;

            ChatDao dao = new ChatDao(mContext);
            dao.S();
            mCursor = dao.E(msg);
            counter = mCursor.getCount();
            mCursor.close();

            dao.a();


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return counter;
    }

    // splits a number into its whole part and two-digit fraction, dropping a leading zero of the fraction
    public static String[] splitDecimal(String number) {
        // String.format uses the default locale. Where the decimal separator is a comma, the
        // result has no ".", so the else branch returns the whole formatted text plus "00".
        // Examples: "3.05" gives {"3", "5"}, "3.00" keeps {"3", "00"}, "2.999" rounds to {"3",
        // "00"}. Input that is not a number throws NumberFormatException to the caller.
        String formatted = String.format("%.2f", Float.parseFloat(number));
        String[] parts;
        if (formatted.contains(".")) {
            String[] pieces = formatted.split("\\.");
            String fraction = pieces[1];
            // Only a fraction like "05" loses its zero. "00" and "50" are kept unchanged.
            String trimmedFraction = fraction.startsWith("0") && !fraction.endsWith("0") ? fraction.replaceFirst("0", "") : fraction;
            parts = new String[]{pieces[0], trimmedFraction};
        } else {
            parts = new String[]{formatted, "00"};
        }
        return parts;
    }
}
