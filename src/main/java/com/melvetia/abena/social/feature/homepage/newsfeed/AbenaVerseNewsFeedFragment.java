/*
 * Shows posts in a RecyclerView with pull-to-refresh, loading limit posts at a time from a growing
 * offset through the activity-scoped MainViewModel. onViewCreated resets paging state and fetches
 * the first page; the scroll listener requests the next one once the last row is fully visible,
 * while onRefresh, or a pending IsFetchAgain flag seen in onResume, restarts at offset 0.
 * fetchNews's observer handles every response: it appends to postItems, builds or notifies the
 * adapter, rolls offset back on an empty or failed page and toggles the activity's progress and
 * retry views. Reactions and comment counts are patched in the adapter by row position.
 */
package com.melvetia.abena.social.feature.homepage.newsfeed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.homepage.AbenaVersePartyMainActivity;
import com.melvetia.abena.social.feature.homepage.MainViewModel;
import com.melvetia.abena.social.model.postrec.PostRecResponse;
import com.melvetia.abena.social.model.postrec.PostsRecItem;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.social.utils.CustomLinearLayoutManager;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.AbenaVersePostAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbenaVerseNewsFeedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach and later used as the view model owner, for the layout manager and for the
     * adapter, so the host must be a FragmentActivity.
     */
    private Context context;
    private RecyclerView recyclerView;
    private AbenaVersePostAdapter postAdapter;
    /**
     * Obtained with the activity as owner, so it is shared with the host activity and any other
     * fragment that asks it for MainViewModel.
     */
    MainViewModel viewModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter is built over this same list, so every add or clear here must be followed by a
     * matching notify call on postAdapter.
     */
    private List<PostsRecItem> postItems;
    Resources resources;
    /**
     * TRUE means the next successful page builds a fresh adapter over postItems. It is set back to
     * TRUE on view creation, on refresh, on a failed response and in onDestroy.
     */
    private Boolean isFirstLoading = Boolean.TRUE;
    // pagination state
    private int limit = 10, offset = 0;
    /**
     * True from the moment a scroll asks for a page until its response arrives, so repeated
     * onScrolled calls at the bottom start only one fetch for that page.
     */
    private boolean isLoading = false;



    /**
     * Inflated with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_news_feed, container, false);
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.resources = context.getResources();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recyv_newsfeed);

        swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(this);
        // A new view starts with an empty list and first-page state, since the fragment object can
        // outlive an earlier view and still hold its paging values.
        this.postItems = new ArrayList<>();
        offset = 0;
        isFirstLoading = Boolean.TRUE;
        isLoading = false;
        this.viewModel = new ViewModelProvider((FragmentActivity) this.context, new ViewModelFactory()).get(MainViewModel.class);
        LinearLayoutManager lyManager = new CustomLinearLayoutManager(this.context);
        // The layout manager must be a CustomLinearLayoutManager, because fetchNews and onRefresh
        // cast to it to switch scrolling off and on.
        this.recyclerView.setLayoutManager(lyManager);

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Worked example: with 10 rows loaded, reaching row 9 moves offset from 0 to 10
                // and requests rows 10 to 19.
                if (!isLoading && isLastItemReached()) {
                    isLoading = true;
                    offset += limit;
                    viewModel.pianoNewsFeed = null;
                    fetchNews(false);
                }
            }
        });
        fetchNews(true);
    }

    /**
     * isRefresh goes to the view model and also decides whether a failed response rolls offset
     * back; only page fetches undo their offset step.
     */
    private void fetchNews(boolean isRefresh) {
        Map<String, String> options = new HashMap<>();
        // getUid returns the signed-in Firebase user's id, or null when no user is signed in.
        options.put("uid", FirebaseAuth.getInstance().getUid());
        options.put("limit", limit + "");
        options.put("offset", offset + "");
        // recType is sent only for a selection other than all, so the all feed omits the key
        // entirely.
        if (!AbenaVersePartyMainActivity.RecType.equals("all")) {
            options.put("recType", AbenaVersePartyMainActivity.RecType);
        }

        // The cast fails when getActivity is null or not AbenaVersePartyMainActivity, and the
        // empty catch then skips the progress bar.
        try {
            ((AbenaVersePartyMainActivity) getActivity()).showProgressBar();
        } catch (Exception ex) {

        }
        // Observed with the view lifecycle, so callbacks stop once this view is destroyed; 0 is
        // passed through to getAbenaVerseNewsFeed as given.
        viewModel.getAbenaVerseNewsFeed(options, 0, isRefresh, AbenaVersePartyMainActivity.RecType)
                .observe(getViewLifecycleOwner(), new Observer<PostRecResponse>() {
                    @Override
                    public void onChanged(final PostRecResponse postRecRes) {
                        try {
                            ((AbenaVersePartyMainActivity) getActivity()).hideProgressBar();
                        } catch (Exception ex) {

                        }
                        // Cleared on every response, success or not, so the next bottom scroll can
                        // request again.
                        isLoading = false;
                        if (postRecRes.getStatus() == 200) {
                            try {
                                ((AbenaVersePartyMainActivity) getActivity()).hideRetry();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // A spinning swipe indicator marks a refresh, so stale rows are
                            // dropped just before the new page is appended.
                            if (swipeRefreshLayout.isRefreshing()) {
                                postItems.clear();
                                if (postAdapter != null) {
                                    postAdapter.notifyDataSetChanged();
                                }
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            postItems.addAll(postRecRes.getPosts());
                            if (isFirstLoading) {
                                postAdapter = new AbenaVersePostAdapter(context, postItems, false,"");
                                recyclerView.setAdapter(postAdapter);
                            } else {
                                // Worked example: 10 rows held, a page of 4 arrives, size becomes
                                // 14, and 4 rows are announced inserted from 14 - 4 = 10.
                                postAdapter.notifyItemRangeInserted(postItems.size() - postRecRes.getPosts().size(), postRecRes.getPosts().size());
                            }
                            // An empty page undoes its offset step, so the next bottom scroll asks
                            // for the same offset again; offset 20 returning nothing goes back to
                            // 10.
                            if (postRecRes.getPosts().size() == 0) {
                                offset = offset - limit;
                            }
                            isFirstLoading = Boolean.FALSE;
                        } else {
                            // Failure clears the view model's feed field, reverts a page fetch's
                            // offset step and makes the next success rebuild the adapter; a
                            // refresh already ran at offset 0, so its offset is kept.
                            viewModel.pianoNewsFeed = null;
                            if (!isRefresh) {
                                offset = offset - limit;
                            }
                            isFirstLoading = Boolean.TRUE;
                            // Reattaches whatever adapter is current, which stays null if no page
                            // has succeeded yet.
                            recyclerView.setAdapter(postAdapter);
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            try {
                                ((AbenaVersePartyMainActivity) getActivity()).showRetry();
                            } catch (Exception ex) {

                            }
                            try {
                                ((AbenaVersePartyMainActivity) getActivity()).hideProgressBar();
                            } catch (Exception ex) {

                            }
                        }
                        ((CustomLinearLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(true);
                    }
                });
    }
    /**
     * For Pagination
     *
     * @return returns if last item is reached
     */
    private boolean isLastItemReached() {
        // True once the last fully visible row index reaches the final adapter index; with 10 rows
        // that is index 9. With no rows shown both sides are -1, which also counts as reached.
        // postAdapter must exist by the first scroll callback.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findLastCompletelyVisibleItemPosition() >= postAdapter.getItemCount() - 1;
    }

    /**
     * Relies on an adapter from a successful page; position is the adapter row index.
     */
    public void onCommentAdded(final int position) {
        postAdapter.increasePostCommentCount(position);
    }

    @Override
    public void onDestroy() {
        // Resetting here means the fragment object starts again at offset 0 and builds a new
        // adapter if it is reused.
        super.onDestroy();
        offset = 0;
        postItems.clear();
        isFirstLoading = Boolean.TRUE;
    }

    @Override
    public void onRefresh() {
        // The list is emptied and the adapter told before fetching, so no visible row refers to a
        // removed index.
        postItems.clear();
        if (postAdapter != null) {
            postAdapter.notifyDataSetChanged();
        }
        viewModel.pianoNewsFeed = null;
        offset = 0;
        isFirstLoading = Boolean.TRUE;
        ((CustomLinearLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(false);
        // Scrolling switched off above comes back only at the end of fetchNews's observer, on
        // success or failure.
        fetchNews(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // IsFetchAgain is a static flag on the activity; clearing it first makes one resume
        // trigger one refresh.
        if (AbenaVersePartyMainActivity.IsFetchAgain) {
            AbenaVersePartyMainActivity.IsFetchAgain = false;
            // Posting runs the refresh after the current frame; setRefreshing(true) comes first so
            // the observer sees a refresh, clears stale rows and stops the spinner.
            this.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
    }

    public void updateUserReaction(final String userId, final int postId, final String recUserId, final String oldReactionType, final String newReactionType, final int position,final int type) {
        // postId travels as a string inside the reaction request.
        SocialUtil.PerformReaction reaction = new SocialUtil.PerformReaction(userId, postId + "", recUserId, oldReactionType, newReactionType);
        // Observed with the fragment's lifecycle, not the view's. Only a 200 response updates the
        // row at position.
        viewModel.performReaction(reaction, type)
                .observe(this, new Observer<ReactResponse>() {
                    @Override
                    public void onChanged(ReactResponse reactResponse) {
                        if (reactResponse.getStatus() == 200) {
                            postAdapter.updatePostAfterReaction( position, reactResponse.getReaction());
                        }
                    }
                });
    }



    /**
     * Only calls through to super; no paging state is saved or paused here.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
