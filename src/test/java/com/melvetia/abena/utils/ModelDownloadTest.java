package com.melvetia.abena.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.vosk.Recognizer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import avatar.FeatureFlags;
import files.FileHostServer;
import files.Uploads;

@RunWith(RobolectricTestRunner.class)
public class ModelDownloadTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private FileHostServer host;
    private ChatActivity chat;
    private String base;

    @Before
    public void setUp() throws Exception {
        host = FileHostServer.start();
        prefs.edit().putBoolean("prefOnBoard", false).putInt("prefLang", 1).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        base = ChatActivity.modelBasePath;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private int samples() {
        String[] names = new File(base, "gpe_samples").list();
        return names == null ? 0 : names.length;
    }

    private void startGpe(String version) {
        FeatureFlags.finishAfterPlayback = true;
        AppUtils.startModelDownload(chat, base + "/model-gpe", "https://models.example/models/gpe/asr/graph.zip",
                "model-gpe", version, false, chat);
    }

    @Test
    public void chatMicOffersTheModelThenSamplesAndVoiceComeIntoTheModelFolderAndSecondStartSkipsThem() throws Exception {
        // No model in the chat's model folder: the mic offers it, and Yes downloads it there.
        FeatureFlags.finishAfterPlayback = true;
        chat.findViewById(R.id.mic).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().contains(AppUtils.progressDialog));
        // The ready check finds no samples: installPidgin fetches them, then the voice comes, then the chat restarts.
        waitFor(() -> ChatActivity.modelVersion.equals(prefs.getString("gpeTTSVersion", null)) && !FeatureFlags.finishAfterPlayback);
        assertEquals(AppUtils.getStorageDirectory(context, ".abenacopyright/.copryight/.allrightsreserved/.model-pidgin"), base);
        assertTrue(new File(base, "graph/words.txt").isFile());
        assertTrue(new File(base, "mfcc.conf").isFile());
        assertFalse(new File(base, "graph.zip").exists());
        assertTrue(samples() >= 300);
        assertTrue(new File(base, "copyrighted/model.onnx").isFile());
        assertFalse(AppUtils.progressDialog.isShowing());

        // Everything is in place: a second start fetches the model only and restarts the chat.
        int before = host.requests().size();
        startGpe("3");
        waitFor(() -> "3".equals(prefs.getString("gpeASRVersion", null)) && !FeatureFlags.finishAfterPlayback);
        List<String> again = host.requests().subList(before, host.requests().size());
        // (Each download asks twice: once for the length, once for the data.)
        for (String request : again) assertEquals("GET /models/gpe/asr/graph.zip", request);
    }

    @Test
    public void failedDownloadLeavesTheOldModel() throws Exception {
        startGpe("2");
        waitFor(() -> ChatActivity.modelVersion.equals(prefs.getString("gpeTTSVersion", null)) && !FeatureFlags.finishAfterPlayback);
        File words = new File(base, "model-gpe/graph/words.txt");
        byte[] old = Files.readAllBytes(words.toPath());

        // The host goes away: the download fails and nothing is unpacked or recorded.
        String address = host.base();
        host.stop();
        System.setProperty(FileHostServer.PROPERTY, address);
        ChatActivity.isDownloadingModel = true;
        startGpe("3");
        waitFor(() -> !ChatActivity.isDownloadingModel);
        assertArrayEquals(old, Files.readAllBytes(words.toPath()));
        assertEquals("2", prefs.getString("gpeASRVersion", null));
        assertTrue(FeatureFlags.finishAfterPlayback);
    }

    @Test
    public void pidginSampleCheckAsksForInstallPidginBelow300Files() throws Exception {
        File dir = new File(base, "gpe_samples");
        dir.mkdirs();
        for (int i = 0; i < 299; i++) new File(dir, "old" + i + ".ogg").createNewFile();
        FeatureFlags.finishAfterPlayback = true;
        AppUtils.startModelInstall(chat, base, "https://models.example/models/gpe/tts/copyrighted.zip", "gpe", ChatActivity.gpeTtsVersion, false, chat);
        waitFor(() -> host.requests().contains("GET /pidgin/gpe_samples.zip") && !FeatureFlags.finishAfterPlayback);
        assertEquals(299 + files.VoiceFiles.SAMPLE_COUNT, samples());
        assertEquals(ChatActivity.gpeTtsVersion, prefs.getString("gpeTTSVersion", null));
    }

    @Test
    public void speechTheChatHearsIsKeptAndTheLargeCacheGoesToThePidginUploadWhenTheMicStops() throws Exception {
        File kept = new File(AppUtils.getAbenaStoragePath(context));
        kept.mkdirs();
        Files.write(new File(kept, "earlier.pcm").toPath(), new byte[4999000]);
        new File(base).mkdirs();
        View mic = chat.findViewById(R.id.mic);
        mic.performClick();
        Recognizer.say("how far");
        ListView list = chat.findViewById(R.id.chat_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        mic.performClick();

        // What was heard is kept beside the earlier audio, as 16-bit samples.
        File heard = new File(kept, kept.list()[0].equals("earlier.pcm") ? kept.list()[1] : kept.list()[0]);
        long length = heard.length();
        assertTrue(heard.getName().endsWith(".pcm") && length > 0 && length % 2 == 0);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundRecUploadService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(BackgroundRecUploadService.class, start).create().startCommand(0, 1);
        waitFor(() -> host.uploads().size() == 1);
        Uploads.Upload got = host.uploads().get(0);
        assertEquals("zip_upload_pidgin.php", got.endpoint);
        assertEquals("uploadedfile", got.field);
        Map<String, Integer> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(got.data))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) entries.put(new File(e.getName()).getName(), zip.readAllBytes().length);
        }
        assertEquals(Integer.valueOf(4999000), entries.get("earlier.pcm"));
        assertEquals(Integer.valueOf((int) length), entries.get(heard.getName()));
        // Once zipped, the kept audio is gone from the phone.
        assertEquals(0, kept.list().length);
    }
}
