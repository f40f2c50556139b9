package com.melvetia.abena.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.Apps;
import com.melvetia.abena.utils.ChatMiniActionsDialog;
import com.melvetia.abena.utils.SelectLanguage;
import com.melvetia.abena.utils.USSDService;
import com.melvetia.abena.utils.Volume;
import com.melvetia.abena.utils.alarmclock.TimerManagerHelper;

import org.json.JSONObject;
import org.vosk.Model;
import org.vosk.Recognizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import alarms.Alarm;
import alarms.AlarmRepository;
import app.callback2.AudioRecorderHelper;
import app.callback2.ResultListener;
import app.database.ChatDao;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import avatar.ChatItemView;
import avatar.PidginTranslator;
import avatar.RecordingEntry;
import avatar.TwiSpelling;

/**
 * The main screen and the launcher: the end of every onboarding flow and the target of every
 * notification. On a fresh install it hands over to the onboarding tour instead.
 */
public class ChatActivity extends AppCompatActivity implements ResultListener, USSDService.UssdCallback,
        PurchasesUpdatedListener {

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
    public static int verseCount, verseCountOrDefault, nextVerse = -1;
    // Speech models and voices.
    public static String modelBasePath, baseFolder, modelVersion, copyrightedModelVersion, gpeTtsVersion,
            expectedGpeTtsVersion;
    public static String translateKey, twiModel, pidginModel;
    /** The key of the Pidgin dub's OpenAI requests: the setting abena.openAiKey, none without it. */
    public static String openAiKey = System.getProperty("abena.openAiKey", "");
    /** The offline (sherpa-onnx) voice; VideoDubService speaks the dubbed lines with it. */
    public static com.k2fsa.sherpa.onnx.OfflineTts offlineTts;
    public static int maxBulbCount;

    public SharedPreferences preferences;

    // Panels the chat opens for a result.
    static final int REQUEST_APPS = 10, REQUEST_MINI_ACTIONS = 11, REQUEST_LANGUAGE = 12;
    /** Permission request for the microphone, as in the onboarding screens. */
    static final int REQUEST_MIC = 123;
    /** Where the onboarding screens put the speech model. */
    static final String MODEL_FOLDER = ".abenacopyright/.copryight/.allrightsreserved/.model-pidgin";
    /** The notification ids of the alarm, timer/snooze and reminder notifications. */
    static final int ALARM_NOTIFICATION = 1200, TIMER_NOTIFICATION = 1201, REMINDER_NOTIFICATION = 1204;

    // Translation: the text being shown by the translate tasks, and the plain Twi of the last output.
    public String displayText, outputText;
    /** On while the chat translates what is typed or said; toTwi sets the direction. */
    boolean translateMode, toTwi = true;
    /** Plain-text record of the recent outputs, sent with a report. */
    final List<String> outputRecords = new ArrayList<>();
    /** Translations and English outputs run one at a time off the UI thread. */
    final ExecutorService translateExecutor = Executors.newSingleThreadExecutor();

    final List<ChatItemView> chatItems = new ArrayList<>();
    ChatAdapter chatAdapter;
    ListView chatList;
    EditText chatInput;
    TextView translationView;
    View translateBar;
    Button appsButton, swapButton;
    AudioRecorderHelper recognizer;
    ChatDao chatDao;
    /** The player of the spoken replies (ChatMenu.speak) and the clip it was given last. */
    MediaPlayer replyPlayer;
    String replyClip;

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
            return;
        }
        readLanguage();
        // The speech model's folder; ModelReadyCheck and VoiceEngineInstaller put the Pidgin samples
        // ("gpe_samples") and voice ("copyrighted") in it. One voice version, stored as gpeTTSVersion.
        modelBasePath = baseFolder = AppUtils.getStorageDirectory(this, MODEL_FOLDER);
        modelVersion = copyrightedModelVersion = gpeTtsVersion = expectedGpeTtsVersion = "1.0";
        setContentView(R.layout.chat);
        chatDao = new ChatDao(this);
        chatList = (ListView) findViewById(R.id.chat_list);
        chatInput = (EditText) findViewById(R.id.chat_input);
        translationView = (TextView) findViewById(R.id.translation);
        translateBar = findViewById(R.id.translate_bar);
        appsButton = (Button) findViewById(R.id.apps_button);
        swapButton = (Button) findViewById(R.id.swap_direction);
        chatAdapter = new ChatAdapter();
        chatList.setAdapter(chatAdapter);
        chatList.setOnItemLongClickListener((parent, view, position, id) -> {
            openMiniActions(position);
            return true;
        });

        findViewById(R.id.send).setOnClickListener(v -> {
            String text = chatInput.getText().toString().trim();
            if (!text.isEmpty()) {
                chatInput.setText("");
                onUserText(text);
            }
        });
        findViewById(R.id.mic).setOnClickListener(v -> toggleListening());
        appsButton.setOnClickListener(v -> {
            // The button shows it is in use until the panel hands back its colour.
            appsButton.setTextColor(Color.WHITE);
            startActivityForResult(new Intent(this, Apps.class), REQUEST_APPS);
        });
        findViewById(R.id.volume_button).setOnClickListener(v -> startActivity(new Intent(this, Volume.class)));
        findViewById(R.id.language_button).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SelectLanguage.class).putExtra("frmApp", ""), REQUEST_LANGUAGE));
        swapButton.setOnClickListener(v -> {
            toTwi = !toTwi;
            swapButton.setText(toTwi ? R.string.chat_to_twi : R.string.chat_to_english);
        });
        findViewById(R.id.menu_button).setOnClickListener(v -> ChatMenu.show(this));
        findViewById(R.id.close_translate).setOnClickListener(v -> setTranslateMode(false));

        loadChats();
        if (savedInstanceState == null) {
            handleNotificationExtras(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleNotificationExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        // Back in the chat: the floating Abena over other apps goes away.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("HIDE_OVERLAY"));
        stopService(new Intent(this, com.melvetia.abena.utils.overlay.OverlayForegroundService.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app from the chat (not for one of its own screens): Abena floats over other
        // apps (OverlayHelper), when Android allows it.
        if (android.provider.Settings.canDrawOverlays(this))
            startService(new Intent(this, com.melvetia.abena.utils.overlay.OverlayForegroundService.class));
    }

    @Override
    protected void onDestroy() {
        if (recognizer != null) {
            recognizer.shutdown();
            recognizer = null;
        }
        translateExecutor.shutdown();
        if (replyPlayer != null) {
            replyPlayer.release();
        }
        super.onDestroy();
    }

    /** prefLang 0 is Twi (Abena), 1 Pidgin (Kobby); gender picks the Pidgin voice. */
    void readLanguage() {
        int lang = preferences.getInt("prefLang", 0);
        isTwi = lang == 0;
        isPidgin = lang == 1;
        isMale = "Male".equals(preferences.getString("gender", "Male"));
        // The name the briefings (BriefingAlarmManagerHelper) read, "Onua" (friend) when none was given.
        userName = preferences.getString("username", "Onua");
    }

    // ---- the conversation ----

    /** The chats table, oldest first. */
    void loadChats() {
        chatItems.clear();
        try {
            chatDao.openWritableDatabase();
            Cursor cursor = chatDao.getAllChats();
            while (cursor.moveToNext()) {
                chatItems.add(chatItem(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5)));
            }
            cursor.close();
        } finally {
            chatDao.close();
        }
        chatAdapter.notifyDataSetChanged();
    }

    static ChatItemView chatItem(String who, String message, String date, String type, String audioPath) {
        ChatItemView item = new ChatItemView();
        item.setLabel(who);
        item.setTitle(message);
        item.setSubtitle(date);
        item.setTag(type);
        return item;
    }

    /** Stores a message in the chats table and shows it. type "html" rows hold markup. */
    void addMessage(String who, String message, String type) {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        chatDao.insertChat(who, message, date, type, null);
        chatItems.add(chatItem(who, message, date, type, null));
        chatAdapter.notifyDataSetChanged();
    }

    void addAssistantMessage(String message, boolean html) {
        addMessage(isPidgin ? "Kobby" : "Abena", message, html ? "html" : "text");
        if (!html) {
            ChatMenu.speak(this, message);
        }
    }

    /** What the user typed or said goes into the chat, then to the code that does it. */
    void onUserText(String text) {
        addMessage("me", text, "text");
        if (translateMode) {
            translate(text);
        } else {
            handleRequest(text);
        }
    }

    /**
     * Runs a request: an entry of the Apps panel or a phrase of the suggestion catalogue
     * (AppUtils.buildTwiSuggestions / buildPidginSuggestions), an app to open, or chat.
     */
    void handleRequest(String request) {
        String command = AppUtils.mapVoiceCommand(AppUtils.normalizeSpeechText(request));
        if (MoneyRequests.handle(this, command)) {
            return;
        }
        if (command.contains("Translate Twi/English")) {
            setTranslateMode(true);
            return;
        }
        if (ChatRequests.handle(this, AppUtils.normalizeSpeechText(request))) {
            return;
        }
        String lower = command.toLowerCase(Locale.ROOT);
        if (AppUtils.isAppRequest(this, lower)) {
            outputEnglish("Opening " + lower, true);
            return;
        }
        String topic = catalogueTopic(command);
        if (topic != null && topic.contains("to close app")) {
            finish();
            return;
        }
        if (topic != null && topic.contains("What can I ask")) {
            String capabilities = AppUtils.getCapabilitiesHtml();
            if (capabilities != null) {
                addAssistantMessage(capabilities, true);
                return;
            }
        }
        addAssistantMessage(AppUtils.randomReply(this), false);
    }

    /**
     * The heading of the catalogue group whose sample phrase the text is, or the entry itself for
     * a "Say ..." line; null when the catalogue doesn't list it.
     */
    static String catalogueTopic(String text) {
        String wanted = plainPhrase(text);
        ArrayList<RecordingEntry> catalogue = isPidgin ? AppUtils.buildPidginSuggestions() : AppUtils.buildTwiSuggestions();
        String heading = null;
        Pattern quoted = Pattern.compile("\"([^\"]+)\"");
        for (RecordingEntry entry : catalogue) {
            String line = entry.getFileName();
            if (line == null || line.trim().isEmpty()) {
                continue;
            }
            if (!line.startsWith("\"")) {
                if (!line.startsWith("Say ")) {
                    heading = line;
                    continue;
                }
            }
            Matcher m = quoted.matcher(line);
            while (m.find()) {
                for (String phrase : m.group(1).split("/")) {
                    if (!wanted.isEmpty() && plainPhrase(phrase).equals(wanted)) {
                        return line.startsWith("Say ") ? line : heading;
                    }
                }
            }
        }
        return null;
    }

    /** Lower case, without the assistant's name in front and without punctuation. */
    static String plainPhrase(String text) {
        String plain = text.toLowerCase(Locale.ROOT).replaceAll("[\"?!.,:;]", " ").trim();
        plain = plain.replaceAll("^(abena|kobby)\\s+", "");
        return plain.replaceAll("\\s+", " ").trim();
    }

    /** English output: in Twi the translation to Twi is shown with it (FallbackTranslateTask). */
    void outputEnglish(String english, boolean showOutput) {
        if (isTwi) {
            translateExecutor.execute(new FallbackTranslateTask(this, english, showOutput));
        } else {
            outputText = english;
            recordOutput("Eng: " + english + ".");
            displayText = english;
            displayOutput(showOutput);
        }
    }

    // ---- translation ----

    void setTranslateMode(boolean on) {
        translateMode = on;
        translateBar.setVisibility(on ? View.VISIBLE : View.GONE);
        translationView.setText("");
    }

    /** Free translations are counted by TranslateTask; once isLockTranslate is set only PRO translates. */
    void translate(String text) {
        if (preferences.getBoolean("isLockTranslate", false) && !AppUtils.isProUser(this)) {
            addAssistantMessage("You have used all your free translations. Get PRO to translate more.", false);
            AppUtils.showProDialog(this);
            return;
        }
        translateExecutor.execute(new TranslateTask(this, toTwi, text));
    }

    public void refreshTranslationView() {
        translationView.setText(displayText);
    }

    public void showTranslation(boolean toTwi) {
        translationView.setText(displayText);
        // The server answers in its html format, so the text is shown as markup.
        addAssistantMessage("<small><b>" + (toTwi ? "Twi" : "English") + ":</b></small><br>" + displayText, true);
    }

    public void displayOutput(boolean showOutput) {
        if (showOutput) {
            addAssistantMessage(displayText, true);
        }
    }

    public void recordOutput(String record) {
        synchronized (outputRecords) {
            outputRecords.add(record);
            if (outputRecords.size() > 20) {
                outputRecords.remove(0);
            }
        }
    }

    public void toastOnUI(String message, boolean longToast) {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), message,
                longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    // ---- speech ----

    /** The mic starts the recognizer on the onboarding screens' model, and stops it again. */
    void toggleListening() {
        if (recognizer != null) {
            recognizer.stop();
            recognizer.shutdown();
            recognizer = null;
            // The recognizer keeps what it heard (AppUtils.getAbenaStoragePath): a large cache goes
            // to the upload server of the chat's language.
            if (AppUtils.isAudioCacheLarge(this) && !com.melvetia.abena.utils.BackgroundRecUploadService.isUploading) {
                useZipUpload = isTwi;
                usePidginZipUpload = isPidgin;
                startService(new Intent(this, com.melvetia.abena.utils.BackgroundRecUploadService.class));
            }
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_MIC);
            return;
        }
        String folder = modelBasePath != null && new File(modelBasePath).isDirectory()
                ? modelBasePath : AppUtils.getStorageDirectory(this, MODEL_FOLDER);
        if (!new File(folder).isDirectory()) {
            // Offers the speech model (ModelDownloadTask; ModelReadyCheck then installs the voice and
            // recreates the chat). startModelDownload takes the folder first, then the address.
            AppUtils.showDownloadDialog(this, this, folder, "https://models.example/models/gpe/asr/graph.zip",
                    "model-gpe", "chat", false);
            return;
        }
        try {
            recognizer = new AudioRecorderHelper(this, new Recognizer(new Model(folder), 16000.0f), 16000.0f, null);
            recognizer.startListening(this);
        } catch (Exception e) {
            e.printStackTrace();
            recognizer = null;
            toastOnUI("The microphone could not be opened", true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MoneyRequests.onRequestPermissionsResult(this, requestCode, grantResults);
        if (requestCode == REQUEST_MIC && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            toggleListening();
        }
    }

    @Override
    public void onResult(String hypothesis) {
        try {
            String text = new JSONObject(hypothesis).optString("text", "").replace("!SIL", "").trim();
            if (!text.isEmpty()) {
                // The recognizer writes Twi in joined keys ("bomendwom"): the chat takes the standard
                // spelling; Pidgin is respelled as shown. handleRequest normalises the text.
                onUserText(isPidgin ? PidginTranslator.respellText(text) : TwiSpelling.standardizePhrase(text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String message) {
        // The recognizer's final result is JSON; USSDService's closing messages are plain text.
        if (message != null && message.trim().startsWith("{")) {
            onResult(message);
        } else if (message != null) {
            addAssistantMessage(message, false);
        }
    }

    @Override
    public void onWarning(String warning) {
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onError(Exception error) {
        toastOnUI("The microphone stopped: " + error.getMessage(), false);
        recognizer = null;
    }

    // ---- USSDService replies (calls and mobile money: MoneyRequests) ----

    @Override
    public void onCreditData(String recs) {
        MoneyRequests.onCreditData(this, recs);
    }

    @Override
    public void onPurchaseSuccess(boolean successful, String title, String message) {
        MoneyRequests.onSuccess(this, message);
        ChatMenu.onMomoConfirmed(this, title, message);
    }

    @Override
    public void onAirtimeSuccess(boolean isDataPurchase, String title, String message) {
        MoneyRequests.onSuccess(this, message);
    }

    @Override
    public void onTransferSuccess(String title, String message) {
        MoneyRequests.onSuccess(this, message);
    }

    @Override
    public void onInsufficientFunds() {
        MoneyRequests.onInsufficientFunds(this);
    }

    @Override
    public void onUssdMessage(String message) {
        addAssistantMessage(message, false);
    }

    @Override
    public void 선택Menu() {
        MoneyRequests.onMenu(this);
    }

    @Override
    public void clearPending() {
    }

    @Override
    public void prepareReference() {
        MoneyRequests.prepareReference();
    }

    @Override
    public void endSession() {
        MoneyRequests.endSession();
    }

    /** Play Billing's purchase results, for the Google Pay choice of LocalPayments (ChatMenu). */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        ChatMenu.onPurchasesUpdated(this, result, purchases);
    }

    // ---- panels ----

    void openMiniActions(int position) {
        ChatItemView item = chatItems.get(position);
        startActivityForResult(new Intent(this, ChatMiniActionsDialog.class)
                .putExtra("message", item.getTitle())
                .putExtra("date", item.getSubtitle())
                .putExtra("position", position), REQUEST_MINI_ACTIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_APPS) {
            if (data.hasExtra("color")) {
                appsButton.setTextColor(Color.parseColor(data.getStringExtra("color")));
            }
            if (data.hasExtra("appAction")) {
                appsButton.setTextColor(Color.YELLOW);
                onUserText(data.getStringExtra("appAction"));
            }
        } else if (requestCode == REQUEST_MINI_ACTIONS) {
            runChatAction(data.getIntExtra("prefAction", 0), data.getStringExtra("message"), data.getStringExtra("date"));
        } else if (requestCode == ChatMenu.REQUEST_PAY) {
            ChatMenu.onPayResult(this, data);
        } else if (requestCode == REQUEST_LANGUAGE && data.hasExtra("switchLang")) {
            readLanguage();
            addAssistantMessage(AppUtils.randomGreeting(), false);
        }
    }

    /** ChatMiniActionsDialog's codes: 0 delete, 1 share, 2 copy, 3 clear chat, 4 report, 5 download. */
    void runChatAction(int action, String message, String date) {
        if (message == null) {
            return;
        }
        String plain = Html.fromHtml(message).toString();
        switch (action) {
            case 0:
                chatDao.deleteChat(message, date);
                loadChats();
                break;
            case 1:
                AppUtils.shareText(this, message);
                break;
            case 2:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Abena", plain));
                toastOnUI("Copied", false);
                break;
            case 3:
                for (ChatItemView item : new ArrayList<>(chatItems)) {
                    chatDao.deleteChat(item.getTitle(), item.getSubtitle());
                }
                loadChats();
                break;
            case 4:
                StringBuilder body = new StringBuilder("Message: ").append(plain).append("\nDate: ").append(date);
                synchronized (outputRecords) {
                    for (String record : outputRecords) {
                        body.append('\n').append(record);
                    }
                }
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, "Abena: report a message")
                        .putExtra(Intent.EXTRA_TEXT, body.toString()), "Report"));
                break;
            case 5:
                downloadMessage(message, date, plain);
                break;
        }
    }

    /** Saves the message's audio when it has one, else its text, in the Abena downloads folder. */
    void downloadMessage(String message, String date, String plain) {
        String audioPath = date == null ? null : readAudioPath(message, date);
        File folder = new File(AppUtils.getStorageDirectory(this, "Abena/Downloads"));
        folder.mkdirs();
        String name = "abena-" + (date == null ? "" : date.replaceAll("[^0-9]", ""));
        try {
            File out;
            if (audioPath != null && new File(audioPath).isFile()) {
                out = new File(folder, name + audioPath.substring(Math.max(0, audioPath.lastIndexOf('.'))));
                try (InputStream in = new FileInputStream(audioPath); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            } else {
                out = new File(folder, name + ".txt");
                try (OutputStream os = new FileOutputStream(out)) {
                    os.write(plain.getBytes("UTF-8"));
                }
            }
            toastOnUI("Saved to " + out.getAbsolutePath(), true);
        } catch (Exception e) {
            e.printStackTrace();
            toastOnUI("Could not save the message", false);
        }
    }

    String readAudioPath(String message, String date) {
        try {
            chatDao.openWritableDatabase();
            Cursor cursor = chatDao.getAllChats();
            String path = null;
            while (cursor.moveToNext()) {
                if (message.equals(cursor.getString(2)) && date.equals(cursor.getString(3))) {
                    path = cursor.getString(5);
                }
            }
            cursor.close();
            return path;
        } finally {
            chatDao.close();
        }
    }

    // ---- notifications ----

    /** The extras of the alarm, timer, reminder and briefing notifications. */
    void handleNotificationExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        String alarmName = intent.getStringExtra("alarmName");
        if (intent.hasExtra("dismissAlarm")) {
            dismissAlarm(alarmName, true);
        } else if (intent.hasExtra("alarmLocked")) {
            askToDismiss("Alarm", () -> dismissAlarm(alarmName, true));
        } else if (intent.hasExtra("snoozeAlarm")) {
            cancelNotification(ALARM_NOTIFICATION);
            cancelNotification(TIMER_NOTIFICATION);
            // The notification's button says 5 minutes.
            preferences.edit().putLong("alarmSnoozeTimer", System.currentTimeMillis() + 5 * 60 * 1000).commit();
            TimerManagerHelper.cancelAlarmSnooze(this);
            TimerManagerHelper.rescheduleAlarmSnooze(this);
            addAssistantMessage("Alarm snoozed for 5 minutes", false);
        } else if (intent.hasExtra("dismissAlarmSnooze")) {
            TimerManagerHelper.cancelAlarmSnooze(this);
            preferences.edit().putLong("alarmSnoozeTimer", -1).commit();
            cancelNotification(TIMER_NOTIFICATION);
        } else if (intent.hasExtra("dismissReminder")) {
            dismissAlarm(alarmName, false);
        } else if (intent.hasExtra("reminderLocked")) {
            askToDismiss("Reminder", () -> dismissAlarm(alarmName, false));
        } else if (intent.hasExtra("dismissReminderSnooze")) {
            preferences.edit().putLong("reminderSnoozeTimer", -1).commit();
            cancelNotification(TIMER_NOTIFICATION);
            dismissAlarm(alarmName, false);
        } else if (intent.hasExtra("dismissTimer")) {
            dismissTimer();
        } else if (intent.hasExtra("timerLocked")) {
            askToDismiss("Timer", this::dismissTimer);
        } else if (intent.hasExtra("addMinTimer")) {
            cancelNotification(TIMER_NOTIFICATION);
            preferences.edit().putLong("timer", System.currentTimeMillis() + 60 * 1000).commit();
            AppUtils.startTimer(this, "1 minute");
            addAssistantMessage("Timer: one more minute", false);
        } else if (intent.hasExtra("provs")) {
            addAssistantMessage(intent.getStringExtra("provs"), false);
        } else if (intent.hasExtra("brief")) {
            String greeting = AppUtils.timeGreeting(isPidgin ? 2 : 0, 0, userName, getResources());
            addAssistantMessage(greeting + " " + AppUtils.getCurrentTime(), false);
            // The notification promises the news ("nsɛm a ehia"): the briefing goes on with them.
            ChatRequests.news(this, !isPidgin);
        }
    }

    void cancelNotification(int id) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    /** A one-time alarm (or reminder) is switched off once dismissed; a weekly one stays on. */
    void dismissAlarm(String name, boolean isAlarm) {
        cancelNotification(isAlarm ? ALARM_NOTIFICATION : REMINDER_NOTIFICATION);
        if (name == null) {
            return;
        }
        // A reminder is told by what it reminds (its title), an alarm by its name ("Alarm 07:30").
        String shown = name;
        for (Alarm alarm : new AlarmRepository(this).getAlarms()) {
            if (name.equals(alarm.name) && alarm.isReminder) {
                shown = alarm.title;
            }
            if (name.equals(alarm.name) && !alarm.repeatWeekly && alarm.isEnabled) {
                AppUtils.setAlarmEnabled(this, false, name, isAlarm);
                break;
            }
        }
        addAssistantMessage((isAlarm ? "Alarm" : "Reminder") + " dismissed: " + shown, false);
    }

    void dismissTimer() {
        TimerManagerHelper.cancelTimer(this);
        preferences.edit().putLong("timer", -1).commit();
        cancelNotification(TIMER_NOTIFICATION);
    }

    /** From a locked phone the notification only opens the chat; dismissing is asked here. */
    void askToDismiss(String what, Runnable dismiss) {
        new AlertDialog.Builder(this)
                .setTitle(what)
                .setMessage("Dismiss the " + what.toLowerCase(Locale.ROOT) + "?")
                .setPositiveButton("Dismiss", (dialog, which) -> dismiss.run())
                .setNegativeButton("Later", null)
                .show();
    }

    /** The chat rows: who spoke and the message, markup shown as formatted text. */
    class ChatAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return chatItems.size();
        }

        @Override
        public Object getItem(int position) {
            return chatItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(ChatActivity.this).inflate(R.layout.chat_row, parent, false);
            ChatItemView item = chatItems.get(position);
            ((TextView) row.findViewById(R.id.chat_who)).setText("me".equals(item.getLabel())
                    ? getString(R.string.chat_you) : item.getLabel());
            ((TextView) row.findViewById(R.id.chat_message)).setText("html".equals(item.getTag())
                    ? Html.fromHtml(item.getTitle()) : item.getTitle());
            return row;
        }
    }
}
