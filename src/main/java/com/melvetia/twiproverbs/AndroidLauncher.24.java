package com.melvetia.twiproverbs;

import base.BaseActivity;
import app.billing.BillingManager;
import app.callback2.ResultListener;
import cloth.ClothAdapter;
import cloth.ClothItem;
import cloth.ClothPanel;
import cloth.ClothTabPanel;
import cloth.ClothingGridAdapter;
import app.theatre.ActorInfo;
import app.theatre.BobbingSprite;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.n_2;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.comments.CommentViewModel;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.model.comment.CommentResponse;
import com.melvetia.abena.social.model.comment.CommentsItem;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity that also serves as the callback target for billing, media, animation, cloth panels,
 * social feed, USSD and the n_2 interface.
 */
public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener,
        Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothPanel.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback,
        SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {

    BillingManager adManager;

    RelativeLayout rootLayout;
    RelativeLayout lookPanel;
    RelativeLayout clothingPanel;

    ArrayList<ClothItem> itemList;
    ArrayList<ClothItem> clothItems;

    ClothingGridAdapter avatarAdapter;
    ClothAdapter adapter;

    SharedPreferences prefs;

    int soundId = -1;
    public static String currentUserName;
    String selectedCloth;
    String avatarName;

    boolean isPlayerReady;
    boolean clothingSelected;
    boolean isAdLoaded;
    boolean noCommentsFound;

    public static int brightnessLevel;
    int retryCount;

    public static List<ActorInfo> allComments;
    public static List<ActorInfo> cachedItems;

    MediaPlayer primaryPlayer;

    /**
     * Builds the avatar look grid (left) and clothing list (right) on top of rootLayout, resetting
     * the selection state first.
     */
    @Override
    public void showLookAndClothingPicker() {
        // The first-time flag is cleared once; commit() writes synchronously, so the flag is
        // stored before the panels appear.
        if (prefs.getBoolean("isFirstTimeLook", true)) {
            prefs.edit().putBoolean("isFirstTimeLook", false).commit();
        }

        // Cleared on every call so an earlier pick or confirm does not carry into this session.
        isPlayerReady = false;
        clothingSelected = false;
        selectedCloth = null;
        avatarName = null;

        // Widths are worked out before posting to the UI thread. For a 1080 px wide screen the
        // look panel gets 540 px and the clothing panel 302 px (302.4 truncated), leaving 22%
        // between them.
        int screenWidthPx = getResources().getDisplayMetrics().widthPixels;

        final int lookPanelWidth = (int) (screenWidthPx * 0.5);
        final int clothingPanelWidth = (int) (screenWidthPx * 0.28);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The panels are inflated once and reused. A view can have only one parent, so
                // lookPanel must be detached from rootLayout before this runs again.
                if (lookPanel == null) {
                    lookPanel = (RelativeLayout) getLayoutInflater().inflate(R.layout.look, null);
                }

                ImageButton backButton = (ImageButton) lookPanel.findViewById(R.id.back);
                if (AppUtils.isLargeScreen(AndroidLauncher.this)) {
                    backButton.setImageResource(R.drawable.back);
                } else {
                    backButton.setImageResource(R.drawable.back_small);
                }

                backButton.setOnClickListener(v -> {
                    isPlayerReady = true;
                    applyVolume(soundId, 0.2f);
                });

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lookPanelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                // Attached before the grid is looked up and filled; the adapter draws from
                // itemList once the panel is on screen.
                rootLayout.addView(lookPanel, params);

                itemList = new ArrayList<>();
                avatarAdapter = new ClothingGridAdapter(AndroidLauncher.this, itemList);
                GridView gridView = (GridView) lookPanel.findViewById(R.id.gridView);
                gridView.setAdapter(avatarAdapter);

                itemList.clear();
                // Insertion order here is the order the grid shows.
                itemList.add(new ClothItem("black_in_cloth", ""));
                itemList.add(new ClothItem("curved_lady", ""));
                itemList.add(new ClothItem("olu_in_cloth", ""));
                itemList.add(new ClothItem("black_male", ""));
                itemList.add(new ClothItem("black_male_pink", ""));
                itemList.add(new ClothItem("black_male_yellow", ""));
                itemList.add(new ClothItem("black_male_green", ""));
                itemList.add(new ClothItem("black_male_black", ""));
                itemList.add(new ClothItem("curved_lady_green", ""));
                itemList.add(new ClothItem("curved_lady_pink", ""));
                itemList.add(new ClothItem("curved_lady_yellow", ""));
                itemList.add(new ClothItem("naija_agbada_short", ""));
                itemList.add(new ClothItem("naija_agbada_long", ""));
                itemList.add(new ClothItem("olu_naija_agbada_short", ""));
                itemList.add(new ClothItem("olu_naija_agbada_long", ""));
                itemList.add(new ClothItem("african_duuku", ""));
                itemList.add(new ClothItem("african_stylist", ""));
                itemList.add(new ClothItem("african_stylist_green", ""));
                itemList.add(new ClothItem("african_stylist_yellow", ""));
                itemList.add(new ClothItem("african_stylist_pink", ""));
                itemList.add(new ClothItem("girl_bag", ""));
                itemList.add(new ClothItem("girl_bag_blue", ""));
                itemList.add(new ClothItem("girl_bag_green", ""));
                itemList.add(new ClothItem("girl_bag_yellow", ""));
                itemList.add(new ClothItem("girl_bag_pink", ""));
                itemList.add(new ClothItem("black_singlet", ""));
                itemList.add(new ClothItem("black_bandana", ""));
                itemList.add(new ClothItem("black_bandana_simple", ""));
                itemList.add(new ClothItem("black_suit", ""));
                itemList.add(new ClothItem("african_american", ""));
                itemList.add(new ClothItem("black_formal", ""));
                itemList.add(new ClothItem("black_formal_pink", ""));
                itemList.add(new ClothItem("black_formal_yellow", ""));
                itemList.add(new ClothItem("black_formal_green", ""));
                itemList.add(new ClothItem("black_formal_black", ""));

                // The adapter was built on an empty list, so it must be told the list has been
                // filled.
                avatarAdapter.notifyDataSetChanged();

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    }
                });

                gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Set on any scroll state change, including a return to idle. Nothing here
                        // resets it.
                        avatarAdapter.userScrolled = true;
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    }
                });

                if (clothingPanel == null) {
                    clothingPanel = (RelativeLayout) getLayoutInflater().inflate(R.layout.clothing, null);
                }

                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(clothingPanelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                rootLayout.addView(clothingPanel, params2);

                // Looked up across the whole activity, not just clothingPanel.
                findViewById(R.id.confirm).setOnClickListener(v -> {
                    clothingSelected = true;
                });

                // Hidden as soon as its listener is attached, so clothingSelected stays false
                // until the button is shown again.
                findViewById(R.id.confirm).setVisibility(View.GONE);

                ListView listView = (ListView) clothingPanel.findViewById(R.id.listview);
                clothItems = new ArrayList<>();
                adapter = new ClothAdapter(AndroidLauncher.this, clothItems);

                listView.setAdapter(adapter);

                // Read before loadClothItems() runs; "kente" is used when no cloth has been saved.
                selectedCloth = prefs.getString("cloth", "kente");

                loadClothItems();

                listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        adapter.userScrolled = true;
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    }
                });
            }
        });
    }

    int pendingSoundId = -1;
    boolean commentsRefreshing;
    boolean commentsLoading;
    boolean hasNewComments;
    public static String currentPostId;
    public static String postId;

    ImageView angryIcon;
    RelativeLayout commentHud;
    TextView loadingText;
    TextView statusText;
    RecyclerView commentList;
    TextView commentCountText2;

    List<CommentsItem> commentItems = new ArrayList<>();
    List<List<CommentsItem>> commentReplies = new ArrayList<>();

    CommentViewModel commentViewModel;

    long lastCommentTimestamp;
    long lastUpdateTime;

    boolean playOnStart;
    boolean autoPlayEnabled;

    @Override
    public long getLastCommentTimestamp() {
        return lastCommentTimestamp;
    }

    @Override
    public boolean isNoCommentsFound() {
        return noCommentsFound;
    }

    @Override
    public void resetCommentFlags() {
        commentsRefreshing = false;
        commentsLoading = false;
    }

    /**
     * Fetches the current post's comments and keeps up to four "#seat" comments by other users
     * tagged "#room<roomNum>". These become ActorInfo entries that are queued for playback.
     */
    @Override
    public void loadRoomComments(String roomNum) {
        // All early exits come before BobbingSprite.pause(), so an offline call or a null room
        // leaves the sprite running.
        if (isOfflineMode()) {
            return;
        }

        if (!isDeviceConnectedToInternet()) {
            return;
        }

        if (roomNum == null) return;

        BobbingSprite.pause();

        // Created once and reused on later calls.
        if (commentViewModel == null) {
            commentViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(CommentViewModel.class);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commentViewModel.getAbenaVersePostComments(currentPostId, postId).observe(AndroidLauncher.this, new Observer<CommentResponse>() {
                    @Override
                    public void onChanged(CommentResponse commentResponse) {
                        // A non-200 status only resumes the sprite; the comment lists are left
                        // untouched.
                        if (commentResponse.getStatus() == 200) {
                            commentItems.clear();
                            commentItems.addAll(commentResponse.getComments());

                            // An empty response resumes the sprite and returns without changing
                            // noCommentsFound or the static lists.
                            if (commentItems.size() == 0) {
                                BobbingSprite.resume();
                                return;
                            }

                            // Group other users' "#seat" comments by the room number in their "#room<n>" tag
                            Map<String, List<CommentsItem>> commentMap = new HashMap<>();
                            for (CommentsItem item : commentItems) {
                                String postBy = item.getCommentBy();
                                String comment = item.getComment();

                                // "#seatstand" also begins with "#seat", so it needs its own
                                // exclusion. The user's own seat comments are skipped too.
                                if (!comment.startsWith("#seat") || postBy.equals(AndroidLauncher.currentUserName) || comment.startsWith("#seatstand")) {
                                    continue;
                                }

                                // find() takes the first tag only. For "#seat #room12 #room3" the
                                // room is "12".
                                Pattern pattern = Pattern.compile("#room(\\d+)");
                                Matcher matcher = pattern.matcher(comment);

                                String roomName = null;

                                if (matcher.find()) {
                                    roomName = matcher.group(1);
                                } else {
                                    continue;
                                }

                                // The rooms are compared as strings, so "07" does not match "7".
                                // Because only roomNum passes, commentMap ends up with at most one
                                // key.
                                if (!roomName.equals(roomNum)) continue;

                                item.roomNumber = roomName;

                                List<CommentsItem> newList = null;
                                if (commentMap.containsKey(roomName)) {
                                    newList = commentMap.get(roomName);
                                } else {
                                    newList = new ArrayList<>();
                                    commentMap.put(roomName, newList);
                                }

                                // Seats are taken in the order the response lists them; comments
                                // after the fourth are dropped.
                                int maxSeats = 4;

                                // At most four seats per room
                                if (newList.size() < maxSeats) {
                                    newList.add(item);
                                    commentMap.put(roomName, newList);
                                }
                            }

                            // Holds at most one list, the seats for roomNum, so get(0) below is
                            // that room.
                            commentReplies.clear();
                            commentReplies.addAll(commentMap.values());

                            if ((commentReplies != null) && (commentReplies.size() > 0)) {
                                hasNewComments = false;
                                noCommentsFound = false;
                                List<CommentsItem> comments2 = commentReplies.get(0);
                                for (CommentsItem comment : comments2) {
                                    // Catches a "#seatstand" that appears later in the text, which
                                    // the startsWith filter lets through.
                                    if (comment.getComment().contains("#seatstand")) {
                                        continue;
                                    }

                                    ActorInfo info = new ActorInfo(comment.getProfileUrl(), comment.getName(), comment.getLook(), comment.getComment(),
                                            comment.getCommentBy(), comment.roomNumber, comment.getAudioUrl(), comment.getAudioCommentDate());

                                    // allComments is static and is only ever appended to here, so
                                    // entries from earlier calls remain.
                                    if (allComments == null) {
                                        allComments = new ArrayList<>(comments2.size());
                                    }

                                    allComments.add(info);

                                    // On the first load cachedItems is still null, so nothing
                                    // counts as new. Later loads add to it any seat whose tooltip
                                    // is not already cached.
                                    if (cachedItems != null) {
                                        boolean exist = false;
                                        for (ActorInfo actor : cachedItems) {
                                            if (actor.tooltip.equals(info.tooltip)) {
                                                exist = true;
                                                break;
                                            }
                                        }

                                        if (!exist) {
                                            hasNewComments = true;
                                            cachedItems.add(info);
                                        }
                                    }
                                }

                                // Playback of new seats is skipped while primaryPlayer is playing.
                                // If isPlaying() throws, the exception is ignored and playback
                                // goes ahead.
                                if (hasNewComments && autoPlayEnabled) {
                                    try {
                                        if (primaryPlayer != null && primaryPlayer.isPlaying()) return;
                                    } catch (Exception ex) {

                                    }

                                    pendingSoundId--;

                                    playNext();
                                } else {
                                    // First load: the cache is seeded with everything gathered so
                                    // far. Playback then starts with pendingSoundId reset to -1.
                                    if (cachedItems == null) {
                                        // The capacity is only a sizing hint; allComments may hold
                                        // more entries than comments2.
                                        cachedItems = new ArrayList<>(comments2.size());
                                        for (ActorInfo actor : allComments) {
                                            cachedItems.add(actor);
                                        }

                                        try {
                                            if (primaryPlayer != null && primaryPlayer.isPlaying()) return;
                                        } catch (Exception ex) {

                                        }

                                        pendingSoundId = -1;

                                        playNext();
                                    }
                                }
                            } else {
                                // At least one comment came back but none is a seat in this room.
                                noCommentsFound = true;

                                BobbingSprite.resume();
                            }
                        } else {
                            BobbingSprite.resume();
                        }
                    }
                });

                // Runs right after the observer is registered, not after the response arrives.
                // fetchPostDetails(true) runs only while neither commentHud nor loadingText
                // exists. Otherwise the comments are reloaded unless loadingText is visible. Any
                // exception here is swallowed.
                try {
                    if ((commentHud == null) && (loadingText == null)) {
                        fetchPostDetails(true);
                    } else if (loadingText.getVisibility() != View.VISIBLE) {
                        loadComments(currentPostId, postId, brightnessLevel, null, commentList);
                        fetchPostDetails(false);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }
}
