/*
 * Pages posts from the activity-scoped MainViewModel into a RecyclerView, passing 3 as the second
 * argument to getAbenaVerseNewsFeed and clearing the view model's topReactionsFeed field before
 * each page fetch, on refresh and on failure. The first page loads in onViewCreated, later pages
 * load when the last row becomes fully visible, and pull-to-refresh or the activity's IsFetchAgain
 * flag restart at offset 0. One observer per fetch appends posts, creates or notifies the adapter,
 * corrects offset after empty or failed pages and shows or hides the activity's progress and retry
 * views. Comment and reaction updates reach the adapter by row index.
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

public class AbenaVerseTopReactionsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stored in onAttach; it later becomes the ViewModelProvider owner after a cast to
     * FragmentActivity, and the adapter and layout manager use it too.
     */
    private Context context;
    private RecyclerView recyclerView;
    private AbenaVersePostAdapter postAdapter;
    /**
     * Scoped to the host activity, so its feed fields are shared with anything else using that
     * activity's MainViewModel.
     */
    MainViewModel viewModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by reference with the adapter, which is why each change below is paired with a notify
     * call.
     */
    private List<PostsRecItem> postItems;
    Resources resources;
    /**
     * While TRUE, the next successful page creates a new adapter over postItems. It is reset when
     * the view is created, on refresh, on failure and in onDestroy.
     */
    private Boolean isFirstLoading = Boolean.TRUE;
    // pagination state
    private int limit = 10, offset = 0;
    /**
     * Guards the scroll listener: set when a page is requested and cleared when any response
     * arrives, so one bottom reach means one request.
     */
    private boolean isLoading = false;



    /**
     * The fragment manager attaches the returned view, hence attachToRoot false.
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
        // Paging restarts with each new view, even when this fragment object already held rows
        // from a previous view.
        this.postItems = new ArrayList<>();
        offset = 0;
        isFirstLoading = Boolean.TRUE;
        isLoading = false;
        this.viewModel = new ViewModelProvider((FragmentActivity) this.context, new ViewModelFactory()).get(MainViewModel.class);
        LinearLayoutManager lyManager = new CustomLinearLayoutManager(this.context);
        // Must stay a CustomLinearLayoutManager; later code casts to it to lock and unlock
        // scrolling.
        this.recyclerView.setLayoutManager(lyManager);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Example: after the first page of 10, fully showing row 9 raises offset to 10 and
                // fetches the next 10.
                if (!isLoading && isLastItemReached()) {
                    isLoading = true;
                    offset += limit;
                    viewModel.topReactionsFeed = null;
                    fetchNews(false);
                }
            }
        });

        fetchNews(true);
    }

    /**
     * A failed response rolls offset back only when isRefresh is false, since a refresh always
     * begins from 0.
     */
    private void fetchNews(boolean isRefresh) {
        Map<String, String> options = new HashMap<>();
        // The key holds the Firebase user id, or null if nobody is signed in.
        options.put("uid", FirebaseAuth.getInstance().getUid());
        options.put("limit", limit + "");
        options.put("offset", offset + "");
        // Leaves recType out when the selection is all.
        if (!AbenaVersePartyMainActivity.RecType.equals("all")) {
            options.put("recType", AbenaVersePartyMainActivity.RecType);
        }


        // Any failure reaching the activity, such as a null or differently typed host, is
        // swallowed and the progress bar is simply not shown.
        try {
            ((AbenaVersePartyMainActivity)getActivity()).showProgressBar();
        } catch (Exception ex) {

        }
        // The observer is tied to the view lifecycle, so responses after the view is gone are not
        // delivered; 3 is passed to the view model unchanged.
        viewModel.getAbenaVerseNewsFeed(options, 3, isRefresh, AbenaVersePartyMainActivity.RecType)
                .observe(getViewLifecycleOwner(), new Observer<PostRecResponse>() {
                    @Override
                    public void onChanged(final PostRecResponse postRecRes) {
                        // Reset first on every response, so the next bottom scroll can fetch even
                        // after a failure.
                        isLoading = false;
                        try {
                            ((AbenaVersePartyMainActivity) getActivity()).hideProgressBar();
                        } catch (Exception ex) {

                        }
                        if (postRecRes.getStatus() == 200) {
                            try {
                                ((AbenaVersePartyMainActivity) getActivity()).hideRetry();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // An active swipe spinner means this response answers a refresh, so
                            // old rows are cleared before appending.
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
                                // Example: 20 rows held and 5 arrive, so size is 25 and insertion
                                // starts at 25 - 5 = 20 for 5 rows.
                                postAdapter.notifyItemRangeInserted(postItems.size() - postRecRes.getPosts().size(), postRecRes.getPosts().size());
                            }
                            // Nothing returned means the offset step is undone; from 30 it returns
                            // to 20, and the next bottom scroll retries 30.
                            if (postRecRes.getPosts().size() == 0) {
                                offset = offset - limit;
                            }
                            isFirstLoading = Boolean.FALSE;
                        } else {
                            // On failure the feed field is cleared, the next success will build a
                            // fresh adapter, and a page fetch gives back its offset step.
                            viewModel.topReactionsFeed = null;
                            isFirstLoading = Boolean.TRUE;
                            if (!isRefresh) {
                                offset = offset - limit;
                            }
                            // Sets the adapter already held, which is null if no page has
                            // succeeded yet.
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
        // Compares the last fully visible index with the last adapter index: 10 rows reach it at
        // index 9. An empty view yields -1 against -1 and counts as reached. postAdapter has to
        // exist by then.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findLastCompletelyVisibleItemPosition() >= postAdapter.getItemCount() - 1;
    }

    /**
     * Works only after a page has built the adapter; position is the adapter row index.
     */
    public void onCommentAdded(final int position) {
        postAdapter.increasePostCommentCount(position);
    }

    @Override
    public void onDestroy() {
        // Leaves the object at offset 0 with a first-load flag, so a reused instance builds a new
        // adapter.
        super.onDestroy();
        offset = 0;
        postItems.clear();
        isFirstLoading = Boolean.TRUE;
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying before the fetch keeps the adapter from showing rows for indices
        // that are gone.
        postItems.clear();
        if (postAdapter != null) {
            postAdapter.notifyDataSetChanged();
        }
        viewModel.topReactionsFeed = null;
        offset = 0;
        isFirstLoading = Boolean.TRUE;
        ((CustomLinearLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(false);
        // Scrolling stays disabled until fetchNews's observer re-enables it, whatever the response
        // status.
        fetchNews(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static activity flag is reset before refreshing, so it triggers just one refresh.
        if (AbenaVersePartyMainActivity.IsFetchAgain) {
            AbenaVersePartyMainActivity.IsFetchAgain = false;
            // The runnable runs after the current frame; turning the spinner on first lets the
            // observer treat the reply as a refresh and stop it.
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
        // The post id is sent as a string in the reaction request.
        SocialUtil.PerformReaction reaction = new SocialUtil.PerformReaction(userId, postId + "", recUserId, oldReactionType, newReactionType);
        // Observed with the fragment's own lifecycle; only status 200 updates the row at position.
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
     * Just delegates to super; nothing is saved here.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
