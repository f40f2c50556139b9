package com.melvetia.abena.social.model.reaction;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the reaction endpoints: the post's reaction counts after the change.
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class ReactResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("reaction")
    private Reaction reaction;
    @SerializedName("status")
    private int status;

    public ReactResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public Reaction getReaction() {
        return reaction;
    }

    public int getStatus() {
        return status;
    }
}
