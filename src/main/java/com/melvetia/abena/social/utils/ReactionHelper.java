package com.melvetia.abena.social.utils;

import com.amrdeveloper.reactbutton.Reaction;
import com.melvetia.abena.R;

/**
 * Turns a reaction type as the server stores it ("like", "love", "care", "haha", "wow", "sad",
 * "angry", or "default" for none) into the Reaction the react button shows.
 */
public class ReactionHelper {

    public static final String DEFAULT = "default";

    public static Reaction fromType(String type) {
        if (type == null) {
            type = DEFAULT;
        }
        switch (type) {
            case "like":
                return new Reaction("Like", "like", "#0366d6", R.drawable.ic_like);
            case "love":
                return new Reaction("Love", "love", "#f0334e", R.drawable.ic_love);
            case "care":
                return new Reaction("Care", "care", "#f7b125", R.drawable.ic_care);
            case "haha":
                return new Reaction("Haha", "haha", "#f7b125", R.drawable.ic_happy);
            case "wow":
                return new Reaction("Wow", "wow", "#f7b125", R.drawable.ic_surprise);
            case "sad":
                return new Reaction("Sad", "sad", "#f7b125", R.drawable.ic_sad);
            case "angry":
                return new Reaction("Angry", "angry", "#e9710f", R.drawable.ic_angry);
            default:
                return new Reaction("Like", DEFAULT, "#616770", R.drawable.ic_like_default);
        }
    }
}
