package app.music.playback;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.MusicPlayer;
import com.melvetia.abena.utils.music.CallReceiver;
import com.melvetia.abena.utils.music.MusicService;
import com.melvetia.abena.utils.music.NotificationActionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.ChatDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicPlaybackTest {
    Application app;
    String[] paths;
    MusicService service;
    MusicPlayer player;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        paths = MusicClips.install(app);
    }

    /** Runs the service the player starts (Robolectric only records it), then opens the player. */
    private void open(Intent playerIntent) {
        Intent serviceIntent = new Intent(playerIntent).setClass(app, MusicService.class);
        service = Robolectric.buildService(MusicService.class, serviceIntent).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(serviceIntent));
        player = Robolectric.buildActivity(MusicPlayer.class, playerIntent).setup().get();
    }

    private String shownTitle() {
        return ((TextView) player.findViewById(R.id.track_title)).getText().toString();
    }

    private void storePlaylist(String name) {
        ChatDao dao = new ChatDao(app);
        for (int i = 0; i < 3; i++) {
            dao.insertPlaylist(name, "", MusicClips.CLIPS[i][1], paths[i], MusicClips.CLIPS[i][2], MusicClips.CLIPS[i][3], "1000");
        }
    }

    private Intent playlistIntent(String name, boolean shuffle) {
        return new Intent(app, MusicPlayer.class).putExtra("playlistName", name).putExtra("playlistPos", 0)
                .putExtra("isShuffleTrack", shuffle);
    }

    @Test
    public void askingForAnArtistPlaysTheirTracksInOrder() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(new MediaStoreLauncher(chat).playRequest("Play Ama Serwaa"));
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(MusicPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals("Ama Serwaa", started.getStringExtra("playlistName"));

        open(started);
        assertEquals("Morning Sun", shownTitle());
        assertTrue(service.isPlaying());
        assertEquals(3, ((ListView) player.findViewById(R.id.track_list)).getAdapter().getCount());
        // Each one-second clip ends and the next begins.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("Evening Tide", shownTitle());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("Night Road", shownTitle());
    }

    @Test
    public void aTitleOpensThatTrackAndAnUnknownNameNothing() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(new MediaStoreLauncher(chat).playRequest("play Harbour Lights"));
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertTrue(started.hasExtra("isGPTSingle"));
        assertEquals(paths[3], started.getStringExtra("path"));
        open(started);
        assertEquals("Harbour Lights", shownTitle());
        assertTrue(service.isPlaying());
        // The one-track notification's compact view names only the actions it has.
        Notification n = shadowOf(service).getLastForegroundNotification();
        for (int i : n.extras.getIntArray(Notification.EXTRA_COMPACT_ACTIONS)) assertTrue(i < n.actions.length);

        assertFalse(new MediaStoreLauncher(chat).playRequest("Play Nobody Known"));
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void nextAndPreviousMoveThroughAPlaylist() {
        storePlaylist("Makoma");
        open(playlistIntent("Makoma", false));
        assertEquals("Morning Sun", shownTitle());
        player.findViewById(R.id.next).performClick();
        assertEquals("Evening Tide", shownTitle());
        player.findViewById(R.id.previous).performClick();
        assertEquals("Morning Sun", shownTitle());
        // Before the first track comes the last; the notification's buttons do the same.
        new NotificationActionService().onReceive(app, new Intent("actionprevious"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night Road", MusicService.currentTitle);
        new NotificationActionService().onReceive(app, new Intent("actionnext"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Morning Sun", MusicService.currentTitle);
    }

    @Test
    public void thePlayerFollowsTheNotificationAndACall() {
        storePlaylist("Makoma");
        open(playlistIntent("Makoma", false));
        new NotificationActionService().onReceive(app, new Intent("actionnext"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Evening Tide", shownTitle());
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        new CallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Play", ((TextView) player.findViewById(R.id.play_pause)).getText().toString());
    }

    @Test
    public void aPlaylistStartsWhereTheRequestSays() {
        storePlaylist("Makoma");
        // The screen binds before the service has had the start intent; the last run stopped at the third track.
        service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(new Intent()));
        MusicService.playlistPosition = 2;
        player = Robolectric.buildActivity(MusicPlayer.class, playlistIntent("Makoma", false)).setup().get();
        assertEquals("Morning Sun", shownTitle());

        // A start past the end of the playlist begins at its first track.
        open(playlistIntent("Makoma", false).putExtra("playlistPos", 5));
        assertEquals("Morning Sun", shownTitle());
    }

    @Test
    public void aSecondTitlePlaysThatTrackOnce() {
        Intent first = new Intent(app, MusicPlayer.class).putExtra("isGPTSingle", true)
                .putExtra("path", paths[3]).putExtra("title", "Harbour Lights");
        open(first);
        player = Robolectric.buildActivity(MusicPlayer.class, new Intent(first)
                .putExtra("path", paths[0]).putExtra("title", "Morning Sun")).setup().get();
        assertEquals("Morning Sun", MusicService.currentTitle);
        assertTrue(service.isPlaying());
        // The one-second clip ends and nothing follows it.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertFalse(service.isPlaying());
    }

    @Test
    public void shuffleKeepsEveryTrackOnce() {
        storePlaylist("Makoma");
        open(playlistIntent("Makoma", true));
        List<String> heard = new ArrayList<>();
        heard.add(MusicService.currentTitle);
        for (int i = 1; i < 3; i++) {
            player.findViewById(R.id.next).performClick();
            heard.add(MusicService.currentTitle);
        }
        assertEquals(3, new HashSet<>(heard).size());
        assertTrue(heard.contains("Morning Sun") && heard.contains("Evening Tide") && heard.contains("Night Road"));

        // A playlist with no tracks opens and plays nothing.
        open(playlistIntent("Empty", true));
        assertFalse(service.isPlaying());
    }

    @Test
    public void aRingingCallPausesAndItsEndResumes() {
        storePlaylist("Makoma");
        open(playlistIntent("Makoma", false));
        assertTrue(service.isPlaying());
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        new CallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));

        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isPlaying());
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isPlaying());

        // An answered call resumes when it ends; music the user paused stays paused.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isPlaying());
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isPlaying());

        player.findViewById(R.id.play_pause).performClick();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isPlaying());
    }

    @Test
    public void theNotificationShowsThePlayingTitle() {
        storePlaylist("Makoma");
        open(playlistIntent("Makoma", false));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1234);
        assertEquals("Morning Sun", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(3, n.actions.length);
        player.findViewById(R.id.next).performClick();
        n = shadowOf(nm).getNotification(1234);
        assertEquals("Evening Tide", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
