package com.melvetia.abena.social.utils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melvetia.abena.social.data.CommentRepository;
import com.melvetia.abena.social.data.NotificationRepository;
import com.melvetia.abena.social.data.PostRepository;
import com.melvetia.abena.social.data.UserRepository;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.data.remote.ApiService;
import com.melvetia.abena.social.feature.ban.BanViewModel;
import com.melvetia.abena.social.feature.comments.CommentViewModel;
import com.melvetia.abena.social.feature.homepage.MainViewModel;
import com.melvetia.abena.social.feature.homepage.notification.NotificationViewModel;
import com.melvetia.abena.social.feature.postdetail.PostDetailViewModel;
import com.melvetia.abena.social.feature.postupload.PostUploadViewModel;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.feature.auth.LoginViewModel;
import com.melvetia.abena.social.feature.search.SearchViewModel;

/**
 * Builds the social view models with their repositories. The ApiService (and with it the
 * Retrofit client) is created on the first create call, not in the constructor; the repositories
 * are the shared instances of their getRepository methods.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private ApiService apiService;

    public ViewModelFactory() {
    }

    private ApiService getApiService() {
        if (apiService == null) {
            apiService = ApiClient.getRetrofit().create(ApiService.class);
        }
        return apiService;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(UserRepository.getRepository(getApiService()),
                    PostRepository.getRepository(getApiService()));
        }
        if (modelClass.isAssignableFrom(PostUploadViewModel.class)) {
            return (T) new PostUploadViewModel(UserRepository.getRepository(getApiService()),
                    PostRepository.getRepository(getApiService()));
        }
        if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            return (T) new ProfileViewModel(UserRepository.getRepository(getApiService()),
                    PostRepository.getRepository(getApiService()));
        }
        if (modelClass.isAssignableFrom(PostDetailViewModel.class)) {
            return (T) new PostDetailViewModel(PostRepository.getRepository(getApiService()));
        }
        if (modelClass.isAssignableFrom(CommentViewModel.class)) {
            return (T) new CommentViewModel(CommentRepository.getRepository(getApiService()));
        }
        if (modelClass.isAssignableFrom(BanViewModel.class)) {
            return (T) new BanViewModel(UserRepository.getRepository(getApiService()));
        }
        if (modelClass.isAssignableFrom(NotificationViewModel.class)) {
            return (T) new NotificationViewModel(NotificationRepository.getRepository(getApiService()));
        }
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(UserRepository.getRepository(getApiService()));
        }
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(UserRepository.getRepository(getApiService()));
        }
        // Other view models must be added here; NewInstanceFactory only builds those with a no-argument
        // constructor and throws for the rest.
        return super.create(modelClass);
    }
}
