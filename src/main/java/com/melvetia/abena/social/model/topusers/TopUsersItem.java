/*
 * Holds one top user entry that Gson fills from JSON, each field bound to the key named in its
 * SerializedName annotation. The counts, status values, URLs, name, email, uid and token are only
 * stored. Getters and setters read and write them with no checks or conversion, so callers receive
 * exactly what the JSON held.
 */
package com.melvetia.abena.social.model.topusers;

import com.google.gson.annotations.SerializedName;

/**
 * Kept because the fields are written by Gson reflection and the accessors may be called from
 * elsewhere.
 */
@SuppressWarnings("unused")
public class TopUsersItem {

    /**
     * Reaction and comment counts are plain ints, so a key missing from the JSON leaves 0 and
     * cannot be told apart from a real zero.
     */
    @SerializedName("careCount")
    private int careCount;
    @SerializedName("commentCount")
    private int commentCount;
    /**
     * Status values are stored as given; no range is checked here.
     */
    @SerializedName("coverImageStatus")
    private int coverImageStatus;
    /**
     * String fields stay null when their key is absent, so callers showing these URLs or names
     * must handle null.
     */
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("email")
    private String email;
    @SerializedName("hahaCount")
    private int hahaCount;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("loveCount")
    private int loveCount;
    @SerializedName("name")
    private String name;
    @SerializedName("profileImageStatus")
    private int profileImageStatus;
    @SerializedName("profileUrl")
    private String profileUrl;
    @SerializedName("uid")
    private String uid;
    @SerializedName("userToken")
    private String userToken;
    @SerializedName("wowCount")
    private int wowCount;

    /**
     * Getters return the stored value directly, with no defaults or formatting.
     */
    public int getCareCount() {
        return careCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCoverImageStatus() {
        return coverImageStatus;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getEmail() {
        return email;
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

    public String getName() {
        return name;
    }

    public int getProfileImageStatus() {
        return profileImageStatus;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getWowCount() {
        return wowCount;
    }

    /**
     * Setters overwrite a field without validation, which lets code build or change an item by
     * hand after parsing.
     */
    public void setCareCount(int careCount) {
        this.careCount = careCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverImageStatus(int coverImageStatus) {
        this.coverImageStatus = coverImageStatus;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHahaCount(int hahaCount) {
        this.hahaCount = hahaCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImageStatus(int profileImageStatus) {
        this.profileImageStatus = profileImageStatus;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setWowCount(int wowCount) {
        this.wowCount = wowCount;
    }
}
