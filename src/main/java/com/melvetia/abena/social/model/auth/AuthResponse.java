package com.melvetia.abena.social.model.auth;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the login and profile-update endpoints. The code only checks auth for null, so it
 * is kept as whatever JSON value the server sends (null when absent).
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class AuthResponse {

    @SerializedName("auth")
    private Object auth;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public AuthResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public Object getAuth() {
        return auth;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
