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
import org.joda.time.LocalDate;
import org.joda.time.Years;

import java.io.BufferedInputStream;
import java.io.Closeable;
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
import android.bluetooth.BluetoothAdapter;
import android.location.Location;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.View;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.regex.Pattern;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import com.melvetia.abena.R;
import java.util.LinkedList;
import java.util.Random;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.view.animation.AccelerateInterpolator;
import com.melvetia.abena.social.utils.ManageUsername;
import app.billing.BillingManager;
import avatar.CallSession;
import com.plattysoft.leonids.ParticleSystem;
import java.text.ParseException;
import android.content.res.AssetManager;
import com.google.firebase.auth.FirebaseAuth;
import app.billing.SignatureVerifier;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import android.app.KeyguardManager;
import android.util.Base64;
import androidx.core.app.ActivityCompat;
import app.music.playback.PromptStrings;
import avatar.AppSettings;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import android.app.ActivityManager;
import java.net.URL;
import java.net.URLConnection;
import android.view.MotionEvent;

/*
 * Static helpers for alarms, reminders, audio playback, location lookups,
 * storage and preferences.
 */
@SuppressWarnings("deprecation")
@SuppressLint({ "SimpleDateFormat", "HandlerLeak", "NewApi", "InlinedApi" })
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
    // Set while the onboarding runs, and while the app moves between its own screens.
    public static boolean isOnboarding, isInternalNavigation;
    public static int retryCount;
    public static int currentPage;
    public static int totalPages;
    public static int currentPosition;
    public static int itemCount;
    public static String currentName;
    public static String currentLabel;
    public static String currentValue;
    public static String currentType;
    /**
	 * Starts as an empty string rather than null, so readers can call string methods on it before
	 * anything assigns it.
	 */
    public static String currentCode = "";
    // Static vars
    public static String currentPath = "";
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !systemService.canScheduleExactAlarms()) {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
                Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
                return;
            }


            AlarmRepository db = new AlarmRepository(context);
            List<Alarm> allAlarms = db.getAlarms();

            boolean exist = false;
            if (allAlarms != null) {
                for (Alarm eachAlarm : allAlarms
                ) {
                    // contains() matches all three briefing ids, since they share this suffix. Any
                    // one stored briefing that passes the check stops all three from being added
                    // again, so repeated calls do not create duplicates.
                    if (eachAlarm.name.contains("Brief0432") && eachAlarm.isEnabled
                    )
                        exist = true;
                }
            }

            if (exist) {
                return;
            }

            Alarm alarm = new Alarm();
            alarm.timeMinute = 0;
            alarm.timeHour = 6;
            alarm.name = "MorningBrief0432";
            //building alarm
            //set days of the week to recur
            alarm.repeatWeekly = true;
            alarm.setRepeatingDay(0, true);
            alarm.setRepeatingDay(1, true);
            alarm.setRepeatingDay(2, true);
            alarm.setRepeatingDay(3, true);
            alarm.setRepeatingDay(4, true);
            alarm.setRepeatingDay(5, true);
            alarm.setRepeatingDay(6, true);
            //set current alarm state
            alarm.isEnabled = true;

            Alarm alarm2 = new Alarm();
            alarm2.timeMinute = 0;
            alarm2.timeHour = 12;
            alarm2.name = "AfternoonBrief0432";
            //building alarm
            //set days of the week to recur
            alarm2.repeatWeekly = true;
            alarm2.setRepeatingDay(0, true);
            alarm2.setRepeatingDay(1, true);
            alarm2.setRepeatingDay(2, true);
            alarm2.setRepeatingDay(3, true);
            alarm2.setRepeatingDay(4, true);
            alarm2.setRepeatingDay(5, true);
            alarm2.setRepeatingDay(6, true);

            //set current alarm state
            alarm2.isEnabled = true;

            Alarm alarm3 = new Alarm();
            alarm3.timeMinute = 0;
            alarm3.timeHour = 20;
            alarm3.name = "EveningBrief0432";
            //building alarm
            //set days of the week to recur
            alarm3.repeatWeekly = true;
            alarm3.setRepeatingDay(0, true);
            alarm3.setRepeatingDay(1, true);
            alarm3.setRepeatingDay(2, true);
            alarm3.setRepeatingDay(3, true);
            alarm3.setRepeatingDay(4, true);
            alarm3.setRepeatingDay(5, true);
            alarm3.setRepeatingDay(6, true);
            //set current alarm state
            alarm3.isEnabled = true;

            BriefingAlarmManagerHelper.cancelAlarms(context);
            //insert the new alarm in the db;

            db.insert(alarm);
            db.insert(alarm2);
            db.insert(alarm3);

            BriefingAlarmManagerHelper.scheduleAlarms(context);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getAppSignature(Context context) {
        try {
            PackageInfo packageInfo;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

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


    public static String resolveSuburb(Context c, double latitude, double longitude) {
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
            addresses = gcd.getFromLocation(latitude, longitude, 1);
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !systemService.canScheduleExactAlarms()) {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
                Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
                return;
            }

            AlarmRepository db = new AlarmRepository(context);
            //get all items from db;
            List<Alarm> allAlarms = db.getAlarms();
            if (allAlarms != null) {
                for (Alarm eachAlarm : allAlarms
                ) {
                    // Ids are matched exactly, unlike the suffix match used for briefings. Every
                    // alarm with this id is updated, and an unknown id changes nothing.
                    if (eachAlarm.name.equals(Id)) {

                        // alarmOrReminder picks which helper pair runs around the update: true for
                        // alarms, false for reminders.
                        if (alarmOrReminder) {
                            AlarmManagerHelper.cancelAlarms(context);
                        } else {
                            ReminderManagerHelper.cancelEnabledAlarms(context);
                        }

                        //toggle the alarm state
                        eachAlarm.isEnabled = isToggleAlarmOn;
                        //update the status in db table
                        db.updateAlarm(eachAlarm);
                        if (alarmOrReminder) {
                            AlarmManagerHelper.scheduleAlarms(context);
                        } else {
                            ReminderManagerHelper.scheduleAllAlarms(context);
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

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !systemService.canScheduleExactAlarms()) {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
                Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
                return;
            }

            AlarmRepository db = new AlarmRepository(context);
            //get all items from db;
            List<Alarm> allAlarms = db.getAlarms();
            if (allAlarms != null) {
                for (Alarm eachAlarm : allAlarms
                ) {
                    // Same exact-id matching as setAlarmEnabled. Every alarm with this id is
                    // updated.
                    if (eachAlarm.name.equals(Id)) {

                        if (alarmOrReminder) {
                            AlarmManagerHelper.cancelAlarms(context);
                        } else {
                            ReminderManagerHelper.cancelEnabledAlarms(context);
                        }
                        eachAlarm.repeatWeekly = isToVibrate;
                        //update the status in db table
                        db.updateAlarm(eachAlarm);
                        if (alarmOrReminder) {
                            AlarmManagerHelper.scheduleAlarms(context);
                        } else {
                            ReminderManagerHelper.scheduleAllAlarms(context);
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
            Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
        } else {
            try {
                TimerManagerHelper.cancelTimer(context);

                TimerManagerHelper.rescheduleTimer(context);

            } catch (Exception ex) {

            }
        }
    }

    public static void addReminder(Context context, String id, String title, String alarmTone, int dayOfWeek, int mHour, int mMinute, boolean isEnabled) {
        // Every exception, including from the database insert, is swallowed without a trace.
        try {

            AlarmManager systemService = (AlarmManager) context.getSystemService("alarm");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !systemService.canScheduleExactAlarms()) {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
                Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
                return;
            }
            AlarmRepository db = new AlarmRepository(context);

            Alarm alarm = new Alarm();
            alarm.title = title;
            alarm.alarmTone = alarmTone;
            alarm.timeMinute = mMinute;
            alarm.timeHour = mHour;
            alarm.name = id;
            //set days of the week to recur
            alarm.repeatWeekly = isEnabled;
            alarm.setRepeatingDay(dayOfWeek, true);
            //set current alarm state
            alarm.isEnabled = true;
            alarm.isReminder = true;

            ReminderManagerHelper.cancelEnabledAlarms(context);
            //insert the new alarm in the db;

            db.insert(alarm);

            ReminderManagerHelper.scheduleAllAlarms(context);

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
        return Years.yearsBetween(new LocalDate(year, month, day), new LocalDate()).getYears();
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
    public static void playRawAudioFile(Context context, String fileName) {
        try {
            File audioFile = new File(getAbenaStoragePath(context), fileName);
            if (!audioFile.exists()) {
                return;
            }
            int shortSizeInBytes = Short.SIZE / Byte.SIZE;

            // Rounds the file length down to a whole number of 16-bit samples. Example: a
            // 1001-byte file gives 1000.
            int bufferSizeInBytes = (int) (audioFile.length() / shortSizeInBytes) * shortSizeInBytes;
            // The array gets one slot per byte, so it has twice as many slots as there are
            // samples. Reading ends when the stream runs dry. The IndexOutOfBoundsException catch
            // only ends it early if the slots run out.
            short[] audioData = new short[bufferSizeInBytes];

            try {
                InputStream inputStream = new FileInputStream(audioFile);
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
            dao.openWritableDatabase();


            mCursor = dao.getTwiTransByTwi(msg);

            // Any failure, including opening the DAO, returns 0. The cursor is closed before the
            // DAO call that follows.
            counter = mCursor.getCount();
            mCursor.close();
            dao.close();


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
            dao.openWritableDatabase();
            mCursor = dao.getTwiTransByEng(msg);
            counter = mCursor.getCount();
            mCursor.close();

            dao.close();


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

    /*
     * Static helpers only. The class holds the suggestion catalogue, a routine that limits matching
     * alarms or reminders to a single day index, and a count of speed-dial rows by name.
     */
    /**
     * Holds the list from the most recent buildTwiSuggestions or buildPidginSuggestions call and stays null until the first
     * call. Each call replaces the reference rather than adding to it, so code that kept an older
     * list still holds that older list.
     */
    /**
     * Stays null until buildTwiSuggestions() or buildPidginSuggestions() has run once, so reading it earlier gives null. It is
     * public and not final, so any class can reassign it or change its contents. Each rebuild
     * points it at a fresh list.
     */
    public static ArrayList<RecordingEntry> suggestions;
    public static String currentUrl = "";

    /**
     * Builds a new list on every call, stores it in suggestions and returns that same object. The
     * list is flat, so order alone sets the layout. Headings, quoted sample phrases, "View More
     * (...)" entries, "Etc." lines and single-space spacers are all plain RecordingEntry items,
     * told apart only by their text. The second argument is the empty string for every entry.
     */
    public static ArrayList<RecordingEntry> buildTwiSuggestions() {
    suggestions = new ArrayList<RecordingEntry>();
    // The list keeps duplicates. These three phrases appear again under chit-chat, and several
    // chit-chat phrases appear again under insults, each as a separate entry.
    suggestions.add(new RecordingEntry("-What can I ask Abena?", ""));
    suggestions.add(new RecordingEntry("\"Abena, Dɛn na mɛtumi ayɛ?\"", ""));
    suggestions.add(new RecordingEntry("\"Abena, Dɛn na wobɛtumi ayɛ a ma me?\"", ""));
    suggestions.add(new RecordingEntry("\"Abena, Edwuma bɛn na woyɛ?\"", ""));

    suggestions.add(new RecordingEntry("Start your day", ""));
    // Leading spaces and the "-" belong to the text itself. Headings get their visual indent only
    // from these characters, so trimming the strings would flatten the layout.
    suggestions.add(new RecordingEntry("  -What's trending on Twitter(X) & Ghana News :", ""));
    suggestions.add(new RecordingEntry("\"Abena, Dɛn na ɛkɔ so wɔ twitter(X)?\"", ""));
    suggestions.add(new RecordingEntry("\"Abena, Dɛn na ɛkɔ so wɔ Ghana?\"", ""));
    suggestions.add(new RecordingEntry("\"Abena, Kenkan twitter(X)\"", ""));
    suggestions.add(new RecordingEntry("\"Dɛn na ɛtrendi wɔ Ghana News?\"", ""));
    suggestions.add(new RecordingEntry("\"Kyerɛ me nia ɛkɔ so wɔ twitter(X)\"", ""));
    suggestions.add(new RecordingEntry("\"Kyerɛ me nia ɛkɔ so wɔ Ghana\"", ""));
    suggestions.add(new RecordingEntry("\"Kyerɛ me nsɛm a ɛkɔ so wɔ twitter(X)\"", ""));
    suggestions.add(new RecordingEntry("\"Dɛn na ɛkɔ so wɔ Ghana news?\"", ""));

    // Groups that have one end with a "View More (...)" entry naming the group in parentheses. Not
    // every group has such an entry; the buying-credit, timer, smart-home and chit-chat groups,
    // for example, do not.
    suggestions.add(new RecordingEntry("View More (Start Day)", ""));
    // The spacer is a single space, not an empty string. It is a real list item and counts toward
    // the size and the positions of later entries.
    suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("Wim Tebea", ""));
      suggestions.add(new RecordingEntry("  -Weather :", ""));
      suggestions.add(new RecordingEntry("\"Abena, ɛndɛ nsuo bɛ tɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"ɔkyena nsuo bɛ tɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Ewia wei nsuo bɛ tɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Anadwo wei nsuo bɛ tɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"ɛndɛ ewia bɛ bɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ mehu ewiem tebea\"", ""));
      suggestions.add(new RecordingEntry("\"Weather no te sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Ewiem tebea no te sɛn?\"", ""));

      suggestions.add(new RecordingEntry("View More (Weather)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("Calls Nie", ""));
    suggestions.add(new RecordingEntry("  Calls - Voice Speed Dial :", ""));
    suggestions.add(new RecordingEntry("\"Frɛ Medɔfo\"", ""));
    suggestions.add(new RecordingEntry("\"Frɛ Opana Number\"", ""));
    suggestions.add(new RecordingEntry("\"Frɛ Kwesi\"", ""));
    suggestions.add(new RecordingEntry("\"Frɛ Kwame Number\"", ""));
    suggestions.add(new RecordingEntry("\"Frɛ Kwabena ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Frɛ me Papa\"", ""));
    suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));

      suggestions.add(new RecordingEntry("Momo Nie", ""));
      // The embedded "\n\n" keeps the heading and its note inside one entry, separated by two line
      // breaks, instead of using two list items.
      suggestions.add(new RecordingEntry("  -Checking My Credit or Airtime balance:\n\n  (No internet required):", ""));
      suggestions.add(new RecordingEntry("\"Aka me credit sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Aka me airtime sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Aka me MTN/Telecel/airtelTigo(AT) credit sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Credit sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me credit\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me credit no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me airtime no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MTN/Telecel/airtelTigo(AT) credit no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MTN/Telecel/airtelTigo(AT) airtime no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Me credit no aka sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"MTN/Telecel/airtelTigo(AT) credit sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ credit sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ MTN/Telecel/airtelTigo(AT) credit sɛn?\"", ""));

      suggestions.add(new RecordingEntry("View More (Check Credit)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Buying Credit or Airtime for myself:\n\n  (No internet required):", ""));
      suggestions.add(new RecordingEntry("\"Abena, Tɔ credit ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Tɔ airtime ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Tɔ MTN/Telecel/airtelTigo(AT) credit ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me tɔ credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ airtime\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mehia credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mehia MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Metɔ credit\"", ""));
      suggestions.add(new RecordingEntry("\"Metɔ airtime\"", ""));
      suggestions.add(new RecordingEntry("\"Metɔ MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me credit\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi ah tɔ credit ah ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me tɔ credit ah dɛn na menka?\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Transferring Credit or Airtime to someone:\n\n  (No internet required)", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane credit kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN/Telecel/airtelTigo(AT) credit kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi credit\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi credit ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer airtime ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer credit kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer airtime kɔma obi ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ sɛndi MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi a mane credit akɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN/Telecel/airtelTigo(AT) credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi credit kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi obi credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mane credit\"", ""));
      suggestions.add(new RecordingEntry("\"Mane MTN/Telecel/airtelTigo(AT) credit\"", ""));

      suggestions.add(new RecordingEntry("View More (Transfer Credit)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("-Checking My MOMO balance (MTN MOMO, Telecel Cash, AirtelTigo Money):\n\n  (No internet required):", ""));
      suggestions.add(new RecordingEntry("\"Abena, Aka me sika sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Aka me MOMO sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Aka me MTN MOMO/Telecel Cash/airtelTigo Money sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Sika sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me sika\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me sika no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MOMO no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MTN MOMO/Telecel Cash/airtelTigo Money no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MTN MOMO/Telecel Cash/airtelTigo Money sika no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Me sika no aka sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"MTN MOMO/Telecel Cash/airtelTigo Money sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ sika sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ MTN MOMO/Telecel Cash/airtelTigo Money sɛn?\"", ""));

      suggestions.add(new RecordingEntry("View More (Check MOMO)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("-Transferring Money to someone (MTN MOMO, Telecel Cash, AirtelTigo Money):\n\n  (No internet required)", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane sika kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN MOMO/Telecel Cash/airtelTigo Money kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi sika\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi sika ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer MOMO ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer sika kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer MOMO kɔma obi ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ sɛndi MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi a mane sika akɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane sika\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi sika\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi sika kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi obi sika\"", ""));
      suggestions.add(new RecordingEntry("\"Mane sika\"", ""));
      suggestions.add(new RecordingEntry("\"Mane MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));

      suggestions.add(new RecordingEntry("View More (Transfer Money)", ""));
      suggestions.add(new RecordingEntry(" ", ""));


      suggestions.add(new RecordingEntry("  -Buying Internet Data for myself:\n\n  (No internet required):", ""));
      suggestions.add(new RecordingEntry("\"Abena, Tɔ data ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Bundle data ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Tɔ MTN/Telecel/airtelTigo(AT) data ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me tɔ data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me bundle data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Mehia data\"", ""));
      suggestions.add(new RecordingEntry("\"Mehia MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Metɔ data\"", ""));
      suggestions.add(new RecordingEntry("\"Metɔ MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me data\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi ah tɔ data ah ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me tɔ data ah dɛn na menka?\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Transferring Internet Data to someone:\n\n  (No internet required)", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane data kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN/Telecel/airtelTigo(AT) data kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi data\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛndi data ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me bundle data kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Transfer data kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ sɛndi MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi a mane data akɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me mane MTN/Telecel/airtelTigo(AT) data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi data\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi data kɔma obi\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛndi obi data\"", ""));
      suggestions.add(new RecordingEntry("\"Mane data\"", ""));
      suggestions.add(new RecordingEntry("\"Mane MTN/Telecel/airtelTigo(AT) data\"", ""));

      suggestions.add(new RecordingEntry("View More (Transfer Data)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Checking My Internet Data balance:\n\n  (No internet required):", ""));
      suggestions.add(new RecordingEntry("\"Abena, Aka me data sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Aka me MTN/Telecel/airtelTigo(AT) data sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Data sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me data\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me data no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Checki me MTN/Telecel/airtelTigo(AT) data no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Me data no aka sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"MTN/Telecel/airtelTigo(AT) data sɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ data sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ MTN/Telecel/airtelTigo(AT) data sɛn?\"", ""));

      suggestions.add(new RecordingEntry("View More (Check Data)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("Reminders Nie", ""));
    suggestions.add(new RecordingEntry("  -Reminders: Remind me to do something :", ""));
    suggestions.add(new RecordingEntry("\"Abena, Kae me biribi\"", ""));
    suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo kae me biribi\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛti nkae/nkaebɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛti nkae ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a kae me\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a kae me biribi\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛti reminder\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛti reminder ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Bue me calendar\"", ""));
    suggestions.add(new RecordingEntry("\"Kae me biribi wɔ me calendar so\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a kae me sɛ\"", ""));
    suggestions.add(new RecordingEntry("\"ɛyɛ a kae me biribi\"", ""));
    suggestions.add(new RecordingEntry("\"Mepɛ nkae\"", ""));
    suggestions.add(new RecordingEntry("\"Kae me sɛ\"", ""));
    suggestions.add(new RecordingEntry("\"ɛyɛ a kae me\"", ""));
    suggestions.add(new RecordingEntry("\"ɛyɛ a kae me sɛ\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ wo kae me biribi a dɛn na menka?\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me sɛti nkae a menka dɛn?\"", ""));

    suggestions.add(new RecordingEntry("View More (Reminders)", ""));
    suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("   -What are my reminders? :", ""));
    suggestions.add(new RecordingEntry("\"Abena, Mewɔ nkae?\"", ""));
    suggestions.add(new RecordingEntry("\"Mewɔ nkae anaa?\"", ""));
    suggestions.add(new RecordingEntry("\"Mewɔ nkae sɛn?\"", ""));
    suggestions.add(new RecordingEntry("\"Nkae sɛn na mewɔ?\"", ""));
    suggestions.add(new RecordingEntry("\"Nkae bɛn na mewɔ?\"", ""));
    suggestions.add(new RecordingEntry("\"Bue nkae a mewɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Kyerɛ me nkae a mewɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Kenkan nkae\"", ""));

    suggestions.add(new RecordingEntry("View More (My Reminders)", ""));
    suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("  -Set Alarm :", ""));
    suggestions.add(new RecordingEntry("\"Abena, Sɛti alarm\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛti alarm ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛti alarm\"", ""));
    suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo sɛti alarm ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a sɛti alarm\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a sɛti alarm anaa\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi a sɛti alarm a ma me\"", ""));
    suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me sɛti alarm a dɛn na menka?\"", ""));
    suggestions.add(new RecordingEntry("\"Bue alarm\"", ""));

    suggestions.add(new RecordingEntry("View More (Alarm)", ""));
    suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("   -What are my alarms? :", ""));
    suggestions.add(new RecordingEntry("\"Abena, Mewɔ alarm anaa?\"", ""));
    suggestions.add(new RecordingEntry("\"Mewɔ alarm sɛn?\"", ""));
    suggestions.add(new RecordingEntry("\"Alarms sɛn na mewɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Bue alarm a mewɔ?\"", ""));
    suggestions.add(new RecordingEntry("\"Kyerɛ me alarms a mewɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo bue alarms a mewɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Alarms a mewɔ yɛ sɛn?\"", ""));
    suggestions.add(new RecordingEntry("\"Wo wɔ alarm anaa?\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("Timers Nie", ""));
      suggestions.add(new RecordingEntry("  -Set Timer. Get things done!! :", ""));

      suggestions.add(new RecordingEntry("\"Sɛti timer 30 seconds\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛti timer 1 minute 30 seconds\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛti timer ma me 45 minutes\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛti timer ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me sɛti timer\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo sɛti timer ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Wobɛtumi a sɛti timer anaa\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me sɛti timer a dɛn na menka\"", ""));
      suggestions.add(new RecordingEntry("\"Bue timer\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me sɛti alarm a dɛn na menka?\"", ""));
      suggestions.add(new RecordingEntry("\"Sesa timer no\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ timer\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me timer\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("Smart Home Nie", ""));
      suggestions.add(new RecordingEntry("  -Turn On/Off Lights :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Sɔ kanea\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Dum kanea no\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Dum kanea no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Sɔ asa so kanea\"", ""));
      suggestions.add(new RecordingEntry("\"Dum asa so kanea\"", ""));
      suggestions.add(new RecordingEntry("\"Sɔ kanea no a ɛwɔ gyaade\"", ""));
      suggestions.add(new RecordingEntry("\"Dum kanea no a ɛwɔ abɔntene\"", ""));
      suggestions.add(new RecordingEntry("\"Sɔ kanea no nyina\"", ""));
      suggestions.add(new RecordingEntry("\"Sɔ office kanea no nyina\"", ""));
      suggestions.add(new RecordingEntry("\"Dum kanea no nyina\"", ""));
      suggestions.add(new RecordingEntry("\"Dum piam kanea\"", ""));
      suggestions.add(new RecordingEntry("\"Wobɛtumi asɔ abɔntene kanea no a ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɔ kanea a dɛn na menka\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Controlling Light Brightness :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Ma kanea no nhyerɛn\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no nhyerɛn kakra\"", ""));
      suggestions.add(new RecordingEntry("\"Ma asa so kanea no nhyerɛn bebereee\"", ""));
      suggestions.add(new RecordingEntry("\"Ma gyaade kanea no nhyerɛn 50%\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no a ɛwɔ asa so nhyerɛn 10%\"", ""));
      suggestions.add(new RecordingEntry("\"Ma abɔntene kanea no nkɔ fam\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no nkɔ fam 5%\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no a ɛwɔ asa so nkɔ fam 20%\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no nkɔ fam kakra\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no nkɔ fam bebereee\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛti brightness no 5%\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  Light Colors Nie :", ""));
      suggestions.add(new RecordingEntry("  -Changing Light Colors :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Ma kanea no nyɛ blue\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Sesa kanea no kɔ red\"", ""));
      suggestions.add(new RecordingEntry("\"Seti kanea no dark blue\"", ""));
      suggestions.add(new RecordingEntry("\"Ma gyaade kanea no nyɛ green\"", ""));
      suggestions.add(new RecordingEntry("\"Sesa asa so kanea no kɔ yellow\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no a ɛwɔ abɔntene nyɛ white\"", ""));
      suggestions.add(new RecordingEntry("\"Seti piam kanea no dark orange\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no a ɛwɔ asa so nyɛ lime\"", ""));
      suggestions.add(new RecordingEntry("\"Ma kanea no nyina nyɛ fitaa\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Record Voice Notes :", ""));
      suggestions.add(new RecordingEntry("\"Abena, recordi\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, recordi ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Recordi asɛm yi\"", ""));
      suggestions.add(new RecordingEntry("\"Recordi asɛm wei\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me recordi\"", ""));
      suggestions.add(new RecordingEntry("\"Recordi nsɛm yi ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Recordi nkra wei ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Recordi adie wei\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo recordi ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Wobɛtumi ah recordi ah ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Sɛ mepɛ sɛ me recordi ah dɛn na menka\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -What are my recordings? :", ""));
      suggestions.add(new RecordingEntry("\"Abena, mewɔ recordings sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Mesrɛ wo, mewɔ recordings sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Recordings sɛn namewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Recordings bɛn na mewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Bue recordings ah mewɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Kyerɛ me recordings\"", ""));
      suggestions.add(new RecordingEntry("\"Kyerɛ me recordings a mewɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Bue recordings\"", ""));
      suggestions.add(new RecordingEntry("\"Bue me recordings a mewɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ wo bue me recordings\"", ""));

      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  Music Nie :", ""));
      suggestions.add(new RecordingEntry("  -Playing Music :", ""));

      suggestions.add(new RecordingEntry("\"Abena, bɔ nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, bɔ nnwom ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Mepɛ sɛ me bɔ nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Wobɛtumi abɔ nnwom a ma me?\"", ""));
      suggestions.add(new RecordingEntry("\"Ndwom bɛn na ɛwɔ hɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Gyae nnwom no bɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Dum nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom biara\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom pa\"", ""));
      suggestions.add(new RecordingEntry("\"Me bisa nnwom\"", ""));

      suggestions.add(new RecordingEntry("View More (Music)", ""));
      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -What are my music tracks or songs? :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Kyerɛ me nnwom a mewɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Ndwom bɛn na mewɔ wor me phone so\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ nnwom anaa?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ nnwom sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Ndwom sɛn namewɔ?\"", ""));
      suggestions.add(new RecordingEntry("\"Ndwom bɛn na wo nim?\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -My Music Playlists :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Hyehyɛ me nnwom\"", ""));
      suggestions.add(new RecordingEntry("\"Hyehyɛ nnwom ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Hyehyɛ playlist ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a ɛda m'akoma so\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a m'ani gye ho\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me nnwom no a me taa tie paa\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a mepɛ\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a ɛyɛ dɛ\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a aba so\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a agye din\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a mede bɛsa\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom a ahiti\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me highlife nnwom/playlist\"\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me hiplife nnwom/playlist\"\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me gospel nnwom/playlist\"", ""));
      suggestions.add(new RecordingEntry("\"\"Bɔ me foreign gospel nnwom/playlist\"", ""));
      suggestions.add(new RecordingEntry("\"\"Bɔ me local gospel nnwom/playlist\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me dancehall nnwom/playlist\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me reggae nnwom/playlist\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me afrobeat nnwom/playlist\"\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me hippop/rap nnwom/playlist\"\"", ""));
      suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));
      suggestions.add(new RecordingEntry("\"Bɔ me playlist\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ playlist anaa?\"", ""));
      suggestions.add(new RecordingEntry("\"Mewɔ playlist sɛn\"", ""));
      suggestions.add(new RecordingEntry("\"Wobɛtumi abɔ me playlist no\"", ""));
      suggestions.add(new RecordingEntry("\"Kyerɛ me playlist a mewɔ\"", ""));
      suggestions.add(new RecordingEntry("\"OR Ka no sɛ nia wopɛ biara (Say it however way you want)\"", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  -Music Controls :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Porsu ndwom no\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom no bio\"", ""));
      suggestions.add(new RecordingEntry("\"San bɔ nnwom no bio\"", ""));
      suggestions.add(new RecordingEntry("\"Gyae nnwom no bɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Gyae bɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Mɛ mmbɔ bio\"", ""));
      suggestions.add(new RecordingEntry("\"Mɛ mmbɔ nnwom no\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom foforo\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom biara\"", ""));
      suggestions.add(new RecordingEntry("\"Ma nnwom no nkɔ anim\"", ""));
      suggestions.add(new RecordingEntry("\"Ma no nkɔ anim kakra\"", ""));
      suggestions.add(new RecordingEntry("\"Ma no nkɔ anim bebereee\"", ""));
      suggestions.add(new RecordingEntry("\"Ma nnwom no nkɔ akyire\"", ""));
      suggestions.add(new RecordingEntry("\"Ma no nkɔ akyire kakra\"", ""));
      suggestions.add(new RecordingEntry("\"Ma no nkɔ akyire bebereee\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ kɔ mfimfini\"", ""));
      suggestions.add(new RecordingEntry("\"Rewind kɔ akyire\"", ""));
      suggestions.add(new RecordingEntry("\"Fɔwɛde ko anim\"", ""));
      suggestions.add(new RecordingEntry("\"Ma no nkɔ ahyase\"", ""));
      suggestions.add(new RecordingEntry("\"Skipi nnwom no\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom dada no\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ biribi soronko\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom no bio\"", ""));
      suggestions.add(new RecordingEntry("\"Kɔ so aa bɔ nnwom no\"", ""));
      suggestions.add(new RecordingEntry("\"Ma me volume\"", ""));
      suggestions.add(new RecordingEntry("\"Ma volume no nkɔ soro\"", ""));
      suggestions.add(new RecordingEntry("\"Ma volume no nkɔ fam\"", ""));
      suggestions.add(new RecordingEntry("\"Ma ano nkɔ soro\"", ""));
      suggestions.add(new RecordingEntry("\"Ma ano nkɔ fam\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ no dzin\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ playlist biara\"", ""));
      suggestions.add(new RecordingEntry("\"Bɔ nnwom biara wɔ me playlist so\"", ""));
      suggestions.add(new RecordingEntry("\"Yi nnwom wei firi me playlist no mu\"", ""));
      suggestions.add(new RecordingEntry("\"Yi firi me playlist so\"", ""));
      suggestions.add(new RecordingEntry("\"Saa ndwom ah wo bɔe seeisei no, yi firi me playlist so\"", ""));
      suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));


      suggestions.add(new RecordingEntry("  Games Nie :", ""));
      suggestions.add(new RecordingEntry("  -Games:", ""));

      suggestions.add(new RecordingEntry("\"Yendi Agorɔ\"", ""));
      suggestions.add(new RecordingEntry("\"Tooli o Tooli\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Games\"", ""));
      suggestions.add(new RecordingEntry("\"Bu bɛ mame\"", ""));
      suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));

      suggestions.add(new RecordingEntry("  Bible Nie :", ""));
      suggestions.add(new RecordingEntry("  -Twi Bible -Asante, Akuapem, Fante, English Bible:", ""));
      suggestions.add(new RecordingEntry("\"Ɔsɔfo Peter\"", ""));
      suggestions.add(new RecordingEntry("\"Kenkan bible no ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Kenkan Twerɛ sɛm\"", ""));
      suggestions.add(new RecordingEntry("\"Ɔsɔfo Peter, Kenkan John 3 16\"", ""));
      suggestions.add(new RecordingEntry("\"Ɔsɔfo Peter, Bue John Chapter 3 Verse 16\"", ""));
      suggestions.add(new RecordingEntry("\"Kenkan Yohane Ti baako nkyekemu mmienu Kosi mmiɛnsa\"", ""));
      suggestions.add(new RecordingEntry("\"Kenkan Matthew 5 verse 6 to 8\"", ""));
      suggestions.add(new RecordingEntry("\"Bue John 10 30\"", ""));
      suggestions.add(new RecordingEntry("\"Bue John chapter 1 verse 2 to 3\"", ""));
      suggestions.add(new RecordingEntry("\"Petro nwoma edi kan, Ti baako (1 Peter Chapter 1)\"", ""));
      suggestions.add(new RecordingEntry("\"Korintofo nwoma ɛtɔ so mmienu, Ti baako (2 Corinthians Chapter 1)\"", ""));
      suggestions.add(new RecordingEntry("\"Ɔsɔfo Peter, Kenkan Genesis Ti Mmiensa\"", ""));
      suggestions.add(new RecordingEntry("\"Kenkan Psalm 23\"", ""));
      suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));

    suggestions.add(new RecordingEntry("  Chit Chat Nie :", ""));
    suggestions.add(new RecordingEntry("  -Greetings & Chit-chat :", ""));
    suggestions.add(new RecordingEntry("  Abena was trained on over 7 million short utterances(phrases) so just say any short phrase on your mind :", ""));
    suggestions.add(new RecordingEntry("\"Akwaaba\"", ""));


    suggestions.add(new RecordingEntry("\"Medɔ wo paa\"", ""));
    suggestions.add(new RecordingEntry("\"Mafe wo papa\"", ""));

    suggestions.add(new RecordingEntry("\"Kwasea\"", ""));
    suggestions.add(new RecordingEntry("\"Wo tri so\"", ""));
    suggestions.add(new RecordingEntry("\"Woedi mfe sɛn?\"", ""));

    suggestions.add(new RecordingEntry("\"Mema wo akye\"", ""));
    suggestions.add(new RecordingEntry("\"Maakye\"", ""));

    suggestions.add(new RecordingEntry("\"Mema wo aha\"", ""));
    suggestions.add(new RecordingEntry("\"Maaha\"", ""));

    suggestions.add(new RecordingEntry("\"Mema wo adwo\"", ""));
    suggestions.add(new RecordingEntry("\"Maadwo\"", ""));

    suggestions.add(new RecordingEntry("\"Dɛn na ɛkɔ so?\"", ""));

    suggestions.add(new RecordingEntry("\"Dɛn na mɛtumi ayɛ?\"", ""));
    suggestions.add(new RecordingEntry("\"Dɛn na wobɛtumi ayɛ a ma me?\"", ""));
    suggestions.add(new RecordingEntry("\"Edwuma bɛn na woyɛ?\"", ""));
    suggestions.add(new RecordingEntry("\"ɛte sɛn?\"", ""));

    suggestions.add(new RecordingEntry("\"Mepa wo kyɛw...\"", ""));
    suggestions.add(new RecordingEntry("\"Yɛn di agoro\"", ""));
    suggestions.add(new RecordingEntry("\"Agoro bɛn na wobɛtumi edi?\"", ""));

    suggestions.add(new RecordingEntry("\"Mennim nia menka...\"", ""));

    suggestions.add(new RecordingEntry("\"W’apom\"", ""));
    suggestions.add(new RecordingEntry("\"W’apom te sεn?\"", ""));
    suggestions.add(new RecordingEntry("\"Bibiara bɔkɔɔ deɛ?\"", ""));
    suggestions.add(new RecordingEntry("\"Yɛferɛ wo sɛn?\"", ""));

    suggestions.add(new RecordingEntry("\"Me ho yɛ, na wo nsoɛ?\"", ""));
    suggestions.add(new RecordingEntry("\"Me ho yε\"", ""));
    suggestions.add(new RecordingEntry("\"Nyame Adom Me ho yε\"", ""));
    suggestions.add(new RecordingEntry("\"Bɔkɔɔ\"", ""));
    suggestions.add(new RecordingEntry("\"Wo fire he?\"", ""));
    suggestions.add(new RecordingEntry("\"Ɛyɛ me anigyeɛ\"", ""));
    suggestions.add(new RecordingEntry("\"Aane\"", ""));
    suggestions.add(new RecordingEntry("\"Daabi\"", ""));

    suggestions.add(new RecordingEntry("\"Mepa wo kyɛw, wobɛtumi aka no bio?\"", ""));

    suggestions.add(new RecordingEntry("\"Meyare\"", ""));
    suggestions.add(new RecordingEntry("\"Me ho mfa me\"", ""));
    suggestions.add(new RecordingEntry("\"Ɛkɔm de me\"", ""));
    suggestions.add(new RecordingEntry("\"M'ani kum\"", ""));
    suggestions.add(new RecordingEntry("\"Bye bye\" anaa \"Akyire yebehyia\"", ""));

    suggestions.add(new RecordingEntry("\"Wo nim sɛ nia..\"", ""));
    suggestions.add(new RecordingEntry("\"Wo nim siri?\"", ""));
    suggestions.add(new RecordingEntry("\"Wo nim alexa?\"", ""));
    suggestions.add(new RecordingEntry("\"Hwan na na ɛbɔ wo?\"", ""));
    suggestions.add(new RecordingEntry("\"Wo tesɛ siri anaa?\"", ""));
    suggestions.add(new RecordingEntry("\"Wo tesɛ alexa anaa?\"", ""));

    suggestions.add(new RecordingEntry("\"Wobɛtumi ayɛ nia siri yɛ\"", ""));
    suggestions.add(new RecordingEntry("\"Wobɛtumi ayɛ nia alexa yɛ\"", ""));

    suggestions.add(new RecordingEntry("\"Mante nia wo kae enti ka bio\"", ""));
    suggestions.add(new RecordingEntry("\"Wo da m'akoma so paa\"", ""));
    suggestions.add(new RecordingEntry("\"Menni gye wo ho\"", ""));
    suggestions.add(new RecordingEntry("\"Wo ne m'adepa\"", ""));


    suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));

    suggestions.add(new RecordingEntry(" Abena was trained on over 7 million short utterances(phrases) so just say any short phrase on your mind", ""));


    suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("  -Insults :", ""));

    suggestions.add(new RecordingEntry("\"Kwasea\"", ""));
    suggestions.add(new RecordingEntry("\"Abowa\"", ""));
    suggestions.add(new RecordingEntry("\"F*ck you\"", ""));
    suggestions.add(new RecordingEntry("\"Woegyimi\"", ""));
    suggestions.add(new RecordingEntry("\"Woegyimi koraa dodow\"", ""));
    suggestions.add(new RecordingEntry("\"W'abodam\"", ""));
    suggestions.add(new RecordingEntry("\"Wo tri so\"", ""));
    suggestions.add(new RecordingEntry("\"Gyimi fo\"", ""));
    suggestions.add(new RecordingEntry("\"ɛyɛ a sua nyansa na woegyimi koraa dodow\"", ""));
    suggestions.add(new RecordingEntry("\"Wopɛ gyimie paa\"", ""));
    suggestions.add(new RecordingEntry("\"Bɔdamfo\"", ""));
    suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));
    suggestions.add(new RecordingEntry(" Abena was trained on over 50000 insults so feel free to use any insult not listed here", ""));


    suggestions.add(new RecordingEntry(" ", ""));

    suggestions.add(new RecordingEntry("  Other Features Nie :", ""));
    suggestions.add(new RecordingEntry("  -Other Useful Features :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Twa me photo(mfonini)\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Twa me selfie\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Kasa kɛse\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Kasa kitiwaa\"", ""));
      suggestions.add(new RecordingEntry("\"Sesa kɔ night mode\"", ""));
      suggestions.add(new RecordingEntry("\"Sesa kɔ dark mode\"", ""));
      suggestions.add(new RecordingEntry("\"Sesa kɔ day mode\"", ""));
      suggestions.add(new RecordingEntry("\"Abɔ sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"ɛndɛ yɛ dɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"ɔkyena yɛ dɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Yɛ komm wai\"(Mute Abena)", ""));
      suggestions.add(new RecordingEntry("\"Wo kasa dodow/paa\"(Mute Abena)", ""));
      suggestions.add(new RecordingEntry("\"Kasa\"(Unmute Abena)", ""));
      suggestions.add(new RecordingEntry("\"Wobetumi akasa\"(Unmute Abena)", ""));
      suggestions.add(new RecordingEntry("\"Yɛnkasa wai\"(Unmute Abena)", ""));
      suggestions.add(new RecordingEntry("\"Sɔ me bluetooth\"", ""));
      suggestions.add(new RecordingEntry("\"Dum me bluetooth\"", ""));
      suggestions.add(new RecordingEntry("\"Time no abɔ sɛn?\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Bue camera ma me\"", ""));
      suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));



      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("  Apps Nie :", ""));
      suggestions.add(new RecordingEntry("  -Open Apps on your device quickly :", ""));
      suggestions.add(new RecordingEntry("\"Abena, Bue Whatsapp\"", ""));
      suggestions.add(new RecordingEntry("\"Abena, Bue gmail\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Yahoo mail\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Tiktok ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Spotify ma me\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Ayoba / MTN Ayoba app\"", ""));
      suggestions.add(new RecordingEntry("\"Bue Linkedin app\"", ""));
      suggestions.add(new RecordingEntry("\"Bue myJoyonline app\"", ""));
      suggestions.add(new RecordingEntry("\"Bue ghana post gps\"", ""));
      suggestions.add(new RecordingEntry("\"Bue bolt\"", ""));
      suggestions.add(new RecordingEntry("\"Bue yango\"", ""));
      suggestions.add(new RecordingEntry("\"Bue access bank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue uba bank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue absa bank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue first atlantic bank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue ecobank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue gt\"", ""));
      suggestions.add(new RecordingEntry("\"Bue gt bank\"", ""));
      suggestions.add(new RecordingEntry("\"Bue telegram\"", ""));
      suggestions.add(new RecordingEntry("\"Bue snapchat\"", ""));
      suggestions.add(new RecordingEntry("\"Bue instagram\"", ""));
      suggestions.add(new RecordingEntry("\"Bue jiji\"", ""));
      suggestions.add(new RecordingEntry("\"Bue youtube\"", ""));
      suggestions.add(new RecordingEntry("\"Bue messenger\"", ""));
      suggestions.add(new RecordingEntry("\"Bue zoom\"", ""));
      suggestions.add(new RecordingEntry("\"Bue truecaller\"", ""));
      suggestions.add(new RecordingEntry("\"Bue glovo\"", ""));
      suggestions.add(new RecordingEntry("\"Bue jumia\"", ""));
      suggestions.add(new RecordingEntry("\"Bue tonaton\"", ""));
      suggestions.add(new RecordingEntry("\"Bue netflix\"", ""));
      suggestions.add(new RecordingEntry("\"Bue ECG\"", ""));
      suggestions.add(new RecordingEntry("\"Bue uber\"", ""));
      suggestions.add(new RecordingEntry("\"Bue shazam\"", ""));
      suggestions.add(new RecordingEntry("\"Bue vlc\"", ""));
      suggestions.add(new RecordingEntry("\"Bue ghanaweb\"", ""));
      suggestions.add(new RecordingEntry("\"Bue adom online\"", ""));
      suggestions.add(new RecordingEntry("\"Bue google\"", ""));
      suggestions.add(new RecordingEntry("\"Bue play store\"", ""));



      suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));

   suggestions.add(new RecordingEntry(" ", ""));
    suggestions.add(new RecordingEntry("Say \"Abena, Bye bye/Akyire yebehyia,\" to close app.", ""));

      suggestions.add(new RecordingEntry(" ", ""));
      suggestions.add(new RecordingEntry("Abena Onboarding Video", ""));
      suggestions.add(new RecordingEntry("Important: These are not the only features of Abena. There are hundreds of other features not listed above.", ""));
    suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry(" ", ""));

      suggestions.add(new RecordingEntry("Follow the developer of Abena on twitter(X) to receive updates, help, tips & more", ""));

    suggestions.add(new RecordingEntry(" ", ""));

      // The caller gets the same object that is stored in suggestions, so changes made through the
      // returned list also show up through the static field.
      return suggestions;

  }

  /**
   * For every stored alarm whose label equals tagOfDay, this makes dayIndex its only enabled day,
   * saves it and schedules again. Alarms use AlarmManagerHelper and reminders use
   * ReminderManagerHelper. The reminder path also stores dayIndex in the default shared
   * preferences. All exceptions are printed and swallowed.
   */
  public static void enableReminderDay (Context context, int dayIndex, String tagOfDay, boolean isAlarm){

      try {

          AlarmRepository alarmRepository = new AlarmRepository(context);
          List<Alarm> alarms = alarmRepository.getAlarms();

          // A null list from getAlarms changes nothing, and neither does an empty one.
          if (alarms != null) {
              for (Alarm alarm : alarms) {

                  // This is an exact, case-sensitive String.equals match on the label. The loop
                  // does not stop at the first hit, so every alarm with this label is rewritten,
                  // and the cancel, update and schedule steps run once for each match.
                  if (alarm.name.equals(tagOfDay)) {

                      // Order matters here. Cancelling runs while the stored alarms still hold
                      // their old day flags, and scheduling waits until updateAlarm has saved the
                      // new ones, so each helper call sees the stored state on its own side of
                      // this edit. isAlarm decides whether AlarmManagerHelper or
                      // ReminderManagerHelper does both steps.
                      if (isAlarm) AlarmManagerHelper.cancelAlarms(context);
                      else ReminderManagerHelper.cancelEnabledAlarms(context);

                      // All seven slots from 0 to 6 are cleared before dayIndex is set, so the
                      // result has a single enabled day no matter what was set before. For
                      // example, with days 1 and 4 enabled and dayIndex 2, only slot 2 is true
                      // afterwards. dayIndex should lie in 0–6, since those are the only slots
                      // cleared here.
                      alarm.setRepeatingDay(0, false);
                      alarm.setRepeatingDay(1, false);
                      alarm.setRepeatingDay(2, false);
                      alarm.setRepeatingDay(3, false);
                      alarm.setRepeatingDay(4, false);
                      alarm.setRepeatingDay(5, false);
                      alarm.setRepeatingDay(6, false);
                      alarm.setRepeatingDay(dayIndex, true);
                      alarmRepository.updateAlarm(alarm);

                      if (isAlarm) AlarmManagerHelper.scheduleAlarms(context);
                      else{

                          // Only the reminder path records lastReminderDay, and only after
                          // scheduleAllAlarms returns. If scheduling throws, the outer catch skips
                          // this write and any alarms still left in the loop.
                          ReminderManagerHelper.scheduleAllAlarms(context);

                          // The preference write has its own try block. A failure here is printed
                          // and contained, instead of reaching the outer catch and ending the loop
                          // before the remaining matching alarms are handled.
                          try{
                              SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                              SharedPreferences.Editor ed = sp.edit();
                              // The raw index is stored, so dayIndex 3 is saved as 3. Any code
                              // that reads it back must use this exact key.
                              ed.putInt("lastReminderDay", dayIndex);
                              // commit() writes synchronously, unlike apply(), so the value is
                              // stored by the time this line returns.
                              ed.commit();

                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  }
              }
          }
      } catch (Exception e) {
          // The outer catch covers the repository read, the helper calls and updateAlarm. The
          // caller gets no signal of failure, and alarms already rewritten before an exception
          // stay rewritten.
          e.printStackTrace();
      }
  }

  /**
   * Returns the number of rows getSpeedDialByName gives for name. Any exception before the count
   * is read leaves the starting 0, the same result as no match, so a caller cannot tell a failed
   * lookup from an absent name.
   */
  public static int countMatches (Context context, String name){
      int speedDialsCount = 0;
      try {
          ChatDao chatDao = new ChatDao(context);
          // The DAO is opened before the query and closed only after the cursor is done. A query
          // with no rows gives a count of 0.
          chatDao.openWritableDatabase();
          Cursor speedDials = chatDao.getSpeedDialByName(name);
          // The count is read before close because a closed Cursor can no longer be queried.
          speedDialsCount = speedDials.getCount();
          speedDials.close();
          chatDao.close();
      } catch (Exception e) {
          e.printStackTrace();
      }
      return speedDialsCount;
  }

  /**
   * Returns the number of tracks stored in the playlist called name, or 0 when the lookup fails.
   */
  public static int getPlaylistSongCount (Context context, String name){
      int songCount = 0;
      try {
          ChatDao chatDao = new ChatDao(context);
          chatDao.openWritableDatabase();
          Cursor songs = chatDao.getPlaylistByName(name);
          songCount = songs.getCount();
          songs.close();
          chatDao.close();
      } catch (Exception e) {
          e.printStackTrace();
      }
      return songCount;
  }

    /*
     * Holds one static list of example prompts and section labels. There is no instance state, and the
     * only method rebuilds the list from scratch.
     */
    // Fills the shared list with example prompts and section headings, then returns it.
    public static ArrayList<RecordingEntry> buildPidginSuggestions() {
        // A new list is made on every call instead of clearing the old one. A caller that kept an
        // earlier result keeps its own copy of the entries, and calling this twice never doubles
        // the rows.
        suggestions = new ArrayList<>();

        // Insertion order is the only ordering this list has. Adding or removing a row shifts the
        // index of every later row, so any code that reaches an entry by position has to move with
        // it.
        suggestions.add(new RecordingEntry("-What can I ask Abena?", ""));
        // From here the group holds only quoted phrases. The quote marks are escaped into the text
        // itself, so they are part of the displayed string and part of any text comparison.
        suggestions.add(new RecordingEntry("\"What afit do?\"", ""));

        suggestions.add(new RecordingEntry("\"What you go fit do gimme?\"", ""));
        suggestions.add(new RecordingEntry("\"What you dey fit do?\"", ""));
        // This unquoted row has no dash or indent, unlike the heading above. The text alone marks
        // it as a section title rather than a group heading.
        suggestions.add(new RecordingEntry("Start your day", ""));
        suggestions.add(new RecordingEntry("  -What's trending on Twitter(X) & Ghana News :", ""));
        suggestions.add(new RecordingEntry("\"What dey go on for twitter(X)?\"", ""));
        suggestions.add(new RecordingEntry("\"What dey go on for Ghana?\"", ""));
        suggestions.add(new RecordingEntry("\"Read twitter(X)\"", ""));
        suggestions.add(new RecordingEntry("\"What dey trend for Ghana News?\"", ""));
        suggestions.add(new RecordingEntry("\"Show me what dey go on for twitter(X)\"", ""));
        suggestions.add(new RecordingEntry("\"Show me what dey go on for Ghana\"", ""));
        suggestions.add(new RecordingEntry("\"Show me things edey go on for twitter(X)\"", ""));
        suggestions.add(new RecordingEntry("\"What dey go on for Ghana news?\"", ""));
        // The text in parentheses names the group this row closes. Each "View More" row here is
        // followed by a single-space spacer before the next heading.
        suggestions.add(new RecordingEntry("View More (Start Day)", ""));
        // Spacer rows hold one space, not an empty string. That keeps every first argument
        // non-empty throughout this method.
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("Wim Tebea", ""));
        suggestions.add(new RecordingEntry("  -Weather :", ""));
        suggestions.add(new RecordingEntry("\"Today ego rain?\"", ""));
        suggestions.add(new RecordingEntry("\"Morrow ego rain?\"", ""));
        suggestions.add(new RecordingEntry("\"Afternoon tee, ego rain?\"", ""));
        // This phrase, like those on the Bible and recordings rows further down, contains
        // characters outside ASCII. The source file must be compiled with the encoding it was
        // saved in, usually UTF-8. Otherwise these literals change meaning and no longer match
        // what is displayed.
        suggestions.add(new RecordingEntry("\"Gbɛkɛ tee, ego rain?\"", ""));
        suggestions.add(new RecordingEntry("\"Today de sun go shine?\"", ""));
        suggestions.add(new RecordingEntry("\"Awan know de weather\"", ""));
        suggestions.add(new RecordingEntry("\"How de weather dey?\"", ""));
        suggestions.add(new RecordingEntry("\"Make I take umbrella anaa?\"", ""));
        suggestions.add(new RecordingEntry("View More (Weather)", ""));
        suggestions.add(new RecordingEntry(" ", ""));

        // The sentence before this section has no spacer after its "View More" row's spacer; this
        // new title follows straight after the blank row above it.
        suggestions.add(new RecordingEntry("Calls Nie", ""));
        suggestions.add(new RecordingEntry("  Calls - Voice Speed Dial :", ""));
        suggestions.add(new RecordingEntry("\"Call ma Sweetheart\"", ""));
        suggestions.add(new RecordingEntry("\"Call Opana\"", ""));
        suggestions.add(new RecordingEntry("\"Call Kwesi\"", ""));
        suggestions.add(new RecordingEntry("\"Call Kwame Number\"", ""));
        suggestions.add(new RecordingEntry("\"Call Kwabena gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Call me Papa\"", ""));
        // An unquoted "Etc. etc. etc." row ends an example group without a "View More" row or a
        // spacer. The next section title follows directly.
        suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));
        suggestions.add(new RecordingEntry("Momo Nie", ""));
        // This heading embeds two "\n" pairs, so its text spans several lines: the heading, a
        // blank line, then the note in parentheses. Code that assumes one line per row will see
        // the breaks inside a single entry.
        suggestions.add(new RecordingEntry("  -Checking My Credit or Airtime balance:\n\n  (No internet required):", ""));
        suggestions.add(new RecordingEntry("\"How muchey credit aget?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey airtime aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Elef ma MTN/Telecel/airtelTigo(AT) credit how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget credit?\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma credit\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma credit gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma airtime gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MTN/Telecel/airtelTigo(AT) credit no gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MTN/Telecel/airtelTigo(AT) airtime no gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Ma credit lef how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey MTN/Telecel/airtelTigo(AT) credit aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget credit how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget MTN/Telecel/airtelTigo(AT) credit how muchey?\"", ""));
        // Groups that end with "View More" pair it with a spacer, while groups ending in the "OR
        // Talk am anyhow..." row only get the spacer. Keep that pairing when adding a group, so
        // sections keep the same layout.
        suggestions.add(new RecordingEntry("View More (Check Credit)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Buying Credit or Airtime for myself:\n\n  (No internet required):", ""));
        suggestions.add(new RecordingEntry("\"Buy credit gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Buy airtime gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Buy MTN/Telecel/airtelTigo(AT) credit gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan buy credit\"", ""));
        suggestions.add(new RecordingEntry("\"Awan credit\"", ""));
        suggestions.add(new RecordingEntry("\"Awan airtime\"", ""));
        suggestions.add(new RecordingEntry("\"Awan MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"Adey need credit\"", ""));
        suggestions.add(new RecordingEntry("\"Adey need MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"Ago buy credit\"", ""));
        suggestions.add(new RecordingEntry("\"Ago buy airtime\"", ""));
        suggestions.add(new RecordingEntry("\"Ago buy MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme credit\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"You fit buy credit gimme\"", ""));
        suggestions.add(new RecordingEntry("\"If awan buy credit what make atalk?\"", ""));
        // This exact row is repeated at the end of several groups. ArrayList keeps duplicates, so
        // each copy is a separate entry. A lookup by text, such as indexOf, finds only the first.
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Transferring Credit or Airtime to someone:\n\n  (No internet required)", ""));
        // The same phrase appears again later in this group, and a few other phrases repeat across
        // groups. Editing one copy leaves the other unchanged.
        suggestions.add(new RecordingEntry("\"Awan send credit go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN/Telecel/airtelTigo(AT) credit go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Send credit\"", ""));
        suggestions.add(new RecordingEntry("\"Send credit gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer airtime gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer credit go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer airtime go give somebro gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"You fit send credit go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer credit\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN/Telecel/airtelTigo(AT) credit\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send credit\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send credit go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send somebro credit\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer credit\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) credit\"", ""));
        // Same closing pattern as the other groups: a "View More" row naming the group, then one
        // spacer.
        suggestions.add(new RecordingEntry("View More (Transfer Credit)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Unlike most group headings, this one has no leading spaces before its dash. It also
        // embeds "\n\n" to put the note on its own line.
        suggestions.add(new RecordingEntry("-Checking My MOMO balance (MTN MOMO, Telecel Cash, AirtelTigo Money):\n\n  (No internet required):", ""));
        suggestions.add(new RecordingEntry("\"How muche momo aget lef?\"", ""));
        suggestions.add(new RecordingEntry("\"Elef ma MOMO how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Elef ma MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"What be ma MOMO wey remain?\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma money\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MOMO gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MOMO balance\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MTN MOMO/Telecel Cash/airtelTigo(AT) Money gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MTN MOMO/Telecel Cash/airtelTigo Money money no gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Ma money lef how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget MOMO how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey?\"", ""));
        suggestions.add(new RecordingEntry("View More (Check MOMO)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("-Transferring Money to someone (MTN MOMO, Telecel Cash, AirtelTigo Money):\n\n  (No internet required)", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer money go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN MOMO/Telecel Cash/airtelTigo Money go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Send MOMO\"", ""));
        suggestions.add(new RecordingEntry("\"Send MOMO gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MOMO gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer money go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MOMO go give somebro gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
        suggestions.add(new RecordingEntry("\"You fit transfer money go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer money\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send money\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send money go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send somebro money\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer money\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN MOMO/Telecel Cash/airtelTigo Money\"", ""));
        suggestions.add(new RecordingEntry("View More (Transfer Money)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Same heading shape as the credit groups: leading spaces, a dash, then the "\n\n" break
        // before the note.
        suggestions.add(new RecordingEntry("  -Buying Internet Data for myself:\n\n  (No internet required):", ""));
        suggestions.add(new RecordingEntry("\"Buy data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Bundle data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Buy MTN/Telecel/airtelTigo(AT) data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan buy data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan bundle data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"Adey need data\"", ""));
        suggestions.add(new RecordingEntry("\"Adey need MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"Ago buy data\"", ""));
        suggestions.add(new RecordingEntry("\"Ago buy MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme data\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"You fit buy data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"If awan buy data what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Transferring Internet Data to someone:\n\n  (No internet required)", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN/Telecel/airtelTigo(AT) data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Send data\"", ""));
        suggestions.add(new RecordingEntry("\"Send data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan bundle data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"You fit transfer data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan transfer MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send data\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send data go give somebro\"", ""));
        suggestions.add(new RecordingEntry("\"Awan send somebro data\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer data\"", ""));
        suggestions.add(new RecordingEntry("\"Transfer MTN/Telecel/airtelTigo(AT) data\"", ""));
        suggestions.add(new RecordingEntry("View More (Transfer Data)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Checking My Internet Data balance:\n\n  (No internet required):", ""));
        suggestions.add(new RecordingEntry("\"Elef ma data how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Elef ma MTN/Telecel/airtelTigo(AT) data how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey data aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma data\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Check ma MTN/Telecel/airtelTigo(AT) data gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Ma data lef how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey MTN/Telecel/airtelTigo(AT) data aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget internet bundle how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget MTN/Telecel/airtelTigo(AT) data how muchey?\"", ""));
        suggestions.add(new RecordingEntry("View More (Check Data)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Another unquoted section title. It sits directly after the spacer that ends the data
        // groups.
        suggestions.add(new RecordingEntry("Reminders Nie", ""));
        suggestions.add(new RecordingEntry("  -Reminders: Remind me to do something :", ""));
        suggestions.add(new RecordingEntry("\"Kae me something\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you kae me something\"", ""));
        suggestions.add(new RecordingEntry("\"Set reminder\"", ""));
        suggestions.add(new RecordingEntry("\"Set reminder gimme\"", ""));
        suggestions.add(new RecordingEntry("\"You fit kae me\"", ""));
        suggestions.add(new RecordingEntry("\"You fit kae me something\"", ""));
        suggestions.add(new RecordingEntry("\"Awan reminder\"", ""));
        suggestions.add(new RecordingEntry("\"Edo a kae me say..\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ma calendar\"", ""));
        suggestions.add(new RecordingEntry("\"Kae me something for ma calendar\"", ""));
        suggestions.add(new RecordingEntry("\"You fit kae me say\"", ""));
        suggestions.add(new RecordingEntry("\"Edo a kae me something\"", ""));
        suggestions.add(new RecordingEntry("\"Kae me say\"", ""));
        suggestions.add(new RecordingEntry("\"Edo a kae me\"", ""));
        suggestions.add(new RecordingEntry("\"If awan make you kae me something a, what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("\"If awan make you set reminder, what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("View More (Reminders)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // This heading is indented with three spaces where most use two. The leading whitespace is
        // kept as part of the string.
        suggestions.add(new RecordingEntry("   -What are my reminders? :", ""));
        suggestions.add(new RecordingEntry("\"Aget reminders?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget reminders anaa?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget reminders how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey reminders aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Wey reminders aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele de reminders aget\"", ""));
        suggestions.add(new RecordingEntry("\"Show me de reminders aget\"", ""));
        suggestions.add(new RecordingEntry("\"Read ma reminders\"", ""));
        suggestions.add(new RecordingEntry("View More (My Reminders)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Set Alarm :", ""));
        suggestions.add(new RecordingEntry("\"Set alarm\"", ""));
        suggestions.add(new RecordingEntry("\"Set alarm gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan set alarm\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you set alarm gimme\"", ""));
        suggestions.add(new RecordingEntry("\"You fit set alarm\"", ""));
        suggestions.add(new RecordingEntry("\"You fit set alarm anaa\"", ""));
        suggestions.add(new RecordingEntry("\"You fit set alarm gimme\"", ""));
        suggestions.add(new RecordingEntry("\"If awan set alarm what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ma alarms\"", ""));
        suggestions.add(new RecordingEntry("View More (Alarm)", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // This group ends with a spacer only and has no "View More" row.
        suggestions.add(new RecordingEntry("   -What are my alarms? :", ""));
        suggestions.add(new RecordingEntry("\"Aget alarms?\"", ""));
        suggestions.add(new RecordingEntry("\"How muchey alarms aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget how muchey alarm?\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ma alarms aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Show me de alarms aget\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you gbele de alarms aget\"", ""));
        suggestions.add(new RecordingEntry("\"Alarms aget be how muchey?\"", ""));
        suggestions.add(new RecordingEntry("\"You get alarm anaa?\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // The next section title follows the spacer with no heading row of its own in between.
        suggestions.add(new RecordingEntry("Timers Nie", ""));
        suggestions.add(new RecordingEntry("  -Set Timer. Get things done!! :", ""));
        // Numbers inside these sample phrases are plain text. Nothing in this method parses them.
        suggestions.add(new RecordingEntry("\"Set timer 30 seconds\"", ""));
        suggestions.add(new RecordingEntry("\"Set timer 1 minute 30 seconds\"", ""));
        suggestions.add(new RecordingEntry("\"Set timer gimme 45 minutes\"", ""));
        suggestions.add(new RecordingEntry("\"Set timer gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Awan set timer\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you set timer gimme\"", ""));
        suggestions.add(new RecordingEntry("\"You fit set timer anaa\"", ""));
        suggestions.add(new RecordingEntry("\"How ago fit set timer\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele timer\"", ""));
        suggestions.add(new RecordingEntry("\"If awan set timer what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("\"Change de timer\"", ""));
        suggestions.add(new RecordingEntry("\"Awan timer\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme timer\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Titles from here on end in " :" after the name, alongside the indented dash headings
        // beneath them.
        suggestions.add(new RecordingEntry("Smart Home Nie", ""));
        suggestions.add(new RecordingEntry("  -Turn On/Off Lights :", ""));
        suggestions.add(new RecordingEntry("\"On de light\"", ""));
        suggestions.add(new RecordingEntry("\"Off de light\"", ""));
        suggestions.add(new RecordingEntry("\"Quench de light gimme\"", ""));
        suggestions.add(new RecordingEntry("\"On de light for de living room\"", ""));
        suggestions.add(new RecordingEntry("\"Quench de light for de living room\"", ""));
        suggestions.add(new RecordingEntry("\"On de light for the kitchen\"", ""));
        suggestions.add(new RecordingEntry("\"Quench de outside light\"", ""));
        suggestions.add(new RecordingEntry("\"On all de lights\"", ""));
        suggestions.add(new RecordingEntry("\"On all de office lights\"", ""));
        suggestions.add(new RecordingEntry("\"Quench all de lights\"", ""));
        suggestions.add(new RecordingEntry("\"Quench all de bedroom lights\"", ""));
        suggestions.add(new RecordingEntry("\"You fit on de outside light gimme\"", ""));
        suggestions.add(new RecordingEntry("\"If awan turn on light what make atalk\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Controlling Light Brightness :", ""));
        suggestions.add(new RecordingEntry("\"Make de light bright\"", ""));
        suggestions.add(new RecordingEntry("\"Make de light bright small\"", ""));
        suggestions.add(new RecordingEntry("\"Make de living room light bright plenty\"", ""));
        suggestions.add(new RecordingEntry("\"Make de kitchen light bright 50%\"", ""));
        suggestions.add(new RecordingEntry("\"Make de livgin room light go down 10%\"", ""));
        suggestions.add(new RecordingEntry("\"Make de outside light go down\"", ""));
        suggestions.add(new RecordingEntry("\"Make de light go down 5%\"", ""));
        suggestions.add(new RecordingEntry("\"Make de living room light go down 20%\"", ""));
        suggestions.add(new RecordingEntry("\"Make de light go down small\"", ""));
        suggestions.add(new RecordingEntry("\"Make de light go down plenty\"", ""));
        suggestions.add(new RecordingEntry("\"Set de brightness 5%\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Two heading rows in a row. The first names the section and the second names the group
        // beneath it.
        suggestions.add(new RecordingEntry("  Light Colors Nie :", ""));
        suggestions.add(new RecordingEntry("  -Changing Light Colors :", ""));
        suggestions.add(new RecordingEntry("\"Make de light blue\"", ""));
        suggestions.add(new RecordingEntry("\"Change de light go red\"", ""));
        suggestions.add(new RecordingEntry("\"Set de light dark blue\"", ""));
        suggestions.add(new RecordingEntry("\"Make de kitchen light turn green\"", ""));
        suggestions.add(new RecordingEntry("\"Change de living room light go yellow\"", ""));
        suggestions.add(new RecordingEntry("\"Make de outside light turn white\"", ""));
        suggestions.add(new RecordingEntry("\"Set the room light dark orange\"", ""));
        suggestions.add(new RecordingEntry("\"Make de living room light lime\"", ""));
        suggestions.add(new RecordingEntry("\"Make all de lights turn white\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        // Two spacers in a row. Each is its own entry, so both take a position in the list.
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry(" ", ""));

        // This group opens straight after the spacers, with no section-title row above it.
        suggestions.add(new RecordingEntry("  -Record Voice Notes :", ""));
        suggestions.add(new RecordingEntry("\"Record\"", ""));
        suggestions.add(new RecordingEntry("\"Record gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Record dis message\"", ""));
        suggestions.add(new RecordingEntry("\"Record dis mata\"", ""));
        suggestions.add(new RecordingEntry("\"Awan record\"", ""));
        suggestions.add(new RecordingEntry("\"Record dis mata gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Record dis note gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Record dis thing\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you record gimme\"", ""));
        suggestions.add(new RecordingEntry("\"You fit record gimme\"", ""));
        suggestions.add(new RecordingEntry("\"If awan make you record, what make atalk?\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -What are my recordings? :", ""));
        suggestions.add(new RecordingEntry("\"How many recordings aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Mesrɛ wo, How many recordings aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Aget how many recordings?\"", ""));
        suggestions.add(new RecordingEntry("\"Wey recordings aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele de recordings aget\"", ""));
        suggestions.add(new RecordingEntry("\"Show me de recordings\"", ""));
        suggestions.add(new RecordingEntry("\"Show me de recordings aget\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele recordings\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ma recordings aget\"", ""));
        suggestions.add(new RecordingEntry("\"Awan make you gbele ma recordings\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Section title and group heading again stacked as two separate rows.
        suggestions.add(new RecordingEntry("  Music Nie :", ""));
        suggestions.add(new RecordingEntry("  -Playing Music :", ""));
        suggestions.add(new RecordingEntry("\"Play music\"", ""));
        suggestions.add(new RecordingEntry("\"Play music gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Play me music\"", ""));
        suggestions.add(new RecordingEntry("\"Awan music\"", ""));
        suggestions.add(new RecordingEntry("\"Awan play track\"", ""));
        suggestions.add(new RecordingEntry("\"You fit play tracks gimme?\"", ""));
        suggestions.add(new RecordingEntry("\"Wey tracks aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Shun dey play de track\"", ""));
        suggestions.add(new RecordingEntry("\"Shun play\"", ""));
        suggestions.add(new RecordingEntry("\"Play any song\"", ""));
        suggestions.add(new RecordingEntry("\"Play good music\"", ""));
        suggestions.add(new RecordingEntry("\"Bash track wai\"", ""));
        // A "View More" row that is followed by a spacer on the next line; the blank line in the
        // source separates nothing in the list.
        suggestions.add(new RecordingEntry("View More (Music)", ""));

        suggestions.add(new RecordingEntry(" ", ""));
        // The music section continues with further groups after the "View More" row above. The
        // section title is not repeated.
        suggestions.add(new RecordingEntry("  -What are my music tracks or songs? :", ""));
        suggestions.add(new RecordingEntry("\"Show me tracks aget\"", ""));
        suggestions.add(new RecordingEntry("\"Wey tracks aget for ma phone top\"", ""));
        suggestions.add(new RecordingEntry("\"Aget tracks?\"", ""));
        suggestions.add(new RecordingEntry("\"How many tracks aget?\"", ""));
        suggestions.add(new RecordingEntry("\"How many songs aget?\"", ""));
        suggestions.add(new RecordingEntry("\"Wey songs you know?\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -My Music Playlists :", ""));
        suggestions.add(new RecordingEntry("\"Arrange ma playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Arrange ma playlist gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Play tracks edey ma heart top\"", ""));
        suggestions.add(new RecordingEntry("\"Play tracks adey feel\"", ""));
        suggestions.add(new RecordingEntry("\"Play tracks adey love listen\"", ""));
        suggestions.add(new RecordingEntry("\"Play ma favorite tracks\"", ""));
        suggestions.add(new RecordingEntry("\"Play song edey bii\"", ""));
        suggestions.add(new RecordingEntry("\"Play trending songs\"", ""));
        suggestions.add(new RecordingEntry("\"Play tracks wey dey top\"", ""));
        suggestions.add(new RecordingEntry("\"Play track ago take boogie\"", ""));
        suggestions.add(new RecordingEntry("\"Play hit songs\"", ""));
        // Some rows in this group carry extra escaped quote marks. Those characters are part of
        // the stored text exactly as written.
        suggestions.add(new RecordingEntry("\"Play me highlife tracks/playlist\"\"", ""));
        suggestions.add(new RecordingEntry("\"Play me hiplife tracks/playlist\"\"", ""));
        suggestions.add(new RecordingEntry("\"Play me gospel tracks/playlist\"", ""));
        suggestions.add(new RecordingEntry("\"\"Play me foreign gospel tracks/playlist\"", ""));
        suggestions.add(new RecordingEntry("\"\"Play me local gospel tracks/playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Play me dancehall tracks/playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Play me reggae tracks/playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Play me afrobeat tracks/playlist\"\"", ""));
        suggestions.add(new RecordingEntry("\"Play me hippop/rap tracks/playlist\"\"", ""));
        // An unquoted "Etc." row sits inside this group, between two runs of quoted phrases,
        // rather than at its end.
        suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));
        suggestions.add(new RecordingEntry("\"Play me playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Aget playlist?\"", ""));
        suggestions.add(new RecordingEntry("\"How many playlists aget?\"", ""));
        suggestions.add(new RecordingEntry("\"You fit play me ma playlists?\"", ""));
        suggestions.add(new RecordingEntry("\"Show me playlists aget\"", ""));
        suggestions.add(new RecordingEntry("\"OR Talk am anyhow you want (Say it however way you want)\"", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  -Music Controls :", ""));
        suggestions.add(new RecordingEntry("\"Pause de track\"", ""));
        suggestions.add(new RecordingEntry("\"Play de tracks again\"", ""));
        suggestions.add(new RecordingEntry("\"Make you play de track again\"", ""));
        // This phrase already appears earlier in the music section. The list holds both copies as
        // separate entries.
        suggestions.add(new RecordingEntry("\"Shun dey play de track\"", ""));
        suggestions.add(new RecordingEntry("\"Shun dey play\"", ""));
        suggestions.add(new RecordingEntry("\"Make you no play again\"", ""));
        suggestions.add(new RecordingEntry("\"Make you no play de tracks\"", ""));
        suggestions.add(new RecordingEntry("\"Play different tracks\"", ""));
        suggestions.add(new RecordingEntry("\"Play any song\"", ""));
        suggestions.add(new RecordingEntry("\"Forward de track\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego forward small\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego forward plenty\"", ""));
        suggestions.add(new RecordingEntry("\"Rewind de track\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego back small\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego back plenty\"", ""));
        suggestions.add(new RecordingEntry("\"Play go middle\"", ""));
        suggestions.add(new RecordingEntry("\"Rewind go back\"", ""));
        suggestions.add(new RecordingEntry("\"Forward go front\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego de beginning\"", ""));
        suggestions.add(new RecordingEntry("\"Skip de track\"", ""));
        suggestions.add(new RecordingEntry("\"Play de previous track\"", ""));
        suggestions.add(new RecordingEntry("\"Play something special\"", ""));
        suggestions.add(new RecordingEntry("\"Play de tracks again\"", ""));
        suggestions.add(new RecordingEntry("\"Continue dey play de track\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme volume\"", ""));
        suggestions.add(new RecordingEntry("\"Make de volume go up\"", ""));
        suggestions.add(new RecordingEntry("\"Make de volume go down\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego up\"", ""));
        suggestions.add(new RecordingEntry("\"Make ego down\"", ""));
        suggestions.add(new RecordingEntry("\"Play am loud\"", ""));
        suggestions.add(new RecordingEntry("\"Play any playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Play any track for ma playlist top\"", ""));
        suggestions.add(new RecordingEntry("\"Remove dis track from ma playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Remove am from ma playlist\"", ""));
        suggestions.add(new RecordingEntry("\"Dat track you play right now remove am from ma playlist\"", ""));
        // This "Etc." row is wrapped in escaped quotes, unlike the unquoted ones elsewhere. Code
        // comparing against "Etc. etc. etc." would treat the two forms as different strings.
        suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));

        // A new section starts with no spacer after the previous group.
        suggestions.add(new RecordingEntry("  Games Nie :", ""));
        suggestions.add(new RecordingEntry("  -Games:", ""));
        suggestions.add(new RecordingEntry("\"Make we play games\"", ""));
        suggestions.add(new RecordingEntry("\"Tooli o Tooli\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Games\"", ""));
        suggestions.add(new RecordingEntry("\"Flow me proverb\"", ""));
        suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));



        // Blank lines in the source add nothing to the list. Only explicit spacer rows create a
        // gap.
        suggestions.add(new RecordingEntry("  Bible Nie :", ""));
        suggestions.add(new RecordingEntry("  -Twi Bible -Asante, Akuapem, Fante, English Bible:", ""));
        // Contains characters outside ASCII; see the encoding note on the weather group.
        suggestions.add(new RecordingEntry("\"Ɔsɔfo Peter\"", ""));
        suggestions.add(new RecordingEntry("\"Read de bible gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Read de bible\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele de bible gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele de bible\"", ""));
        suggestions.add(new RecordingEntry("\"Awan de bible\"", ""));
        suggestions.add(new RecordingEntry("\"You go fit read de bible\"", ""));
        suggestions.add(new RecordingEntry("\"Awan Ɔsɔfo Peter\"", ""));
        suggestions.add(new RecordingEntry("\"Gimme Ɔsɔfo Peter\"", ""));

        suggestions.add(new RecordingEntry("\"Etc. etc. etc.\"", ""));
        // Another section that starts right after an "Etc." row with no spacer row.
        suggestions.add(new RecordingEntry("  Chit Chat Nie :", ""));
        suggestions.add(new RecordingEntry("  -Greetings & Chit-chat :", ""));
        // This row is plain guidance text rather than a quoted phrase, even though it sits inside
        // a group.
        suggestions.add(new RecordingEntry("  Just chat freely. You can say or write anything you want", ""));

        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("  Other Features Nie :", ""));
        suggestions.add(new RecordingEntry("  -Other Useful Features :", ""));
        suggestions.add(new RecordingEntry("\"Cot me Pic/Picture\"", ""));
        suggestions.add(new RecordingEntry("\"Cot me selfie\"", ""));
        suggestions.add(new RecordingEntry("\"Talk louder\"", ""));
        suggestions.add(new RecordingEntry("\"Talk am small\"", ""));
        suggestions.add(new RecordingEntry("\"Change go night mode\"", ""));
        suggestions.add(new RecordingEntry("\"Change go dark mode\"", ""));
        suggestions.add(new RecordingEntry("\"Change go day mode\"", ""));
        suggestions.add(new RecordingEntry("\"Enack how muchey?\"", ""));
        // The text in parentheses after the closing quote belongs to the same string. One entry
        // carries both the phrase and its note.
        suggestions.add(new RecordingEntry("\"Shut up\"(Mute Abena)", ""));
        suggestions.add(new RecordingEntry("\"You dey talk waa\"(Mute Abena)", ""));
        suggestions.add(new RecordingEntry("\"Kasa\"(Unmute Abena)", ""));
        suggestions.add(new RecordingEntry("\"You go fit talk\"(Unmute Abena)", ""));
        suggestions.add(new RecordingEntry("\"Make we talk\"(Unmute Abena)", ""));
        suggestions.add(new RecordingEntry("\"On bluetooth\"", ""));
        suggestions.add(new RecordingEntry("\"Off bluetooth\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele camera gimme\"", ""));

        suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));

        suggestions.add(new RecordingEntry(" ", ""));
        // Section title and group heading for the app list, again as two separate rows.
        suggestions.add(new RecordingEntry("  Apps Nie :", ""));
        suggestions.add(new RecordingEntry("  -Open Apps on your device quickly :", ""));
        suggestions.add(new RecordingEntry("\"Gbele Whatsapp\"", ""));
        suggestions.add(new RecordingEntry("\"Open Whatsapp\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele/Open gmail\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Yahoo mail\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Tiktok gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Spotify gimme\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Ayoba / MTN Ayoba app\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele Linkedin app\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele myJoyonline app\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ghana post gps\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele bolt\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele yango\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele access bank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele uba bank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele absa bank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele first atlantic bank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ecobank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele gt\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele gt bank\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele telegram\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele snapchat\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele instagram\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele jiji\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele youtube\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele messenger\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele zoom\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele truecaller\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele glovo\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele jumia\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele tonaton\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele netflix\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ECG\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele uber\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele shazam\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele vlc\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele ghanaweb\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele adom online\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele google\"", ""));
        suggestions.add(new RecordingEntry("\"Gbele play store\"", ""));
        suggestions.add(new RecordingEntry("Etc. etc. etc.", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // The quoted part is escaped inside a longer sentence, so this row mixes instruction text
        // and a sample phrase in one entry.
        suggestions.add(new RecordingEntry("Say \"Bye bye/Later we go crosh,\" to close app.", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // An unquoted row with no dash. Like the other unquoted rows it stands alone and opens no
        // group of quoted phrases.
        suggestions.add(new RecordingEntry("Abena Onboarding Video", ""));
        // The longest single entry. It is one string, and no line breaks are embedded in it.
        suggestions.add(new RecordingEntry("Important: These are not the only features of Abena. There are hundreds of other features not listed above. Just chat freely to discover how powerful Abena AI is", ""));
        suggestions.add(new RecordingEntry(" ", ""));
        // Two consecutive spacers again, giving two separate entries.
        suggestions.add(new RecordingEntry(" ", ""));
        suggestions.add(new RecordingEntry("Follow the developer of Abena on twitter(X) to receive updates, help, tips & more", ""));
        // The list always ends with a spacer row, so the last element is never a phrase or
        // heading.
        suggestions.add(new RecordingEntry(" ", ""));

        // Returns the same object now stored in the static field, not a copy. Changes a caller
        // makes to the returned list show through the field until the next call replaces it.
        return suggestions;
    }

    /*
     * Static helpers only. The parse result is left in the static fields below rather than returned.
     */
    /**
     * Results of parseSpokenTime are returned through these static fields. They are shared by
     * every caller and replaced on the next call, so read them right after the call. After a
     * match, spokenHour is 1 to 12, spokenHourOfDay 0 to 23 and spokenDay 0 to 7. spokenMinute is
     * whatever wordsToNumber parsed to. Being static ints, they are 0 before the first call.
     */
    public static int spokenHour, spokenMinute, spokenHourOfDay, spokenDay;
    /**
     * After any call, meridiem is "am" or "pm" and dayPeriod is one of "Anɔpa", "Awia" or
     * "Anwummere". dayWord is "ɛnde" when the time is not yet past on the clock and
     * "ɔkyena" when it is.
     */
    public static String dayWord, dayPeriod, meridiem;

    // Parses a spoken time into hour (spokenHour), minute (spokenMinute) and 24-hour hour (spokenHourOfDay),
    // then decides whether that time is still today or falls tomorrow (spokenDay is the resulting day index).
    public static void parseSpokenTime (String time) {

        // s is built only from kept tokens. The branches below match against s, but the meridiem
        // test further down reads the raw time again.
        StringBuilder stringBuilder = new StringBuilder();
        // Trimming first keeps a leading run of spaces from producing an empty first token, as "
        // seven" would otherwise split into "" and "seven". A null time throws
        // NullPointerException here.
        String[] strings = time.trim().split("\\s+");

        for (int i=0; i<strings.length; i++) {
            // A token survives only if containsNumberWord accepts it or it equals one of the five
            // marker words exactly. Kept tokens stay in their spoken order, so "pm seven" stays in
            // that order and matches none of the phrases below. The marker comparison is exact, so
            // case and attached punctuation matter for those five words.
            if (containsNumberWord(strings[i]) || strings[i].equals("am")
                    || strings[i].equals("pm") || strings[i].equals("anopa")
                    || strings[i].equals("ewia") || strings[i].equals("anadwo")) {
                // Rejoining with exactly one space, whatever spacing the input used, lets the
                // fixed phrase lists below match input that had tabs or repeated spaces.
                stringBuilder.append(strings[i]);
                stringBuilder.append(" ");
            }
        }

        // Drops the trailing space added after the last kept token, so s never ends in a space.
        String s = stringBuilder.toString().trim();

        // Matching is exact and case-sensitive against lowercase phrases. A phrase is the hour
        // word, then nothing, "oclock" or a minute from "one" to "fifty nine", optionally followed
        // by "am" or "pm". Minutes from twenty up are spoken as in "twenty one", and minute zero
        // is never spelled out. The twelve hour words are distinct, so at most one branch of this
        // chain can match. When none matches, spokenHour and spokenMinute keep the values from the previous
        // call. spokenHourOfDay, dayPeriod, meridiem, dayWord and spokenDay are still rewritten below
        // from those values.
        if (s.equals("one") || s.equals("one oclock") || s.equals("one am") || s.equals("one pm") ||
                s.equals("one one") || s.equals("one one am") || s.equals("one one pm") ||
                s.equals("one two") || s.equals("one two am") || s.equals("one two pm") || s.equals("one three") ||
                s.equals("one three am") || s.equals("one three pm") || s.equals("one four") || s.equals("one four am")
                || s.equals("one four pm") || s.equals("one five") ||  s.equals("one five am") ||
                s.equals("one five pm") || s.equals("one six") || s.equals("one six am") ||
                s.equals("one six pm") || s.equals("one seven") || s.equals("one seven am") ||
                s.equals("one seven pm") || s.equals("one eight") || s.equals("one eight am") ||
                s.equals("one eight pm") || s.equals("one nine") || s.equals("one nine am") ||
                s.equals("one nine pm") || s.equals("one ten") ||  s.equals("one ten am") ||
                s.equals("one ten pm")  || s.equals("one eleven") || s.equals("one eleven am") ||
                s.equals("one eleven pm") || s.equals("one twelve") || s.equals("one twelve am") ||
                s.equals("one twelve pm")  || s.equals("one thirteen") || s.equals("one thirteen am") ||
                s.equals("one thirteen pm")  || s.equals("one fourteen") || s.equals("one fourteen am") ||
                s.equals("one fourteen pm")  || s.equals("one fifteen") || s.equals("one fifteen am") ||
                s.equals("one fifteen pm")  || s.equals("one sixteen") || s.equals("one sixteen am") ||
                s.equals("one sixteen pm")  || s.equals("one seventeen") || s.equals("one seventeen am") ||
                s.equals("one seventeen pm")  || s.equals("one eighteen") || s.equals("one eighteen am") ||
                s.equals("one eighteen pm")  || s.equals("one nineteen") || s.equals("one nineteen am") ||
                s.equals("one nineteen pm") || s.equals("one twenty") ||  s.equals("one twenty am") ||
                s.equals("one twenty pm") ||  s.equals("one twenty one") || s.equals("one twenty one am") ||
                s.equals("one twenty one pm")  || s.equals("one twenty two") || s.equals("one twenty two am") ||
                s.equals("one twenty two pm")  || s.equals("one twenty three") || s.equals("one twenty three am") ||
                s.equals("one twenty three pm")  || s.equals("one twenty four") || s.equals("one twenty four am") ||
                s.equals("one twenty four pm")  || s.equals("one twenty five") || s.equals("one twenty five am") ||
                s.equals("one twenty five pm")   || s.equals("one twenty six") || s.equals("one twenty six am") ||
                s.equals("one twenty six pm")  || s.equals("one twenty seven") || s.equals("one twenty seven am") ||
                s.equals("one twenty seven pm")   || s.equals("one twenty eight") || s.equals("one twenty eight am") ||
                s.equals("one twenty eight pm")  || s.equals("one twenty nine") || s.equals("one twenty nine am") ||
                s.equals("one twenty nine pm") || s.equals("one thirty") ||  s.equals("one thirty am") ||
                s.equals("one thirty pm") ||  s.equals("one thirty one") || s.equals("one thirty one am") ||
                s.equals("one thirty one pm")  || s.equals("one thirty two") || s.equals("one thirty two am") ||
                s.equals("one thirty two pm") || s.equals("one thirty three") || s.equals("one thirty three am") ||
                s.equals("one thirty three pm") || s.equals("one thirty four") || s.equals("one thirty four am") ||
                s.equals("one thirty four pm")  || s.equals("one thirty five") || s.equals("one thirty five am") ||
                s.equals("one thirty five pm")  || s.equals("one thirty six") || s.equals("one thirty six am") ||
                s.equals("one thirty six pm")  || s.equals("one thirty seven") || s.equals("one thirty seven am") ||
                s.equals("one thirty seven pm")  || s.equals("one thirty eight") || s.equals("one thirty eight am") ||
                s.equals("one thirty eight pm")  || s.equals("one thirty nine") || s.equals("one thirty nine am") ||
                s.equals("one thirty nine pm") || s.equals("one forty") ||  s.equals("one forty am") ||
                s.equals("one forty pm") ||  s.equals("one forty one") || s.equals("one forty one am") ||
                s.equals("one forty one pm") || s.equals("one forty two") || s.equals("one forty two am") ||
                s.equals("one forty two pm") || s.equals("one forty three") || s.equals("one forty three am") ||
                s.equals("one forty three pm") || s.equals("one forty four") || s.equals("one forty four am") ||
                s.equals("one forty four pm") || s.equals("one forty five") || s.equals("one forty five am") ||
                s.equals("one forty five pm") || s.equals("one forty six") || s.equals("one forty six am") ||
                s.equals("one forty six pm") || s.equals("one forty seven") || s.equals("one forty seven am") ||
                s.equals("one forty seven pm") || s.equals("one forty eight") || s.equals("one forty eight am") ||
                s.equals("one forty eight pm") || s.equals("one forty nine") || s.equals("one forty nine am") ||
                s.equals("one forty nine pm") || s.equals("one fifty") ||  s.equals("one fifty am") ||
                s.equals("one fifty pm") ||  s.equals("one fifty one") || s.equals("one fifty one am") ||
                s.equals("one fifty one pm")  || s.equals("one fifty two") || s.equals("one fifty two am") ||
                s.equals("one fifty two pm") || s.equals("one fifty three") || s.equals("one fifty three am") ||
                s.equals("one fifty three pm") || s.equals("one fifty four") || s.equals("one fifty four am") ||
                s.equals("one fifty four pm") || s.equals("one fifty five") || s.equals("one fifty five am") ||
                s.equals("one fifty five pm") || s.equals("one fifty six") || s.equals("one fifty six am") ||
                s.equals("one fifty six pm") || s.equals("one fifty seven") || s.equals("one fifty seven am") ||
                s.equals("one fifty seven pm") || s.equals("one fifty eight") || s.equals("one fifty eight am") ||
                s.equals("one fifty eight pm") || s.equals("one fifty nine") || s.equals("one fifty nine am") ||
                s.equals("one fifty nine pm"))

        {
            // This is the 12-hour dial value, 1 to 12, with no am or pm applied. That is applied
            // when spokenHourOfDay is worked out further down, so the same spokenHour serves both "two am" and
            // "two pm".
            spokenHour = 1;
            // s always begins with the hour word, so replaceFirst strips that leading word and
            // leaves the minute words. "one twenty five pm" passes " twenty five pm" to
            // wordsToNumber, and "one one" passes " one". The argument keeps its leading space and
            // any trailing "am", "pm" or "oclock" word. replaceFirst takes a regular expression,
            // but a plain letter word like "one" only matches itself. Integer.parseInt throws
            // NumberFormatException if the returned text is not a plain decimal integer, and
            // nothing in this method catches it.
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("one", "")));
        }

        else if (s.equals("two") || s.equals("two oclock") || s.equals("two am") || s.equals("two pm")||
                s.equals("two one") || s.equals("two one am") || s.equals("two one pm") ||
                s.equals("two two") || s.equals("two two am") || s.equals("two two pm") || s.equals("two three") ||
                s.equals("two three am") || s.equals("two three pm") || s.equals("two four") || s.equals("two four am")
                || s.equals("two four pm") || s.equals("two five") ||  s.equals("two five am") ||
                s.equals("two five pm") || s.equals("two six") || s.equals("two six am") ||
                s.equals("two six pm") || s.equals("two seven") || s.equals("two seven am") ||
                s.equals("two seven pm") || s.equals("two eight") || s.equals("two eight am") ||
                s.equals("two eight pm") || s.equals("two nine") || s.equals("two nine am") ||
                s.equals("two nine pm") || s.equals("two ten") ||  s.equals("two ten am") ||
                s.equals("two ten pm")  || s.equals("two eleven") || s.equals("two eleven am") ||
                s.equals("two eleven pm") || s.equals("two twelve") || s.equals("two twelve am") ||
                s.equals("two twelve pm")  || s.equals("two thirteen") || s.equals("two thirteen am") ||
                s.equals("two thirteen pm")  || s.equals("two fourteen") || s.equals("two fourteen am") ||
                s.equals("two fourteen pm")  || s.equals("two fifteen") || s.equals("two fifteen am") ||
                s.equals("two fifteen pm")  || s.equals("two sixteen") || s.equals("two sixteen am") ||
                s.equals("two sixteen pm")  || s.equals("two seventeen") || s.equals("two seventeen am") ||
                s.equals("two seventeen pm")  || s.equals("two eighteen") || s.equals("two eighteen am") ||
                s.equals("two eighteen pm")  || s.equals("two nineteen") || s.equals("two nineteen am") ||
                s.equals("two nineteen pm") || s.equals("two twenty") ||  s.equals("two twenty am") ||
                s.equals("two twenty pm") ||  s.equals("two twenty one") || s.equals("two twenty one am") ||
                s.equals("two twenty one pm")  || s.equals("two twenty two") || s.equals("two twenty two am") ||
                s.equals("two twenty two pm")  || s.equals("two twenty three") || s.equals("two twenty three am") ||
                s.equals("two twenty three pm")  || s.equals("two twenty four") || s.equals("two twenty four am") ||
                s.equals("two twenty four pm")  || s.equals("two twenty five") || s.equals("two twenty five am") ||
                s.equals("two twenty five pm")   || s.equals("two twenty six") || s.equals("two twenty six am") ||
                s.equals("two twenty six pm")  || s.equals("two twenty seven") || s.equals("two twenty seven am") ||
                s.equals("two twenty seven pm")   || s.equals("two twenty eight") || s.equals("two twenty eight am") ||
                s.equals("two twenty eight pm")  || s.equals("two twenty nine") || s.equals("two twenty nine am") ||
                s.equals("two twenty nine pm") || s.equals("two thirty") ||  s.equals("two thirty am") ||
                s.equals("two thirty pm") ||  s.equals("two thirty one") || s.equals("two thirty one am") ||
                s.equals("two thirty one pm")  || s.equals("two thirty two") || s.equals("two thirty two am") ||
                s.equals("two thirty two pm") || s.equals("two thirty three") || s.equals("two thirty three am") ||
                s.equals("two thirty three pm") || s.equals("two thirty four") || s.equals("two thirty four am") ||
                s.equals("two thirty four pm")  || s.equals("two thirty five") || s.equals("two thirty five am") ||
                s.equals("two thirty five pm")  || s.equals("two thirty six") || s.equals("two thirty six am") ||
                s.equals("two thirty six pm")  || s.equals("two thirty seven") || s.equals("two thirty seven am") ||
                s.equals("two thirty seven pm")  || s.equals("two thirty eight") || s.equals("two thirty eight am") ||
                s.equals("two thirty eight pm")  || s.equals("two thirty nine") || s.equals("two thirty nine am") ||
                s.equals("two thirty nine pm") || s.equals("two forty") ||  s.equals("two forty am") ||
                s.equals("two forty pm") ||  s.equals("two forty one") || s.equals("two forty one am") ||
                s.equals("two forty one pm") || s.equals("two forty two") || s.equals("two forty two am") ||
                s.equals("two forty two pm") || s.equals("two forty three") || s.equals("two forty three am") ||
                s.equals("two forty three pm") || s.equals("two forty four") || s.equals("two forty four am") ||
                s.equals("two forty four pm") || s.equals("two forty five") || s.equals("two forty five am") ||
                s.equals("two forty five pm") || s.equals("two forty six") || s.equals("two forty six am") ||
                s.equals("two forty six pm") || s.equals("two forty seven") || s.equals("two forty seven am") ||
                s.equals("two forty seven pm") || s.equals("two forty eight") || s.equals("two forty eight am") ||
                s.equals("two forty eight pm") || s.equals("two forty nine") || s.equals("two forty nine am") ||
                s.equals("two forty nine pm") || s.equals("two fifty") ||  s.equals("two fifty am") ||
                s.equals("two fifty pm") ||  s.equals("two fifty one") || s.equals("two fifty one am") ||
                s.equals("two fifty one pm")  || s.equals("two fifty two") || s.equals("two fifty two am") ||
                s.equals("two fifty two pm") || s.equals("two fifty three") || s.equals("two fifty three am") ||
                s.equals("two fifty three pm") || s.equals("two fifty four") || s.equals("two fifty four am") ||
                s.equals("two fifty four pm") || s.equals("two fifty five") || s.equals("two fifty five am") ||
                s.equals("two fifty five pm") || s.equals("two fifty six") || s.equals("two fifty six am") ||
                s.equals("two fifty six pm") || s.equals("two fifty seven") || s.equals("two fifty seven am") ||
                s.equals("two fifty seven pm") || s.equals("two fifty eight") || s.equals("two fifty eight am") ||
                s.equals("two fifty eight pm") || s.equals("two fifty nine") || s.equals("two fifty nine am") ||
                s.equals("two fifty nine pm"))
        {
            spokenHour = 2;
            // "two forty five pm" leaves " forty five pm" for wordsToNumber, and "two oclock"
            // leaves " oclock".
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("two", "")));
        }

        else if (s.equals("three") || s.equals("three oclock") || s.equals("three am") || s.equals("three pm")||
                s.equals("three one") || s.equals("three one am") || s.equals("three one pm") ||
                s.equals("three two") || s.equals("three two am") || s.equals("three two pm") || s.equals("three three") ||
                s.equals("three three am") || s.equals("three three pm") || s.equals("three four") || s.equals("three four am")
                || s.equals("three four pm") || s.equals("three five") ||  s.equals("three five am") ||
                s.equals("three five pm") || s.equals("three six") || s.equals("three six am") ||
                s.equals("three six pm") || s.equals("three seven") || s.equals("three seven am") ||
                s.equals("three seven pm") || s.equals("three eight") || s.equals("three eight am") ||
                s.equals("three eight pm") || s.equals("three nine") || s.equals("three nine am") ||
                s.equals("three nine pm") || s.equals("three ten") ||  s.equals("three ten am") ||
                s.equals("three ten pm")  || s.equals("three eleven") || s.equals("three eleven am") ||
                s.equals("three eleven pm") || s.equals("three twelve") || s.equals("three twelve am") ||
                s.equals("three twelve pm")  || s.equals("three thirteen") || s.equals("three thirteen am") ||
                s.equals("three thirteen pm")  || s.equals("three fourteen") || s.equals("three fourteen am") ||
                s.equals("three fourteen pm")  || s.equals("three fifteen") || s.equals("three fifteen am") ||
                s.equals("three fifteen pm")  || s.equals("three sixteen") || s.equals("three sixteen am") ||
                s.equals("three sixteen pm")  || s.equals("three seventeen") || s.equals("three seventeen am") ||
                s.equals("three seventeen pm")  || s.equals("three eighteen") || s.equals("three eighteen am") ||
                s.equals("three eighteen pm")  || s.equals("three nineteen") || s.equals("three nineteen am") ||
                s.equals("three nineteen pm") || s.equals("three twenty") ||  s.equals("three twenty am") ||
                s.equals("three twenty pm") ||  s.equals("three twenty one") || s.equals("three twenty one am") ||
                s.equals("three twenty one pm")  || s.equals("three twenty two") || s.equals("three twenty two am") ||
                s.equals("three twenty two pm")  || s.equals("three twenty three") || s.equals("three twenty three am") ||
                s.equals("three twenty three pm")  || s.equals("three twenty four") || s.equals("three twenty four am") ||
                s.equals("three twenty four pm")  || s.equals("three twenty five") || s.equals("three twenty five am") ||
                s.equals("three twenty five pm")   || s.equals("three twenty six") || s.equals("three twenty six am") ||
                s.equals("three twenty six pm")  || s.equals("three twenty seven") || s.equals("three twenty seven am") ||
                s.equals("three twenty seven pm")   || s.equals("three twenty eight") || s.equals("three twenty eight am") ||
                s.equals("three twenty eight pm")  || s.equals("three twenty nine") || s.equals("three twenty nine am") ||
                s.equals("three twenty nine pm") || s.equals("three thirty") ||  s.equals("three thirty am") ||
                s.equals("three thirty pm") ||  s.equals("three thirty one") || s.equals("three thirty one am") ||
                s.equals("three thirty one pm")  || s.equals("three thirty two") || s.equals("three thirty two am") ||
                s.equals("three thirty two pm") || s.equals("three thirty three") || s.equals("three thirty three am") ||
                s.equals("three thirty three pm") || s.equals("three thirty four") || s.equals("three thirty four am") ||
                s.equals("three thirty four pm")  || s.equals("three thirty five") || s.equals("three thirty five am") ||
                s.equals("three thirty five pm")  || s.equals("three thirty six") || s.equals("three thirty six am") ||
                s.equals("three thirty six pm")  || s.equals("three thirty seven") || s.equals("three thirty seven am") ||
                s.equals("three thirty seven pm")  || s.equals("three thirty eight") || s.equals("three thirty eight am") ||
                s.equals("three thirty eight pm")  || s.equals("three thirty nine") || s.equals("three thirty nine am") ||
                s.equals("three thirty nine pm") || s.equals("three forty") ||  s.equals("three forty am") ||
                s.equals("three forty pm") ||  s.equals("three forty one") || s.equals("three forty one am") ||
                s.equals("three forty one pm") || s.equals("three forty two") || s.equals("three forty two am") ||
                s.equals("three forty two pm") || s.equals("three forty three") || s.equals("three forty three am") ||
                s.equals("three forty three pm") || s.equals("three forty four") || s.equals("three forty four am") ||
                s.equals("three forty four pm") || s.equals("three forty five") || s.equals("three forty five am") ||
                s.equals("three forty five pm") || s.equals("three forty six") || s.equals("three forty six am") ||
                s.equals("three forty six pm") || s.equals("three forty seven") || s.equals("three forty seven am") ||
                s.equals("three forty seven pm") || s.equals("three forty eight") || s.equals("three forty eight am") ||
                s.equals("three forty eight pm") || s.equals("three forty nine") || s.equals("three forty nine am") ||
                s.equals("three forty nine pm") || s.equals("three fifty") ||  s.equals("three fifty am") ||
                s.equals("three fifty pm") ||  s.equals("three fifty one") || s.equals("three fifty one am") ||
                s.equals("three fifty one pm")  || s.equals("three fifty two") || s.equals("three fifty two am") ||
                s.equals("three fifty two pm") || s.equals("three fifty three") || s.equals("three fifty three am") ||
                s.equals("three fifty three pm") || s.equals("three fifty four") || s.equals("three fifty four am") ||
                s.equals("three fifty four pm") || s.equals("three fifty five") || s.equals("three fifty five am") ||
                s.equals("three fifty five pm") || s.equals("three fifty six") || s.equals("three fifty six am") ||
                s.equals("three fifty six pm") || s.equals("three fifty seven") || s.equals("three fifty seven am") ||
                s.equals("three fifty seven pm") || s.equals("three fifty eight") || s.equals("three fifty eight am") ||
                s.equals("three fifty eight pm") || s.equals("three fifty nine") || s.equals("three fifty nine am") ||
                s.equals("three fifty nine pm"))

        {
            spokenHour = 3;
            // "three thirty three" passes " thirty three". Only the leading "three" goes.
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("three", "")));
        }

        else if (s.equals("four") || s.equals("four oclock") || s.equals("four am") || s.equals("four pm") ||
                s.equals("four one") || s.equals("four one am") || s.equals("four one pm") ||
                s.equals("four two") || s.equals("four two am") || s.equals("four two pm") || s.equals("four three") ||
                s.equals("four three am") || s.equals("four three pm") || s.equals("four four") || s.equals("four four am")
                || s.equals("four four pm") || s.equals("four five") ||  s.equals("four five am") ||
                s.equals("four five pm") || s.equals("four six") || s.equals("four six am") ||
                s.equals("four six pm") || s.equals("four seven") || s.equals("four seven am") ||
                s.equals("four seven pm") || s.equals("four eight") || s.equals("four eight am") ||
                s.equals("four eight pm") || s.equals("four nine") || s.equals("four nine am") ||
                s.equals("four nine pm") || s.equals("four ten") ||  s.equals("four ten am") ||
                s.equals("four ten pm")  || s.equals("four eleven") || s.equals("four eleven am") ||
                s.equals("four eleven pm") || s.equals("four twelve") || s.equals("four twelve am") ||
                s.equals("four twelve pm")  || s.equals("four thirteen") || s.equals("four thirteen am") ||
                s.equals("four thirteen pm")  || s.equals("four fourteen") || s.equals("four fourteen am") ||
                s.equals("four fourteen pm")  || s.equals("four fifteen") || s.equals("four fifteen am") ||
                s.equals("four fifteen pm")  || s.equals("four sixteen") || s.equals("four sixteen am") ||
                s.equals("four sixteen pm")  || s.equals("four seventeen") || s.equals("four seventeen am") ||
                s.equals("four seventeen pm")  || s.equals("four eighteen") || s.equals("four eighteen am") ||
                s.equals("four eighteen pm")  || s.equals("four nineteen") || s.equals("four nineteen am") ||
                s.equals("four nineteen pm") || s.equals("four twenty") ||  s.equals("four twenty am") ||
                s.equals("four twenty pm") ||  s.equals("four twenty one") || s.equals("four twenty one am") ||
                s.equals("four twenty one pm")  || s.equals("four twenty two") || s.equals("four twenty two am") ||
                s.equals("four twenty two pm")  || s.equals("four twenty three") || s.equals("four twenty three am") ||
                s.equals("four twenty three pm")  || s.equals("four twenty four") || s.equals("four twenty four am") ||
                s.equals("four twenty four pm")  || s.equals("four twenty five") || s.equals("four twenty five am") ||
                s.equals("four twenty five pm")   || s.equals("four twenty six") || s.equals("four twenty six am") ||
                s.equals("four twenty six pm")  || s.equals("four twenty seven") || s.equals("four twenty seven am") ||
                s.equals("four twenty seven pm")   || s.equals("four twenty eight") || s.equals("four twenty eight am") ||
                s.equals("four twenty eight pm")  || s.equals("four twenty nine") || s.equals("four twenty nine am") ||
                s.equals("four twenty nine pm") || s.equals("four thirty") ||  s.equals("four thirty am") ||
                s.equals("four thirty pm") ||  s.equals("four thirty one") || s.equals("four thirty one am") ||
                s.equals("four thirty one pm")  || s.equals("four thirty two") || s.equals("four thirty two am") ||
                s.equals("four thirty two pm") || s.equals("four thirty three") || s.equals("four thirty three am") ||
                s.equals("four thirty three pm") || s.equals("four thirty four") || s.equals("four thirty four am") ||
                s.equals("four thirty four pm")  || s.equals("four thirty five") || s.equals("four thirty five am") ||
                s.equals("four thirty five pm")  || s.equals("four thirty six") || s.equals("four thirty six am") ||
                s.equals("four thirty six pm")  || s.equals("four thirty seven") || s.equals("four thirty seven am") ||
                s.equals("four thirty seven pm")  || s.equals("four thirty eight") || s.equals("four thirty eight am") ||
                s.equals("four thirty eight pm")  || s.equals("four thirty nine") || s.equals("four thirty nine am") ||
                s.equals("four thirty nine pm") || s.equals("four forty") ||  s.equals("four forty am") ||
                s.equals("four forty pm") ||  s.equals("four forty one") || s.equals("four forty one am") ||
                s.equals("four forty one pm") || s.equals("four forty two") || s.equals("four forty two am") ||
                s.equals("four forty two pm") || s.equals("four forty three") || s.equals("four forty three am") ||
                s.equals("four forty three pm") || s.equals("four forty four") || s.equals("four forty four am") ||
                s.equals("four forty four pm") || s.equals("four forty five") || s.equals("four forty five am") ||
                s.equals("four forty five pm") || s.equals("four forty six") || s.equals("four forty six am") ||
                s.equals("four forty six pm") || s.equals("four forty seven") || s.equals("four forty seven am") ||
                s.equals("four forty seven pm") || s.equals("four forty eight") || s.equals("four forty eight am") ||
                s.equals("four forty eight pm") || s.equals("four forty nine") || s.equals("four forty nine am") ||
                s.equals("four forty nine pm") || s.equals("four fifty") ||  s.equals("four fifty am") ||
                s.equals("four fifty pm") ||  s.equals("four fifty one") || s.equals("four fifty one am") ||
                s.equals("four fifty one pm")  || s.equals("four fifty two") || s.equals("four fifty two am") ||
                s.equals("four fifty two pm") || s.equals("four fifty three") || s.equals("four fifty three am") ||
                s.equals("four fifty three pm") || s.equals("four fifty four") || s.equals("four fifty four am") ||
                s.equals("four fifty four pm") || s.equals("four fifty five") || s.equals("four fifty five am") ||
                s.equals("four fifty five pm") || s.equals("four fifty six") || s.equals("four fifty six am") ||
                s.equals("four fifty six pm") || s.equals("four fifty seven") || s.equals("four fifty seven am") ||
                s.equals("four fifty seven pm") || s.equals("four fifty eight") || s.equals("four fifty eight am") ||
                s.equals("four fifty eight pm") || s.equals("four fifty nine") || s.equals("four fifty nine am") ||
                s.equals("four fifty nine pm"))

        {
            spokenHour = 4;
            // "fourteen" also starts with "four", but replaceFirst removes only the first match,
            // which is the leading hour word. "four fourteen pm" therefore passes " fourteen pm"
            // rather than " teen pm".
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("four", "")));
        }

        else if (s.equals("five") || s.equals("five oclock") || s.equals("five am") || s.equals("five pm")||
                s.equals("five one") || s.equals("five one am") || s.equals("five one pm") ||
                s.equals("five two") || s.equals("five two am") || s.equals("five two pm") || s.equals("five three") ||
                s.equals("five three am") || s.equals("five three pm") || s.equals("five four") || s.equals("five four am")
                || s.equals("five four pm") || s.equals("five five") ||  s.equals("five five am") ||
                s.equals("five five pm") || s.equals("five six") || s.equals("five six am") ||
                s.equals("five six pm") || s.equals("five seven") || s.equals("five seven am") ||
                s.equals("five seven pm") || s.equals("five eight") || s.equals("five eight am") ||
                s.equals("five eight pm") || s.equals("five nine") || s.equals("five nine am") ||
                s.equals("five nine pm") || s.equals("five ten") ||  s.equals("five ten am") ||
                s.equals("five ten pm")  || s.equals("five eleven") || s.equals("five eleven am") ||
                s.equals("five eleven pm") || s.equals("five twelve") || s.equals("five twelve am") ||
                s.equals("five twelve pm")  || s.equals("five thirteen") || s.equals("five thirteen am") ||
                s.equals("five thirteen pm")  || s.equals("five fourteen") || s.equals("five fourteen am") ||
                s.equals("five fourteen pm")  || s.equals("five fifteen") || s.equals("five fifteen am") ||
                s.equals("five fifteen pm")  || s.equals("five sixteen") || s.equals("five sixteen am") ||
                s.equals("five sixteen pm")  || s.equals("five seventeen") || s.equals("five seventeen am") ||
                s.equals("five seventeen pm")  || s.equals("five eighteen") || s.equals("five eighteen am") ||
                s.equals("five eighteen pm")  || s.equals("five nineteen") || s.equals("five nineteen am") ||
                s.equals("five nineteen pm") || s.equals("five twenty") ||  s.equals("five twenty am") ||
                s.equals("five twenty pm") ||  s.equals("five twenty one") || s.equals("five twenty one am") ||
                s.equals("five twenty one pm")  || s.equals("five twenty two") || s.equals("five twenty two am") ||
                s.equals("five twenty two pm")  || s.equals("five twenty three") || s.equals("five twenty three am") ||
                s.equals("five twenty three pm")  || s.equals("five twenty four") || s.equals("five twenty four am") ||
                s.equals("five twenty four pm")  || s.equals("five twenty five") || s.equals("five twenty five am") ||
                s.equals("five twenty five pm")   || s.equals("five twenty six") || s.equals("five twenty six am") ||
                s.equals("five twenty six pm")  || s.equals("five twenty seven") || s.equals("five twenty seven am") ||
                s.equals("five twenty seven pm")   || s.equals("five twenty eight") || s.equals("five twenty eight am") ||
                s.equals("five twenty eight pm")  || s.equals("five twenty nine") || s.equals("five twenty nine am") ||
                s.equals("five twenty nine pm") || s.equals("five thirty") ||  s.equals("five thirty am") ||
                s.equals("five thirty pm") ||  s.equals("five thirty one") || s.equals("five thirty one am") ||
                s.equals("five thirty one pm")  || s.equals("five thirty two") || s.equals("five thirty two am") ||
                s.equals("five thirty two pm") || s.equals("five thirty three") || s.equals("five thirty three am") ||
                s.equals("five thirty three pm") || s.equals("five thirty four") || s.equals("five thirty four am") ||
                s.equals("five thirty four pm")  || s.equals("five thirty five") || s.equals("five thirty five am") ||
                s.equals("five thirty five pm")  || s.equals("five thirty six") || s.equals("five thirty six am") ||
                s.equals("five thirty six pm")  || s.equals("five thirty seven") || s.equals("five thirty seven am") ||
                s.equals("five thirty seven pm")  || s.equals("five thirty eight") || s.equals("five thirty eight am") ||
                s.equals("five thirty eight pm")  || s.equals("five thirty nine") || s.equals("five thirty nine am") ||
                s.equals("five thirty nine pm") || s.equals("five forty") ||  s.equals("five forty am") ||
                s.equals("five forty pm") ||  s.equals("five forty one") || s.equals("five forty one am") ||
                s.equals("five forty one pm") || s.equals("five forty two") || s.equals("five forty two am") ||
                s.equals("five forty two pm") || s.equals("five forty three") || s.equals("five forty three am") ||
                s.equals("five forty three pm") || s.equals("five forty four") || s.equals("five forty four am") ||
                s.equals("five forty four pm") || s.equals("five forty five") || s.equals("five forty five am") ||
                s.equals("five forty five pm") || s.equals("five forty six") || s.equals("five forty six am") ||
                s.equals("five forty six pm") || s.equals("five forty seven") || s.equals("five forty seven am") ||
                s.equals("five forty seven pm") || s.equals("five forty eight") || s.equals("five forty eight am") ||
                s.equals("five forty eight pm") || s.equals("five forty nine") || s.equals("five forty nine am") ||
                s.equals("five forty nine pm") || s.equals("five fifty") ||  s.equals("five fifty am") ||
                s.equals("five fifty pm") ||  s.equals("five fifty one") || s.equals("five fifty one am") ||
                s.equals("five fifty one pm")  || s.equals("five fifty two") || s.equals("five fifty two am") ||
                s.equals("five fifty two pm") || s.equals("five fifty three") || s.equals("five fifty three am") ||
                s.equals("five fifty three pm") || s.equals("five fifty four") || s.equals("five fifty four am") ||
                s.equals("five fifty four pm") || s.equals("five fifty five") || s.equals("five fifty five am") ||
                s.equals("five fifty five pm") || s.equals("five fifty six") || s.equals("five fifty six am") ||
                s.equals("five fifty six pm") || s.equals("five fifty seven") || s.equals("five fifty seven am") ||
                s.equals("five fifty seven pm") || s.equals("five fifty eight") || s.equals("five fifty eight am") ||
                s.equals("five fifty eight pm") || s.equals("five fifty nine") || s.equals("five fifty nine am") ||
                s.equals("five fifty nine pm"))

        {
            spokenHour = 5;
            // "five fifty five am" passes " fifty five am". Only the leading "five" goes.
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("five", "")));
        }

        else if (s.equals("six") || s.equals("six oclock") || s.equals("six am") || s.equals("six pm") ||
                s.equals("six one") || s.equals("six one am") || s.equals("six one pm") ||
                s.equals("six two") || s.equals("six two am") || s.equals("six two pm") || s.equals("six three") ||
                s.equals("six three am") || s.equals("six three pm") || s.equals("six four") || s.equals("six four am")
                || s.equals("six four pm") || s.equals("six five") ||  s.equals("six five am") ||
                s.equals("six five pm") || s.equals("six six") || s.equals("six six am") ||
                s.equals("six six pm") || s.equals("six seven") || s.equals("six seven am") ||
                s.equals("six seven pm") || s.equals("six eight") || s.equals("six eight am") ||
                s.equals("six eight pm") || s.equals("six nine") || s.equals("six nine am") ||
                s.equals("six nine pm") || s.equals("six ten") ||  s.equals("six ten am") ||
                s.equals("six ten pm")  || s.equals("six eleven") || s.equals("six eleven am") ||
                s.equals("six eleven pm") || s.equals("six twelve") || s.equals("six twelve am") ||
                s.equals("six twelve pm")  || s.equals("six thirteen") || s.equals("six thirteen am") ||
                s.equals("six thirteen pm")  || s.equals("six fourteen") || s.equals("six fourteen am") ||
                s.equals("six fourteen pm")  || s.equals("six fifteen") || s.equals("six fifteen am") ||
                s.equals("six fifteen pm")  || s.equals("six sixteen") || s.equals("six sixteen am") ||
                s.equals("six sixteen pm")  || s.equals("six seventeen") || s.equals("six seventeen am") ||
                s.equals("six seventeen pm")  || s.equals("six eighteen") || s.equals("six eighteen am") ||
                s.equals("six eighteen pm")  || s.equals("six nineteen") || s.equals("six nineteen am") ||
                s.equals("six nineteen pm") || s.equals("six twenty") ||  s.equals("six twenty am") ||
                s.equals("six twenty pm") ||  s.equals("six twenty one") || s.equals("six twenty one am") ||
                s.equals("six twenty one pm")  || s.equals("six twenty two") || s.equals("six twenty two am") ||
                s.equals("six twenty two pm")  || s.equals("six twenty three") || s.equals("six twenty three am") ||
                s.equals("six twenty three pm")  || s.equals("six twenty four") || s.equals("six twenty four am") ||
                s.equals("six twenty four pm")  || s.equals("six twenty five") || s.equals("six twenty five am") ||
                s.equals("six twenty five pm")   || s.equals("six twenty six") || s.equals("six twenty six am") ||
                s.equals("six twenty six pm")  || s.equals("six twenty seven") || s.equals("six twenty seven am") ||
                s.equals("six twenty seven pm")   || s.equals("six twenty eight") || s.equals("six twenty eight am") ||
                s.equals("six twenty eight pm")  || s.equals("six twenty nine") || s.equals("six twenty nine am") ||
                s.equals("six twenty nine pm") || s.equals("six thirty") ||  s.equals("six thirty am") ||
                s.equals("six thirty pm") ||  s.equals("six thirty one") || s.equals("six thirty one am") ||
                s.equals("six thirty one pm")  || s.equals("six thirty two") || s.equals("six thirty two am") ||
                s.equals("six thirty two pm") || s.equals("six thirty three") || s.equals("six thirty three am") ||
                s.equals("six thirty three pm") || s.equals("six thirty four") || s.equals("six thirty four am") ||
                s.equals("six thirty four pm")  || s.equals("six thirty five") || s.equals("six thirty five am") ||
                s.equals("six thirty five pm")  || s.equals("six thirty six") || s.equals("six thirty six am") ||
                s.equals("six thirty six pm")  || s.equals("six thirty seven") || s.equals("six thirty seven am") ||
                s.equals("six thirty seven pm")  || s.equals("six thirty eight") || s.equals("six thirty eight am") ||
                s.equals("six thirty eight pm")  || s.equals("six thirty nine") || s.equals("six thirty nine am") ||
                s.equals("six thirty nine pm") || s.equals("six forty") ||  s.equals("six forty am") ||
                s.equals("six forty pm") ||  s.equals("six forty one") || s.equals("six forty one am") ||
                s.equals("six forty one pm") || s.equals("six forty two") || s.equals("six forty two am") ||
                s.equals("six forty two pm") || s.equals("six forty three") || s.equals("six forty three am") ||
                s.equals("six forty three pm") || s.equals("six forty four") || s.equals("six forty four am") ||
                s.equals("six forty four pm") || s.equals("six forty five") || s.equals("six forty five am") ||
                s.equals("six forty five pm") || s.equals("six forty six") || s.equals("six forty six am") ||
                s.equals("six forty six pm") || s.equals("six forty seven") || s.equals("six forty seven am") ||
                s.equals("six forty seven pm") || s.equals("six forty eight") || s.equals("six forty eight am") ||
                s.equals("six forty eight pm") || s.equals("six forty nine") || s.equals("six forty nine am") ||
                s.equals("six forty nine pm") || s.equals("six fifty") ||  s.equals("six fifty am") ||
                s.equals("six fifty pm") ||  s.equals("six fifty one") || s.equals("six fifty one am") ||
                s.equals("six fifty one pm")  || s.equals("six fifty two") || s.equals("six fifty two am") ||
                s.equals("six fifty two pm") || s.equals("six fifty three") || s.equals("six fifty three am") ||
                s.equals("six fifty three pm") || s.equals("six fifty four") || s.equals("six fifty four am") ||
                s.equals("six fifty four pm") || s.equals("six fifty five") || s.equals("six fifty five am") ||
                s.equals("six fifty five pm") || s.equals("six fifty six") || s.equals("six fifty six am") ||
                s.equals("six fifty six pm") || s.equals("six fifty seven") || s.equals("six fifty seven am") ||
                s.equals("six fifty seven pm") || s.equals("six fifty eight") || s.equals("six fifty eight am") ||
                s.equals("six fifty eight pm") || s.equals("six fifty nine") || s.equals("six fifty nine am") ||
                s.equals("six fifty nine pm"))

        {
            spokenHour = 6;
            // As with four, only the leading "six" is removed. "six sixteen" passes " sixteen" and
            // "six six am" passes " six am".
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("six", "")));
        }

        else if (s.equals("seven") || s.equals("seven oclock") || s.equals("seven am") || s.equals("seven pm") ||
                s.equals("seven one") || s.equals("seven one am") || s.equals("seven one pm") ||
                s.equals("seven two") || s.equals("seven two am") || s.equals("seven two pm") || s.equals("seven three") ||
                s.equals("seven three am") || s.equals("seven three pm") || s.equals("seven four") || s.equals("seven four am")
                || s.equals("seven four pm") || s.equals("seven five") ||  s.equals("seven five am") ||
                s.equals("seven five pm") || s.equals("seven six") || s.equals("seven six am") ||
                s.equals("seven six pm") || s.equals("seven seven") || s.equals("seven seven am") ||
                s.equals("seven seven pm") || s.equals("seven eight") || s.equals("seven eight am") ||
                s.equals("seven eight pm") || s.equals("seven nine") || s.equals("seven nine am") ||
                s.equals("seven nine pm") || s.equals("seven ten") ||  s.equals("seven ten am") ||
                s.equals("seven ten pm")  || s.equals("seven eleven") || s.equals("seven eleven am") ||
                s.equals("seven eleven pm") || s.equals("seven twelve") || s.equals("seven twelve am") ||
                s.equals("seven twelve pm")  || s.equals("seven thirteen") || s.equals("seven thirteen am") ||
                s.equals("seven thirteen pm")  || s.equals("seven fourteen") || s.equals("seven fourteen am") ||
                s.equals("seven fourteen pm")  || s.equals("seven fifteen") || s.equals("seven fifteen am") ||
                s.equals("seven fifteen pm")  || s.equals("seven sixteen") || s.equals("seven sixteen am") ||
                s.equals("seven sixteen pm")  || s.equals("seven seventeen") || s.equals("seven seventeen am") ||
                s.equals("seven seventeen pm")  || s.equals("seven eighteen") || s.equals("seven eighteen am") ||
                s.equals("seven eighteen pm")  || s.equals("seven nineteen") || s.equals("seven nineteen am") ||
                s.equals("seven nineteen pm") || s.equals("seven twenty") ||  s.equals("seven twenty am") ||
                s.equals("seven twenty pm") ||  s.equals("seven twenty one") || s.equals("seven twenty one am") ||
                s.equals("seven twenty one pm")  || s.equals("seven twenty two") || s.equals("seven twenty two am") ||
                s.equals("seven twenty two pm")  || s.equals("seven twenty three") || s.equals("seven twenty three am") ||
                s.equals("seven twenty three pm")  || s.equals("seven twenty four") || s.equals("seven twenty four am") ||
                s.equals("seven twenty four pm")  || s.equals("seven twenty five") || s.equals("seven twenty five am") ||
                s.equals("seven twenty five pm")   || s.equals("seven twenty six") || s.equals("seven twenty six am") ||
                s.equals("seven twenty six pm")  || s.equals("seven twenty seven") || s.equals("seven twenty seven am") ||
                s.equals("seven twenty seven pm")   || s.equals("seven twenty eight") || s.equals("seven twenty eight am") ||
                s.equals("seven twenty eight pm")  || s.equals("seven twenty nine") || s.equals("seven twenty nine am") ||
                s.equals("seven twenty nine pm") || s.equals("seven thirty") ||  s.equals("seven thirty am") ||
                s.equals("seven thirty pm") ||  s.equals("seven thirty one") || s.equals("seven thirty one am") ||
                s.equals("seven thirty one pm")  || s.equals("seven thirty two") || s.equals("seven thirty two am") ||
                s.equals("seven thirty two pm") || s.equals("seven thirty three") || s.equals("seven thirty three am") ||
                s.equals("seven thirty three pm") || s.equals("seven thirty four") || s.equals("seven thirty four am") ||
                s.equals("seven thirty four pm")  || s.equals("seven thirty five") || s.equals("seven thirty five am") ||
                s.equals("seven thirty five pm")  || s.equals("seven thirty six") || s.equals("seven thirty six am") ||
                s.equals("seven thirty six pm")  || s.equals("seven thirty seven") || s.equals("seven thirty seven am") ||
                s.equals("seven thirty seven pm")  || s.equals("seven thirty eight") || s.equals("seven thirty eight am") ||
                s.equals("seven thirty eight pm")  || s.equals("seven thirty nine") || s.equals("seven thirty nine am") ||
                s.equals("seven thirty nine pm") || s.equals("seven forty") ||  s.equals("seven forty am") ||
                s.equals("seven forty pm") ||  s.equals("seven forty one") || s.equals("seven forty one am") ||
                s.equals("seven forty one pm") || s.equals("seven forty two") || s.equals("seven forty two am") ||
                s.equals("seven forty two pm") || s.equals("seven forty three") || s.equals("seven forty three am") ||
                s.equals("seven forty three pm") || s.equals("seven forty four") || s.equals("seven forty four am") ||
                s.equals("seven forty four pm") || s.equals("seven forty five") || s.equals("seven forty five am") ||
                s.equals("seven forty five pm") || s.equals("seven forty six") || s.equals("seven forty six am") ||
                s.equals("seven forty six pm") || s.equals("seven forty seven") || s.equals("seven forty seven am") ||
                s.equals("seven forty seven pm") || s.equals("seven forty eight") || s.equals("seven forty eight am") ||
                s.equals("seven forty eight pm") || s.equals("seven forty nine") || s.equals("seven forty nine am") ||
                s.equals("seven forty nine pm") || s.equals("seven fifty") ||  s.equals("seven fifty am") ||
                s.equals("seven fifty pm") ||  s.equals("seven fifty one") || s.equals("seven fifty one am") ||
                s.equals("seven fifty one pm")  || s.equals("seven fifty two") || s.equals("seven fifty two am") ||
                s.equals("seven fifty two pm") || s.equals("seven fifty three") || s.equals("seven fifty three am") ||
                s.equals("seven fifty three pm") || s.equals("seven fifty four") || s.equals("seven fifty four am") ||
                s.equals("seven fifty four pm") || s.equals("seven fifty five") || s.equals("seven fifty five am") ||
                s.equals("seven fifty five pm") || s.equals("seven fifty six") || s.equals("seven fifty six am") ||
                s.equals("seven fifty six pm") || s.equals("seven fifty seven") || s.equals("seven fifty seven am") ||
                s.equals("seven fifty seven pm") || s.equals("seven fifty eight") || s.equals("seven fifty eight am") ||
                s.equals("seven fifty eight pm") || s.equals("seven fifty nine") || s.equals("seven fifty nine am") ||
                s.equals("seven fifty nine pm"))

        {
            spokenHour = 7;
            // "seven seventeen" passes " seventeen". The hour is removed only once, at the start.
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("seven", "")));
        }

        else if (s.equals("eight") || s.equals("eight oclock") || s.equals("eight am") || s.equals("eight pm") ||
                s.equals("eight one") || s.equals("eight one am") || s.equals("eight one pm") ||
                s.equals("eight two") || s.equals("eight two am") || s.equals("eight two pm") || s.equals("eight three") ||
                s.equals("eight three am") || s.equals("eight three pm") || s.equals("eight four") || s.equals("eight four am")
                || s.equals("eight four pm") || s.equals("eight five") ||  s.equals("eight five am") ||
                s.equals("eight five pm") || s.equals("eight six") || s.equals("eight six am") ||
                s.equals("eight six pm") || s.equals("eight seven") || s.equals("eight seven am") ||
                s.equals("eight seven pm") || s.equals("eight eight") || s.equals("eight eight am") ||
                s.equals("eight eight pm") || s.equals("eight nine") || s.equals("eight nine am") ||
                s.equals("eight nine pm") || s.equals("eight ten") ||  s.equals("eight ten am") ||
                s.equals("eight ten pm")  || s.equals("eight eleven") || s.equals("eight eleven am") ||
                s.equals("eight eleven pm") || s.equals("eight twelve") || s.equals("eight twelve am") ||
                s.equals("eight twelve pm")  || s.equals("eight thirteen") || s.equals("eight thirteen am") ||
                s.equals("eight thirteen pm")  || s.equals("eight fourteen") || s.equals("eight fourteen am") ||
                s.equals("eight fourteen pm")  || s.equals("eight fifteen") || s.equals("eight fifteen am") ||
                s.equals("eight fifteen pm")  || s.equals("eight sixteen") || s.equals("eight sixteen am") ||
                s.equals("eight sixteen pm")  || s.equals("eight seventeen") || s.equals("eight seventeen am") ||
                s.equals("eight seventeen pm")  || s.equals("eight eighteen") || s.equals("eight eighteen am") ||
                s.equals("eight eighteen pm")  || s.equals("eight nineteen") || s.equals("eight nineteen am") ||
                s.equals("eight nineteen pm") || s.equals("eight twenty") ||  s.equals("eight twenty am") ||
                s.equals("eight twenty pm") ||  s.equals("eight twenty one") || s.equals("eight twenty one am") ||
                s.equals("eight twenty one pm")  || s.equals("eight twenty two") || s.equals("eight twenty two am") ||
                s.equals("eight twenty two pm")  || s.equals("eight twenty three") || s.equals("eight twenty three am") ||
                s.equals("eight twenty three pm")  || s.equals("eight twenty four") || s.equals("eight twenty four am") ||
                s.equals("eight twenty four pm")  || s.equals("eight twenty five") || s.equals("eight twenty five am") ||
                s.equals("eight twenty five pm")   || s.equals("eight twenty six") || s.equals("eight twenty six am") ||
                s.equals("eight twenty six pm")  || s.equals("eight twenty seven") || s.equals("eight twenty seven am") ||
                s.equals("eight twenty seven pm")   || s.equals("eight twenty eight") || s.equals("eight twenty eight am") ||
                s.equals("eight twenty eight pm")  || s.equals("eight twenty nine") || s.equals("eight twenty nine am") ||
                s.equals("eight twenty nine pm") || s.equals("eight thirty") ||  s.equals("eight thirty am") ||
                s.equals("eight thirty pm") ||  s.equals("eight thirty one") || s.equals("eight thirty one am") ||
                s.equals("eight thirty one pm")  || s.equals("eight thirty two") || s.equals("eight thirty two am") ||
                s.equals("eight thirty two pm") || s.equals("eight thirty three") || s.equals("eight thirty three am") ||
                s.equals("eight thirty three pm") || s.equals("eight thirty four") || s.equals("eight thirty four am") ||
                s.equals("eight thirty four pm")  || s.equals("eight thirty five") || s.equals("eight thirty five am") ||
                s.equals("eight thirty five pm")  || s.equals("eight thirty six") || s.equals("eight thirty six am") ||
                s.equals("eight thirty six pm")  || s.equals("eight thirty seven") || s.equals("eight thirty seven am") ||
                s.equals("eight thirty seven pm")  || s.equals("eight thirty eight") || s.equals("eight thirty eight am") ||
                s.equals("eight thirty eight pm")  || s.equals("eight thirty nine") || s.equals("eight thirty nine am") ||
                s.equals("eight thirty nine pm") || s.equals("eight forty") ||  s.equals("eight forty am") ||
                s.equals("eight forty pm") ||  s.equals("eight forty one") || s.equals("eight forty one am") ||
                s.equals("eight forty one pm") || s.equals("eight forty two") || s.equals("eight forty two am") ||
                s.equals("eight forty two pm") || s.equals("eight forty three") || s.equals("eight forty three am") ||
                s.equals("eight forty three pm") || s.equals("eight forty four") || s.equals("eight forty four am") ||
                s.equals("eight forty four pm") || s.equals("eight forty five") || s.equals("eight forty five am") ||
                s.equals("eight forty five pm") || s.equals("eight forty six") || s.equals("eight forty six am") ||
                s.equals("eight forty six pm") || s.equals("eight forty seven") || s.equals("eight forty seven am") ||
                s.equals("eight forty seven pm") || s.equals("eight forty eight") || s.equals("eight forty eight am") ||
                s.equals("eight forty eight pm") || s.equals("eight forty nine") || s.equals("eight forty nine am") ||
                s.equals("eight forty nine pm") || s.equals("eight fifty") ||  s.equals("eight fifty am") ||
                s.equals("eight fifty pm") ||  s.equals("eight fifty one") || s.equals("eight fifty one am") ||
                s.equals("eight fifty one pm")  || s.equals("eight fifty two") || s.equals("eight fifty two am") ||
                s.equals("eight fifty two pm") || s.equals("eight fifty three") || s.equals("eight fifty three am") ||
                s.equals("eight fifty three pm") || s.equals("eight fifty four") || s.equals("eight fifty four am") ||
                s.equals("eight fifty four pm") || s.equals("eight fifty five") || s.equals("eight fifty five am") ||
                s.equals("eight fifty five pm") || s.equals("eight fifty six") || s.equals("eight fifty six am") ||
                s.equals("eight fifty six pm") || s.equals("eight fifty seven") || s.equals("eight fifty seven am") ||
                s.equals("eight fifty seven pm") || s.equals("eight fifty eight") || s.equals("eight fifty eight am") ||
                s.equals("eight fifty eight pm") || s.equals("eight fifty nine") || s.equals("eight fifty nine am") ||
                s.equals("eight fifty nine pm"))

        {
            spokenHour = 8;
            // "eight eighteen" passes " eighteen". The hour is removed only once, at the start.
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("eight", "")));
        }

        else if (s.equals("nine") || s.equals("nine oclock") || s.equals("nine am") || s.equals("nine pm") ||
                s.equals("nine one") || s.equals("nine one am") || s.equals("nine one pm") ||
                s.equals("nine two") || s.equals("nine two am") || s.equals("nine two pm") || s.equals("nine three") ||
                s.equals("nine three am") || s.equals("nine three pm") || s.equals("nine four") || s.equals("nine four am")
                || s.equals("nine four pm") || s.equals("nine five") ||  s.equals("nine five am") ||
                s.equals("nine five pm") || s.equals("nine six") || s.equals("nine six am") ||
                s.equals("nine six pm") || s.equals("nine seven") || s.equals("nine seven am") ||
                s.equals("nine seven pm") || s.equals("nine eight") || s.equals("nine eight am") ||
                s.equals("nine eight pm") || s.equals("nine nine") || s.equals("nine nine am") ||
                s.equals("nine nine pm") || s.equals("nine ten") ||  s.equals("nine ten am") ||
                s.equals("nine ten pm")  || s.equals("nine eleven") || s.equals("nine eleven am") ||
                s.equals("nine eleven pm") || s.equals("nine twelve") || s.equals("nine twelve am") ||
                s.equals("nine twelve pm")  || s.equals("nine thirteen") || s.equals("nine thirteen am") ||
                s.equals("nine thirteen pm")  || s.equals("nine fourteen") || s.equals("nine fourteen am") ||
                s.equals("nine fourteen pm")  || s.equals("nine fifteen") || s.equals("nine fifteen am") ||
                s.equals("nine fifteen pm")  || s.equals("nine sixteen") || s.equals("nine sixteen am") ||
                s.equals("nine sixteen pm")  || s.equals("nine seventeen") || s.equals("nine seventeen am") ||
                s.equals("nine seventeen pm")  || s.equals("nine eighteen") || s.equals("nine eighteen am") ||
                s.equals("nine eighteen pm")  || s.equals("nine nineteen") || s.equals("nine nineteen am") ||
                s.equals("nine nineteen pm") || s.equals("nine twenty") ||  s.equals("nine twenty am") ||
                s.equals("nine twenty pm") ||  s.equals("nine twenty one") || s.equals("nine twenty one am") ||
                s.equals("nine twenty one pm")  || s.equals("nine twenty two") || s.equals("nine twenty two am") ||
                s.equals("nine twenty two pm")  || s.equals("nine twenty three") || s.equals("nine twenty three am") ||
                s.equals("nine twenty three pm")  || s.equals("nine twenty four") || s.equals("nine twenty four am") ||
                s.equals("nine twenty four pm")  || s.equals("nine twenty five") || s.equals("nine twenty five am") ||
                s.equals("nine twenty five pm")   || s.equals("nine twenty six") || s.equals("nine twenty six am") ||
                s.equals("nine twenty six pm")  || s.equals("nine twenty seven") || s.equals("nine twenty seven am") ||
                s.equals("nine twenty seven pm")   || s.equals("nine twenty eight") || s.equals("nine twenty eight am") ||
                s.equals("nine twenty eight pm")  || s.equals("nine twenty nine") || s.equals("nine twenty nine am") ||
                s.equals("nine twenty nine pm") || s.equals("nine thirty") ||  s.equals("nine thirty am") ||
                s.equals("nine thirty pm") ||  s.equals("nine thirty one") || s.equals("nine thirty one am") ||
                s.equals("nine thirty one pm")  || s.equals("nine thirty two") || s.equals("nine thirty two am") ||
                s.equals("nine thirty two pm") || s.equals("nine thirty three") || s.equals("nine thirty three am") ||
                s.equals("nine thirty three pm") || s.equals("nine thirty four") || s.equals("nine thirty four am") ||
                s.equals("nine thirty four pm") || s.equals("nine thirty five") || s.equals("nine thirty five am") ||
                s.equals("nine thirty five pm") || s.equals("nine thirty six") || s.equals("nine thirty six am") ||
                s.equals("nine thirty six pm") || s.equals("nine thirty seven") || s.equals("nine thirty seven am") ||
                s.equals("nine thirty seven pm") || s.equals("nine thirty eight") || s.equals("nine thirty eight am") ||
                s.equals("nine thirty eight pm") || s.equals("nine thirty nine") || s.equals("nine thirty nine am") ||
                s.equals("nine thirty nine pm") || s.equals("nine forty") ||  s.equals("nine forty am") ||
                s.equals("nine forty pm") ||  s.equals("nine forty one") || s.equals("nine forty one am") ||
                s.equals("nine forty one pm")  || s.equals("nine forty two") || s.equals("nine forty two am") ||
                s.equals("nine forty two pm")  || s.equals("nine forty three") || s.equals("nine forty three am") ||
                s.equals("nine forty three pm")  || s.equals("nine forty four") || s.equals("nine forty four am") ||
                s.equals("nine forty four pm")  || s.equals("nine forty five") || s.equals("nine forty five am") ||
                s.equals("nine forty five pm")   || s.equals("nine forty six") || s.equals("nine forty six am") ||
                s.equals("nine forty six pm")  || s.equals("nine forty seven") || s.equals("nine forty seven am") ||
                s.equals("nine forty seven pm") || s.equals("nine forty eight") || s.equals("nine forty eight am") ||
                s.equals("nine forty eight pm") || s.equals("nine forty nine") || s.equals("nine forty nine am") ||
                s.equals("nine forty nine pm") || s.equals("nine fifty") ||  s.equals("nine fifty am") ||
                s.equals("nine fifty pm") ||  s.equals("nine fifty one") || s.equals("nine fifty one am") ||
                s.equals("nine fifty one pm")  || s.equals("nine fifty two") || s.equals("nine fifty two am") ||
                s.equals("nine fifty two pm") || s.equals("nine fifty three") || s.equals("nine fifty three am") ||
                s.equals("nine fifty three pm") || s.equals("nine fifty four") || s.equals("nine fifty four am") ||
                s.equals("nine fifty four pm") || s.equals("nine fifty five") || s.equals("nine fifty five am") ||
                s.equals("nine fifty five pm") || s.equals("nine fifty six") || s.equals("nine fifty six am") ||
                s.equals("nine fifty six pm") || s.equals("nine fifty seven") || s.equals("nine fifty seven am") ||
                s.equals("nine fifty seven pm") || s.equals("nine fifty eight") || s.equals("nine fifty eight am") ||
                s.equals("nine fifty eight pm") || s.equals("nine fifty nine") || s.equals("nine fifty nine am") ||
                s.equals("nine fifty nine pm"))

        {
            spokenHour = 9;
            // "nine nineteen" passes " nineteen". The hour is removed only once, at the start.
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("nine", "")));
        }

        else if (s.equals("ten") || s.equals("ten oclock") || s.equals("ten am") || s.equals("ten pm") ||
                s.equals("ten one") || s.equals("ten one am") || s.equals("ten one pm") ||
                s.equals("ten two") || s.equals("ten two am") || s.equals("ten two pm") || s.equals("ten three") ||
                s.equals("ten three am") || s.equals("ten three pm") || s.equals("ten four") || s.equals("ten four am")
                || s.equals("ten four pm") || s.equals("ten five") ||  s.equals("ten five am") ||
                s.equals("ten five pm") || s.equals("ten six") || s.equals("ten six am") ||
                s.equals("ten six pm") || s.equals("ten seven") || s.equals("ten seven am") ||
                s.equals("ten seven pm") || s.equals("ten eight") || s.equals("ten eight am") ||
                s.equals("ten eight pm") || s.equals("ten nine") || s.equals("ten nine am") ||
                s.equals("ten nine pm") || s.equals("ten ten") ||  s.equals("ten ten am") ||
                s.equals("ten ten pm")  || s.equals("ten eleven") || s.equals("ten eleven am") ||
                s.equals("ten eleven pm") || s.equals("ten twelve") || s.equals("ten twelve am") ||
                s.equals("ten twelve pm")  || s.equals("ten thirteen") || s.equals("ten thirteen am") ||
                s.equals("ten thirteen pm")  || s.equals("ten fourteen") || s.equals("ten fourteen am") ||
                s.equals("ten fourteen pm")  || s.equals("ten fifteen") || s.equals("ten fifteen am") ||
                s.equals("ten fifteen pm")  || s.equals("ten sixteen") || s.equals("ten sixteen am") ||
                s.equals("ten sixteen pm")  || s.equals("ten seventeen") || s.equals("ten seventeen am") ||
                s.equals("ten seventeen pm")  || s.equals("ten eighteen") || s.equals("ten eighteen am") ||
                s.equals("ten eighteen pm")  || s.equals("ten nineteen") || s.equals("ten nineteen am") ||
                s.equals("ten nineteen pm") || s.equals("ten twenty") ||  s.equals("ten twenty am") ||
                s.equals("ten twenty pm") ||  s.equals("ten twenty one") || s.equals("ten twenty one am") ||
                s.equals("ten twenty one pm")  || s.equals("ten twenty two") || s.equals("ten twenty two am") ||
                s.equals("ten twenty two pm")  || s.equals("ten twenty three") || s.equals("ten twenty three am") ||
                s.equals("ten twenty three pm")  || s.equals("ten twenty four") || s.equals("ten twenty four am") ||
                s.equals("ten twenty four pm")  || s.equals("ten twenty five") || s.equals("ten twenty five am") ||
                s.equals("ten twenty five pm")   || s.equals("ten twenty six") || s.equals("ten twenty six am") ||
                s.equals("ten twenty six pm")  || s.equals("ten twenty seven") || s.equals("ten twenty seven am") ||
                s.equals("ten twenty seven pm")   || s.equals("ten twenty eight") || s.equals("ten twenty eight am") ||
                s.equals("ten twenty eight pm")  || s.equals("ten twenty nine") || s.equals("ten twenty nine am") ||
                s.equals("ten twenty nine pm") || s.equals("ten thirty") ||  s.equals("ten thirty am") ||
                s.equals("ten thirty pm") ||  s.equals("ten thirty one") || s.equals("ten thirty one am") ||
                s.equals("ten thirty one pm")  || s.equals("ten thirty two") || s.equals("ten thirty two am") ||
                s.equals("ten thirty two pm") || s.equals("ten thirty three") || s.equals("ten thirty three am") ||
                s.equals("ten thirty three pm") || s.equals("ten thirty four") || s.equals("ten thirty four am") ||
                s.equals("ten thirty four pm") || s.equals("ten thirty five") || s.equals("ten thirty five am") ||
                s.equals("ten thirty five pm") || s.equals("ten thirty six") || s.equals("ten thirty six am") ||
                s.equals("ten thirty six pm") || s.equals("ten thirty seven") || s.equals("ten thirty seven am") ||
                s.equals("ten thirty seven pm") || s.equals("ten thirty eight") || s.equals("ten thirty eight am") ||
                s.equals("ten thirty eight pm") || s.equals("ten thirty nine") || s.equals("ten thirty nine am") ||
                s.equals("ten thirty nine pm") || s.equals("ten forty") ||  s.equals("ten forty am") ||
                s.equals("ten forty pm") ||  s.equals("ten forty one") || s.equals("ten forty one am") ||
                s.equals("ten forty one pm")  || s.equals("ten forty two") || s.equals("ten forty two am") ||
                s.equals("ten forty two pm")  || s.equals("ten forty three") || s.equals("ten forty three am") ||
                s.equals("ten forty three pm")  || s.equals("ten forty four") || s.equals("ten forty four am") ||
                s.equals("ten forty four pm")  || s.equals("ten forty five") || s.equals("ten forty five am") ||
                s.equals("ten forty five pm")   || s.equals("ten forty six") || s.equals("ten forty six am") ||
                s.equals("ten forty six pm")  || s.equals("ten forty seven") || s.equals("ten forty seven am") ||
                s.equals("ten forty seven pm") || s.equals("ten forty eight") || s.equals("ten forty eight am") ||
                s.equals("ten forty eight pm") || s.equals("ten forty nine") || s.equals("ten forty nine am") ||
                s.equals("ten forty nine pm") || s.equals("ten fifty") ||  s.equals("ten fifty am") ||
                s.equals("ten fifty pm") ||  s.equals("ten fifty one") || s.equals("ten fifty one am") ||
                s.equals("ten fifty one pm")  || s.equals("ten fifty two") || s.equals("ten fifty two am") ||
                s.equals("ten fifty two pm") || s.equals("ten fifty three") || s.equals("ten fifty three am") ||
                s.equals("ten fifty three pm") || s.equals("ten fifty four") || s.equals("ten fifty four am") ||
                s.equals("ten fifty four pm") || s.equals("ten fifty five") || s.equals("ten fifty five am") ||
                s.equals("ten fifty five pm") || s.equals("ten fifty six") || s.equals("ten fifty six am") ||
                s.equals("ten fifty six pm") || s.equals("ten fifty seven") || s.equals("ten fifty seven am") ||
                s.equals("ten fifty seven pm") || s.equals("ten fifty eight") || s.equals("ten fifty eight am") ||
                s.equals("ten fifty eight pm") || s.equals("ten fifty nine") || s.equals("ten fifty nine am") ||
                s.equals("ten fifty nine pm"))

        {
            spokenHour = 10;
            // "ten ten pm" passes " ten pm". Only the leading "ten" goes.
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("ten", "")));
        }

        else if (s.equals("eleven") || s.equals("eleven oclock") || s.equals("eleven am") || s.equals("eleven pm") ||
                s.equals("eleven one") || s.equals("eleven one am") || s.equals("eleven one pm") ||
                s.equals("eleven two") || s.equals("eleven two am") || s.equals("eleven two pm") || s.equals("eleven three") ||
                s.equals("eleven three am") || s.equals("eleven three pm") || s.equals("eleven four") || s.equals("eleven four am")
                || s.equals("eleven four pm") || s.equals("eleven five") ||  s.equals("eleven five am") ||
                s.equals("eleven five pm") || s.equals("eleven six") || s.equals("eleven six am") ||
                s.equals("eleven six pm") || s.equals("eleven seven") || s.equals("eleven seven am") ||
                s.equals("eleven seven pm") || s.equals("eleven eight") || s.equals("eleven eight am") ||
                s.equals("eleven eight pm") || s.equals("eleven nine") || s.equals("eleven nine am") ||
                s.equals("eleven nine pm") || s.equals("eleven ten") ||  s.equals("eleven ten am") ||
                s.equals("eleven ten pm")  || s.equals("eleven eleven") || s.equals("eleven eleven am") ||
                s.equals("eleven eleven pm") || s.equals("eleven twelve") || s.equals("eleven twelve am") ||
                s.equals("eleven twelve pm")  || s.equals("eleven thirteen") || s.equals("eleven thirteen am") ||
                s.equals("eleven thirteen pm")  || s.equals("eleven fourteen") || s.equals("eleven fourteen am") ||
                s.equals("eleven fourteen pm")  || s.equals("eleven fifteen") || s.equals("eleven fifteen am") ||
                s.equals("eleven fifteen pm")  || s.equals("eleven sixteen") || s.equals("eleven sixteen am") ||
                s.equals("eleven sixteen pm")  || s.equals("eleven seventeen") || s.equals("eleven seventeen am") ||
                s.equals("eleven seventeen pm")  || s.equals("eleven eighteen") || s.equals("eleven eighteen am") ||
                s.equals("eleven eighteen pm")  || s.equals("eleven nineteen") || s.equals("eleven nineteen am") ||
                s.equals("eleven nineteen pm") || s.equals("eleven twenty") ||  s.equals("eleven twenty am") ||
                s.equals("eleven twenty pm") ||  s.equals("eleven twenty one") || s.equals("eleven twenty one am") ||
                s.equals("eleven twenty one pm")  || s.equals("eleven twenty two") || s.equals("eleven twenty two am") ||
                s.equals("eleven twenty two pm")  || s.equals("eleven twenty three") || s.equals("eleven twenty three am") ||
                s.equals("eleven twenty three pm")  || s.equals("eleven twenty four") || s.equals("eleven twenty four am") ||
                s.equals("eleven twenty four pm")  || s.equals("eleven twenty five") || s.equals("eleven twenty five am") ||
                s.equals("eleven twenty five pm")   || s.equals("eleven twenty six") || s.equals("eleven twenty six am") ||
                s.equals("eleven twenty six pm")  || s.equals("eleven twenty seven") || s.equals("eleven twenty seven am") ||
                s.equals("eleven twenty seven pm")   || s.equals("eleven twenty eight") || s.equals("eleven twenty eight am") ||
                s.equals("eleven twenty eight pm")  || s.equals("eleven twenty nine") || s.equals("eleven twenty nine am") ||
                s.equals("eleven twenty nine pm") || s.equals("eleven thirty") ||  s.equals("eleven thirty am") ||
                s.equals("eleven thirty pm") ||  s.equals("eleven thirty one") || s.equals("eleven thirty one am") ||
                s.equals("eleven thirty one pm")  || s.equals("eleven thirty two") || s.equals("eleven thirty two am") ||
                s.equals("eleven thirty two pm") || s.equals("eleven thirty three") || s.equals("eleven thirty three am") ||
                s.equals("eleven thirty three pm") || s.equals("eleven thirty four") || s.equals("eleven thirty four am") ||
                s.equals("eleven thirty four pm") || s.equals("eleven thirty five") || s.equals("eleven thirty five am") ||
                s.equals("eleven thirty five pm") || s.equals("eleven thirty six") || s.equals("eleven thirty six am") ||
                s.equals("eleven thirty six pm") || s.equals("eleven thirty seven") || s.equals("eleven thirty seven am") ||
                s.equals("eleven thirty seven pm") || s.equals("eleven thirty eight") || s.equals("eleven thirty eight am") ||
                s.equals("eleven thirty eight pm") || s.equals("eleven thirty nine") || s.equals("eleven thirty nine am") ||
                s.equals("eleven thirty nine pm") || s.equals("eleven forty") ||  s.equals("eleven forty am") ||
                s.equals("eleven forty pm") ||  s.equals("eleven forty one") || s.equals("eleven forty one am") ||
                s.equals("eleven forty one pm")  || s.equals("eleven forty two") || s.equals("eleven forty two am") ||
                s.equals("eleven forty two pm")  || s.equals("eleven forty three") || s.equals("eleven forty three am") ||
                s.equals("eleven forty three pm")  || s.equals("eleven forty four") || s.equals("eleven forty four am") ||
                s.equals("eleven forty four pm")  || s.equals("eleven forty five") || s.equals("eleven forty five am") ||
                s.equals("eleven forty five pm")   || s.equals("eleven forty six") || s.equals("eleven forty six am") ||
                s.equals("eleven forty six pm")  || s.equals("eleven forty seven") || s.equals("eleven forty seven am") ||
                s.equals("eleven forty seven pm") || s.equals("eleven forty eight") || s.equals("eleven forty eight am") ||
                s.equals("eleven forty eight pm") || s.equals("eleven forty nine") || s.equals("eleven forty nine am") ||
                s.equals("eleven forty nine pm") || s.equals("eleven fifty") ||  s.equals("eleven fifty am") ||
                s.equals("eleven fifty pm") ||  s.equals("eleven fifty one") || s.equals("eleven fifty one am") ||
                s.equals("eleven fifty one pm")  || s.equals("eleven fifty two") || s.equals("eleven fifty two am") ||
                s.equals("eleven fifty two pm") || s.equals("eleven fifty three") || s.equals("eleven fifty three am") ||
                s.equals("eleven fifty three pm") || s.equals("eleven fifty four") || s.equals("eleven fifty four am") ||
                s.equals("eleven fifty four pm") || s.equals("eleven fifty five") || s.equals("eleven fifty five am") ||
                s.equals("eleven fifty five pm") || s.equals("eleven fifty six") || s.equals("eleven fifty six am") ||
                s.equals("eleven fifty six pm") || s.equals("eleven fifty seven") || s.equals("eleven fifty seven am") ||
                s.equals("eleven fifty seven pm") || s.equals("eleven fifty eight") || s.equals("eleven fifty eight am") ||
                s.equals("eleven fifty eight pm") || s.equals("eleven fifty nine") || s.equals("eleven fifty nine am") ||
                s.equals("eleven fifty nine pm"))

        {
            spokenHour = 11;
            // "eleven eleven" passes " eleven". Only the leading "eleven" goes.
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("eleven", "")));
        }

        else if (s.equals("twelve") || s.equals("twelve oclock") || s.equals("twelve am") || s.equals("twelve pm") ||
                s.equals("twelve one") || s.equals("twelve one am") || s.equals("twelve one pm") ||
                s.equals("twelve two") || s.equals("twelve two am") || s.equals("twelve two pm") || s.equals("twelve three") ||
                s.equals("twelve three am") || s.equals("twelve three pm") || s.equals("twelve four") || s.equals("twelve four am")
                || s.equals("twelve four pm") || s.equals("twelve five") ||  s.equals("twelve five am") ||
                s.equals("twelve five pm") || s.equals("twelve six") || s.equals("twelve six am") ||
                s.equals("twelve six pm") || s.equals("twelve seven") || s.equals("twelve seven am") ||
                s.equals("twelve seven pm") || s.equals("twelve eight") || s.equals("twelve eight am") ||
                s.equals("twelve eight pm") || s.equals("twelve nine") || s.equals("twelve nine am") ||
                s.equals("twelve nine pm") || s.equals("twelve ten") ||  s.equals("twelve ten am") ||
                s.equals("twelve ten pm")  || s.equals("twelve eleven") || s.equals("twelve eleven am") ||
                s.equals("twelve eleven pm") || s.equals("twelve twelve") || s.equals("twelve twelve am") ||
                s.equals("twelve twelve pm")  || s.equals("twelve thirteen") || s.equals("twelve thirteen am") ||
                s.equals("twelve thirteen pm")  || s.equals("twelve fourteen") || s.equals("twelve fourteen am") ||
                s.equals("twelve fourteen pm")  || s.equals("twelve fifteen") || s.equals("twelve fifteen am") ||
                s.equals("twelve fifteen pm")  || s.equals("twelve sixteen") || s.equals("twelve sixteen am") ||
                s.equals("twelve sixteen pm")  || s.equals("twelve seventeen") || s.equals("twelve seventeen am") ||
                s.equals("twelve seventeen pm")  || s.equals("twelve eighteen") || s.equals("twelve eighteen am") ||
                s.equals("twelve eighteen pm")  || s.equals("twelve nineteen") || s.equals("twelve nineteen am") ||
                s.equals("twelve nineteen pm") || s.equals("twelve twenty") ||  s.equals("twelve twenty am") ||
                s.equals("twelve twenty pm") ||  s.equals("twelve twenty one") || s.equals("twelve twenty one am") ||
                s.equals("twelve twenty one pm")  || s.equals("twelve twenty two") || s.equals("twelve twenty two am") ||
                s.equals("twelve twenty two pm")  || s.equals("twelve twenty three") || s.equals("twelve twenty three am") ||
                s.equals("twelve twenty three pm")  || s.equals("twelve twenty four") || s.equals("twelve twenty four am") ||
                s.equals("twelve twenty four pm")  || s.equals("twelve twenty five") || s.equals("twelve twenty five am") ||
                s.equals("twelve twenty five pm")   || s.equals("twelve twenty six") || s.equals("twelve twenty six am") ||
                s.equals("twelve twenty six pm")  || s.equals("twelve twenty seven") || s.equals("twelve twenty seven am") ||
                s.equals("twelve twenty seven pm")   || s.equals("twelve twenty eight") || s.equals("twelve twenty eight am") ||
                s.equals("twelve twenty eight pm")  || s.equals("twelve twenty nine") || s.equals("twelve twenty nine am") ||
                s.equals("twelve twenty nine pm") || s.equals("twelve thirty") ||  s.equals("twelve thirty am") ||
                s.equals("twelve thirty pm") ||  s.equals("twelve thirty one") || s.equals("twelve thirty one am") ||
                s.equals("twelve thirty one pm")  || s.equals("twelve thirty two") || s.equals("twelve thirty two am") ||
                s.equals("twelve thirty two pm") || s.equals("twelve thirty three") || s.equals("twelve thirty three am") ||
                s.equals("twelve thirty three pm") || s.equals("twelve thirty four") || s.equals("twelve thirty four am") ||
                s.equals("twelve thirty four pm") || s.equals("twelve thirty five") || s.equals("twelve thirty five am") ||
                s.equals("twelve thirty five pm") || s.equals("twelve thirty six") || s.equals("twelve thirty six am") ||
                s.equals("twelve thirty six pm") || s.equals("twelve thirty seven") || s.equals("twelve thirty seven am") ||
                s.equals("twelve thirty seven pm") || s.equals("twelve thirty eight") || s.equals("twelve thirty eight am") ||
                s.equals("twelve thirty eight pm") || s.equals("twelve thirty nine") || s.equals("twelve thirty nine am") ||
                s.equals("twelve thirty nine pm") || s.equals("twelve forty") ||  s.equals("twelve forty am") ||
                s.equals("twelve forty pm") ||  s.equals("twelve forty one") || s.equals("twelve forty one am") ||
                s.equals("twelve forty one pm")  || s.equals("twelve forty two") || s.equals("twelve forty two am") ||
                s.equals("twelve forty two pm")  || s.equals("twelve forty three") || s.equals("twelve forty three am") ||
                s.equals("twelve forty three pm")  || s.equals("twelve forty four") || s.equals("twelve forty four am") ||
                s.equals("twelve forty four pm")  || s.equals("twelve forty five") || s.equals("twelve forty five am") ||
                s.equals("twelve forty five pm")   || s.equals("twelve forty six") || s.equals("twelve forty six am") ||
                s.equals("twelve forty six pm")  || s.equals("twelve forty seven") || s.equals("twelve forty seven am") ||
                s.equals("twelve forty seven pm") || s.equals("twelve forty eight") || s.equals("twelve forty eight am") ||
                s.equals("twelve forty eight pm") || s.equals("twelve forty nine") || s.equals("twelve forty nine am") ||
                s.equals("twelve forty nine pm") || s.equals("twelve fifty") ||  s.equals("twelve fifty am") ||
                s.equals("twelve fifty pm") ||  s.equals("twelve fifty one") || s.equals("twelve fifty one am") ||
                s.equals("twelve fifty one pm")  || s.equals("twelve fifty two") || s.equals("twelve fifty two am") ||
                s.equals("twelve fifty two pm") || s.equals("twelve fifty three") || s.equals("twelve fifty three am") ||
                s.equals("twelve fifty three pm") || s.equals("twelve fifty four") || s.equals("twelve fifty four am") ||
                s.equals("twelve fifty four pm") || s.equals("twelve fifty five") || s.equals("twelve fifty five am") ||
                s.equals("twelve fifty five pm") || s.equals("twelve fifty six") || s.equals("twelve fifty six am") ||
                s.equals("twelve fifty six pm") || s.equals("twelve fifty seven") || s.equals("twelve fifty seven am") ||
                s.equals("twelve fifty seven pm") || s.equals("twelve fifty eight") || s.equals("twelve fifty eight am") ||
                s.equals("twelve fifty eight pm") || s.equals("twelve fifty nine") || s.equals("twelve fifty nine am") ||
                s.equals("twelve fifty nine pm"))

        {
            spokenHour = 12;
            // "twelve twelve am" passes " twelve am". Whether twelve means noon or midnight is
            // settled later in the meridiem step, not here.
            spokenMinute = Integer.parseInt(wordsToNumber(s.replaceFirst("twelve", "")));
        }

        // This tests the raw input, not the filtered s, and it matches by substring. Any token
        // containing "pm", "ewia" or "anadwo" selects the afternoon branch, even one the filter
        // above dropped. "am", "anopa" or no marker at all all fall through to the morning branch,
        // so a bare "seven" is read as 07:00.
        if (time.contains("pm") || time.contains("ewia") || time.contains("anadwo")){

            if (spokenHour < 12) {
                // Adds twelve for one to eleven pm. "three pm" gives 15 and "eleven pm" gives 23.
                spokenHourOfDay = spokenHour + 12;
            } else {
                // Twelve pm stays 12, which is noon. Adding twelve would give 24, outside
                // HOUR_OF_DAY's 0 to 23 range, so it could never equal localHour below.
                spokenHourOfDay = spokenHour;
            }

            // The afternoon label depends on the spoken hour, not on spokenHourOfDay. Five through eleven
            // get "Anwummere"; twelve and one through four get "Awia". "four fifty pm" gives
            // "Awia" and "five pm" gives "Anwummere".
            if (spokenHour >= 5 && spokenHour != 12) {
                dayPeriod = "Anwummere";
            } else {
                dayPeriod = "Awia";
            }

            // meridiem follows only the marker test above, so "twelve pm" also gets "pm" while
            // spokenHourOfDay stays 12.
            meridiem = "pm";

        } else {

            // In the morning branch one to eleven keep their value, so "seven" and "seven am" both
            // give 7.
            spokenHourOfDay = spokenHour;
            // Every time reaching this branch gets "Anɔpa", whatever the hour, including twelve am
            // and phrases with no marker.
            dayPeriod = "Anɔpa";
            meridiem = "am";

            // Twelve am maps to hour 0, midnight in HOUR_OF_DAY terms. Left at 12, it would
            // compare against the clock as noon.
            if (spokenHourOfDay == 12) {
                spokenHourOfDay = 0;
            }
        }

        // HOUR_OF_DAY is the 24-hour field, 0 to 23, so it compares directly with spokenHourOfDay as set
        // above.
        int localHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // MINUTE runs 0 to 59 and is compared with spokenMinute only when the hours are equal.
        int localMinute = Calendar.getInstance().get(Calendar.MINUTE);

        // Within the same hour the minute decides. Equal minutes count as not yet passed. At
        // 14:15, "two fifteen pm" gives "ɛnde"; at 14:16 the same phrase gives "ɔkyena". Seconds
        // are not looked at.
        if (localHour == spokenHourOfDay) {

            if (localMinute <= spokenMinute) {
                dayWord = "ɛnde";
            } else {
                dayWord = "ɔkyena";
            }
        }

        // Together with the equal-hour case above, these comparisons cover every outcome, so
        // dayWord is always assigned before the equals call further down. For example, at
        // 14:30 "one pm" (spokenHourOfDay 13) gives "ɔkyena" and "three pm" (spokenHourOfDay 15)
        // gives "ɛnde".
        if (localHour > spokenHourOfDay) {
            dayWord = "ɔkyena";
        } else if (localHour < spokenHourOfDay) {
            dayWord = "ɛnde";
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        spokenDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        // Only "ɔkyena" moves the day forward. "ɛnde" keeps today's index.
        if (dayWord.equals("ɔkyena")){
            spokenDay += 1;
        }

        // Shifts Calendar's 1-based day to a 0-based index, with Sunday as 0. For example,
        // Wednesday is 4, so spokenDay ends as 3 for a time still ahead today and 4 for a time that
        // has already passed. A passed time on a Saturday wraps to Sunday, 0, so spokenDay is
        // always a day index 0 to 6.
        spokenDay -= 1;
        if (spokenDay == 7) spokenDay = 0;

    }

    /*
     * Holds shared static state, such as weather fields, storage paths and flags, that every caller
     * reads and writes without synchronization.
     */
    public static int callMode = 0;

    public static String todayCondition = "", tomorrowCondition = "", currentTemperature = "",
            todayMorningTemperature = "", todayAfternoonTemperature = "", todayEveningTemperature = "",
            tomorrowMorningTemperature = "", tomorrowAfternoonTemperature = "", tomorrowEveningTemperature = "";


    // Folder for downloaded Pidgin audio (pidginSpeechDir)
    // Folder for downloaded Twi audio (speechDir)
    /**
	 * Starts null. hasUsernameFile2 reads it only after calling initStoragePaths, so that call has
	 * to stay first.
	 */
    static String contactsSpeechDir, pidginSpeechDir = "", speechDir;
    static String speechSubPath = "";
    static String contactsSubPath = "";
    static String pidginSpeechSubPath = "";

    private static void launchAppIfInstalled(final Context context, String name) {
        if (name.contains("whatsapp")) {

            Intent intent = context.getPackageManager().getLaunchIntentForPackage(resolveAppPackage("whatsapp business"));
            if (intent != null) {
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                hasShownWarning = true;
            }
        } else {
            Toast.makeText(context, "" + name + "  is not installed on your device", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Scales the current music volume rather than setting an absolute level. For example, current
     * 10 with 0.5 gives 5, and current 10 with 1.8 and a maximum of 15 gives 18, which is clamped
     * to 15. The cast truncates toward zero, and a negative fraction ends at 0.
     */
    public static void setMusicVolumeFraction(Context context, float fractionFromCurrent) {
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int targetVolume = (int) (currentVolume * fractionFromCurrent);

        if (targetVolume > maxVolume) {
            targetVolume = maxVolume;
        }
        if (targetVolume < 0) {
            targetVolume = 0;
        }
        // Flag 0 changes the volume without showing the system volume panel or playing a sound.
        mgr.setStreamVolume(AudioManager.STREAM_MUSIC,
                targetVolume, 0);
    }

    /**
     * Sets speechDir, contactsSpeechDir and pidginSpeechDir, which stay null until this runs, and tries to
     * create each directory.
     */
    private static void initStoragePaths(Context context) {
        int version = android.os.Build.VERSION.SDK_INT;
        // From API 19 to 28 the folders sit under the package's Android/data directory. From 29 on
        // they are relative to getExternalFilesDir, which is already app-specific.
        if (version >= Build.VERSION_CODES.KITKAT && version < Build.VERSION_CODES.Q) {
            speechSubPath = "/Android/data/" + context.getPackageName() + "/Abena/.AbenaCopyright/.speech/";
            contactsSubPath = "/Android/data/" + context.getPackageName() + "/Abena/.AbenaCopyright/.speech/.nkraContacts";
            pidginSpeechSubPath = "/Android/data/" + context.getPackageName() + "/Abena/.AbenaCopyright/.pidgin_speech/";
        } else {
            speechSubPath = "/Abena/.AbenaCopyright/.speech";
            contactsSubPath = "/Abena/.AbenaCopyright/.speech/.nkraContacts";
            pidginSpeechSubPath = "/Abena/.AbenaCopyright/.pidgin_speech";
        }
        try {
            // From API 29 on, only app-specific external storage is used. The early return skips
            // the primary-storage retries below, so a failed mkdirs here leaves the path
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File root = new File(context.getExternalFilesDir(null), "Abena/");
                if (!root.exists()) {
                    root.mkdirs();
                }
                speechDir = context.getExternalFilesDir(null) + speechSubPath;
                File dir = new File(speechDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                contactsSpeechDir = context.getExternalFilesDir(null) + contactsSubPath;
                File contactsDirFile = new File(contactsSpeechDir);
                if (!contactsDirFile.exists()) {
                    contactsDirFile.mkdirs();
                }

                pidginSpeechDir = context.getExternalFilesDir(null) + pidginSpeechSubPath;
                File pidginDir = new File(pidginSpeechDir);
                if (!pidginDir.exists()) {
                    pidginDir.mkdirs();
                }
                return;
            } else {
                StringBuilder sb = new StringBuilder();
                HashSet<String> removablePaths = getRemovableStoragePaths();
                for (String path : removablePaths) {
                    sb.append(path);
                }
                String removablePath = sb.toString();

                // The removable roots from getRemovableStoragePaths are joined with no separator,
                // so more than one root gives a combined path. An empty result, a result with no
                // "/", or one containing "]" falls back to primary external storage.
                if (removablePath.equals("") || !removablePath.contains("/") || removablePath.contains("]")) {
                    speechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + speechSubPath;
                    contactsSpeechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + contactsSubPath;
                    pidginSpeechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + pidginSpeechSubPath;
                } else {
                    speechDir = removablePath + speechSubPath;
                    contactsSpeechDir = removablePath + contactsSubPath;
                    pidginSpeechDir = removablePath + pidginSpeechSubPath;
                }
            }
        } catch (Exception e) {
            speechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + speechSubPath;
            contactsSpeechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + contactsSubPath;
            pidginSpeechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + pidginSpeechSubPath;
        }

        // If the chosen directory could not be created, for example on a removable root, each of
        // the three paths is retried once on primary external storage.
        File dir = new File(speechDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!dir.exists()) {
            speechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + speechSubPath;
            dir = new File(speechDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

        }

        File contactsDirFile = new File(contactsSpeechDir);
        if (!contactsDirFile.exists()) {
            contactsDirFile.mkdirs();
        }
        if (!contactsDirFile.exists()) {
            contactsSpeechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + contactsSubPath;
            contactsDirFile = new File(contactsSpeechDir);
            if (!contactsDirFile.exists()) {
                contactsDirFile.mkdirs();
            }
        }

        File pidginDir = new File(pidginSpeechDir);
        if (!pidginDir.exists()) {
            pidginDir.mkdirs();
        }
        if (!pidginDir.exists()) {
            pidginSpeechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + pidginSpeechSubPath;
            pidginDir = new File(pidginSpeechDir);
            if (!pidginDir.exists()) {
                pidginDir.mkdirs();
            }
        }
    }

    public static String normalizeSpeechText(String text) {
        //corrects recognised phrases: one minute / one second / vodafone / airteltigo
        if (text.contains("one minutes")) {
            // replaceAll treats the first argument as a regular expression, and all of these are
            // plain lowercase words, so the match is case-sensitive. Running this twice on the
            // same text gives "airteltigo(AT)(AT)", so apply it once per text.
            text = text.replaceAll("one minutes", "one minute");
        }
        if (text.contains("one seconds")) {
            text = text.replaceAll("one seconds", "one second");
        }
        if (text.contains("vodafone")) {
            text = text.replaceAll("vodafone", "telecel");
        }
        if (text.contains("airteltigo")) {
            text = text.replaceAll("airteltigo", "airteltigo(AT)");
        }

        return text;
    }

    public static void setGestureTouchListener(View view, GestureDetector detector) {
        // The return value of handleTouch decides whether the touch event is consumed.
        view.setOnTouchListener((touchedView, event) -> handleTouch(detector, touchedView, event));
    }

    /**
     * Returns an HTML fragment, with &nbsp; indents and <b> and <br> tags. A non-empty style adds
     * its own heading above the "Today" heading, with underscores turned into spaces.
     */
    public static String buildEnglishWeatherMessage(String input, String wstyle) {
        String temp2 = "";
        List<String> numbers = new ArrayList<>();
        try {
            //extract todays weather condition
            if (input.contains("today is"))
                todayCondition = input.substring(input.indexOf("today is") + 9, input.indexOf("."));
            //extract tomorrow weather condition
            if (input.contains("tomorrow is"))
                tomorrowCondition = input.substring(input.indexOf("tomorrow is") + 12);
            // This runs even when "tomorrow is" is absent, so it trims whatever the static field
            // still holds from an earlier call. If there is no ".", it throws, and only the text
            // built so far is returned.
            tomorrowCondition = tomorrowCondition.substring(0, tomorrowCondition.indexOf("."));

            //extract Temperatures
            Pattern p = Pattern.compile("(\\d+(?:\\.\\d+)?)");
            Matcher m = p.matcher(input);
            while (m.find())
                numbers.add(m.group(1));


            // With fewer than 7 numbers, the temperature fields keep their values from the
            // previous call, because they are static and shared by both weather builders. Decimal
            // values such as "23.5" are kept as one match.
            if (numbers.size() >= 7) {
                currentTemperature = numbers.get(0);
                todayMorningTemperature = numbers.get(1);
                todayAfternoonTemperature = numbers.get(2);
                todayEveningTemperature = numbers.get(3);
                tomorrowMorningTemperature = numbers.get(4);
                tomorrowAfternoonTemperature = numbers.get(5);
                tomorrowEveningTemperature = numbers.get(6);
            }

            //Begin Construction

            if (wstyle != null && !wstyle.isEmpty())
                temp2 += "&nbsp;&nbsp;&nbsp;&nbsp;<b>--- " + capitalizeFirst(wstyle.replaceAll("_", " ")) + " ---</b><br><br>";
            temp2 += "&nbsp;&nbsp;&nbsp;&nbsp;<b>--- Today ---</b><br><br>";
            // The rain sentence depends only on whether the condition contains "rain", in any
            // case.
            temp2 += todayCondition.toLowerCase().contains("rain") ? "<b>Ego rain</b>. If you dey go town ah take umbrella" : "<b>Eno go rain</b>";

            temp2 += ".<br><br> Today the weather condition be <b>" + identity(todayCondition) + "</b>";
            temp2 += ". " + "<br>Ridee the temperature be <b>" + currentTemperature + "\u2103" + "</b>";

            temp2 += ". " + "<br><br><b>Morning Tee</b>, <b>Afternoon Tee</b>, den <b>Gbɛkɛ Tee</b> temperatures this <b>" + todayMorningTemperature + "\u2103" + "</b>, <b>" + todayAfternoonTemperature + "\u2103" + "</b>, <b>" + todayEveningTemperature + " \u2103" + "</b>. ";

            temp2 += "<br><br><br>&nbsp;&nbsp;&nbsp;&nbsp;<b>--- Tomorrow ---</b><br><br>";
            temp2 += tomorrowCondition.toLowerCase().contains("rain") ? "<b>Moro</b> ego rain. If you dey go town ah take umbrella" : "<b>Moro</b> eno go rain";

            temp2 += ".<br><br>Moro the weather condition be <b>" + identity(tomorrowCondition) + "</b>";
            temp2 += ". " + "<br><br><b>Morning Tee</b>, <b>Afternoon Tee</b>, den <b>Gbɛkɛ Tee</b> temperatures this <b>" + tomorrowMorningTemperature + "\u2103" + "</b>, <b>" + tomorrowAfternoonTemperature + "\u2103" + "</b>, <b>" + tomorrowEveningTemperature + " \u2103" + "</b>";

            //end construction weather
            temp2 += ".".concat("<br><br><small><span style=\"color: #2a9cea\">Source: <b>OpenWeatherApi</b></span></small>");

        } catch (Exception exc) {
            // Every failure is swallowed. The caller gets the partly built HTML, or an empty
            // string if the failure came before any text was added.
            exc.printStackTrace();
        }
        return temp2;
    }

    /**
     * Builds the same HTML weather summary as the English builder, with Twi wording. A non-empty
     * style replaces the "today" heading instead of being added above it.
     */
    public static String buildTwiWeatherMessage(String input_gloss, String weather_style) {

        String temp2 = "";
        List<String> temp_values = new ArrayList<>();
        try {
            //extract todays weather condition
            if (input_gloss.contains("today is"))
                todayCondition = input_gloss.substring(input_gloss.indexOf("today is") + 9, input_gloss.indexOf("."));
            //extract tomorrow weather condition
            if (input_gloss.contains("tomorrow is"))
                tomorrowCondition = input_gloss.substring(input_gloss.indexOf("tomorrow is") + 12);
            tomorrowCondition = tomorrowCondition.substring(0, tomorrowCondition.indexOf("."));

            //extract Temperature values
            Pattern p = Pattern.compile("(\\d+(?:\\.\\d+)?)");
            Matcher m = p.matcher(input_gloss);
            while (m.find())
                temp_values.add(m.group(1));


            if (temp_values.size() >= 7) {
                currentTemperature = temp_values.get(0);
                todayMorningTemperature = temp_values.get(1);
                todayAfternoonTemperature = temp_values.get(2);
                todayEveningTemperature = temp_values.get(3);
                tomorrowMorningTemperature = temp_values.get(4);
                tomorrowAfternoonTemperature = temp_values.get(5);
                tomorrowEveningTemperature = temp_values.get(6);
            }


            //preparing output message

            //a given style replaces the "today" heading
            if (weather_style != null && !weather_style.isEmpty())
                temp2 += "&nbsp;&nbsp;&nbsp;&nbsp;<b>--- " + capitalizeFirst(weather_style.replaceAll("_", " ")) + " ---</b><br><br>";
            else {
                temp2 += "&nbsp;&nbsp;&nbsp;&nbsp;<b>--- Nnɛ (Today) ---</b><br><br>";
            }

            temp2 += todayCondition.toLowerCase().contains("rain") ? "<b>Nsu bɛtɔ</b>. Sɛ wo kurom a fa kyinii wai" : "<b>Nsu rentɔ</b>";

            temp2 += ".<br><br> Ewiem nsesae tebea wɔ nnɛ no yɛ <b>" + getTwiWeatherLabel(todayCondition) + "</b>";
            temp2 += ". " + "<br>Seesei hyewbɔ no yɛ <b>" + currentTemperature + "\u2103" + "</b>";

            temp2 += ". " + "<br><br><b>Anopa</b>, <b>Awia</b>, ne <b>Anwummere</b> hyewbɔ no nie <b>" + todayMorningTemperature + "\u2103" + "</b>, <b>" + todayAfternoonTemperature + "\u2103" + "</b>, <b>" + todayEveningTemperature + " \u2103" + "</b>. ";

            temp2 += "<br><br><br>&nbsp;&nbsp;&nbsp;&nbsp;<b>--- Ɔkyena (Tomorrow) ---</b><br><br>";
            temp2 += tomorrowCondition.toLowerCase().contains("rain") ? "<b>ɔkyena</b> nsu bɛtɔ. Sɛ wo kurom a fa kyinii wai" : "<b>ɔkyena</b> nsu rentɔ";

            temp2 += ".<br><br>Ewiem nsesae tebea wɔ ɔkyena no yɛ <b>" + getTwiWeatherLabel(tomorrowCondition) + "</b>";

            temp2 += ". " + "<br><br><b>Anopa</b>, <b>Awia</b>, ne <b>Anwummere</b> hyewbɔ no nie <b>" + tomorrowMorningTemperature + "\u2103" + "</b>, <b>" + tomorrowAfternoonTemperature + "\u2103" + "</b>, <b>" + tomorrowEveningTemperature + " \u2103" + "</b>";

            //end preparing message
            temp2 += ".".concat("<br><br><small><span style=\"color: #2a9cea\">Source: <b>OpenWeatherApi</b></span></small>");

        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return temp2;
    }

    /**
     * Returns true when the adapter already has the requested state. Otherwise it returns the
     * result of enable() or disable(), which is false if the change could not be started.
     */
    public static boolean setBluetoothEnabled(Context context, boolean enable) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            Toast.makeText(context, "Bluetooth not supported on this device", Toast.LENGTH_LONG).show();
            // Device doesn't support Bluetooth
            return false;
        }

        // The permission is checked by its string name, and if it is denied the method returns
        // false without trying the adapter.
        if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_ADMIN")
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "You didn't grant bluetooth permission", Toast.LENGTH_LONG).show();
            return false;
        }
        boolean enabled = bluetoothAdapter.isEnabled();
        try {
            if (enable && !enabled) {
                return bluetoothAdapter.enable();
            } else if (!enable && enabled) {
                return bluetoothAdapter.disable();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
        // No need to change Bluetooth state
        return true;
    }


    /**
     * Returns the cached country and code, or detects them from the SIM or network. Returns null
     * when either value is still empty.
     */
    public static Pair<String, String> detectCountry(Context context) {
        String country = PreferenceManager.getDefaultSharedPreferences(context).getString("country", "");
        String countryCode = PreferenceManager.getDefaultSharedPreferences(context).getString("countryCode", "");
        //return the stored values if we already have both
        if (country != null && countryCode != null && ! country.isEmpty() && ! countryCode.isEmpty())
            return new Pair<>(country, countryCode);

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                // getDisplayCountry returns the name in the device's default language, while
                // getCountry returns the upper-case two-letter code. For example, "gh" gives code
                // "GH".
                Locale l = new Locale("", simCountry.toLowerCase(Locale.US));
                country = l.getDisplayCountry();
                countryCode = l.getCountry();
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    Locale l = new Locale("", networkCountry.toLowerCase(Locale.US));
                    country = l.getDisplayCountry();
                    countryCode = l.getCountry();
                }
            }

            if (country != null && (country.equalsIgnoreCase("ghana") || country.equalsIgnoreCase("gh"))) {
                country = "Ghana";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Both values are saved only when both were found. Otherwise null is returned and nothing
        // is cached, so detection runs again on the next call.
        if (! country.isEmpty() && ! countryCode.isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("country", country)
                    .putString("countryCode", countryCode)
                    .apply();
            return new Pair<>(country, countryCode);
        }

        return null;
    }

    /**
     * Tries sources in order: cached preferences, then the last known GPS or network location
     * through Geocoder, then detectCountry. The first source to yield both values is saved with
     * commit and returned. Returns null if none works or on any exception.
     */
    public static Pair<String, String> getCountryAndCode(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            String strCountry = PreferenceManager.getDefaultSharedPreferences(context).getString("country", null);
            String strCountryCode = PreferenceManager.getDefaultSharedPreferences(context).getString("countryCode", null);

            if (strCountry != null && strCountryCode != null && ! strCountry.isEmpty() && ! strCountryCode.isEmpty())
                return new Pair<>(strCountry, strCountryCode);
            Location lastLocation = null;
            // Only the coarse-location permission is checked. Without it, detection goes straight
            // to the SIM and network step.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && locationManager != null) {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (lastLocation == null)
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (lastLocation != null) {
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                    // Retrieve country name from lat/long
                    try {
                        // Geocoder.getFromLocation can do a network lookup and block the calling
                        // thread.
                        List<Address> addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            String strCountry_ = addresses.get(0).getCountryName();
                            String strCountryCode_ = addresses.get(0).getCountryCode();
                            //successfully auto-retrieved
                            if (strCountry_ != null && strCountryCode_ != null) {
                                strCountry = strCountry_;
                                strCountryCode = strCountryCode_;
                                PreferenceManager.getDefaultSharedPreferences(context).edit()
                                        .putString("country", strCountry_)
                                        .putString("countryCode", strCountryCode_)
                                        .commit();
                                return new Pair<>(strCountry, strCountryCode);
                            }
                        }
                    } catch (Exception exec) {
                        exec.printStackTrace();
                    }

                }

            }


            //trying to auto-detect country using SIM card or network region code
            Pair<String, String> countryPair = detectCountry(context);
            if (countryPair != null) {
                String country = countryPair.first;
                String countryCode = countryPair.second;

                //successfully auto-retrieved
                if (country != null && countryCode != null) {
                    strCountry = country;
                    strCountryCode = countryCode;
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putString("country", strCountry)
                            .putString("countryCode", strCountryCode)
                            .commit();
                    return new Pair<>(strCountry, strCountryCode);
                }
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the last known GPS or network position as a pair of latitude and longitude strings.
     * Without the coarse-location grant or a known position, both strings are empty.
     */
    public static Pair<String, String> getLastLocation(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && locationManager != null) {
                Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (lastLocation == null)
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lastLocation != null)
                    return new Pair<>(String.valueOf(lastLocation.getLatitude()), String.valueOf(lastLocation.getLongitude()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Pair<>("", "");
    }

    /**
     * Applies the first change found in the order am/pm, hour, minute: when amOrPm is not -1 the
     * new hour and minute are not used, and when newHour is set the new minute is not used. -1
     * means "not given", and amOrPm is 0 for am and 1 for pm. Every stored alarm whose name equals
     * alarmId is changed, not just the first.
     */
    public static void updateReminderTime(Context context, String alarmId, int newHour, int newMinute, int amOrPm,   boolean isAlarm) {
        try {
            AlarmRepository alarmRepository = new AlarmRepository(context);
            List<Alarm> alarmList = alarmRepository.getAlarms();
            if (alarmList != null) {
                for (Alarm n : alarmList) {
                    if (n.name.equals(alarmId)) {

                        //cancel existing set alarm
                        if (isAlarm)
                            AlarmManagerHelper.cancelAlarms(context);
                        else
                            ReminderManagerHelper.cancelEnabledAlarms(context);

                        //CASE ONE : only am or pm passed, the user didn't mention a new time
                        //e.g change reminder to pm
                        if (amOrPm != -1) {
                            // Moves the stored 24-hour value into the requested half. For example,
                            // 9 with pm gives 21, 15 with pm gives 3 and then 15 again, and 12
                            // with am gives 0. A stored 12 with pm stays 12.
                            int currentHour = n.timeHour;
                            if (currentHour > 12) currentHour -= 12;
                            if (currentHour < 12 && amOrPm == 1) currentHour += 12;//pm
                            else if (currentHour == 12 && amOrPm == 0) currentHour = 0;

                            n.timeHour = currentHour;
                        }

                        //CASE TWO : only hour mentioned, the user didn't mention am/pm
                        //e.g change it to 11
                        else if (newHour != -1) {
                            // With no am/pm given, the half is taken from the stored hour, and a
                            // stored 12 counts as am. So changing 14:00 "to 11" gives 23, and
                            // changing 12:00 "to 12" gives 0.
                            if (amOrPm == -1) {
                                if (n.timeHour > 12) amOrPm = 1;
                                else amOrPm = 0;
                            }
                            if (newHour < 12 && amOrPm == 1) newHour += 12; //pm
                            else if (newHour == 12 && amOrPm == 0) newHour = 0;

                            n.timeHour = newHour;
                        }

                        //CASE THREE : only minutes mentioned
                        else if (newMinute != -1)
                            n.timeMinute = newMinute;

                        // Scheduling is cancelled before this update and rebuilt from the
                        // repository after it. Without the cancel, the old trigger time would stay
                        // registered beside the new one.
                        alarmRepository.updateAlarm(n);

                        //have to delete and reset all
                        if (isAlarm)
                            AlarmManagerHelper.scheduleAlarms(context);
                        else {
                            ReminderManagerHelper.scheduleAllAlarms(context);
                            //store as latest set reminder
                            try {
                                // Converts to a 12-hour label with no zero padding, so hour 0
                                // becomes "12" and 15:05 is stored as "3:5".
                                String hrTxt = (n.timeHour == 0 ? 12 : (n.timeHour > 12 ? n.timeHour - 12 : n.timeHour)) + ":" + n.timeMinute;
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                editor.putString("lastReminderTime", hrTxt);
                                // Hours below 12 get the morning word, hours 13 to 16 get the
                                // afternoon word, and every other hour gets the evening word.
                                editor.putString("lastReminderAMPM", n.timeHour < 12 ? "Anɔpa" : ((n.timeHour > 12 && n.timeHour <= 16) ? "Awia" : "Anwummere"));

                                //save name of the recording file
                                editor.putString("lastRemRecName", n.name + ".pcm");
                                editor.commit();
                            } catch (Exception exc) {
                                exc.printStackTrace();
                            }
                        }
                    }
                }

            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Returns the cached country name or a newly detected one, and saves only the name, not the
     * code. Returns an empty string when nothing is found. A Nigeria match also sets
     * ChatActivity.isNigeria.
     */
    public static String getCountry(final Context context) {
        String country = PreferenceManager.getDefaultSharedPreferences(context).getString("country", "");
        //already stored
        if (country != null && ! country.isEmpty()) {
            return country;
        }
        //detect from SIM card or network
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                Locale loc = new Locale("", simCountry.toLowerCase(Locale.US));
                country = loc.getDisplayCountry();
                // The display name ("Nigeria") is compared ignoring case.
                if (country != null && (country.equalsIgnoreCase("ghana") || country.equalsIgnoreCase("gh"))) {
                    country = "Ghana";
                } else if (country != null && (country.equalsIgnoreCase("nigeria") || country.equalsIgnoreCase("ng"))) {
                    country = "Nigeria";
                    try {
                        ChatActivity.isNigeria = true;
                    } catch (Exception ex) {
                    }
                }
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    Locale loc = new Locale("", networkCountry.toLowerCase(Locale.US));
                    country = loc.getDisplayCountry();
                    if (country != null && (country.equalsIgnoreCase("ghana") || country.equalsIgnoreCase("gh"))) {
                        country = "Ghana";
                    } else if (country != null && (country.equalsIgnoreCase("nigeria") || country.equalsIgnoreCase("ng"))) {
                        country = "Nigeria";
                        try {
                            ChatActivity.isNigeria = true;
                        } catch (Exception ex) {
                        }
                   }
                }
            }
        } catch (Exception ignored) {
        }
        if (country != null && ! country.isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("country", country).commit();
        }
        return country;
    }

    /**
     * Failures are ignored, so the caller cannot tell whether the entry was stored.
     */
    public static void storeEntry(Context context, String word, String langEntry) {
        try {
            ChatDao db = new ChatDao(context);
            db.openWritableDatabase();
            db.insertTwiTrans(word, langEntry);
            db.close();
        } catch (Exception exc) {
        }
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to "d MMMM, yyyy", with the month name in the device's
     * default language. Input that does not parse is returned unchanged.
     */
    public static String formatDate(String date) {

        try {
            String inputPattern = "yyyy-MM-dd HH:mm:ss";
            String outputPattern = "d MMMM, yyyy";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

            Date date_ = inputFormat.parse(date);
            String str = outputFormat.format(date_);
            return str;
        } catch (Exception exec) {
            exec.printStackTrace();
            return date;
        }

    }

    /**
     * The value is kept in SecurePreferences under "momo_vip", with a key taken from
     * readSecureToken.
     */
    public static void saveMomoVip(Context context, String size) {
        SecurePreferences preferences = new SecurePreferences(context, "besiPreferences", AppUtils.readSecureToken(context), true);
        preferences.put("momo_vip", size);
    }

    /**
     * Uses the same API-level and removable-storage rules as initStoragePaths but does not create
     * the directory. The result always ends with "/".
     */
    public static String getStorageDirectory(Context context, String storagePath) {
        int version = android.os.Build.VERSION.SDK_INT;

        // where to save
        String pathToStorage;

        String subPath = "";
        if (version >= Build.VERSION_CODES.KITKAT && version < Build.VERSION_CODES.Q)
            subPath = "/Android/data/" + context.getPackageName() + "/" + storagePath + "/";
        else
            subPath = "/" + storagePath + "/";

        if (version >= Build.VERSION_CODES.Q) {
            pathToStorage = context.getExternalFilesDir(null) + subPath;
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                HashSet<String> removablePaths = getRemovableStoragePaths();
                for (String path : removablePaths) {
                    sb.append(path);
                }
                String removablePath = sb.toString();

                // The same fallback as initStoragePaths: a bad or empty joined removable path
                // means primary external storage.
                if (removablePath.equals("") || !removablePath.contains("/") || removablePath.contains("]")) {
                    pathToStorage = Environment.getExternalStorageDirectory().getAbsolutePath() + subPath;
                } else
                    pathToStorage = removablePath + subPath;
            } catch (Exception e) {
                pathToStorage = Environment.getExternalStorageDirectory().getAbsolutePath() + subPath;
            }
        }

        return pathToStorage;
    }

    public static int weekdayIndex;
    public static String dayText;
    public static String monthText;
    static HashMap<String, Integer> valueMap = new HashMap<>();
    private static String storedText;

    /**
     * Returns true only when accessibility is switched on globally and this app's USSDService
     * appears in the enabled-services list. If ACCESSIBILITY_ENABLED is missing, getInt throws,
     * the exception is swallowed and the flag stays 0, so the result is false.
     */
    public static boolean isAccessibilityServiceEnabled(Context context){

        int accessibilityEnabled = 0; //flag
        try {
            accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        }
        catch (Exception e) {
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled==1) {
            // The setting is a colon-separated list of "package/class" component names, so each
            // entry is compared whole, ignoring case. A null setting means no service is enabled.
            String settingValue = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    if (accessibilityService.equalsIgnoreCase("com.melvetia.abena/com.melvetia.abena.utils.USSDService")){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Picks the network from the first three digits of the local phone number. Prefix matches
     * always win over networkName. If no prefix matches and networkName is not "mtn",
     * USSDService.network keeps whatever value it already had. phoneNumber must be non-null, and
     * networkName too when no prefix matches, or startsWith/equals throws.
     */
    public static void selectNetworkProvider () {
        if(ChatActivity.phoneNumber.startsWith("024") || ChatActivity.phoneNumber.startsWith("054")
                || ChatActivity.phoneNumber.startsWith("055") || ChatActivity.phoneNumber.startsWith("059")
                || ChatActivity.phoneNumber.startsWith("025")){
            USSDService.network = USSDService.Network.MTN;
        } else if(ChatActivity.phoneNumber.startsWith("027") || ChatActivity.phoneNumber.startsWith("057")
                || ChatActivity.phoneNumber.startsWith("026") || ChatActivity.phoneNumber.startsWith("056")){
            USSDService.network = USSDService.Network.AirtelTigo;
        } else if(ChatActivity.phoneNumber.startsWith("020") || ChatActivity.phoneNumber.startsWith("050")){
            USSDService.network = USSDService.Network.Vodafone;
        } else if(ChatActivity.networkName.equals("mtn")){
            USSDService.network = USSDService.Network.MTNMerchant;
        }
    }

    /**
     * Builds the capability list as HTML using <b> and <br> tags. Abena mode is checked first, so
     * it wins if both flags are set. Returns null when neither mode is on, so callers must handle
     * null.
     */
    public static String getCapabilitiesHtml () {
        if(ChatActivity.isTwi){
            String cap= "<b>Some things Abena can do: </b><br><br>";
            cap=cap+"Mɛtumi a <b>checki wo credit</b> anaa <b>airtime</b> a ma wo<br><br>";
            cap=cap+"Mɛtumi <b>atɔ credit</b> ama wo<br><br>";
            cap=cap+"Mɛtumi <b>atransfer credit</b> ama obi<br><br>";
            cap=cap+"Mɛtumi a <b>checki wo MTN momo, Telecel Cash</b> ɛna wo <b>airtelTigo money balance</b> a ma wo<br><br>";
            cap=cap+"Mɛtumi <b>amane sika</b> ɛfiri wo <b>MTN momo, Vodafone wallet anaa airteltigo</b><br><br>";
            cap=cap+"Mɛtumi <b>abundle data</b> ama wo<br><br>";
            cap=cap+"Mɛtumi <b>asɛndi data</b> ama obi<br><br>";
            cap=cap+"Mɛtumi akyerɛ wo na m'akenkan nsɛm a <b>ɛtrende wɔ Ghana</b>, nea enti a ɛtrende ne nsɛm a nkorɔfoɔ ɛkeka fa ho<br><br>";
            cap=cap+"Mɛtumi akyerɛ na m'akenkan nsɛm a ɛkɔ so wɔ <b>Ghana</b><br><br>";
            cap=cap+"Sɛ wo wɔ smart lights anaa smart plugs a mɛtumi <b>asɔ</b> kanea, tv, fridge ne nnoɔma beberee ama wo<br><br>";
            cap=cap+"Mɛtumi <b>asɛti alarm</b> ama wo<br><br>";
            cap=cap+"Mɛtumi <b>asɛti reminders</b> anaa nkaebɔ ama wo<br><br>";
            cap=cap+"Mɛtumi <b>agya nkra</b> ama obi ama wo<br><br>";
            cap=cap+"Mɛtumi akyerɛ wo <b>ewiem tebea</b> anaa <b>weather forecast</b> sɛ nea wo bɛ hunu sɛ nsuo bɛtɔ anaa sɛ ewia bɛbɔ<br><br>";
            cap=cap+"Mɛtumi <b>arekɔɔde nsɛm</b> ama wo<br><br>";
            cap=cap+"Metumi <b>ebue apps</b> a agye din. Apps bi tesɛ facebook, gmail, whatsapp ne nia ɛkeka ho<br><br>";
            cap=cap+"Mɛtumi <b>abɔ  nnwom</b> ama wo<br><br>";
            cap=cap+"Mɛtumi <b>ayɛ call</b> ama wo<br><br>";
            cap=cap+"Mɛtumi ne <b>w'adi agorɔ</b><br><br>";
            cap=cap+"Wobɛtumi ne me <b>adi nkɔmmɔ</b> biara, wo ka bribi na m’ante aa, Typi wɔ wo keyboard ne so";

            return  cap;
        }
        else if(ChatActivity.isPidgin){
            String cap= "<b>Some things Kobby can do: </b><br><br>";
            cap=cap+"You go fit <b>chat</b> plus me you fit ask me anything u want<br><br>";
            cap=cap+"Afit <b>check your credit</b> give you<br><br>";
            cap=cap+"Afit <b>buy credit</b> give you<br><br>";
            cap=cap+"Afit <b>transfer credit</b> give somebro<br><br>";
            cap=cap+"Afit <b>check your MTN MOMO, Telecel Cash</b> den your <b>airtelTigo money balance</b> give you<br><br>";
            cap=cap+"Afit <b>send money</b> from your <b>MTN MOMO, Vodafone wallet or airteltigo</b><br><br>";
            cap=cap+"Afit <b>bundle data</b> give you<br><br>";
            cap=cap+"Afit <b>send data</b> give somebro<br><br>";
            cap=cap+"Afit show you den read out news wey edey <b>trend for Ghana</b>, why dem dey trend den comments wey people dey talk about them<br><br>";
            cap=cap+"Afit show you den read things wey edey go on for <b>Ghana</b><br><br>";
            cap=cap+"If you get smart lights or smart plugs a, ago fit <b>turn on</b> lights, tv, fridge then more things give you<br><br>";
            cap=cap+"Afit <b>set alarm</b> give you<br><br>";
            cap=cap+"Afit <b>set reminders</b> give you<br><br>";
            cap=cap+"Afit <b>send Nkra</b> or <b>voice messages</b> to people<br><br>";
            cap=cap+"Afit show you the <b>weather forecast</b> so say you go know if ego rain or not<br><br>";
            cap=cap+"Afit do <b>voice recordings</b> give you<br><br>";
            cap=cap+"Afit <b>gbele apps</b> give you. Apps wey edey your phone top like facebook, gmail, whatsapp den any other app<br><br>";
            cap=cap+"Afit <b>play music</b> give you<br><br>";
            cap=cap+"Afit <b>make calls</b> give you<br><br>";
            cap=cap+"Afit <b>play</b> plus you then gbele <b>games<br><br>";

            return  cap;
        }
        return null;
    }

    /**
     * Exact, case-sensitive match against a fixed list. A null email returns false before any
     * comparison.
     */
    public static boolean isDeveloperEmail(String email) {

        if(email == null)
            return false;

        boolean isDeveloper = email.equals("account01@mail.example") ||
                email.equals("account02@mail.example") ||
                email.equals("account03@mail.example") ||
                email.equals("account04@mail.example") ||
                email.equals("account05@mail.example") ||
                email.equals("account06@mail.example") ||
                email.equals("account07@mail.example") ||
                email.equals("account08@mail.example") ||
                email.equals("account02@mail.example") ||
                email.equals("account09@mail.example") ||
                email.equals("account10@mail.example") ||
                email.equals("account11@mail.example") ||
                email.equals("account07@mail.example") ||
                email.equals("account12@mail.example") ||
                email.equals("account13@mail.example") ||
                email.equals("account14@mail.example") ||
                email.equals("account15@mail.example") ||
                email.equals("account16@mail.example") ||
                email.equals("account17@mail.example");

        return isDeveloper;
    }

    /**
     * Parses a spoken date request into the static fields dayText, monthText and weekdayIndex.
     * Matching uses case-sensitive contains() on lowercase keys, and the first matching branch
     * wins. Relative words and weekday names are checked before month names.
     */
    public static void parseDateText(String msg) {
        try {
            // Cleared first so monthText is non-empty only when a month branch matches. This
            // also holds if the method throws later.
            monthText = "";
            String regex = "[^0-9]";
            // Keeps only the digits, so "march 15" gives "15" and text without digits gives "".
            // Weekday branches overwrite this value with the day name. Month branches keep the
            // digits and pass them to getDayOfWeek.
            String numberOnly= msg.replaceAll(regex, "");
            if (numberOnly != null)
            {
                dayText = numberOnly;
            }

            if (msg.contains("ende")){
                dayText="ɛnde";
                // Calendar.DAY_OF_WEEK is 1-based with Sunday as 1. The named-day branches below
                // use the same scale, written as n+1 with Kwasiada as 0+1.
                weekdayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            }
            else if (msg.contains("ekyena")){
                dayText="ɔkyena";
                // Saturday (7) wraps to Sunday (1), as parseSpokenTime's day does.
                weekdayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1;
            }

            else if (msg.contains("kwasiada")){
                dayText="Kwasiada";
                weekdayIndex = 0+1;
            }
            else if (msg.contains("memeneda")){
                dayText="Memeneda";
                weekdayIndex = 6+1;
            }
            else if (msg.contains("efiada")){
                dayText="Efiada";
                weekdayIndex = 5+1;
            }
            else if (msg.contains("yawoada")){
                dayText="Yawoada";
                weekdayIndex = 4+1;
            }
            else if (msg.contains("wukuada")){
                dayText="Wukuada";
                weekdayIndex = 3+1;
            }
            else if (msg.contains("ebenada")){
                dayText="Ɛbenada";
                weekdayIndex = 2+1;
            }
            else if (msg.contains("edwoada")){
                dayText="Ɛdwoada";
                weekdayIndex = 1+1;
            }
            else if (msg.contains("january")){
                monthText="Jan";
                weekdayIndex = getDayOfWeek(dayText,"01");
            }
            else if (msg.contains("february")){
                monthText="Feb";
                weekdayIndex = getDayOfWeek(dayText,"02");
            }
            else if (msg.contains("march")){
                monthText="Mar";
                weekdayIndex = getDayOfWeek(dayText,"03");
            }
            else if (msg.contains("april")){
                monthText="Apr";
                weekdayIndex = getDayOfWeek(dayText,"04");
            }
            else if (msg.contains("may")){
                monthText="May";
                weekdayIndex = getDayOfWeek(dayText,"05");
            }
            else if (msg.contains("june")){
                monthText="Jun";
                weekdayIndex = getDayOfWeek(dayText,"06");

            }
            else if (msg.contains("july")){
                monthText="Jul";
                weekdayIndex = getDayOfWeek(dayText,"07");
            }
            else if (msg.contains("august")){
                monthText="Aug";
                weekdayIndex = getDayOfWeek(dayText,"08");
            }
            else if (msg.contains("september")){
                monthText="Sep";
                weekdayIndex = getDayOfWeek(dayText,"09");
            }

            else if (msg.contains("october")){
                monthText="Oct";
                weekdayIndex = getDayOfWeek(dayText,"10");

            }
            else if (msg.contains("november")){
                monthText="Nov";
                weekdayIndex = getDayOfWeek(dayText,"11");

            }
            else if (msg.contains("december")){
                monthText="Dec";
                weekdayIndex = getDayOfWeek(dayText,"12");
            }
            // Shifts every branch from the 1-based scale to 0-based. For example, Kwasiada gives 1
            // - 1 = 0 and Memeneda gives 7 - 1 = 6.
            weekdayIndex -= 1;
        }
        catch (Exception e){e.printStackTrace();}
    }

    /**
     * Maps a capability index from 0 to 19 to a voice clip name. Any other index leaves the name
     * empty.
     */
    public static String getAudioFileName(int type) {

        String fileName = "";
        switch (type) {
            case 0:
                if(ChatActivity.isTwi)
                    fileName = "metumi_achecki_wo_credit.ogg";
                else if(ChatActivity.isPidgin)
                    fileName = "you_fit_chat.ogg";
                break;
            case 1:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_ato_credit.ogg";
                else
                    fileName = "";
                break;
            case 2:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_atransfer_credit_ama_obi.ogg";
                else
                    fileName = "";
                break;
            case 3:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_achecki_momo.ogg";
                else
                    fileName = "";
                break;
            case 4:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_amani_sika_efiri_wo_momo.ogg";
                else
                    fileName = "";
                break;
            case 5:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_abundle_data.ogg";
                else
                    fileName = "";
                break;
            case 6:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_asendi_data_ama_obi.ogg";
                else
                    fileName = "";
                break;
            case 7:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_akyerewo_na_makenkan_nsem_etrendi.ogg";
                else
                    fileName = "";
                break;
            case 8:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_akyere_na_makenkan_nsem_a_ekoso.ogg";
                else
                    fileName = "";
                break;
            case 9:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "se_wuwo_smart_lights.ogg";
                else
                    fileName = "";
                break;
            case 10:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_aseti_alarm.ogg";
                else
                    fileName = "";
                break;
            case 11:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_aseti_reminders_anaa_nkaebo.ogg";
                else
                    fileName = "";
                break;
            case 12:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_agya_nkra_ama_obi_amawo.ogg";
                else
                    fileName = "";
                break;
            case 13:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_akyerewo_ewie_tebea.ogg";
                else
                    fileName = "";
                break;
            case 14:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_arecordi_nsem.ogg";
                else
                    fileName = "";
                break;
            case 15:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_ebue_apps.ogg";
                else
                    fileName = "";
                break;
            case 16:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_abo_nwom.ogg";
                else
                    fileName = "";
                break;
            case 17:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_aye_call_amawo.ogg";
                else
                    fileName = "";
                break;
            case 18:
                if(ChatActivity.isTwi || ChatActivity.isPidgin)
                    fileName = "metumi_newo_adi_agoro.ogg";
                else
                    fileName = "";
                break;
            case 19:
                if(ChatActivity.isTwi)
                    fileName = "wobetumi_neme_nkomo.ogg";
                else if(ChatActivity.isPidgin)
                    fileName = "metumi_achecki_wo_credit.ogg";
                else
                    fileName = "";
                break;

        }
        // Only Abena clips sit under the "test_data_trash/" folder. An out-of-range index in Abena
        // mode still returns the bare folder prefix. With neither mode set the result is always
        // "", whatever the index.
        if(ChatActivity.isTwi){
            return "test_data_trash/" + fileName;
        }
        else if(ChatActivity.isPidgin){
            return fileName;
        }

        return "";
    }

    /**
     * Matching is case-sensitive, so the mixed-case phrases are listed next to the lowercase
     * keywords. When this returns true it also sets ChatActivity.isAirtimeRequest. It is true for
     * airtime or credit wording and false for wallet or money wording. When this returns false the
     * flag is left untouched.
     */
    public static boolean isCreditRequest(String msg){
            if(msg.contains("airtime") || msg.contains("me Airtime") ||  msg.contains("credit") || msg.contains("sika") || msg.contains("momo") || msg.contains("me MOMO") || msg.contains("wallet") || msg.contains("vodafonecash") || msg.contains("me Telecel Cash") || msg.contains("airteltigomoney") || msg.contains("me AirtelTigo Money")|| msg.contains("ma Airtime") || msg.contains("ma MOMO") || msg.contains("ma Telecel Cash") || msg.contains("ma AirtelTigo Money")){
                if(msg.contains("airtime") || msg.contains("me Airtime") || msg.contains("ma Airtime") ||  msg.contains("credit")){
                    ChatActivity.isAirtimeRequest = true;
                }
                else {
                    ChatActivity.isAirtimeRequest = false;
                }
                return true;
            }

        return false;
    }

    /**
     * Each call shows a random one of 15 fixed four-avatar layouts.
     */
    public static void setRandomAvatars(ImageView avatar_0, ImageView avatar_1, ImageView avatar_2, ImageView avatar_3) {
        Random random = new Random();
        // The bound must equal the number of cases below. nextInt(15) yields 0 to 14, so a new
        // case needs a larger bound and a smaller bound makes the top cases unreachable.
        int randomNumber = random.nextInt(15);
        switch(randomNumber) {
            case 0:
                avatar_0.setImageResource(R.drawable.charles);
                avatar_1.setImageResource(R.drawable.kofi);
                avatar_2.setImageResource(R.drawable.olu);
                avatar_3.setImageResource(R.drawable.tooli);
                break;
            case 1:
                avatar_0.setImageResource(R.drawable.kofi);
                avatar_1.setImageResource(R.drawable.charles);
                avatar_2.setImageResource(R.drawable.tooli);
                avatar_3.setImageResource(R.drawable.olu);
                break;
            case 2:
                avatar_0.setImageResource(R.drawable.kente_man_big);
                avatar_1.setImageResource(R.drawable.tooli);
                avatar_2.setImageResource(R.drawable.curved_lady_big);
                avatar_3.setImageResource(R.drawable.kofi);
                break;
            case 3:
                avatar_0.setImageResource(R.drawable.olu_kente_big);
                avatar_1.setImageResource(R.drawable.charles);
                avatar_2.setImageResource(R.drawable.kofi);
                avatar_3.setImageResource(R.drawable.curved_lady_big);
                break;
            case 4:
                avatar_0.setImageResource(R.drawable.curved_lady_big);
                avatar_1.setImageResource(R.drawable.kofi);
                avatar_2.setImageResource(R.drawable.kente_man_big);
                avatar_3.setImageResource(R.drawable.charles);
                break;
            case 5:
                avatar_0.setImageResource(R.drawable.curved_lady_green_big);
                avatar_1.setImageResource(R.drawable.tooli);
                avatar_2.setImageResource(R.drawable.olu_kente_big);
                avatar_3.setImageResource(R.drawable.kofi);
                break;
            case 6:
                avatar_0.setImageResource(R.drawable.kente_man_big);
                avatar_1.setImageResource(R.drawable.african_stylist_big);
                avatar_2.setImageResource(R.drawable.olu_kente_big);
                avatar_3.setImageResource(R.drawable.african_stylist_pink_big);
                break;
            case 7:
                avatar_0.setImageResource(R.drawable.black_singlet_big);
                avatar_1.setImageResource(R.drawable.african_stylist_green_big);
                avatar_2.setImageResource(R.drawable.black_bandana_big);
                avatar_3.setImageResource(R.drawable.girl_bag_big);
                break;
            case 8:
                avatar_0.setImageResource(R.drawable.black_bandana_simple_big);
                avatar_1.setImageResource(R.drawable.african_duuku_big);
                avatar_2.setImageResource(R.drawable.af_american_big);
                avatar_3.setImageResource(R.drawable.black_formal_big);
                break;
            case 9:
                avatar_0.setImageResource(R.drawable.african_stylist_pink_big);
                avatar_1.setImageResource(R.drawable.black_formal_black_big);
                avatar_2.setImageResource(R.drawable.black_suit_big);
                avatar_3.setImageResource(R.drawable.curved_lady_green_big);
                break;
            case 10:
                avatar_0.setImageResource(R.drawable.curved_lady_yellow_big);
                avatar_1.setImageResource(R.drawable.olu_naija_agbada_long_green_big);
                avatar_2.setImageResource(R.drawable.af_american_big);
                avatar_3.setImageResource(R.drawable.black_male_yellow_big);
                break;
            case 11:
                avatar_0.setImageResource(R.drawable.black_formal_pink_big);
                avatar_1.setImageResource(R.drawable.kofi);
                avatar_2.setImageResource(R.drawable.olu);
                avatar_3.setImageResource(R.drawable.tooli);
                break;
            case 12:
                avatar_0.setImageResource(R.drawable.charles);
                avatar_1.setImageResource(R.drawable.black_bandana_simple_big);
                avatar_2.setImageResource(R.drawable.black_formal_black_big);
                avatar_3.setImageResource(R.drawable.naija_agbada_short_green_big);
                break;
            case 13:
                avatar_0.setImageResource(R.drawable.olu_naija_agbada_short_yellow_big);
                avatar_1.setImageResource(R.drawable.charles);
                avatar_2.setImageResource(R.drawable.african_stylist_big);
                avatar_3.setImageResource(R.drawable.african_duuku_big);
                break;
            case 14:
                avatar_0.setImageResource(R.drawable.african_stylist_yellow_big);
                avatar_1.setImageResource(R.drawable.black_singlet_big);
                avatar_2.setImageResource(R.drawable.girl_bag_green_big);
                avatar_3.setImageResource(R.drawable.black_male_black_big);
                break;
        }
    }

    /**
     * Returns 0 for null or missing files, the plain length for a regular file, and otherwise the
     * total over the whole tree.
     */
    public static long getFileSize(final File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        // Walks the tree breadth-first with a work list instead of recursion, so deep trees do not
        // grow the call stack.
        final List<File> dirs = new LinkedList<File>();
        dirs.add(file);
        long result = 0;
        while (!dirs.isEmpty()) {
            final File dir = dirs.remove(0);
            // An entry can vanish between being queued and being visited. A missing entry is
            // skipped, not treated as an error.
            if (!dir.exists()) {
                continue;
            }
            final File[] listFiles = dir.listFiles();
            // listFiles() returns null for unreadable directories or I/O errors. Those subtrees,
            // like empty ones, add nothing.
            if (listFiles == null || listFiles.length == 0) {
                continue;
            }
            for (final File child : listFiles) {
                // Every child's length is added, directory entries included. The starting
                // directory's own length never is.
                result += child.length();
                if (child.isDirectory()) {
                    dirs.add(child);
                }
            }
        }
        return result;
    }

    /**
     * Estimates the physical screen diagonal and treats 8 inches or more as a tablet.
     */
    public static boolean isTablet(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen density in dots per inch
        double dpi = metrics.density * 160.0F;
        double yInches= metrics.heightPixels/dpi;
        double xInches= metrics.widthPixels/dpi;
        // Example: 1600x2560 px at 320 dpi is 5 x 8 inches. sqrt(25 + 64) is about 9.43, so that
        // screen counts as a tablet.
        double diagonalInches = Math.sqrt(Math.pow(xInches, 2.0) + Math.pow(yInches, 2.0));
        if (diagonalInches>=8) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * Static helpers shared by the chat, calling, sharing and storage screens. Several read or write
     * static state on ChatActivity and CallSession, so results depend on which mode and SIM list are
     * active at call time.
     */
    static HashMap<String, Integer> wordCounts = new HashMap<String, Integer>();
    public static long lastCheckTime = 0;


    /**
     * Writes to the same "besiPreferences" store, keyed by readSecureToken, that isAppLocked reads
     * from. Both must open it with the same name and token or they see different data.
     */
    public static void saveVip(Context mContext, String vip) {
        SecurePreferences sp = new SecurePreferences(mContext, "besiPreferences", AppUtils.readSecureToken(mContext), true);
        sp.put("vip", vip);


    }

    /**
     * Integer division truncates at each step, so 1,572,864 bytes gives 1 and anything under
     * 1,048,576 bytes gives 0.
     */
    public static long getFileSizeMb(File file) {
        return file.length()/1024/1024;
    }

    /**
     * Sets ChatActivity.selectedSimNumber from ChatActivity.simNumbers and reports whether any
     * number was chosen. The match is case-sensitive, so the caller should pass lowercase text.
     * Network names are tested first, then position words, and the first branch whose word appears
     * anywhere in the text wins.
     */
    public static boolean selectMatchingNumber(String network) {
        boolean isMatch = false;
        if (network.contains("mtn")) {
            for (int i = 0; i < ChatActivity.simNumbers.size(); i++) {
                // Each entry is normalized before the prefix test, so "+233 24 123 4567" becomes
                // "0241234567" and matches "024".
                String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(i));
                if (simNumber.startsWith("024") || simNumber.startsWith("054") || simNumber.startsWith("055") || simNumber.startsWith("059") || simNumber.startsWith("025")) {
                    ChatActivity.selectedSimNumber = simNumber;
                    // The loop keeps going after a match, so when several SIMs share a network the
                    // last one in the list is the one selected.
                    isMatch = true;
                }
            }
        } else if (network.contains("airtel") || network.contains("tigo")) {
            for (int i = 0; i < ChatActivity.simNumbers.size(); i++) {
                String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(i));
                if (simNumber.startsWith("027") || simNumber.startsWith("057") || simNumber.startsWith("026") || simNumber.startsWith("056")) {
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            }
        } else if (network.contains("vodafone")) {
            for (int i = 0; i < ChatActivity.simNumbers.size(); i++) {
                String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(i));
                if (simNumber.startsWith("020") || simNumber.startsWith("050")) {
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            }
        } else if (network.contains("glo")) {
            for (int i = 0; i < ChatActivity.simNumbers.size(); i++) {
                String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(i));
                if (simNumber.startsWith("023")) {
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            }
        } else {
            // Ordinal words pick a SIM number by its position in the list
            if (network.contains("edikan")) {
                // Each position word needs the list to be long enough for its index. With too few
                // SIMs nothing is selected and false is returned.
                if (ChatActivity.simNumbers.size() > 0) {
                    String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(0));
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            } else if (network.contains("mmienu")) {
                if (ChatActivity.simNumbers.size() > 1) {
                    String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(1));
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            } else if (network.contains("mmiensa")) {
                if (ChatActivity.simNumbers.size() > 2) {
                    String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(2));
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            } else if (network.contains("anan")) {
                if (ChatActivity.simNumbers.size() > 3) {
                    String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(3));
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            } else if (network.contains("anum")) {
                if (ChatActivity.simNumbers.size() > 4) {
                    String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(4));
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            } else if (network.contains("asia")) {
                if (ChatActivity.simNumbers.size() > 5) {
                    String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(5));
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            } else if (network.contains("ason")) {
                if (ChatActivity.simNumbers.size() > 6) {
                    String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(6));
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            } else if (network.contains("awotwe")) {
                if (ChatActivity.simNumbers.size() > 7) {
                    String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(7));
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            } else if (network.contains("akron")) {
                if (ChatActivity.simNumbers.size() > 8) {
                    String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(8));
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            } else if (network.contains("du")) {
                if (ChatActivity.simNumbers.size() > 9) {
                    String simNumber = AppUtils.normalizePhoneNumber(ChatActivity.simNumbers.get(9));
                    ChatActivity.selectedSimNumber = simNumber;
                    isMatch = true;
                }
            }
        }


        return isMatch;
    }

    public static void shareApp(Context context) {


        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");

        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                if (resolveInfo.activityInfo.name.toLowerCase(Locale.getDefault()).contains("facebook")) {
                    intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.melvetia.abena");

                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, "Install \"Abena\" - a.k.a Twi Siri or Twi Alexa. The first ever offline Twi Voice Assistant http://play.google.com/store/apps/details?id=com.melvetia.abena");

                }

            }

        }

        context.startActivity(Intent.createChooser(intent, "Share via"));


    }

    /**
     * Returns the first integer or decimal in the text as a string, or "0" when there are no
     * digits. When the text has no digits, m.group throws; the exception is caught and the default
     * "0" is returned.
     */
    public static String extractNumber(String userInput) {
        String extractedNumber = "0";
        String numberText = userInput;
        // The "(0)".."(3)" markers are removed first so their digits are not taken as the number.
        // For example, "(2) send 5.50" yields "5.50", not "2".
        if (numberText.contains("(0)")) {
            numberText = numberText.replace("(0)", "");
        }
        if (numberText.contains("(1)")) {
            numberText = numberText.replace("(1)", "");
        }
        if (numberText.contains("(2)")) {
            numberText = numberText.replace("(2)", "");
        }
        if (numberText.contains("(3)")) {
            numberText = numberText.replace("(3)", "");
        }
        try {
            Pattern p = Pattern.compile("(\\d+(?:\\.\\d+)?)");
            Matcher m = p.matcher(numberText);
            m.find();

            extractedNumber = m.group(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return extractedNumber;
    }

    /**
     * Only a prefix test, and case-sensitive: "twentyone" counts as a number word, while "twelve"
     * and smaller words are not listed and return true.
     */
    public static boolean isNotNumberWord(String txt) {
        return !txt.startsWith("thirteen") && !txt.startsWith("fourteen") &&
                !txt.startsWith("fifteen") && !txt.startsWith("sixteen") &&
                !txt.startsWith("seventeen") && !txt.startsWith("eighteen") &&
                !txt.startsWith("nineteen") && !txt.startsWith("twenty") && !txt.startsWith("thirty") &&
                !txt.startsWith("forty") && !txt.startsWith("fifty") &&
                !txt.startsWith("sixty") && !txt.startsWith("seventy") &&
                !txt.startsWith("eighty") && !txt.startsWith("ninety") &&
                !txt.startsWith("hundred");
    }


    public static void shareText(Context context, String string) {
        // HTML is flattened to plain text so markup does not show up in the shared message.
        String str = Html.fromHtml(string).toString();


        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");

        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                if (resolveInfo.activityInfo.name.toLowerCase(Locale.getDefault()).contains("facebook")) {
                    intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.melvetia.abena");

                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, str + " using \"Abena AI\" app. #AbenaAI http://play.google.com/store/apps/details?id=com.melvetia.abena");

                }

            }

        }

        context.startActivity(Intent.createChooser(intent, "Share via"));


    }

    public static String getCurrentTime() {

        // 12-hour clock with the AM/PM marker after a colon, for example "03:07:PM". The marker
        // text follows the device locale.
        return DateFormat.format("hh:mm:aa", new Date()) + "";
    }

    /**
     * Text counts as a date if it holds any of the listed day words. It also counts if it has a
     * digit together with an English month name. The match is case-sensitive, so the caller should
     * pass lowercase text.
     */
    public static boolean isDateText(String appointmentDate) {
        boolean hasDateText = false;
        if (appointmentDate.contains("ende")) {
            hasDateText = true;

        } else if (appointmentDate.contains("ekyena")) {
            hasDateText = true;

        } else if (appointmentDate.contains("kwasiada")) {
            hasDateText = true;

        } else if (appointmentDate.contains("memeneda")) {
            hasDateText = true;

        } else if (appointmentDate.contains("efiada")) {
            hasDateText = true;

        } else if (appointmentDate.contains("yawoada")) {
            hasDateText = true;

        } else if (appointmentDate.contains("wukuada")) {
            hasDateText = true;

        } else if (appointmentDate.contains("ebenada")) {
            hasDateText = true;

        } else if (appointmentDate.contains("edwoada")) {
            hasDateText = true;

        } else if (appointmentDate.contains("today")) {
            hasDateText = true;

        } else if (appointmentDate.contains("moro") || appointmentDate.contains("morro")) {
            hasDateText = true;

        } else if (appointmentDate.contains("sunday")) {
            hasDateText = true;

        } else if (appointmentDate.contains("saturday")) {
            hasDateText = true;

        } else if (appointmentDate.contains("friday")) {
            hasDateText = true;

        } else if (appointmentDate.contains("thursday")) {
            hasDateText = true;

        } else if (appointmentDate.contains("wednesday")) {
            hasDateText = true;

        } else if (appointmentDate.contains("tuesday")) {
            hasDateText = true;

        } else if (appointmentDate.contains("monday")) {
            hasDateText = true;

        } else if (appointmentDate.matches(".*\\d.*")) {
            if (appointmentDate.contains("january")
                    || appointmentDate.contains("february")
                    || appointmentDate.contains("march")
                    || appointmentDate.contains("april")
                    || appointmentDate.contains("may")
                    || appointmentDate.contains("june")
                    || appointmentDate.contains("july")

                    || appointmentDate.contains("august")
                    || appointmentDate.contains("september")

                    || appointmentDate.contains("october")
                    || appointmentDate.contains("november")
                    || appointmentDate.contains("december")
            ) {

                hasDateText = true;

            }
        }

        return hasDateText;
    }


    /**
     * The dialog cannot be cancelled, so the user must pick one of the two buttons. index is
     * passed to dialUssdCode as its decimal string.
     */
    public static void showSimCardDialog(Context context, Activity activity, int index) {
        AlertDialog simMissingDialog;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, com.melvetia.abena.R.style.MyDialogTheme);
        dialogBuilder.setTitle("Are you using a Ghana SIM card?");
        dialogBuilder.setMessage("Sending money, checking credit, buying internet bundles etc only works for MTN, AirtelTigo, Glo & Vodafone sim card users. Are you using a Ghana SIM card??");
        dialogBuilder.setCancelable(false);




        dialogBuilder.setPositiveButton("Yes, RE-TRY", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {


                dialUssdCode(index+"",context);
            }


        });

        dialogBuilder.setNegativeButton("No, I don't use a GH Sim card", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                showDisableDialog(context, activity, index);


            }
        });
        simMissingDialog = dialogBuilder.create();


        simMissingDialog.show();


    }
    /**
     * Null or empty input is returned unchanged. Non-digit input is returned after only the
     * spaces, "+", "-" and "/" have been removed.
     */
    public static String normalizePhoneNumber(String number) {
        if(number == null || number.isEmpty()) return number;

        number = number.replaceAll("\\s+", ""); // Remove spaces
        if (number.contains("+")) {
            number = number.replace("+", "");
        }
        if (number.contains("-")) {
            number = number.replace("-", "");
        }
        if (number.contains("/")) {
            number = number.replace("/", "");
        }

        if(!TextUtils.isDigitsOnly(number)) {
            return number;
        }

        // Handle country code
        if (number.startsWith("00233") || number.startsWith("233")) {
            if(number.startsWith("233")) {
                number = "00" + number;
            }

            // Shorter numbers keep the "00233" form. For example, "233123" becomes "00233123" and
            // already starts with "0".
            if(number.length() >= 14) {
                number = number.replace("00233", "");
            }
        }

        // Ensure number starts with '0'
        if (number.length() >= 8 && !number.startsWith("0")) {
            number = "0" + number;
        }

        return number;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = false;
        // A network that is still connecting already counts as available.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            isConnected = true;
        }
        return isConnected;
    }

    // Only a connected Wi-Fi network counts; mobile data does not.
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected()
                && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void showNameLimitDialog(Context context, String currentName) {
        Resources res = context.getResources();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(res.getString(com.melvetia.abena.R.string.notice));
        dialogBuilder.setMessage(res.getString(com.melvetia.abena.R.string.name_limit));

        dialogBuilder.setPositiveButton(res.getString(com.melvetia.abena.R.string.got_it), new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Only offer the rename screen while the username has not been changed yet
                if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isUpdatedUsername", false)) {
                    context.startActivity(new Intent(context, ManageUsername.class).putExtra("currentName", currentName));
                }
            }
        });

        dialogBuilder.show();
    }

    /**
     * The timestamp uses a 24-hour "yyyy-MM-dd HH:mm:ss" layout. If parsing fails, that raw
     * timestamp is returned instead of an "ago" phrase.
     */
    public static String getTimeAgoNow() {
        String now = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();
        try {
            return AgoDateParse.getTimeAgo(now);
        } catch (ParseException e) {
            e.printStackTrace();
            return now;
        }
    }

    /**
     * A missing file, or allowResend, always forces a download. Otherwise, only a file whose
     * getFileSize result is below 81127000 is fetched again.
     */
    public static boolean shouldRedownload(File currentFile, boolean allowResend) {
        boolean shouldResend = false;
        if(currentFile == null || !currentFile.exists() ||  allowResend) {
            shouldResend = true;
        } else {
            long currentFileSize = getFileSize(currentFile);
            if(currentFileSize < 81127000) {
                shouldResend = true;
            }
        }
        return shouldResend;
    }

    /**
     * For the Ghana Pidgin TTS model in modelDir ("copyrighted/"): a missing or empty folder, or a
     * version recorded under "gpeTTSVersion" (written by TtsDownloadTask after the "gpe" install)
     * that differs from expectedVersion, means it is fetched again. A null expectedVersion checks
     * only the folder.
     */
    public static boolean needsRedownload(Context context, File modelDir, String expectedVersion) {
        String[] children = modelDir == null ? null : modelDir.list();
        if (children == null || children.length == 0) {
            return true;
        }
        if (expectedVersion == null) {
            return false;
        }
        String installedVersion = PreferenceManager.getDefaultSharedPreferences(context).getString("gpeTTSVersion", null);
        return !expectedVersion.equals(installedVersion);
    }
    /**
     * Same buttons and actions as showSimCardDialog; only the title and message differ.
     */
    public static void showNoTelephonyDialog(Context context, Activity activity, int index) {
        AlertDialog simMissingDialog;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, com.melvetia.abena.R.style.MyDialogTheme);
        dialogBuilder.setTitle("Skip this step?");
        dialogBuilder.setMessage("It seems your device doesn't support sim cards / telephony. Can you make calls with your device?");
        dialogBuilder.setCancelable(false);




        dialogBuilder.setPositiveButton("Yes, RE-TRY", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {


                dialUssdCode(index+"",context);
            }


        });

        dialogBuilder.setNegativeButton("No, I don't use a GH Sim card", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDisableDialog(context, activity, index);

            }
        });
        simMissingDialog = dialogBuilder.create();


        simMissingDialog.show();


    }



    /**
     * The folder is built as ".Abena/.<username>-<uniqueId>", and the username defaults to "Onua".
     * For example, with "Kofi" and id "abc" on API 28, the path is the external root plus
     * "/Android/data/com.melvetia.abena/.Abena/.Kofi-abc".
     */
    public static String getAbenaStoragePath(Context context) {
        String abenaStoragePath = "";
        String folderName ="/";

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String nameText = sharedPreferences.getString("username", "Onua");

        folderName += ".Abena/";

        String username = nameText + "-";
        String folder = "." + username + AppUtils.getUniqueId(context);
        String folderText = folder + "/";

        // On API 19 to 28 the path ends without a trailing slash. On all other versions it ends
        // with "/", so callers that append file names must allow for both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            folderName = "/Android/data/com.melvetia.abena" + folderName;
            folderName += folder;
        } else {
            folderName += folderText;
        }
        // From API 29 the base is the app's own external files directory instead of the shared
        // external storage root.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            abenaStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + folderName;
        } else {
            abenaStoragePath = context.getExternalFilesDir(null) + folderName;
        }
        return abenaStoragePath;
    }

    /**
     * Locked only when all three unlock checks fail. Any one of the stored flag,
     * BillingManager.isProUnlocked or the stored momo flag unlocks the app.
     */
    public static boolean isAppLocked(Context context) {
        boolean isLocked = false;
        SecurePreferences sharedPrefs = new SecurePreferences(context, "besiPreferences", AppUtils.readSecureToken(context), true);
        if (!sharedPrefs.getString("sini").equals("daabi")) {
            if (!BillingManager.isProUnlocked) {
                if (!sharedPrefs.getString("momoUnlocked").equals("true") ) {

                    isLocked = true;
                }
            }
        }
        return isLocked;
    }

    /**
     * A pro user is one whose app is unlocked (see isAppLocked).
     */
    public static boolean isProUser(Context context) {
        return !isAppLocked(context);
    }

    /**
     * Ads show only for free users: the app is still locked and neither VIP flag is stored.
     */
    public static boolean shouldShowAds(Context context) {
        return isAppLocked(context) && !isVipUser(context) && !isMomoVip(context);
    }

    // Set while app-open ads must not show at all; MyApplication reads it and never clears it.
    public static boolean appOpenAdBlocked;

    // The amount of the payment chosen last in LocalPayments, in cedis.
    public static String paymentAmount = "";



    /**
     * Starts four particle emitters from mView, all with the same scale, speed, acceleration and
     * fade settings, each using a different drawable. A null view does nothing, and any exception
     * is only logged.
     */
    public static void playFloatingIcons(View mView, Activity context_to_activity) {
                    if (mView == null)
    return;
                    Random rand = new Random();
    int animation_type = 1;
    // nextInt(2) + 1 gives 1 or 2, so each call uses one of two animation types at random.
    int  randomNum = rand.nextInt((2 - 1) + 1) + 1;
                    animation_type = randomNum;


    try {

        float height_scale =  0.7f;
        float height_scale2 =  1.3f;
        float hr =  0.035f;
        float lr =  0.08f;

        ParticleSystem congratFlakes = new ParticleSystem(context_to_activity, animation_type, R.drawable.ic_right, 2000);
        congratFlakes.setScaleRange(height_scale, height_scale2);
        congratFlakes.setSpeedModuleAndAngleRange(hr, lr, 0, -90);
        congratFlakes.setRotationSpeedRange(0f, 0f);
        congratFlakes.setAcceleration(0.00013f, -90);
        congratFlakes.setFadeOut(200, new AccelerateInterpolator());
        congratFlakes.emit(mView, animation_type, 2000);

        ParticleSystem congratFlakes2 = new ParticleSystem(context_to_activity, animation_type, R.drawable.ic_care, 2000);
        congratFlakes2.setScaleRange(height_scale, height_scale2);
        congratFlakes2.setSpeedModuleAndAngleRange(hr, lr, 0, -90);
        congratFlakes2.setRotationSpeedRange(0f, 0f);
        congratFlakes2.setAcceleration(0.00013f, -90);
        congratFlakes2.setFadeOut(200, new AccelerateInterpolator());
        congratFlakes2.emit(mView, animation_type, 2000);

        ParticleSystem congratFlakes3 = new ParticleSystem(context_to_activity,animation_type, R.drawable.ic_sad, 2000);
        congratFlakes3.setScaleRange(height_scale, height_scale2);
        congratFlakes3.setSpeedModuleAndAngleRange(hr, lr, 0, -90);
        congratFlakes3.setRotationSpeedRange(0f, 0f);
        congratFlakes3.setAcceleration(0.00013f, -90);
        congratFlakes3.setFadeOut(200, new AccelerateInterpolator());
        congratFlakes3.emit(mView, animation_type, 2000);

        ParticleSystem congratFlakes4 = new ParticleSystem(context_to_activity, animation_type, R.drawable.ic_happy, 2000);
        congratFlakes4.setScaleRange(height_scale, height_scale2);
        congratFlakes4.setSpeedModuleAndAngleRange(hr, lr, 0, -90);
        congratFlakes4.setRotationSpeedRange(0f, 0f);
        congratFlakes4.setAcceleration(0.00013f, -90);
        congratFlakes4.setFadeOut(200, new AccelerateInterpolator());
        congratFlakes4.emit(mView, animation_type, 2000);

    } catch (Exception e) {
        e.printStackTrace();
    }



}

    /**
     * split drops trailing empty strings, so "a/b/c.mp3" gives "c.mp3" and "a/b/" gives "b". "/"
     * gives an empty array and returns "", and "" gives "".
     */
    public static String getLastPathSegment(String filePath) {

        String[] filePathArray = filePath.split("/");
        if(filePathArray.length == 0) return "";
        return  filePathArray[filePathArray.length-1];
    }



    /**
     * Returns false when the preference has never been written.
     */
    public static boolean hasPlaylist(Context context) {
        return getBooleanPref(context, "prefHasPlaylist");
    }

    /**
     * The audio mode is switched to in-call before the speaker is turned on. Any failure is only
     * logged.
     */
    public static void enableSpeakerphone(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty input makes charAt throw; the exception is caught and the text is returned unchanged.
     * Null also comes back as null.
     */
    public static String capitalizeFirst(String text) {
        try {
            text = Character.toUpperCase(text.charAt(0)) + text.substring(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Twi mode takes precedence over Pidgin mode, and with neither set the Twi label is used.
     * getCalleeName is only called while a call is active.
     */
    public static String getCallingLabel() {
        if (ChatActivity.isTwi) {
            if (CallSession.activeCall == null) {
                return "Merefrɛ";
            }
            return "Merefrɛ " + getCalleeName();
        }
        if (ChatActivity.isPidgin) {
            if (CallSession.activeCall == null) {
                return "Adey Call";
            }
            return "Adey Call " + getCalleeName();
        }
        return "Merefrɛ";
    }

    // Number of the other party of CallSession.activeCall (an android.telecom.Call), as dialled.
    private static String getCalleeName() {
        return CallSession.activeCall.getDetails().getHandle().getSchemeSpecificPart();
    }


    public static boolean getBooleanPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }


    /**
     * Exact-match rewrites run first. Then the contains chain may overwrite them, and the first
     * matching branch wins. Text matching nothing, or arriving when neither mode is on, is
     * returned unchanged. All matches are case-sensitive.
     */
    public static String mapVoiceCommand(String command) {
        String myCommand = command;
        if(ChatActivity.isTwi) {
            if(command.equals("yɛ mame")) {
                myCommand = "ye mame";
            }
            if(command.equals("mempɛ")) {
                myCommand = "mempe";
            }
            if(command.equals("YES")) {
                myCommand = "yess";
            }
            if(command.equals("NO")) {
                myCommand = "no";
            }

           // Branch order matters because later phrases are short substrings. For example, "Frɛ no
           // bio" maps to "fre bio" before the broader "no bio" test is reached.
           if(command.contains("Bɔ nnwom foforo") || command.contains("Bɔ nnwom a ɛbɛba no") || command.contains("Skipi dwom no")) {
                myCommand = "ndwom foforo";
            } else if(command.contains("Gyae bɔ") || command.contains("Gyae bɔ / Mɛ mmbɔ bio") || command.contains("Gyae nnwom no bɔ")) {
                myCommand = "gyae";
            }  else if(command.contains("Bɔ kɔ mfimfini")) {
                myCommand = "ko mfimfini";
            } else if(command.contains("Porsu nnwom no")) {
                myCommand = "porsu";
            } else if(command.contains("Ma no nkɔ anim kakra") || command.contains("Fɔwɛde ko anim")) {
                myCommand = "ko anim";
            } else if(command.contains("Ma no nkɔ akyire") ) {
               myCommand = "akyire";
           } else if(command.contains("Ma ano nkɔ soro") || command.contains("Ma vɔlum no nkɔ soro")) {
                myCommand = "bo no dzin";
            } else if(command.contains("Bɔ playlist biara")) {
                myCommand = "playlist biara";
            } else if(command.contains("Bɔ dwom biara") || command.contains("Bɔ biribi soronko")) {
                myCommand = "ndwom biara";
            } else if(command.contains("Yi dwom wei firi me playlist so")) {
                myCommand = "yi firi playlist";
            } else if(command.contains("Kɔ so aa bɔ") || command.contains("Bɔ nnwom no")) {
                myCommand = "toaso";
            } else if(command.contains("Bɔ firi ahyaseɛ")) {
                myCommand = "bo firi hyasi";
            } else if(command.contains("Frɛ no bio")) {
                myCommand = "fre bio";
            } else if(command.contains("San bɔ nnwom no bio") || command.contains("san bɔ bio") || command.contains("no bio") || command.contains("noara biom") || command.contains("Bɔ hɔ biom")) {
                myCommand = "bo bio";
            } else if(command.contains("Bɔ me hiplife dwom")) {
                myCommand = "hiplife";
            }
        }else if(ChatActivity.isPidgin) {
            if(command.equals("do give me")) {
                myCommand = "do gimme";
            }

            if(command.equals("YES")) {
                myCommand = "yes";
            }
            if(command.equals("NO")) {
                myCommand = "no";
            }

            // "Play de track edey come next" also contains "Play de track", so it must be tested
            // here before the "continue" branch.
            if(command.contains("Play new track") || command.contains("Play track edey come next") || command.contains("Play de track edey come next")  || command.contains("Skip de track")) {
                myCommand = "new track";
            } else if(command.contains("Shun dey play") || command.contains("Shun dey play / Make you no play again")) {
                myCommand = "shun";
            }  else if(command.contains("Play go middle")) {
                myCommand = "go middle";
            } else if(command.contains("Pause de track") ) {
                myCommand = "pause";
            } else if(command.contains("Make e go forward small") || command.contains("Forward am small")) {
                myCommand = "go forward";
            } else if(command.contains("Make e go back")) {
                myCommand = "back";
            } else if(command.contains("Increase de volume") || command.contains("Make de volume go up")) {
                myCommand = "increase de volume";
            } else if(command.contains("Play any playlist")) {
                myCommand = "any playlist";
            } else if(command.contains("Play any track") || command.contains("Play something special")) {
                myCommand = "any track";
            } else if(command.contains("Djiee this track from my playlist top")) {
                myCommand = "remove from playlist";
            } else if(command.contains("san play again") || command.contains("track again") || command.contains("naa again") || command.contains("play am again")) {
                myCommand = "play again";
            } else if(command.contains("Continue dey play") || command.contains("Play de track")) {
                myCommand = "continue";
            } else if(command.contains("Play from de start")) {
                myCommand = "play from start";
            } else if(command.contains("Call am again") || command.contains("San Call am")) {
                myCommand = "call again";
            } else if(command.contains("Play my hiplife playlist")) {
                myCommand = "hiplife";
            }
        }
        
        
        return myCommand;
    }

    public static boolean hasSeenIntro = false, isNetworkReady = false;
    public static boolean alarmFlagH = false, alarmFlagI = false;
    public static String currentPhrase = null;

    public static boolean getPrefBoolean(Context activity, String valueName) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activity);
        // A missing key reads as false.
        return prefs.getBoolean(valueName, false);
    }

    public static boolean isPrefSet(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void showDisableDialog(Context context, Activity activity, int ussdToTry) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        builder.setTitle("Disable feature?");
        builder.setMessage("By skipping this step, you won't be able to check your credit, internet bundles, send money etc. Are you sure want to disable this feature?");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes, Disable",
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialog, int id) {
                        // commit() writes synchronously, so the flags are stored before the dialog
                        // closes.
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("noCell", true).putBoolean("prefOnBoard", false).commit();
                    }
                });

        builder.setNegativeButton(
                "No, RE-TRY",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Re-dials the code that was passed in as a decimal string.
                        AppUtils.dialUssdCode("" + ussdToTry, context);
                    }
                });
        builder.show();
    }

    /**
     * Splits a spoken amount on "cedis" and "pesewas" and returns it with two decimals, e.g. "20
     * cedis 50 pesewas" gives 20.00 + 50/100 = "20.50". Returns null when neither word appears.
     * The result is also kept in currentPhrase.
     */
    public static String parseCedisAmount(String givenCedi) {

        String trimCedi = givenCedi.trim();

        String cedisPhrase = null;
        String pesewasPhrase = null;

        // A leading "thousand" or "hundred" has no count in front of it, so "one" is added for the
        // multiplier to scale. "hundred cedis" becomes "one hundred cedis".
        if (trimCedi.startsWith("thousand") || trimCedi.startsWith("hundred")) {
            trimCedi = "one " + trimCedi.trim();
        }

        if (trimCedi.contains("cedis"))
            cedisPhrase = trimCedi.substring(0, trimCedi.indexOf("cedis") - 1);
        if (trimCedi.contains("pesewas")) {
            if (trimCedi.contains("cedis"))
                pesewasPhrase = trimCedi.substring(trimCedi.indexOf("cedis") + 6, trimCedi.indexOf("pesewas") - 1);
            else pesewasPhrase = trimCedi.substring(0, trimCedi.indexOf("pesewas") - 1);
        }

        if (cedisPhrase != null || pesewasPhrase != null) {
            //Is a cedis thing
            Double cedisToSend = null, pesewasToSend = null;
            if (cedisPhrase != null) {
                if (containsNumberWord(cedisPhrase))
                    cedisPhrase = wordsToNumber(cedisPhrase);
                // A cedis part of "zero" adds nothing, which leaves only the pesewas value.
                if (!cedisPhrase.equals("zero")) {
                    cedisToSend = Double.parseDouble(cedisPhrase);
                }
            }
            if (pesewasPhrase != null) {
                if (containsNumberWord(pesewasPhrase))
                    pesewasPhrase = wordsToNumber(pesewasPhrase);
                pesewasToSend = Double.parseDouble(pesewasPhrase) / 100.00;
            }


            Double toSend = 0.00;
            if (cedisToSend != null)
                toSend = toSend + cedisToSend;
            if (pesewasToSend != null)
                toSend = toSend + pesewasToSend;

            // "%.2f" uses the default locale, so the decimal separator follows the device setting.
            currentPhrase = String.format("%.2f", toSend);

            return currentPhrase;
        } else return null;
    }

    public static void showProDialog(Context context) {
        // The context must be an Activity, because the button finishes it after starting
        // ChatActivity.
        Activity activity = (Activity) context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        builder.setTitle("Get PRO Version");
        builder.setMessage("Unlock this feature plus all other features in PRO Version of Abena AI. \nPro features includes: No Ads, all languages, unlimited calls, play any music, get ghana news and twitter(X) trends anytime, plus all features unlocked");
        builder.setPositiveButton(
                "Go PRO",
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialog, int id) {
                        // Set before ChatActivity starts, so it can be read while that screen
                        // opens.
                        alarmFlagI = true;
                        activity.startActivity(new Intent(context, ChatActivity.class));
                        activity.finish();
                    }
                });

        builder.show();
    }

    public static String timeToWords(String timeStr) {
        try {
            // Define the input format (12-hour clock with AM/PM)
            SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a", Locale.US);

            // Parse the input string into a Date object
            Date time = inputFormat.parse(timeStr);

            // Extract hours, minutes, and period (AM/PM)
            SimpleDateFormat hourFormat = new SimpleDateFormat("h", Locale.US);
            SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.US);
            SimpleDateFormat amPmFormat = new SimpleDateFormat("a", Locale.US);

            int hours = Integer.parseInt(hourFormat.format(time));
            int minutes = Integer.parseInt(minuteFormat.format(time));
            String amPm = amPmFormat.format(time).toLowerCase();

            // Convert the hour and minutes to words
            String hoursInWords = numberToWords(hours);
            // Zero minutes are left out, so "07:00 PM" gives only the hour words followed by "pm".
            // Hours run 1–12 from the "h" format. Any parse failure returns "".
            String minutesInWords = minutes == 0 ? "" : numberToWords(minutes);

            // Format the time as a string in words
            String words = hoursInWords + (minutesInWords.isEmpty() ? "" : " " + minutesInWords) + " " + amPm;

            return words.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String randomGreeting() {
        // Twi takes priority over Pidgin. When neither flag is set, a fixed Twi phrase is
        // returned.
        return ChatActivity.isTwi ? randomTwiPhrase() : ChatActivity.isPidgin ? randomEnglishPhrase() : "Ma me mbɔ ma wo";
    }

    public static boolean hasSpeedDial(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefHasSpeedDial", false);
    }

    /** Closes c, if there is one; a failing close is printed, not thrown. */
    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a visible model or voice download that failed, on the UI thread: the progress dialog
     * closes (a dialog already gone is ignored) and the notice shows.
     */
    static void endFailedDownload(final Activity activity, final String notice) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                Toast.makeText(activity, notice, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void unzip(String zipFile, String outputFolder, Context context) {
        if (!new File(zipFile).exists()) return;
        ensureDirectory(outputFolder);
        try {
            FileInputStream fis = new FileInputStream(zipFile);
            ZipInputStream zipInputStream = new ZipInputStream(fis);
            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (entry.getName().contains("_MACOSX")) continue;
                // Skips any entry whose canonical path falls outside outputFolder, such as "../x".
                // outputFolder is joined directly to entry names, so it has to end with a
                // separator.
                if (!isInsideFolder(outputFolder, outputFolder + entry.getName())) continue;
                int size;
                if (entry.isDirectory()) {
                    ensureDirectory(outputFolder + entry.getName() + "/");
                } else {
                    // Unzip file.
                    byte[] buffer = new byte[1024];
                    FileOutputStream fos = new FileOutputStream(outputFolder + entry.getName());
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    while ((size = zipInputStream.read(buffer)) != -1) {
                        bos.write(buffer, 0, size);
                    }
                    zipInputStream.closeEntry();
                    bos.flush();
                    bos.close();
                    fos.close();
                }
            }

            zipInputStream.close();

            //Delete dataPack file
            File dataPack = new File(zipFile);
            // The archive is deleted only after every entry has been written. If an exception
            // occurs, the archive stays and the error is only printed.
            if (dataPack.exists()) dataPack.delete();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private static boolean isInsideFolder(String folder, String path) throws IOException {
        String base = new File(folder).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // The trailing separator stops a sibling such as "/data/out2" from matching the base
        // "/data/out".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    private static String randomEnglishPhrase() {
        String phrase;
        Random r = new Random();
        // nextInt(11) gives 0–10, so every case is reachable and the default is never hit. Values
        // shared by several cases make those phrases more likely, e.g. three in eleven here.
        int i = r.nextInt(11);
        switch (i) {
            case 1:
                phrase = "Okay, adey put you on";
                break;
            case 2:
            case 8:
                phrase = "Adey spoil there give you";
                break;
            case 3:
            case 9:
            case 5:
                phrase = "Your ears inside dey sweet you o";
                break;
            case 4:
            case 7:
                phrase = "Aah! Enjoy your body";
                break;
            case 6:
            case 10:
                phrase = "Chill koraa";
                break;
            case 0:
            default:
                phrase = "Aah! Make i play give you";
        }
        return phrase;
    }

    private static String randomTwiPhrase() {
        String phrase;
        Random r = new Random();
        int i = r.nextInt(11);
        switch (i) {
            case 1:
                phrase = "Yoo, me twa ato mu ama wo";
                break;
            case 2:
            case 8:
                phrase = "Mɛ sɛe hɔ ama wo";
                break;
            case 3:
            case 9:
                phrase = "Wo asum yɛ wo dɛ oo";
                break;
            case 4:
                phrase = "Gye wo ani";
                break;
            case 5:
                phrase = "Di asa";
                break;
            case 6:
            case 10:
                phrase = "Sɛpɛ wo ho";
                break;
            case 7:
                phrase = "Twa wo nan ase";
                break;
            case 0:
            default:
                phrase = "Ma me mbɔ ma wo";
        }
        return phrase;
    }

    public static String toEnglishDayWord(String time) {
        // Only exact, case-sensitive matches are translated. Any other value is returned
        // unchanged.
        String formatted = time;
        if (time.equals("Anɔpa"))
            formatted = "Morning Tee";
        else if (time.equals("Awia"))
            formatted = "Afternoon Tee";
        else if (time.equals("Anwummere"))
            formatted = "Evening Tee";
        else if (time.equals("ɛndɛ"))
            formatted = "Today";
        else if (time.equals("ɔkyena"))
            formatted = "Morrow";
        return formatted;
    }

    /**
     * The hour bands are 0–11 morning, 12–16 afternoon, 17–22 evening and 23 night, using the
     * device clock. A formalType other than 0 or 1, or a langCode outside 0–2, returns "".
     */
    public static String timeGreeting(int langCode, int formalType, String name, Resources resources) {
        // FormalType: Formal=0, Informal=1
        String toReturn = "";
        boolean isFormal = false, isInformal = false;
        if (formalType == 0) isFormal = true;
        else if (formalType == 1) isInformal = true;
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        if (timeOfDay < 12) {
            if (isFormal) {
                if (langCode == 0) {
                    toReturn = name + ", " + resources.getString(R.string.memawoakye);
                } else if (langCode == 1) {
                    toReturn = name + ", " + resources.getString(R.string.maakye);
                } else if (langCode == 2) {
                    toReturn = name + ", " + resources.getString(R.string.maakyeo);
                }
            } else if (isInformal) {
                if (langCode == 0 || langCode == 1) {
                    toReturn = name + ", " + resources.getString(R.string.morning_o);
                } else if (langCode == 2) {
                    toReturn = name + ", " + resources.getString(R.string.good_morning);
                }
            }
        } else if (timeOfDay < 17) {
            if (isFormal) {
                if (langCode == 0) {
                    toReturn = name + ", " + resources.getString(R.string.memawoaha);
                } else if (langCode == 1) {
                    toReturn = name + ", " + resources.getString(R.string.maaha);
                } else if (langCode == 2) {
                    toReturn = name + ", " + resources.getString(R.string.maahao);
                }
            } else if (isInformal) {
                if (langCode == 0 || langCode == 1) {
                    toReturn = name + ", " + resources.getString(R.string.afternoon_o);
                } else if (langCode == 2) {
                    toReturn = name + ", " + resources.getString(R.string.good_afternoon);
                }
            }
        } else if (timeOfDay < 23) {
            if (isFormal) {
                if (langCode == 0) {
                    toReturn = name + ", " + resources.getString(R.string.memawoadwo);
                } else if (langCode == 1) {
                    toReturn = name + ", " + resources.getString(R.string.maadwo);
                } else if (langCode == 2) {
                    toReturn = name + ", " + resources.getString(R.string.maadwoo);
                }
            } else if (isInformal) {
                if (langCode == 0 || langCode == 1) {
                    toReturn = name + ", " + resources.getString(R.string.evening_o);
                } else if (langCode == 2) {
                    toReturn = name + ", " + resources.getString(R.string.good_evening);
                }
            }
        } else if (timeOfDay >= 23) {
            if (isFormal) {
                if (langCode == 0) {
                    toReturn = name + ", " + resources.getString(R.string.dayie);
                } else if (langCode == 1) {
                    toReturn = name + ", " + "Wo kɔ da? Kɔda wai, me diɛ me nda";
                } else if (langCode == 2) {
                    toReturn = name + ", " + resources.getString(R.string.dayie);
                }
            } else if (isInformal) {
                if (langCode == 0 || langCode == 1) {
                    toReturn = name + ", " + resources.getString(R.string.adey_greet_o);
                } else if (langCode == 2) {
                    toReturn = name + ", " + resources.getString(R.string.you_dey_go_bed_anaa);
                }
            }
        }
        return toReturn;
    }

    public static boolean zipDirectory(String srcFolder, String destZipFile) {
        File rootFolder = new File(srcFolder);
        try {
            FileOutputStream fileWriter = new FileOutputStream(destZipFile);
            ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(fileWriter));
            if (!rootFolder.isDirectory()) {
                byte data[] = new byte[2048];
                int count;
                FileInputStream streamReader = new FileInputStream(srcFolder);
                BufferedInputStream bufferedReader = new BufferedInputStream(streamReader, 2048);
                ZipEntry entry = new ZipEntry(getLastPathSegment(srcFolder));
                entry.setTime(rootFolder.lastModified());
                zip.putNextEntry(entry);
                while ((count = bufferedReader.read(data, 0, 2048)) != -1) {
                    zip.write(data, 0, count);
                }
            } else {
                // Passing the parent's path length makes entry names start with the folder's own
                // name, not the full path.
                addFolderToZip(zip, rootFolder, rootFolder.getParent().length());
            }
            zip.close();

            //Delete zipped files
            for (String child : rootFolder.list()) {
                File s = new File(rootFolder, child);
                //Exempt reminders folder
                if (s.getName().contains("Reminder") || s.getName().contains("Yoo, mɛ kae wo"))
                    continue;
                s.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static String countryFlag(Context context, String countryCode) {
        String countryFlag = "";
        try {
            if (countryCode != null) {
                if (countryCode.length() == 2) {
                    char code1 = Character.toUpperCase(countryCode.charAt(0));
                    char code2 = Character.toUpperCase(countryCode.charAt(1));
                    // Shifts an ASCII letter onto the Unicode regional indicator range, so "gh"
                    // becomes the two indicator characters that render as that flag. Any input
                    // whose length is not 2 returns "".
                    char[] chars1 = Character.toChars(0x1F1E6 - 'A' + code1);
                    char[] chars2 = Character.toChars(0x1F1E6 - 'A' + code2);
                    countryFlag = new String(chars1) + new String(chars2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryFlag;
    }

    public static String countryFlagEmoji(Context context) {
        String countryFlag = "";
        try {
            Pair<String, String> pair = getCountryAndCode(context);
            String countryCode = null;
            if (pair != null)
                countryCode = pair.second;
            // The country code comes from the second half of the pair. A null pair or a code that
            // is not two characters gives "".
            if (countryCode != null) {
                if (countryCode.length() == 2) {
                    char code1 = Character.toUpperCase(countryCode.charAt(0));
                    char code2 = Character.toUpperCase(countryCode.charAt(1));
                    char[] chars1 = Character.toChars(0x1F1E6 - 'A' + code1);
                    char[] chars2 = Character.toChars(0x1F1E6 - 'A' + code2);
                    countryFlag = new String(chars1) + new String(chars2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryFlag;
    }

    public static boolean isFirebaseLoggedIn() {
        boolean isLoggedIn = false;
        try {
            isLoggedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLoggedIn;
    }

    public static boolean verifySignature(String signedData, String signature) {
        String base64PublicKey = "YOUR_BASE64_PUBLIC_KEY";
        try {
            // Only an IOException is turned into false. Any other exception reaches the caller.
            return SignatureVerifier.verifySignature(base64PublicKey, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns false only when ChatActivity.phoneNumber begins with one of these local prefixes.
     * Any other form, including one starting with a country code, counts as another network.
     * phoneNumber must not be null.
     */
    public static boolean isOtherNetworkNumber() {
        // Prefixes of the listed networks

        String code = ChatActivity.phoneNumber;
        String[] prefixes = {"024", "054", "055", "059", "025", "027", "057", "026", "056", "020", "050"};

        // Check if the number starts with any of the listed prefixes
        for (String prefix : prefixes) {
            if (code.startsWith(prefix)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Turns number words into digits. finalAmount is the running total and previousVal is the
     * group built since the last multiplier. With two=2, hundred=100 and five=5 in the maps, "two
     * hundred five" gives 2, then 2-2+2*100=200, then 205. Unknown words are skipped, so a phrase
     * with no known word returns "0".
     */
    public static String wordsToNumber(String phrase) {

        String[] words = phrase.toLowerCase().split(" ");
        long finalAmount = 0;
        Integer previousVal = 0;

        for (String word : words) {
            if (numberWords.get(word) != null) {
                Integer value = numberWords.get(word);
                finalAmount = finalAmount + value;
                previousVal = previousVal + value;
            } else if (scaleWords.get(word) != null) {
                // The group was already added as plain units, so it is taken back out before its
                // multiplied value goes in. In "two thousand three hundred", "hundred" turns 2003
                // into 2003-3+300=2300.
                if (finalAmount != 0)
                    finalAmount = finalAmount - previousVal;
                finalAmount = finalAmount + (previousVal * scaleWords.get(word));
                previousVal = 0;
            } else if (tensWords.get(word) != null) {
                // An tensWords word replaces the current group rather than adding to it, so a
                // multiplier that follows scales only that word.
                previousVal = tensWords.get(word);
                finalAmount = finalAmount + previousVal;
            }
        }

        return finalAmount + "";

    }

    public static String formatAmount(String amountStr) {
        // Accepts "5", ".5" and "12.5", which becomes "12.50". Rejects "5.", signs and grouping
        // commas by returning null.
        if (amountStr != null && !amountStr.equals("") && amountStr.matches("\\d*\\.?\\d+"))
            return String.format("%.2f", Double.parseDouble(amountStr));
        else return null;
    }

    public static boolean isMomoVip(Context context) {
        SecurePreferences sp = new SecurePreferences(context, "besiPreferences", readSecureToken(context), true);
        String v = sp.getString("momo_vip");
        // Only the exact string "true" marks a VIP.
        return v.equals("true");
    }

    /**
     * Returns 0 if opening the database or the query throws.
     */
    public static int countRecords(Context context) {
        int count = 0;
        try {
            ChatDao dao = new ChatDao(context);
            dao.openWritableDatabase();
            Cursor proverbsCursor = dao.getTtsNotRandom();
            count = proverbsCursor.getCount();
            proverbsCursor.close();
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    private static void showProverbsWarning(Context context, SharedPreferences prefs) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        builder.setTitle("Important!");
        builder.setMessage("This game contains 7,000 Twi proverbs that may include strong language, including references to genitalia. It is intended for adult audiences and has an 18+ rating. By continuing to play this game, you acknowledge that you are over 18 years of age and consent to viewing this content");
        builder.setIcon(R.drawable.twi_proverbs);
        // The dialog cannot be dismissed, so the only way out is the accept button.
        builder.setCancelable(false);
        builder.setPositiveButton(
                "I am 18+ yrs. Proceed",
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialog, int id) {
                        prefs.edit().putBoolean("isAcceptProvsTerms", false).commit();
                        openHomeScreen(context);
                    }
                });

        builder.show();
    }

    public static boolean copyAssetDir(Context context, AssetManager assetManager, String assetPath, String destPath) {
        boolean success = true;

        try {
            // Create destination directory if it doesn't exist
            ensureDirectory(destPath);

            String[] assetList = assetManager.list(assetPath);
            for (String asset : assetList) {
                // A name containing a dot is treated as a file and any other name as a subfolder.
                // A failed copy makes the result false, but the remaining assets are still copied.
                if (asset.contains(".")) {
                    // Handle files
                    String assetFilePath = assetPath + "/" + asset;
                    String destFilePath = destPath + "/" + asset;
                    success &= copyAsset(assetManager, assetFilePath, destFilePath);
                } else {
                    // Handle directories (recursive)
                    String subAssetPath = assetPath + "/" + asset;
                    String subDestPath = destPath + "/" + asset;
                    success &= copyAssetDir(context, assetManager, subAssetPath, subDestPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Copies the asset folder named like the last part of storagePath, without its leading dot,
     * into getStorageDirectory(context, storagePath), unless that folder already exists. For
     * example, ".../.model-date" copies the "model-date" assets.
     */
    public static boolean copyAssetFile(Context context, String storagePath) {
        String destPath = getStorageDirectory(context, storagePath);
        if (new File(destPath).exists())
            return true;
        String assetPath = getLastPathSegment(storagePath);
        if (assetPath.startsWith("."))
            assetPath = assetPath.substring(1);
        return copyAssetDir(context, context.getAssets(), assetPath, destPath);
    }

    /*
     * Static helpers for the chat screen; every member is static, so state here is shared across the
     * whole process.
     */
    public static boolean alarmActive;

    /**
     * Case-sensitive substring test, so "Cedis" does not match, while any word containing "cedis"
     * or "pesewas" does. A null str throws.
     */
    public static boolean containsCurrencyWord(String str) {
        return str.contains("cedis") || str.contains("pesewas");
    }

    /**
     * Returns the path of a zip of the app storage directory, named "<dir>-<timestamp>.zip" and
     * placed beside that directory. If the zip for the last stored timestamp still exists, that
     * file is returned as is and nothing is re-zipped. Returns null if the directory is absent or
     * an exception is thrown before the new path is set.
     */
    public static String createBackupZip(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String zipPath = null;

        try {
            // 获取应用存储路径
            String backupZipDir = getAbenaStoragePath(context);
            // This is the timestamp from the previous successful call, used to find the zip that
            // call produced.
            String lastZipTime = prefs.getString("lastZipTime", "");

            // 检查是否存在之前的ZIP文件
            String basePath = backupZipDir;
            // Drops one trailing slash so the zip sits next to the directory rather than inside
            // it. For example, "/x/Abena/" with lastZipTime "T" gives "/x/Abena-T.zip"; without
            // the trim it would be "/x/Abena/-T.zip", inside the folder being zipped.
            if (basePath.endsWith("/")) {
                basePath = basePath.substring(0, basePath.length() - 1);
            }

            String potentialOldZip = basePath + "-" + lastZipTime + ".zip";
            File oldZipFile = new File(potentialOldZip);

            // Only the most recent timestamp is checked. Zips from earlier timestamps are neither
            // returned nor removed here.
            if (oldZipFile.exists()) {
                // 返回现有ZIP文件路径
                return potentialOldZip;
            }

            // 获取新的时间戳
            String timestamp = getTimestampDisplay();

            // 保存新的时间戳
            prefs.edit().putString("lastZipTime", timestamp).commit();

            // 目录存在时将其压缩
            File dir = new File(backupZipDir);
            // The new timestamp has already been committed at this point, even when the directory
            // is missing and null is returned.
            if (dir.exists()) {
                zipPath = dir.getAbsolutePath() + "-" + timestamp + ".zip";
                zipDirectory(backupZipDir, zipPath);
            }

        } catch (Exception e) {
            // Every failure is swallowed here, so callers learn of problems only through the
            // return value.
            e.printStackTrace();
        }

        // Stays null when the directory does not exist or when an exception is thrown before the
        // path is assigned.
        return zipPath;
    }


    /**
     * Deletes every alarm whose name equals the given name exactly (case-sensitive) and that is
     * active. Inactive alarms with the same name are kept.
     */
    public static void deleteByName(Context context, String name) {
        try {
            AlarmRepository ar = new AlarmRepository(context);
            List<Alarm> list = ar.getAlarms();
            // A null list means there is nothing to delete, and the method returns quietly.
            if (list != null) {
                for (Alarm alarm : list) {
                    // Matching is by exact name, so duplicates are all deleted, one delete call
                    // per matching id.
                    if (alarm.name.equals(name) && alarm.isEnabled) {
                        ar.delete(alarm.id);
                    }
                }
            }
        } catch (Exception e) {
           // An exception ends the loop. Alarms deleted before it stay deleted.
           e.printStackTrace();
        }
    }

    // Returns a random reply.
    public static String randomReply(Context context){
        // nextInt(296) yields 0 to 295 inclusive, each with chance 1/296. A case label outside
        // that range is never drawn, and a block of n labels is chosen with chance n/296.
        int randomNumber = new Random().nextInt(296);
        String hard_answer;

        // This gives the Pidgin text when isPidgin is set and the Twi text otherwise. It is also
        // the fallback, returned after the switch when a case matches neither language flag.
        if(ChatActivity.isPidgin){
            hard_answer = "eeii dis be hard o";
        }else{
            hard_answer = "eeiii weyi diɛ ano hye o";
        }

        // In each two-way case isTwi is tested first, so Twi wins when both flags are set. If
        // neither flag is set, the case breaks and the method returns hard_answer. Cases that
        // return a literal directly ignore the language flags.
        switch(randomNumber){
            case 1:
            case 2:
            case 3:
                // Together with 244 to 252, this gives the "hard" reply in either language, with a
                // weight of 12/296.
                if(ChatActivity.isTwi){
                    return "eeiii weyi diɛ ano hye o";
                }else if(ChatActivity.isPidgin){
                    return hard_answer;
                }
                break;
            case 4:
            case 5:
            case 6:
                if(ChatActivity.isTwi){
                   return "Sɛ ɛba bible no a Ɔsɔfo Peter bɛkenkan ama wo. Bɔ ne din kɛkɛ, Ɔsɔfo Peter";
                }else if(ChatActivity.isPidgin){
                    return "If ecome bible a, Ɔsɔfo Peter go read give you. Just mention en name kɛkɛ, Ɔsɔfo Peter";
                }
                break;
            case 7:
            case 8:
            case 9:
                // The stored user name is returned only when the check for the active language
                // passes. Otherwise, including when no language flag is set, a fresh draw is made.
                // Cases 7 to 9 and 293 to 295 are 6 of 296 values, so each further retry has about
                // a 2% chance. The recursion ends with probability 1, but its depth is not capped.
                if(ChatActivity.isTwi && hasUsernameFile2(context)){
                    return ChatActivity.userName;
                }else if(ChatActivity.isPidgin && hasUsernameFile(context)){
                    return ChatActivity.userName;
                }else{
                    return randomReply(context);
                }
            case 10:
                if(ChatActivity.isTwi){
                    return "ɛdɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Ein naa dat";
                }
                break;
            case 11:
                if(ChatActivity.isTwi){
                    return "Aww, mate, dɛn na wopɛ sɛ woyɛ?";
                }else if(ChatActivity.isPidgin){
                    return "Oh Okay! Ma eye get. Abeg what you wan do?";
                }
                break;
            case 12:
            case 13:
                if(ChatActivity.isTwi){
                    return "Yoo";
                }else if(ChatActivity.isPidgin){
                    return "Yoo..";
                }
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                if(ChatActivity.isTwi){
                    return "Yoo, mate";
                }else if(ChatActivity.isPidgin){
                    return "Okay";
                }
                break;
            case 18:
            case 19:
                if(ChatActivity.isTwi){
                    return "Dɛn na me nyɛ ma wo?";
                }else if(ChatActivity.isPidgin){
                    return "What make i do give you?";
                }
                break;
            case 20:
            case 21:
                if(ChatActivity.isTwi){
                    return "Me nua, dɛn na wo hia? Ka na me nyɛ ma wo";
                }else if(ChatActivity.isPidgin){
                    return "Senior wat you dey wan? talk make i do give you";
                }
                break;
            case 22:
            case 23:
                if(ChatActivity.isTwi){
                    return "Ka no sɛ nia wopɛ biara";
                }else if(ChatActivity.isPidgin){
                    return "Talk am anyhow you want";
                }
                break;
            case 24:
            case 25:
            case 26:
            case 27:
                if(ChatActivity.isTwi){
                    return "Aane";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 28:
                if(ChatActivity.isTwi){
                    return "Mepa wo kyɛw daabi";
                }else if(ChatActivity.isPidgin){
                    return "Naa";
                }
                break;
            case 29:
            case 30:
            case 31:
                if(ChatActivity.isTwi){
                    return "ɛyɛ asɛm o";
                }else if(ChatActivity.isPidgin){
                    return "E hard o";
                }
                break;
            case 32:
            case 33:
            case 34:
                if(ChatActivity.isTwi){
                    return "Mennim mpo....";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 35:
            case 36:
            case 37:
            case 38:
                if(ChatActivity.isTwi){
                    return "ɛdɛbɛn asɛm?";
                }else if(ChatActivity.isPidgin){
                    return "Okay";
                }
                break;
            case 39:
            case 40:
                if(ChatActivity.isTwi){
                    return "ɛkyere sɛ...";
                }else if(ChatActivity.isPidgin){
                    return "Oh Okay! Ma eye get. Abeg what you wan do?";
                }
                break;
            case 41:
                if(ChatActivity.isTwi){
                    return "Menkyerɛ wo dɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Ein naa that forget everybody den go bed";
                }
                break;
            case 42:
            case 43:
            case 44:
            // 126 is grouped here out of sequence, giving this reply a weight of 4/296. Moving it
            // would change the odds of two replies.
            case 126:
                if(ChatActivity.isTwi){
                    return "Dɛn na me nyɛ ma wo?";
                }else if(ChatActivity.isPidgin){
                    return "What make i do give you?";
                }
                break;
            case 45:
            case 46:
            // Values 121 to 125 share this reply with 45 and 46, for a total weight of 7/296.
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
                if(ChatActivity.isTwi){
                    return "Me nua, dɛn na wo hia? Ka na me nyɛ ma wo";
                }else if(ChatActivity.isPidgin){
                    return "Senior wat you dey wan? talk make i do give you";
                }
                break;
            case 47:
            case 48:
            case 49:
            case 50:
                if(ChatActivity.isTwi){
                    return "Hmm, Sɛ wo nim sɛ yebetumi edi agoro. Mɛtumi nso abɔ nnwom a ma wo";
                }else if(ChatActivity.isPidgin){
                    return "Hmm abi you know say we fit play some games den things, i go fit play music give you too";
                }
                break;
            case 51:
                if(ChatActivity.isTwi){
                    return "Wo nono";
                }else if(ChatActivity.isPidgin){
                    return "You that";
                }
                break;
            case 52:
                if(ChatActivity.isTwi){
                    return "Oh, ɛnyɛ hwee wai";
                }else if(ChatActivity.isPidgin){
                    return "Oh no problem";
                }
                break;
            case 53:
                if(ChatActivity.isTwi){
                    return "Oh Oh Oh! Dɛn na mɛtumi ayɛ de aboa wo";
                }else if(ChatActivity.isPidgin){
                    return "Aww i hear. What you wan do?";
                }
                break;
            case 54:
            case 55:
            case 56:
                if(ChatActivity.isTwi){
                    return "Aaw chale, bibiara bɛyɛ fine wai";
                }else if(ChatActivity.isPidgin){
                    return "Aww chale everything go be fine";
                }
                break;
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
                if(ChatActivity.isTwi){
                    return "Yoo! ɛyɛ me enigye. Dɛn na wo pɛ sɛ wo yɛ?";
                }else if(ChatActivity.isPidgin){
                    return "Oh Okay! Ma eye get. Abeg what you wan do?";
                }
                break;
            case 62:
            case 63:
            case 64:
            case 65:
                if(ChatActivity.isTwi){
                    return "Mate, sɛ wo hia bibiara a ma me hu wai";
                }else if(ChatActivity.isPidgin){
                    return "Ahear you! if you need anything, make i know";
                }
                break;
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
                if(ChatActivity.isTwi){
                    return "Eeii saa?";
                }else if(ChatActivity.isPidgin){
                    return "eeii ibi so?";
                }
                break;
            case 71:
            case 72:
            case 73:
                if(ChatActivity.isTwi){
                    return "Dɛn na wobɛka?";
                }else if(ChatActivity.isPidgin){
                    return "What you no dey barb? bis me again";
                }
                break;
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
                if(ChatActivity.isTwi){
                    return "Aww! fa me bɔne kyɛ me wai";
                }else if(ChatActivity.isPidgin){
                    return "Aww forgive me wai";
                }
                break;
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
                if(ChatActivity.isTwi){
                    return "Hmm, na me kaasɛ yɛ yɛ adamfo";
                }else if(ChatActivity.isPidgin){
                    return "Hmm, den afiga we bi pardis o";
                }
                break;
            case 84:
                if(ChatActivity.isTwi){
                    return "Dɛn na wo nnim?";
                }else if(ChatActivity.isPidgin){
                    return "Ma eye get say you be okay";
                }
                break;
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
                if(ChatActivity.isTwi){
                    return "Me nti ase o, wo nso wo bɛ yɛ dɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Ma eye get say you be okay";
                }
                break;
            case 90:
                if(ChatActivity.isTwi){
                    return "Oww, mɛnsuro wai!!";
                }else if(ChatActivity.isPidgin){
                    return "eeii ibi so?";
                }
                break;
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
                if(ChatActivity.isTwi){
                    return "Wo nono";
                }else if(ChatActivity.isPidgin){
                    return "You that";
                }
                break;
            case 99:
                if(ChatActivity.isTwi){
                    return "Aane, me nim paa. Wo nsuro hwee";
                }else if(ChatActivity.isPidgin){
                    return "Yeah i know waa you no dey fear nothing";
                }
                break;
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
                // This returns the same text whatever the language flags are, with a weight of
                // 8/296.
                return "Hmm";
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
                if(ChatActivity.isTwi){
                    return "ɛyɛ asɛm o";
                }else if(ChatActivity.isPidgin){
                    return "E hard o";
                }
                break;
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
                if(ChatActivity.isTwi){
                    return "Wopɛ sɛ yɛ bɔ nkɔmmɔ anaa? Bɔ nkɔmmɔ wai";
                }else if(ChatActivity.isPidgin){
                    return "You go fit chat plus me you fit ask me anything u want";
                }
                break;
            case 127:
            case 128:
                if(ChatActivity.isTwi){
                    return "enti dɛn na wo kae? Ka bio";
                }else if(ChatActivity.isPidgin){
                    return "So what you talk? talk again";
                }
                break;
            case 129:
            case 130:
                if(ChatActivity.isTwi){
                    return "Pɛ nsuo nom ɛ";
                }else if(ChatActivity.isPidgin){
                    return "Find some water suck erh";
                }
                break;
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
                if(ChatActivity.isTwi){
                    return "Hwan na?";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
                if(ChatActivity.isTwi){
                    return "Kasa, metie";
                }else if(ChatActivity.isPidgin){
                    return "Talk, adey listen";
                }
                break;
            case 142:
            case 143:
                return "Toli o Toli...";
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
                if(ChatActivity.isTwi){
                    return "Mepa wo kyɛw aane";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
                return "mmm hmm!";
            case 156:
                if(ChatActivity.isTwi){
                    return "Me nni fie. Daadaa me kyima beabiara";
                }else if(ChatActivity.isPidgin){
                    return "Ano get house, i just dey roam everywhere";
                }
                break;
            case 157:
                if(ChatActivity.isTwi){
                    return "Me nim paa. Dɛn na ɛkyerɛ sɛ me nnim?";
                }else if(ChatActivity.isPidgin){
                    return "Ano get house, i just dey roam everywhere";
                }
                break;
            case 158:
                if(ChatActivity.isTwi){
                    return "Mɛtumi paa. Dɛn na ɛkyerɛ sɛ me ntumi?";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 159:
            case 160:
            case 161:
            case 162:
            case 163:
            case 164:
                if(ChatActivity.isTwi){
                    return "Aww, Kafra wai";
                }else if(ChatActivity.isPidgin){
                    return "Aww sorry wai";
                }
                break;
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
                if(ChatActivity.isTwi){
                    return "Aane, Nyame bɛ kyerɛ";
                }else if(ChatActivity.isPidgin){
                    return "Aww chale everything go be fine";
                }
                break;
            case 170:
            case 171:
            case 172:
            case 173:
            case 174:
                if(ChatActivity.isTwi){
                    return "Mmmm.. Nyame wo hɔ";
                }else if(ChatActivity.isPidgin){
                    return "Okay";
                }
                break;
            case 175:
                if(ChatActivity.isTwi){
                    return "Yɛ frɛ me Abena";
                }else if(ChatActivity.isPidgin){
                    return "Ma name be Kobby";
                }
                break;
            case 176:
            case 177:
            case 178:
            case 179:
            case 180:
                if(ChatActivity.isTwi){
                    return "Wobɛtumi ne me adi nkɔmmɔ biara, wo ka bribi na m’ante aa, Typi wɔ wo keyboard ne so";
                }else if(ChatActivity.isPidgin){
                    return "You go fit chat plus me you fit ask me anything u want";
                }
                break;
            case 181:
                if(ChatActivity.isTwi){
                    return "Na me me te sɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Na me wat i do?";
                }
                break;
            case 182:
                if(ChatActivity.isTwi){
                    return "Me nim obiara";
                }else if(ChatActivity.isPidgin){
                    return "Aknow everybody";
                }
                break;
            case 183:
            case 184:
            case 185:
            case 186:
            case 187:
                if(ChatActivity.isTwi){
                    return "Akyire yi yebehyia";
                }else if(ChatActivity.isPidgin){
                    return "Adey o abase for here like meter";
                }
                break;
            case 188:
            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
                if(ChatActivity.isTwi){
                    return "Yoo, sɛ wo kɔ a, hwɛ wo ho yie wo kwan so wai";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 196:
            case 197:
            case 198:
            case 199:
            case 200:
                if(ChatActivity.isTwi){
                    return "Me hyɛ hɔ o. Me bɔ ha sɛ meter";
                }else if(ChatActivity.isPidgin){
                    return "Adey o abase for here like meter";
                }
                break;
            case 201:
                if(ChatActivity.isTwi){
                    return "Mennim mpo....";
                }else if(ChatActivity.isPidgin){
                    return "Yeah Chale";
                }
                break;
            case 202:
            case 203:
                if(ChatActivity.isTwi){
                    return "Na me ma yɛ dɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Na me wat i do?";
                }
                break;
            case 204:
            case 205:
                if(ChatActivity.isTwi){
                    return "Na me ma yɛ dɛn?";
                }else if(ChatActivity.isPidgin){
                    return "Na me wat i do?";
                }
                break;
            case 206:
            case 207:
                if(ChatActivity.isTwi){
                    return "Oh ɛnyɛ ntorɔ o. Nokware no yɛ baako pɛ";
                }else if(ChatActivity.isPidgin){
                    return "haha";
                }
                break;
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
                if(ChatActivity.isTwi){
                    return "Errm, gye sɛ wo ma checki ma wo o";
                }else if(ChatActivity.isPidgin){
                    return "Wassup";
                }
                break;
            case 216:
            case 217:
            case 218:
            case 219:
            case 220:
            case 221:
            case 222:
            case 223:
                if(ChatActivity.isTwi){
                    return "Da bi da bi wo bɛ ka wo asɛm";
                }else if(ChatActivity.isPidgin){
                    return "Adey Tie You";
                }
                break;
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
            case 229:
            case 230:
            case 231:
                if(ChatActivity.isTwi){
                    return "Eeii daabi o, wo ne bossu no. Sɛ wo anka sɛ me nyɛ a, mentumi nyɛ";
                }else if(ChatActivity.isPidgin){
                    return "Senior wat you dey wan? talk make i do give you";
                }
                break;
            case 232:
            case 233:
            case 234:
            case 235:
                if(ChatActivity.isTwi){
                    return "Yoo, Hwɛ sɛ ɛyɛ a";
                }else if(ChatActivity.isPidgin){
                    return "Okay check say echill a";
                }
                break;
            // Value 0 is handled here, so this reply has a weight of 9/296 rather than 8/296.
            case 0:
            case 236:
            case 237:
            case 238:
            case 239:
            case 240:
            case 241:
            case 242:
            case 243:
                if(ChatActivity.isTwi){
                    return "Hahaha! ɛsɛ w'eni o";
                }else if(ChatActivity.isPidgin){
                    return "eeii ibi so?";
                }
                break;
            case 244:
            case 245:
            case 246:
            case 247:
            case 248:
            case 249:
            case 250:
            case 251:
            case 252:
                if(ChatActivity.isTwi){
                    return "eeiii weyi diɛ ano hye o";
                }else if(ChatActivity.isPidgin){
                    return hard_answer;
                }
                break;
            case 253:
            case 254:
            case 255:
            case 256:
            case 257:
            case 258:
            case 259:
            case 260:
                return "haha";
            case 261:
            case 262:
            case 263:
            case 264:
                if(ChatActivity.isTwi){
                    return "Me dɔfo pa";
                }else if(ChatActivity.isPidgin){
                    // The Pidgin form of address depends on isMale. The Twi form does not.
                    return ChatActivity.isMale ? "Ma Guy" : "Ma Lady";
                }
                break;
            case 265:
            case 266:
            case 267:
            case 268:
                return "Bossu";
            case 269:
            case 270:
            case 271:
                return "Chale";
            case 272:
            case 273:
            case 274:
            case 275:
                return "Wassup";
            case 276:
            case 277:
                if(ChatActivity.isTwi){
                    return "Kasa";
                }else if(ChatActivity.isPidgin){
                    return "Talk, adey listen";
                }
                break;
            case 278:
            case 279:
                if(ChatActivity.isTwi){
                    return "Kasa, metie";
                }else if(ChatActivity.isPidgin){
                    return "Talk, adey listen";
                }
                break;
            case 280:
            case 281:
                if(ChatActivity.isTwi){
                    return "Kasa mame";
                }else if(ChatActivity.isPidgin){
                    return "Homie";
                }
                break;
            case 282:
            case 283:
                if(ChatActivity.isTwi){
                    return "Me nua";
                }else if(ChatActivity.isPidgin){
                    return ChatActivity.isMale ? "Borga" : "My Dear";
                }
                break;
            case 284:
            case 285:
                if(ChatActivity.isTwi){
                    return "Onua";
                }else if(ChatActivity.isPidgin){
                    return "Senior";
                }
                break;
            case 286:
            case 287:
            case 288:
            case 289:
            case 290:
            case 291:
            case 292:
                if(ChatActivity.isTwi){
                    return "Woafe me anaa? Me nso, mafe wo paa";
                }else if(ChatActivity.isPidgin){
                    return "You miss me anaa? me too i miss you waaa";
                }
                break;
            case 293:
            case 294:
            case 295:
                // This is the same user-name rule as cases 7 to 9, including the retry with a
                // fresh draw when the file check for the active language fails.
                if(ChatActivity.isTwi && hasUsernameFile2(context)){
                    return ChatActivity.userName;
                }else if(ChatActivity.isPidgin && hasUsernameFile(context)){
                    return ChatActivity.userName;
                }else{
                    return randomReply(context);
                }
            // Reached only for a drawn value that has no case label.
            default:
                return hard_answer;
        }
        // Reached when a case breaks because neither isTwi nor isPidgin matched its branch.
        return hard_answer;
    }

    /*
     * Every member is static. The fields are process-wide mutable state, shared with ChatActivity,
     * USSDService and AppSettings, without any locking.
     */
    public static boolean alarmFlagK;
    /**
     * Only currentCode starts as "". The other strings in this declaration start null.
     */
    public static String appPackageName;

    public static String aesPassphrase = "";

    /* =========================================================
     * USSD
     * ========================================================= */

    public static void dialUssdCode(String ussd, Context context) {
        // Reset before each dial so text from an earlier request is not carried into this one.
        USSDService.responseText = "";
        isNetworkReady = true;

        // Codes outside these cases leave currentAction and the flow flags as they were.
        switch (ussd) {
            case "124":
            case "504":
                USSDService.currentAction = USSDService.Action.CheckCreditData;
                USSDService.mtnFlow = true;
                break;

            case "170":
            case "110":
                USSDService.currentAction = USSDService.Action.OpenMoMoMenu;
                // The settings are tested in order, so if both alternate-menu settings are on,
                // airtelTigoFlow wins. mtnFlow is set only when neither is.
                if (AppSettings.useAirtelTigoMenu) {
                    USSDService.airtelTigoFlow = true;
                } else if (AppSettings.useVodafoneMenu) {
                    USSDService.vodafoneFlow = true;
                } else {
                    USSDService.mtnFlow = true;
                }
                break;

            case "138":
            case "111":
                USSDService.currentAction = USSDService.Action.OpenDataMenu;
                // This case clears mtnFlow instead of setting it, and sets no other flow flag.
                USSDService.mtnFlow = false;
                break;
        }

        // Only the trailing hash is URI-encoded. A raw '#' in a tel: URI starts a fragment and
        // would be cut from the dialled string. "124" therefore becomes tel:*124%23.
        String encoded = "*" + ussd + Uri.encode("#");

        // ACTION_CALL dials at once and needs CALL_PHONE already granted. This method does no
        // permission check, so without the grant startActivity throws SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + encoded));
        context.startActivity(intent);
    }

    /* =========================================================
     * TEXT UTILITIES
     * ========================================================= */

    public static boolean containsNumberWord(String text) {
        // && binds tighter than ||, so the "money" exclusion applies only to the "one" test.
        // "money" alone gives false, but "money two" gives true. Matching is by plain substring,
        // so "often" counts through "ten" and "someone" through "one". The stems "thirt" and
        // "fift" cover both the -teen and -ty forms.
        return text.contains("one") && !text.contains("money") ||
                text.contains("two") ||
                text.contains("three") ||
                text.contains("four") ||
                text.contains("five") ||
                text.contains("six") ||
                text.contains("seven") ||
                text.contains("eight") ||
                text.contains("nine") ||
                text.contains("ten") ||
                text.contains("eleven") ||
                text.contains("twelve") ||
                text.contains("thirt") ||
                text.contains("forty") ||
                text.contains("fift") ||
                text.contains("twenty") ||
                text.contains("hundred") ||
                text.contains("thousand");
    }


    /**
     * Returns false as soon as any listed term occurs as a case-sensitive substring. Short entries
     * such as "Ama", "Esi" or "Aku" also match inside longer words. Only input containing none of
     * the terms, including "", yields true.
     */
    public static boolean isPersonName(String input) {
        if (input.contains("Medɔfo") ||
                input.contains("Chairman") ||
                input.contains("Opana") ||
                input.contains("me Papa") ||
                input.contains("Daa/Father/Pɔpi") ||
                input.contains("Dada") ||
                input.contains("Asew"))
            return false;

        if (input.contains("Akonta") ||
                input.contains("Alhaji") ||
                input.contains("Wɔfa") ||
                input.contains("Akwasi") ||
                input.contains("Kwesi") ||
                input.contains("Akosua/Akos") ||
                input.contains("Esi") ||
                input.contains("Kojo") ||
                input.contains("Kwadwo") ||
                input.contains("Joojo") ||
                input.contains("Kujoe") ||
                input.contains("Adwoa") ||
                input.contains("Kobla"))
            return false;

        if (input.contains("Kwabena/Kobina") ||
                input.contains("Ebo") ||
                input.contains("Komla") ||
                input.contains("Kobby"))
            return false;

        if (input.contains("Abena") ||
                input.contains("Araba"))
            return false;

        if (input.contains("Kwaku/Kweku") ||
                input.contains("Abeiku") ||
                input.contains("Kuukua") ||
                input.contains("Aku"))
            return false;

        if (input.contains("Ekua") ||
                input.contains("Yaw") ||
                input.contains("Ekow") ||
                input.contains("Yaa"))
            return false;

        if (input.contains("Awo") ||
                input.contains("Kofi") ||
                input.contains("Fiifi/Fii") ||
                input.contains("Efia") ||
                input.contains("Efua"))
            return false;

        if (input.contains("Kwame") ||
                input.contains("Kwamena") ||
                input.contains("Ama") ||
                input.contains("Nii"))
            return false;

        if (input.contains("Onua") ||
                input.contains("Koo") ||
                input.contains("Barima") ||
                input.contains("Chairman") ||
                input.contains("Senior man"))
            return false;

        if (input.contains("Atta Adwoa") ||
                input.contains("Koo nua") ||
                input.contains("Prof/Professor") ||
                input.contains("Jack") ||
                input.contains("Chief"))
            return false;


        if (input.contains("ɔhene") || input.contains("Borga") || input.contains("Sweetheart"))
            return false;

        if (input.contains("Old Boy") || input.contains("Daa/Father/Pɔpi") || input.contains("Dada"))
            return false;

        if (input.contains("In Law"))
            return false;


        return true;
    }

    public static boolean isKnownCode(String code) {
        // Comparison is exact and case-sensitive. Prompt indices 0, 2, 12 and 13 are never
        // compared. A null code throws NullPointerException.
        return code.equals(PromptStrings.getPrompt(1)) ||
                code.equals(PromptStrings.getPrompt(3)) ||
                code.equals(PromptStrings.getPrompt(4)) ||
                code.equals(PromptStrings.getPrompt(5)) ||

                code.equals(PromptStrings.getPrompt(6)) ||
                code.equals(PromptStrings.getPrompt(7)) ||
                code.equals(PromptStrings.getPrompt(8)) ||
                code.equals(PromptStrings.getPrompt(9)) ||

                code.equals(PromptStrings.getPrompt(10)) ||
                code.equals(PromptStrings.getPrompt(11)) ||
                code.equals(PromptStrings.getPrompt(14)) ||
                code.equals(PromptStrings.getPrompt(15)) ||

                code.equals(PromptStrings.getPrompt(16)) ||
                code.equals(PromptStrings.getPrompt(17)) ||
                code.equals(PromptStrings.getPrompt(18)) ||
                code.equals(PromptStrings.getPrompt(19)) ||

                code.equals(PromptStrings.getPrompt(20)) ||
                code.equals(PromptStrings.getPrompt(21)) ||
                code.equals(PromptStrings.getPrompt(22)) ||
                code.equals(PromptStrings.getPrompt(23)) ||

                code.equals(PromptStrings.getPrompt(24)) ||
                code.equals(PromptStrings.getPrompt(25)) ||
                code.equals(PromptStrings.getPrompt(26)) ||
                code.equals(PromptStrings.getPrompt(27)) ||

                code.equals(PromptStrings.getPrompt(21)) ||
                code.equals(PromptStrings.getPrompt(28)) ||
                code.equals(PromptStrings.getPrompt(29)) ||
                code.equals(PromptStrings.getPrompt(30)) ||

                code.equals(PromptStrings.getPrompt(18)) ||
                code.equals(PromptStrings.getPrompt(31)) ||
                code.equals(PromptStrings.getPrompt(32)) ||
                code.equals(PromptStrings.getPrompt(33)) ||

                code.equals(PromptStrings.getPrompt(34)) ||
                code.equals(PromptStrings.getPrompt(35)) ||
                code.equals(PromptStrings.getPrompt(36)) ||
                code.equals(PromptStrings.getPrompt(37)) ||
                code.equals(PromptStrings.getPrompt(38)) ||
                code.equals(PromptStrings.getPrompt(39));
    }

    public static String randomReply() {
        // nextInt(5) yields 0 to 4, so every value hits a case. The return after the switch exists
        // only to satisfy the compiler.
        int n = new java.util.Random().nextInt(5);

        switch (n) {
            case 0:
                return "Chale";
            case 1:
                return "Bossu";
            case 2:
                return "Onua";
            case 3:
                return "Me nua";
            case 4:
                return "Me dɔfo pa";
        }

        return "Chale";
    }

    /* =========================================================
     * HASHING / CRYPTO
     * ========================================================= */

    protected static byte[] sha256Bytes(String input) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        // The charset is fixed to UTF-8 so the same id yields the same digest, and so the same
        // key, whatever the device default charset is.
        return digest.digest(input.getBytes("UTF-8"));
    }


    private static String sha1Hex(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA1");
        byte[] hash = md.digest(data);

        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            // "%02x" keeps the leading zero and prints a Byte as unsigned. 0x0a gives "0a" and -1
            // gives "ff", so the result is always 40 hex characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @SuppressLint("NewApi")
    public static String decryptText(String encrypted) {
        String decrypted = "";

        try {
            // The 32-byte SHA-256 digest makes this an AES-256 key. The key depends only on
            // getGeneratedId(), so text decrypts only with the same generated id that was used to
            // encrypt it.
            SecretKeySpec key =
                    new SecretKeySpec(sha256Bytes(getGeneratedId()), "AES");

            byte[] iv = new byte[]{
                    0, 0, 0, 0,
                    0, 0, 0, 0,
                    0, 0, 0, 0,
                    0, 0, 0, 0
            };

            // android.util.Base64 exists from API 8. Below that, decrypted stays "" and the
            // fallback message is returned.
            if (Build.VERSION.SDK_INT >= 8) {
                byte[] raw = Base64.decode(encrypted, Base64.DEFAULT);

                Cipher cipher =
                        Cipher.getInstance("AES/CBC/PKCS5Padding");

                cipher.init(
                        Cipher.DECRYPT_MODE,
                        key,
                        new IvParameterSpec(iv)
                );

                byte[] result = cipher.doFinal(raw);
                decrypted = new String(result);
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty result, whether from any caught failure or from an empty plaintext, is replaced
        // by this fallback text. Callers therefore never receive "".
        if (decrypted.equals(""))
            decrypted = "Couldn't load highscore";

        return decrypted;
    }

    /**
     * pathPrefixLength characters are cut from each file path to form the entry name. A prefix
     * length of 8 turns "/data/x/a/b.txt" into "a/b.txt". Recursion passes the same prefix, so
     * nested files keep their folders. Folders get no entries of their own, so empty ones are left
     * out of the archive.
     */
    private static void addFolderToZip(ZipOutputStream zip,
                                       File folder,
                                       int pathPrefixLength) throws IOException {

        File[] files = folder.listFiles();

        for (File file : files) {

            if (file.isDirectory()) {
                addFolderToZip(zip, file, pathPrefixLength);
                continue;
            }

            byte[] buffer = new byte[2048];

            String path = file.getPath();
            String relative = path.substring(pathPrefixLength);

            FileInputStream fin = new FileInputStream(path);
            BufferedInputStream bis =
                    new BufferedInputStream(fin, buffer.length);

            ZipEntry entry = new ZipEntry(relative);
            // The file's modification time is copied into the archive entry.
            entry.setTime(file.lastModified());
            // putNextEntry closes any previous open entry, so entries need no explicit closeEntry
            // between files.
            zip.putNextEntry(entry);

            int read;
            while ((read = bis.read(buffer, 0, buffer.length)) != -1) {
                zip.write(buffer, 0, read);
            }

            bis.close();
        }
    }

    public static String stripHtml(String html) {
        try {
            String plainText;

            // From N the one-argument fromHtml is deprecated. FROM_HTML_MODE_LEGACY gives the same
            // output.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                plainText = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                plainText = Html.fromHtml(html).toString();
            }
            return plainText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If conversion throws, the input is returned unchanged with its markup.
        return html;
    }

    /**
     * Neither stream is closed here. The caller owns both.
     */
    private static void copyStream(InputStream in, OutputStream out)
            throws IOException {

        try {
            byte[] buffer = new byte[1024];
            int read;

            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only -99 to 99. 42 gives "forty" + " two" = "forty two", and 40 gives "forty". 100
     * or more returns "".
     */
    private static String numberToWords(int number) {
        if (number == 0) return "zero";
        if (number < 0) return "minus " + numberToWords(-number);

        String[] units = {
                "", "one", "two", "three", "four", "five", "six",
                "seven", "eight", "nine", "ten", "eleven", "twelve",
                "thirteen", "fourteen", "fifteen", "sixteen",
                "seventeen", "eighteen", "nineteen"
        };

        String[] tens = {
                "", "ten", "twenty", "thirty", "forty",
                "fifty", "sixty", "seventy", "eighty", "ninety"
        };

        // units covers 0 to 19 because those names are irregular. From 20, tens[number / 10] takes
        // over.
        if (number < 20) {
            return units[number];
        } else if (number < 100) {
            return tens[number / 10] +
                    (number % 10 != 0 ? " " + units[number % 10] : "");
        }
        return "";
    }

    /**
     * All whitespace is removed from the name, so "My Song" checks contactsSpeechDir/MySong.ogg.
     * hasLocalOggFile uses the name unchanged.
     */
    public static boolean hasOggFile(Context context, String fileName) {
        initStoragePaths(context);
        File file = new File(
                contactsSpeechDir + "/" +
                        fileName.replaceAll("\\s+", "") + ".ogg"
        );
        return file.exists();
    }

    public static boolean hasLocalOggFile(Context context, String fileName) {
        if (fileName == null) return false;

        initStoragePaths(context);
        File file = new File(
                pidginSpeechDir + "/" + fileName + ".ogg"
        );
        return file.exists();
    }

    public static boolean hasUsernameFile(Context context) {
        initStoragePaths(context);
        File file = new File(pidginSpeechDir + "/username.ogg");
        return file.exists();
    }

    // Removes the name recording of the chat's language: Twi's, or Pidgin's.
    public static void deleteUsernameFile(Context context) {
        initStoragePaths(context);
        File file = new File((ChatActivity.isTwi ? speechDir : pidginSpeechDir) + "/username.ogg");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * A null path is ignored. mkdirs also creates any missing parent folders.
     */
    public static void ensureDirectory(String path) {
        if (path == null) return;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean isCallPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Without the grant, this only requests it with request code 1 and places no call. The caller
     * must retry after the result. In that branch context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static void callNumber(String number, Context context) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1
            );
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            context.startActivity(intent);
        }
    }

    private static boolean copyAsset(AssetManager assetManager,
                                     String assetPath,
                                     String destPath) {
        try {
            InputStream in = assetManager.open(assetPath);
            // createNewFile leaves an existing file in place. FileOutputStream then truncates it,
            // so the copy always replaces the old contents.
            new File(destPath).createNewFile();
            OutputStream out = new FileOutputStream(destPath);

            copyStream(in, out);

            in.close();
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * All ChatActivity network and ask flags are cleared first. They then describe only this
     * lookup, even when the method returns early.
     */
    public static String buildNetworkPrompt(Context context, final String input) {
        ChatActivity.hasMtnNumber = false;
        ChatActivity.hasVodafoneNumber = false;
        ChatActivity.hasAirtelTigoNumber = false;
        ChatActivity.askMtn = false;
        ChatActivity.askAirtelTigo = false;
        ChatActivity.askVodafone = false;
        ChatActivity.networkChoiceFlag = false;

        ChatDao db = new ChatDao(context);
        db.openWritableDatabase();

        Cursor cursor = db.getSpeedDialByName(input);
        int count = cursor.getCount();

        // No match or a single number needs no choice, so the result is "" and none of the
        // multi-number state below is set.
        if (count <= 1)
            return "";

        AppSettings.hasMultipleNumbers = true;

        ChatActivity.numberCount = count;
        ChatActivity.numberList = new ArrayList<>(count);

        while (cursor.moveToNext()) {
            // Column 4 of a speed-dial row is read as the phone number, the same column
            // getCachedValue returns.
            String number = cursor.getString(4);
            ChatActivity.numberList.add(number);

            final String normalized =
                    normalizePhoneNumber(number);

            // Each number sets at most one of the three flags by its leading three digits. A
            // number matching no listed prefix sets none.
            if (normalized.startsWith("024") ||
                    normalized.startsWith("054") ||
                    normalized.startsWith("055") ||
                    normalized.startsWith("059") ||
                    normalized.startsWith("025")) {

                ChatActivity.hasMtnNumber = true;

            } else if (normalized.startsWith("027") ||
                    normalized.startsWith("057") ||
                    normalized.startsWith("026") ||
                    normalized.startsWith("056")) {

                ChatActivity.hasAirtelTigoNumber = true;

            } else if (normalized.startsWith("020") ||
                    normalized.startsWith("050")) {

                ChatActivity.hasVodafoneNumber = true;
            }
        }

        cursor.close();
        db.close();

        // Only counts 2 to 5 get a number word. Other counts fall back to "bebereee" in Twi or
        // "bunch" in Pidgin. With neither language flag set, the text below stays "" although
        // mentionState is still assigned.
        String countText = "bebereee";

        if (ChatActivity.isTwi) {
            if (count == 2) countText = "mmienu";
            else if (count == 3) countText = "mmiɛnsa";
            else if (count == 4) countText = "ɛnan";
            else if (count == 5) countText = "enum";
        } else if (ChatActivity.isPidgin) {
            if (count == 2) countText = "two";
            else if (count == 3) countText = "three";
            else if (count == 4) countText = "four";
            else if (count == 5) countText = "five";
            else countText = "bunch";
        }

        String text = "";

        // A specific network prompt is used only when exactly one flag is set. Two or more flags,
        // or none, reach the final branch.
        if (ChatActivity.hasMtnNumber &&
                !ChatActivity.hasAirtelTigoNumber &&
                !ChatActivity.hasVodafoneNumber) {

            ChatActivity.mentionState =
                    ChatActivity.MentionState.startMentionMTN;

            if (ChatActivity.isTwi)
                text = "ɔwɔ <b>MTN</b> fon nɔmbas <b>"
                        + countText +
                        "</b>. Emu nea ɛwɔ he na mefrɛ?";
            else if (ChatActivity.isPidgin)
                text = "He get <b>MTN</b> phone numbers <b>"
                        + countText +
                        "</b>. Which one make I call?";

        } else if (!ChatActivity.hasMtnNumber &&
                ChatActivity.hasAirtelTigoNumber &&
                !ChatActivity.hasVodafoneNumber) {

            ChatActivity.mentionState =
                    ChatActivity.MentionState.startMentionAirtelTigo;

            if (ChatActivity.isTwi)
                text = "ɔwɔ <b>AirtelTigo(AT)</b> fon nɔmbas <b>"
                        + countText +
                        "</b>. Emu nea ɛwɔ he na mefrɛ?";
            else if (ChatActivity.isPidgin)
                text = "He get <b>AirtelTigo(AT)</b> phone numbers <b>"
                        + countText +
                        "</b>. Which one make I call?";

        } else if (!ChatActivity.hasMtnNumber &&
                !ChatActivity.hasAirtelTigoNumber &&
                ChatActivity.hasVodafoneNumber) {

            ChatActivity.mentionState =
                    ChatActivity.MentionState.startMentionVoda;

            if (ChatActivity.isTwi)
                text = "ɔwɔ <b>Telecel</b> fon nɔmbas <b>"
                        + countText +
                        "</b>. Emu nea ɛwɔ he na mefrɛ?";
            else if (ChatActivity.isPidgin)
                text = "He get <b>Telecel</b> phone numbers <b>"
                        + countText +
                        "</b>. Which one make I call?";

        } else {

            ChatActivity.mentionState =
                    ChatActivity.MentionState.mentionNumbers;

            // This string is empty when no number matched a known prefix. The question then lists
            // no networks and no ask flag is set.
            String networks = "";

            if (ChatActivity.hasMtnNumber) {
                networks += "<b>MTN?</b> ";
                ChatActivity.askMtn = true;
            }

            if (ChatActivity.hasAirtelTigoNumber) {
                networks += "<b>AirtelTigo?</b> ";
                ChatActivity.askAirtelTigo = true;
            }

            if (ChatActivity.hasVodafoneNumber) {
                networks += "<b>Vodafone?</b> ";
                ChatActivity.askVodafone = true;
            }

            if (ChatActivity.isTwi)
                text = "ɔwɔ fon nɔmbas <b>"
                        + countText +
                        "</b>. Emu nea ɛwɔ he na mefrɛ? "
                        + networks;
            else if (ChatActivity.isPidgin)
                text = "He get phone numbers <b>"
                        + countText +
                        "</b>. Which one make I call? "
                        + networks;
        }

        return text;
    }

    /**
     * Returns the first phrase only when the bold-marked text is present. Any other message,
     * including unrelated text, yields the second phrase.
     */
    public static String formatKyenaReply(String msg) {
        if (msg.contains("<b>ɔkyena</b> nsu bɛtɔ"))
            return "ɔkyena nsu bɛtɔ";
        else
            return "ɔkyena nsu rentɔ";
    }

    public static String formatRainReply(String msg) {
        if (msg.contains("<b>Moro</b> ego rain"))
            return "Moro ego rain";
        else
            return "Moro eno go rain";
    }

    public static String formatEgoReply(String msg) {
        // The check is case-sensitive, so "ego rain" in lower case yields the second phrase.
        if (msg.contains("Ego rain"))
            return "Ego rain";
        else
            return "Eno go rain";
    }

    public static String formatNsuReply(String msg) {
        if (msg.contains("Nsu bɛtɔ"))
            return "Nsu bɛtɔ";
        else
            return "Nsu rentɔ";
    }

    /**
     * Language gates: in Twi mode the input must contain "bue", and in Pidgin mode one of the
     * three verbs. With neither flag set, no verb is required.
     */
    public static boolean isAppRequest(Context context, String input) {

        if (ChatActivity.isTwi && !input.contains("bue"))
            return false;

        if (ChatActivity.isPidgin &&
                !input.contains("gbele") &&
                !input.contains("open") &&
                !input.contains("launch"))
            return false;

        // App keys are matched as substrings, so short keys such as "gt", "ecg" or "bolt" also
        // match inside longer words, as "gt" does in "length". The launch happens before true is
        // returned.
        if (input.contains("whatsapp") ||
                input.contains("twitter(X)") ||
                input.contains("instagram") ||
                input.contains("gmail") ||
                input.contains("yahoomail") ||
                input.contains("tiktok") ||
                input.contains("spotify") ||
                input.contains("ayoba") ||
                input.contains("linkedin") ||
                input.contains("myjoyonline") ||
                input.contains("ghanapostgps") ||
                input.contains("bolt") ||
                input.contains("yango") ||
                input.contains("access bank") ||
                input.contains("uba bank") ||
                input.contains("absa bank") ||
                input.contains("firstatlantic bank") ||
                input.contains("ecobank") ||
                input.contains("gt") ||
                input.contains("gt bank") ||
                input.contains("telegram") ||
                input.contains("snapchat") ||
                input.contains("jiji") ||
                input.contains("youtube") ||
                input.contains("messenger") ||
                input.contains("zoom") ||
                input.contains("truecaller") ||
                input.contains("glovo") ||
                input.contains("jumia") ||
                input.contains("tonaton") ||
                input.contains("netflix") ||
                input.contains("ecg") ||
                input.contains("uber") ||
                input.contains("shazam") ||
                input.contains("vlc") ||
                input.contains("ghanaweb") ||
                input.contains("adomonline") ||
                input.contains("facebook")) {

            launchPackageApp(context, input);
            return true;
        }
        return false;
    }

    /**
     * Deletes speed-dial rows matching tag as a number. Database errors are printed and not
     * rethrown.
     */
    public static void insertEntry(Context context, String tag) {
        ChatDao db = new ChatDao(context);
        try {
            db.openWritableDatabase();
            db.deleteSpeedDialByNumber(tag);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes TTS rows matched on url and title through tag. Errors are printed and not rethrown.
     */
    public static void deleteEntry(Context context, String tag) {
        ChatDao db = new ChatDao(context);
        try {
            db.openWritableDatabase();
            db.deleteTtsByUrlAndTitle(tag);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes TTS rows matched on url through tag. Errors are printed and not rethrown.
     */
    public static void updateEntry(Context context, String tag) {
        ChatDao db = new ChatDao(context);
        try {
            db.openWritableDatabase();
            db.deleteTtsByUrl(tag);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes playlist rows whose path matches tag. Errors are printed and not rethrown.
     */
    public static void clearEntry(Context context, String tag) {
        ChatDao db = new ChatDao(context);
        try {
            db.openWritableDatabase();
            db.deletePlaylistByPath(tag);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The longer prefixes are tested before the bare verbs. "Frɛ me Ama" therefore becomes "Ama"
     * rather than " me Ama". replaceFirst keeps the following space, so "Call Ama" becomes " Ama".
     */
    public static String stripCallPrefix() {
        if (AppSettings.lastCommand == null) {
            return "";
        } else if (AppSettings.lastCommand.contains("Frɛ me ")) {
            // replace removes every occurrence of the phrase, not only a leading one.
            return AppSettings.lastCommand.replace("Frɛ me ", "");
        } else if (AppSettings.lastCommand.startsWith("Frɛ")) {
            return AppSettings.lastCommand.replaceFirst("Frɛ", "");
        } else if (AppSettings.lastCommand.contains("Call ma ")) {
            return AppSettings.lastCommand.replace("Call ma ", "");
        } else if (AppSettings.lastCommand.contains("Call de ")) {
            return AppSettings.lastCommand.replace("Call de ", "");
        } else if (AppSettings.lastCommand.startsWith("Call")) {
            return AppSettings.lastCommand.replaceFirst("Call", "");
        } else {
            return AppSettings.lastCommand;
        }
    }

    /**
     * Children are deleted before their directory, because a non-empty directory cannot be
     * deleted. The first failure stops the walk and leaves the remaining entries in place.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (String child : children) {
                boolean success = deleteRecursively(new File(file, child));
                if (!success) return false;
            }
        }
        return file.delete();
    }

    /**
     * Any failure to read the keyguard state reports false, the same as unlocked.
     */
    public static boolean isScreenLocked(Context context) {
        boolean locked = false;
        try {
            KeyguardManager keyguardManager =
                    (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            locked = keyguardManager.isKeyguardLocked();
        } catch (Exception e) { /* ignore */ }
        return locked;
    }

    /**
     * Returns column 4 of the first matching row. With no match, moveToFirst fails, getString
     * throws, and the caught exception leaves "".
     */
    public static String getCachedValue(Context context, String tag) {
        String topName = "";
        try {
            ChatDao db = new ChatDao(context);
            db.openWritableDatabase();
            Cursor cursor = db.getSpeedDialByName(tag);
            cursor.moveToFirst();
            topName = cursor.getString(4);
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topName;
    }

    //Helper class to display rate prompts, download models and audio, pick tips and labels etc
	public static AsyncTask<String, Integer, String> downloadTask;

	// Starts a model download on a new thread, so this returns at once. The progress dialog is
	// shown only when canAuthorizeDownload is false, so a silent download gets no UI. The dialog
	// goes into the shared static progressDialog field, and a second call replaces it. When the
	// dialog is shown, this must run on the UI thread.
	public static void startModelDownload(final Context c, final String url,
			final String filePath, final String modelName, final String tag,
			final boolean canAuthorizeDownload, final Activity a) {
		try {
			if (!canAuthorizeDownload) {
				progressDialog = new ProgressDialog(c);
				progressDialog
						.setMessage("Initializing model. Just a moment...Do not cancel!");
				progressDialog
						.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			}

			Thread d = new Thread(new ModelDownloadTask(c, url, filePath,
					canAuthorizeDownload, a, modelName, tag));
			d.start();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static String randomGreeting2() {
		String[] greetings = { "Chale", "Bossu", "Ma Lady", "Sis", "Sweetheart",
				"Homie", "My Dear" };
		String[] greetings2 = { "Chale", "Bossu", "Ma Guy", "Bro", "Chairman",
				"Homie", "Borga" };

		// nextInt(7) yields 0 to 6, and every value has a case, so the default is never reached.
		// Both arrays must keep at least 7 entries.
		int select = new Random().nextInt(7);

		String selected = "Chale";
		switch (select) {

		// Cases 0 and 1 ignore gender because both arrays hold the same word at those indexes.
		case 0:
			selected = "Chale";
			break;
		case 1:
			selected = "Bossu";
			break;
		case 2:
			selected = ChatActivity.isMale ? greetings2[2] : greetings[2];
			break;
		case 3:
			selected = ChatActivity.isMale ? greetings2[3] : greetings[3];
			break;
		case 4:
			selected = ChatActivity.isMale ? greetings2[4] : greetings[4];
			break;
		case 5:
			selected = ChatActivity.isMale ? greetings2[5] : greetings[5];
			break;
		case 6:
			selected = ChatActivity.isMale ? greetings2[6] : greetings[6];
			break;
		default:
			break;
		}
		return selected;

	}

	public static boolean shouldShowRatePrompt(Context c) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(c);
		// A forced rate turns the prompt off for good, whatever the counters say.
		boolean forcedRate = prefs.getBoolean("prefForcedRate", false);
		if (forcedRate == true) {
			return false;
		} else {
			int rateCount = prefs.getInt("prefRateCounter", 0);
			// A negative rate counter also keeps the prompt from showing.
			boolean isRate = (rateCount >= 0);
			boolean isNetwork = isNetworkAvailable(c);

			// if has Internet connection Show rate dialog after 30 loads

			if (isNetwork & isRate) {

				int loadCounter = prefs.getInt("prefSpeakCounter", 0);
				if (loadCounter >= 30)
					return true;

			}
		}
		return false;
	}

	private static void restorePreviousTip(Context c) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(c);
		String prevTip = prefs.getString("prevTip", null);
		String tipTime = prefs.getString("prevTipDate", null);

		// The tip is removed only when both its text and its date were stored.
		if (prevTip != null && tipTime != null) {
			// delete previous tip from chat if exists
			try {
				// The lookup uses the tip text with double quotes turned into single quotes. Any
				// database error is printed and ignored.
				if (prevTip.contains("\""))
					prevTip = prevTip.replaceAll("\"", "'");

				ChatDao dao = new ChatDao(c);
				dao.openWritableDatabase();
				dao.deleteChat(prevTip, tipTime);
				dao.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	// Same flow as startModelDownload, but the thread runs TtsDownloadTask.
	public static void startModelInstall(final Context c, final String url,
			final String filePath, final String modelName, final String tag,
			final boolean canAuthorizeDownload, final Activity a) {

		try {

			if (!canAuthorizeDownload) {
				progressDialog = new ProgressDialog(c);
				progressDialog
						.setMessage("Initializing model. Just a moment...Do not cancel!");
				progressDialog
						.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			}

			Thread d = new Thread(new TtsDownloadTask(url, filePath,
					canAuthorizeDownload, a, c, modelName, tag));

			d.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getRandomTip(Context c) {
		final SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(c);

		// Twi and Ghana Pidgin tips share the same index
		String[] twiTips = {
				"M\u025btumi a checki wo credit anaa airtime a ma wo",
				"M\u025btumi at\u0254 credit ama wo",
				"M\u025btumi atransfer credit ama obi",
				"M\u025btumi a checki wo MTN MOMO, Telecel cash \u025bna wo airtelTigo(AT) money balance a ma wo",
				"M\u025btumi amane sika \u025bfiri wo MTN momo, Telecel wallet anaa airteltigo(AT)",
				"M\u025btumi abundle data ama wo",
				"M\u025btumi as\u025bndi data ama obi",
				"M\u025btumi akyer\u025b wo na m'akenkan ns\u025bm a \u025btrende w\u0254 Ghana, nea enti a \u025btrende ne ns\u025bm a nkor\u0254fo\u0254 \u025bkeka fa ho",
				"M\u025btumi akyer\u025b na m'akenkan ns\u025bm a \u025bk\u0254 so w\u0254 Ghana",
				"S\u025b wo w\u0254 smart lights anaa smart plugs a m\u025btumi as\u0254 kanea, tv, fridge ne nno\u0254ma beberee ama wo",
				"M\u025btumi as\u025bti alarm ama wo",
				"M\u025btumi as\u025bti reminders anaa nkaeb\u0254 ama wo",
				"M\u025btumi agya nkra ama obi ama wo",
				"M\u025btumi akyer\u025b wo ewiem tebea anaa weather forecast s\u025b nea wo b\u025b hunu s\u025b nsuo b\u025bt\u0254 anaa s\u025b ewia b\u025bb\u0254",
				"M\u025btumi arek\u0254\u0254de ns\u025bm ama wo",
				"Metumi ebue apps a agye din. Apps bi tes\u025b facebook, gmail, whatsapp ne nia \u025bkeka ho",
				"M\u025btumi ab\u0254 nnwom ama wo",
				"M\u025btumi ay\u025b call ama wo",
				"M\u025btumi ne w'adi agor\u0254",
				"Wob\u025btumi ne me adi nk\u0254mm\u0254 biara, wo ka bribi na m\u2019ante aa, Typi w\u0254 wo keyboard no so",
				"S\u025b \u025bba bible no a \u0186s\u0254fo Peter b\u025bkenkan ama wo. B\u0254 ne din k\u025bk\u025b, \u0186s\u0254fo Peter" };
		String[] pidginTips = {
				"Afit check your credit give you",
				"Afit buy credit give you",
				"Afit transfer credit give somebro",
				"Afit check your MTN MOMO, Telecel Cash den your airtelTigo(AT) money balance give you",
				"Afit send money from your MTN MOMO, Telecel wallet or airteltigo(AT)",
				"Afit bundle data give you",
				"Afit send data give somebro",
				"Afit show you den read out news wey edey trend for Ghana, why dem dey trend den comments wey people dey talk about them",
				"Afit show you den read things wey edey go on for Ghana",
				"If you get smart lights or smart plugs a, ago fit turn on lights, tv, fridge then more things give you",
				"Afit set alarm give you",
				"Afit set reminders give you",
				"Afit send Nkra or voice messages to people",
				"Afit show you de weather forecast so say you go know if ego rain or not",
				"Afit do voice recordings give you",
				"Afit gbele apps give you. Apps wey edey your phone top like facebook, gmail, whatsapp den any other app",
				"Afit play music give you",
				"Afit make calls give you",
				"Afit play plus you then gbele games",
				"You go fit chat plus me you fit ask me anything u want",
				"If ecome bible a, \u0186s\u0254fo Peter go read give you. Just mention en name k\u025bk\u025b, \u0186s\u0254fo Peter" };

		// The first time in Twi, this returns the keyboard-chat tip once. commit() writes the flag
		// at once, so the tip is not repeated.
		if (ChatActivity.isTwi && sp.getBoolean("firstTimeGPTip", true)) {
			sp.edit().putBoolean("firstTimeGPTip", false).commit();

			return "Wob\u025btumi ne me adi nk\u0254mm\u0254 biara, wo ka bribi na m\u2019ante aa, Typi w\u0254 wo keyboard ne so";

		}

		// The index is drawn from twiTips but also used for pidginTips, so the two arrays must
		// stay the same length (21 each) and in the same order.
		int selection = new Random().nextInt(twiTips.length);

		if (ChatActivity.isTwi)
			return twiTips[selection];
		if (ChatActivity.isPidgin)
			return pidginTips[selection];
		// Returns an empty string when neither language flag is set.
		return "";
	}

	

	// Matches on the fully qualified class name. Any exception counts as not running. On newer
	// Android versions getRunningServices reports only this app's own services.
	public static boolean isServiceRunning(Context c, Class<?> cls) {
		try {
			ActivityManager manager = (ActivityManager) c
					.getSystemService(Activity.ACTIVITY_SERVICE);
			for (ActivityManager.RunningServiceInfo service : manager
					.getRunningServices(Integer.MAX_VALUE)) {
				if (cls.getName().equals(service.service.getClassName())) {
					return true;
				}
			}
		} catch (Exception ex) {

		}
		return false;
	}

	// Matching is a case-sensitive substring test, so the keys are lowercase. The first match
	// wins, which makes order matter. "whatsapp business" must come before "whatsapp". "telegram"
	// before "messenger" sends "telegram messenger" to Telegram, and "messenger" before "facebook"
	// sends "facebook messenger" to Messenger.
	private static String resolveAppPackage(String app_property) {

		if (app_property.contains("whatsapp business"))
			appPackageName = "com.whatsapp.w4b";
		else if (app_property.contains("whatsapp"))
			appPackageName = "com.whatsapp";
		else if (app_property.contains("twitter(X)"))
			appPackageName = "com.twitter(X).android";
		else if (app_property.contains("gmail"))
			appPackageName = "com.google.android.gm";
		else if (app_property.contains("yahoomail"))
			appPackageName = "com.yahoo.mobile.client.android.mail";
		else if (app_property.contains("tiktok"))
			appPackageName = "com.zhiliaoapp.musically";
		else if (app_property.contains("spotify"))
			appPackageName = "com.spotify.music";
		else if (app_property.contains("ayoba"))
			appPackageName = "com.ayoba.ayoba";
		else if (app_property.contains("linkedin"))
			appPackageName = "com.linkedin.android";
		else if (app_property.contains("myjoyonline"))
			appPackageName = "com.multimedia.joyonline";
		else if (app_property.contains("ghanapostgps"))
			appPackageName = "com.ghanapostgps.ghanapost";
		else if (app_property.contains("bolt"))
			appPackageName = "ee.mtakso.client";
		else if (app_property.contains("yango"))
			appPackageName = "com.yandex.yango";
		else if (app_property.contains("access bank"))
			appPackageName = "com.accessbank.accessbankapp";
		else if (app_property.contains("uba bank"))
			appPackageName = "com.uba.vericash";
		else if (app_property.contains("absa bank"))
			appPackageName = "com.absa.gh.mobile.android.ui";
		else if (app_property.contains("firstatlantic bank"))
			appPackageName = "com.firstatlantic.app";
		else if (app_property.contains("ecobank"))
			appPackageName = "com.app.ecobank";
		else if (app_property.contains("gt bank"))
			appPackageName = "com.gtbank.gtworldghanav1";
		else if (app_property.contains("telegram"))
			appPackageName = "org.telegram.messenger";
		else if (app_property.contains("snapchat"))
			appPackageName = "com.snapchat.android";
		else if (app_property.contains("instagram"))
			appPackageName = "com.instagram.android";
		else if (app_property.contains("jiji"))
			appPackageName = "com.olx.ssa.gh";
		else if (app_property.contains("youtube"))
			appPackageName = "com.google.android.youtube";
		else if (app_property.contains("messenger"))
			appPackageName = "com.facebook.orca";
		else if (app_property.contains("zoom"))
			appPackageName = "us.zoom.videomeetings";
		else if (app_property.contains("truecaller"))
			appPackageName = "com.truecaller";
		else if (app_property.contains("glovo"))
			appPackageName = "com.glovo";
		else if (app_property.contains("jumia"))
			appPackageName = "com.jumia.android";
		else if (app_property.contains("tonaton"))
			appPackageName = "com.tonaton";
		else if (app_property.contains("netflix"))
			appPackageName = "com.netflix.mediaclient";
		else if (app_property.contains("ecg"))
			appPackageName = "com.ecgmobile";
		else if (app_property.contains("uber"))
			appPackageName = "com.ubercab";
		else if (app_property.contains("shazam"))
			appPackageName = "com.shazam.android";
		else if (app_property.contains("vlc"))
			appPackageName = "org.videolan.vlc";
		else if (app_property.contains("ghanaweb"))
			appPackageName = "com.ghanaweb.radio";
		else if (app_property.contains("adomonline"))
			appPackageName = "com.multimedia.adomonline";
		else if (app_property.contains("facebook"))
			appPackageName = "com.facebook.katana";
		else
			appPackageName = "";
		// This also sets the static appPackageName, which becomes "" when nothing matches.
		return appPackageName;
	}

	public static void showDownloadDialog(final Context c,final Activity a, final String url,
			final String modelPath, final String modelName,
			final String activityTag, final boolean isSilentDownload) {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(a,R.style.MyDialogTheme);


		String message ="";
				
		// The title depends on modelName. "model-light-1.0" and "model-gpe" get their own title
		// and message. Any other name gets the generic text.
		if(modelName.equals("model-gpe"))
			message = "Download New Ghana Pidgin Speech Engine (Only 200KB)";
		else
			message= "Download offline model for this feature (Only 200KB)";
				
				if(modelName.equals("model-light-1.0")) {
					message = "Download Abena AI Speech Engine (Only 200KB)";
					dialogBuilder.setMessage("Abena needs this offline model to work. It's a one time. Download?");
				}else if(modelName.equals("model-gpe")){
					dialogBuilder.setMessage("This improved offline model enables you to speak to Abena in Ghana Pidgin. It recognizes everything you say. It's a one time. Download?");
				}
				else dialogBuilder.setMessage("Abena needs this offline model to understand & complete your request. It's a one time. Download?");
				
				dialogBuilder.setTitle(message);
				
				// Not cancelable, so the user must choose Yes or No.
				dialogBuilder.setCancelable(false);

		dialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int whichButton) {

						// The network is checked only when Yes is tapped. Without one, a toast
						// shows and no download starts. The dialog still closes.
						boolean isNetwork = isNetworkAvailable(c);
						if (!isNetwork) {
							Toast.makeText(c,"Please connect to the internet",
									Toast.LENGTH_LONG).show();

							return;
						} 
						
							// isSilentDownload becomes canAuthorizeDownload, so true skips the
							// progress dialog.
							AppUtils.startModelDownload(c, url, modelPath,
							modelName, activityTag, isSilentDownload, a);
						
					}
				});
		dialogBuilder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				});
		dialogBuilder.show();

	}

	public static String randomSocialLabel() {
		String label = "";
		
		// Returns "" when neither Twi nor Pidgin is active. Every label starts with the
		// "SocialLabel:" prefix.
		if (ChatActivity.isTwi) {
			// nextInt(5) yields 0 to 4, and all five cases are covered.
			int randomNum = new Random().nextInt(5);
			String s1 = "SocialLabel:\u0190ne wo ay\u0254nkofo\u0254 ne abusuafo\u0254 ni nkita ho. \n (Chat with Friends & Family)";
			String s2 = "SocialLabel:Ky\u025bke de\u025b afofor\u0254 nso ka. \n (Check out what other\u2019s are saying)";
			String s3 = "SocialLabel:Hw\u025b de\u025b \u025brek\u0254 so live yi. \n (See what\u2019s happening live)";
			String s4 = "SocialLabel:P\u025b ay\u0254nkofo\u0254 fofor\u0254 bi. \n (Make some new friends)";
			String s5 = "SocialLabel:Di ns\u025bm fofor\u0254 akyi w\u0254 \u0254man Ghana mu. \n (Follow some new topics in Ghana)";

			switch (randomNum) {
			case 0:
				label = s4;
				break;
			case 1:
				label = s3;
				break;
			case 2:
				label = s2;
				break;
			case 3:
				label = s1;
				break;
			case 4:
				label = s5;
				break;
			default:
				break;
			}
		} else if (ChatActivity.isPidgin) {
			int randomNum = new Random().nextInt(5);
			String s1 = "SocialLabel:Chat with ur pardis den family. \n (Chat with Friends & Family)";
			String s2 = "SocialLabel:See what other people dey talk. \n (Check out what other\u2019s are saying)";
			String s3 = "SocialLabel:See what dey go on live. \n (See what\u2019s happening live)";
			String s4 = "SocialLabel:Make some new pardis. \n (Make some new friends)";
			String s5 = "SocialLabel:Follow some hot topics for GH. \n (Follow some new topics in Ghana)";

			switch (randomNum) {
			case 0:
				label = s4;
				break;
			case 1:
				label = s3;
				break;
			case 2:
				label = s2;
				break;
			case 3:
				label = s1;
				break;
			case 4:
				label = s5;
				break;
			default:
				break;
			}
		}
		return label;
	}

	public static boolean isSimReady(final Context c) {
		TelephonyManager telMgr = (TelephonyManager) c
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts. An absent, locked or unknown SIM gives false.
		return telMgr.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	public static void downloadAudioFile(final Context c,String url,String filename) {
		// The static downloadTask is replaced on each call, so it holds only the latest download.
		downloadTask = new AsyncTask<String, Integer, String>() {
			@Override
			protected String doInBackground(String... params) {
				try {
					// contactsSpeechDir is used to build the output path right after this call.
					initStoragePaths(c);
					URL localurl = new URL(url);
					URLConnection connection = localurl.openConnection();
					connection.connect();
					connection.getContentLength();

					// download the file
					InputStream input = new BufferedInputStream(localurl
							.openStream());
					// Whitespace is stripped from the name and ".ogg" added. For example, "good
					// morning" becomes contactsSpeechDir + "/goodmorning.ogg".
					OutputStream output = new FileOutputStream(contactsSpeechDir + "/" + filename.replaceAll("\\s+","")+".ogg");

					// Copies in 1 KB chunks until read() returns -1.
					byte data[] = new byte[1024];
					int count;
					while ((count = input.read(data)) != -1) {
						// writing data to file
						output.write(data, 0, count);
					}

					// flushing output
					output.flush();

					// closing streams
					output.close();
					input.close();

				} catch (Exception e) {
					// Any failure is printed and the task still returns null. No caller is told.
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				super.onProgressUpdate(values);

			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

			}
		};

		// On API 11 and later, execute() runs tasks one at a time. The thread pool lets this
		// download run next to other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			downloadTask.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);

		else
			downloadTask.execute("");

	}

    /*
     * Holds static helpers only; nothing here keeps state between calls.
     */
    // Picks a random HTML help tip for the assistant.
    public static String getRandomTip2(Context context){

        // Every branch below assigns this local, and the default branch makes the assignment
        // definite, so it is never read unset at the return.
        String generatedTip;
        // nextInt(32) yields 0 to 31, each with odds 1 in 32. Cases 30 and 31 share one result, so
        // the share text comes up 2 times in 32 (1 in 16) and every other tip 1 time in 32. A new
        // Random is made on each call and no earlier pick is remembered, so the same tip can be
        // returned twice in a row. The bound and the case labels have to move together. A tip
        // added as case 32 is never chosen unless this becomes nextInt(33). Lowering the bound
        // below 32 silently drops the highest cases, and the share text's weight shrinks with
        // them.
        int result = new Random().nextInt(32);
        // Each tip is an HTML fragment using bold, italic, line break, underline and font color
        // tags. Shown as plain text, these tags would appear verbatim, so the result needs an
        // HTML-aware renderer.
        switch (result) {
            case 0:
                // Unlike cases 1 to 25, this tip ends without the underlined "View More" line.
                generatedTip = "<b>-What can I ask Abena? Tip:</b><br><br><i>"
                        + "'Abena, Dɛn na mɛtumi ayɛ?'<br>"
                        + "'Abena, Dɛn na wobɛtumi ayɛ a ma me?'<br>"
                        + "'Abena, Edwuma bɛn na woyɛ?'</i><br>"
                        + "OR Ka no sɛ nia wopɛ biara (Say it however way you want)"
                ;
                // Every case must end in break. Without it, control falls into the next case and
                // its text overwrites this one, so the wrong tip is returned.
                break;

            case 1:
                // Cases 1 to 25 all end with the same underlined, bold "View More" line in color
                // #306fa8. Cases 0 and 26 to 31 do not, so keep that line identical when editing
                // or adding tips in this range.
                generatedTip = "<b>-What's trending on Twitter(X) & Ghana News. Tip:</b><br><br><i>"
                        + "'Abena, Dɛn na ɛkɔ so wɔ twitter(X)?'<br>"
                        + "<i>'Abena, Dɛn na ɛkɔ so wɔ Ghana?'<br>"
                        + "'Abena, Kenkan twitter(X)'<br>"
                        + "'Dɛn na ɛtrendi wɔ twitter(X)?'<br>"
                        + "'Dɛn na ɛtrendi wɔ Ghana News?'<br>"
                        + "'Kyerɛ me nia ɛkɔ so wɔ twitter(X)'<br>"
                        + "'Kyerɛ me nia ɛkɔ so wɔ Ghana'<br>"
                        + "' Dɛn na ɛkɔ so wɔ Ghana news? '</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 2:
                // Sentence fragments are joined with + at compile time into one constant string.
                // The spacing and <br> placement inside each fragment are exactly what the user
                // sees, since nothing trims or reformats them here.
                generatedTip = "<b>-What's the Weather? Tip:</b><br><br><i>"
                        + "'Abena, ɛndɛ nsuo bɛ tɔ?'<br>"
                        + "'ɔkyena nsuo bɛ tɔ?'<br>"
                        + "'Ewia wei nsuo bɛ tɔ?'<br>"
                        + "'Anadwo wei nsuo bɛ tɔ?'<br>"
                        + "'ɛndɛ ewia bɛ bɔ?'<br>"
                        + "'Mepɛ sɛ mehu ewiem tebea'<br>"
                        + "'Weather no te sɛn?'<br>"
                        + "'Ewiem tebea no te sɛn?'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;
            case 3:
                generatedTip = "<b>-Checking My Credit or Airtime balance. (No internet required) Tip:</b><br><br><i>"
                        + "'Abena, Aka me credit sɛn?'<br>"
                        + "'Aka me airtime sɛn?'<br>"
                        + "'Aka me MTN/Telecel/airtelTigo(AT) credit sɛn?'<br>"
                        + "'Credit sɛn na mewɔ?'<br>"
                        + "'Checki me credit'<br>"
                        + "'Checki me airtime no ma me'<br>"
                        + "'Me credit no aka sɛn?'<br>"
                        + "'MTN/Telecel/airtelTigo(AT) credit sɛn na mewɔ?'<br>"
                        + "'Mewɔ credit sɛn?'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 4:
                generatedTip = "<b>-Buying Credit or Airtime for myself. (No internet required) Tip:</b><br><br><i>"
                        + "'Abena, Tɔ credit ma me'<br>"
                        + "'Tɔ airtime ma me'<br>"
                        + "'Tɔ MTN/Telecel/airtelTigo(AT) credit ma me'<br>"
                        + "'Mepɛ sɛ me tɔ credit'<br>"
                        + "'Mepɛ airtime'<br>"
                        + "'Mehia credit'<br>"
                        + "'Mehia MTN/Telecel/airtelTigo(AT) credit'<br>"
                        + "'Metɔ airtime'<br>"
                        + "'Metɔ MTN/Telecel/airtelTigo(AT) credit'<br>"
                        + "'Ma me credit'<br>"
                        + "'Wobetumi ah tɔ credit ah ma me'<br>"
                        + "'Sɛ mepɛ sɛ me tɔ credit ah dɛn na menka?'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 5:
                generatedTip = "<b>-Transferring Credit or Airtime to someone. (No internet required) Tip:</b><br><br><i>"
                        + "'Mepɛ sɛ me mane credit kɔma obi'<br>"
                        + "'Mepɛ sɛ me mane MTN/Telecel/airtelTigo(AT) credit kɔma obi'<br>"
                        + "'Sɛndi credit'<br>"
                        + "'Sɛndi credit ma me'<br>"
                        + "'Transfer airtime ma me'<br>"
                        + "'Transfer MTN/Telecel/airtelTigo(AT) credit'<br>"
                        + "'Transfer airtime kɔma obi ma me'<br>"
                        + "'Mepɛ sɛ sɛndi MTN/Telecel/airtelTigo(AT) credit'<br>"
                        + "'Wobetumi a mane credit akɔma obi'<br>"
                        + "'Mepɛ sɛ me mane credit'<br>"
                        + "'Mepɛ sɛ me sɛndi credit kɔma obi'<br>"
                        + "'Mepɛ sɛ me sɛndi obi credit'<br>"
                        + "'Mane credit'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 6:
                // The heading is split across two fragments. The text is joined with no separator,
                // so any space between them has to sit inside one of the quoted pieces.
                generatedTip = "<b>-Checking My MOMO balance (MTN MOMO, Telecel Cash, AirtelTigo Money. (No internet required)"
                        + "Tip:</b><br><br><i>"
                        + "'Abena, Aka me sika sɛn?'<br>"
                        + "'Aka me MOMO sɛn?'<br>"
                        + "'Aka me MTN MOMO/Telecel Cash/airtelTigo Money sɛn?'<br>"
                        + "'Sika sɛn na mewɔ?'<br>"
                        + "'Checki me sika no ma me'<br>"
                        + "'Checki me MOMO no ma me'<br>"
                        + "'Checki me MTN MOMO/Telecel Cash/airtelTigo Money no ma me'<br>"
                        + "'Me sika no aka sɛn?'<br>"
                        + "'MTN MOMO/Telecel Cash/airtelTigo Money sɛn na mewɔ?'<br>"
                        + "'Mewɔ sika sɛn?'<br>"
                        + "'Mewɔ MTN MOMO/Telecel Cash/airtelTigo Money sɛn?'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 7:
                // This heading is built from three fragments. The leading spaces in the second and
                // third pieces are what keep the words apart once joined.
                generatedTip = "<b>-Transferring Money to someone (MTN MOMO, Telecel Cash, AirtelTigo Money)."
                        + " (No internet required)"
                        + " Tip:</b><br><br><i>"
                        + "'Mepɛ sɛ me mane sika kɔma obi'<br>"
                        + "'Mepɛ sɛ me mane MTN MOMO/Telecel Cash/airtelTigo Money kɔma obi'<br>"
                        + "'Sɛndi sika'<br>"
                        + "'Sɛndi sika ma me'<br>"
                        + "'Transfer MOMO ma me'<br>"
                        + "'Transfer MTN MOMO/Telecel Cash/airtelTigo Money'<br>"
                        + "'Transfer sika kɔma obi'<br>"
                        + "'Transfer MOMO kɔma obi ma me'<br>"
                        + "'Mepɛ sɛ sɛndi MTN MOMO/Telecel Cash/airtelTigo Money'<br>"
                        + "'Wobetumi a mane sika akɔma obi'<br>"
                        + "'Mepɛ sɛ me mane sika'<br>"
                        + "'Mepɛ sɛ me mane MTN MOMO/Telecel Cash/airtelTigo Money'<br>"
                        + "'Mepɛ sɛ me sɛndi sika'<br>"
                        + "'Mepɛ sɛ me sɛndi sika kɔma obi'<br>"
                        + "'Mepɛ sɛ me sɛndi obi sika'<br>"
                        + "'Mane sika'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 8:
                generatedTip = "<b>-Buying Internet Data for myself. (No internet required) Tip:</b><br><br><i>"
                        + "'Abena, Tɔ data ma me'<br>"
                        + "'Bundle data ma me'<br>"
                        + "'Tɔ MTN/Telecel/airtelTigo(AT) data ma me'<br>"
                        + "'Mepɛ sɛ me tɔ data'<br>"
                        + "'Mepɛ data'<br>"
                        + "'Mepɛ sɛ me bundle data'<br>"
                        + "'Mehia data'<br>"
                        + "'Metɔ data'<br>"
                        + "'Metɔ MTN/Telecel/airtelTigo(AT) data'<br>"
                        + "'Ma me data'<br>"
                        + "'Wobetumi ah tɔ data ah ma me'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 9:

                generatedTip = "<b>-Transferring Internet Data to someone. (No internet required) Tip:</b><br><br><i>"
                        + "'Mepɛ sɛ me mane data kɔma obi'<br>"
                        + "'Sɛndi data'<br>"
                        + "'Sɛndi data ma me'<br>"
                        + "'Mepɛ sɛ me bundle data kɔma obi'<br>"
                        + "'Transfer MTN/Telecel/airtelTigo(AT) data'<br>"
                        + "'Transfer data kɔma obi'<br>"
                        + "'Mepɛ sɛ sɛndi MTN/Telecel/airtelTigo(AT) data'<br>"
                        + "'Wobetumi a mane data akɔma obi'<br>"
                        + "'Mepɛ sɛ me mane data'<br>"
                        + "'Mepɛ sɛ me sɛndi data kɔma obi'<br>"
                        + "'Mepɛ sɛ me sɛndi obi data'<br>"
                        + "'Mane data'<br>"
                        + "'Mane MTN/Telecel/airtelTigo(AT) data'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 10:
                generatedTip = "<b>-Checking My Internet Data balance. (No internet required) Tip:</b><br><br><i>"
                        + "'Abena, Aka me data sɛn?'<br>"
                        + "'Aka me MTN/Telecel/airtelTigo(AT) data sɛn?'<br>"
                        + "'Data sɛn na mewɔ?'<br>"
                        + "'Checki me data'<br>"
                        + "'Checki me data no ma me'<br>"
                        + "'Checki me MTN/Telecel/airtelTigo(AT) data no ma me'<br>"
                        + "'Me data no aka sɛn?'<br>"
                        + "'MTN/Telecel/airtelTigo(AT) data sɛn na mewɔ?'<br>"
                        + "'Mewɔ data sɛn?'<br>"
                        + "'Mewɔ MTN/Telecel/airtelTigo(AT) data sɛn?'</i><br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 11:
                generatedTip = "<b>-Remind me to do something. Tip:</b><br><br><i>"
                        + "'Abena, Kae me biribi'<br>"
                        + "'Mepɛ sɛ wo kae me biribi'<br>"
                        + "'Sɛti nkae/nkaebɔ'<br>"
                        + "'Sɛti nkae ma me'<br>"
                        + "'Wobɛtumi a kae me'<br>"
                        + "'Wobɛtumi a kae me biribi'<br>"
                        + "'Sɛti reminder'<br>"
                        + "'Sɛti reminder ma me'<br>"
                        + "'Bue me calendar'<br>"
                        + "'Kae me biribi wɔ me calendar so'<br>"
                        + "'Wobɛtumi a kae me sɛ'<br>"
                        + "'ɛyɛ a kae me biribi'<br>"
                        + "'Mepɛ nkae'<br>"
                        + "'Kae me sɛ'<br>"
                        + "'ɛyɛ a kae me'<br>"
                        + "'ɛyɛ a kae me sɛ'<br>"
                        + "'Sɛ mepɛ sɛ wo kae me biribi a dɛn na menka?'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 12:
                generatedTip = "<b>-What are my reminders? Tip:</b><br><br><i>"
                        + "'Abena, Mewɔ nkae?'<br>"
                        + "'Mewɔ nkae anaa?'<br>"
                        + "'Mewɔ nkae sɛn?'<br>"
                        + "'Nkae sɛn na mewɔ?'<br>"
                        + "'Nkae bɛn na mewɔ?'<br>"
                        + "'Bue nkae a mewɔ'<br>"
                        + "'Kyerɛ me nkae a mewɔ'<br>"
                        + "'Kenkan nkae'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 13:
                generatedTip = "<b>-Set Alarm Tip:</b><br><br><i>"
                        + "'Abena, Sɛti alarm'<br>"
                        + "'Sɛti alarm ma me'<br>"
                        + "'Mepɛ sɛ me sɛti alarm'<br>"
                        + "'Mepɛ sɛ wo sɛti alarm ma me'<br>"
                        + "'Wobɛtumi a sɛti alarm'<br>"
                        + "'Wobɛtumi a sɛti alarm anaa'<br>"
                        + "'Wobɛtumi a sɛti alarm a ma me'<br>"
                        + "'Sɛ mepɛ sɛ me sɛti alarm a dɛn na menka?'<br>"
                        + "'Bue alarm'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 14:
                generatedTip = "<b>-What are my alarms? Tip:</b><br><br><i>"
                        + "'Abena, Mewɔ alarm anaa?'<br>"
                        + "'Mewɔ alarm sɛn?'<br>"
                        + "'Alarms sɛn na mewɔ'<br>"
                        + "'Bue alarm a mewɔ?'<br>"
                        + "'Kyerɛ me alarms a mewɔ'<br>"
                        + "'Mepɛ sɛ wo bue alarms a mewɔ'<br>"
                        + "'Alarms a mewɔ yɛ sɛn?'<br>"
                        + "'Wo wɔ alarm anaa?'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 15:
                generatedTip = "<b>-Smart Home: Turn On/Off Lights Tip:</b><br><br><i>"
                        + "'Abena, Sɔ kanea'<br>"
                        + "'Abena, Dum kanea no'<br>"
                        + "'Abena, Dum kanea no ma me'<br>"
                        + "'Sɔ asa so kanea'<br>"
                        + "'Dum asa so kanea'<br>"
                        + "'Sɔ kanea no a ɛwɔ gyaade'<br>"
                        + "'Dum kanea no a ɛwɔ abɔntene'<br>"
                        + "'Sɔ kanea no nyina'<br>"
                        + "'Sɔ office kanea no nyina'<br>"
                        + "'Dum kanea no nyina'<br>"
                        + "'Dum piam kanea'<br>"
                        + "'Wobɛtumi asɔ abɔntene kanea no a ma me'<br>"
                        + "'Sɛ mepɛ sɔ kanea a dɛn na menka'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 16:
                generatedTip = "<b>-Smart Home: Controlling Light Brightness Tip:</b><br><br><i>"
                        + "'Abena, Ma kanea no nhyerɛn'<br>"
                        + "'Ma kanea no nhyerɛn kakra'<br>"
                        + "'Ma asa so kanea no nhyerɛn bebereee'<br>"
                        + "'Ma gyaade kanea no nhyerɛn 50%'<br>"
                        + "'Ma kanea no a ɛwɔ asa so nhyerɛn 10%'<br>"
                        + "'Ma abɔntene kanea no nkɔ fam'<br>"
                        + "'Ma kanea no nkɔ fam 5%'<br>"
                        + "'Ma kanea no a ɛwɔ asa so nkɔ fam 20%'<br>"
                        + "'Ma kanea no nkɔ fam kakra'<br>"
                        + "'Ma kanea no nkɔ fam bebereee'<br>"
                        + "'Sɛti brightness no 5%'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 17:
                generatedTip = "<b>-Smart Home: Changing Light Colors Tip:</b><br><br><i>"
                        + "'Abena, Ma kanea no nyɛ blue'<br>"
                        + "'Abena, Sesa kanea no kɔ red'<br>"
                        + "'Seti kanea no dark blue'<br>"
                        + "'Ma gyaade kanea no nyɛ green'<br>"
                        + "'Sesa asa so kanea no kɔ yellow'<br>"
                        + "'Ma kanea no a ɛwɔ abɔntene nyɛ white'<br>"
                        + "'Seti piam kanea no dark orange'<br>"
                        + "'Ma kanea no a ɛwɔ asa so nyɛ lime'<br>"
                        + "'Ma kanea no nyina nyɛ fitaa'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 18:
                generatedTip = "<b>-Record Voice Notes Tip:</b><br><br><i>"
                        + "'Abena, recordi'<br>"
                        + "'Abena, recordi ma me'<br>"
                        + "'Recordi asɛm yi'<br>"
                        + "'Recordi asɛm wei'<br>"
                        + "'Mepɛ sɛ me recordi'<br>"
                        + "'Recordi nsɛm yi ma me'<br>"
                        + "'Recordi nkra wei ma me'<br>"
                        + "'Recordi adie wei'<br>"
                        + "'Mepɛ sɛ wo recordi ma me'<br>"
                        + "'Wobɛtumi ah recordi ah ma me'<br>"
                        + "'Sɛ mepɛ sɛ me recordi ah dɛn na menka'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 19:
                generatedTip = "<b>-What are my recordings? Tip:</b><br><br><i>"
                        + "'Abena, mewɔ recordings sɛn?'<br>"
                        + "'Recordings sɛn namewɔ?'<br>"
                        + "'Recordings bɛn na mewɔ?'<br>"
                        + "'Bue recordings ah mewɔ'<br>"
                        + "'Kyerɛ me recordings'<br>"
                        + "'Kyerɛ me recordings a mewɔ'<br>"
                        + "'Bue recordings'<br>"
                        + "'Bue me recordings a mewɔ'<br>"
                        + "'Mepɛ sɛ wo bue me recordings'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 20:
                generatedTip = "<b>-Playing Music Tip:</b><br><br><i>"
                        + "'Abena, bɔ nnwom'<br>"
                        + "'Abena, bɔ nnwom ma me'<br>"
                        + "'Bɔ me nnwom'<br>"
                        + "'Mepɛ nnwom'<br>"
                        + "'Mepɛ sɛ me bɔ nnwom'<br>"
                        + "'Wobɛtumi abɔ nnwom a ma me?'<br>"
                        + "'Ndwom bɛn na ɛwɔ hɔ?'<br>"
                        + "'Gyae nnwom no bɔ'<br>"
                        + "'Dum nnwom'<br>"
                        + "'Bɔ nnwom biara'<br>"
                        + "'Bɔ nnwom pa'<br>"
                        + "'Me bisa nnwom'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 21:
                generatedTip = "<b>-What are my music tracks or songs? Tip:</b><br><br><i>"
                        + "'Abena, Kyerɛ me nnwom a mewɔ'<br>"
                        + "'Ndwom bɛn na mewɔ wor me phone so'<br>"
                        + "'Mewɔ nnwom anaa?'<br>"
                        + "'Mewɔ nnwom sɛn?'<br>"
                        + "'Ndwom sɛn namewɔ?'<br>"
                        + "'Ndwom bɛn na wo nim?'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 22:
                generatedTip = "<b>-My Music Playlists Tip:</b><br><br><i>"
                        + "'Abena, Hyehyɛ me nnwom'<br>"
                        + "'Hyehyɛ nnwom ma me'<br>"
                        + "'Hyehyɛ playlist ma me'<br>"
                        + "'Bɔ nnwom a ɛda m'akoma so'<br>"
                        + "'Bɔ nnwom a m'ani gye ho'<br>"
                        + "'Bɔ me nnwom no a me taa tie paa'<br>"
                        + "'Bɔ nnwom a mepɛ'<br>"
                        + "'Bɔ nnwom a ɛyɛ dɛ'<br>"
                        + "'Bɔ nnwom a ɛyɛ dɛ'<br>"
                        + "'Bɔ nnwom a aba so'<br>"
                        + "'Bɔ nnwom a agye din'<br>"
                        + "'Bɔ nnwom a mede bɛsa'<br>"
                        + "'Bɔ nnwom a ahiti'<br>"
                        + "'Bɔ me highlife nnwom/playlist'<br>"
                        + "'Bɔ me hiplife nnwom/playlist'<br>"
                        + "'Bɔ me gospel nnwom/playlist'<br>"
                        + "'Bɔ me foreign gospel nnwom/playlist'<br>"
                        + "'Bɔ me local gospel nnwom/playlist'<br>"
                        + "'Bɔ me dancehall nnwom/playlist'<br>"
                        + "'Bɔ me reggae nnwom/playlist'<br>"
                        + "'Bɔ me afrobeat nnwom/playlist'<br>"
                        + "'Bɔ me hippop/rap nnwom/playlist'<br>"
                        + "'Etc. etc. etc.'<br>"
                        + "'Bɔ me playlist'<br>"
                        + "'Mewɔ playlist anaa?'<br>"
                        + "'Mewɔ playlist sɛn'<br>"
                        + "'Wobɛtumi abɔ me playlist no'<br>"
                        + "'Kyerɛ me playlist a mewɔ'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 23:
                generatedTip = "<b>-Greetings & Chit-chat Tip:</b><br><br><i>"
                        + "'Akwaaba'<br>"
                        + "'Medɔ wo paa'<br>"
                        + "'Mafe wo papa'<br>"
                        + "'W'adi mfie sɛn?'<br>"
                        + "'Kwasea'<br>"
                        + "'Wo tri so'<br>"
                        + "'Mema wo akye'<br>"
                        + "'Maakye'<br>"
                        + "'Mema wo aha'<br>"
                        + "'Maadwo'<br>"
                        + "'Wo nim siri?'<br>"
                        + "'Wo nim alexa?'<br>"
                        + "'Hwan na na ɛbɔ wo?'<br>"
                        + "'Wo tesɛ siri anaa?'<br>"
                        + "'Wo tesɛ alexa anaa?'<br>"
                        + "'Wobɛtumi ayɛ nia siri yɛ'<br>"
                        + "'Wobɛtumi ayɛ nia alexa yɛ'<br>"
                        + "'Mante nia wo kae enti ka bio'<br>"
                        + "'Wo da m'akoma so paa'<br>"
                        + "'Menni gye wo ho'<br>"
                        + "'Wo ne m'adepa'<br>"
                        + "'ɛte sɛn?'<br>"
                        + "'Mepa wo kyɛw...'<br>"
                        + "'Yɛn di agoro'<br>"
                        + "'Agoro bɛn na wobɛtumi edi?'<br>"
                        + "'Mennim nia menka...'<br>"
                        + "'W’apom'<br>"
                        + "'W’apom te sεn?'<br>"
                        + "'Bibiara bɔkɔɔ deɛ?'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 24:
                generatedTip = "<b>-Productivity Tip:</b><br><br><i>"
                        + "'Abena, Twa me photo(mfonini)'<br>"
                        + "'Abena, Twa me selfie'<br>"
                        + "'Abena, Kasa kitiwaa'<br>"
                        + "'Sesa kɔ night mode'<br>"
                        + "'Sesa kɔ dark mode'<br>"
                        + "'Sesa kɔ day mode'<br>"
                        + "'Abɔ sɛn?'<br>"
                        + "'ɛndɛ yɛ dɛn?'<br>"
                        + "'ɔkyena yɛ dɛn?'<br>"
                        + "'Time no abɔ sɛn?'<br>"
                        + "'Yɛ komm wai'(Mute Abena)<br>"
                        + "'Wo kasa dodow/paa\"<b>(Mute Abena)</b><br>"
                        + "'Kasa'<b>(Unmute Abena)</b><br>"
                        + "'Wobetumi akasa'<b>(Unmute Abena)</b><br>"
                        + "'Yɛnkasa wai'<b>(Unmute Abena)</b><br>"
                        + "'Sɔ me bluetooth'<br>"
                        + "'Dum me bluetooth'<br>"
                        + "'Yɛnkasa wai'<b>(Unmute Abena)</b><br>"
                        + "'Abena, Bue Camera ma me'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 25:
                generatedTip = "<b>-Open Apps on your device quickly Tip:</b><br><br><i>"
                        + "'Abena, Bue Whatsapp'<br>"
                        + "<i>'Abena, Bue gmail'<br>"
                        + "'Bue Yahoo mail'<br>"
                        + "'Bue Tiktok ma me'<br>"
                        + "'Bue Spotify ma me'<br>"
                        + "'Bue Ayoba / MTN Ayoba app'<br>"
                        + "'Bue Linkedin app'<br>"
                        + "'Bue myJoyonline app'<br>"
                        + "'Bue ghana post gps'<br>"
                        + "'Bue bolt'<br>"
                        + "'Bue yango'<br>"
                        + "'Bue access bank'<br>"
                        + "'Bue uba bank'<br>"
                        + "'Bue absa bank'<br>"
                        + "'Bue first atlantic bank'<br>"
                        + "'Bue ecobank'<br>"
                        + "'Bue gt'<br>"
                        + "'Bue gt bank'<br>"
                        + "'Bue telegram'<br>"
                        + "'Bue snapchat'<br>"
                        + "'Bue instagram'<br>"
                        + "'Bue jiji'<br>"
                        + "'Bue youtube'<br>"
                        + "'Bue messenger'<br>"
                        + "'Bue zoom'<br>"
                        + "'Bue truecaller'<br>"
                        + "'Bue glovo'<br>"
                        + "'Bue jumia'<br>"
                        + "'Bue tonaton'<br>"
                        + "'Bue netflix'<br>"
                        + "'Bue ECG'<br>"
                        + "'Bue uber'<br>"
                        + "'Bue shazam'<br>"
                        + "'Bue vlc'<br>"
                        + "'Bue ghanaweb'<br>"
                        + "'Bue adomonline'<br>"
                        + "'Bue google'<br>"
                        + "'Bue play store'<br>"
                        + "<u><b><font color='#306fa8'>View More</font></b></u>"
                ;
                break;

            case 26:
                // This tip has no "View More" line and ends with an "Etc." entry instead. It is
                // the last tip carrying an opening <i> tag.
                generatedTip = "<b>-Music Controls Tip:</b><br><br><i>"
                        + "'Abena, Porsu ndwom no'<br>"
                        + "'Bɔ nnwom no bio'<br>"
                        + "'San bɔ nnwom no bio'<br>"
                        + "'Gyae nnwom no bɔ'<br>"
                        + "'Gyae bɔ'<br>"
                        + "'Mɛ mmbɔ bio'<br>"
                        + "'Mɛ mmbɔ nnwom no'<br>"
                        + "'Bɔ nnwom foforo'<br>"
                        + "'Bɔ nnwom biara'<br>"
                        + "'Ma nnwom no nkɔ anim'<br>"
                        + "'Ma no nkɔ anim kakra'<br>"
                        + "'Ma no nkɔ anim bebereee'<br>"
                        + "'Ma nnwom no nkɔ akyire'<br>"
                        + "'Ma no nkɔ akyire kakra'<br>"
                        + "'Ma no nkɔ akyire bebereee'<br>"
                        + "'Bɔ kɔ mfimfini'<br>"
                        + "'Rewind kɔ akyire'<br>"
                        + "'Fɔwɛde ko anim'<br>"
                        + "'Ma no nkɔ ahyase'<br>"
                        + "'Skipi nnwom no'<br>"
                        + "'Bɔ nnwom dada no'<br>"
                        + "'Bɔ biribi soronko'<br>"
                        + "'Bɔ nnwom no bio'<br>"
                        + "'Kɔ so aa bɔ nnwom no'<br>"
                        + "'Ma me volume'<br>"
                        + "'Ma volume no nkɔ soro'<br>"
                        + "'Ma volume no nkɔ fam'<br>"
                        + "'Ma ano nkɔ soro'<br>"
                        + "'Ma ano nkɔ fam'<br>"
                        + "'Bɔ no dzin'<br>"
                        + "'Bɔ playlist biara'<br>"
                        + "'Bɔ nnwom biara wɔ me playlist so'<br>"
                        + "'Yi nnwom wei firi me playlist no mu'<br>"
                        + "'Yi firi me playlist so'<br>"
                        + "'Saa ndwom ah wo bɔe seeisei no, yi firi me playlist so'<br>"
                        + "'Etc. etc. etc.'<br>"
                ;
                break;

            case 27:
                // This tip opens without an <i> tag, so its example phrases render upright, unlike
                // most earlier tips. The names are spoken examples of contact entries.
                generatedTip = "<b>Calls - Voice Speed Dial Tip:</b><br><br>"
                        + "'Frɛ Medɔfo'<br>"
                        + "'Frɛ Opana Number'<br>"
                        + "'Frɛ Akosua'<br>"
                        + "'Frɛ Kwame Number'<br>"
                        + "'Frɛ Kwabena ma me'<br>"
                        + "'Frɛ me Papa'<br>"
                        + "'Etc. etc. etc.'<br>"
                ;
                break;

            case 28:
                // The entries here are separated by a double <br>, which leaves a blank line
                // between phrases. Most earlier tips use a single <br>.
                generatedTip = "<b>Twi Bible -Asante, Akuapem, Fante, English Bible Tip:</b><br><br>"
                        + "'Ɔsɔfo Peter'<br><br>"
                        + "'Kenkan bible no ma me'<br><br>"
                        + "'Kenkan Twerɛ sɛm'<br><br>"
                        + "'Ɔsɔfo Peter, Kenkan John 3 16'<br><br>"
                        + "'Ɔsɔfo Peter, Kenkan John 3 16'<br><br>"
                        + "'Ɔsɔfo Peter, Bue John Chapter 3 Verse 16'<br><br>"
                        + "'Kenkan Yohane Ti baako nkyekemu mmienu Kosi mmiɛnsa'<br><br>"
                        + "'Kenkan Matthew 5 verse 6 to 8'<br><br>"
                        + "'Bue John 10 30'<br><br>"
                        + "'Bue John chapter 1 verse 2 to 3'<br><br>"
                        + "'Petro nwoma edi kan, Ti baako (1 Peter Chapter 1)'<br><br>"
                        + "'Korintofo nwoma ɛtɔ so mmienu, Ti baako (2 Corinthians Chapter 1)'<br><br>"
                        + "'Ɔsɔfo Peter, Kenkan Genesis Ti Mmiensa'<br><br>"
                        + "'Kenkan Psalm 23'<br><br>"
                        + "'Etc. etc. etc.'<br>"
                ;
                break;

            case 29:
                // Like the Bible tip, this one spaces its entries with double <br> tags and has no
                // "View More" line.
                generatedTip = "<b>Games Tip:</b><br><br>"
                        + "'Yendi Agorɔ'<br><br>"
                        + "'Tooli o Tooli'<br><br>"
                        + "'Bue Games'<br><br>"
                        + "'Bu bɛ mame'<br><br>"
                        + "'Etc. etc. etc.'<br>"
                ;
                break;

            case 30:
            // Case 30 has no body and falls through to case 31 on purpose. That gives this one
            // text two of the 32 possible draws. Adding a statement or break under case 30 would
            // split them and change the odds.
            case 31:
                // This is plain text with no tags. It still renders unchanged when passed through
                // an HTML renderer.
                generatedTip = "#ShareAbena";
                break;

            // With a bound of 32, every draw matches a case above, so this branch is never
            // reached. It still has to stay, because the compiler needs it to prove generatedTip
            // is assigned before the return. If the bound is raised without adding matching cases,
            // the extra draws land here and the caller receives an empty string.
            default:
                generatedTip = "";
        }

        // This call runs on every path, including the share text and the empty default. The tip is
        // already fixed in a local variable, so nothing this call does can change the returned
        // value. The context parameter is used only here.
        restorePreviousTip(context);

        // The result is one of the strings above: an HTML tip, "#ShareAbena", or "" from the
        // default branch. It is never null.
        return generatedTip;
    }

    // Current audio download task
    public static AsyncTask<String,Integer,String> downloadTask2;

    // Check whether the screen diagonal is under 5 inches
    public static boolean isSmallScreen(Context c){
        boolean isSmall = false; // hold the return value
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        // density is a scale over the 160 dpi baseline, so this gives the screen's nominal dpi.
        double dpi = dm.density * 160.0F;
        double x = Math.pow(dm.widthPixels/dpi, 2);
        double y = Math.pow(dm.heightPixels/dpi, 2);
        // Diagonal in inches, e.g. 1080x1920 px at density 2.0 (320 dpi) is 3.375 by 6.0 in, so
        // sqrt(11.39 + 36) ≈ 6.88 in, not small.
        double screenInches = Math.sqrt(x+y);

        // Set isSmall to true if the screen is smaller than 5"
        if (screenInches < 5) {
            isSmall = true;
        }

        // Return the isSmall variable
        return isSmall;
    }

    // Get Twi weather label for a given code, or "" for an unknown code
    private static String getTwiWeatherLabel(String type){
        String twiType = "";

        // A switch on a String throws NullPointerException for a null type.
        switch (type){
            case "Clear":
                twiType = "Ewiem da h\u0254";
                break;
            case "Clouds":
                twiType = "Mununkum";
                break;
            case "Drizzle":
                twiType = "\u0186peti\u025B";
                break;
            case "Thunderstorm":
                twiType = "Aprannaa ne Anyinam mframa";
                break;
            case "Rain":
                twiType = "Nsuo t\u0254";
                break;
            case "Snow":
                twiType = "Sukyer\u025Bmma";
                break;
            case "Mist":
                twiType = "Bosuo";
                break;
            case "Fog":
                twiType = "\u0190b\u0254";
                break;
            case "Dust":
                twiType = "Mfuturo";
                break;
            case "Ash":
                twiType = "Nson";
                break;
            case "Haze":
                twiType = "Kusuuy\u025B";
                break;
            case "Smoke":
                twiType = "Enwusie ";
                break;
            case "Sand":
                twiType = "Anhwea";
                break;
            case "Squall":
                twiType = "Nsuframa";
                break;
            case "Tornado":
                twiType = "Ahummframa";
                break;
            default:
                return "";
        }
        // Known codes keep the code in brackets, e.g. "Rain" gives "Nsuo tɔ (Rain)"; unknown codes
        // return "" from the default branch.
        return twiType + " (" + type + ")";
    }

// Handle downloading audio files from the server
    public static void downloadAudio(final Context context, final String name) {

        String url = null;

        if (ChatActivity.isTwi) {
            url = "https://audio.example/suburbs/twi/" + name + ".ogg";

        } else if (ChatActivity.isPidgin) {
            url = "https://audio.example/suburbs/pidgin/" + name + ".ogg";
        }

        // With neither flag set no task is created and downloadTask2 keeps its previous value.
        if (url == null) {
            return;
        }

        // The anonymous task can only capture a final local, and url is reassigned above.
        final String fileUrl = url;


            // Replacing the field does not cancel an earlier task; only the newest one stays
            // reachable here.
            downloadTask2 = new AsyncTask<String, Integer, String>() {
                @Override
                protected String doInBackground(String... sUrl) {
                    InputStream input = null;
                    OutputStream output = null;


                        try {

                        // Runs on the background thread and comes before the folder paths are read
                        // below.
                        initStoragePaths(context);
                        URL url = new URL(fileUrl);

                        URLConnection conection = url.openConnection();
                        conection.connect();
                        conection.getContentLength();

                        input = new BufferedInputStream(url.openStream());
                        if (ChatActivity.isTwi){
                            output = new FileOutputStream(speechDir + "/" + name + ".ogg");
                        }else if (ChatActivity.isPidgin){
                            output = new FileOutputStream(pidginSpeechDir + "/" + name + ".ogg");
                        }


                        byte data[] = new byte[1024];

                        int count;
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        input.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                        closeQuietly(output);
                        closeQuietly(input);
                        // A partial file is removed, so it is not taken for a whole one later.
                        if (output != null) new File(ChatActivity.isTwi ? speechDir : pidginSpeechDir, name + ".ogg").delete();
                    }
                    return null;
                }

                @Override
                protected void onPreExecute() {

                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                }

                @Override
                protected void onPostExecute(String file) {
                    super.onPostExecute(file);
                }

            };
            // From Honeycomb on, execute() runs tasks one at a time, so the thread pool lets this
            // download run alongside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                downloadTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // The argument is ignored; the task reads fileUrl.
                downloadTask2.execute("");
            }

    }

    /*
     * Builds one rotating usage tip as a small HTML fragment. It has a bold heading, example phrases
     * the assistant understands and, in most cases, a link-styled "View More" line at the end.
     */
    /**
     * Returns one of 31 distinct results, picked at random on each call. It never returns null or
     * an empty string, because every value nextInt(32) can produce has a case. The context is used
     * only by restorePreviousTip, which runs on every path before the return.
     */
    public static String getRandomTip3(Context context) {
        // Starts empty so each case can append with +=. If a case label were removed, or the
        // random bound raised without a matching case, this empty string would be returned as the
        // tip.
        String tip = "";
        // A new Random is made on each call and no history is kept, so the same tip can come up on
        // consecutive calls. Nothing here avoids repeats.
        Random r = new Random();
        // Yields 0 to 31 inclusive, each with probability 1/32. Values 0 to 29 map to one topic
        // each, while 30 and 31 share the share marker. The marker therefore comes up 2 draws in
        // 32 (6.25%), against 1 in 32 (3.125%) for any single topic. Changing this bound changes
        // those odds and must be kept in step with the case labels.
        int seed = r.nextInt(32);
        // Case labels are not in numeric order, and their order has no effect. Only the set of
        // labels matters: it must cover 0 to 31 without gaps to keep the no-empty-result rule.
        switch (seed) {
            // Topic cases share a layout: a bold heading and two line breaks, then italic example
            // phrases each ending in <br>, then the footer.
            case 1:

                tip += "<b>-What's trending on Twitter(X) & Ghana News. Tip:</b><br><br>";

                tip += "<i>" + "'What dey go on for twitter(X)?'<br>";
                tip += "<i>" + "'What dey go on for Ghana?'<br>";
                tip += "'Read twitter(X)'<br>";
                tip += "'What dey trend for twitter(X)?'<br>";
                tip += "'What dey trend for Ghana News?'<br>";
                tip += "'Show me what dey go on for twitter(X)'<br>";
                tip += "'Show me what dey go on for Ghana'<br>";
                tip += "' What dey go on for Ghana news? '</i><br>";

                // Shared footer of underlined, bold, tinted text. The same literal is repeated in
                // most cases, so changing its look means editing every copy.
                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;
            // The games, Bible and speed-dial tips (29, 28, 27) end with an "Etc." line and have
            // no View More footer. Their headings also lack the leading dash the other topic
            // headings use.
            case 29:
                tip += "<b>Games Tip:</b><br><br>";
                tip += "'Make we play games'<br><br>";
                tip += "'Tooli o Tooli'<br><br>";
                tip += "'Gbele Games'<br><br>";
                tip += "'Flow me proverb'<br><br>";

                tip += "'Etc. etc. etc.'<br>";
                break;

            case 28:
                tip += "<b>Twi Bible -Asante, Akuapem, Fante, English Bible Tip:</b><br><br>";
                tip += "'Ɔsɔfo Peter'<br><br>";
                tip += "'Read de bible gimme'<br><br>";
                tip += "'Read de bible'<br><br>";
                tip += "'Gbele de bible gimme'<br><br>";
                tip += "'Gbele de bible'<br><br>";
                tip += "'Awan de bible'<br><br>";
                tip += "'You go fit read de bible'<br><br>";
                tip += "'Awan Ɔsɔfo Peter'<br><br>";
                tip += "'Gimme Ɔsɔfo Peter'<br><br>";

                tip += "'Etc. etc. etc.'<br>";
                break;

            case 27:
                tip += "<b>Calls - Voice Speed Dial Tip:</b><br><br>";
                tip += "'Call ma Sweetheart'<br>";
                tip += "'Call Opana'<br>";
                tip += "'Call Akosua'<br>";
                tip += "'Call Kwame Number'<br>";
                tip += "'Call Kwabena gimme'<br>";
                tip += "'Call me Papa'<br>";

                tip += "'Etc. etc. etc.'<br>";
                break;
            // Case 0 closes the italics before the last sentence, so the free-form hint after "OR"
            // is not italic. This case has no footer.
            case 0:

                tip += "<b>-What can I ask Abena? Tip:</b><br><br>";

                tip += "<i>" + "'What afit do?'<br>";
                tip += "'What you go fit do gimme?'<br>";
                tip += "'What you dey fit dot?'</i><br>";
                tip += "OR Talk am anyhow you want (Say it however way you want)";


                break;


            case 2:

                tip += "<b>-What's the Weather? Tip:</b><br><br>";

                tip += "<i>" + "'Today ego rain?'<br>";
                tip += "'Morrow ego rain?'<br>";
                tip += "'Afternoon tee, ego rain?'<br>";
                tip += "'Gbɛkɛ tee, ego rain?'<br>";


                tip += "'Today de sun go shine?'<br>";
                tip += "'Awan know de weather'<br>";
                tip += "'How de weather dey?'<br>";
                tip += "'Make I take umbrella anaa?'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 3:

                tip += "<b>-Checking My Credit or Airtime balance. (No internet required) Tip:</b><br><br>";

                tip += "<i>" + "'How muchey credit aget?'<br>";
                tip += "'How muchey airtime aget?'<br>";
                tip += "'Elef ma MTN/Telecel/airtelTigo(AT) credit how muchey?'<br>";
                tip += "'Aget credit?'<br>";

                tip += "'Check ma credit'<br>";
                tip += "'Check ma airtime gimme'<br>";
                tip += "'Ma credit lef how muchey?'<br>";
                tip += "'How muchey MTN/Telecel/airtelTigo(AT) credit aget?'<br>";
                tip += "'Aget credit how muchey?'</i><br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 4:

                tip += "<b>-Buying Credit or Airtime for myself. (No internet required) Tip:</b><br><br>";

                tip += "<i>" + "'Buy credit gimme'<br>";
                tip += "'Buy airtime gimme'<br>";
                tip += "'Buy MTN/Telecel/airtelTigo(AT) credit gimme'<br>";
                tip += "'Awan buy credit'<br>";


                tip += "'Awan airtime'<br>";
                tip += "'Adey need credit'<br>";
                tip += "'Adey need MTN/Telecel/airtelTigo(AT) credit'<br>";
                tip += "'Ago buy airtime'<br>";
                tip += "'Ago buy MTN/Telecel/airtelTigo(AT) credit'<br>";
                tip += "'Gimme credit'<br>";
                tip += "'You fit buy credit gimme'<br>";
                tip += "'If awan buy credit what make atalk?'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 5:

                tip += "<b>-Transferring Credit or Airtime to someone. (No internet required) Tip:</b><br><br>";


                tip += "<i>" + "'Awan send credit go give somebro'<br>";


                tip += "'Awan transfer MTN/Telecel/airtelTigo(AT) credit go give somebro'<br>";
                tip += "'Send credit'<br>";
                tip += "'Send credit gimme'<br>";
                tip += "'Transfer airtime gimme'<br>";
                tip += "'Transfer MTN/Telecel/airtelTigo(AT) credit'<br>";
                tip += "'Transfer airtime go give somebro gimme'<br>";
                tip += "'Awan send MTN/Telecel/airtelTigo(AT) credit'<br>";
                tip += "'You fit send credit go give somebro'<br>";
                tip += "'Awan transfer credit'<br>";

                tip += "'Awan send credit go give somebro'<br>";
                tip += "'Awan send somebro credit'<br>";
                tip += "'Transfer credit'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 6:

                tip += "<b>-Checking My MOMO balance (MTN MOMO, Telecel Cash, AirtelTigo Money. (No internet required)Tip:</b><br><br>";


                tip += "<i>" + "'How muche momo aget lef?'<br>";
                tip += "'Elef ma MOMO how muchey?'<br>";
                tip += "'Elef ma MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey?'<br>";
                tip += "'What be ma MOMO wey remain?'<br>";


                tip += "'Check ma MOMO gimme'<br>";
                tip += "'Check ma MOMO balance'<br>";
                tip += "'Check ma MTN MOMO/Telecel Cash/airtelTigo(AT) Money gimme'<br>";
                tip += "'Ma money lef how muchey?'<br>";
                tip += "'MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey aget?'<br>";

                tip += "'Aget MOMO how muchey?'<br>";
                tip += "'Aget MTN MOMO/Telecel Cash/airtelTigo(AT) Money how muchey?'</i><br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 7:

                tip += "<b>-Transferring Money to someone (MTN MOMO, Telecel Cash, AirtelTigo Money). (No internet required) Tip:</b><br><br>";


                tip += "<i>" + "'Awan transfer money go give somebro'<br>";
                tip += "'Awan transfer MTN MOMO/Telecel Cash/airtelTigo Money go give somebro'<br>";
                tip += "'Send MOMO'<br>";
                tip += "'Send MOMO gimme'<br>";
                tip += "'Transfer MOMO gimme'<br>";
                tip += "'Transfer MTN MOMO/Telecel Cash/airtelTigo Money'<br>";
                tip += "'Transfer money go give somebro'<br>";
                tip += "'Transfer MOMO go give somebro gimme'<br>";
                tip += "'Awan send MTN MOMO/Telecel Cash/airtelTigo Money'<br>";
                tip += "'You fit transfer money go give somebro'<br>";
                tip += "'Awan transfer money'<br>";
                tip += "'Awan transfer MTN MOMO/Telecel Cash/airtelTigo Money'<br>";
                tip += "'Awan send money'<br>";
                tip += "'Awan send money go give somebro'<br>";
                tip += "'Awan send somebro money'<br>";
                tip += "'Transfer money'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 8:

                tip += "<b>-Buying Internet Data for myself. (No internet required) Tip:</b><br><br>";


                tip += "<i>" + "'Buy data gimme'<br>";
                tip += "'Bundle data gimme'<br>";

                tip += "'Buy MTN/Telecel/airtelTigo(AT) data gimme'<br>";
                tip += "'Awan buy data'<br>";
                tip += "'Awan data'<br>";
                tip += "'Awan bundle data'<br>";
                tip += "'Adey need data'<br>";

                tip += "'Ago buy data'<br>";
                tip += "'Ago buy MTN/Telecel/airtelTigo(AT) data'<br>";
                tip += "'Gimme data'<br>";
                tip += "'You fit buy data gimme'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 9:

                tip += "<b>-Transferring Internet Data to someone. (No internet required) Tip:</b><br><br>";


                tip += "<i>" + "'Awan transfer data go give somebro'<br>";

                tip += "'Send data'<br>";
                tip += "'Send data gimme'<br>";

                tip += "'Awan bundle data go give somebro'<br>";
                tip += "'Transfer MTN/Telecel/airtelTigo(AT) data'<br>";
                tip += "'Transfer data go give somebro'<br>";

                tip += "'Awan send MTN/Telecel/airtelTigo(AT) data'<br>";
                tip += "'You fit transfer data go give somebro'<br>";

                tip += "'Awan transfer data'<br>";

                tip += "'Awan send data go give somebro'<br>";
                tip += "'Awan send somebro data'<br>";
                tip += "'Transfer data'<br>";
                tip += "'Transfer MTN/Telecel/airtelTigo(AT) data'</i><br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 10:

                tip += "<b>-Checking My Internet Data balance. (No internet required) Tip:</b><br><br>";

                tip += "<i>" + "'Elef ma data how muchey?'<br>";
                tip += "'Elef ma MTN/Telecel/airtelTigo(AT) data how muchey?'<br>";
                tip += "'How muchey data aget?'<br>";

                tip += "'Check ma data'<br>";
                tip += "'Check ma data gimme'<br>";
                tip += "'Check ma MTN/Telecel/airtelTigo(AT) data gimme'<br>";
                tip += "'Ma data lef how muchey?'<br>";
                tip += "'How muchey MTN/Telecel/airtelTigo(AT) data aget?'<br>";
                tip += "'Aget internet bundle how muchey?'<br>";
                tip += "'Aget MTN/Telecel/airtelTigo(AT) data how muchey?'</i><br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 11:

                tip += "<b>-Remind me to do something. Tip:</b><br><br>";

                tip += "<i>" + "'Kae me something'<br>";
                tip += "'Awan make you kae me something'<br>";
                tip += "'Set reminder'<br>";

                tip += "'Set reminder gimme'<br>";
                tip += "'You fit kae me'<br>";
                tip += "'You fit kae me something'<br>";
                tip += "'Awan reminder'<br>";
                tip += "'Edo a kae me say..'<br>";
                tip += "'Gbele ma calendar'<br>";
                tip += "'Kae me something for ma calendar'<br>";
                tip += "'You fit kae me say'<br>";
                tip += "'Edo a kae me something'<br>";

                tip += "'Kae me say'<br>";
                tip += "'Edo a kae me'<br>";
                tip += "'If awan make you kae me something a, what make atalk?'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 12:

                tip += "<b>-What are my reminders? Tip:</b><br><br>";

                tip += "<i>" + "'Aget reminders?'<br>";
                tip += "'Aget reminders anaa?'<br>";
                tip += "'Aget reminders how muchey?'<br>";
                tip += "'How muchey reminders aget?'<br>";
                tip += "'Wey reminders aget?'<br>";
                tip += "'Gbele de reminders aget'<br>";

                tip += "'Show me de reminders aget'<br>";
                tip += "'Read ma reminders'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 13:

                tip += "<b>-Set Alarm Tip:</b><br><br>";

                tip += "<i>" + "'Set alarm'<br>";
                tip += "'Set alarm gimme'<br>";
                tip += "'Awan set alarm'<br>";

                tip += "'Awan make you set alarm gimme'<br>";
                tip += "'You fit set alarm'<br>";
                tip += "'You fit set alarm anaa'<br>";
                tip += "'You fit set alarm gimme'<br>";
                tip += "'If awan set alarm what make atalk?'<br>";
                tip += "'Gbele ma alarms'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 14:

                tip += "<b>-What are my alarms? Tip:</b><br><br>";

                tip += "<i>" + "'Aget alarms?'<br>";
                tip += "'How muchey alarms aget?'<br>";
                tip += "'Aget how muchey alarm?'<br>";

                tip += "'Gbele ma alarms aget?'<br>";
                tip += "'Show me de alarms aget'<br>";
                tip += "'Awan make you gbele de alarms aget'<br>";
                tip += "'Alarms aget be how muchey?'<br>";
                tip += "'You get alarm anaa?'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 15:

                tip += "<b>-Smart Home: Turn On/Off Lights Tip:</b><br><br>";


                tip += "<i>" + "'On de light'<br>";
                tip += "'Off de light'<br>";
                tip += "'Quench de light gimme'<br>";
                tip += "'On de light for de living room'<br>";
                tip += "'Quench de light for de living room'<br>";
                tip += "'On de light for the kitchen'<br>";
                tip += "'Quench de outside light'<br>";
                tip += "'On all de lights'<br>";
                tip += "'On all de office lights'<br>";
                tip += "'Quench all de lights'<br>";
                tip += "'Quench all de bedroom lights'<br>";
                tip += "'You fit on de outside light gimme'<br>";
                tip += "'If awan turn on light what make atalk'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 16:

                tip += "<b>-Smart Home: Controlling Light Brightness Tip:</b><br><br>";


                tip += "<i>" + "'Make de light bright'<br>";
                tip += "'Make de light bright small'<br>";
                tip += "'Make de living room light bright plenty'<br>";
                tip += "'Make de kitchen light bright 50%'<br>";
                tip += "'Make de livgin room light go down 10%'<br>";
                tip += "'Make de outside light go down'<br>";
                tip += "'Make de light go down 5%'<br>";
                tip += "'Make de living room light go down 20%'<br>";
                tip += "'Make de light go down small'<br>";
                tip += "'Make de light go down plenty'<br>";
                tip += "'Set de brightness 5%'<br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            case 17:

                tip += "<b>-Smart Home: Changing Light Colors Tip:</b><br><br>";


                tip += "<i>" + "'Make de light blue'<br>";
                tip += "'Change de light go red'<br>";
                tip += "'Set de light dark blue'<br>";
                tip += "'Make de kitchen light turn green'<br>";
                tip += "'Change de living room light go yellow'<br>";
                tip += "'Make de outside light turn white'<br>";
                tip += "'Set the room light dark orange'<br>";
                tip += "'Make de living room light lime'<br>";
                tip += "'Make all de lights turn white'<br>";


                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 18:

                tip += "<b>-Record Voice Notes Tip:</b><br><br>";


                tip += "<i>" + "'Record'<br>";
                tip += "'Record gimme'<br>";
                tip += "'Record dis message'<br>";
                tip += "'Record dis mata'<br>";

                tip += "'Awan record'<br>";
                tip += "'Record dis mata gimme'<br>";
                tip += "'Record dis note gimme'<br>";
                tip += "'Record dis thing'<br>";
                tip += "'Awan make you record gimme'<br>";
                tip += "'You fit record gimme'<br>";
                tip += "'If awan make you record, what make atalk?'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 19:

                tip += "<b>-What are my recordings? Tip:</b><br><br>";


                tip += "<i>" + "'How many recordings aget?'<br>";
                tip += "'Aget how many recordings?'<br>";
                tip += "'Wey recordings aget?'<br>";

                tip += "'Gbele de recordings aget'<br>";
                tip += "'Show me de recordings'<br>";
                tip += "'Show me de recordings aget'<br>";

                tip += "'Gbele recordings'<br>";
                tip += "'Gbele ma recordings aget'<br>";
                tip += "'Awan make you gbele ma recordings'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 20:

                tip += "<b>-Playing Music Tip:</b><br><br>";


                tip += "<i>" + "'Play music'<br>";
                tip += "'Play music gimme'<br>";
                tip += "'Play me music'<br>";

                tip += "'Awan music'<br>";
                tip += "'Awan play track'<br>";
                tip += "'You fit play tracks gimme?'<br>";
                tip += "'Wey tracks aget?'<br>";
                tip += "'Shun dey play de track'<br>";
                tip += "'Shun play'<br>";
                tip += "'Play any song'<br>";
                tip += "'Play good music'<br>";
                tip += "'Bash track wai'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            case 21:

                tip += "<b>-What are my music tracks or songs? Tip:</b><br><br>";


                tip += "<i>" + "'Show me tracks aget'<br>";
                tip += "'Wey tracks aget for ma phone top'<br>";
                tip += "'Aget tracks?'<br>";
                tip += "'How many tracks aget?'<br>";
                tip += "'How many songs aget?'<br>";
                tip += "'Wey songs you know?'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            // Two labels fall into this branch, which is what doubles the marker's odds. The
            // result is a bare token with no HTML, unlike every other result, so code that renders
            // or matches on the returned string sees a plain value here. Plain assignment gives
            // the same result as += would, because tip is still empty at this point.
            case 30:
            case 31:
                tip = "#ShareAbena";
                break;
            case 22:

                tip += "<b>-My Music Playlists Tip:</b><br><br>";


                tip += "<i>" + "'Arrange ma playlist'<br>";
                tip += "'Arrange ma playlist gimme'<br>";
                tip += "'Play tracks edey ma heart top'<br>";
                tip += "'Play tracks adey feel'<br>";
                tip += "'Play tracks adey love listen'<br>";
                tip += "'Play ma favorite tracks'<br>";
                tip += "'Play tracks edey bii'<br>";
                tip += "'Play song edey bii'<br>";
                tip += "'Play trending songs'<br>";
                tip += "'Play tracks wey dey top'<br>";
                tip += "'Play track ago take boogie'<br>";
                tip += "'Play hit songs'<br>";
                tip += "'Play me highlife tracks/playlist'<br>";
                tip += "'Play me hiplife tracks/playlist'<br>";
                tip += "'Play me gospel tracks/playlist'<br>";
                tip += "'Play me foreign gospel tracks/playlist'<br>";
                tip += "'\"Play me local gospel tracks/playlist'<br>";
                tip += "'Play me dancehall tracks/playlist'<br>";
                tip += "'Play me reggae tracks/playlist'<br>";
                tip += "'Play me afrobeat tracks/playlist'<br>";
                tip += "'Play me hippop/rap tracks/playlist'<br>";
                tip += "'Etc. etc. etc.'<br>";

                tip += "'Play me playlist'<br>";
                tip += "'Aget playlist?'<br>";
                tip += "'How many playlists aget?'<br>";
                tip += "'You fit play me ma playlists?'<br>";
                tip += "'Show me playlists aget'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;

            // The chit-chat case gives only a free-text hint and no footer.
            case 23:

                tip += "<b>-Greetings & Chit-chat Tip:</b><br><br>";
                tip += "<i>" + "Just chat freely. You can say or write anything you want<br>";

                break;

            case 24:

                tip += "<b>-Productivity Tip:</b><br><br>";

                tip += "<i>" + "'Cot me Pic/Picture'<br>";
                tip += "'Cot me selfie'<br>";
                tip += "'Talk am small'<br>";
                tip += "'Change go night mode'<br>";
                tip += "'Change go dark mode'<br>";
                tip += "'Change go day mode'<br>";
                tip += "'Enack how muchey?'<br>";
                tip += "'Shut up'(Mute Abena)<br>";
                tip += "'You dey talk waa<b>(Mute Abena)</b><br>";
                tip += "'Talk'<b>(Unmute Abena)</b><br>";
                tip += "'You go fit talk'<b>(Unmute Abena)</b><br>";
                tip += "'Make we talk'<b>(Unmute Abena)</b><br>";
                tip += "'On bluetooth'<br>";
                tip += "'Off bluetooth'<br>";
                tip += "'Gbele Camera gimme'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";
                break;


            // This is the longest list. Each line is a spoken phrase naming an app to open; this
            // method only builds display text and opens nothing.
            case 25:
                tip += "<b>-Open Apps on your device quickly Tip:</b><br><br>";

                tip += "<i>" + "'Gbele Whatsapp'<br>";
                tip += "<i>" + "'Open Whatsapp'<br>";
                tip += "<i>" + "'Gbele/Open gmail'<br>";


                tip += "'Gbele Yahoo mail'<br>";
                tip += "'Gbele Tiktok gimme'<br>";
                tip += "'Gbele Spotify gimme'<br>";
                tip += "'Gbele Ayoba / MTN Ayoba app'<br>";
                tip += "'Gbele Linkedin app'<br>";
                tip += "'Gbele myJoyonline app'<br>";
                tip += "'Gbele ghana post gps'<br>";
                tip += "'Gbele bolt'<br>";
                tip += "'Gbele yango'<br>";
                tip += "'Gbele access bank'<br>";
                tip += "'Gbele uba bank'<br>";
                tip += "'Gbele absa bank'<br>";
                tip += "'Gbele first atlantic bank'<br>";
                tip += "'Gbele ecobank'<br>";
                tip += "'Gbele gt'<br>";
                tip += "'Gbele gt bank'<br>";
                tip += "'Gbele telegram'<br>";
                tip += "'Gbele snapchat'<br>";
                tip += "'Gbele instagram'<br>";
                tip += "'Gbele jiji'<br>";
                tip += "'Gbele youtube'<br>";
                tip += "'Gbele messenger'<br>";
                tip += "'Gbele zoom'<br>";
                tip += "'Gbele truecaller'<br>";
                tip += "'Gbele glovo'<br>";
                tip += "'Gbele jumia'<br>";
                tip += "'Gbele tonaton'<br>";
                tip += "'Gbele netflix'<br>";
                tip += "'Gbele ECG'<br>";
                tip += "'Gbele uber'<br>";
                tip += "'Gbele shazam'<br>";
                tip += "'Gbele vlc'<br>";
                tip += "'Gbele ghanaweb'<br>";
                tip += "'Gbele adomonline'<br>";
                tip += "'Gbele google'<br>";
                tip += "'Gbele play store'<br>";

                tip += "<u><b><font color='#306fa8'>View More</font></b></u>";

                break;


            // The music-controls case ends with "Etc." and no footer, like cases 27 to 29.
            case 26:
                tip += "<b>-Music Controls Tip:</b><br><br>";

                tip += "<i>" + "'Pause de track'<br>";
                tip += "'Play de tracks again'<br>";


                tip += "'Make you play de track again'<br>";
                tip += "'Shun dey play de track'<br>";
                tip += "'Shun dey play'<br>";
                tip += "'Make you no play again'<br>";
                tip += "'Make you no play de tracks'<br>";
                tip += "'Play different tracks'<br>";
                tip += "'Play any song'<br>";
                tip += "'Forward de track'<br>";
                tip += "'Make ego forward small'<br>";
                tip += "'Make ego forward plenty'<br>";

                tip += "'Rewind de track'<br>";
                tip += "'Make ego back small'<br>";
                tip += "'Make ego back plenty'<br>";


                tip += "'Play go middle'<br>";
                tip += "'Rewind go back'<br>";
                tip += "'Forward go front'<br>";
                tip += "'Make ego de beginning'<br>";

                tip += "'Skip de track'<br>";
                tip += "'Play de previous track'<br>";

                tip += "'Play something special'<br>";


                tip += "'Play de tracks again'<br>";
                tip += "'Continue dey play de track'<br>";
                tip += "'Gimme volume'<br>";
                tip += "'Make de volume go up'<br>";
                tip += "'Make de volume go down'<br>";
                tip += "'Make ego up'<br>";
                tip += "'Make ego down'<br>";
                tip += "'Play am loud'<br>";
                tip += "'Play any playlist'<br>";
                tip += "'Play any track for ma playlist top'<br>";
                tip += "'Remove dis track from ma playlist'<br>";
                tip += "'Remove am from ma playlist'<br>";
                tip += "'Dat track you play right now remove am from ma playlist'<br>";
                tip += "'Etc. etc. etc.'<br>";

                break;


        }

        // Called on all 32 outcomes, including the share marker, after the tip has been chosen and
        // before it is returned. The chosen tip is not passed in, so this call receives nothing
        // about which tip was picked.
        restorePreviousTip(context);
        // Every result except the share marker is HTML-style markup, so it needs an HTML-aware
        // renderer to show as formatted text.
        return tip;
    }

    static HashMap<String, Integer> indexByKey = new HashMap<>();
	/**
	 * Returns column 2 of the first speed-dial row with this name. Returns "" on any failure,
	 * including when no row exists, because getString on an empty cursor throws and the catch
	 * keeps the default.
	 */
	public static String readRecordValue(Context context, String siteName) {
		String vals = "";
		try {
			ChatDao chatDao = new ChatDao(context);
			chatDao.openWritableDatabase();

			Cursor cursor = chatDao.getSpeedDialByName(siteName);
			cursor.moveToFirst();
			vals = cursor.getString(2);

			cursor.close();
			chatDao.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return vals;

	}

	/**
	 * Checks for "light_demo.mp4" directly inside the folder given by menuCaption.
	 */
	public static boolean hasLightDemo(String menuCaption) {
		File demofile = new File(menuCaption + "/" + "light_demo.mp4");
		if (demofile.exists())
			return true;
		else
			return false ;
	}

	/**
	 * Returns a Calendar.DAY_OF_WEEK value, 1 (Sunday) to 7, always for the current year. Returns
	 * 0 when parsing fails. SimpleDateFormat is lenient by default, so an out-of-range day such as
	 * "32" rolls into the next month instead of failing.
	 */
	private static int getDayOfWeek(String date, String month){
		try {
			int year = Calendar.getInstance().get(Calendar.YEAR);
			Calendar cal = Calendar.getInstance();
			String query = date+"/"+month+"/"+year;
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Date parsedDate = sdf.parse(query);
			cal.setTime(parsedDate);
			return cal.get(Calendar.DAY_OF_WEEK);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}


	/**
	 * When installEngine is true, the install starts at once, with no dialog and no network check.
	 * Otherwise the network is checked only after the user taps Yes.
	 */
	public static void showDownloadDialog2(final Context context, final Activity activity, final String fileName , final String downloadUrl, final String modelName,final String language,final boolean installEngine){
		if(installEngine){
			startModelInstall(context, fileName, downloadUrl, modelName, language, installEngine, activity);
		}else {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
			// The "gpe" model gets its own title and message; every other model shares the generic
			// text.
			if (modelName.equals("gpe")) {
				dialogBuilder.setTitle("Download New Ghana Pidgin Text to Speech Engine (Only 4MB)");
				dialogBuilder.setMessage("This improved offline TTS model enables Abena speak to you in Ghana Pidgin English. It works offline after download. Download?");
			} else {
				dialogBuilder.setTitle("Download offline model for this feature (Only 3MB)");
				dialogBuilder.setMessage("Abena needs this offline model to understand & complete your request. It's a one time. Download?");
			}
			// Not cancelable, so the user must pick Yes or No to close it.
			dialogBuilder.setCancelable(false);

			dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@SuppressLint("NewApi")
				public void onClick(DialogInterface dialog, int id) {
					if (!isNetworkAvailable(context)) {
						Toast.makeText(context, "Please connect to the internet", Toast.LENGTH_LONG).show();
					} else
						startModelInstall(context, fileName, downloadUrl, modelName, language, installEngine, activity);
				}
			});

			dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

				}
			});

			dialogBuilder.show();
		}
	}
    /**
     * On API 24 and later this uses the first entry of the locale list; earlier versions use the
     * single legacy locale. It returns the language part only, such as "en".
     */
    public static String getLanguageCode(Context context) {
        String currentLocale = "en";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            currentLocale = context.getResources().getConfiguration().locale.getLanguage();
        }

        return currentLocale;
    }
    /**
     * Returns true when any listed term appears anywhere in the lowercased text, even inside a
     * longer word: "kwesi" also contains "esi", and "ama" matches many words. Every branch returns
     * true, so branch order affects only how soon it returns. A null response throws.
     */
    public static boolean containsRoleTerm(String response) {
		response = response.toLowerCase();
		if (response.contains("asew barima")) {
			return true;
		} else if (response.contains("efo")) {
			return true;
		} else if (response.contains("akonta")) {
			return true;
		} else if (response.contains("alhaji")) {
			return true;
		} else if (response.contains("wofa")) {
			return true;
		} else if (response.contains("daa")) {
			return true;
		} else if (response.contains("mame")) {
			return true;
		} else if (response.contains("maa")) {
			return true;
		} else if (response.contains("obaatan")) {
			return true;
		} else if (response.contains("asew baa")) {
			return true;
		} else if (response.contains("hajia")) {
			return true;
		} else if (response.contains("auntie")) {
			return true;
		} else if (response.contains("niece")) {
			return true;
		} else if (response.contains("sewaa")) {
			return true;
		} else if (response.contains("wofaase")) {
			return true;
		} else if (response.contains("nua")) {
			return true;
		} else if (response.contains("nua baa")) {
			return true;
		} else if (response.contains("nua barima")) {
			return true;
		} else if (response.contains("attapanin")) {
			return true;
		} else if (response.contains("attakakra")) {
			return true;
		} else if (response.contains("nephew")) {
			return true;
		} else if (response.contains("cousin")) {
			return true;
		} else if (response.contains("maame nua")) {
			return true;
		} else if (response.contains("maame nua baa")) {
			return true;
		} else if (response.contains("maame nua barima")) {
			return true;
		} else if (response.contains("papa nua")) {
			return true;
		} else if (response.contains("papa nua baa")) {
			return true;
		} else if (response.contains("papa nua barima")) {
			return true;
		} else if (response.contains("step dad")) {
			return true;
		} else if (response.contains("step maa")) {
			return true;
		} else if (response.contains("step sister")) {
			return true;
		} else if (response.contains("step bra")) {
			return true;
		} else if (response.contains("maame kunu")) {
			return true;
		} else if (response.contains("papa yere")) {
			return true;
		} else if (response.contains("nana")) {
			return true;
		} else if (response.contains("nana baa")) {
			return true;
		} else if (response.contains("grandma")) {
			return true;
		} else if (response.contains("aberewa")) {
			return true;
		} else if (response.contains("nana barima")) {
			return true;
		} else if (response.contains("grandpa")) {
			return true;
		} else if (response.contains("opanin")) {
			return true;
		} else if (response.contains("akokora")) {
			return true;
		} else if (response.contains("obaa panin")) {
			return true;
		} else if (response.contains("abusua panin")) {
			return true;
		} else if (response.contains("onua")) {
			return true;
		} else if (response.contains("koo")) {
			return true;
		} else if (response.contains("barima")) {
			return true;
		} else if (response.contains("opana")) {
			return true;
		} else if (response.contains("chairman")) {
			return true;
		} else if (response.contains("senior man")) {
			return true;
		} else if (response.contains("atta adwoa")) {
			return true;
		} else if (response.contains("koo nua")) {
			return true;
		} else if (response.contains("prof")) {
			return true;
		} else if (response.contains("chief")) {
			return true;
		} else if (response.contains("hene")) {
			return true;
		} else if (response.contains("borga")) {
			return true;
		} else if (response.contains("efie wura")) {
			return true;
		} else if (response.contains("ntow")) {
			return true;
		} else if (response.contains("obolo")) {
			return true;
		} else if (response.contains("presidoo")) {
			return true;
		} else if (response.contains("ananse")) {
			return true;
		} else if (response.contains("wura")) {
			return true;
		} else if (response.contains("kunu")) {
			return true;
		} else if (response.contains("husband")) {
			return true;
		} else if (response.contains("yere")) {
			return true;
		} else if (response.contains("wife")) {
			return true;
		} else if (response.contains("bestie")) {
			return true;
		} else if (response.contains("medo")) {
			return true;
		} else if (response.contains("baby")) {
			return true;
		} else if (response.contains("baby boy")) {
			return true;
		} else if (response.contains("baby girl")) {
			return true;
		} else if (response.contains("sweetheart")) {
			return true;
		} else if (response.contains("darling")) {
			return true;
		} else if (response.contains("sidechick")) {
			return true;
		} else if (response.contains("guy")) {
			return true;
		} else if (response.contains("ahuofe")) {
			return true;
		} else if (response.contains("ɔhemaa")) {
			return true;
		} else if (response.contains("obaa hema")) {
			return true;
		} else if (response.contains("dehyeɛ")) {
			return true;
		} else if (response.contains("sugar")) {
			return true;
		} else if (response.contains("sugar daddy")) {
			return true;
		} else if (response.contains("sugar mommy")) {
			return true;
		} else if (response.contains("akwasi")) {
			return true;
		} else if (response.contains("kwesi")) {
			return true;
		} else if (response.contains("akosua")) {
			return true;
		} else if (response.contains("akos")) {
			return true;
		} else if (response.contains("esi")) {
			return true;
		} else if (response.contains("kojo")) {
			return true;
		} else if (response.contains("kwadwo")) {
			return true;
		} else if (response.contains("joojo")) {
			return true;
		} else if (response.contains("kujoe")) {
			return true;
		} else if (response.contains("adwoa")) {
			return true;
		} else if (response.contains("kobla")) {
			return true;
		} else if (response.contains("kwabena")) {
			return true;
		} else if (response.contains("kobina")) {
			return true;
		} else if (response.contains("ebo")) {
			return true;
		} else if (response.contains("komla")) {
			return true;
		} else if (response.contains("kobby")) {
			return true;
		} else if (response.contains("abena")) {
			return true;
		} else if (response.contains("araba")) {
			return true;
		} else if (response.contains("kwaku")) {
			return true;
		} else if (response.contains("kweku")) {
			return true;
		} else if (response.contains("abeiku")) {
			return true;
		} else if (response.contains("kuukua")) {
			return true;
		} else if (response.contains("aku")) {
			return true;
		} else if (response.contains("ekua")) {
			return true;
		} else if (response.contains("yaw")) {
			return true;
		} else if (response.contains("ekow")) {
			return true;
		} else if (response.contains("yaa")) {
			return true;
		} else if (response.contains("awo")) {
			return true;
		} else if (response.contains("kofi")) {
			return true;
		} else if (response.contains("fiifi")) {
			return true;
		} else if (response.contains("fii")) {
			return true;
		} else if (response.contains("efia")) {
			return true;
		} else if (response.contains("efua")) {
			return true;
		} else if (response.contains("kwame")) {
			return true;
		} else if (response.contains("kwamena")) {
			return true;
		} else if (response.contains("ama")) {
			return true;
		} else if (response.contains("nii")) {
			return true;
		} else if (response.contains("naa")) {
			return true;
		} else if (response.contains("watchman")) {
			return true;
		} else if (response.contains("doctor")) {
			return true;
		} else if (response.contains("doc")) {
			return true;
		} else if (response.contains("nurse")) {
			return true;
		} else if (response.contains("maame nurse")) {
			return true;
		} else if (response.contains("carpenter")) {
			return true;
		} else if (response.contains("kapey")) {
			return true;
		} else if (response.contains("mason")) {
			return true;
		} else if (response.contains("manager")) {
			return true;
		} else if (response.contains("director")) {
			return true;
		} else if (response.contains("police")) {
			return true;
		} else if (response.contains("papa police")) {
			return true;
		} else if (response.contains("koti")) {
			return true;
		} else if (response.contains("boss")) {
			return true;
		} else if (response.contains("bossu")) {
			return true;
		} else if (response.contains("captain")) {
			return true;
		} else if (response.contains("teacher")) {
			return true;
		} else if (response.contains("lawyer")) {
			return true;
		} else if (response.contains("tailor")) {
			return true;
		} else if (response.contains("restaurant")) {
			return true;
		} else if (response.contains("banku seller")) {
			return true;
		} else if (response.contains("omu")) {
			return true;
		} else if (response.contains("rice seller")) {
			return true;
		} else if (response.contains("waakye seller")) {
			return true;
		} else if (response.contains("fufu seller")) {
			return true;
		} else if (response.contains("plumber")) {
			return true;
		} else if (response.contains("mechanic")) {
			return true;
		} else if (response.contains("electrician")) {
			return true;
		} else if (response.contains("kenkey seller")) {
			return true;
		} else if (response.contains("beans seller")) {
			return true;
		} else if (response.contains("cleaner")) {
			return true;
		} else if (response.contains("dispatch rider")) {
			return true;
		} else if (response.contains("delivery guy")) {
			return true;
		} else if (response.contains("driver")) {
			return true;
		} else if (response.contains("gardener")) {
			return true;
		} else if (response.contains("bread seller")) {
			return true;
		} else if (response.contains("food seller")) {
			return true;
		} else if (response.contains("barber")) {
			return true;
		} else if (response.contains("barbershop")) {
			return true;
		} else if (response.contains("hairdresser")) {
			return true;
		} else if (response.contains("dj")) {
			return true;
		}

		return false;
	}

	/**
	 * Downloads into username.ogg in the primary or secondary audio folder, picked by
	 * ChatActivity's flags, and overwrites any earlier file. Errors are only printed, and the task
	 * always returns null.
	 */
	public static void downloadAudio2(final Context context, final String downloadUrl) {
		AsyncTask<String, Integer, String> task = new AsyncTask<String, Integer, String>() {

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected String doInBackground(String ... aurl) {
				int count;
				InputStream input = null;
				OutputStream output = null;

				try {
					// Sets speechDir and pidginSpeechDir, which are read below to build
					// the output path.
					initStoragePaths(context);
					URL url = new URL(downloadUrl);
					URLConnection conexion = url.openConnection();
					conexion.connect();

					conexion.getContentLength();

					input = new BufferedInputStream(url.openStream());
					if (ChatActivity.isTwi)
						output = new FileOutputStream(speechDir+"/username.ogg");
					else if (ChatActivity.isPidgin)
						output = new FileOutputStream(pidginSpeechDir+"/username.ogg");

					byte data[] = new byte[1024];

					while ((count = input.read(data)) != -1) {
						output.write(data, 0, count);
					}

					output.flush();
					output.close();
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
					closeQuietly(output);
					closeQuietly(input);
					// A partial file is removed, so hasUsernameFile does not take it for a whole one.
					if (output != null) new File(ChatActivity.isTwi ? speechDir : pidginSpeechDir, "username.ogg").delete();
				}
				return null;
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}
		};
		// Kept in a static field so other code can reach the running task; a later call replaces
		// the reference.
		downloadTask=task;
		// On API 11 and later this runs on the thread pool, so it can run alongside other
		// AsyncTasks. The "" argument is never read.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			task.execute("");
	}

    public static int defaultTimeout = 1700;

    /**
     * Builds the store password step by step; each replace applies only to the text joined so far,
     * so moving a step or a part changes the result. substring(10) throws if fewer than ten
     * characters precede it, and the same holds for keyPart11 once its "b"s are removed.
     */
    public static String readSecureToken(Context context){
        // Assembles the password of the secure preference store from its key parts
        String text=KofiPreferences.keyPart1.concat(KofiPreferences.keyPart2).concat(KofiPreferences.keyPart3).concat(KofiPreferences.keyPart4).concat(KofiPreferences.keyPart5);
        text=text.replaceAll("e","3").concat(KofiPreferences.keyPart6);
        text=text.replaceAll("3","z").concat(KofiPreferences.keyPart7);
        text=text.substring(10).concat(KofiPreferences.keyPart8);
        text=text.replaceAll("a","q").concat(KofiPreferences.keyPart9)+"djzz";
        text+=KofiPreferences.keyPart10+KofiPreferences.keyPart11.replaceAll("b","").substring(10);
        // Reads "saafi" from the "besiPreferencesStart" store opened with the assembled password.
        return new SecurePreferences(context, "besiPreferencesStart", text, true).getString("saafi");
    }

    /**
     * Looks only in speechDir and appends ".ogg" to the name, so "intro" checks "intro.ogg".
     * A null name returns false without touching storage.
     */
    public static boolean hasAudioFile(Context context, String filename) {
        if(filename==null)return false;
        initStoragePaths(context);
        File audioFile = new File(speechDir+"/"+filename+".ogg");
        return (audioFile.exists());
    }

    /**
     * Parses the output of the "mount" command. Any failure while running or reading it is only
     * printed, and parsing goes on with whatever text was collected, so the result can be empty
     * but never null.
     */
    public static  HashSet<String> getRemovableStoragePaths () {
        Process process = null;
        String text = "";
        HashSet<String> storagePath = new HashSet<>();
        try {
            process = new ProcessBuilder().command("mount")
                    .redirectErrorStream(true).start();
            process.waitFor();
            InputStream is = process.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                text = text + new String(buffer, 0, read);
            }
            is.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        String[] lines = text.split("\n");
        for(String line : lines) {
            // Keeps rw mounts under vold that use a listed file system and skips asec lines. In a
            // line like "/dev/block/vold/179:97 /storage/sdcard1 vfat rw" only "/storage/sdcard1"
            // is added, since the device token contains vold. The HashSet drops duplicates.
            if (!line.toLowerCase(Locale.US).contains("asec") &&
                    line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                for (String part : line.split(" ")) {
                    if(part.startsWith("/") && !part.toLowerCase(Locale.US).contains("vold"))
                        storagePath.add(part);
                }
            }
        }

        return storagePath;
    }
    /**
     * Parameters run minute before hour. Any exception is swallowed, so callers get no sign of
     * failure.
     */
    public static void scheduleAlarm(Context activity, String text, int weekday, int min, int hour, boolean repeat) {
		// Set the alarm here.
		try {
			AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
			// On Android 12 and later without exact-alarm permission, this only opens the system
			// settings screen and shows a toast. Nothing is saved, so the caller must repeat the
			// request after the user grants it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
				activity.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:"+activity.getPackageName())));
				Toast.makeText(activity, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
			}else {
				AlarmRepository mAlarmRepository = new AlarmRepository(activity);
				Alarm alarm = new Alarm();

				alarm.timeHour = hour;
				alarm.timeMinute = min;
				alarm.name = text;
				alarm.repeatWeekly = repeat;
				alarm.setRepeatingDay(weekday, true);
				alarm.isEnabled = true;
				// Cancel, insert, then reschedule, so the rescheduled set includes the new row and
				// nothing stays registered twice.
				AlarmManagerHelper.cancelAlarms(activity);
				mAlarmRepository.insert(alarm);
				AlarmManagerHelper.scheduleAlarms(activity);
			}
		} catch (Exception e) {}
	}

    /*
     * Stateless helper holder; every member is static, so the two fields below are shared process-wide
     * rather than per caller.
     */
	// Maps the selected greeting to its audio asset; anything without a file falls back to the beep.
	public static String getSoundPath() {
		String fileName = "";

		// A string switch throws NullPointerException when currentRole is null, so a role must be
		// set before this runs. Matching is exact and case-sensitive, including the ɛ and ɔ
		// characters, so a label that differs in any character lands in default. Adding a label
		// that already exists here fails to compile.
		switch (AppSettings.currentRole) {
			case "Frɛ me papa nua baa":
				fileName = "wo_papa_nua_baa.ogg";
				break;
			case "Frɛ Senior man":
				fileName = "senior_man.ogg";
				break;
			case "Frɛ Daa/Father/Pɔpi":
				fileName = "daa.ogg";
				break;
			case "Frɛ me Papa nua":
				fileName = "wo_papa_nua.ogg";
				break;
			case "Frɛ me Nana Barima":
				fileName = "nana_barima.ogg";
				break;
			case "Frɛ Electrician":
				fileName = "electrician.ogg";
				break;
			case "Frɛ Abeiku":
				fileName = "abeiku.ogg";
				break;
			case "Frɛ me Papa yere":
				fileName = "wo_papa_yere.ogg";
				break;
			case "Frɛ Akonta":
				fileName = "akonta.ogg";
				break;
			case "Frɛ Akwasi":
				fileName = "akwasi.ogg";
				break;
			case "Frɛ Alhaji":
				fileName = "alhaji.ogg";
				break;
			case "Frɛ Ananse":
				fileName = "ananse.ogg";
				break;
			case "Frɛ Barber/Barbershop":
				fileName = "barber.ogg";
				break;
			case "Frɛ Auntie":
				fileName = "auntie.ogg";
				break;
			case "Frɛ Fufuo wura":
				fileName = "fufuo_wura.ogg";
				break;
			case "Frɛ Barima":
				fileName = "barima.ogg";
				break;
			case "Frɛ Driver":
				fileName = "driver.ogg";
				break;
			case "Frɛ Akosua/Akos":
				fileName = "akosua.ogg";
				break;
			case "Frɛ Efie wura":
				fileName = "efiewura.ogg";
				break;
			case "Frɛ Abena":
				fileName = "abena.ogg";
				break;
			case "Frɛ Adwoa":
				fileName = "adwoa.ogg";
				break;
			case "Frɛ Araba":
				fileName = "araba.ogg";
				break;
			case "Frɛ Borga":
				fileName = "borga.ogg";
				break;
			case "Frɛ Chief":
				fileName = "chief.ogg";
				break;
			case "Frɛ Hajia":
				fileName = "hajia.ogg";
				break;
			case "Frɛ Joojo":
				fileName = "joojo.ogg";
				break;
			case "Frɛ Kobby":
				fileName = "kobby.ogg";
				break;
			case "Frɛ Kobla":
				fileName = "kobla.ogg";
				break;
			case "Frɛ Komla":
				fileName = "komla.ogg";
				break;
			case "Frɛ Kujoe":
				fileName = "kujoe.ogg";
				break;
			case "Frɛ Kwame":
				fileName = "kwame.ogg";
				break;
			case "Frɛ Kwesi":
				fileName = "kwesi.ogg";
				break;
			case "Frɛ Maame":
				fileName = "maame.ogg";
				break;
			case "Frɛ Madam":
				fileName = "madam.ogg";
				break;
			case "Frɛ Mason":
				fileName = "mason.ogg";
				break;
			case "Frɛ Niece":
				fileName = "niece.ogg";
				break;
			case "Frɛ Nurse":
				fileName = "nurse.ogg";
				break;
			case "Frɛ Obolo":
				fileName = "obolo.ogg";
				break;
			case "Frɛ Opana":
				fileName = "opana.ogg";
				break;
			// Both labels fall through to an empty break and leave fileName as "". The isEmpty
			// check after the switch turns that into the beep.
			case "Frɛ Koo":
			case "Frɛ Koo nua":
				break;
			case "Frɛ Sewaa":
				fileName = "wosewaa.ogg";
				break;
			case "Frɛ Sugar":
				fileName = "sugar.ogg";
				break;
			case "Frɛ Sugar Daddy":
				fileName = "wo_sugar_daddy.ogg";
				break;
			case "Frɛ Sugar Mommy":
				fileName = "wo_sugar_mummy.ogg";
				break;
			case "Frɛ Teacher":
				fileName = "teacher.ogg";
				break;
			case "Frɛ Kuukua":
				fileName = "kuukua.ogg";
				break;
			case "Frɛ Kwadwo":
				fileName = "kwadwo.ogg";
				break;
			case "Frɛ Medɔ Wiase":
				fileName = "wodo_wiase.ogg";
				break;
			case "Frɛ Lawyer":
				fileName = "lawyer.ogg";
				break;
			case "Frɛ ɔdɔ yewu/ɔdɔ":
				fileName = "odo_yewu.ogg";
				break;
			case "Frɛ Medɔfo":
				fileName = "wodofo.ogg";
				break;
			case "Frɛ Opanin":
				fileName = "opanin.ogg";
				break;
			case "Frɛ wife/wifey":
				fileName = "wo_wife.ogg";
				break;
			case "Frɛ me Nana baa":
				fileName = "nana_baa.ogg";
				break;
			case "Frɛ Aduane wura":
				fileName = "aduane_wura.ogg";
				break;
			case "Frɛ me Wiase":
				fileName = "wo_wiase.ogg";
				break;
			case "Frɛ Dɔkono wura":
				fileName = "dokono_wura.ogg";
				break;
			case "Frɛ Wɔfaase":
				fileName = "wofaase.ogg";
				break;
			case "Frɛ Chairman":
				fileName = "chairman.ogg";
				break;
			case "Frɛ Tailor":
				fileName = "tailor.ogg";
				break;
			case "Frɛ Obaatan":
				fileName = "obaatan.ogg";
				break;
			case "Frɛ Delivery Guy":
				fileName = "delivery_guy.ogg";
				break;
			case "Frɛ Boss/Bossu":
				fileName = "bossu.ogg";
				break;
			case "Frɛ ɔhene":
				fileName = "ohene.ogg";
				break;
			case "Frɛ Paano/Brodo wura":
				fileName = "paano_wura.ogg";
				break;
			case "Frɛ Restaurant":
				fileName = "restaurant.ogg";
				break;
			case "Frɛ Prof/Professor":
				fileName = "prof.ogg";
				break;
			case "Frɛ Maame nurse":
				fileName = "maa_nurse.ogg";
				break;
			case "Frɛ ahoɔfɛ":
				fileName = "ahofe.ogg";
				break;
			case "Frɛ Doctor/Doc":
				fileName = "doc.ogg";
				break;
			case "Frɛ me Stepfather":
				fileName = "wo_step_father.ogg";
				break;
			case "Frɛ me Maame Kunu":
				fileName = "maakunu.ogg";
				break;
			case "Frɛ Aberewa":
				fileName = "aberewa.ogg";
				break;
			case "Frɛ me Maame nua":
				fileName = "maanua.ogg";
				break;
			case "Frɛ baby boy":
				fileName = "baby_boy.ogg";
				break;
			case "Frɛ Grandpa/Grandfather":
				fileName = "grandfather.ogg";
				break;
			case "Frɛ me Stepmother":
				fileName = "wo_step_mother.ogg";
				break;
			case "Frɛ Kwabena/Kobina":
				fileName = "kwabena.ogg";
				break;
			case "Frɛ makoma":
				fileName = "wakoma.ogg";
				break;
			case "Frɛ me Bra":
				fileName = "wo_bra.ogg";
				break;
			case "Frɛ me Nua":
				fileName = "wonua.ogg";
				break;
			case "Frɛ me boy":
				fileName = "wo_boy.ogg";
				break;
			case "Frɛ Hairdresser":
				fileName = "hairdresser.ogg";
				break;
			case "Frɛ Akokora":
				fileName = "akokora.ogg";
				break;
			case "Frɛ me Stepsister":
				fileName = "wo_step_sister.ogg";
				break;
			case "Frɛ cleaner":
				fileName = "cleaner.ogg";
				break;
			case "Frɛ Papa no":
				fileName = "papa_no.ogg";
				break;
			case "Frɛ me Agya":
				fileName = "agya.ogg";
				break;
			case "Frɛ me Papa":
				fileName = "wo_papa.ogg";
				break;
			case "Frɛ me girl":
				fileName = "wo_girl.ogg";
				break;
			case "Frɛ me kunu":
				fileName = "wo_kunu.ogg";
				break;
			case "Frɛ me wura":
				fileName = "wu_wura.ogg";
				break;
			case "Frɛ me yere":
				fileName = "wo_yere.ogg";
				break;
			case "Frɛ Maa/Mother/Mɔmmi":
				fileName = "maa.ogg";
				break;

			case "Frɛ Ekow":
				fileName = "ekow.ogg";
				break;
			case "Frɛ Yaw":
				fileName = "yaw.ogg";
				break;
			case "Frɛ Koti":
				fileName = "koti.ogg";
				break;
			case "Frɛ Kofi":
				fileName = "kofi.ogg";
				break;
			case "Frɛ Kojo":
				fileName = "kojo.ogg";
				break;

			case "Frɛ Ebo":
				fileName = "ebo.ogg";
				break;
			case "Frɛ Efia":
				fileName = "efia.ogg";
				break;
			case "Frɛ Efua":
				fileName = "efua.ogg";
				break;

			case "Frɛ Gardener":
				fileName = "gardener.ogg";
				break;
			case "Frɛ Dada":
				fileName = "dada.ogg";
				break;
			case "Frɛ Ama":
				fileName = "ama.ogg";
				break;
			case "Frɛ Aku":
				fileName = "aku.ogg";
				break;
			case "Frɛ Awo":
				fileName = "awo.ogg";
				break;
			case "Frɛ Esi":
				fileName = "esi.ogg";
				break;
			case "Frɛ Nii":
				fileName = "nii.ogg";
				break;
			case "Frɛ Yaa":
				fileName = "yaa.ogg";
				break;
			case "Frɛ Ekua":
				fileName = "ekua.ogg";
				break;
			case "Frɛ Jack":
				fileName = "jack.ogg";
				break;
			case "Frɛ Nana":
				fileName = "nana.ogg";
				break;
			case "Frɛ Ntow":
				fileName = "ntow.ogg";
				break;
			case "Frɛ Onua":
				fileName = "onua.ogg";
				break;
			case "Frɛ baby":
				fileName = "baby.ogg";
				break;

			case "Frɛ Wɔfa":
				fileName = "wofa.ogg";
				break;
			case "Frɛ medɔ":
				fileName = "wodor.ogg";
				break;
			case "Frɛ Plumber":
				fileName = "plumber.ogg";
				break;
			case "Frɛ sweetheart":
				fileName = "sweetheart.ogg";
				break;
			case "Frɛ Kwamena":
				fileName = "kwamena.ogg";
				break;
			case "Frɛ darling":
				fileName = "darling.ogg";
				break;
			case "Frɛ Presidoo":
				fileName = "presidoo.ogg";
				break;
			case "Frɛ baby girl":
				fileName = "baby_girl.ogg";
				break;
			case "Frɛ Obaa Hema":
				fileName = "obaa_hema.ogg";
				break;
			case "Frɛ ɔhemaa":
				fileName = "ohemaa.ogg";
				break;
			case "Frɛ me Nua baa":
				fileName = "wonua_baa.ogg";
				break;
			case "Frɛ Gɔbɛ wura":
				fileName = "gobe_wura.ogg";
				break;
			case "Frɛ Mechanic":
				fileName = "mechanic.ogg";
				break;
			case "Frɛ me Nephew":
				fileName = "wo_nephew.ogg";
				break;
			case "Frɛ Papa police/police":
				fileName = "police.ogg";
				break;
			case "Frɛ me guy/guy nu":
				fileName = "guy_nu.ogg";
				break;
			case "Frɛ Asew Baa":
				fileName = "asew_baa.ogg";
				break;
			case "Frɛ Kwaku/Kweku":
				fileName = "kweku.ogg";
				break;
			case "Frɛ me Nua Barima":
				fileName = "wonua_barima.ogg";
				break;
			case "Frɛ me Maame Nua baa":
				fileName = "maanua_baa.ogg";
				break;
			case "Frɛ Captain":
				fileName = "captain.ogg";
				break;
			case "Frɛ Grandma/Grandmother":
				fileName = "grandmother.ogg";
				break;
			case "Frɛ Atta Adwoa":
				fileName = "atta_adwoa.ogg";
				break;
			case "Frɛ Atta Kakra":
				fileName = "atta_kakra.ogg";
				break;
			case "Frɛ Atta Panin":
				fileName = "atta_panin.ogg";
				break;
			case "Frɛ Dispatch Rider":
				fileName = "dispatch_rider.ogg";
				break;
			case "Frɛ me bestie":
				fileName = "bestie.ogg";
				break;
			case "Frɛ Manager":
				fileName = "manager.ogg";
				break;
			case "Frɛ me cousin":
				fileName = "wo_cousin.ogg";
				break;
			case "Frɛ ɛmo wura":
				fileName = "emo_wura.ogg";
				break;
			case "Frɛ me dehyeɛ":
				fileName = "wo_dehyie.ogg";
				break;
			case "Frɛ Asew Barima":
				fileName = "asew_barima.ogg";
				break;
			case "Frɛ me Maame Nua Barima":
				fileName = "maanua_barima.ogg";
				break;
			case "Frɛ me papa nua Barima":
				fileName = "wo_papa_nua_barima.ogg";
				break;
			case "Frɛ Waakye wura":
				fileName = "waakye_wura.ogg";
				break;
			case "Frɛ Banku wura":
				fileName = "banku_wura.ogg";
				break;
			case "Frɛ me Stepbrother":
				fileName = "wo_step_brother.ogg";
				break;
			case "Frɛ me sister":
				fileName = "wo_sister.ogg";
				break;
			case "Frɛ Carpenter/Kapey":
				fileName = "carpenter.ogg";
				break;
			case "Frɛ Fiifi/Fii":
				fileName = "fiifi.ogg";
				break;
			case "Frɛ sidechick":
				fileName = "wo_sidechick.ogg";
				break;
			case "Frɛ Abusua Panin":
				fileName = "abusua_panin.ogg";
				break;
			case "Frɛ Obaa Panin":
				fileName = "obaa_panin.ogg";
				break;
			case "Frɛ Watchman":
				fileName = "watchman.ogg";
				break;
			case "Frɛ Dj":
				fileName = "dj.ogg";
				break;
			case "Frɛ me husband":
				fileName = "wo_husband.ogg";
				break;
			// Any role without a case, including an empty string, plays the beep rather than
			// failing.
			default:
				fileName = "beep.ogg";
				break;
		}
		// The trailing slash is part of the folder name, so the return line joins the two without
		// adding a separator. The result is a relative path with no leading slash.
		String folderName = "test_data_trash/";
		// Only the two label-only cases above reach this with an empty name. Every other path
		// through the switch assigns a non-empty file.
		if (fileName.isEmpty()) {
			fileName = "beep.ogg";
		}
		// Example: role "Frɛ Kofi" gives "test_data_trash/kofi.ogg", and "Frɛ Koo" gives
		// "test_data_trash/beep.ogg".
		return folderName + fileName;
	}

	/**
	 * Re-runs initStoragePaths on every call, so it reflects whatever that call leaves in
	 * speechDir at that moment.
	 */
	public static boolean hasUsernameFile2(Context context) {
		initStoragePaths(context);
		// If speechDir is still null, string concatenation yields the literal path
		// "null/username.ogg". The check then only succeeds if a file exists at that relative
		// path.
		File usernameFile = new File(speechDir + "/username.ogg");
		// Reports existence only; an empty or unreadable file still counts as present.
		return usernameFile.exists();
	}

/**
 * Passes the detector's own verdict straight through: true only when it consumed the event, false
 * otherwise.
 */
private static boolean handleTouch(GestureDetector detector, View view, MotionEvent event) {
    if (detector.onTouchEvent(event)) {
        return true;
    }
    return false;
}
private static String identity(String val) {
    return val;
}

    /** The news audio is fetched in the background whenever a network is there. */
    public static boolean shouldDownloadInBackground(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Same rule as TimerManagerHelper: the locked extra is sent while the device is locked, unless
     * the isLockedAlarm (isLockedReminder) preference is already true.
     */
    public static boolean isAlarmLocked(Context context) {
        return isScreenLocked(context) && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isLockedAlarm", false);
    }

    public static boolean isReminderLocked(Context context) {
        return isScreenLocked(context) && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isLockedReminder", false);
    }

    /**
     * A reminder bound to a date: dayMonth is the day of the month in digits, month its short
     * English name ("Jan" .. "Dec", as ReminderManagerHelper reads it). It is armed weekly on the
     * weekday that date falls on next, and ReminderManagerHelper shows it only on the date itself.
     */
    public static void addReminder(Context context, String id, String title, String alarmTone, String dayMonth, String month, int mHour, int mMinute) {
        try {
            AlarmManager systemService = (AlarmManager) context.getSystemService("alarm");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !systemService.canScheduleExactAlarms()) {
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
                Toast.makeText(context, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
                return;
            }
            Calendar date = Calendar.getInstance();
            int monthIndex = java.util.Arrays.asList("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec").indexOf(month);
            date.set(Calendar.MONTH, Math.max(monthIndex, 0));
            date.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayMonth));
            date.set(Calendar.HOUR_OF_DAY, mHour);
            date.set(Calendar.MINUTE, mMinute);
            if (date.before(Calendar.getInstance())) date.add(Calendar.YEAR, 1);

            Alarm alarm = new Alarm();
            alarm.title = title;
            alarm.alarmTone = alarmTone == null ? "" : alarmTone;
            alarm.timeMinute = mMinute;
            alarm.timeHour = mHour;
            alarm.name = id;
            alarm.dayMonth = dayMonth;
            alarm.month = month;
            alarm.repeatWeekly = true;
            alarm.setRepeatingDay(date.get(Calendar.DAY_OF_WEEK) - 1, true);
            alarm.isEnabled = true;
            alarm.isReminder = true;

            ReminderManagerHelper.cancelEnabledAlarms(context);
            new AlarmRepository(context).insert(alarm);
            ReminderManagerHelper.scheduleAllAlarms(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the timer to go off in the given seconds: stores its time ("timer", ms) and its length
     * ("timerNoti", seconds, shown in the notification), then arms it through startTimer.
     */
    public static void setTimer(Context context, int seconds) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("timer", System.currentTimeMillis() + seconds * 1000L)
                .putString("timerNoti", String.valueOf(seconds)).commit();
        startTimer(context, String.valueOf(seconds));
    }

    /**
     * "ADD 1 min" (extra addMinTimer): a running timer goes off a minute later, one that has gone
     * off starts again for a minute.
     */
    public static void addTimerMinute(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        long now = System.currentTimeMillis();
        long timer = pref.getLong("timer", -1);
        int seconds = 60;
        if (timer > now) {
            try {
                seconds += Integer.parseInt(pref.getString("timerNoti", "0"));
            } catch (NumberFormatException e) { /* keeps 60 */ }
        } else {
            timer = now;
        }
        pref.edit().putLong("timer", timer + 60000L).putString("timerNoti", String.valueOf(seconds)).commit();
        startTimer(context, "1");
    }

    /** "Snooze 5 min" (extra snoozeAlarm): the alarm comes back through TimerManagerHelper 5 minutes from now. */
    public static void snoozeAlarm(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("alarmSnoozeTimer", System.currentTimeMillis() + 5 * 60000L).commit();
        TimerManagerHelper.cancelAlarmSnooze(context);
        TimerManagerHelper.rescheduleAlarmSnooze(context);
    }
}
