/*
 * Wraps a response listing the users who reacted, with Gson filling a message, a status code and a
 * list of ReactionsItem.
 */
package com.melvetia.abena.social.model.usersreacted;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UsersReactedResponse {

    @SerializedName("message")
    private String message;
    /**
     * Null when the JSON has no reactions key or the object was built with the constructor.
     */
    @SerializedName("reactions")
    private List<ReactionsItem> reactions;
    @SerializedName("status")
    private int status;

    /**
     * Lets code create a response without parsing, such as one that carries only a message and
     * status; reactions stays null.
     */
    public UsersReactedResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public List<ReactionsItem> getReactions() {
        return reactions;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReactions(List<ReactionsItem> reactions) {
        this.reactions = reactions;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
