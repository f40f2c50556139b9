package com.melvetia.abena.social.model.friend;

import com.google.gson.annotations.SerializedName;

/**
 * Friends of a user and the friend requests waiting for them, both under result.
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class FriendResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private Result result;
    @SerializedName("status")
    private int status;

    public FriendResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
