/*
 * Holds data for the home-page screens by forwarding requests to PostRepository and UserRepository
 * and returning their LiveData. Several getters take an updateCache flag. When it is true, the
 * first call stores the repository's LiveData in a field, and later calls return that same object
 * without a new request. When it is false, every call goes to the repository and the field is left
 * alone. Setting a public field back to null makes the next cached call fetch again.
 */
package com.melvetia.abena.social.feature.homepage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.melvetia.abena.social.data.PostRepository;
import com.melvetia.abena.social.data.UserRepository;
import com.melvetia.abena.social.feature.profile.AbenaVerseProfileActivity;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.friend.FriendResponse;
import com.melvetia.abena.social.model.post.PostResponse;
import com.melvetia.abena.social.model.postrec.PostRecResponse;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.social.model.topusers.TopUsersResponse;
import com.melvetia.abena.social.utils.SocialUtil;

import java.util.Map;

public class MainViewModel extends ViewModel {

    // cached friends list
    public MutableLiveData<FriendResponse> friends = null;

    public LiveData<PostResponse> newsFeed = null;

    public LiveData<PostRecResponse> pianoNewsFeed = null;

    public LiveData<PostRecResponse> nearbyFeed = null;

    public LiveData<PostRecResponse> topReactionsFeed = null;

    public LiveData<PostRecResponse> topPlaysFeed = null;

    public LiveData<TopUsersResponse> topUsersFeed = null;

    private PostRepository postRepository;

    private final UserRepository userRepository;

    /**
     * Both repositories come from the caller, such as the ViewModelFactory used by
     * CountriesBottomsheet.
     */
    public MainViewModel(UserRepository userRepository,
                         PostRepository newPostRepository) {
        this.userRepository = userRepository;
        postRepository = newPostRepository;
    }

    // news feed, cached when updateCache is set
    public LiveData<PostResponse> getNewsFeed(Map<String, String> params, boolean updateCache)
    {
        // Example: a first call with updateCache true and some params stores that feed. A second
        // call with different params and true returns the first feed, because params are not part
        // of the cache check.
        if(updateCache) {
            if(newsFeed == null) {
                newsFeed = postRepository.getNewsFeed(params);
            }

            return newsFeed;
        }
        else
            return postRepository.getNewsFeed(params);
    }

    //get News Admin
    public LiveData<PostResponse> getNewsAdmin(Map<String, String> params) { return postRepository.getNewsAdmin(params); }

    /*
     * get list of countries
     * */
    public LiveData<PostRecResponse> getAbenaVerseCountries()
    {
        // No caching here: every call starts a new repository request and returns a new LiveData.
        return  postRepository.getCountries();
    }

    /*
    * get AbenaVerse news feed; actions 0 to 3 are cached when updateCache is set
    * */
    public LiveData<PostRecResponse> getAbenaVerseNewsFeed(Map<String, String> params, int action, boolean updateCache, String listType)
    {
        // The action selects the cache field: 0 uses pianoNewsFeed, 1 topPlaysFeed, 2 nearbyFeed
        // and 3 topReactionsFeed. Like params, listType does not affect which cached object comes
        // back.
        switch (action) {
            case 0:
                if(updateCache) {
                    if(pianoNewsFeed == null) {
                        pianoNewsFeed = postRepository.getAbenaVerseNewsFeed(params, action, listType);
                    }

                    return pianoNewsFeed;
                }
                else
                    return postRepository.getAbenaVerseNewsFeed(params, action, listType);

            case 1:
                if(updateCache) {
                    if(topPlaysFeed == null) {
                        topPlaysFeed = postRepository.getAbenaVerseNewsFeed(params, action, listType);
                    }

                    return topPlaysFeed;
                }
                else
                    return postRepository.getAbenaVerseNewsFeed(params, action, listType);
            case 2:
                if(updateCache) {
                    if(nearbyFeed == null) {
                        nearbyFeed = postRepository.getAbenaVerseNewsFeed(params, action, listType);
                    }

                    return nearbyFeed;
                }
                else
                    return postRepository.getAbenaVerseNewsFeed(params, action, listType);
            case 3:
                if(updateCache) {
                    if(topReactionsFeed == null) {
                        topReactionsFeed = postRepository.getAbenaVerseNewsFeed(params, action, listType);
                    }

                    return topReactionsFeed;
                }
                else
                    return postRepository.getAbenaVerseNewsFeed(params, action, listType);

            // Any other action value is never cached, even when updateCache is true.
            default:
                return postRepository.getAbenaVerseNewsFeed(params, action, listType);
        }
    }

    /*
     * get top users feed
     * */
    public LiveData<TopUsersResponse> getAbenaVerseTopUsersFeed(Map<String, String> params, boolean updateCache)
    {
        // Same pattern as getNewsFeed: with updateCache true, later params are ignored once
        // topUsersFeed is set.
        if(updateCache) {
            if(topUsersFeed == null) {
                topUsersFeed = postRepository.getAbenaVerseTopUsersFeed(params);
            }

            return topUsersFeed;
        }
        else
            return postRepository.getAbenaVerseTopUsersFeed(params);
    }


    // performs a reaction on a post
    public LiveData<ReactResponse> performReaction(SocialUtil.PerformReaction reaction, int type){
        // Reactions are never cached; each call issues a new request of the given type.
        return postRepository.performReaction(reaction, type);
    }

    // loads friends, cached after the first call
    public MutableLiveData<FriendResponse> loadFriends(String userId) {
        // Friends are always cached, with no way to skip it. userId only matters on the very
        // first call.
        if(friends == null){
            // Returning the MutableLiveData itself lets any caller set a value that every observer
            // of the cached friends then receives.
            friends = userRepository.loadFriends(userId);
        }
        return friends;
    }

    // new request made for action
    public LiveData<GeneralResponse> performAction(ProfileActivity.PerformAction task){
        // The overload is chosen at compile time by the task's declared type; both versions hand
        // the task to the same performOperation name on UserRepository.
        return userRepository.performOperation(task);
    }

    public LiveData<GeneralResponse> performAction(AbenaVerseProfileActivity.PerformAction task){
        return userRepository.performOperation(task);
    }
}
