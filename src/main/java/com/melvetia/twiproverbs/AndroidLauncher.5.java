package com.melvetia.twiproverbs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.n_2;
import com.google.android.gms.ads.AdLoader;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.auth.LoginViewModel;
import com.melvetia.abena.social.feature.comments.CommentAdapter;
import com.melvetia.abena.social.feature.comments.CommentViewModel;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postdetail.PostDetailViewModel;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.auth.AuthResponse;
import com.melvetia.abena.social.model.comment.CommentResponse;
import com.melvetia.abena.social.model.comment.CommentsItem;
import com.melvetia.abena.social.model.postrec.PostRecResponse;
import com.melvetia.abena.social.model.postrec.PostsRecItem;
import com.melvetia.abena.social.model.profile.ProfileResponse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import ec.BaseActivity;
import fe.UploadBody;
import game.GameScreen;
import avatar.TimeProgress;
import app.billing.BillingManager;
import app.theatre.SeatPicker;
import app.database.ChatDao;
import app.callback2.AudioRecorderHelper;
import app.callback2.ResultListener;
import wc.ClothAdapterListener;
import wc.ClothTabPanel;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Launches the Android application.
*/
public class AndroidLauncher extends BaseActivity
        implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener,
        Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded,
        USSDService.UssdCallback,n_2 {
    String currentTheme;
    public static String downloadDir;
    String userId = "", gender = "", latitude = "", longitude = "", currentReaction = "";
    String proverbText;

    Animation coinAnimation;
    private ProgressDialog progressDialog;
    Resources resources;
    int currentIndex;
    private TimeProgress cacheManager;
    boolean isPlaybackStarted, isRequestFlag, hasMorePosts, isAudioMuted, isAutoPlay3, isAwaitingReply;
    RelativeLayout rootLayout;
    ImageButton favoriteButton;
    TextView countLabel;
    private SeekBar audioSeekBar;
    private Runnable progressRunnable2;
    private Handler progressHandler2;
    File cacheFile, cacheFile2;
    public MediaPlayer mediaPlayer;
    BillingManager adManager;
    boolean soundEnabled;
    boolean isAdLoaded;
    boolean isLocalMode;
    boolean greetingStarted;
    boolean isRecognizing;
    private AudioRecorderHelper recorderHelper;
    ImageView angryIcon;
    ImageView careIcon;
    public static int happyCount;
    boolean proverbReady;
    long countdownSeconds;
    int maxConcurrentLoads = 2, score, pendingRetries, scoreSoundId, phraseIndex;
    int soundId = -1;
    public static int reactionCount = -1;
    AlertDialog activeDialog;
    boolean canRetry;
    AsyncTask<String, Integer, Void> favoriteTask;
    SharedPreferences prefs;
    private LoginViewModel loginViewModel;
    PostDetailViewModel postDetailViewModel;
    public static String currentPostId, currentReactionType;
    TextView loadingText;
    CommentViewModel commentViewModel;
    private SocialUtil.IOnCommentRepliesAdded repliesListener;
    CommentAdapter commentAdapter;
    /**
     * These fields are static, so every instance shares them.
     */
    public static int activeMediaIndex;
    TextView commentsLabel, commentCountText2, statusText;
    EditText commentInput;
    private SeekBar playbackSeekBar;
    boolean hasLoaded;
    int commentNotifyCount;
    private ProfileViewModel profileViewModel2;
    AdLoader adLoader;
    List<CommentsItem> commentItems = new ArrayList<>();
    public static int currentProverbId;
    TextView commentCountText;
    String twiMeaning = "", englishMeaning = "";

    /**
     * The visibility choice travels as a "##show" or "##hide" suffix on the value, through the
     * same privacy update as gender. The profile is then reloaded.
     */
    private void updateShowStatus(String email, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            updateGender(email + "##show", true);
        } else {
            updateGender(email + "##hide", true);
        }
    }

    private void loadComments(String postId, String userId, int position, ProgressBar pb_comments, RecyclerView rv_comments) {
        // Comments are keyed by room as "room" + roomId, so without a room nothing is requested.
        if (SeatPicker.roomId == null) {
            return;
        }
        if (hasLoaded && pb_comments != null) {
            pb_comments.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
        }
        commentViewModel.getAbenaVersePostCommentsByRoom(postId, userId, "room" + SeatPicker.roomId).observe(this, new Observer<CommentResponse>() {
            @Override
            public void onChanged(CommentResponse commentResponse) {
                if (hasLoaded && pb_comments != null) {
                    pb_comments.setVisibility(View.GONE);
                    loadingText.setVisibility(View.GONE);
                }
                // hasLoaded marks the first response after loading starts. That response hides the
                // spinner and starts the prompt timer, and the flag is then cleared so later
                // updates do neither.
                if (hasLoaded) {
                    hasLoaded = false;
                    startPromptTimer();
                }
                if (commentResponse.getStatus() == 200) {
                    statusText.setVisibility(View.GONE);
                    commentItems.clear();
                    commentItems.addAll(commentResponse.getComments());
                    // activeMediaIndex holds the comment count from the last response. When the
                    // new count equals it, the adapter is not rebuilt and the list is not
                    // scrolled, so a response whose comments changed but whose count did not
                    // leaves the list as it was.
                    if (activeMediaIndex == commentItems.size()) {
                        return;
                    }
                    // The comments are reversed before display, and the list is then moved to the
                    // last index, size - 1.
                    Collections.reverse(commentItems);
                    int oldSize = activeMediaIndex;
                    activeMediaIndex=commentItems.size();
                    commentAdapter = new CommentAdapter(AndroidLauncher.this, commentItems, repliesListener, position, true, R.layout.item_comment_game);
                    rv_comments.setAdapter(commentAdapter);

                    // Only growth counts as new messages. For example, 5 shown and 8 received adds
                    // 3 to the badge, and only while commentsLabel is visible. A shrinking count
                    // just rebuilds the list.
                    if (activeMediaIndex>oldSize){
                        int newMsgs = activeMediaIndex -oldSize;
                        if (commentsLabel.getVisibility()==View.VISIBLE){
                            commentNotifyCount=commentNotifyCount+newMsgs;
                            commentCountText2.setVisibility(View.VISIBLE);
                            commentCountText2.setText("" + commentNotifyCount);
                        }
                        playEmojiBurst(commentInput,1);
                    }

                    rv_comments.q1(commentItems.size() - 1);
                    commentCountText.setText(activeMediaIndex + " " + resources.getString(R.string.comments));
                } else {
                    statusText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void startProverb() {
        // No new proverb starts while a retry or a request is pending.
        if (canRetry||isRequestFlag){
            return;
        }
        if (recorderHelper!=null){
            stopPlayback2();
        }
        countdownSeconds=0;
        if (isLocalMode){
            isRecognizing=false;
        }
        hasMorePosts=false;
        isPlaybackStarted=false;
        if (audioSeekBar!=null){
            audioSeekBar.setProgress(0);
            audioSeekBar.setVisibility(View.INVISIBLE);
        }
        setHtmlText(twiMeaning+"<br><br>" + "(" + englishMeaning + ")" + "<br><br><b><small>Proverb:</small></b> " + proverbText);
        // A real proverb id whose text lacks this prefix plays its own meaning audio. Ids above
        // 1000 use source 2, others source 1. Every other case plays the fixed clip "1284" at a
        // higher volume. proverbText must not be null when the id is not -1.
        if (currentProverbId != -1 && !proverbText.startsWith("Mpanin see Y\u025bnnae\u025b a")) {
            loadMeaningAudio(currentIndex + "", true, currentProverbId > 1000 ? 2 : 1);
            playNewTrack(.5f);
        } else {
            playMeaningAudio("1284");
            playNewTrack(.7f);
        }
        setAudioState(true, false);
    }

    private void playGreeting() {
        setHtmlText(twiMeaning + "<br><br>" + "(" + englishMeaning + ")" + "<br><br><b><small>Proverb:</small></b> " + proverbText);
        GameScreen.greetingRequested = true;
        greetingStarted = true;
        // Second greeting mode is checked first, so it wins when both modes are set. For example,
        // ladyCount 3 gives clip "2005" in second mode and "1004" in first mode.
        if (GameScreen.secondGreetingMode) {
            if (shouldSkipSecondGreeting("" + (GameScreen.ladyCount + 2002))) {
                // The fallback returns early, so playNewTrack and setAudioState are not run on
                // this path.
                playFallbackGreeting();
                return;
            }
            loadSecondGreeting("" + (GameScreen.ladyCount + 2002), true);
        } else if (GameScreen.firstGreetingMode) {
            if (shouldSkipFirstGreeting("" + (GameScreen.ladyCount + 1001))) {
                playFallbackGreeting();
                return;
            }
            loadFirstGreeting("" + (GameScreen.ladyCount + 1001), true);
        }
        // This also runs when neither greeting mode is set and no greeting was loaded.
        playNewTrack(.6f);
        setAudioState(true, false);
    }

    private void setVolumeLevel(int progress) {
        SharedPreferences.Editor editor = prefs.edit();
        // A volume of 0 turns sound off and any other value turns it on. Both keys are written
        // together in one asynchronous apply.
        if (progress==0){
            soundEnabled=false;
        }else{
            soundEnabled=true;
        }
        editor.putBoolean("performSound", soundEnabled);
        editor.putInt("VolumeLevel",progress);
        editor.apply();
    }

    private void fetchPostReactions(boolean isInitialLoad) {
        Map<String, String> map = new HashMap<>();
        map.put("postId", currentPostId);
        map.put("uid", FirebaseAuth.getInstance().k());
        postDetailViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(PostDetailViewModel.class);
        postDetailViewModel.postAbenaVerseDetail(map).observe(this, new Observer<PostRecResponse>() {
            @Override
            public void onChanged(PostRecResponse postRecResponse) {
                if (postRecResponse.getStatus() == 200) {
                    // This requires the response to hold at least one post.
                    PostsRecItem item = postRecResponse.getPosts().get(0);
                    currentReactionType = item.getReactionType();
                    // The total is the sum of all seven reaction kinds. reactionCount is -1 until
                    // the first load sets it.
                    int total = item.getLikeCount() + item.getLoveCount() + item.getCareCount() + item.getHahaCount()
                            + item.getWowCount() + item.getSadCount() + item.getAngryCount();
                    if (isInitialLoad) {
                        reactionCount = total;
                    } else {
                        // After the first load, reactionCount is only raised. A lower total leaves
                        // the old, higher baseline in place, so later increases are measured
                        // against it.
                        int previousTotal = reactionCount;
                        if (previousTotal == total) {
                            return;
                        }
                        if (total > previousTotal) {
                            int newReactions = total - previousTotal;
                            if (commentsLabel.getVisibility() == View.VISIBLE) {
                                commentNotifyCount = commentNotifyCount + newReactions;
                                commentCountText2.setVisibility(View.VISIBLE);
                                commentCountText2.setText("" + commentNotifyCount);
                            }
                            reactionCount = total;
                            updateReactionIcons(null, item);
                            playEmojiBurst(commentInput, 1);
                        }
                    }
                    // onReactionsLoaded runs only on the first load, after the baseline is stored.
                    if (isInitialLoad) {
                        onReactionsLoaded();
                    }
                }
            }
        });
    }

    private void addScore(int points) {
        score += points;
        countLabel.setText("+" + points);
        countLabel.startAnimation(coinAnimation);
        countLabel.setVisibility(View.VISIBLE);
        // commit writes synchronously on this thread, unlike apply. The label shows the points
        // just earned, not the total.
        prefs.edit().putInt("score", score).commit();
        playSound(scoreSoundId, .4f);
    }

    private void toggleFavorite() {
        if (!proverbReady){
            Toast.makeText(this, "Wait for the Proverb", Toast.LENGTH_LONG).show();
            return;
        }
        // While the game runs, the favorite is keyed by the game's ladyCount rather than the last
        // proverb shown.
        if (GameScreen.running){
            currentProverbId=GameScreen.ladyCount;
        }
        // A running task is cancelled before a new one starts, so rapid taps do not leave two
        // toggles queued.
        if (favoriteTask != null && favoriteTask.getStatus() == AsyncTask.Status.RUNNING) {
            favoriteTask.cancel(true);
        }
        favoriteTask = new AsyncTask<String, Integer, Void>() {
            ChatDao dao = new ChatDao(AndroidLauncher.this);
            boolean isSuccess = false;

            @Override
            protected Void doInBackground(String... sUrl) {
                try {
                    dao.openWritableDatabase();
                    // currentProverbId is read when the task runs, not when it is created, so it
                    // uses whatever the static field holds at that moment.
                    Cursor pbs = dao.getProvFavsByPos("" + AndroidLauncher.currentProverbId);
                    // An existing row means the proverb is already a favorite, so it is removed.
                    // isSuccess stays false, and onPostExecute then shows the removal message.
                    if (pbs.getCount() > 0) {
                        dao.deleteProvFav("" + AndroidLauncher.currentProverbId);
                        return null;
                    } else if (pbs.getCount() == 0) {
                        dao.insertProvFav(currentTheme, "" + AndroidLauncher.currentProverbId);
                        isSuccess = true;
                    }
                    pbs.close();
                    dao.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (isSuccess) {
                    animateView(favoriteButton);
                    Toast.makeText(getApplicationContext(), "Success! Added to favorites", Toast.LENGTH_SHORT).show();

                    if (AppUtils.isTablet(AndroidLauncher.this)) {
                        favoriteButton.setImageResource(R.drawable.favorite_on);
                    } else {
                        favoriteButton.setImageResource(R.drawable.favorite_on_small);
                    }
                } else {
                    playSound(soundId, .2f);
                    Toast.makeText(getApplicationContext(), "Removed from favorites", Toast.LENGTH_LONG).show();

                    if (AppUtils.isTablet(AndroidLauncher.this)) {
                        favoriteButton.setImageResource(R.drawable.favorite);
                    } else {
                        favoriteButton.setImageResource(R.drawable.favorite_small);
                    }
                }
            }
        };
        // From HONEYCOMB on, the default executor runs tasks one at a time, so the thread pool is
        // used so this task does not wait behind others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            favoriteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        else
            favoriteTask.execute("");
    }

    private void updateGender(String value, boolean isFromProfile) {
        // Null, blank, or the offline message string are rejected before any request is made.
        if (value == null || value.trim().isEmpty() || value.equals(resources.getString(R.string.connect_to_net))) {
            Toast.makeText(getApplicationContext(), resources.getString(R.string.enter_something), Toast.LENGTH_SHORT).show();
            return;
        }
        // The value goes in the gender position of UserInfo, and the second flag of updatePrivacy
        // selects the gender update. A response without auth is ignored silently.
        LoginActivity.UserInfo userInfo = new LoginActivity.UserInfo(FirebaseAuth.getInstance().k(), null, null, null, null, null,
                    null, null, null, value,null,1);
            loginViewModel.updatePrivacy(userInfo, false, true, false, false, false).observe(this, new Observer<AuthResponse>() {

                @Override
                public void onChanged(AuthResponse authResponse) {
                    if (authResponse.getAuth() != null) {
                        prefs.edit().putBoolean("savedGender", true).commit();
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.success) + " " + resources.getString(R.string.gender) + " " + resources.getString(R.string.updated), Toast.LENGTH_SHORT).show();
                        if (isFromProfile) {
                            fetchProfileInfo();
                        }
                    }
                }
            });
    }

    private void updateLocation(String value) {
        if (value == null || value.trim().isEmpty() || value.equals(resources.getString(R.string.connect_to_net))) {
            Toast.makeText(getApplicationContext(), resources.getString(R.string.enter_something), Toast.LENGTH_SHORT).show();
            return;
        }
        // The value goes in the location position, and the third flag selects the location update.
        // On success, isPushedLoc is set so pushLocationIfNeeded does not send it again.
        LoginActivity.UserInfo userInfo = new LoginActivity.UserInfo(FirebaseAuth.getInstance().k(), null, null, null, null, null,
                    null, null, null, null,value,1);
            loginViewModel.updatePrivacy(userInfo, false, false, true,false, false).observe(this, new Observer<AuthResponse>() {

                @Override
                public void onChanged(AuthResponse authResponse) {
                    if (authResponse.getAuth() != null) {
                        prefs.edit().putBoolean("isPushedLoc", true).commit();
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.success) + " " + resources.getString(R.string.location) + " " + resources.getString(R.string.updated), Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    private void updateMessagePrivacy(int privacy) {
        // The current gender is sent along with the new privacy value.
        LoginActivity.UserInfo userInfo = new LoginActivity.UserInfo(FirebaseAuth.getInstance().k(), null, null, null, null, null,
                    null, null, null, gender, null, privacy);
        loginViewModel.updatePrivacy(userInfo, false, false, false, true, false).observe(this, new Observer<AuthResponse>() {

            @Override
            public void onChanged(AuthResponse authResponse) {
                if (authResponse.getAuth() != null) {
                    // 0 = everyone, 2 = no one, anything else = friends only
                    String label = privacy == 0 ? "Everyone" : privacy == 2 ? "No One" : "Friends";
                    prefs.edit().putString("msgPriv", label).commit();
                    Toast.makeText(getApplicationContext(), resources.getString(R.string.success) + " " + resources.getString(R.string.msg_privacy) + " " + resources.getString(R.string.updated), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void pushLocationIfNeeded() {
        // The last known location is used only when either coordinate is missing. Its pair values
        // are cast to String.
        if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) {
            Pair pair = AppUtils.getLastLocation(this);
            latitude = (String) pair.first;
            longitude = (String) pair.second;
        }
        if (latitude != null && !latitude.isEmpty()) {
            // The format is "lat##long##show". It is sent only while isPushedLoc is false, so at
            // most once per successful push.
            if (longitude != null && !longitude.isEmpty() && !prefs.getBoolean("isPushedLoc", false)) {
                updateLocation(latitude + "##" + longitude + "##show");
            }
        }
    }

    private void launchVipPurchase() {
        // The BillingManager is created on first use and reused afterwards.
        if (adManager == null) {
            adManager = new BillingManager(this, false);
        }
        adManager.launchPurchase("vip");
    }

    private void showKeyboard(EditText editText) {
        // The field takes focus before the request, since showSoftInput acts on the focused view.
        // "input_method" is the input method service name.
        editText.requestFocus();
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void resetPlayer() {
        isAutoPlay3=false;
        if (recorderHelper != null) {
            recorderHelper.setActive(false);
        }
    }

    // Polls the media player every second to keep the seek bar in sync
    private void startSeekBarUpdates() {
        try {
            if (playbackSeekBar == null) {
                return;
            }
            // The loop starts at once and then reposts itself every second even while paused, so
            // the bar resumes when playback resumes. Each call creates a new Handler and Runnable.
            progressHandler2 = new Handler();
            progressRunnable2 = new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        int duration = mediaPlayer.getDuration();
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        // TimeProgress turns position and duration into the seek bar value.
                        int progress = cacheManager.getProgressPercentage(currentPosition, duration);
                        playbackSeekBar.setProgress(progress);
                    }
                    progressHandler2.postDelayed(this, 1000L);
                }
            };
            progressHandler2.postDelayed(progressRunnable2, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void approveImage(boolean isProfilePicture) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (isProfilePicture) {
            builder.setTitle("Approve Profile Picture");
            builder.setMessage("Admin, are you sure you want to approve this profile picture?");
        } else {
            builder.setTitle("Approve Cover Photo");
            builder.setMessage("Admin, are you sure you want to approve this cover photo?");
        }
        builder.setPositiveButton(resources.getString(R.string.yes), (dialog, whichButton) -> {
            Toast.makeText(getBaseContext(), resources.getString(R.string.just_a_moment), Toast.LENGTH_SHORT).show();
            UploadBody.Builder bodyBuilder = new UploadBody.Builder();
            bodyBuilder.setType(UploadBody.FORM);
            // Only the uid is sent. The flag passed to approveUserImage chooses profile picture or
            // cover photo.
            bodyBuilder.addFormDataPart("uid", userId);
            UploadBody body = bodyBuilder.build();
            profileViewModel2.approveUserImage(body, isProfilePicture).observe(AndroidLauncher.this, new Observer<ProfileResponse>() {
                @Override
                public void onChanged(ProfileResponse profileResponse) {
                    try {
                        // The hide call is wrapped so that a dialog failure does not stop the
                        // response from being handled.
                        progressDialog.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A 200 status recreates the activity so the approved image is loaded again.
                    if (profileResponse.getStatus() == 200) {
                        Toast.makeText(getBaseContext(), resources.getString(R.string.success), Toast.LENGTH_LONG).show();
                        recreate();
                    } else {
                        Toast.makeText(getBaseContext(), profileResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
        builder.setNeutralButton(resources.getString(R.string.no), (DialogInterface dialog, int whichButton) -> {
        });
        builder.show();
    }

    private void onFirstOptionClicked(View view) {

        // The next dialog is opened before the options dialog is dismissed.
        showDatePicker();
        if (activeDialog != null && activeDialog.isShowing()) activeDialog.dismiss();
    }
    private void onSecondOptionClicked(View view) {

        showGenderPicker();
        if (activeDialog != null && activeDialog.isShowing()) activeDialog.dismiss();
    }
    private void onThirdOptionClicked(View view) {

        showResetLocationDialog();
        if (activeDialog != null && activeDialog.isShowing()) activeDialog.dismiss();
    }
    private void onPlayClicked(View view) {
        // Unlike the other options, this one leaves activeDialog open.
        showWhoMsgDialog();
    }
} // eof class
