/*
 * A libGDX screen that moves a 3D character back and forth across a scene while its walk and slide
 * animations play, and handles pinch zoom, horizontal fling swipes, ambient music and an exit
 * dialog. The character's motion runs as a state machine of paired flags on state.character: a cue
 * from the bridge sets a first flag, updateScene moves the character until it reaches an x limit,
 * then turns it and switches to the paired flag for the return leg. startFlight and startSlide
 * share currentTween, so each new clip replaces the one whose speed and loop count the end-of-walk
 * check shortens. The constructor must run before any gesture or frame callback, because it
 * creates the sounds, preferences and gesture detector that those callbacks use.
 */
package game;

import java.util.Random;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.BoundsHelper;
import com.melvetia.abena.GameInputAdapter;

public class GameScreen3 extends SceneAdapter implements GestureDetector.GestureListener {
    /**
     * Set true by show and false by hide or when the exit button is touched, so other code can
     * tell whether this screen is on display.
     */
    public static boolean active2;
    public Sound tapSound;
    /**
     * Static and set true by the constructor; the back key toggles the exit dialog only while this
     * is true, and a press while it is false only sets it true again.
     */
    public static boolean interstitialArmed;
    Preferences prefs;
    Music birdsMusic, bgMusic;
    float musicVolume;
    /**
     * pendingResume is set by pause only when a track was actually playing, so resume does not
     * start music that was stopped on purpose.
     */
    boolean soundOn, pendingResume;
    boolean musicOn;
    /**
     * Reused every frame to receive the character's translation, so the movement code allocates no
     * vector per frame.
     */
    Vector3 touchPoint = new Vector3();
    /**
     * Camera zoom captured by touchDown at the start of a gesture, so a pinch scales from that
     * zoom rather than from 1.
     */
    float touchScale = 1.0f;
    Rectangle leftButton, rightButton;
    private final ProverbScene state;
    /**
     * touchFlag latches the back key: once it is set, further back presses are ignored until a
     * touch on a dialog button clears it.
     */
    boolean tweening, touchFlag = false;
    AnimationController.AnimationDesc currentTween;
    AppBridge game;
    GestureDetector inputHandler;

    /**
     * Static and recreated by each constructor; holds the unprojected touch point in scene-camera
     * coordinates for the exit dialog hit test.
     */
    public static Vector3 sharedTouchPoint;

    public GameScreen3(GameInputAdapter host) {
        this.game = host.bridge;
        state = new ProverbScene(game);

        interstitialArmed = true;

        touchFlag = false;

        // The playSound and playMusic keys default to true when the preferences have never been
        // saved.
        prefs = Gdx.app.getPreferences("com.melvetia.abena.settings.prefs");

        soundOn = prefs.getBoolean("playSound", true);
        musicOn = prefs.getBoolean("playMusic", true);

        sharedTouchPoint = new Vector3();
        tapSound = Gdx.audio.newSound(Gdx.files.internal("tap.ogg"));
        inputHandler = new GestureDetector(this);
        new Random();

        // Routes touch input to this class's GestureListener methods; show sets it again, because
        // another screen may have replaced the processor.
        Gdx.input.setInputProcessor(inputHandler);
        // The playMusic preference decides whether the tracks exist at all, while game.isMusicOn
        // only picks their volume, so with music on in the preferences but off in the bridge both
        // tracks still play at volume 0.
        if (musicOn) {
            birdsMusic = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/background_birds_nature.ogg", Files.FileType.Internal));
            if (game.isMusicOn()) {
                musicVolume = 0.4f;
            } else {
                musicVolume = 0.0f;
            }
            birdsMusic.setVolume(musicVolume);
            birdsMusic.setLooping(true);
            birdsMusic.play();
            bgMusic = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/bg_music.ogg", Files.FileType.Internal));
            if (game.isMusicOn()) {
                bgMusic.setVolume(0.04f);
            } else {
                bgMusic.setVolume(0.0f);
            }

            bgMusic.play();
        }
    }

    /**
     * Plays clip 4 of the character, blending in, and then moves its start point through slow;
     * loopCount 3, for example, repeats the clip three times.
     */
    private void startFlight(float speed, int loopCount) {
        // Rewinds the previous clip before it is replaced, so a later reuse of that descriptor
        // starts from its beginning.
        if (currentTween != null)
            currentTween.time = 0f;

        tweening = true;
        // The libGDX call is animate(id, loopCount, speed, listener, transitionTime), so the
        // clip blends in over 0.5 s.
        currentTween = state.animator.animate(state.character.animations.get(4).id, loopCount, speed, new AnimationController.AnimationListener() {
            @Override
            public void onEnd(AnimationController.AnimationDesc tween) {
            }

            @Override
            public void onLoop(AnimationController.AnimationDesc tween) {
            }
        }, 0.5F);
        slow(game.getElapsedTime());
    }

    /**
     * Plays clip 5 with no blend time; callers pass loopCount -1 to loop the slide while the
     * character walks, and 1 for a single pass when a leg ends.
     */
    private void startSlide(float speed, int loopCount) {
        currentTween = state.animator.animate(state.character.animations.get(5).id, loopCount, speed, new AnimationController.AnimationListener() {
            @Override
            public void onEnd(AnimationController.AnimationDesc tween) {
            }

            @Override
            public void onLoop(AnimationController.AnimationDesc tween) {
            }
        }, 0F);
    }

    // Starts the animation further in the longer the game has been running
    private void slow(long elapsedTime) {

        // Fast mode always uses duration / 1.4; otherwise a 4 s clip at 1500 ms elapsed starts at
        // 4 / 2.3 ≈ 1.74 s, at 3400 ms at 4 / 4.8 ≈ 0.83 s, and past 3500 ms the start time is
        // left as animate set it.
        if (game.isFastMode()) {
            currentTween.time = (currentTween.duration / 1.4f);
        } else if (elapsedTime <= 1000) {
            currentTween.time = (currentTween.duration / 1.8f);
        } else if (elapsedTime <= 2000) {
            currentTween.time = (currentTween.duration / 2.3f);
        } else if (elapsedTime <= 2600) {
            currentTween.time = (currentTween.duration / 2.8f);
        } else if (elapsedTime <= 2800) {
            currentTween.time = (currentTween.duration / 3.3f);
        } else if (elapsedTime <= 3000) {
            currentTween.time = (currentTween.duration / 3.8f);
        } else if (elapsedTime <= 3300) {
            currentTween.time = (currentTween.duration / 4.3f);
        } else if (elapsedTime <= 3500) {
            currentTween.time = (currentTween.duration / 4.8f);
        }
    }

    private void exitGame() {
        // A finger still on the exit button calls this again on the next frames, after
        // disposeAll has set active; the scene is not disposed twice.
        if (active) return;
        // Music is silenced and the progress saved before the scene and sounds are disposed,
        // because the tap sound and tracks cannot be used once disposeAll has run.
        stopAmbience();
        game.hideBanner();
        game.saveProgress();
        game.stopTimer();
        applySoundVolume(tapSound, 1.0F);
        game.clearSchedule();
        Gdx.app.exit();
        game.finish();
        disposeAll();
    }

    /**
     * Guarded by musicOn because the constructor creates both tracks only under that same
     * condition, so neither field is null inside the block.
     */
    private void stopAmbience() {
        if (musicOn) {
            birdsMusic.setVolume(0.0f);
            birdsMusic.stop();
            bgMusic.setVolume(0.0f);
            bgMusic.stop();
        }
    }

    /**
     * Sets active first, so updateCamera stops rendering and exitGame returns early on any later
     * frame; the music fields are null-checked because they stay null when playMusic was off.
     */
    public void disposeAll() {
        active = true;
        state.dispose();

        tapSound.dispose();
        if (birdsMusic != null) birdsMusic.dispose();
        if (bgMusic != null) bgMusic.dispose();
    }

    public void applySoundVolume(Sound target, float volume) {
        // soundOn holds the playSound setting (default true), so the sound
        // plays only when that setting is on.
        if (soundOn)
            target.play(volume);
    }

    @Override
    public void show() {
        super.show();
        if (inputHandler != null)
            Gdx.input.setInputProcessor(inputHandler);
        active2 = true;
    }

    /**
     * Restarts each track that is not playing, but only when pause recorded that something was
     * playing; an exception from the audio backend is printed and the screen keeps running.
     */
    @Override
    public void resume() {
        super.resume();
        try {
            if (pendingResume) {
                pendingResume = false;
                if (bgMusic != null && !bgMusic.isPlaying()) {
                    bgMusic.play();
                }
                if (birdsMusic != null && !birdsMusic.isPlaying()) {
                    birdsMusic.play();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // Only mostly horizontal flings count: velocity (300, -100) calls swipeRight, (50, 400)
        // does nothing, and equal magnitudes do nothing.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 0)
                game.swipeRight();
            else if (velocityX < 0)
                game.swipeLeft();
        }
        // Returning true reports the fling as handled, even when it was vertical and ignored.
        return true;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public void pause() {
        super.pause();
        try {
            if (musicOn && birdsMusic != null && birdsMusic.isPlaying()) {
                birdsMusic.pause();
                pendingResume = true;
            }
            if (musicOn && bgMusic != null && bgMusic.isPlaying()) {
                bgMusic.pause();
                pendingResume = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Zooms the scene camera by the pinch ratio and scales the field of view along, clamped to 40..67
    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        // The ratio is start distance over current distance, so spreading the fingers from 200 to
        // 400 px gives 0.5 and zooms in, while pinching them together raises the ratio.
        float distanceRatio = initialPointer1.dst(initialPointer2) / pointer1.dst(pointer2);
        state.sceneCamera.zoom = distanceRatio * touchScale;
        // At zoom 1 the field of view is reset to its widest, 67; at the 0.5 floor the field of
        // view is left as the last pinch step set it.
        if (state.sceneCamera.zoom >= 1.0f) {
            state.sceneCamera.zoom = 1f;
            state.sceneCamera.update();
            state.backdrop.fieldOfView = 67f;
            state.backdrop.update();
            return false;
        } else if (state.sceneCamera.zoom <= 0.5f) {
            state.sceneCamera.zoom = 0.5f;
            state.sceneCamera.update();
            return false;
        }

        state.sceneCamera.update();
        // The field of view follows the zoom: zoom 0.6 gives 56.4 and 0.7 gives 65.8, and the
        // checks below keep the value inside 40..67 before the final update.
        state.backdrop.fieldOfView = (state.sceneCamera.zoom * 94f);
        state.backdrop.update();
        if (state.backdrop.fieldOfView > 67f)
            state.backdrop.fieldOfView = 67f;
        if (state.backdrop.fieldOfView < 40f)
            state.backdrop.fieldOfView = 40f;

        state.backdrop.update();
        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        // Returning false lets the gesture detector go on to recognise pan, fling and pinch from
        // this touch.
        touchScale = state.sceneCamera.zoom;
        return false;
    }

    @Override
    public void hide() {
        super.hide();
        active2 = false;
    }

    @Override
    public void pinchStop() {
    }

    @Override
    public void updateCamera(float deltaTime) {
        // Once disposeAll has set active, the disposed scene is not rendered.
        if (active)
            return;
        state.render(deltaTime);
    }

    @Override
    public void updateScene(float deltaTime) {
        if (game.isGamePaused()) {
            return;
        }
        // Caps each step at 1/30 s, so after a 0.2 s stall the character moves as if only about
        // 0.033 s had passed and cannot jump past the x limits that end each leg.
        deltaTime = Math.min(deltaTime, 1 / 30f);
        // Main walk: forward at speed until x reaches 1130, then turn -120° about Y and walk back
        // at three times the speed; on reaching x 620 the voice line, new track and a single
        // flight animation start.
        if (state.character.active) {
            state.character.transform.translate(state.character.speed * deltaTime, 0, 0);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);
            // bgX trails the character by 240 units on forward legs; the exit dialog buttons are
            // placed from bgX - 240, which is the character's x.
            state.bgX = touchPoint.x + 240;

            if (touchPoint.x >= 1130) {
                state.character.active = false;
                state.character.finished = true;
                game.onWalkDone();
                state.character.transform.rotate(0, 1, 0, -120);


                if (game.isMusicOn()) {
                    musicVolume = 0.02f;
                } else {
                    musicVolume = 0.0f;
                }
            }
        } else if (state.character.finished) {
            state.character.transform.translate(-(state.character.speed * 3) * deltaTime, 0, 0);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);
            if (touchPoint.x <= 620) {
                state.character.finished = false;
                state.character.isWalking = true;
                game.showMessage("Onua, Kata w’ani te...");
                game.playVoice("kata_weni");
                game.playNewTrack(1f);
                startFlight(1.6f, 1);
            }
        }
        // Left-cue path: walk back at speed / 1.2 to x 40, turn +140°, then forward at twice the
        // speed to x 500; the turns add up to -70 + 140 - 48 = 22° net.
        if (state.character.interrupted) {
            state.character.transform.translate(-(state.character.speed / 1.2f) * deltaTime, 0f, 0f);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);
            state.bgX = touchPoint.x + 240;
            if (touchPoint.x <= 40) {
                state.character.interrupted = false;
                state.character.queued = true;

                state.character.transform.rotate(0, 1, 0, 140);
            }
        } else if (state.character.queued) {
            state.character.transform.translate(state.character.speed * 2 * deltaTime, 0f, 0f);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);

            if (touchPoint.x >= 500) {
                state.character.queued = false;
                state.character.transform.rotate(0, 1, 0, -48);
                startSlide(1.2f, 1);
                // Starts the single slide two thirds of the way in, for example at 2 s of a 3 s
                // clip, so only its tail plays.
                currentTween.time = (currentTween.duration / 1.5f);
                tweening = true;
            }
        }


        // Right-cue path: forward to x 1130, turn -120°, back at three times the speed to x 620,
        // then turn +35°, a net -5° with the +80° turn from the cue.
        if (state.character.paused) {
            state.character.transform.translate(state.character.speed * deltaTime, 0, 0);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);
            state.bgX = touchPoint.x + 240;
            if (touchPoint.x >= 1130) {
                state.character.paused = false;
                state.character.mirrored = true;

                state.character.transform.rotate(0, 1, 0, -120);
            }
        } else if (state.character.mirrored) {
            state.character.transform.translate(-(state.character.speed * 3) * deltaTime, 0, 0);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);

            if (touchPoint.x <= 620) {
                state.character.transform.rotate(0, 1, 0, 35);
                state.character.mirrored = false;
                startSlide(1.2f, 1);
                currentTween.time = (currentTween.duration / 1.5f);
                tweening = true;
            }
        }

        // Left-hold path: same legs as the left-cue path, with a final -60° turn for a net 10°.
        if (state.character.visible) {
            state.character.transform.translate(-(state.character.speed / 1.2f) * deltaTime, 0f, 0f);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);
            state.bgX = touchPoint.x + 240;

            if (touchPoint.x <= 40) {
                state.character.visible = false;
                state.character.locked = true;
                state.character.transform.rotate(0, 1, 0, 140);
            }
        } else if (state.character.locked) {
            state.character.transform.translate(state.character.speed * 2 * deltaTime, 0f, 0f);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);

            if (touchPoint.x >= 500) {
                state.character.locked = false;
                state.character.transform.rotate(0, 1, 0, -60);
                startSlide(1.2f, 1);
                currentTween.time = (currentTween.duration / 1.5f);
                tweening = true;
            }
        }

        // Right-hold path: same legs as the right-cue path, with a final +30° turn for a net -10°.
        if (state.character.flipX) {
            state.character.transform.translate(state.character.speed * deltaTime, 0, 0);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);
            state.bgX = touchPoint.x + 240;
            if (touchPoint.x >= 1130) {
                state.character.flipX = false;
                state.character.flipY = true;

                state.character.transform.rotate(0, 1, 0, -120);
            }
        } else if (state.character.flipY) {
            state.character.transform.translate(-(state.character.speed * 3) * deltaTime, 0, 0);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);

            if (touchPoint.x <= 620) {
                state.character.transform.rotate(0, 1, 0, 30);
                state.character.flipY = false;
                startSlide(1.2f, 1);
                currentTween.time = (currentTween.duration / 1.5f);
                tweening = true;
            }
        }

        // Left-drag path: same legs as the left-cue path, with a final -68° turn for a net 2°.
        if (state.character.hidden) {
            state.character.transform.translate(-(state.character.speed / 1.2f) * deltaTime, 0f, 0f);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);
            state.bgX = touchPoint.x + 240;
            if (touchPoint.x <= 40) {
                state.character.hidden = false;
                state.character.stopped = true;

                state.character.transform.rotate(0, 1, 0, 140);
            }
        } else if (state.character.stopped) {
            state.character.transform.translate(state.character.speed * 2 * deltaTime, 0f, 0f);
            state.character.transform.getTranslation(touchPoint);
            state.backdrop.lookAt(touchPoint);
            if (touchPoint.x >= 500) {
                state.character.stopped = false;
                state.character.transform.rotate(0, 1, 0, -68);
                startSlide(1.2f, 1);
                currentTween.time = (currentTween.duration / 1.5f);
                tweening = true;
            }
        }

        // Bubble frames loop: flipped bubbles rise by 200 per second from -1 to 1650 and restart
        // at -1, the others fall by 130 per second from 1700 to -250 and restart at 1700; at 1/30
        // s a flipped bubble moves about 6.7 per frame.
        for (int i = 0; i < state.speechBubbles.size(); i++) {
            if (state.speechBubbles.get(i).flipped) {
                if (state.speechBubbles.get(i).frame < 1650) {
                    state.speechBubbles.get(i).frame += (200f) * deltaTime;
                }
                if (state.speechBubbles.get(i).frame >= 1650) {
                    state.speechBubbles.get(i).frame = -1;
                }
            } else {
                if (state.speechBubbles.get(i).frame > -250) {
                    state.speechBubbles.get(i).frame -= (130f) * deltaTime;
                }
                if (state.speechBubbles.get(i).frame <= -250) {
                    state.speechBubbles.get(i).frame = 1700;
                }
            }
        }

        // Once the character is not walking and no speech is playing, the running clip is sped to
        // 60 and limited to one loop, so it runs out almost at once.
        if (!state.character.isWalking && tweening && !game.isSpeaking()) {
            tweening = false;
            if (currentTween != null) {
                currentTween.speed = 60;
                currentTween.loopCount = 1;
            }
        }

        // Voice playback mutes the bird track; once the character is no longer on its main forward
        // leg and the voice has stopped, the birds return at 0.03 if music is on.
        if (game.isVoicePlaying() && musicVolume > 0) {
            musicVolume = 0;
            if (birdsMusic != null) birdsMusic.setVolume(musicVolume);
        } else if (!state.character.active) {
            if (!game.isVoicePlaying()) {
                if (game.isMusicOn()) {
                    musicVolume = 0.03f;
                } else {
                    musicVolume = 0;
                }
                if (birdsMusic != null) birdsMusic.setVolume(musicVolume);
            }
        }

        // A new flight starts only when the bridge allows it and no side path is in progress, so a
        // cue never begins in the middle of another path's legs.
        if (game.canStart() && !state.character.interrupted && !state.character.queued && !state.character.paused && !state.character.mirrored
                && !state.character.visible && !state.character.locked && !state.character.flipX
                && !state.character.flipY && !state.character.hidden && !state.character.stopped) {
            // Loop count grows with play time: 1 below 6500 ms, 2 from 6500 ms and 3 from 10000
            // ms.
            if (game.getElapsedTime() >= 10000) {
                startFlight(1.3f, 3);
            } else {
                startFlight(1.3f, game.getElapsedTime() >= 6500 ? 2 : 1);
            }
            game.startSession(false, false);
        } else if (game.isLeftCue()) {
            game.setAnimation(false, 3);
            state.character.interrupted = true;
            state.character.transform.rotate(0, 1, 0, -70);
            startSlide(1.2f, -1);
        } else if (game.isRightCue()) {
            game.setSpecialAnimation(false, 5);
            state.character.paused = true;
            state.character.transform.rotate(0, 1, 0, 80);
            startSlide(1.2f, -1);
        } else if (game.isLeftHold()) {
            game.setAnimation(false, 6);
            state.character.visible = true;

            state.character.transform.rotate(0, 1, 0, -70);
            startSlide(1.2f, -1);
        } else if (game.isRightHold()) {
            game.setSpecialAnimation(false, 7);
            state.character.flipX = true;

            state.character.transform.rotate(0, 1, 0, 80);
            startSlide(1.2f, -1);
        } else if (game.isLeftDrag()) {
            game.setAnimation(false, 8);
            state.character.hidden = true;

            state.character.transform.rotate(0, 1, 0, -70);
            startSlide(1.2f, -1);
        }

        if (Gdx.input.isTouched()) {
            // Touches are unprojected with the scene camera so they can be compared with the
            // dialog button rectangles in world units.
            state.sceneCamera.unproject(sharedTouchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0f));

            // Exit dialog: the first button quits, the second closes the dialog
            if (ProverbScene.showExitDialog) {
                // Buttons are rebuilt each touched frame at the character's current x, 337 and 46
                // units to its right, each 104 by 68 at y 310.
                leftButton = new Rectangle(state.bgX - 240 + 337, 310, 104, 68);
                rightButton = new Rectangle(state.bgX - 240 + 46, 310, 104, 68);

                if (BoundsHelper.containsPoint(leftButton, sharedTouchPoint.x, sharedTouchPoint.y)) {
                    touchFlag = false;
                    active2 = false;
                    exitGame();
                }
                if (BoundsHelper.containsPoint(rightButton, sharedTouchPoint.x, sharedTouchPoint.y)) {
                    touchFlag = false;
                    ProverbScene.showExitDialog = false;
                }
                // While the dialog is shown, any touch ends the frame here, so the back key is not
                // read during that frame.
                return;
            }
        }

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // Holding back, or pressing it again before a dialog button is touched, is ignored by
            // this latch.
            if (touchFlag) return;
            touchFlag = true;
            // Each accepted press flips the dialog, and an interstitial is requested only when the
            // press opens it.
            if (interstitialArmed) {
                ProverbScene.showExitDialog = !ProverbScene.showExitDialog;
                if (ProverbScene.showExitDialog && game != null) {
                    game.showInterstitial();
                }
            } else {
                interstitialArmed = true;
            }
        }
    }
}
