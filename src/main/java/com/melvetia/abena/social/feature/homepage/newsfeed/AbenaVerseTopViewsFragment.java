/*
 * Shows a paged, swipe-to-refresh list of posts from MainViewModel's news feed, filtered by the
 * host activity's static RecType. Pages of ten are requested by limit and offset. onViewCreated
 * loads the first page, and reaching the last fully visible row advances offset and calls
 * fetchNews again. fetchNews's observer appends the posts and either creates AbenaVersePostAdapter
 * or notifies the inserted range. onRefresh, also triggered from onResume when IsFetchAgain is
 * set, clears the list and restarts at offset 0. onCommentAdded and updateUserReaction let callers
 * update single posts in the adapter.
 */
package com.melvetia.abena.social.feature.homepage.newsfeed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Fragment for showing news feed
 */
public class AbenaVerseTopViewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AbenaVersePostAdapter postAdapter;
    private List<PostsRecItem> postItems;

    private Context context;
    MainViewModel viewModel;
    Resources resources;
    /**
     * True until a successful response has created postAdapter; refresh and failure set it back so
     * that the next success rebuilds the adapter.
     */
    private Boolean isFirstLoading = true;
    /**
     * Page size; offset advances by it on each scroll-triggered request, so pages start at 0, 10,
     * 20 and so on.
     */
    private int limit = 10;
    private int offset = 0;
    /**
     * Guards the scroll listener: it is set before a page request and cleared when any response
     * arrives.
     */
    private boolean isLoading = false;

    public AbenaVerseTopViewsFragment() {
    }

    /**
     * Builds the request from uid, limit, offset and the optional recType, then observes the
     * LiveData for it. On a non-200 response, IsFirstTime decides whether the scroll listener's
     * offset step is taken back.
     */
    private void fetchNews(boolean IsFirstTime) {
        FirebaseAuth mAuth;
        Map<String, String> body = new HashMap<>();
        mAuth = FirebaseAuth.getInstance();
        body.put("uid", mAuth.getUid());
        body.put("limit", limit + "");
        body.put("offset", offset + "");
        // A RecType of "all" adds no recType key; any other value is sent as the filter, and
        // RecType is always passed to the view model.
        if (!AbenaVersePartyMainActivity.RecType.equals("all")) {
            body.put("recType", AbenaVersePartyMainActivity.RecType);
        }
        try {
            ((AbenaVersePartyMainActivity) getActivity()).showProgressBar();
        } catch (Exception e) {
        }
        // The observer is bound to the view lifecycle, so it stops once the view is destroyed.
        viewModel.getAbenaVerseNewsFeed(body, 1, IsFirstTime, AbenaVersePartyMainActivity.RecType).observe(getViewLifecycleOwner(), new Observer<PostRecResponse>() {
            @Override
            public void onChanged(PostRecResponse postRecResponse) {
                isLoading = false;
                try {
                    ((AbenaVersePartyMainActivity) getActivity()).hideProgressBar();

                } catch (Exception e) {
                }

                if (postRecResponse.getStatus() == 200) {

                    // While the refresh spinner shows, the list is emptied and the adapter
                    // notified before the page is added, so the result replaces rather than
                    // extends the rows. The spinner is then stopped.
                    if (swipeRefreshLayout.isRefreshing()) {
                        postItems.clear();
                        if (postAdapter != null)
                            postAdapter.notifyDataSetChanged();

                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // Pages are appended in arrival order; an empty page adds nothing.
                    postItems.addAll(postRecResponse.getPosts());


                    if (isFirstLoading) {
                        postAdapter = new AbenaVersePostAdapter(context, postItems, false, "");
                        recyclerView.setAdapter(postAdapter);

                    } else {
                        // The inserted range starts at the new size minus the page length; for
                        // example, 30 posts after adding 10 gives 10 rows starting at position 20.
                        postAdapter.notifyItemRangeInserted(postItems.size() - postRecResponse.getPosts().size(), postRecResponse.getPosts().size());
                    }
                    // Nothing more to load: undo the page step so the next scroll retries the same offset
                    if (postRecResponse.getPosts().size() == 0) {
                        offset = offset - limit;
                    }

                    isFirstLoading = false;
                } else {

                    // On failure topPlaysFeed is cleared and the next success rebuilds the
                    // adapter. A scroll-triggered request takes back its page step, for example
                    // offset 20 becomes 10. Unlike the top users list, no retry is shown.
                    viewModel.topPlaysFeed = null;
                    if (!IsFirstTime)
                        offset = offset - limit;
                    isFirstLoading = true;
                    recyclerView.setAdapter(postAdapter);

                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);

                    try {
                        ((AbenaVersePartyMainActivity) getActivity()).hideProgressBar();

                    } catch (Exception e) {
                    }
                }

                ((CustomLinearLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(true);

            }
        });
    }


    /**
     * Compares the last completely visible position with the adapter's last index, so it relies on
     * postAdapter already existing.
     */
    private boolean isLastItemReached() {

        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int position = layoutManager.findLastCompletelyVisibleItemPosition();
        return position >= postAdapter.getItemCount() - 1;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        resources = context.getResources();
    }

    /**
     * Asks the adapter to increase the comment count of the post at adapterPosition; it requires
     * postAdapter to have been created.
     */
    public void onCommentAdded(int adapterPosition) {
        postAdapter.increasePostCommentCount(adapterPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_feed, container, false);
    }

    /**
     * Resets the offset, the flags and the list so that nothing carries over to a later view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        offset = 0;
        postItems.clear();
        isFirstLoading = true;
    }

    /**
     * Empties the list and notifies the adapter at once, then restarts at offset 0 with scrolling
     * locked until the observer unlocks it.
     */
    @Override
    public void onRefresh() {
        postItems.clear();
        if (postAdapter != null)
            postAdapter.notifyDataSetChanged();

        viewModel.topPlaysFeed = null;
        offset = 0;
        isFirstLoading = true;
        ((CustomLinearLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(false);
        fetchNews(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The static IsFetchAgain flag is cleared before the posted refresh, so one setting causes
        // one reload. Setting the spinner makes the observer replace rather than append.
        if (AbenaVersePartyMainActivity.IsFetchAgain) {
            AbenaVersePartyMainActivity.IsFetchAgain = false;

            swipeRefreshLayout.post(new Runnable() {

                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);

                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyv_newsfeed);
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(this);

        postItems = new ArrayList<>();
        offset = 0;
        isFirstLoading = true;
        isLoading = false;
        // Scoped to the host activity, so the view model and its feeds outlive this fragment's
        // view.
        viewModel = new ViewModelProvider((FragmentActivity) context, new ViewModelFactory()).get(MainViewModel.class);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // An onScrolled call made at the bottom while no page is loading advances offset by
                // one page and issues a request.
                if (!isLoading && isLastItemReached()) {
                    isLoading = true;
                    // offset is advanced before fetching so the request targets the next page; the
                    // observer takes the step back on failure or an empty page.
                    offset = offset + limit;
                    viewModel.topPlaysFeed = null;
                    fetchNews(false);
                }
            }
        });

        // The first load runs at offset 0 with isFirstLoading true, so its response creates the
        // adapter.
        fetchNews(true);
    }

    /**
     * Sends the old and new reaction types for a post, with postId converted to a string and type
     * passed to performReaction. On status 200 the adapter updates the post at adapterPosition
     * from the returned reaction; any other status leaves it as is. The observer is bound to the
     * fragment rather than to its view lifecycle.
     */
    public void updateUserReaction(String userId, int postId, String recUserId, String oldReactionType, String newReactionType, int adapterPosition, int type) {
        viewModel.performReaction(new SocialUtil.PerformReaction(userId, postId + "", recUserId, oldReactionType, newReactionType), type).observe(this, new Observer<ReactResponse>() {
            @Override
            public void onChanged(ReactResponse mainResponse) {
                if (mainResponse.getStatus() == 200) {
                    postAdapter.updatePostAfterReaction(adapterPosition, mainResponse.getReaction());
                }
            }
        });
    }

}
