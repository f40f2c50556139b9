package com.melvetia.abena.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.utils.AgoDateParse;
import com.melvetia.abena.social.utils.ManageUsername;
import com.melvetia.abena.social.utils.SecurePreferences;

import app.billing.BillingManager;
import avatar.CallSession;
import avatar.RecordingEntry;
import particles.ParticleEmitter;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the chat, calling, sharing and storage screens. Several read or write
 * static state on ChatActivity and CallSession, so results depend on which mode and SIM list are
 * active at call time.
 */
public class AppUtils {



    static HashMap<String, Integer> wordCounts = new HashMap<String, Integer>();
    public static long lastCheckTime = 0;
    public static String lastCode;
    public static ArrayList<RecordingEntry> suggestions;

    public static int callMode = 0;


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

    static ProgressDialog progressDialog;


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

        ParticleEmitter congratFlakes = new ParticleEmitter(context_to_activity, animation_type, R.drawable.ic_right, 2000);
        congratFlakes.setScaleRange(height_scale, height_scale2);
        congratFlakes.setSpeedAngleRange(hr, lr, 0, -90);
        congratFlakes.setRotationSpeedRange(0f, 0f);
        congratFlakes.setAcceleration(0.00013f, -90);
        congratFlakes.setFadeOut(200, new AccelerateInterpolator());
        congratFlakes.emit(mView, animation_type, 2000);

        ParticleEmitter congratFlakes2 = new ParticleEmitter(context_to_activity, animation_type, R.drawable.ic_care, 2000);
        congratFlakes2.setScaleRange(height_scale, height_scale2);
        congratFlakes2.setSpeedAngleRange(hr, lr, 0, -90);
        congratFlakes2.setRotationSpeedRange(0f, 0f);
        congratFlakes2.setAcceleration(0.00013f, -90);
        congratFlakes2.setFadeOut(200, new AccelerateInterpolator());
        congratFlakes2.emit(mView, animation_type, 2000);

        ParticleEmitter congratFlakes3 = new ParticleEmitter(context_to_activity,animation_type, R.drawable.ic_sad, 2000);
        congratFlakes3.setScaleRange(height_scale, height_scale2);
        congratFlakes3.setSpeedAngleRange(hr, lr, 0, -90);
        congratFlakes3.setRotationSpeedRange(0f, 0f);
        congratFlakes3.setAcceleration(0.00013f, -90);
        congratFlakes3.setFadeOut(200, new AccelerateInterpolator());
        congratFlakes3.emit(mView, animation_type, 2000);

        ParticleEmitter congratFlakes4 = new ParticleEmitter(context_to_activity, animation_type, R.drawable.ic_happy, 2000);
        congratFlakes4.setScaleRange(height_scale, height_scale2);
        congratFlakes4.setSpeedAngleRange(hr, lr, 0, -90);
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
        if (ChatActivity.isTwiMode) {
            if (CallSession.activeCall == null) {
                return "Merefrɛ";
            }
            return "Merefrɛ " + getCalleeName();
        }
        if (ChatActivity.isPidginMode) {
            if (CallSession.activeCall == null) {
                return "Adey Call";
            }
            return "Adey Call " + getCalleeName();
        }
        return "Merefrɛ";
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
        if(ChatActivity.isTwiMode) {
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
        }else if(ChatActivity.isPidginMode) {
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



}
