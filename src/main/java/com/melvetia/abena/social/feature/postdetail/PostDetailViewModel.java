/*
 * Passes post-detail queries and reactions straight through to the PostRepository it is given and
 * returns whatever LiveData the repository produces. Nothing is cached here, so each call reaches
 * the repository anew.
 */
package com.melvetia.abena.social.feature.postdetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.social.data.PostRepository;
import com.melvetia.abena.social.model.post.PostResponse;
import com.melvetia.abena.social.model.postrec.PostRecResponse;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.social.utils.SocialUtil;

import java.util.Map;

public class PostDetailViewModel extends ViewModel {
    /**
     * Public and final: set once in the constructor, but callers can still reach the repository
     * directly.
     */
    public final PostRepository postRepository;


    public PostDetailViewModel(PostRepository postRepository) {
        this.postRepository = postRepository;
    }

    /**
     * params is handed over unchanged; no result is kept here, unlike the cached getters in
     * NotificationViewModel.
     */
    public LiveData<PostResponse> postDetail(Map<String, String> params){
        return postRepository.postDetail(params);
    }
    public LiveData<PostRecResponse> postAbenaVerseDetail(Map<String, String> params){
        return postRepository.postAbenaVerseDetail(params);
    }
    /**
     * reaction and type are forwarded as given; this class checks neither.
     */
    public LiveData<ReactResponse> performReaction(SocialUtil.PerformReaction reaction, int type){
        return postRepository.performReaction(reaction,type);
    }
}
