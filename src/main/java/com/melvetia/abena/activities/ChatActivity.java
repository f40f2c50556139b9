package com.melvetia.abena.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen and the launcher: the end of every onboarding flow and the target of every
 * notification. On a fresh install it hands over to the onboarding tour instead.
 */
public class ChatActivity extends AppCompatActivity {

    /** Where a spoken mention of networks and numbers stands while the user picks a number. */
    public enum MentionState { startMentionMTN, startMentionAirtelTigo, startMentionVoda, mentionNumbers }

    // The chosen language (Twi speaks as Abena, Pidgin as Kobby) and voice.
    public static boolean isTwi, isPidgin, isMale;
    public static boolean isActive, isDarkMode, isDownloadingModel, isProPayment, isNgnPricing, isNigeria,
            isProverbsMode, isAirtimeRequest, useZipUpload, usePidginZipUpload;
    // SIM numbers and networks, as the user names them.
    public static boolean hasMtnNumber, hasVodafoneNumber, hasAirtelTigoNumber, askMtn, askVodafone, askAirtelTigo,
            networkChoiceFlag;
    public static List<String> simNumbers = new ArrayList<>();
    public static ArrayList<String> numberList = new ArrayList<>();
    public static int numberCount;
    public static MentionState mentionState;
    public static String selectedSimNumber = "", phoneNumber = "", networkName = "";
    public static String userName = "", userNickname = "", userNamePrompt = "";
    // Bible reading: the book, its verse count and the verse being read (-1 when none).
    public static String currentBook = "";
    public static int verseCount, verseCountOrDefault, appContext = -1;
    // Speech models and voices.
    public static String modelBasePath, baseFolder, modelVersion, copyrightedModelVersion, gpeTtsVersion,
            expectedGpeTtsVersion;
    public static String translateKey, openAiKey, twiModel, pidginModel;
    public static int maxBulbCount;

    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Onboarding ends by storing prefOnBoard=false; until then the tour runs, from the EULA
        // once the videos were watched.
        if (preferences.getBoolean("prefOnBoard", true)) {
            startActivity(new Intent(this, preferences.getBoolean("isWatchedOnboardVid", false)
                    ? AbenaOnBoardEula.class : AbenaOnBoard.class));
            finish();
        }
    }
}
