package com.melvetia.abena.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.MusicPlayer;
import com.melvetia.abena.utils.RecordingsActivity;
import com.melvetia.abena.utils.SimpleRecsActivity;
import com.melvetia.abena.utils.nkra.NkraOnBoard;
import com.melvetia.abena.utils.smarthome.SmartHomeOnBoard;
import com.melvetia.fantebible.FanteContentActivity;
import com.melvetia.abena.social.feature.homepage.friends.AbenaVerseFriendsActivity;
import com.melvetia.metaverse.GameMenu;
import com.melvetia.metaverse.ProverbsMenu;
import com.melvetia.twibible.BooksActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import alarms.Alarm;
import alarms.AlarmRepository;
import app.music.playback.MusicClips;
import app.speech.ScriptureLoader;
import avatar.ChatItemView;
import files.FileHostServer;

@RunWith(RobolectricTestRunner.class)
public class ChatRequestsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private ChatActivity chat;

    @Before
    public void onboardedInTwi() {
        prefs.edit().putBoolean("prefOnBoard", false).putInt("prefLang", 0).commit();
        ChatRequests.pendingTime = null;
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    private void send(String text) {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.send).performClick();
    }

    private String lastShown() {
        return ((ChatItemView) chat.chatList.getAdapter().getItem(chat.chatList.getAdapter().getCount() - 1)).getTitle();
    }

    private String started() {
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void musicRequestOpensThePlayerForThatArtist() throws Exception {
        MusicClips.install(RuntimeEnvironment.getApplication());
        send("Bɔ me Ama Serwaa nnwom");
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(MusicPlayer.class.getName(), next.getComponent().getClassName());
        assertEquals("Ama Serwaa", next.getStringExtra("playlistName"));

        send("Play Nobody Known");
        assertTrue(lastShown(), lastShown().startsWith("Ansa na wobetumi abɔ nnwom"));
    }

    @Test
    public void bibleVerseIsAskedForThenShownFromTheFileHost() throws Exception {
        FileHostServer host = FileHostServer.start();
        try {
            send("John 3:16");
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The download runs on its own thread; from the chat it ends with a toast.
            String dir = ScriptureLoader.scripturesDir(chat) + "akuapemscrips/";
            for (int i = 0; i < 600 && !ScriptureLoader.isAkuapemDownloaded(dir); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();

            send("John 3:16");
            assertTrue(lastShown(), lastShown().contains("Onyankopɔn dɔɔ wiase"));
        } finally {
            host.stop();
        }
        send("Twi & English Bible");
        assertEquals(BooksActivity.class.getName(), started());
    }

    @Test
    public void fanteEntryDownloadsTheFantePackThenReadsItsBooks() throws Exception {
        FileHostServer host = FileHostServer.start();
        try {
            send("Fante & English Bible");
            String dir = ScriptureLoader.scripturesDir(chat) + "fantescrips/";
            for (int i = 0; i < 600 && !ScriptureLoader.isFanteDownloaded(dir); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            host.stop();
        }
        send("Fante & English Bible");
        Intent next = shadowOf(chat).getNextStartedActivity();
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class, next).setup().get();
        // Below Bookmarks and My Notes, Genesis opens its first chapter on the Fante screen.
        ((ListView) books.findViewById(R.id.books_list)).performItemClick(null, 2, 0);
        next = shadowOf(books).getNextStartedActivity();
        assertEquals(FanteContentActivity.class.getName(), next.getComponent().getClassName());
        FanteContentActivity genesis = Robolectric.buildActivity(FanteContentActivity.class, next).setup().get();
        String text = ((TextView) genesis.findViewById(R.id.chapter_text)).getText().toString();
        assertTrue(text, text.contains("Mfiase no Onyankopɔn bɔɔ ɔsoro ne asase"));
    }

    @Test
    public void alarmRequestIsStoredAndScheduledAskingForTheTimeWhenMissing() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        send("Sɛti alarm ma me 7:30am");
        Alarm alarm = new AlarmRepository(context).getAlarms().get(0);
        assertEquals(7, alarm.timeHour);
        assertEquals(30, alarm.timeMinute);
        assertTrue(alarm.isEnabled);
        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertEquals("Yoo, ma seti alarm no 07:30", lastShown());

        send("Set alarm");
        assertTrue(lastShown().startsWith("Me nseti alarm no bere sɛn?"));
        send("anadwo seven fifteen");
        List<Alarm> alarms = new AlarmRepository(context).getAlarms();
        assertEquals(2, alarms.size());
        assertEquals(19, alarms.get(1).timeHour);
        assertEquals(15, alarms.get(1).timeMinute);

        long before = System.currentTimeMillis();
        send("Sɛti timer ma me 45 minutes");
        assertTrue(prefs.getLong("timer", 0) >= before + 45 * 60000L);
        // Seconds count too, alone and after minutes, in the forms the prompt suggests.
        send("Set timer gimme 30 seconds");
        assertEquals("30", prefs.getString("timerNoti", ""));
        send("Set timer gimme 1 minute 30 seconds");
        assertEquals("90", prefs.getString("timerNoti", ""));
        send("Sɛti timer ma me 1:30sec");
        assertEquals("90", prefs.getString("timerNoti", ""));
    }

    @Test
    public void voiceNoteRequestsOpenTheRecorderAndTheList() {
        send("record a voice note");
        assertEquals(SimpleRecsActivity.class.getName(), started());
        send("Bue me recordings a mewɔ");
        assertEquals(RecordingsActivity.class.getName(), started());
    }

    @Test
    public void lightsAnswerThatNoneAreSetUpBeforeTheBridgeIs() {
        send("Abena, Sɔ kanea");
        assertEquals("Kanea biara nni hɔ o. Mia Smart Home button no na hwɛ sɛ woa seti a?", lastShown());
    }

    @Test
    public void appsAndPhrasesOpenTheLightsProverbsMessagesAndGames() {
        send("Smart Lights");
        assertEquals(SmartHomeOnBoard.class.getName(), started());
        send("Flow me proverb");
        assertEquals(ProverbsMenu.class.getName(), started());
        // Messages: the handle onboarding until it is done, then the contacts screen.
        send("Send Nkra");
        assertEquals(NkraOnBoard.class.getName(), started());
        prefs.edit().putBoolean("isOnBoardNkra", false).commit();
        send("Send Nkra");
        Intent contacts = shadowOf(chat).getNextStartedActivity();
        assertEquals(AbenaVerseFriendsActivity.class.getName(), contacts.getComponent().getClassName());
        assertTrue(contacts.hasExtra("isNkra"));
        send("Bue Games");
        assertEquals(GameMenu.class.getName(), started());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theMicOffersTheSpeechModelWhenItIsMissing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.mic).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(offer);
        assertEquals("Download New Ghana Pidgin Speech Engine (Only 200KB)", shadowOf(offer).getTitle().toString());
    }
}
