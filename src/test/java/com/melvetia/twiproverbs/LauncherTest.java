package com.melvetia.twiproverbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.GameInputAdapter;
import com.melvetia.abena.R;
import com.melvetia.abena.Start;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.twibible.utils.SelectColor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import api.ApiServer;
import app.database.ChatDao;
import app.download.AssetDownloader;
import app.music.playback.MusicClips;
import files.FileHostServer;
import game.GameScreen;
import game.HeadlessGdx;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import picker.ImagePickerUtil;

/** The game launcher's own jobs: start screen, proverb playback, favourites, packs, exit dialog, recording, profile. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /** A made-up key for the stored audio (the app's key parts are not in the tree). */
    static final byte[] KEY = "lt-test-key-0001".getBytes(StandardCharsets.US_ASCII);

    private final Application app = RuntimeEnvironment.getApplication();
    private FileHostServer host;
    private final List<ActivityController<AndroidLauncher>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        host = FileHostServer.start();
        // The repositories keep the first API address they get, so every test uses the stand-in.
        System.setProperty("abena.apiBaseUrl", ApiServer.shared().baseUrl());
        ApiServer.shared().social.addUser("u1", "Ama", "");
        FirebaseAuth.signInForRun("u1", "ama@example.com", "Ama");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("isDontShowSwipeAgainSingle", true).commit();
        String key = Base64.getEncoder().encodeToString(KEY);
        SelectColor.configPartFirst = key.substring(0, 6);
        SelectColor.configPartSecond = key.substring(6, 12);
        SelectColor.configPartThird = key.substring(12, 18);
        SelectColor.configPartLast = key.substring(18);
        GameScreen.resetFlags();
        GameScreen.centerActive = GameScreen.leftSideActive = GameScreen.rightSideActive = false;
        GameScreen.bottomActive = GameScreen.retryPending = GameScreen.running = false;
        GameScreen.ladyCount = 0;
        // A clip plays for a second; the player's source reads as the clip's (decrypted) bytes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                return new String(new FileInputStream(fd).readAllBytes(), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @After
    public void tearDown() {
        for (ActivityController<AndroidLauncher> launcher : opened)
            if (!launcher.get().isDestroyed()) launcher.pause().stop().destroy();
        host.stop();
        SelectColor.configPartFirst = SelectColor.configPartSecond = null;
        SelectColor.configPartThird = SelectColor.configPartLast = null;
    }


    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle();
            if (done.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Opens the launcher as GameMenu/ProverbsMenu do. */
    private ActivityController<AndroidLauncher> launch(Integer screen) {
        Intent intent = new Intent(app, AndroidLauncher.class).putExtra("uid", "u1");
        if (screen != null) intent.putExtra("screen", (int) screen);
        ActivityController<AndroidLauncher> launcher = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        opened.add(launcher);
        idle();
        return launcher;
    }

    private AndroidLauncher open(Integer screen) {
        return launch(screen).get();
    }

    /** Stores a clip as the app keeps its audio (AES/CBC, zero IV). */
    static void clip(String dir, String name, String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(new byte[16]));
        new File(dir).mkdirs();
        Files.write(new File(dir, name + ".ogg").toPath(), cipher.doFinal(content.getBytes(StandardCharsets.ISO_8859_1)));
    }

    static void assertPlaying(AndroidLauncher launcher, String content) {
        ShadowMediaPlayer player = shadowOf(launcher.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(content), player.getDataSource());
    }

    @Test
    public void screenExtraIsTheStartScreenTheGameReads() {
        for (int screen : new int[]{-1, 0, 1, 2, 3}) {
            GameInputAdapter game = (GameInputAdapter) open(screen).getGameFragment().getListener();
            assertEquals(screen, game.bridge.getStartScreen());
        }
        // Without the extra (the recording notification's return, a restart) the last screen stays.
        GameInputAdapter game = (GameInputAdapter) open(null).getGameFragment().getListener();
        assertEquals(3, game.bridge.getStartScreen());
    }

    @Test
    public void swipesStepTheProverbAndPlayItsClip() throws Exception {
        ActivityController<AndroidLauncher> session = launch(2);
        AndroidLauncher launcher = session.get();
        launcher.showProverbsPanel();
        idle();
        // Proverb n of the dialogue is clip n + 2 of its pack.
        clip(launcher.phrasesDir, "7", "proverb 5");
        clip(launcher.phrasesDir, "8", "proverb 6");
        // Proverb 5 is on screen in the game's loop.
        GameScreen.ladyCount = 5;
        GameScreen.centerActive = true;

        launcher.swipeLeft();
        assertEquals(6, GameScreen.ladyCount);
        assertPlaying(launcher, "proverb 6");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        launcher.swipeRight();
        assertEquals(5, GameScreen.ladyCount);
        assertPlaying(launcher, "proverb 5");

        // Leaving the app pauses the clip; coming back plays it on.
        session.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(launcher.mediaPlayer).getState());
        session.resume();
        assertPlaying(launcher, "proverb 5");
    }

    @Test
    public void favouriteIsStoredAndShownAgainNextTime() throws Exception {
        // The user left off after proverb 5 (onStop keeps the id before it).
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("kwameLstProv", 4).commit();
        // The chat, opened before any game, has made the app's database.
        ChatDao made = new ChatDao(app);
        made.openWritableDatabase();
        made.close();
        ActivityController<AndroidLauncher> session = launch(0);
        AndroidLauncher launcher = session.get();
        launcher.showProverbsPanel();
        idle();
        int on = AppUtils.isTablet(launcher) ? R.drawable.favorite_on : R.drawable.favorite_on_small;
        int off = AppUtils.isTablet(launcher) ? R.drawable.favorite : R.drawable.favorite_small;
        // Once the elder's "Onua, Kata w'ani" line has played, his talk goes on proverb by proverb:
        // the proverb of the day, then the next one.
        launcher.isAutoPlay = true;
        launcher.swipeLeft();
        launcher.swipeLeft();
        assertEquals(5, AndroidLauncher.currentProverbId);
        waitFor(() -> shadowOf(launcher.favoriteButton.getDrawable()).getCreatedFromResId() == off);

        launcher.favoriteButton.performClick();
        waitFor(() -> shadowOf(launcher.favoriteButton.getDrawable()).getCreatedFromResId() == on);
        ChatDao dao = new ChatDao(app);
        dao.openWritableDatabase();
        try (Cursor stored = dao.getProvFavsByPos("5")) {
            assertEquals(1, stored.getCount());
        }
        dao.close();

        // Next time the launcher comes back to proverb 5 and shows it as a favourite.
        session.pause().stop().destroy();
        AndroidLauncher again = open(0);
        again.showProverbsPanel();
        idle();
        again.isAutoPlay = true;
        again.swipeLeft();
        again.swipeLeft();
        assertEquals(5, AndroidLauncher.currentProverbId);
        waitFor(() -> shadowOf(again.favoriteButton.getDrawable()).getCreatedFromResId() == on);
    }

    /** Runs the launcher's game on libGDX's headless backend, frame by frame, until done. */
    private static void play(AndroidLauncher launcher, Callable<Boolean> done) throws Exception {
        GameInputAdapter game = (GameInputAdapter) launcher.getGameFragment().getListener();
        HeadlessGdx gdx = new HeadlessGdx(800, 480);
        game.create();
        waitFor(() -> {
            gdx.frames(game, 1);
            return done.call();
        });
    }

    /**
     * Plays the dialogue until its first ready frame (once its lady is in place) starts its first
     * line, whose clip is not on the device yet, so Ama's pack is offered; returns the offer.
     */
    private AlertDialog packOffer(AndroidLauncher launcher) throws Exception {
        String title = launcher.getString(R.string.download_ama_provs_title);
        play(launcher, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void dialoguesFirstReadyFrameOffersItsPackWhichLandsInPlaceEndsTheDialogAndPlays() throws Exception {
        AndroidLauncher launcher = open(2);
        AlertDialog offer = packOffer(launcher);
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        File clip = new File(launcher.phrasesDir, "katawani.ogg");
        waitFor(() -> !progress.isShowing());
        assertTrue(clip.isFile());
        assertTrue(host.requests().contains("GET /avatar3d/twi_proverbs/nell1001Provs.zip"));
        assertFalse(new File(new File(launcher.phrasesDir).getParent(), "nell1001.zip").exists());
        // The finished download brings the launcher back to that line, now with its clip.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(new byte[16]));
        assertPlaying(launcher, new String(cipher.doFinal(Files.readAllBytes(clip.toPath())), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void aFailedPackDownloadClosesItsProgressDialog() throws Exception {
        AlertDialog offer = packOffer(open(2));
        // The file host is gone when the offer is taken, so the pack cannot be fetched.
        String base = host.base();
        host.stop();
        System.setProperty(FileHostServer.PROPERTY, base);
        try {
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            Dialog progress = null;
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof ProgressDialog) progress = d;
            Dialog pack = progress;
            waitFor(() -> !pack.isShowing());
        } finally {
            System.clearProperty(FileHostServer.PROPERTY);
        }
    }

    @Test
    public void aFailedLookDownloadClosesItsProgressDialog() throws Exception {
        AndroidLauncher launcher = open(2);
        // A look with no pack of its own (a kente cloth) has no address to fetch.
        AssetDownloader.downloadAssetByName(launcher, launcher, AndroidLauncher.currentAvatar, "kente_three", true);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void aFailedAvatarsDownloadClosesItsProgressDialog() throws Exception {
        AndroidLauncher launcher = open(2);
        // The file host is gone, so neither the avatars nor the tooli pack after them can be fetched.
        String base = host.base();
        host.stop();
        System.setProperty(FileHostServer.PROPERTY, base);
        try {
            launcher.loadAvatars(Collections.singletonList("black_male"));
            idle();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof ProgressDialog);
            waitFor(() -> !progress.isShowing());
        } finally {
            System.clearProperty(FileHostServer.PROPERTY);
        }
    }

    @Test
    public void finishedClipMovesTheDialogueToItsNextLine() throws Exception {
        AndroidLauncher launcher = open(2);
        clip(launcher.phrasesDir, "katawani", "Onua, kata w'ani");
        clip(launcher.proverbAudioDir, "makata", "Makata ate");
        // The first ready frame plays the dialogue's first line; once it has played, the next follows.
        play(launcher, () -> launcher.mediaPlayer != null
                && shadowOf(launcher.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        assertPlaying(launcher, "Onua, kata w'ani");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertPlaying(launcher, "Makata ate");
    }

    /** Opens the room's exit dialog as the game does, picks an item and returns its label. */
    private static String pick(AndroidLauncher launcher, int which) {
        launcher.showMessage("Wait for your turn to talk...");
        idle();
        ListView items = launcher.networkDialog.getListView();
        String label = items.getAdapter().getItem(which).toString();
        items.performItemClick(null, which, which);
        idle();
        assertFalse(launcher.networkDialog.isShowing());
        return label;
    }

    @Test
    public void exitDialogItemsDoWhatTheirLabelsSay() {
        AndroidLauncher launcher = open(-1);
        assertEquals(launcher.getString(R.string.cancel), pick(launcher, 2));
        assertFalse(launcher.isPaused());
        assertFalse(launcher.isExitRequested());
        // Tipping holds the room (the game pauses) and stays in it.
        assertEquals(launcher.getString(R.string.tip_host), pick(launcher, 0));
        assertTrue(launcher.isPaused());
        assertFalse(launcher.isExitRequested());
        assertEquals(launcher.getString(R.string.leave_room), pick(launcher, 1));
        assertTrue(launcher.isExitRequested());
    }

    @Test
    @Config(shadows = {ScreenCapture.Manager.class, ScreenCapture.Projection.class, Start.Microphone.class})
    public void recordButtonStartsTheRecordingServiceWithItsNotificationAndStopsIt() throws Exception {
        MusicClips.MediaProvider gallery = Robolectric.setupContentProvider(MusicClips.MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isDontMicAgain", true).commit();
        AndroidLauncher launcher = open(0);
        launcher.showProverbsPanel();
        idle();

        launcher.recordButton.performClick();
        assertEquals(ShadowMediaRecorder.STATE_PREPARED, shadowOf(AndroidLauncher.mediaRecorder2).getState());
        ShadowActivity.IntentForResult consent = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1000, consent.requestCode);
        shadowOf(launcher).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ScreenRecordService.class.getName(), start.getComponent().getClassName());
        ServiceController<ScreenRecordService> running = Robolectric.buildService(ScreenRecordService.class, start).create()
                .startCommand(0, 1);
        ScreenRecordService service = running.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Screen Recording in progress",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Started again while recording, it still mirrors the screen onto one display.
        running.startCommand(0, 2);
        assertEquals(1, mirrors());

        launcher.recordButton.performClick();
        Intent stop = shadowOf(app).getNextStoppedService();
        assertEquals(ScreenRecordService.class.getName(), stop.getComponent().getClassName());
        // The stopped service ends the screen's mirror.
        running.destroy();
        for (Display display : ((DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()) {
            assertFalse(display.getName(), "MainActivity".equals(display.getName()));
        }
        // The stopped recording is copied to the gallery under the name the recorder wrote.
        File recorded = new File(shadowOf(AndroidLauncher.mediaRecorder2).getOutputPath());
        assertEquals("Abena AI Video " + launcher.videoTimestamp + ".mp4", recorded.getName());
        waitFor(() -> !gallery.videos.isEmpty() && gallery.videos.get(0).length() == recorded.length());
        assertEquals(recorded.getName(), gallery.videos.get(0).getName());

        // Restarted by the system after the recording ended, it has nothing to record: it stops and says so.
        ScreenRecordService again = Robolectric.buildService(ScreenRecordService.class, start).create().startCommand(0, 1).get();
        assertTrue("the service goes on without recording", shadowOf(again).isStoppedBySelf());
        assertEquals("Screen recording could not start", ShadowToast.getTextOfLatestToast());
    }

    /** Displays mirroring the screen for a recording. */
    private long mirrors() {
        return Arrays.stream(((DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE)).getDisplays())
                .filter(display -> "MainActivity".equals(display.getName())).count();
    }

    @Test
    public void imagePickedAfterTheAppWasKilledIsStillTaken() throws Exception {
        AndroidLauncher launcher = open(0);
        launcher.showProfile("u1", true);
        idle();
        // The process died while the system picker was open, so the picker's context is gone.
        Field context = ImagePickerUtil.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));

        launcher.onActivityResult(ImagePickerUtil.REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked image is copied into the cache and compressed there for the upload.
        String[] compressed = new File(app.getCacheDir(), "compressed").list();
        assertEquals(1, compressed.length);
        assertTrue(compressed[0], compressed[0].startsWith("picked_"));
    }

    /** Waits until no call to the API server is under way and its answer has reached the launcher. */
    private static void waitForApi() throws Exception {
        Dispatcher calls = ((OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        idle();
    }

    /** Shows who may message the user and taps one of its items. */
    private static void whoMayMessage(AndroidLauncher launcher, int which) {
        launcher.showWhoMsgDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        idle();
    }

    @Test
    public void cancelInWhoMayMessageSendsNothing() throws Exception {
        AndroidLauncher launcher = open(0);
        launcher.showProfile("u1", true);
        idle();
        whoMayMessage(launcher, 3);
        waitForApi();
        assertNull("a privacy update reached the server", ApiServer.shared().profiles.profileField("u1", "msgPrivacy"));
        // A choice is sent, and shown once the server took it.
        whoMayMessage(launcher, 2);
        waitFor(() -> "No One".equals(PreferenceManager.getDefaultSharedPreferences(app).getString("msgPriv", null)));
        assertEquals("2", ApiServer.shared().profiles.profileField("u1", "msgPrivacy"));
    }

    /** Gives the list a screen's room for a few posts (the panel around it has none here). */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 300);
    }

    @Test
    public void profileAsksForItsNextPageOfPostsOnlyOnceTheLastOneCameBack() throws Exception {
        // The server's pages of the user's posts, ten at a time.
        List<String> asked = new CopyOnWriteArrayList<>();
        ApiServer.shared().route("GET", "loadProfilePostsAbena", r -> {
            asked.add(r.param("offset"));
            return ApiServer.Response.json(200, Map.of("status", 200, "posts", Collections.nCopies(10, Map.of("post", "Hello"))));
        });
        AndroidLauncher launcher = open(0);
        launcher.showProfile("u1", true);
        RecyclerView posts = launcher.postsRecycler;
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 10);
        layOut(posts);

        // Scrolled to the last post, and to it again before the next page came back.
        posts.scrollBy(0, 100000);
        posts.scrollBy(0, -1);
        posts.scrollBy(0, 1);
        waitForApi();
        assertEquals(Arrays.asList("0", "10"), asked);
        assertEquals(20, posts.getAdapter().getItemCount());
        // Once it came back, the last post asks for the page after it.
        layOut(posts);
        posts.scrollBy(0, 100000);
        waitFor(() -> posts.getAdapter().getItemCount() == 30);
    }
}
