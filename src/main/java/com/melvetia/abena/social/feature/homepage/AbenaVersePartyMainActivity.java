package com.melvetia.abena.social.feature.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.homepage.newsfeed.AbenaVerseNewsFeedFragment;
import com.melvetia.abena.social.feature.homepage.newsfeed.AbenaVerseTopReactionsFragment;
import com.melvetia.abena.social.feature.homepage.newsfeed.AbenaVerseTopUsersFragment;
import com.melvetia.abena.social.feature.homepage.newsfeed.AbenaVerseTopViewsFragment;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.AbenaVersePostAdapter;

/**
 * Home of the AbenaVerse feed: one of the feed lists (recent, top plays, top reactions, top users)
 * at a time, chosen by the buttons on top, with the shared progress bar and retry control. The
 * feed rows and the comment sheets report reactions and new comments here, and they are passed on
 * to the list shown.
 */
public class AbenaVersePartyMainActivity extends AppCompatActivity implements AbenaVersePostAdapter.IUpdateUserReaction, SocialUtil.IOnCommentAdded {

    /** Set by a screen that changed a post (e.g. the post detail); the shown list reloads on resume. */
    public static boolean IsFetchAgain;
    /** The recording type the feed is filtered by; "all" for no filter. */
    public static String RecType = "all";

    ProgressBar progressBar;
    TextView retry;
    Fragment currentFragment;
    int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abenaverse_party_main);
        progressBar = findViewById(R.id.progress_bar);
        retry = findViewById(R.id.retry);

        Button recent = findViewById(R.id.tab_recent);
        Button topPlays = findViewById(R.id.tab_top_plays);
        Button topReactions = findViewById(R.id.tab_top_reactions);
        Button topUsers = findViewById(R.id.tab_top_users);
        recent.setOnClickListener(v -> showTab(0));
        topPlays.setOnClickListener(v -> showTab(1));
        topReactions.setOnClickListener(v -> showTab(2));
        topUsers.setOnClickListener(v -> showTab(3));
        // Retry loads the list shown again from its first page.
        retry.setOnClickListener(v -> {
            hideRetry();
            showTab(currentTab);
        });

        if (savedInstanceState == null) {
            showTab(0);
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.feed_container);
            currentTab = savedInstanceState.getInt("current_tab", 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_tab", currentTab);
    }

    private void showTab(int tab) {
        currentTab = tab;
        switch (tab) {
            case 1:
                currentFragment = new AbenaVerseTopViewsFragment();
                break;
            case 2:
                currentFragment = new AbenaVerseTopReactionsFragment();
                break;
            case 3:
                currentFragment = new AbenaVerseTopUsersFragment();
                break;
            default:
                currentFragment = new AbenaVerseNewsFeedFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.feed_container, currentFragment).commitNow();
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    public void showRetry() {
        retry.setVisibility(View.VISIBLE);
    }

    public void hideRetry() {
        retry.setVisibility(View.GONE);
    }

    /** A feed row's reaction changed: the list shown sends it (AbenaVerse reaction, type 1). */
    @Override
    public void updateUserReaction(String userId, int postId, String recUserId, String oldReactionType, String newReactionType, int position) {
        if (currentFragment instanceof AbenaVerseNewsFeedFragment) {
            ((AbenaVerseNewsFeedFragment) currentFragment).updateUserReaction(userId, postId, recUserId, oldReactionType, newReactionType, position, 1);
        } else if (currentFragment instanceof AbenaVerseTopViewsFragment) {
            ((AbenaVerseTopViewsFragment) currentFragment).updateUserReaction(userId, postId, recUserId, oldReactionType, newReactionType, position, 1);
        } else if (currentFragment instanceof AbenaVerseTopReactionsFragment) {
            ((AbenaVerseTopReactionsFragment) currentFragment).updateUserReaction(userId, postId, recUserId, oldReactionType, newReactionType, position, 1);
        }
    }

    /** The feed shows no interstitial ads. */
    @Override
    public void showInterstitial() {
    }

    @Override
    public void onCommentAdded(int position) {
        if (currentFragment instanceof AbenaVerseNewsFeedFragment) {
            ((AbenaVerseNewsFeedFragment) currentFragment).onCommentAdded(position);
        } else if (currentFragment instanceof AbenaVerseTopViewsFragment) {
            ((AbenaVerseTopViewsFragment) currentFragment).onCommentAdded(position);
        } else if (currentFragment instanceof AbenaVerseTopReactionsFragment) {
            ((AbenaVerseTopReactionsFragment) currentFragment).onCommentAdded(position);
        }
    }
}
