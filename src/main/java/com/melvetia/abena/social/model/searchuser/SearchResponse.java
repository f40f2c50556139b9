package com.melvetia.abena.social.model.searchuser;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Users found by a search (name, phone number, or pending pictures).
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class SearchResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;
    @SerializedName("user")
    private List<UserItem> user;

    public SearchResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<UserItem> getUser() {
        return user;
    }
}
