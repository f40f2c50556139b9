package com.melvetia.abena.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetia.abena.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VoiceNotesTest {
    private Application app;
    private ServiceController<BackgroundRecordingService> serviceController;
    private BackgroundRecordingService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        serviceController = Robolectric.buildService(BackgroundRecordingService.class).create();
        service = serviceController.get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BackgroundRecordingService.class), service.onBind(null));
    }

    // MediaRecorder writes nothing under Robolectric: write what it would have into the temp file.
    private void recorderWrites(int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(service.tempFile)) {
            out.write(new byte[bytes]);
        }
    }

    private File[] recordings() {
        return new File(service.saveDir).listFiles((dir, name) -> !name.startsWith("temp"));
    }

    @Test
    public void recordStopListAndPlayFromTheList() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefFileType", "1").commit();
        // The service read its prefs when created; the screen's start request reloads them.
        ActivityController<SimpleRecsActivity> recs = Robolectric.buildActivity(SimpleRecsActivity.class).setup();
        ShadowLooper.idleMainLooper();
        SimpleRecsActivity screen = recs.get();

        screen.findViewById(R.id.record).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundRecordingService.class.getName(), start.getComponent().getClassName());
        serviceController.withIntent(start).startCommand(0, 1);
        assertTrue(service.isRecording);
        assertEquals("Stop", ((TextView) screen.findViewById(R.id.record)).getText().toString());

        ShadowLooper.idleMainLooper(66, TimeUnit.SECONDS);
        assertEquals("01:05", ((TextView) screen.findViewById(R.id.timer)).getText().toString());

        recorderWrites(4096);
        service.startTimeMillis = System.currentTimeMillis() - 65_000;
        screen.findViewById(R.id.record).performClick();
        assertFalse(service.isRecording);

        File[] saved = recordings();
        assertEquals(1, saved.length);
        String name = saved[0].getName();
        assertTrue(name, name.startsWith("Voice Note. Timestamp- ") && name.endsWith(". Duration- 1 min 05 secs.mp4"));
        assertEquals(4096, saved[0].length());

        screen.findViewById(R.id.recordings).performClick();
        Intent listIntent = shadowOf(screen).getNextStartedActivity();
        RecordingsActivity list = Robolectric.buildActivity(RecordingsActivity.class, listIntent).setup().get();
        ListView listView = list.findViewById(R.id.list);
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals(new File(service.saveDir).getAbsolutePath(), new File(RecordingsActivity.recordingsPath).getAbsolutePath());

        listView.performItemClick(null, 0, 0);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(RecordingsPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), play.getStringExtra("filePath"));
        assertPlays(play, saved[0].getAbsolutePath());
    }

    @Test
    public void theFinishedNotificationOpensThePlayer() throws Exception {
        service.startRecording(new Date(), app);
        recorderWrites(4096);
        service.stopRecording(app);
        File saved = recordings()[0];

        NotificationManager manager = (NotificationManager) app.getSystemService(app.NOTIFICATION_SERVICE);
        Notification done = shadowOf(manager).getNotification(1101);
        assertEquals("Voice Note Recording Completed", done.extras.getString(Notification.EXTRA_TITLE));

        done.contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordingsPlayer.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra("fromNoti"));
        RecordingsPlayer player = assertPlays(open, open.getStringExtra("filePath"));
        player.onBackPressed();
        assertEquals(RecordingsActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        PendingIntent listen = done.actions[0].actionIntent;
        assertEquals("LISTEN", done.actions[0].title.toString());
        assertEquals(saved.getCanonicalPath(),
                new File(shadowOf(listen).getSavedIntent().getStringExtra("filePath")).getCanonicalPath());
    }

    @Test
    public void theChosenTypeAndDurationNameTheFileAndEmptyRecordingsAreDropped() throws Exception {
        String[][] cases = { { "0", "10000", ". Duration- 10 sec.3gp" }, { "2", "125000", ". Duration- 2 min 05 secs.amr" },
                { "1", "3725000", ". Duration- 1hr,2 min 05 secs.mp4" } };
        for (String[] c : cases) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefFileType", c[0]).commit();
            service.startRecording(new Date(), app);
            recorderWrites(4096);
            service.startTimeMillis = System.currentTimeMillis() - Long.parseLong(c[1]);
            service.stopRecording(app);
            assertTrue(BackgroundRecordingService.fileName, BackgroundRecordingService.fileName.endsWith(c[2]));
            assertTrue(service.outputFile.exists());
            assertTrue(service.outputFile.delete());
        }
        // A recording under 2 KB was not made well: it is deleted.
        service.startRecording(new Date(), app);
        recorderWrites(1000);
        service.stopRecording(app);
        assertEquals(0, recordings().length);
    }

    private RecordingsPlayer assertPlays(Intent intent, String path) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        RecordingsPlayer player = Robolectric.buildActivity(RecordingsPlayer.class, intent).setup().get();
        assertNotNull(player.mediaPlayer);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("1:05", ((TextView) player.findViewById(R.id.total)).getText().toString());
        return player;
    }
}
