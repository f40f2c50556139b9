package com.melvetia.abena.social.model.friend;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The result object of FriendResponse.
 */
public class Result {

    @SerializedName("friends")
    private List<Friend> friends;
    @SerializedName("requests")
    private List<Request> requests;

    public List<Friend> getFriends() {
        return friends;
    }

    public List<Request> getRequests() {
        return requests;
    }
}
