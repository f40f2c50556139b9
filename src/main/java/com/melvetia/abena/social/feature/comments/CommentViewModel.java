/*
 * Gives the comment screens their comment and reaction operations by passing each call, with its
 * arguments unchanged, to the CommentRepository supplied at construction. Each method returns the
 * repository's LiveData as is. Callers observe that LiveData for the result. The class keeps no
 * state of its own beyond the repository reference.
 */
package com.melvetia.abena.social.feature.comments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.social.data.CommentRepository;
import com.melvetia.abena.social.model.comment.CommentResponse;
import com.melvetia.abena.social.model.usersreacted.UsersReactedResponse;
import com.melvetia.abena.social.utils.SocialUtil;

public class CommentViewModel extends ViewModel {

    public final CommentRepository commentRepository;

    /**
     * There is no no-argument constructor, so ViewModelProvider must be given a factory that
     * supplies the repository, as the reactions bottom sheet does with ViewModelFactory.
     */
    public CommentViewModel(CommentRepository commentRepository) {
        this.commentRepository = commentRepository;
    }

    public LiveData<CommentResponse> postComment(SocialUtil.PostComment body) {
        return commentRepository.postComment(body);
    }

    public LiveData<CommentResponse> getPostComments(String postId, String postUserId) {
        return commentRepository.getPostComments(postId, postUserId);
    }

    public LiveData<CommentResponse> getCommentReplies(String postId, String commentId) {
        return commentRepository.getCommentReplies(postId, commentId);
    }

    public LiveData<CommentResponse> getAbenaVersePostComments(String postId, String postUserId) {
        return commentRepository.getAbenaVersePostComments(postId, postUserId);
    }

    /**
     * Works like getAbenaVersePostComments but also hands roomId to the repository as a third
     * argument.
     */
    public LiveData<CommentResponse> getAbenaVersePostCommentsByRoom(String postId, String postUserId, String roomId) {
        return commentRepository.getAbenaVersePostCommentsByRoom(postId, postUserId, roomId);
    }

    public LiveData<CommentResponse> getAbenaVerseCommentReplies(String postId, String commentId) {
        return commentRepository.getAbenaVerseCommentReplies(postId, commentId);
    }

    public LiveData<CommentResponse> postAbenaVerseComment(SocialUtil.PostComment body) {
        return commentRepository.postAbenaVerseComment(body);
    }

    public LiveData<CommentResponse> postAbenaVerseCommentAudio(SocialUtil.PostComment body) {
        return commentRepository.postAbenaVerseCommentAudio(body);
    }

    public LiveData<UsersReactedResponse> getPostReactions(String postId) {
        return commentRepository.getPostReactions(postId);
    }
    /**
     * Called by the reactions bottom sheet, which uses the reaction list only when the response
     * status is 200.
     */
    public LiveData<UsersReactedResponse> getAbenaVersePostReactions(String postId) {
        return commentRepository.getAbenaVersePostReactions(postId);
    }

}
