package com.melvetia.abena.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.BackgroundDwnService;
import com.melvetia.abena.utils.ManageUsername;
import com.melvetia.abena.utils.USSDService;
import com.melvetia.abena.utils.UsernameDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.vosk.Recognizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbenaOnBoardGreetingPidginTest {

    /** The greeting screen, noting each clip it opens and each phrase it hears. */
    static class Greeting extends AbenaOnBoardGreetingPidgin {
        final List<String> clips = new ArrayList<>();
        int heard;

        @Override
        void openAsset(String assetPath) {
            clips.add(assetPath);
            super.openAsset(assetPath);
        }

        @Override
        public void onResult(String hypothesis) {
            heard++;
            super.onResult(hypothesis);
        }
    }

    private Application app;
    private SharedPreferences prefs;
    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // What the language screen leaves: Pidgin, female voice.
        ChatActivity.isPidgin = true;
        ChatActivity.isTwi = false;
        prefs.edit().putString("gender", "Female").commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        MoneyRequestsTest.ussdPhone(app);
        // Every clip plays for 300 ms, as the placeholders do.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        server = ApiServer.start();
        System.setProperty("abena.apiBaseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (Exception ignored) {
            }
        }
        System.clearProperty("abena.apiBaseUrl");
        server.stop();
    }

    private <T extends android.app.Activity> T open(ActivityController<T> c) {
        opened.add(c);
        return c.setup().get();
    }

    /** Runs the main looper (in steps of 100 ms of its clock) until cond holds, for up to 10 s. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    private static void hear(Greeting g, String phrase) throws InterruptedException {
        int before = g.heard;
        Recognizer.say(phrase);
        waitFor(() -> g.heard > before);
    }

    /** Wake word, greeting, and the greeting's two clips: leaves the screen at the credit stage. */
    private Greeting greetAndAskCredit() throws InterruptedException {
        Greeting g = open(Robolectric.buildActivity(Greeting.class));
        hear(g, "kobby");
        assertEquals("test_data_trash_pidgin/ma_lady.ogg", g.clips.get(0));
        // The "say Kobby" prompt fades out, then the greetings are offered.
        waitFor(() -> g.greetingStage == AbenaOnBoardGreetingPidgin.GreetingStage.firstGreeting);
        hear(g, "how far kobby");
        assertTrue(g.clips.contains("test_data_trash_pidgin/adey_cool_chale.ogg"));
        assertTrue(((TextView) g.findViewById(R.id.output)).getText().toString().startsWith("Adey cool o Chale"));
        waitFor(() -> g.greetingStage == AbenaOnBoardGreetingPidgin.GreetingStage.firstCredit);
        assertTrue(g.clips.contains("test_data_trash_pidgin/you_download_ma_eye.ogg"));
        return g;
    }

    /** Asks for the balance, checks that 124 is dialled, and hands the service the carrier's reply. */
    private void checkBalance(Greeting g, USSDService service, String reply) throws InterruptedException {
        hear(g, "check ma credit kobby");
        Intent dial = shadowOf(g).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:*124%23", dial.getDataString());
        assertEquals(USSDService.Action.CheckCreditData, USSDService.currentAction);

        g.clips.clear();
        lastStarted = null;
        MoneyRequestsTest.reply(service, reply);
        // The read-out ends by opening the name screen.
        waitFor(() -> ManageUsername.class.getName().equals(nextStarted(g)));
    }

    private String lastStarted;

    private String nextStarted(Greeting g) {
        Intent i = shadowOf(g).getNextStartedActivity();
        if (i != null && i.getComponent() != null) lastStarted = i.getComponent().getClassName();
        return lastStarted;
    }

    private static List<String> numbers(String... names) {
        List<String> l = new ArrayList<>();
        for (String n : names) l.add("test_data_trash_pidgin/numbers/" + n + ".ogg");
        return l;
    }

    @Test
    public void balanceCheckReadsEachCarriersReply() throws Exception {
        USSDService service = Robolectric.setupService(USSDService.class);

        Greeting g = greetAndAskCredit();
        checkBalance(g, service, "Your A/C is GHS 12.50. Internet Bundle: 850MB");
        assertEquals("mtn", prefs.getString("sim", null));
        assertEquals(numbers("aka_wo_mtn_credit", "12", "ghana_cedis_and", "50", "pesewas",
                "and_left_mtn_internet", "800_and", "50", "mb"), g.clips);
        assertTrue(((TextView) g.findViewById(R.id.output)).getText().toString().contains("GH\u00a2 12.50"));

        g = greetAndAskCredit();
        checkBalance(g, service, "Main AC: GHC 5.20. Data: 2GB 300MB");
        assertEquals("telecel", prefs.getString("sim", null));
        assertEquals(numbers("aka_wo_telecel_credit", "5", "ghana_cedis_and", "20", "pesewas",
                "and_left_telecel_internet", "2", "gb_and", "300", "mb"), g.clips);

        // 2500 MB is 2 GB and 500 MB, read out as such.
        g = greetAndAskCredit();
        checkBalance(g, service, "Your A/C is GHS 12.50. Internet Bundle: 2500MB");
        assertTrue(((TextView) g.findViewById(R.id.output)).getText().toString().contains("2GB 500MB"));
        assertEquals(numbers("2", "gb_and", "500", "mb"), g.clips.subList(g.clips.size() - 4, g.clips.size()));

        g = greetAndAskCredit();
        checkBalance(g, service, "Your balance is GHS 3.05");
        assertEquals("airtelTigo", prefs.getString("sim", null));
        assertEquals(numbers("aka_wo_airteltigo_credit", "3", "ghana_cedis_and", "5", "pesewas"), g.clips);
    }

    @Test
    public void skippingTheBalanceCheckStoresNoCellAndAllDoneOpensChat() throws Exception {
        Greeting g = open(Robolectric.buildActivity(Greeting.class));
        // Skip the wake word and the greeting, then the balance check.
        g.findViewById(R.id.skip).performClick();
        clickDialog(AlertDialog.BUTTON_NEGATIVE, "Skip this step?");
        g.findViewById(R.id.skip).performClick();
        clickDialog(AlertDialog.BUTTON_NEGATIVE, "Skip this step?");
        assertEquals(AbenaOnBoardGreetingPidgin.GreetingStage.firstCredit, g.greetingStage);
        g.findViewById(R.id.skip).performClick();
        clickDialog(AlertDialog.BUTTON_POSITIVE, "Disable feature?");
        assertTrue(prefs.getBoolean("noCell", false));
        waitFor(() -> ManageUsername.class.getName().equals(nextStarted(g)));

        TextView allDone = g.findViewById(R.id.enable_access);
        assertEquals("All done!! Start using Abena", allDone.getText().toString());
        prefs.edit().putBoolean("prefOnBoard", true).commit();
        allDone.performClick();
        assertFalse(prefs.getBoolean("prefOnBoard", true));
        assertEquals(ChatActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        assertTrue(g.isFinishing());
    }

    private static void clickDialog(int button, String title) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, shadowOf(d).getTitle().toString());
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ManageUsername with its download service bound, as Android would bind it. */
    private ManageUsername openNameScreen() {
        UsernameDownloadService service = Robolectric.setupService(UsernameDownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, UsernameDownloadService.class), service.onBind(null));
        ManageUsername m = open(Robolectric.buildActivity(ManageUsername.class));
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    private static void enterName(ManageUsername m, String name) {
        ((EditText) m.findViewById(R.id.username)).setText(name);
        m.findViewById(R.id.ok).performClick();
    }

    @Test
    public void nameIsSavedCountedAndSentToTheServer() throws Exception {
        ManageUsername m = openNameScreen();
        enterName(m, "kwame");
        assertEquals("Kwame", prefs.getString("username", null));
        assertEquals(9, prefs.getInt("nameCounter", 10));
        assertTrue(m.isFinishing());
        // No recording of the name yet: the server is asked to record it.
        waitFor(() -> server.savedNames("pidgin").size() == 1);
        assertEquals("kwame", server.savedNames("pidgin").get(0).get("username"));
        assertEquals(AppUtils.getUniqueId(app), server.savedNames("pidgin").get(0).get("deviceId"));
        waitFor(() -> !prefs.getBoolean("isSaveUsernamePidgin", true));

        // A name the server has a recording of is downloaded.
        server.addNameAudio("pidgin", "ama", new byte[]{1, 2, 3});
        m = openNameScreen();
        enterName(m, "Ama");
        assertEquals(8, prefs.getInt("nameCounter", 10));
        waitFor(() -> AppUtils.hasUsernameFile(app));

        // Another name replaces that recording; the server has none of it and is asked to record it.
        m = openNameScreen();
        enterName(m, "Kofi");
        waitFor(() -> server.savedNames("pidgin").size() == 2);
        assertEquals("kofi", server.savedNames("pidgin").get(1).get("username"));
    }

    @Test
    public void shortNamesAndNamesPastTheLimitAreRefused() {
        prefs.edit().putString("username", "Kofi").putInt("nameCounter", 3).commit();
        ManageUsername m = openNameScreen();
        enterName(m, "Jo");
        enterName(m, "Jo2n");
        assertEquals("Kofi", prefs.getString("username", null));
        assertEquals(3, prefs.getInt("nameCounter", 10));
        assertFalse(m.isFinishing());
        assertFalse(ManageUsername.isValidName("  a b "));
        assertTrue(ManageUsername.isValidName("Jo Ann"));

        prefs.edit().putInt("nameCounter", 0).commit();
        m = openNameScreen();
        enterName(m, "Yaw");
        assertEquals("Kofi", prefs.getString("username", null));
        assertEquals(0, prefs.getInt("nameCounter", 10));
        assertFalse(m.isFinishing());
    }

    @Test
    public void newsAudioIsFetchedFromTheServer() throws Exception {
        int id = server.addNewsPost(new byte[]{9, 9, 9});
        BackgroundDwnService service = Robolectric.buildService(BackgroundDwnService.class).create().startCommand(0, 1).get();
        File audio = new File(app.getExternalFilesDir(null), "Abena/.AbenaCopyright/.newsAudio/" + id + ".mp3");
        waitFor(audio::exists);
        waitFor(() -> audio.length() == 3);
        assertTrue(BackgroundDwnService.isRunning);
        service.onDestroy();
    }
}
