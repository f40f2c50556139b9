package game;

import static com.melvetia.twiproverbs.LauncherTest.idle;
import static com.melvetia.twiproverbs.LauncherTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.GameInputAdapter;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.postupload.PostUploadActivity;
import com.melvetia.metaverse.RoomsActivity;
import com.melvetia.twiproverbs.AndroidLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import api.ApiServer;
import app.download.AssetDownloader;
import app.theatre.SeatPicker;
import files.FileHostServer;

/**
 * The game's own screens, run by libGDX's headless backend in place of the GL surface, with the
 * launcher (started as the menus start it) as their bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FileHostServer files;
    private AndroidLauncher launcher;
    private GameInputAdapter game;
    private HeadlessGdx gdx;

    @Before
    public void setUp() throws Exception {
        files = FileHostServer.start();
        System.setProperty("abena.apiBaseUrl", ApiServer.shared().baseUrl());
        ApiServer.shared().social.addUser("u1", "Ama", "");
        FirebaseAuth.signInForRun("u1", "ama@example.com", "Ama");
        GameScreen.resetFlags();
        GameScreen.centerActive = GameScreen.leftSideActive = GameScreen.rightSideActive = false;
        GameScreen.bottomActive = GameScreen.retryPending = GameScreen.gameOverPending = false;
        AndroidLauncher.roomActors = AndroidLauncher.roomActorsReversed = null;
        AndroidLauncher.cachedItems = AndroidLauncher.allComments = null;
        SeatPicker.roomId = null;
    }

    @After
    public void tearDown() throws Exception {
        // The theatre's tooli download may still run when the file host stops; its dialog is this
        // test's, so the failure must not close it during the next test.
        Field assetDialog = AssetDownloader.class.getDeclaredField("assetDialog");
        assetDialog.setAccessible(true);
        assetDialog.set(null, null);
        files.stop();
    }

    /** Opens the launcher on a start screen as GameMenu does and creates its game headless. */
    private SceneAdapter open(int screen) throws Exception {
        return open(new Intent(app, AndroidLauncher.class).putExtra("screen", screen).putExtra("uid", "u1"), 800, 480);
    }

    private SceneAdapter open(Intent intent, int width, int height) throws Exception {
        launcher = Robolectric.buildActivity(AndroidLauncher.class, intent).setup().get();
        idle();
        game = (GameInputAdapter) launcher.getGameFragment().getListener();
        gdx = new HeadlessGdx(width, height);
        game.create();
        return game.getScreen();
    }


    /** Opens the theatre through its loading screen and waits until its stage is loaded (packs first). */
    private AvatarStageScreen openTheatre(Intent intent) throws Exception {
        open(intent, 885, 480);
        Thread.sleep(600);
        gdx.frame(game);
        AvatarStageScreen stage = (AvatarStageScreen) field(game.getScreen(), "avatarStageScreen");
        waitFor(() -> {
            gdx.frame(game);
            return stage.theatreLoaded;
        });
        return stage;
    }

    /** Meshes one frame draws. */
    private int drawsInAFrame() {
        int before = HeadlessGdx.draws;
        gdx.frame(game);
        return HeadlessGdx.draws - before;
    }

    /** A comment on the room's post, as another user's launcher posts it (postabenaversecomment). */
    public static void comment(ApiServer server, int postId, String by, String text) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "postabenaversecomment").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"commentBy\":\"" + by + "\",\"commentPostId\":\"" + postId + "\",\"comment\":\"" + text + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** What the API server answers to a GET of this path and query (a post's comments, the feed). */
    private static String fromServer(String query) throws Exception {
        try (InputStream in = new URL(ApiServer.shared().baseUrl() + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A part a screen keeps to itself (its scene or stage). */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void startIndexOpensEachScreenAndItDraws() throws Exception {
        Class<?>[] screens = {MenuScreen.class, GameScreen3.class, GameScreen2.class, GameScreen.class, LoadingScreen.class};
        for (int start = -1; start <= 3; start++) {
            SceneAdapter screen = open(start);
            assertEquals(screens[start + 1], screen.getClass());
            int drawn = HeadlessGdx.draws;
            gdx.frames(game, 3);
            assertTrue(screen.getClass().getSimpleName(), HeadlessGdx.draws > drawn);
            assertSame(screen, game.getScreen());
        }
        // The loading screen hands over to the theatre room after half a second.
        Thread.sleep(600);
        gdx.frame(game);
        assertEquals(SeatGameScreen.class, game.getScreen().getClass());
    }

    @Test
    public void proverbSceneRunsWithMusicOffInTheSettings() throws Exception {
        // With music off in the settings the elder's scene has no tracks; its frames run all the same.
        open(0);
        Gdx.app.getPreferences("com.melvetia.abena.settings.prefs").putBoolean("playMusic", false).flush();
        game.setScreen(new GameScreen3(game));
        int drawn = HeadlessGdx.draws;
        gdx.frames(game, 60);
        assertTrue(HeadlessGdx.draws > drawn);
    }

    @Test
    public void exitButtonHeldForTwoFramesExitsTheProverbSceneOnce() throws Exception {
        open(0);
        gdx.frames(game, 3);
        gdx.finger.keys.add(Input.Keys.BACK); // Back brings up the exit dialog
        gdx.frame(game);
        gdx.finger.keys.clear();
        assertTrue(ProverbScene.showExitDialog);
        // Its exit button (337,310 104x68 of the scene's 480x800 view, over the 800x480 screen) is
        // still under the finger on the next frame; the scene is disposed once.
        gdx.touch(648, 274);
        gdx.frame(game);
        gdx.touch(648, 274);
        gdx.frame(game);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void myAvatarOpensWithoutRecreatingTheLauncher() throws Exception {
        open(-1); // GameMenu's "My avatar": the avatar profile
        gdx.frames(game, 3);
        idle();
        assertFalse(launcher.isDestroyed());
        assertEquals(MenuScreen.class, game.getScreen().getClass());
    }

    /** Flings in a proverb scene: next, back twice, back at the first, and next after the last. */
    private void flingThroughTheProverbs(int screen) throws Exception {
        open(screen);
        // A proverb is on screen (the launcher's playback sets the step flags as its clips end).
        GameScreen.centerActive = true;
        GameScreen.ladyCount = 1;
        gdx.swipe(600, 200, 240); // finger right to left: the next proverb
        assertEquals(2, GameScreen.ladyCount);
        gdx.swipe(200, 600, 240);
        gdx.swipe(200, 600, 240);
        assertEquals(0, GameScreen.ladyCount);
        gdx.swipe(200, 600, 240); // none before the first: it stays, and the game-over step is marked
        assertEquals(0, GameScreen.ladyCount);
        assertTrue(GameScreen.gameOverPending);
        // After the last proverb (1000) the next one is the first again.
        GameScreen.ladyCount = 1000;
        GameScreen.centerActive = true;
        gdx.swipe(600, 200, 240);
        assertEquals(0, GameScreen.ladyCount);
    }

    @Test
    public void flingInTheProverbScenesMovesTheProverbBothWaysWithinItsEnds() throws Exception {
        flingThroughTheProverbs(2); // the three-character dialogue
        // Leaving the app and coming back keeps the dialogue's proverb.
        GameScreen.ladyCount = 5;
        game.pause();
        game.resume();
        assertEquals(5, GameScreen.ladyCount);
        flingThroughTheProverbs(0); // the elder's scene (through the launcher's swipe steps)
    }

    @Test
    public void lookChosenInTheViewerIsKeptInTheProfile() throws Exception {
        open(new Intent(app, AndroidLauncher.class).putExtra("screen", -1).putExtra("uid", "u1"), 480, 800);
        // The avatar profile's "Change Look" label (at 360,745 of its 480x800 space) opens the viewer.
        gdx.touch(365, 800 - 750);
        gdx.frame(game);
        assertEquals(GameScreen2.class, game.getScreen().getClass());
        idle();
        // The viewer's clothing list (the launcher's panel): the second cloth of the kente man.
        ListView cloths = launcher.findViewById(R.id.listview);
        cloths.getAdapter().getView(1, null, cloths).performClick();
        // Back leaves the viewer for the profile, which shows the look now kept.
        gdx.finger.keys.add(Input.Keys.BACK);
        gdx.frame(game);
        gdx.finger.keys.clear();
        assertEquals(MenuScreen.class, game.getScreen().getClass());
        AvatarScene profile = (AvatarScene) field(game.getScreen(), "menuWorld");
        assertEquals("kente_four", profile.lookKey);
        assertEquals("black_in_cloth", profile.styleId);
        waitFor(() -> "black_in_cloth.kente_four".equals(ApiServer.shared().profiles.profileField("u1", "look")));
    }

    @Test
    public void clothingDownloadLandsAndTheLookReloads() throws Exception {
        // The dialogue's lady wears the downloaded clothing: missing at first, so it is fetched.
        open(2);
        int withoutLady = drawsInAFrame();
        // Once the packs are in place the launcher's reload reaches the scene, which loads the lady
        // and draws her from then on.
        waitFor(() -> drawsInAFrame() > withoutLady);
        assertTrue(new File(AndroidLauncher.currentAvatar, "curved_lady_black/audience.g3db").isFile());
        assertTrue(files.requests().contains("GET /avatar3d/curved_lady_black.zip"));
        assertTrue(files.requests().contains("GET /avatar3d/generic_clothing.zip"));
    }

    @Test
    public void tappingAFreeSeatTakesItAndAnOccupiedOneShowsThatPerson() throws Exception {
        // Bea sits in seat 2 of room 7 of a live post; the user joins that room from the rooms list.
        ApiServer server = ApiServer.shared();
        server.social.addUser("t-host", "Host", "");
        int post = server.social.addPost("t-host", "Live room", "seats", "piano", "Piano");
        server.social.addUser("t-bea", "Bea", "");
        comment(ApiServer.shared(), post, "t-bea", "#seat2#room7");
        AndroidLauncher.currentPostId = "" + post;
        AndroidLauncher.postId = "t-host";
        RoomsActivity rooms = Robolectric.buildActivity(RoomsActivity.class,
                new Intent().setClassName(app, "com.melvetia.metaverse.RoomsActivity")).setup().get();
        RecyclerView list = rooms.findViewById(R.id.recyclerViewRooms);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFull).performClick();
        waitFor(() -> shadowOf(rooms).peekNextStartedActivity() != null);
        AvatarStageScreen stage = openTheatre(shadowOf(rooms).getNextStartedActivity());
        gdx.frames(game, 3);
        idle();

        // Seat 2 (280,140 80x80 of the 885x480 stage) is Bea's: tapping it shows her. (Taps wait
        // while the room is being asked who is in it.)
        waitFor(() -> {
            gdx.touch(320, 480 - 180);
            gdx.frame(game);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        AlertDialog person = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(person.isShowing());
        assertEquals("Bea", ((TextView) person.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        person.dismiss();

        // Seat 3 (420,140) is free: tapping it takes it and tells the room.
        waitFor(() -> {
            gdx.touch(460, 480 - 180);
            gdx.frame(game);
            return stage.seatPicker.seat3Taken;
        });
        waitFor(() -> fromServer("getpostabenaversecomments?postId=" + post + "&userId=u1").contains("#seat3#room7"));

        // Cid sits down too; the room's next answer lists him, and Bea still once.
        server.social.addUser("t-cid", "Cid", "");
        comment(server, post, "t-cid", "#seat1#room7");
        launcher.pingRoom("7");
        waitFor(() -> launcher.getPeople().stream().anyMatch(p -> p.spritePath.equals("t-cid")));
        assertEquals(1, launcher.getPeople().stream().filter(p -> p.spritePath.equals("t-bea")).count());
    }

    @Test
    public void seatRecordingsInTheRoomPlayOneAfterAnother() throws Exception {
        // Four people sit in room 7 of a live post, each seat comment with a recording on the file
        // host (the stand-in keeps no audio with a comment, so this post's comments are answered here).
        ApiServer server = ApiServer.shared();
        server.social.addUser("t-host", "Host", "");
        int post = server.social.addPost("t-host", "Live room", "seats", "piano", "Piano");
        List<DataSource> recordings = new ArrayList<>();
        List<Map<String, Object>> seats = new ArrayList<>();
        for (int n = 1; n <= 4; n++) {
            String audio = files.base() + "seat" + n + ".mp3";
            recordings.add(DataSource.toDataSource(audio));
            seats.add(Map.of("commentId", "" + n, "commentPostId", "" + post, "commentBy", "t-s" + n, "name", "S" + n,
                    "comment", "#seat" + n + "#room7", "profileUrl", "", "look", "", "audioUrl", audio, "audioCommentDate", "2024-05-0" + n));
        }
        ApiServer.Handler plain = ((Map<String, ApiServer.Handler>) field(server, "routes")).get("GET getpostabenaversecomments");
        server.route("GET", "getpostabenaversecomments", r -> r.param("postId").equals("" + post)
                ? ApiServer.Response.json(200, Map.of("status", 200, "comments", seats)) : plain.handle(r));
        List<Integer> given = new CopyOnWriteArrayList<>(); // the seats whose recording a player was given
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            given.add(recordings.indexOf(source) + 1);
            return new ShadowMediaPlayer.MediaInfo(10000, 0);
        });

        // The user is in that room of the theatre; once the stage is loaded it asks who sits there.
        AndroidLauncher.currentPostId = "" + post;
        AndroidLauncher.postId = "t-host";
        SeatPicker.roomId = "7";
        AvatarStageScreen stage = openTheatre(new Intent(app, AndroidLauncher.class).putExtra("screen", 3).putExtra("frmTooliMenu", "online"));
        gdx.frame(game);

        // The recordings play in seat order, each to its end, until the fourth seat's is playing.
        Callable<ShadowMediaPlayer> second = () -> shadowOf((MediaPlayer) field(launcher, "secondaryPlayer"));
        for (int s = 0; s < 200 && !(given.size() == 4 && second.call().getState() == ShadowMediaPlayer.State.STARTED); s++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(List.of(1, 2, 3, 4), given);
        assertEquals("the fourth seat's player", ShadowMediaPlayer.State.STARTED, second.call().getState());
        assertEquals(recordings.get(3), second.call().getDataSource());
    }

    @Test
    public void cameraInTheRoomOpensThePostOfItsScreenshotWhichReachesTheFeed() throws Exception {
        AvatarStageScreen stage = openTheatre(new Intent(app, AndroidLauncher.class).putExtra("screen", 3).putExtra("uid", "u1"));
        // The camera (834,340 50x48 of the stage); the screenshot is taken by the clock and slides to the corner.
        waitFor(() -> {
            gdx.touch(858, 480 - 364);
            gdx.frame(game);
            return stage.capturing;
        });
        Intent[] upload = new Intent[1];
        waitFor(() -> {
            gdx.frame(game);
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next != null && new ComponentName(app, PostUploadActivity.class).equals(next.getComponent())) upload[0] = next;
            return upload[0] != null;
        });
        assertTrue(new File(upload[0].getStringExtra("imgPath")).isFile());
        PostUploadActivity post = Robolectric.buildActivity(PostUploadActivity.class, upload[0]).setup().get();
        ((EditText) post.findViewById(R.id.post_text)).setText("Our room tonight");
        post.findViewById(R.id.upload).performClick();
        waitFor(post::isFinishing);
        String feed = fromServer("getabenaverserecsfeed?uid=u1");
        assertTrue(feed, feed.matches("(?s).*\\{[^{}]*\"comment\":\"Our room tonight\"[^{}]*\"statusImage\":\"[^\"]+\".*"));
    }
}
