package com.melvetia.abena.social.model.friend;

import com.google.gson.annotations.SerializedName;

/**
 * One pending friend request in FriendResponse: the uid, name and picture of the user who sent it.
 * profileImageStatus is 0 while the picture awaits approval.
 */
public class Request {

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
