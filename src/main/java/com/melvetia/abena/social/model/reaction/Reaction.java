package com.melvetia.abena.social.model.reaction;

import com.google.gson.annotations.SerializedName;

/**
 * Reaction counts of one post and the reaction type of the current user.
 */
public class Reaction {

    @SerializedName("angryCount")
    private int angryCount;
    @SerializedName("careCount")
    private int careCount;
    @SerializedName("hahaCount")
    private int hahaCount;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("loveCount")
    private int loveCount;
    @SerializedName("reactionType")
    private String reactionType;
    @SerializedName("sadCount")
    private int sadCount;
    @SerializedName("wowCount")
    private int wowCount;

    public int getAngryCount() {
        return angryCount;
    }

    public int getCareCount() {
        return careCount;
    }

    public int getHahaCount() {
        return hahaCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public String getReactionType() {
        return reactionType;
    }

    public int getSadCount() {
        return sadCount;
    }

    public int getWowCount() {
        return wowCount;
    }
}
