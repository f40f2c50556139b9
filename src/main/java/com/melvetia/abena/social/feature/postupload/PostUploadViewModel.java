package com.melvetia.abena.social.feature.postupload;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.y_2;

import com.melvetia.abena.social.data.PostRepository;
import com.melvetia.abena.social.data.UserRepository;
import com.melvetia.abena.social.model.GeneralResponse;

import fe.b0_2;

/**
 * Every method hands its argument to one of the two repositories and returns that repository's
 * LiveData as is. Nothing is cached or checked, so a repeated call reaches the repository again.
 */
public class PostUploadViewModel extends y_2 {
    private UserRepository userRepository;
    private PostRepository postRepository;

    public PostUploadViewModel(UserRepository userRepository,PostRepository postRepository) {
        this.userRepository = userRepository;
        this.postRepository = postRepository;
    }

    /**
     * eng is a boxed Boolean and may be null; it is passed on unchanged, unlike the primitive flag
     * deletePost takes.
     */
    public LiveData<GeneralResponse> uploadPost(b0_2 postInfo, Boolean eng){
        return postRepository.uploadPost(postInfo,eng);
    }

    /**
     * Payment, subscription, status and user calls go to userRepository; post, image and comment
     * calls go to postRepository.
     */
    public LiveData<GeneralResponse> savePayment(b0_2 postInfo){
        return userRepository.savePayment(postInfo);
    }

    public LiveData<GeneralResponse> renewSubscription(b0_2 postInfo){
        return userRepository.renewSubscription(postInfo);
    }

    public LiveData<GeneralResponse> lockMomoPro(b0_2 postInfo){
        return userRepository.lockMomoPro(postInfo);
    }

    public LiveData<GeneralResponse> manuelUnlockFailedMomoTrans(b0_2 postInfo){
        return userRepository.manuelUnlockFailedMomoTrans(postInfo);
    }

    public LiveData<GeneralResponse> recordAbenaVerseView(b0_2 postInfo){
        return userRepository.recordAbenaVerseView(postInfo);
    }

    public LiveData<GeneralResponse> getLastNews(b0_2 postInfo){
        return userRepository.getLastNews(postInfo);
    }

    public LiveData<GeneralResponse> getSummaryOrTrans(b0_2 postInfo){
        return userRepository.getSummaryOrTrans(postInfo);
    }

    /**
     * The VIP methods mirror the Pro ones above one for one, each with its own repository call.
     */
    public LiveData<GeneralResponse> saveVIPPayment(b0_2 postInfo){
        return userRepository.saveVIPPayment(postInfo);
    }

    public LiveData<GeneralResponse> renewVIPSubscription(b0_2 postInfo){
        return userRepository.renewVIPSubscription(postInfo);
    }

    public LiveData<GeneralResponse> lockMomoVIP(b0_2 postInfo){
        return userRepository.lockMomoVIP(postInfo);
    }

    public LiveData<GeneralResponse> manuelUnlockFailedMomoTransVIP(b0_2 postInfo){
        return userRepository.manuelUnlockFailedMomoTransVIP(postInfo);
    }

    public LiveData<GeneralResponse> getVIPActiveStatus(b0_2 postInfo){
        return userRepository.getVIPActiveStatus(postInfo);
    }

    public LiveData<GeneralResponse> getProActiveStatus(b0_2 postInfo){
        return userRepository.getProActiveStatus(postInfo);
    }

    /**
     * The argument is named context but has the same type as postInfo elsewhere; post is forwarded
     * as given.
     */
    public LiveData<GeneralResponse> setNkraUnread(b0_2 context,boolean post){
        return userRepository.setNkraUnread(context,post);
    }
    public LiveData<GeneralResponse> deletePost(b0_2 postInfo, boolean eng){
        return postRepository.deletePost(postInfo,eng);
    }
    public LiveData<GeneralResponse> saveUtterance(b0_2 postInfo){
        return userRepository.saveUtterance(postInfo);
    }
    public LiveData<GeneralResponse> saveGPTUtterance(b0_2 postInfo){
        return userRepository.saveGPTUtterance(postInfo);
    }
    public LiveData<GeneralResponse> saveNewsInfo(b0_2 postInfo){
        return userRepository.saveNewsInfo(postInfo);
    }
    /**
     * voice is boxed like eng in uploadPost and is forwarded even when null.
     */
    public LiveData<GeneralResponse> uploadGPTImg(b0_2 postInfo,Boolean voice){
        return postRepository.uploadGPTImg(postInfo,voice);
    }
    public LiveData<GeneralResponse> deleteGPTImage(b0_2 postInfo){
        return postRepository.deleteGPTImage(postInfo);
    }
    public LiveData<GeneralResponse> reportUser(b0_2 context){
        return userRepository.reportUser(context);
    }

    public LiveData<GeneralResponse> deleteComment(b0_2 context){
        return postRepository.deleteComment(context);
    }

    public LiveData<GeneralResponse> saveUsername(b0_2 context){
        return userRepository.saveUsername(context);
    }

    public LiveData<GeneralResponse> uploadAbenaVerseRec(b0_2 postInfo){
        return postRepository.uploadAbenaVerseRec(postInfo);
    }

    public LiveData<GeneralResponse> approvePostImage(b0_2 postInfo){
        return postRepository.approvePostImage(postInfo);
    }
    public LiveData<GeneralResponse> approveAbenaVersePostImage(b0_2 postInfo){
        return postRepository.approveAbenaVersePostImage(postInfo);
    }
    /**
     * The delete flag is forwarded as given; this class does not branch on it.
     */
    public LiveData<GeneralResponse> deleteAbenaVersePost(b0_2 context,boolean delete){
        return postRepository.deleteAbenaVersePost(context,delete);
    }

    public LiveData<GeneralResponse> deleteAbenaVerseComment(b0_2 context){
        return postRepository.deleteAbenaVerseComment(context);
    }

    public LiveData<GeneralResponse> deleteAllAbenaVerseComments(b0_2 context){
        return postRepository.deleteAllAbenaVerseComments(context);
    }

}
