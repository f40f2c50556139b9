package com.melvetia.abena.social.model.post;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of posts (news feed, admin news, profile posts, post detail).
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class PostResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("posts")
    private List<PostsItem> posts;
    @SerializedName("status")
    private int status;

    public PostResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public List<PostsItem> getPosts() {
        return posts;
    }

    public int getStatus() {
        return status;
    }
}
