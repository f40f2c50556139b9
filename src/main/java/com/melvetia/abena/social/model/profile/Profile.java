package com.melvetia.abena.social.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The profile object of ProfileResponse. state holds an integer as a String (the caller
 * parses it); the image statuses are 0 while an image awaits approval.
 */
public class Profile {

    @SerializedName("age")
    private String age;
    @SerializedName("bio")
    private String bio;
    @SerializedName("coverImageStatus")
    private int coverImageStatus;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("gender")
    private String gender;
    @SerializedName("joinedDate")
    private String joinedDate;
    @SerializedName("look")
    private String look;
    @SerializedName("msgPrivacy")
    private int msgPrivacy;
    @SerializedName("name")
    private String name;
    @SerializedName("profileImageStatus")
    private int profileImageStatus;
    @SerializedName("profileUrl")
    private String profileUrl;
    @SerializedName("state")
    private String state;

    public String getAge() {
        return age;
    }

    public String getBio() {
        return bio;
    }

    public int getCoverImageStatus() {
        return coverImageStatus;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getJoinedDate() {
        return joinedDate;
    }

    public String getLook() {
        return look;
    }

    public int getMsgPrivacy() {
        return msgPrivacy;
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

    public String getState() {
        return state;
    }
}
