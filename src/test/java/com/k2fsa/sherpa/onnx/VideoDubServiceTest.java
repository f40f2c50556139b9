package com.k2fsa.sherpa.onnx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSigningInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.ChatDao;
import dub.OpenAiServer;
import translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class VideoDubServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private final List<String> progress = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void servers() throws Exception {
        System.setProperty("abena.openAiHost", OpenAiServer.start());
        System.setProperty("abena.translateHost", TranslateServer.start());
        // The translation request carries the app's signing certificate, which an installed app has.
        SigningInfo signing = new SigningInfo();
        ShadowSigningInfo shadowSigning = Shadow.extract(signing);
        shadowSigning.setSignatures(new Signature[]{new Signature("3082")});
        shadowSigning.setPastSigningCertificates(new Signature[]{new Signature("3082")});
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signingInfo = signing;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                progress.add(intent.getStringExtra("msg"));
            }
        }, new IntentFilter("CONVERT_PROGRESS"), Context.RECEIVER_NOT_EXPORTED);
        ChatActivity.offlineTts = null;
        ChatActivity.openAiKey = null;
        VideoDubDialogFragment.IsBuyCredit = false;
    }

    @After
    public void noHosts() {
        System.clearProperty("abena.openAiHost");
        System.clearProperty("abena.translateHost");
        ChatActivity.isTwi = false;
        ChatActivity.isPidgin = false;
    }

    @Test
    public void twiDubWalksTranscriptionTranslationSpeechAndMixPublishesOneVideoThenAsksForCredit() throws Exception {
        ChatActivity.isTwi = true;
        prefs.edit().putInt("feature_usage_count", 49).commit();
        File clip = clip("clip.mp4", 6);
        OpenAiServer.say("Good morning my friend.");
        OpenAiServer.say("Thank you and welcome home.");
        String outputDir = context.getExternalFilesDir(null).getAbsolutePath() + "/dub/";
        ShadowMediaMetadataRetriever.addMetadata(outputDir + "imp_clip.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(outputDir + "imp_clip.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");

        // What is written to the gallery entry (the first insert gets id 1) is kept.
        ByteArrayOutputStream published = new ByteArrayOutputStream();
        for (int id = 1; id <= 2; id++) {
            shadowOf(context.getContentResolver()).registerOutputStream(
                    Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id), published);
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoDubDialogFragment dialog = new VideoDubDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "dub");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.dub_pick).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("clip.mp4", start.getStringExtra("vidName"));
        assertEquals(".mp4", start.getStringExtra("vidExtension"));
        Robolectric.buildService(VideoDubService.class, start).create().startCommand(0, 1);
        await("Success!");

        assertTrue(VideoDubService.IsSaved);
        assertTrue(progress.contains("Step 3/5... Conjuring Some Magic..."));
        assertTrue(progress.contains("Step 4/5... Weaving Words Together..."));
        assertTrue(progress.contains("Step 5/5... Generating translated sentences (Offline)..2 of 2"));
        TextView status = dialog.getView().findViewById(R.id.dub_status);
        assertEquals("Success! Video saved in your Gallery as abena_ai_dub_clip.mp4", status.getText().toString());
        // Each line went through the translation server, which the local cache now holds.
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        Cursor cached = dao.getTwiTransByEng("Good morning my friend.");
        assertTrue(cached.moveToFirst());
        assertEquals("Papa anɔpa me adamfo.", cached.getString(1));
        cached.close();
        dao.close();
        // The spoken lines, with a silence before each, were joined into one 16 kHz stereo track.
        byte[] track = Files.readAllBytes(new File(outputDir, "output.wav").toPath());
        assertEquals(16000, ByteBuffer.wrap(track, 24, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt());
        assertTrue(track.length > 44 + 16000 * 4);
        // One video was published, the finished file.
        List<ShadowContentResolver.InsertStatement> inserts = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement s : shadowOf(context.getContentResolver()).getInsertStatements()) {
            if (s.getUri().equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) inserts.add(s);
        }
        assertEquals(1, inserts.size());
        assertEquals("abena_ai_dub_clip.mp4", inserts.get(0).getContentValues().getAsString(MediaStore.Video.Media.DISPLAY_NAME));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), published.toByteArray());

        // That was the 50th free dub: the next pick asks for credit and starts nothing.
        assertEquals(50, prefs.getInt("feature_usage_count", 0));
        assertTrue(prefs.getBoolean("buyCredit", false));
        dialog.getView().findViewById(R.id.dub_pick).performClick();
        assertNull(shadowOf(host).getNextStartedActivityForResult());
        assertEquals(context.getString(R.string.dub_buy_credit), status.getText().toString());
    }

    @Test
    public void pidginDubWithoutKeySendsNothingAndFailedRunsAreNotCounted() throws Exception {
        ChatActivity.isPidgin = true;
        Intent start = new Intent(context, VideoDubService.class)
                .putExtra("vidName", "talk.mp4").putExtra("vidExtension", ".mp4")
                .putExtra("videoUri", Uri.fromFile(clip("talk.mp4", 3)).toString());
        Robolectric.buildService(VideoDubService.class, start).create().startCommand(0, 1);
        await("Check your connection & try again");
        assertFalse(VideoDubService.IsSaved);
        assertEquals(0, prefs.getInt("feature_usage_count", 0));

        // A file that is no video fails the audio extraction and ends the run.
        File notVideo = new File(context.getCacheDir(), "notes.mp4");
        Files.write(notVideo.toPath(), "just text".getBytes());
        VideoDubService service = Robolectric.buildService(VideoDubService.class).create().get();
        service.convertNew("notes.mp4", ".mp4", Uri.fromFile(notVideo));
        for (int i = 0; i < 200 && VideoDubService.IsProcessing; i++) Thread.sleep(25);
        assertFalse(VideoDubService.IsProcessing);
        assertFalse(VideoDubService.IsSaved);
    }

    @Test
    public void pidginDubWithTheKeyTranslatesEachLineThroughChatCompletions() throws Exception {
        ChatActivity.isPidgin = true;
        ChatActivity.openAiKey = "key";
        ChatActivity.offlineTts = new OfflineTts(context.getAssets(), new OfflineTtsConfig());
        OpenAiServer.say("Thank you my friend.");
        String outputDir = context.getExternalFilesDir(null).getAbsolutePath() + "/dub/";
        ShadowMediaMetadataRetriever.addMetadata(outputDir + "imp_talk.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(outputDir + "imp_talk.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // An earlier run failed before its cleanup and left its pieces behind.
        new File(outputDir).mkdirs();
        Files.write(new File(outputDir, "0.wav").toPath(), new byte[44]);
        Files.write(new File(outputDir, "0_silence.wav").toPath(), new byte[44]);
        Intent start = new Intent(context, VideoDubService.class)
                .putExtra("vidName", "talk.mp4").putExtra("vidExtension", ".mp4")
                .putExtra("videoUri", Uri.fromFile(clip("talk.mp4", 3)).toString());
        Robolectric.buildService(VideoDubService.class, start).create().startCommand(0, 1);
        await("Success!");
        assertEquals("Tanks ma chale.", prefs.getString("latestAssistantMessage_dub", null));
    }

    private void await(String prefix) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (progress) {
                for (String m : progress) {
                    if (m != null && m.startsWith(prefix)) return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no \"" + prefix + "\" in " + progress);
    }

    /** A minimal MP4: an ftyp box and a moov box whose mvhd gives the length in seconds. */
    private File clip(String name, int seconds) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(20 + 8 + 108);
        b.putInt(20).put("ftyp".getBytes()).put("isom".getBytes()).putInt(0x200).put("isom".getBytes());
        b.putInt(8 + 108).put("moov".getBytes());
        b.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000);
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), b.array());
        return file;
    }
}
