package com.melvetia.abena.social.model.postrec;

import com.google.gson.annotations.SerializedName;

/**
 * One recording post. Besides coming from the server it is turned back into JSON (the
 * post intent extra), so the keys must stay as they are. The reaction counts, the comment
 * count and the current user's reactionType are updated locally after a reaction or comment.
 */
public class PostsRecItem {

    @SerializedName("angryCount")
    private int angryCount;
    @SerializedName("careCount")
    private int careCount;
    @SerializedName("comment")
    private String comment;
    @SerializedName("country")
    private String country;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("hahaCount")
    private int hahaCount;
    @SerializedName("id")
    private int id;
    @SerializedName("instrument")
    private String instrument;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("loopDuration")
    private String loopDuration;
    @SerializedName("loopName")
    private String loopName;
    @SerializedName("loopStartTime")
    private String loopStartTime;
    @SerializedName("loopVolume")
    private String loopVolume;
    @SerializedName("loveCount")
    private int loveCount;
    @SerializedName("name")
    private String name;
    @SerializedName("notes")
    private String notes;
    @SerializedName("playsCount")
    private int playsCount;
    @SerializedName("privacy")
    private String privacy;
    @SerializedName("profileImageStatus")
    private int profileImageStatus;
    @SerializedName("profileUrl")
    private String profileUrl;
    @SerializedName("reactionType")
    private String reactionType;
    @SerializedName("recName")
    private String recName;
    @SerializedName("recType")
    private String recType;
    @SerializedName("recUserId")
    private String recUserId;
    @SerializedName("sadCount")
    private int sadCount;
    @SerializedName("statusImage")
    private String statusImage;
    @SerializedName("statusImageStatus")
    private int statusImageStatus;
    @SerializedName("statusTime")
    private String statusTime;
    @SerializedName("uid")
    private String uid;
    @SerializedName("wowCount")
    private int wowCount;

    public int getAngryCount() {
        return angryCount;
    }

    public void setAngryCount(int angryCount) {
        this.angryCount = angryCount;
    }

    public int getCareCount() {
        return careCount;
    }

    public void setCareCount(int careCount) {
        this.careCount = careCount;
    }

    public String getCountry() {
        return country;
    }

    public String getComment() {
        return comment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getHahaCount() {
        return hahaCount;
    }

    public void setHahaCount(int hahaCount) {
        this.hahaCount = hahaCount;
    }

    public int getId() {
        return id;
    }

    public String getInstrument() {
        return instrument;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getLoopDuration() {
        return loopDuration;
    }

    public String getLoopName() {
        return loopName;
    }

    public String getLoopStartTime() {
        return loopStartTime;
    }

    public String getLoopVolume() {
        return loopVolume;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public int getPlaysCount() {
        return playsCount;
    }

    public String getPrivacy() {
        return privacy;
    }

    public int getProfileImageStatus() {
        return profileImageStatus;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getReactionType() {
        return reactionType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    public String getRecName() {
        return recName;
    }

    public String getRecType() {
        return recType;
    }

    public String getRecUserId() {
        return recUserId;
    }

    public int getSadCount() {
        return sadCount;
    }

    public void setSadCount(int sadCount) {
        this.sadCount = sadCount;
    }

    public String getStatusImage() {
        return statusImage;
    }

    public int getStatusImageStatus() {
        return statusImageStatus;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public String getUid() {
        return uid;
    }

    public int getWowCount() {
        return wowCount;
    }

    public void setWowCount(int wowCount) {
        this.wowCount = wowCount;
    }
}
