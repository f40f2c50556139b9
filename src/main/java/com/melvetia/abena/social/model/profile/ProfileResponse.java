package com.melvetia.abena.social.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Profile info of a user, also the answer of the profile/cover image approve and delete
 * endpoints.
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class ProfileResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("profile")
    private Profile profile;
    @SerializedName("status")
    private int status;

    public ProfileResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public Profile getProfile() {
        return profile;
    }

    public int getStatus() {
        return status;
    }
}
