package com.melvetia.abena.social.feature.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.social.data.PostRepository;
import com.melvetia.abena.social.data.UserRepository;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.post.PostResponse;
import com.melvetia.abena.social.model.profile.ProfileResponse;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.social.utils.SocialUtil;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Profile screen calls. Every method hands its arguments to one of the two repositories and
 * returns that repository's LiveData as is; profile info and friend actions go to userRepository,
 * posts, images, reactions and the name to postRepository.
 */
public class ProfileViewModel extends ViewModel {
    private final UserRepository userRepository;
    private final PostRepository postRepository;

    public ProfileViewModel(UserRepository userRepository, PostRepository postRepository) {
        this.userRepository = userRepository;
        this.postRepository = postRepository;
    }

    public LiveData<ProfileResponse> fetchProfileInfo(Map<String, String> data) {
        return userRepository.fetchProfileInfo(data);
    }

    public LiveData<GeneralResponse> performAction(ProfileActivity.PerformAction action) {
        return userRepository.performOperation(action);
    }

    public LiveData<PostResponse> getProfilePosts(Map<String, String> params) {
        return postRepository.getProfilePosts(params);
    }

    public LiveData<ReactResponse> performReaction(SocialUtil.PerformReaction reaction, int type) {
        return postRepository.performReaction(reaction, type);
    }

    /**
     * image true: upload an image (profile or cover picture); false: a plain post. Must not be null.
     */
    public LiveData<GeneralResponse> uploadPost(MultipartBody body, Boolean image) {
        return postRepository.uploadPost(body, image);
    }

    /**
     * profile true: the profile picture; false: the cover photo.
     */
    public LiveData<ProfileResponse> approveUserImage(MultipartBody body, boolean profile) {
        return postRepository.approveUserImage(body, profile);
    }

    public LiveData<ProfileResponse> deleteUserImage(MultipartBody body, boolean profile) {
        return postRepository.deleteUserImage(body, profile);
    }

    /**
     * handle true: change the @handle; false: change the display name.
     */
    public LiveData<GeneralResponse> updateUsername(MultipartBody body, boolean handle) {
        return postRepository.updateUsername(body, handle);
    }
}
