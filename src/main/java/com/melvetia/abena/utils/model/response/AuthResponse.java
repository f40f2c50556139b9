package com.melvetia.abena.utils.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The messaging server's answer to a login: success and the user it signed in.
 */
public class AuthResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("user")
    private User user;

    public AuthResponse(boolean success, User user) {
        this.success = success;
        this.user = user;
    }

    public boolean getSuccess() {
        return success;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
