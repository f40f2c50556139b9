package com.melvetia.abena.social.model.topusers;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of top users.
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class TopUsersResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;
    @SerializedName("users")
    private List<TopUsersItem> users;

    public TopUsersResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<TopUsersItem> getUsers() {
        return users;
    }
}
