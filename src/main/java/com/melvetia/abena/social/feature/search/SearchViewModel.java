/*
 * Exposes user search and pending-picture lookups by forwarding to UserRepository and returning
 * its LiveData without caching it.
 */
package com.melvetia.abena.social.feature.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.social.data.UserRepository;
import com.melvetia.abena.social.model.searchuser.SearchResponse;

import java.util.Map;

public class SearchViewModel extends ViewModel {
    /**
     * Package-private and not final, so code in this package could replace it after construction.
     */
    UserRepository userRepository;

    public SearchViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public LiveData<com.melvetia.abena.social.model.searchuser.SearchResponse> search(Map<String,String> params){
        return userRepository.search(params);
    }
    /**
     * Takes no arguments, so any selection of pending pictures happens in the repository.
     */
    public LiveData<com.melvetia.abena.social.model.searchuser.SearchResponse> getPendingUserPics(){
        return userRepository.getPendingUserPics();
    }
}
