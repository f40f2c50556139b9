/*
 * Shows a paged, swipe-to-refresh list of top users from the activity-scoped MainViewModel. Pages
 * of ten are requested by limit and offset together with the signed-in Firebase uid. onViewCreated
 * loads the first page, and reaching the last fully visible row advances offset and calls
 * fetchNews again. fetchNews's observer appends each page to topUsersItems and then either builds
 * the adapter or notifies an inserted range. onRefresh, also run from onResume when the activity's
 * IsFetchAgain flag is set, resets offset and isFirstLoading so that the next successful response
 * replaces the list.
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
import com.melvetia.abena.social.model.topusers.TopUsersItem;
import com.melvetia.abena.social.model.topusers.TopUsersResponse;
import com.melvetia.abena.social.utils.CustomLinearLayoutManager;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.TopUsersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for showing the top users list
 */
public class AbenaVerseTopUsersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TopUsersAdapter topUsersAdapter;
    private List<TopUsersItem> topUsersItems;

    private Context context;
    MainViewModel viewModel;
    Resources resources;
    /**
     * True until a successful response has built the adapter; fetchNews uses it to choose between
     * creating TopUsersAdapter and notifying an inserted range, and a refresh or a failed response
     * sets it back to true.
     */
    private Boolean isFirstLoading = true;
    /**
     * Page size sent as limit; offset moves by this amount per page, so requests run at offsets 0,
     * 10, 20 and so on.
     */
    private int limit = 10;
    private int offset = 0;
    /**
     * Set by the scroll listener before a page request and cleared when any response arrives, so
     * repeated onScrolled calls at the bottom do not fetch the same page twice.
     */
    private boolean isLoading = false;

    public AbenaVerseTopUsersFragment() {
    }

    /**
     * Builds the request from uid, limit and the current offset, then observes the LiveData
     * returned for it. IsFirstTime is passed to the view model, and on a non-200 response it
     * decides whether the page step is taken back.
     */
    private void fetchNews(boolean IsFirstTime) {
        FirebaseAuth mAuth;
        Map<String, String> body = new HashMap<>();
        mAuth = FirebaseAuth.getInstance();
        body.put("uid", mAuth.getUid());
        body.put("limit", limit + "");
        body.put("offset", offset + "");
        // Any exception from the cast or the call is swallowed, so a missing or different host
        // activity only skips the progress bar.
        try {
            ((AbenaVersePartyMainActivity) getActivity()).showProgressBar();
        } catch (Exception e) {
        }
        // The observer is bound to the view's lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.getAbenaVerseTopUsersFeed(body, IsFirstTime).observe(getViewLifecycleOwner(), new Observer<TopUsersResponse>() {
            @Override
            public void onChanged(TopUsersResponse topUsersResponse) {
                isLoading = false;
                try {
                    ((AbenaVersePartyMainActivity) getActivity()).hideProgressBar();

                } catch (Exception e) {
                }

                if (topUsersResponse.getStatus() == 200) {
                    try {
                        ((AbenaVersePartyMainActivity) getActivity()).hideRetry();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A refresh leaves the spinner showing, so a successful response during it
                    // drops the old rows and tells the adapter before adding the new page; the
                    // result replaces the list instead of extending it.
                    if (swipeRefreshLayout.isRefreshing()) {
                        topUsersItems.clear();
                        if (topUsersAdapter != null)
                            topUsersAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (topUsersResponse.getUsers().size() != 0) {
                        topUsersItems.addAll(topUsersResponse.getUsers());
                    }
                    topUsersItems.size();

                    if (isFirstLoading) {
                        topUsersAdapter = new TopUsersAdapter(context, topUsersItems);
                        recyclerView.setAdapter(topUsersAdapter);

                    } else {
                        // The new page sits at the end, so its start is the new size minus the
                        // page length; for example, 20 items after adding 10 gives an insert of 10
                        // rows starting at position 10.
                        topUsersAdapter.notifyItemRangeInserted(topUsersItems.size() - topUsersResponse.getUsers().size(), topUsersResponse.getUsers().size());
                    }
                    // Nothing more to load: undo the page step so the next scroll retries the same offset
                    if (topUsersResponse.getUsers().size() == 0) {
                        offset = offset - limit;
                    }

                    isFirstLoading = false;
                } else {

                    // On failure the view model's topUsersFeed is cleared and the next success is
                    // treated as a first load. For a scroll-triggered request, the offset added by
                    // the scroll listener is taken back, for example from 20 to 10.
                    viewModel.topUsersFeed = null;
                    if (!IsFirstTime)
                        offset = offset - limit;
                    isFirstLoading = true;
                    recyclerView.setAdapter(topUsersAdapter);

                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);

                    try {
                        ((AbenaVersePartyMainActivity) getActivity()).showRetry();

                    } catch (Exception e) {

                    }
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
     * Compares the last completely visible position with the adapter's last index. It reads
     * topUsersAdapter, so it relies on a successful first response having created that adapter.
     */
    private boolean isLastItemReached() {

        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

        int position = layoutManager.findLastCompletelyVisibleItemPosition();
        return position >= topUsersAdapter.getItemCount() - 1;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        resources = context.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_feed, container, false);
    }

    /**
     * Resets the paging state and empties the list so that nothing carries over to a later view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        offset = 0;
        topUsersItems.clear();
        isFirstLoading = true;
    }

    /**
     * Restarts paging at offset 0 and locks scrolling through CustomLinearLayoutManager until the
     * observer unlocks it. The old rows are cleared in fetchNews's observer, which sees the
     * refresh spinner as showing.
     */
    @Override
    public void onRefresh() {

        viewModel.topUsersFeed = null;
        offset = 0;
        isFirstLoading = true;
        ((CustomLinearLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(false);
        fetchNews(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // IsFetchAgain is a static flag on the host activity and is cleared first, so one setting
        // triggers one refresh. setRefreshing(true) is posted together with onRefresh so that the
        // observer takes its replace-the-list branch.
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

        topUsersItems = new ArrayList<>();
        offset = 0;
        isFirstLoading = true;
        isLoading = false;
        // The view model is scoped to the host activity, so its feeds outlive this fragment's
        // view.
        viewModel = new ViewModelProvider((FragmentActivity) context, new ViewModelFactory()).get(MainViewModel.class);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // onScrolled fires on every scroll step. A call made at the bottom while no page
                // is loading advances offset by one page and sends a request.
                if (!isLoading && isLastItemReached()) {
                    // offset is advanced before the fetch so that the request asks for the next
                    // page; the observer takes the step back on failure or on an empty page.
                    isLoading = true;
                    offset = offset + limit;
                    viewModel.topUsersFeed = null;
                    fetchNews(false);

                }
            }
        });

        // The initial load runs at offset 0 with isFirstLoading true, so its response creates the
        // adapter.
        fetchNews(true);
    }


}
