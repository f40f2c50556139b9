package com.melvetia.abena.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.util.Pair;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.utils.SecurePreferences;

import app.billing.SignatureVerifier;
import app.database.ChatDao;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class AppUtils {

    // Static vars
    public static String currentPath = "";
    public static long lastCheckTime = 0;
    public static boolean hasSeenIntro = false, hasAcceptedTerms = false, hasShownWarning = false, isNetworkReady = false;
    public static boolean alarmFlagH = false, alarmFlagI = false;
    public static String lastCode, currentPhrase = null;
    static String pendingTag;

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
        return ChatActivity.isTwiLanguage ? randomTwiPhrase() : ChatActivity.isPidginLanguage ? randomEnglishPhrase() : "Ma me mbɔ ma wo";
    }

    public static boolean hasSpeedDial(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefHasSpeedDial", false);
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

    static HashMap<String, Integer> phraseCodes = new HashMap<String, Integer>();
    static HashMap<String, Integer> multipliers = new HashMap<String, Integer>();
    static HashMap<String, Integer> extraNumbers = new HashMap<String, Integer>();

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
            if (phraseCodes.get(word) != null) {
                Integer value = phraseCodes.get(word);
                finalAmount = finalAmount + value;
                previousVal = previousVal + value;
            } else if (multipliers.get(word) != null) {
                // The group was already added as plain units, so it is taken back out before its
                // multiplied value goes in. In "two thousand three hundred", "hundred" turns 2003
                // into 2003-3+300=2300.
                if (finalAmount != 0)
                    finalAmount = finalAmount - previousVal;
                finalAmount = finalAmount + (previousVal * multipliers.get(word));
                previousVal = 0;
            } else if (extraNumbers.get(word) != null) {
                // An extraNumbers word replaces the current group rather than adding to it, so a
                // multiplier that follows scales only that word.
                previousVal = extraNumbers.get(word);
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
}
