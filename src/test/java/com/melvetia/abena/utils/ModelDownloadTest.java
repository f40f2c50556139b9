package com.melvetia.abena.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.melvetia.abena.activities.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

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
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        base = new File(context.getFilesDir(), "models").getPath();
        ChatActivity.modelBasePath = ChatActivity.baseFolder = base;
        ChatActivity.gpeTtsVersion = ChatActivity.expectedGpeTtsVersion = "5";
        ChatActivity.modelVersion = ChatActivity.copyrightedModelVersion = "5";
        ChatActivity.useZipUpload = false;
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
    public void gpeModelUnpacksStoresItsVersionThenFetchesSamplesAndVoiceAndSecondStartSkipsThem() throws Exception {
        startGpe("2");
        assertTrue(AppUtils.progressDialog.isShowing());
        // The ready check finds no samples: installPidgin fetches them, then the voice comes, then the chat restarts.
        waitFor(() -> "5".equals(prefs.getString("gpeTTSVersion", null)) && !FeatureFlags.finishAfterPlayback);
        assertEquals("2", prefs.getString("gpeASRVersion", null));
        assertTrue(new File(base, "model-gpe/graph/words.txt").isFile());
        assertTrue(new File(base, "model-gpe/mfcc.conf").isFile());
        assertFalse(new File(base, "model-gpe/graph.zip").exists());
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
        waitFor(() -> "5".equals(prefs.getString("gpeTTSVersion", null)) && !FeatureFlags.finishAfterPlayback);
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
        AppUtils.startModelInstall(chat, base, "https://models.example/models/gpe/tts/copyrighted.zip", "gpe", "5", false, chat);
        waitFor(() -> host.requests().contains("GET /pidgin/gpe_samples.zip") && !FeatureFlags.finishAfterPlayback);
        assertEquals(299 + files.VoiceFiles.SAMPLE_COUNT, samples());
        assertEquals("5", prefs.getString("gpeTTSVersion", null));
    }

    @Test
    public void uploadReachesTheHostWithTheZipsBytesAndTheFileIsDeleted() throws Exception {
        new File(AppUtils.getAbenaStoragePath(context)).mkdirs();
        Files.write(new File(AppUtils.getAbenaStoragePath(context), "rec1.wav").toPath(), new byte[]{1, 2, 3, 4});
        String zip = AppUtils.createBackupZip(context);
        byte[] bytes = Files.readAllBytes(new File(zip).toPath());

        ChatActivity.usePidginZipUpload = true;
        Robolectric.buildService(BackgroundRecUploadService.class).create().startCommand(0, 1);
        waitFor(() -> !new File(zip).exists());
        List<Uploads.Upload> got = host.uploads();
        assertEquals(1, got.size());
        assertEquals("zip_upload_pidgin.php", got.get(0).endpoint);
        assertEquals("uploadedfile", got.get(0).field);
        assertArrayEquals(bytes, got.get(0).data);
        ChatActivity.usePidginZipUpload = false;
    }
}
