package com.melvetia.abena.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.EditText;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.Apps;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.BackgroundDwnService;
import com.melvetia.abena.utils.LocalPayments;
import com.melvetia.abena.utils.speeddial.SpeedContacts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api.ApiServer;
import app.billing.BillingManager;
import app.music.playback.MusicClips;
import avatar.ChatItemView;

/**
 * The Apps panel's entries, each picked in the panel and handed back to the chat as Android does, and
 * the briefing that goes on with the news.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsPanelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private ChatActivity chat;

    @Before
    public void onboardedInTwi() {
        prefs.edit().putBoolean("prefOnBoard", false).putInt("prefLang", 0).commit();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    private void pick(String entry) {
        chat.findViewById(R.id.apps_button).performClick();
        Intent toApps = shadowOf(chat).getNextStartedActivityForResult().intent;
        Apps apps = Robolectric.buildActivity(Apps.class, toApps).create().get();
        apps.onSectionChosen(entry);
        shadowOf(chat).receiveResult(toApps, Activity.RESULT_OK, shadowOf(apps).getResultIntent());
    }

    private void send(String text) {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.send).performClick();
    }

    private String lastShown() {
        ChatItemView item = (ChatItemView) chat.chatList.getAdapter().getItem(chat.chatList.getAdapter().getCount() - 1);
        return Html.fromHtml(item.getTitle()).toString();
    }

    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    @Test
    public void convertTextToAudioSavesTheTextSpokenInTheDownloads() throws Exception {
        pick("Convert Text to Audio & Download");
        assertEquals("Type the text to turn into audio", lastShown());
        send("Akwaaba");
        File folder = new File(AppUtils.getStorageDirectory(context, "Abena/Downloads"));
        waitFor(() -> folder.list() != null && folder.list().length == 1 && ShadowToast.getTextOfLatestToast() != null);
        File wav = folder.listFiles()[0];
        assertEquals("RIFF", new String(Files.readAllBytes(wav.toPath()), 0, 4, "US-ASCII"));
        assertEquals("Saved to " + wav.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsAreFetchedThenPlayedNewestFirst() throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("abena.apiBaseUrl", server.baseUrl());
        try {
            server.addNewsPost(new byte[]{1});
            int newest = server.addNewsPost(new byte[]{2, 2});
            pick("Trends & News");
            assertEquals("Nsɛm biara nni hɔ mawo, yɛ bio", lastShown());
            // Android runs the service the chat started; it keeps each post's audio.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(BackgroundDwnService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildService(BackgroundDwnService.class, started).create().startCommand(0, 1);
            File kept = new File(AppUtils.getStorageDirectory(context, "Abena/.AbenaCopyright/.newsAudio"), newest + ".mp3");
            waitFor(() -> kept.length() == 2);

            send("Abena, Kenkan Ghana news?");
            assertEquals("Nsɛm a ɛkɔ so wɔ Ghana nie..", lastShown());
            // The news follows the spoken heading.
            shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
            assertEquals(kept.getPath(), chat.replyClip);
        } finally {
            System.clearProperty("abena.apiBaseUrl");
            server.stop();
        }
    }

    @Test
    public void alarmsAndRemindersListWhatIsSet() {
        pick("Open Alarms");
        assertTrue(lastShown().startsWith("Ka no sɛ nia wopɛ biara."));
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        send("Sɛti alarm ma me 7:30am");
        send("Kae me sɛ me tua rent 8am");
        pick("Open Alarms");
        assertEquals("Alarms a wo wɔ nie\nAlarm 07:30", lastShown());
        pick("Open Reminders");
        assertEquals("Nkae a wo wɔ nie\n08:00 Kae me sɛ me tua rent 8am", lastShown());
    }

    @Test
    public void playlistsShowWithTheirTracks() throws Exception {
        MusicClips.install(RuntimeEnvironment.getApplication());
        send("Bɔ me Ama Serwaa nnwom");
        pick("Open Playlists");
        assertEquals("Wo playlist bɛn na wopɛ sɛ me bɔ? Bɔ din no na me mbɔ ma wo\nAma Serwaa (3)", lastShown());
    }

    @Test
    public void phoneCallsOpenTheSpeedDial() {
        pick("Phone Calls");
        assertEquals(SpeedContacts.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreProOpensTheProOffer() {
        BillingManager.isProUnlocked = true;
        try {
            pick("More(Pro)");
            ShadowActivity.IntentForResult offer = shadowOf(chat).getNextStartedActivityForResult();
            assertEquals(LocalPayments.class.getName(), offer.intent.getComponent().getClassName());
            assertEquals(ChatMenu.REQUEST_PAY, offer.requestCode);
        } finally {
            BillingManager.isProUnlocked = false;
        }
    }

    @Test
    public void briefingGreetsByTheNotificationsNameAndGoesOnWithTheNews() throws Exception {
        File folder = new File(AppUtils.getStorageDirectory(context, "Abena/.AbenaCopyright/.newsAudio"));
        folder.mkdirs();
        new FileOutputStream(new File(folder, "7.mp3")).close();
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent(context, ChatActivity.class).putExtra("brief", "")).setup().get();
        int count = chat.chatList.getAdapter().getCount();
        assertTrue(((ChatItemView) chat.chatList.getAdapter().getItem(count - 2)).getTitle().startsWith("Onua, "));
        assertEquals("Nsɛm a ɛkɔ so wɔ Ghana nie..", lastShown());
    }
}
