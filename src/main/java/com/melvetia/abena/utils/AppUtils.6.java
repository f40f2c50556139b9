package com.melvetia.abena.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class AppUtils {

    static ProgressDialog progressDialog;
    public static int countP;
    public static String dayText;
    public static String modelVersion;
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
        if(ChatActivity.isAbenaMode){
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
        else if(ChatActivity.isKobbyMode){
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
     * Parses a spoken date request into the static fields dayText, modelVersion and countP.
     * Matching uses case-sensitive contains() on lowercase keys, and the first matching branch
     * wins. Relative words and weekday names are checked before month names.
     */
    public static void parseDateText(String msg) {
        try {
            // Cleared first so modelVersion is non-empty only when a month branch matches. This
            // also holds if the method throws later.
            modelVersion = "";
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
                countP = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            }
            else if (msg.contains("ekyena")){
                dayText="ɔkyena";
                countP = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)+1;
            }

            else if (msg.contains("kwasiada")){
                dayText="Kwasiada";
                countP = 0+1;
            }
            else if (msg.contains("memeneda")){
                dayText="Memeneda";
                countP = 6+1;
            }
            else if (msg.contains("efiada")){
                dayText="Efiada";
                countP = 5+1;
            }
            else if (msg.contains("yawoada")){
                dayText="Yawoada";
                countP = 4+1;
            }
            else if (msg.contains("wukuada")){
                dayText="Wukuada";
                countP = 3+1;
            }
            else if (msg.contains("ebenada")){
                dayText="Ɛbenada";
                countP = 2+1;
            }
            else if (msg.contains("edwoada")){
                dayText="Ɛdwoada";
                countP = 1+1;
            }
            else if (msg.contains("january")){
                modelVersion="Jan";
                countP = getDayOfWeek(dayText,"01");
            }
            else if (msg.contains("february")){
                modelVersion="Feb";
                countP = getDayOfWeek(dayText,"02");
            }
            else if (msg.contains("march")){
                modelVersion="Mar";
                countP = getDayOfWeek(dayText,"03");
            }
            else if (msg.contains("april")){
                modelVersion="Apr";
                countP = getDayOfWeek(dayText,"04");
            }
            else if (msg.contains("may")){
                modelVersion="May";
                countP = getDayOfWeek(dayText,"05");
            }
            else if (msg.contains("june")){
                modelVersion="Jun";
                countP = getDayOfWeek(dayText,"06");

            }
            else if (msg.contains("july")){
                modelVersion="Jul";
                countP = getDayOfWeek(dayText,"07");
            }
            else if (msg.contains("august")){
                modelVersion="Aug";
                countP = getDayOfWeek(dayText,"08");
            }
            else if (msg.contains("september")){
                modelVersion="Sep";
                countP = getDayOfWeek(dayText,"09");
            }

            else if (msg.contains("october")){
                modelVersion="Oct";
                countP = getDayOfWeek(dayText,"10");

            }
            else if (msg.contains("november")){
                modelVersion="Nov";
                countP = getDayOfWeek(dayText,"11");

            }
            else if (msg.contains("december")){
                modelVersion="Dec";
                countP = getDayOfWeek(dayText,"12");
            }
            // Shifts every branch from the 1-based scale to 0-based. For example, Kwasiada gives 1
            // - 1 = 0 and Memeneda gives 7 - 1 = 6.
            countP -= 1;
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
                if(ChatActivity.isAbenaMode)
                    fileName = "metumi_achecki_wo_credit.ogg";
                else if(ChatActivity.isKobbyMode)
                    fileName = "you_fit_chat.ogg";
                break;
            case 1:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_ato_credit.ogg";
                else
                    fileName = "";
                break;
            case 2:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_atransfer_credit_ama_obi.ogg";
                else
                    fileName = "";
                break;
            case 3:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_achecki_momo.ogg";
                else
                    fileName = "";
                break;
            case 4:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_amani_sika_efiri_wo_momo.ogg";
                else
                    fileName = "";
                break;
            case 5:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_abundle_data.ogg";
                else
                    fileName = "";
                break;
            case 6:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_asendi_data_ama_obi.ogg";
                else
                    fileName = "";
                break;
            case 7:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_akyerewo_na_makenkan_nsem_etrendi.ogg";
                else
                    fileName = "";
                break;
            case 8:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_akyere_na_makenkan_nsem_a_ekoso.ogg";
                else
                    fileName = "";
                break;
            case 9:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "se_wuwo_smart_lights.ogg";
                else
                    fileName = "";
                break;
            case 10:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_aseti_alarm.ogg";
                else
                    fileName = "";
                break;
            case 11:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_aseti_reminders_anaa_nkaebo.ogg";
                else
                    fileName = "";
                break;
            case 12:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_agya_nkra_ama_obi_amawo.ogg";
                else
                    fileName = "";
                break;
            case 13:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_akyerewo_ewie_tebea.ogg";
                else
                    fileName = "";
                break;
            case 14:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_arecordi_nsem.ogg";
                else
                    fileName = "";
                break;
            case 15:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_ebue_apps.ogg";
                else
                    fileName = "";
                break;
            case 16:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_abo_nwom.ogg";
                else
                    fileName = "";
                break;
            case 17:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_aye_call_amawo.ogg";
                else
                    fileName = "";
                break;
            case 18:
                if(ChatActivity.isAbenaMode || ChatActivity.isKobbyMode)
                    fileName = "metumi_newo_adi_agoro.ogg";
                else
                    fileName = "";
                break;
            case 19:
                if(ChatActivity.isAbenaMode)
                    fileName = "wobetumi_neme_nkomo.ogg";
                else if(ChatActivity.isKobbyMode)
                    fileName = "metumi_achecki_wo_credit.ogg";
                else
                    fileName = "";
                break;

        }
        // Only Abena clips sit under the "test_data_trash/" folder. An out-of-range index in Abena
        // mode still returns the bare folder prefix. With neither mode set the result is always
        // "", whatever the index.
        if(ChatActivity.isAbenaMode){
            return "test_data_trash/" + fileName;
        }
        else if(ChatActivity.isKobbyMode){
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


}
