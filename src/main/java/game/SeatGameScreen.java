/*
 * Runs one five-seat room each frame. updateScene reads taps on the icons and the hold-to-talk
 * mic, moves the local player along a walk path chosen by the seatPicker flags, and copies the
 * bridge's people list into avatarStageScreen.actors and the static SeatPicker.seatSlots;
 * updateSeats then moves the other people. Every walk uses one three-step pattern: a first call
 * turns the actor and sets turned and isWalking; later calls step along x by speed times a factor
 * times delta until a limit field is passed; then the actor rotates, plays "sit", takes a small
 * step, re-reads tracker and places its label through placeSeatAnchor. The constructor fills the
 * limit fields and sit offsets from wideScreen and the costume, so it must finish before any walk
 * runs. pinch and touchDown share initialZoom, and pause and exitGame save the per-character track
 * counter through saveCounters.
 */
package game;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.utils.TimeUtils;

import app.theatre.ActorInfo;
import app.theatre.BobbingSprite;
import app.theatre.SeatPicker;
import avatar.ProfileSettings;

import com.melvetia.abena.AppBridge;
import com.melvetia.abena.BoundsHelper;
import com.melvetia.abena.CharacterActor;
import com.melvetia.abena.GameInputAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * GestureDetector forwards gestures to this class because of the interface. Only pinch and
 * touchDown change state. Taps, holds and icon presses are read by polling Gdx.input in
 * updateScene. The class keeps no people list of its own: it reads and rewrites
 * avatarStageScreen.actors, avatarStageScreen.mainActor and the static SeatPicker.seatSlots. Those
 * must hold valid data before updateScene runs with theatreLoaded set.
 */
public class SeatGameScreen extends SceneAdapter implements GestureDetector.GestureListener {
    /**
     * Static, so every instance shares it, and each constructor replaces it with a new vector.
     * updateScene fills it by unprojecting the raw pointer through avatarStageScreen.viewport.
     * After that, x and y are in viewport units and can be tested against icon bounding rectangles
     * and circleRectangle, and compared with maxHoldDistance.
     */
    public static Vector3 touchPoint;

    /**
     * Seconds the mic has been held in the current drag, summed from the capped deltaTime of
     * updateScene. A new drag sets it to 0. A cancelled round sets it to negative infinity; adding
     * finite deltas keeps it there, so holdThreshold cannot be reached again until the finger is
     * lifted and a new drag begins.
     */
    private float holdTime;
    /**
     * touchPoint.x when the current mic drag began. While a round runs, the leftward slide
     * distance is holdStartX minus the current touchPoint.x, so only movement to the left counts.
     */
    private float holdStartX;
    /**
     * Set by holdToStart when the cooldown blocks a new round, and cleared when a round starts or
     * endRound runs. The hold logic in updateScene decides on holdTime, dragging and isTalking,
     * not on this flag.
     */
    boolean holding;
    /**
     * True from the first frame a pointer is down on the mic until the first frame in which no
     * pointer is down, or the player is an observer. A touch that slides off the mic leaves it
     * true, so lifting anywhere still ends the round through endRound.
     */
    boolean dragging;
    /**
     * The people list last returned by bridge.getPeople, or a fresh empty list after
     * bridge.hasPeopleLeft. removeLeftPeople treats every actor whose spritePath is missing from
     * it as gone. It is null until the first sync.
     */
    List<ActorInfo> roomPeople;
    /**
     * Starts at 0, so the first frame that gets past the theatreLoaded check already sees more
     * than 5000 ms elapsed and pings the room at once. After that, pings come at most every 5000
     * ms plus one frame.
     */
    private long lastUpdateTime;
    /**
     * Set by startRound from System.currentTimeMillis. updateRoundTimer subtracts it each frame to
     * get the round's elapsed time.
     */
    private long roundStartTime;
    /**
     * These are turn limits on position.z for entries from the door. The Left pair is for the
     * player, the Right pair for other people, and the Door pair for other people in bag costumes.
     * A applies to seat 1, B to every other seat.
     */
    float seatLeftLimitA = -1.3f;
    float seatLeftLimitB = -1.1f;
    float seatRightLimitA = -1.3f;
    float seatRightLimitB = -1.1f;
    float seatDoorLimitA = -2.3f;
    float seatDoorLimitB = -2.1f;
    /**
     * 0 means no cooldown. endRound sets it to the current time only when bridge.isCooldownNeeded.
     * holdToStart then refuses to start until 3000 ms have passed. Example: a round ends at t, and
     * a new hold passes holdThreshold at t + 2000; holdToStart only sets holding, and the round
     * starts on the first held frame at or after t + 3000.
     */
    private long lastReleaseTime = 0;
    /**
     * Seconds of continuous hold on the mic before a round may start. updateScene caps deltaTime
     * at 1/30 s, so at least 15 frames must pass on the mic after the first one, even when frames
     * are slow.
     */
    private float holdThreshold = 0.5f;
    /**
     * In the same units as touchPoint.x.
     */
    private float maxHoldDistance = 100f;
    /**
     * Set in touchDown and scaled in pinch.
     */
    float initialZoom = 1;
    /**
     * Taken from the host in the constructor. Room messages, audio, recording, hints, menus, ads
     * and the people list all go through it, and several calls in updateScene use it without a
     * null check.
     */
    AppBridge bridge;

    /**
     * Built in the constructor from bridge and never replaced. It owns the cameras, the HUD icons,
     * the actors list, mainActor, nameLabel and seatPicker. updateCamera renders it and close
     * disposes it.
     */
    private final AvatarStageScreen avatarStageScreen;

    /**
     * True only until the first mic tap after the screen opens. That tap shows the hold_speak hint
     * and clears it, so the hint appears at most once per screen.
     */
    boolean justOpened;
    /**
     * Fixed hit area in viewport units that opens the chat. It is built once and does not change
     * on resize.
     */
    Rectangle circleRectangle;
    /**
     * Latch so that a BACK key held across many frames is handled once. Only an ad-closed report
     * from the bridge in updateScene clears it, so BACK presses are ignored between the first
     * press and that report.
     */
    boolean backHandled;
    /**
     * Preferences store read in the constructor and written by saveCounters and by the sound-icon
     * tap. Writes reach storage only at the flush calls in those places.
     */
    Preferences settings;
    /**
     * Read once in the constructor from the playMusic key, defaulting to true when the key is
     * missing.
     */
    boolean musicOn;
    /**
     * The detector that forwards gestures to this screen. resume installs it again, so gestures
     * reach this screen once more after the app returns from the background.
     */
    GestureDetector inputListener;
    float sitLimitX;
    float walkLimitX;
    float midLimitX;
    float farLimitX;
    float maxLimitX;
    Vector3 doorEntrySitOffset;
    Vector3 seatFiveSitOffset;
    Vector3 seatMoveSitOffset;
    Vector3 seatFiveWalkSitOffset;


    /**
     * Order matters here. avatarStageScreen must exist before the wideScreen and mainActor reads
     * below, and the bridge preparation calls come before the saved preferences are read. The
     * constructor also installs the gesture detector as the input processor, so gestures reach
     * this screen from the first frame.
     */
    public SeatGameScreen(GameInputAdapter host) {

        // Every later step calls the bridge, so host.bridge must be set before this screen is
        // built.
        bridge = host.bridge;

        // AvatarStageScreen is built before anything reads wideScreen, mainActor or the icons.
        // Those reads follow in this constructor and in every frame.
        avatarStageScreen = new AvatarStageScreen(bridge);

        // Observers never announce themselves. Other players send the stand tag, the room tag and
        // SeatPicker.roomId as one string: for roomId "7" the message is "#seatstand#room7".
        if (!bridge.isObserver()) {
            bridge.sendRoomMessage("#seatstand" + "#room" + SeatPicker.roomId);
        }


        TimeUtils.millis();

        // Screen, room and audio are prepared on the bridge in that order, all before the
        // preferences below are read.
        bridge.prepareScreen();

        bridge.prepareRoom();

        bridge.prepareAudio();

        justOpened = true;

        // Hit area for the chat circle, in the same viewport units as touchPoint after unproject.
        // It is tested on each just-touched frame in updateScene.
        circleRectangle = new Rectangle(343, 186, 187, 194);

        backHandled = false;

        // Preferences.getInteger returns 0 for a missing key, and the branches below treat 0 as no
        // saved counter.
        settings = Gdx.app.getPreferences("com.melvetia.abena.settings.prefs");

        // Each of the five recognised character values has its own counter key and sound folder. A
        // stored 0 (or no stored value) gives a default trackIndex: 37 for the first branch and 1
        // for the other four. Any nonzero stored value is used as is. A character matching none of
        // the five leaves trackIndex and soundDir as they were. saveCounters writes back under the
        // same keys.
        int savedCounter = 0;
        if (ProfileSettings.character.equals("charles")) {
            savedCounter = settings.getInteger("CharlesTooliCounter");
            if (savedCounter == 0) {
                ProfileSettings.trackIndex = 37;
            } else {
                ProfileSettings.trackIndex = savedCounter;
            }
            ProfileSettings.soundDir = "charles_tooli";
        } else if (ProfileSettings.character.equals("kofi")) {
            savedCounter = settings.getInteger("KofiTooliCounter");
            if (savedCounter == 0) {
                ProfileSettings.trackIndex = 1;
            } else {
                ProfileSettings.trackIndex = savedCounter;
            }
            ProfileSettings.soundDir = "kofi_nti_tooli";
        } else if (ProfileSettings.character.equals("brenya")) {
            savedCounter = settings.getInteger("BrenyaTooliCounter");
            if (savedCounter == 0) {
                ProfileSettings.trackIndex = 1;
            } else {
                ProfileSettings.trackIndex = savedCounter;
            }
            ProfileSettings.soundDir = "brenya_tooli";
        } else if (ProfileSettings.character.equals("olito")) {
            savedCounter = settings.getInteger("OlitoTooliCounter");
            if (savedCounter == 0) {
                ProfileSettings.trackIndex = 1;
            } else {
                ProfileSettings.trackIndex = savedCounter;
            }
            ProfileSettings.soundDir = "olito_tooli";
        } else if (ProfileSettings.character.equals("poems")) {
            savedCounter = settings.getInteger("PoemsCounter");
            if (savedCounter == 0) {
                ProfileSettings.trackIndex = 1;
            } else {
                ProfileSettings.trackIndex = savedCounter;
            }
            ProfileSettings.soundDir = "poems";
        }

        // counter starts at 0 each time this screen is built, while trackIndex keeps the restored
        // value.
        ProfileSettings.counter = 0;


        settings.getBoolean("playSound", true);
        // Missing keys default to true, so music counts as on until the player turns it off.
        musicOn = settings.getBoolean("playMusic", true);
        touchPoint = new Vector3();

        // pinch and touchDown arrive through this detector. updateScene also polls Gdx.input
        // directly each frame, so one touch reaches both paths.
        inputListener = new GestureDetector(this);
        new Random();

        Gdx.input.setInputProcessor(inputListener);


        // Each limit is the position.x where a walker stops for a seat. sitLimitX is for seat 1;
        // walkLimitX, midLimitX, farLimitX and maxLimitX are for seats 2 to 5. The seat 2 to 5
        // values equal the x that resetSeatPose uses for the same seat and mode, so a change here
        // needs the same change there.
        if (!avatarStageScreen.wideScreen) {
            // Narrow layout: seat 1 stops at -5 and seat 5 at 5.3. The wide branch spreads the
            // seats further apart, to -7.1 and 6.5.
            sitLimitX = -5f;
            walkLimitX = -1.46f;
            midLimitX = 0.4f;
            farLimitX = 2.25f;
            maxLimitX = 5.3f;
        } else {
            sitLimitX = -7.1f;
            walkLimitX = -2.1f;
            midLimitX = 0.5f;
            farLimitX = 2.9f;
            maxLimitX = 6.5f;
        }

        // These vectors are passed to transform.translate when the player sits:
        // doorEntrySitOffset for an entry into seat 1, seatMoveSitOffset for a move into seat 1,
        // and seatFiveWalkSitOffset and seatFiveSitOffset for seat 5. Suit costumes get a nonzero
        // second component. In the else branch, seatMoveSitOffset is the same instance as
        // doorEntrySitOffset.
        if (CharacterActor.isSuitCostume(bridge.getCostume())) {
            // Suit branch: seatMoveSitOffset also shifts 0.5 on the first local axis, unlike the
            // door entry, and seatFiveSitOffset lifts 0.8 instead of 0.5.
            doorEntrySitOffset = new Vector3(0, 0.5f, 1);
            seatFiveSitOffset = new Vector3(0, 0.8f, 1);
            seatMoveSitOffset = new Vector3(0.5f, 0.5f, 1);
            seatFiveWalkSitOffset = new Vector3(-0.5f, 0.5f, 0.7f);
        } else {
            doorEntrySitOffset = new Vector3(0, 0.0f, 1.0f);
            seatFiveSitOffset = new Vector3(0, 0.0f, 1);
            seatMoveSitOffset = doorEntrySitOffset;
            seatFiveWalkSitOffset = new Vector3(0, 0.0f, 0.7f);
        }
        // mainActor can be null here, so the bag check below is guarded. For any non-bag costume
        // the player keeps the -1.3 and -1.1 turn limits.
        CharacterActor playerActor = avatarStageScreen.mainActor;
        // For a bag costume, the player walks 1.0 further along position.z before turning, the
        // same as other bag wearers in updateSeats.
        if (playerActor != null) {
            if (CharacterActor.isGirlBag(playerActor.costume)) {
                seatLeftLimitA = -2.3f;
                seatLeftLimitB = -2.1f;
            }
        }
    }

    /**
     * Move into seat 3 from seat 4 or seat 5 (subtitles seat4_3 and seat5_3). The first call
     * starts the walk animation, steps -1 on local z, turns 100 about y and sets turned and
     * isWalking. Each later call hands the frame to moveSeat43, which stops at midLimitX.
     * Matrix4.translate and rotate post-multiply, so each step is taken in the actor's current
     * local frame. tracker, read back through getTranslation, is the world position that the
     * limits are compared with.
     */
    private void walkSeatLeft(int person, float delta) {

        // turned is false the first time updateSeats dispatches a move. The step along local z
        // comes before the rotation, so it uses the facing the actor had while seated.
        if (avatarStageScreen.actors.get(person).scene.turned == false) {

            avatarStageScreen.actors.get(person).scene.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, -1f);
            avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.actors.get(person).scene.turned = true;
            avatarStageScreen.actors.get(person).scene.isWalking = true;
        } else if (avatarStageScreen.actors.get(person).scene.isWalking) {
            moveSeat43(person, delta);
        }
    }

    /**
     * Move into seat 4 from seat 5 (subtitle seat5_4). The turn is the same as in walkSeatLeft.
     * moveSeat54 then walks until farLimitX and sits with the seat5_4 label anchor.
     */
    private void walkSeatRight(int person, float delta) {
        if (avatarStageScreen.actors.get(person).scene.turned == false) {

            avatarStageScreen.actors.get(person).scene.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, -1f);
            avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.actors.get(person).scene.turned = true;
            avatarStageScreen.actors.get(person).scene.isWalking = true;
        } else if (avatarStageScreen.actors.get(person).scene.isWalking) {
            moveSeat54(person, delta);
        }
    }

    /**
     * Move into seat 1 from any of seats 2 to 5 (subtitles seat2_1 to seat5_1). After the same 100
     * degree turn, sitSeatOne walks to sitLimitX. Every origin seat therefore shares one path and
     * one label anchor, seat2_1.
     */
    private void walkSeatTwo(int person, float delta) {
        if (avatarStageScreen.actors.get(person).scene.turned == false) {

            avatarStageScreen.actors.get(person).scene.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, -1f);
            avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.actors.get(person).scene.turned = true;
            avatarStageScreen.actors.get(person).scene.isWalking = true;
        } else if (avatarStageScreen.actors.get(person).scene.isWalking) {
            sitSeatOne(avatarStageScreen.actors.get(person).scene, avatarStageScreen.actors.get(person),
                    avatarStageScreen.actors.get(person).animation, delta);
        }
    }

    /**
     * Move into seat 2 from seat 3, 4 or 5 (subtitles seat3_2, seat4_2, seat5_2). After the 100
     * degree turn, moveSeat33 walks to walkLimitX and sits with the seat3_2 anchor.
     */
    private void walkSeatThree(int person, float delta) {
        if (avatarStageScreen.actors.get(person).scene.turned == false) {

            avatarStageScreen.actors.get(person).scene.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, -1f);
            avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.actors.get(person).scene.turned = true;
            avatarStageScreen.actors.get(person).scene.isWalking = true;
        } else if (avatarStageScreen.actors.get(person).scene.isWalking) {
            moveSeat33(person, delta);
        }
    }

    /**
     * Walks towards lower position.x at speed * 2 per second and sits once position.x reaches
     * sitLimitX. The move comes before the check, so the actor can end up to one step past the
     * limit: with speed 3 and the 1/30 s cap that is 0.2. Clearing walking here is what ends the
     * walk, through refreshPeople.
     */
    private void sitSeatOne(CharacterActor actor, ActorInfo actorData5Holder, Decal label, float delta) {

        // The step is taken in the actor's local frame after the 100 degree turn made by
        // walkSeatTwo.
        actor.transform.translate(-actor.speed * 2f * delta, 0.0f, 0.0f);

        actor.transform.getTranslation(actor.tracker);

        // While walking, the label rides 4 above the actor and 1.8 to the right (2 in the wide
        // layout). Arrival replaces it with the seat2_1 anchor.
        if (!avatarStageScreen.wideScreen) {
            label.setPosition(actor.tracker.x + 1.8f, actor.tracker.y + 4f,
                    actor.tracker.z);
        } else {
            label.setPosition(actor.tracker.x + 2f, actor.tracker.y + 4f,
                    actor.tracker.z);
        }

        if (actor.tracker.x <= sitLimitX) {
            actor.stopMoving();

            // Clearing enabled stops the walk only when refreshPeople copies it into walkingToSeat
            // at the end of the frame. This frame's sit pose is still completed below.
            actorData5Holder.enabled = false;

            // Undoes most of the 100 degree entry turn so the seated actor faces forward again.
            actor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);

            actor.playAnimation("sit", 0.5f, 1);
            if (CharacterActor.isSuitCostume(actor.costume)) {
                // A move from another seat shifts suit costumes 0.7 further on the first local
                // axis than sitSeatOneLeft does for a door entry. Both lift suits 0.5.
                actor.transform.translate(0.7f, 0.5f, 1.0f);
            } else {
                actor.transform.translate(0.0f, 0.0f, 1.0f);
            }
            // The sit step moved the actor, so tracker is read again before the label is placed
            // from it.
            actor.transform.getTranslation(actor.tracker);

            // Every seat-1 move uses the seat2_1 anchor, whichever seat the person started from.
            placeSeatAnchor(actor, actorData5Holder.animation, "seat2_1");
        }

    }

    /**
     * The first call turns -90 after a -0.5 step. Later calls walk towards higher position.x at
     * speed * 1.5 until position.x passes midLimitX, then turn 70 and sit with the seat1_3 anchor.
     * The check comes before the move, so the last step may pass the limit by one step.
     */
    private void moveSeat13(int person, float delta) {
        if (avatarStageScreen.actors.get(person).scene.turned == false) {

            avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f,
                    -0.5f);
            avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, -90f);


            avatarStageScreen.actors.get(person).scene.playAnimation("walk", 0.8f, -1);


            avatarStageScreen.actors.get(person).scene.turned = true;
            avatarStageScreen.actors.get(person).scene.isWalking = true;
        } else if (avatarStageScreen.actors.get(person).scene.isWalking) {
            // updateSeats refreshed tracker just before this call, so the test uses the position
            // at the start of the frame. The step below can carry the actor past midLimitX before
            // the next test.
            if (avatarStageScreen.actors.get(person).scene.tracker.x <= midLimitX) {

                avatarStageScreen.actors.get(person).scene.transform.translate(avatarStageScreen.actors.get(person).scene.speed * 1.5f * delta, 0.0f, 0.0f);
                avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);

                if (!avatarStageScreen.wideScreen) {
                    avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x + 0.4f, avatarStageScreen.actors.get(person).scene.tracker.y + 4f,
                            avatarStageScreen.actors.get(person).scene.tracker.z);
                } else {
                    avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x + 0.6f, avatarStageScreen.actors.get(person).scene.tracker.y + 4f,
                            avatarStageScreen.actors.get(person).scene.tracker.z);
                }
            } else {
                // Sitting after a move from seat 1 or seat 2 turns 70 and steps 0.6 on local z. A
                // door entry into seat 3 steps 1.0 instead.
                avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, 70f);

                avatarStageScreen.actors.get(person).scene.playAnimation("sit", 0.5f, 1);

                avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, 0.6f);
                avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);


                placeSeatAnchor(avatarStageScreen.actors.get(person).scene, avatarStageScreen.actors.get(person).animation, "seat1_3");

                // enabled is cleared after the pose and the label are set, so the rest of this
                // frame still shows the sitting pose.
                avatarStageScreen.actors.get(person).scene.stopMoving();
                avatarStageScreen.actors.get(person).enabled = false;
            }
        }
    }

    /**
     * Move into seat 4 from seat 1, 2 or 3 (subtitles seat1_4, seat2_4, seat3_4). The first call
     * steps -0.5 on local z and turns -90. Later calls walk at speed * 2 while position.x is at or
     * below farLimitX; the test comes before the step, so the last step can pass the limit. The
     * person then turns 60, plays sit, steps 0.6 and takes the seat1_4 anchor. While walking, the
     * label rides 3 above rather than 4.
     */
    private void moveSeat14(int person, float delta) {
        if (avatarStageScreen.actors.get(person).scene.turned == false) {
            avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, -0.5f);
            avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.actors.get(person).scene.playAnimation("walk", 0.8f, -1);
            avatarStageScreen.actors.get(person).scene.turned = true;
            avatarStageScreen.actors.get(person).scene.isWalking = true;
        } else if (avatarStageScreen.actors.get(person).scene.isWalking) {
            if (avatarStageScreen.actors.get(person).scene.tracker.x <= farLimitX) {
                avatarStageScreen.actors.get(person).scene.transform.translate(avatarStageScreen.actors.get(person).scene.speed * 2.0f * delta, 0.0f, 0.0f);
                avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);
                if (!avatarStageScreen.wideScreen) {
                    // In the narrow layout the walking label trails 0.5 to the left; in the wide
                    // layout it sits 0.1 to the right.
                    avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x - 0.5f, avatarStageScreen.actors.get(person).scene.tracker.y + 3f,
                            avatarStageScreen.actors.get(person).scene.tracker.z);
                } else {
                    avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x + 0.1f, avatarStageScreen.actors.get(person).scene.tracker.y + 3f,
                            avatarStageScreen.actors.get(person).scene.tracker.z);
                }
            } else {
                avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, 60f);
                avatarStageScreen.actors.get(person).scene.playAnimation("sit", 0.5f, 1);
                avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, 0.6f);
                avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);


                placeSeatAnchor(avatarStageScreen.actors.get(person).scene, avatarStageScreen.actors.get(person).animation, "seat1_4");

                // stopMoving and enabled = false together end the walk. refreshPeople turns the
                // cleared enabled into walkingToSeat false for the next frame.
                avatarStageScreen.actors.get(person).scene.stopMoving();
                avatarStageScreen.actors.get(person).enabled = false;
            }
        }
    }

    /**
     * Move into seat 5 after the caller has already turned the actor. updateSeats passes 60 for
     * moves from seats 1 and 2 and 90 for moves from seats 3 and 4, and angle is used only for the
     * final sitting turn. The actor walks at speed * 1.8 while position.x is at or below
     * maxLimitX; the test comes before the step. On arrival, suit costumes step (-0.5, 0.5, 0.7),
     * the suit value of seatFiveWalkSitOffset, and the seat1_5 anchor places the label.
     */
    private void moveSeat15(int person, float delta, float angle) {
        if (avatarStageScreen.actors.get(person).scene.tracker.x <= maxLimitX) {
            avatarStageScreen.actors.get(person).scene.transform.translate(avatarStageScreen.actors.get(person).scene.speed * 1.8f * delta, 0.0f, 0.0f);
            avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);
            if (!avatarStageScreen.wideScreen) {
                // While walking, the label stays 2.7 above the actor, centred, in both layouts.
                avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x, avatarStageScreen.actors.get(person).scene.tracker.y + 2.7f,
                        avatarStageScreen.actors.get(person).scene.tracker.z);
            } else {
                avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x, avatarStageScreen.actors.get(person).scene.tracker.y + 2.7f,
                        avatarStageScreen.actors.get(person).scene.tracker.z);
            }
        } else {
            avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, angle);
            avatarStageScreen.actors.get(person).scene.playAnimation("sit", 0.5f, 1);
            if (CharacterActor.isSuitCostume(avatarStageScreen.actors.get(person).scene.costume)) {
                avatarStageScreen.actors.get(person).scene.transform.translate(-0.5f, 0.5f, 0.7f);
            } else {
                avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, 0.7f);
            }
            avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);


            // Both angles end with the same seat1_5 anchor, so the label offset does not depend on
            // which seat the move came from.
            placeSeatAnchor(avatarStageScreen.actors.get(person).scene, avatarStageScreen.actors.get(person).animation, "seat1_5");

            avatarStageScreen.actors.get(person).scene.stopMoving();
            avatarStageScreen.actors.get(person).enabled = false;
        }
    }

    /**
     * Door entry into seat 2, called by updateSeats once the person has turned at seatRightLimitB
     * or seatDoorLimitB. The walk continues at speed * 1.4 while position.x is at or below
     * walkLimitX - 0.2. With the narrow value -1.46, that stop is at -1.66, so the walk ends once
     * x is above -1.66. The person then turns 80, where seats 3 to 5 turn 70, and sits with the
     * seat2 anchor.
     */
    private void sitSeatTwo(CharacterActor actor, ActorInfo actorData5Holder, Decal label, float delta) {
        // walkLimitX - 0.2 is evaluated in double precision because 0.2 is a double literal. The
        // float tracker.x is widened before the comparison.
        if (actor.tracker.x <= walkLimitX - 0.2) {
            actor.transform.translate(actor.speed * 1.4f * delta, 0.0f, 0.0f);

            actor.transform.getTranslation(actor.tracker);

            if (!avatarStageScreen.wideScreen) {
                label.setPosition(actor.tracker.x + 0.4f, actor.tracker.y + 4f,
                        actor.tracker.z);
            } else {
                label.setPosition(actor.tracker.x + 1.5f, actor.tracker.y + 4f,
                        actor.tracker.z);
            }
        } else {

            actor.transform.rotate(0.0f, 1.0f, 0.0f, 80f);

            actor.playAnimation("sit", 0.5f, 1);

            // Suit costumes are lifted 0.5 on the second local axis when they sit.
            // placeSeatAnchor's seat2 entry uses a lower label height, 3.5, for them.
            if (CharacterActor.isSuitCostume(actor.costume)) {
                actor.transform.translate(0.0f, 0.5f, 1.0f);
            } else {
                actor.transform.translate(0.0f, 0.0f, 1.0f);
            }

            actor.transform.getTranslation(actor.tracker);

            placeSeatAnchor(actor, actorData5Holder.animation, "seat2");

            actor.stopMoving();

            actorData5Holder.enabled = false;
        }
    }

    /**
     * Door entry into seat 3: walks right at speed * 1.4 until position.x passes midLimitX, then
     * turns 70 and sits.
     */
    private void sitSeatThree(CharacterActor actor, ActorInfo actorData5Holder, Decal label, float delta) {
        if (actor.tracker.x <= midLimitX) {
            actor.transform.translate(actor.speed * 1.4f * delta, 0.0f, 0.0f);

            actor.transform.getTranslation(actor.tracker);

            if (!avatarStageScreen.wideScreen) {
                label.setPosition(actor.tracker.x + 0.4f, actor.tracker.y + 4f,
                        actor.tracker.z);
            } else {
                label.setPosition(actor.tracker.x + 1.5f, actor.tracker.y + 4f,
                        actor.tracker.z);
            }
        } else {

            actor.transform.rotate(0.0f, 1.0f, 0.0f, 70f);

            actor.playAnimation("sit", 0.5f, 1);

            // There is no suit branch here, so every costume takes the same (0, 0, 1) sit step.
            // placeSeatAnchor still picks the suit label height for suit costumes.
            actor.transform.translate(0.0f, 0.0f, 1.0f);

            actor.transform.getTranslation(actor.tracker);

            placeSeatAnchor(actor, actorData5Holder.animation, "seat3");

            actor.stopMoving();

            actorData5Holder.enabled = false;
        }
    }

    /**
     * Door entry into seat 4: walks right at speed * 1.4 until position.x passes farLimitX.
     */
    private void sitSeatFour(CharacterActor actor, ActorInfo actorData5Holder, Decal label, float delta) {
        if (actor.tracker.x <= farLimitX) {
            actor.transform.translate(actor.speed * 1.4f * delta, 0.0f, 0.0f);

            actor.transform.getTranslation(actor.tracker);

            if (!avatarStageScreen.wideScreen) {
                // In the narrow layout the walking label rides 0.4 to the right. In the wide
                // layout it is centred, where seats 2 and 3 use 1.5.
                label.setPosition(actor.tracker.x + 0.4f, actor.tracker.y + 4f,
                        actor.tracker.z);
            } else {
                label.setPosition(actor.tracker.x, actor.tracker.y + 4f,
                        actor.tracker.z);
            }
        } else {

            // Seats 3, 4 and 5 all finish a door entry with a 70 degree turn and a 1.0 step on
            // local z, apart from the suit branch of sitSeatFive.
            actor.transform.rotate(0.0f, 1.0f, 0.0f, 70f);

            actor.playAnimation("sit", 0.5f, 1);

            actor.transform.translate(0.0f, 0.0f, 1.0f);

            actor.transform.getTranslation(actor.tracker);

            placeSeatAnchor(actor, actorData5Holder.animation, "seat4");

            actor.stopMoving();

            actorData5Holder.enabled = false;
        }
    }

    /**
     * Door entry into seat 1, called by updateSeats once the person has turned 100 at
     * seatRightLimitA or seatDoorLimitA. It walks towards lower x and takes its step before the
     * limit test, like sitSeatOne. It differs from sitSeatOne in two ways: suits shift only (0,
     * 0.5, 1), and the label takes the base seat1 anchor.
     */
    private void sitSeatOneLeft(CharacterActor actor, ActorInfo actorData5Holder, Decal label, float delta) {

        actor.transform.translate(-actor.speed * 2f * delta, 0.0f, 0.0f);

        actor.transform.getTranslation(actor.tracker);

        if (!avatarStageScreen.wideScreen) {
            label.setPosition(actor.tracker.x + 1.8f, actor.tracker.y + 4f,
                    actor.tracker.z);
        } else {
            label.setPosition(actor.tracker.x + 2f, actor.tracker.y + 4f,
                    actor.tracker.z);
        }

        if (actor.tracker.x <= sitLimitX) {
            actor.stopMoving();

            // enabled goes false before the pose is finished, but refreshPeople reads it only
            // after updateSeats returns, so the order within this block does not matter.
            actorData5Holder.enabled = false;

            actor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);

            actor.playAnimation("sit", 0.5f, 1);
            if (CharacterActor.isSuitCostume(actor.costume)) {
                actor.transform.translate(0.0f, 0.5f, 1.0f);
            } else {
                actor.transform.translate(0.0f, 0.0f, 1.0f);
            }
            actor.transform.getTranslation(actor.tracker);

            // seat1 anchor: in the narrow layout, non-suit labels sit 2.3 to the right and 4.2 up,
            // and suit labels 1.8 to the right and 3.3 up.
            placeSeatAnchor(actor, actorData5Holder.animation, "seat1");
        }

    }

    /**
     * Walks towards lower position.x to walkLimitX and sits with the seat3_2 anchor. The move
     * comes before the check, so the last step can pass the limit.
     */
    private void moveSeat33(int person, float delta) {

        avatarStageScreen.actors.get(person).scene.transform.translate(
                -avatarStageScreen.actors.get(person).scene.speed * 2f * delta, 0.0f, 0.0f);

        // tracker is refreshed after the step, so the test below sees the position this frame ends
        // at.
        avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);
        if (!avatarStageScreen.wideScreen) {
            // While walking, the label is centred 4 above the actor in both layouts.
            avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x, avatarStageScreen.actors.get(person).scene.tracker.y + 4f,
                    avatarStageScreen.actors.get(person).scene.tracker.z);
        } else {
            avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x, avatarStageScreen.actors.get(person).scene.tracker.y + 4f,
                    avatarStageScreen.actors.get(person).scene.tracker.z);
        }

        // walkLimitX doubles as the seat 2 stop for moves from the right. The step before the test
        // can carry the actor past it by one frame.
        if (avatarStageScreen.actors.get(person).scene.tracker.x <= walkLimitX) {
            avatarStageScreen.actors.get(person).scene.stopMoving();
            avatarStageScreen.actors.get(person).enabled = false;
            avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.actors.get(person).scene.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, 1.0f);
            avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);


            // seat3_2 anchor: 0.5 right in the narrow layout; 1.0 right (0.8 for suits) in the
            // wide layout.
            placeSeatAnchor(avatarStageScreen.actors.get(person).scene, avatarStageScreen.actors.get(person).animation, "seat3_2");
        }
    }

    /**
     * Walks towards lower position.x to midLimitX and sits with the seat4_3 anchor.
     */
    private void moveSeat43(int person, float delta) {

        avatarStageScreen.actors.get(person).scene.transform.translate(
                -avatarStageScreen.actors.get(person).scene.speed * 2f * delta, 0.0f, 0.0f);

        avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);
        if (!avatarStageScreen.wideScreen) {
            avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x, avatarStageScreen.actors.get(person).scene.tracker.y + 4f,
                    avatarStageScreen.actors.get(person).scene.tracker.z);
        } else {
            avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x, avatarStageScreen.actors.get(person).scene.tracker.y + 4f,
                    avatarStageScreen.actors.get(person).scene.tracker.z);
        }

        // Seats 4 and 5 reach seat 3 at midLimitX, the same x that resetSeatPose uses for a seated
        // seat-3 person.
        if (avatarStageScreen.actors.get(person).scene.tracker.x <= midLimitX) {
            avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.actors.get(person).scene.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, 1.0f);
            avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);


            // Unlike moveSeat33, the walk is ended after the label is placed, but all of it
            // happens within one frame.
            placeSeatAnchor(avatarStageScreen.actors.get(person).scene, avatarStageScreen.actors.get(person).animation, "seat4_3");
            avatarStageScreen.actors.get(person).scene.stopMoving();
            avatarStageScreen.actors.get(person).enabled = false;
        }
    }

    /**
     * Walks towards lower position.x to farLimitX and sits with the seat5_4 anchor. While walking,
     * the label sits 1 to the left of the actor in both modes.
     */
    private void moveSeat54(int person, float delta) {

        avatarStageScreen.actors.get(person).scene.transform.translate(
                -avatarStageScreen.actors.get(person).scene.speed * 2f * delta, 0.0f, 0.0f);

        avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);

        if (!avatarStageScreen.wideScreen) {
            avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x - 1f, avatarStageScreen.actors.get(person).scene.tracker.y + 4f,
                    avatarStageScreen.actors.get(person).scene.tracker.z);
        } else {
            avatarStageScreen.actors.get(person).animation.setPosition(avatarStageScreen.actors.get(person).scene.tracker.x - 1f, avatarStageScreen.actors.get(person).scene.tracker.y + 4f,
                    avatarStageScreen.actors.get(person).scene.tracker.z);
        }
        // The seat5_4 test uses farLimitX, the seat-4 x of resetSeatPose, and the step again comes
        // before the test.
        if (avatarStageScreen.actors.get(person).scene.tracker.x <= farLimitX) {
            avatarStageScreen.actors.get(person).scene.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.actors.get(person).scene.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.actors.get(person).scene.transform.translate(0.0f, 0.0f, 1.0f);
            avatarStageScreen.actors.get(person).scene.transform.getTranslation(avatarStageScreen.actors.get(person).scene.tracker);


            placeSeatAnchor(avatarStageScreen.actors.get(person).scene, avatarStageScreen.actors.get(person).animation, "seat5_4");

            avatarStageScreen.actors.get(person).scene.stopMoving();
            avatarStageScreen.actors.get(person).enabled = false;
        }
    }

    /**
     * Door entry into seat 5: walks right at speed * 2 until position.x passes maxLimitX. Suit
     * costumes sit with a 0.8 step on the second axis.
     */
    private void sitSeatFive(CharacterActor actor, ActorInfo actorData5Holder, Decal label, float delta) {
        // The test comes before the step, so the last step can carry position.x past maxLimitX by
        // speed * 2 * deltaTime.
        if (actor.tracker.x <= maxLimitX) {
            actor.transform.translate(actor.speed * 2f * delta, 0.0f, 0.0f);

            actor.transform.getTranslation(actor.tracker);

            if (!avatarStageScreen.wideScreen) {
                // The walking label trails the actor to the left, 0.5 in the narrow layout and 1.2
                // in the wide one.
                label.setPosition(actor.tracker.x - 0.5f, actor.tracker.y + 4f,
                        actor.tracker.z);
            } else {
                label.setPosition(actor.tracker.x - 1.2f, actor.tracker.y + 4f,
                        actor.tracker.z);
            }
        } else {

            actor.transform.rotate(0.0f, 1.0f, 0.0f, 70f);

            actor.playAnimation("sit", 0.5f, 1);


            if (CharacterActor.isSuitCostume(actor.costume)) {
                // Suit costumes are lifted 0.8 here, matching the suit seatFiveSitOffset the
                // player uses for the same seat.
                actor.transform.translate(0.0f, 0.8f, 1.0f);
            } else {
                actor.transform.translate(0.0f, 0.0f, 1.0f);
            }
            actor.transform.getTranslation(actor.tracker);


            placeSeatAnchor(actor, actorData5Holder.animation, "seat5");

            actor.stopMoving();

            actorData5Holder.enabled = false;
        }
    }


    /**
     * Player version of walkSeatTwo plus sitSeatOne. It calls seatPicker.finishMove on arrival
     * instead of clearing a walking flag, and applies seatMoveSitOffset instead of a fixed step.
     */
    private void walkPlayerToSeatTwo(float delta) {

        // mainActor is used without a null check here. updateScene calls this only after its own
        // non-null check.
        if (avatarStageScreen.mainActor.turned == false) {

            avatarStageScreen.mainActor.playAnimation("walk", 0.8f, -1);
            avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, -1f);
            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.mainActor.turned = true;
            avatarStageScreen.mainActor.isWalking = true;
        } else if (avatarStageScreen.mainActor.isWalking) {
            // Same speed * 2 step towards lower x as sitSeatOne, so the player and other people
            // moving into seat 1 travel at the same rate.
            avatarStageScreen.mainActor.transform.translate(-avatarStageScreen.mainActor.speed * 2f * delta,
                    0.0f, 0.0f);

            avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.8f, avatarStageScreen.mainActor.tracker.y + 4f,
                        avatarStageScreen.mainActor.tracker.z);
            } else {
                avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 2f, avatarStageScreen.mainActor.tracker.y + 4f,
                        avatarStageScreen.mainActor.tracker.z);
            }

            if (avatarStageScreen.mainActor.tracker.x <= sitLimitX) {
                // The player has no enabled flag. seatPicker.reset and stopMoving mark the arrival
                // instead, and both run before the sit pose is applied in this same call.
                avatarStageScreen.seatPicker.reset();

                avatarStageScreen.mainActor.stopMoving();

                avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);


                avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);

                // seatMoveSitOffset is the move offset chosen in the constructor. For non-suit
                // costumes it is the same vector as doorEntrySitOffset, (0, 0, 1).
                avatarStageScreen.mainActor.transform
                        .translate(seatMoveSitOffset);

                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

                placeSeatAnchor(avatarStageScreen.mainActor, avatarStageScreen.nameLabel, "seat2_1");
            }
        }
    }

    /**
     * Player move into seat 2 from seat 3, 4 or 5. The first call makes the 100 degree turn; later
     * calls hand the frame to walkPlayerSeatThreeLeft, which stops at walkLimitX.
     */
    private void walkPlayerRight(float delta) {

        if (avatarStageScreen.mainActor.turned == false) {

            avatarStageScreen.mainActor.playAnimation("walk", 0.8f, -1);
            avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, -1f);
            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.mainActor.turned = true;
            avatarStageScreen.mainActor.isWalking = true;
        } else if (avatarStageScreen.mainActor.isWalking) {

            walkPlayerSeatThreeLeft(delta);
        }

    }


    /**
     * Player move into seat 3 from seat 4 or 5. After the same 100 degree turn,
     * walkPlayerSeatFourLeft walks to midLimitX.
     */
    private void walkPlayerLeft(float delta) {

        if (avatarStageScreen.mainActor.turned == false) {

            avatarStageScreen.mainActor.playAnimation("walk", 0.8f, -1);
            avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, -1f);
            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.mainActor.turned = true;
            avatarStageScreen.mainActor.isWalking = true;
        } else if (avatarStageScreen.mainActor.isWalking) {

            walkPlayerSeatFourLeft(delta);
        }

    }

    /**
     * Player move into seat 4 from seat 5. After the 100 degree turn, walkPlayerSeatFiveLeft walks
     * to farLimitX.
     */
    private void walkPlayerSeatFiveLeftStart(float delta) {

        if (avatarStageScreen.mainActor.turned == false) {

            avatarStageScreen.mainActor.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, -1f);
            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, 100f);
            avatarStageScreen.mainActor.turned = true;

            avatarStageScreen.mainActor.isWalking = true;
        } else if (avatarStageScreen.mainActor.isWalking) {
            walkPlayerSeatFiveLeft(delta);
        }

    }


    /**
     * Player move into seat 3 from seat 1 or seat 2. The first call steps -0.5 on local z and
     * turns -90. Later calls walk at speed * 1.5 while position.x is at or below midLimitX; the
     * test comes before the step. The player then turns 60, where moveSeat13 turns other people
     * 70, steps 0.6, takes the seat1_3 anchor, and ends the move through seatPicker.reset and
     * stopMoving.
     */
    private void walkPlayerSeatThree(float delta) {

        if (avatarStageScreen.mainActor.turned == false) {
            avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f,
                    -0.5f);
            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);

            avatarStageScreen.mainActor.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.mainActor.turned = true;
            avatarStageScreen.mainActor.isWalking = true;
        } else if (avatarStageScreen.mainActor.isWalking) {

            // tracker is not re-read before this test. It still holds the value from the end of
            // the previous frame's step, which matches the current transform because nothing else
            // moves the player between frames.
            if (avatarStageScreen.mainActor.tracker.x <= midLimitX) {
                avatarStageScreen.mainActor.transform.translate(avatarStageScreen.mainActor.speed * 1.5f * delta, 0.0f, 0.0f);

                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

                if (!avatarStageScreen.wideScreen) {
                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.4f, avatarStageScreen.mainActor.tracker.y + 4f,
                            avatarStageScreen.mainActor.tracker.z);
                } else {
                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.6f, avatarStageScreen.mainActor.tracker.y + 4f,
                            avatarStageScreen.mainActor.tracker.z);
                }
            } else {
                avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, 60f);

                avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);

                avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, 0.6f);
                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);


                placeSeatAnchor(avatarStageScreen.mainActor, avatarStageScreen.nameLabel, "seat1_3");

                avatarStageScreen.seatPicker.reset();
                avatarStageScreen.mainActor.stopMoving();
            }
        }

    }

    /**
     * Player move into seat 4 from seat 1, 2 or 3. The turn is as in walkPlayerSeatThree, the walk
     * runs at speed * 2 to farLimitX, and the player then turns 60, steps 0.6 and takes the
     * seat1_4 anchor.
     */
    private void walkPlayerSeatFour(float delta) {

        if (avatarStageScreen.mainActor.turned == false) {
            avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f,
                    -0.5f);
            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.mainActor.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.mainActor.turned = true;
            avatarStageScreen.mainActor.isWalking = true;
        } else if (avatarStageScreen.mainActor.isWalking) {

            if (avatarStageScreen.mainActor.tracker.x <= farLimitX) {
                avatarStageScreen.mainActor.transform.translate(avatarStageScreen.mainActor.speed * 2f * delta,
                        0.0f, 0.0f);

                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                if (!avatarStageScreen.wideScreen) {
                    // Walking label 3 up: 0.5 to the left in the narrow layout, 0.1 to the right
                    // in the wide one, the same as moveSeat14 uses for other people.
                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 0.5f, avatarStageScreen.mainActor.tracker.y + 3f,
                            avatarStageScreen.mainActor.tracker.z);
                } else {
                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.1f, avatarStageScreen.mainActor.tracker.y + 3f,
                            avatarStageScreen.mainActor.tracker.z);
                }

            } else {
                avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, 60f);
                avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);
                avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, 0.6f);
                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);


                placeSeatAnchor(avatarStageScreen.mainActor, avatarStageScreen.nameLabel, "seat1_4");

                avatarStageScreen.seatPicker.reset();
                avatarStageScreen.mainActor.stopMoving();
            }
        }

    }

    /**
     * The caller does the initial turn. On arrival this applies seatFiveWalkSitOffset and ends the move
     * through seatPicker.finishMove.
     */
    private void walkPlayerSeatFive(float delta, float angle) {

        // The test comes before the step, so the last step can carry the player past maxLimitX by
        // speed * 1.8 * deltaTime.
        if (avatarStageScreen.mainActor.tracker.x <= maxLimitX) {
            avatarStageScreen.mainActor.transform.translate(avatarStageScreen.mainActor.speed * 1.8f * delta,
                    0.0f, 0.0f);

            avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x, avatarStageScreen.mainActor.tracker.y + 2.7f,
                        avatarStageScreen.mainActor.tracker.z);
            } else {
                avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x, avatarStageScreen.mainActor.tracker.y + 2.7f,
                        avatarStageScreen.mainActor.tracker.z);
            }
        } else {
            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, angle);
            avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);


            // seatFiveWalkSitOffset: for suits (-0.5, 0.5, 0.7), the step moveSeat15 applies to
            // other suit wearers; otherwise (0, 0, 0.7).
            avatarStageScreen.mainActor.transform.translate(seatFiveWalkSitOffset);
            avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);


            placeSeatAnchor(avatarStageScreen.mainActor, avatarStageScreen.nameLabel, "seat1_5");

            avatarStageScreen.seatPicker.reset();
            avatarStageScreen.mainActor.stopMoving();
        }
    }

    /**
     * Player door entry into seat 1, after the turn at seatLeftLimitA. On arrival it applies
     * doorEntrySitOffset.
     */
    private void walkPlayerSeatOne(float delta) {

        // Called by updateScene only after the player has turned 100 at seatLeftLimitA, so this
        // step is taken in the turned local frame.
        avatarStageScreen.mainActor.transform
                .translate(-avatarStageScreen.mainActor.speed * 2f * delta, 0.0f, 0.0f);

        avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

        if (!avatarStageScreen.wideScreen) {
            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.8f, avatarStageScreen.mainActor.tracker.y + 4f,
                    avatarStageScreen.mainActor.tracker.z);
        } else {
            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 2f, avatarStageScreen.mainActor.tracker.y + 4f,
                    avatarStageScreen.mainActor.tracker.z);
        }

        // As in sitSeatOneLeft, the step comes before the test, so the player can stop up to one
        // step past sitLimitX.
        if (avatarStageScreen.mainActor.tracker.x <= sitLimitX) {
            avatarStageScreen.seatPicker.reset();

            avatarStageScreen.mainActor.stopMoving();

            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);

            avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);

            // doorEntrySitOffset lifts suits 0.5 before the label is placed from the re-read
            // tracker with the seat1 anchor.
            avatarStageScreen.mainActor.transform
                    .translate(doorEntrySitOffset);

            avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

            placeSeatAnchor(avatarStageScreen.mainActor, avatarStageScreen.nameLabel, "seat1");
        }

    }

    /**
     * Second half of walkPlayerRight: walks towards lower x at speed * 2, stops once position.x is
     * at or below walkLimitX, turns -90, steps 1 on local z and takes the seat3_2 anchor, as
     * moveSeat33 does for other people.
     */
    private void walkPlayerSeatThreeLeft(float delta) {

        avatarStageScreen.mainActor.transform.translate(-avatarStageScreen.mainActor.speed * 2f * delta,
                0.0f, 0.0f);

        avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

        if (!avatarStageScreen.wideScreen) {
            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x, avatarStageScreen.mainActor.tracker.y + 4f,
                    avatarStageScreen.mainActor.tracker.z);
        } else {
            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x, avatarStageScreen.mainActor.tracker.y + 4f,
                    avatarStageScreen.mainActor.tracker.z);
        }

        // seatPicker.reset runs first in the arrival block, before stopMoving and the sitting
        // pose, as in the other player walks.
        if (avatarStageScreen.mainActor.tracker.x <= walkLimitX) {
            avatarStageScreen.seatPicker.reset();
            avatarStageScreen.mainActor.stopMoving();
            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, 1f);
            avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);


            placeSeatAnchor(avatarStageScreen.mainActor, avatarStageScreen.nameLabel, "seat3_2");
        }

    }

    /**
     * Second half of walkPlayerLeft: the same pattern as walkPlayerSeatThreeLeft with midLimitX as
     * the stop and seat4_3 as the anchor.
     */
    private void walkPlayerSeatFourLeft(float delta) {

        avatarStageScreen.mainActor.transform.translate(-avatarStageScreen.mainActor.speed * 2f * delta,
                0.0f, 0.0f);

        avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

        if (!avatarStageScreen.wideScreen) {
            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x, avatarStageScreen.mainActor.tracker.y + 4f,
                    avatarStageScreen.mainActor.tracker.z);
        } else {
            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x, avatarStageScreen.mainActor.tracker.y + 4f,
                    avatarStageScreen.mainActor.tracker.z);
        }

        if (avatarStageScreen.mainActor.tracker.x <= midLimitX) {
            avatarStageScreen.seatPicker.reset();
            avatarStageScreen.mainActor.stopMoving();
            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, 1f);
            avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);


            placeSeatAnchor(avatarStageScreen.mainActor, avatarStageScreen.nameLabel, "seat4_3");
        }

    }

    /**
     * Second half of walkPlayerSeatFiveLeftStart: stops at farLimitX and uses the seat5_4 anchor.
     * The walking label sits 1 to the left in both layouts.
     */
    private void walkPlayerSeatFiveLeft(float delta) {

        avatarStageScreen.mainActor.transform.translate(-avatarStageScreen.mainActor.speed * 2f * delta,
                0.0f, 0.0f);

        avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

        if (!avatarStageScreen.wideScreen) {
            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 1f, avatarStageScreen.mainActor.tracker.y + 4f,
                    avatarStageScreen.mainActor.tracker.z);
        } else {

            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 1f, avatarStageScreen.mainActor.tracker.y + 4f,
                    avatarStageScreen.mainActor.tracker.z);
        }

        if (avatarStageScreen.mainActor.tracker.x <= farLimitX) {
            avatarStageScreen.seatPicker.reset();

            avatarStageScreen.mainActor.stopMoving();
            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, 1f);
            avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

            placeSeatAnchor(avatarStageScreen.mainActor, avatarStageScreen.nameLabel, "seat5_4");
        }

    }

    /**
     * Puts the gesture detector back as the input processor after the app resumes, so pinch and
     * touchDown reach this screen again. It is skipped only while inputListener is null.
     */
    @Override
    public void resume() {
        super.resume();
        if (this.inputListener != null) {
            Gdx.input.setInputProcessor(this.inputListener);
        }
    }

    /**
     * Builds a room message from the player's pendingAnimation. "sit" sends only "#" plus that
     * value, and any other event appends "#" plus the event name. Example: pendingAnimation "a"
     * and event "clap" with roomId "7" send "#a#clap#room7". Nothing is sent when roomId is null
     * or empty.
     */
    private void sendSeatEvent(String event) {
        String message;

        if (event.equals("sit")) {
            message = "#" + avatarStageScreen.mainActor.pendingAnimation;
        } else {
            message = "#" + avatarStageScreen.mainActor.pendingAnimation + "#" + event;
        }

        if (SeatPicker.roomId != null && SeatPicker.roomId.length() > 0) {
            bridge.sendRoomMessage(message + "#room" + SeatPicker.roomId);
        }
    }

    @Override
    public void hide() {
        super.hide();

    }

    /**
     * Returning true tells GestureDetector the fling was handled. The two abs results are
     * discarded, so no state changes.
     */
    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        Math.abs(velocityX);

        Math.abs(velocityY);
        return true;
    }

    /**
     * Resizes only the perspective camera's viewport to the new window size in pixels, then
     * updates it. Before avatarStageScreen is set, only the base resize runs.
     */
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        if (avatarStageScreen == null) {
            return;
        }
        PerspectiveCamera camera = avatarStageScreen.camera;
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        camera.update();
    }

    /**
     * Saves the current track counter each time the app is paused, so trackIndex survives when the
     * app is closed from the background.
     */
    @Override
    public void pause() {
        super.pause();
        saveCounters();
    }

    /**
     * Returns false and keeps no pan state. Mic drags are tracked by polling in updateScene.
     */
    @Override
    public boolean panStop(float x, float y, int pointer, int button) {


        return false;
    }

    /**
     * Removes every actor whose spritePath is not in roomPeople. The seat slot for each removed
     * actor, found through parseSeatVariant on its soundPath, is marked free and cleared, and its
     * model's owner is disposed. When no actors remain, the list is set to null and hasActors to
     * false, so the next people sync takes the first-sync branch in updateScene. Any exception is
     * printed and ends the method early; slot changes already made stay.
     */
    private void removeLeftPeople() {
        try {

            // Hashing the spritePath values turns the membership test below into one lookup per
            // actor, instead of a scan of roomPeople.
            Set<String> currentIds = new HashSet<String>();
            for (ActorInfo data : roomPeople) {
                currentIds.add(data.spritePath);
            }

            // The departed are gathered first and removed in one removeAll after the loop.
            // Removing inside the for-each over actors would throw
            // ConcurrentModificationException.
            List<ActorInfo> toRemove = new ArrayList<ActorInfo>();
            for (ActorInfo avatar : avatarStageScreen.actors) {
                if (!currentIds.contains(avatar.spritePath)) {
                    toRemove.add(avatar);
                }
            }
            for (ActorInfo avatar : toRemove) {

                String seatName = ProfileSettings.parseSeatVariant(avatar.soundPath);

                // Whatever this check finds, the slot ends up unoccupied, and clearCharacterInfo
                // runs for it in every case.
                if (SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).getOccupied()) {

                    SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).setOccupied(false);

                }


                SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).clearCharacterInfo();


                // People whose model was never built have no scene, so only built models are
                // disposed.
                if (avatar.scene != null) {
                    avatar.scene.owner.dispose();
                }
            }


            BobbingSprite.resume();


            if (toRemove.size() > 0) {
                avatarStageScreen.actors.removeAll(toRemove);
            }

            // The other methods that walk actors (updateSeats, refreshPeople, updateWalkers) test
            // for null first, so setting the list to null here is how an empty room is
            // represented.
            if (avatarStageScreen.actors.size() == 0) {
                avatarStageScreen.actors = null;
                avatarStageScreen.hasActors = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * First frame of a door entry for another person. It resets the transform to identity and
     * places the person at the door: x -3.0 in the narrow layout or -3.8 in the wide one, y -1.25,
     * z 0.5. It then applies the same -30 tilt about x and the 180 - 340 = -160 turn about y that
     * resetSeatPose uses for seat 1, and the scale from status. Setting entered makes updateSeats
     * walk the person along local z from the next frame on.
     */
    private void startSeatAnim(int seatPerson) {


        avatarStageScreen.actors.get(seatPerson).scene.playAnimation("walk", 0.8f, -1);
        avatarStageScreen.actors.get(seatPerson).scene.transform.idt();
        if (!avatarStageScreen.wideScreen) {
            avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(-3.0f, -1.25f, 0.5f);
        } else {
            avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(-3.8f, -1.25f, 0.5f);
        }

        avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(1.0f, 0.0f, 0.0f, -30f);
        avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(0.0f, 1.0f, 0.0f, 180f - 340f);
        avatarStageScreen.actors.get(seatPerson).scene.applyScale(avatarStageScreen.actors.get(seatPerson).status);
        // The door position is written to position, not to tracker. tracker is first read on the
        // next frame, after the first step along z.
        avatarStageScreen.actors.get(seatPerson).scene.transform.getTranslation(avatarStageScreen.actors.get(seatPerson).position);
        if (!avatarStageScreen.wideScreen) {
            avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x + 1.8f, avatarStageScreen.actors.get(seatPerson).position.y + 4f,
                    avatarStageScreen.actors.get(seatPerson).position.z);
        } else {
            avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x + 2.7f, avatarStageScreen.actors.get(seatPerson).position.y + 4f,
                    avatarStageScreen.actors.get(seatPerson).position.z);
        }

        avatarStageScreen.actors.get(seatPerson).scene.entered = true;
    }

    /**
     * Snaps a seated person straight to the fixed pose of the base seat named in subtitle, without
     * any walk. updateScene calls it when a same-seat update carries neither dance nor clap and
     * the current animation is not sit. The seat-2 to seat-5 x values equal walkLimitX, midLimitX,
     * farLimitX and maxLimitX. The y turns are -160, -170, -180, -185 and -180 for seats 1 to 5. A
     * subtitle that is not a base seat name leaves the transform at identity before the scale and
     * the sit animation.
     */
    private void resetSeatPose(int seatPerson) {
        avatarStageScreen.actors.get(seatPerson).scene.transform.idt();
        String sub = avatarStageScreen.actors.get(seatPerson).subtitle;
        // The seat-1 pose also differs in z, -0.5 narrow or -0.2 wide, and its label uses the same
        // offsets as startSeatAnim's door position.
        if (sub.equals("seat1")) {
            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(-5.0f, -1.25f, -0.5f);
            } else {
                avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(-6.5f, -0.9f, -0.2f);
            }
            avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(1.0f, 0.0f, 0.0f, -30f);
            avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(0.0f, 1.0f, 0.0f, 180f - 340f);
            avatarStageScreen.actors.get(seatPerson).scene.transform.getTranslation(avatarStageScreen.actors.get(seatPerson).position);

            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x + 1.8f, avatarStageScreen.actors.get(seatPerson).position.y + 4f,
                        avatarStageScreen.actors.get(seatPerson).position.z);
            } else {
                avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x + 2.7f, avatarStageScreen.actors.get(seatPerson).position.y + 4f,
                        avatarStageScreen.actors.get(seatPerson).position.z);
            }

        } else if (sub.equals("seat2")) {
            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(-1.46f, -1.25f, 0.0f);
            } else {
                avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(-2.1f, -0.9f, 0.0f);
            }
            avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(1.0f, 0.0f, 0.0f, -30f);
            avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(0.0f, 1.0f, 0.0f, 180f - 350f);
            avatarStageScreen.actors.get(seatPerson).scene.transform.getTranslation(avatarStageScreen.actors.get(seatPerson).position);
            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x + 0.5f, avatarStageScreen.actors.get(seatPerson).position.y + 4.2f,
                        avatarStageScreen.actors.get(seatPerson).position.z);
            } else {
                avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x + 0.9f, avatarStageScreen.actors.get(seatPerson).position.y + 4f,
                        avatarStageScreen.actors.get(seatPerson).position.z);
            }
        } else if (sub.equals("seat3")) {
            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(0.4f, -1.25f, 0.1f);
            } else {
                avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(0.5f, -0.9f, 0.1f);
            }
            avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(1.0f, 0.0f, 0.0f, -30f);
            avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(0.0f, 1.0f, 0.0f, 180f - 360f);
            avatarStageScreen.actors.get(seatPerson).scene.transform.getTranslation(avatarStageScreen.actors.get(seatPerson).position);
            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x - 0.2f, avatarStageScreen.actors.get(seatPerson).position.y + 4.2f,
                        avatarStageScreen.actors.get(seatPerson).position.z);
            } else {
                avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x - 0.2f, avatarStageScreen.actors.get(seatPerson).position.y + 4f,
                        avatarStageScreen.actors.get(seatPerson).position.z);
            }
        } else if (sub.equals("seat4")) {
            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(2.25f, -1.25f, 0.1f);
            } else {
                avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(2.9f, -0.9f, 0.1f);
            }
            avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(1.0f, 0.0f, 0.0f, -30f);
            avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(0.0f, 1.0f, 0.0f, 180f - 365f);
            avatarStageScreen.actors.get(seatPerson).scene.transform.getTranslation(avatarStageScreen.actors.get(seatPerson).position);
            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x - 1.0f, avatarStageScreen.actors.get(seatPerson).position.y + 4.2f,
                        avatarStageScreen.actors.get(seatPerson).position.z);
            } else {
                avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x - 1.3f, avatarStageScreen.actors.get(seatPerson).position.y + 4f,
                        avatarStageScreen.actors.get(seatPerson).position.z);
            }
        } else if (sub.equals("seat5")) {
            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(5.3f, -1.25f, -0.2f);
            } else {
                avatarStageScreen.actors.get(seatPerson).scene.transform.setTranslation(6.5f, -0.9f, 0.0f);
            }
            avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(1.0f, 0.0f, 0.0f, -30f);
            avatarStageScreen.actors.get(seatPerson).scene.transform.rotate(0.0f, 1.0f, 0.0f, 180f - 360f);
            avatarStageScreen.actors.get(seatPerson).scene.transform.getTranslation(avatarStageScreen.actors.get(seatPerson).position);
            if (!avatarStageScreen.wideScreen) {
                avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x - 2.4f, avatarStageScreen.actors.get(seatPerson).position.y + 4.2f,
                        avatarStageScreen.actors.get(seatPerson).position.z);
            } else {
                avatarStageScreen.actors.get(seatPerson).animation.setPosition(avatarStageScreen.actors.get(seatPerson).position.x - 2.9f, avatarStageScreen.actors.get(seatPerson).position.y + 4f,
                        avatarStageScreen.actors.get(seatPerson).position.z);
            }
        }

        // The scale from status comes after translation and rotation, in the same order as
        // startSeatAnim, so it is applied in the seated local frame.
        avatarStageScreen.actors.get(seatPerson).scene.applyScale(avatarStageScreen.actors.get(seatPerson).status);
        avatarStageScreen.actors.get(seatPerson).scene.playAnimation("sit", 0.5f, 1);
    }


    /**
     * Writes trackIndex under the counter key for the current character: the same five keys the
     * constructor reads. Any other character writes nothing, but flush still runs. Any exception,
     * including one from flush, is printed and not rethrown, so pause and exitGame carry on.
     */
    private void saveCounters() {
        try {

            if (ProfileSettings.character.equals("charles")) {
                settings.putInteger("CharlesTooliCounter", ProfileSettings.trackIndex);
            } else if (ProfileSettings.character.equals("kofi")) {
                settings.putInteger("KofiTooliCounter", ProfileSettings.trackIndex);
            } else if (ProfileSettings.character.equals("brenya")) {
                settings.putInteger("BrenyaTooliCounter", ProfileSettings.trackIndex);
            } else if (ProfileSettings.character.equals("olito")) {
                settings.putInteger("OlitoTooliCounter", ProfileSettings.trackIndex);
            } else if (ProfileSettings.character.equals("poems")) {
                settings.putInteger("PoemsCounter", ProfileSettings.trackIndex);
            }

            settings.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts recording through the bridge with the player's idle skin and the user title, plays a
     * click and sets isTalking. isTalking is what updateRoundTimer and endRound test, and
     * roundStartTime is the zero point for the timer.
     */
    private void startRound() {
        bridge.startRecording(avatarStageScreen.mainActor.idleSkin, avatarStageScreen.userTitle, true, 30);
        bridge.playClick();
        avatarStageScreen.isTalking = true;
        roundStartTime = System.currentTimeMillis();
        bridge.onRecordingStarted();
    }

    /**
     * Returns at once unless a round is running. A release after cancelRound, or a release before
     * any round started, therefore neither plays sounds nor sets a cooldown. Otherwise it plays
     * the click and the sent sound, stops recording, returns the mic icon home, and sets
     * lastReleaseTime only when the bridge asks for a cooldown.
     */
    private void endRound() {

        if (!avatarStageScreen.isTalking)
            return;

        bridge.playClick();

        avatarStageScreen.profileSettings.playSound(avatarStageScreen.profileSettings.msgSentSound, 0.3f);
        avatarStageScreen.isTalking = false;
        bridge.stopRecording();

        avatarStageScreen.micIcon.setPosition(avatarStageScreen.micX, avatarStageScreen.micY);
        if (bridge.isCooldownNeeded()) {
            lastReleaseTime = System.currentTimeMillis();
        } else {
            lastReleaseTime = 0;
        }
        holding = false;
        bridge.onRecordingStopped();
    }

    /**
     * Starts a round once at least 3000 ms have passed since lastReleaseTime. With lastReleaseTime
     * 0 that always holds, because currentTimeMillis far exceeds 3000. While the cooldown lasts it
     * only sets holding. updateScene calls it again on every held frame, so a hold that outlasts
     * the cooldown starts the round on its own.
     */
    private void holdToStart() {
        if (System.currentTimeMillis() - lastReleaseTime >= 3000) {
            avatarStageScreen.profileSettings.playSound(avatarStageScreen.profileSettings.startSound, 1);
            startRound();
            holding = false;
        } else if (!holding) {
            holding = true;
        }
    }

    /**
     * Runs every frame but acts only while isTalking. roundProgress is the elapsed time over 30000
     * ms. Example: 12400 ms gives progress 0.413 and secondsLeft = 30 - 12 = 18, because the
     * integer division drops the 400 ms. Once the progress reaches 1, endRound runs instead of a
     * countdown update.
     */
    private void updateRoundTimer() {
        if (avatarStageScreen.isTalking) {

            long timerDiff = System.currentTimeMillis() - roundStartTime;
            avatarStageScreen.roundProgress = timerDiff / 30000f;
            if (avatarStageScreen.roundProgress >= 1) {
                endRound();
            } else {
                int secondsLeft = 30 - (int) (timerDiff / 1000L);
                bridge.showCountdown(secondsLeft);
            }
        }
    }

    /**
     * Cancel path for a mic slid too far left. It stops recording and clears isTalking but skips
     * endRound's sent sound and cooldown, so lastReleaseTime is left unchanged. Because isTalking
     * is false, the endRound call that follows when the finger is lifted returns at once.
     */
    private void cancelRound() {
        bridge.playClick();
        avatarStageScreen.isTalking = false;
        bridge.stopRecording();
        avatarStageScreen.micIcon.setPosition(avatarStageScreen.micX, avatarStageScreen.micY);
        avatarStageScreen.profileSettings.playSound(avatarStageScreen.profileSettings.trashSound, 1);
    }

    /**
     * Runs after all walk code in updateScene. It moves the labels of bag-costume walkers 1.5 down
     * and pushes labels far off to the side 0.7 further outwards. The shift is relative to where
     * each label is now, so it stays a fixed 1.5 only on frames where the walk code has just set
     * the label anew. Exceptions are printed and end the method for that frame.
     */
    private void updateWalkers() {
        try {

            // bag costumes need their name label lowered while walking
            if (avatarStageScreen.mainActor != null
                    && (avatarStageScreen.seatPicker.hasSeatSelection() || avatarStageScreen.mainActor.labelShiftPending)
                    && CharacterActor.isGirlBag(avatarStageScreen.mainActor.costume)) {
                // Labels left of -3 move 0.7 further left and labels right of 2 move 0.7 further
                // right; those in between only drop.
                if (avatarStageScreen.nameLabel.getX() < -3f) {
                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.nameLabel.getX() - 0.7f,
                            avatarStageScreen.nameLabel.getY() - 1.5f, avatarStageScreen.nameLabel.getZ());
                } else if (avatarStageScreen.nameLabel.getX() > 2f) {
                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.nameLabel.getX() + 0.7f,
                            avatarStageScreen.nameLabel.getY() - 1.5f, avatarStageScreen.nameLabel.getZ());
                } else {
                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.nameLabel.getX(),
                            avatarStageScreen.nameLabel.getY() - 1.5f, avatarStageScreen.nameLabel.getZ());
                }

                // labelShiftPending causes a single shift for the player even when no seat
                // selection is active, and is then cleared.
                if (avatarStageScreen.mainActor.labelShiftPending) {
                    avatarStageScreen.mainActor.labelShiftPending = false;
                }
            }


            // The player's label is handled even when no other people are present; only the loop
            // below needs the list.
            if (avatarStageScreen.actors == null || avatarStageScreen.actors.size() == 0)
                return;


            for (ActorInfo actorData5Holder : avatarStageScreen.actors) {
                if (actorData5Holder.scene == null) {
                    continue;
                }
                // Other people's bag test reads status, the outfit name taken from iconPath, where
                // the player's test reads costume.
                if (CharacterActor.isGirlBag(actorData5Holder.status)) {
                    if (actorData5Holder.enabled || actorData5Holder.scene.labelShiftPending) {

                        if (actorData5Holder.animation.getX() < -3f) {
                            actorData5Holder.animation.setPosition(actorData5Holder.animation.getX() - 0.7f,
                                    actorData5Holder.animation.getY() - 1.5f, actorData5Holder.animation.getZ());
                        } else if (actorData5Holder.animation.getX() > 2f) {
                            actorData5Holder.animation.setPosition(actorData5Holder.animation.getX() + 0.7f,
                                    actorData5Holder.animation.getY() - 1.5f, actorData5Holder.animation.getZ());
                        } else {
                            actorData5Holder.animation.setPosition(actorData5Holder.animation.getX(),
                                    actorData5Holder.animation.getY() - 1.5f, actorData5Holder.animation.getZ());
                        }
                    }
                }

                // The pending flag is cleared for every person, bag costume or not, so a pending
                // shift applies for at most one frame.
                if (actorData5Holder.scene.labelShiftPending) {
                    actorData5Holder.scene.labelShiftPending = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false. Hold-to-talk is timed by polling in updateScene, not by GestureDetector's
     * long press.
     */
    @Override
    public boolean longPress(float x, float y) {

        return false;
    }

    /**
     * Returns false. Icon taps are found with Gdx.input.justTouched in updateScene, so tap events
     * are not used here.
     */
    @Override
    public boolean tap(float x, float y, int count, int button) {

        return false;
    }

    @Override
    public void pinchStop() {

    }

    /**
     * Shuts down in this order: leave the room, stop music, hide the banner, close chat, play the
     * tap sound, disconnect, clear the bridge's people and save counters. After that it asks the
     * app to exit, notifies the bridge and disposes the stage through close. In libGDX,
     * Gdx.app.exit only schedules the exit, so the calls after it still run in this frame.
     */
    private void exitGame() {
        bridge.leaveRoom();
        onEmptyHook();
        bridge.stopMusic();
        bridge.hideBanner();
        bridge.closeChat();


        avatarStageScreen.profileSettings.playSound(avatarStageScreen.profileSettings.tapSound, 1);

        bridge.disconnect();
        bridge.clearPeople();

        saveCounters();
        Gdx.app.exit();
        bridge.onExit();
        close();
    }

    private void onEmptyHook() {
    }

    /**
     * The two built-in costumes load without asking the bridge. For any other costume, hasCostume
     * is asked about the costume name from outfitParts, which is assigned to person.status only
     * after that check. A download is requested at most once per person, through
     * downloadRequested. loaded is set only on a path that loads.
     */
    private void refreshPerson(ActorInfo person, boolean markNew, boolean requestDownload) {
        // isNew is written before any early return, so every path records the markNew value.
        person.isNew = markNew;
        // splitPair is read as a pair: index 0 is the outfit name copied to status and index 1 the
        // label, so it must return at least two entries.
        String[] outfitParts = ProfileSettings.splitPair(person.iconPath);
        if (outfitParts[0].equals("black_in_cloth") || outfitParts[0].equals("olu_in_cloth")) {
            person.status = outfitParts[0];
            person.label = outfitParts[1];
            // The model is built by AvatarFactory.build when renderAvatars places the person (visible), so nothing is queued here.
            person.visible = true;
            return;
        }
        // People whose outfit is not loaded stay invisible. refreshPeople calls with
        // requestDownload false, so it only re-checks; the sync paths in updateScene pass true and
        // request one download.
        if (bridge.areAvatarsLoaded(Collections.singletonList(outfitParts[0]))) {
            person.status = outfitParts[0];
            person.label = outfitParts[1];
            // The model is built by AvatarFactory.build when renderAvatars places the person (visible), so nothing is queued here.
            person.visible = true;
        } else if (requestDownload && !person.downloadRequested) {
            person.downloadRequested = true;
            bridge.loadAvatars(Collections.singletonList(outfitParts[0]));
        }
    }

    /**
     * Does two jobs each frame after updateSeats. People without a model are re-checked through
     * refreshPerson, without a download request. People with a model get walkingToSeat copied from
     * enabled. That copy is what stops updateSeats on the frame after an arrival clears enabled.
     * It also starts a walk for a newly built model whose enabled was already set during a sync.
     */
    private void refreshPeople() {
        if (avatarStageScreen.actors == null || avatarStageScreen.actors.size() <= 0) {
            return;
        }
        for (ActorInfo person : avatarStageScreen.actors) {
            if (person.scene == null) {
                refreshPerson(person, true, false);
            } else {
                person.scene.walkingToSeat = person.enabled;
            }
        }
    }

    /**
     * Steps every person whose model exists and whose walkingToSeat is true. It dispatches on
     * subtitle: a base seat name (seat1 to seat5) means a door entry, and seatA_B means a move
     * from seat A to seat B. Arrival is signalled by enabled = false inside the called method.
     * refreshPeople turns that into walkingToSeat false afterwards, so the person is skipped from
     * the next frame on.
     */
    private void updateSeats(float delta) {
        Matrix4 transform;
        float turnAngle;
        if (avatarStageScreen.actors != null && avatarStageScreen.actors.size() != 0) {
            for (int i = 0; i < avatarStageScreen.actors.size(); i++) {
                if (!(avatarStageScreen.actors.get(i).scene == null || !avatarStageScreen.actors.get(i).scene.walkingToSeat)) {
                    // isNew is cleared on the first frame the person is walked.
                    avatarStageScreen.actors.get(i).isNew = false;
                    String str = avatarStageScreen.actors.get(i).subtitle;
                    switch (str) {
                        case "seat1":
                        case "seat2":
                        case "seat3":
                        case "seat4":
                        case "seat5":
                            // A base seat name means the person is coming in from the door. On the
                            // first frame startSeatAnim places them and sets entered. Later frames
                            // walk them along position.z to the turn limit, and after the turn
                            // sideways along position.x to the seat.
                            if (avatarStageScreen.actors.get(i).scene.entered) {
                                // A door entry has three stages: entered is set by startSeatAnim,
                                // turned by the z-limit test below, and isWalking ends when the
                                // seat method finishes.
                                if (avatarStageScreen.actors.get(i).scene.turned) {

                                    if (avatarStageScreen.actors.get(i).scene.isWalking) {


                                        // seat1 is tested in its own if, apart from the else-if
                                        // chain below. At most one seat method still runs per
                                        // frame because str holds only one value.
                                        if (str.equals("seat1")) {
                                            sitSeatOneLeft(
                                                    avatarStageScreen.actors.get(i).scene, avatarStageScreen.actors.get(i), avatarStageScreen.actors.get(i).animation, delta);
                                        }

                                        if (str.equals("seat2")) {
                                            sitSeatTwo(
                                                    avatarStageScreen.actors.get(i).scene, avatarStageScreen.actors.get(i), avatarStageScreen.actors.get(i).animation, delta);
                                        } else if (str.equals("seat3")) {
                                            sitSeatThree(
                                                    avatarStageScreen.actors.get(i).scene, avatarStageScreen.actors.get(i), avatarStageScreen.actors.get(i).animation, delta);
                                        } else if (str.equals("seat4")) {
                                            sitSeatFour(
                                                    avatarStageScreen.actors.get(i).scene, avatarStageScreen.actors.get(i), avatarStageScreen.actors.get(i).animation, delta);
                                        } else if (str.equals("seat5")) {
                                            sitSeatFive(
                                                    avatarStageScreen.actors.get(i).scene, avatarStageScreen.actors.get(i), avatarStageScreen.actors.get(i).animation, delta);
                                        }
                                    }
                                    // After the seat method, break leaves the switch, so the z
                                    // walk below does not run for a person who has already turned.
                                    break;
                                } else {
                                    // Before the turn the person walks along local -z at plain
                                    // speed. Door entries use speed * 1.4 or * 2 for the sideways
                                    // part only after turning.
                                    avatarStageScreen.actors.get(i).scene.transform.translate(0.0f, 0.0f,
                                            -avatarStageScreen.actors.get(i).scene.speed * delta);
                                    avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);

                                    // Both layouts use the same label offset while walking in from
                                    // the door.
                                    if (!avatarStageScreen.wideScreen) {
                                        avatarStageScreen.actors.get(i).animation.setPosition(avatarStageScreen.actors.get(i).scene.tracker.x + 1.5f, avatarStageScreen.actors.get(i).scene.tracker.y + 4.1f,
                                                avatarStageScreen.actors.get(i).scene.tracker.z);
                                    } else {
                                        avatarStageScreen.actors.get(i).animation.setPosition(avatarStageScreen.actors.get(i).scene.tracker.x + 1.5f, avatarStageScreen.actors.get(i).scene.tracker.y + 4.1f,
                                                avatarStageScreen.actors.get(i).scene.tracker.z);
                                    }


                                    // Bag costumes turn at seatDoorLimitA/B (-2.3/-2.1) instead of
                                    // seatRightLimitA/B (-1.3/-1.1), so they walk 1.0 further
                                    // along position.z before turning. seat1 is the only base seat
                                    // reached towards lower position.x, and it alone turns by 100;
                                    // every other seat turns by -90.
                                    if (CharacterActor.isGirlBag(avatarStageScreen.actors.get(i).status)) {
                                        if (avatarStageScreen.actors.get(i).scene.tracker.z <= (str.equals("seat1") ? seatDoorLimitA : seatDoorLimitB)) {
                                            avatarStageScreen.actors.get(i).scene.turned = true;
                                            avatarStageScreen.actors.get(i).scene.isWalking = true;
                                            transform = avatarStageScreen.actors.get(i).scene.transform;
                                            if (str.equals("seat1")) {
                                                turnAngle = 100;
                                            } else {
                                                turnAngle = -90;
                                            }
                                            transform.rotate(0.0f, 1.0f, 0.0f, turnAngle);
                                        }
                                    } else if (avatarStageScreen.actors.get(i).scene.tracker.z <= (str.equals("seat1") ? seatRightLimitA : seatRightLimitB)) {
                                        avatarStageScreen.actors.get(i).scene.turned = true;
                                        avatarStageScreen.actors.get(i).scene.isWalking = true;
                                        transform = avatarStageScreen.actors.get(i).scene.transform;
                                        if (str.equals("seat1")) {
                                            turnAngle = 100;
                                        } else {
                                            turnAngle = -90;
                                        }
                                        transform.rotate(0.0f, 1.0f, 0.0f, turnAngle);
                                    }
                                }

                            } else {
                                // entered is still false only on the first frame, so startSeatAnim
                                // places the person at the door exactly once per entry.
                                startSeatAnim(i);
                            }

                            break;
                        case "seat2_1":
                        case "seat3_1":
                        case "seat4_1":
                        case "seat5_1":
                            // tracker is read from the transform before each move method because
                            // several of them (moveSeat13, moveSeat14, moveSeat15) test tracker.x
                            // before taking their step.
                            avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);
                            walkSeatTwo(i, delta);
                            break;
                        case "seat1_3":
                        case "seat2_3":
                            avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);
                            moveSeat13(i, delta);
                            break;
                        case "seat1_4":
                        case "seat2_4":
                        case "seat3_4":
                            avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);
                            moveSeat14(i, delta);
                            break;
                        case "seat1_5":
                        case "seat2_5":
                            avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);
                            // seat1_5 and seat2_5 make their turn inline, a -0.5 step and -90,
                            // then pass 60 as the final sitting angle. seat3_5 and seat4_5 below
                            // step -1 and pass 90.
                            if (avatarStageScreen.actors.get(i).scene.turned) {
                                if (avatarStageScreen.actors.get(i).scene.isWalking) {
                                    moveSeat15(i, delta, 60f);
                                }
                                break;
                            } else {
                                avatarStageScreen.actors.get(i).scene.transform.translate(0.0f, 0.0f,
                                        -0.5f);
                                avatarStageScreen.actors.get(i).scene.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
                                avatarStageScreen.actors.get(i).scene.playAnimation("walk", 0.8f, -1);
                                avatarStageScreen.actors.get(i).scene.turned = true;
                                avatarStageScreen.actors.get(i).scene.isWalking = true;
                                // Both branches of this case end with break, so control never
                                // falls through into the seat1_2 case below.
                                break;
                            }
                        // Here the stop is when position.x passes walkLimitX itself. sitSeatTwo,
                        // for door entries, stops 0.2 earlier.
                        case "seat1_2":
                            // The move from seat 1 to seat 2 is handled inline. It steps -0.5,
                            // turns -90, walks at speed * 1.4 until x passes walkLimitX, turns 70,
                            // steps 0.6 and takes the seat1_2 anchor.
                            avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);

                            if (avatarStageScreen.actors.get(i).scene.turned) {

                                if (avatarStageScreen.actors.get(i).scene.isWalking) {
                                    if (avatarStageScreen.actors.get(i).scene.tracker.x <= walkLimitX) {
                                        avatarStageScreen.actors.get(i).scene.transform.translate(
                                                avatarStageScreen.actors.get(i).scene.speed * 1.4f * delta, 0.0f, 0.0f);

                                        avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);

                                        if (!avatarStageScreen.wideScreen) {
                                            avatarStageScreen.actors.get(i).animation.setPosition(avatarStageScreen.actors.get(i).scene.tracker.x + 0.4f, avatarStageScreen.actors.get(i).scene.tracker.y + 4f,
                                                    avatarStageScreen.actors.get(i).scene.tracker.z);
                                        } else {
                                            avatarStageScreen.actors.get(i).animation.setPosition(avatarStageScreen.actors.get(i).scene.tracker.x + 1.5f, avatarStageScreen.actors.get(i).scene.tracker.y + 4f,
                                                    avatarStageScreen.actors.get(i).scene.tracker.z);
                                        }
                                    } else {
                                        // 70 here, where the player's version of this move in
                                        // updateScene turns 60 before the same 0.6 step.
                                        avatarStageScreen.actors.get(i).scene.transform.rotate(0.0f, 1.0f, 0.0f, 70f);

                                        avatarStageScreen.actors.get(i).scene.playAnimation("sit", 0.5f, 1);

                                        avatarStageScreen.actors.get(i).scene.transform.translate(0.0f, 0.0f, 0.6f);
                                        avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);


                                        placeSeatAnchor(avatarStageScreen.actors.get(i).scene, avatarStageScreen.actors.get(i).animation, "seat1_2");

                                        avatarStageScreen.actors.get(i).scene.stopMoving();
                                        avatarStageScreen.actors.get(i).enabled = false;
                                    }
                                }


                            } else {
                                avatarStageScreen.actors.get(i).scene.transform.translate(0.0f, 0.0f, -0.5f);
                                avatarStageScreen.actors.get(i).scene.transform.rotate(0.0f, 1.0f, 0.0f, -90f);


                                avatarStageScreen.actors.get(i).scene.playAnimation("walk", 0.8f, -1);

                                avatarStageScreen.actors.get(i).scene.turned = true;
                                avatarStageScreen.actors.get(i).scene.isWalking = true;
                                break;
                            }

                            break;
                        case "seat3_2":
                        case "seat4_2":
                        case "seat5_2":
                            avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);
                            walkSeatThree(i, delta);
                            break;
                        case "seat4_3":
                        case "seat5_3":
                            avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);
                            walkSeatLeft(i, delta);
                            break;
                        case "seat5_4":
                            avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);
                            walkSeatRight(i, delta);
                            break;
                        // Moves from seat 3 or 4 into seat 5 turn in place with a -1 step on local
                        // z, then moveSeat15 walks and sits with a 90 degree turn.
                        case "seat3_5":
                        case "seat4_5":
                            avatarStageScreen.actors.get(i).scene.transform.getTranslation(avatarStageScreen.actors.get(i).scene.tracker);
                            if (avatarStageScreen.actors.get(i).scene.turned) {
                                if (avatarStageScreen.actors.get(i).scene.isWalking) {
                                    moveSeat15(i, delta, 90);
                                }
                            } else {
                                avatarStageScreen.actors.get(i).scene.transform.translate(0.0f, 0.0f,
                                        -1f);
                                avatarStageScreen.actors.get(i).scene.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
                                avatarStageScreen.actors.get(i).scene.playAnimation("walk", 0.8f, -1);
                                avatarStageScreen.actors.get(i).scene.turned = true;
                                avatarStageScreen.actors.get(i).scene.isWalking = true;
                            }
                            break;
                        // Any other subtitle leaves the person untouched while walkingToSeat stays
                        // true.
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Places a label relative to the actor for its final sitting pose. Base seat names are for
     * entries from the door. A name seatA_B is for a move from seat A to seat B. Suit costumes use
     * a smaller offset on position.y: 3.3 or 3.5 instead of 4.0 or 4.2. Names not listed leave the
     * label untouched.
     */
    public void placeSeatAnchor(CharacterActor actor, Decal label, String seatName) {
        // Called after tracker has been re-read from the final sitting transform, so each offset
        // is measured from the seated position. The base seat entries repeat offsets that the
        // player's door-entry code in updateScene also writes inline, so a change to one needs the
        // same change to the other.
        switch (seatName) {
            case "seat1":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x + 1.8f, actor.tracker.y + 3.3f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x + 2.6f, actor.tracker.y + 3.3f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x + 2.3f, actor.tracker.y + 4.2f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x + 3.2f, actor.tracker.y + 4.2f, actor.tracker.z);
                }
                break;
            case "seat2":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x + 0.6f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x + 0.9f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x + 0.5f, actor.tracker.y + 4.0f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x + 0.9f, actor.tracker.y + 4.0f, actor.tracker.z);
                }
                break;
            case "seat3":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x - 0.2f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x - 0.2f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x - 0.1f, actor.tracker.y + 4.0f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x, actor.tracker.y + 4.0f, actor.tracker.z);
                }
                break;
            case "seat4":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x - 1.0f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x - 1.2f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x - 1.0f, actor.tracker.y + 4.0f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x - 1.2f, actor.tracker.y + 4.0f, actor.tracker.z);
                }
                break;
            case "seat5":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x - 2.4f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x - 2.8f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x - 2.5f, actor.tracker.y + 4.2f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x - 3.0f, actor.tracker.y + 4.2f, actor.tracker.z);
                }
                break;
            // The only entry that reads mainActor.tracker instead of the actor argument. It gives
            // the same offset in both layouts and is used each frame while the player walks in
            // from the door towards seat 1.
            case "seat1_origin":
                if (!avatarStageScreen.wideScreen) {
                    label.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4.1f,
                            avatarStageScreen.mainActor.tracker.z);
                } else {
                    label.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4.1f,
                            avatarStageScreen.mainActor.tracker.z);
                }
                break;
            case "seat1_2":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x + 0.5f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x + 0.8f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x + 1.0f, actor.tracker.y + 4.0f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x + 0.9f, actor.tracker.y + 4.0f, actor.tracker.z);
                }
                break;
            case "seat1_3":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x - 0.3f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x - 0.2f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x, actor.tracker.y + 4.0f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x - 0.3f, actor.tracker.y + 4.0f, actor.tracker.z);
                }
                break;
            case "seat1_4":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x - 0.9f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x - 1.2f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x - 1.0f, actor.tracker.y + 4.0f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x - 1.3f, actor.tracker.y + 4.0f, actor.tracker.z);
                }
                break;
            case "seat1_5":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x - 2.3f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x - 2.8f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x - 2.3f, actor.tracker.y + 4.2f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x - 3.0f, actor.tracker.y + 4.2f, actor.tracker.z);
                }
                break;
            case "seat2_1":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x + 1.7f, actor.tracker.y + 3.3f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x + 2.7f, actor.tracker.y + 3.3f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x + 2.3f, actor.tracker.y + 4.2f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x + 3.2f, actor.tracker.y + 4.2f, actor.tracker.z);
                }
                break;
            case "seat3_2":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x + 0.5f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x + 0.8f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x + 0.5f, actor.tracker.y + 4.2f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x + 1.0f, actor.tracker.y + 4.2f, actor.tracker.z);
                }
                break;
            case "seat4_3":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x - 0.2f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x - 0.2f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x + 0.5f, actor.tracker.y + 4.2f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x - 0.5f, actor.tracker.y + 4.2f, actor.tracker.z);
                }
                break;
            case "seat5_4":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.wideScreen) {
                        label.setPosition(actor.tracker.x - 1.0f, actor.tracker.y + 3.5f, actor.tracker.z);
                    } else {
                        label.setPosition(actor.tracker.x - 1.3f, actor.tracker.y + 3.5f, actor.tracker.z);
                    }
                } else if (!avatarStageScreen.wideScreen) {
                    label.setPosition(actor.tracker.x - 1.0f, actor.tracker.y + 4.2f, actor.tracker.z);
                } else {
                    label.setPosition(actor.tracker.x - 1.5f, actor.tracker.y + 4.2f, actor.tracker.z);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scales the zoom captured at touch-down (initialZoom, set in touchDown) by the ratio of the two
     * dst(...) results, then limits it to 0.2..1. In between, camera.fieldOfView is set to 50 times the
     * viewport value: 0.6 gives 30. At 1 or above, camera.fieldOfView is set to 67. At 0.2 or below, only
     * the viewport changes.
     */
    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        // The ratio of the starting finger distance to the current one, times initialZoom.
        // Example: fingers spread from 300 to 600 apart with initialZoom 0.8 give 300 / 600 * 0.8
        // = 0.4, so fieldOfView becomes 20. Fingers brought from 300 to 150 give 1.6, which the
        // first branch limits to 1 with fieldOfView 67. Fingers that meet give a float divide by
        // zero, infinity, which also takes the first branch.
        float zoom = initialPointer1.dst(initialPointer2) / pointer1.dst(pointer2) * this.initialZoom;
        OrthographicCamera viewport = avatarStageScreen.viewport;
        // The unclamped zoom is written first, and each branch then overwrites or keeps it before
        // viewport.update runs.
        viewport.zoom = zoom;
        if (zoom >= 1.0f) {
            viewport.zoom = 1.0f;
            viewport.update();
            avatarStageScreen.camera.fieldOfView = 67.0f;
            avatarStageScreen.camera.update();
            return false;
        } else if (zoom <= 0.2f) {
            viewport.zoom = 0.2f;
            viewport.update();
            return false;
        } else {
            viewport.update();
            PerspectiveCamera camera = avatarStageScreen.camera;
            camera.fieldOfView = avatarStageScreen.viewport.zoom * 50.0f;
            camera.update();
            if (avatarStageScreen.camera.fieldOfView > 67.0f) {
                avatarStageScreen.camera.fieldOfView = 67.0f;
            }
            if (avatarStageScreen.camera.fieldOfView < 10.0f) {
                avatarStageScreen.camera.fieldOfView = 10.0f;
            }
            avatarStageScreen.camera.update();
            return false;
        }
    }

    /**
     * Zoom is handled only through pinch, which has the two pointer positions; this returns false.
     */
    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    /**
     * Returns false. The mic drag distance comes from polling touchPoint in updateScene.
     */
    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {


        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        // This captures the zoom that pinch scales from.
        initialZoom = avatarStageScreen.viewport.zoom;

        return false;
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * close sets active to true, so once the screen has been closed the stage is no longer
     * rendered even if the host keeps calling this.
     */
    @Override
    public void updateCamera(float delta) {
        if (active) {
            return;
        }
        avatarStageScreen.render(delta);
    }

    /**
     * Main frame step, in this order: pause check, delta cap, icon taps, mic hold, BACK key,
     * theatre-loaded check, lights and seatPicker, the player's walk, the people sync,
     * updateSeats, refreshPeople, ping, exit or ad handling, updateWalkers, the round timer and
     * the stage talk animation. Each early return for a hint ends the whole frame, skipping the
     * people sync and all walking.
     */
    @Override
    public void updateScene(float delta) {
        if (bridge.isPaused())
            return;

        // The cap keeps one long frame, such as the first one after a resume, from moving anyone
        // more than 1/30 s worth. With speed 3 and a speed * 2 step, the most any single step
        // moves is 0.2.
        float deltaTime = Math.min(delta, 1 / 30f);

        if (Gdx.input.justTouched()) {
            // unproject turns window pixels into viewport units, flipping y, so touchPoint can be
            // compared with sprite bounds and circleRectangle.
            avatarStageScreen.viewport.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));

            if (!bridge.isObserver()) {
                // A tap on the mic only shows hints. Recording is driven by the hold logic further
                // down, which re-tests the same bounds while the pointer stays down.
                if (BoundsHelper.containsPoint(avatarStageScreen.micIcon.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                    // seat index -2: the player has not taken a seat yet
                    if (avatarStageScreen.mainActor != null && avatarStageScreen.mainActor.stateId == -2) {
                        bridge.showHint("sit_first", true);
                        return;
                    }
                    if (justOpened) {
                        bridge.showHint("hold_speak", false);

                        justOpened = false;
                    }
                }
            }

            // Opens a fixed profile through the bridge. This icon is checked even for observers
            // and before the theatre has loaded.
            if (BoundsHelper.containsPoint(avatarStageScreen.cediIcon.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                bridge.playClick();
                bridge.openProfile("Bra Charles");
            }

            // The chat circle is refused with the sit_first hint while the player has no seat. A
            // null mainActor skips that check and opens chat.
            if (BoundsHelper.containsPoint(circleRectangle, touchPoint.x, touchPoint.y)) {
                bridge.playClick();
                if (avatarStageScreen.mainActor != null) {
                    if (avatarStageScreen.mainActor.stateId == -2) {
                        bridge.showHint("sit_first", true);
                        return;
                    }
                }
                bridge.openChat();
            }

            // The icon checks below use mainActor without a null check, so they rely on mainActor
            // being set once theatreLoaded is true.
            if (avatarStageScreen.theatreLoaded) {


                // A clap is accepted only when one is not already playing. Dancing is cleared and
                // the dance icon restored before the seat check, so even a refused clap ends the
                // dance flag.
                if (!avatarStageScreen.mainActor.isClapping
                        && BoundsHelper.containsPoint(avatarStageScreen.clapIcon.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                    avatarStageScreen.mainActor.isDancing = false;
                    avatarStageScreen.mainActor.isDancing = false;
                    avatarStageScreen.danceIcon.setAlpha(1f);
                    bridge.playClick();


                    if (avatarStageScreen.mainActor.stateId == -2) {
                        bridge.showHint("sit_first", true);
                        return;
                    }

                    // The room hears "clap" before the local sound and animation start.
                    sendSeatEvent("clap");

                    avatarStageScreen.profileSettings.playSound(avatarStageScreen.profileSettings.clapSound, 0.5f);

                    avatarStageScreen.mainActor.playAnimation("clap", 1.0f, 4);
                } else if (BoundsHelper.containsPoint(avatarStageScreen.danceIcon.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                    avatarStageScreen.mainActor.isClapping = false;
                    avatarStageScreen.clapIcon.setAlpha(1f);
                    bridge.playClick();

                    if (avatarStageScreen.mainActor.stateId == -2) {
                        bridge.showHint("sit_first", true);
                        return;
                    }


                    // The assignment inside the condition flips isDancing and tests the new value.
                    // True starts the looped dance and sends "dance". False sends "sit", which
                    // sendSeatEvent sends without an event suffix, and returns the player to
                    // sitting.
                    if ((avatarStageScreen.mainActor.isDancing = !avatarStageScreen.mainActor.isDancing)) {

                        avatarStageScreen.profileSettings.loopSound(avatarStageScreen.profileSettings.clapSound);
                        sendSeatEvent("dance");
                        avatarStageScreen.mainActor.playAnimation("dance", 1.0f, -1);
                    } else {
                        avatarStageScreen.mainActor.isDancing = false;
                        sendSeatEvent("sit");


                        // The player steps 1 on local z before sitting again.
                        avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, 1f);

                        avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);
                    }
                } else if (BoundsHelper.containsPoint(avatarStageScreen.soundIcon.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                    bridge.playClick();
                    bridge.toggleSound();
                    // The bridge's new sound state is mirrored into profileSettings and stored
                    // under playSound at once, so it survives a restart.
                    avatarStageScreen.profileSettings.soundEnabled = bridge.isSoundOn();
                    settings.putBoolean("playSound", bridge.isSoundOn()).flush();
                } else if (BoundsHelper.containsPoint(avatarStageScreen.settingsIcon.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                    bridge.playClick();
                    // While the bridge reports a pending menu, only the stage's menuPending flag
                    // is set and the menu is not opened.
                    if (bridge.isMenuPending()) {
                        avatarStageScreen.menuPending = true;
                    } else {
                        bridge.openMenu();
                    }


                } else if (BoundsHelper.containsPoint(avatarStageScreen.cameraIcon.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                    bridge.playClick();

                    // Only sets capturing on the stage; no capture work happens in this class.
                    avatarStageScreen.capturing = true;


                } else if (BoundsHelper.containsPoint(avatarStageScreen.recordIcon.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                    bridge.playClick();
                    // The record icon opens the chat as the chat circle does, with the same seat
                    // check.
                    if (avatarStageScreen.mainActor.stateId == -2) {
                        bridge.showHint("sit_first", true);
                        return;
                    }
                    bridge.openChat();

                }
            }
        }

        // Runs every frame a pointer is down, for non-observers. Example: the first mic frame sets
        // dragging and holdTime 0. Each later frame adds up to 1/30 s. Once holdTime reaches 0.5,
        // holdToStart is tried on every frame until a round starts. While a round runs, sliding
        // left moves the mic icon, and a slide of more than maxHoldDistance cancels the round.
        if (!bridge.isObserver() && Gdx.input.isTouched()) {
            avatarStageScreen.viewport.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
            if (BoundsHelper.containsPoint(avatarStageScreen.micIcon.getBoundingRectangle(), touchPoint.x, touchPoint.y)) {
                // An unseated or missing player ends the whole frame here, so nothing below runs
                // while a pointer rests on the mic.
                if (avatarStageScreen.mainActor == null || avatarStageScreen.mainActor.stateId == -2) {

                    return;
                }
                // holdTime grows only from the second mic frame on, so the frame that starts the
                // drag never counts towards holdThreshold.
                if (!dragging) {
                    dragging = true;
                    holdTime = 0f;
                    holdStartX = touchPoint.x;

                    avatarStageScreen.micIcon.setPosition(avatarStageScreen.micX, avatarStageScreen.micY);
                } else {
                    holdTime += deltaTime;
                    if (!avatarStageScreen.isTalking && holdTime >= holdThreshold) {
                        holdToStart();
                    } else if (avatarStageScreen.isTalking) {
                        // sliding the held button to the left cancels the round
                        float distance = holdStartX - touchPoint.x;
                        // Only leftward slides move the icon, to micX minus the distance. Sliding
                        // back to the right does not move it back; only endRound or a new drag
                        // returns it home.
                        if (distance > 0) {
                            float newX = avatarStageScreen.micX - distance;
                            avatarStageScreen.micIcon.setPosition(newX, avatarStageScreen.micY);
                        }
                        // Example: a drag that began at x 500 and is now at 380 has distance 120,
                        // more than 100, so the round is cancelled.
                        if (distance > maxHoldDistance) {
                            cancelRound();
                            // no new round until the finger is lifted
                            holdTime = Float.NEGATIVE_INFINITY;
                        }
                    }
                }
            }
        } else {
            // Reached by observers every frame and by players whenever no pointer is down. Only an
            // active drag does anything: endRound, which returns at once unless a round is
            // running, then the mic is reset.
            if (dragging) {
                endRound();
                dragging = false;
                avatarStageScreen.micIcon.setPosition(avatarStageScreen.micX, avatarStageScreen.micY);
            }
        }

        // A held BACK key is handled once, then ignored until an ad-closed report clears
        // backHandled. Each handled press flips the static showAdNext, and an ad is shown only
        // when the flip makes it true.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (backHandled)
                return;
            backHandled = true;
            if ((AvatarStageScreen.showAdNext = !AvatarStageScreen.showAdNext)) {
                if (bridge != null) {
                    bridge.showInterstitial();
                    bridge.logAdShown("Bra Charles");
                }

            }
        }

        // Everything below needs the loaded theatre: lights, seatPicker, the player's walk, the
        // people sync and all seat walking.
        if (!avatarStageScreen.theatreLoaded) {
            return;
        }

        avatarStageScreen.leftLight.update(deltaTime);

        avatarStageScreen.rightLight.update(deltaTime);

        // seatPicker.update runs before its flags are read below, so a seat chosen this frame
        // starts moving the player in the same frame.
        avatarStageScreen.seatPicker.update();

        // The player's walk runs only for the two built-in costumes, suit costumes, and costume
        // names containing either of two marker strings. Other costumes never walk here. The seatN
        // checks are tried in order 1 to 5 and the first true one decides the path.
        if (avatarStageScreen.mainActor != null
                && (avatarStageScreen.mainActor.costume.equals("black_in_cloth") || avatarStageScreen.mainActor.costume.equals("olu_in_cloth")
                || CharacterActor.isSuitCostume(avatarStageScreen.mainActor.costume) || avatarStageScreen.mainActor.costume.contains("african_duuku")
                || avatarStageScreen.mainActor.costume.contains("black_bandana"))) {
            // Moves from seats 2 to 5 into seat 1 share walkPlayerToSeatTwo. With no move flag
            // set, the player is walking in from the door.
            if (avatarStageScreen.seatPicker.seat1Taken) {
                // Not arriving from another seat means entering from the door. The player walks
                // along position.z until seatLeftLimitA, turns by 100, and then walkPlayerSeatOne
                // finishes the walk.
                if (!avatarStageScreen.seatPicker.seat2_1Taken && !avatarStageScreen.seatPicker.seat3_1Taken && !avatarStageScreen.seatPicker.seat4_1Taken && !avatarStageScreen.seatPicker.seat5_1Taken) {

                    if (!avatarStageScreen.mainActor.turned) {
                        avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f,
                                -avatarStageScreen.mainActor.speed * deltaTime);
                        avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

                        // While the player walks in from the door, the label follows through the
                        // seat1_origin anchor.
                        placeSeatAnchor(avatarStageScreen.mainActor, avatarStageScreen.nameLabel, "seat1_origin");

                        if (avatarStageScreen.mainActor.tracker.z <= seatLeftLimitA) {
                            avatarStageScreen.mainActor.turned = true;
                            avatarStageScreen.mainActor.isWalking = true;
                            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f,
                                    100f);
                        }
                    } else if (avatarStageScreen.mainActor.isWalking) {
                        walkPlayerSeatOne(deltaTime);
                    }
                } else {
                    // One path serves every origin seat, so a move from seat 5 and one from seat 2
                    // differ only in where the walk starts.
                    walkPlayerToSeatTwo(deltaTime);
                }
            } else if (avatarStageScreen.seatPicker.seat2Taken) {
                // A move from seat 1 stops once position.x passes walkLimitX itself, not 0.2 short
                // of it as the door entry does.
                if (avatarStageScreen.seatPicker.seat1_2Taken) {
                    // Move from seat 1 into seat 2. It steps -0.5, turns -90, walks at speed * 1.4
                    // until x passes walkLimitX, turns 60 and steps 0.6.
                    if (!avatarStageScreen.mainActor.turned) {
                        avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, -0.5f);
                        avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
                        avatarStageScreen.mainActor.playAnimation("walk", 0.8f, -1);
                        avatarStageScreen.mainActor.turned = true;
                        avatarStageScreen.mainActor.isWalking = true;
                    } else {
                        if (avatarStageScreen.mainActor.isWalking) {
                            if (avatarStageScreen.mainActor.tracker.x <= walkLimitX) {
                                avatarStageScreen.mainActor.transform.translate(avatarStageScreen.mainActor.speed * 1.4f * deltaTime, 0.0f, 0.0f);
                                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                                if (!avatarStageScreen.wideScreen) {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.4f, avatarStageScreen.mainActor.tracker.y + 4f,
                                            avatarStageScreen.mainActor.tracker.z);
                                } else {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4f,
                                            avatarStageScreen.mainActor.tracker.z);
                                }
                            } else {
                                avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, 60f);
                                avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);
                                avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, 0.6f);
                                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

                                placeSeatAnchor(avatarStageScreen.mainActor, avatarStageScreen.nameLabel, "seat1_2");
                                avatarStageScreen.seatPicker.reset();
                                avatarStageScreen.mainActor.stopMoving();
                            }
                        }
                    }
                } else if (avatarStageScreen.seatPicker.seat3_2Taken || avatarStageScreen.seatPicker.seat4_2Taken || avatarStageScreen.seatPicker.seat5_2Taken) {
                    // Moves from seats 3, 4 and 5 share walkPlayerRight.
                    walkPlayerRight(deltaTime);
                } else {
                    // Door entry into seat 2: walks along local -z until position.z reaches
                    // seatLeftLimitB, turns -90, then walks sideways as sitSeatTwo does for other
                    // people, with the same stop 0.2 short of walkLimitX. The label offsets
                    // written on arrival equal placeSeatAnchor's seat2 entry.
                    if (!avatarStageScreen.mainActor.turned) {
                        avatarStageScreen.mainActor.transform.translate(0, 0, -avatarStageScreen.mainActor.speed * deltaTime);
                        avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

                        if (!avatarStageScreen.wideScreen) {
                            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4.1f,
                                    avatarStageScreen.mainActor.tracker.z);
                        } else {
                            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4.1f,
                                    avatarStageScreen.mainActor.tracker.z);
                        }

                        if (avatarStageScreen.mainActor.tracker.z <= seatLeftLimitB) {

                            avatarStageScreen.mainActor.turned = true;
                            avatarStageScreen.mainActor.isWalking = true;
                            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
                        }
                    } else {

                        if (avatarStageScreen.mainActor.isWalking) {
                            if (avatarStageScreen.mainActor.tracker.x <= walkLimitX - 0.2) {
                                avatarStageScreen.mainActor.transform.translate(avatarStageScreen.mainActor.speed * 1.4f * deltaTime,
                                        0.0f, 0.0f);

                                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);


                                if (!avatarStageScreen.wideScreen) {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.4f, avatarStageScreen.mainActor.tracker.y + 4f,
                                            avatarStageScreen.mainActor.tracker.z);
                                } else {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4f,
                                            avatarStageScreen.mainActor.tracker.z);
                                }
                            } else {
                                avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f,
                                        80f);

                                avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);

                                if (CharacterActor.isSuitCostume(avatarStageScreen.mainActor.costume)) {
                                    // Suit costumes lift 0.5 when sitting in seat 2, the same lift
                                    // sitSeatTwo gives other suit wearers.
                                    avatarStageScreen.mainActor.transform.translate(0.0f, 0.5f, 1.0f);

                                    avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                                    if (!avatarStageScreen.wideScreen) {
                                        avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.6f, avatarStageScreen.mainActor.tracker.y + 3.5f,
                                                avatarStageScreen.mainActor.tracker.z);
                                    } else {
                                        avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.9f, avatarStageScreen.mainActor.tracker.y + 3.5f,
                                                avatarStageScreen.mainActor.tracker.z);
                                    }
                                } else {

                                    avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, 1.0f);

                                    avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                                    if (!avatarStageScreen.wideScreen) {
                                        avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.5f, avatarStageScreen.mainActor.tracker.y + 4f,
                                                avatarStageScreen.mainActor.tracker.z);
                                    } else {
                                        avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.9f, avatarStageScreen.mainActor.tracker.y + 4f,
                                                avatarStageScreen.mainActor.tracker.z);
                                    }
                                }

                                avatarStageScreen.seatPicker.reset();
                                avatarStageScreen.mainActor.stopMoving();
                            }
                        }
                    }
                }
            } else if (avatarStageScreen.seatPicker.seat3Taken) {
                // Seat 3 has three paths: from seat 1 or 2, walkPlayerSeatThree; from seat 4 or 5,
                // walkPlayerLeft; otherwise a door entry that stops at midLimitX and turns 70. The
                // door entry's arrival labels equal placeSeatAnchor's seat3 entry.
                if (avatarStageScreen.seatPicker.seat1_3Taken || avatarStageScreen.seatPicker.seat2_3Taken) {
                    walkPlayerSeatThree(deltaTime);


                } else if (avatarStageScreen.seatPicker.seat4_3Taken || avatarStageScreen.seatPicker.seat5_3Taken) {
                    walkPlayerLeft(deltaTime);
                } else {
                    if (!avatarStageScreen.mainActor.turned) {
                        avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f,
                                -avatarStageScreen.mainActor.speed * deltaTime);
                        avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

                        if (!avatarStageScreen.wideScreen) {
                            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4.1f,
                                    avatarStageScreen.mainActor.tracker.z);
                        } else {
                            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4.1f,
                                    avatarStageScreen.mainActor.tracker.z);
                        }
                        if (avatarStageScreen.mainActor.tracker.z <= seatLeftLimitB) {
                            avatarStageScreen.mainActor.turned = true;
                            avatarStageScreen.mainActor.isWalking = true;
                            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
                        }
                    } else if (avatarStageScreen.mainActor.isWalking) {

                        if (avatarStageScreen.mainActor.tracker.x <= midLimitX) {
                            avatarStageScreen.mainActor.transform.translate(avatarStageScreen.mainActor.speed * 1.4f * deltaTime, 0.0f, 0.0f);

                            avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

                            if (!avatarStageScreen.wideScreen) {
                                avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.4f, avatarStageScreen.mainActor.tracker.y + 4f,
                                        avatarStageScreen.mainActor.tracker.z);
                            } else {
                                avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.5f, avatarStageScreen.mainActor.tracker.y + 4f,
                                        avatarStageScreen.mainActor.tracker.z);
                            }
                        } else {
                            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, 70f);
                            avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);
                            if (CharacterActor.isSuitCostume(avatarStageScreen.mainActor.costume)) {
                                // The player's suit costume lifts 0.5 in seat 3, where
                                // sitSeatThree gives other people no lift.
                                avatarStageScreen.mainActor.transform.translate(0.0f, 0.5f, 1.0f);

                                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                                if (!avatarStageScreen.wideScreen) {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 0.2f, avatarStageScreen.mainActor.tracker.y + 3.5f,
                                            avatarStageScreen.mainActor.tracker.z);
                                } else {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 0.2f, avatarStageScreen.mainActor.tracker.y + 3.5f,
                                            avatarStageScreen.mainActor.tracker.z);
                                }
                            } else {

                                avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, 1f);

                                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                                if (!avatarStageScreen.wideScreen) {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 0.1f, avatarStageScreen.mainActor.tracker.y + 4f,
                                            avatarStageScreen.mainActor.tracker.z);
                                } else {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x, avatarStageScreen.mainActor.tracker.y + 4f,
                                            avatarStageScreen.mainActor.tracker.z);
                                }
                            }

                            avatarStageScreen.seatPicker.reset();
                            avatarStageScreen.mainActor.stopMoving();
                        }
                    }
                }
            } else if (avatarStageScreen.seatPicker.seat4Taken) {
                // Seat 4 paths: seats 1 to 3 use walkPlayerSeatFour and seat 5 uses
                // walkPlayerSeatFiveLeftStart. A door entry walks to farLimitX and turns 70, and
                // its arrival labels equal placeSeatAnchor's seat4 entry.
                if (avatarStageScreen.seatPicker.seat1_4Taken || avatarStageScreen.seatPicker.seat2_4Taken || avatarStageScreen.seatPicker.seat3_4Taken) {
                    walkPlayerSeatFour(deltaTime);
                } else {
                    if (avatarStageScreen.seatPicker.seat5_4Taken) {
                        walkPlayerSeatFiveLeftStart(deltaTime);
                    } else {
                        if (!avatarStageScreen.mainActor.turned) {
                            avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f,
                                    -avatarStageScreen.mainActor.speed * deltaTime);
                            avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                            if (!avatarStageScreen.wideScreen) {
                                avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4.1f,
                                        avatarStageScreen.mainActor.tracker.z);
                            } else {
                                avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4.1f,
                                        avatarStageScreen.mainActor.tracker.z);
                            }
                            if (avatarStageScreen.mainActor.tracker.z <= seatLeftLimitB) {
                                avatarStageScreen.mainActor.turned = true;
                                avatarStageScreen.mainActor.isWalking = true;
                                avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
                            }
                        } else if (avatarStageScreen.mainActor.isWalking) {

                            if (avatarStageScreen.mainActor.tracker.x <= farLimitX) {
                                avatarStageScreen.mainActor.transform.translate(avatarStageScreen.mainActor.speed * 1.4f * deltaTime, 0.0f, 0.0f);


                                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

                                if (!avatarStageScreen.wideScreen) {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 0.4f, avatarStageScreen.mainActor.tracker.y + 4f,
                                            avatarStageScreen.mainActor.tracker.z);
                                } else {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x, avatarStageScreen.mainActor.tracker.y + 4f,
                                            avatarStageScreen.mainActor.tracker.z);
                                }

                            } else {
                                avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, 70f);

                                avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);

                                if (CharacterActor.isSuitCostume(avatarStageScreen.mainActor.costume)) {
                                    avatarStageScreen.mainActor.transform.translate(0.0f, 0.5f, 1.0f);


                                    avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                                    if (!avatarStageScreen.wideScreen) {
                                        avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 1.0f, avatarStageScreen.mainActor.tracker.y + 3.5f,
                                                avatarStageScreen.mainActor.tracker.z);
                                    } else {
                                        avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 1.2f, avatarStageScreen.mainActor.tracker.y + 3.5f,
                                                avatarStageScreen.mainActor.tracker.z);
                                    }
                                } else {
                                    avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, 1.0f);

                                    avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                                    if (!avatarStageScreen.wideScreen) {
                                        avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 1f, avatarStageScreen.mainActor.tracker.y + 4f,
                                                avatarStageScreen.mainActor.tracker.z);
                                    } else {
                                        avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 1.2f, avatarStageScreen.mainActor.tracker.y + 4f,
                                                avatarStageScreen.mainActor.tracker.z);
                                    }
                                }

                                avatarStageScreen.seatPicker.reset();
                                avatarStageScreen.mainActor.stopMoving();
                            }
                        }
                    }
                }

            } else if (avatarStageScreen.seatPicker.seat5Taken) {
                // Moves into seat 5 from seats 1 or 2 turn after a -0.5 step and sit at 60. Moves
                // from seats 3 or 4 step -1 and sit at 90. Both walk through walkPlayerSeatFive.
                if (avatarStageScreen.seatPicker.seat1_5Taken || avatarStageScreen.seatPicker.seat2_5Taken) {
                    if (!avatarStageScreen.mainActor.turned) {
                        avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f, -0.5f);
                        avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
                        avatarStageScreen.mainActor.playAnimation("walk", 0.8f, -1);
                        avatarStageScreen.mainActor.turned = true;
                        avatarStageScreen.mainActor.isWalking = true;
                    } else if (avatarStageScreen.mainActor.isWalking) {
                        walkPlayerSeatFive(deltaTime, 60f);
                    }
                } else if (avatarStageScreen.seatPicker.seat3_5Taken || avatarStageScreen.seatPicker.seat4_5Taken) {
                    if (!avatarStageScreen.mainActor.turned) {
                        avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f,
                                -1f);
                        avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
                        avatarStageScreen.mainActor.playAnimation("walk", 0.8f, -1);
                        avatarStageScreen.mainActor.turned = true;
                        avatarStageScreen.mainActor.isWalking = true;
                    } else if (avatarStageScreen.mainActor.isWalking) {
                        walkPlayerSeatFive(deltaTime, 90);
                    }
                } else {
                    if (!avatarStageScreen.mainActor.turned) {
                        avatarStageScreen.mainActor.transform.translate(0.0f, 0.0f,
                                -avatarStageScreen.mainActor.speed * deltaTime);
                        avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                        if (!avatarStageScreen.wideScreen) {
                            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4.1f,
                                    avatarStageScreen.mainActor.tracker.z);
                        } else {
                            avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x + 1.5f, avatarStageScreen.mainActor.tracker.y + 4.1f,
                                    avatarStageScreen.mainActor.tracker.z);
                        }
                        if (avatarStageScreen.mainActor.tracker.z <= seatLeftLimitB) {
                            avatarStageScreen.mainActor.turned = true;
                            avatarStageScreen.mainActor.isWalking = true;
                            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, -90f);
                        }
                    } else if (avatarStageScreen.mainActor.isWalking) {
                        // The door entry into seat 5 walks at speed * 2 to maxLimitX and turns 70,
                        // as sitSeatFive does for other people.
                        if (avatarStageScreen.mainActor.tracker.x <= maxLimitX) {
                            avatarStageScreen.mainActor.transform.translate(avatarStageScreen.mainActor.speed * 2f * deltaTime, 0.0f, 0.0f);

                            avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);

                            if (!avatarStageScreen.wideScreen) {
                                avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 0.5f, avatarStageScreen.mainActor.tracker.y + 4f,
                                        avatarStageScreen.mainActor.tracker.z);
                            } else {
                                avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 1.2f, avatarStageScreen.mainActor.tracker.y + 4f,
                                        avatarStageScreen.mainActor.tracker.z);
                            }
                        } else {
                            avatarStageScreen.mainActor.transform.rotate(0.0f, 1.0f, 0.0f, 70f);

                            avatarStageScreen.mainActor.playAnimation("sit", 0.5f, 1);

                            if (CharacterActor.isSuitCostume(avatarStageScreen.mainActor.costume)) {
                                // Both costume branches apply seatFiveSitOffset. Only the label offsets
                                // differ, and they repeat the seat5 entry of placeSeatAnchor.
                                avatarStageScreen.mainActor.transform.translate(seatFiveSitOffset);

                                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                                if (!avatarStageScreen.wideScreen) {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 2.4f, avatarStageScreen.mainActor.tracker.y + 3.5f,
                                            avatarStageScreen.mainActor.tracker.z);
                                } else {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 2.8f, avatarStageScreen.mainActor.tracker.y + 3.5f,
                                            avatarStageScreen.mainActor.tracker.z);
                                }
                            } else {
                                avatarStageScreen.mainActor.transform.translate(seatFiveSitOffset);

                                avatarStageScreen.mainActor.transform.getTranslation(avatarStageScreen.mainActor.tracker);
                                if (!avatarStageScreen.wideScreen) {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 2.5f, avatarStageScreen.mainActor.tracker.y + 4.2f,
                                            avatarStageScreen.mainActor.tracker.z);
                                } else {
                                    avatarStageScreen.nameLabel.setPosition(avatarStageScreen.mainActor.tracker.x - 3.0f, avatarStageScreen.mainActor.tracker.y + 4.2f,
                                            avatarStageScreen.mainActor.tracker.z);
                                }
                            }

                            avatarStageScreen.seatPicker.reset();
                            avatarStageScreen.mainActor.stopMoving();
                        }
                    }
                }
            }
        }


        // The sync runs only when the bridge has a non-empty list. roomPeople is replaced by that
        // list and the bridge marks it read. With actors present, people are matched by spritePath
        // to pick up outfit and seat changes, new people are added, and the departed are removed.
        // Otherwise the first-sync branch adopts the list.
        if (bridge.getPeople() != null && bridge.getPeople().size() > 0) {
            roomPeople = bridge.getPeople();

            bridge.markPeopleRead();

            if (avatarStageScreen.actors != null && avatarStageScreen.actors.size() > 0) {

                // Each room person is compared with each actor, so the work per sync grows with
                // the product of the two list sizes.
                for (int i = 0; i < roomPeople.size(); i++) {
                    for (int j = 0; j < avatarStageScreen.actors.size(); j++) {

                        if (avatarStageScreen.actors.get(j).spritePath.equals(roomPeople.get(i).spritePath)) {
                            String[] outfitParts = ProfileSettings.splitPair(roomPeople.get(i).iconPath);

                            // && binds tighter than ||, so this reads (status set and different)
                            // or (label set and different). Example: status still matches but the
                            // label has changed, so refreshPerson runs with a download request.
                            if (avatarStageScreen.actors.get(j).status != null
                                    && !avatarStageScreen.actors.get(j).status.equals(outfitParts[0])
                                    || avatarStageScreen.actors.get(j).label != null
                                    && !avatarStageScreen.actors.get(j).label.equals(outfitParts[1])) {
                                refreshPerson(avatarStageScreen.actors.get(j), false, true);
                            }

                            if (avatarStageScreen.actors.get(j).scene != null) {
                                String destSeat = roomPeople.get(i).soundPath;

                                // soundPath is compared whole. parseSeatVariant takes the seat
                                // name from it, and that name is stored in subtitle.
                                if (avatarStageScreen.actors.get(j).soundPath.equals(destSeat)) {
                                    BobbingSprite.resume();
                                } else {
                                    String originSeat = avatarStageScreen.actors.get(j).subtitle;
                                    String newSeat = ProfileSettings.parseSeatVariant(destSeat);

                                    avatarStageScreen.actors.get(j).subtitle = newSeat;
                                    avatarStageScreen.actors.get(j).soundPath = destSeat;

                                    // The slots change hands only when the seat name differs and
                                    // the target slot is free. If the target is taken, subtitle
                                    // and soundPath are still updated and the walk below still
                                    // starts.
                                    if (!originSeat.equals(newSeat) && !SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).getOccupied()) {

                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(originSeat)).setOccupied(false);
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(originSeat)).clearCharacterInfo();
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).setOccupied(true);
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).characterName = avatarStageScreen.actors.get(j).description;
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).characterType = avatarStageScreen.actors.get(j).spritePath;
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).characterStyle = avatarStageScreen.actors.get(j).title;
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).characterId = avatarStageScreen.actors.get(j).iconPath;
                                        avatarStageScreen.actors.get(j).scene.stateId = ProfileSettings.seatIndex(newSeat);
                                        BobbingSprite.resume();
                                    }


                                    // Same seat name but a different soundPath means an action in
                                    // place: dance, clap, or a snap back to the seated pose
                                    // through resetSeatPose when the current animation is not sit.
                                    if (originSeat.equals(newSeat)) {
                                        if (destSeat.contains("dance")) {


                                            avatarStageScreen.actors.get(j).scene.playAnimation("dance", 1.0f, -1);
                                        } else if (destSeat.contains("clap")) {

                                            avatarStageScreen.profileSettings.playSound(avatarStageScreen.profileSettings.clapSound, 0.5f);
                                            avatarStageScreen.actors.get(j).scene.playAnimation("clap", 1.0f, 4);

                                        } else {
                                            if (!avatarStageScreen.actors.get(j).scene.currentAnim.equals("sit")) {
                                                resetSeatPose(j);
                                            }
                                        }
                                        BobbingSprite.resume();
                                    } else {
                                        // enabled and walkingToSeat are set together, so
                                        // updateSeats, which runs later in this frame, starts the
                                        // move at once.
                                        avatarStageScreen.actors.get(j).enabled = true;
                                        avatarStageScreen.actors.get(j).scene.walkingToSeat = true;
                                    }
                                }

                            }
                        } else {

                            BobbingSprite.resume();
                        }
                    }
                }

                // New arrivals are matched by spritePath against the actors list as it stands
                // after the updates above.
                Set<String> currentIds = new HashSet<String>();
                for (ActorInfo data : avatarStageScreen.actors) {
                    currentIds.add(data.spritePath);
                }
                for (ActorInfo newData : roomPeople) {
                    if (!currentIds.contains(newData.spritePath)) {

                        // New arrivals use parseSeat, where moves use parseSeatVariant, to name
                        // their seat.
                        String seatName = ProfileSettings.parseSeat(newData.soundPath);

                        // An arrival whose seat slot is taken is skipped. It is not added to
                        // actors and is checked again on the next sync.
                        if (SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).getOccupied()) {
                            continue;
                        }

                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).setOccupied(true);

                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).characterName = newData.description;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).characterType = newData.spritePath;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).characterStyle = newData.title;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).characterId = newData.iconPath;


                        BobbingSprite.resume();


                        // The object from the bridge's list is added itself, so roomPeople and
                        // actors share it.
                        avatarStageScreen.actors.add(newData);
                        int lstIndex = avatarStageScreen.actors.size() - 1;

                        String[] outfitParts = ProfileSettings.splitPair(
                                newData.iconPath);
                        avatarStageScreen.actors.get(lstIndex).status = outfitParts[0];
                        avatarStageScreen.actors.get(lstIndex).label = outfitParts[1];
                        avatarStageScreen.actors.get(lstIndex).subtitle = seatName;
                        refreshPerson(avatarStageScreen.actors.get(lstIndex), true, true);
                        avatarStageScreen.actors.get(lstIndex).enabled = true;

                        // A person without a model yet keeps enabled true. refreshPeople copies it
                        // into walkingToSeat once the model exists, and the entry starts then.
                        if (avatarStageScreen.actors.get(lstIndex).scene == null) {
                            continue;
                        }
                        avatarStageScreen.actors.get(lstIndex).scene.walkingToSeat = true;
                    }
                }
                // Departures are handled after arrivals, against the same roomPeople list.
                removeLeftPeople();
            } else {

                // First sync: with no actors yet, the list from the bridge becomes
                // avatarStageScreen.actors.
                if (avatarStageScreen.actors == null) {
                    // On the first sync, avatarData becomes the same list object the bridge
                    // returned, not a copy. Until roomPeople is reassigned, both names refer to
                    // one list. The hasPeopleLeft branch therefore replaces roomPeople instead of
                    // clearing it.
                    avatarStageScreen.actors = roomPeople;
                }

                if (avatarStageScreen.actors == null || avatarStageScreen.actors.isEmpty()) {
                    return;
                }

                avatarStageScreen.hasActors = true;
                // Each person whose seat slot is free takes it and starts a door entry. A person
                // whose slot is already occupied stays in the list without status, label or
                // subtitle being set here.
                for (int i = 0; i < avatarStageScreen.actors.size(); i++) {

                    String seatName = ProfileSettings.parseSeat(avatarStageScreen.actors.get(i).soundPath);
                    if (!SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).getOccupied()) {

                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).setOccupied(true);
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).characterName = avatarStageScreen.actors.get(i).description;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).characterType = avatarStageScreen.actors.get(i).spritePath;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).characterStyle = avatarStageScreen.actors.get(i).title;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).characterId = avatarStageScreen.actors.get(i).iconPath;

                        BobbingSprite.resume();


                        String[] outfitParts = ProfileSettings.splitPair(
                                avatarStageScreen.actors.get(i).iconPath);
                        avatarStageScreen.actors.get(i).status = outfitParts[0];
                        avatarStageScreen.actors.get(i).label = outfitParts[1];
                        avatarStageScreen.actors.get(i).subtitle = seatName;
                        refreshPerson(avatarStageScreen.actors.get(i), true, true);
                        avatarStageScreen.actors.get(i).enabled = true;

                        if (avatarStageScreen.actors.get(i).scene != null) {
                            avatarStageScreen.actors.get(i).scene.walkingToSeat = true;
                        }
                    }

                }

                BobbingSprite.resume();
            }

        } else if (bridge.hasPeopleLeft()) {
            // With roomPeople empty, every current avatar counts as gone in removeLeftPeople.
            if (roomPeople != null) {
                // Replacing the list, rather than clearing it, leaves the list object shared with
                // avatarStageScreen.actors unchanged.
                roomPeople = new ArrayList<ActorInfo>();
            }
            removeLeftPeople();
        }

        // updateSeats runs after the sync, so moves and entries started above take their first
        // step this frame. refreshPeople runs after updateSeats, so arrivals this frame stop being
        // walked from the next frame on.
        updateSeats(deltaTime);

        refreshPeople();


        // A pending refresh request is cleared on the bridge.
        if (bridge.isRefreshRequested()) {
            bridge.setRefresh(false, false);
        }


        long currentTime = TimeUtils.millis();

        // The room is pinged only after more than 5000 ms since the last ping, measured with the
        // TimeUtils clock.
        if (currentTime - lastUpdateTime > 5000) {
            lastUpdateTime = currentTime;

            bridge.pingRoom(SeatPicker.roomId);
        }


        // An exit request wins over an ad-closed report in the same frame. The ad path clears
        // backHandled and showAdNext, so the next BACK press shows an ad again.
        if (bridge.isExitRequested()) {
            exitGame();
        } else if (bridge.isAdClosed()) {
            backHandled = false;

            AvatarStageScreen.showAdNext = false;

            bridge.onAdHandled();
        }
        // Runs after every walk step and label placement of this frame, so the bag-costume label
        // shift is applied to the final positions.
        updateWalkers();

        // The timer is checked once per frame after input. A round that passes 30000 ms ends here
        // even while the finger is still on the mic.
        updateRoundTimer();


        // A one-shot talk plays once at speed 60, and continuous talk loops at 1.1. Either way the
        // bridge's talk flag is cleared after starting the animation.
        if (bridge.isTalkOnce()) {
            avatarStageScreen.stageActor.playAnimation("talk", 60.0f, 1);
            bridge.clearTalk();
        } else if (bridge.isTalking()) {
            avatarStageScreen.stageActor.playAnimation("talk", 1.1f, -1);
            bridge.clearTalk();
        }

    }

    /**
     * Marks the screen closed, which stops updateCamera from rendering, and disposes the stage.
     * exitGame calls it last, after all bridge calls.
     */
    public void close() {
        this.active = true;
        avatarStageScreen.dispose();
    }
}
