package com.melvetia.abena.social.utils;

import com.melvetia.abena.social.model.comment.CommentsItem;

/**
 * Small shared types of the social part: the JSON bodies of the comment and reaction endpoints
 * (Gson writes their fields under these names, so the field names are the wire names) and the
 * callbacks the comment sheets use to tell their host about new comments.
 */
public class SocialUtil {

    /*
     * Fragments of the key material that AgoDateParse.GenHuhu() joins to decrypt the API base URL
     * (ApiClient.GetBaseUrl). The real fragments are not in the tree; these are placeholders, so
     * the encrypted base URL can't be read with them. A setting points the app at a stand-in server
     * instead.
     */
    public static String ampe = "placeholder-ampe-1";
    public static String bone = "placeholder-bone-2";
    public static String coma = "placeholder-coma-3";

    /**
     * Body of a comment or reply (postcomment endpoints, sent as JSON), or, with the second
     * constructor, the parts of a voice comment (sent as multipart; fullAudioPath is the local
     * recording attached as the file and is not sent as a field of its own).
     */
    public static class PostComment {
        public String comment;
        public String commentBy;
        public String commentPostId;
        public String postUserId;
        public String commentOn;
        public String commentUserId;
        public String parentId;
        public String audioUrl;
        public String fullAudioPath;

        public PostComment(String comment, String commentBy, String commentPostId, String postUserId,
                           String commentOn, String commentUserId, String parentId) {
            this.comment = comment;
            this.commentBy = commentBy;
            this.commentPostId = commentPostId;
            this.postUserId = postUserId;
            this.commentOn = commentOn;
            this.commentUserId = commentUserId;
            this.parentId = parentId;
        }

        public PostComment(String commentBy, String commentPostId, String audioUrl, String fullAudioPath) {
            this.commentBy = commentBy;
            this.commentPostId = commentPostId;
            this.audioUrl = audioUrl;
            this.fullAudioPath = fullAudioPath;
        }
    }

    /**
     * Body of the reaction endpoints (sent as JSON): who reacts to which post of which user, and
     * the reaction type before and after.
     */
    public static class PerformReaction {
        private final String uid;
        private final String postId;
        private final String recUserId;
        private final String oldType;
        private final String newType;

        public PerformReaction(String uid, String postId, String recUserId, String oldType, String newType) {
            this.uid = uid;
            this.postId = postId;
            this.recUserId = recUserId;
            this.oldType = oldType;
            this.newType = newType;
        }
    }

    /**
     * Implemented by the host of a comments sheet; told the adapter position of the post whose
     * comment count grew.
     */
    public interface IOnCommentAdded {
        void onCommentAdded(int position);
    }

    /**
     * Told that a reply was added to the comment at the given position, with a preview item of
     * the reply.
     */
    public interface IOnCommentRepliesAdded {
        void onCommentRepliesAdded(int position, CommentsItem commentsItem);
    }
}
