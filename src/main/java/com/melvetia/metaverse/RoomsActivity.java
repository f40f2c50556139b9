/*
 * Shows the live rooms of the current post as a list and lets the user join one. Rooms are built
 * from the post's comments: `loadComments` fetches them, groups seat comments by room number into
 * `roomGroups`, and refreshes `RoomsAdapter`. A handler re-polls every 5 seconds. A click reloads
 * the comments, then checks that the chosen room still exists, has the same number and has a free
 * seat. Joining copies the room's members into static lists on `AndroidLauncher` and starts that
 * activity. `clickInProgress` and `loadingComments` keep the poll and a click from running loads
 * on top of each other.
 */
package com.melvetia.metaverse;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.comments.CommentViewModel;
import com.melvetia.abena.social.feature.homepage.MainActivity;
import com.melvetia.abena.social.feature.postdetail.PostDetailViewModel;
import com.melvetia.abena.social.model.comment.CommentResponse;
import com.melvetia.abena.social.model.comment.CommentsItem;
import com.melvetia.abena.social.model.postrec.PostRecResponse;
import com.melvetia.abena.social.model.postrec.PostsRecItem;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.RoomsAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.twiproverbs.AndroidLauncher;

import avatar.ProfileSettings;
import network.ConnectionLiveData;
import app.theatre.ActorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the adapter's click listener. Each list row is one room group, and the last row always
 * holds a null entry.
 */
public class RoomsActivity extends AppCompatActivity implements RoomsAdapter.OnItemClickListener {

    private RecyclerView roomsList;
    private RoomsAdapter roomsAdapter;
    CommentViewModel commentViewModel;
    Resources resources;
    PostDetailViewModel postDetailViewModel;
    private ProgressBar progressBar;
    TextView netStatusText;
    /**
     * Runs the repeating 5-second comment poll; both handlers run their tasks on the thread that
     * created the activity.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Holds the 8-second fallback that retries a click when its reload has not answered;
     * `onItemClick` cancels it once the reload succeeds.
     */
    private Handler clickHandler = new Handler();
    /**
     * Set while a comment request is in flight, so further `loadComments` calls return without
     * requesting again.
     */
    private boolean loadingComments;
    /**
     * Set while a click is being handled; it blocks further clicks and makes the poll skip its
     * load.
     */
    private boolean clickInProgress;
    List<CommentsItem> comments = new ArrayList<>();
    /**
     * One entry per room, each holding up to four seat comments, followed by a trailing null
     * entry.
     */
    List<List<CommentsItem>> roomGroups = new ArrayList<>();
    /**
     * Static, so its value outlives this activity. Once set, later click timeouts show a
     * connection message instead of retrying.
     */
    public static boolean navigating;
    private InterstitialAd interstitialAd;

    /**
     * Fetches the current post's detail for the signed-in user and copies its reaction counts into
     * static fields on `AndroidLauncher`.
     */
    private void loadPostReactions() {
        Map<String, String> params = new HashMap<>();
        params.put("postId", AndroidLauncher.currentPostId);
        params.put("uid", FirebaseAuth.getInstance().getUid());
        postDetailViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(PostDetailViewModel.class);
        postDetailViewModel.postAbenaVerseDetail(params).observe(this, new Observer<PostRecResponse>() {
            @Override
            public void onChanged(PostRecResponse postRecResponse) {
                // Only a status of 200 updates the fields, and only the first post in the response
                // is read.
                if (postRecResponse.getStatus() == 200) {
                    PostsRecItem postsItem = postRecResponse.getPosts().get(0);
                    AndroidLauncher.likeCount = postsItem.getLikeCount();
                    AndroidLauncher.heartCount = postsItem.getLoveCount();
                    AndroidLauncher.careCount = postsItem.getCareCount();
                    AndroidLauncher.happyCount = postsItem.getHahaCount();
                    AndroidLauncher.activeSpeechId = postsItem.getWowCount();
                    AndroidLauncher.muteLevel = postsItem.getSadCount();
                    AndroidLauncher.activeSoundId = postsItem.getAngryCount();
                    // Sums all seven counts. For example, 3 likes, 2 loves and zeros elsewhere
                    // give 5.
                    AndroidLauncher.reactionCount = postsItem.getLikeCount() + postsItem.getLoveCount() + postsItem.getCareCount() + postsItem.getHahaCount() + postsItem.getWowCount() +
                            postsItem.getSadCount() + postsItem.getAngryCount();
                    AndroidLauncher.currentReactionType = postsItem.getReactionType();
                }
            }
        });
    }

    /**
     * Reloads the post's comments and rebuilds `roomGroups` from them. `onLoaded` runs only after
     * a 200 response that holds at least one comment. `showProgress` shows the progress bar before
     * the in-flight guard is checked, so a skipped call can still show it.
     */
    private void loadComments(final String postId, final String pageId, final Runnable onLoaded, final boolean showProgress) {
        if (showProgress) showProgressBar();

        // A call made while a request is in flight is dropped. Its `onLoaded` never runs.
        if (loadingComments) return;

        loadingComments = true;
        commentViewModel.getAbenaVersePostComments(postId, pageId)
                .observe(this, new Observer<CommentResponse>() {
                    @Override
                    public void onChanged(CommentResponse commentResponse) {
                        // Cleared as soon as an answer arrives, whatever its status, so the next
                        // poll can load again.
                        loadingComments = false;

                        if (showProgress) hideProgressBar();

                        if (commentResponse.getStatus() == 200) {
                            comments.clear();
                            comments.addAll(commentResponse.getComments());

                            // The actor lists from an earlier join are emptied on every successful
                            // load.
                            if (AndroidLauncher.roomActors != null)
                                AndroidLauncher.roomActors.clear();
                            if (AndroidLauncher.roomActorsReversed != null)
                                AndroidLauncher.roomActorsReversed.clear();

                            // With no comments, the list keeps only the trailing null row and
                            // `onLoaded` is not called.
                            if (comments.size() == 0) {
                                roomGroups.clear();
                                roomGroups.add(null);
                                roomsAdapter.notifyDataSetChanged();
                                return;
                            }

                            // Maps a room number as text to that room's members.
                            Map<String, List<CommentsItem>> roomMap = new HashMap<>();

                            for (CommentsItem comment : comments) {
                                String author = comment.getCommentBy();
                                String body = comment.getComment();

                                // A room member is a `#seat` comment that is not a `#seatstand`
                                // comment and was not written by the current user.
                                if (body.startsWith("#seat") && !author.equals(AndroidLauncher.currentUserName)
                                        && !body.startsWith("#seatstand")) {
                                    // Takes the first `#room` followed by digits. For example,
                                    // "#seat #room7" gives room "7", which is stored on the
                                    // comment for later checks.
                                    Matcher roomNumber = Pattern.compile("#room(\\d+)").matcher(body);

                                    if (roomNumber.find()) {
                                        String number = roomNumber.group(1);
                                        comment.roomNumber = number;

                                        List<CommentsItem> roomMembers;
                                        if (roomMap.containsKey(number)) {
                                            roomMembers = roomMap.get(number);
                                        } else {
                                            roomMembers = new ArrayList<>();
                                            roomMap.put(number, roomMembers);
                                        }

                                        // Each room holds at most four members in comment order. A
                                        // fifth "#room7" seat comment is dropped.
                                        if (roomMembers.size() < 4) {
                                            roomMembers.add(comment);
                                            roomMap.put(number, roomMembers);
                                        }
                                    }
                                }
                            }

                            // `HashMap.values()` has no defined order, so room rows may change
                            // position between loads.
                            roomGroups.clear();
                            roomGroups.addAll(roomMap.values());
                            roomGroups.add(null); // Trailing null entry for the adapter's last row

                            roomsAdapter.notifyDataSetChanged();

                            if (onLoaded != null) {
                                onLoaded.run();
                            }
                        }
                    }
                });
    }

    /**
     * Runs from the 8-second fallback when a click's reload has not answered. It clears the click
     * lock and, the first time, handles the same position again.
     */
    private void selectRoom(int roomIndex) {
        clickInProgress = false;
        if (!navigating) {
            onItemClick(roomIndex);

            navigating = true;
        } else {
            Toast.makeText(this, resources.getString(R.string.check_conn), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies a room's members into `AndroidLauncher`'s static actor lists, then opens
     * `AndroidLauncher` on screen 3 and closes this activity.
     */
    private void startRoomSession(List<CommentsItem> comments) {
        if (AndroidLauncher.roomActors == null)
            AndroidLauncher.roomActors = new ArrayList<>(comments.size());
        if (AndroidLauncher.roomActorsReversed == null)
            AndroidLauncher.roomActorsReversed = new ArrayList<>(comments.size());

        for (CommentsItem comment : comments) {
            // `#seatstand` comments never become actors.
            if (comment.getComment().contains("#seatstand")) continue;

            ActorInfo actorInfo = new ActorInfo(comment.getProfileUrl(), comment.getName(), comment.getLook(),
                    comment.getComment(), comment.getCommentBy(), comment.roomNumber, comment.getAudioUrl(),
                    comment.getAudioCommentDate());
            AndroidLauncher.roomActors.add(actorInfo);
            // Inserting at index 0 keeps the second list in reverse. For members A, B and C,
            // `roomActors` is [A, B, C] and `roomActorsReversed` is [C, B, A].
            AndroidLauncher.roomActorsReversed.add(0, actorInfo);
        }
        AndroidLauncher.joiningRoom = true;
        // The room is handed over: a poll answered before onDestroy would empty these lists again.
        refreshHandler.removeCallbacksAndMessages(null);

        startActivity(new Intent(getApplicationContext(), AndroidLauncher.class)
                .putExtra("screen", 3)
                .putExtra("frmTooliMenu", "online"));
        finish();
    }

    /**
     * The "social" extra picks the screen to return to. Without it, the user goes to `TooliMenu`.
     */
    private void goBack() {
        if (getIntent().hasExtra("social")) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, TooliMenu.class));
        }

        finish();
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Loads an interstitial ad into `interstitialAd`. A failed load retries right away, and a
     * dismissed ad triggers the next load.
     */
    public void loadInterstialAd() {
        String unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        InterstitialAd.load(this, unitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                        loadInterstialAd();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        RoomsActivity.this.interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                RoomsActivity.this.interstitialAd = null;
                                loadInterstialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failed show clears the ad without starting a new load.
                                RoomsActivity.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be called before `super.onCreate` and `setContentView`, while window features can
        // still be requested.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rooms);

        resources = getResources();

        if (AppUtils.shouldShowAds(this))
            loadInterstialAd();

        String host = ProfileSettings.getCharacterName();
        TextView titleView = findViewById(R.id.title);
        String ABroom = resources.getString(R.string.live_room_hosted);

        SpannableString spannableString = new SpannableString(ABroom);
        // Colours and bolds the word "Live" in the title. For example, if it starts at index 5,
        // the span covers 5 to 9.
        int startIndex = ABroom.indexOf("Live");
        int endIndex = startIndex + "Live".length();

        // When the word is missing, `indexOf` returns -1 and the title stays plain.
        if (startIndex != -1) {
            spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.live)),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        titleView.setText(spannableString);
        ((TextView) findViewById(R.id.host)).setText(host);

        ImageView profileImg = findViewById(R.id.profile_image);
        // The first matching host name picks the avatar. A host with no match keeps the layout's
        // image.
        if (host.contains("Aldo")) {
            profileImg.setImageResource(R.drawable.charles);
        } else if (host.contains("Bram")) {
            profileImg.setImageResource(R.drawable.tooli);
        } else if (host.contains("Cyrus") || ProfileSettings.character.equals("poems")) {
            profileImg.setImageResource(R.drawable.olu);
        } else if (host.contains("Dorn")) {
            profileImg.setImageResource(R.drawable.kofi);
        }

        netStatusText = findViewById(R.id.net);

        findViewById(R.id.back).setOnClickListener(v -> {
            goBack();
        });

        if (!AppUtils.isNetworkAvailable(this)) {
            netStatusText.setVisibility(View.VISIBLE);
        }

        progressBar = findViewById(R.id.progress_bar);

        commentViewModel = new ViewModelProvider(this,
                new ViewModelFactory()).get(CommentViewModel.class);
        roomsList = findViewById(R.id.recyclerViewRooms);
        roomsList.setLayoutManager(new LinearLayoutManager(this));
        // Both flags start cleared, so the first load and the first click are not blocked.
        loadingComments = clickInProgress = false;
        roomsAdapter = new RoomsAdapter(roomGroups, this);
        roomsList.setAdapter(roomsAdapter);

        // The first load shows the progress bar and builds the initial rooms.
        loadComments(AndroidLauncher.currentPostId, AndroidLauncher.postId, null, true);
        // The poll first runs after 5 seconds and then reposts itself every 5 seconds until its
        // callbacks are removed.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // While a click is being handled the poll skips its load and only reposts itself.
                if (clickInProgress) {
                    refreshHandler.postDelayed(this, 5000);
                    return;
                }

                // The progress bar is shown only while no comments have been loaded yet.
                loadComments(AndroidLauncher.currentPostId, AndroidLauncher.postId, null, comments.size() == 0);
                refreshHandler.postDelayed(this, 5000);
            }
        }, 5000);

        // Live connection changes toggle the offline notice. A failure to set up the observer is
        // only logged.
        try {
            ConnectionLiveData networkObserver = new ConnectionLiveData(this);
            networkObserver.observe(this, isConnected -> {
                if (isConnected) {
                    netStatusText.setVisibility(View.GONE);
                } else {
                    netStatusText.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Removes pending polls and click fallbacks so none of them runs against a destroyed
            // activity.
            refreshHandler.removeCallbacksAndMessages(null);
            clickHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tap on a room row by first reloading the comments, then deciding in the callback
     * whether the user can join.
     */
    @Override
    public void onItemClick(int position) {
        if (clickInProgress) return;

        clickInProgress = true;
        // Cleared so that this reload is not skipped behind a poll still in flight.
        loadingComments = false;

        if (AppUtils.isNetworkAvailable(this)) {
            // When online, arms the 8-second fallback to `selectRoom` in case the reload never
            // reaches its callback.
            clickHandler.postDelayed(() -> selectRoom(position), 8000);
        }

        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(RoomsActivity.this, resources.getString(R.string.just_a_moment), Toast.LENGTH_SHORT).show();
        }

        // Remembers the tapped room's number so the reloaded list can be checked for a different
        // room at the same position.
        String selectedRoomNumber = roomGroups.get(position).get(0).roomNumber;
        loadComments(AndroidLauncher.currentPostId, AndroidLauncher.postId, new Runnable() {
            @Override
            public void run() {
                clickInProgress = false;
                clickHandler.removeCallbacksAndMessages(null);

                // The last index holds the trailing null row, so a position at or past it means
                // the list shrank and the room is gone.
                if (position >= roomGroups.size() - 1) {
                    Toast.makeText(RoomsActivity.this, resources.getString(R.string.room_vanish), Toast.LENGTH_LONG).show();
                    return;
                }

                List<CommentsItem> group = roomGroups.get(position);
                String currentRoomNumber = group.get(0).roomNumber;

                // Row order can change between loads, so a different number at the same position
                // means the room was replaced.
                if (!selectedRoomNumber.equals(currentRoomNumber)) {
                    Toast.makeText(RoomsActivity.this, resources.getString(R.string.room_changed), Toast.LENGTH_LONG).show();
                    return;
                }

                if (group.size() == 0) {
                    Toast.makeText(RoomsActivity.this, resources.getString(R.string.now_empty), Toast.LENGTH_LONG).show();
                    return;
                }

                // Four members is the cap set while grouping. Only a room with three or fewer
                // members can be joined.
                if (group.size() < 4) {
                    startRoomSession(group);
                } else {
                    Toast.makeText(RoomsActivity.this, resources.getString(R.string.full_room), Toast.LENGTH_LONG).show();
                }
            }
        }, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the screen chosen by `goBack`, and the event is still passed to the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reactions are re-fetched each time the activity comes to the front, not only on
        // creation.
        loadPostReactions();
    }

    public void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
