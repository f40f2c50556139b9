package com.melvetia.twiproverbs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.display.VirtualDisplay;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.n_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.auth.LoginViewModel;
import com.melvetia.abena.social.feature.ban.BanViewModel;
import com.melvetia.abena.social.feature.comments.CommentAdapter;
import com.melvetia.abena.social.feature.comments.CommentViewModel;
import com.melvetia.abena.social.feature.homepage.MainViewModel;
import com.melvetia.abena.social.feature.homepage.friends.FriendAdapter;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postdetail.PostDetailViewModel;
import com.melvetia.abena.social.feature.postupload.PostUploadViewModel;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.comment.CommentResponse;
import com.melvetia.abena.social.model.comment.CommentsItem;
import com.melvetia.abena.social.model.friend.Friend;
import com.melvetia.abena.social.model.friend.Request;
import com.melvetia.abena.social.model.post.PostsItem;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.USSDService;

import helpers.LauncherHelper;
import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.abena.Model;
import org.abena.Recognizer;
import org.json.JSONObject;

import speech.RecognitionSession;
import app.callback2.ResultListener;
import support.LauncherSupport;
import app.theatre.ActorInfo;
import app.theatre.SeatPicker;
import wardrobe.ClothAdapter;
import wardrobe.ClothAdapterListener;
import wardrobe.ClothItem;
import wardrobe.ClothTabPanel;
import wardrobe.ClothingGridAdapter;

/**
 * Main activity. It also serves as the listener for many adapters, view models, billing and the
 * USSD service, so those callbacks all arrive on this one instance. The static fields below are
 * shared by every instance and outlive any one of them.
 */
public class AndroidLauncher extends base.BaseActivity implements AppBridge,
        MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener,
        ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded,
        FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {
    public static int currentLevel;
    public static int currentScore;
    public static int coinCount;
    public static int likeCount;
    public static int heartCount;
    public static int careCount;
    public static int happyCount;
    public static int activeSoundId;
    public static int callTargetId;
    public static int partLength;
    public static MediaRecorder staticRecorder;
    public static List<ActorInfo> cachedItems;
    public static List<ActorInfo> allItems;
    static Intent screenCaptureIntent;
    static int screenCaptureResultCode;
    public static boolean commentsDisabled;
    public static boolean isRecordingActive;
    public static boolean isDirectMode;
    public static boolean reactionUpdated;
    public static boolean isDarkMode;
    public static boolean isRunning;
    public static boolean isAutoPlay;
    public static boolean isCardMode;
    public static boolean isMuted;
    public static Context appContext;
    static SoundPool soundPool;
    public static String currentUserName;
    public static String newsAudioPath;
    public static String currentAvatar;
    public static String voiceId;
    public static String operatorName;
    public static String currentReactionType;
    public static String currentProverbId;
    public static String lastReactedPostId;
    public static String downloadDir;
    public static String merchantCode;
    public static int brightnessLevel;
    public static int activeMediaIndex;
    public static int screenIndex;
    /**
     * Starts at -1, not 0, so it can be told apart from a real count of zero.
     */
    public static int reactionCount = -1;
    public static MediaProjectionManager projectionManager;
    /**
     * The two size fields default to 720 by 1280.
     */
    public static int designWidth = 720;
    public static int designHeight = 1280;
    public static int selectedPosition = -1;
    private static final SparseIntArray sparseSoundIds = new SparseIntArray();
    private LauncherHelper launcherHelper;
    boolean isAdLoaded;
    private SeekBar playbackSeekBar;
    ClothAdapter clothAdapter;
    boolean isPostsLoading;
    String recordingName;
    AdView adView;
    boolean isAdShown;
    public AnimationDrawable loadingAnimation;
    ArrayList<ClothItem> clothItems;
    private ProgressDialog progressDialog;
    boolean hasMorePosts;
    AdLoader adLoader;
    boolean isPaused;
    Animation fadeInAnimation;
    ClothingGridAdapter clothingGridAdapter;
    private PostAdapter postAdapter;
    androidx.appcompat.app.c_2 postDialog;
    String deviceId;
    boolean isPlaying;
    Animation fadeOutAnimation;
    FrameLayout contentFrame;
    SwipeRefreshLayout postsSwipeRefresh;
    androidx.appcompat.app.c_2 commentsDialog;
    MediaRecorder voiceRecorder;
    String appVersion;
    boolean isRecording;
    Animation slideUpAnimation;
    RelativeLayout profileLayout;
    LinearLayout postsContainer;
    private ProfileViewModel profileViewModel;
    MediaPlayer voicePlayer;
    boolean isListening;
    Animation slideDownAnimation;
    RelativeLayout menuLayout;
    private List<PostsItem> posts;
    androidx.appcompat.app.c_2 profileDialog;
    MediaPlayer commentPlayer;
    Random random;
    boolean isSpeaking;
    Animation bounceAnimation;
    RelativeLayout settingsLayout;
    private NotificationReceiver notificationReceiver;
    String voiceFilePath;
    Intent serviceIntent;
    boolean isLoggedIn;
    private MediaProjection mediaProjection;
    RelativeLayout loadingLayout;
    NotificationManager notificationManager;
    String voiceFileName;
    Resources resources;
    boolean isGameMode;
    private VirtualDisplay virtualDisplay;
    boolean isFriendsTab;
    private int firstVisibleItem;
    private TextView friendsCountText;
    int recordingDuration;
    File audioFile;
    boolean isProfileFullscreen;
    private ProjectionCallback projectionCallback;
    boolean isRequestsTab;
    private int totalItemCount;
    private TextView requestsCountText;
    int currentIndex;
    boolean isBattleMode;
    AsyncTask<String, Integer, Void> downloadTask;
    boolean isPostsTab;
    ImageView avatarImage;
    int recordingSeconds;
    int totalCount;
    boolean isChatOpen;
    AsyncTask<String, Integer, Void> uploadTask;
    boolean isCommentsOpen;
    ImageView coverImage;
    private Handler progressHandler;
    int correctCount;
    boolean isMenuOpen;
    private GestureDetector gestureDetector;
    boolean isRepliesOpen;
    RelativeLayout.LayoutParams expandedLayoutParams;
    private Handler recordingHandler;
    int wrongCount;
    boolean isLoading;
    TextView proverbText;
    boolean isEditingProfile;
    RelativeLayout.LayoutParams collapsedLayoutParams;
    private Runnable progressRunnable;
    int score;
    boolean isFirstLaunch;
    TextView meaningText;
    boolean isBanned;
    private SeekBar commentSeekBar;
    private Runnable recordingRunnable;
    int level;
    boolean isOfflineReady;
    TextView counterText;
    boolean isVerified;
    private SeekBar replySeekBar;
    boolean isCommentPlaying;
    int streak;
    boolean isSubscribed;
    TextView categoryText;
    boolean isGuest;
    boolean isCommentAudio;
    boolean isReplyPlaying;
    int highScore;
    boolean isPremium;
    ImageButton playButton;
    boolean isOwnProfile;
    private SocialUtil.IOnCommentRepliesAdded repliesListener;
    PostDetailViewModel postDetailViewModel;
    RelativeLayout rootLayout;
    boolean isAutoScroll;
    ImageButton pauseButton;
    private LoginViewModel loginViewModel;
    private SocialUtil.IOnCommentAdded commentListener;
    androidx.appcompat.app.c_2 postDetailDialog;
    String currentWord;
    boolean isShuffle;
    ImageButton nextButton;
    private ProfileViewModel userProfileViewModel;
    boolean isReplying;
    String pendingPostId;
    boolean isRepeat;
    ImageButton previousButton;
    private BanViewModel banViewModel;
    boolean isEditingComment;
    boolean isPostDetailOpen;
    boolean isMinimized;
    ImageButton shareButton;
    Button loginButton;
    boolean isPostingComment;
    boolean isShareMode;
    String searchQuery;
    boolean isExpanded;
    ImageButton favoriteButton;
    Button signUpButton;
    boolean isLoadingComments;
    boolean isInitialized;
    RelativeLayout controlsLayout;
    TextView usernameText;
    Animation showAnimation;
    boolean isDownloading;
    RelativeLayout textLayout;
    TextView bioText;
    Animation hideAnimation;
    boolean isUploading;
    ImageButton menuButton;
    TextView ageText;
    SharedPreferences prefs;
    boolean isWaiting;
    ImageButton closeButton;
    TextView genderText;
    AsyncTask<String, Integer, String> fetchTask;
    String language;
    boolean isIdle;
    HorizontalScrollView controlsScroll;
    TextView locationText;
    int friendCount;
    PostDetailViewModel commentDetailViewModel;
    String countryCode;
    boolean isReady;
    FrameLayout videoFrame;
    TextView joinedText;
    int requestCount;
    ImageView likeIcon;
    String proverbsDir;
    boolean isPlayerReady;
    TextView scrollHintText;
    TextView coinsText;
    int postTotal;
    ImageView loveIcon;
    String meaningsDir;
    boolean isBackPressed;
    Intent recordIntent;
    TextView postsCountText;
    private MainViewModel mainViewModel;
    ImageView careIcon;
    String audioDir;
    boolean isResumed;
    private Model speechModel;
    TextView friendsText;
    private RecyclerView friendsRecycler;
    ImageView hahaIcon;
    String imagesDir;
    boolean isVisible;
    private RecognitionSession recognitionSession;
    TextView likeCountText;
    private RecyclerView requestsRecycler;
    ImageView wowIcon;
    String newsDir;
    boolean isTimerRunning;
    boolean isModelLoaded;
    TextView loveCountText;
    private FriendAdapter friendAdapter;
    ImageView sadIcon;
    String examplesDir;
    boolean isCountingDown;
    Recognizer recognizer;
    TextView careCountText;
    private FriendRequestAdapter friendRequestAdapter;
    ImageView angryIcon;
    String looksDir;
    boolean soundEffectsEnabled;
    boolean isRecognizing;
    TextView hahaCountText;
    private TextView noFriendsText;
    RecyclerView commentsRecycler;
    String voicesDir;
    boolean musicEnabled;
    JSONObject partialResult;
    TextView wowCountText;
    private TextView noRequestsText;
    int commentPosition;
    String recordingsDir;
    CountDownTimer countDownTimer;
    TextView sadCountText;
    private TextView friendsTitleText;
    int replyPosition;
    String tempDir;
    int coinSoundId;
    CountDownTimer waitTimer;
    TextView angryCountText;
    private List<Friend> friends;
    int commentDuration;
    String proverbId;
    TextView commentCountText;
    private List<Request> friendRequests;
    RelativeLayout commentInputLayout;
    String proverbTitle;
    int messageSoundId;
    AsyncTask<String, Integer, Void> audioTask;
    TextView reactionCountText;
    CommentAdapter commentAdapter;
    TextView commentTitleText;
    String meaning;
    CountDownTimer recordTimer;
    TextView emptyPostsText;
    PostUploadViewModel postUploadViewModel;
    TextView commentTimeText;
    String translation;
    TextView timerText;
    TextView errorText;
    AlertDialog activeDialog;
    TextView repliesCountText;
    String category;
    ActionReceiver actionReceiver;
    TextView loadingText;
    AlertDialog networkDialog;
    TextView replyTitleText;
    String source;
    public MediaPlayer mediaPlayer;
    ImageView proverbImage;
    CommentViewModel commentViewModel;
    TextView commentAuthorText;
    boolean hasInternet;
    public MediaPlayer backgroundPlayer;
    List<String> wordList;
    ImageView headerImage;
    PostUploadViewModel voiceUploadViewModel;
    TextView commentBodyText;
    boolean hasPermission;
    AssetFileDescriptor assetDescriptor;
    ImageView badgeImage;
    EditText commentInput;
    boolean hasShownTip;
    AssetFileDescriptor musicDescriptor;
    ClothItem selectedCloth;
    ImageButton fullscreenButton;
    boolean isVoiceComment;
    boolean hasRated;
    FileDescriptor fileDescriptor;
    ClothItem previousCloth;
    RecyclerView postsRecycler;
    boolean isFriendsLoaded;
    File recordingFile;
    boolean hasJoinedChat;
    FileDescriptor musicFileDescriptor;
    RelativeLayout avatarLayout;
    ProgressBar postsProgress;
    androidx.appcompat.app.c_2 settingsDialog;
    File compressedFile;
    private InterstitialAd interstitialAd;
    boolean hasProfile;
    long assetOffset;
    RelativeLayout wardrobeLayout;
    ScrollView profileScroll;
    androidx.appcompat.app.c_2 friendsDialog;
    File outputFile;
    LauncherSupport launcherSupport;
    boolean hasAvatar;
    long assetLength;
    ArrayList<ClothItem> allClothItems;
    RelativeLayout.LayoutParams normalLayoutParams;
    androidx.appcompat.app.c_2 reportDialog;
    String currentPhrase = "";
    String spokenText = "";
    String expectedText = "";
    String partialText = "";
    String finalText = "";
    String lastResult = "";
    /**
     * -1 means no sound is loaded yet. playSound skips it.
     */
    int clickSoundId = -1;
    int pageNumber = 1;
    /**
     * Also -1 until a sound is assigned, for the same reason.
     */
    int lastSoundId = -1;
    int minWordCount = 2;
    int maxRetries = 3;
    String pendingAction = null;
    boolean isReceiverRegistered = false;
    boolean isProjectionActive = false;
    /**
     * Paging state for the post list: it starts on the first page at offset 0, 10 posts per
     * request.
     */
    private Boolean isLastPage = Boolean.FALSE;
    private Boolean isFirstPage = Boolean.TRUE;
    private int pageOffset = 0;
    private int pageLimit = 10;
    private int postCount = 0;
    String userId = "";
    String username = "";
    String avatarUrl = "";
    String coverUrl = "";
    String bio = "";
    String age = "";
    String gender = "";
    String birthday = "";
    String country = "";
    String joinedDate = "";
    String accessToken = "";
    String email = "";
    String phoneNumber = "";
    String profileLink = "";
    /**
     * commentReplies holds one reply list per top-level comment. Keep it the same length and order
     * as comments.
     */
    List<CommentsItem> comments = new ArrayList<>();
    List<List<CommentsItem>> commentReplies = new ArrayList<>();
    String postAudioPath = "";
    String commentAudioPath = "";
    String recordingPath = "";
    String audioExtension = ".m4a";
    String uploadUrl = "";
    int updateInterval = 200;
    /**
     * Runs when the billing call completes. Response code 0 is the Play Billing OK code; any other
     * code is ignored without notice.
     */
    com.android.billingclient.api.b_2 billingResponseListener = new com.android.billingclient.api.b_2() {
        @Override
        public void c(BillingResult result) {
            if (result.getResponseCode() == 0) {
                // The VIP handling is run on the UI thread so it can touch views, whatever thread
                // the billing callback arrives on.
                AndroidLauncher.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AndroidLauncher.this.handleVipPurchase();
                    }
                });
            }
        }
    };

    /**
     * This does nothing unless the profile is fullscreen. The flag is cleared at once, not when
     * the animation ends, so a second call during the slide does not start another one.
     */
    private void animateProfileOut() {
        if (isProfileFullscreen) { // If the profile is in fullscreen
            // Slide the profile back down
            Animation downAnim = AnimationUtils.loadAnimation(
                    getApplicationContext(),
                    isOwnProfile ? R.anim.up_to_bottom_profile : R.anim.up_to_bottom_game_profile
            );

            downAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The normal size is restored only after the slide ends, so the animation
                    // plays at the fullscreen size.
                    profileLayout.setLayoutParams(normalLayoutParams); // Restore original size
                    // The fullscreen toggle comes back only for profiles that are not your own,
                    // reset to its "expand" icon.
                    if (!isOwnProfile) {
                        if (fullscreenButton != null) {
                            fullscreenButton.setVisibility(View.VISIBLE);
                            fullscreenButton.setImageResource(R.drawable.ic_full);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            profileLayout.startAnimation(downAnim);
            isProfileFullscreen = false;
        }
    }

    // Fixed set of proverb ids
    private boolean isInPrimaryIdSet(String id) {
        return id.equals("25") || id.equals("60") || id.equals("154") || id.equals("192") || id.equals("215")
                || id.equals("228") || id.equals("252") || id.equals("253") || id.equals("254") || id.equals("255")
                || id.equals("256") || id.equals("257") || id.equals("258") || id.equals("259") || id.equals("275")
                || id.equals("343") || id.equals("429") || id.equals("509") || id.equals("513") || id.equals("514")
                || id.equals("515") || id.equals("599") || id.equals("600") || id.equals("692") || id.equals("739")
                || id.equals("879") || id.equals("931");
    }

    /**
     * Plays a loaded sound effect once: priority 0, no loop, normal rate, same volume on both
     * channels. Mute wins over the effects setting. Id -1 is skipped, so the unloaded ids below
     * stay silent.
     */
    private void playSound(int soundId, float volume) {
        if (!isMuted && soundEffectsEnabled && soundId != -1) {
            soundPool.play(soundId, volume, volume, 0, 0, 1.0F);
        }
    }

    /**
     * Asks the user to confirm the entered age. Yes passes the same age to saveAge, and No goes to
     * the shared cancel handler. Nothing is saved until Yes is pressed.
     */
    private void confirmAge(int age) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(resources.getString(R.string.confirm_age));
        builder.setMessage(resources.getString(R.string.you_are) + " " + age + " "
                + resources.getString(R.string.years_old_correct));
        AndroidLauncher launcher = this;
        builder.setPositiveButton(resources.getString(R.string.yes), (dialog, which) -> launcher.saveAge(age, dialog, which));
        builder.setNegativeButton(resources.getString(R.string.no), (dialog, which) -> launcher.onDialogCancelClick(dialog, which));
        builder.create().show();
    }

    /**
     * True only for an exact match. Surrounding spaces or a null code do not match, and null
     * throws.
     */
    private boolean isSpecialCode(String code) {
        if (code.equals("2772")) {
            return true;
        }
        return false;
    }

    /**
     * Shown after the microphone permission is refused. Retry asks again, and "I'M SURE" just
     * closes the dialog.
     */
    private void showMicPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setTitle("Permission Denied");
        builder.setMessage("Without this permission you can't talk. Are you sure you want to deny this permission?");
        builder.setPositiveButton("RE-TRY", new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                // Request code 123 must match the code checked where permission results are
                // handled, or the retry result is lost. This call needs API 23 or later, and the
                // lint warning for it is suppressed.
                AndroidLauncher.this.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 123);
            }
        });
        builder.setNegativeButton("I'M SURE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        builder.show();
    }

    /**
     * Asks for confirmation before account deletion. Back and outside taps cannot dismiss this
     * dialog.
     */
    private void showDeleteAccountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ProfileDialogTheme);
        builder.setTitle("Confirm Account Deletion");
        builder.setCancelable(false);
        builder.setMessage("This action cannot be undone. Are you sure you want to delete your account?");
        builder.setPositiveButton("Yes, Delete My Account", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The toast is shown before signOut runs, so it stays visible while the activity
                // changes state.
                Toast.makeText(AndroidLauncher.this.getApplicationContext(), "Deleting Account...", Toast.LENGTH_LONG).show();
                AndroidLauncher.this.signOut();
            }
        });
        builder.show();
    }

    // Second fixed set of proverb ids
    private boolean isInSecondaryIdSet(String id) {
        return id.equals("71") || id.equals("153") || id.equals("193") || id.equals("232") || id.equals("398")
                || id.equals("403") || id.equals("428") || id.equals("453") || id.equals("454") || id.equals("466")
                || id.equals("511") || id.equals("522") || id.equals("528") || id.equals("529") || id.equals("536")
                || id.equals("541") || id.equals("748") || id.equals("813") || id.equals("819") || id.equals("898");
    }

    /**
     * Posts a comment from the input box. It returns silently when offline, and does nothing when
     * the trimmed text is empty. A one-character comment shows a toast instead of posting. Any
     * exception is only logged, so the caller gets no sign of failure.
     */
    private void sendVerseComment(EditText input, ProgressBar progress, String commentText, String placement, int position) {
        if (isOfflineMode()) {
            return;
        }

        try {

            // Validate comment - check if not empty
            String commentInput = input.getText().toString().trim();
            if (commentInput.length() > 0) {
                // Validate comment - check if at least 2 characters
                if (commentInput.length() < 2) {
                    Toast.makeText(this.getBaseContext(), resources.getString(R.string.two_chars_limit), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Escape the seat tag
                if (commentInput.contains("#seat")) {
                    commentInput = commentInput.replace("#seat", "#s_eat#");
                }

                // Build the final comment text
                String finalComment = commentInput;
                // The room tag is added only while a room is set on SeatPicker. Otherwise the text
                // is sent as typed, after escaping.
                if (SeatPicker.roomId != null) {
                    finalComment += "#room" + SeatPicker.roomId;
                }

                // Hide keyboard
                hideKeyboard();

                // Show loading toast
                Toast.makeText(this, resources.getString(R.string.just_a_moment), Toast.LENGTH_LONG).show();

                // Clear input and show progress
                input.setText("");
                progress.setVisibility(View.VISIBLE);

                // Create comment object
                SocialUtil.PostComment comment = new SocialUtil.PostComment(
                        finalComment,
                        FirebaseAuth.getInstance().k(),
                        commentText,
                        placement,
                        "post",
                        "-1",
                        "-1"
                );

                // Post the comment
                commentViewModel.postAbenaVerseComment(comment).observe(this,
                        new Observer<CommentResponse>() {
                            @Override
                            public void onChanged(CommentResponse commentResponse) {
                                // The progress bar is hidden for every response. Only status 200
                                // updates the reaction flags, adds the comment to the list and
                                // shows the confirmation.
                                progress.setVisibility(View.GONE);
                                if (commentResponse.getStatus() == 200) {
                                    // These statics record that a reaction changed and which id it
                                    // was for. They stay set after this method returns.
                                    reactionUpdated = true;
                                    lastReactedPostId = commentText;
                                    addCommentToList(commentResponse);
                                    Toast.makeText(AndroidLauncher.this, resources.getString(R.string.comment_posted), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Explains the swipe gestures. Battle and single modes keep separate "don't show again" flags,
     * so dismissing one does not hide the other.
     */
    private void showSwipeTipDialog(boolean isBattle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setTitle("Swipe for next or previous proverb");
        builder.setMessage("\nSwipe left for previous proverb" +
                "\n" +
                "\nSwipe right for next proverb" +
                "\n");
        builder.setCancelable(false);
        // Okay only closes the dialog and leaves the flag unset.
        builder.setPositiveButton("Okay", null);
        builder.setNegativeButton("Don't show again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commit writes synchronously, so the flag is saved before the dialog closes.
                if (isBattle)
                    prefs.edit().putBoolean("isDontShowSwipeAgainBattle", true).commit();
                else
                    prefs.edit().putBoolean("isDontShowSwipeAgainSingle", true).commit();
            }
        });

        builder.create();
        builder.show();
    }
}
