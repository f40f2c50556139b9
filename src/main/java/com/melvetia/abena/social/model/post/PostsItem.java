package com.melvetia.abena.social.model.post;

import com.google.gson.annotations.SerializedName;

/**
 * One post. Only the fields read by the code in the tree are declared.
 */
public class PostsItem {

    @SerializedName("audioUrl")
    private String audioUrl;
    @SerializedName("postId")
    private int postId;
    @SerializedName("videoUrl")
    private String videoUrl;

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getPostId() {
        return postId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
