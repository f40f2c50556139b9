/*
 * Forwards multipart form bodies from the UI to one of two repositories and returns their LiveData
 * of GeneralResponse unchanged, with no caching or checks of its own. Post, comment and image
 * uploads, deletions and approvals go to PostRepository; payment, subscription, status, utterance,
 * news, report, username and view-recording calls go to UserRepository. The caller builds each
 * MultipartBody, so its parts must already match what the receiving repository method expects.
 */
package com.melvetia.abena.social.feature.postupload;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.social.data.PostRepository;
import com.melvetia.abena.social.data.UserRepository;
import com.melvetia.abena.social.model.GeneralResponse;

import okhttp3.MultipartBody;

public class PostUploadViewModel extends ViewModel {
    /**
     * Not final, but assigned only in the constructor; the account, payment and status calls use
     * it.
     */
    private UserRepository userRepository;
    /**
     * Also assigned only in the constructor; it serves the post, comment and image calls.
     */
    private PostRepository postRepository;

    public PostUploadViewModel(UserRepository userRepository,PostRepository postRepository) {
        this.userRepository = userRepository;
        this.postRepository = postRepository;
    }

    /**
     * image is a boxed Boolean and may be null; it is passed on unchanged, unlike the primitive flag
     * deletePost takes.
     */
    public LiveData<GeneralResponse> uploadPost(MultipartBody postInfo, Boolean image){
        return postRepository.uploadPost(postInfo,image);
    }

    /**
     * The VIP methods further down mirror this method and the next three one for one, each taking
     * a single body and calling the same-named VIP method of UserRepository.
     */
    public LiveData<GeneralResponse> savePayment(MultipartBody postInfo){
        return userRepository.savePayment(postInfo);
    }

    public LiveData<GeneralResponse> renewSubscription(MultipartBody postInfo){
        return userRepository.renewSubscription(postInfo);
    }

    public LiveData<GeneralResponse> lockMomoPro(MultipartBody postInfo){
        return userRepository.lockMomoPro(postInfo);
    }

    public LiveData<GeneralResponse> manuelUnlockFailedMomoTrans(MultipartBody postInfo){
        return userRepository.manuelUnlockFailedMomoTrans(postInfo);
    }

    public LiveData<GeneralResponse> recordAbenaVerseView(MultipartBody postInfo){
        return userRepository.recordAbenaVerseView(postInfo);
    }

    public LiveData<GeneralResponse> getLastNews(MultipartBody postInfo){
        return userRepository.getLastNews(postInfo);
    }

    public LiveData<GeneralResponse> getSummaryOrTrans(MultipartBody postInfo){
        return userRepository.getSummaryOrTrans(postInfo);
    }

    public LiveData<GeneralResponse> saveVIPPayment(MultipartBody postInfo){
        return userRepository.saveVIPPayment(postInfo);
    }

    public LiveData<GeneralResponse> renewVIPSubscription(MultipartBody postInfo){
        return userRepository.renewVIPSubscription(postInfo);
    }

    public LiveData<GeneralResponse> lockMomoVIP(MultipartBody postInfo){
        return userRepository.lockMomoVIP(postInfo);
    }

    public LiveData<GeneralResponse> manuelUnlockFailedMomoTransVIP(MultipartBody postInfo){
        return userRepository.manuelUnlockFailedMomoTransVIP(postInfo);
    }

    /**
     * Even this status read goes through a MultipartBody and returns the same GeneralResponse type
     * as the write calls.
     */
    public LiveData<GeneralResponse> getVIPActiveStatus(MultipartBody postInfo){
        return userRepository.getVIPActiveStatus(postInfo);
    }

    public LiveData<GeneralResponse> getProActiveStatus(MultipartBody postInfo){
        return userRepository.getProActiveStatus(postInfo);
    }

    /**
     * isAbenaVerse is forwarded as given.
     */
    public LiveData<GeneralResponse> setNkraUnread(MultipartBody postInfo,boolean isAbenaVerse){
        return userRepository.setNkraUnread(postInfo,isAbenaVerse);
    }
    /**
     * Regular-post counterpart of deleteAbenaVersePost; both pass their flag to PostRepository
     * untouched.
     */
    public LiveData<GeneralResponse> deletePost(MultipartBody postInfo, boolean entirePost){
        return postRepository.deletePost(postInfo,entirePost);
    }
    /**
     * saveUtterance and saveGPTUtterance take the same body type but call separate UserRepository
     * methods, so the caller picks the target by which one it calls.
     */
    public LiveData<GeneralResponse> saveUtterance(MultipartBody postInfo){
        return userRepository.saveUtterance(postInfo);
    }
    public LiveData<GeneralResponse> saveGPTUtterance(MultipartBody postInfo){
        return userRepository.saveGPTUtterance(postInfo);
    }
    public LiveData<GeneralResponse> saveNewsInfo(MultipartBody postInfo){
        return userRepository.saveNewsInfo(postInfo);
    }
    /**
     * voice is boxed like image in uploadPost and is forwarded even when null.
     */
    public LiveData<GeneralResponse> uploadGPTImg(MultipartBody postInfo,Boolean voice){
        return postRepository.uploadGPTImg(postInfo,voice);
    }
    public LiveData<GeneralResponse> deleteGPTImage(MultipartBody postInfo){
        return postRepository.deleteGPTImage(postInfo);
    }
    public LiveData<GeneralResponse> reportUser(MultipartBody postInfo){
        return userRepository.reportUser(postInfo);
    }

    /**
     * Regular-post counterpart of deleteAbenaVerseComment; both forward to PostRepository.
     */
    public LiveData<GeneralResponse> deleteComment(MultipartBody postInfo){
        return postRepository.deleteComment(postInfo);
    }

    public LiveData<GeneralResponse> saveUsername(MultipartBody postInfo){
        return userRepository.saveUsername(postInfo);
    }

    public LiveData<GeneralResponse> uploadAbenaVerseRec(MultipartBody postInfo){
        return postRepository.uploadAbenaVerseRec(postInfo);
    }

    /**
     * approvePostImage and approveAbenaVersePostImage have identical signatures but call separate
     * PostRepository methods, so choosing the wrong one sends the body to the other repository
     * call.
     */
    public LiveData<GeneralResponse> approvePostImage(MultipartBody postInfo){
        return postRepository.approvePostImage(postInfo);
    }
    public LiveData<GeneralResponse> approveAbenaVersePostImage(MultipartBody postInfo){
        return postRepository.approveAbenaVersePostImage(postInfo);
    }
    /**
     * The entirePost flag is forwarded as given; this class does not branch on it.
     */
    public LiveData<GeneralResponse> deleteAbenaVersePost(MultipartBody postInfo,boolean entirePost){
        return postRepository.deleteAbenaVersePost(postInfo,entirePost);
    }

    public LiveData<GeneralResponse> deleteAbenaVerseComment(MultipartBody postInfo){
        return postRepository.deleteAbenaVerseComment(postInfo);
    }

    /**
     * Takes only the body and no flag, unlike deleteAbenaVersePost, so what it covers is decided
     * entirely by the body and the repository.
     */
    public LiveData<GeneralResponse> deleteAllAbenaVerseComments(MultipartBody postInfo){
        return postRepository.deleteAllAbenaVerseComments(postInfo);
    }

}
