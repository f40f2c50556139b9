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
    @SerializedName("name")
    private String name;
    @SerializedName("post")
    private String post;
    @SerializedName("postDate")
    private String postDate;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("loveCount")
    private int loveCount;
    @SerializedName("careCount")
    private int careCount;
    @SerializedName("hahaCount")
    private int hahaCount;
    @SerializedName("wowCount")
    private int wowCount;
    @SerializedName("sadCount")
    private int sadCount;
    @SerializedName("angryCount")
    private int angryCount;
    @SerializedName("reactionType")
    private String reactionType;

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getPostId() {
        return postId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getName() {
        return name;
    }

    public String getPost() {
        return post;
    }

    public String getPostDate() {
        return postDate;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /** The sum of the seven reaction counts. */
    public int getReactionCount() {
        return likeCount + loveCount + careCount + hahaCount + wowCount + sadCount + angryCount;
    }

    public String getReactionType() {
        return reactionType;
    }

    /** Takes the counts and the user's reaction type from a reaction reply. */
    public void setReaction(com.melvetia.abena.social.model.reaction.Reaction reaction) {
        likeCount = reaction.getLikeCount();
        loveCount = reaction.getLoveCount();
        careCount = reaction.getCareCount();
        hahaCount = reaction.getHahaCount();
        wowCount = reaction.getWowCount();
        sadCount = reaction.getSadCount();
        angryCount = reaction.getAngryCount();
        reactionType = reaction.getReactionType();
    }
}
