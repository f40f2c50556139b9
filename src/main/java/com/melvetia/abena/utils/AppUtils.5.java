package com.melvetia.abena.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.utils.SecurePreferences;
import com.melvetia.abena.utils.alarmclock.AlarmManagerHelper;
import com.melvetia.abena.utils.alarmclock.ReminderManagerHelper;
import ic.Alarm;
import ic.AlarmRepository;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.database.ChatDao;

/**
 * Holds shared static state, such as weather fields, storage paths and flags, that every caller
 * reads and writes without synchronization.
 */
public class AppUtils {

    public static int callMode = 0;
    public static boolean hasShownWarning = false;
    public static String currentLanguage;

    public static String todayCondition = "", tomorrowCondition = "", currentTemperature = "",
            todayMorningTemperature = "", todayAfternoonTemperature = "", todayEveningTemperature = "",
            tomorrowMorningTemperature = "", tomorrowAfternoonTemperature = "", tomorrowEveningTemperature = "";
    static HashMap<String, Integer> phraseCodes = new HashMap<>();
    static HashMap<String, Integer> multipliers = new HashMap<>();


    static String cacheDir, cachedSuburb, speechDir;
    static String createBriefingAlarms = "";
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
     * Sets speechDir, cacheDir and cachedSuburb, which stay null until this runs, and tries to
     * create each directory.
     */
    private static void initStoragePaths(Context context) {
        int version = android.os.Build.VERSION.SDK_INT;
        // From API 19 to 28 the folders sit under the package's Android/data directory. From 29 on
        // they are relative to getExternalFilesDir, which is already app-specific.
        if (version >= 19 && version < 29) {
            createBriefingAlarms = "/Android/data/" + context.getPackageName() + "/Abena/.AbenaCopyright/.speech/";
            contactsSubPath = "/Android/data/" + context.getPackageName() + "/Abena/.AbenaCopyright/.speech/.nkraContacts";
            pidginSpeechSubPath = "/Android/data/" + context.getPackageName() + "/Abena/.AbenaCopyright/.pidgin_speech/";
        } else {
            createBriefingAlarms = "/Abena/.AbenaCopyright/.speech";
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
                speechDir = context.getExternalFilesDir(null) + createBriefingAlarms;
                File dir = new File(speechDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                cacheDir = context.getExternalFilesDir(null) + contactsSubPath;
                File cacheDirFile = new File(cacheDir);
                if (!cacheDirFile.exists()) {
                    cacheDirFile.mkdirs();
                }

                cachedSuburb = context.getExternalFilesDir(null) + pidginSpeechSubPath;
                File suburbs = new File(cachedSuburb);
                if (!suburbs.exists()) {
                    suburbs.mkdirs();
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
                    speechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + createBriefingAlarms;
                    cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + contactsSubPath;
                    cachedSuburb = Environment.getExternalStorageDirectory().getAbsolutePath() + pidginSpeechSubPath;
                } else {
                    speechDir = removablePath + createBriefingAlarms;
                    cacheDir = removablePath + contactsSubPath;
                    cachedSuburb = removablePath + pidginSpeechSubPath;
                }
            }
        } catch (Exception e) {
            speechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + createBriefingAlarms;
            cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + contactsSubPath;
            cachedSuburb = Environment.getExternalStorageDirectory().getAbsolutePath() + pidginSpeechSubPath;
        }

        // If the chosen directory could not be created, for example on a removable root, each of
        // the three paths is retried once on primary external storage.
        File dir = new File(speechDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!dir.exists()) {
            speechDir = Environment.getExternalStorageDirectory().getAbsolutePath() + createBriefingAlarms;
            dir = new File(speechDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

        }

        File cacheDirFile = new File(cacheDir);
        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdirs();
        }
        if (!cacheDirFile.exists()) {
            cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + contactsSubPath;
            cacheDirFile = new File(cacheDir);
            if (!cacheDirFile.exists()) {
                cacheDirFile.mkdirs();
            }
        }

        File suburbs = new File(cachedSuburb);
        if (!suburbs.exists()) {
            suburbs.mkdirs();
        }
        if (!suburbs.exists()) {
            cachedSuburb = Environment.getExternalStorageDirectory().getAbsolutePath() + pidginSpeechSubPath;
            suburbs = new File(cachedSuburb);
            if (!suburbs.exists()) {
                suburbs.mkdirs();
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
        // The return value of handleGestureTouch decides whether the touch event is consumed.
        view.setOnTouchListener((touchedView, event) -> handleGestureTouch(detector, touchedView, event));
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
                todayAfternoonTemperature = numbers.get(1);
                todayEveningTemperature = numbers.get(1);
                tomorrowMorningTemperature = numbers.get(1);
                tomorrowAfternoonTemperature = numbers.get(1);
                tomorrowEveningTemperature = numbers.get(1);
            }

            //Begin Construction

            if (wstyle != null && !wstyle.isEmpty())
                temp2 += "&nbsp;&nbsp;&nbsp;&nbsp;<b>--- " + capitalize(wstyle.replaceAll("_", " ")) + " ---</b><br><br>";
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
                todayAfternoonTemperature = temp_values.get(1);
                todayEveningTemperature = temp_values.get(1);
                tomorrowMorningTemperature = temp_values.get(1);
                tomorrowAfternoonTemperature = temp_values.get(1);
                tomorrowEveningTemperature = temp_values.get(1);
            }


            //preparing output message

            //a given style replaces the "today" heading
            if (weather_style != null && !weather_style.isEmpty())
                temp2 += "&nbsp;&nbsp;&nbsp;&nbsp;<b>--- " + capitalize(weather_style.replaceAll("_", " ")) + " ---</b><br><br>";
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
            LocationManager query = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            String strCountry = PreferenceManager.getDefaultSharedPreferences(context).getString("country", null);
            String strCountryCode = PreferenceManager.getDefaultSharedPreferences(context).getString("countryCode", null);

            if (strCountry != null && strCountryCode != null && ! strCountry.isEmpty() && ! strCountryCode.isEmpty())
                return new Pair<>(strCountry, strCountryCode);
            Location lastLocation = null;
            // Only the coarse-location permission is checked. Without it, detection goes straight
            // to the SIM and network step.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && query != null) {
                lastLocation = query.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (lastLocation == null)
                    lastLocation = query.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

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
                            int currentHour = n.hour;
                            if (currentHour > 12) currentHour -= 12;
                            if (currentHour < 12 && amOrPm == 1) currentHour += 12;//pm
                            else if (currentHour == 12 && amOrPm == 0) currentHour = 0;

                            n.hour = currentHour;
                        }

                        //CASE TWO : only hour mentioned, the user didn't mention am/pm
                        //e.g change it to 11
                        else if (newHour != -1) {
                            // With no am/pm given, the half is taken from the stored hour, and a
                            // stored 12 counts as am. So changing 14:00 "to 11" gives 23, and
                            // changing 12:00 "to 12" gives 0.
                            if (amOrPm == -1) {
                                if (n.hour > 12) amOrPm = 1;
                                else amOrPm = 0;
                            }
                            if (newHour < 12 && amOrPm == 1) newHour += 12; //pm
                            else if (newHour == 12 && amOrPm == 0) newHour = 0;

                            n.hour = newHour;
                        }

                        //CASE THREE : only minutes mentioned
                        else if (newMinute != -1)
                            n.minute = newMinute;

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
                                String hrTxt = (n.hour == 0 ? 12 : (n.hour > 12 ? n.hour - 12 : n.hour)) + ":" + n.minute;
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                editor.putString("lastReminderTime", hrTxt);
                                // Hours below 12 get the morning word, hours 13 to 16 get the
                                // afternoon word, and every other hour gets the evening word.
                                editor.putString("lastReminderAMPM", n.hour < 12 ? "Anɔpa" : ((n.hour > 12 && n.hour <= 16) ? "Awia" : "Anwummere"));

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
                // The display name is compared exactly, so the case must match.
                if (country != null && (country.equals("ghana") || country.equals("gh"))) {
                    country = "Ghana";
                } else if (country != null && (country.equals("nigeria") || country.equals("ng"))) {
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
                    if (country != null && (country.equals("ghana") || country.equals("gh"))) {
                        country = "Ghana";
                    } else if (country != null && (country.equals("nigeria") || country.equals("ng"))) {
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
            db.open();
            db.insertEntry(word, langEntry);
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
     * the directory. The local createBriefingAlarms hides the static field of the same name. The
     * result always ends with "/".
     */
    public static String getStorageDirectory(Context context, String storagePath) {
        int version = android.os.Build.VERSION.SDK_INT;

        // where to save
        String pathToStorage;

        String createBriefingAlarms = "";
        if (version >= 19 && version < 29)
            createBriefingAlarms = "/Android/data/" + context.getPackageName() + "/" + storagePath + "/";
        else
            createBriefingAlarms = "/" + storagePath + "/";

        if (version >= 29) {
            pathToStorage = context.getExternalFilesDir(null) + createBriefingAlarms;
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
                    pathToStorage = Environment.getExternalStorageDirectory().getAbsolutePath() + createBriefingAlarms;
                } else
                    pathToStorage = removablePath + createBriefingAlarms;
            } catch (Exception e) {
                pathToStorage = Environment.getExternalStorageDirectory().getAbsolutePath() + createBriefingAlarms;
            }
        }

        return pathToStorage;
    }
}
