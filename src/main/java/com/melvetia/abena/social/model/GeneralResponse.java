package com.melvetia.abena.social.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain answer of most POST endpoints: a status, a message, and for some calls an extra
 * value (an uploaded image path, relative to the base URL) or a url.
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class GeneralResponse {

    @SerializedName("extra")
    private String extra;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;
    @SerializedName("url")
    private String url;

    public GeneralResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
