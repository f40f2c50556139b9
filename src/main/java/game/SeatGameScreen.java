package game;

import com.badlogic.gdx.math.Matrix4;

import d3.y_2;

import app.theatre.ActorInfo;
import app.theatre.BobbingSprite;
import app.theatre.SeatPicker;
import avatar.ProfileSettings;

import com.melvetia.abena.AppBridge;
import com.melvetia.abena.BoundsHelper;
import com.melvetia.abena.CharacterActor;
import com.melvetia.abena.GameInputAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import y1.p_2;

public class SeatGameScreen extends SceneAdapter implements w2.a_2.b_2 {
    /**
     * This is static, so every instance of the screen shares it. update overwrites it on each
     * input check.
     */
    public static x2.k_2 touchPoint;

    private float holdTime;
    private float holdStartX;
    boolean holding;
    boolean dragging;
    List<ActorInfo> roomPeople;
    private long lastUpdateTime;
    private long roundStartTime;
    /**
     * These are turn limits on position.j for entries from the door. The Left pair is for the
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
     * 0 means no cooldown, so the next hold can start a round at once.
     */
    private long lastReleaseTime = 0;
    /**
     * Measured in seconds of capped frame time, summed in update.
     */
    private float holdThreshold = 0.5f;
    /**
     * In the same units as touchPoint.h.
     */
    private float maxHoldDistance = 100f;
    /**
     * Set in m at touch-down and scaled in j.
     */
    float initialZoom = 1;
    AppBridge bridge;

    private final AvatarStageScreen avatarStageScreen;

    boolean justOpened;
    x2.i_2 circleRectangle;
    boolean backHandled;
    p_2 settings;
    boolean musicOn;
    w2.a_2 inputListener;
    float sitLimitX;
    float walkLimitX;
    float midLimitX;
    float farLimitX;
    float maxLimitX;
    x2.k_2 colorDefault;
    x2.k_2 colorAlt;
    x2.k_2 colorSeatA;
    x2.k_2 colorSeatB;


    public SeatGameScreen(GameInputAdapter ai) {

        bridge = ai.bridge;

        avatarStageScreen = new AvatarStageScreen(bridge);

        // Observers send nothing. Everyone else announces themselves on open with #seatstand#room
        // followed by SeatPicker.roomId.
        if (!bridge.isObserver()) {
            bridge.sendRoomMessage("#seatstand" + "#room" + SeatPicker.roomId);
        }


        y_2.a();

        bridge.prepareScreen();

        bridge.prepareRoom();

        bridge.prepareAudio();

        justOpened = true;

        // This is the hit area that opens chat in update, tested against touchPoint.
        circleRectangle = new x2.i_2(343, 186, 187, 194);

        backHandled = false;

        // A stored counter of 0 counts as never saved and is replaced by a default: 37 in the
        // first branch, 1 in the others. The keys read here must match the ones written in
        // saveCounters. If characterName matches none of the five, storyCounter and storyKey keep
        // their previous values. characterName must not be null, since equals is called on it.
        settings = y1.i_2.a.c1("com.melvetia.abena.settings.prefs");

        int savedCounter = 0;
        if (ProfileSettings.characterName.equals("charles")) {
            savedCounter = settings.d("CharlesTooliCounter");
            if (savedCounter == 0) {
                ProfileSettings.storyCounter = 37;
            } else {
                ProfileSettings.storyCounter = savedCounter;
            }
            ProfileSettings.storyKey = "charles_tooli";
        } else if (ProfileSettings.characterName.equals("kofi")) {
            savedCounter = settings.d("KofiTooliCounter");
            if (savedCounter == 0) {
                ProfileSettings.storyCounter = 1;
            } else {
                ProfileSettings.storyCounter = savedCounter;
            }
            ProfileSettings.storyKey = "kofi_nti_tooli";
        } else if (ProfileSettings.characterName.equals("brenya")) {
            savedCounter = settings.d("BrenyaTooliCounter");
            if (savedCounter == 0) {
                ProfileSettings.storyCounter = 1;
            } else {
                ProfileSettings.storyCounter = savedCounter;
            }
            ProfileSettings.storyKey = "brenya_tooli";
        } else if (ProfileSettings.characterName.equals("olito")) {
            savedCounter = settings.d("OlitoTooliCounter");
            if (savedCounter == 0) {
                ProfileSettings.storyCounter = 1;
            } else {
                ProfileSettings.storyCounter = savedCounter;
            }
            ProfileSettings.storyKey = "olito_tooli";
        } else if (ProfileSettings.characterName.equals("poems")) {
            savedCounter = settings.d("PoemsCounter");
            if (savedCounter == 0) {
                ProfileSettings.storyCounter = 1;
            } else {
                ProfileSettings.storyCounter = savedCounter;
            }
            ProfileSettings.storyKey = "poems";
        }

        // The story index restarts at 0 each time this screen is built, while the counter carries
        // over.
        ProfileSettings.storyIndex = 0;


        settings.a("playSound", true);
        // Music defaults to on when nothing has been stored.
        musicOn = settings.a("playMusic", true);
        touchPoint = new x2.k_2();

        // This same listener instance is registered again in resume.
        inputListener = new w2.a_2(this);
        new Random();

        y1.i_2.d.f(inputListener);


        // Each limit is the position.h where a walker stops for a seat. sitLimitX is for seat 1;
        // walkLimitX, midLimitX, farLimitX and maxLimitX are for seats 2 to 5. The seat 2 to 5
        // values equal the x that resetSeatPose uses for the same seat and mode, so a change here
        // needs the same change there.
        if (!avatarStageScreen.hasTheatreMode) {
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

        // These vectors are passed to transform.N when the player sits. colorDefault is for an
        // entry into seat 1, colorSeatA for a move into seat 1, and colorSeatB and colorAlt for
        // seat 5. Suit costumes get a nonzero second component. In the else branch, colorSeatA is
        // the same instance as colorDefault.
        if (CharacterActor.isSuitCostume(bridge.getCostume())) {
            colorDefault = new x2.k_2(0, 0.5f, 1);
            colorAlt = new x2.k_2(0, 0.8f, 1);
            colorSeatA = new x2.k_2(0.5f, 0.5f, 1);
            colorSeatB = new x2.k_2(-0.5f, 0.5f, 0.7f);
        } else {
            colorDefault = new x2.k_2(0, 0.0f, 1.0f);
            colorAlt = new x2.k_2(0, 0.0f, 1);
            colorSeatA = colorDefault;
            colorSeatB = new x2.k_2(0, 0.0f, 0.7f);
        }
        // playerActor can be null at this point. In that case the player's turn limits stay at
        // -1.3/-1.1 even for a bag costume.
        CharacterActor playerActor = avatarStageScreen.playerActor;
        // For a bag costume, the player walks 1.0 further along position.j before turning, the
        // same as other bag wearers in updateSeats.
        if (playerActor != null) {
            if (CharacterActor.isGirlBag(playerActor.costume)) {
                seatLeftLimitA = -2.3f;
                seatLeftLimitB = -2.1f;
            }
        }
    }

    /**
     * This is a two-phase step used for moves between seats. The first call, with turned false,
     * starts the walk animation, applies the -1 step and the 100 turn, and sets turned and moving.
     * Later calls advance the walk only while moving is true. Once the walk helper stops the
     * actor, this method does nothing until turned is false again.
     */
    private void walkSeatLeft(int person, float delta) {

        if (avatarStageScreen.avatarData.get(person).actor.turned == false) {

            avatarStageScreen.avatarData.get(person).actor.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, -1f);
            avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.avatarData.get(person).actor.turned = true;
            avatarStageScreen.avatarData.get(person).actor.moving = true;
        } else if (avatarStageScreen.avatarData.get(person).actor.moving) {
            moveSeat43(person, delta);
        }
    }

    private void walkSeatRight(int person, float delta) {
        if (avatarStageScreen.avatarData.get(person).actor.turned == false) {

            avatarStageScreen.avatarData.get(person).actor.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, -1f);
            avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.avatarData.get(person).actor.turned = true;
            avatarStageScreen.avatarData.get(person).actor.moving = true;
        } else if (avatarStageScreen.avatarData.get(person).actor.moving) {
            moveSeat54(person, delta);
        }
    }

    private void walkSeatTwo(int person, float delta) {
        if (avatarStageScreen.avatarData.get(person).actor.turned == false) {

            avatarStageScreen.avatarData.get(person).actor.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, -1f);
            avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.avatarData.get(person).actor.turned = true;
            avatarStageScreen.avatarData.get(person).actor.moving = true;
        } else if (avatarStageScreen.avatarData.get(person).actor.moving) {
            sitSeatOne(avatarStageScreen.avatarData.get(person).actor, avatarStageScreen.avatarData.get(person),
                    avatarStageScreen.avatarData.get(person).label, delta);
        }
    }

    private void walkSeatThree(int person, float delta) {
        if (avatarStageScreen.avatarData.get(person).actor.turned == false) {

            avatarStageScreen.avatarData.get(person).actor.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, -1f);
            avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.avatarData.get(person).actor.turned = true;
            avatarStageScreen.avatarData.get(person).actor.moving = true;
        } else if (avatarStageScreen.avatarData.get(person).actor.moving) {
            moveSeat33(person, delta);
        }
    }

    /**
     * Walks towards lower position.h at speed * 2 per second and sits once position.h reaches
     * sitLimitX. The move comes before the check, so the actor can end up to one step past the
     * limit: with speed 3 and the 1/30 s cap that is 0.2. Clearing walking here is what ends the
     * walk, through refreshPeople.
     */
    private void sitSeatOne(CharacterActor actor, ActorInfo actorData5Holder, k2.b_2 label, float delta) {

        actor.transform.M(-actor.speed * 2f * delta, 0.0f, 0.0f);

        actor.transform.k(actor.position);

        if (!avatarStageScreen.hasTheatreMode) {
            label.k(actor.position.h + 1.8f, actor.position.i + 4f,
                    actor.position.j);
        } else {
            label.k(actor.position.h + 2f, actor.position.i + 4f,
                    actor.position.j);
        }

        // The finishing order is: stop, clear walking, turn -90, start sit, apply the seat step,
        // then set the label. placeSeatAnchor reads the final position, so it must stay last.
        if (actor.position.h <= sitLimitX) {
            actor.stopMoving();

            actorData5Holder.walking = false;

            actor.transform.v(0.0f, 1.0f, 0.0f, -90f);

            actor.playAnimation("sit", 0.5f, 1);
            if (CharacterActor.isSuitCostume(actor.costume)) {
                actor.transform.M(0.7f, 0.5f, 1.0f);
            } else {
                actor.transform.M(0.0f, 0.0f, 1.0f);
            }
            actor.transform.k(actor.position);

            placeSeatAnchor(actor, actorData5Holder.label, "seat2_1");
        }

    }

    /**
     * The first call turns -90 after a -0.5 step. Later calls walk towards higher position.h at
     * speed * 1.5 until position.h passes midLimitX, then turn 70 and sit with the seat1_3 anchor.
     * The check comes before the move, so the last step may pass the limit by one step.
     */
    private void moveSeat13(int person, float delta) {
        if (avatarStageScreen.avatarData.get(person).actor.turned == false) {

            avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f,
                    -0.5f);
            avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, -90f);


            avatarStageScreen.avatarData.get(person).actor.playAnimation("walk", 0.8f, -1);


            avatarStageScreen.avatarData.get(person).actor.turned = true;
            avatarStageScreen.avatarData.get(person).actor.moving = true;
        } else if (avatarStageScreen.avatarData.get(person).actor.moving) {
            if (avatarStageScreen.avatarData.get(person).actor.position.h <= midLimitX) {

                avatarStageScreen.avatarData.get(person).actor.transform.M(avatarStageScreen.avatarData.get(person).actor.speed * 1.5f * delta, 0.0f, 0.0f);
                avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);

                if (!avatarStageScreen.hasTheatreMode) {
                    avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h + 0.4f, avatarStageScreen.avatarData.get(person).actor.position.i + 4f,
                            avatarStageScreen.avatarData.get(person).actor.position.j);
                } else {
                    avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h + 0.6f, avatarStageScreen.avatarData.get(person).actor.position.i + 4f,
                            avatarStageScreen.avatarData.get(person).actor.position.j);
                }
            } else {
                avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, 70f);

                avatarStageScreen.avatarData.get(person).actor.playAnimation("sit", 0.5f, 1);

                avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, 0.6f);
                avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);


                placeSeatAnchor(avatarStageScreen.avatarData.get(person).actor, avatarStageScreen.avatarData.get(person).label, "seat1_3");

                avatarStageScreen.avatarData.get(person).actor.stopMoving();
                avatarStageScreen.avatarData.get(person).walking = false;
            }
        }
    }

    /**
     * Same as moveSeat13, but at speed * 2 up to farLimitX, with a 60 turn and the seat1_4 anchor.
     */
    private void moveSeat14(int person, float delta) {
        if (avatarStageScreen.avatarData.get(person).actor.turned == false) {
            avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, -0.5f);
            avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.avatarData.get(person).actor.playAnimation("walk", 0.8f, -1);
            avatarStageScreen.avatarData.get(person).actor.turned = true;
            avatarStageScreen.avatarData.get(person).actor.moving = true;
        } else if (avatarStageScreen.avatarData.get(person).actor.moving) {
            if (avatarStageScreen.avatarData.get(person).actor.position.h <= farLimitX) {
                avatarStageScreen.avatarData.get(person).actor.transform.M(avatarStageScreen.avatarData.get(person).actor.speed * 2.0f * delta, 0.0f, 0.0f);
                avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);
                if (!avatarStageScreen.hasTheatreMode) {
                    avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h - 0.5f, avatarStageScreen.avatarData.get(person).actor.position.i + 3f,
                            avatarStageScreen.avatarData.get(person).actor.position.j);
                } else {
                    avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h + 0.1f, avatarStageScreen.avatarData.get(person).actor.position.i + 3f,
                            avatarStageScreen.avatarData.get(person).actor.position.j);
                }
            } else {
                avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, 60f);
                avatarStageScreen.avatarData.get(person).actor.playAnimation("sit", 0.5f, 1);
                avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, 0.6f);
                avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);


                placeSeatAnchor(avatarStageScreen.avatarData.get(person).actor, avatarStageScreen.avatarData.get(person).label, "seat1_4");

                avatarStageScreen.avatarData.get(person).actor.stopMoving();
                avatarStageScreen.avatarData.get(person).walking = false;
            }
        }
    }

    /**
     * The caller does the initial turn; unlike moveSeat13 and moveSeat14 there is no turned check
     * here. angle is the final turn: 60 from seats 1 and 2, 90 from seats 3 and 4. Each step is
     * speed * 1.8 * delta up to maxLimitX.
     */
    private void moveSeat15(int person, float delta, float angle) {
        if (avatarStageScreen.avatarData.get(person).actor.position.h <= maxLimitX) {
            avatarStageScreen.avatarData.get(person).actor.transform.M(avatarStageScreen.avatarData.get(person).actor.speed * 1.8f * delta, 0.0f, 0.0f);
            avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h, avatarStageScreen.avatarData.get(person).actor.position.i + 2.7f,
                        avatarStageScreen.avatarData.get(person).actor.position.j);
            } else {
                avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h, avatarStageScreen.avatarData.get(person).actor.position.i + 2.7f,
                        avatarStageScreen.avatarData.get(person).actor.position.j);
            }
        } else {
            avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, angle);
            avatarStageScreen.avatarData.get(person).actor.playAnimation("sit", 0.5f, 1);
            if (CharacterActor.isSuitCostume(avatarStageScreen.avatarData.get(person).actor.costume)) {
                avatarStageScreen.avatarData.get(person).actor.transform.M(-0.5f, 0.5f, 0.7f);
            } else {
                avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, 0.7f);
            }
            avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);


            placeSeatAnchor(avatarStageScreen.avatarData.get(person).actor, avatarStageScreen.avatarData.get(person).label, "seat1_5");

            avatarStageScreen.avatarData.get(person).actor.stopMoving();
            avatarStageScreen.avatarData.get(person).walking = false;
        }
    }

    private void sitSeatTwo(CharacterActor actor, ActorInfo actorData5Holder, k2.b_2 label, float delta) {
        // The stop point is 0.2 short of walkLimitX: in plain mode that is -1.46 - 0.2 = -1.66.
        // The comparison runs in double because 0.2 is a double literal. The check comes before
        // the move, so the last step can still pass -1.66 by one step.
        if (actor.position.h <= walkLimitX - 0.2) {
            actor.transform.M(actor.speed * 1.4f * delta, 0.0f, 0.0f);

            actor.transform.k(actor.position);

            if (!avatarStageScreen.hasTheatreMode) {
                label.k(actor.position.h + 0.4f, actor.position.i + 4f,
                        actor.position.j);
            } else {
                label.k(actor.position.h + 1.5f, actor.position.i + 4f,
                        actor.position.j);
            }
        } else {

            actor.transform.v(0.0f, 1.0f, 0.0f, 80f);

            actor.playAnimation("sit", 0.5f, 1);

            if (CharacterActor.isSuitCostume(actor.costume)) {
                actor.transform.M(0.0f, 0.5f, 1.0f);
            } else {
                actor.transform.M(0.0f, 0.0f, 1.0f);
            }

            actor.transform.k(actor.position);

            placeSeatAnchor(actor, actorData5Holder.label, "seat2");

            actor.stopMoving();

            actorData5Holder.walking = false;
        }
    }

    /**
     * Door entry into seat 3: walks right at speed * 1.4 until position.h passes midLimitX, then
     * turns 70 and sits.
     */
    private void sitSeatThree(CharacterActor actor, ActorInfo actorData5Holder, k2.b_2 label, float delta) {
        if (actor.position.h <= midLimitX) {
            actor.transform.M(actor.speed * 1.4f * delta, 0.0f, 0.0f);

            actor.transform.k(actor.position);

            if (!avatarStageScreen.hasTheatreMode) {
                label.k(actor.position.h + 0.4f, actor.position.i + 4f,
                        actor.position.j);
            } else {
                label.k(actor.position.h + 1.5f, actor.position.i + 4f,
                        actor.position.j);
            }
        } else {

            actor.transform.v(0.0f, 1.0f, 0.0f, 70f);

            actor.playAnimation("sit", 0.5f, 1);

            actor.transform.M(0.0f, 0.0f, 1.0f);

            actor.transform.k(actor.position);

            placeSeatAnchor(actor, actorData5Holder.label, "seat3");

            actor.stopMoving();

            actorData5Holder.walking = false;
        }
    }

    /**
     * Door entry into seat 4: walks right at speed * 1.4 until position.h passes farLimitX.
     */
    private void sitSeatFour(CharacterActor actor, ActorInfo actorData5Holder, k2.b_2 label, float delta) {
        if (actor.position.h <= farLimitX) {
            actor.transform.M(actor.speed * 1.4f * delta, 0.0f, 0.0f);

            actor.transform.k(actor.position);

            if (!avatarStageScreen.hasTheatreMode) {
                label.k(actor.position.h + 0.4f, actor.position.i + 4f,
                        actor.position.j);
            } else {
                label.k(actor.position.h, actor.position.i + 4f,
                        actor.position.j);
            }
        } else {

            actor.transform.v(0.0f, 1.0f, 0.0f, 70f);

            actor.playAnimation("sit", 0.5f, 1);

            actor.transform.M(0.0f, 0.0f, 1.0f);

            actor.transform.k(actor.position);

            placeSeatAnchor(actor, actorData5Holder.label, "seat4");

            actor.stopMoving();

            actorData5Holder.walking = false;
        }
    }

    /**
     * Door entry into seat 1. It differs from sitSeatOne only in the suit step (0 instead of 0.7
     * on the first axis) and in using the seat1 anchor.
     */
    private void sitSeatOneLeft(CharacterActor actor, ActorInfo actorData5Holder, k2.b_2 label, float delta) {

        actor.transform.M(-actor.speed * 2f * delta, 0.0f, 0.0f);

        actor.transform.k(actor.position);

        if (!avatarStageScreen.hasTheatreMode) {
            label.k(actor.position.h + 1.8f, actor.position.i + 4f,
                    actor.position.j);
        } else {
            label.k(actor.position.h + 2f, actor.position.i + 4f,
                    actor.position.j);
        }

        if (actor.position.h <= sitLimitX) {
            actor.stopMoving();

            actorData5Holder.walking = false;

            actor.transform.v(0.0f, 1.0f, 0.0f, -90f);

            actor.playAnimation("sit", 0.5f, 1);
            if (CharacterActor.isSuitCostume(actor.costume)) {
                actor.transform.M(0.0f, 0.5f, 1.0f);
            } else {
                actor.transform.M(0.0f, 0.0f, 1.0f);
            }
            actor.transform.k(actor.position);

            placeSeatAnchor(actor, actorData5Holder.label, "seat1");
        }

    }

    /**
     * Walks towards lower position.h to walkLimitX and sits with the seat3_2 anchor. The move
     * comes before the check, so the last step can pass the limit.
     */
    private void moveSeat33(int person, float delta) {

        avatarStageScreen.avatarData.get(person).actor.transform.M(
                -avatarStageScreen.avatarData.get(person).actor.speed * 2f * delta, 0.0f, 0.0f);

        avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);
        if (!avatarStageScreen.hasTheatreMode) {
            avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h, avatarStageScreen.avatarData.get(person).actor.position.i + 4f,
                    avatarStageScreen.avatarData.get(person).actor.position.j);
        } else {
            avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h, avatarStageScreen.avatarData.get(person).actor.position.i + 4f,
                    avatarStageScreen.avatarData.get(person).actor.position.j);
        }

        if (avatarStageScreen.avatarData.get(person).actor.position.h <= walkLimitX) {
            avatarStageScreen.avatarData.get(person).actor.stopMoving();
            avatarStageScreen.avatarData.get(person).walking = false;
            avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.avatarData.get(person).actor.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, 1.0f);
            avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);


            placeSeatAnchor(avatarStageScreen.avatarData.get(person).actor, avatarStageScreen.avatarData.get(person).label, "seat3_2");
        }
    }

    /**
     * Walks towards lower position.h to midLimitX and sits with the seat4_3 anchor.
     */
    private void moveSeat43(int person, float delta) {

        avatarStageScreen.avatarData.get(person).actor.transform.M(
                -avatarStageScreen.avatarData.get(person).actor.speed * 2f * delta, 0.0f, 0.0f);

        avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);
        if (!avatarStageScreen.hasTheatreMode) {
            avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h, avatarStageScreen.avatarData.get(person).actor.position.i + 4f,
                    avatarStageScreen.avatarData.get(person).actor.position.j);
        } else {
            avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h, avatarStageScreen.avatarData.get(person).actor.position.i + 4f,
                    avatarStageScreen.avatarData.get(person).actor.position.j);
        }

        if (avatarStageScreen.avatarData.get(person).actor.position.h <= midLimitX) {
            avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.avatarData.get(person).actor.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, 1.0f);
            avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);


            placeSeatAnchor(avatarStageScreen.avatarData.get(person).actor, avatarStageScreen.avatarData.get(person).label, "seat4_3");
            avatarStageScreen.avatarData.get(person).actor.stopMoving();
            avatarStageScreen.avatarData.get(person).walking = false;
        }
    }

    /**
     * Walks towards lower position.h to farLimitX and sits with the seat5_4 anchor. While walking,
     * the label sits 1 to the left of the actor in both modes.
     */
    private void moveSeat54(int person, float delta) {

        avatarStageScreen.avatarData.get(person).actor.transform.M(
                -avatarStageScreen.avatarData.get(person).actor.speed * 2f * delta, 0.0f, 0.0f);

        avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);

        if (!avatarStageScreen.hasTheatreMode) {
            avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h - 1f, avatarStageScreen.avatarData.get(person).actor.position.i + 4f,
                    avatarStageScreen.avatarData.get(person).actor.position.j);
        } else {
            avatarStageScreen.avatarData.get(person).label.k(avatarStageScreen.avatarData.get(person).actor.position.h - 1f, avatarStageScreen.avatarData.get(person).actor.position.i + 4f,
                    avatarStageScreen.avatarData.get(person).actor.position.j);
        }
        if (avatarStageScreen.avatarData.get(person).actor.position.h <= farLimitX) {
            avatarStageScreen.avatarData.get(person).actor.transform.v(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.avatarData.get(person).actor.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.avatarData.get(person).actor.transform.M(0.0f, 0.0f, 1.0f);
            avatarStageScreen.avatarData.get(person).actor.transform.k(avatarStageScreen.avatarData.get(person).actor.position);


            placeSeatAnchor(avatarStageScreen.avatarData.get(person).actor, avatarStageScreen.avatarData.get(person).label, "seat5_4");

            avatarStageScreen.avatarData.get(person).actor.stopMoving();
            avatarStageScreen.avatarData.get(person).walking = false;
        }
    }

    /**
     * Door entry into seat 5: walks right at speed * 2 until position.h passes maxLimitX. Suit
     * costumes sit with a 0.8 step on the second axis.
     */
    private void sitSeatFive(CharacterActor actor, ActorInfo actorData5Holder, k2.b_2 label, float delta) {
        if (actor.position.h <= maxLimitX) {
            actor.transform.M(actor.speed * 2f * delta, 0.0f, 0.0f);

            actor.transform.k(actor.position);

            if (!avatarStageScreen.hasTheatreMode) {
                label.k(actor.position.h - 0.5f, actor.position.i + 4f,
                        actor.position.j);
            } else {
                label.k(actor.position.h - 1.2f, actor.position.i + 4f,
                        actor.position.j);
            }
        } else {

            actor.transform.v(0.0f, 1.0f, 0.0f, 70f);

            actor.playAnimation("sit", 0.5f, 1);


            if (CharacterActor.isSuitCostume(actor.costume)) {
                actor.transform.M(0.0f, 0.8f, 1.0f);
            } else {
                actor.transform.M(0.0f, 0.0f, 1.0f);
            }
            actor.transform.k(actor.position);


            placeSeatAnchor(actor, actorData5Holder.label, "seat5");

            actor.stopMoving();

            actorData5Holder.walking = false;
        }
    }


    /**
     * Player version of walkSeatTwo plus sitSeatOne. It calls seatPicker.finishMove on arrival
     * instead of clearing a walking flag, and applies colorSeatA instead of a fixed step.
     */
    private void walkPlayerToSeatTwo(float delta) {

        if (avatarStageScreen.playerActor.turned == false) {

            avatarStageScreen.playerActor.playAnimation("walk", 0.8f, -1);
            avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, -1f);
            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.playerActor.turned = true;
            avatarStageScreen.playerActor.moving = true;
        } else if (avatarStageScreen.playerActor.moving) {
            avatarStageScreen.playerActor.transform.M(-avatarStageScreen.playerActor.speed * 2f * delta,
                    0.0f, 0.0f);

            avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.8f, avatarStageScreen.playerActor.position.i + 4f,
                        avatarStageScreen.playerActor.position.j);
            } else {
                avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 2f, avatarStageScreen.playerActor.position.i + 4f,
                        avatarStageScreen.playerActor.position.j);
            }

            if (avatarStageScreen.playerActor.position.h <= sitLimitX) {
                avatarStageScreen.seatPicker.finishMove();

                avatarStageScreen.playerActor.stopMoving();

                avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);


                avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);

                avatarStageScreen.playerActor.transform
                        .N(colorSeatA);

                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

                placeSeatAnchor(avatarStageScreen.playerActor, avatarStageScreen.playerLabel, "seat2_1");
            }
        }
    }

    /**
     * Player moves from seats 3 to 5 into seat 2; the walk itself is in walkPlayerSeatThreeLeft.
     */
    private void walkPlayerRight(float delta) {

        if (avatarStageScreen.playerActor.turned == false) {

            avatarStageScreen.playerActor.playAnimation("walk", 0.8f, -1);
            avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, -1f);
            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.playerActor.turned = true;
            avatarStageScreen.playerActor.moving = true;
        } else if (avatarStageScreen.playerActor.moving) {

            walkPlayerSeatThreeLeft(delta);
        }

    }


    /**
     * Player moves from seats 4 or 5 into seat 3; the walk itself is in walkPlayerSeatFourLeft.
     */
    private void walkPlayerLeft(float delta) {

        if (avatarStageScreen.playerActor.turned == false) {

            avatarStageScreen.playerActor.playAnimation("walk", 0.8f, -1);
            avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, -1f);
            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, 100f);

            avatarStageScreen.playerActor.turned = true;
            avatarStageScreen.playerActor.moving = true;
        } else if (avatarStageScreen.playerActor.moving) {

            walkPlayerSeatFourLeft(delta);
        }

    }

    /**
     * Player move from seat 5 into seat 4; the walk itself is in walkPlayerSeatFiveLeft.
     */
    private void walkPlayerSeatFiveLeftStart(float delta) {

        if (avatarStageScreen.playerActor.turned == false) {

            avatarStageScreen.playerActor.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, -1f);
            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, 100f);
            avatarStageScreen.playerActor.turned = true;

            avatarStageScreen.playerActor.moving = true;
        } else if (avatarStageScreen.playerActor.moving) {
            walkPlayerSeatFiveLeft(delta);
        }

    }


    /**
     * Player moves from seats 1 or 2 into seat 3. It matches moveSeat13 except for a 60 sit turn
     * instead of 70.
     */
    private void walkPlayerSeatThree(float delta) {

        if (avatarStageScreen.playerActor.turned == false) {
            avatarStageScreen.playerActor.transform.M(0.0f, 0.0f,
                    -0.5f);
            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);

            avatarStageScreen.playerActor.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.playerActor.turned = true;
            avatarStageScreen.playerActor.moving = true;
        } else if (avatarStageScreen.playerActor.moving) {

            if (avatarStageScreen.playerActor.position.h <= midLimitX) {
                avatarStageScreen.playerActor.transform.M(avatarStageScreen.playerActor.speed * 1.5f * delta, 0.0f, 0.0f);

                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

                if (!avatarStageScreen.hasTheatreMode) {
                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.4f, avatarStageScreen.playerActor.position.i + 4f,
                            avatarStageScreen.playerActor.position.j);
                } else {
                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.6f, avatarStageScreen.playerActor.position.i + 4f,
                            avatarStageScreen.playerActor.position.j);
                }
            } else {
                avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, 60f);

                avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);

                avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, 0.6f);
                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);


                placeSeatAnchor(avatarStageScreen.playerActor, avatarStageScreen.playerLabel, "seat1_3");

                avatarStageScreen.seatPicker.finishMove();
                avatarStageScreen.playerActor.stopMoving();
            }
        }

    }

    private void walkPlayerSeatFour(float delta) {

        if (avatarStageScreen.playerActor.turned == false) {
            avatarStageScreen.playerActor.transform.M(0.0f, 0.0f,
                    -0.5f);
            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.playerActor.playAnimation("walk", 0.8f, -1);

            avatarStageScreen.playerActor.turned = true;
            avatarStageScreen.playerActor.moving = true;
        } else if (avatarStageScreen.playerActor.moving) {

            if (avatarStageScreen.playerActor.position.h <= farLimitX) {
                avatarStageScreen.playerActor.transform.M(avatarStageScreen.playerActor.speed * 2f * delta,
                        0.0f, 0.0f);

                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                if (!avatarStageScreen.hasTheatreMode) {
                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 0.5f, avatarStageScreen.playerActor.position.i + 3f,
                            avatarStageScreen.playerActor.position.j);
                } else {
                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.1f, avatarStageScreen.playerActor.position.i + 3f,
                            avatarStageScreen.playerActor.position.j);
                }

            } else {
                avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, 60f);
                avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);
                avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, 0.6f);
                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);


                placeSeatAnchor(avatarStageScreen.playerActor, avatarStageScreen.playerLabel, "seat1_4");

                avatarStageScreen.seatPicker.finishMove();
                avatarStageScreen.playerActor.stopMoving();
            }
        }

    }

    /**
     * The caller does the initial turn. On arrival this applies colorSeatB and ends the move
     * through seatPicker.finishMove.
     */
    private void walkPlayerSeatFive(float delta, float angle) {

        if (avatarStageScreen.playerActor.position.h <= maxLimitX) {
            avatarStageScreen.playerActor.transform.M(avatarStageScreen.playerActor.speed * 1.8f * delta,
                    0.0f, 0.0f);

            avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h, avatarStageScreen.playerActor.position.i + 2.7f,
                        avatarStageScreen.playerActor.position.j);
            } else {
                avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h, avatarStageScreen.playerActor.position.i + 2.7f,
                        avatarStageScreen.playerActor.position.j);
            }
        } else {
            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, angle);
            avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);


            avatarStageScreen.playerActor.transform.N(colorSeatB);
            avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);


            placeSeatAnchor(avatarStageScreen.playerActor, avatarStageScreen.playerLabel, "seat1_5");

            avatarStageScreen.seatPicker.finishMove();
            avatarStageScreen.playerActor.stopMoving();
        }
    }

    /**
     * Player door entry into seat 1, after the turn at seatLeftLimitA. On arrival it applies
     * colorDefault.
     */
    private void walkPlayerSeatOne(float delta) {

        avatarStageScreen.playerActor.transform
                .M(-avatarStageScreen.playerActor.speed * 2f * delta, 0.0f, 0.0f);

        avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

        if (!avatarStageScreen.hasTheatreMode) {
            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.8f, avatarStageScreen.playerActor.position.i + 4f,
                    avatarStageScreen.playerActor.position.j);
        } else {
            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 2f, avatarStageScreen.playerActor.position.i + 4f,
                    avatarStageScreen.playerActor.position.j);
        }

        if (avatarStageScreen.playerActor.position.h <= sitLimitX) {
            avatarStageScreen.seatPicker.finishMove();

            avatarStageScreen.playerActor.stopMoving();

            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);

            avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);

            avatarStageScreen.playerActor.transform
                    .N(colorDefault);

            avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

            placeSeatAnchor(avatarStageScreen.playerActor, avatarStageScreen.playerLabel, "seat1");
        }

    }

    private void walkPlayerSeatThreeLeft(float delta) {

        avatarStageScreen.playerActor.transform.M(-avatarStageScreen.playerActor.speed * 2f * delta,
                0.0f, 0.0f);

        avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

        if (!avatarStageScreen.hasTheatreMode) {
            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h, avatarStageScreen.playerActor.position.i + 4f,
                    avatarStageScreen.playerActor.position.j);
        } else {
            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h, avatarStageScreen.playerActor.position.i + 4f,
                    avatarStageScreen.playerActor.position.j);
        }

        if (avatarStageScreen.playerActor.position.h <= walkLimitX) {
            avatarStageScreen.seatPicker.finishMove();
            avatarStageScreen.playerActor.stopMoving();
            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, 1f);
            avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);


            placeSeatAnchor(avatarStageScreen.playerActor, avatarStageScreen.playerLabel, "seat3_2");
        }

    }

    private void walkPlayerSeatFourLeft(float delta) {

        avatarStageScreen.playerActor.transform.M(-avatarStageScreen.playerActor.speed * 2f * delta,
                0.0f, 0.0f);

        avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

        if (!avatarStageScreen.hasTheatreMode) {
            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h, avatarStageScreen.playerActor.position.i + 4f,
                    avatarStageScreen.playerActor.position.j);
        } else {
            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h, avatarStageScreen.playerActor.position.i + 4f,
                    avatarStageScreen.playerActor.position.j);
        }

        if (avatarStageScreen.playerActor.position.h <= midLimitX) {
            avatarStageScreen.seatPicker.finishMove();
            avatarStageScreen.playerActor.stopMoving();
            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, 1f);
            avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);


            placeSeatAnchor(avatarStageScreen.playerActor, avatarStageScreen.playerLabel, "seat4_3");
        }

    }

    private void walkPlayerSeatFiveLeft(float delta) {

        avatarStageScreen.playerActor.transform.M(-avatarStageScreen.playerActor.speed * 2f * delta,
                0.0f, 0.0f);

        avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

        if (!avatarStageScreen.hasTheatreMode) {
            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 1f, avatarStageScreen.playerActor.position.i + 4f,
                    avatarStageScreen.playerActor.position.j);
        } else {

            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 1f, avatarStageScreen.playerActor.position.i + 4f,
                    avatarStageScreen.playerActor.position.j);
        }

        if (avatarStageScreen.playerActor.position.h <= farLimitX) {
            avatarStageScreen.seatPicker.finishMove();

            avatarStageScreen.playerActor.stopMoving();
            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
            avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);
            avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, 1f);
            avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

            placeSeatAnchor(avatarStageScreen.playerActor, avatarStageScreen.playerLabel, "seat5_4");
        }

    }

    /**
     * inputListener is registered again on every resume. It is set in the constructor, so the null
     * check matters only before that.
     */
    @Override
    public void resume() {
        super.resume();
        if (this.inputListener != null) {
            y1.i_2.d.f(this.inputListener);
        }
    }

    /**
     * Message layout: # and playerId, then # and the event unless it is sit, then #room and the
     * room id. Example: playerId 7, event clap and room 12 give #7#clap#room12, while sit gives
     * #7#room12. Nothing is sent when roomId is null or empty.
     */
    private void sendSeatEvent(String s) {
        String message;

        if (s.equals("sit")) {
            message = "#" + avatarStageScreen.playerActor.playerId;
        } else {
            message = "#" + avatarStageScreen.playerActor.playerId + "#" + s;
        }

        if (SeatPicker.roomId != null && SeatPicker.roomId.length() > 0) {
            bridge.sendRoomMessage(message + "#room" + SeatPicker.roomId);
        }
    }

    @Override
    public void hide() {
        super.hide();

    }

    @Override
    public boolean c(float velocityX, float velocityY, int button) {
        Math.abs(velocityX);

        Math.abs(velocityY);
        return true;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        if (avatarStageScreen == null) {
            return;
        }
        g2.j_2 camera = avatarStageScreen.camera;
        camera.j = width;
        camera.k = height;
        camera.g();
    }

    /**
     * Counters are saved on every pause, so story progress is kept even if the app does not come
     * back.
     */
    @Override
    public void pause() {
        super.pause();
        saveCounters();
    }

    @Override
    public boolean f(float x, float y, int pointer, int button) {


        return false;
    }

    /**
     * Drops every avatar whose id is not in roomPeople: it frees the avatar's seat slot, disposes
     * its model, then removes it from the list. When none remain, avatarData becomes null and
     * hasPeople false, so the next non-empty sync takes the first-sync branch again. roomPeople
     * must not be null. Any exception, a null list included, is printed and stops the removal
     * wherever it had got to.
     */
    private void removeLeftPeople() {
        try {

            Set<String> currentIds = new HashSet<String>();
            for (ActorInfo data : roomPeople) {
                currentIds.add(data.id);
            }

            List<ActorInfo> toRemove = new ArrayList<ActorInfo>();
            for (ActorInfo avatar : avatarStageScreen.avatarData) {
                if (!currentIds.contains(avatar.id)) {
                    toRemove.add(avatar);
                }
            }
            for (ActorInfo avatar : toRemove) {

                String seatName = ProfileSettings.seatFromAction(avatar.action);

                // The slot is cleared whether or not it was marked taken.
                if (SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).isTaken()) {

                    SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).setTaken(false);

                }


                SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).clear();


                avatar.actor.model.dispose();
            }


            // The refresh runs even when nobody was removed.
            BobbingSprite.refresh();


            if (toRemove.size() > 0) {
                avatarStageScreen.avatarData.removeAll(toRemove);
            }

            // A null avatarData is the marker the people sync uses for "no avatars yet".
            if (avatarStageScreen.avatarData.size() == 0) {
                avatarStageScreen.avatarData = null;
                avatarStageScreen.hasPeople = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * First frame of an entry from the door. It places the person at the door (x -3.0, or -3.8 in
     * theatre mode), tilts by -30, turns by 180 - 340 = -160, applies the costume and positions
     * the label. entered is set last. updateSeats calls this only while entered is false, so it
     * runs once per person.
     */
    private void startSeatAnim(int seatPerson) {


        avatarStageScreen.avatarData.get(seatPerson).actor.playAnimation("walk", 0.8f, -1);
        avatarStageScreen.avatarData.get(seatPerson).actor.transform.m();
        if (!avatarStageScreen.hasTheatreMode) {
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(-3.0f, -1.25f, 0.5f);
        } else {
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(-3.8f, -1.25f, 0.5f);
        }

        avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(1.0f, 0.0f, 0.0f, -30f);
        avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(0.0f, 1.0f, 0.0f, 180f - 340f);
        avatarStageScreen.avatarData.get(seatPerson).actor.setCostume(avatarStageScreen.avatarData.get(seatPerson).costume);
        avatarStageScreen.avatarData.get(seatPerson).actor.transform.k(avatarStageScreen.avatarData.get(seatPerson).startPosition);
        if (!avatarStageScreen.hasTheatreMode) {
            avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h + 1.8f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4f,
                    avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
        } else {
            avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h + 2.7f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4f,
                    avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
        }

        avatarStageScreen.avatarData.get(seatPerson).actor.entered = true;
    }

    /**
     * Snaps a person straight into the sitting pose of a base seat, with no walk. Each seat has
     * its own turn: 180 minus 340, 350, 360, 365 and 360 gives -160, -170, -180, -185 and -180.
     * Seat names other than seat1 to seat5 get no placement, only the costume and the sit
     * animation.
     */
    private void resetSeatPose(int seatPerson) {
        avatarStageScreen.avatarData.get(seatPerson).actor.transform.m();
        String sub = avatarStageScreen.avatarData.get(seatPerson).seat;
        if (sub.equals("seat1")) {
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(-5.0f, -1.25f, -0.5f);
            } else {
                avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(-6.5f, -0.9f, -0.2f);
            }
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(1.0f, 0.0f, 0.0f, -30f);
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(0.0f, 1.0f, 0.0f, 180f - 340f);
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.k(avatarStageScreen.avatarData.get(seatPerson).startPosition);

            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h + 1.8f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4f,
                        avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
            } else {
                avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h + 2.7f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4f,
                        avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
            }

        } else if (sub.equals("seat2")) {
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(-1.46f, -1.25f, 0.0f);
            } else {
                avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(-2.1f, -0.9f, 0.0f);
            }
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(1.0f, 0.0f, 0.0f, -30f);
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(0.0f, 1.0f, 0.0f, 180f - 350f);
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.k(avatarStageScreen.avatarData.get(seatPerson).startPosition);
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h + 0.5f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4.2f,
                        avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
            } else {
                avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h + 0.9f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4f,
                        avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
            }
        } else if (sub.equals("seat3")) {
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(0.4f, -1.25f, 0.1f);
            } else {
                avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(0.5f, -0.9f, 0.1f);
            }
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(1.0f, 0.0f, 0.0f, -30f);
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(0.0f, 1.0f, 0.0f, 180f - 360f);
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.k(avatarStageScreen.avatarData.get(seatPerson).startPosition);
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h - 0.2f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4.2f,
                        avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
            } else {
                avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h - 0.2f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4f,
                        avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
            }
        } else if (sub.equals("seat4")) {
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(2.25f, -1.25f, 0.1f);
            } else {
                avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(2.9f, -0.9f, 0.1f);
            }
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(1.0f, 0.0f, 0.0f, -30f);
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(0.0f, 1.0f, 0.0f, 180f - 365f);
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.k(avatarStageScreen.avatarData.get(seatPerson).startPosition);
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h - 1.0f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4.2f,
                        avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
            } else {
                avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h - 1.3f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4f,
                        avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
            }
        } else if (sub.equals("seat5")) {
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(5.3f, -1.25f, -0.2f);
            } else {
                avatarStageScreen.avatarData.get(seatPerson).actor.transform.J(6.5f, -0.9f, 0.0f);
            }
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(1.0f, 0.0f, 0.0f, -30f);
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.v(0.0f, 1.0f, 0.0f, 180f - 360f);
            avatarStageScreen.avatarData.get(seatPerson).actor.transform.k(avatarStageScreen.avatarData.get(seatPerson).startPosition);
            if (!avatarStageScreen.hasTheatreMode) {
                avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h - 2.4f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4.2f,
                        avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
            } else {
                avatarStageScreen.avatarData.get(seatPerson).label.k(avatarStageScreen.avatarData.get(seatPerson).startPosition.h - 2.9f, avatarStageScreen.avatarData.get(seatPerson).startPosition.i + 4f,
                        avatarStageScreen.avatarData.get(seatPerson).startPosition.j);
            }
        }

        avatarStageScreen.avatarData.get(seatPerson).actor.setCostume(avatarStageScreen.avatarData.get(seatPerson).costume);
        avatarStageScreen.avatarData.get(seatPerson).actor.playAnimation("sit", 0.5f, 1);
    }


    /**
     * The keys here must match the ones read in the constructor. A characterName outside the five
     * saves nothing but still flushes. Exceptions are printed, not rethrown.
     */
    private void saveCounters() {
        try {

            if (ProfileSettings.characterName.equals("charles")) {
                settings.b("CharlesTooliCounter", ProfileSettings.storyCounter);
            } else if (ProfileSettings.characterName.equals("kofi")) {
                settings.b("KofiTooliCounter", ProfileSettings.storyCounter);
            } else if (ProfileSettings.characterName.equals("brenya")) {
                settings.b("BrenyaTooliCounter", ProfileSettings.storyCounter);
            } else if (ProfileSettings.characterName.equals("olito")) {
                settings.b("OlitoTooliCounter", ProfileSettings.storyCounter);
            } else if (ProfileSettings.characterName.equals("poems")) {
                settings.b("PoemsCounter", ProfileSettings.storyCounter);
            }

            settings.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The 30 passed here matches the 30-second round that updateRoundTimer measures as 30000 ms.
     * Change both together.
     */
    private void startRound() {
        bridge.startRecording(avatarStageScreen.playerActor.displayName, avatarStageScreen.recordTarget, true, 30);
        bridge.playClick();
        avatarStageScreen.roundActive = true;
        roundStartTime = System.currentTimeMillis();
        bridge.onRecordingStarted();
    }

    /**
     * Returns at once when no round is running, so letting go of the hold button before the
     * threshold stops nothing. When the bridge asks for a cooldown, the release time starts the
     * 3-second wait checked in holdToStart; 0 means no wait.
     */
    private void endRound() {

        if (!avatarStageScreen.roundActive)
            return;

        bridge.playClick();

        avatarStageScreen.sounds.play(avatarStageScreen.sounds.endSound, 0.3f);
        avatarStageScreen.roundActive = false;
        bridge.stopRecording();

        avatarStageScreen.holdButton.setPosition(avatarStageScreen.holdButtonX, avatarStageScreen.holdButtonY);
        if (bridge.isCooldownNeeded()) {
            lastReleaseTime = System.currentTimeMillis();
        } else {
            lastReleaseTime = 0;
        }
        holding = false;
        bridge.onRecordingStopped();
    }

    /**
     * Called on every frame of a hold past the threshold. Example: the round is released at 10,000
     * ms with a cooldown, and a new hold passes the threshold at 11,500 ms. That only sets
     * holding, and the round starts on the first frame at or after 13,000 ms if the finger is
     * still down. With lastReleaseTime at 0, the difference is the whole clock value, so the start
     * is immediate.
     */
    private void holdToStart() {
        if (System.currentTimeMillis() - lastReleaseTime >= 3000) {
            avatarStageScreen.sounds.play(avatarStageScreen.sounds.startSound, 1);
            startRound();
            holding = false;
        } else if (!holding) {
            holding = true;
        }
    }

    /**
     * Example: 12,400 ms after the start, progress is 12400 / 30000 = 0.413 and the countdown
     * shows 30 - 12 = 18. At 30,000 ms progress reaches 1 and the round ends through endRound.
     */
    private void updateRoundTimer() {
        if (avatarStageScreen.roundActive) {

            long timerDiff = System.currentTimeMillis() - roundStartTime;
            avatarStageScreen.roundProgress = timerDiff / 30000f;
            if (avatarStageScreen.roundProgress >= 1) {
                endRound();
            } else {
                int s = 30 - (int) (timerDiff / 1000L);
                bridge.showCountdown(s);
            }
        }
    }

    /**
     * Unlike endRound, this leaves lastReleaseTime and holding as they are, so a cancel starts no
     * cooldown. roundActive is false afterwards, so the later release reaches endRound and returns
     * early.
     */
    private void cancelRound() {
        bridge.playClick();
        avatarStageScreen.roundActive = false;
        bridge.stopRecording();
        avatarStageScreen.holdButton.setPosition(avatarStageScreen.holdButtonX, avatarStageScreen.holdButtonY);
        avatarStageScreen.sounds.play(avatarStageScreen.sounds.cancelSound, 1);
    }

    private void updateWalkers() {
        try {

            // bag costumes need their name label lowered while walking
            if (avatarStageScreen.playerActor != null
                    && (avatarStageScreen.seatPicker.isMoving() || avatarStageScreen.playerActor.labelShiftPending)
                    && CharacterActor.isGirlBag(avatarStageScreen.playerActor.costume)) {
                // A label to the left of -3 is also pushed 0.7 further left, and one to the right
                // of 2 is pushed 0.7 further right. Between the two, only the 1.5 drop applies.
                if (avatarStageScreen.playerLabel.b() < -3f) {
                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerLabel.b() - 0.7f,
                            avatarStageScreen.playerLabel.c() - 1.5f, avatarStageScreen.playerLabel.d());
                } else if (avatarStageScreen.playerLabel.b() > 2f) {
                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerLabel.b() + 0.7f,
                            avatarStageScreen.playerLabel.c() - 1.5f, avatarStageScreen.playerLabel.d());
                } else {
                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerLabel.b(),
                            avatarStageScreen.playerLabel.c() - 1.5f, avatarStageScreen.playerLabel.d());
                }

                // labelShiftPending is consumed here, so it gives exactly one extra shift, on the
                // frame after the walk has ended.
                if (avatarStageScreen.playerActor.labelShiftPending) {
                    avatarStageScreen.playerActor.labelShiftPending = false;
                }
            }


            if (avatarStageScreen.avatarData == null || avatarStageScreen.avatarData.size() == 0)
                return;


            for (ActorInfo actorData5Holder : avatarStageScreen.avatarData) {
                if (CharacterActor.isGirlBag(actorData5Holder.costume)) {
                    if (actorData5Holder.walking || actorData5Holder.actor.labelShiftPending) {

                        if (actorData5Holder.label.b() < -3f) {
                            actorData5Holder.label.k(actorData5Holder.label.b() - 0.7f,
                                    actorData5Holder.label.c() - 1.5f, actorData5Holder.label.d());
                        } else if (actorData5Holder.label.b() > 2f) {
                            actorData5Holder.label.k(actorData5Holder.label.b() + 0.7f,
                                    actorData5Holder.label.c() - 1.5f, actorData5Holder.label.d());
                        } else {
                            actorData5Holder.label.k(actorData5Holder.label.b(),
                                    actorData5Holder.label.c() - 1.5f, actorData5Holder.label.d());
                        }
                    }
                }

                // The pending flag is cleared for every avatar, bag costume or not. Only bag
                // costumes get the shift.
                if (actorData5Holder.actor.labelShiftPending) {
                    actorData5Holder.actor.labelShiftPending = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean g(float x, float y) {

        return false;
    }

    @Override
    public boolean h(float x, float y, int count, int button) {

        return false;
    }

    @Override
    public void i() {

    }

    /**
     * The exit sound plays through avatarStageScreen, so close, which disposes it, has to stay
     * last. Counters are saved before the application exit call.
     */
    private void exitGame() {
        bridge.leaveRoom();
        onEmptyHook();
        bridge.stopMusic();
        bridge.hideBanner();
        bridge.closeChat();


        avatarStageScreen.sounds.play(avatarStageScreen.sounds.exitSound, 1);

        bridge.disconnect();
        bridge.clearPeople();

        saveCounters();
        y1.i_2.a.exit();
        bridge.onExit();
        close();
    }

    private void onEmptyHook() {
    }

    /**
     * The two built-in costumes load without asking the bridge. For any other costume, hasCostume
     * is asked about person.costume as it stands before this call; the name from outfitParts is
     * assigned only after that check. A download is requested at most once per person, through
     * downloadRequested. loaded is set only on a path that loads.
     */
    private void refreshPerson(ActorInfo person, boolean markNew, boolean requestDownload) {
        person.isNew = markNew;
        String[] outfitParts = ProfileSettings.splitOutfit(person.outfit);
        if (outfitParts[0].equals("black_in_cloth") || outfitParts[0].equals("olu_in_cloth")) {
            person.costume = outfitParts[0];
            person.accessory = outfitParts[1];
            avatarStageScreen.costumeLoader.load(bridge, avatarStageScreen.assets, avatarStageScreen.models, person.costume, person.accessory);
            person.loaded = true;
            return;
        }
        if (bridge.hasCostume(person.costume)) {
            person.costume = outfitParts[0];
            person.accessory = outfitParts[1];
            avatarStageScreen.costumeLoader.load(bridge, avatarStageScreen.assets, avatarStageScreen.models, person.costume, person.accessory);
            person.loaded = true;
        } else if (requestDownload && !person.downloadRequested) {
            person.downloadRequested = true;
            bridge.downloadCostume(person.costume);
        }
    }

    /**
     * People without an actor retry the load every frame, with no new download request. People
     * with an actor get walking copied into walkingToSeat, which is what turns updateSeats on and
     * off for them.
     */
    private void refreshPeople() {
        if (avatarStageScreen.avatarData == null || avatarStageScreen.avatarData.size() <= 0) {
            return;
        }
        for (ActorInfo person : avatarStageScreen.avatarData) {
            if (person.actor == null) {
                refreshPerson(person, true, false);
            } else {
                person.actor.walkingToSeat = person.walking;
            }
        }
    }

    private void updateSeats(float delta) {
        Matrix4 transform;
        float turnAngle;
        if (avatarStageScreen.avatarData != null && avatarStageScreen.avatarData.size() != 0) {
            for (int i = 0; i < avatarStageScreen.avatarData.size(); i++) {
                // Only people with an actor whose walkingToSeat is true are advanced. Everyone
                // else keeps their current pose.
                if (!(avatarStageScreen.avatarData.get(i).actor == null || !avatarStageScreen.avatarData.get(i).actor.walkingToSeat)) {
                    avatarStageScreen.avatarData.get(i).isNew = false;
                    String str = avatarStageScreen.avatarData.get(i).seat;
                    switch (str) {
                        case "seat1":
                        case "seat2":
                        case "seat3":
                        case "seat4":
                        case "seat5":
                            // A base seat name means the person is coming in from the door. On the
                            // first frame startSeatAnim places them and sets entered. Later frames
                            // walk them along position.j to the turn limit, and after the turn
                            // sideways along position.h to the seat.
                            if (avatarStageScreen.avatarData.get(i).actor.entered) {
                                if (avatarStageScreen.avatarData.get(i).actor.turned) {

                                    if (avatarStageScreen.avatarData.get(i).actor.moving) {


                                        if (str.equals("seat1")) {
                                            sitSeatOneLeft(
                                                    avatarStageScreen.avatarData.get(i).actor, avatarStageScreen.avatarData.get(i), avatarStageScreen.avatarData.get(i).label, delta);
                                        }

                                        if (str.equals("seat2")) {
                                            sitSeatTwo(
                                                    avatarStageScreen.avatarData.get(i).actor, avatarStageScreen.avatarData.get(i), avatarStageScreen.avatarData.get(i).label, delta);
                                        } else if (str.equals("seat3")) {
                                            sitSeatThree(
                                                    avatarStageScreen.avatarData.get(i).actor, avatarStageScreen.avatarData.get(i), avatarStageScreen.avatarData.get(i).label, delta);
                                        } else if (str.equals("seat4")) {
                                            sitSeatFour(
                                                    avatarStageScreen.avatarData.get(i).actor, avatarStageScreen.avatarData.get(i), avatarStageScreen.avatarData.get(i).label, delta);
                                        } else if (str.equals("seat5")) {
                                            sitSeatFive(
                                                    avatarStageScreen.avatarData.get(i).actor, avatarStageScreen.avatarData.get(i), avatarStageScreen.avatarData.get(i).label, delta);
                                        }
                                    }
                                    // This break leaves the switch once the turned branch has run,
                                    // whether or not the person was still moving.
                                    break;
                                } else {
                                    avatarStageScreen.avatarData.get(i).actor.transform.M(0.0f, 0.0f,
                                            -avatarStageScreen.avatarData.get(i).actor.speed * delta);
                                    avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);

                                    if (!avatarStageScreen.hasTheatreMode) {
                                        avatarStageScreen.avatarData.get(i).label.k(avatarStageScreen.avatarData.get(i).actor.position.h + 1.5f, avatarStageScreen.avatarData.get(i).actor.position.i + 4.1f,
                                                avatarStageScreen.avatarData.get(i).actor.position.j);
                                    } else {
                                        avatarStageScreen.avatarData.get(i).label.k(avatarStageScreen.avatarData.get(i).actor.position.h + 1.5f, avatarStageScreen.avatarData.get(i).actor.position.i + 4.1f,
                                                avatarStageScreen.avatarData.get(i).actor.position.j);
                                    }


                                    // Bag costumes turn at seatDoorLimitA/B (-2.3/-2.1) instead of
                                    // seatRightLimitA/B (-1.3/-1.1), so they walk 1.0 further
                                    // along position.j before turning. seat1 is the only base seat
                                    // reached towards lower position.h, and it alone turns by 100;
                                    // every other seat turns by -90.
                                    if (CharacterActor.isGirlBag(avatarStageScreen.avatarData.get(i).costume)) {
                                        if (avatarStageScreen.avatarData.get(i).actor.position.j <= (str.equals("seat1") ? seatDoorLimitA : seatDoorLimitB)) {
                                            avatarStageScreen.avatarData.get(i).actor.turned = true;
                                            avatarStageScreen.avatarData.get(i).actor.moving = true;
                                            transform = avatarStageScreen.avatarData.get(i).actor.transform;
                                            if (str.equals("seat1")) {
                                                turnAngle = 100;
                                            } else {
                                                turnAngle = -90;
                                            }
                                            transform.v(0.0f, 1.0f, 0.0f, turnAngle);
                                        }
                                    } else if (avatarStageScreen.avatarData.get(i).actor.position.j <= (str.equals("seat1") ? seatRightLimitA : seatRightLimitB)) {
                                        avatarStageScreen.avatarData.get(i).actor.turned = true;
                                        avatarStageScreen.avatarData.get(i).actor.moving = true;
                                        transform = avatarStageScreen.avatarData.get(i).actor.transform;
                                        if (str.equals("seat1")) {
                                            turnAngle = 100;
                                        } else {
                                            turnAngle = -90;
                                        }
                                        transform.v(0.0f, 1.0f, 0.0f, turnAngle);
                                    }
                                }

                            } else {
                                startSeatAnim(i);
                            }

                            break;
                        // All moves into seat 1 share walkSeatTwo, which ends at sitLimitX with
                        // the seat2_1 anchor.
                        case "seat2_1":
                        case "seat3_1":
                        case "seat4_1":
                        case "seat5_1":
                            avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);
                            walkSeatTwo(i, delta);
                            break;
                        case "seat1_3":
                        case "seat2_3":
                            avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);
                            moveSeat13(i, delta);
                            break;
                        case "seat1_4":
                        case "seat2_4":
                        case "seat3_4":
                            avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);
                            moveSeat14(i, delta);
                            break;
                        // Both branches below end in break, so control never falls through into
                        // case seat1_2.
                        case "seat1_5":
                        case "seat2_5":
                            avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);
                            if (avatarStageScreen.avatarData.get(i).actor.turned) {
                                if (avatarStageScreen.avatarData.get(i).actor.moving) {
                                    moveSeat15(i, delta, 60f);
                                }
                                break;
                            } else {
                                avatarStageScreen.avatarData.get(i).actor.transform.M(0.0f, 0.0f,
                                        -0.5f);
                                avatarStageScreen.avatarData.get(i).actor.transform.v(0.0f, 1.0f, 0.0f, -90f);
                                avatarStageScreen.avatarData.get(i).actor.playAnimation("walk", 0.8f, -1);
                                avatarStageScreen.avatarData.get(i).actor.turned = true;
                                avatarStageScreen.avatarData.get(i).actor.moving = true;
                                break;
                            }
                        // Here the stop is when position.h passes walkLimitX itself. sitSeatTwo,
                        // for door entries, stops 0.2 earlier.
                        case "seat1_2":
                            avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);

                            if (avatarStageScreen.avatarData.get(i).actor.turned) {

                                if (avatarStageScreen.avatarData.get(i).actor.moving) {
                                    if (avatarStageScreen.avatarData.get(i).actor.position.h <= walkLimitX) {
                                        avatarStageScreen.avatarData.get(i).actor.transform.M(
                                                avatarStageScreen.avatarData.get(i).actor.speed * 1.4f * delta, 0.0f, 0.0f);

                                        avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);

                                        if (!avatarStageScreen.hasTheatreMode) {
                                            avatarStageScreen.avatarData.get(i).label.k(avatarStageScreen.avatarData.get(i).actor.position.h + 0.4f, avatarStageScreen.avatarData.get(i).actor.position.i + 4f,
                                                    avatarStageScreen.avatarData.get(i).actor.position.j);
                                        } else {
                                            avatarStageScreen.avatarData.get(i).label.k(avatarStageScreen.avatarData.get(i).actor.position.h + 1.5f, avatarStageScreen.avatarData.get(i).actor.position.i + 4f,
                                                    avatarStageScreen.avatarData.get(i).actor.position.j);
                                        }
                                    } else {
                                        avatarStageScreen.avatarData.get(i).actor.transform.v(0.0f, 1.0f, 0.0f, 70f);

                                        avatarStageScreen.avatarData.get(i).actor.playAnimation("sit", 0.5f, 1);

                                        avatarStageScreen.avatarData.get(i).actor.transform.M(0.0f, 0.0f, 0.6f);
                                        avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);


                                        placeSeatAnchor(avatarStageScreen.avatarData.get(i).actor, avatarStageScreen.avatarData.get(i).label, "seat1_2");

                                        avatarStageScreen.avatarData.get(i).actor.stopMoving();
                                        avatarStageScreen.avatarData.get(i).walking = false;
                                    }
                                }


                            } else {
                                avatarStageScreen.avatarData.get(i).actor.transform.M(0.0f, 0.0f, -0.5f);
                                avatarStageScreen.avatarData.get(i).actor.transform.v(0.0f, 1.0f, 0.0f, -90f);


                                avatarStageScreen.avatarData.get(i).actor.playAnimation("walk", 0.8f, -1);

                                avatarStageScreen.avatarData.get(i).actor.turned = true;
                                avatarStageScreen.avatarData.get(i).actor.moving = true;
                                break;
                            }

                            break;
                        // Moves from seats 3 to 5 into seat 2 walk left to walkLimitX and use the
                        // seat3_2 anchor.
                        case "seat3_2":
                        case "seat4_2":
                        case "seat5_2":
                            avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);
                            walkSeatThree(i, delta);
                            break;
                        // Moves into seat 3 from seats 4 and 5 walk left to midLimitX.
                        case "seat4_3":
                        case "seat5_3":
                            avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);
                            walkSeatLeft(i, delta);
                            break;
                        // Moves from seat 5 into seat 4 walk left to farLimitX.
                        case "seat5_4":
                            avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);
                            walkSeatRight(i, delta);
                            break;
                        // As for the player, moves into seat 5 from seats 3 and 4 start with -1
                        // instead of -0.5 and end with a 90 turn instead of 60.
                        case "seat3_5":
                        case "seat4_5":
                            avatarStageScreen.avatarData.get(i).actor.transform.k(avatarStageScreen.avatarData.get(i).actor.position);
                            if (avatarStageScreen.avatarData.get(i).actor.turned) {
                                if (avatarStageScreen.avatarData.get(i).actor.moving) {
                                    moveSeat15(i, delta, 90);
                                }
                            } else {
                                avatarStageScreen.avatarData.get(i).actor.transform.M(0.0f, 0.0f,
                                        -1f);
                                avatarStageScreen.avatarData.get(i).actor.transform.v(0.0f, 1.0f, 0.0f, -90f);
                                avatarStageScreen.avatarData.get(i).actor.playAnimation("walk", 0.8f, -1);
                                avatarStageScreen.avatarData.get(i).actor.turned = true;
                                avatarStageScreen.avatarData.get(i).actor.moving = true;
                            }
                            break;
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
     * a smaller offset on position.i: 3.3 or 3.5 instead of 4.0 or 4.2. Names not listed leave the
     * label untouched.
     */
    public void placeSeatAnchor(CharacterActor actor, k2.b_2 label, String seatName) {
        switch (seatName) {
            case "seat1":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h + 1.8f, actor.position.i + 3.3f, actor.position.j);
                    } else {
                        label.k(actor.position.h + 2.6f, actor.position.i + 3.3f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h + 2.3f, actor.position.i + 4.2f, actor.position.j);
                } else {
                    label.k(actor.position.h + 3.2f, actor.position.i + 4.2f, actor.position.j);
                }
                break;
            case "seat2":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h + 0.6f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h + 0.9f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h + 0.5f, actor.position.i + 4.0f, actor.position.j);
                } else {
                    label.k(actor.position.h + 0.9f, actor.position.i + 4.0f, actor.position.j);
                }
                break;
            case "seat3":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h - 0.2f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h - 0.2f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h - 0.1f, actor.position.i + 4.0f, actor.position.j);
                } else {
                    label.k(actor.position.h, actor.position.i + 4.0f, actor.position.j);
                }
                break;
            case "seat4":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h - 1.0f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h - 1.2f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h - 1.0f, actor.position.i + 4.0f, actor.position.j);
                } else {
                    label.k(actor.position.h - 1.2f, actor.position.i + 4.0f, actor.position.j);
                }
                break;
            case "seat5":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h - 2.4f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h - 2.8f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h - 2.5f, actor.position.i + 4.2f, actor.position.j);
                } else {
                    label.k(actor.position.h - 3.0f, actor.position.i + 4.2f, actor.position.j);
                }
                break;
            // This case always reads playerActor, whatever actor is passed in, so it fits only the
            // player's label.
            case "seat1_origin":
                if (!avatarStageScreen.hasTheatreMode) {
                    label.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4.1f,
                            avatarStageScreen.playerActor.position.j);
                } else {
                    label.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4.1f,
                            avatarStageScreen.playerActor.position.j);
                }
                break;
            case "seat1_2":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h + 0.5f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h + 0.8f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h + 1.0f, actor.position.i + 4.0f, actor.position.j);
                } else {
                    label.k(actor.position.h + 0.9f, actor.position.i + 4.0f, actor.position.j);
                }
                break;
            case "seat1_3":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h - 0.3f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h - 0.2f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h, actor.position.i + 4.0f, actor.position.j);
                } else {
                    label.k(actor.position.h - 0.3f, actor.position.i + 4.0f, actor.position.j);
                }
                break;
            case "seat1_4":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h - 0.9f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h - 1.2f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h - 1.0f, actor.position.i + 4.0f, actor.position.j);
                } else {
                    label.k(actor.position.h - 1.3f, actor.position.i + 4.0f, actor.position.j);
                }
                break;
            case "seat1_5":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h - 2.3f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h - 2.8f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h - 2.3f, actor.position.i + 4.2f, actor.position.j);
                } else {
                    label.k(actor.position.h - 3.0f, actor.position.i + 4.2f, actor.position.j);
                }
                break;
            case "seat2_1":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h + 1.7f, actor.position.i + 3.3f, actor.position.j);
                    } else {
                        label.k(actor.position.h + 2.7f, actor.position.i + 3.3f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h + 2.3f, actor.position.i + 4.2f, actor.position.j);
                } else {
                    label.k(actor.position.h + 3.2f, actor.position.i + 4.2f, actor.position.j);
                }
                break;
            case "seat3_2":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h + 0.5f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h + 0.8f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h + 0.5f, actor.position.i + 4.2f, actor.position.j);
                } else {
                    label.k(actor.position.h + 1.0f, actor.position.i + 4.2f, actor.position.j);
                }
                break;
            case "seat4_3":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h - 0.2f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h - 0.2f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h + 0.5f, actor.position.i + 4.2f, actor.position.j);
                } else {
                    label.k(actor.position.h - 0.5f, actor.position.i + 4.2f, actor.position.j);
                }
                break;
            case "seat5_4":
                if (CharacterActor.isSuitCostume(actor.costume)) {
                    if (!avatarStageScreen.hasTheatreMode) {
                        label.k(actor.position.h - 1.0f, actor.position.i + 3.5f, actor.position.j);
                    } else {
                        label.k(actor.position.h - 1.3f, actor.position.i + 3.5f, actor.position.j);
                    }
                } else if (!avatarStageScreen.hasTheatreMode) {
                    label.k(actor.position.h - 1.0f, actor.position.i + 4.2f, actor.position.j);
                } else {
                    label.k(actor.position.h - 1.5f, actor.position.i + 4.2f, actor.position.j);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scales the zoom captured at touch-down (initialZoom, set in m) by the ratio of the two
     * a(...) results, then limits it to 0.2..1. In between, camera.n is set to 50 times the
     * viewport value: 0.6 gives 30. At 1 or above, camera.n is set to 67. At 0.2 or below, only
     * the viewport changes.
     */
    @Override
    public boolean j(x2.j_2 vector2, x2.j_2 vector22, x2.j_2 vector23, x2.j_2 vector24) {
        float f2 = vector2.a(vector22) / vector23.a(vector24) * this.initialZoom;
        g2.i_2 viewport = avatarStageScreen.viewport;
        viewport.n = f2;
        if (f2 >= 1.0f) {
            viewport.n = 1.0f;
            viewport.g();
            avatarStageScreen.camera.n = 67.0f;
            avatarStageScreen.camera.g();
            return false;
        } else if (f2 <= 0.2f) {
            viewport.n = 0.2f;
            viewport.g();
            return false;
        } else {
            viewport.g();
            g2.j_2 camera = avatarStageScreen.camera;
            camera.n = avatarStageScreen.viewport.n * 50.0f;
            camera.g();
            if (avatarStageScreen.camera.n > 67.0f) {
                avatarStageScreen.camera.n = 67.0f;
            }
            if (avatarStageScreen.camera.n < 10.0f) {
                avatarStageScreen.camera.n = 10.0f;
            }
            avatarStageScreen.camera.g();
            return false;
        }
    }

    @Override
    public boolean k(float f1, float f2) {
        return false;
    }

    @Override
    public boolean l(float x, float y, float deltaX, float deltaY) {


        return false;
    }

    @Override
    public boolean m(float x, float y, int pointer, int button) {
        // This captures the zoom that j scales from during the next pinch.
        initialZoom = avatarStageScreen.viewport.n;

        return false;
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void draw(float delta) {
        // close sets active before the stage is disposed, so drawing stops from then on.
        if (active) {
            return;
        }
        avatarStageScreen.draw(delta);
    }

    @Override
    public void update(float delta) {
        if (bridge.isPaused())
            return;

        // Frame time is capped at 1/30 s. After a 0.5 s stall, a walker still moves only speed * 2
        // * 0.0333 on that frame, so one long frame cannot carry it far past a stop limit. The
        // hold timer also gains at most 0.0333 s per frame, so on slow devices a hold takes longer
        // in wall time.
        float deltaTime = Math.min(delta, 1 / 30f);

        if (y1.i_2.d.g()) {
            avatarStageScreen.viewport.e(touchPoint.v(y1.i_2.d.h(), y1.i_2.d.i(), 0.0f));

            if (!bridge.isObserver()) {
                if (BoundsHelper.contains(avatarStageScreen.holdButton.bounds(), touchPoint.h, touchPoint.i)) {
                    // seat index -2: the player has not taken a seat yet
                    if (avatarStageScreen.playerActor != null && avatarStageScreen.playerActor.seatIndex == -2) {
                        bridge.showHint("sit_first", true);
                        // This return skips the rest of the frame, including walking, the people
                        // sync and the ping.
                        return;
                    }
                    // The hold hint appears once per screen instance, on the first press while
                    // seated.
                    if (justOpened) {
                        bridge.showHint("hold_speak", false);

                        justOpened = false;
                    }
                }
            }

            if (BoundsHelper.contains(avatarStageScreen.profileButton.bounds(), touchPoint.h, touchPoint.i)) {
                bridge.playClick();
                bridge.openProfile("Bra Charles");
            }

            if (BoundsHelper.contains(circleRectangle, touchPoint.h, touchPoint.i)) {
                bridge.playClick();
                if (avatarStageScreen.playerActor != null) {
                    if (avatarStageScreen.playerActor.seatIndex == -2) {
                        bridge.showHint("sit_first", true);
                        return;
                    }
                }
                bridge.openChat();
            }

            // Everything in this block dereferences playerActor without a null check, so
            // playerActor must be set by the time ready is.
            if (avatarStageScreen.ready) {


                // A clap clears the dance state before the seat check, so even a tap by an
                // unseated player ends dancing.
                if (!avatarStageScreen.playerActor.clapLocked
                        && BoundsHelper.contains(avatarStageScreen.clapButton.bounds(), touchPoint.h, touchPoint.i)) {
                    avatarStageScreen.playerActor.danceLocked = false;
                    avatarStageScreen.dancing = false;
                    avatarStageScreen.danceButton.setAlpha(1f);
                    bridge.playClick();


                    if (avatarStageScreen.playerActor.seatIndex == -2) {
                        bridge.showHint("sit_first", true);
                        return;
                    }

                    sendSeatEvent("clap");

                    avatarStageScreen.sounds.play(avatarStageScreen.sounds.clapSound, 0.5f);

                    avatarStageScreen.playerActor.playAnimation("clap", 1.0f, 4);
                } else if (BoundsHelper.contains(avatarStageScreen.danceButton.bounds(), touchPoint.h, touchPoint.i)) {
                    avatarStageScreen.playerActor.clapLocked = false;
                    avatarStageScreen.clapButton.setAlpha(1f);
                    bridge.playClick();

                    if (avatarStageScreen.playerActor.seatIndex == -2) {
                        bridge.showHint("sit_first", true);
                        return;
                    }


                    // The assignment flips dancing and tests the new value. Turning dance on loops
                    // the clap sound and sends dance. Turning it off sends sit and puts the player
                    // back into the sit pose with the 1.0 step.
                    if ((avatarStageScreen.dancing = !avatarStageScreen.dancing)) {

                        avatarStageScreen.sounds.loop(avatarStageScreen.sounds.clapSound);
                        sendSeatEvent("dance");
                        avatarStageScreen.playerActor.playAnimation("dance", 1.0f, -1);
                    } else {
                        avatarStageScreen.playerActor.danceLocked = false;
                        sendSeatEvent("sit");


                        avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, 1f);

                        avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);
                    }
                } else if (BoundsHelper.contains(avatarStageScreen.soundButton.bounds(), touchPoint.h, touchPoint.i)) {
                    bridge.playClick();
                    bridge.toggleSound();
                    avatarStageScreen.sounds.soundEnabled = bridge.isSoundOn();
                    // The new sound setting is written and flushed right away, so it survives an
                    // abrupt exit.
                    settings.c("playSound", bridge.isSoundOn()).flush();
                } else if (BoundsHelper.contains(avatarStageScreen.menuButton.bounds(), touchPoint.h, touchPoint.i)) {
                    bridge.playClick();
                    // While the bridge reports a pending menu, the tap only sets menuPending on
                    // the stage and does not open the menu.
                    if (bridge.isMenuPending()) {
                        avatarStageScreen.menuPending = true;
                    } else {
                        bridge.openMenu();
                    }


                } else if (BoundsHelper.contains(avatarStageScreen.shareButton.bounds(), touchPoint.h, touchPoint.i)) {
                    bridge.playClick();

                    bridge.share();


                } else if (BoundsHelper.contains(avatarStageScreen.speakButton.bounds(), touchPoint.h, touchPoint.i)) {
                    bridge.playClick();
                    if (avatarStageScreen.playerActor.seatIndex == -2) {
                        bridge.showHint("sit_first", true);
                        return;
                    }
                    bridge.openChat();

                }
            }
        }

        if (!bridge.isObserver() && y1.i_2.d.e()) {
            avatarStageScreen.viewport.e(touchPoint.v(y1.i_2.d.h(), y1.i_2.d.i(), 0.0f));
            if (BoundsHelper.contains(avatarStageScreen.holdButton.bounds(), touchPoint.h, touchPoint.i)) {
                // No hint is shown here; the hold-button check in the block above already shows
                // it.
                if (avatarStageScreen.playerActor.seatIndex == -2) {

                    return;
                }
                // The first frame on the button records where the finger started and zeroes
                // holdTime. Later frames add the capped deltaTime. At a steady 60 fps, the 0.5 s
                // threshold takes 30 frames.
                if (!dragging) {
                    dragging = true;
                    holdTime = 0f;
                    holdStartX = touchPoint.h;

                    avatarStageScreen.holdButton.setPosition(avatarStageScreen.holdButtonX, avatarStageScreen.holdButtonY);
                } else {
                    holdTime += deltaTime;
                    if (!avatarStageScreen.roundActive && holdTime >= holdThreshold) {
                        holdToStart();
                    } else if (avatarStageScreen.roundActive) {
                        // sliding the held button to the left cancels the round
                        float distance = holdStartX - touchPoint.h;
                        // The button follows the finger leftwards only; moving right leaves it at
                        // its home position. Example: a start at 400 with the finger now at 280
                        // gives a distance of 120. That is past maxHoldDistance (100), so the
                        // round is cancelled.
                        if (distance > 0) {
                            float newX = avatarStageScreen.holdButtonX - distance;
                            avatarStageScreen.holdButton.setPosition(newX, avatarStageScreen.holdButtonY);
                        }
                        if (distance > maxHoldDistance) {
                            cancelRound();
                        }
                    }
                }
            }
        } else {
            // Reached when the finger is up, and always for observers. A finger that slides off
            // the button while still down leaves dragging set; only lifting it ends the round
            // here.
            if (dragging) {
                endRound();
                dragging = false;
                avatarStageScreen.holdButton.setPosition(avatarStageScreen.holdButtonX, avatarStageScreen.holdButtonY);
            }
        }

        if (y1.i_2.d.a(4)) {
            // backHandled is reset only in the isAdClosed branch further down. Until then, this
            // block returns early and skips the rest of every frame in which this input check
            // holds.
            if (backHandled)
                return;
            backHandled = true;
            // showAdNext is static and flips on each handled press, so an interstitial is
            // requested on every other press. The alternation carries over to later instances of
            // this screen.
            if ((AvatarStageScreen.showAdNext = !AvatarStageScreen.showAdNext)) {
                if (bridge != null) {
                    bridge.showInterstitial();
                    bridge.logAdShown("Bra Charles");
                }

            }
        }

        // Nothing below runs until the stage is ready: no player walk, no people sync, no ping, no
        // round timer.
        if (!avatarStageScreen.ready) {
            return;
        }

        avatarStageScreen.stageAnimation.update(deltaTime);

        avatarStageScreen.lightAnimation.update(deltaTime);

        avatarStageScreen.seatPicker.update();

        // Only the costumes listed here are walked to a seat by this method. The player in any
        // other costume is not moved here.
        if (avatarStageScreen.playerActor != null
                && (avatarStageScreen.playerActor.costume.equals("black_in_cloth") || avatarStageScreen.playerActor.costume.equals("olu_in_cloth")
                || CharacterActor.isSuitCostume(avatarStageScreen.playerActor.costume) || avatarStageScreen.playerActor.costume.contains("african_duuku")
                || avatarStageScreen.playerActor.costume.contains("black_bandana"))) {
            if (avatarStageScreen.seatPicker.seat1Chosen) {
                // Not arriving from another seat means entering from the door. The player walks
                // along position.j until seatLeftLimitA, turns by 100, and then walkPlayerSeatOne
                // finishes the walk.
                if (!avatarStageScreen.seatPicker.from2To1 && !avatarStageScreen.seatPicker.from3To1 && !avatarStageScreen.seatPicker.from4To1 && !avatarStageScreen.seatPicker.from5To1) {

                    if (!avatarStageScreen.playerActor.turned) {
                        avatarStageScreen.playerActor.transform.M(0.0f, 0.0f,
                                -avatarStageScreen.playerActor.speed * deltaTime);
                        avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

                        placeSeatAnchor(avatarStageScreen.playerActor, avatarStageScreen.playerLabel, "seat1_origin");

                        if (avatarStageScreen.playerActor.position.j <= seatLeftLimitA) {
                            avatarStageScreen.playerActor.turned = true;
                            avatarStageScreen.playerActor.moving = true;
                            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f,
                                    100f);
                        }
                    } else if (avatarStageScreen.playerActor.moving) {
                        walkPlayerSeatOne(deltaTime);
                    }
                } else {
                    // Moves from seats 2 to 5 into seat 1 all end at sitLimitX with the seat2_1
                    // anchor.
                    walkPlayerToSeatTwo(deltaTime);
                }
            } else if (avatarStageScreen.seatPicker.seat2Chosen) {
                // A move from seat 1 stops once position.h passes walkLimitX itself, not 0.2 short
                // of it as the door entry does.
                if (avatarStageScreen.seatPicker.from1To2) {
                    if (!avatarStageScreen.playerActor.turned) {
                        avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, -0.5f);
                        avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
                        avatarStageScreen.playerActor.playAnimation("walk", 0.8f, -1);
                        avatarStageScreen.playerActor.turned = true;
                        avatarStageScreen.playerActor.moving = true;
                    } else {
                        if (avatarStageScreen.playerActor.moving) {
                            if (avatarStageScreen.playerActor.position.h <= walkLimitX) {
                                avatarStageScreen.playerActor.transform.M(avatarStageScreen.playerActor.speed * 1.4f * deltaTime, 0.0f, 0.0f);
                                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                                if (!avatarStageScreen.hasTheatreMode) {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.4f, avatarStageScreen.playerActor.position.i + 4f,
                                            avatarStageScreen.playerActor.position.j);
                                } else {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4f,
                                            avatarStageScreen.playerActor.position.j);
                                }
                            } else {
                                avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, 60f);
                                avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);
                                avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, 0.6f);
                                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

                                placeSeatAnchor(avatarStageScreen.playerActor, avatarStageScreen.playerLabel, "seat1_2");
                                avatarStageScreen.seatPicker.finishMove();
                                avatarStageScreen.playerActor.stopMoving();
                            }
                        }
                    }
                } else if (avatarStageScreen.seatPicker.from3To2 || avatarStageScreen.seatPicker.from4To2 || avatarStageScreen.seatPicker.from5To2) {
                    // Moves from seats 3, 4 or 5 into seat 2 go through walkPlayerSeatThreeLeft
                    // and end at walkLimitX.
                    walkPlayerRight(deltaTime);
                } else {
                    if (!avatarStageScreen.playerActor.turned) {
                        avatarStageScreen.playerActor.transform.M(0, 0, -avatarStageScreen.playerActor.speed * deltaTime);
                        avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

                        if (!avatarStageScreen.hasTheatreMode) {
                            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4.1f,
                                    avatarStageScreen.playerActor.position.j);
                        } else {
                            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4.1f,
                                    avatarStageScreen.playerActor.position.j);
                        }

                        // A door entry to seats 2 to 5 turns at seatLeftLimitB, which is -1.1, or
                        // -2.1 for a bag costume.
                        if (avatarStageScreen.playerActor.position.j <= seatLeftLimitB) {

                            avatarStageScreen.playerActor.turned = true;
                            avatarStageScreen.playerActor.moving = true;
                            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
                        }
                    } else {

                        if (avatarStageScreen.playerActor.moving) {
                            if (avatarStageScreen.playerActor.position.h <= walkLimitX - 0.2) {
                                avatarStageScreen.playerActor.transform.M(avatarStageScreen.playerActor.speed * 1.4f * deltaTime,
                                        0.0f, 0.0f);

                                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);


                                if (!avatarStageScreen.hasTheatreMode) {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.4f, avatarStageScreen.playerActor.position.i + 4f,
                                            avatarStageScreen.playerActor.position.j);
                                } else {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4f,
                                            avatarStageScreen.playerActor.position.j);
                                }
                            } else {
                                avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f,
                                        80f);

                                avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);

                                // The label offsets in this branch repeat the seat2 entry of
                                // placeSeatAnchor for both costume kinds and both modes. Keep the
                                // two in step.
                                if (CharacterActor.isSuitCostume(avatarStageScreen.playerActor.costume)) {
                                    avatarStageScreen.playerActor.transform.M(0.0f, 0.5f, 1.0f);

                                    avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                                    if (!avatarStageScreen.hasTheatreMode) {
                                        avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.6f, avatarStageScreen.playerActor.position.i + 3.5f,
                                                avatarStageScreen.playerActor.position.j);
                                    } else {
                                        avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.9f, avatarStageScreen.playerActor.position.i + 3.5f,
                                                avatarStageScreen.playerActor.position.j);
                                    }
                                } else {

                                    avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, 1.0f);

                                    avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                                    if (!avatarStageScreen.hasTheatreMode) {
                                        avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.5f, avatarStageScreen.playerActor.position.i + 4f,
                                                avatarStageScreen.playerActor.position.j);
                                    } else {
                                        avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.9f, avatarStageScreen.playerActor.position.i + 4f,
                                                avatarStageScreen.playerActor.position.j);
                                    }
                                }

                                avatarStageScreen.seatPicker.finishMove();
                                avatarStageScreen.playerActor.stopMoving();
                            }
                        }
                    }
                }
            } else if (avatarStageScreen.seatPicker.seat3Chosen) {
                // Moves from seats 1 or 2 into seat 3 turn 60 at the end; moves from seats 4 or 5
                // walk left to midLimitX.
                if (avatarStageScreen.seatPicker.from1To3 || avatarStageScreen.seatPicker.from2To3) {
                    walkPlayerSeatThree(deltaTime);


                } else if (avatarStageScreen.seatPicker.from4To3 || avatarStageScreen.seatPicker.from5To3) {
                    walkPlayerLeft(deltaTime);
                } else {
                    if (!avatarStageScreen.playerActor.turned) {
                        avatarStageScreen.playerActor.transform.M(0.0f, 0.0f,
                                -avatarStageScreen.playerActor.speed * deltaTime);
                        avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

                        if (!avatarStageScreen.hasTheatreMode) {
                            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4.1f,
                                    avatarStageScreen.playerActor.position.j);
                        } else {
                            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4.1f,
                                    avatarStageScreen.playerActor.position.j);
                        }
                        if (avatarStageScreen.playerActor.position.j <= seatLeftLimitB) {
                            avatarStageScreen.playerActor.turned = true;
                            avatarStageScreen.playerActor.moving = true;
                            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
                        }
                    } else if (avatarStageScreen.playerActor.moving) {

                        if (avatarStageScreen.playerActor.position.h <= midLimitX) {
                            avatarStageScreen.playerActor.transform.M(avatarStageScreen.playerActor.speed * 1.4f * deltaTime, 0.0f, 0.0f);

                            avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

                            if (!avatarStageScreen.hasTheatreMode) {
                                avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.4f, avatarStageScreen.playerActor.position.i + 4f,
                                        avatarStageScreen.playerActor.position.j);
                            } else {
                                avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.5f, avatarStageScreen.playerActor.position.i + 4f,
                                        avatarStageScreen.playerActor.position.j);
                            }
                        } else {
                            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, 70f);
                            avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);
                            if (CharacterActor.isSuitCostume(avatarStageScreen.playerActor.costume)) {
                                avatarStageScreen.playerActor.transform.M(0.0f, 0.5f, 1.0f);

                                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                                // These offsets repeat the seat3 entry of placeSeatAnchor.
                                if (!avatarStageScreen.hasTheatreMode) {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 0.2f, avatarStageScreen.playerActor.position.i + 3.5f,
                                            avatarStageScreen.playerActor.position.j);
                                } else {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 0.2f, avatarStageScreen.playerActor.position.i + 3.5f,
                                            avatarStageScreen.playerActor.position.j);
                                }
                            } else {

                                avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, 1f);

                                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                                if (!avatarStageScreen.hasTheatreMode) {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 0.1f, avatarStageScreen.playerActor.position.i + 4f,
                                            avatarStageScreen.playerActor.position.j);
                                } else {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h, avatarStageScreen.playerActor.position.i + 4f,
                                            avatarStageScreen.playerActor.position.j);
                                }
                            }

                            avatarStageScreen.seatPicker.finishMove();
                            avatarStageScreen.playerActor.stopMoving();
                        }
                    }
                }
            } else if (avatarStageScreen.seatPicker.seat4Chosen) {
                // Moves from seats 1 to 3 into seat 4 walk right to farLimitX. A move from seat 5
                // walks left to the same limit.
                if (avatarStageScreen.seatPicker.from1To4 || avatarStageScreen.seatPicker.from2To4 || avatarStageScreen.seatPicker.from3To4) {
                    walkPlayerSeatFour(deltaTime);
                } else {
                    if (avatarStageScreen.seatPicker.from5To4) {
                        walkPlayerSeatFiveLeftStart(deltaTime);
                    } else {
                        if (!avatarStageScreen.playerActor.turned) {
                            avatarStageScreen.playerActor.transform.M(0.0f, 0.0f,
                                    -avatarStageScreen.playerActor.speed * deltaTime);
                            avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                            if (!avatarStageScreen.hasTheatreMode) {
                                avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4.1f,
                                        avatarStageScreen.playerActor.position.j);
                            } else {
                                avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4.1f,
                                        avatarStageScreen.playerActor.position.j);
                            }
                            if (avatarStageScreen.playerActor.position.j <= seatLeftLimitB) {
                                avatarStageScreen.playerActor.turned = true;
                                avatarStageScreen.playerActor.moving = true;
                                avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
                            }
                        } else if (avatarStageScreen.playerActor.moving) {

                            if (avatarStageScreen.playerActor.position.h <= farLimitX) {
                                avatarStageScreen.playerActor.transform.M(avatarStageScreen.playerActor.speed * 1.4f * deltaTime, 0.0f, 0.0f);


                                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

                                if (!avatarStageScreen.hasTheatreMode) {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 0.4f, avatarStageScreen.playerActor.position.i + 4f,
                                            avatarStageScreen.playerActor.position.j);
                                } else {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h, avatarStageScreen.playerActor.position.i + 4f,
                                            avatarStageScreen.playerActor.position.j);
                                }

                            } else {
                                avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, 70f);

                                avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);

                                if (CharacterActor.isSuitCostume(avatarStageScreen.playerActor.costume)) {
                                    avatarStageScreen.playerActor.transform.M(0.0f, 0.5f, 1.0f);


                                    avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                                    // These offsets repeat the seat4 entry of placeSeatAnchor.
                                    if (!avatarStageScreen.hasTheatreMode) {
                                        avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 1.0f, avatarStageScreen.playerActor.position.i + 3.5f,
                                                avatarStageScreen.playerActor.position.j);
                                    } else {
                                        avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 1.2f, avatarStageScreen.playerActor.position.i + 3.5f,
                                                avatarStageScreen.playerActor.position.j);
                                    }
                                } else {
                                    avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, 1.0f);

                                    avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                                    if (!avatarStageScreen.hasTheatreMode) {
                                        avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 1f, avatarStageScreen.playerActor.position.i + 4f,
                                                avatarStageScreen.playerActor.position.j);
                                    } else {
                                        avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 1.2f, avatarStageScreen.playerActor.position.i + 4f,
                                                avatarStageScreen.playerActor.position.j);
                                    }
                                }

                                avatarStageScreen.seatPicker.finishMove();
                                avatarStageScreen.playerActor.stopMoving();
                            }
                        }
                    }
                }

            } else if (avatarStageScreen.seatPicker.seat5Chosen) {
                // From seats 1 and 2, the first step is -0.5 and the final turn 60. From seats 3
                // and 4, the first step is -1 and the final turn 90.
                if (avatarStageScreen.seatPicker.from1To5 || avatarStageScreen.seatPicker.from2To5) {
                    if (!avatarStageScreen.playerActor.turned) {
                        avatarStageScreen.playerActor.transform.M(0.0f, 0.0f, -0.5f);
                        avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
                        avatarStageScreen.playerActor.playAnimation("walk", 0.8f, -1);
                        avatarStageScreen.playerActor.turned = true;
                        avatarStageScreen.playerActor.moving = true;
                    } else if (avatarStageScreen.playerActor.moving) {
                        walkPlayerSeatFive(deltaTime, 60f);
                    }
                } else if (avatarStageScreen.seatPicker.from3To5 || avatarStageScreen.seatPicker.from4To5) {
                    if (!avatarStageScreen.playerActor.turned) {
                        avatarStageScreen.playerActor.transform.M(0.0f, 0.0f,
                                -1f);
                        avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
                        avatarStageScreen.playerActor.playAnimation("walk", 0.8f, -1);
                        avatarStageScreen.playerActor.turned = true;
                        avatarStageScreen.playerActor.moving = true;
                    } else if (avatarStageScreen.playerActor.moving) {
                        walkPlayerSeatFive(deltaTime, 90);
                    }
                } else {
                    if (!avatarStageScreen.playerActor.turned) {
                        avatarStageScreen.playerActor.transform.M(0.0f, 0.0f,
                                -avatarStageScreen.playerActor.speed * deltaTime);
                        avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                        if (!avatarStageScreen.hasTheatreMode) {
                            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4.1f,
                                    avatarStageScreen.playerActor.position.j);
                        } else {
                            avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h + 1.5f, avatarStageScreen.playerActor.position.i + 4.1f,
                                    avatarStageScreen.playerActor.position.j);
                        }
                        if (avatarStageScreen.playerActor.position.j <= seatLeftLimitB) {
                            avatarStageScreen.playerActor.turned = true;
                            avatarStageScreen.playerActor.moving = true;
                            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, -90f);
                        }
                    } else if (avatarStageScreen.playerActor.moving) {
                        if (avatarStageScreen.playerActor.position.h <= maxLimitX) {
                            avatarStageScreen.playerActor.transform.M(avatarStageScreen.playerActor.speed * 2f * deltaTime, 0.0f, 0.0f);

                            avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);

                            if (!avatarStageScreen.hasTheatreMode) {
                                avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 0.5f, avatarStageScreen.playerActor.position.i + 4f,
                                        avatarStageScreen.playerActor.position.j);
                            } else {
                                avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 1.2f, avatarStageScreen.playerActor.position.i + 4f,
                                        avatarStageScreen.playerActor.position.j);
                            }
                        } else {
                            avatarStageScreen.playerActor.transform.v(0.0f, 1.0f, 0.0f, 70f);

                            avatarStageScreen.playerActor.playAnimation("sit", 0.5f, 1);

                            if (CharacterActor.isSuitCostume(avatarStageScreen.playerActor.costume)) {
                                // Both costume branches apply colorAlt. Only the label offsets
                                // differ, and they repeat the seat5 entry of placeSeatAnchor.
                                avatarStageScreen.playerActor.transform.N(colorAlt);

                                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                                if (!avatarStageScreen.hasTheatreMode) {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 2.4f, avatarStageScreen.playerActor.position.i + 3.5f,
                                            avatarStageScreen.playerActor.position.j);
                                } else {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 2.8f, avatarStageScreen.playerActor.position.i + 3.5f,
                                            avatarStageScreen.playerActor.position.j);
                                }
                            } else {
                                avatarStageScreen.playerActor.transform.N(colorAlt);

                                avatarStageScreen.playerActor.transform.k(avatarStageScreen.playerActor.position);
                                if (!avatarStageScreen.hasTheatreMode) {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 2.5f, avatarStageScreen.playerActor.position.i + 4.2f,
                                            avatarStageScreen.playerActor.position.j);
                                } else {
                                    avatarStageScreen.playerLabel.k(avatarStageScreen.playerActor.position.h - 3.0f, avatarStageScreen.playerActor.position.i + 4.2f,
                                            avatarStageScreen.playerActor.position.j);
                                }
                            }

                            avatarStageScreen.seatPicker.finishMove();
                            avatarStageScreen.playerActor.stopMoving();
                        }
                    }
                }
            }
        }


        // Syncs only when the bridge has a non-empty list. An empty room is handled only through
        // hasPeopleLeft.
        if (bridge.getPeople() != null && bridge.getPeople().size() > 0) {
            roomPeople = bridge.getPeople();

            bridge.markPeopleRead();

            if (avatarStageScreen.avatarData != null && avatarStageScreen.avatarData.size() > 0) {

                // Every room entry is matched against every avatar by id. BobbingSprite.refresh
                // also runs for each pair that does not match, so it can run up to n * m times in
                // one sync.
                for (int i = 0; i < roomPeople.size(); i++) {
                    for (int j = 0; j < avatarStageScreen.avatarData.size(); j++) {

                        if (avatarStageScreen.avatarData.get(j).id.equals(roomPeople.get(i).id)) {
                            String[] outfitParts = ProfileSettings.splitOutfit(roomPeople.get(i).outfit);

                            // && binds tighter than ||, so this reads as (costume set and
                            // different) or (accessory set and different). splitOutfit must return
                            // at least two parts here.
                            if (avatarStageScreen.avatarData.get(j).costume != null
                                    && !avatarStageScreen.avatarData.get(j).costume.equals(outfitParts[0])
                                    || avatarStageScreen.avatarData.get(j).accessory != null
                                    && !avatarStageScreen.avatarData.get(j).accessory.equals(outfitParts[1])) {
                                refreshPerson(avatarStageScreen.avatarData.get(j), false, true);
                            }

                            if (avatarStageScreen.avatarData.get(j).actor != null) {
                                String destSeat = roomPeople.get(i).action;

                                // An unchanged action needs nothing beyond a refresh.
                                if (avatarStageScreen.avatarData.get(j).action.equals(destSeat)) {
                                    BobbingSprite.refresh();
                                } else {
                                    String originSeat = avatarStageScreen.avatarData.get(j).seat;
                                    String newSeat = ProfileSettings.seatFromAction(destSeat);

                                    // seat and action are updated before the slot check. They
                                    // change even when the slot move below is skipped because the
                                    // new slot is already taken.
                                    avatarStageScreen.avatarData.get(j).seat = newSeat;
                                    avatarStageScreen.avatarData.get(j).action = destSeat;

                                    // Slots change hands only when the seat really differs and the
                                    // new slot is free. The old slot is released first, then the
                                    // new one takes this person's name, id, photo and outfit.
                                    if (!originSeat.equals(newSeat) && !SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).isTaken()) {

                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(originSeat)).setTaken(false);
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(originSeat)).clear();
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).setTaken(true);
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).name = avatarStageScreen.avatarData.get(j).name;
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).id = avatarStageScreen.avatarData.get(j).id;
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).photo = avatarStageScreen.avatarData.get(j).photo;
                                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(newSeat)).outfit = avatarStageScreen.avatarData.get(j).outfit;
                                        avatarStageScreen.avatarData.get(j).actor.seatIndex = ProfileSettings.seatIndex(newSeat);
                                        BobbingSprite.refresh();
                                    }


                                    // Same seat, new action: the action is a gesture in place,
                                    // told apart by the substrings dance and clap. Anything else
                                    // returns a person who is not already sitting to the seat
                                    // pose.
                                    if (originSeat.equals(newSeat)) {
                                        if (destSeat.contains("dance")) {


                                            avatarStageScreen.avatarData.get(j).actor.playAnimation("dance", 1.0f, -1);
                                        } else if (destSeat.contains("clap")) {

                                            avatarStageScreen.sounds.play(avatarStageScreen.sounds.clapSound, 0.5f);
                                            avatarStageScreen.avatarData.get(j).actor.playAnimation("clap", 1.0f, 4);

                                        } else {
                                            if (!avatarStageScreen.avatarData.get(j).actor.currentAnimation.equals("sit")) {
                                                resetSeatPose(j);
                                            }
                                        }
                                        BobbingSprite.refresh();
                                    } else {
                                        // A different seat starts the walk. updateSeats picks it
                                        // up through walkingToSeat, and the seat name chooses the
                                        // route.
                                        avatarStageScreen.avatarData.get(j).walking = true;
                                        avatarStageScreen.avatarData.get(j).actor.walkingToSeat = true;
                                    }
                                }

                            }
                        } else {

                            BobbingSprite.refresh();
                        }
                    }
                }

                Set<String> currentIds = new HashSet<String>();
                for (ActorInfo data : avatarStageScreen.avatarData) {
                    currentIds.add(data.id);
                }
                for (ActorInfo newData : roomPeople) {
                    if (!currentIds.contains(newData.id)) {

                        String seatName = ProfileSettings.seatFromJoin(newData.action);

                        // If the join seat is already taken, the newcomer is skipped and not
                        // added. The same id comes up again on every later sync until that seat
                        // frees or the person leaves the room.
                        if (SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).isTaken()) {
                            continue;
                        }

                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).setTaken(true);

                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).name = newData.name;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).id = newData.id;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).photo = newData.photo;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).outfit = newData.outfit;


                        BobbingSprite.refresh();


                        // newData is the same object that roomPeople holds. The costume, seat and
                        // walking values written below are therefore visible through both lists.
                        avatarStageScreen.avatarData.add(newData);
                        int lstIndex = avatarStageScreen.avatarData.size() - 1;

                        String[] outfitParts = ProfileSettings.splitOutfit(
                                newData.outfit);
                        avatarStageScreen.avatarData.get(lstIndex).costume = outfitParts[0];
                        avatarStageScreen.avatarData.get(lstIndex).accessory = outfitParts[1];
                        avatarStageScreen.avatarData.get(lstIndex).seat = seatName;
                        refreshPerson(avatarStageScreen.avatarData.get(lstIndex), true, true);
                        avatarStageScreen.avatarData.get(lstIndex).walking = true;

                        // The actor is still null while the costume is not loaded. refreshPeople
                        // retries the load every frame. Once an actor exists, it copies walking
                        // (true here) into walkingToSeat, so the walk still starts later.
                        if (avatarStageScreen.avatarData.get(lstIndex).actor == null) {
                            continue;
                        }
                        avatarStageScreen.avatarData.get(lstIndex).actor.walkingToSeat = true;
                    }
                }
                // Removal runs after the additions, against the same roomPeople list, so someone
                // who has just joined is never removed here.
                removeLeftPeople();
            } else {

                if (avatarStageScreen.avatarData == null) {
                    // On the first sync, avatarData becomes the same list object the bridge
                    // returned, not a copy. Until roomPeople is reassigned, both names refer to
                    // one list. Clearing roomPeople in the hasPeopleLeft branch then empties
                    // avatarData as well.
                    avatarStageScreen.avatarData = roomPeople;
                }

                if (avatarStageScreen.avatarData == null || avatarStageScreen.avatarData.isEmpty()) {
                    return;
                }

                avatarStageScreen.hasPeople = true;
                for (int i = 0; i < avatarStageScreen.avatarData.size(); i++) {

                    String seatName = ProfileSettings.seatFromJoin(avatarStageScreen.avatarData.get(i).action);
                    // A person whose join seat is already taken stays in the list without seat,
                    // costume or walking set.
                    if (!SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).isTaken()) {

                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).setTaken(true);
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).name = avatarStageScreen.avatarData.get(i).name;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).id = avatarStageScreen.avatarData.get(i).id;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).photo = avatarStageScreen.avatarData.get(i).photo;
                        SeatPicker.seatSlots.get(ProfileSettings.seatIndex(seatName)).outfit = avatarStageScreen.avatarData.get(i).outfit;

                        BobbingSprite.refresh();


                        String[] outfitParts = ProfileSettings.splitOutfit(
                                avatarStageScreen.avatarData.get(i).outfit);
                        avatarStageScreen.avatarData.get(i).costume = outfitParts[0];
                        avatarStageScreen.avatarData.get(i).accessory = outfitParts[1];
                        avatarStageScreen.avatarData.get(i).seat = seatName;
                        refreshPerson(avatarStageScreen.avatarData.get(i), true, true);
                        avatarStageScreen.avatarData.get(i).walking = true;

                        if (avatarStageScreen.avatarData.get(i).actor != null) {
                            avatarStageScreen.avatarData.get(i).actor.walkingToSeat = true;
                        }
                    }

                }

                BobbingSprite.refresh();
            }

        } else if (bridge.hasPeopleLeft()) {
            // After the clear, every current avatar counts as gone in removeLeftPeople.
            if (roomPeople != null) {
                roomPeople.clear();
            }
            removeLeftPeople();
        }

        // Order matters here. updateSeats only works on actors whose walkingToSeat is true, and
        // refreshPeople then copies each person's walking flag into walkingToSeat. A walk that
        // ends this frame clears walking, so from the next frame updateSeats leaves that person
        // alone.
        updateSeats(deltaTime);

        refreshPeople();


        if (bridge.isRefreshRequested()) {
            bridge.setRefresh(false, false);
        }


        long currentTime = y_2.a();

        // Pings every 5000 ms. lastUpdateTime starts at 0, so the first ping goes out as soon as
        // currentTime exceeds 5000.
        if (currentTime - lastUpdateTime > 5000) {
            lastUpdateTime = currentTime;

            bridge.pingRoom(SeatPicker.roomId);
        }


        // An exit request takes priority over the ad-closed case in the same frame.
        if (bridge.isExitRequested()) {
            exitGame();
        } else if (bridge.isAdClosed()) {
            // Both flags are reset, so the next back press is handled again and requests an
            // interstitial.
            backHandled = false;

            AvatarStageScreen.showAdNext = false;

            bridge.onAdHandled();
        }
        // updateWalkers has to run after updateSeats and after the player movement above. Those
        // steps place every walking label from the actor position on each frame, and updateWalkers
        // then lowers a bag-costume label by 1.5 on top of that placement. If it ran earlier, the
        // shift would be overwritten in the same frame. If the label were not placed fresh each
        // frame, the 1.5 would add up frame after frame.
        updateWalkers();

        updateRoundTimer();


        // Both talk flags are cleared right after use, so each request starts the talk animation
        // once.
        if (bridge.isTalkOnce()) {
            avatarStageScreen.storyteller.playAnimation("talk", 60.0f, 1);
            bridge.clearTalk();
        } else if (bridge.isTalking()) {
            avatarStageScreen.storyteller.playAnimation("talk", 1.1f, -1);
            bridge.clearTalk();
        }

    }

    /**
     * active is set before dispose, so draw stops touching the stage from then on.
     */
    public void close() {
        this.active = true;
        avatarStageScreen.dispose();
    }
}
