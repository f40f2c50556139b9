package com.melvetia.abena.social.feature.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.social.data.UserRepository;
import com.melvetia.abena.social.model.auth.AuthResponse;

/**
 * Sign-in and profile-field calls. Every method hands its UserInfo to the user repository and
 * returns that repository's LiveData as is.
 */
public class LoginViewModel extends ViewModel {
    private final UserRepository userRepository;

    public LoginViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public LiveData<AuthResponse> login(LoginActivity.UserInfo userInfo) {
        return userRepository.login(userInfo);
    }

    public LiveData<AuthResponse> nkraLogin(NkraLoginActivity.UserInfo userInfo) {
        return userRepository.nkraLogin(userInfo);
    }

    public LiveData<AuthResponse> updateBio(LoginActivity.UserInfo userInfo) {
        return userRepository.updateBio(userInfo);
    }

    public LiveData<AuthResponse> updateDateJoined(LoginActivity.UserInfo userInfo) {
        return userRepository.updateDateJoined(userInfo);
    }

    /**
     * One privacy field per call, chosen by the first true flag (age, gender, location, message
     * privacy, look); at least one must be true.
     */
    public LiveData<AuthResponse> updatePrivacy(LoginActivity.UserInfo userInfo, boolean isAge, boolean isGender,
                                                boolean isLocation, boolean isMsgPrivacy, boolean isLook) {
        return userRepository.updatePrivacy(userInfo, isAge, isGender, isLocation, isMsgPrivacy, isLook);
    }
}
