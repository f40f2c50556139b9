package com.melvetia.twiproverbs;

import app.download.AssetDownloader;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amrdeveloper.reactbutton.ReactButton;
import com.android.billingclient.api.n_2;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.comments.AbenaVerseUsersReactedBottomsheet;
import com.melvetia.abena.social.feature.comments.CommentViewModel;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postdetail.PostDetailViewModel;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.USSDService;
import avatar.ProfileSettings;
import app.theatre.ActorInfo;
import app.callback2.ResultListener;
import base.BaseActivity;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;
import reactions.ReactionTypes;
import java.util.List;

/**
 * Activity hosting the game screen and the comments overlay, and acting as the callback target for
 * the adapters, social utilities, USSD and media interfaces it implements.
 */
public class AndroidLauncher extends BaseActivity
        implements AppBridge,
        MediaPlayer.OnCompletionListener,
        ResultListener,
        Animation.AnimationListener,
        ClothTabPanel.ProverbActionListener,
        ClothAdapterListener.ProverbListener,
        PostAdapter.IUpdateUserReaction,
        PostAdapter.IAudioPlayback,
        SocialUtil.IOnCommentAdded,
        FriendRequestAdapter.IPerformAction,
        SocialUtil.IOnCommentRepliesAdded,
        USSDService.UssdCallback,
        n_2 {

    /**
     * Returned by getTrackIndex; -1 until something assigns it.
     */
    public static int screenRotation = -1;

    // Total reaction count of the active post (-1 = not loaded)
    public static int reactionCount = -1;

    // Reaction counts (per type)
    public static int likeCount, heartCount, careCount,
            muteLevel, activeSoundId,
            happyCount, activeSpeechId;

    public static int brightnessLevel;

    public static String currentAvatar;

    // Current user's reaction to the active verse
    public static String currentReactionType;

    public static String postId;

    public static String currentPostId;

    public static List<ActorInfo> allComments;

    boolean isAudioMuted;

    boolean hasLoaded;

    int pendingCount;

    // Floating action panel
    RelativeLayout floatingPanel;

    // Root layout the overlays are added to
    RelativeLayout rootLayout;

    // Root layout of the comment overlay
    RelativeLayout commentHud;

    // Layout params for the comments overlay
    RelativeLayout.LayoutParams commentsLayoutParams;

    Resources resources;

    ImageButton soundButton;

    ImageButton pauseButton;

    ImageButton maximizeTextButton;

    ImageButton minimizeTextButton;

    TextView commentCountText;

    TextView titleText;

    // Input for composing a new comment
    EditText commentInput;

    // Comments recycler view
    RecyclerView commentList;

    // TextView for reaction count
    TextView reactionCountText;

    // Comments label inside overlay
    TextView commentsLabel;

    // Comments badge inside overlay
    TextView commentCountText2;

    // Retry label
    TextView statusText;

    TextView coinsText;

    // Text/label for loading overlay
    TextView loadingText;

    // Container for comment overlay
    RelativeLayout commentsContainer;

    // Reaction icons
    ImageView likeIcon, loveIcon, careIcon, hahaIcon, wowIcon, sadIcon, angryIcon;

    // Animations for showing/hiding comment overlay
    Animation panelAnimation, bounceAnim;

    // Width and height of comment overlay
    int commentsWidth, commentsHeight;

    // ViewModels used for data operations
    CommentViewModel commentViewModel;
    PostDetailViewModel postDetailViewModel2;

    // Comments listener
    private SocialUtil.IOnCommentAdded commentListener;
    private SocialUtil.IOnCommentRepliesAdded repliesListener;

    @Override
    public void showCommentsHud() {
        // The overlay is built only when online, with a post selected and its reaction total
        // loaded (reactionCount not -1); otherwise the call does nothing.
        if (!isOfflineMode() && currentPostId != null && reactionCount != -1) {
            // All view work runs on the UI thread because callers may arrive from other threads.
            runOnUiThread(new Runnable() {
                // Helpers sit inside the Runnable so the click lambdas set up in run() can reach
                // them.
                private void onMaximizeClick(ImageButton maximizeTextButton, View v) {
                    // When isCommentsVisible is false this shows the profile panel; when it is
                    // true it animates the comments in. The icon swaps to match.
                    if (!isCommentsVisible) {
                        maximizeTextButton.setImageResource(R.drawable.minimize_white);
                        showProfilePanel();
                    } else {
                        maximizeTextButton.setImageResource(R.drawable.ic_full);
                        animateCommentsIn();
                    }
                }

                private void onReactionsClick(View v) {
                    AbenaVerseUsersReactedBottomsheet abenaVerseUsersReactedBottomsheet = new AbenaVerseUsersReactedBottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("postId", currentPostId);
                    abenaVerseUsersReactedBottomsheet.setArguments(bundle);
                    abenaVerseUsersReactedBottomsheet.show(getSupportFragmentManager(), "reactionsFragment");
                }

                private void onReactClick(View v) {
                    handleReaction((ReactButton) v, reactionCountText, currentPostId, postId);
                }

                private void onMinimizeClick(View v) {
                    fadeOutPanel();
                }

                private void onCommentsClick(View v) {
                    // The badge becomes INVISIBLE rather than GONE, so it keeps its space in the
                    // layout.
                    commentsLabel.setVisibility(View.GONE);
                    commentCountText2.setVisibility(View.INVISIBLE);
                    commentNotifyCount = 0;
                    isCommentsExpanded = false;
                    commentsContainer.startAnimation(bounceAnim);
                    // The container becomes visible, and the list counts as visible, only once the
                    // bounce animation ends.
                    bounceAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            commentsContainer.setVisibility(View.VISIBLE);
                            isListVisible = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                private void onRetryClick(ProgressBar progressBar, View v) {
                    // Offline taps only show a toast; the retry label stays until a reload is
                    // actually started.
                    if (!isDeviceConnectedToInternet()) {
                        Toast.makeText(AndroidLauncher.this, resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
                    } else {
                        statusText.setVisibility(View.GONE);
                        loadComments(currentPostId, postId, brightnessLevel, progressBar, commentList);
                    }
                }

                @Override
                public void run() {
                    try {
                        // Detach the HUD if it is already shown
                        if (commentHud != null) {
                            rootLayout.removeView(commentHud);
                        }

                        // Inflate the HUD only once
                        if (commentHud == null) {
                            commentHud = (RelativeLayout) getLayoutInflater()
                                    .inflate(R.layout.game_comments_hud, null);
                        }

                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        // The overlay takes 40% of the width and 55% of the height, e.g. 1920x1080
                        // gives 768x594 pixels.
                        commentsWidth = (int) (metrics.widthPixels * 0.40);
                        commentsHeight = (int) (metrics.heightPixels * 0.55);

                        commentsLayoutParams = new RelativeLayout.LayoutParams(commentsWidth, commentsHeight);
                        commentsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        commentsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        // The 230 right margin is in raw pixels, so its visual size changes with
                        // screen density.
                        commentsLayoutParams.setMargins(0, 0, 230, 0);

                        isCommentsExpanded = false;
                        isNotified = false;

                        repliesListener = AndroidLauncher.this;
                        commentListener = AndroidLauncher.this;

                        // Scoped to this activity, so repeated calls return the same view model
                        // instances.
                        commentViewModel = new ViewModelProvider(AndroidLauncher.this, new ViewModelFactory()).get(CommentViewModel.class);
                        postDetailViewModel2 = new ViewModelProvider(AndroidLauncher.this, new ViewModelFactory()).get(PostDetailViewModel.class);

                        likeIcon = commentHud.findViewById(R.id.like);
                        loveIcon = commentHud.findViewById(R.id.heart);
                        careIcon = commentHud.findViewById(R.id.care);
                        hahaIcon = commentHud.findViewById(R.id.happy);
                        wowIcon = commentHud.findViewById(R.id.suprised);
                        sadIcon = commentHud.findViewById(R.id.sad);
                        angryIcon = commentHud.findViewById(R.id.angry);
                        commentNotifyCount = 0;
                        commentList = commentHud.findViewById(R.id.comments_recyv);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AndroidLauncher.this);
                        commentList.setLayoutManager(linearLayoutManager);
                        // isListVisible is false while the list is dragged or settling and true
                        // once it is idle.
                        commentList.k(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                    isListVisible = false;
                                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    isListVisible = true;
                                }
                            }
                        });

                        ImageButton maximizeTextButton = commentHud.findViewById(R.id.maximize);
                        maximizeTextButton.setOnClickListener((v) -> onMaximizeClick(maximizeTextButton, v));
                        statusText = commentHud.findViewById(R.id.retry);
                        coinsText = commentHud.findViewById(R.id.info);

                        ProgressBar progressBar = commentHud.findViewById(R.id.progress_bar);
                        loadingText = commentHud.findViewById(R.id.progress_bar_title);

                        commentsContainer = commentHud.findViewById(R.id.container);
                        ImageButton minimizeTextButton = commentHud.findViewById(R.id.collapse);
                        commentsLabel = commentHud.findViewById(R.id.comments);

                        commentCountText2 = commentHud.findViewById(R.id.comments_badge);

                        panelAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_down);
                        bounceAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_up);

                        reactionCountText = commentHud.findViewById(R.id.reaction_counter);
                        LinearLayout postReactionCounterPanel = commentHud.findViewById(R.id.reaction_counter_panel);

                        // The guard above already excludes -1, so this only separates zero, which
                        // hides the counter, from a real total. The trailing space is part of the
                        // shown text.
                        if (reactionCount != 0) {
                            reactionCountText.setText(reactionCount + " ");
                        } else {
                            reactionCountText.setVisibility(View.GONE);
                        }

                        // Each icon is made visible only when its count is positive; this block
                        // never hides one. sadIcon follows muteLevel, angryIcon follows
                        // activeSoundId and wowIcon follows activeSpeechId.
                        if (likeCount > 0) likeIcon.setVisibility(View.VISIBLE);
                        if (heartCount > 0) loveIcon.setVisibility(View.VISIBLE);
                        if (careCount > 0) careIcon.setVisibility(View.VISIBLE);
                        if (muteLevel > 0) sadIcon.setVisibility(View.VISIBLE);
                        if (activeSoundId > 0) angryIcon.setVisibility(View.VISIBLE);
                        if (happyCount > 0) hahaIcon.setVisibility(View.VISIBLE);
                        if (activeSpeechId > 0) wowIcon.setVisibility(View.VISIBLE);

                        postReactionCounterPanel.setOnClickListener((v) -> onReactionsClick(v));

                        ReactButton commentReactButton = commentHud.findViewById(R.id.reaction);
                        commentReactButton.setCurrentReaction(ReactionTypes.toReaction(currentReactionType));
                        commentReactButton.setReactClickListener((v) -> onReactClick(v));
                        // A long press also calls handleReaction. Returning false leaves the long
                        // click unconsumed.
                        commentReactButton.setReactDismissListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                handleReaction((ReactButton) v, reactionCountText, currentPostId, postId);
                                return false;
                            }
                        });
                        // Records the reaction the button started with for this post.
                        lastReaction = currentReactionType;

                        minimizeTextButton.setOnClickListener((v) -> onMinimizeClick(v));

                        commentsLabel.setOnClickListener((v) -> onCommentsClick(v));

                        commentInput = commentHud.findViewById(R.id.comment_edittext);
                        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Only the IME send action posts. It returns true to consume the
                                // action, and any exception from postComment is swallowed, so a
                                // failed post shows no error here.
                                if (actionId == EditorInfo.IME_ACTION_SEND) {
                                    try {
                                        postComment(commentInput, progressBar, currentPostId, postId, brightnessLevel);
                                    } catch (Exception e) {
                                    }
                                    return true;
                                }
                                return false;
                            }
                        });

                        statusText.setOnClickListener((v) -> onRetryClick(progressBar, v));

                        // hasLoaded only records that the HUD has been shown once; comments are
                        // reloaded on every call.
                        if (!hasLoaded) {
                            hasLoaded = true;
                        }
                        loadComments(currentPostId, postId, brightnessLevel, progressBar, commentList);

                        // Add to layout
                        rootLayout.addView(commentHud, commentsLayoutParams);

                    } catch (Exception e) {
                        // An exception after the detach above leaves the HUD out of the layout
                        // until the next call.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    boolean isChatPlayerActive, isPlayerReady;
    boolean isListVisible, isCommentsVisible, shouldShowComments, isCommentsExpanded;
    int commentNotifyCount;
    String lastSpokenText = "";
    String lastReaction = "";
    boolean isAudioPlayingFlag = false;
    boolean refreshPending = false;
    boolean idleActive;
    boolean isAwaitingTap;

    @Override
    public boolean isTrackReady() {
        return isChatPlayerActive;
    }

    @Override
    public boolean isPlaying() {
        return dialogOpen;
    }

    @Override
    public boolean isIdle() {
        return idleActive;
    }

    @Override
    public boolean isTrackLocked() {
        return refreshPending;
    }

    @Override
    public void setTrackLocked(boolean b) {
        refreshPending = b;
    }

    boolean isAdLoaded, isNotified, dialogOpen;

    @Override
    public void hideFloatingPanel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The comments label comes back only if comments should be shown and it is
                // currently GONE.
                if (shouldShowComments && commentsLabel.getVisibility() == View.GONE) {
                    commentsLabel.setVisibility(View.VISIBLE);
                }

                if (floatingPanel != null) {
                    rootLayout.removeView(floatingPanel);
                    // Nulling the panel makes repeated calls do nothing.
                    floatingPanel = null;
                }
            }

        });

    }

    @Override
    public int getTrackIndex() {
        return screenRotation;
    }

    @Override
    public boolean isAudioPlaying() {
        return isAudioPlayingFlag;
    }

    @Override
    public boolean hasAllTags(List<String> tags) {
        // Every requested tag must be complete for currentAvatar; an empty list skips this check.
        for (String tag : tags) {
            if (!AssetDownloader.isAssetComplete(currentAvatar, tag)) {
                return false;
            }
        }

        // These two characters also need the "black_male" asset. Every other character needs only
        // the shared theatre, clothing and tool assets.
        if (ProfileSettings.characterName.equals("charles") || ProfileSettings.characterName.equals("brenya")) {
            return AssetDownloader.isAssetComplete(currentAvatar, "local_theatre") &&
                    AssetDownloader.isAssetComplete(currentAvatar, "black_male") &&
                    AssetDownloader.isGenericClothingReady(currentAvatar) &&
                    AssetDownloader.isTooliComplete(currentAvatar);
        }

        return AssetDownloader.isAssetComplete(currentAvatar, "local_theatre") &&
                AssetDownloader.isGenericClothingReady(currentAvatar) &&
                AssetDownloader.isTooliComplete(currentAvatar);
    }

    @Override
    public void clearCachedItems() {
        // Anything reading allComments afterwards must handle null.
        allComments = null;
    }

    @Override
    public void onInsufficientFunds() {
        // The clip is opened before playNewTrack, so the sound plays before the dialog opens.
        openAssetFd("test_data_trash/not_enough_funds.ogg");
        playNewTrack(0.4f);
        showInsufficientFundsDialog();
    }

    @Override
    public boolean isPlayerReady() {
        return isPlayerReady;
    }
}
