/*
 * A 3D character model instance that carries its costume name and a set of public state flags read
 * and set by the theatre screens. playAnimation maps an action name to an index in the model's
 * animation list through the costume, and runs it on the instance's own AnimationController. In
 * the local theatre it also nudges the model along z so that clap, dance and sit line up. The clap
 * end handler and resetAnimState move it back by the same amount. applyScale sizes the model per
 * costume family.
 */
package com.melvetia.abena;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;

import app.theatre.SeatPicker;

import com.badlogic.gdx.math.Vector3;

public class CharacterActor
        extends ModelInstance {

    static {
        new com.badlogic.gdx.math.collision.BoundingBox();
    }

    /**
     * Drives getActionIndex, applyScale and the naija_agbada speed bump. playAnimation and
     * applyScale use it without a null check.
     */
    public String costume;
    public String baseCostume;
    public boolean isTalking, isWalking, isSitting;
    public boolean isClapping, isDancing;
    /** Theatre walk state (SeatGameScreen): placed at the door, turned towards the seat, advanced while walkingToSeat, label shift still due after arrival. */
    public boolean entered, turned, walkingToSeat, labelShiftPending;
    public boolean ready;
    public float speed;
    public Vector3 tracker;
    public boolean idle;
    public boolean finished;
    public boolean interrupted;
    public boolean active;
    public boolean locked;
    public boolean queued;
    /**
     * Both start empty. An empty previousAnim is treated like "sit" when a dance starts in the
     * local theatre.
     */
    public String currentAnim = "", previousAnim = "";
    public boolean visible, stopped, hidden;
    public boolean paused, flipX, flipY, mirrored, highlighted;
    public String talkSkin, walkSkin, pendingAnimation, idleSkin;
    public Model owner;
    public int stateId = -2;
    /**
     * Holds the loop count of the last playAnimation request. -1 marks an endlessly looping one,
     * which isPending reports.
     */
    int lastRequestId = -2;
    public com.badlogic.gdx.graphics.g3d.utils.AnimationController animator;

    /**
     * The three floats go to ModelInstance's (model, x, y, z) constructor, so they set the
     * starting translation rather than a scale.
     */
    public CharacterActor(
            Model owner,
            float scaleXY,
            float scaleZ,
            float idleY
    ) {
        super(owner, scaleXY, scaleZ, idleY);

        new Vector3();
        new Vector3();

        this.owner = owner;

        this.speed = 0.6f;

        this.finished = false;
        this.interrupted = false;
        this.active = false;
        this.queued = false;

        new Vector3();
        new com.badlogic.gdx.math.Quaternion();

        // The controller is bound to this instance, so animate() plays clips from this model's
        // animations list.
        this.animator = new com.badlogic.gdx.graphics.g3d.utils.AnimationController(this);

        this.tracker = new Vector3();

        resetFlags();
    }

    /**
     * Null-safe, unlike isSuitCostume, where contains on a null name throws NullPointerException.
     */
    public static boolean isGirlBag(String costumeIdString) {
        return costumeIdString != null
                && costumeIdString.contains("girl_bag");
    }

    public static boolean isSuitCostume(String costumeName) {
        return costumeName.contains("curved_lady")
                || costumeName.contains("black_male")
                || costumeName.contains("naija_agbada")
                || costumeName.contains("african_stylist")
                || costumeName.contains("girl_bag")
                || costumeName.contains("black_suit")
                || costumeName.contains("african_american")
                || costumeName.contains("black_formal")
                || costumeName.contains("black_singlet");
    }

    /**
     * Returns an index into the model's animations list. For the listed costumes, walk is 5, talk
     * 4, sit 3, dance or dance_stage 2 and clap 1, and anything else is 0. For example,
     * "black_formal" with "sit" gives 3. A costume not listed gets 0 for every action, so it
     * always plays the first clip.
     */
    private int getActionIndex(String action) {

        String key = costume;
        switch (key) {
            case "african_stylist_green":
            case "black_male":
            case "black_suit":
            case "naija_agbada_short":
            case "african_american":
            case "girl_bag_green":
            case "african_stylist_yellow":
            case "curved_lady":
            case "black_in_cloth":
            case "curved_lady_yellow":
            case "olu_in_cloth":
            case "black_bandana":
            case "naija_agbada_long":
            case "black_male_yellow":
            case "black_formal_yellow":
            case "olu_naija_agbada_long":
            case "girl_bag_blue":
            case "girl_bag_pink":
            case "african_duuku":
            case "curved_lady_pink":
            case "black_male_black":
            case "black_male_green":
            case "black_bandana_simple":
            case "curved_lady_green":
            case "black_formal_pink":
            case "african_stylist_pink":
            case "girl_bag":
            case "black_formal_black":
            case "black_formal_green":
            case "african_stylist":
            case "black_formal":
            case "black_male_pink":
            case "black_singlet":
            case "girl_bag_yellow":
            case "olu_naija_agbada_short":
                if (action.equals("walk")) {
                    return 5;
                } else if (action.equals("talk")) {
                    return 4;
                } else if (action.equals("sit")) {
                    return 3;
                } else if (action.equals("dance") ||
                        action.equals("dance_stage")) {

                    return 2;
                } else if (action.equals("clap")) {
                    return 1;
                }
                return 0;

            // For this costume every action maps to index 0.
            case "black_male_talk":
                action.equals("talk");
                return 0;

            default:
                return 0;
        }
    }

    /**
     * The first matching family wins, so order matters. "olu_naija_agbada_long" hits naija_agbada
     * (1), while "black_male_yellow" hits black_male (14.6). scale multiplies the current
     * transform, so calling this twice compounds: 2.7 twice gives 7.29. A costume that matches no
     * family leaves the scale unchanged.
     */
    public void applyScale(String costume) {

        if (costume.contains("curved_lady")) {

            transform.scale(10.5f, 10.5f, 10.5f);

        } else if (costume.contains("black_male")) {

            transform.scale(14.6f, 14.6f, 14.6f);

        } else if (costume.equals("black_in_cloth") ||
                costume.equals("olu_in_cloth")) {

            transform.scale(2.1f, 2.7f, 2.7f);

        } else if (costume.contains("naija_agbada")) {

            transform.scale(1f, 1f, 1f);

        } else if (costume.contains("african_duuku")) {

            transform.scale(1.4f, 1.4f, 1.4f);

        } else if (costume.contains("african_stylist")) {

            transform.scale(67f, 67f, 67f);

        } else if (costume.contains("black_singlet")) {

            transform.scale(2.8f, 2.8f, 2.8f);

        } else if (costume.contains("black_bandana")) {

            transform.scale(4.2f, 4.3f, 4.2f);

        } else if (costume.contains("girl_bag")) {

            transform.scale(1.1f, 1f, 1.1f);

        } else if (costume.contains("black_suit")) {

            transform.scale(2.7f, 2.7f, 2.7f);

        } else if (costume.contains("african_american")) {

            transform.scale(12.7f, 12.7f, 12.7f);

        } else if (costume.contains("black_formal")) {

            transform.scale(15f, 15f, 15f);
        }
    }

    public void playAnimation(String resId, float speed, int chapterCount) {

        // Re-requesting the animation that is already looping forever is ignored, so the loop does
        // not restart.
        if (isPending() &&
                chapterCount == -1 &&
                resId.equals(currentAnim)) {
            return;
        }

        previousAnim = currentAnim;
        lastRequestId = chapterCount;
        currentAnim = resId;

        if (resId.equals("clap")) {

            isClapping = true;

        } else if (currentAnim.equals("dance") ||
                currentAnim.equals("dance_stage")) {

            isDancing = true;
        }

        // The parameter is raised before use, so a request at 0.5 plays these costumes at 0.7.
        if (costume.contains("naija_agbada")) {

            speed += 0.2f;
        }

        // The loop count goes straight to the controller, where -1 loops forever. The final 0
        // gives no blend with the previous clip.
        animator.animate(
                animations.get(
                        getActionIndex(resId)).id,
                chapterCount, speed, new com.badlogic.gdx.graphics.g3d.utils.AnimationController.AnimationListener() {

                    @Override
                    public void onEnd(com.badlogic.gdx.graphics.g3d.utils.AnimationController.AnimationDesc event) {

                        // When a clap ends in the local theatre, the model moves +1 on z and plays
                        // sit once at 0.5. This undoes the -1 applied when the clap started, so
                        // sit, then clap, then the clap end nets zero.
                        if (currentAnim.equals("clap")) {

                            isClapping = false;

                            if (SeatPicker.theatreName.equals("local_theatre")) {

                                transform.translate(0, 0, 1f);

                                playAnimation("sit", 0.5f, 1);
                            }

                            return;
                        }

                    }

                    @Override
                    public void onLoop(com.badlogic.gdx.graphics.g3d.utils.AnimationController.AnimationDesc event) {

                    }

                }, 0f);

        // Dance moves -1 on z only when coming from sit or from nothing. Clap moves -1 unless it
        // follows a dance, since the dance has already moved the model.
        if (currentAnim.equals("dance")) {

            if (SeatPicker.theatreName.equals("local_theatre")) {

                transform.translate(0,
                        0,

                        previousAnim.equals("sit") ||
                                previousAnim.isEmpty() ? -1 : 0);
            }

        } else if (currentAnim.equals("clap")) {

            if (SeatPicker.theatreName.equals("local_theatre") &&
                    !previousAnim.equals("dance")) {

                transform.translate(0, 0, -1f);
            }

            return;
        } else if (currentAnim.equals("walk")) {
            return;
        }
    }

    /**
     * True only while the last request was an endless loop (-1).
     */
    public boolean isPending() {
        return lastRequestId == -1;
    }

    /**
     * Ends a theatre walk: the next move starts again from its turn, and the bag-costume label
     * gets its one extra shift on the following frame.
     */
    public void stopMoving() {
        isWalking = false;
        turned = false;
        labelShiftPending = true;
    }

    /**
     * Clears only talk, walk, sit and idle and marks the actor ready. The clap, dance and theatre
     * walk flags are left as they are.
     */
    public void resetFlags() {
        isTalking = false;
        isWalking = false;
        isSitting = false;
        idle = false;
        ready = true;
    }

    /**
     * Uses previousAnim: if the model left a dance, clap or talk in the local theatre, it moves
     * back +1 on z.
     */
    public void resetAnimState() {
        String id = previousAnim;
        if ((id.equals("dance") ||
                id.equals("clap") ||
                id.equals("talk")) &&
                SeatPicker.theatreName.equals("local_theatre")) {

            transform.translate(0, 0, 1f);
        }
    }
}
