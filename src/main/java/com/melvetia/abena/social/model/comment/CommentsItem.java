package com.melvetia.abena.social.model.comment;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One comment or reply. comments holds the first replies of a comment, totalCommentReplies
 * how many there are.
 */
public class CommentsItem {

    @SerializedName("audioCommentDate")
    private String audioCommentDate;
    @SerializedName("audioUrl")
    private String audioUrl;
    @SerializedName("comment")
    private String comment;
    @SerializedName("commentBy")
    private String commentBy;
    @SerializedName("commentDate")
    private String commentDate;
    @SerializedName("commentId")
    private String commentId;
    @SerializedName("commentPostId")
    private String commentPostId;
    @SerializedName("comments")
    private List<CommentsItem> comments;
    @SerializedName("look")
    private String look;
    @SerializedName("name")
    private String name;
    @SerializedName("postUserId")
    private String postUserId;
    @SerializedName("profileImageStatus")
    private int profileImageStatus;
    @SerializedName("profileUrl")
    private String profileUrl;
    @SerializedName("totalCommentReplies")
    private int totalCommentReplies;

    /**
     * Set by the code, not expected from the server: the live rooms take it from the #roomN tag
     * of a seat comment.
     */
    public String roomNumber;

    public CommentsItem() {
    }

    /**
     * Builds a reply preview from the fields of a posted reply; every other field stays unset.
     */
    public CommentsItem(String profileUrl, String commentDate, String name, String comment) {
        this.profileUrl = profileUrl;
        this.commentDate = commentDate;
        this.name = name;
        this.comment = comment;
    }

    public String getAudioCommentDate() {
        return audioCommentDate;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentBy() {
        return commentBy;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentPostId() {
        return commentPostId;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public List<CommentsItem> getComments() {
        return comments;
    }

    public void setComments(List<CommentsItem> comments) {
        this.comments = comments;
    }

    public String getLook() {
        return look;
    }

    public String getName() {
        return name;
    }

    public String getPostUserId() {
        return postUserId;
    }

    public int getProfileImageStatus() {
        return profileImageStatus;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public int getTotalCommentReplies() {
        return totalCommentReplies;
    }

    public void setTotalCommentReplies(int totalCommentReplies) {
        this.totalCommentReplies = totalCommentReplies;
    }
}
