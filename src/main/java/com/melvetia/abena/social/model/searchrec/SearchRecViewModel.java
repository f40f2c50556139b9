/*
 * Exposes recording search to the UI by handing the query map to the UserRepository given at
 * construction and returning that repository's LiveData of SearchRecResponse.
 */
package com.melvetia.abena.social.model.searchrec;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.social.data.UserRepository;
import com.melvetia.abena.social.model.searchpianorec.SearchRecResponse;

import java.util.Map;

public class SearchRecViewModel extends ViewModel {
    /**
     * Supplied by the constructor and the view model's only state.
     */
    UserRepository userRepository;

    public SearchRecViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Passes the parameter map through unchanged and returns the repository's LiveData as is.
     */
    public LiveData<SearchRecResponse> searchRec(Map<String, String> params) {
        return userRepository.searchRec(params);
    }
}
