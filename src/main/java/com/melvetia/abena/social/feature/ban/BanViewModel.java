/*
 * Passes ban, block, ban-info and block-status requests straight to the UserRepository given at
 * construction, returning the repository's LiveData unchanged so the screen observes results
 * directly.
 */
package com.melvetia.abena.social.feature.ban;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.social.data.UserRepository;
import com.melvetia.abena.social.model.ban.BanResponse;

import okhttp3.MultipartBody;

import java.util.Map;

public class BanViewModel extends ViewModel {

    private UserRepository userRepository;

    /**
     * Takes the repository as a constructor argument, so it has to be created through a factory
     * such as the ViewModelFactory that BanActivity passes to ViewModelProvider.
     */
    public BanViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public LiveData<BanResponse> banOrUnbanUser(MultipartBody params) {
        return userRepository.banOrUnbanUser(params);
    }

    public LiveData<BanResponse> blockOrUnblockContact(MultipartBody params, boolean blocked) {
        return userRepository.blockOrUnblockContact(params, blocked);
    }

    public LiveData<BanResponse> fetchBanInfo(Map<String, String> params) {
        return userRepository.fetchBanInfo(params);
    }

    public LiveData<BanResponse> checkedBlockedContactStatus(MultipartBody params, boolean blocked){
        return userRepository.checkBlockedContactStatus(params, blocked);
    }
}
