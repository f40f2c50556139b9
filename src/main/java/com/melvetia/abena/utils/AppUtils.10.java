package com.melvetia.abena.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.database.ChatDao;
import app.music.playback.PromptStrings;
import com.melvetia.abena.activities.ChatActivity;

import avatar.AppSettings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every member is static. The fields are process-wide mutable state, shared with ChatActivity,
 * USSDService and AppSettings, without any locking.
 */
public class AppUtils {

    public static boolean alarmFlagK, isNetworkReady;

    public static int countL, countM, countN, countO, countP;
    /**
     * Only currentCode starts as "". The other strings in this declaration start null.
     */
    public static String currentLanguage, lastCode, appPackageName, currentCode = "";

    public static String aesPassphrase = "";

    static String cacheDir, pendingTag, cachedSuburb;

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
     * All whitespace is removed from the name, so "My Song" checks cacheDir/MySong.ogg.
     * hasLocalOggFile uses the name unchanged.
     */
    public static boolean hasOggFile(Context context, String fileName) {
        initStoragePaths(context);
        File file = new File(
                cacheDir + "/" +
                        fileName.replaceAll("\\s+", "") + ".ogg"
        );
        return file.exists();
    }

    public static boolean hasLocalOggFile(Context context, String fileName) {
        if (fileName == null) return false;

        initStoragePaths(context);
        File file = new File(
                cachedSuburb + "/" + fileName + ".ogg"
        );
        return file.exists();
    }

    public static boolean hasUsernameFile(Context context) {
        initStoragePaths(context);
        File file = new File(cachedSuburb + "/username.ogg");
        return file.exists();
    }

    public static void deleteUsernameFile(Context context) {
        initStoragePaths(context);
        File file = new File(pendingTag + "/username.ogg");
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
}
