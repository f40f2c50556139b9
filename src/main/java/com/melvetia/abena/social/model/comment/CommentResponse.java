package com.melvetia.abena.social.model.comment;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A list of comments (or replies); comments stays null on a built error response.
 *
 * The (message, status) constructor is the one the repositories use to report a failure;
 * Gson does not call it when parsing, so a parsed response keeps whatever the server sent.
 */
public class CommentResponse {

    @SerializedName("comments")
    private List<CommentsItem> comments;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public CommentResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public List<CommentsItem> getComments() {
        return comments;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
