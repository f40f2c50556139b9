package com.melvetia.abena.social.model.friend;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the friends list in FriendResponse: the friend's uid, name and picture.
 * profileImageStatus is 0 while the picture awaits approval.
 */
public class Friend {

    @SerializedName("name")
    private String name;
    @SerializedName("profileImageStatus")
    private int profileImageStatus;
    @SerializedName("profileUrl")
    private String profileUrl;
    @SerializedName("uid")
    private String uid;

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
}
