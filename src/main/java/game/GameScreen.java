/*
 * Runs the main 3D scene: it loads a saved counter from preferences, starts looping background
 * music when music is on, and plays animations on three models (top, middle and bottom). Each new
 * animation's playback position is jumped to a fraction of its length chosen from the host's
 * elapsed time. Horizontal flings change the counter, which is shown through the host bridge and
 * saved on pause and exit. Each updateScene frame advances the flyers, then, when the host reports
 * ready, picks one animation from the public static flags in a fixed priority order, and finally
 * handles the exit dialog and the Back key. shutdown sets active, after which rendering and
 * exitGame do nothing.
 */
package game;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController.AnimationDesc;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController.AnimationListener;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.BoundsHelper;
import com.melvetia.abena.GameInputAdapter;

import java.util.Random;

public class GameScreen
        extends SceneAdapter
        implements GestureDetector.GestureListener {

    /**
     * These public static flags are cleared by resetFlags and read by updateScene to choose an
     * animation; sfxMuted, musicMutedB and bonusShown lead to the top model, musicMutedA and
     * hintShown to the middle one.
     */
    public static boolean sfxMuted = false;
    public static boolean musicMutedA = false;
    public static boolean musicMutedB = false;
    public static boolean hintShown = false;
    public static boolean bonusShown = false;
    public static boolean retryPending = false;
    /**
     * Reused on each touch to hold the screen position unprojected into hudCamera coordinates.
     */
    public static Vector3 touchPoint = null;
    public static boolean adsReady = false;
    /**
     * Kept within 0 to 1000: loading resets out-of-range values to 0, fling wraps 1001 to 0, and a
     * count that would go negative becomes 0 with a game-over.
     */
    public static int ladyCount = 0;
    public static boolean running;
    /**
     * Any of these four, or retryPending, lets fling change the counter; when all are false, fling
     * ignores the gesture but still reports it as handled.
     */
    public static  boolean leftSideActive   = false;
    public static  boolean rightSideActive   = false;
    public static  boolean centerActive = false;
    public static  boolean bottomActive   = false;
    /**
     * Set when the counter drops below zero; while it is set and the host is ready, updateScene
     * shows the game-over message and plays the middle animation ahead of every other flag.
     */
    public static boolean gameOverPending = false;
    // Greeting state the launcher keeps with the proverb steps: which greeting set plays, and whether
    // one was asked for.
    public static boolean firstGreetingMode, secondGreetingMode, greetingRequested;
    /**
     * Dialog buttons in hudCamera coordinates, rebuilt on each touched frame while the exit dialog
     * shows; topButton exits and bottomButton closes the dialog.
     */
    Rectangle topButton;
    Rectangle bottomButton;
    AnimationDesc topTween;				// Current animation of the top model, or null.
    AnimationDesc middleTween;		// Current animation of the middle model, or null.
    AnimationDesc bottomTween;				// Current animation of the bottom model, or null.
    /**
     * hudCamera zoom captured in touchDown, so a pinch scales from the zoom the gesture started at
     * rather than from 1.
     */
    float touchScale = 1f;

    AppBridge host;
    private final CharacterScene world;
    /**
     * Latches after a Back press so later Back presses are ignored; only touching a dialog button
     * clears it.
     */
    boolean buttonPressed;
    Preferences prefs;
    boolean soundOn;
    boolean musicOn;
    public Sound tapSound;
    GestureDetector gestureDetector;
    Music birdsMusic;
    float musicVolume;
    public GameScreen (GameInputAdapter host) {
        this.host = host.bridge;
        world = new CharacterScene(host.bridge);
        host.bridge.initialize();
        running = false;

        // Static fields keep their values from any earlier GameScreen, so the flags are cleared
        // before this screen reads them.
        resetFlags();
        adsReady = true;
        buttonPressed = false;

        leftSideActive = false;
        centerActive = false;
        retryPending = false;
        bottomActive = false;

        prefs = Gdx.app.getPreferences("com.melvetia.abena.settings.prefs");

        // getInteger returns 0 when the key is missing, so a first run starts at 0.
        ladyCount =  prefs.getInteger("ladyCounter");

        if(ladyCount<0 || ladyCount>1000)
            ladyCount =0;

        soundOn = prefs.getBoolean("playSound", true);
        musicOn = prefs.getBoolean("playMusic", true);

        touchPoint = new Vector3();
        tapSound = Gdx.audio.newSound(Gdx.files.internal("tap.ogg"));
        gestureDetector = new GestureDetector( this );

        Random rand = new Random();
        // The gesture detector must be the input processor for fling, pinch and touchDown to reach
        // this class.
        Gdx.input.setInputProcessor(gestureDetector);
        // birdsMusic exists only when music is on; stopMusic checks musicOn, while pause, resume
        // and shutdown also check for null before using it.
        if(musicOn){
            birdsMusic =  Gdx.audio.newMusic(Gdx.files.getFileHandle("data/background_birds_nature.ogg", FileType.Internal));
            musicVolume = 0.01f;
            birdsMusic.setVolume(musicVolume);
            birdsMusic.setLooping(true);
            birdsMusic.play();
        }


        // In animate(id, loopCount, speed, ...), the first argument here is the speed, so
        // both models start with one pass at 60x speed.
        animateTop(60f,1);
        animateBottom(60f,1);
    }

    /**
     * Each save stores the current count as it is, so a pause or exit keeps the player's value.
     */
    private void saveLadyCount(){
        // A failed write is printed and ignored so pausing or exiting carries on.
        try {
            prefs.putInteger("ladyCounter", ladyCount);
            prefs.flush();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void stopMusic(){
        if(musicOn) {
            birdsMusic.setVolume(0);
            birdsMusic.stop();
        }
    }

    public static void resetFlags(){
        // The check only skips work: when any flag is set all six are cleared, and otherwise all
        // are already false.
        if(gameOverPending || sfxMuted ||musicMutedA ||musicMutedB||hintShown||bonusShown) {
            gameOverPending = false;
            sfxMuted = false;
            musicMutedA = false;
            musicMutedB = false;
            hintShown = false;
            bonusShown = false;
        }
    }

    private  void animateTop(float speed,int loopCount){
        if(topTween!=null){
            topTween.time = 0;
        }
        // Plays the clip at index 4 of the top model for loopCount passes at the given speed,
        // blending in over 0.5 seconds; both listener callbacks do nothing.
        topTween = world.kwameController.animate(world.kwameModel.animations.get(4).id, loopCount, speed, new AnimationListener() {
            @Override
            public void onEnd (AnimationDesc animation) {
            }

            @Override
            public void onLoop (AnimationDesc animation) {
            }
        }, 0.5f);

        // Jumps the new animation forward by a fraction of its length chosen from the host's
        // elapsed time.
        scaleTop(host.getElapsedTime());

    }

    private  void animateBottom(float speed,int loopCount){
        if(bottomTween!=null){
            bottomTween.time = 0;
        }
        // Same as animateTop, but on the bottom model and its controller.
        bottomTween = world.oluController.animate(world.oluModel.animations.get(4).id, loopCount, speed, new AnimationListener() {
            @Override
            public void onEnd (AnimationDesc animation) {
            }

            @Override
            public void onLoop (AnimationDesc animation) {
            }
        }, 0.5f);

        scaleBottom(host.getElapsedTime());

    }

    /**
     * Sets the playback time to duration divided by a divisor that grows with elapsedTime, so
     * later calls start nearer the beginning. When the host is ad-free the divisor is 1.4, the
     * furthest start; past 3500 ms no branch matches and the time the new animation began with is
     * kept.
     */
    private  void scaleMiddle(long elapsedTime){

        if(host.isAdFree()) {
            middleTween.time = middleTween.duration/1.4f;
        } else if(elapsedTime<=1000){
            middleTween.time = middleTween.duration/1.8f;
        } else if(elapsedTime<=2000){
            middleTween.time = middleTween.duration/2.3f;
        } else if(elapsedTime<=2600){
            middleTween.time = middleTween.duration/2.8f;
        } else if(elapsedTime<=2800){
            middleTween.time = middleTween.duration/3.3f;
        } else if(elapsedTime<=3000){
            middleTween.time = middleTween.duration/3.8f;
        } else if(elapsedTime<=3300){
            middleTween.time = middleTween.duration/4.3f;
        } else if(elapsedTime<=3500){
            middleTween.time = middleTween.duration/4.8f;
        }


    }

    /**
     * Same thresholds and divisors as scaleMiddle, applied to topTween: with a 2-second clip and
     * elapsedTime 1500 ms the time becomes 2 / 2.3, about 0.87 s.
     */
    private  void scaleTop(long elapsedTime){


        if(host.isAdFree()) {
            topTween.time = topTween.duration/1.4f;
        } else if(elapsedTime<=1000){
            topTween.time = topTween.duration/1.8f;
        } else if(elapsedTime<=2000){
            topTween.time = topTween.duration/2.3f;
        } else if(elapsedTime<=2600){
            topTween.time = topTween.duration/2.8f;
        } else if(elapsedTime<=2800){
            topTween.time = topTween.duration/3.3f;
        } else if(elapsedTime<=3000){
            topTween.time = topTween.duration/3.8f;
        } else if(elapsedTime<=3300){
            topTween.time = topTween.duration/4.3f;
        } else if(elapsedTime<=3500){
            topTween.time = topTween.duration/4.8f;
        }


    }

    /**
     * Same thresholds and divisors as scaleMiddle, applied to bottomTween.
     */
    private  void scaleBottom(long elapsedTime){


        if(host.isAdFree()) {
            bottomTween.time = bottomTween.duration/1.4f;
        } else if(elapsedTime<=1000){
            bottomTween.time = bottomTween.duration/1.8f;
        } else if(elapsedTime<=2000){
            bottomTween.time = bottomTween.duration/2.3f;
        } else if(elapsedTime<=2600){
            bottomTween.time = bottomTween.duration/2.8f;
        } else if(elapsedTime<=2800){
            bottomTween.time = bottomTween.duration/3.3f;
        } else if(elapsedTime<=3000){
            bottomTween.time = bottomTween.duration/3.8f;
        } else if(elapsedTime<=3300){
            bottomTween.time = bottomTween.duration/4.3f;
        } else if(elapsedTime<=3500){
            bottomTween.time = bottomTween.duration/4.8f;
        }


    }
    private  void exitGame(){
        // A finger still on the exit button calls this again on the next frames, after shutdown
        // has set active; the scene is not disposed twice.
        if (active) return;
        // Stops music, hides the banner and saves progress through the host, plays the tap,
        // releases resources, saves the counter, asks the app to exit, and disposes this screen
        // last with shutdown, which sets active.
        stopMusic();
        host.hideBanner();
        host.saveProgress();
        host.flushAds();
        playTap(tapSound,1f);
        host.releaseResources();
        running = false;
        saveLadyCount();
        Gdx.app.exit();
        host.finish();
        shutdown();
    }

    public void playTap(Sound sound,float volume){
        // Plays only when the playSound preference was on when this screen was built.
        if(soundOn) {
            sound.play(volume);
        }
    }

    @Override
    public void show () {
        super.show();
        // Reinstalls this screen's gesture detector, since another screen may have set its own
        // input processor.
        if(gestureDetector!=null){
            Gdx.input.setInputProcessor(gestureDetector);
        }

    }

    @Override
    public void hide () {
        super.hide();
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        if(!centerActive && !leftSideActive && !retryPending
                && !bottomActive && !rightSideActive){
            return true;
        }
        if (Math.abs(velocityX) > Math.abs(velocityY)) { //horizontal fling
            // A rightward fling (positive velocityX) lowers the counter and a leftward one raises
            // it; mostly vertical flings change nothing.
            if (velocityX > 0) {
                ladyCount-=1;
                playTap(tapSound,0.2f);
                // Going below zero, as from 0 to -1, sets the count to 0, shows the game-over view
                // instead of the count, and sets gameOverPending.
                if(ladyCount < 0){
                    ladyCount = 0;
                    host.showGameOver(true,false);
                    gameOverPending = true;
                }else{
                    host.showLadyCount(ladyCount);
                }
            } else if (velocityX < 0) {
                playTap(tapSound,0.2f);
                ladyCount+=1;
                // 1000 plus one wraps to 0.
                if(ladyCount > 1000){
                    ladyCount = 0;
                }
                host.showLadyCount(ladyCount);
            }
        }
        return true;
    }

    @Override
    public void resize (int width, int height) {
        super.resize(width, height);
        PerspectiveCamera cam;
        if (world == null) return; // Not ready yet...ignore this command.
        (cam = world.camera).viewportWidth = width;
        cam.viewportHeight = height;
        cam.update();
    }

    @Override
    public void pause () {
        super.pause();
        // The counter is saved first; music errors are caught separately and only printed.
        saveLadyCount();
        try{
            if(musicOn) {
                if (birdsMusic != null && birdsMusic.isPlaying()) {
                    birdsMusic.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        float distFromStart, distFromCurrent;
        float zoom;
        distFromStart = initialPointer1.dst(initialPointer2);
        distFromCurrent = pointer1.dst(pointer2);
        // Zoom is start distance over current distance times the zoom at touchDown: spreading
        // fingers from 100 to 160 pixels at touchScale 1 gives 0.625.
        zoom =  distFromStart/distFromCurrent * touchScale;
        world.hudCamera.zoom = zoom;

        // At either end the zoom is clamped, to 1.0 with a field of view of 67 or to 0.5 with 47,
        // and the method returns early.
        if(world.hudCamera.zoom>=1.0){
            world.hudCamera.zoom = 1.0f;
            world.hudCamera.update();
            world.camera.fieldOfView = 67f;
            world.camera.update();
            return false;
        }

        if(world.hudCamera.zoom<=0.5){
            world.hudCamera.zoom = 0.5f;
            world.hudCamera.update();
            world.camera.fieldOfView = 47f;
            world.camera.update();
            return false;
        }

        world.hudCamera.update();
        // In between, the field of view is 94 times the zoom, then kept within 40 to 67: zoom
        // 0.625 gives 58.75, while any zoom above about 0.713 gives 67.
        world.camera.fieldOfView = 94f*world.hudCamera.zoom;
        world.camera.update();

        if(world.camera.fieldOfView >67f){
            world.camera.fieldOfView = 67f;
        }

        if(world.camera.fieldOfView < 40f){
            world.camera.fieldOfView = 40f;
        }

        world.camera.update();
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        touchScale = world.hudCamera.zoom;
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }


    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY ) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public void resume () {
        super.resume();
        try{
            // Restarts the music only if it exists and is not already playing, undoing what pause
            // did.
            if(musicOn && birdsMusic != null && !birdsMusic.isPlaying()) {
                birdsMusic.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pinchStop () {
    }

    @Override
    public void updateCamera (float deltaTime) {
        if (active) return; // Stop rendering after reported as disposed.

        world.render(deltaTime);
    }

    @Override
    public void updateScene (float deltaTime) {
        // Nothing updates while the host is paused, including the exit dialog and Back key
        // handling.
        if(host.isPaused()) return;
        deltaTime = Math.min(deltaTime, 1f / 30f); // Cap the frame delta at 1/30 s.

        // Each flyer's frame runs in a cycle: flipped flyers count up at 200 per second and jump
        // to -1 on reaching 1650, others count down at 130 per second and jump to 1700 once at or
        // below -250. With the capped delta, a flipped flyer gains at most about 6.7 per frame.
        for(int i=0;i<world.flyers.size();i++) {
            if (world.flyers.get(i).flipped) {
                if (world.flyers.get(i).frame < 1650) {
                    world.flyers.get(i).frame+=200f*deltaTime;
                }
                if (world.flyers.get(i).frame >= 1650)
                    world.flyers.get(i).frame = -1;
            } else {
                if (world.flyers.get(i).frame > -250) {
                    world.flyers.get(i).frame-=130f*deltaTime;
                }
                if (world.flyers.get(i).frame <= -250)
                    world.flyers.get(i).frame = 1700;
            }
        }

        // When the host is ready, one animation is chosen by the first matching flag in this
        // order, and showGameOver(false, false) is called afterwards whichever branch ran, even
        // when none did.
        if(host.isReady()){
            // gameOverPending is not cleared here, so this branch runs on each ready frame until
            // resetFlags or other code clears it.
            if(gameOverPending){
                host.showMessage("Onua, Kata w’ani te...");
                host.showLadyCount(ladyCount);
                animateMiddle(1.3f,1);
            }else if(retryPending){
                // retryPending is cleared so the bottom animation starts once per request.
                retryPending = false;
                animateBottom(1.3f,1);
            }else if(centerActive){
                // The loop count grows with elapsed time: under 6500 ms one pass, 6500 to 9999 ms
                // two, 10000 ms or more three.
                if(host.getElapsedTime() >=10000) {
                    animateMiddle(1.1f, 3);
                }else{
                    animateMiddle(1.1f,host.getElapsedTime() <6500?1:2);
                }
            } else if(leftSideActive){
                if(host.getElapsedTime() >=10000) {
                    animateTop(1.1f, 3);
                }else{
                    animateTop(1.1f,host.getElapsedTime() <6500?1:2);
                }

            }else if(rightSideActive){
                animateTop(1.2f,3);
            }else if(bottomActive){
                animateMiddle(1.2f,3);
            } else if(sfxMuted || musicMutedB || bonusShown){
                animateTop(1.2f,1);
            } else if(musicMutedA || hintShown){
                animateMiddle(1.2f,1);
            }
            host.showGameOver(false,false);
        }

        if (Gdx.input.isTouched()) {
            world.hudCamera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // While the exit dialog shows, a touch goes only to its two buttons, and the return
            // skips the Back key handling for that frame.
            if(CharacterScene.showExitDialog) {
                bottomButton = new Rectangle(198, 140, 114, 88);
                topButton = new Rectangle(475, 140, 114, 88);
                // Both rectangles are checked; the exit one runs exitGame, which returns at once
                // after the first call has set active.
                if(BoundsHelper.containsPoint(topButton, touchPoint.x,touchPoint.y)){
                    buttonPressed = false;
                    exitGame();
                }
                if(BoundsHelper.containsPoint(bottomButton, touchPoint.x,touchPoint.y)){
                    buttonPressed = false;
                    CharacterScene.showExitDialog = false;
                }
                return;
            }
        }

        // The first Back press toggles the exit dialog and shows an interstitial when it opens; if
        // adsReady is false the press only sets it true. buttonPressed then blocks further Back
        // presses until a dialog button is touched.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            if(buttonPressed) {
                return;
            }
            buttonPressed = true;
            if(adsReady) {
                CharacterScene.showExitDialog = !CharacterScene.showExitDialog;
                if(CharacterScene.showExitDialog) {
                    if(host!=null) {
                        host.showInterstitial();
                    }
                }
            }else{
                adsReady = true;
            }
        }


    }

    public void animateMiddle(float speed, int loopCount) {
        // Returns without changes when the middle model is not loaded.
        if(world.ladyModel == null){
            return;
        }
        if(middleTween!=null){
            middleTween.time = 0;
        }
        // Uses the clip at index 0 of the middle model, where the top and bottom models use index
        // 4.
        middleTween = world.ladyController.animate(world.ladyModel.animations.get(0).id, loopCount, speed, new AnimationListener() {
            @Override
            public void onEnd (AnimationDesc animation) {
            }

            @Override
            public void onLoop (AnimationDesc animation) {
            }
        }, 0.5f);

        scaleMiddle(host.getElapsedTime());
    }

    public void shutdown() {
        // active is set first so updateCamera and exitGame stop at once; birdsMusic is set to null
        // so pause and resume skip it afterwards.
        active = true;
        world.dispose();
        tapSound.dispose();
        if(birdsMusic != null) {
            birdsMusic.dispose();
            birdsMusic = null;
        }
        running = false;
    }
}
