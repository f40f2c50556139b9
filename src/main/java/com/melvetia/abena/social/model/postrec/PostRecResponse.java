package com.melvetia.abena.social.model.postrec;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of recording posts (feeds, detail, countries).
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class PostRecResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("posts")
    private List<PostsRecItem> posts;
    @SerializedName("status")
    private int status;

    public PostRecResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public List<PostsRecItem> getPosts() {
        return posts;
    }

    public int getStatus() {
        return status;
    }
}
