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
import com.android.billingclient.api.PurchasesUpdatedListener;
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

import org.vosk.Model;
import org.vosk.Recognizer;
import org.json.JSONObject;

import app.callback2.ResultListener;
import support.LauncherSupport;
import app.theatre.ActorInfo;
import app.theatre.SeatPicker;
import wardrobe.ClothAdapter;
import wardrobe.ClothAdapterListener;
import wardrobe.ClothItem;
import wardrobe.ClothTabPanel;
import wardrobe.ClothingGridAdapter;
import app.download.AssetDownloader;
import android.net.Uri;
import android.view.animation.AccelerateInterpolator;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.auth.AuthResponse;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.utils.AppUtils;
import com.google.firebase.auth.FirebaseUser;
import app.callback2.AudioRecorderHelper;
import avatar.ProfileSettings;
import com.plattysoft.leonids.ParticleSystem;
import game.GameScreen;
import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.DatePicker;
import com.melvetia.abena.GameInputAdapter;
import app.billing.BillingManager;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import java.io.IOException;
import android.app.Dialog;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import app.database.ChatDao;
import android.util.Pair;
import android.view.inputmethod.InputMethodManager;
import com.melvetia.abena.social.model.postrec.PostRecResponse;
import com.melvetia.abena.social.model.postrec.PostsRecItem;
import com.melvetia.abena.social.model.profile.ProfileResponse;
import avatar.TimeProgress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import android.app.DatePickerDialog;
import android.view.MotionEvent;
import app.strings.EncodedBlobs;
import app.strings.EncodedStringTable2;
import app.strings.EncodedStrings;
import app.strings.EncodedStrings2;
import app.strings.EncodedTable;
import app.strings.ProverbExplanations;
import app.strings.ProverbTranslations;
import app.strings.StringTable2;
import com.melvetia.abena.social.feature.ban.BanActivity;
import com.melvetia.abena.social.model.ban.BanResponse;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.utils.LocalPayments;
import date.DateInfo;
import com.bumptech.glide.Glide;
import android.os.Environment;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.melvetia.abena.social.model.post.PostResponse;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.melvetia.abena.social.model.friend.FriendResponse;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.RatingBar;
import androidx.core.content.FileProvider;
import com.amrdeveloper.reactbutton.ReactButton;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import android.content.IntentFilter;
import android.text.method.ScrollingMovementMethod;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.melvetia.abena.social.feature.homepage.MainActivity;
import picker.ImagePicker;
import android.app.ActivityOptions;
import android.widget.Switch;
import androidx.core.app.ActivityCompat;
import com.melvetia.abena.social.feature.fullimage.FullImageActivity;
import com.melvetia.metaverse.GameMenu;
import com.melvetia.metaverse.ProverbsMenu;
import com.melvetia.metaverse.RoomsActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.content.pm.ActivityInfo;
import android.text.format.DateFormat;
import java.util.Date;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import java.io.UnsupportedEncodingException;
import android.os.Bundle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import androidx.annotation.NonNull;
import com.melvetia.abena.social.feature.comments.AbenaVerseUsersReactedBottomsheet;
import com.melvetia.abena.social.utils.ReactionHelper;
import android.preference.PreferenceManager;
import app.strings.EncodedStringTable3;
import app.strings.EncodedTable2;
import app.strings.StringTable3;
import app.strings.TranslationData;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.android.billingclient.api.Purchase;
import com.melvetia.abena.social.feature.postupload.PostUploadActivity;
import com.melvetia.twibible.utils.AudioFileUtils;
import com.melvetia.twibible.utils.CryptoHelper;
import app.strings.EncodedStringTable;
import app.strings.EncryptedStringTable;
import app.strings.StringTable;
import proverbs.TranslationTable;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import android.app.Activity;
import android.media.MediaScannerConnection;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import compress.ImageCompressor;
import java.nio.file.Files;
import java.nio.file.Paths;
import media.PickedImage;
import picker.ImagePickerUtil;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.view.Menu;
import android.view.MenuItem;
import com.melvetia.abena.utils.BackgroundDwnService;
import app.invite.InviteUtils;
import avatar.FeatureFlags;
import config.ConfigLiveData;
import app.download.TextConverter;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import com.melvetia.abena.activities.ChatActivity;
import android.view.ViewTreeObserver;
import android.os.Vibrator;
import app.theatre.BobbingSprite;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.content.BroadcastReceiver;
import com.melvetia.abena.social.utils.ForegroundNotificationService;

/**
 * Main activity. It also serves as the listener for many adapters, view models, billing and the
 * USSD service, so those callbacks all arrive on this one instance. The static fields below are
 * shared by every instance and outlive any one of them.
 */
public class AndroidLauncher extends base.BaseActivity implements AppBridge,
        MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener,
        ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded,
        FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, PurchasesUpdatedListener {
    public static int currentLevel;
    public static int currentScore;
    public static int coinCount;
    // Reaction counts (per type)
    public static int likeCount;
    public static int heartCount;
    public static int careCount;
    public static int happyCount;
    public static int activeSoundId;
    public static int callTargetId;
    public static MediaRecorder staticRecorder;
    public static List<ActorInfo> cachedItems;
    public static List<ActorInfo> allItems;
    // Recording Module
    static Intent screenCaptureIntent;
    /**
     * Static, so the capture result is shared across all instances of this activity in the
     * process.
     */
    static int screenCaptureResultCode;
    public static boolean commentsDisabled;
    public static boolean isRecordingActive;
    public static boolean isDirectMode;
    public static boolean reactionUpdated;
    /**
     * This is static and shared by every instance. pausePlayback returns early while it is true.
     */
    public static boolean isDarkMode;
    public static boolean isRunning;
    public static boolean isCardMode;
    public static boolean isMuted;
    public static Context appContext;
    static SoundPool soundPool;
    public static String currentUserName;
    /**
     * This is static and is passed to both downloadGenericClothing and downloadRequiredAssets.
     */
    public static String currentAvatar;
    public static String voiceId;
    public static String operatorName;
    // Current user's reaction to the active verse
    public static String currentReactionType;
    public static String lastReactedPostId;
    /**
     * Static, so the value set by getExternal is shared by every instance of this activity and
     * outlives it.
     */
    public static String downloadDir;
    public static String merchantCode;
    public static int brightnessLevel;
    /**
     * These fields are static, so every instance shares them.
     */
    public static int activeMediaIndex;
    public static int screenIndex;
    /**
     * -1 until a real count is known. It is displayed as-is by updateReactionIcons.
     */
    /**
     * Starts at -1 and becomes the sum of all seven reaction counts after a successful reaction
     * response.
     */
    // Total reaction count of the active post (-1 = not loaded)
    /**
     * Starts at -1, not 0, so it can be told apart from a real count of zero.
     */
    public static int reactionCount = -1;
    public static MediaProjectionManager projectionManager;
    /**
     * Fixed size of the virtual display used for screen recording.
     */
    /**
     * Design resolution, also used as the recording size, so recorded videos are always 720x1280
     * in portrait.
     */
    // Adjust design size here (default: portrait)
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
    /**
     * Cleared and refilled in place, never reassigned here, so an earlier reference to this list
     * sees the new contents. It must be non-null before the first load, or clear() throws
     * NullPointerException.
     */
    ArrayList<ClothItem> clothItems;
    private ProgressDialog progressDialog;
    boolean hasMorePosts;
    AdLoader adLoader;
    boolean isPaused;
    Animation fadeInAnimation;
    ClothingGridAdapter clothingGridAdapter;
    private PostAdapter postAdapter;
    androidx.appcompat.app.AlertDialog postDialog;
    String deviceId;
    boolean isPlaying;
    Animation fadeOutAnimation;
    FrameLayout contentFrame;
    SwipeRefreshLayout postsSwipeRefresh;
    androidx.appcompat.app.AlertDialog commentsDialog;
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
    // UI components
    /**
     * Resolves the free and vip labels anew on each load, so labels follow the configuration in
     * effect at that call.
     */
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
    boolean isEditingProfile;
    RelativeLayout.LayoutParams collapsedLayoutParams;
    private Runnable progressRunnable;
    int score;
    boolean isFirstLaunch;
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
    // Root layout the overlays are added to
    RelativeLayout rootLayout;
    boolean isAutoScroll;
    ImageButton pauseButton;
    // get login of user
    private LoginViewModel loginViewModel;
    // Comments listener
    private SocialUtil.IOnCommentAdded commentListener;
    androidx.appcompat.app.AlertDialog postDetailDialog;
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
    /**
     * Holds the saved "avatar" key that loadClothItems reads on every call.
     */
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
    boolean isReady;
    FrameLayout videoFrame;
    TextView joinedText;
    int requestCount;
    // Reaction icons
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
    private AudioRecorderHelper recognitionSession;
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
    AsyncTask<String, Integer, Void> audioTask;
    // TextView for reaction count
    TextView reactionCountText;
    CommentAdapter commentAdapter;
    TextView commentTitleText;
    String meaning;
    CountDownTimer recordTimer;
    TextView emptyPostsText;
    PostUploadViewModel postUploadViewModel;
    TextView commentTimeText;
    TextView timerText;
    TextView errorText;
    AlertDialog activeDialog;
    TextView repliesCountText;
    String category;
    ActionReceiver actionReceiver;
    // Text/label for loading overlay
    TextView loadingText;
    TextView replyTitleText;
    String source;
    public MediaPlayer mediaPlayer;
    ImageView proverbImage;
    // ViewModels used for data operations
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
    // Input for composing a new comment
    EditText commentInput;
    boolean hasShownTip;
    AssetFileDescriptor musicDescriptor;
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
    androidx.appcompat.app.AlertDialog settingsDialog;
    File compressedFile;
    private InterstitialAd interstitialAd;
    boolean hasProfile;
    long assetOffset;
    RelativeLayout wardrobeLayout;
    ScrollView profileScroll;
    androidx.appcompat.app.AlertDialog friendsDialog;
    File outputFile;
    LauncherSupport launcherSupport;
    boolean hasAvatar;
    long assetLength;
    ArrayList<ClothItem> allClothItems;
    RelativeLayout.LayoutParams normalLayoutParams;
    androidx.appcompat.app.AlertDialog reportDialog;
    String currentPhrase = "";
    String spokenText = "";
    String expectedText = "";
    String partialText = "";
    String finalText = "";
    String lastResult = "";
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
    /**
     * The offset moves in steps of pageLimit; an empty page moves it back one step.
     */
    private int pageLimit = 10;
    private int postCount = 0;
    String userId = "";
    String username = "";
    // image displaying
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
    /**
     * Kept in step with the MPEG_4 output format chosen in startRecorder().
     */
    String audioExtension = ".m4a";
    String uploadUrl = "";
    int updateInterval = 200;
    /**
     * Runs when the billing call completes. Response code 0 is the Play Billing OK code; any other
     * code is ignored without notice.
     */
    AcknowledgePurchaseResponseListener billingResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult result) {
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
                        FirebaseAuth.getInstance().getUid(),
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


    /*
     * Main activity that implements many callback interfaces at once, so playback, speech, social-feed
     * and dialog events all land on this one instance and share its fields and static state.
     */
    public static int muteLevel;
    public static int activeSpeechId;
    public static int currentProverbId;
    String lastSpokenText = "";
    String lastHeardText = "";
    TextView headerText;
    // UI
    // for logged in user
    // Retry label
    TextView statusText;
    TextView charlesText;
    private SeekBar playbackProgress;
    int soundId = -1;
    /**
     * -1 means no sound is loaded yet. playSound skips it.
     */
    /**
     * Played at full volume on every reaction tap.
     */
    int clickSoundId = 1;
    RelativeLayout coverPanel;
    ImageButton recordButton;
    ImageButton soundButton;
    // Comments label inside overlay
    TextView commentsLabel;
    TextView ageLabel;
    private TextView countdownLabel;
    // Width and height of comment overlay
    int commentsWidth;
    int commentsHeight;
    private SeekBar audioSeekBar;
    long countdownSeconds;
    boolean isAutoPlay3;
    CountDownTimer countdownTimer;
    boolean idleActive;
    boolean waitingActive;
    boolean isPlaybackStarted;
    String brown1001MeanDirSuffix;
    boolean isRequestFlag;
    private AudioRecorderHelper audioDownloader;
    String lastPhrase = null;
    boolean canRetry;
    int pendingValue;
    List<String> friendIds;
    boolean autoResumeFlag;
    boolean proverbReady;
    /**
     * Overwritten on every load with the stored key or its default. It holds the avatar of the
     * last load, not the last selection.
     */
    String avatarName;
    String selectedCloth;
    private Runnable progressRunnable2;
    private Handler progressHandler2;
    boolean audioPaused;
    MediaPlayer primaryPlayer;
    MediaPlayer secondaryPlayer;
    File cacheFile;
    boolean sayHintActive;

    private void showMuteConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setTitle("Confirm Mute");
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        if (GameScreen.running) {
            builder.setMessage("This will mute and turn off all sound effects. No one will speak!");
        } else {
            builder.setMessage("This will mute and turn off all sound effects. Opanin won't speak!");
        }
        builder.setPositiveButton("Yes, Mute", new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog2, int which) {
                playSound(soundId, 0.2f);
                isRecognizing = true;
                if (AppUtils.isTablet(AndroidLauncher.this)) {
                    soundButton.setImageResource(R.drawable.mute);
                } else {
                    soundButton.setImageResource(R.drawable.mute_small);
                }
                try {
                    // isPlaying() can throw IllegalStateException if the player is in a bad state.
                    // The catch keeps a mute tap from crashing the activity.
                    if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                        mediaPlayer.setVolume(0.0f, 0.0f);
                    }
                } catch (Exception e) {

                }
            }
        }).setNegativeButton(resources.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog2, int which) {
            }
        });
        builder.show();
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED.
     */
    private boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") == 0;
    }

    /**
     * Posts four emitters with identical motion settings and different drawables. A null view
     * returns before anything is posted.
     */
    private void playEmojiBurst(View cloth, int showCharles) {
        if (null == cloth) {
            return;
        }
        int gravity = 0;
        try {
            // The emitters attach to views, so they are built on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ParticleSystem ps = new ParticleSystem(AndroidLauncher.this, showCharles, 2131231209, 1000L);
                    ps.setScaleRange(0.7f, 1.3f);
                    ps.setSpeedModuleAndAngleRange(0.07f, 0.16f, gravity, -90);
                    ps.setRotationSpeedRange(0f, 0f);
                    ps.setAcceleration(0.00013f, -90);
                    ps.setFadeOut(200L, new AccelerateInterpolator());
                    ps.emit(cloth, showCharles, 2000);

                    ParticleSystem ps2 = new ParticleSystem(AndroidLauncher.this, showCharles, R.drawable.ic_care, 1000L);
                    ps2.setScaleRange(0.7f, 1.3f);
                    ps2.setSpeedModuleAndAngleRange(0.07f, 0.16f, gravity, -90);
                    ps2.setRotationSpeedRange(0f, 0f);
                    ps2.setAcceleration(0.00013f, -90);
                    ps2.setFadeOut(200L, new AccelerateInterpolator());
                    ps2.emit(cloth, showCharles, 2000);

                    ParticleSystem ps3 = new ParticleSystem(AndroidLauncher.this, showCharles, 2131231204, 1000L);
                    ps3.setScaleRange(0.7f, 1.3f);
                    ps3.setSpeedModuleAndAngleRange(0.07f, 0.16f, gravity, -90);
                    ps3.setRotationSpeedRange(0f, 0f);
                    ps3.setAcceleration(0.00013f, -90);
                    ps3.setFadeOut(200L, new AccelerateInterpolator());
                    ps3.emit(cloth, showCharles, 2000);

                    ParticleSystem ps4 = new ParticleSystem(AndroidLauncher.this, showCharles, R.drawable.ic_happy, 1000L);
                    ps4.setScaleRange(0.7f, 1.3f);
                    ps4.setSpeedModuleAndAngleRange(0.07f, 0.16f, gravity, -90);
                    ps4.setRotationSpeedRange(0f, 0f);
                    ps4.setAcceleration(0.00013f, -90);
                    ps4.setFadeOut(200L, new AccelerateInterpolator());
                    ps4.emit(cloth, showCharles, 2000);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startWaitTimer() {
        waitingActive = true;
        // CountDownTimer.start() on an existing timer restarts it from the full 1 s.
        if (null != waitTimer) {
            waitTimer.start();
            return;
        }

        // Single 1 s delay. Clearing waitingActive elsewhere stops it at the next tick, and
        // onFinish checks the flag again in case it was cleared after the last tick.
        waitTimer = new CountDownTimer(1000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                if (waitingActive == false) {
                    cancel();
                }
            }

            public void onFinish() {
                if (!waitingActive) {
                    return;
                }
                fadeOutPanel();
                playNextProverb2();
            }
        }.start();
    }

    private void playEkyereReply() {
        // The reply plays only once the proverb is ready. Otherwise the user is told to wait.
        if (!proverbReady) {
            Toast.makeText(this, "Wait for the Proverb", Toast.LENGTH_LONG).show();
        } else {
            setHtmlText("\u025bkyer\u025b s\u025b..");
            playPhraseAudio("ekyerese");
            playNewTrack(1.0f);
            setAudioState(true, false);
        }
    }

    /**
     * The local avatarName shadows the field of the same name; only the local is passed to
     * showCharacterName.
     */
    private void playNextProverb() {
        try {
            String avatarName = "Bra Charles";
            mediaPlayer.reset();
            if (ProfileSettings.character.equals("charles")) {
                // trackIndex is raised to a per-artist floor and then pre-decremented, so the
                // lowest index ever prepared is 37 here and 1 for the other artists. For example,
                // 10 prepares 9, and 37 becomes 38 and prepares 37.
                if (ProfileSettings.trackIndex <= 37) {
                    ProfileSettings.trackIndex = 38;
                }
            } else if (ProfileSettings.character.equals("kofi")) {
                if (ProfileSettings.trackIndex <= 1) {
                    ProfileSettings.trackIndex = 2;
                }
                avatarName = "Kofi Nti";
            } else if (ProfileSettings.character.equals("brenya") || ProfileSettings.character.equals("poems")) {
                if (ProfileSettings.trackIndex <= 1) {
                    ProfileSettings.trackIndex = 2;
                }
                avatarName = "Kwame Brenya";
            } else if (ProfileSettings.character.equals("olito")) {
                if (ProfileSettings.trackIndex <= 1) {
                    ProfileSettings.trackIndex = 2;
                }
                avatarName = "Olito";
            }
            prepareSoundFile(--ProfileSettings.trackIndex);

            playNewTrack(1.0f);
            // Every sixth track shows the narrator's name and an interstitial
            if (ProfileSettings.counter % 6 == 0) {
                showCharacterName(avatarName);
                showInterstitial();
            }
            ++ProfileSettings.counter;
            if (null != progressHandler2) {
                progressHandler2.postDelayed(progressRunnable2, 100L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void animateView(View cloth) {
        playSound(clickSoundId, 1.0f);
        try {
            new ParticleSystem(this, 50, 2131231204, 10000L).setSpeedRange(0.2f, 0.5f).oneShot(cloth, 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPromptTimer() {
        // This writes to the same countDownTimer field that startRecordingCountdown restarts. A
        // call here replaces whatever timer that method would reuse.
        countDownTimer = new CountDownTimer(8000L, 1000L) {
            public void onTick(long l) {
                // Calling cancel() from onTick stops the timer before onFinish, so the title is
                // shown only if the comments label stays hidden for the whole 8 s.
                if (commentsLabel != null && commentsLabel.getVisibility() == View.VISIBLE) {
                    cancel();
                }
            }

            public void onFinish() {
                showTitle();
            }
        }.start();
    }

    private void playFlaggedEkyereReply() {
        // This variant needs the center or left side active. It also keeps the phrase in
        // lastPhrase and sets retryPending.
        if (!GameScreen.centerActive && !GameScreen.leftSideActive) {
            Toast.makeText(this, "Wait for the Proverb", Toast.LENGTH_LONG).show();
        } else {
            lastPhrase = "\u025bkyer\u025b s\u025b..";
            setHtmlText("\u025bkyer\u025b s\u025b..");
            playPhraseAudio("ekyerese");
            playNewTrack(1.0f);
            GameScreen.retryPending = true;
            setAudioState(true, true);
        }
    }

    private void loadPostImage(String senderId, String imageUrl, String title, String body, String senderName) {
        try {
            // Relative image paths are resolved against the API base URL
            if (imageUrl != null && !imageUrl.isEmpty() && Uri.parse(imageUrl).getAuthority() == null) {
                imageUrl = ApiClient.GetBaseUrl() + imageUrl;
            }
            Glide.with(this).asBitmap().load(imageUrl).into(new MessageImageTarget(this, title, senderId, senderName, imageUrl, body));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecordingCountdown() {
        countdownSeconds = 0L;
        long durationSec = 18L;
        isPlaybackStarted = true;
        if (audioSeekBar != null) {
            audioSeekBar.setVisibility(View.VISIBLE);
            audioSeekBar.setProgress(0);
            audioSeekBar.setMax(100);
        }
        // An existing timer is restarted from its full length. durationSec only applies when the
        // timer is first built.
        if (null != countDownTimer) {
            countDownTimer.start();
            return;
        }
        countDownTimer = new CountDownTimer(durationSec * 1000, 1000L) {
            public void onTick(long millisUntilFinished) {
                // While paused, ticks are skipped and autoResumeFlag records that the countdown
                // ran through a pause.
                if (audioPaused) {
                    autoResumeFlag = true;
                    return;
                }
                // The +1 rounds the remaining time up, so 17999 ms shows as 18 s and the last tick
                // never shows 0.
                countdownSeconds = millisUntilFinished / 1000L + 1L;
                if (!isPlaybackStarted) {
                    cancel();
                }
                try {
                    int progress = AssetDownloader.percentOf(countdownSeconds, durationSec);
                    if (audioSeekBar != null) {
                        audioSeekBar.setProgress(progress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                // If the timer ends while paused, the panel is not faded and no next proverb
                // starts.
                if (audioPaused) {
                    autoResumeFlag = true;
                    return;
                }
                if (!isPlaybackStarted) {
                    return;
                }
                if (proverbReady) {
                    fadeOutPanel();
                }
                playNextProverb2();
            }
        }.start();
    }

    /**
     * Cancelling this dialog reopens the date picker instead of closing the flow.
     */
    private void onDialogCancelClick(DialogInterface dialog2, int which) {
        showDatePicker();
    }

    private void handleSpeechResult(String cloth, String gravity) {
        // The flags are checked in priority order: canRetry, then isRequestFlag, then the general
        // phrases. Only the first flag that is set decides which words count.
        if (canRetry) {
            if (cloth.contains("makata")) {
                addScore(1);
                showStatusText(AppUtils.normalizeSpeechText(gravity));
                playNextProverb2();
            }
        } else if (isRequestFlag) {
            if (cloth.contains("manhu")) {
                addScore(1);
                showStatusText(AppUtils.normalizeSpeechText(gravity));
                playNextProverb2();
            }
        } else {
            if (cloth.contains("ekyeresen") || cloth.contains("kyere mu") || cloth.contains("kyere ase") || cloth.contains("asekyere")) {
                // The point for this phrase is awarded once per distinct text in charlesText.
                // Repeating it for the same text only replays the reply.
                if (!lastSpokenText.equals(charlesText.getText().toString())) {
                    lastSpokenText = charlesText.getText().toString();
                    addScore(1);
                }
                showStatusText(AppUtils.normalizeSpeechText(gravity));
                playEkyereReply();
            } else if (cloth.contains("medaase")) {
                // "medaase" scores 2 every time it is heard, with no repeat guard.
                addScore(2);
                showStatusText(AppUtils.normalizeSpeechText(gravity));
                setHtmlText("Yoo");
                playPhraseAudio("yoo");
                playNewTrack(1.0f);
                setAudioState(true, false);
            } else if (cloth.length() >= 14 && isPlaybackStarted == true) {
                headerText.setVisibility(View.VISIBLE);
                headerText.setText("....");
                handleLongSpeech(cloth);
            }
        }
    }


    private void startRecordingAnimation() {
        if (AppUtils.isTablet(this)) {
            recordButton.setBackgroundResource(R.drawable.recording);
        } else {
            recordButton.setBackgroundResource(R.drawable.recording_small);
        }
        // The cast assumes both recording drawables are AnimationDrawable. Any other drawable
        // would throw ClassCastException.
        loadingAnimation = (AnimationDrawable) recordButton.getBackground();
        if (!loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
        // Clears the foreground image so the animated background is visible.
        recordButton.setImageResource(0);
    }

    private void startInactivityTimer() {
        resetPlayer();
        if (!isDarkMode) {
            if (proverbReady) {
                // The id is stepped back before playNextProverb2 and clamped so it never goes
                // below -1.
                --currentProverbId;
                if (currentProverbId < -1) {
                    currentProverbId = -1;
                }
                playNextProverb2();
            }
            startRecordingAnimation();
        }
        if (null != countdownTimer) {
            countdownTimer.start();
            return;
        }
        // After 60 s with idleActive still set, this asks for the record permission. The timer is
        // built once and restarted on later calls.
        countdownTimer = new CountDownTimer(60000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                if (idleActive == false) {
                    cancel();
                }
            }

            public void onFinish() {
                if (!idleActive) {
                    return;
                }
                requestRecordPermission();
            }
        }.start();
    }

    private void saveAge(int picker, DialogInterface dialog2, int which) {
        if (null != ageText) {
            ageText.setText("" + picker);
            ageLabel.setText(resources.getString(R.string.years_old));
        }
        // commit() writes synchronously, so the age is stored before the refresh below reads it.
        prefs.edit().putInt("age", picker).commit();
        // The "##show" suffix is added to the age string passed on.
        updateAgeAndRefresh(picker + "##show", false);
        String gender = prefs.getString("gender", null);
        // The gender picker follows only when no gender is stored yet.
        if (gender == null) {
            showGenderPicker();
        }
    }

    private void saveServerLook() {
        // The look is stored as "avatar.cloth", and only when both parts are non-empty. Otherwise
        // the stored or default look is sent.
        if (null != avatarName && null != selectedCloth && !avatarName.isEmpty() && !selectedCloth.isEmpty()) {
            prefs.edit().putString("server_look", avatarName + "." + selectedCloth).commit();
        }
        final String serverLook = prefs.getString("server_look", "black_in_cloth.kente");
        if (null != serverLook && !serverLook.isEmpty()) {
            // The look is pushed to the server only when online. Nothing is retried later.
            if (AppUtils.isNetworkAvailable(this)) {
                if (null == loginViewModel) {
                    loginViewModel = (new ViewModelProvider(this, new ViewModelFactory())).get(LoginViewModel.class);
                }
                loginViewModel.updatePrivacy(new LoginActivity.UserInfo(FirebaseAuth.getInstance().getUid(), null, null, null, null, null, null, serverLook, null, null, null, 1), false, false, false, false, true).observe(this, new Observer<AuthResponse>() {
                    @Override
                    public void onChanged(AuthResponse authResponse) {
                        authResponse.getAuth();
                    }
                });
            }
        }
    }

    private void startPlaybackProgress() {
        try {
            if (null == playbackProgress) {
                return;
            }
            this.progressHandler = new Handler();
            this.progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // Shows the seconds left on whichever player is running
                    if (primaryPlayer != null && primaryPlayer.isPlaying()) {
                        // Each value is truncated to whole seconds before subtracting. For a 65400
                        // ms track at 12900 ms, that gives 65 - 12 = 53.
                        int progress = (primaryPlayer.getDuration() / 1000) - (primaryPlayer.getCurrentPosition() / 1000);
                        playbackProgress.setProgress(progress);
                        countdownLabel.setText(progress + "s");
                    } else if (secondaryPlayer != null && secondaryPlayer.isPlaying()) {
                        int progress = (secondaryPlayer.getDuration() / 1000) - (secondaryPlayer.getCurrentPosition() / 1000);
                        playbackProgress.setProgress(progress);
                        countdownLabel.setText(progress + "s");
                    }

                    // The runnable reschedules itself every second whether or not anything is
                    // playing. Each call to this method creates a new handler and runnable.
                    progressHandler.postDelayed(this, 1000L);
                }
            };
            this.progressHandler.postDelayed(this.progressRunnable, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startSayHint() {
        sayHintActive = true;
        new CountDownTimer(6000L, 1000L) {
            public void onTick(long l) {
                if (audioPaused) return;
                if (sayHintActive == false) {
                    cancel();
                }
            }

            public void onFinish() {
                if (audioPaused) return;
                if (sayHintActive == false) {
                    return;
                }
                // Hints exist only for the canRetry and isRequestFlag states. A pause at finish
                // drops the hint instead of delaying it.
                if (canRetry) {
                    showTip("\nSay:   Makata ate");
                } else if (isRequestFlag) {
                    showTip("\nSay:  M'anhu hwee");
                }
            }
        }.start();
    }

    private void dismissDialogWith(String response, View cloth) {
        if (response != null) {
            showProfile(response, false);
        }
        // dialog must already be set, or this throws.
        dialog.dismiss();
        showInterstitial();
    }

    private void uploadVipPayment(String s) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return;
        }
        try {
            if (null == postUploadViewModel) {
                postUploadViewModel = (new ViewModelProvider(this, new ViewModelFactory())).get(PostUploadViewModel.class);
            }
            final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("deviceId", AppUtils.getUniqueId(this));
            formBuilder.addFormDataPart("username", user.getDisplayName());
            formBuilder.addFormDataPart("uid", user.getUid());
            formBuilder.addFormDataPart("email", user.getEmail());
            formBuilder.addFormDataPart("msg", s);
            formBuilder.addFormDataPart("plan", "month");
            MultipartBody formNewParams = formBuilder.build();
            postUploadViewModel.saveVIPPayment(formNewParams).observe(this, new Observer<GeneralResponse>() {
                @Override
                public void onChanged(GeneralResponse generalResponse) {
                    // The flag and uid are saved only on status 200, so any other response leaves
                    // pushedVIPMsg unset.
                    if (generalResponse.getStatus() == 200) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("pushedVIPMsg", true);
                        editor.putString("uid", user.getUid());
                        editor.commit();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRecognizer() {
        try {
            if (audioDownloader != null) {
                audioDownloader.release();
                // Nulling the reference makes repeated calls do nothing.
                audioDownloader = null;
                isAutoPlay3 = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<ActorInfo> loadedItems;
    /** The members of the room being joined, in order and reversed (RoomsActivity fills them). */
    public static List<ActorInfo> roomActors, roomActorsReversed;
    public static boolean joiningRoom;
    public static MediaRecorder mediaRecorder2;
    public static int screenDensityDpi;
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    String nextDescription,nextTitle;
    int layoutIndex;
    int messageSoundId = 3;
    boolean autoPlayEnabled;
    File videoFile;
    int recordIconRes;
    boolean soundOn;
    boolean isAwaitingTap;
    Button actionButton;
    Intent pendingIntent;
    ImageView avatarView;
    ImageView backgroundView;
    boolean isLocalMode;
    int selectedIndex;
    TextView titleView;
    boolean isCallPermissionPending;
    List<String> phraseList;
    FileDescriptor cachedFileDescriptor;
    androidx.appcompat.app.AlertDialog dialog;
    String translation = "";
    String twiMeaning = "";
    String englishMeaning = "";

    /**
     * Only one profile dialog at a time; a call while one is showing is ignored.
     */
    final void showProfileDialog(final Drawable photo,final String uid,final String info,final String name) {
        if ((dialog != null) && (dialog.isShowing())) {
            return;
        }
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(com.melvetia.abena.R.layout.game_profile_menu, null);
        TextView btnViewProfile= (TextView) dialogView.findViewById(com.melvetia.abena.R.id.btnViewProfile);
        TextView btnAddRemoveFriend = (TextView) dialogView.findViewById(com.melvetia.abena.R.id.btnAddRemoveFriend);
        TextView btnSendMessage = (TextView) dialogView.findViewById(com.melvetia.abena.R.id.btnSendMessage);
        TextView btnCancel = (TextView) dialogView.findViewById(com.melvetia.abena.R.id.btnCancel);
        // The friend and message actions are hidden when uid equals
        // FirebaseAuth.getInstance().getUid(). A null uid keeps them visible.
        if((uid!=null) &&  (uid.equals(FirebaseAuth.getInstance().getUid()))){
            btnAddRemoveFriend.setVisibility(View.GONE);
            btnSendMessage.setVisibility(View.GONE);
        }
        btnViewProfile.setOnClickListener((View clickedView) -> dismissDialogWith(uid,clickedView));
        btnAddRemoveFriend.setOnClickListener((View clickedView) -> onAddRemoveFriendClick(uid,clickedView));
        btnSendMessage.setOnClickListener((View clickedView) -> onSendMessageClick(uid,name,info,clickedView));
        btnCancel.setOnClickListener((View clickedView) -> onCancelClick(clickedView));

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, com.melvetia.abena.R.style.ProfileDialogTheme);
        // info is parsed as HTML inside <big>, so any markup in it is rendered, not shown as text.
        dialogBuilder.setTitle(Html.fromHtml("<big>" + info + "</big>"));
        dialogBuilder.setIcon(photo);
        dialogBuilder.setView(dialogView);


        dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so key input stays
        // with the window behind.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();

        // Animate dialog View slide from right to left
        final int dialogWidth = getResources().getDisplayMetrics().widthPixels;
        // Slide-in: the window starts offset by the full screen width, for example 1080 px, and
        // animates to x = 0 over 400 ms. The dialog must already be shown for these window
        // attributes to apply.
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = dialogWidth;
        dialog.getWindow().setAttributes(params);
        ValueAnimator animator = ValueAnimator.ofInt(params.x, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.x = (Integer) animation.getAnimatedValue();
                dialog.getWindow().setAttributes(params);
            }
        });
        animator.setDuration(400);
        animator.start();
    }

    private void onAddRemoveFriendClick(String friendUid, View view) {
        if(friendUid != null){
            showProfile(friendUid,false);
        }
        // Every profile action except view-profile dismisses the dialog and then shows an
        // interstitial.
        dialog.dismiss();
        showInterstitial();
    }
    private void playRandomReaction(String response)
    {
        // isAwaitingTap is set here and never cleared in this method, so later calls return at
        // once until other code resets it.
        if (isAwaitingTap){ return; }
        isAwaitingTap = true;
        // Length bands overlap at their edges, and the first match wins. Lengths 14 to 17 play
        // "blank" and never score. Just over 17 up to 40 scores with a 1 in 6 chance, up to 80
        // with 1 in 5, and up to 120 with 1 in 4. Under 14 or over 120 falls to the last branch,
        // also 1 in 4.
        if (response.length() >= 14 && response.length() <= 17){
            playPhraseAudio("blank");
        }else if(response.length() >= 17 && response.length() <= 40){
            if(new Random().nextInt(6) == 0){
                addScore(1);
            }
        }else if(response.length() >= 40 && response.length() <= 80){
            if(new Random().nextInt(5) == 0){
                addScore(1);
            }
        }else if(response.length() >= 80 && response.length() <= 120){
            if(new Random().nextInt(4) == 0){
                addScore(1);
            }
        }else{
            if(new Random().nextInt(4) == 0){
                addScore(1);
            }
        }
        // 14 outcomes: 11 named clips, and the remaining 3 of 14 all play "blank".
        int rndx = new Random().nextInt(14);
        switch (rndx)
        {
            case 0:
                playPhraseAudio("eeii");
                break;
            case 1:
                playPhraseAudio("hahaha");
                break;
            case 2:
                playPhraseAudio("herrh");
                break;
            case 3:
                playPhraseAudio("hmm_wei_anodini");
                break;
            case 4:
                playPhraseAudio("hmm");
                break;
            case 5:
                playPhraseAudio("hwe");
                break;
            case 6:
                playPhraseAudio("medaase");
                break;
            case 7:
                playPhraseAudio("piaaw");
                break;
            case 8:
                playPhraseAudio("saa_so_na");
                break;
            case 9:
                playPhraseAudio("saa");
                break;
            case 10:
                playPhraseAudio("yoo");
                break;
            case 11:
            case 12:
            case 13:
                playPhraseAudio("blank");
                break;
        }

        setAudioState(true,true);
        playNewTrack(0.4f);
    }
    private void clearProverbUi()
    {
        // The title view is removed only when one exists.
        if(titleView != null){
            rootLayout.removeView(titleView);
        }
        shareVideo();
        if(!isDarkMode){
            loadingAnimation.stop();
            // The animated background is cleared before the static record icon is restored. This
            // is done only when not in dark mode.
            recordButton.setBackgroundResource(0);
            recordButton.setImageResource(recordIconRes);
        }
    }
    String proverbText,paymentAmount;
    /**
     * Starts at -1 so that the first playNext() increments it to index 0 of cachedItems.
     */
    /**
     * -1 so the first pre-increment in playRemoteAudio selects index 0.
     */
    int pendingSoundId = -1;
    int nextDuration;
    boolean secondaryPrepared, primaryFinished, audioPlaying;

    BillingManager adManager ;
    private View createGameView(AndroidApplicationConfiguration config) {
        GameInputAdapter adapter = new GameInputAdapter(this);
        View gameView = initializeForView(adapter, config);

        // MATCH PARENT width
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        //fix center on bottom of screen
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        gameView.setLayoutParams(params);

        return gameView;
    }
    private void onSendMessageClick(String uid,String name,String photo,View view) {
        openProfile(uid,name,photo);
        dialog.dismiss();
        showInterstitial();
    }
    private void stopPendingService() {
        // Failures while stopping the service are logged and swallowed so the caller continues.
        try {
            if (pendingIntent != null) {
                stopService(pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @TargetApi(21)
    private VirtualDisplay createMirrorDisplay() {
        // Mirrors onto the recorder's surface at designWidth x designHeight. mediaRecorder2 must
        // already be prepared for getSurface to be valid, and mediaProjection must be non-null.
        return mediaProjection.createVirtualDisplay("MainActivity", designWidth, designHeight, screenDensityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder2.getSurface(), null /*Callbacks*/, null /*Handler*/);
    }
    private void onCancelClick(View view) {
        dialog.dismiss();
        showInterstitial();
    }
    /**
     * The flag is saved as "false" before the dialog is shown, so it is changed even if the user
     * never taps OK.
     */
    private void showRenewDialog() {
        com.melvetia.abena.utils.AppUtils.saveVip(this,"false");
        playNewTrack(com.melvetia.abena.utils.AppUtils.scaleFactor);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Renew your subscription");
        builder.setMessage("Please renew your VIP subscription to continue enjoying");
        builder.setPositiveButton(resources.getString(com.melvetia.abena.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int id)
            {
                startPremiumFlow();
            }
        });
        builder.show();
    }
    @TargetApi(21)
    private void releaseVirtualDisplay() {
        // When no display exists, this returns before stopProjection, so the projection is left
        // running.
        if (virtualDisplay == null) return;
        virtualDisplay.release();
        stopProjection();
    }
    @TargetApi(21)
    private void stopProjection() {
        try {
            if (mediaProjection != null) {
                // The callback is unregistered before stop(), so this stop is not reported back
                // through projectionCallback. Clearing the field makes repeat calls a no-op.
                mediaProjection.unregisterCallback(projectionCallback);
                mediaProjection.stop();
                mediaProjection = null;
            }
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are 0-based, so March arrives as 2 and is encoded as 3.
        confirmAge(com.melvetia.abena.utils.AppUtils.getPeriodSince(year, month + 1, dayOfMonth));
    }
    private void checkVipRenewal() {
        String userId = prefs.getString("uid",null);
        String VipControl = prefs.getString("VIPPaymentMsg",null);
        // Runs only for a subscribed user with a stored uid. It is skipped when VIPPaymentMsg
        // equals "iap".
        if (com.melvetia.abena.utils.AppUtils.isVipUser(this) && (userId != null)) {
            if(VipControl == null || !VipControl.equals("iap")){
                // The ViewModel is created once and reused across calls.
                if (postUploadViewModel == null) {
                    ViewModelFactory factory = new ViewModelFactory();
                    postUploadViewModel = new ViewModelProvider(this, factory).get(PostUploadViewModel.class);
                }
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("uid", userId);
                MultipartBody apiRequest = builder.build();
                postUploadViewModel.renewVIPSubscription(apiRequest).observe(this, new Observer<GeneralResponse>() {
                    @Override
                    public void onChanged(GeneralResponse generalResponse) {
                        // The renewal dialog appears only for status 200 with the message "lock".
                        // The observer is tied to this activity's lifecycle.
                        if((generalResponse.getStatus() == 200 && generalResponse.getMessage().equals("lock"))){
                            showRenewDialog();
                        }
                    }
                });
            }

        }
    }
    /**
     * Two players hand off. The primary plays audioPath, and the secondary is prepared with the
     * next cachedItems entry. Whichever finishes last starts the secondary: the primary's
     * completion starts it if secondaryPrepared is set, and otherwise raises primaryFinished so
     * the secondary's onPrepared starts it instead.
     */
    private void playRemoteAudio(String type,String title, String audioPath)
    {

        try {
            // The Toast is posted to the UI thread. Playback still continues, but at volume 0
            // while soundOn is false.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!soundOn){
                        Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.turn_on_voice_chat), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            if (audioPath != null && !audioPath.isEmpty()){
                // A path without an authority is treated as relative to the API base. For example,
                // "/media/a.mp3" becomes ApiClient.GetBaseUrl() + "/media/a.mp3".
                if(Uri.parse(audioPath).getAuthority() == null) {
                    audioPath = ApiClient.GetBaseUrl() + audioPath;
                }
                // These flags are cleared before each new pair is prepared, so no handoff state is
                // carried over from the previous track.
                autoPlayEnabled = false;
                primaryFinished = false;
                secondaryPrepared = false;
                /**
                 * Play primary audio file
                 */
                if (primaryPlayer == null) {
                    primaryPlayer = new MediaPlayer();
                    primaryPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The primary is reset on completion, so it is back in the Idle state
                            // that setDataSource requires on the next call.
                            mp.reset();
                            closeChat();
                            try {
                                autoPlayEnabled = true;
                                if (secondaryPlayer != null) {
                                    if (secondaryPrepared) {
                                        if(soundOn){
                                            secondaryPlayer.setVolume(1.0f, 1.0f);
                                        }else{
                                            secondaryPlayer.setVolume(0.0f, 0.0f);
                                        }
                                        secondaryPlayer.start();
                                        audioPlaying = true;
                                        startPlaybackProgress();
                                        startRecording(nextTitle, nextDescription, false, nextDuration);
                                    }else{
                                        primaryFinished = true;
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
                primaryPlayer.setDataSource(audioPath);
                primaryPlayer.prepareAsync();
                primaryPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // getDuration is in milliseconds and is truncated to whole seconds. For
                        // example, 65432 ms shows as 65.
                        int durationSeconds = primaryPlayer.getDuration() / 1000;
                        startRecording(type, title, false, durationSeconds);
                        startPlaybackProgress();
                        if(soundOn){
                            primaryPlayer.setVolume(1.0f, 1.0f);
                        }else{
                            primaryPlayer.setVolume(0.0f, 0.0f);
                        }
                        primaryPlayer.start();
                        audioPlaying = true;
                    }
                });
                /**
                 * Play secondary audio file
                 */
                if (secondaryPlayer == null) {
                    secondaryPlayer = new MediaPlayer();
                    secondaryPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Reset like the primary, so the next pair can set its data source.
                            mp.reset();
                            closeChat();
                            playNext();
                        }
                    });
                }
                // pendingSoundId starts at -1, so the first call reads cachedItems index 0. Past
                // the last item, the primary still plays, but no secondary is queued.
                pendingSoundId+=1;
                if(pendingSoundId >= cachedItems.size()){
                    autoPlayEnabled = true;
                    audioPlaying = false;
                    return;
                }else{
                    String nextAudioPath = cachedItems.get(pendingSoundId).portraitPath;
                    nextDescription = cachedItems.get(pendingSoundId).description;
                    nextTitle = cachedItems.get(pendingSoundId).title;
                    if (nextAudioPath != null && !nextAudioPath.isEmpty()){
                        nextAudioPath = resolveUrl(nextAudioPath);
                    }else{
                        // With no next path the secondary is never prepared, so the primary's
                        // completion only sets primaryFinished and nothing follows.
                        return;
                    }
                    secondaryPlayer.setDataSource(nextAudioPath);
                }
                secondaryPlayer.prepareAsync();
                secondaryPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        secondaryPrepared = true;
                        nextDuration = secondaryPlayer.getDuration() / 1000;
                        if (primaryFinished) {
                            if(soundOn){
                                secondaryPlayer.setVolume(1.0f, 1.0f);
                            }else{
                                secondaryPlayer.setVolume(0.0f, 0.0f);
                            }
                            secondaryPlayer.start();
                            audioPlaying = true;
                            startPlaybackProgress();
                            startRecording(nextTitle, nextDescription, false, nextDuration);
                        }
                    }
                });
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    private void startCallFlow(){
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Devices with a phone radio dial directly when the call permission is held, and otherwise
        // request it. Devices without one go through AppUtils.startCall.
        if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            // Start call
            if(com.melvetia.abena.utils.AppUtils.isCallPermissionGranted(this)){
                com.melvetia.abena.utils.AppUtils.callNumber(callTargetId+"",this);
            }else{
                com.melvetia.abena.utils.AppUtils.callNumber(callTargetId+"",this);
            }
        } else {
            com.melvetia.abena.utils.AppUtils.showNoTelephonyDialog(this,this,callTargetId);
        }
    }
    private void onDialogDismissed(DialogInterface dialog) {
        // Dismiss, cancel and show all re-enable actionButton, so it is enabled again whichever
        // way the dialog ends.
        actionButton.setEnabled(true);
    }
    /**
     * assetDescriptor wins over cachedFileDescriptor. An asset descriptor needs its offset and
     * length because its file descriptor covers the whole package file, not just this asset.
     */
    private void playAssetAudio(){
        try
        {
            if(assetDescriptor != null){
                mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            }else if (cachedFileDescriptor != null){
                mediaPlayer.setDataSource(cachedFileDescriptor);
            }
            // With neither source set, nothing is prepared or played. prepare() is synchronous on
            // the calling thread, and IOException is dropped silently.
            if(assetDescriptor == null && cachedFileDescriptor == null){
                return;
            }
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.prepare();
            mediaPlayer.start();
            setAudioState(true,false);
        }
        catch(IOException ex)
        {

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void toggleSpeakProverb() {
        playSound(soundId, 0.2f);
        // Each call flips the mode and persists it under "isSpeakProv". commit() writes
        // synchronously before returning.
        isLocalMode = !isLocalMode;
        if (isLocalMode){
            if(com.melvetia.abena.utils.AppUtils.isTablet(this)){
                soundButton.setImageResource(com.melvetia.abena.R.drawable.sound);
            }else{
                soundButton.setImageResource(com.melvetia.abena.R.drawable.sound_small);
            }
            try {
                isRecognizing = false;
                // Audio that is already playing is just raised to full volume; otherwise the asset
                // audio is started from the beginning.
                if(mediaPlayer != null){
                    if(mediaPlayer.isPlaying()){
                        mediaPlayer.setVolume(1.0f, 1.0f);
                    }else{
                        playAssetAudio();
                    }
                }
            }catch (Exception e){

            }
        }else{
            showMuteConfirmDialog();
        }
        prefs.edit().putBoolean("isSpeakProv",isLocalMode).commit();
    }
    private void showAccessibilityHelp() {
        openAssetFd("payments/accessibility_help.ogg");
        playSound2(com.melvetia.abena.utils.AppUtils.scaleFactor);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.melvetia.abena.R.style.MyDialogTheme);
        builder.setTitle("Accessibility Help");
        // Not cancelable: the dialog can only be left through the button, which always opens
        // accessibility settings.
        builder.setCancelable(false);
        builder.setMessage("Enable Accessibility for Abena. In the next screen or installed services, just scroll to find Abena (Abena.ai) and turn it on. For Abena to work perfectly, disable other apps");
        builder.setPositiveButton("OK, Got it!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                // isCallPermissionPending is raised after the settings screen is launched, so it
                // reflects that the user was sent there.
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);
                isCallPermissionPending = true;
            }
        });
        builder.show();
    }
    private void onDialogCancelled(DialogInterface dialog) {
        actionButton.setEnabled(true);
    }
    final void requestStoragePermissions() {
        // Runtime requests apply only on API 23 to 32. From API 33 these storage permissions are
        // no longer granted, and below 23 they are granted at install.
        boolean hasRuntimePermissions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU);
        if (hasRuntimePermissions) {
            boolean readDenied = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            boolean writeDenied = this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            if (readDenied || writeDenied) {
                String[] permissionsArray = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                // Request code 225 identifies this request in the permission result callback.
                requestPermissions(permissionsArray, 225);
            }
        }
    }
    private void showProverbMeaning() {
        // The meaning is shown only after proverbReady is set; until then only a Toast appears.
        if(!proverbReady){
            Toast.makeText(this, "Wait for the Proverb", Toast.LENGTH_LONG).show();
            return;
        }
        // Each label is bold and small, and sections are separated by blank lines, with the
        // proverb itself last.
        String proverbHtml = "<b>"+ "<small>" +"Translation:" + "</small>" +"</b>"+" "+translation + "<br><br>" +
                "<b>"+ "<small>" +"Twi Meaning:" + "</small>" +"</b>" +" "+twiMeaning + "<br><br>" +
                "<b>"+ "<small>" +"English Meaning:" + "</small>" +"</b>" +" "+englishMeaning +")"+ "<br><br>" +
                "<b>"+ "<small>" +"Proverb:" + "</small>" +"</b>"+" "+ proverbText  ;
        setHtmlText(proverbHtml);


    }
    private void startDonation()
    {
        // The billing manager is created on first use and kept for later donations.
        if (adManager == null)
        {
            adManager = new BillingManager(this,false);
        }
        // paymentAmount must match one of these strings exactly. Any other value, such as "15",
        // starts no purchase.
        if(paymentAmount.equals("5")){
            adManager.purchaseInApp("donate_five");
        }else if(paymentAmount.equals("10")){
            adManager.purchaseInApp("donate_ten");
        }else if(paymentAmount.equals("20")){
            adManager.purchaseInApp("donate_twenty");
        }else if(paymentAmount.equals("30")){
            adManager.purchaseInApp("donate_thirty");
        }else if(paymentAmount.equals("40")){
            adManager.purchaseInApp("donate_forty");
        }else if(paymentAmount.equals("50")){
            adManager.purchaseInApp("donate_fifty");
        }else if(paymentAmount.equals("100")){
            adManager.purchaseInApp("donate_hundred");
        }else if(paymentAmount.equals("200")){
            adManager.purchaseInApp("donate_two_hundred");
        }else if(paymentAmount.equals("500")){
            adManager.purchaseInApp("donate_five_hundred");
        }
    }
    private void onDialogShown(DialogInterface dialog) {
        actionButton.setEnabled(true);
    }


    /*
     * Activity that hosts the proverb game together with the social, profile and comment panels and
     * the audio players. It implements many adapter and dialog callbacks, so those components call
     * straight back into it. The static fields below are shared by every instance and can be reached
     * from other classes.
     */
    private Boolean avatarIsCover = Boolean.FALSE;
    ImageView profileImage;
    /**
     * Mirrors the parsed profile state from the last fetchFriendsInfo response. It is 0 until
     * then.
     */
    /**
     * Selects the menu in showProfileOptions: 5 is the owner menu, 4 is send request, 3 is accept,
     * 2 is cancel and 1 is unfriend. Any other value, including the initial 0, opens no menu.
     */
    private int currentState = 0;
    boolean isCurrentUser;
    String coverPicUrl = "";
    String profileUsername = "";
    String countryCode = "";
    List<CommentsItem> commentItems = new ArrayList<>();
    // Layout params for the comments overlay
    RelativeLayout.LayoutParams commentsLayoutParams;
    // Comments recycler view
    RecyclerView commentList;
    // Root layout of the comment overlay
    RelativeLayout commentHud;
    boolean isChatPlayerActive;
    ScrollView profileScroller;
    int panelWidth;
    boolean avatarSelected;
    boolean dialogOpen;
    boolean autoPlayEnabled2;
    boolean playRequested;
    AsyncTask<String, Integer, Void> favoriteTask2;
    boolean isCommentsVisible;
    boolean isFullscreen;
    TextView pausedText;
    int retryCount;
    boolean audioReady;
    boolean editing;
    boolean pendingResume;

    /**
     * When the user confirms, the stored country, country code and isPushedLoc flag are cleared
     * before location is requested and pushed again.
     */
    private void showResetLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WhiteBgDialogTheme);
        builder.setTitle(this.resources.getString(R.string.reset_location));
        builder.setMessage(this.resources.getString(R.string.reset_location_info));
        builder.setPositiveButton(this.resources.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (AndroidLauncher.this.activeDialog != null && AndroidLauncher.this.activeDialog.isShowing()) {
                        AndroidLauncher.this.activeDialog.dismiss();
                    }
                    // commit() writes synchronously, so the cleared values are already stored when
                    // ensureLocationPushed runs.
                    AndroidLauncher.this.prefs.edit().putString("country", "").putString("countryCode", "").putBoolean("isPushedLoc", false).commit();
                    // These fields become null here, although their initial value is "". Readers
                    // must handle both.
                    AndroidLauncher.this.birthday = null;
                    AndroidLauncher.this.countryCode = null;
                    AndroidLauncher.this.requestLocationPermission();
                    AndroidLauncher.this.pushLocationIfNeeded();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton(this.resources.getString(R.string.no), null);
        builder.show();
    }

    /**
     * Sharing only works once one of GameScreen's four side flags is set. Otherwise a toast is
     * shown instead.
     */
    private void shareProverbText() {
        if (GameScreen.centerActive || GameScreen.leftSideActive || GameScreen.bottomActive || GameScreen.rightSideActive) {
            setHtmlText("<b><small>Translation:</small></b> " + this.translation + "<br><br><b><small>Twi Meaning:</small></b> " + this.twiMeaning + "<br><br><b><small>English Meaning:</small></b> " + this.englishMeaning + ")<br><br><b><small>Proverb:</small></b> " + this.proverbText);
        } else {
            Toast.makeText(this, "Wait for the Proverb", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The panel is commentsWidth wide and full height (-1 is MATCH_PARENT). It is aligned to the
     * parent's bottom (12) and right (11), with a 230-pixel right margin. isCommentsVisible is set
     * before the animation starts.
     */
    private void showProfilePanel() {
        this.isCommentsVisible = true;
        this.commentsLayoutParams = new RelativeLayout.LayoutParams(this.commentsWidth, -1);
        this.commentsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.commentsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        this.commentsLayoutParams.setMargins(0, 0, 230, 0);
        this.commentHud.setLayoutParams(this.commentsLayoutParams);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_up_profile);
        this.commentHud.startAnimation(animation);
    }

    private void enableButtonAfterCancel(DialogInterface dialog) {
        this.actionButton.setEnabled(true);
    }

    /**
     * Clears the dialog and interaction flags only. Audio state is left untouched.
     */
    private void resetFlags() {
        this.dialogOpen = false;
        this.isMinimized = false;
        this.avatarSelected = false;
        this.playRequested = false;
        this.editing = false;
    }

    /**
     * The "iap" marker and the local VIP status are stored before the payment is uploaded and the
     * success screen is shown.
     */
    private void handleVipPurchase() {
        this.prefs.edit().putString("VIPPaymentMsg", "iap").commit();
        AppUtils.saveVip(this, "true");
        uploadVipPayment("iap");
        showPaymentSuccess(false);
    }

    /**
     * The isFullscreen guard keeps repeated calls from restarting the animation. Bottom and right
     * alignment and the fullscreen button apply only to another user's profile.
     */
    private void showMainPanel() {
        if (this.isFullscreen) {
            return;
        }
        this.isFullscreen = true;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.panelWidth, -1);
        if (!this.isCurrentUser) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            if (this.fullscreenButton != null) {
                this.fullscreenButton.setVisibility(View.VISIBLE);
                this.fullscreenButton.setImageResource(R.drawable.ic_full);
            }
        }
        this.profileLayout.setLayoutParams(params);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_up_profile);
        this.profileLayout.startAnimation(animation);
        // The scroll is posted so that it runs after the new layout params have been laid out.
        this.profileScroller.post(new Runnable() {
            @Override
            public void run() {
                AndroidLauncher.this.profileScroller.smoothScrollTo(0, 0);
            }
        });
    }

    private void enableButtonAfterUnfriend(DialogInterface dialog) {
        this.actionButton.setEnabled(true);
    }

    /**
     * Only acts when audio is paused and dark mode is off. resetPlayer runs before the players are
     * resumed. The pause icon size depends on whether the device is a tablet.
     */
    private void resumePlayback() {
        if (!this.audioPaused || AndroidLauncher.isDarkMode) {
            return;
        }
        this.audioPaused = false;
        resetPlayer();
        resumeMediaPlayers();
        this.pausedText.setVisibility(View.GONE);
        if (AppUtils.isTablet(this)) {
            this.pauseButton.setImageResource(R.drawable.pause);
        } else {
            this.pauseButton.setImageResource(R.drawable.pause_small);
        }
        if (this.autoResumeFlag) {
            startRecordingCountdown();
        }
    }

    /**
     * The first three entries of list map to the male, female and transgender icons, while any
     * later entry only changes the text. list needs at least three entries unless the pick matches
     * one of the first two.
     */
    private void onGenderSelected(String[] list, DialogInterface dialog, int which) {
        final String selectedOption = list[which];
        if (this.genderText != null) {
            this.genderText.setText("" + selectedOption);
            if (selectedOption.equals(list[0])) {
                this.genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_male, 0, 0);
            } else if (selectedOption.equals(list[1])) {
                this.genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_female, 0, 0);
            } else if (selectedOption.equals(list[2])) {
                this.genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_transgender, 0, 0);
            }
        }
        this.prefs.edit().putString("gender", selectedOption).commit();
        // The value is stored locally as chosen, but it is sent with a "##show" suffix.
        updateGender(selectedOption + "##show", false);
        dialog.dismiss();
    }

    /**
     * Rejects null or blank input, and also the connect-to-net placeholder text, before anything
     * is sent.
     */
    private void updateAgeAndRefresh(String age, boolean refresh) {
        if (age == null || age.trim().isEmpty() || age.equals(this.resources.getString(R.string.connect_to_net))) {
            Toast.makeText(getApplicationContext(), this.resources.getString(R.string.enter_something), Toast.LENGTH_SHORT).show();
        } else {
            // The observer is bound to this activity's lifecycle, so it stops receiving updates
            // once the activity is destroyed.
            this.loginViewModel.updatePrivacy(new LoginActivity.UserInfo(FirebaseAuth.getInstance().getUid(), null, null, null, null, null, null, null, age, null, null, 1), true, false, false, false, false).observe(this, new Observer<AuthResponse>() {
                @Override
                public void onChanged(AuthResponse response) {
                    // savedAge is only recorded when the response carries auth data. The profile
                    // is fetched again only when refresh is true.
                    if (response.getAuth() != null) {
                        AndroidLauncher.this.prefs.edit().putBoolean("savedAge", true).commit();
                        Toast.makeText(AndroidLauncher.this.getApplicationContext(), AndroidLauncher.this.resources.getString(R.string.success) + " " + AndroidLauncher.this.resources.getString(R.string.age) + " " + AndroidLauncher.this.resources.getString(R.string.updated), Toast.LENGTH_SHORT).show();
                        if (refresh) {
                            AndroidLauncher.this.fetchProfileInfo();
                        }
                    }
                }
            });
        }
    }

    /**
     * nextInt(12) yields 0 to 11, and 0 falls through to the default. That makes all twelve names
     * equally likely, each with a 1 in 12 chance.
     */
    private String pickRandomSoundName() {
        Random random = new Random();
        int returnedNum = random.nextInt(12);
        switch (returnedNum) {
            case 1:
                return "eeii";
            case 2:
                return "haha";
            case 3:
                return "herrrh";
            case 4:
                return "hmm_endafom";
            case 5:
                return "hmm";
            case 6:
                return "hwe";
            case 7:
                return "medaase";
            case 8:
                return "saa_pepepe";
            case 9:
                return "saa";
            case 10:
                return "wei_ano_yehye";
            case 11:
                return "yoo_saanaeti";
            default:
                return "eeii_stretch";
        }
    }

    /**
     * actionButton is disabled before any dialog opens, and each dialog's dismiss listener enables
     * it again. This keeps a second tap from stacking menus while one is showing.
     */
    private void showProfileOptions(View view) {
        this.actionButton.setEnabled(false);
        if (this.currentState == 5) {
            CharSequence[] optionsArray = {this.resources.getString(R.string.change_look) + " (" + this.resources.getString(R.string.avatar) + ")", this.resources.getString(R.string.change_cover_image), this.resources.getString(R.string.change_profile_image), this.resources.getString(R.string.view_cover_image), this.resources.getString(R.string.view_profile_image), this.resources.getString(R.string.edit_username), this.resources.getString(R.string.privacy_settings), this.resources.getString(R.string.sign_out)};
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(this.resources.getString(R.string.choose_options));
            builder.setItems(optionsArray, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        AndroidLauncher.this.audioReady = true;
                    } else if (which == 1) {
                        // avatarIsCover is set before selectImage so the chosen image can be
                        // applied to the cover rather than the profile picture.
                        AndroidLauncher.this.avatarIsCover = true;
                        AndroidLauncher.this.selectImage();
                    } else if (which == 2) {
                        AndroidLauncher.this.avatarIsCover = false;
                        AndroidLauncher.this.selectImage();
                    } else if (which == 3) {
                        AndroidLauncher.this.viewFullImage(AndroidLauncher.this.coverImage, AndroidLauncher.this.coverPicUrl);
                    } else if (which == 4) {
                        AndroidLauncher.this.viewFullImage(AndroidLauncher.this.profileImage, AndroidLauncher.this.avatarUrl);
                    } else if (which == 5) {
                        AppUtils.showNameLimitDialog(AndroidLauncher.this, AndroidLauncher.this.profileUsername);
                    } else if (which == 6) {
                        AndroidLauncher.this.showPrivacySettings();
                    } else if (which == 7) {
                        AndroidLauncher.this.signOut();
                    }
                }
            });
            Dialog dialog = builder.create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    AndroidLauncher.this.enableButtonAfterCancel(dialogInterface);
                }
            });
            dialog.show();
            return;
        }
        if (this.currentState == 4) {
            CharSequence[] optionsArray2 = {this.resources.getString(R.string.send_request)};
            androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder2.setTitle(this.resources.getString(R.string.choose_options));
            builder2.setItems(optionsArray2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        AndroidLauncher.this.performAction();
                    }
                }
            });
            Dialog dialog2 = builder2.create();
            dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    AndroidLauncher.this.enableButtonAfterCancel(dialogInterface);
                }
            });
            dialog2.show();
            return;
        }
        if (this.currentState == 3) {
            CharSequence[] optionsArray3 = {this.resources.getString(R.string.accept_request)};
            androidx.appcompat.app.AlertDialog.Builder builder3 = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder3.setTitle(this.resources.getString(R.string.choose_options));
            builder3.setItems(optionsArray3, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        AndroidLauncher.this.performAction();
                    }
                }
            });
            Dialog dialog3 = builder3.create();
            dialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    AndroidLauncher.this.enableButtonAfterCancel(dialogInterface);
                }
            });
            dialog3.show();
            return;
        }
        if (this.currentState == 2) {
            CharSequence[] optionsArray4 = {this.resources.getString(R.string.cancel_request)};
            androidx.appcompat.app.AlertDialog.Builder builder4 = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder4.setTitle(this.resources.getString(R.string.choose_options));
            builder4.setItems(optionsArray4, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        AndroidLauncher.this.performAction();
                    }
                }
            });
            Dialog dialog4 = builder4.create();
            dialog4.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    AndroidLauncher.this.enableButtonAfterCancel(dialogInterface);
                }
            });
            dialog4.show();
            return;
        }
        if (this.currentState == 1) {
            CharSequence[] optionsArray5 = {this.resources.getString(R.string.unfriend)};
            androidx.appcompat.app.AlertDialog.Builder builder5 = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder5.setTitle(this.resources.getString(R.string.choose_options));
            builder5.setItems(optionsArray5, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        AndroidLauncher.this.performAction();
                    }
                }
            });
            Dialog dialog5 = builder5.create();
            dialog5.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    AndroidLauncher.this.enableButtonAfterUnfriend(dialogInterface);
                }
            });
            dialog5.show();
        }
    }

    /**
     * Unlike resumePlayback, this has no dark-mode check and skips resetPlayer. It finishes by
     * advancing navigation with onNavigationStep(true).
     */
    private void restartPlayback() {
        if (!this.audioPaused) {
            return;
        }
        this.audioPaused = false;
        resumeMediaPlayers();
        this.pausedText.setVisibility(View.GONE);
        if (AppUtils.isTablet(this)) {
            this.pauseButton.setImageResource(R.drawable.pause);
        } else {
            this.pauseButton.setImageResource(R.drawable.pause_small);
        }
        onNavigationStep(true);
    }


    /**
     * The response must carry at least one comment, and only the first one is appended.
     * activeMediaIndex becomes the new list size, and the inserted row is one less. For example, 2
     * existing items plus this one gives a size of 3, so row 2 is notified and scrolled to.
     */
    private void addCommentToList(CommentResponse commentResponse) {
        if (this.commentHud == null || this.commentAdapter == null) {
            return;
        }

        CommentsItem commentsItem = commentResponse.getComments().get(0);
        this.commentItems.add(commentsItem);
        activeMediaIndex = this.commentItems.size();
        this.commentAdapter.notifyItemInserted(activeMediaIndex - 1);
        this.commentList.smoothScrollToPosition(activeMediaIndex - 1);

        // brightnessLevel is the shared static value, not one taken from this comment.
        this.commentListener.onCommentAdded(brightnessLevel);

        // The count label is only refreshed when the comment has non-empty text.
        if (commentsItem.getComment() != null && !commentsItem.getComment().isEmpty()) {
            this.commentCountText.setText(activeMediaIndex + " " + resources.getString(R.string.comments));
        }
    }

    // Relative paths are resolved against the API base URL.
    private String resolveUrl(String url) {
        Uri uri = Uri.parse(url);
        String returnUrl;
        // A URL with no authority is treated as relative. For example, "uploads/a.jpg" becomes the
        // base URL followed directly by "uploads/a.jpg". No separator is inserted between them.
        if (uri.getAuthority() == null) {
            returnUrl = ApiClient.GetBaseUrl() + url;
        } else {
            returnUrl = url;
        }
        return returnUrl;
    }


    /**
     * Only ever stores true, so unchecking the box never clears a saved preference. It reads the
     * box's state rather than the checked argument.
     */
    private void saveMicPreference(CheckBox checkBox, CompoundButton button, boolean checked) {
        if (checkBox.isChecked()) {
            prefs.edit().putBoolean("isDontMicAgain", true).commit();
        }
    }

    /**
     * Does nothing unless pendingResume is set. mediaPlayer is started first. After that, only one
     * of primaryPlayer or secondaryPlayer is started per call, with primary taking precedence.
     * pendingResume is cleared as soon as any player starts.
     */
    private void resumeMediaPlayers() {
        try {
            if (this.pendingResume) {
                if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.start();

                    this.pendingResume = false;
                    if (this.autoPlayEnabled2) {
                        startPlaybackProgress();
                    }
                    // In dark mode the progress runnable is posted again 100 ms after playback
                    // restarts.
                    if (isDarkMode && progressHandler2 != null) {
                        progressHandler2.postDelayed(progressRunnable2, 100);
                    }
                }
                if (this.primaryPlayer != null && !this.primaryPlayer.isPlaying()) {
                    this.primaryPlayer.start();
                    this.pendingResume = false;
                    if (this.autoPlayEnabled2) {
                        startPlaybackProgress();
                    }
                } else if (this.secondaryPlayer != null && !this.secondaryPlayer.isPlaying()) {
                    this.secondaryPlayer.start();
                    this.pendingResume = false;
                    if (this.autoPlayEnabled2) {
                        startPlaybackProgress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Looks up in the background whether the current proverb is a favourite and updates the icon.
    private void checkFavoriteStatus() {
        // Cancelling the older task stops its onPostExecute from running, so a lookup for an
        // earlier proverb cannot overwrite the icon set by this one.
        if (this.favoriteTask2 != null && this.favoriteTask2.getStatus() == AsyncTask.Status.RUNNING) {
            this.favoriteTask2.cancel(true);
        }
        AsyncTask<String, Integer, Void> asyncTask = new AsyncTask<String, Integer, Void>() {
            ChatDao chatDao = new ChatDao(AndroidLauncher.this);
            boolean found = false;

            @Override
            protected Void doInBackground(String... params) {
                try {
                    this.chatDao.openWritableDatabase();
                    // currentProverbId is read when the background thread runs, not when the task
                    // is created. A change made in between decides which favourite is looked up.
                    Cursor cursor = this.chatDao.getProvFavsByPos("" + AndroidLauncher.currentProverbId);
                    if (cursor.getCount() > 0) {
                        this.found = true;
                        return null;
                    }
                    cursor.close();
                    this.chatDao.close();
                    return null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (this.found) {
                    if (AppUtils.isTablet(AndroidLauncher.this)) {
                        AndroidLauncher.this.favoriteButton.setImageResource(R.drawable.favorite_on);
                        return;
                    } else {
                        AndroidLauncher.this.favoriteButton.setImageResource(R.drawable.favorite_on_small);
                        return;
                    }
                }
                if (AppUtils.isTablet(AndroidLauncher.this)) {
                    AndroidLauncher.this.favoriteButton.setImageResource(R.drawable.favorite);
                } else {
                    AndroidLauncher.this.favoriteButton.setImageResource(R.drawable.favorite_small);
                }
            }
        };
        this.favoriteTask2 = asyncTask;
        int currentapiVersion = Build.VERSION.SDK_INT;
        // executeOnExecutor with the thread pool needs API 11, so older devices fall back to plain
        // execute.
        if (currentapiVersion >= 11) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else {
            asyncTask.execute("");
        }
    }

    /**
     * Shows a fixed proverb, then starts its audio and track, then refreshes the favourite icon
     * for currentProverbId. This method does not change that id.
     */
    private void showProverbOfDay() {
        this.proverbText = "Mpanin see Yɛnnaeɛ a, yɛnso daeɛ";
        this.translation = "If we do not sleep, we do not dream.";
        this.englishMeaning = "If an occasion does not arise, we don't take the action rising out of it.";
        this.twiMeaning = "Sɛ asɛm bi ansɔre a, yɛnntu ho anamɔn.";
        setHtmlText(this.proverbText + "<br><br><small>" + this.translation + "(" + this.englishMeaning + ")</small>");
        playVoice("yendae_yenso");
        playNewTrack(1.0f);
        checkFavoriteStatus();
    }

    /**
     * Resumes mediaPlayer only, not primaryPlayer or secondaryPlayer. Any exception is silently
     * ignored.
     */
    private void resumeBackgroundMusic() {
        try {
            if (this.pendingResume && this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.start();
                this.pendingResume = false;
                if (isDarkMode && progressHandler2 != null) {
                    progressHandler2.postDelayed(progressRunnable2, 100);
                }
            }
        } catch (Exception e) {
        }
    }


    /*
     * Launches the Android application.
    */
    String currentTheme;
    String latitude = "", longitude = "", currentReaction = "";

    Animation coinAnimation;
    private TimeProgress timeProgress;
    boolean isAudioMuted, isAwaitingReply;
    TextView countLabel;
    File cacheFile2;
    boolean soundEnabled;
    boolean greetingStarted;
    private AudioRecorderHelper recorderHelper;
    int sentMessageSoundId = 2, pendingRetries, scoreSoundId, phraseIndex;
    AsyncTask<String, Integer, Void> favoriteTask;
    public static String currentPostId;
    // Comments badge inside overlay
    TextView commentCountText2;
    boolean hasLoaded;
    int commentNotifyCount;
    private ProfileViewModel profileViewModel2;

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

                    rv_comments.smoothScrollToPosition(commentItems.size() - 1);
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
        map.put("uid", FirebaseAuth.getInstance().getUid());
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
                    // The comments overlay opens only on the first load, after the baseline is stored.
                    if (isInitialLoad) {
                        openChat();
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

    public void toggleFavorite() {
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
        LoginActivity.UserInfo userInfo = new LoginActivity.UserInfo(FirebaseAuth.getInstance().getUid(), null, null, null, null, null,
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
        LoginActivity.UserInfo userInfo = new LoginActivity.UserInfo(FirebaseAuth.getInstance().getUid(), null, null, null, null, null,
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
        LoginActivity.UserInfo userInfo = new LoginActivity.UserInfo(FirebaseAuth.getInstance().getUid(), null, null, null, null, null,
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
        editText.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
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
                        int progress = timeProgress.percent(currentPosition, duration);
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
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            // Only the uid is sent. The flag passed to approveUserImage chooses profile picture or
            // cover photo.
            bodyBuilder.addFormDataPart("uid", userId);
            MultipartBody body = bodyBuilder.build();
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


    /*
     * Main activity and callback hub. It plays proverb audio, shows proverb text and handles social
     * actions such as bans, reactions, image deletion and messaging checks.
     */
    boolean isUserBanned;
    boolean isInfoVisible;
    int nextSoundId;
    boolean isFirstOption;
    boolean isSecondOption;
    boolean isAudioActive;
    AsyncTask<String, Integer, String> downloadTask;
    AsyncTask<String, Integer, Void> saveVideoTask;
    boolean isGhanaLocale;
    String cachedAvatarUrl = "";
    String cachedCoverUrl = "";

    private String pickRandomHmmSound() {
        // nextInt(4) yields 0 to 3, and 0 falls through to "hmm".
        switch (new Random().nextInt(4)) {
            case 1: { return "haha"; }
            case 2: { return "hahaa_ese_weni"; }
            case 3: { return "hmm_first"; }
        }
        return "hmm";
    }

    private void onReactionVisibilityToggled(int position, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The server expects "position##show" or "position##hide".
            this.updateAgeAndRefresh(position + "##show", true);
            return;
        }
        this.updateAgeAndRefresh(position + "##hide", true);
    }

    private void banOrUnbanUser() {
        // A user already marked banned is sent to BanActivity instead of being banned again.
        if (this.isUserBanned) {
            this.startActivity(new Intent(this, BanActivity.class).putExtra("uid", this.userId));
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("uid", this.userId);
        // The ban request is sent with an empty reason.
        builder.addFormDataPart("reason", "");
        MultipartBody formRequest = builder.build();
        this.banViewModel.banOrUnbanUser(formRequest).observe(this, new Observer<BanResponse>(){

            @Override
            public void onChanged(BanResponse banResponse) {
                // Only status 200 marks the user banned. Any other status shows the server message
                // and leaves the flag unchanged.
                if (banResponse.getStatus() == 200) {
                    Toast.makeText(AndroidLauncher.this.getBaseContext(), AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.success), Toast.LENGTH_LONG).show();
                    AndroidLauncher.this.isUserBanned = true;
                    return;
                }
                Toast.makeText(AndroidLauncher.this.getBaseContext(), banResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void playNextProverb2() {
        // Stops any clip still playing before state is reset, so two clips never overlap.
        if (this.audioDownloader != null) {
            this.stopPlayback2();
        }
        this.countdownSeconds = 0L;
        if (this.isLocalMode) {
            this.isRecognizing = false;
        }
        this.isAudioActive = false;
        this.isPlaybackStarted = false;
        if (this.audioSeekBar != null) {
            // The seek bar is a view, so it is reset on the UI thread. It is hidden (4) until the
            // next playback starts.
            this.runOnUiThread(new Runnable(){

                @Override
                public void run() {
                    AndroidLauncher.this.audioSeekBar.setProgress(0);
                    AndroidLauncher.this.audioSeekBar.setVisibility(View.INVISIBLE);
                }
            });
        }
        // canRetry is a one-shot flag and is checked before isRequestFlag. While it is set, the
        // regular proverb is skipped and the counter does not advance.
        if (this.canRetry) {
            this.setHtmlText("Wokata tee y\u025b no wo hunu d\u025bn?");
            this.playVoice("wokataa_wonhu");
            this.playNewTrack(1.0f);
            this.setAudioState(true, false);
            this.canRetry = false;
            return;
        }
        // A one-shot flag that shows the proverb of the day instead of the next proverb, then
        // marks it ready.
        if (this.isRequestFlag) {
            this.showProverbOfDay();
            this.setAnimation(true, 3);
            this.isRequestFlag = false;
            this.proverbReady = true;
            return;
        }
        int proverbId = currentProverbId;
        // A negative id means no proverb is selected. The proverb of the day is shown and no table
        // is read.
        if (proverbId < 0) {
            this.showProverbOfDay();
            this.setAudioState(true, false);
            return;
        }
        // Some proverb ids are remapped to another entry through their audio clip number.
        if (proverbId >= 0 && proverbId <= 17) {
            int audioId = 3099;
            switch (proverbId) {
                default: {
                    // Id 0 has no case of its own and takes this default, so 3099 becomes 96.
                    audioId = 3099;
                    break;
                }
                case 17: {
                    audioId = 3544;
                    break;
                }
                case 16: {
                    audioId = 3597;
                    break;
                }
                case 15: {
                    audioId = 3991;
                    break;
                }
                case 14: {
                    audioId = 3560;
                    break;
                }
                case 13: {
                    audioId = 3557;
                    break;
                }
                case 12: {
                    audioId = 3556;
                    break;
                }
                case 11: {
                    audioId = 3553;
                    break;
                }
                case 10: {
                    audioId = 3219;
                    break;
                }
                case 9: {
                    audioId = 3097;
                    break;
                }
                case 8: {
                    audioId = 3979;
                    break;
                }
                case 7: {
                    audioId = 3596;
                    break;
                }
                case 6: {
                    audioId = 3275;
                    break;
                }
                case 5: {
                    audioId = 3143;
                    break;
                }
                case 4: {
                    audioId = 3087;
                    break;
                }
                case 3: {
                    audioId = 3086;
                    break;
                }
                case 2: {
                    audioId = 3975;
                    break;
                }
                case 1: {
                    audioId = 3536;
                }
            }
            // Turns the clip number back into a table index. For example, id 83 maps to 3003 and
            // becomes 0, and id 17 maps to 3544 and becomes 541. Every clip number here is at
            // least 3003, so the result is never negative.
            proverbId = audioId - 3003;
        } else if (proverbId == 83 || proverbId == 84 || proverbId == 94 || proverbId == 96 || proverbId == 140 || proverbId == 216 || proverbId == 272 || proverbId == 533 || proverbId == 541 || proverbId == 550 || proverbId == 553 || proverbId == 554 || proverbId == 557 || proverbId == 593 || proverbId == 594 || proverbId == 972 || proverbId == 976 || proverbId == 988) {
            int audioId = 3099;
            if (proverbId == 83) {
                audioId = 3003;
            } else if (proverbId == 84) {
                audioId = 3004;
            } else if (proverbId == 94) {
                audioId = 3005;
            } else if (proverbId == 96) {
                audioId = 3006;
            } else if (proverbId == 140) {
                audioId = 3007;
            } else if (proverbId == 216) {
                audioId = 3008;
            } else if (proverbId == 272) {
                audioId = 3009;
            } else if (proverbId == 533) {
                audioId = 3010;
            } else if (proverbId == 541) {
                audioId = 3011;
            } else if (proverbId == 550) {
                audioId = 3012;
            } else if (proverbId == 553) {
                audioId = 3013;
            } else if (proverbId == 554) {
                audioId = 3014;
            } else if (proverbId == 557) {
                audioId = 3015;
            } else if (proverbId == 593) {
                audioId = 3016;
            } else if (proverbId == 594) {
                audioId = 3017;
            } else if (proverbId == 972) {
                audioId = 3018;
            } else if (proverbId == 976) {
                audioId = 3019;
            } else if (proverbId == 988) {
                audioId = 3020;
            }
            proverbId = audioId - 3003;
        }
        // Ids up to 1000 index the first set of tables directly. Higher ids use the second set
        // starting at 0, so 1005 reads index 4. Both sets must cover the same ranges.
        if (proverbId <= 1000) {
            this.proverbText = AppUtils.decryptText(EncodedTable.encodedValues[proverbId]);
            this.translation = AppUtils.decryptText(ProverbExplanations.entries[proverbId]);
            this.englishMeaning = AppUtils.decryptText(EncodedBlobs.encodedBlobs[proverbId]);
            this.twiMeaning = AppUtils.decryptText(EncodedStringTable2.encodedBlobs[proverbId]);
        } else {
            String[] encodedStrings = EncodedStrings.encodedStrings;
            int tableIndex = proverbId - 1001;
            this.proverbText = AppUtils.decryptText(encodedStrings[tableIndex]);
            this.translation = AppUtils.decryptText(ProverbTranslations.entries[tableIndex]);
            this.englishMeaning = AppUtils.decryptText(StringTable2.entries[tableIndex]);
            this.twiMeaning = AppUtils.decryptText(EncodedStrings2.encodedStrings[tableIndex]);
        }
        // This reverses the subtraction above, so currentIndex is the clip number for the remapped
        // entry. For example, id 83 gives 0 + 3003 = 3003.
        this.currentIndex = proverbId + 3003;
        this.setHtmlText(this.proverbText + "<br><br><small>" + this.translation + "</small>");
        // This checks the original static id, not the remapped local one. Ids 0 to 17 therefore
        // play through playProverbAudio, while every other id goes through loadMeaningAudio.
        if (AndroidLauncher.currentProverbId >= 0 && AndroidLauncher.currentProverbId <= 17) {
            this.playVoice("" + this.currentIndex);
            this.playNewTrack(0.5f);
        } else {
            // The table selector comes from the original id. Remapped ids are always at most 1000,
            // so they always pass 1 here.
            this.loadMeaningAudio("" + this.currentIndex, false, AndroidLauncher.currentProverbId <= 1000 ? 1 : 2);
            this.playNewTrack(0.5f);
        }
        // Counts every proverb shown and is never reset here. Each milestone branch below
        // therefore fires at most once, and it takes the place of the plain setAudioState call.
        int count = this.nextSoundId + 1;
        this.nextSoundId = count;
        if (count == 20) {
            this.setSpecialAnimation(true, 5);
        } else if (count == 40) {
            this.setAnimation(true, 6);
        } else if (count == 100) {
            this.setSpecialAnimation(true, 7);
        } else if (count == 150) {
            this.setAnimation(true, 8);
        } else {
            this.setAudioState(true, false);
        }
        int playCount = this.nextSoundId;
        // Shows an interstitial on every twentieth proverb (20, 40, 60 and so on). This also
        // happens on the milestone counts 20 and 40.
        if (playCount != 0 && playCount % 20 == 0) {
            this.showInterstitial();
        }
        this.checkFavoriteStatus();
    }

    private void onLocationVisibilityChanged(TextView textView, CompoundButton compoundButton, boolean isChecked) {
        this.isInfoVisible = isChecked;
        // commit writes synchronously, so the preference is stored before the location is re-read
        // and sent.
        this.prefs.edit().putBoolean("isLocationVisible", isChecked).commit();
        this.updateBirthdayAndLocation();
        textView.setText(this.resources.getString(com.melvetia.abena.R.string.location) + " - " + this.birthday);
        if (isChecked) {
            // Sent as "birthday##country##show" or "##hide". The birthday and country are
            // refreshed by the call just above.
            this.updateLocation(this.birthday + "##" + this.countryCode + "##show");
            return;
        }
        this.updateLocation(this.birthday + "##" + this.countryCode + "##hide");
    }

    private void playRandomReaction() {
        // nextInt(12) yields 0 to 11. Every value has a case, so the default branch is never
        // taken.
        int choice = new Random().nextInt(12);
        switch (choice) {
            default: {
                break;
            }
            case 11: {
                this.loadProverbAudio("yoo_saanaeti", false);
                break;
            }
            case 10: {
                this.loadProverbAudio("wei_ano_yehye", false);
                break;
            }
            case 9: {
                this.loadProverbAudio("saa", false);
                break;
            }
            case 8: {
                this.loadProverbAudio("saa_pepepe", false);
                break;
            }
            case 7: {
                this.loadProverbAudio("medaase", false);
                break;
            }
            case 6: {
                this.loadProverbAudio("hwe", false);
                break;
            }
            case 5: {
                this.loadProverbAudio("hmm", false);
                break;
            }
            case 4: {
                this.loadProverbAudio("hmm_endafom", false);
                break;
            }
            case 3: {
                this.loadProverbAudio("herrrh", false);
                break;
            }
            case 2: {
                this.loadProverbAudio("haha", false);
                break;
            }
            case 1: {
                this.loadProverbAudio("eeii", false);
                break;
            }
            case 0: {
                this.loadProverbAudio("eeii_stretch", false);
            }
        }
        // The audio state is set before playback starts, at a lower volume than proverb clips.
        this.setAudioState(true, true);
        this.playNewTrack(0.3f);
    }

    private void cancelTasks() {
        // Only RUNNING tasks are cancelled. A task that is still pending is left alone and may
        // start later. cancel(true) also interrupts the worker thread.
        AsyncTask<String, Integer, Void> asyncTask = this.favoriteTask;
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.favoriteTask.cancel(true);
        }
        if ((asyncTask = this.favoriteTask2) != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.favoriteTask2.cancel(true);
        }
        if ((asyncTask = this.saveVideoTask) != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.saveVideoTask.cancel(true);
        }
        AsyncTask<String, Integer, String> stringTask = this.downloadTask;
        if (stringTask != null && stringTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.downloadTask.cancel(true);
        }
    }

    private void createDir(String pathname) {
        // A null path is ignored. The result of mkdirs is not checked, so a failure to create the
        // directory goes unnoticed here.
        if (pathname == null) {
            return;
        }
        File file = new File(pathname);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private void showDatePicker() {
        try {
            // Android date pickers use 0-based months, hence the minus one. The picker opens on
            // today's date.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, 3, this::onDateSet, DateInfo.now().getYear(), DateInfo.now().getMonth() - 1, DateInfo.now().getDay());
            datePickerDialog.setTitle(this.resources.getString(com.melvetia.abena.R.string.sel_dob));
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.show();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    private void onViewClicked(View view) {
        this.showDeleteAccountDialog();
    }

    private void deleteImage(final boolean isProfilePicture) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (isProfilePicture) {
            builder.setTitle("Delete Profile Picture");
            builder.setMessage("Admin, are you sure you want to delete this profile picture?");
        } else {
            builder.setTitle("Delete Cover Photo");
            builder.setMessage("Admin, are you sure you want to delete this cover photo?");
        }
        builder.setPositiveButton(this.resources.getString(com.melvetia.abena.R.string.yes), new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Toast.makeText(AndroidLauncher.this.getBaseContext(), AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.just_a_moment), Toast.LENGTH_SHORT).show();
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("uid", AndroidLauncher.this.userId);
                // Only one of the two URLs is sent, chosen by isProfilePicture.
                if (isProfilePicture) {
                    builder.addFormDataPart("profileUrl", AndroidLauncher.this.cachedAvatarUrl);
                } else {
                    builder.addFormDataPart("coverUrl", AndroidLauncher.this.cachedCoverUrl);
                }
                MultipartBody formRequest = builder.build();
                AndroidLauncher.this.profileViewModel2.deleteUserImage(formRequest, isProfilePicture).observe(AndroidLauncher.this, new Observer<ProfileResponse>(){

                    @Override
                    public void onChanged(ProfileResponse profileResponse) {
                        try {
                            AndroidLauncher.this.progressDialog.hide();
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        if (profileResponse.getStatus() == 200) {
                            Toast.makeText(AndroidLauncher.this.getBaseContext(), AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.success), Toast.LENGTH_LONG).show();
                            // On success the activity is recreated so the removed image is no
                            // longer shown.
                            AndroidLauncher.this.recreate();
                            return;
                        }
                        Toast.makeText(AndroidLauncher.this.getBaseContext(), profileResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // This button has no action and only dismisses the dialog.
        builder.setNeutralButton(this.resources.getString(com.melvetia.abena.R.string.no), new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        builder.show();
    }

    private void startPremiumFlow() {
        // The option flags are set before either flow starts, so the result handler can tell which
        // purchase was requested.
        this.isSecondOption = true;
        this.isFirstOption = false;
        if (this.isGhanaLocale) {
            // The local payment result comes back to onActivityResult with request code 111.
            this.startActivityForResult(new Intent(this, LocalPayments.class).putExtra("vip", ""), 111);
            return;
        }
        showVipDialog2();
    }

    private void updateReactionIcons(ReactResponse reactResponse, PostsRecItem postsRecItem) {
        // The count shows the static reactionCount, which starts at -1 until it is assigned.
        this.reactionCountText.setVisibility(View.VISIBLE);
        this.reactionCountText.setText(reactionCount + " ");
        // A fresh ReactResponse takes priority over the post's stored counts. Icons are only ever
        // made visible here and never hidden, so hiding must happen elsewhere.
        if (reactResponse != null) {
            if (reactResponse.getReaction().getLikeCount() > 0) {
                this.likeIcon.setVisibility(View.VISIBLE);
            }
            if (reactResponse.getReaction().getLoveCount() > 0) {
                this.loveIcon.setVisibility(View.VISIBLE);
            }
            if (reactResponse.getReaction().getCareCount() > 0) {
                this.careIcon.setVisibility(View.VISIBLE);
            }
            if (reactResponse.getReaction().getSadCount() > 0) {
                this.sadIcon.setVisibility(View.VISIBLE);
            }
            if (reactResponse.getReaction().getAngryCount() > 0) {
                this.angryIcon.setVisibility(View.VISIBLE);
            }
            if (reactResponse.getReaction().getHahaCount() > 0) {
                this.hahaIcon.setVisibility(View.VISIBLE);
            }
            if (reactResponse.getReaction().getWowCount() > 0) {
                this.wowIcon.setVisibility(View.VISIBLE);
            }
        } else if (postsRecItem != null) {
            if (postsRecItem.getLikeCount() > 0) {
                this.likeIcon.setVisibility(View.VISIBLE);
            }
            if (postsRecItem.getLoveCount() > 0) {
                this.loveIcon.setVisibility(View.VISIBLE);
            }
            if (postsRecItem.getCareCount() > 0) {
                this.careIcon.setVisibility(View.VISIBLE);
            }
            if (postsRecItem.getSadCount() > 0) {
                this.sadIcon.setVisibility(View.VISIBLE);
            }
            if (postsRecItem.getAngryCount() > 0) {
                this.angryIcon.setVisibility(View.VISIBLE);
            }
            if (postsRecItem.getHahaCount() > 0) {
                this.hahaIcon.setVisibility(View.VISIBLE);
            }
            if (postsRecItem.getWowCount() > 0) {
                this.wowIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    private void advanceSoundTrack() {
        // Does nothing unless at least one GameScreen area flag is set.
        if (!(GameScreen.centerActive || GameScreen.leftSideActive || GameScreen.retryPending || GameScreen.bottomActive || GameScreen.rightSideActive)) {
            return;
        }
        // Flags are cleared first and centerActive is then set again. Subsequent calls therefore
        // pass the guard until something else clears it.
        GameScreen.resetFlags();
        ++GameScreen.ladyCount;
        GameScreen.leftSideActive = false;
        GameScreen.centerActive = true;
        // Wraps the counter once it goes past 1000, so 1001 becomes 0 and the index stays within
        // the proverb range.
        if (GameScreen.ladyCount > 1000) {
            GameScreen.ladyCount = 0;
        }
        int sound = this.soundId;
        this.playSound(sound, 0.2f);
        this.showLadyCount(GameScreen.ladyCount);
    }

    private void attachGestureListener(View view) {
        view.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AndroidLauncher.this.gestureDetector.onTouchEvent(motionEvent);
                // Returning false lets the view still handle the touch itself, for example clicks
                // and scrolling. The gesture detector only observes the event.
                return false;
            }
        });
    }

    private void fetchBanInfo() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userId", this.userId);
        this.banViewModel.fetchBanInfo(hashMap).observe(this, new Observer<BanResponse>(){

            @Override
            public void onChanged(BanResponse banResponse) {
                // A non-200 response leaves isUserBanned as it was.
                if (banResponse.getStatus() == 200) {
                    if (banResponse.getBanInfo().getUserId().isEmpty()) {
                        AndroidLauncher.this.isUserBanned = true;
                    } else {
                        AndroidLauncher.this.isUserBanned = false;
                    }
                }
            }
        });
    }

    private void fetchFriendsInfo(final String profileId, final String message, final String userName) {
        this.loadProgressDialog();
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userId", FirebaseAuth.getInstance().getUid());
        hashMap.put("profileId", profileId);
        // The view model is created lazily because this path can run before it has been set up
        // elsewhere.
        if (this.profileViewModel2 == null) {
            this.profileViewModel2 = new ViewModelProvider(this, new ViewModelFactory()).get(ProfileViewModel.class);
        }
        this.profileViewModel2.fetchProfileInfo(hashMap).observe(this, new Observer<ProfileResponse>(){

            @Override
            public void onChanged(ProfileResponse profileResponse) {
                // The progress dialog is hidden before the status is checked, so it closes even on
                // failure. Errors while hiding it are only logged.
                try {
                    AndroidLauncher.this.progressDialog.hide();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (profileResponse.getStatus() == 200) {
                    String displayName = userName;
                    try {
                        // A state that does not parse as a number throws and is caught below. In
                        // that case no dialog or message is shown.
                        AndroidLauncher.this.currentState = Integer.parseInt(profileResponse.getProfile().getState());
                        int msgPrivacy = profileResponse.getProfile().getMsgPrivacy();
                        // With msgPrivacy 0 anyone may message. With 1, only states 0 and 1 may
                        // message directly, while 2, 3 and 4 each prompt a friend-request dialog
                        // and other states do nothing. Any other privacy value means messaging is
                        // disabled.
                        if (msgPrivacy == 0) {
                            AndroidLauncher.this.processMsg(profileId, message, displayName);
                        } else if (msgPrivacy == 1) {
                            if (AndroidLauncher.this.currentState != 0 && AndroidLauncher.this.currentState != 1) {
                                if (AndroidLauncher.this.currentState == 2) {
                                    AndroidLauncher.this.showAlertDialog(AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.friend_request_sent), AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.request_pending), profileId);
                                } else if (AndroidLauncher.this.currentState == 3) {
                                    AndroidLauncher.this.showAlertDialog(AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.accept_request), AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.accept_friend_request), profileId);
                                } else if (AndroidLauncher.this.currentState == 4) {
                                    // Falls back to a generic label when no name was passed or the
                                    // name is empty.
                                    String shownName = displayName == null || displayName.isEmpty() ? AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.this_user) : displayName;
                                    AndroidLauncher.this.showAlertDialog(AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.send_request), shownName + AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.need_to_be_friends), profileId);
                                }
                            } else {
                                AndroidLauncher.this.processMsg(profileId, message, displayName);
                            }
                        } else {
                            AndroidLauncher.this.showAlertDialog(AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.messaging_disabled), AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.messaging_disabled_info), profileId);
                        }
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }


    /*
     * Profile screen plus game and media callbacks in one activity. currentState holds one of the
     * *_STATE constants below and drives both the profile request and the action button.
     */

    private static final int DEFAULT_STATE = 0;  // State while the relationship is still loading
    private static final int FRIEND_STATE = 1;   // State when users are friends
    private static final int PENDING_STATE = 2;  // State when an outgoing friend request is pending
    private static final int REQUEST_STATE = 3;  // State when there's an incoming friend request
    private static final int NOT_FRIEND_STATE = 4; // State when users are not friends
    private static final int SELF_STATE = 5;     // State when viewing own profile

    boolean coverImagePending;
    boolean profileImagePending;
    private int coverImageStatus;
    private int profileImageStatus;

    // User profile fields
    String profileId = "";
    String avatarLook = "";

    // Profile section flags
    boolean ageVisible;
    boolean genderVisible;

    // Admin flag
    boolean isAdmin;
    int position;
    TextView nameText;
    TextView locationFlagText;
    TextView birthdayText;
    TextView joinDateText;
    TextView joinDateBorderText;
    TextView avatarText;
    TextView joinedLabel;
    TextView imageApprovalText;

    /**
     * Fetch profile information from server
     */
    private void fetchProfileInfo() {
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map map = new HashMap<>();
        map.put("userId", FirebaseAuth.getInstance().getUid());
        // For the own profile (SELF_STATE) the request carries current_state instead of profileId.
        // Any other state asks for the profile named by profileId.
        if (currentState == 5) {
            map.put("current_state", "" + currentState);
        } else {
            map.put("profileId", profileId);
        }

        // The observer is bound to this activity's lifecycle, so results arrive only while the
        // activity is active.
        profileViewModel2.fetchProfileInfo(map).observe(this, new Observer<ProfileResponse>() {
            @Override
            public void onChanged(ProfileResponse profileInfoResponse) {
                try {
                    progressDialog.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (profileInfoResponse.getStatus() == 200) {
                    errorText.setVisibility(View.GONE);
                    profileUsername = profileInfoResponse.getProfile().getName();
                    bio = profileInfoResponse.getProfile().getBio();
                    avatarLook = profileInfoResponse.getProfile().getLook();
                    nameText.setText(profileUsername);
                    avatarUrl = profileInfoResponse.getProfile().getProfileUrl();

                    // This runs before the approval checks and the base-URL prefixing. The stored
                    // username and URL are therefore the raw server values.
                    if (isCurrentUser) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("serverUsername", profileUsername);
                        editor.putString("serverProfileUrl", avatarUrl);
                        editor.commit();
                    }

                    coverPicUrl = profileInfoResponse.getProfile().getCoverUrl();
                    joinedDate = profileInfoResponse.getProfile().getJoinedDate();
                    age = profileInfoResponse.getProfile().getAge();
                    gender = profileInfoResponse.getProfile().getGender();
                    // These copies are also taken before any pending or rejected image is cleared,
                    // so they keep the server URLs.
                    cachedAvatarUrl = avatarUrl;
                    cachedCoverUrl = coverPicUrl;
                    // The server's state replaces the one sent. A non-numeric state makes parseInt
                    // throw out of onChanged.
                    currentState = Integer.parseInt(profileInfoResponse.getProfile().getState());
                    profileImageStatus = profileInfoResponse.getProfile().getProfileImageStatus();
                    coverImageStatus = profileInfoResponse.getProfile().getCoverImageStatus();

                    // Image status: 0 = pending approval, 2 = rejected
                    if (currentState != SELF_STATE) {
                        // Viewing another user's profile
                        if (profileImageStatus == 0) {
                            if (!isAdmin)
                                avatarUrl = "";
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.pending_approval));
                            profileImagePending = true;
                        } else if (profileImageStatus == 2) {
                            if (!isAdmin)
                                avatarUrl = "";
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.picture_rejected));
                        }

                        // Both images share imageApprovalText. When both are flagged, the cover
                        // message is the one left showing.
                        if (coverImageStatus == 0) {
                            if (!isAdmin)
                                coverPicUrl = "";
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.pending_approval));
                            coverImagePending = true;
                        } else if (coverImageStatus == 2) {
                            if (!isAdmin)
                                coverPicUrl = "";
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.picture_rejected));
                        }

                        if (isAdmin)
                            fetchBanInfo();

                    } else if (currentState == SELF_STATE) {
                        // Viewing own profile
                        if (profileImageStatus == 0) {
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.pending_approval));
                            profileImagePending = true;
                        } else if (profileImageStatus == 2) {
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.picture_rejected));
                        }

                        if (coverImageStatus == 0) {
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.pending_approval));
                            coverImagePending = true;
                        } else if (coverImageStatus == 2) {
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.picture_rejected));
                        }
                    }

                    // A URL with no authority is treated as server-relative and prefixed. For
                    // example, "uploads/a.jpg" becomes ApiClient.GetBaseUrl() + "uploads/a.jpg".
                    // Absolute URLs are loaded as given.
                    if (avatarUrl != null && !avatarUrl.isEmpty()) {
                        if (Uri.parse(avatarUrl).getAuthority() == null) {
                            avatarUrl = ApiClient.GetBaseUrl() + avatarUrl;
                        }
                        Glide.with(AndroidLauncher.this)
                                .load(avatarUrl)
                                .into(profileImage);
                    } else {
                        avatarUrl = "2131231051";
                    }

                    if (coverPicUrl != null && !coverPicUrl.isEmpty()) {
                        if (Uri.parse(coverPicUrl).getAuthority() == null) {
                            coverPicUrl = ApiClient.GetBaseUrl() + coverPicUrl;
                        }
                        Glide.with(AndroidLauncher.this)
                                .load(coverPicUrl)
                                .into(coverImage);
                    }
                    if (bio != null && !bio.isEmpty())
                        bioText.setText(bio);

                    if (joinedDate != null && !joinedDate.isEmpty()) {
                        joinDateText.setText(AppUtils.formatDate(joinedDate));
                    } else {
                        joinedLabel.setVisibility(View.GONE);
                        joinDateText.setVisibility(View.GONE);
                        joinDateBorderText.setVisibility(View.GONE);
                    }

                    if (avatarLook != null && !avatarLook.isEmpty()) {
                        setAvatarLook();
                    } else {
                        avatarText.setVisibility(View.GONE);
                        avatarImage.setVisibility(View.GONE);
                    }

                    // Handle age display based on visibility
                    if (age != null && !age.isEmpty() && ageText != null) {
                        try {
                            if (age.contains("##")) {
                                String[] parts = age.split("##");
                                if (parts.length >= 2) {
                                    age = parts[0];
                                    if ("show".equals(parts[1])) {
                                        ageVisible = true;
                                        ageText.setText(age);
                                        ageText.setVisibility(View.VISIBLE);
                                        ageLabel.setText(resources.getString(R.string.years_old));
                                        ageLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    } else {
                                        ageVisible = false;
                                        ageText.setVisibility(View.INVISIBLE);
                                        ageLabel.setText(resources.getString(R.string.hidden));
                                        ageLabel.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hidden, 0, 0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Handle gender display based on visibility
                    if (gender != null && !gender.isEmpty() && genderText != null) {
                        try {
                            if (gender.contains("##")) {
                                String[] parts = gender.split("##");
                                if (parts.length >= 2) {
                                    gender = parts[0];
                                    if ("show".equals(parts[1])) {
                                        genderVisible = true;
                                        genderText.setText(gender);
                                        String[] genderArray = resources.getStringArray(R.array.gender_array);
                                        if (gender.equals(genderArray[0])) {
                                            genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_male, 0, 0);
                                        } else if (gender.equals(genderArray[1])) {
                                            genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_female, 0, 0);
                                        } else if (gender.equals(genderArray[2])) {
                                            genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_transgender, 0, 0);
                                        }
                                    } else {
                                        genderVisible = false;
                                        genderText.setText(resources.getString(R.string.hidden));
                                        genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hidden, 0, 0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Update button states based on current state
                    if (currentState == DEFAULT_STATE) {
                        actionButton.setText(resources.getString(R.string.loading));
                        actionButton.setEnabled(false);
                        return;
                    } else if (currentState == FRIEND_STATE) {
                        actionButton.setText(resources.getString(R.string.you_are_friends));
                    } else if (currentState == PENDING_STATE) {
                        actionButton.setText(resources.getString(R.string.cancel_request));
                    } else if (currentState == REQUEST_STATE) {
                        actionButton.setText(resources.getString(R.string.accept_request));
                    } else if (currentState == NOT_FRIEND_STATE) {
                        actionButton.setText(resources.getString(R.string.send_request));
                    } else if (currentState == SELF_STATE) {
                        actionButton.setText(resources.getString(R.string.edit_profile));
                        actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_create, 0, 0, 0);
                    }

                    // The online-status view is made visible only after a load with a resolved
                    // state.
                    if (profileLayout != null)
                        profileLayout.findViewById(R.id.online_status).setVisibility(View.VISIBLE);
                    actionButton.setEnabled(true);

                    // These calls run for every resolved state, including someone else's profile.
                    loadProfileOptionButton();
                    setProStatus();
                    setVIPStatus();
                    getProfilePosts();
                    loadFriends();

                    // For the own profile, age and gender kept in prefs are pushed to the server
                    // once. The savedAge and savedGender flags mark them as already sent.
                    if (currentState == SELF_STATE) {
                        saveServerLook();

                        // Check if age needs to be saved
                        int age = prefs.getInt("age", -1);
                        if (age != -1 && !prefs.getBoolean("savedAge", false)) {
                            // Local values are always sent with the "##show" suffix, so they start
                            // out visible.
                            updateAgeAndRefresh(age + "##show", false);
                        }

                        // Check if gender needs to be saved
                        String gender = prefs.getString("gender", null);
                        if (gender != null && !prefs.getBoolean("savedGender", false)) {
                            genderText.setText(gender);
                            updateGender(gender + "##show", false);
                        }
                    }
                } else {
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Steps back one proverb when in prev mode or when any GameState side flag is set. Otherwise
     * nothing happens, not even the sound.
     */
    private void onNavigationStep(boolean isInPrevMode) {
        if (isInPrevMode || GameScreen.centerActive || GameScreen.leftSideActive || GameScreen.retryPending
                || GameScreen.bottomActive || GameScreen.rightSideActive) {
            // The pre-decrement makes 0 the last valid index. From ladyCount 0 the value would be
            // -1, so it is clamped to 0, the flags are reset, game over is marked pending and
            // proverb 0 is shown. From 3 the value becomes 2 and proverb 2 is shown.
            if (--GameScreen.ladyCount < 0) {
                GameScreen.ladyCount = 0;
                GameScreen.resetFlags();
                GameScreen.gameOverPending = true;
                setAudioState(true, false);
                showLadyCount(0);
            } else {
                GameScreen.leftSideActive = false;
                GameScreen.centerActive = true;
                showLadyCount(GameScreen.ladyCount);
            }
            // The step sound plays on both branches, including the game-over one.
            playSound(soundId, 0.2f);
        }
    }

    /**
     * Applies the isInfoVisible flag to the birthday and location views.
     */
    private void updateBirthdayAndLocation() {
        if (isInfoVisible) {
            // With info visible, an empty birthday or country leaves those views as they were. The
            // hidden text and icon stay until data arrives.
            if (birthday != null && !birthday.isEmpty()) {
                birthdayText.setText(AppUtils.capitalizeFirst(birthday));
                birthdayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (countryCode != null && !countryCode.isEmpty()) {
                String countryName = AppUtils.countryFlag(this, countryCode);

                // An empty country name leaves the location view's visibility unchanged.
                if (!countryName.isEmpty()) {
                    locationFlagText.setVisibility(View.VISIBLE);
                    locationFlagText.setText(countryName);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the location's space in the layout.
            locationFlagText.setVisibility(View.INVISIBLE);
            birthdayText.setText(resources.getString(R.string.hidden));
            birthdayText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hidden, 0, 0);
        }
    }

		public static String looksDir;
		/**
		 * cancelPending never steps this below -1.
		 */
		public static int trackIndex;

		private List<PostsItem> postItems;
		TextView viewPostsButton;
		PostUploadViewModel postUploadViewModel2;

		String userId2 = "";

		String kwame1000ProvsDirSuffix;
		String kwame1000MeanDirSuffix;
		String kwame2000ProvsDirSuffix;
		String kwame2000MeanDirSuffix;
		String newsAudioDirSuffix;
		String looksDirSuffix = "";
		String pris1001ProvsDirSuffix;
		String pris1001MeanDirSuffix;
		String brown1001ProvsDirSuffix;
		String recordDirSuffix;

		String kwame1000ProvsPath;
		String cachedMeaningDir;
		String kwame2000ProvsPath;
		String cachedTwiMeaningDir;
		String newsAudioPath;
		String pris1001ProvsPath;
		String pris1001MeanPath;
		String brown1001ProvsPath;
		String brown1001MeanPath;
		String recordDir = "";
		AssetFileDescriptor assetFd;

		boolean isAutoPlay;


		/**
		 * Resolves the app's storage directories and creates them, falling back to the
		 * external storage root where a directory can't be created.
		 */
		private void getExternal() {
				// From Android Q the video directory lives in the app-specific external files
				// directory; older versions use the shared external storage root.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						downloadDir = getExternalFilesDir(null)+"/AbenaVideos/videos";
				} else {
						downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AbenaVideos/videos";
				}

				try {
						// SDK levels 19 to 28 nest every directory under Android/data/<package>/
						// and all others use the bare suffix, so a suffix must be joined to a root
						// rather than used alone.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
								kwame1000ProvsDirSuffix = "/.Kwame/kwame1000Provs/";
								kwame1000MeanDirSuffix =  "/.Kwame/kwame1000Mean/";
								kwame2000ProvsDirSuffix = "/.Kwame/kwame2000Provs/";
								kwame2000MeanDirSuffix = "/.Kwame/kwame2000Mean/";
								newsAudioDirSuffix = "/Abena/.AbenaCopyright/.newsAudio";
								looksDirSuffix = "/.Looks/";
								pris1001ProvsDirSuffix = "/.Kwame/pris1001Provs/";
								pris1001MeanDirSuffix = "/.Kwame/pris1001Mean/";
								brown1001ProvsDirSuffix = "/.Kwame/brown1001Provs/";
								brown1001MeanDirSuffix = "/.Kwame/brown1001Mean/";
								recordDirSuffix = "/.recDir/";
						} else {
								kwame1000ProvsDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/kwame1000Provs/";
								kwame1000MeanDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/kwame1000Mean/";
								kwame2000ProvsDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/kwame2000Provs/";
								kwame2000MeanDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/kwame2000Mean/";
								newsAudioDirSuffix = "/Android/data/" + getPackageName() + "/Abena/.AbenaCopyright/.newsAudio/";
								looksDirSuffix = "/Android/data/" + getPackageName() + "/.Looks/";
								pris1001ProvsDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/pris1001Provs/";
								pris1001MeanDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/pris1001Mean/";
								brown1001ProvsDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/brown1001Provs/";
								brown1001MeanDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/brown1001Mean/";
								recordDirSuffix = "/Android/data/" + getPackageName() + "/.recDir/";
						}

						// From SDK 29 every path is rooted at the app's external files directory.
						// Only the pris, brown and record directories get a second try under the
						// external storage root if mkdirs fails; the kwame, news audio and looks
						// paths stay as set.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
								final File directory = new File(getExternalFilesDir(null), ".Kwame/");
								if(!directory.exists())
										directory.mkdirs();

								final File directory9 = new File(getExternalFilesDir(null), ".Abena/");
								if(!directory9.exists())
										directory9.mkdirs();


								kwame1000ProvsPath = getExternalFilesDir(null) + kwame1000ProvsDirSuffix;
								cachedMeaningDir =getExternalFilesDir(null) + kwame1000MeanDirSuffix;
								kwame2000ProvsPath = getExternalFilesDir(null) + kwame2000ProvsDirSuffix;
								cachedTwiMeaningDir =getExternalFilesDir(null) + kwame2000MeanDirSuffix;
								newsAudioPath = getExternalFilesDir(null) + newsAudioDirSuffix;
								pris1001ProvsPath =getExternalFilesDir(null) + pris1001ProvsDirSuffix;
								pris1001MeanPath =getExternalFilesDir(null) + pris1001MeanDirSuffix;
								brown1001ProvsPath = getExternalFilesDir(null) + brown1001ProvsDirSuffix;
								brown1001MeanPath =getExternalFilesDir(null) + brown1001MeanDirSuffix;
								recordDir = getExternalFilesDir(null) + recordDirSuffix;


								final File directory0 = new File(kwame1000ProvsPath);
								if (!directory0.exists())
										directory0.mkdirs();

								final File directory2 = new File(cachedMeaningDir);
								if (!directory2.exists())
										directory2.mkdirs();

								final File directory1 = new File(kwame2000ProvsPath);
								if (!directory1.exists())
										directory1.mkdirs();

								final File directory4 = new File(cachedTwiMeaningDir);
								if (!directory4.exists())
										directory4.mkdirs();

								final File directory3 = new File(newsAudioPath);
								if (!directory3.exists())
										directory3.mkdirs();

								final File directory5 = new File(pris1001ProvsPath);
								if (!directory5.exists())
										directory5.mkdirs();

								if (!directory5.exists()) {
										pris1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001ProvsDirSuffix;
										final File directory5_ = new File(pris1001ProvsPath);
										if (!directory5_.exists())
												directory5_.mkdirs();
								}

								final File directory6 = new File(pris1001MeanPath);
								if (!directory6.exists())
										directory6.mkdirs();

								if (!directory6.exists()) {
										pris1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001MeanDirSuffix;
										final File directory6_ = new File(pris1001MeanPath);
										if (!directory6_.exists())
												directory6_.mkdirs();
								}

								final File directory7 = new File(brown1001ProvsPath);
								if (!directory7.exists())
										directory7.mkdirs();

								if (!directory7.exists()) {
										brown1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001ProvsDirSuffix;
										final File directory7_ = new File(brown1001ProvsPath);
										if (!directory7_.exists())
												directory7_.mkdirs();
								}

								final File directory8 = new File(brown1001MeanPath);
								if (!directory8.exists())
										directory8.mkdirs();

								if (!directory8.exists()) {
										brown1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001MeanDirSuffix;
										final File directory8_ = new File(brown1001MeanPath);
										if (!directory8_.exists())
												directory8_.mkdirs();
								}

								final File directoryLooks = new File(getExternalFilesDir(null), ".Looks/");
								if(!directoryLooks.exists())
										directoryLooks.mkdirs();

								looksDir = getExternalFilesDir(null) + looksDirSuffix;

								final File directoryLooksx = new File(looksDir);
								if(!directoryLooksx.exists())
										directoryLooksx.mkdirs();


								final File recordDirFile = new File(recordDir);
								if (!recordDirFile.exists())
										recordDirFile.mkdirs();

								if (!recordDirFile.exists()) {
										recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
										final File directoryt_ = new File(recordDir);
										if (!directoryt_.exists())
												directoryt_.mkdirs();
								}

								// Returning here skips the shared creation pass below, which
								// handles the paths built for SDK levels under 29 and those set by
								// the catch.
								return;
						} else {
								StringBuilder externalSdCardLocation = null;
								// Every removable storage path is joined with no separator. For
								// example, "/a" and "/b" become "/a/b", so the result is a usable
								// root only when exactly one path is returned.
								for (String removableStoragePath : com.melvetia.abena.utils.AppUtils.getRemovableStoragePaths()) {
										if (externalSdCardLocation == null)
												externalSdCardLocation = new StringBuilder();
										externalSdCardLocation.append(removableStoragePath);
								}

								String removablePath = (externalSdCardLocation == null) ? "" : externalSdCardLocation.toString();

								// An empty result, one with no slash, or one containing "]" falls
								// back to the primary external storage root.
								if(removablePath.equals("") || !removablePath.contains("/") || removablePath.contains("]")) {
										kwame1000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000ProvsDirSuffix;
										cachedMeaningDir =Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000MeanDirSuffix;
										kwame2000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000ProvsDirSuffix;
										cachedTwiMeaningDir =Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000MeanDirSuffix;
										pris1001ProvsPath =Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001ProvsDirSuffix;
										pris1001MeanPath =Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001MeanDirSuffix;
										brown1001ProvsPath =Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001ProvsDirSuffix;
										brown1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001MeanDirSuffix;
										newsAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + newsAudioDirSuffix;
										looksDir = Environment.getExternalStorageDirectory().getAbsolutePath() + looksDirSuffix;
										recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
								}else {
										kwame1000ProvsPath = removablePath + kwame1000ProvsDirSuffix;
										cachedMeaningDir =removablePath + kwame1000MeanDirSuffix;
										kwame2000ProvsPath = removablePath + kwame2000ProvsDirSuffix;
										cachedTwiMeaningDir =removablePath + kwame2000MeanDirSuffix;
										pris1001ProvsPath =removablePath + pris1001ProvsDirSuffix;
										pris1001MeanPath =removablePath + pris1001MeanDirSuffix;
										brown1001ProvsPath =removablePath + brown1001ProvsDirSuffix;
										brown1001MeanPath = removablePath + brown1001MeanDirSuffix;
										newsAudioPath = removablePath + newsAudioDirSuffix;
										looksDir = removablePath + looksDirSuffix;
										recordDir = removablePath + recordDirSuffix;
								}
						}

				} catch (Exception e) {
						kwame1000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000ProvsDirSuffix;
						cachedMeaningDir =Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000MeanDirSuffix;
						kwame2000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000ProvsDirSuffix;
						cachedTwiMeaningDir =Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000MeanDirSuffix;
						pris1001ProvsPath =Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001ProvsDirSuffix;
						pris1001MeanPath =Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001MeanDirSuffix;
						brown1001ProvsPath =Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001ProvsDirSuffix;
						brown1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001MeanDirSuffix;
						newsAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + newsAudioDirSuffix;
						looksDir = Environment.getExternalStorageDirectory().getAbsolutePath() + looksDirSuffix;
						recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
				}

				try {
						if (kwame1000ProvsPath == null)
								kwame1000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000ProvsDirSuffix;

						final File directory0 = new File(kwame1000ProvsPath);
						if (!directory0.exists())
								directory0.mkdirs();

						// mkdirs failed, so the path is rebuilt under the external storage root.
						// If it was already there, this just repeats the attempt.
						if (!directory0.exists()) {
								kwame1000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000ProvsDirSuffix;
								final File directory0_ = new File(kwame1000ProvsPath);
								if (!directory0_.exists())
										directory0_.mkdirs();
						}


						if (cachedMeaningDir == null)
								cachedMeaningDir = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000MeanDirSuffix;

						final File directory2 = new File(cachedMeaningDir);
						if (!directory2.exists())
								directory2.mkdirs();

						if (!directory2.exists()) {
								cachedMeaningDir = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000MeanDirSuffix;
								final File directory2_ = new File(cachedMeaningDir);
								if (!directory2_.exists())
										directory2_.mkdirs();
						}


						final File directory1 = new File(kwame2000ProvsPath);
						if (!directory1.exists())
								directory1.mkdirs();

						if (!directory1.exists()) {
								kwame2000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000ProvsDirSuffix;
								final File directory1_ = new File(kwame2000ProvsPath);
								if (!directory1_.exists())
										directory1_.mkdirs();
						}


						if (cachedTwiMeaningDir == null)
								cachedTwiMeaningDir = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000MeanDirSuffix;

						final File directory4 = new File(cachedTwiMeaningDir);
						if (!directory4.exists())
							directory4.mkdirs();

						if (!directory4.exists()) {
								cachedTwiMeaningDir = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000MeanDirSuffix;
								final File directory4_ = new File(cachedTwiMeaningDir);
								if (!directory4_.exists())
										directory4_.mkdirs();
						}


						final File directory3 = new File(newsAudioPath);
						if (!directory3.exists())
								directory3.mkdirs();

						if (!directory3.exists()) {
								newsAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + newsAudioDirSuffix;
								final File directory3_ = new File(newsAudioPath);
								if (!directory3_.exists())
										directory3_.mkdirs();
						}

						if (looksDir == null)
								looksDir = Environment.getExternalStorageDirectory().getAbsolutePath() + looksDirSuffix;

						final File directoryLooksx = new File(looksDir);
						if(!directoryLooksx.exists())
								directoryLooksx.mkdirs();

						if(!directoryLooksx.exists()) {
								looksDir = Environment.getExternalStorageDirectory().getAbsolutePath() + looksDirSuffix;
								final File directoryLooksx_ = new File(looksDir);
								if(!directoryLooksx_.exists())
										directoryLooksx_.mkdirs();
						}


						if (pris1001ProvsPath == null)
								pris1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001ProvsDirSuffix;

						final File directory5 = new File(pris1001ProvsPath);
						if (!directory5.exists())
								directory5.mkdirs();

						if (!directory5.exists()) {
								pris1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001ProvsDirSuffix;
								final File directory5_ = new File(pris1001ProvsPath);
								if (!directory5_.exists())
										directory5_.mkdirs();
						}


						if (pris1001MeanPath == null)
								pris1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001MeanDirSuffix;

						final File directory6 = new File(pris1001MeanPath);
						if (!directory6.exists())
								directory6.mkdirs();

						if (!directory6.exists()) {
								pris1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001MeanDirSuffix;
								final File directory6_ = new File(pris1001MeanPath);
								if (!directory6_.exists())
										directory6_.mkdirs();
						}


						if (brown1001ProvsPath == null)
								brown1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001ProvsDirSuffix;

						final File directory7 = new File(brown1001ProvsPath);
						if (!directory7.exists())
								directory7.mkdirs();

						if (!directory7.exists()) {
								brown1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001ProvsDirSuffix;
								final File directory7_ = new File(brown1001ProvsPath);
								if (!directory7_.exists())
										directory7_.mkdirs();
						}


						if (brown1001MeanPath == null)
								brown1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001MeanDirSuffix;

						final File directory8 = new File(brown1001MeanPath);
						if (!directory8.exists())
								directory8.mkdirs();

						if (!directory8.exists()) {
								brown1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001MeanDirSuffix;
								final File directory8_ = new File(brown1001MeanPath);
								if (!directory8_.exists())
										directory8_.mkdirs();
						}

						if (recordDir == null)
								recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;

						final File recordDirFile = new File(recordDir);
						if (!recordDirFile.exists())
								recordDirFile.mkdirs();

						if (!recordDirFile.exists()) {
								recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
								final File directoryt_ = new File(recordDir);
								if (!directoryt_.exists())
										directoryt_.mkdirs();
						}

				} catch (Exception e) {
						e.printStackTrace();
				}
		}


		/**
		 * Requests one page of pageLimit posts at pageOffset for userId2 and currentState. Only a
		 * status of 200 changes the list.
		 */
		private void getProfilePosts() {
				Map<String, String> params = new HashMap<>();
				params.put("uid", userId2 );
				params.put("limit", pageLimit + "");
				params.put("offset", pageOffset + "");
				params.put("current_state", currentState + "");
				profileViewModel2.getProfilePosts(params).observe(this, new Observer<PostResponse>() {
						@Override
						public void onChanged(PostResponse postResponse) {
								isLoading = false;
								if(postResponse.getStatus() == 200) {
										// A pull-to-refresh clears the list first, so the page
										// that arrives replaces the old posts instead of being
										// appended to them.
										if(postsSwipeRefresh.isRefreshing()) {
												postItems.clear();
												if(postAdapter != null)
														postAdapter.notifyDataSetChanged();
												postsSwipeRefresh.setRefreshing(false);
										}
										postItems.addAll(postResponse.getPosts());

										// The first page creates the adapter over postItems
										// itself, so later pages only need to be appended to that
										// list and announced.
										if (isFirstPage) {
												postAdapter = new PostAdapter(AndroidLauncher.this, postItems,false, newsAudioPath);
												postsRecycler.setAdapter(postAdapter);
										} else {
												// the new page starts where the list ended before it was appended
												postAdapter.notifyItemRangeInserted(postItems.size() - postResponse.getPosts().size(),
														postResponse.getPosts().size());
										}
										// The button shows the size of this page, not the total
										// loaded.
										int resultsize = postResponse.getPosts().size();

										if (resultsize > 0) {
												viewPostsButton.setText(resources.getString(R.string.view_posts) + " (" + resultsize + ")");
										}else {
												// nothing came back, so step the offset back to the last loaded page
												pageOffset -= pageLimit;
												viewPostsButton.setText(resources.getString(R.string.view_posts) + " (0)");
										}
										// Set only after a 200 response, so a failed first request
										// still builds the adapter when a later one succeeds.
										isFirstPage = Boolean.FALSE;
								}else
										if(postsSwipeRefresh.isRefreshing())
												postsSwipeRefresh.setRefreshing(false);
						}
				});
		}


		/**
		 * Does nothing unless autoplay is on. A ready proverb advances the index; otherwise a
		 * request is flagged when no retry is allowed. The volume is lowered before the next
		 * proverb plays.
		 */
		private void reloadContent() {
				if (!isAutoPlay) {
						return;
				}

				stopAudio();
				if (proverbReady) {
						advanceProverbIndex();
				} else if (!canRetry) {
						isRequestFlag = true;
				}
				playSound(soundId, 0.2f);
				playNextProverb2();
		}

		/**
		 * Replaces the view's layout params with WRAP_CONTENT in both directions, so any fixed
		 * size it had is lost. LinearLayout params assume the parent is a LinearLayout.
		 */
		private void setViewMargins(View v, int left, int top, int right, int bottom) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(left, top, right, bottom);
				v.setLayoutParams(params);
		}

		/**
		 * Only a focused view has a window token to hide the keyboard from; any error is ignored.
		 */
		private void hideKeyboard() {
				try {
						View view = this.getCurrentFocus();
						if (view != null) {
								InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								input.hideSoftInputFromWindow(view.getWindowToken(), 0);
						}
				}catch (Exception ignore) {}
		}

		/**
		 * Does nothing unless autoplay is on. When no proverb is ready, both retry flags are
		 * cleared. trackIndex steps back once, but not below -1 (0 becomes -1 and -1 stays),
		 * before the same next-proverb call as reloadContent.
		 */
		private void cancelPending() {
				if (!isAutoPlay) {
						return;
				}

				stopAudio();
				if (!proverbReady) {
						canRetry = false;
						isRequestFlag = false;
				}
				if (trackIndex > -1) trackIndex--;
				playSound(soundId, 0.2f);
				playNextProverb2();
		}

		/**
		 * The layout manager must be a LinearLayoutManager and postAdapter must exist. With an
		 * empty list the item count minus one is -1, which equals the no-position value, so this
		 * returns true.
		 */
		private boolean isLastItemReached() {
				return ((LinearLayoutManager) postsRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition() >=
						postAdapter.getItemCount() - 1;
		}


		/**
		 * Not cancelable, so the user must choose a button. The negative button only closes the
		 * dialog.
		 */
		private void showVipDialog2() {
				AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WhiteBgDialogTheme);
				builder.setCancelable(false);
				builder.setTitle(resources.getString(R.string.get_vip));
				builder.setMessage(resources.getString(R.string.pro_msg_looks));

				builder.setPositiveButton(resources.getString(R.string.get_vip),
						new DialogInterface.OnClickListener() {
								@SuppressLint("NewApi")
								@Override
								public void onClick(final DialogInterface dialog,
								                    final int which) {
										startPremiumFlow();
								}
						});

				builder.setNegativeButton(resources.getString(R.string.no),
						new DialogInterface.OnClickListener() {
								@SuppressLint("NewApi")
								@Override
								public void onClick(final DialogInterface dialog,
								                    final int which) {

								}
						});

				builder.show();
		}


		/**
		 * On failure assetFd keeps whatever it held before, so callers may see a descriptor from
		 * an earlier file.
		 */
		private void openAssetFd(String assetName) {
				try {
						assetFd = getAssets().openFd(assetName);

				} catch (Exception e) {
						e.printStackTrace();
				}
		}

		/**
		 * The view model is created on first use. A null or empty nid sends no request.
		 */
		private void markNidUnread(String nid) {

				if(postUploadViewModel2 == null)
						postUploadViewModel2 = new ViewModelProvider(this, new ViewModelFactory()).get(PostUploadViewModel.class);

				if(nid != null && !nid.isEmpty()) {

						try {
								MultipartBody.Builder challReq = new MultipartBody.Builder();
								challReq.setType(MultipartBody.FORM);
								challReq.addFormDataPart("nid", nid);
								MultipartBody bodyChallReq = challReq.build();

								postUploadViewModel2.setNkraUnread(bodyChallReq, true).observe(this, new Observer<GeneralResponse>() {
										@Override
										public void onChanged(GeneralResponse generalResponse) {
												generalResponse.getStatus();
										}
								});
						}catch (Exception e){
								e.printStackTrace();
						}
				}
		}

		/**
		 * Records that the first option was chosen and stores the amount before either payment
		 * path starts. For the Ghana locale, the result of LocalPayments returns under request
		 * code 111.
		 */
		private void startPurchase(String amount) {
				isFirstOption  = true;
				isSecondOption = false;
				this.paymentAmount = amount;

				if(isGhanaLocale) {
						startActivityForResult(new Intent(AndroidLauncher.this, LocalPayments.class)
										.putExtra("tip", "")
										.putExtra("amount", (amount)),
								111);
				}else {
						startDonation();
				}
		}

	RelativeLayout aboutContainer;
	TextView friendsSubTabText;
	TextView friendsLabel;
	// download of avatar assets
	AlertDialog currentDialog;
	public static int screenDensity;
	LinearLayout friendsContainer;

	int adLoadFailures;
	FrameLayout adContainerSecondary;
	boolean showSecondaryAd;
	boolean proverbsOnly;
	// Friends and friend requests data
	private List<Friend> friendList;
	private TextView friendTitleText;
	private TextView friendRequestsText;
	private RecyclerView friendRequestList;
	private TextView defaultFriendsText;
	boolean isFetchingProfile;
	private static final SparseIntArray codeMap = new SparseIntArray();

	FrameLayout adContainer;
	boolean busy;
	boolean isPromptVisible;
	TextView friendsCountLabel;
	ImageButton maximizeTextButton;
    TextView aboutTab;
    TextView aboutTabOff;
	TextView postTab;
    TextView viewFriendsText;
	/**
	 * Set when startDownloadOrDefer could not start because of a missing permission or no
	 * connection.
	 */
	boolean downloadDeferred;

	private Model model;
	String recordingDirPath = "";


	/**
	 * Needs network access and a stored uid. Only a status 200 reply whose message is exactly
	 * "lock" stores the VIP status "false"; every other reply leaves it unchanged.
	 */
	private void syncVipLock(){
		String uid = prefs.getString("uid", null);
      	if (!AppUtils.isNetworkAvailable(this) || uid ==null)
      	    return;
		if (postUploadViewModel == null) {
			postUploadViewModel = new ViewModelProvider(AndroidLauncher.this, new ViewModelFactory()).get(PostUploadViewModel.class);
		}

		MultipartBody.Builder a = new MultipartBody.Builder();
		a.setType(MultipartBody.FORM);
		a.addFormDataPart("uid", uid);

		MultipartBody body1 = a.build();

		// The observer is bound to this activity's lifecycle, so the reply is delivered only while
		// it is active.
		postUploadViewModel.lockMomoVIP(body1).observe(AndroidLauncher.this, new Observer<GeneralResponse>() {
			@Override
			public void onChanged(GeneralResponse response) {
				 if (response.getStatus() == 200) {
					 if (response.getMessage().equals("lock"))
					 AppUtils.saveVip(AndroidLauncher.this, "false");
				 }
			}
		});

	}

	private void playRandomGreeting() {
		Random random = new Random();
		// nextInt(9) yields 0..8, one case per clip, so default is never reached. Adding a clip
		// means raising the bound.
		int randomInt = random.nextInt(9);

		switch(randomInt) {
			case 0:
				playPhraseAudio("eeii");
				break;
			case 1:
				playPhraseAudio("hahaha");
				break;
			case 2:
				playPhraseAudio("herrh");
				break;
			case 3:
				playPhraseAudio("hmm_wei_anodini");
				break;
			case 4:
				playPhraseAudio("hmm");
				break;
			case 5:
				playPhraseAudio("hwe");
				break;
			case 6:
				playPhraseAudio("medaase");
				break;
			case 7:
				playPhraseAudio("piaaw");
				break;
			case 8:
				playPhraseAudio("yoo");
				break;
			default:
				break;
		}

		setAudioState(true, true);
		playNewTrack(0.3f);
	}

	/**
	 * Needs network access and a signed-in user with an email. Any exception raised while building
	 * or sending the request is printed and ignored.
	 */
	private void checkManualVipUnlock() {
		try {
			if (!AppUtils.isNetworkAvailable(this)){
				return;//no internet
			}
			if (FirebaseAuth.getInstance().getCurrentUser() == null || FirebaseAuth.getInstance().getCurrentUser().getEmail() == null)
				return;

			if (postUploadViewModel == null) {
				postUploadViewModel = new ViewModelProvider(AndroidLauncher.this, new ViewModelFactory()).get(PostUploadViewModel.class);
			}

			MultipartBody.Builder a = new MultipartBody.Builder();
			a.setType(MultipartBody.FORM);
			a.addFormDataPart("email", FirebaseAuth.getInstance().getCurrentUser().getEmail());

			MultipartBody body = a.build();

			postUploadViewModel.manuelUnlockFailedMomoTransVIP(body).observe(AndroidLauncher.this, new Observer<GeneralResponse>() {
				@Override
				public void onChanged(GeneralResponse response) {
					if (response.getStatus() == 200){
						// A success reply switches to the second option before showing the payment
						// success.
						if (response.getMessage().contains("Success, VIP Version unlocked")){
							isSecondOption = true;
							isFirstOption = false;
							showPaymentSuccess(true);
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void playRandomVoice() {
		Random random = new Random();
		// nextInt(5) yields 0..4, matching the five clips below.
		int randomInt = random.nextInt(5);

		switch(randomInt) {
			case 0:
				loadPhraseAudio("hmm", false);
				break;
			case 1:
				loadPhraseAudio("haha", false);
				break;
			case 2:
				loadPhraseAudio("hahaa_ese_weni", false);
				break;
			case 3:
				loadPhraseAudio("yoo", false);
				break;
			case 4:
				loadPhraseAudio("wei_ano_yehye", false);
				break;
			default:
				break;
		}

		setAudioState(true, true);
		playNewTrack(0.1f);

	}

	private void onConnectivityChanged(Boolean isConnected) {
        try {

            // The ad is refreshed only when ads are enabled and the container already exists.
            if (isConnected  && AppUtils.shouldShowAds(AndroidLauncher.this)) {
                if (adContainer!= null) {
                    refreshAd();
                }
            }
            // On reconnect, any open dialog is dismissed and at most one pending job resumes, with
            // a deferred download taking priority over the busy friends download. Each flag is
            // cleared before its retry, so a retry that defers again can set it anew.
            if (isConnected){
                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }

                if (downloadDeferred) {
                    Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.internet_conn_resuming), Toast.LENGTH_LONG).show();
                    downloadDeferred = false;
                    startDownloadOrDefer();
                } else if (busy){
                    Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.internet_conn_resuming), Toast.LENGTH_LONG).show();
                    busy = false;
                    downloadSelected(friendIds);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	private void loadBannerAd() {
		// Create an ad.
		adView = new AdView(this);

		if (isDarkMode) {
			adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		} else {
			adView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		}
		// Set the adView's background
		adView.setBackgroundColor(Color.TRANSPARENT);

		//set banner size
		// Find out the diagonal dimension in inches by using Pythagoras (a² + b² = c²):
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Converts the density scale to dots per inch so pixel sizes become inches. For example,
		// density 2.0 gives 320 dpi, and a 1080x1920 screen is then 3.375 x 6.0 inches, a diagonal
		// of about 6.88, which falls in the 6-inch tier.
		double dotsPerInch = dm.density * 160f;
		double screenDiagonal = Math.sqrt(Math.pow(dm.widthPixels / dotsPerInch, 2) +
				Math.pow(dm.heightPixels / dotsPerInch, 2));

		AdSize size = null;

		if ( screenDiagonal >= 8.0)
		{
			// Large screens get the widest fixed size the pixel width allows, from 728, 700 or
			// 600.
			if ( dm.widthPixels >= 728 )
				size = new AdSize( 728, 90 );
			else if ( dm.widthPixels >= 700 )
				size = new AdSize( 700, 90 );
			else
				size = new AdSize( 600, 80 );
		}
		else if ( screenDiagonal >= 6.0)
		{
			// Smaller screens span the full width and only the height shrinks with the diagonal:
			// 80, 75 or 70.
			size = new AdSize( AdSize.FULL_WIDTH, 80 );
		}
		else if ( screenDiagonal >= 4.0)
		{
			size = new AdSize( AdSize.FULL_WIDTH, 75 );
		}
		else
		{
			size = new AdSize( AdSize.FULL_WIDTH, 70 );
		}
		adView.setAdSize(size);

		// Req for ad
		adView.loadAd(new AdRequest.Builder().build());

		// Set an AdListener.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Starts the next request as soon as the ad closes, so the banner is not left
				// empty.
				adView.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
				try{
					// The counter only grows on failure. Failures 1 to 5 reload this same view
					// directly, and the sixth hands off to refreshAd with the count back at 0.
					if (adLoadFailures == 5){
						adLoadFailures = 0;
						refreshAd();
						return;
					}
					adView.loadAd(new AdRequest.Builder().build());
					adLoadFailures++;
				} catch (Exception ignored){

				}
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				if (showSecondaryAd){
					if (adContainerSecondary != null){
						adContainerSecondary.removeAllViews();
						adContainerSecondary.addView(adView);
						adContainerSecondary.setVisibility(View.VISIBLE);
					}
				}

				adContainer.removeAllViews();
				adContainer.addView(adView);
				adContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdOpened() {
				// Code to be executed when an ad opens an overlay that
				// covers the screen.
				super.onAdOpened();
			}
		});

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(params);

	}

	private void loadFriends() {
		// A null or empty userId returns before any view model is created or request made.
		if (userId != null && !userId.isEmpty()) {
			if (mainViewModel == null) {
				mainViewModel = new ViewModelProvider(AndroidLauncher.this, new ViewModelFactory()).get(MainViewModel.class);
			}
		} else {
			return;
		}

		mainViewModel.loadFriends(userId).observe(AndroidLauncher.this,  new Observer<FriendResponse>() {
			@Override
			public void onChanged(FriendResponse friendResponse) {
				loadFriendsData(friendResponse);
			}
		});
	}

	private void loadFriendsData(FriendResponse response) {
		if (response.getStatus() == 200) {
			try {
				errorText.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			friendList.clear();
			friendList.addAll(response.getResult().getFriends());
			friendAdapter.notifyDataSetChanged();

			int friendNumber = response.getResult().getFriends().size();
			friendCount = friendNumber;

			// Counts appear only while a profile is being fetched. Otherwise the title hides and
			// the view text shows "(0)".
			if (friendCount > 0 && isFetchingProfile) {
				friendTitleText.setVisibility(View.VISIBLE);
				friendTitleText.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");
				viewFriendsText.setText(resources.getString(com.melvetia.abena.R.string.view_friends) + " (" + friendCount + ")");
				friendsLabel.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");

				friendsCountLabel.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");
			} else {
				friendTitleText.setVisibility(View.GONE);
				viewFriendsText.setText( resources.getString(com.melvetia.abena.R.string.view_friends) + " (0)");
			}

			// Requests are listed only when the profile is the signed-in user's own.
			if (userId.equals(FirebaseAuth.getInstance().getUid())) {
				friendRequestList.setVisibility(View.VISIBLE);
				friendRequests.clear();
				friendRequests.addAll(response.getResult().getRequests());
				friendRequestAdapter.notifyDataSetChanged();

				int requests = response.getResult().getRequests().size();
				if (requests > 0) {
					friendRequestsText.setText(resources.getString(com.melvetia.abena.R.string.friend_requests) + " (" + requests + ")");
					friendRequestsText.setVisibility(View.VISIBLE);
				} else {
					friendRequestsText.setVisibility(View.GONE);
				}
			}

			// This only ever shows the default text and never hides it.
			if (response.getResult().getFriends().size() == 0 && response.getResult().getRequests().size() == 0) {
				defaultFriendsText.setVisibility(View.VISIBLE);
			}
		} else {
			try {
				errorText.setVisibility(View.VISIBLE);
			} catch (Exception ignored) {

			}

			// On a failed reply the view model's friends are set to null.
			mainViewModel.friends = null;
		}
	}

	private void loadProfileOptionButton() {
		actionButton.setOnClickListener(v -> {
			showProfileOptions(v);
		});
	}

	private void loadProgressDialog() {
		try {
			// The dialog is built once and reused on later calls.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AndroidLauncher.this, com.melvetia.abena.R.style.ProfileDialogTheme);
				progressDialog.setCancelable(true);
				progressDialog.setTitle(resources.getString(com.melvetia.abena.R.string.just_a_moment));
				progressDialog.setMessage(resources.getString(com.melvetia.abena.R.string.please_wait));
				progressDialog.getWindow().setGravity(Gravity.BOTTOM);
			}
			progressDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    private void setFullScreen(boolean flag) {
    	if (flag) {
			isFullscreen = true;
			// -1 is MATCH_PARENT, so the profile fills the parent in both directions.
			profileLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			if (fullscreenButton != null) {
				fullscreenButton.setImageResource(com.melvetia.abena.R.drawable.minimize_white);
			}
		} else {
			isFullscreen = false;
			profileLayout.setLayoutParams(normalLayoutParams);
			if (fullscreenButton != null) {
				fullscreenButton.setImageResource(com.melvetia.abena.R.drawable.ic_full);
			}
		}
    }

	/**
	 * isPromptVisible is cleared before the dialog is shown. OK sets it and continues, and a
	 * dismiss without OK continues too. Dismiss also fires after OK, so the flag is what makes
	 * continueScreenRecording run exactly once however the dialog closes.
	 */
	private void showScreenRecordMicDialog() {
		pausePlayback();
		CheckBox dontShowAgain = new CheckBox(AndroidLauncher.this);
		dontShowAgain.setTextColor(resources.getColor(com.melvetia.abena.R.color.pink));
		dontShowAgain.setText("Don't show again");
		dontShowAgain.setOnCheckedChangeListener((buttonView, isChecked) -> saveMicPreference(dontShowAgain, buttonView, isChecked));
		isPromptVisible = false;
		///show mic input information
		AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.this, com.melvetia.abena.R.style.MyDialogTheme);
		builder.setTitle("Screen Record Mic Info");
		builder.setMessage("\nDuring screen record, Opanin might not hear you. Speech recognition might not work as Mic will be used for screen recording \n");
		builder.setCancelable(true);
		builder.setView(dontShowAgain);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				isPromptVisible = true;
				toggleScreenRecording();
			}
		});
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (!isPromptVisible)
					toggleScreenRecording();
			}
		});

		AlertDialog micInfoDialog = builder.create();
		micInfoDialog.show();
	}

	// wraps back to the first proverb after the last one
	private void advanceProverbIndex() {
		// position is the last valid id, inclusive. With position 9, ids run 0..9 and then wrap to
		// 0.
		currentProverbId++;
		if (currentProverbId > position) {
			currentProverbId = 0;
		}
	}
	private void advanceProverb(){
		try {
			// The player is reset before the next file is prepared on it.
			mediaPlayer.reset();

			String proverbCategory = "Uncle Henry";
			if (ProfileSettings.narrator.equals("henry")){
				// Each narrator wraps its own index before the increment below. For henry, 59
				// becomes 36 and then 37, so henry cycles through 37..59. The others wrap to 0 and
				// then 1, so yaw plays 1..32. An unknown narrator never wraps and keeps the
				// default category.
				if (ProfileSettings.trackIndex >= 59){
					ProfileSettings.trackIndex = 36;
				}
			} else if (ProfileSettings.narrator.equals("yaw")){
				if (ProfileSettings.trackIndex >= 32){
					ProfileSettings.trackIndex = 0;
				}
				proverbCategory = "Yaw Mensah";
			} else if (ProfileSettings.narrator.equals("asare")){
				if (ProfileSettings.trackIndex >= 10){
					ProfileSettings.trackIndex = 0;
				}
				proverbCategory = "Kojo";
			} else if (ProfileSettings.narrator.equals("dede")) {
				if (ProfileSettings.trackIndex >= 36){
					ProfileSettings.trackIndex = 0;
				}
				proverbCategory = "Dede";
			} else if (ProfileSettings.narrator.equals("poems")) {
				if (ProfileSettings.trackIndex >= 31){
					ProfileSettings.trackIndex = 0;
				}
				proverbCategory = "Kojo Asare";
			}
			++ProfileSettings.trackIndex;
			prepareSoundFile(ProfileSettings.trackIndex);
			playNewTrack(1.0f);
			// The check runs before playCount is incremented, so the title and interstitial appear
			// on counts 0, 6, 12 and so on: the first play, then every sixth after that.
			if (ProfileSettings.counter % 6 == 0){
				showProverbTitle(proverbCategory);
				showInterstitial();
			}
			ProfileSettings.counter++;
			//update handler
			if (progressHandler2 != null) {
				// Reschedules the progress runnable 100 ms after the new track starts.
				progressHandler2.postDelayed(progressRunnable2, 100);
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	private void shareProverb() {

		// Outside the game screen, sharing waits until the proverb is ready. While the game runs,
		// it shares whatever fields are set.
		if (!GameScreen.running) {
			if (!proverbReady) {
				Toast.makeText(AndroidLauncher.this, "Wait for the Proverb", Toast.LENGTH_LONG).show();
				return;
			}
		}

		playSound(soundId, .2f);

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		getPackageManager();

		// Without a proverb, a generic message is shared instead of empty fields.
		if (proverbText != null) {
			String shareString = "Twi Proverb: " + proverbText + "\n\n" + "Translation: " + translation + "\n\n"
					+ "English Meaning: " + englishMeaning + "\n\n" + "Twi Meaning: " + twiMeaning;
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareString + "\n\nInstall Abena AI from the play store http://play.google.com/store/apps/details?id=com.melvetia.abena");
		} else {
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Twi Proverbs from Abena AI. Install Abena AI from the play store #AbenaAI http://play.google.com/store/apps/details?id=com.melvetia.abena");
		}
		startActivity(Intent.createChooser(shareIntent, "Share via"));

	}

	private void openFriendsTab() {
		friendsLabel.setVisibility(View.VISIBLE);
        aboutTabOff.setVisibility(View.VISIBLE);
		friendsSubTabText.setVisibility(View.VISIBLE);
		friendsCountLabel.setVisibility(View.INVISIBLE);
		aboutTab.setVisibility(View.INVISIBLE);
        postTab.setVisibility(View.INVISIBLE);

		// Only one content area is visible at a time: friends here, posts below.
		aboutContainer.setVisibility(View.GONE);
		postsSwipeRefresh.setVisibility(View.GONE);
		friendsContainer.setVisibility(View.VISIBLE);
	}

	private void openPostsTab() {

		postTab.setVisibility(View.VISIBLE);
		aboutTabOff.setVisibility(View.VISIBLE);

		//interchange
		friendsCountLabel.setVisibility(View.VISIBLE);
		friendsSubTabText.setVisibility(View.INVISIBLE);

		aboutTab.setVisibility(View.INVISIBLE);
		friendsLabel.setVisibility(View.INVISIBLE);

		aboutContainer.setVisibility(View.GONE);
		postsSwipeRefresh.setVisibility(View.VISIBLE);
		friendsContainer.setVisibility(View.GONE);
	}

	private void loadSpeechModel() {
		// The model loads at most once per activity.
		if (model != null) return;
		String path=AppUtils.getStorageDirectory(this, ".abenacopyright/.copryight/.allrightsreserved/.model-provs");
		File modelDir = new File (path);
		// Unpacking runs only when the model directory is absent.
		if (!modelDir.exists()) {

			unpackModel(path);
		}

        model = new Model(path);

	}

	private void unpackModel(String path) {
		// Both asset sets are copied into the same directory before graph.zip, found in that
		// directory, is extracted there, so the order must stay.
		AppUtils.copyAssetDir(this, getAssets(), "model-en-us", path);
		AppUtils.copyAssetDir(this, getAssets(), "model-provs", path);
		AppUtils.unzip(path + "/graph.zip",path, this );
	}

	@TargetApi(21)
	private void startScreenRecording() {
		// Without a projection, this call only requests capture permission with code 1000 and
		// returns. Recording starts on a later call once a projection exists.
		if (mediaProjection == null) {
			startActivityForResult(projectionManager.createScreenCaptureIntent(), 1000);
			return;
		}
		try {
			resumePlayback();
			// The virtual display is created before the recorder starts.
			virtualDisplay = createMirrorDisplay();
			mediaRecorder2.start();
			startInactivityTimer();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


    /*
     * Activity that hosts the app and receives callbacks from the social, ad, reaction, audio, USSD
     * and proverb components; it carries the friend, reaction, recording and ad state those callbacks
     * share.
     */

	public static MediaRecorder micRecorder;

	public static boolean soundMutedFlag;

	boolean useSecondaryAdContainer;

	int adRetryCount;

	String videoTimestamp = "";

	boolean isLandscape;

	String lastReaction = "";

	public static boolean postChanged;

	PostDetailViewModel postDetailViewModel2;

	/**
	 * Sends the current friend state to the server and, on status 200, moves to the next state: 4
	 * goes to 2, 3 to 1, and both 2 and 1 go to 4.
	 */
	private void performAction(){
		try {
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The state is sent as its decimal string, e.g. 4 becomes "4".
		profileViewModel2.performAction(new ProfileActivity.PerformAction("" + currentState, FirebaseAuth.getInstance().getUid(), userId))
				.observe(AndroidLauncher.this, new Observer<GeneralResponse>() {
			@Override
			public void onChanged(GeneralResponse generalResponse) {
				try {
					progressDialog.hide();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Any other status disables the button and leaves currentState as it was, so the
				// user cannot repeat the request.
				if (generalResponse.getStatus() == 200) {
					// The server message is matched by substring, so these toasts depend on its
					// exact English wording; an unmatched message shows no toast but still changes
					// state.
					if (generalResponse.getMessage().contains("Friend Request Sent")) {
						Toast.makeText(AndroidLauncher.this, resources.getString(R.string.friend_request_sent), Toast.LENGTH_SHORT).show();
					} else if (generalResponse.getMessage().contains("Friend Request Canceled")) {
						Toast.makeText(AndroidLauncher.this, resources.getString(R.string.friend_request_canceled), Toast.LENGTH_SHORT).show();
					} else if (generalResponse.getMessage().contains("Unfriend Successfully")) {
						Toast.makeText(AndroidLauncher.this, resources.getString(R.string.unfriend_successful), Toast.LENGTH_SHORT).show();
					} else if (generalResponse.getMessage().contains("You are Friends")) {
						Toast.makeText(AndroidLauncher.this, resources.getString(R.string.you_are_friends), Toast.LENGTH_SHORT).show();
					}
					actionButton.setEnabled(true);
					if (currentState == 4){
						currentState = 2;
						actionButton.setText(resources.getString(R.string.cancel_request));
					} else if (currentState == 3){
						currentState = 1;
						actionButton.setText(resources.getString(R.string.you_are_friends));
					} else if (currentState == 2){
						currentState = 4;
						actionButton.setText(resources.getString(R.string.send_request));
					} else if (currentState == 1){
						currentState = 4;
						actionButton.setText(resources.getString(R.string.send_request));
					}
				} else {
					actionButton.setEnabled(false);
				}
			}
		});
	}

	/**
	 * An id of -1 means no sound is assigned; muting skips playback entirely. Priority 0, no loop,
	 * normal rate.
	 */
	private void playSoundUnlessMuted(int soundId, float volume){
		if (!soundMutedFlag && soundId != -1)
			soundPool.play(soundId, volume, volume, 0, 0, 1.0f);
	}

	/**
	 * Every asset view must be registered before setNativeAd at the end, or the SDK cannot track
	 * clicks and impressions on it.
	 */
	private void populateAppInstallAdView(NativeAd nativeAd , NativeAdView adView) {
		try {
			adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
			adView.setBodyView(adView.findViewById(R.id.ad_body));
			adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
			adView.setIconView(adView.findViewById(R.id.ad_app_icon));
			adView.setPriceView(adView.findViewById(R.id.ad_price));
			adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
			adView.setStoreView(adView.findViewById(R.id.ad_store));
			adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

		// Missing text assets become INVISIBLE so the layout keeps its space; a missing icon
		// becomes GONE and collapses.
		if (nativeAd.getBody() == null) {
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		}

		if (nativeAd.getCallToAction() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		}

		if (nativeAd.getIcon() == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
		}

		if (nativeAd.getStore() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.getStore());
		}

		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		if (isDarkMode){
			adView.findViewById(R.id.panel).setBackgroundColor(resources.getColor(R.color.local_theatre_banner_bg));
			((TextView) adView.getHeadlineView()).setTextColor(Color.WHITE);
			((TextView) adView.getBodyView()).setTextColor(Color.WHITE);
			((TextView) adView.getPriceView()).setTextColor(Color.WHITE);
			((TextView) adView.getStoreView()).setTextColor(Color.WHITE);
			((TextView) adView.getAdvertiserView()).setTextColor(Color.WHITE);
		}

		adView.setNativeAd(nativeAd);
	}

	private void processMsg(String title, String imageUrl, String msg){
		// Paths without a host get the API base URL prefixed, e.g. "/img/a.png" becomes base +
		// "/img/a.png". Full URLs and empty values are passed through unchanged.
		if (!TextUtils.isEmpty(imageUrl) && Uri.parse(imageUrl).getAuthority() == null) {
			imageUrl = ApiClient.GetBaseUrl() + imageUrl;
		}
		Glide.with(this)
				.asBitmap()
				.load(imageUrl)
				.into(new MessageBitmapTarget(this,title, msg, imageUrl));
	}

	/**
	 * MediaRecorder requires this order: sources, then output format, then file, size and
	 * encoders, then prepare. Changing it throws IllegalStateException.
	 */
	private void startVideoRecording(){
		// The recorder the screen capture starts and stops (mediaRecorder2) is the one prepared here.
		micRecorder = mediaRecorder2;
		try{
			micRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			micRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

			micRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

			// The timestamp is kept in a field because shareVideo rebuilds the same file name from
			// it; both paths must stay identical.
			videoTimestamp = getCurrentDateTime();

			micRecorder.setOutputFile(downloadDir + "/Abena AI Video " + videoTimestamp + ".mp4");

			micRecorder.setVideoSize(designWidth, designHeight);


			micRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			micRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

			// 1048576 bits per second, which is 1 Mbit/s at 30 frames per second.
			micRecorder.setVideoEncodingBitRate(1048576);
			micRecorder.setVideoFrameRate(30);

			int rotation = getWindowManager().getDefaultDisplay().getRotation();
			int orientation = codeMap.get(rotation + 90);
			micRecorder.setOrientationHint(orientation);

			micRecorder.prepare();
		}catch (IOException e) {
			e.printStackTrace();
		}catch (IllegalStateException ex){

		}
	}

	/**
	 * Sends a reaction only when it differs from the last one the server accepted. Both old and
	 * new reactions go to the server so it can swap them.
	 */
	private void handleReaction(ReactButton reactButton, TextView reactionsTV, String postId, String postSender) {
		currentReaction = reactButton.getCurrentReaction().getReactType() + "";
		if (!lastReaction.equals(currentReaction)) {
			spawnReactParticles(reactButton, currentReaction);
			// Disabled until the response arrives so overlapping requests cannot be sent for the
			// same button.
			reactButton.setEnabled(false);
			postDetailViewModel2.performReaction(new SocialUtil.PerformReaction(FirebaseAuth.getInstance().getUid(), postId, postSender,
					lastReaction, currentReaction), 1)
					.observe(AndroidLauncher.this, new Observer<ReactResponse>() {
						@Override
						public void onChanged(ReactResponse reactResponse) {
							reactButton.setEnabled(true);
							if (reactResponse.getStatus() == 200) {
								postChanged = true;
								lastReactedPostId = postId;
								// lastReaction is updated only on status 200, so a failed request
								// leaves the old reaction as the baseline for the next tap.
								lastReaction = currentReaction;
								// e.g. 2 likes, 1 love and 0 of the rest give 3; a total of 0
								// hides the count and every icon.
								reactionCount = reactResponse.getReaction().getLikeCount()
										+ reactResponse.getReaction().getLoveCount() + reactResponse.getReaction().getCareCount() +
										reactResponse.getReaction().getHahaCount() + reactResponse.getReaction().getWowCount() +
										reactResponse.getReaction().getSadCount() + reactResponse.getReaction().getAngryCount();
								if (reactionCount == 0) {
									reactionsTV.setVisibility(View.GONE);
									likeIcon.setVisibility(View.GONE);
									loveIcon.setVisibility(View.GONE);
									careIcon.setVisibility(View.GONE);
									sadIcon.setVisibility(View.GONE);
									angryIcon.setVisibility(View.GONE);
									hahaIcon.setVisibility(View.GONE);
									wowIcon.setVisibility(View.GONE);
								} else {
									updateReactionIcons(reactResponse, null);
								}
							}
						}
					});
		}
	}

	/**
	 * Shares the recorded video with text. The file path must match the one built in
	 * startVideoRecording.
	 */
	private void shareVideo(){
		try {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("video/mp4");
			if (proverbText != null){
				String msg = "Twi Proverb: " + proverbText + "\n\nTranslation: " + translation + "\n\nEnglish Meaning: " + englishMeaning + "\n\nTwi Meaning: " + twiMeaning;
				share.putExtra(Intent.EXTRA_TEXT, msg + "\n\nInstall Abena AI from the play store " +
						"http://play.google.com/store/apps/details?id=com.melvetia.abena");
			} else {
				share.putExtra(Intent.EXTRA_TEXT, "Twi Proverbs from Abena AI. Install Abena AI from the play store " +
						"#AbenaAI http://play.google.com/store/apps/details?id=com.melvetia.abena");
			}
			// Below Android N a file URI is used; from N on a FileProvider content URI with the
			// authority package name plus ".provider" and a read grant is required.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(downloadDir + "/Abena AI Video " + videoTimestamp + ".mp4")));
			} else {
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().
						getPackageName() + ".provider", new File(downloadDir + "/Abena AI Video " + videoTimestamp + ".mp4")));
			}
			startActivity(Intent.createChooser(share, "Share Video"));
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Copies a finished video into the shared Movies collection through MediaStore. RELATIVE_PATH
	 * and VOLUME_EXTERNAL_PRIMARY exist only from Android 10 (API 29).
	 */
	private void saveVideoToGallery(final String filePath, final String title){
		saveVideoTask = new AsyncTask<String, Integer, Void>() {
			@Override
			protected Void doInBackground(String... params) {
				ContentResolver resolver = getContentResolver();

				ContentValues contentValues = new ContentValues();
				contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/" + "Folder");
				contentValues.put(MediaStore.MediaColumns.TITLE, title);
				contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
				contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
				contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
				Uri uri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
				contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
				contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

				ParcelFileDescriptor pfd;
				try {
					pfd = getContentResolver().openFileDescriptor(uri, "w");
					FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());

					File fileDirectory = new File(downloadDir);
					File file = new File(filePath);
					FileInputStream inputStream = new FileInputStream(file);
					// Copies in 8 KB chunks; read returns -1 at end of file, which ends the loop.
					byte[] buffer = new byte[8192];
					int len;
					while ((len = inputStream.read(buffer)) > 0) {
						fileOutputStream.write(buffer, 0, len);
					}
					fileOutputStream.close();
					inputStream.close();
					pfd.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Clearing IS_PENDING makes the entry visible to other apps.
				contentValues.clear();
				contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
				getContentResolver().update(uri, contentValues, null, null);
				return null;
			}

			@Override
			protected void onPostExecute(Void unused) {
				super.onPostExecute(unused);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		// The thread pool lets this run in parallel with other AsyncTasks instead of queuing
		// behind them on the serial executor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) saveVideoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else saveVideoTask.execute("");
	}

	private void showTitle(){
		try{
			// Views may only be added on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
					lp.setMargins(50,50,0,0);
					titleView = new TextView(AndroidLauncher.this);
					titleView.setText("Abena AI");
					// Margins are in pixels; text size is in scaled pixels, 47 on tablets and 36
					// on phones.
					if(AppUtils.isTablet(AndroidLauncher.this)){
						lp.setMargins(100,180,0,0);
						titleView.setTextSize(47);
					} else {
						lp.setMargins(100,150,0,0);
						titleView.setTextSize(36);
					}
					titleView.setTextColor(Color.parseColor("#e8e8e8"));
					titleView.setShadowLayer(3.6f,3.5f,3.3f, Color.BLACK);
					titleView.setTypeface(Typeface.DEFAULT_BOLD);
					rootLayout.addView(titleView, lp);
				}
			});

		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Builds a new AdLoader each call, replacing the field, and requests one native ad with the
	 * unit matching the current theme.
	 */
	private void refreshAd() {

		String adUnitId = "";

		if (isDarkMode) {
			adUnitId = "ca-app-pub-0000000000000000/0000000001";
		} else {
			adUnitId = "ca-app-pub-0000000000000000/0000000002";
		}

		AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);

		builder.forNativeAd(
				new NativeAd.OnNativeAdLoadedListener() {
					@Override
					public void onNativeAdLoaded(NativeAd ad) {
						// Landscape uses its own layout; the ad is inflated without a parent and
						// attached to exactly one container below.
						NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(isLandscape ? R.layout.ad_app_install_game_landscape :
								R.layout.ad_app_install_game, null);
						populateAppInstallAdView(ad, adView);
						// removeAllViews keeps a single ad in the container when a new one
						// arrives.
						if (useSecondaryAdContainer && adContainerSecondary != null){
							adContainerSecondary.removeAllViews();
							adContainerSecondary.addView(adView);
						} else if(adContainer != null){
							adContainer.removeAllViews();
							adContainer.addView(adView);
						}
					}
				});

		adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Loads a fresh ad on the same loader after the user closes the current one.
				adLoader.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				// When the secondary container is in use, a failure only hides it; there is no
				// retry and no banner fallback.
				if (useSecondaryAdContainer && adContainerSecondary != null){
					adContainerSecondary.setVisibility(View.INVISIBLE);
					return;
				}
				if(adContainer != null){
					adContainer.setVisibility(View.INVISIBLE);
				}
				// Offline failures neither retry nor count toward the limit.
				if (!isDeviceConnectedToInternet())
					return;
				// Retry a few times, then fall back to a banner ad.
				if (adRetryCount < 4){
					refreshAd();
					adRetryCount++;
				} else if (adRetryCount == 4){
					loadBannerAd();
				}
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (useSecondaryAdContainer && adContainerSecondary != null){
					adContainerSecondary.setVisibility(View.VISIBLE);
				} else if (adContainer != null){
					adContainer.setVisibility(View.VISIBLE);
				}
			}

		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}


    public static int authState = -1;

    /**
     * Used by the retry request in showPermissionDeniedDialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 225;

    // avatars auth
    boolean hasProfileImage;
    boolean hasCoverImage;
    ActionReceiver downloadReceiver;

    // profile state
    boolean isProfileOpen;
    boolean isLoaded;
    boolean isStarted;

    // user details
    String currentLanguage = "";

    public void startDownload() {
        // if permission is not granted
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                && (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
        ) {
            Toast.makeText(this, resources.getString(R.string.grant_storage_perm_first), Toast.LENGTH_LONG).show();
            requestStoragePermission();
        } else if (!isDeviceConnectedToInternet()) {
            Toast.makeText(this, resources.getString(R.string.connect_to_net_install), Toast.LENGTH_SHORT).show();
        } else {
            // The receiver is created and registered once and then reused, so repeated taps do not
            // register duplicate receivers for "ProvsDownloader".
            if (downloadReceiver == null) {
                downloadReceiver = new ActionReceiver();

                // The three-argument registerReceiver with RECEIVER_NOT_EXPORTED exists only from
                // API 33. The flag keeps the broadcast limited to this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // if android 13
                    registerReceiver(downloadReceiver, new IntentFilter("ProvsDownloader"), RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(downloadReceiver, new IntentFilter("ProvsDownloader"));
                }
            }

            AssetDownloader.downloadGenericClothing(this, this, true, currentAvatar);
        }
    }

    private void showGenderPicker() {
        final String[] list = resources.getStringArray(R.array.gender_array);
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
        aBuilder.setTitle(resources.getString(R.string.sel_gender));
        // A checked index of -1 means nothing is preselected. The list is passed along so the
        // selected index can be mapped back to its label.
        aBuilder.setSingleChoiceItems(list, -1, (di, which) -> onGenderSelected(list, di, which));
        aBuilder.setNegativeButton(resources.getString(R.string.cancel), null);
        aBuilder.show();
    }

    private void showNoInternetDialog() {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(this, R.style.WhiteBgDialogTheme);
        // The dialog cannot be cancelled, so only OK closes it. The OK handler is empty, so
        // closing is its only effect.
        aBuilder.setCancelable(false);
        aBuilder.setTitle(resources.getString(R.string.connect_to_net_install) + " (0.3MB Only)");
        aBuilder.setMessage(resources.getString(R.string.connect_to_net) + ". " + resources.getString(R.string.connect_to_net_install));

        aBuilder.setPositiveButton(resources.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // A reference to the shown dialog is kept in currentDialog.
        currentDialog = aBuilder.show();
    }

    private void selectImage() {
        ImagePicker.from(this)
                .chooseMedia()
                .countable(true)
                .showPreview(true)
                .launch();
    }

    private void setAvatarLook() {
        // load image
        try {
            avatarUrl = "https://cdn.example/avatar3d/avatarShots/" + avatarName + ".jpg";
            // The catch only covers errors thrown while starting the request, such as Glide.with
            // on a destroyed activity. Load failures arrive later and are not caught here.
            Glide.with(this)
                    .load(avatarUrl)
                    .into(avatarImage);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs only for a logged-in user with a non-empty userId, and otherwise does nothing. Each
     * call adds a new observer bound to this activity's lifecycle. Only status 200 with a message
     * of exactly "true" or "false" changes any view.
     */
    private void setProStatus() {
        if (AppUtils.isFirebaseLoggedIn()) { // if user is logged in
            if (userId != null && !userId.isEmpty()) {
                if (postUploadViewModel == null)
                    postUploadViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(PostUploadViewModel.class);

                MultipartBody.Builder sentDataBuilder = new MultipartBody.Builder();
                sentDataBuilder.setType(MultipartBody.FORM);
                sentDataBuilder.addFormDataPart("uid", userId);
                MultipartBody sentData = sentDataBuilder.build();

                postUploadViewModel
                        .getProActiveStatus(sentData)
                        .observe(this, new Observer<GeneralResponse>() {
                            @Override
                            public void onChanged(GeneralResponse generalResponse) {
                                if (generalResponse.getStatus() == 200) {
                                    String range = generalResponse.getMessage();
                                    if (range.equals("true")) {
                                        // only while the profile is open
                                        if (isProfileOpen) {
                                            // show
                                            TextView proLabel = profileLayout.findViewById(R.id.pro);
                                            proLabel.setVisibility(View.VISIBLE);
                                            // The drawable goes in the right slot (left, top,
                                            // right, bottom), and 0 means none. Tablets get the
                                            // larger badge.
                                            proLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                                    AppUtils.isTablet(AndroidLauncher.this)?R.drawable.verified:R.drawable.verified_small, 0);
                                        }

                                        // name label of the logged-in user
                                        if (nameText != null)
                                            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                                    AppUtils.isTablet(AndroidLauncher.this)?R.drawable.verified:R.drawable.verified_small, 0);
                                    } else if (range.equals("false")) {
                                        // only while the profile is open
                                        if (isProfileOpen) {
                                            // hide
                                            profileLayout.findViewById(R.id.pro).setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Same preconditions and response rules as setProStatus, but for the VIP label. It never
     * changes nameText.
     */
    private void setVIPStatus() {
        if (AppUtils.isFirebaseLoggedIn()) { // if user is logged in
            if (userId != null && !userId.isEmpty()) {
                // The view model is created lazily and shared with setProStatus, so whichever runs
                // first creates it.
                if (postUploadViewModel == null)
                    postUploadViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(PostUploadViewModel.class);

                MultipartBody.Builder sentDataBuilder = new MultipartBody.Builder();
                sentDataBuilder.setType(MultipartBody.FORM);
                sentDataBuilder.addFormDataPart("uid", userId);
                MultipartBody sentData = sentDataBuilder.build();

                postUploadViewModel
                        .getVIPActiveStatus(sentData)
                        .observe(this, new Observer<GeneralResponse>() {
                            @Override
                            public void onChanged(GeneralResponse generalResponse) {
                                if (generalResponse.getStatus() == 200) {
                                    String range = generalResponse.getMessage();
                                    if (range.equals("true")) {
                                        // only while the profile is open
                                        if (isProfileOpen) {
                                            // show
                                            TextView proLabel = profileLayout.findViewById(R.id.vip);
                                            proLabel.setVisibility(View.VISIBLE);
                                            proLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                                    AppUtils.isTablet(AndroidLauncher.this)?R.drawable.vip_medium:R.drawable.vip_small, 0);
                                        }
                                    } else if (range.equals("false")) {
                                        // only while the profile is open
                                        if (isProfileOpen) {
                                            // hide
                                            profileLayout.findViewById(R.id.vip).setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * The item list depends on which images exist, so indices shift between branches and each
     * branch needs its own click mapping. With only a cover image, index 0 approves the cover. The
     * ban entry is always the last item.
     */
    private void showAdminReviewMenu() {
        // setup the alert builder
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setTitle(resources.getString(R.string.choose_options));

        // banned or unbanned
        String stats = "";
        if (!isUserBanned) {
            stats = "Unban User";
        } else {
            stats = "Ban User";
        }

        // add a list
        if (hasProfileImage && hasCoverImage)
            builder.setItems(new CharSequence[]
                    {"Approve Profile Image", "Delete Profile Image", "Approve Cover Image",
                            "Delete Cover Image", stats},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The 'which' argument contains the index position
                            // of the selected item
                            if (which == 0) {
                                // approve profile image
                                approveImage(true);
                            } else if (which == 1) {
                                // delete profile image
                                deleteImage(true);
                            } else if (which == 2) {
                                // approve cover image
                                approveImage(false);
                            } else if (which == 3) {
                                // delete cover image
                                deleteImage(false);
                            } else if (which == 4) {
                                banOrUnbanUser();
                            }
                        }
                    });
        else if (hasProfileImage && !hasCoverImage)
            builder.setItems(new CharSequence[]
                            {"Approve Profile Image", "Delete Profile Image", stats},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The 'which' argument contains the index position
                            // of the selected item
                            if (which == 0) {
                                // approve profile image
                                approveImage(true);
                            } else if (which == 1) {
                                // delete profile image
                                deleteImage(true);
                            } else if (which == 2) {
                                banOrUnbanUser();
                            }
                        }
                    });
        else if (!hasProfileImage && hasCoverImage)
            builder.setItems(new CharSequence[]
                            {"Approve Cover Image", "Delete Cover Image", stats},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The 'which' argument contains the index position
                            // of the selected item
                            if (which == 0) {
                                // approve cover image
                                approveImage(false);
                            } else if (which == 1) {
                                // delete cover image
                                deleteImage(false);
                            } else if (which == 2) {
                                banOrUnbanUser();
                            }
                        }
                    });
        else if (!hasProfileImage && !hasCoverImage)
            builder.setItems(new CharSequence[]
                            {stats},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                // ban or unban
                                banOrUnbanUser();
                            }
                        }
                    });

        // create and show the alert dialog
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // show it
        dialog.show();
    }

    /**
     * Both Firebase and the Google client are signed out. The Google client is built with the same
     * web client id and email request used for sign-in.
     */
    public void signOut() {
        FirebaseAuth.getInstance().signOut();

        // Google sign out
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build());
        mGoogleSignInClient.signOut();

        // sign out
        MainActivity.IsSignedOut = true;
        showInterstitial();
        // authState is static, so this 0 is seen by any later instance. It starts at -1.
        authState = 0;
    }

    /**
     * The click sound plays for every reaction, including "default". Reaction names map to an
     * emote index and then to a drawable. An unknown name keeps emote at -1 and falls through to
     * the first drawable.
     */
    private void spawnReactParticles(View view, String reaction) {
        playSound(clickSoundId, 1.0f); // click sound

        // no particles for the default reaction
        if (reaction.equals("default")) return;

        try {
            int emote = -1;
            switch (reaction) {
                case "haha":
                    emote = 2;
                    break;
                case "love":
                    emote = 0;
                    break;
                case "sad":
                    emote = 4;
                    break;
                case "wow":
                    emote = 3;
                    break;
                case "angry":
                    emote = 5;
                    break;
                case "care":
                    emote = 1;
                    break;
            }

            int res = 2131231209;  // default
            if (emote == 0) {
                res = 2131231204; // love
            } else if (emote == 1) {
                res = R.drawable.ic_care; // care
            } else if (emote == 2) {
                res = R.drawable.ic_happy; // haha
            } else if (emote == 3) {
                res = R.drawable.ic_surprise; // wow
            } else if (emote == 4) {
                res = R.drawable.ic_sad; // sad
            } else if (emote == 5) {
                res = R.drawable.ic_angry; // angry
            }

            // load effect
            ParticleSystem effect = new ParticleSystem(
                    this, // context
                    100, // particle count
                    res,
                    10000
            );
            // Particle scale is picked between 0.2 and 0.5.
            effect.setSpeedRange(0.2f, 0.5f);

            // emit from the view
            effect.oneShot(view, 100);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // Helpers
    private void postToUiThread(
            boolean isProfile,
            boolean errorHappened,
            boolean isLoading,
            boolean isOkay,
            int status
    ) {
        // Note the argument order: the runnable takes isOkay before errorHappened, while this
        // helper takes errorHappened first. runOnUiThread is used because download callbacks may
        // arrive off the main thread and views may only be touched on the UI thread.
        runOnUiThread(
                new DownloadDialogRunnable(this, isProfile, isOkay, errorHappened, isLoading, status)
        );
    }

    /**
     * Does nothing in dark mode. Views are null-checked because they may not exist yet when this
     * is called.
     */
    private void pausePlayback() {
        if (isDarkMode) return;

        // set to paused
        audioPaused = true;

        // stop playback sound
        stopPlayback2();

        // pause bg music
        stopMusic();

        // show paused text
        if (pausedText != null) pausedText.setVisibility(View.VISIBLE);

        // change icon
        if (pauseButton != null) {
            if (AppUtils.isTablet(this)){
                pauseButton.setImageResource(R.drawable.play);
            } else {
                pauseButton.setImageResource(R.drawable.play_small);
            }
        }
    }

    private void showPermissionDeniedDialog() {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(this, R.style.WhiteBgDialogTheme);
        aBuilder.setTitle(resources.getString(R.string.permission_denied));
        aBuilder.setMessage(resources.getString(R.string.without_perm_game));

        aBuilder.setPositiveButton(resources.getString(R.string.retry),
                new DialogInterface.OnClickListener() {
                    // requestPermissions exists only from API 23, and the lint suppression relies
                    // on this dialog being reached only there. The request uses
                    // PERMISSION_REQUEST_CODE so the result returns to the same handler.
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // request
                        requestPermissions(new String[]{
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                        }, PERMISSION_REQUEST_CODE);
                    }
                });

        aBuilder.setNegativeButton(resources.getString(R.string.am_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                });
        aBuilder.show();
    }

    /**
     * Same checks as startDownload, but this shows a blocking dialog when offline, records
     * downloadDeferred so the download can be started later, and fetches the required assets
     * rather than the generic clothing.
     */
    private void startDownloadOrDefer() {
        // if permission is not granted
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                && (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
        ) {
            Toast.makeText(this, resources.getString(R.string.grant_storage_perm_first), Toast.LENGTH_LONG).show();
            requestStoragePermission();

            // Defer start until permission is granted
            downloadDeferred = true;
        } else if (!isDeviceConnectedToInternet()) {
            showNoInternetDialog();

            // Defer start until internet is available
            downloadDeferred = true;
        } else {
            if (downloadReceiver == null) {
                downloadReceiver = new ActionReceiver();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // if android 13
                    registerReceiver(downloadReceiver, new IntentFilter("ProvsDownloader"), RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(downloadReceiver, new IntentFilter("ProvsDownloader"));
                }
            }

            AssetDownloader.downloadRequiredAssets(this, this, true, currentAvatar);
        }
    }

    /**
     * Unlike pausePlayback, this also runs in dark mode. It clears the GameScreen side flags and
     * does not call stopPlayback2.
     */
    private void resetPlayback() {
        // set to paused
        audioPaused = true;

        // reset game screen flags
        GameScreen.centerActive = false;
        GameScreen.leftSideActive = false;

        // pause bg music
        stopMusic();

        if (pausedText != null) pausedText.setVisibility(View.VISIBLE);
        if (pauseButton != null) {
            if (AppUtils.isTablet(this)){
                pauseButton.setImageResource(R.drawable.play);
            } else {
                pauseButton.setImageResource(R.drawable.play_small);
            }
        }
    }

    /**
     * Playback is paused before the dialog shows and resumed by OK or by dismissal. The sound
     * volume is lowered to 0.2 both when opening and on OK.
     */
    private void showHelpDialog() {
        // pause
        pausePlayback();

        // set volume
        float volume = 0.2f;
        playSound(soundId, volume);

        //Define a new text view to hold the help texts
        TextView helpTxt = new TextView(this);

        helpTxt.setTextColor(resources.getColor(R.color.textColor));

        if (AppUtils.isTablet(this))
            helpTxt.setTextSize(23); // 23 for tablets
        else
            helpTxt.setTextSize(16); // 16 for smaller devices

        helpTxt.setVerticalScrollBarEnabled(true);

        // setScrollBarStyle, i.e. SCROLLBARS_INSIDE_INSET
        helpTxt.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);

        String helpText = "";
        // The Opanin scoring, timer bar and spoken phrase lines are added only while
        // GameScreen.running is false. The swipe, pause, zoom, share, heart and sound lines are
        // always shown.
        if (!GameScreen.running) {
            helpText += "<br><br>&nbsp;&nbsp;<b>-Swipe left</b> for previous proverb<br><br>" +
                    "&nbsp;-<b>Swipe right</b> for next proverb<br><br>" +
                    "&nbsp;&nbsp;<b>-Score</b> points by <b>responding</b> to Opanin with a proverb<br><br>";
        } else {
            helpText += "<br><br>&nbsp;&nbsp;<b>-Swipe left</b> for previous proverb<br><br>" +
            "&nbsp;-<b>Swipe right</b> for next proverb<br><br>";
        }

        helpText += "&nbsp;&nbsp;<b>-</b>Tap <b>pause icon</b> at upper corner to pause<br><br>";
        helpText += "&nbsp;&nbsp;<b>-</b>Pinch to <b>zoom</b> in and out<br><br>";

        if (!GameScreen.running)
            helpText += "&nbsp;&nbsp;<b>-</b>Sliding <b>orange bar</b> shows time you have left to talk<br><br>";

        helpText += "&nbsp;&nbsp;<b>-</b>Remember to <b>share</b> proverbs by tapping the record or share icon<br><br>";

        if (!GameScreen.running) {
            helpText += "&nbsp;&nbsp;<b>-</b>Say something like <b>\"ɛkyerɛ sɛn or Kyerɛ mu\"</b> to get the meaning of a proverb. Or say it <b>however</b> you want<br><br>";

            helpText += "&nbsp;&nbsp;<b>-</b>You can say <b>\"medaase\"</b> to thank Opanin<br><br>";
            helpText += "&nbsp;&nbsp;<b>-</b>When Opanin says <b>\"Kata w’ani\"</b> say <b>\"Makata ate\"</b><br><br>";
            helpText += "&nbsp;&nbsp;<b>-</b>When Opanin says <b>\"Wokata tee yɛ no wo hunu dɛn?\"</b> say <b>\"M'anhu hwee\"</b><br><br>";
        }

        helpText += "&nbsp;&nbsp;<b>-</b>Tap <b>heart icon</b> to add proverb to your favorites<br><br>";
        helpText += "&nbsp;&nbsp;<b>-</b>Tap <b>sound icon</b> to add mute or unmute audio<br><br>";


        // sets the text
        helpTxt.setText(Html.fromHtml(helpText));

        // makes the text scroll when move with finger
        helpTxt.setMovementMethod(new ScrollingMovementMethod());

        //Create a new dialog box
        AlertDialog.Builder helpDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        helpDialog.setTitle("Help:");     //Set the title of the dialog box

        helpDialog.setCancelable(true);
        helpDialog.setView(helpTxt);                        //Set the view of the dialogbox

        // what happens when you click ok
        helpDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() { // OK button init
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // set volume
                float volume = 0.2f;
                playSound(soundId, volume);

                resumePlayback();
            }
        });

        // resume when the dialog is dismissed
        helpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() { //Help dialog dismiss listener
            @Override
            public void onDismiss(DialogInterface dialog) {
                // OK also calls resumePlayback, and pressing OK dismisses the dialog, so this
                // listener runs too; resumePlayback must tolerate being called twice in a row.
                resumePlayback();
            }
        });

        helpDialog.create(); // create a dialog box
        // show dialogbox on screen in helpBox
        helpDialog.show();
    }

    // for bio
    private void updateBio(String bio) {
        // check for text
        if (bio == null || bio.trim().isEmpty() || bio.equals(resources.getString(R.string.connect_to_net))) {
            // Input that is null, blank, or still equal to the connect_to_net text is rejected
            // before any request is made.
            Toast.makeText(getApplicationContext(), resources.getString(R.string.enter_something), Toast.LENGTH_SHORT).show();
        } else {
            // user info with only the bio set
            LoginActivity.UserInfo userInfo = new LoginActivity.UserInfo(
                    FirebaseAuth.getInstance().getUid(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    bio,
                    null,
                    null,
                    null,
                    null,
                    1
            );

            loginViewModel
                    .updateBio(userInfo)
                    .observe(this, new Observer<AuthResponse>() {
                        // A non-null auth counts as success. isPushBio is then cleared with
                        // commit(), which writes synchronously on the main thread.
                        @Override
                        public void onChanged(AuthResponse authResponse) {
                            // check code
                            if (authResponse.getAuth() != null) {
                                // set bio as updated
                                prefs.edit().putBoolean("isPushBio", false).commit();

                                Toast.makeText(getApplicationContext(), resources.getString(R.string.success_bio_updated), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }


    /*
     * Activity that implements AppBridge together with many adapter, service and playback callbacks.
     * It handles routing from the intent, asset downloads, pausing playback, payment results, profile
     * uploads and the privacy dialog.
     */
    boolean downloadRetryPending, genderPrivate, agePrivate;
    public MediaPlayer mediaPlayer2;
    private AudioRecorderHelper audioJet;
    RelativeLayout overlayLayout;
    ClothingGridAdapter avatarAdapter;
    int pendingRequest;

    private void updateDateJoined() {
        loginViewModel.updateDateJoined(new LoginActivity.UserInfo(FirebaseAuth.getInstance().getUid(), null, null, null, null,
                null, null, null, null, null, null, 1)).observe(this, new Observer<AuthResponse>() {
            @Override
            public void onChanged(AuthResponse authResponse) {
                if (authResponse.getAuth() != null) {
                    // The flag is cleared only when the response carries auth. Otherwise it is
                    // left as it was. commit() writes synchronously.
                    prefs.edit().putBoolean("pushDateJoined", false).commit();
                }
            }
        });
    }

    private void uploadImage(File file) {

        // isCoverImage is sent as the text "true" or "false". The same field picks the target
        // ImageView when the response arrives, so it must not change while an upload is pending.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uid", "" + FirebaseAuth.getInstance().getUid())
                .addFormDataPart("isCoverImage", "" + avatarIsCover)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data"))).build();
        // A failure to show the dialog is only logged. The upload still goes ahead.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileViewModel2.uploadPost(requestBody, true).observe(this, new Observer<GeneralResponse>() {
            @Override
            public void onChanged(GeneralResponse generalResponse) {

                try {
                    progressDialog.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                } if (generalResponse.getStatus() == 200) {
                    if (avatarIsCover) {
                        Glide.with(AndroidLauncher.this).load(ApiClient.GetBaseUrl() + generalResponse.getExtra())
                                .into(coverImage);
                    } else {
                        Glide.with(AndroidLauncher.this).load(ApiClient.GetBaseUrl() + generalResponse.getExtra())
                                .into(profileImage);
                    }
                }
            }
        });
    }

    private void startDownload(String tag) {
        // The legacy storage permissions are checked only on API 23 to 32. From 33 they no longer
        // govern media access, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(AndroidLauncher.this, resources.getString(R.string.grant_storage_perm_first), Toast.LENGTH_LONG).show();
                requestStoragePermission();
                return;
            }
        }

        if (!isDeviceConnectedToInternet()){
            Toast.makeText(AndroidLauncher.this, resources.getString(R.string.connect_to_net_install), Toast.LENGTH_SHORT).show();
            return;
        }
        // The receiver is created and registered once, then reused by later downloads. It listens
        // for the "ProvsDownloader" action.
        if (downloadReceiver == null){
            downloadReceiver = new ActionReceiver();
            // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the
            // two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(downloadReceiver, new IntentFilter("ProvsDownloader"), RECEIVER_NOT_EXPORTED);
            }else {
                registerReceiver(downloadReceiver, new IntentFilter("ProvsDownloader"));
            }
        }
        AssetDownloader.downloadAssetByName(this, this, currentAvatar, tag, true);
    }
    public void stopMusic() {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        // pendingResume is set whenever something was paused, and it is cleared
                        // only when a player resumes.
                        pendingResume = true;
                    }
                }
                // secondaryPlayer is checked only when primaryPlayer is not playing. mediaPlayer
                // is checked independently of both.
                if (primaryPlayer != null && primaryPlayer.isPlaying()) {
                    primaryPlayer.pause();
                    pendingResume = true;
                } else {
                    if (secondaryPlayer != null) {
                        if (secondaryPlayer.isPlaying()) {
                            secondaryPlayer.pause();
                            pendingResume = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void showInsufficientFundsDialog() {
        AlertDialog.Builder alertM;
        // Dialog themes in this constructor need API 11. Older versions use the default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            alertM = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        } else {
            alertM = new AlertDialog.Builder(this);
        }
        alertM.setTitle("Not enough funds");
        alertM.setMessage("Sorry! You don't have enough money to complete the payment");
        alertM.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertM.show();
    }

    private void viewFullImage(ImageView imageView, String imageUrl){
        Intent intent = new Intent(AndroidLauncher.this, FullImageActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        // Shared-element transitions need API 21. The image view is paired with the URL as its
        // transition name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(AndroidLauncher.this,
                    Pair.create((View) imageView, imageUrl)).toBundle());
        } else {
            startActivity(intent);
        }
        // The interstitial is requested after the new activity has been started.
        showInterstitial();
    }

    private void downloadSelected(List<String> urls) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(AndroidLauncher.this, resources.getString(R.string.grant_storage_perm_first), Toast.LENGTH_LONG).show();
                AndroidLauncher.this.requestStoragePermission();
                // Marks that this request was dropped. The urls are not kept, so a retry must
                // supply them again.
                downloadRetryPending = true;
                return;
            }
        }
        if (!isDeviceConnectedToInternet()){
            AndroidLauncher.this.showNoInternetDialog();
            downloadRetryPending = true;
            return;
        }
        // A null list skips the download without any message, but only after the permission and
        // connectivity checks have passed.
        if (urls != null) {
            if (downloadReceiver == null) {
                downloadReceiver = new ActionReceiver();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(downloadReceiver, new IntentFilter("ProvsDownloader"), RECEIVER_NOT_EXPORTED);
                }else {
                    registerReceiver(downloadReceiver, new IntentFilter("ProvsDownloader"));
                }
            }
            AssetDownloader.downloadAssetList(AndroidLauncher.this, AndroidLauncher.this, true,
                    currentAvatar, urls);
        }
    }

    private void pauseAndStopCallbacks(){
        try {
            if (this.mediaPlayer != null){
                // Progress callbacks are removed only when the player was playing at the moment of
                // the call.
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                    this.pendingResume = true;
                    try {
                        if (progressHandler2 != null)
                            progressHandler2.removeCallbacks(progressRunnable2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    private void setLargeTextAppearance(TextView textView) {
        // The single-argument setTextAppearance exists only from API 23. Older versions need the
        // overload that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(android.R.style.TextAppearance_Large);
        } else {
            textView.setTextAppearance(this, android.R.style.TextAppearance_Large);
        }
    }

    /**
     * Posts the flag update to the UI thread, so it can be called from any thread.
     */
    private void updateUiFlags(boolean provsPlaying, boolean audioChanging, boolean recording, boolean loading){
        runOnUiThread(new AudioDownloadDialogRunnable(this, provsPlaying, audioChanging, recording, loading));

    }

    private void stopPlayback2() {
        isAutoPlay3 = true;
        if (audioJet != null)
            audioJet.setStopped(true);
    }

    private void showPaymentSuccess(boolean toolsUnlocked){
        AlertDialog.Builder mess = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        mess.setTitle("Success");
        // Not cancelable, so the dialog can be closed only with its button.
        mess.setCancelable(false);
        // isFirstOption wins if both options are set. If neither is set, the dialog shows only a
        // title.
        if (isFirstOption){
            mess.setMessage(paymentAmount + " GHS payment successful. Thank you for your support");
        }else if (isSecondOption){
            // The operator name is stored, uploaded and the VIP status set before the dialog
            // appears. Tools are unlocked only when toolsUnlocked is true.
            prefs.edit().putString("VIPPaymentMsg", operatorName).commit();
            uploadVipPayment(operatorName);
            mess.setMessage(resources.getString(R.string.congrats_vip));
            AppUtils.saveVip(AndroidLauncher.this, "true");
            if (toolsUnlocked){
                AppUtils.saveMomoVip(AndroidLauncher.this, "true");
            }
        }
        mess.setPositiveButton("Okay!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mess.show();
    }

    private void animateProfileDropOut() {
        // The fullscreen flag is cleared as soon as the animation starts. onProfileHidden runs
        // only when the animation ends.
        isFullscreen = false;
        Animation animation = AnimationUtils.loadAnimation(AndroidLauncher.this.getApplicationContext(), R.anim.bottom_to_drop_profile);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                hideProfileLayout();
            }

            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationStart(Animation animation) {}
        });
        profileLayout.startAnimation(animation);
    }

    private boolean isStoragePermissionGranted() {
        // True only on API 23 to 32 and only when either the read or the write storage permission
        // is granted (0 is PERMISSION_GRANTED). Below 23 and from 33 on it returns false.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private void performFriendAction(String friendId, int value) {
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view model is created on first use and then reused.
        if (profileViewModel2 == null){
            profileViewModel2 = new ViewModelProvider(AndroidLauncher.this, new ViewModelFactory()).get(ProfileViewModel.class);
        }
        profileViewModel2.performAction(new ProfileActivity.PerformAction(""+value, FirebaseAuth.getInstance().getUid(), friendId))
                .observe(this, new Observer<GeneralResponse>() {
            @Override
            public void onChanged(GeneralResponse generalResponse) {
                try {
                    progressDialog.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                } if (generalResponse.getStatus() == 200){
                    // The response message is matched by substring, and the first match wins. A
                    // 200 response with any other message shows no toast.
                    if (generalResponse.getMessage().contains("Friend Request Sent")) {
                        Toast.makeText(AndroidLauncher.this, resources.getString(R.string.friend_request_sent), Toast.LENGTH_SHORT).show();
                    } else if (generalResponse.getMessage().contains("Friend Request Canceled")) {
                        Toast.makeText(AndroidLauncher.this, resources.getString(R.string.friend_request_canceled), Toast.LENGTH_SHORT).show();
                    } else if (generalResponse.getMessage().contains("Unfriend Successfully")) {
                        Toast.makeText(AndroidLauncher.this, resources.getString(R.string.unfriend_successful), Toast.LENGTH_SHORT).show();
                    } else if (generalResponse.getMessage().contains("You are Friends")) {
                        Toast.makeText(AndroidLauncher.this, resources.getString(R.string.you_are_friends), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void showPermissionDeniedDialog2() {
        AlertDialog.Builder alertM = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        alertM.setTitle("Permission Denied");
        alertM.setMessage("Without this permission, Abena can't dial Ussd short codes and talk to you. Are you sure you want to deny this permission?");
        alertM.setPositiveButton("RE-TRY", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Asks again for CALL_PHONE, and the result comes back with request code 1.
                ActivityCompat.requestPermissions(AndroidLauncher.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        });
        alertM.setNegativeButton("I'M SURE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertM.show();
    }

    private void animateCommentsIn() {
        isCommentsVisible = false;
        // The comments panel is pinned bottom-right with a fixed right margin of 230 raw pixels,
        // which is not scaled by density.
        commentsLayoutParams = new RelativeLayout.LayoutParams(commentsWidth, commentsHeight);
        commentsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        commentsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        commentsLayoutParams.setMargins(0, 0, (int)(230), 0);
        commentHud.setLayoutParams(commentsLayoutParams);
        commentHud.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_to_bottom_comments));
    }

    private boolean isFailureCode(String code) {
        // Only "1041" and "1042" count as failures. code must not be null.
        return code.equals("1041") || code.equals("1042");
    }

    public void showOverlay(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread, so callers may invoke this from any thread. It does
                // nothing until overlayLayout is set.
                if (overlayLayout == null){return;}
                playSound(soundId, .2f);
                maximizeTextButton.setVisibility(View.GONE);
                overlayLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left));
                overlayLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void playSound2(float amplitude) {
        try {
            // Does nothing when no asset descriptor is loaded. The player is created once and
            // reused. All exceptions are logged and swallowed.
            if (this.assetFd != null) {
                if (this.mediaPlayer2 == null){
                    this.mediaPlayer2 = new MediaPlayer();
                }
                this.mediaPlayer2.setDataSource(this.assetFd.getFileDescriptor(), this.assetFd.getStartOffset(), this.assetFd.getLength());
            } else {
                return;
            }
            this.mediaPlayer2.prepare();
            mediaPlayer2.start();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPrivacySettings() {
        // An unset age shows as -1, and an unset message privacy shows as "Friends".
        int age = prefs.getInt("age", -1);
        String genderText = prefs.getString("gender", null);
        String msgPriv = prefs.getString("msgPriv", "Friends");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(resources.getString(R.string.privacy_settings));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(50, 50, 50, 50);
        TextView showTextView = new TextView(this);
        showTextView.setText(resources.getString(R.string.who_msg) + " - " + msgPriv);
        setViewMargins(showTextView, 0, 20, 0, 20);
        showTextView.setOnClickListener(this::onPlayClicked);
        layout.addView(showTextView);
        TextView ageView = new TextView(this);
        ageView.setText(resources.getString(R.string.age) + " - " + age);
        setViewMargins(ageView, 0, 20, 0, 20);
        ageView.setOnClickListener(this::onFirstOptionClicked);
        layout.addView(ageView);
        TextView genderTextView = new TextView(this);
        genderTextView.setText(resources.getString(R.string.gender) + " - " + genderText);
        setViewMargins(genderTextView, 0, 20, 0, 20);
        genderTextView.setOnClickListener(this::onSecondOptionClicked);
        layout.addView(genderTextView);
        TextView locationView = new TextView(this);
        locationView.setText(resources.getString(R.string.location) + " - " + birthday);
        setViewMargins(locationView, 0, 20, 0, 20);
        locationView.setOnClickListener(this::onThirdOptionClicked);
        layout.addView(locationView);

        final Switch genderPrivacySwitch = new Switch(this);
        genderPrivacySwitch.setText(resources.getString(R.string.gender_privacy));
        genderPrivacySwitch.setChecked(genderPrivate);
        // The switches start from the current privacy fields. Each listener gets the values
        // captured when the dialog was built.
        genderPrivacySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> updateShowStatus(genderText, buttonView, isChecked));
        setViewMargins(genderPrivacySwitch, 0, 20, 0, 20);
        layout.addView(genderPrivacySwitch);

        final Switch agePrivacySwitch = new Switch(this);
        agePrivacySwitch.setText(resources.getString(R.string.age_privacy));
        agePrivacySwitch.setChecked(agePrivate);
        agePrivacySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onReactionVisibilityToggled(age, buttonView, isChecked));
        setViewMargins(agePrivacySwitch, 0, 20, 0, 20);
        layout.addView(agePrivacySwitch);

        final Switch locationPrivacySwitch = new Switch(this);
        locationPrivacySwitch.setText(resources.getString(R.string.loc_privacy));
        locationPrivacySwitch.setChecked(isInfoVisible);
        locationPrivacySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onLocationVisibilityChanged(locationView, buttonView, isChecked));
        setViewMargins(locationPrivacySwitch, 0, 15, 0, 15);
        layout.addView(locationPrivacySwitch);

        TextView deleteAcc = new TextView(this);
        deleteAcc.setText(resources.getString(R.string.delete_accnt));
        setViewMargins(deleteAcc, 0, 20, 0, 20);
        deleteAcc.setOnClickListener(this::onViewClicked);
        layout.addView(deleteAcc);


        setLargeTextAppearance(showTextView);
        showTextView.setTextColor(Color.BLUE);
        setLargeTextAppearance(ageView);
        ageView.setTextColor(Color.BLUE);
        setLargeTextAppearance(genderTextView);
        genderTextView.setTextColor(Color.BLUE);
        setLargeTextAppearance(locationView);
        locationView.setTextColor(Color.BLUE);
        deleteAcc.setTextColor(Color.RED);

        setLargeTextAppearance(genderPrivacySwitch);
        setLargeTextAppearance(agePrivacySwitch);
        setLargeTextAppearance(locationPrivacySwitch);
        builder.setView(layout);
        builder.create();
        // Both buttons have null listeners, so they only dismiss the dialog. The shown dialog is
        // kept in activeDialog.
        builder.setPositiveButton(resources.getString(R.string.done), null);
        builder.setNegativeButton(resources.getString(R.string.cancel), null);
        activeDialog = builder.show();
    }

    public void resetBusy(){
        busy = false;
    }

    public boolean canAccessStorage() {
        // Unlike the private check, this one asks only for the read permission on 23 to 32. From
        // 33 on it always returns true, and below 23 it returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }else {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }
    }

    public void navigateFromIntent(){
        Intent intent = getIntent();
        if (intent != null){
            // Only the first matching extra is acted on, so the order of these checks decides
            // which screen opens.
            if (intent.hasExtra("frmGameMenu")) {
                startActivity(new Intent(AndroidLauncher.this, GameMenu.class));
            }else if (intent.hasExtra("frmSocial")) {
                startActivity(new Intent(AndroidLauncher.this, MainActivity.class));
            }else if (intent.hasExtra("frmProvsMenu")) {
                startActivity(new Intent(AndroidLauncher.this, ProverbsMenu.class));
            }else if (intent.hasExtra("frmTooliMenu")) {
                startActivity(new Intent(AndroidLauncher.this, RoomsActivity.class));
            }
        }
        // The activity finishes in every case, including when no extra matched and nothing was
        // started.
        finish();
    }

    @Override
    public String[] getProfileNames() {
        String username = prefs.getString("serverUsername", "");
        // Names longer than 13 characters are cut to 13 plus "..". A 20-character name becomes 15
        // characters.
        if (username.length() > 13){
            username = username.substring(0, 13) + "..";
        }
        String profileUrl = prefs.getString("serverProfileUrl","");
        // If either the name or the profile URL is empty, the placeholder pair {"..", ".."} is
        // returned. Otherwise index 0 is the name and index 1 is the URL.
        if (username == null || username.isEmpty() || profileUrl == null || profileUrl.isEmpty()){
            return new String[]{"..", ".."};
        }else {
            return new String[]{username, profileUrl};
        }
    }

    @Override
    public int getStartScreen() {
        // screenIndex is static and is overwritten only when the intent carries "screen".
        // Otherwise the last stored value is returned, even one set by an earlier instance.
        Intent intent = getIntent();
        if (intent != null){
            if (intent.hasExtra("screen")){
                screenIndex = intent.getIntExtra("screen", 0);
            }
        }
        return screenIndex;
    }


    /*
     * Activity that is the one callback target for media, animation, wardrobe, social and USSD
     * listeners. loadClothItems below uses only the wardrobe fields.
     */
	/**
	 * Gets only a change signal after each refill, never the list itself, so it has to read its
	 * data from clothItems.
	 */
	ClothAdapter adapter;
	int value;

	// Fills the cloth list for the saved avatar and refreshes the adapter on the UI thread.
	public void loadClothItems() {
		// When nothing is saved under "avatar", the default "black_in_cloth" matches the first
		// case and yields its 20-item list. Matching uses String.equals, so it is exact and
		// case-sensitive. A stored value with another spelling or case matches no case.
		avatarName = prefs.getString("avatar", "black_in_cloth");
		
		// Clearing first means a second call does not duplicate items. There is no default branch,
		// so an unrecognised avatar name leaves the list empty rather than keeping the previous
		// avatar's clothes.
		clothItems.clear();
		
		// Each run of stacked case labels shares one list. The colour variants of an avatar, such
		// as "girl_bag" through "girl_bag_green", get identical items. Near-miss keys match
		// nothing.
		switch (avatarName) {
			// Both keys get the same 20 items. Five are vip: white_kente, kente_three,
			// kente_eight, cloth_pink and cloth_green.
			case "black_in_cloth":
			case "olu_in_cloth":
				// The second argument is a label string from resources, not a flag; every item
				// gets either R.string.free or R.string.vip. Items appear in add order, so moving
				// a line moves the item's position.
				clothItems.add(new ClothItem("kente", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kente_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("white_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("kente_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kente_six", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kente_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kente_ten", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("cloth_pink", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("cloth_green", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("cloth_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("cloth_white", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("cloth_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("cloth_kaftan1", resources.getString(R.string.free)));
				break;
			
			// Five avatar keys share one list of 12 items, and only black_formal_three is vip. The
			// item "black_formal_black" is spelled like one of these avatar keys, but in the list
			// it is only a cloth name.
			case "black_formal":
			case "black_formal_green":
			case "black_formal_black":
			case "black_formal_pink":
			case "black_formal_yellow":
				clothItems.add(new ClothItem("black_formal_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("black_formal_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_white", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_p_pink", resources.getString(R.string.free)));
				break;
			// Five keys share 29 items. Three are vip: bag_white_kente, bag_kente_three and
			// bag_kente_eight.
			case "girl_bag":
			case "girl_bag_yellow":
			case "girl_bag_blue":
			case "girl_bag_pink":
			case "girl_bag_green":
				clothItems.add(new ClothItem("bag_three", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_cloth_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_cloth_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_agbada_gold", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_agbada_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_blue_wrapper", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_white_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("bag_kente_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("bag_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente_six", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("bag_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente_ten", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_green_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_white_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_white", resources.getString(R.string.free)));
				break;
			
			// 30 items, 4 vip. The vip set differs from the in-cloth list: here n_short_kente and
			// n_short_kente_four are vip while n_short_kente_three is free.
			case "naija_agbada_short":
			case "olu_naija_agbada_short":
				clothItems.add(new ClothItem("n_green_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_gold_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brightpink_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_green_brown_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_yellow_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brightred_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brown_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_white_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_purple_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_cream_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_short_kente_four", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_short_kente_three", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kente_six", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_short_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_short_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_cloth_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_red_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("a_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("a_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("a_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("a_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_white", resources.getString(R.string.free)));
				break;
			
			// 27 items against 30 for the short agbada, because this list has no green_brown,
			// yellow or cream entry. The kente entries and their vip marks match the short list:
			// kente, kente_four, kente_six and kente_eight are vip.
			case "naija_agbada_long":
			case "olu_naija_agbada_long":
				clothItems.add(new ClothItem("n_green_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_white_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_purple_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brightred_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brown_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_gold_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brightpink_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_long_kente_four", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_long_kente_three", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kente_six", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_long_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_long_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_red_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("al_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("al_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("al_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("al_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_white", resources.getString(R.string.free)));
				break;
			
			// Matches the single key "black_suit" only. It has 6 items, and black_suit_three is
			// vip.
			case "black_suit":
				clothItems.add(new ClothItem("black_suit_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_suit_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_suit_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("black_suit_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_suit_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_suit_six", resources.getString(R.string.free)));
				break;
			
			// 12 items, and only af_american_two is vip.
			case "african_american":
				clothItems.add(new ClothItem("af_american_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_two", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("af_american_three", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_white", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_p_pink", resources.getString(R.string.free)));
				break;
			
			// Matches only the exact key "black_bandana"; "black_bandana_simple" has its own case
			// and list. 15 items, 2 vip (six and two). The order starts at four and wraps to one,
			// so positions do not follow the number words.
			case "black_bandana":
				clothItems.add(new ClothItem("black_bandana_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_six", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("black_bandana_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_two", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("black_bandana_three", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_white", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_p_pink", resources.getString(R.string.free)));
				break;
			
			// Four keys share 22 items. Four are vip: curved_green, curved_kente_three,
			// curved_kente_four and curved_kente_eight.
			case "curved_lady":
			case "curved_lady_pink":
			case "curved_lady_green":
			case "curved_lady_yellow":
				clothItems.add(new ClothItem("curved_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_green", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("curved_kente_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("curved_kente_four", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("curved_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_six", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("curved_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_ten", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("c_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("c_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("c_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("c_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_white", resources.getString(R.string.free)));
				break;
			
			// 15 items with one vip, black_bandana_five_simple. The plain bandana list marks six
			// and two instead, so vip marks are not shared between the two bandana lists.
			case "black_bandana_simple":
				clothItems.add(new ClothItem("black_bandana_seven_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_four_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_five_simple", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("black_bandana_six_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_one_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_two_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_three_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_white", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_p_pink", resources.getString(R.string.free)));
				break;
			
			// 30 items, 6 vip. Together with african_stylist this is the largest vip count in this
			// method.
			case "african_duuku":
				clothItems.add(new ClothItem("african_duuku_purple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_casual", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_orange", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_summer", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_cloth_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_cloth_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_agbada_gold", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_agbada_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_white_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_kente_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente_six", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente_ten", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_cloth_pink", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_cloth_green", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_green_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_white_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_cloth_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("ad_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("ad_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("ad_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("ad_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_cloth_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_cloth_white", resources.getString(R.string.free)));
				break;
			
			// Five keys share 15 items, 3 of them vip. kaftan3 and kaftan1 are vip while kaftan2
			// and kaftan4 are free. The item "black_male_black" is spelled like an avatar key, but
			// here it is only a cloth name.
			case "black_male":
			case "black_male_pink":
			case "black_male_green":
			case "black_male_black":
			case "black_male_yellow":
				clothItems.add(new ClothItem("green_top", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("original", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kaftan3", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("kaftan1", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kaftan4", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("orange_top", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("red_pant", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("plain_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("b_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("b_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("b_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("b_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_male_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_male_white", resources.getString(R.string.free)));
				break;
			
			// The smallest list: 3 items, with only the last one vip.
			case "black_singlet":
				clothItems.add(new ClothItem("black_singlet_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_singlet_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_singlet_three", resources.getString(R.string.vip)));
				break;
			
			// Four keys share 30 items, 6 vip. The tops are added as 1, 4, 3, 2, and display order
			// follows add order, not the number.
			case "african_stylist":
			case "african_stylist_pink":
			case "african_stylist_green":
			case "african_stylist_yellow":
				clothItems.add(new ClothItem("stylist_top1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_top4", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_top3", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_top2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_agbada_gold", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_agbada_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_white_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_kente_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente_six", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente_ten", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_pink", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_cloth_green", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_green_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_white_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("s_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("s_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("s_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("s_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_white", resources.getString(R.string.free)));
				break;
		}
		
		// notifyDataSetChanged has to run on the main thread. runOnUiThread runs the task at once
		// when already on it and posts it otherwise. The list itself is filled on the calling
		// thread before this point.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
	}


    /*
     * Static lists and ids are shared by every instance of this activity and outlive it, so a
     * recreated activity sees the previous values.
     */
    public static boolean bankFlag;
    public static List<ActorInfo> allComments;
    boolean ignoreResponses;
    boolean micOn;

    Animation slideInAnimation;
    boolean autoPlayRange;
    boolean adLoaded;
    JSONObject partialJson;
    /**
     * Holds 200 only until playNext() overwrites it with the first value returned by computeParts.
     */
    int partLength = 200;
    int partSize;
    Animation blinkAnimation;
    Animation shakeAnimation;
    MediaRecorder mediaRecorder;
    boolean commentsLoading;
    boolean consentGiven;
    public static String postId;

    @Override
    public void showCountdown(int progress) {
        // Only playbackProgress is null-checked, so countdownLabel must be set whenever
        // playbackProgress is.
        if (playbackProgress == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playbackProgress.setProgress(progress);
                countdownLabel.setText(progress + "s");
            }
        });
    }

    public void stopTts() {
        cancelPending();
    }

    public void playNext() {
        try {
            if (isOfflineMode() || cachedItems == null || cachedItems.size() == 0) {
                return;
            }
            // Advance before bounds-checking, so each call moves on by one even when the item is
            // then skipped.
            pendingSoundId++;
            if (pendingSoundId >= cachedItems.size()) {
                // Past the end of the list, the chat player is switched off and auto-play is
                // re-enabled.
                autoPlayEnabled = true;
                isChatPlayerActive = false;
                return;
            }
            int offset = pendingSoundId;
            ActorInfo item = cachedItems.get(offset);
            // Skip the current user's own items and items without audio
            if (item.spritePath.equals(FirebaseAuth.getInstance().getUid())) {
                playNext();
                return;
            }
            if (item.portraitPath == null || item.portraitPath.isEmpty()) {
                playNext();
                return;
            }
            // computeParts must return at least two values; a shorter array throws and is
            // swallowed. The seat is placed in the theatre the stage loaded.
            int[] segments = ProfileSettings.seatPosition(SeatPicker.theatreName, item.soundPath, false, 0);
            partLength = segments[0];
            partSize = segments[1];
            // Playback runs off the calling thread, and item is captured as effectively final for
            // it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    playRemoteAudio(item.description, item.title, item.portraitPath);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public List<ActorInfo> getPeople() {
        return allComments;
    }


    public void deleteAllComments() {
        if (isOfflineMode() || currentUserName == null || currentUserName.isEmpty()) {
            return;
        }
        if (postUploadViewModel2 == null) {
            // Created lazily on first use and reused on later calls.
            postUploadViewModel2 = new ViewModelProvider(this, new com.melvetia.abena.social.utils.ViewModelFactory()).get(PostUploadViewModel.class);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("commentBy", currentUserName);
        final MultipartBody formRequest = builder.build();


        // LiveData.observe must be called on the main thread, so the request is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                postUploadViewModel2.deleteAllAbenaVerseComments(formRequest).observe(AndroidLauncher.this, new Observer<GeneralResponse>() {
                    @Override
                    public void onChanged(GeneralResponse generalResponse) {
                        generalResponse.getStatus();
                    }
                });
            }
        });

    }

    @Override
    public void onWarning(String message) {
        // A null message throws here because equals is called on it.
        if (message.equals("")) return;
        if (this.ignoreResponses) return;
        try {
            JSONObject jObject = new JSONObject(message);
            // Stored before "partial" is read, so partialJson is updated even when that key is
            // missing and getString throws.
            this.partialJson = jObject;
            String supposedCurrentString = jObject.getString("partial");
            if (supposedCurrentString.contains("!SIL")) {
                supposedCurrentString = supposedCurrentString.replace("!SIL", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postAudioComment(String fileId, String fileName) {
        if (isOfflineMode()) return;

        if (commentViewModel == null) {
            commentViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(CommentViewModel.class);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commentViewModel.postAbenaVerseCommentAudio(new SocialUtil.PostComment(
                        currentUserName,
                        currentPostId,
                        fileId,
                        fileName)).observe(AndroidLauncher.this, new Observer<CommentResponse>() {
                    @Override
                    public void onChanged(CommentResponse commentResponse) {
                        commentResponse.getStatus();
                    }
                });
            }
        });


    }
    public void refreshViews() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startDownloadOrDefer();
            }
        });
    }

    public void startRecording() {
        // Current playback and callbacks are stopped before the recorder starts on its own thread.
        pauseAndStopCallbacks();
        new Thread(new Runnable() {
            @Override
            public void run() {
                startRecorder();
            }
        }).start();
    }

    public String getCurrentDateTime() {
        // Uses a 12-hour clock with the AM/PM marker after a colon and no seconds, so two values
        // within the same minute are equal.
        return DateFormat.format("dd-MM-yyyy hh:mm:aa", new java.util.Date()).toString();
    }

    public void startRecorder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission, the request is made and this call returns without recording;
            // the caller has to start recording again after the grant.
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                        123);
                return;
            }
        }
        // Storage permissions are requested only from API 23 up to API 32.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        225);
                return;
            }
        }
        audioFile = new File(recordingDirPath);
        if (!audioFile.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                audioFile.mkdirs();
            } else {
                audioFile.mkdir();
            }
        }
        // The isRecording guard keeps a second recorder from being started over a running one.
        if (!isRecording) {
            try {
                mediaRecorder = new MediaRecorder();
                // MediaRecorder needs this order: source and output format first, then the
                // encoder, then the output file, prepare and start.
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                audioExtension = ".m4a";
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // If AAC cannot be set, AMR_NB is tried, and a failure of that too is ignored.
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } catch (Exception e) {
                try {
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                } catch (IllegalStateException f) {
                }
            }
            try {
                // If the rate settings throw, the same bit rate is retried with 44100 Hz.
                mediaRecorder.setAudioEncodingBitRate(96000);
                mediaRecorder.setAudioSamplingRate(22050);
            } catch (Exception e) {
                mediaRecorder.setAudioEncodingBitRate(96000);
                mediaRecorder.setAudioSamplingRate(44100);
            }
            try {
                // If the temp file cannot be created in the first directory, a directory under
                // external storage plus recordDirSuffix is used and remembered in recordingDirPath
                // for later calls.
                cacheFile2 = File.createTempFile("temp", audioExtension, audioFile);
            } catch (IOException e) {
                // Fall back to a directory on external storage
                recordingDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
                audioFile = new File(recordingDirPath);
                if (!audioFile.exists()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        audioFile.mkdirs();
                    } else {
                        audioFile.mkdir();
                    }
                }
                try {
                    cacheFile2 = File.createTempFile("temp", audioExtension, audioFile);
                } catch (IOException f) {
                    f.printStackTrace();
                }
            }
            if (cacheFile2 != null) {
                // A temp file that was returned but does not exist also falls back to the external
                // storage directory.
                if (!cacheFile2.exists()) {
                    recordingDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
                    audioFile = new File(recordingDirPath);
                    if (!audioFile.exists()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            audioFile.mkdirs();
                        } else {
                            audioFile.mkdir();
                        }
                    }
                    try {
                        cacheFile2 = File.createTempFile("temp", audioExtension, audioFile);
                    } catch (Exception f) {
                        f.printStackTrace();
                    }
                }

            }
            try {
                // If no recorder or output file was obtained, nothing starts and isRecording stays
                // false.
                if (mediaRecorder != null && cacheFile2 != null) {
                    mediaRecorder.setOutputFile(cacheFile2.getAbsolutePath());
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                    isRecording = true;
                }
            } catch (Exception e) {
                // When prepare or start fails, the empty temp file is deleted and isRecording
                // stays false.
                File file = new File(cacheFile2.getAbsolutePath());
                try {
                    file.delete();
                } catch (Exception f) {

                }
            }

        }

    }


    @Override
    public void hideBanner() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // adContainer is removed only while a view with id 3 is found under
                    // rootLayout.
                    if (rootLayout.findViewById(3) != null) {
                        rootLayout.removeView(adContainer);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void stopAudio() {
        try {
            if (mediaPlayer != null) {
                // Only a playing player is stopped and reset; a paused one keeps its state.
                // reset() puts the player back to idle so a new data source can be set.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();

                }
            }
        } catch (Exception f) {

        }
    }

    public void lockOrientation() {
        // Sensor portrait also allows upside-down portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

    }

    public boolean isShowingHint() {
        return commentsLoading;
    }

    public boolean isMuted() {
        return avatarSelected;
    }

    @Override
    public void sendRoomMessage(final String text) {
        if (isOfflineMode()) return;

        if (commentViewModel == null) {
            commentViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(CommentViewModel.class);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commentViewModel.postAbenaVerseComment(new SocialUtil.PostComment(text, currentUserName, currentPostId, postId, "post", "-1", "-1")).observe(AndroidLauncher.this, new Observer<CommentResponse>() {
                    @Override
                    public void onChanged(CommentResponse commentResponse) {
                        // Only a status of 200 adds the comment to the local list; other responses
                        // are dropped.
                        if (commentResponse.getStatus() == 200) {
                            addCommentToList(commentResponse);
                        }
                    }
                });
            }
        });

    }

    @Override
    public String getLookKey() {
        return selectedCloth != null ? selectedCloth : getCostume();
    }

    public void setAudioState(boolean micOn, boolean adLoaded) {
        this.micOn = micOn;
        // The adLoaded argument goes into isAdLoaded, not into the field named adLoaded.
        this.isAdLoaded = adLoaded;
    }

    @Override
    public boolean isPaused() {
        return isSpeaking;
    }

    public static boolean directFlag;

    Recognizer speechRecognizer;
    ImageButton minimizeTextButton, minimizeControlsButton, maximizeControlsButton;

    int pendingIndex;
    boolean adShown, recognitionStarted;

    public void showProverbsPanel() {
        // These static design dimensions are reset on every call, so any change made elsewhere
        // does not carry over into the panel.
        designWidth = 720;
        designHeight = 1280;
        adShown = false;

        loadSpeechModel();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // The panel is taller when it also has to hold the ad placeholder
        final int panelHeight = ((com.melvetia.abena.utils.AppUtils.shouldShowAds(this)) ? (int) (displayMetrics.heightPixels * 0.45) : (int) (displayMetrics.heightPixels * 0.36));

        // The preference defaults to true when it is absent, and it picks the sound icon over the
        // mute icon below.
        isLocalMode = prefs.getBoolean("isSpeakProv", true);

        // Every view lookup and change is posted to the UI thread. panelHeight is computed
        // beforehand and captured by the runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!prefs.getBoolean("isDontShowSwipeAgainSingle", false)) {
                    showSwipeTipDialog(false);
                }
                // The panel is inflated only once and then reused, so views found in it on later
                // calls are the same instances.
                if (coverPanel == null) {
                    coverPanel = (RelativeLayout) getLayoutInflater().inflate(R.layout.proverbs_panel, null);
                }

                // The ad placeholder is looked up before refreshAd runs, since the refresh may
                // need adContainer.
                adContainer = (FrameLayout) coverPanel.findViewById(R.id.fl_adplaceholder);

                if (com.melvetia.abena.utils.AppUtils.shouldShowAds(AndroidLauncher.this)) {
                    refreshAd();
                }

                overlayLayout = (RelativeLayout) coverPanel.findViewById(R.id.provs_text_container);
                pauseButton = (ImageButton) coverPanel.findViewById(R.id.pause);
                minimizeTextButton = (ImageButton) coverPanel.findViewById(R.id.minimize_text);
                maximizeTextButton = (ImageButton) coverPanel.findViewById(R.id.maximize_text);
                minimizeControlsButton = (ImageButton) coverPanel.findViewById(R.id.minimize_controls);
                maximizeControlsButton = (ImageButton) coverPanel.findViewById(R.id.maximize_controls);
                headerText = (TextView) coverPanel.findViewById(R.id.user_input);
                headerText.setMovementMethod(new ScrollingMovementMethod());
                final TextView meaningView = (TextView) coverPanel.findViewById(R.id.meaning);
                final TextView translateView = (TextView) coverPanel.findViewById(R.id.translate);
                ImageButton shareButton = (ImageButton) coverPanel.findViewById(R.id.share);
                recordButton = (ImageButton) coverPanel.findViewById(R.id.record);
                recordButton.setOnClickListener(view -> {
                    requestRecordPermission();
                });
                ImageButton helpButton = (ImageButton) coverPanel.findViewById(R.id.help);
                soundButton = (ImageButton) coverPanel.findViewById(R.id.sound);
                favoriteButton = (ImageButton) coverPanel.findViewById(R.id.favorite);
                controlsScroll = (HorizontalScrollView) coverPanel.findViewById(R.id.controls);
                audioSeekBar = (SeekBar) coverPanel.findViewById(R.id.speak_progress_bar);
                coinsText = (TextView) coverPanel.findViewById(R.id.coins);
                countLabel = (TextView) coverPanel.findViewById(R.id.scored);
                // A missing score preference counts as 0.
                score = prefs.getInt("score", 0);
                shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
                slideInAnimation.setAnimationListener(AndroidLauncher.this);
                coinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.coin_bottom_to_up);
                coinAnimation.setAnimationListener(AndroidLauncher.this);
                coinAnimation.setAnimationListener(AndroidLauncher.this);
                coinsText.setText("" + score);
                pausedText = (TextView) coverPanel.findViewById(R.id.paused_text);

                pausedText.setOnClickListener(view -> {
                    resumePlayback();
                });
                // One button toggles between pausing and resuming, based on audioPaused.
                pauseButton.setOnClickListener(v -> {
                    if (!audioPaused) {
                        pausePlayback();
                    } else {
                        resumePlayback();
                    }
                });

                // Large screens get the full-size drawables and other screens get the _small
                // variants. Both branches must set the same set of views.
                if (com.melvetia.abena.utils.AppUtils.isTablet(AndroidLauncher.this)) {
                    minimizeTextButton.setImageResource(R.drawable.minimize_white);
                    maximizeTextButton.setImageResource(R.drawable.maximize);
                    maximizeControlsButton.setImageResource(R.drawable.maximize);
                    pauseButton.setImageResource(R.drawable.pause);
                    coinsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins, 0, 0, 0);
                    countLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins, 0, 0, 0);
                    if (isLocalMode) {
                        soundButton.setImageResource(R.drawable.sound);
                    } else {
                        soundButton.setImageResource(R.drawable.mute);
                    }
                    recordIconRes = R.drawable.record;
                    helpButton.setImageResource(R.drawable.help);
                    shareButton.setImageResource(R.drawable.share_provs_big);
                    favoriteButton.setImageResource(R.drawable.favorite);
                } else {
                    minimizeTextButton.setImageResource(R.drawable.minimize_white_small);
                    maximizeTextButton.setImageResource(R.drawable.maximize_small);
                    maximizeControlsButton.setImageResource(R.drawable.maximize_small);
                    pauseButton.setImageResource(R.drawable.pause_small);
                    coinsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins_small, 0, 0, 0);
                    countLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins_small, 0, 0, 0);
                    if (isLocalMode) {
                        soundButton.setImageResource(R.drawable.sound_small);
                    } else {
                        soundButton.setImageResource(R.drawable.mute_small);
                    }
                    recordIconRes = R.drawable.record_small;
                    helpButton.setImageResource(R.drawable.help_small);
                    shareButton.setImageResource(R.drawable.share_small);
                    favoriteButton.setImageResource(R.drawable.favorite_small);
                }
                // The record icon is stored in recordIconRes so the same size variant can be
                // applied again later.
                recordButton.setImageResource(recordIconRes);
                helpButton.setOnClickListener(v -> {
                    showHelpDialog();
                });
                shareButton.setOnClickListener(v -> {
                    showOptionsDialog();
                });

                soundButton.setOnClickListener(v -> {
                    toggleSound();
                });

                minimizeTextButton.setOnClickListener(view -> {
                    playSound(soundId, 0.2f);
                    slideOutPanel();
                });
                maximizeTextButton.setOnClickListener(view -> {
                    playSound(soundId, 0.2f);
                    showOverlay();
                });
                minimizeControlsButton.setOnClickListener(view -> {
                    playSound(soundId, 0.2f);
                    setScrollViewVisible(true);
                });
                maximizeControlsButton.setOnClickListener(view -> {
                    playSound(soundId, 0.2f);
                    showScrollView();
                });
                meaningView.setOnClickListener(view -> {
                    playEkyereReply();
                });
                translateView.setOnClickListener(view -> {
                    showProverbMeaning();
                });
                favoriteButton.setOnClickListener(view -> {
                    toggleFavorite();
                });
                charlesText = (TextView) coverPanel.findViewById(R.id.charles_text);
                charlesText.setMovementMethod(new ScrollingMovementMethod());

                // The panel fills the width and uses the height chosen above, anchored to the
                // bottom-left of rootLayout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        panelHeight);

                // Align the panel to the bottom of the screen
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                rootLayout.addView(coverPanel, params);

                // The gesture listener is attached to the scrolling text views as well as the
                // panel, so swipes that start over them are also detected.
                attachGestureListener(coverPanel);
                attachGestureListener(overlayLayout);
                attachGestureListener(charlesText);
            }
        });
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isRecognitionRunning() {
        return recognitionStarted;
    }

    public void startRecognition() {
        // The flag is set before any early branch, so it stays true on the auto-play path and also
        // when starting the recorder throws.
        recognitionStarted = true;
        startRecordingCountdown();
        // In auto-play mode the player is reset instead of opening the microphone.
        if (isAutoPlay3) {
            resetPlayer();
        } else {
            // Shut down any recognizer that is still listening before starting a new one
            if (audioDownloader != null) {
                audioDownloader.stop();
                // Results that the stopped helper still delivers are dropped until the new helper
                // has started listening.
                ignoreResponses = true;
                audioDownloader = null;
            }
            try {
                // The recognizer and the recorder must use the same 16000 Hz sample rate, or the
                // audio fed to the model will not match what it expects.
                speechRecognizer = new Recognizer(model, 16000.0f);
                audioDownloader = new AudioRecorderHelper(AndroidLauncher.this, speechRecognizer, 16000.0f, null);
                audioDownloader.startListening(AndroidLauncher.this);
                ignoreResponses = false;
                isAutoPlay3 = false;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isPanelMinimized() {
        return isMinimized;
    }

    @Override
    public boolean isWideScreen() {
        // The cast to float avoids integer division, which would make the ratio 0 on every
        // portrait screen. A 720x1600 screen gives 0.45 and counts as tall; a 720x1280 screen
        // gives 0.5625 and does not.
        return (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight() < 0.5F;
    }

    /**
     * Renders text into a texture by using Android's {@link StaticLayout}.
     *
     * @param text The text that should be drawn
     * @param fontColor The font color in hex
     * @param textSize The font size of the text
     * @param isBold Whether the text should be drawn in a bold style
     * @param makeOutlined Whether the text should be outlined
     * @param outlineColor The outline color of the text
     * @return A texture that contains the text, or null when the text is null or empty.
     */
    @Override
    public Texture createTextTexture(final String text, final String fontColor,
                        final float textSize,
                        final boolean isBold,
                        final boolean makeOutlined, final String outlineColor) {
        Texture texture = null;
        if (text != null && !text.isEmpty()) {
            String data = text;
            try {
                data = new String(data.getBytes(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Color.parseColor is called outside the try block, so a malformed fontColor throws
            // out of this method instead of being logged.
            TextPaint textPaint = new TextPaint() {{
                setColor(Color.parseColor(fontColor));
                setTextSize(textSize);
                setAntiAlias(true);
                if (isBold) {
                    setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                }
            }};

            // The layout width is the measured text width plus 2 px, so a single line fits without
            // wrapping. If the text holds line breaks, the layout still has several lines.
            StaticLayout staticLayout = new StaticLayout(data, textPaint, (int) (textPaint.measureText(data) + 2f),
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

            // Any failure from here on is only logged. If it happens before the texture is
            // constructed, the method returns null even though the text was non-empty.
            try {
                // The bitmap width follows only the first line, while the height spans every line
                // of the layout. For one line 118.4 px wide, the layout is 120 px wide and the
                // bitmap is 118 px.
                Bitmap textBitmap = Bitmap.createBitmap((int) staticLayout.getLineWidth(0),
                        staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(textBitmap);
                // The outline is drawn before the fill so the fill paints over the inner half of
                // the 4 px stroke. Only the outer edge stays visible.
                if (makeOutlined) {
                    TextPaint outlinePaint = new TextPaint(textPaint);
                    outlinePaint.setStyle(Paint.Style.STROKE);
                    outlinePaint.setStrokeWidth(4f);
                    outlinePaint.setStrokeJoin(Paint.Join.ROUND);
                    outlinePaint.setStrokeMiter(10f);
                    outlinePaint.setColor(Color.parseColor(outlineColor));

                    // This layout is measured with the stroke paint so its centring matches the
                    // width the outline paint reports.
                    StaticLayout outlinedLayout = new StaticLayout(data, outlinePaint,
                            (int) (outlinePaint.measureText(data) + 2f),
                            Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                    outlinedLayout.draw(canvas);
                }
                staticLayout.draw(canvas);
                textBitmap.setHasAlpha(true);
                texture = new Texture(textBitmap.getWidth(), textBitmap.getHeight(), Pixmap.Format.RGBA8888);
                // Upload the bitmap straight into the texture's GL handle
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getTextureObjectHandle());
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, textBitmap, 0);
                // Unbinding to 0 keeps later texture calls from altering this texture by accident.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                // The pixels now live in the GL texture, so the bitmap's memory is released
                // straight away. The bitmap must not be drawn after this.
                textBitmap.recycle();
                Texture.TextureFilter filter = Texture.TextureFilter.Linear;
                texture.setFilter(filter, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return texture;
        }
        return null;
    }

    public void onReloadRequested() {
        reloadContent();
    }

    public void resetRecordingFlags() {
        // These flags are static, so clearing them affects every instance of this activity.
        isRecordingActive = false;
        directFlag = false;
    }


    /*
     * Activity hosting the game screen and the comments overlay, and acting as the callback target for
     * the adapters, social utilities, USSD and media interfaces it implements.
     */

    /**
     * Returned by getTrackIndex; -1 until something assigns it.
     */
    public static int screenRotation = -1;

    int pendingCount;

    // Floating action panel
    RelativeLayout floatingPanel;

    TextView titleText;

    // Container for comment overlay
    RelativeLayout commentsContainer;

    // Animations for showing/hiding comment overlay
    Animation panelAnimation, bounceAnim;

    @Override
    public void openChat() {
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
                        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                        commentCountText = commentHud.findViewById(R.id.comments_counter);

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
                        commentReactButton.setCurrentReaction(ReactionHelper.fromType(currentReactionType));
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
                                        sendVerseComment(commentInput, progressBar, currentPostId, postId, brightnessLevel);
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
    boolean isListVisible, shouldShowComments, isCommentsExpanded;
    boolean isAudioPlayingFlag = false;
    boolean refreshPending = false;

    public boolean isTrackReady() {
        return isChatPlayerActive;
    }

    public boolean isPlaying() {
        return dialogOpen;
    }

    public boolean isIdle() {
        return idleActive;
    }

    @Override
    public boolean isRefreshRequested() {
        return refreshPending;
    }

    public void setTrackLocked(boolean b) {
        refreshPending = b;
    }

    boolean isNotified;

    @Override
    public void closeChat() {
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
    public int getLevel() {
        return screenRotation;
    }

    @Override
    public boolean isVoicePlaying() {
        return isAudioPlayingFlag;
    }

    @Override
    public boolean areAvatarsLoaded(List<String> tags) {
        // Every requested tag must be complete for currentAvatar; an empty list skips this check.
        for (String tag : tags) {
            if (!AssetDownloader.isAssetComplete(currentAvatar, tag)) {
                return false;
            }
        }

        // These two characters also need the "black_male" asset. Every other character needs only
        // the shared theatre, clothing and tool assets.
        if (ProfileSettings.character.equals("charles") || ProfileSettings.character.equals("brenya")) {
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
    public void clearPeople() {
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
    public boolean isReady() {
        return isMuteEnabled();
    }

	String meaningText = "";
	boolean autoPlay;
	boolean isSoundLoaded;
	boolean soundPlaying;
	int tapCount;
	int proverbPosition;
	FileDescriptor currentFileDescriptor;
	ClothItem pendingItem; // item user just clicked
	ClothItem currentItem;

	public void initProverbPanel() {
		// The sizes are swapped to 1280x720 (landscape) for this panel. They are static, so they
		// stay changed for every later user.
		designHeight = 720;
		designWidth = 1280;
		adShown = true;
		// Height of the bottom panel (70% of the screen)
		final int panelHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.70);
		// The key defaults to true, which also selects the sound icon rather than the mute icon
		// below.
		isLocalMode = prefs.getBoolean("isSpeakProv", true);

		// Views are inflated and attached inside runOnUiThread, whatever thread calls this method.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!prefs.getBoolean("isDontShowSwipeAgainBattle", false))
					showSwipeTipDialog(true);
				// Create panel
				if (coverPanel == null) {
					coverPanel = (RelativeLayout) getLayoutInflater().inflate(com.melvetia.abena.R.layout.proverbs_kwamepris_panel, null);
				}

				adContainer = (FrameLayout) coverPanel.findViewById(com.melvetia.abena.R.id.fl_adplaceholder);

				if (com.melvetia.abena.utils.AppUtils.shouldShowAds(AndroidLauncher.this)) {
					refreshAd();
				}
				overlayLayout = (RelativeLayout) coverPanel.findViewById(com.melvetia.abena.R.id.provs_text_container);
				pauseButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.pause);
				minimizeTextButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.minimize_text);
				maximizeTextButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.maximize_text);
				minimizeControlsButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.minimize_controls);
				maximizeControlsButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.maximize_controls);
				TextView meaning = (TextView) coverPanel.findViewById(com.melvetia.abena.R.id.meaning);
				TextView translate = (TextView) coverPanel.findViewById(com.melvetia.abena.R.id.translate);
				ImageButton shareBtn = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.share);
				recordButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.record);
				recordButton.setOnClickListener(v -> requestRecordPermission());
				favoriteButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.favorite);
				ImageButton helpButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.help);
				soundButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.sound);
				controlsScroll = (HorizontalScrollView) coverPanel.findViewById(com.melvetia.abena.R.id.controls);
				countLabel = (TextView) coverPanel.findViewById(com.melvetia.abena.R.id.scored);
				shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), com.melvetia.abena.R.anim.shake);
				slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), com.melvetia.abena.R.anim.slide_in_right);
				slideInAnimation.setAnimationListener(AndroidLauncher.this);

				pausedText = (TextView) coverPanel.findViewById(com.melvetia.abena.R.id.paused_text);
				pausedText.setOnClickListener(v -> restartPlayback());
				// One button toggles playback: it resets while playing and restarts while paused.
				pauseButton.setOnClickListener(v -> {
					if (!audioPaused)
						resetPlayback();
					else
						restartPlayback();
				});

				// Pick large or small icons
				if (com.melvetia.abena.utils.AppUtils.isTablet(AndroidLauncher.this)) {
					minimizeTextButton.setImageResource(com.melvetia.abena.R.drawable.minimize_white);
					maximizeTextButton.setImageResource(com.melvetia.abena.R.drawable.maximize);
					maximizeControlsButton.setImageResource(com.melvetia.abena.R.drawable.maximize);
					pauseButton.setImageResource(com.melvetia.abena.R.drawable.pause);
					if (isLocalMode) {
						soundButton.setImageResource(com.melvetia.abena.R.drawable.sound);
					} else {
						soundButton.setImageResource(com.melvetia.abena.R.drawable.mute);
					}
					// The record icon is kept in a field so the same size variant can be reused
					// after this setup.
					recordIconRes = com.melvetia.abena.R.drawable.record;
					helpButton.setImageResource(com.melvetia.abena.R.drawable.help);
					shareBtn.setImageResource(com.melvetia.abena.R.drawable.share_provs_big);
					favoriteButton.setImageResource(com.melvetia.abena.R.drawable.favorite);
				} else {
					minimizeTextButton.setImageResource(com.melvetia.abena.R.drawable.minimize_white_small);
					maximizeTextButton.setImageResource(com.melvetia.abena.R.drawable.maximize_small);
					maximizeControlsButton.setImageResource(com.melvetia.abena.R.drawable.maximize_small);
					pauseButton.setImageResource(com.melvetia.abena.R.drawable.pause_small);
					if (isLocalMode) {
						soundButton.setImageResource(com.melvetia.abena.R.drawable.sound_small);
					} else {
						soundButton.setImageResource(com.melvetia.abena.R.drawable.mute_small);
					}
					recordIconRes = com.melvetia.abena.R.drawable.record_small;
					helpButton.setImageResource(com.melvetia.abena.R.drawable.help_small);
					shareBtn.setImageResource(com.melvetia.abena.R.drawable.share_small);
					favoriteButton.setImageResource(com.melvetia.abena.R.drawable.favorite_small);
				}
				recordButton.setImageResource(recordIconRes);
				helpButton.setOnClickListener(v -> showHelpDialog());
				shareBtn.setOnClickListener(v -> showOptionsDialog());

				soundButton.setOnClickListener(v -> toggleSound());

				// Overlay control buttons
				minimizeTextButton.setOnClickListener(v -> {
					playSound(soundId, 0.2f);
					slideOutPanel();
				});

				maximizeTextButton.setOnClickListener(v -> {
					playSound(soundId, 0.2f);
					showOverlay();
				});

				minimizeControlsButton.setOnClickListener(v -> {
					playSound(soundId, 0.2f);
					setScrollViewVisible(true);
				});

				maximizeControlsButton.setOnClickListener(v -> {
					playSound(soundId, 0.2f);
					showScrollView();
				});

				meaning.setOnClickListener(v -> {
					playFlaggedEkyereReply();
				});

				translate.setOnClickListener(v -> shareProverbText());

				favoriteButton.setOnClickListener(v -> {
					toggleFavorite();
				});

				charlesText = (TextView) coverPanel.findViewById(com.melvetia.abena.R.id.charles_text);
				charlesText.setMovementMethod(new ScrollingMovementMethod());

				// Create layout parameters for the panel
				RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						panelHeight
				);
				// Anchors the 70% panel to the bottom-left of the root layout.
				panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				panelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

				// Add panel to the root layout
				rootLayout.addView(coverPanel, panelParams);
				// These listeners are attached after the panel is added. The overlay and the
				// scrolling text get their own listeners as well as the panel.
				attachGestureListener(coverPanel);
				attachGestureListener(overlayLayout);
				attachGestureListener(charlesText);
			}
		});
	}

	public boolean isSoundPlaying() {
		return soundPlaying;
	}

	public boolean isAutoPlay() {
		return autoPlay;
	}

	public void requestLocationPermission() {
		try {
			// A result other than 0 (PERMISSION_GRANTED) means the location permission is not
			// held. Request code 99 identifies this request when the result comes back.
			if (ContextCompat.checkSelfPermission(AndroidLauncher.this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(AndroidLauncher.this, "android.permission.ACCESS_COARSE_LOCATION")) {
					androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(AndroidLauncher.this);
					alertDialog.setTitle(com.melvetia.abena.R.string.permission_request).setMessage(com.melvetia.abena.R.string.location_perm)
							.setPositiveButton(com.melvetia.abena.R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									ActivityCompat.requestPermissions(AndroidLauncher.this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 99);
								}
							})
							.setNegativeButton(com.melvetia.abena.R.string.no, null).create().show();
				} else
					ActivityCompat.requestPermissions(AndroidLauncher.this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 99);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void prepareSoundFile(int soundId) {
		// For example, soundId 5 gives currentAvatar + soundDir + "/5.ogg".
		String nameDir = currentAvatar + ProfileSettings.soundDir + "/" + soundId + ".ogg";
		cacheFile = new File(nameDir);
		// Both descriptors are cleared first, so a missing or unreadable file leaves them null
		// rather than pointing at the previous sound.
		assetFd = null;
		currentFileDescriptor = null;

		// Check if sound file exists
		if (!cacheFile.exists()) {
			// App-internal copy does not exist, show alert
			updateUiFlags(true, false, false, false);
		} else if (cacheFile.exists()) {
			// App-internal copy exists, so open it
			try {
				// The descriptor is only valid while this stream stays open, so fis must not be
				// closed while currentFileDescriptor is still in use.
				final FileInputStream fis = new FileInputStream(new File(nameDir));
				currentFileDescriptor = fis.getFD();
				// The file is still opened when sound is off; the user is only told to turn sound
				// on.
				if (!soundEnabled) {
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.turn_on_perform_sound), Toast.LENGTH_SHORT).show();
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClothSelected(ClothItem clothItem) {
		playSound(soundId, 0.2f);
		// The clicked item is kept in pendingItem so it is still known after a billing or download
		// step finishes.
		currentItem = null;
		pendingItem = clothItem;
		String id = clothItem.getId();
		// A downloadable cloth that is not yet on disk starts both billing and the download. A
		// downloadable one whose avatar directory is not ready starts billing only.
		if (AssetDownloader.isKnownAsset(id)
				&& !AssetDownloader.isAssetComplete(AndroidLauncher.currentAvatar, id)
				) {
			startDownload();
			startDownload(id);
		} else if (AssetDownloader.isKnownAsset(id)
				&& !AssetDownloader.isGenericClothingReady(AndroidLauncher.currentAvatar)
				) {
			startDownload();
		} else if (id.equals(prefs.getString("cloth", "kente"))) {
			selectedCloth = id;
		} else {
			selectedCloth = id;
			// All items are cleared before marking the new one, so exactly one item shows as
			// selected.
			for (ClothItem item : clothItems)
				item.setSelected(false);

			clothItem.setSelected(true);
			adapter.loading = false;
			adapter.notifyDataSetChanged();

			// A VIP cloth without VIP access shows the dialog and is not written to prefs.
			if (clothItem.getTier().equals(resources.getString(com.melvetia.abena.R.string.vip)) && !com.melvetia.abena.utils.AppUtils.isVipUser(this)) {
				showVipDialog2();
			} else {
				// commit() writes synchronously, so "cloth", "avatar" and "server_look" are stored
				// before saveServerLook runs. The look for avatar "x" and cloth "kente" is
				// "x.kente".
				prefs.edit().putString("cloth", id).commit();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("avatar", avatarName);
				editor.putString("server_look", avatarName + "." + selectedCloth);
				editor.commit();
				saveServerLook();
			}
		}
	}

	public void requestRecordPermission() {
		// Screen recording needs API 21 or higher, so older devices only see a toast.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			runOnUiThread(new Runnable() {
				public void run() {
					Toast toast = Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.screen_record_unsupported), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
				}
			});
			return;
		}
		// In dark mode recording uses the landscape design size.
		if (isDarkMode) {
			designHeight = 720;
			designWidth = 1280;
		}
		// Android 13+ has no storage permission to ask for, only the microphone
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
				SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
				// shouldShowRequestPermissionRationale is false both before the first request and
				// after a permanent denial, so this stored flag is what tells the two apart. Once
				// it is cleared, a false rationale means the user must go to the settings screen.
				if (defaultPrefs.getBoolean("firstTymScreenRec", true)) {
					defaultPrefs.edit().putBoolean("firstTymScreenRec", false).commit();
					ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 10);
				} else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
					ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 10);
				} else {
					Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.permission_denied), Toast.LENGTH_LONG).show();
					Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					Uri uri = Uri.fromParts("package", getPackageName(), null);
					intent.setData(uri);
					startActivityForResult(intent, 0);
				}
			} else if (!isDarkMode && !idleActive
					&& !prefs.getBoolean("isDontMicAgain", false)) {
				showScreenRecordMicDialog();
			} else toggleScreenRecording();
			return;
		}
		// PERMISSION_GRANTED is 0 and a denial is -1, so the sum is 0 only when both are granted;
		// one denial gives -1 and two give -2.
		if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
				+ ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
			SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			if (defaultPrefs.getBoolean("firstTymScreenRec", true)) {
				defaultPrefs.edit().putBoolean("firstTymScreenRec", false).commit();
				ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 10);
			} else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")
					&& !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
				Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.permission_denied), Toast.LENGTH_LONG).show();
				Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				startActivityForResult(intent, 0);
			} else {
				ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 10);
			}
		} else if (!idleActive && !prefs.getBoolean("isDontMicAgain", false)) {
			showScreenRecordMicDialog();
		} else toggleScreenRecording();
	}

	public boolean isLocked() {
		return autoPlayEnabled2;
	}

	@Override
	public void showLadyCount(int value) {
		// The audio file is named by the question index plus 2, so questionIndex 0 plays phrase
		// "2".
		proverbPosition = GameScreen.ladyCount + 2;
		// A negative value is clamped to the first entry. The same index reads all four tables, so
		// they must stay in the same order.
		if (value < 0) value = 0;
		// The special states are checked in a fixed order: gameOverPending wins over musicMutedA,
		// which wins over hintShown. Only when none is set are the proverb tables read.
		if (GameScreen.gameOverPending) {
			String meaning = "Wokata tee y\u025b no wo hunu d\u025bn?";
			setHtmlText(meaning);
			loadPhraseAudio("katawani", false);
		} else if (GameScreen.musicMutedA) {
			String gatekeeperQuestion = "Wokata tee y\u025b no wo hunu d\u025bn?";
			setHtmlText(gatekeeperQuestion);
			loadPhraseAudio("wokata", false);
		} else if (GameScreen.hintShown) {
			String hintValue = "Mpanin see Y\u025bnnae\u025b a, y\u025bnso dae\u025b";
			setHtmlText(hintValue);
			loadPhraseAudio("yendae", false);
		} else {
			proverbText = com.melvetia.abena.utils.AppUtils.decryptText(EncodedStringTable3.entries[value]);
			translation = com.melvetia.abena.utils.AppUtils.decryptText(TranslationData.entries[value]);
			englishMeaning = com.melvetia.abena.utils.AppUtils.decryptText(EncodedTable2.entries[value]);
			twiMeaning = com.melvetia.abena.utils.AppUtils.decryptText(StringTable3.entries[value]);
			setHtmlText(proverbText + "<br><br><small>" + translation + "</small>");
			loadPhraseAudio(proverbPosition + "", false);
		}
		// Every branch ends by starting the track and updating the audio state, including the
		// special messages.
		playNewTrack(1);
		setAudioState(true, false);
	}

    //region FIELDS
    boolean isChatSoundOn;
    int selectedItem;
    androidx.appcompat.app.AlertDialog networkDialog;
    TextView statusTextView;
    String selectedLanguageAbbr;
    boolean hasPendingAction;
    TextView tipText;
    boolean commentsRefreshing;

    String proverbAudioDir, proverbMeaningDir;
    String courseProverbDir, courseMeaningDir;
    String altCourseProverbDir, altCourseMeaningDir;
    String phrasesDir, exampleDir;
    //endregion

    @Override
    public void showMessage(String message) {
        if(networkDialog != null && networkDialog.isShowing())return;

        runOnUiThread(new ExitDialogRunnable(this,message));


    }

    @Override
    public boolean isSoundOn() {

            return isChatSoundOn;

    }

    @Override
    public boolean isAudienceAvailable() {


            return AssetDownloader.isAssetComplete(currentAvatar, "curved_lady")
                    && AssetDownloader.isGenericClothingReady(currentAvatar);
        

    }

    @Override
    public void loadAvatars(List<String> ids) {
        friendIds = ids;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadSelected(ids);
            }
        });

    }

    public void setLoading(boolean b) {
        isAudioPlayingFlag = b;
        // A finished pack download also lets the scenes reload the audience and the theatre.
        audienceReady = theatreLoadPending = b;
    }

    public void removeOverlay2() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(coverPanel != null)rootLayout.removeView(coverPanel);
            }
        });
    }

    public void openProfile(String id, String name, String avatar) {

        if(!isDeviceConnectedToInternet()){

            Toast toast = Toast.makeText(this,resources.getString(R.string.connect_to_net),Toast.LENGTH_SHORT);

            toast.show();

            return;

        }

        if(id != null && !id.isEmpty()){

            cancelTasks();

            if(profileDialog != null && profileDialog.isShowing())return;

            fetchFriendsInfo(id, name, avatar);


        }else{

            Toast toast = Toast.makeText(getApplicationContext(),resources.getString(R.string.cant_conn_profile),Toast.LENGTH_SHORT);

            toast.show();

        }

    }

    @Override
    public String getAvatarType() {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        return sp.getString("avatar", "black_in_cloth");

    }

    public boolean isMuteEnabled() {

        return micOn;
    }

    public void setScrollViewVisible(final boolean visible) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(overlayLayout == null)return;

                if (!visible) {

                    controlsScroll.setVisibility(View.GONE);
                    maximizeControlsButton.setVisibility(View.VISIBLE);
                } else {

                    //hide the scroll view
                    if (hideAnimation == null) {

                        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);

                        hideAnimation.setAnimationListener(AndroidLauncher.this);

                    }

                    controlsScroll.startAnimation(hideAnimation);

                }

            }

        });

    }

    public void playProverbIndex(int index) {

        int currentIndex = index;

        phraseIndex = currentIndex + 1;

        if(GameScreen.sfxMuted){

            setHtmlText("Makata ate");

            loadProverbAudio("makata",false);

        }else if(GameScreen.musicMutedB){

            setHtmlText("M'anhu hwee");

            loadProverbAudio("manhuhwee",false);

        }else if(GameScreen.bonusShown){

            setHtmlText("Saaa P\u025bp\u025b\u025bp\u025b");

            loadProverbAudio("saa_pepepe",false);

        } else{



            loadProverbAudio(phraseIndex +"",false);



            proverbText = AppUtils.decryptText(EncodedStringTable.entries[currentIndex]);

            translation = AppUtils.decryptText(TranslationTable.translations[currentIndex]);

            englishMeaning = AppUtils.decryptText(EncryptedStringTable.encryptedEntries[currentIndex]);

            twiMeaning = AppUtils.decryptText(StringTable.encodedStrings[currentIndex]);

            setHtmlText(proverbText +  "<br><br><small>" + translation + "</small>");


        }

            playNewTrack(0.6f);

            setAudioState(true,false);

        GameScreen.ladyCount++;

        if(GameScreen.ladyCount > 1000){

            GameScreen.ladyCount = 0;

        }

    }


    //region DOWNLOADER

    @Override
    public void downloadSpeechData(final String path, final String url){

        stopTrack();

        if(path == null || path.equals(""))return;

        if(!AppUtils.isNetworkAvailable(this)){

            Toast.makeText(this,resources.getString(R.string.connect_to_net),Toast.LENGTH_LONG).show();


        }

        final ProgressDialog progressDialog = new ProgressDialog(this);

        AsyncTask<String, Integer, String> downloadTask = new AsyncTask<String, Integer, String>() {

            @Override
            protected void onProgressUpdate(Integer... values) {

                try{

                    if(progressDialog != null)
                        progressDialog.setProgress(values[0]);

                }catch (Exception e) {

                    e.printStackTrace();

                }
            }

            @Override
            protected String doInBackground(String... sUrl) {
                try {

                    URL url2 = new URL(url);
                    URLConnection connection = url2.openConnection();
                    connection.connect();
                    // this will be useful so that you can show a typical 0-100% progress bar
                    int fileLength = connection.getContentLength();

                    createDir(newsAudioPath);

                    // download the file
                    InputStream input = new BufferedInputStream(url2.openStream());
                    OutputStream output = new FileOutputStream(path);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();
                    input.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }


                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                try{

                    if(progressDialog != null)progressDialog.dismiss();

                }catch (Exception e) {

                    e.printStackTrace();

                }

                File f = new File(path);

                if(!f.exists())return;


                try {

                    assetFd = null;

                    FileInputStream fi = new  FileInputStream(f);

                    currentFileDescriptor = fi.getFD();

                    playNewTrack(AppUtils.scaleFactor);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onPreExecute() {
                progressDialog.setMessage("Installing speech data. Just a moment...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

            }
        };

        this.downloadTask = downloadTask;

        //start downloading
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else {
            downloadTask.execute("");
        }


    }

    //endregion

    @Override
    public void showScreenshot(String path) {

        startActivity(new Intent(this, PostUploadActivity.class).putExtra("imgPath", path).putExtra("normal", "").putExtra("screenshot", ""));

    }


    @Override
    public void playVoice(String audioName) {

            try{

                stopAudio();

                assetDescriptor = assetFd = getAssets().openFd("data/kwame_provs/" + audioName + ".ogg");

                cachedFileDescriptor = null;

                if(isLocalMode && soundButton != null){

                if(AppUtils.isTablet(this))
                soundButton.setImageResource(R.drawable.sound);
                else soundButton.setImageResource(R.drawable.sound_small);

                }

            }catch (Exception e) {

                //there is no such audio


            }

    }

    public void loadProverbAudio(String audioName, boolean isMeaning) {

        if(!isMeaning && isAvatarFallback(audioName)){

            audioName = pickRandomSoundName();

        }

        String path;

        if(isMeaning)
            path = proverbMeaningDir + "/" + audioName + ".ogg";
        else path = proverbAudioDir + "/" + audioName + ".ogg";

        cacheFile = new File(path);

        byte[] data = null;

        assetFd = null;
        currentFileDescriptor = null;

        if(!cacheFile.exists()){

            postToUiThread(false,false,true,isMeaning,0);

        } else if(cacheFile.exists()) {

            try {

                //decrypt the stored audio into a temporary file and keep its descriptor
                data = AudioFileUtils.readFileBytes(path);

                File temp = AudioFileUtils.writeTempMp3(this, CryptoHelper.decrypt(CryptoHelper.getInstance(this).getKey(),data));

                FileInputStream fi = new  FileInputStream(temp);

                cachedFileDescriptor = currentFileDescriptor = fi.getFD();

                assetDescriptor = null;

            } catch (Exception e) {

                try{

                    //delete the locally stored file if it cannot be read or decrypted
                    cacheFile.delete();

                }catch (Exception e2) {

                }

                e.printStackTrace();

            }

        }



    }


    @Override
    public void showCharacter(String url, String name,String avatar) {
        if(url == null || name == null || name.isEmpty()){

            Toast.makeText(getApplicationContext(),resources.getString(R.string.cant_conn_profile),Toast.LENGTH_SHORT).show();

            return;

        }

        cancelTasks();

        if(dialog != null && dialog.isShowing())return;

        if(avatar != null && !avatar.isEmpty() && Uri.parse(avatar).getAuthority() == null){

            avatar = ApiClient.GetBaseUrl() + avatar;

        }


        Glide.with(this).asBitmap().load(avatar).into(new ProfileBitmapTarget(AndroidLauncher.this,name, url,avatar));

    }

    public void loadMeaningAudio(String audioName, boolean isMeaning, int courseDirection) {

        if(isMeaning && audioName.equals("1284")){

            playMeaningAudio("1284");

            return;

        }


        String path;

        if(courseDirection == 1){

            if(isMeaning)
                path = courseMeaningDir + "/" + audioName + ".ogg";
            else path = courseProverbDir + "/" + audioName + ".ogg";

        }else{

            if(isMeaning)
                path = altCourseMeaningDir + "/" + audioName + ".ogg";
            else path = altCourseProverbDir  + "/" + audioName + ".ogg";

        }

        cacheFile = new File(path);

        byte[] data = null;

        assetFd = null;
        currentFileDescriptor = null;

        if(!cacheFile.exists()){

            postToUiThread(true,false,false,isMeaning,courseDirection);

        }  else if(cacheFile.exists()) {
            try {
                //read the data
                data = AudioFileUtils.readFileBytes(path);

                File temp = AudioFileUtils.writeTempMp3(this,CryptoHelper.decrypt(CryptoHelper.getInstance(this).getKey(),data));

                FileInputStream fi = new  FileInputStream(temp);

                cachedFileDescriptor = currentFileDescriptor = fi.getFD();

                assetDescriptor = null;

            } catch (Exception e) {

                try{

                    //delete the locally stored file if it cannot be read or decrypted
                    cacheFile.delete();

                }catch (Exception e2) {

                }

                e.printStackTrace();

            }

        }


    }


    public boolean hasInternet() {


        return isDeviceConnectedToInternet();

    }



    public void playMeaningAudio(String audioName) {


        try{

            stopAudio();

            assetDescriptor = assetFd = getAssets().openFd("data/kwame_twi_mean/" + audioName + ".ogg");

            cachedFileDescriptor = null;

            if(isLocalMode && soundButton != null){

                if(AppUtils.isTablet(this))
                    soundButton.setImageResource(R.drawable.sound);
                else soundButton.setImageResource(R.drawable.sound_small);

            }

        }catch (Exception e) {

            //there is no such audio


        }

    }


    public void resetTrackProgress() {

        isPlaybackStarted = false;
        hasMorePosts = false;

        if(audioSeekBar != null) {

                audioSeekBar.setProgress(0);

                audioSeekBar.setMax(100);

        }

    }


    public void requestStoragePermission() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 225);
                    }

                }

                }

        });
    }


    @Override
    public String getStyleId() {
        return avatarName != null ? avatarName : getAvatarType();
    }

    public void playPhraseAudio(String audioName) {


        try{

            stopAudio();

            assetDescriptor = assetFd = getAssets().openFd("data/kwame_phrases/" + audioName + ".ogg");

            cachedFileDescriptor = null;

            if(isLocalMode && soundButton != null){

                if(AppUtils.isTablet(this))
                    soundButton.setImageResource(R.drawable.sound);
                else soundButton.setImageResource(R.drawable.sound_small);

            }

        }catch (Exception e) {

            //there is no such audio


        }

    }

    @Override
    public int[] getSpeakerPosition() {
        return new int[]{partLength, partSize};
    }

    public void showScrollView() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                maximizeControlsButton.setVisibility(View.INVISIBLE);

                Animation slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);

                controlsScroll.startAnimation(slideIn);

                controlsScroll.setVisibility(View.VISIBLE);

            }

        });


    }

    @Override
    public String getAssetPath() {

        return currentAvatar;

    }


    public void loadPhraseAudio(String audioName, boolean isMeaning) {

        if(!isMeaning && isTwiFallback(audioName)){

            audioName = pickRandomHmmSound();

        }

        String path;

        if(isMeaning)
            path = exampleDir + "/" + audioName + ".ogg";
        else path = phrasesDir + "/" + audioName + ".ogg";

        cacheFile = new File(path);

        byte[] data = null;

        assetFd = null;
        currentFileDescriptor = null;

        if(!cacheFile.exists()){

            postToUiThread(false,true,false,isMeaning,0);

        }  else if(cacheFile.exists()) {
            try {
                //read the data
                data = AudioFileUtils.readFileBytes(path);

                File temp = AudioFileUtils.writeTempMp3(this,CryptoHelper.decrypt(CryptoHelper.getInstance(this).getKey(),data));

                FileInputStream fi = new  FileInputStream(temp);

                cachedFileDescriptor = currentFileDescriptor = fi.getFD();

                assetDescriptor = null;

            } catch (Exception e) {

                try{

                    //delete the locally stored file if it cannot be read or decrypted
                    cacheFile.delete();

                }catch (Exception e2) {

                }

                e.printStackTrace();

            }

        }

    }


    public void showWhoMsgDialog() {

        CharSequence colors[] = new CharSequence[]{resources.getString(R.string.everyone),
                resources.getString(R.string.friends),
                resources.getString(R.string.no_one),
                resources.getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(resources.getString(R.string.who_msg));

        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The fourth item, Cancel, changes nothing.
                if (which != 3)
                    updateMessagePrivacy(which);

                if(activeDialog != null && activeDialog.isShowing())activeDialog.dismiss();

            }

        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }


    public boolean isDeviceConnectedToInternet() {

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        return isConnected;

    }

    @Override
    public boolean isTrackPlaying(String name) {

        boolean exists = new File(name).exists();

        try{

            return exists && mediaPlayer != null && mediaPlayer.isPlaying();


        } catch (Exception e) {

            e.printStackTrace();

            return false;

        }

    }

    public void lockLandscape() {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

    }

    @Override
    public String getDefaultUserName() {

        String key = prefs.getString("username", "Onua");

        if(key.length() > 13)key = key.substring(0,13) + "..";

        return key;

    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() ==0 && purchases != null) {

            processPurchases(purchases);

        } else if (result.getResponseCode() == 7) {
            AppUtils.saveVip(this, "true");
        }

    }




    public boolean isInForegroundState() {

        return commentsRefreshing;

    }


    public void showTip(String tip) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(tipText == null)return;

                tipText.setText(tip);
                tipText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.quick_tips, 0, 0);

                tipText.startAnimation(slideInAnimation);

                if(headerText != null) {
                    headerText.setVisibility(View.GONE);
                    headerText.setText("");

                }


            }

        });

    }

    public static boolean cardFlag;
    boolean isAnimating, initialized, isBusy;

    int rotationIndex, starSoundId;
    String provsPath, meanDirSuffix;
    HorizontalScrollView controlsPanel;
    String LOOKUP_NUM;
    AcknowledgePurchaseResponseListener purchaseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            // VIP is granted only when the acknowledgement succeeds. It is posted to the UI thread
            // because handleVipPurchase runs on it.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleVipPurchase();
                    }
                });


            }
        }
    };

    @Override
    public void onScreenshotSaved(String name) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The PNG is read from this path, so it must already be written under
                    // getAssetPath() before this runs.
                    String filePath = getAssetPath() + "/screenshot" + name + ".png";

                    // Below Android Q the file stays where it is and is only scanned, which makes
                    // it show in the gallery. From Q on it is copied into MediaStore under
                    // Pictures.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        MediaScannerConnection.scanFile(AndroidLauncher.this, new String[]{filePath}, new String[]{"image/png"}, null);
                    } else {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, "screenshot" + name + ".png");
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                        // IS_PENDING 1 hides the new entry from other apps until the copy below
                        // finishes and the flag is set back to 0.
                        values.put(MediaStore.Images.Media.IS_PENDING, 1);

                        ContentResolver resolver = getContentResolver();
                        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                        Uri item = resolver.insert(collection, values);

                        if (item != null) {
                            try {
                                try (OutputStream output = resolver.openOutputStream(item)) {
                                    Files.copy(Paths.get(filePath), output);
                                }
                                values.clear();
                                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                resolver.update(item, values, null, null);
                            } catch (IOException e) {
                                // A failed copy deletes the half-written entry so no broken image
                                // stays in the gallery.
                                resolver.delete(item, null, null);
                                e.printStackTrace();
                            }
                        }
                    }

                    // This toast shows on every path, including when insert returned null or the
                    // copy failed.
                    showHint(resources.getString(R.string.img_saved_gallery),true);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean isVipUser() {
        return AppUtils.isVipUser(this);
    }

    public boolean isCurrentUser() {
        // The userId null check keeps equals from throwing. If both sides are null, the result is
        // still false.
        return userId != null && userId.equals(FirebaseAuth.getInstance().getUid());
    }

    @Override
    public void setSpecialAnimation(boolean change, int positionClicked) {
        // Flags are reset before the new value is applied. Only positions 5 and 7 change a field.
        resetFlags();
        if (positionClicked == 5) {
            isMinimized = change;
        } else if (positionClicked == 7) {
            autoPlayEnabled2 = change;
        }
    }

    @Override
    public void clearPending() {
        try {
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                mediaPlayer2.reset();
            }
        } catch (Exception ignored) {
        }
    }

    void processPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // VIP items are acknowledged, not consumed, so they stay owned. Any other purchased
            // item is consumed further down so it can be bought again.
            if (purchase.getProducts().contains("vip") && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                boolean isValide = AppUtils.verifySignature(purchase.getOriginalJson(), purchase.getSignature());
                // A VIP purchase that fails verification returns from the whole method, so
                // purchases after it in the list are not handled.
                if (!isValide) {
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An already acknowledged VIP purchase grants VIP at once. Otherwise VIP is
                // granted only in purchaseListener, after the acknowledgement comes back OK.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    if (adManager != null) {
                        adManager.billingClient.acknowledgePurchase(acknowledgePurchaseParams, purchaseListener);
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleVipPurchase();
                        }
                    });
                }

            } else if (purchase.getProducts().contains("vip") && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (purchase.getProducts().contains("vip") && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                // A VIP purchase in UNSPECIFIED_STATE clears the stored VIP status.
                AppUtils.saveVip(this,"false");
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                ConsumeResponseListener listener = new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Toast.makeText(getApplicationContext(), resources.getString(R.string.success), Toast.LENGTH_LONG).show();
                        }
                    }
                };
                adManager.billingClient.consumeAsync(consumeParams, listener);

            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();

            }
        }
    }

    public void loadInterstialAd() {


        String adKey;
        if (isDarkMode) {
            adKey = "ca-app-pub-0000000000000000/0000000001";
        } else {
            adKey = "ca-app-pub-0000000000000000/0000000002";
        }
        // The ad unit follows isDarkMode at the time of loading.
        InterstitialAd.load(this, adKey, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                interstitialAd = null;
                // A failed load starts a new load right away.
                loadInterstialAd();
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                interstitialAd = interstitialAd1;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Closing an ad loads the next one. A failure to show only clears the
                        // field.
                        interstitialAd = null;
                        loadInterstialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }
        });
    }

    public void showBannerAd() {
        // adShown is set even when the method returns early.
        adShown = true;
        if (!AppUtils.shouldShowAds(this)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adContainer = new FrameLayout(AndroidLauncher.this);
                adContainer.setId(3);

                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                adParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
                if (AppUtils.shouldShowAds(AndroidLauncher.this)) {
                    refreshAd();
                }


                rootLayout.addView(adContainer);

            }
        });


    }

    public void fadeOutPanel() {
        commentsContainer.startAnimation(panelAnimation);
        panelAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                commentsContainer.setVisibility(View.GONE);
                commentsLabel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public void showStatusText(String statusMessage) {
        // Does nothing until headerText exists. This method does not switch threads, so callers
        // must already be on the UI thread.
        if (headerText == null) {
            return;
        }
        headerText.setVisibility(View.VISIBLE);
        headerText.setText(statusMessage);

    }

    public void setHtmlText(final String text) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (charlesText == null) {
                    return;
                }
                charlesText.setText(Html.fromHtml(text));
                // Any compound drawable is removed whenever new text is set.
                charlesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                isAudioMuted = false;
            }
        });

    }

    @Override
    public void showHint(String text, boolean longDuration) {
        // Null or empty text shows nothing. The keys below are replaced with localized strings,
        // and any other text is shown as given.
        if (text == null || text.isEmpty()) {
            return;
        }
        if (text.equals("sit_first")) {
            text = resources.getString(R.string.sit_first);
        }
        if (text.equals("connect_net")) {
            text = resources.getString(R.string.connect_to_net);
        }
        if (text.equals("hold_speak")) {
            text = resources.getString(R.string.hold_speak);
        }
        String finalText = text;
        // The toast is posted to the UI thread, so this method can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AndroidLauncher.this, finalText, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });

    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setPendingAction(int code) {
        authState = code;
    }

    public void slideOutPanel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The runnable does nothing if the layout is not built yet.
                if (overlayLayout == null) {
                    return;
                }
                playSound(soundId, 0.2f);

                // The animation is loaded once and reused. Its listener is this activity, whose
                // onAnimationEnd hides overlayLayout and shows maximizeTextButton.
                if (blinkAnimation == null) {
                    blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);
                    blinkAnimation.setAnimationListener(AndroidLauncher.this);
                }
                overlayLayout.startAnimation(blinkAnimation);

            }
        });

    }

    public void showOptionsDialog() {
        // Define the options to be displayed
        final CharSequence[] options = {"Text only", "Video and Text"};

        // Create the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Options");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Handle the clicked option
                if (which == 0) {
                    // Text Only clicked
                    shareProverb();
                } else if (which == 1) {
                    // Video and Text clicked
                    requestRecordPermission();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public boolean isAudioEnabled() {
        return audioReady;
    }

    @Override
    public void releaseResources() {
        // Each cleanup group is in its own try block, so a failure stopping audio does not skip
        // the screen capture and recorder teardown.
        isSpeaking = false;
        try {
            if (audioDownloader != null) {
                audioDownloader.stop();
                audioDownloader.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (idleActive) {
                requestRecordPermission();
            }
            stopProjection();
            releaseRecorder();
            cancelTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isCallInProgress() {
        return isAnimating;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 1000 is the screen capture consent. Before Q the projection and recorder are
            // started here, in the activity.
            if (requestCode == 1000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    resumePlayback();
                    projectionCallback = new ProjectionCallback();
                    mediaProjection = projectionManager.getMediaProjection(resultCode, data);
                    mediaProjection.registerCallback(projectionCallback, null);
                    virtualDisplay = createMirrorDisplay();
                    mediaRecorder2.start();
                    startInactivityTimer();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                // From Q on, the projection is started in ScreenRecordService, run in the
                // foreground. The consent intent and result code are kept in static fields so that
                // service can read them.
                resumePlayback();
                screenCaptureIntent = data;
                screenCaptureResultCode = resultCode;
                pendingIntent = new Intent(this, ScreenRecordService.class);
                startForegroundService(pendingIntent);
                startInactivityTimer();
            } else if (requestCode == 111) {
                if (data.hasExtra("prefPay")) {
                    int prefPay = data.getIntExtra("prefPay", 0);
                    try {
                        if (prefPay != 4) {
                            // isFirstOption takes priority over isSecondOption when both are set.
                            // If neither is set, the static flags keep their earlier values.
                            if (isFirstOption) {
                                isRecordingActive = true;
                                cardFlag = true;
                                bankFlag = false;
                            } else if (isSecondOption) {
                                directFlag = true;
                                bankFlag = true;
                                cardFlag = false;
                            }
                            // A prefPay value outside 1 to 3 leaves operatorName, callTargetId,
                            // merchantCode and USSDService.network as they were.
                            if (prefPay == 1) {
                                operatorName = "mtn";
                                callTargetId = 170;
                                merchantCode = "000000";
                                USSDService.network = USSDService.Network.MTNMerchant;

                            } else if (prefPay == 2) {
                                operatorName = "telecel";
                                callTargetId = 110;
                                merchantCode = "0200000001";
                                USSDService.network = USSDService.Network.Vodafone;

                            } else if (prefPay == 3) {
                                operatorName = "airtelTigo";
                                callTargetId = 110;
                                merchantCode = "0260000002";
                                USSDService.network = USSDService.Network.AirtelTigo;

                            }
                            // The network is chosen before these checks. After enabling network
                            // settings or the call permission, the user has to choose again,
                            // because the flow returns here without starting payment.
                            if (!AppUtils.isAccessibilityServiceEnabled(this)) {
                                showAccessibilityHelp();
                                return;
                            }
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(getApplicationContext(), "Enable Phone Call Permission", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                        }
                        if (prefPay != 4) {
                            startCallFlow();
                        } else if (prefPay == 4) {
                            if (isFirstOption) {
                                launchVipPurchase();
                            } else if (isSecondOption) {
                                showVipDialog2();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

        }
        // This check runs for every result, whatever the request code, and also outside the
        // RESULT_OK block.
        if (ImagePickerUtil.isPickResult(requestCode, resultCode, data)) {
            PickedImage activityResult = ImagePickerUtil.getFirstImage(data);
            if (activityResult == null) return;
            File imageFile = new File(activityResult.getPath());
            // Images over 2 MB are refused before compressing. Smaller ones are recompressed at
            // quality 75 before upload.
            if (AppUtils.getFileSizeMb(imageFile) > 2) {
                showImageSizeLimit();
                return;
            }

            try {
                File compressedImageFile = new ImageCompressor(this)
                        .setQuality(75)
                        .compressToFile(imageFile);
                uploadImage(compressedImageFile);
            } catch (IOException ignored) {

            }

        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Animations are matched by identity, so each field must hold the same instance that was
        // started.
        if (animation == coinAnimation) {

            // The coin count is updated only after the coin animation ends.
            coinsText.setText("" + score);
            countLabel.setVisibility(View.GONE);

        } else if (animation == slideInAnimation) {
            if (charlesText != null) {
                charlesText.startAnimation(shakeAnimation);
            }
        } else if (animation == hideAnimation) {
            controlsPanel.setVisibility(View.GONE);
            maximizeControlsButton.setVisibility(View.VISIBLE);
        } else if (animation == blinkAnimation) {
            overlayLayout.setVisibility(View.GONE);
            maximizeTextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentAdded(int position) {
        if (commentsDisabled) {
            return;
        }
        // No comment count changes while comments are disabled, nor in a room, which has no post list.
        if (postAdapter != null)
            postAdapter.increasePostCommentCount(position);
    }

    @Override
    public void onCommentRepliesAdded(int position, CommentsItem commentsItem) {

        try {
            /*Increase total number of replies by one*/
            commentItems.get(position).setTotalCommentReplies(commentItems.get(position).getTotalCommentReplies() + 1);
            /*Replace the reply at position zero with the new reply*/
            if (commentItems.get(position).getComments().size() >= 1) {
                commentItems.get(position).getComments().set(0, commentsItem);
            }
            /*Else if there is no reply, then add it in empty list*/
            else {
                List<CommentsItem> newComments=commentItems.get(position).getComments();
                newComments.add(0, commentsItem);
                commentItems.get(position).setComments(newComments);

            }
            // The new first reply is passed as a payload so the adapter can rebind just that part
            // of the row.
            commentAdapter.notifyItemChanged(position, commentItems.get(position).getComments().get(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /*
     * Main activity that hosts the game view and also acts as the callback target for billing, social
     * feeds, audio, USSD and cloth panels. Many fields are static, so they outlive one instance and
     * are cleared by hand in onDestroy.
     */
    public static boolean isInBackground;
    int volumeLevel;
    Intent backgroundIntent;
    TextView balanceText;
    boolean isAutoPlay2;
    String audioPath;
    boolean isProfileMode;
    long lastCommentTimestamp;

    /**
     * Drives a playback sequence: each finished clip moves the game to exactly one next step, and
     * that step starts the next clip, whose completion comes back here.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Returns the finished player to its idle state so the next step can give it a new data
        // source.
        mediaPlayer.reset();
        if (GameScreen.running) {
            // A last phrase with this prefix switches to verse mode and skips the flag chain for
            // this completion; the phrase is cleared first so the switch happens only once.
            if (lastPhrase != null && lastPhrase.startsWith("ɛkyerɛ sɛ..")) {
                lastPhrase = null;
                playGreeting();
                return;
            } else {
                if (isAwaitingReply) {
                    isAwaitingReply = false;
                    restartPlayback();
                }
            }
            // Order matters: only the first set flag is handled, and each branch clears its own
            // flag and sets the next. From gameOverPending the chain runs sfxMuted, musicMutedA,
            // musicMutedB, hintShown, bonusShown, and then loops centerActive, rightSideActive,
            // leftSideActive, bottomActive, back to centerActive.
            if (GameScreen.gameOverPending) {
                GameScreen.gameOverPending = false;
                GameScreen.sfxMuted = true;
                // The intro steps alternate between playing and showing proverb 0 before the loop
                // switches to GameScreen.ladyCount.
                playProverbIndex(0);
            } else if (GameScreen.sfxMuted) {
                GameScreen.sfxMuted = false;
                GameScreen.musicMutedA = true;
                showLadyCount(0);
            } else if (GameScreen.musicMutedA) {
                GameScreen.musicMutedA = false;
                GameScreen.musicMutedB = true;
                playProverbIndex(0);
            } else if (GameScreen.musicMutedB) {
                GameScreen.musicMutedB = false;
                GameScreen.hintShown = true;
                showLadyCount(0);
            } else if (GameScreen.hintShown) {
                GameScreen.hintShown = false;
                GameScreen.bonusShown = true;
                playProverbIndex(0);
            } else if (GameScreen.bonusShown) {
                GameScreen.bonusShown = false;
                GameScreen.leftSideActive = false;
                GameScreen.centerActive = true;
                showLadyCount(GameScreen.ladyCount);
            } else if (GameScreen.centerActive) {
                GameScreen.centerActive = false;
                GameScreen.rightSideActive = true;
                // About one completion in four plays a greeting and sets retryPending; the rest
                // play a reaction.
                int choice = random.nextInt(4);
                if (choice == 0) {
                    GameScreen.retryPending = true;
                    playRandomGreeting();
                } else {
                    playRandomReaction();
                }
            } else if (GameScreen.rightSideActive) {
                GameScreen.rightSideActive = false;
                GameScreen.leftSideActive = true;
                playProverbIndex(GameScreen.ladyCount);
            } else if (GameScreen.leftSideActive) {
                GameScreen.leftSideActive = false;
                GameScreen.bottomActive = true;
                // Half the time a greeting with retryPending, otherwise a random voice.
                int choice = random.nextInt(2);
                if (choice == 0) {
                    GameScreen.retryPending = true;
                    playRandomGreeting();
                } else {
                    playRandomVoice();
                }
            } else if (GameScreen.bottomActive) {
                GameScreen.bottomActive = false;
                GameScreen.centerActive = true;
                showLadyCount(GameScreen.ladyCount);
            }
        } else {
            // In dark mode a finished clip only advances to the next proverb; recognition and the
            // text checks below are skipped.
            if (AndroidLauncher.isDarkMode) {
                advanceProverb();
                return;
            }
            startRecognition();
            isAutoPlay2 = false;
            String currentText = charlesText.getText().toString();
            // The text shown decides the follow-up, and the checks run in this order, so the first
            // match wins.
            if (currentText.contains("Onua, Kata w’ani")) {
                canRetry = true;
                isAutoPlay = true;
                startSayHint();
            } else {
                if (currentText.contains("Wokata tee yɛ no wo hunu")) {
                    isRequestFlag = true;
                    startSayHint();
                } else {
                    if (currentText.startsWith("ɛkyerɛ sɛ..")) {
                        startProverb();
                    } else {
                        if (isAwaitingTap) {
                            isAwaitingTap = false;
                            startWaitTimer();
                        }
                    }
                }
            }
            // In profile mode the descriptors are dropped so a later playNewTrack cannot replay
            // this clip, and the post animation is stopped.
            if (isProfileMode) {
                if (FeatureFlags.finishAfterPlayback) {
                    // The flag is reset before finish so the next activity instance does not
                    // inherit it.
                    FeatureFlags.reset();
                    finish();
                }
                if (assetFd != null) {
                    assetFd = null;
                }
                if (currentFileDescriptor != null) {
                    currentFileDescriptor = null;
                }
                mediaPlayer.reset();
                AnimationDrawable animation = PostAdapter.playAnim;
                if (animation != null)
                    animation.stop();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = new BillingManager(this, false);
        isRunning = true;
        isRecordingActive = false;
        directFlag = false;
        cardFlag = false;
        bankFlag = false;
        appContext = this;
        View decorView = getWindow().getDecorView();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        currentProverbId = prefs.getInt("kwameLstProv", -1);
        isChatSoundOn = prefs.getBoolean("chatSound", true);
        soundEnabled = prefs.getBoolean("performSound", true);
        volumeLevel = prefs.getInt("VolumeLevel", 100);
        timeProgress = new TimeProgress();
        if (AppUtils.getCountry(this).equals("Ghana"))
            isGhanaLocale = true;
        else
            isGhanaLocale = false;
        currentTheme = "kwame";
        random = new Random();
        if (currentTheme.equals("kwame"))
            position = 2001;
        nextSoundId = 0;
        resources = getResources();

        isAutoPlay = false;
        // SYSTEM_UI_FLAG_IMMERSIVE exists only from API 19, so older devices get the same flags
        // without it.
        int uiOptions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        rootLayout = new RelativeLayout(this);
        WindowManager.LayoutParams frameParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(frameParams);
        View gamePanel = createGameView(config);
        rootLayout.addView(gamePanel);
        setContentView(rootLayout);
        getExternal();
        // The players read the proverb folders getExternal sets under these names.
        courseProverbDir = kwame1000ProvsPath; courseMeaningDir = cachedMeaningDir;
        altCourseProverbDir = kwame2000ProvsPath; altCourseMeaningDir = cachedTwiMeaningDir;
        phrasesDir = pris1001ProvsPath; exampleDir = pris1001MeanPath;
        proverbAudioDir = brown1001ProvsPath; proverbMeaningDir = brown1001MeanPath;
        // The avatar packs' folder and the user the room messages are sent as, read under these names
        currentAvatar = looksDir;
        currentUserName = FirebaseAuth.getInstance().getUid();
        backgroundIntent = new Intent(this, BackgroundDwnService.class);
        backgroundIntent.putExtra("looksPath", currentAvatar);
        isAutoPlay2 = false;
        isProfileMode = false;
        proverbReady = false;
        dialogOpen = false;
        isAwaitingTap = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Up to 20 streams can play at once.
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        // Each load returns a sample id that replaces the default in its field. If one asset
        // fails, the loads after it are skipped and those fields keep their defaults.
        try {
            AssetManager am = getAssets();
            soundId = soundPool.load(am.openFd(("tap.ogg")), 1);
            starSoundId = soundPool.load(am.openFd(("star_sound.ogg")), 1);
            clickSoundId = soundPool.load(am.openFd(("react.ogg")), 1);
            // The sent-message sample is played by pushMsg.
            sentMessageSoundId = soundPool.load(am.openFd("msg_sent.ogg"), 1);
            messageSoundId = soundPool.load(am.openFd("data/start.ogg"), 1);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        if (!hasRecordAudioPermission()) {
            // Request code 123 is handled in onRequestPermissionsResult, where a grant can go on
            // to the storage request and the speech model.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 123);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenDensityDpi = metrics.densityDpi;
        mediaRecorder2 = new MediaRecorder();
        projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // A failure to create the download folder is logged and startup goes on.
        try {
            File myDir = new File(downloadDir);
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        gestureDetector = new GestureDetector(new SwipeGestureListener());
        if (AppUtils.shouldShowAds(this)) {
            loadInterstialAd();
        }
        try {
            new ConfigLiveData(this)
                    .observe(this, value -> onConnectivityChanged(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        userId = getIntent().getStringExtra("uid");
        pendingSoundId = -1;
        hasLoaded = false;
        isCallPermissionPending = false;
        // Each of these steps may fail on its own without stopping onCreate.
        try {
            syncVipLock();
        } catch (Exception e) {
        }
        try {
            checkManualVipUnlock();
        } catch (Exception e) {
        }
        try {
            checkVipRenewal();
        } catch (Exception e) {
        }
        // The stored payment message is uploaded only when the pushedVIPMsg flag is unset, the
        // FirebaseAuth check passes and the message is not empty.
        if (!prefs.getBoolean("pushedVIPMsg", false) && FirebaseAuth.getInstance().getCurrentUser() != null) {
            String paymentMsg = prefs.getString("VIPPaymentMsg", null);
            if (paymentMsg != null && !paymentMsg.isEmpty()) {
                uploadVipPayment(paymentMsg);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The report entry is added only when userId differs from the FirebaseAuth k() value. Its
        // item id 1 and the sign-out id 2 must match onOptionsItemSelected.
        if (!userId.equals(FirebaseAuth.getInstance().getUid())) {
            menu.add(0, 1, 0, resources.getString(R.string.report_user));
        }
        menu.add(0, 2, 0, resources.getString(R.string.sign_out));
        return true;
    }

    @Override
    public void onDestroy() {
        // Static flags survive the activity in the process, so they are reset here or a new
        // instance would start with stale values.
        super.onDestroy();
        isRunning = false;
        isRecordingActive = false;
        directFlag = false;
        cardFlag = false;
        bankFlag = false;
        isCallPermissionPending = false;
        isDarkMode = false;
        commentsDisabled = false;
        pageOffset = 0;
        if (postItems != null) {
            postItems.clear();
        }
        isFirstPage = true;
        releaseResources();
        if (null != adManager) {
            adManager.disconnect();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                startActivity(new Intent(AndroidLauncher.this, BanActivity.class).putExtra("uid", userId).putExtra("isReport", ""));
                showInterstitial();
                return true;
            case 2:
                signOut();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Navigation inside the app does not count as going to the background.
        if (!AppUtils.isInternalNavigation)
            isInBackground = true;
        try {
            stopRecognizer();
        } catch (Exception e1) {
        }
        stopMusic();
        // Pending progress updates are removed so they stop running while paused.
        try {
            if (progressHandler != null)
                progressHandler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (progressHandler2 != null)
                progressHandler2.removeCallbacks(progressRunnable2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean showRationale = true;
        // 225 is the storage request. A deferred download takes precedence over a pending selected
        // download.
        if (requestCode == 225) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (downloadDeferred) {
                    downloadDeferred = false;
                    startDownloadOrDefer();
                } else if (busy) {
                    busy = false;
                    downloadSelected(friendIds);
                }
            } else {
                // The rationale is checked only on API 23 up to, but not including, API 33. On
                // other versions showRationale stays true and the dialog always shows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    showRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                // When the user has chosen not to be asked again, the rationale check returns
                // false and no dialog appears.
                if (showRationale) {
                    showPermissionDeniedDialog();
                }
            }
        } else {
            if (requestCode == 123) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasRecordAudioPermission()) {
                        // The speech model loads only when both audio and storage are granted and
                        // it is not loaded yet.
                        if (isStoragePermissionGranted() && model == null) {
                            loadSpeechModel();
                        }
                    }
                    // Without storage access the storage request follows with code 225, again only
                    // on API 23 to 32.
                    if (!isStoragePermissionGranted()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 225);
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showRationale = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
                    }
                    if (showRationale) {
                        showMicPermissionDeniedDialog();
                    }
                }
            } else {
                // Code 99 refreshes the location text whatever the grant result was; an empty
                // country leaves the old text in place.
                if (requestCode == 99) {
                    if (locationFlagText != null) {
                        String country = AppUtils.countryFlagEmoji(this);
                        if (!country.isEmpty()) {
                            locationFlagText.setText(country);
                        }
                    }
                    if (balanceText != null) {
                        pushLocationIfNeeded();
                        updateBirthdayAndLocation();
                    }
                } else {
                    if (requestCode == 1) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // The call target is an int and is turned into a string for dialing.
                            AppUtils.callNumber("" + callTargetId, this);
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                            }
                            if (showRationale) {
                                showPermissionDeniedDialog2();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInBackground = false;
        // In profile mode the post list is emptied and the fetch flag cleared before
        // fetchProfileInfo, so the profile is fetched again after every resume.
        if (isProfileMode) {
            if (postItems != null && postItems.size() > 0) {
                postItems.clear();
            }
            isFetchingProfile = false;
            fetchProfileInfo();
        }
        try {
            resumeMediaPlayers();
        } catch (Exception e) {
        }
        try {
            if (isCallPermissionPending && AppUtils.isAccessibilityServiceEnabled(this)) {
                // The pending flag is cleared before dialing so the call is placed only once per
                // request.
                isCallPermissionPending = false;
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startCallFlow();
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (currentProverbId > 0) {
            prefs.edit().putInt("kwameLstProv", --currentProverbId).commit();
        }
    }

    @Override
    public void toggleSound() {
        isChatSoundOn = !isChatSoundOn;
        try {
            // The new volume is applied only while the chat player is active; otherwise it takes
            // effect through the saved preference.
            if (isChatPlayerActive && primaryPlayer != null) {
                if (isChatSoundOn) {
                    primaryPlayer.setVolume(1.0F, 1.0F);
                } else {
                    primaryPlayer.setVolume(0.0F, 0.0F);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs.edit().putBoolean("chatSound", isChatSoundOn).commit();
        // The toast goes through runOnUiThread so this method can be called from a thread other
        // than the UI thread. A duration of 1 equals Toast.LENGTH_LONG.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), isChatSoundOn ? resources.getString(R.string.sound_on_chat) : resources.getString(R.string.sound_off_chat), Toast.LENGTH_LONG).show();
            }
        });
    }

    public boolean isLocalModeEnabled() {
        return isLocalMode;
    }

    public void shareLink(final String link) {
        // The download starts on the UI thread whichever thread calls shareLink.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AssetDownloader.downloadAssetByName(AndroidLauncher.this, AndroidLauncher.this, currentAvatar, link, false);
            }
        });
    }

    @Override
    public void playNewTrack(float volume) {
        if (!isLocalMode) {
            boolean profileMode = isProfileMode;
        }
        isAutoPlay2 = true;
        if (isLocalMode)
            isRecognizing = false;
        try {
            // An asset descriptor needs its offset and length because it can point into a larger
            // file; a plain descriptor is used whole. With neither set, nothing plays.
            if (assetFd != null)
                mediaPlayer.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
            else if (currentFileDescriptor != null)
                mediaPlayer.setDataSource(currentFileDescriptor);
            if (assetFd != null || currentFileDescriptor != null) {
                if (audioDownloader != null)
                    stopPlayback2();
                // The volume is set only in dark mode: volumeLevel 0 to 100 is scaled to 0.0 to
                // 1.0, so 80 gives 0.8. When soundEnabled is off the player is muted.
                if (isDarkMode) {
                    if (!soundEnabled)
                        mediaPlayer.setVolume(0.0f, 0.0f);
                    else
                        mediaPlayer.setVolume(volumeLevel / 100f, volumeLevel / 100f);
                }
                // prepare blocks until the source is ready; getDuration then returns the length in
                // milliseconds.
                mediaPlayer.prepare();
                lastCommentTimestamp = mediaPlayer.getDuration();
                mediaPlayer.start();
                // Both sources are cleared after start so the next call needs a new source.
                assetFd = null;
                currentFileDescriptor = null;
                // A track started while the app is in the background is paused at once.
                if (AndroidLauncher.isInBackground)
                    stopMusic();
            }
        } catch (IOException e) {
            try {
                // Outside dark mode, a source that cannot be read leads to deleting the cached
                // file so it is not tried again.
                if (!isDarkMode) {
                    boolean fExist = cacheFile != null;
                    if (cacheFile.exists() & fExist) {
                        cacheFile.delete();
                    }
                }
            } catch (Exception e2) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playNewsTrack(String path) {
        File af = new File(path);
        // A missing file is ignored without notice. assetFd is cleared so playNewTrack uses the
        // file descriptor.
        if (af.exists()) {
            try {
                assetFd = null;
                currentFileDescriptor = new FileInputStream(af).getFD();
                playNewTrack(AppUtils.scaleFactor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void pushMsg(final EditText edt, final String fbUserid, final String gcmToken, final String finalGcmToken1) {
        if (!(AppUtils.isNetworkAvailable(this))) {
            Toast.makeText(this, resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
            return;
        }
        String msg = edt.getText().toString();
        // Messages of one character or fewer are rejected the same as empty ones.
        if (msg != null && msg.length() <= 1) {
            Toast.makeText(this, resources.getString(R.string.enter_something), Toast.LENGTH_LONG).show();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
        // Plays the sent-message sample at 40% volume.
        playSound(sentMessageSoundId, 0.4f);
        // The view model is created on first use and reused for later messages.
        if (profileViewModel == null)
            profileViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(ProfileViewModel.class);
        profileViewModel.performAction(new ProfileActivity.PerformAction("7", FirebaseAuth.getInstance().getUid(), fbUserid, gcmToken, "", msg))
                .observe(this, new Observer<GeneralResponse>() {
                    @Override
                    public void onChanged(GeneralResponse generalResponse) {
                        // Success needs status 200 and "Message sent" in the message. About one
                        // successful send in three shows an interstitial. Other responses, apart
                        // from "Blocked", show nothing.
                        if (generalResponse.getStatus() == 200 && generalResponse.getMessage().contains("Message sent")) {
                            Toast.makeText(AndroidLauncher.this, resources.getString(R.string.msg_sent), Toast.LENGTH_LONG).show();
                            InviteUtils.insertContact(AndroidLauncher.this, fbUserid, gcmToken, "", finalGcmToken1, msg, AppUtils.getCurrentTime());
                            if (random.nextInt(3) == 0)
                                showInterstitial();
                        } else {
                            if (generalResponse.getStatus() == 200 && generalResponse.getMessage().contains("Blocked")) {
                                Toast.makeText(AndroidLauncher.this, resources.getString(R.string.blocked_msg), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    public String getCurrentUserId() {
        return FirebaseAuth.getInstance().getUid();
    }


    /*
     * Activity that serves as the callback target for the many bridge, adapter and service interfaces
     * it implements. Calls may arrive off the main thread, so methods that touch views wrap that work
     * in runOnUiThread.
     */
    RelativeLayout.LayoutParams voicePanelParams;
    TextView captionText;
    ImageView voiceProfileImage;
    ImageView waveAnimImage;
    public static String assetDir;
    boolean profileVisible;
    int rootId;
    androidx.appcompat.app.AlertDialog donateDialog;
    androidx.appcompat.app.AlertDialog profileDialog;
    androidx.appcompat.app.AlertDialog alertDialog;
    String meaningDirSuffix;

    public void openProfile(String callerName) {
        // One particular caller name is shown under a fixed display name instead. callerName must
        // not be null, since equals is called on it.
        if (callerName.equals("Yaw Mensah")) callerName = "Nana";
        // A copy of the parameter is needed because the anonymous Runnable below can only capture
        // an effectively final variable.
        String finalCallerName = callerName;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Don't open a second dialog while one is already showing
                if (donateDialog != null && donateDialog.isShowing())
                    return;

                View v = getLayoutInflater().inflate(R.layout.game_donate, null);

                Button btnFive = (Button) v.findViewById(R.id.btnFiveGHS);
                Button btnTen = (Button) v.findViewById(R.id.btnTenGHS);
                Button btnTwenty = (Button) v.findViewById(R.id.btnTwentyGHS);
                Button btnThirty = (Button) v.findViewById(R.id.btnThirtyGHS);
                Button btnForty = (Button) v.findViewById(R.id.btnFortyGHS);
                Button btnFifty = (Button) v.findViewById(R.id.btnFiftyGHS);
                Button btnHundred = (Button) v.findViewById(R.id.btnHundredGHS);
                Button btnTwoHundred = (Button) v.findViewById(R.id.btnTwoHundredGHS);
                Button btnFiveHundred = (Button) v.findViewById(R.id.btnFiveHundredGHS);

                // NGN pricing wins over the locale check. Non-Ghana users see USD labels, and
                // Ghana users keep the labels from the layout. Only the label text changes here;
                // each button's purchase key below stays the same.
                if (ChatActivity.isNgnPricing) {
                    btnFive.setText("₦ 390");
                    btnTen.setText("₦ 780");
                    btnTwenty.setText("₦ 1,540");
                    btnThirty.setText("₦ 2,320");
                    btnForty.setText("₦ 3,120");
                    btnFifty.setText("₦ 3,860");
                    btnHundred.setText("₦ 7,720");
                    btnTwoHundred.setText("₦ 15,500");
                    btnFiveHundred.setText("₦ 38,500");
                } else if(!isGhanaLocale){
                    btnFive.setText("$0.49");
                    btnTen.setText("$0.99");
                    btnTwenty.setText("$1.49");
                    btnThirty.setText("$2.49");
                    btnForty.setText("$3.49");
                    btnFifty.setText("$3.99");
                    btnHundred.setText("$8.49");
                    btnTwoHundred.setText("$16.99");
                    btnFiveHundred.setText("$41.99");
                }


                final EditText etAmount = v.findViewById(R.id.editTextAmount);
                Button donate = (Button) v.findViewById(R.id.btnSubmitDonation);

                // Only the Ghana locale relabels the submit button; other locales keep the
                // layout's text.
                if(isGhanaLocale)
                    donate.setText(resources.getString(R.string.tip_host_momo));

                final ImageButton back = v.findViewById(R.id.back);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (donateDialog != null && donateDialog.isShowing())
                            donateDialog.dismiss();
                    }
                });

                TextView title = v.findViewById(R.id.title);
                title.setText(resources.getString(R.string.support) + " " + finalCallerName + " " +
                        resources.getString(R.string.with_tip));

                // Each tier passes its fixed key ("5" to "500") to startPurchase, whatever
                // currency label the button shows.
                btnFive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPurchase("5");
                    }
                });

                btnTen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPurchase("10");
                    }
                });

                btnTwenty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPurchase("20");
                    }
                });

                btnThirty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPurchase("30");
                    }
                });

                btnForty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPurchase("40");
                    }
                });

                btnFifty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPurchase("50");
                    }
                });

                btnHundred.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPurchase("100");
                    }
                });

                btnTwoHundred.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPurchase("200");
                    }
                });

                btnFiveHundred.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPurchase("500");
                    }
                });

                // Every callback is empty, so typing has no effect until the donate button is
                // pressed.
                etAmount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                donate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only empty text and exactly "0" are rejected. Other values, such as
                        // "00", reach startPurchase exactly as typed.
                        String amount = etAmount.getText().toString();
                        if (amount == null || amount.isEmpty() || amount.equals("0")) {
                            Toast.makeText(getApplicationContext(),
                                    resources.getString(R.string.enter_something), Toast.LENGTH_SHORT).show();
                        } else {
                            startPurchase(amount);
                        }
                    }
                });

                View agreement = v.findViewById(R.id.agreement);
                agreement.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/eula.html"));
                        startActivity(intent);
                    }
                });

                androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(AndroidLauncher.this, R.style.MyDialogTheme);
                // Because the dialog is not cancelable, the back key and outside touches do not
                // close it; only the back button in the layout does.
                builder.setCancelable(false);
                builder.setView(v);
                donateDialog = builder.create();
                donateDialog.show();
            }
        });
    }

    public void hideProfileLayout() {
        // The flag changes immediately on the calling thread, while the view removal happens later
        // on the UI thread.
        profileVisible = false;
        runOnUiThread(new Runnable() {
            public void run() {
                if (profileLayout != null) {
                    rootLayout.removeView(profileLayout);
                    // Clearing the reference lets a repeated call skip the removal.
                    profileLayout = null;
                }
            }
        });
    }

    @Override
    public void setAnimation(boolean state, int dest) {
        // All flags are cleared first, so after this call at most one of the three flags below can
        // be true. Any other dest value only clears them.
        resetFlags();
        if (dest == 3) dialogOpen = state;
        else if (dest == 6) avatarSelected = state;
        else if (dest == 8) editing = state;
    }

    public void onAudioStopped() {
        audioReady = false;
    }

    @Override
    public void startRecording(String name, String pictureUrl, boolean setRecGradient, int maxVal) {
        // Relative picture paths are resolved against the API base URL
        String url = pictureUrl;
        if(pictureUrl != null && !pictureUrl.isEmpty())
        {
            Uri uri = Uri.parse(pictureUrl);
            // A URL with no authority is treated as relative and prefixed by plain concatenation.
            // For example, "uploads/a.jpg" becomes the base URL followed by "uploads/a.jpg", so
            // the slash between them must come from one side.
            if(uri.getAuthority() == null)
            {
                url = ApiClient.GetBaseUrl() + pictureUrl;
            }
        }

        String finalUrl = url;
        runOnUiThread(new Runnable() {

            public void run() {
                if (commentsLabel != null){
                    // Records that the comments label was visible before it is hidden for the
                    // voice panel.
                    if (commentsLabel.getVisibility() == View.VISIBLE) {
                        shouldShowComments = true;
                        commentsLabel.setVisibility(View.GONE);
                    }
                }

                // The panel is detached before it is added again at the end of this method. Adding
                // a view that already has a parent throws IllegalStateException.
                if (floatingPanel != null) {
                    rootLayout.removeView(floatingPanel);
                }
                // Inflation, view lookups and layout params happen only once; later calls reuse
                // the same panel.
                if (floatingPanel == null) {
                    LayoutInflater inflater = getLayoutInflater();
                    floatingPanel = (RelativeLayout) inflater.inflate(R.layout.voice_chat, null);
                    titleView = (TextView) floatingPanel.findViewById(R.id.title);
                    countdownLabel = (TextView) floatingPanel.findViewById(R.id.sec);
                    playbackProgress = (SeekBar) floatingPanel.findViewById(R.id.seekBarRec);
                    voiceProfileImage = (ImageView) floatingPanel.findViewById(R.id.profile_image);
                    waveAnimImage = (ImageView) floatingPanel.findViewById(R.id.wave_anim);
                    DisplayMetrics displayMetrics = AndroidLauncher.this.getResources().getDisplayMetrics();
                    // The panel takes 42% of the screen width, cast down. For example, 1080 px
                    // gives 453 px.
                    int width = (int) (displayMetrics.widthPixels * 0.42);
                    voicePanelParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    voicePanelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    voicePanelParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    // These margins are raw pixels, not dp: 300 on the right and 20 at the bottom.
                    voicePanelParams.setMargins(0, 0, 300, 20);
                }

                Drawable progressDrawable;
                if (setRecGradient) {
                    progressDrawable = ContextCompat.getDrawable(AndroidLauncher.this,
                            R.drawable.mic_seekbar_progress);
                    waveAnimImage.setBackgroundResource(R.drawable.recording);
                } else {
                    progressDrawable = ContextCompat.getDrawable(AndroidLauncher.this,
                            R.drawable.mic_seekbar_progress_blue);
                    waveAnimImage.setBackgroundResource(R.drawable.mic_wave_anim);
                }
                playbackProgress.setProgressDrawable(progressDrawable);
                playbackProgress.invalidate();
                // This cast assumes both background resources set above are AnimationDrawables.
                // Stopping first makes start() replay from the first frame, because start() on a
                // running animation does nothing.
                AnimationDrawable frameAnimation = (AnimationDrawable)
                        waveAnimImage.getBackground();
                try {
                    frameAnimation.stop();
                    frameAnimation.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The bar starts full and the label shows the whole duration. For example, maxVal
                // 30 shows "30s".
                playbackProgress.setMax(maxVal);
                playbackProgress.setProgress(maxVal);
                countdownLabel.setText(maxVal + "s");
                titleView.setText(name);
                // Image load failures are ignored so the panel is still shown.
                try {
                    Glide.with(AndroidLauncher.this)
                            .load(finalUrl).
                            into(voiceProfileImage);
                } catch (Exception e) {
                }

                rootLayout.addView(floatingPanel, voicePanelParams);
            }
        });
    }

    @Override
    public void onResult(String paramString) {
        if (paramString == null) {
            return;
        }

        // When the flag is set, exactly one result is dropped and the flag is cleared.
        if(ignoreResponses)
        {
            ignoreResponses = false;
            return;
        }

        try {
            // The result must be JSON with a "text" field; a missing field or malformed input
            // lands in the catch below. partialJson keeps the last parsed object.
            partialJson = new JSONObject(paramString);
            paramString = partialJson.getString("text");

            // The "!SIL" marker is stripped, and text that is empty or only whitespace after that
            // is dropped.
            if(paramString.contains("!SIL")) {
                paramString = paramString.replace("!SIL", "");
            }

            if(paramString.trim().equals("")) return;

            String result = paramString;
            handleSpeechResult(result, TextConverter.convert(result));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggleScreenRecording() {
        // idleActive records whether a recording is in progress. Starting pauses playback before
        // both recorders begin.
        if (!idleActive) {
            pausePlayback();
            startVideoRecording();
            startScreenRecording();
            idleActive = true;
        } else {

            try {
                // stop() throws IllegalStateException if the recorder is not recording. Both catch
                // blocks clear idleActive, so the next call starts a new recording.
                mediaRecorder2.stop();
                mediaRecorder2.reset();

                runOnUiThread(new Runnable() {
                    public void run() {
                        clearProverbUi();

                        // The file name is the one startVideoRecording gave the recorder, with its
                        // videoTimestamp.
                        String saveName = "Abena AI Video " + videoTimestamp + ".mp4";
                        String savePath = downloadDir + "/" + saveName;
                        // On Android Q and later, any running save is cancelled and the file is
                        // copied to the gallery. Older versions scan the file where it is so it
                        // shows up in the media store.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (saveVideoTask != null && saveVideoTask.getStatus() == AsyncTask.Status.RUNNING) {
                                saveVideoTask.cancel(true);
                            }
                            saveVideoToGallery(savePath, saveName);
                        } else {
                            MediaScannerConnection.scanFile(AndroidLauncher.this,
                                    new String[]{savePath}, new String[]{"video/mp4"}, null);
                        }

                        Toast toast = Toast.makeText(getApplicationContext(),
                                resources.getString(R.string.video_rec_saved_in), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    }
                });

                // This is cleared on the calling thread, possibly before the UI runnable above has
                // run.
                idleActive = false;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    onVideoSavedScoped();
                } else {
                    onVideoSavedLegacy();
                }

            } catch (IllegalStateException ie) {
                idleActive = false;
                ie.printStackTrace();
            } catch (Exception e) {
                idleActive = false;
                e.printStackTrace();
            }
        }
    }

    public void sendMsg(Drawable profilePicture, final String conversationId, final String senderId,
                        final String clickedName, boolean isMine, String text) {

        // Don't open a second dialog while one is already showing
        if (profileDialog != null && profileDialog.isShowing())
            return;

        final View v = LayoutInflater.from(this).inflate(R.layout.send_msg_edittext, null);
        final EditText editText = (EditText) v.findViewById(R.id.edittext);
        if (isMine) editText.setHint(resources.getString(R.string.enter_reply));

        // Posting defers the keyboard until the edit text has been attached and laid out.
        editText.post(() -> showKeyboard(editText));

        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(AndroidLauncher.this, R.style.ProfileDialogTheme);
        if (isMine)
            builder.setTitle(resources.getString(R.string.new_message_frm) + ": " + senderId);
        else builder.setTitle("\n " + senderId);

        builder.setIcon(profilePicture);

        String msg = resources.getString(R.string.new_message);
        if (isMine) msg = text;

        SpannableString messageText = new SpannableString(msg);
        messageText.setSpan(new
                ForegroundColorSpan(Color.WHITE), 0, messageText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageText.setSpan(new
                StyleSpan(Typeface.BOLD), 0, messageText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setMessage("\n " + messageText);

        builder.setCancelable(false);
        builder.setView(v);
        String replyMessage = resources.getString(isMine ? R.string.reply : R.string.send);
        builder.setPositiveButton(replyMessage, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                pushMsg(editText, conversationId, senderId, clickedName);
            }
        });
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton(resources.getString(R.string.cancel), null);
        builder.create();
        profileDialog = builder.show();
        vibrateDevice();
    }

    public void showAlertDialog(final String alertTxt, String bodyTxt, final String id) {
        // Unlike sendMsg, which keeps an open dialog, this replaces any alert already showing.
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        String dismiss = resources.getString(R.string.ok);
        String cancel = resources.getString(R.string.cancel);
        String neutral = dismiss;
        // For the two friend-request titles, the positive button shows the title text. Only those
        // titles trigger a friend action; any other title just closes the dialog.
        if (alertTxt.equals(resources.getString(R.string.accept_request)) ||
                alertTxt.equals(resources.getString(R.string.send_request))) {
            neutral = alertTxt;
        }

        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(AndroidLauncher.this, R.style.ProfileDialogTheme);
        builder.setTitle("\n " + alertTxt);
        builder.setMessage("\n " + bodyTxt);
        builder.setCancelable(false);
        builder.setPositiveButton(neutral, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (alertTxt.equals(resources.getString(R.string.accept_request))) {
                    performFriendAction(id, 3);
                } else if (alertTxt.equals(resources.getString(R.string.send_request))) {
                    performFriendAction(id, 4);
                }
            }
        });
        builder.setNegativeButton(cancel, null);
        builder.create();
        alertDialog = builder.show();
    }

    public void showImageSizeLimit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.this);
        builder.setTitle(resources.getString(R.string.image_size_limit));
        builder.setMessage(resources.getString(R.string.image_size_big));
        builder.setPositiveButton(resources.getString(R.string.try_again), new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                selectImage();
            }
        });

        builder.show();
    }

    @Override
    public void showInterstitial() {
        // Nothing is shown when offline, or when no ad has been loaded yet.
        if (!AppUtils.isNetworkAvailable(AndroidLauncher.this))
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.show(AndroidLauncher.this);
                }
            }
        });
    }

    public boolean isAssetReady(String fileName) {
        return AssetDownloader.isAssetComplete(assetDir, fileName);
    }

    @Override
    public boolean isGamePaused() {
        return audioPaused;
    }

    @Override
    public void stopTrack() {
        // reset() returns the player to the idle state so a new source can be set before the next
        // track.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    public void playPinPrompt() {
        // operatorName must be set before this runs. Only an exact lowercase "mtn" selects the
        // first prompt; every other operator gets the second.
        if (operatorName.equals("mtn"))
            openAssetFd("payments/melvetia_enter_pin.ogg");
        else openAssetFd("payments/other_momo_pin.ogg");

        playNewTrack(0.4f);
    }

    @Override
    public String localizeLabel(String value) {
        // Only these two labels are localized; any other value is returned unchanged. A null value
        // throws, because switching on a String calls hashCode.
        switch (value) {
            case "Change Look":
                value = resources.getString(R.string.change_look);
                break;
            case "Loading":
                value = resources.getString(R.string.loading);
                break;
        }

        return value;
    }


    /*
     * Activity that serves as the callback target for every interface it implements and hosts the
     * profile panel, which is added on top of rootLayout.
     */
    public static String userIdFromRecipient;
    Intent launchIntent;
    File mediaFile;
    int defaultCount = 2;
    int profileHeight;
    TextView labelText;
    ProgressBar progressBar;
    String bioId, genderId;
    String avatarUrl2 = "";
    // Profile control buttons
    Button adminReviewButton;
    boolean isBioEditorPanel, isPending, isDone;

    /**
     * Opens a profile panel. The caller's arguments are stored before any early return, so userId
     * and isCurrentUser reflect the last request even when the login screen is shown instead. The
     * panel is sized here, and the views are built on the UI thread.
     */
    public void showProfile(String userId, boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
        this.userId = userId;

        if (isCurrentUser) {
            // User NOT logged in, redirect to Login Menu
            if (!AppUtils.isFirebaseLoggedIn()) {
                // Returns before any layout work, so no panel is built for a signed-out user
                // viewing their own profile.
                startActivity(new Intent(this, LoginActivity.class).putExtra("game_profile_resume", ""));
                return;
            }

        }

        // Created once and reused on later calls.
        if (loginViewModel == null) {
            loginViewModel = new ViewModelProvider(this,
                    new ViewModelFactory()).get(LoginViewModel.class);
        }

        // Being offline only produces a warning. The panel still opens, and the bio shows the
        // offline text further down.
        if (AppUtils.isNetworkAvailable(AndroidLauncher.this) == false)
            showHint("Connect to the internet", true);

        // Determine view size for profileLayout based on who is viewing
        int width = 0;
        int height = 0;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // For a 1080x1920 screen, the own profile is full width by 1152 px (0.6 of the height).
        // Another user's profile is 594 px (0.55 of 1080) by 1344 px (0.7 of 1920).
        if (isCurrentUser) {
            width = RelativeLayout.LayoutParams.MATCH_PARENT;
            height = (int) (0.6 * displayMetrics.heightPixels);

        } else {
            width = (int) (0.55 * displayMetrics.widthPixels);
            height = (int) (0.7 * displayMetrics.heightPixels);

        }
        // Kept in fields because the Runnable below builds normalLayoutParams from them.
        panelWidth = width;
        profileHeight = height;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Inflated only on the first call. Later calls rebind the same view tree and add
                // it to rootLayout again.
                if (profileLayout == null)
                    profileLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.game_profile, null);

                // The "country" preference is read into birthday. Together with countryCode it
                // decides whether location is requested.
                birthday = prefs.getString("country", "");
                countryCode = prefs.getString("countryCode", "");

                isInfoVisible = prefs.getBoolean("isLocationVisible", true);

                // -1 means no age was ever saved. Only one prompt runs per open, in the order age,
                // then gender, then location.
                int age = prefs.getInt("age", -1);
                String gender = prefs.getString("gender", null);

                // If profile is for current user, ensure age, gender and location are set
                if (isCurrentUser) {
                    if (age == -1) {
                        showDatePicker();
                    } else if (gender == null)
                        showGenderPicker();
                    else if (birthday.isEmpty() || countryCode.isEmpty())
                        requestLocationPermission();

                }

                MainActivity.IsSignedOut = false;

                // The admin flag is recomputed on every open, so the review button follows the
                // current account.
                if (AppUtils.isDeveloperEmail(FirebaseAuth.getInstance().getCurrentUser().getEmail()))
                    isAdmin = true;
                else
                    isAdmin = false;


                hasCoverImage = false;
                hasProfileImage = false;

                // An activity-scoped provider returns the same ViewModel instance on repeated
                // opens rather than a new one.
                profileViewModel2 = new ViewModelProvider(AndroidLauncher.this,
                        new ViewModelFactory()).get(ProfileViewModel.class);

                banViewModel = new ViewModelProvider(AndroidLauncher.this,
                        new ViewModelFactory()).get(BanViewModel.class);

                resources = getResources();
                actionButton = (Button) profileLayout.findViewById(R.id.profile_action_btn);
                adContainerSecondary = (FrameLayout) profileLayout.findViewById(R.id.fl_adplaceholder);

                if ( AppUtils.shouldShowAds(AndroidLauncher.this) == true)
                    refreshAd();

                adminReviewButton = (Button) profileLayout.findViewById(R.id.admin_review);
                adminReviewButton.setOnClickListener(v -> showAdminReviewMenu());

                if (isAdmin)
                    adminReviewButton.setVisibility(View.VISIBLE);

                profileScroller = (ScrollView) profileLayout.findViewById(R.id.scroller);

                // setOnScrollChangeListener exists only from API 23, so older devices use the
                // ViewTreeObserver listener instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    profileScroller.setOnScrollChangeListener(new ScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // A positive difference means the content moved down. Only that
                            // direction brings back the main panel.
                            int scrollDiff = scrollY - oldScrollY;

                            if (scrollDiff > 0)
                                showMainPanel();
                        }
                    });
                } else {
                    profileScroller.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        float lastScrollY = 0;

                        @Override
                        public void onScrollChanged() {
                            if (!(profileScroller.getScrollY() > lastScrollY))
                                showMainPanel();

                            lastScrollY = profileScroller.getScrollY();

                        }
                    });
                }

                // Users Username
                nameText = (TextView) profileLayout.findViewById(R.id.username);
                ageText = (TextView) profileLayout.findViewById(R.id.age);
                ageLabel = (TextView) profileLayout.findViewById(R.id.years_old);
                genderText = (TextView) profileLayout.findViewById(R.id.gender);
                balanceText = (TextView) profileLayout.findViewById(R.id.location);
                locationFlagText = (TextView) profileLayout.findViewById(R.id.location_flag);

                // The lambdas below capture the age and gender read on this open. A value saved
                // later is not seen by these listeners until showProfile runs again.
                if (isCurrentUser) {
                    if (age == -1)
                        ageText.setText(Html.fromHtml("<u>Set Age</u>"));

                    if (gender == null)
                        genderText.setText(Html.fromHtml("<u>Set Gender</u>"));

                    ageText.setOnClickListener(v -> {
                        if (age == -1)
                            showDatePicker();
                    });

                    genderText.setOnClickListener(v -> {
                        if (gender == null)
                            showGenderPicker();
                    });

                    // Runs only for the own profile, before the age and location text is filled
                    // in.
                    pushLocationIfNeeded();
                }

                updateBirthdayAndLocation();

                // Users join date
                joinDateText = (TextView) profileLayout.findViewById(R.id.join_date);
                joinedLabel = (TextView) profileLayout.findViewById(R.id.member_since);
                joinDateBorderText = (TextView) profileLayout.findViewById(R.id.join_date_border);

                // Users image approval status
                imageApprovalText = (TextView) profileLayout.findViewById(R.id.image_approval);

                // Users profile Image
                profileImage = (ImageView) profileLayout.findViewById(R.id.profile_image);

                // Users posts recycler
                postsRecycler = (RecyclerView) profileLayout.findViewById(R.id.posts_recyv_profile);
                postsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // A positive dy means scrolling toward later posts.
                        if (dy > 0)
                            showMainPanel();
                    }
                });
                // Images loading progress bar
                progressBar = (ProgressBar) profileLayout.findViewById(R.id.progressbar);
                // Users cover photo
                coverImage = (ImageView) profileLayout.findViewById(R.id.profile_cover);
                coverImage.setOnClickListener(v -> viewFullImage(avatarImage, avatarUrl2));


                // Users avatar
                avatarImage = (ImageView) profileLayout.findViewById(R.id.avatar_image);
                avatarText = (TextView) profileLayout.findViewById(R.id.avatar);
                profileImage.setOnClickListener(v -> viewFullImage(profileImage, avatarUrl));
                coverImage.setOnClickListener(v -> viewFullImage(coverImage, coverPicUrl));
                coverImage.setImageResource(R.drawable.black_wave_34);

                // About container
                aboutContainer = (RelativeLayout) profileLayout.findViewById(R.id.about_container);

                // Swipe refresh layout to detect swipe events on poists_recyv_profile
                postsSwipeRefresh = (SwipeRefreshLayout) profileLayout.findViewById(R.id.posts_swipe);

                friendsContainer = (LinearLayout) profileLayout.findViewById(R.id.friends_container);

                // About Tab
                aboutTab = (TextView) profileLayout.findViewById(R.id.about_tab);

                // Post Tab
                postTab = (TextView) profileLayout.findViewById(R.id.post_tab);

                friendsLabel = (TextView) profileLayout.findViewById(R.id.friends);

                // About Tab
                aboutTabOff = (TextView) profileLayout.findViewById(R.id.about_tab_off);

                // Post Tab
                friendsSubTabText = (TextView) profileLayout.findViewById(R.id.post_tab_off);
                friendsCountLabel = (TextView) profileLayout.findViewById(R.id.friends_tab_off);
                viewPostsButton = (TextView) profileLayout.findViewById(R.id.view_posts);
                viewFriendsText = (TextView) profileLayout.findViewById(R.id.view_friends);

                // Switches to the About tab: the "off" labels swap visibility with the "on"
                // labels, the about container is shown, and the posts and friends containers are
                // removed from layout.
                aboutTabOff.setOnClickListener(v -> {
                    aboutTab.setVisibility(View.VISIBLE);
                    friendsSubTabText.setVisibility(View.VISIBLE);
                    friendsCountLabel.setVisibility(View.VISIBLE);
                    aboutTabOff.setVisibility(View.INVISIBLE);
                    postTab.setVisibility(View.INVISIBLE);
                    friendsLabel.setVisibility(View.INVISIBLE);
                    aboutContainer.setVisibility(View.VISIBLE);
                    postsSwipeRefresh.setVisibility(View.GONE);
                    friendsContainer.setVisibility(View.GONE);

                });

                friendsSubTabText.setOnClickListener(v -> openPostsTab());

                friendsCountLabel.setOnClickListener(v -> openFriendsTab());

                viewPostsButton.setOnClickListener(v -> openPostsTab());

                viewFriendsText.setOnClickListener(v -> openFriendsTab());

                profileLayout.findViewById(R.id.send_msg).setOnClickListener(v -> openProfile(userId, avatarUrl, profileUsername));

                // Edit bio and save bio buttons
                LinearLayout bioLabelPanel = (LinearLayout) profileLayout.findViewById(R.id.bio_label_panel);
                LinearLayout bioEditorPanel = (LinearLayout) profileLayout.findViewById(R.id.bio_editor_panel);

                // Users bio text
                bioText = (TextView) profileLayout.findViewById(R.id.bio);

                if (AppUtils.isNetworkAvailable(AndroidLauncher.this) == false)
                    bioText.setText(resources.getString(R.string.connect_to_net));

                // Editable bio text
                TextView bioTextEdit = (TextView) profileLayout.findViewById(R.id.bio_edit);

                ImageButton editBioButton = profileLayout.findViewById(R.id.edit_bio);
                editBioButton.setOnClickListener(v -> {
                    showMainPanel();

                    bioLabelPanel.setVisibility(View.GONE);
                    bioEditorPanel.setVisibility(View.VISIBLE);

                    String bioTag = bioText.getText().toString();

                    // Placeholder or offline text is cleared, so the editor starts empty instead
                    // of saving that text as the bio.
                    if (bioTag.equals(resources.getString(R.string.bio)) || bioTag.equals(resources.getString(R.string.connect_to_net)))
                        bioTextEdit.setText("");
                    else
                        bioTextEdit.setText(bioTag);

                    bioTextEdit.setFocusableInTouchMode(true);
                    bioTextEdit.requestFocus();
                });

                // Save bio button
                profileLayout.findViewById(R.id.save_bio).setOnClickListener(v -> {
                    // When offline, the editor stays open and the shown bio is left unchanged.
                    if (isDeviceConnectedToInternet() == false) {
                        Toast.makeText(AndroidLauncher.this, resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
                        return;
                    }

                    bioLabelPanel.setVisibility(View.VISIBLE);
                    bioEditorPanel.setVisibility(View.GONE);
                    // The label is updated before updateBio is called, so the shown text does not
                    // wait on the save.
                    bioText.setText(bioTextEdit.getText().toString());

                    updateBio(bioTextEdit.getText().toString());
                });


                // UI pull-to-refresh refresh listener
                postsSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh restarts paging at the first page.
                        pageOffset = 0;
                        isFirstPage = true;
                        getProfilePosts();
                    }
                });
                LinearLayoutManager lInearLayoutManager = new LinearLayoutManager(AndroidLauncher.this);
                postsRecycler.setLayoutManager(lInearLayoutManager);

                // Page end listener
                postsRecycler.addOnScrollListener(
                        new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                //scrolling has finished and we are at last item now
                                if (isLastItemReached() && !isLoading) {
                                    // Each time the last item is reached, the offset advances by
                                    // pageLimit: 0, 10, 20 and so on, once the page asked for
                                    // before has come back.
                                    isLoading = true;
                                    pageOffset += pageLimit;
                                    getProfilePosts();
                                }
                            }
                        });

                // Initialize posts container
                postItems = new ArrayList<>();

                // Loading progress dialog
                progressDialog = new ProgressDialog(AndroidLauncher.this, R.style.ProfileDialogTheme);
                // The user can dismiss the dialog, and it sits at the bottom of the screen so it
                // does not cover the panel's top.
                progressDialog.setCancelable(true);
                progressDialog.setTitle(resources.getString(R.string.loading_profile));
                progressDialog.setMessage(resources.getString(R.string.please_wait));
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);

                // Retry connection text
                errorText = (TextView) profileLayout.findViewById(R.id.retry);
                errorText.setOnClickListener(v -> {
                    // Are we connected to the internet?
                    if (isDeviceConnectedToInternet() == false) {
                        Toast.makeText(AndroidLauncher.this, resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The retry text hides itself only when connected, then sets the same fetching
                    // flag as the initial load.
                    errorText.setVisibility(View.GONE);
                    isFetchingProfile = true;
                    fetchProfileInfo();
                });

                ImageButton backProfileButton = (ImageButton) profileLayout.findViewById(R.id.back);
                fullscreenButton = (ImageButton) profileLayout.findViewById(R.id.maximize);

                // The own profile has no back or fullscreen control. INVISIBLE keeps the
                // fullscreen button's space in the layout, while GONE removes the back button from
                // it.
                if (isCurrentUser) {
                    backProfileButton.setVisibility(View.GONE);
                    fullscreenButton.setVisibility(View.INVISIBLE);
                } else {
                    fullscreenButton.setVisibility(View.VISIBLE);

                    backProfileButton.setOnClickListener(v -> {
                        hideProfileLayout();
                    });

                    fullscreenButton.setOnClickListener(v -> {
                        // isBioEditorPanel is toggled here and serves as the fullscreen on/off
                        // flag passed to setFullScreen.
                        isBioEditorPanel = !isBioEditorPanel;
                        setFullScreen(isBioEditorPanel);
                    });
                }

                // Signed in user must see edit profile, else, wait
                if (userId != null && userId.equals(FirebaseAuth.getInstance().getUid())) {
                    editBioButton.setVisibility(View.VISIBLE);
                    currentState = 5;
                    actionButton.setText(resources.getString(R.string.edit_profile));
                    actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_create, 0, 0, 0);
                } else {
                    actionButton.setText(resources.getString(R.string.loading));
                    actionButton.setEnabled(false);

                }

                // The own profile is bottom-aligned and centred. Another user's profile is
                // bottom-aligned against the right edge.
                normalLayoutParams = new RelativeLayout.LayoutParams(panelWidth, profileHeight);

                if (isCurrentUser) {
                    normalLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    normalLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                } else {
                    normalLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    normalLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                }

                rootLayout.addView(profileLayout, normalLayoutParams);

                // Must follow addView. The findViewById calls below search the activity's
                // hierarchy, so IDs inside profileLayout resolve only once it is attached.
                AppUtils.setGestureTouchListener(profileLayout, gestureDetector);
                AppUtils.setGestureTouchListener(findViewById(R.id.scroller), gestureDetector);
                AppUtils.setGestureTouchListener(findViewById(R.id.profile_image), gestureDetector);
                AppUtils.setGestureTouchListener(findViewById(R.id.browse), gestureDetector);

                AppUtils.setGestureTouchListener(nameText, gestureDetector);
                AppUtils.setGestureTouchListener(adContainerSecondary, gestureDetector);

                // Defaults to true, so the join date is pushed on the first open unless the
                // preference was set to false.
                if (prefs.getBoolean("pushDateJoined", true) == true)
                    updateDateJoined();

                // Friends and friend requests
                friendRequestList = (RecyclerView) profileLayout.findViewById(R.id.friend_request_recyv);
                friendsRecycler = (RecyclerView) profileLayout.findViewById(R.id.friends_recyv);
                friendTitleText = (TextView) profileLayout.findViewById(R.id.friend_title);
                friendRequestsText = (TextView) profileLayout.findViewById(R.id.request_title);
                defaultFriendsText = (TextView) profileLayout.findViewById(R.id.default_textview);

                // New lists and adapters on each open, so friends and requests start empty until
                // the fetch fills them.
                friendList = new ArrayList<>();
                friendRequests = new ArrayList<>();

                friendAdapter = new FriendAdapter(AndroidLauncher.this, friendList, false);
                friendRequestAdapter = new FriendRequestAdapter(AndroidLauncher.this, friendRequests);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AndroidLauncher.this);
                LinearLayoutManager linearLayoutManagerRequest = new LinearLayoutManager(AndroidLauncher.this);
                friendsRecycler.setAdapter(friendAdapter);
                friendsRecycler.setLayoutManager(linearLayoutManager);
                friendRequestList.setAdapter(friendRequestAdapter);
                friendRequestList.setLayoutManager(linearLayoutManagerRequest);

                // The fetching flag is set before the fetch starts. isProfileOpen becomes true
                // only after the whole panel is built.
                isFetchingProfile = true;
                fetchProfileInfo();
                isProfileOpen = true;
            }
        });
    }

	int extraCount;
	File savedAudioFile;

	androidx.appcompat.app.AlertDialog profileDialog2;
	androidx.appcompat.app.AlertDialog performanceDialog;
	RelativeLayout lookPanel;

	RelativeLayout clothingPanel;
	String recordingFileName = "";
	boolean playbackPaused;
	boolean hasAdvertisement;

	public boolean isAutoPlayEnabled() {
		return autoPlayEnabled;
	}

	@Override
	public void stopRecording() {

		resumeBackgroundMusic();
		try {
			if (isRecording) {
				try {
					mediaRecorder.stop();
				} catch (IllegalStateException e) {
				}
				mediaRecorder.release();
				File oldFile = new File(cacheFile2.getAbsolutePath());
				String agent = FirebaseAuth.getInstance().getUid();
				recordingFileName = agent == null ? ".rec" : (agent + audioExtension);
				savedAudioFile = new File(recordingDirPath, recordingFileName);
				try {
					oldFile.renameTo(savedAudioFile);
				} catch (Exception e) {
					try {
						savedAudioFile.delete();
					} catch (Exception e2) {
					}
					try {
						oldFile.delete();
					} catch (Exception e2) {
					}
				}
				// Recordings of 1 KB or less are discarded
				try {
					long fileSize = savedAudioFile.length() / 1024L;
					if (fileSize <= 1L) {
						savedAudioFile.delete();
					}
				} catch (Exception e) {
				}
				isRecording = false;
				postAudioComment(recordingFileName, savedAudioFile.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopGameSession() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				saveServerLook();
			}
		});
	}

	@Override
	public void updateUserReaction(String postId, int type, String userId, String userName, String userAvatar, int position) {
		this.profileViewModel2.performReaction(new SocialUtil.PerformReaction(
						postId, type + "", userId, userName, userAvatar), 0)
				.observe(AndroidLauncher.this, new Observer<ReactResponse>() {
					@Override
					public void onChanged(final ReactResponse result) {
						if (result.getStatus() == 200) {
							postAdapter.updatePostAfterReaction(position, result.getReaction());
						}
					}
				});
	}

	@Override
	public boolean isOfflineMode() {
		Intent registeredIntent = getIntent();
		if (registeredIntent == null) {
			return false;
		}
		return !registeredIntent.hasExtra("frmTooliMenu")
				|| !registeredIntent.getStringExtra("frmTooliMenu").equals("online");
	}

	public void registerNotificationReceiver() {
		if (notificationReceiver == null) {
			notificationReceiver = new NotificationReceiver();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				registerReceiver(notificationReceiver, new IntentFilter("NotiReceiver"), 4);
			else {
				registerReceiver(notificationReceiver, new IntentFilter("NotiReceiver"));
			}
		}
	}

	public void onUssdResult(String from, String amount) {
		boolean isValid = false;
		if (operatorName.equals("mtn")) {
			if ((from.contains("408675")) || (from.contains("melvetia")))
				isValid = true;
		} else if ((operatorName.equals("airtelTigo")) || (operatorName.equals("telecel")))
			isValid = true;
		if (isValid)
			showPaymentSuccess(true);
	}

	public boolean isAdvertisementAvailable() {
		return hasAdvertisement;
	}

	@Override
	public String getCostume() {
		return PreferenceManager.getDefaultSharedPreferences(this).getString("cloth", "kente");
	}

	public void showFriendRequestDialog(Drawable avatar, String clientId, String title, String message) {
		if (this.profileDialog2 != null && this.profileDialog2.isShowing())
			return;

		String viewProfileText = this.resources.getString(com.melvetia.abena.R.string.view_profile);
		String positiveText = this.resources.getString(com.melvetia.abena.R.string.ok);
		if (title.equals(this.resources.getString(com.melvetia.abena.R.string.new_friend_req))) {
			positiveText = this.resources.getString(com.melvetia.abena.R.string.accept_request);
		}

		// Create dialog
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, com.melvetia.abena.R.style.ProfileDialogTheme);
		builder.setTitle(title);
		builder.setIcon(avatar);

		SpannableString breakRow = new SpannableString(message);
		breakRow.setSpan(new ForegroundColorSpan(-1), 0, breakRow.length(), 33);

		builder.setMessage("\n " + breakRow);

		builder.setCancelable(true);

		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Accept the friend request
				if (title.equals(AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.new_friend_req))) {
					loadProgressDialog();
					performFriendAction(clientId, 3);
				}
			}
		});
		builder.setNeutralButton(viewProfileText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				if (clientId != null)
					showProfile(clientId, false);
			}
		});
		builder.setNegativeButton(this.resources.getString(com.melvetia.abena.R.string.cancel), null);
		builder.create();
		this.profileDialog2 = builder.show();

		vibrateDevice();
	}

	public void vibrateDevice() {
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150L);
	}

	public void releaseAudioHelper() {
		AudioRecorderHelper helper = this.audioDownloader;
		if (helper != null) {
			helper.stop();
			this.audioDownloader = null;
		}
	}

	@Override
	public void openMenu() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (AndroidLauncher.this.performanceDialog != null && AndroidLauncher.this.performanceDialog.isShowing()) {
					return;
				}
				View dialogContentView = AndroidLauncher.this.getLayoutInflater().inflate(com.melvetia.abena.R.layout.game_perform_menu, null);

				final SeekBar volumeBar = (SeekBar) dialogContentView.findViewById(com.melvetia.abena.R.id.volumeSeekBar);
				final LinearLayout volumePanel = (LinearLayout) dialogContentView.findViewById(com.melvetia.abena.R.id.volume_panel);

				AndroidLauncher.this.playbackSeekBar = ((SeekBar) dialogContentView.findViewById(com.melvetia.abena.R.id.seekBar));
				AndroidLauncher.this.playbackSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						try {
							if (AndroidLauncher.this.progressHandler2 != null) {
								AndroidLauncher.this.progressHandler2.removeCallbacks(AndroidLauncher.this.progressRunnable2);
							}
							int duration = AndroidLauncher.this.mediaPlayer.getDuration();
							int calculatedPosition = AndroidLauncher.this.timeProgress.calculateAmount(seekBar.getProgress(), duration);
							AndroidLauncher.this.mediaPlayer.seekTo(calculatedPosition);
							if (AndroidLauncher.this.progressHandler2 != null) {
								AndroidLauncher.this.progressHandler2.postDelayed(AndroidLauncher.this.progressRunnable2, 100L);
							}
						} catch (Exception localException) {
						}
					}
				});
				ImageButton muteBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.sound);
				ImageButton turnOffBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.mute);
				ImageButton fullVolumeBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.full_blast);
				ImageButton rewindBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.rewind);
				final ImageButton playPauseBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.pause);
				ImageButton fastForwardBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.forward);
				ImageButton nextProverbBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.next);
				ImageButton previousProverbBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.previous);
				ImageButton closeDialogBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.cancel);

				closeDialogBtn.setOnClickListener(v -> {
					AndroidLauncher.this.performanceDialog.dismiss();
				});

				if ((AndroidLauncher.this.mediaPlayer != null) && (AndroidLauncher.this.mediaPlayer.isPlaying())) {
					playPauseBtn.setImageResource(2131231157);
				} else {
					playPauseBtn.setImageResource(2131231159);
				}
				muteBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (volumePanel.getVisibility() == View.VISIBLE) {
							dialogContentView.findViewById(com.melvetia.abena.R.id.volume_panel).setVisibility(View.GONE);
						} else {
							dialogContentView.findViewById(com.melvetia.abena.R.id.volume_panel).setVisibility(View.VISIBLE);
						}
					}
				});
				turnOffBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							AndroidLauncher.this.soundEnabled = false;
							AndroidLauncher.this.mediaPlayer.setVolume(0.0F, 0.0F);
							AndroidLauncher.this.prefs.edit().putBoolean("performSound", AndroidLauncher.this.soundEnabled).commit();
							volumeBar.setProgress(0);
							AndroidLauncher.this.setVolumeLevel(0);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				fullVolumeBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							AndroidLauncher.this.soundEnabled = true;
							AndroidLauncher.this.mediaPlayer.setVolume(1.0F, 1.0F);
							AndroidLauncher.this.prefs.edit().putBoolean("performSound", AndroidLauncher.this.soundEnabled).commit();
							volumeBar.setProgress(100);
							AndroidLauncher.this.setVolumeLevel(100);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				volumeBar.setProgress(AndroidLauncher.this.volumeLevel);
				volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						if (fromUser) {
							float vol = progress / 100.0F;
							if (mediaPlayer != null)
								AndroidLauncher.this.mediaPlayer.setVolume(vol, vol);
							AndroidLauncher.this.setVolumeLevel(progress);
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});
				rewindBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if ((mediaPlayer != null) && (mediaPlayer.isPlaying())
									&& (AndroidLauncher.this.mediaPlayer.getCurrentPosition() > 4000)) {
								AndroidLauncher.this.mediaPlayer.seekTo(AndroidLauncher.this.mediaPlayer.getCurrentPosition() - 4000);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				fastForwardBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if ((mediaPlayer != null) && (mediaPlayer.isPlaying()) && (
									AndroidLauncher.this.mediaPlayer.getDuration() - AndroidLauncher.this.mediaPlayer.getCurrentPosition() > 4000)) {
								AndroidLauncher.this.mediaPlayer.seekTo(AndroidLauncher.this.mediaPlayer.getCurrentPosition() + 4000);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				playPauseBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if ((!AndroidLauncher.this.playbackPaused) && (mediaPlayer != null)
									&& (AndroidLauncher.this.mediaPlayer.isPlaying())) {
								AndroidLauncher.this.mediaPlayer.pause();
								AndroidLauncher.this.playbackPaused = true;
								playPauseBtn.setImageResource(2131231159);

								AndroidLauncher.this.commentsLoading = true;
							} else if ((AndroidLauncher.this.playbackPaused) && (mediaPlayer != null) && (
									!AndroidLauncher.this.mediaPlayer.isPlaying())) {
								AndroidLauncher.this.mediaPlayer.start();
								AndroidLauncher.this.playbackPaused = false;
								playPauseBtn.setImageResource(2131231157);
								AndroidLauncher.this.commentsRefreshing = true;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				nextProverbBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AndroidLauncher.this.advanceProverb();
					}
				});
				previousProverbBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AndroidLauncher.this.playNextProverb();
					}
				});

				androidx.appcompat.app.AlertDialog.Builder audioPerfomanceDialog = new androidx.appcompat.app.AlertDialog.Builder(AndroidLauncher.this, com.melvetia.abena.R.style.ProfileDialogTheme);

				String ownerName = ProfileSettings.getCharacterName();
				String messageText = AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.performance_by) + " " + ownerName;
				audioPerfomanceDialog.setTitle(messageText);
				audioPerfomanceDialog.setView(dialogContentView);
				// Show dialog
				AndroidLauncher.this.performanceDialog = audioPerfomanceDialog.create();
				AndroidLauncher.this.performanceDialog.setCancelable(true);
				AndroidLauncher.this.performanceDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				AndroidLauncher.this.performanceDialog.show();
				final WindowManager.LayoutParams lp = AndroidLauncher.this.performanceDialog.getWindow().getAttributes();
				lp.x = AndroidLauncher.this.getResources().getDisplayMetrics().widthPixels;
				AndroidLauncher.this.performanceDialog.getWindow().setAttributes(lp);
				// Animate the dialog from right to left
				ValueAnimator slideAnimator = ValueAnimator.ofInt(lp.x, 0);
				slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						lp.x = (Integer) animation.getAnimatedValue();
						AndroidLauncher.this.performanceDialog.getWindow().setAttributes(lp);
					}
				});
				slideAnimator.setDuration(400L);
				slideAnimator.start();
				AndroidLauncher.this.startSeekBarUpdates();
			}
		});
	}

	public void leaveGameScreen() {
		this.isFullscreen = false;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (lookPanel != null) {
					rootLayout.removeView(lookPanel);
				}

				if (clothingPanel != null) {
					rootLayout.removeView(clothingPanel);
				}
			}
		});
	}


    /*
     * Activity that also serves as the callback target for billing, media, animation, cloth panels,
     * social feed, USSD and the n_2 interface.
     */

    ArrayList<ClothItem> itemList;
    boolean clothingSelected;
    boolean noCommentsFound;

    /**
     * Builds the avatar look grid (left) and clothing list (right) on top of rootLayout, resetting
     * the selection state first.
     */
    public void enterGameScreen() {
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
                if (AppUtils.isTablet(AndroidLauncher.this)) {
                    backButton.setImageResource(R.drawable.back);
                } else {
                    backButton.setImageResource(R.drawable.back_small);
                }

                backButton.setOnClickListener(v -> {
                    isPlayerReady = true;
                    playSound(soundId, 0.2f);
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
    boolean hasNewComments;
    long lastUpdateTime;

    boolean playOnStart;

    @Override
    public long getElapsedTime() {
        return lastCommentTimestamp;
    }

    public boolean isNoCommentsFound() {
        return noCommentsFound;
    }

    public void resetCommentFlags() {
        commentsRefreshing = false;
        commentsLoading = false;
    }

    /**
     * Fetches the current post's comments and keeps up to four "#seat" comments by other users
     * tagged "#room<roomNum>". These become ActorInfo entries that are queued for playback.
     */
    @Override
    public void pingRoom(String roomNum) {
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
                                    // entries from earlier calls remain; a seat already listed
                                    // (the same person and seat comment) is not added again.
                                    if (allComments == null) {
                                        allComments = new ArrayList<>(comments2.size());
                                    }

                                    boolean listed = false;
                                    for (ActorInfo actor : allComments) {
                                        if (actor.spritePath.equals(info.spritePath) && actor.soundPath.equals(info.soundPath)) listed = true;
                                    }
                                    if (!listed)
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
                // fetchPostReactions(true) runs only while neither commentHud nor loadingText
                // exists. Otherwise the comments are reloaded unless loadingText is visible. Any
                // exception here is swallowed.
                try {
                    if ((commentHud == null) && (loadingText == null)) {
                        fetchPostReactions(true);
                    } else if (loadingText.getVisibility() != View.VISIBLE) {
                        loadComments(currentPostId, postId, brightnessLevel, null, commentList);
                        fetchPostReactions(false);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }


	public static int sharedCount;
    boolean isRefreshing;
    boolean isFriendRequestPending;

	boolean isShareBought;
	boolean hasReward;
    boolean isPanelOpen;
	String displayText = "";

	@Override
	public void onAvatarSelected(ClothItem item) {
        playSound(soundId,.2f);
        currentItem = item;
        pendingItem = null;
        String model = item.getName();
        // Currently selected item is recorded before any early return, so the "onCompleteLookDown"
        // broadcast can replay this selection once the download finishes.
        if (AssetDownloader.isKnownAsset(model) && !AssetDownloader.isAssetComplete(currentAvatar, model)) {
          // A known asset missing its files for the current avatar starts a download and stops
          // here; nothing is saved until the retry.
          startDownload(); startDownload(model); return;
        }
        // Even with the model's own files present, selection waits for the avatar's generic
        // clothing, but no download is started from this branch.
        if (AssetDownloader.isKnownAsset(model) && !AssetDownloader.isGenericClothingReady(currentAvatar)) {
          startDownload(); return;
        }
        // Re-selecting the saved avatar changes nothing; the default "black_in_cloth" applies when
        // no avatar has been stored yet.
        if (model.equals(prefs.getString("avatar", "black_in_cloth"))) return;
        avatarName = model;


        // Only one item stays marked as selected: all flags are cleared before the chosen one is
        // set.
        for (ClothItem i : itemList) i.setSelected(false);

        item.setSelected(true);

        // isFirstLoad is cleared before the refresh so the adapter shows the user's choice.
        avatarAdapter.isFirstLoad = false; avatarAdapter.notifyDataSetChanged();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("avatar", avatarName);
        editor.putString("server_look", avatarName + "." + selectedCloth);
        editor.commit();

        loadClothItems();

        setTrackLocked(true);

        // auto-select matching cloth for avatar
        switch (avatarName) {
            case "black_male_green":
                selectedCloth = "kaftan2";
                break;
            case "black_bandana_simple":
                selectedCloth = "black_bandana_one_simple";
                break;
            case "black_bandana":
                selectedCloth = "black_bandana_four";
                break;

            case "black_male":
                selectedCloth = "green_top";
                break;
            case "girl_bag_green":
                selectedCloth = "bag_green";
                break;
            case "naija_agbada_long":
                selectedCloth = "n_white_long";
                break;
            case "naija_agbada_short":
                selectedCloth = "n_green_short";
                break;

            case "girl_bag_pink":
                selectedCloth = "bag_pink";
                break;
            case "curved_lady":
                // nextInt(3) returns 0 to 2, so one of the three cases always assigns a cloth.
                switch (random.nextInt(3)) {
                    case 0:
                        selectedCloth = "curved_blue";
                        break;
                    case 1:
                        selectedCloth = "curved_pink";
                        break;
                    case 2:
                        selectedCloth = "curved_kente_one";
                        break;
                }
                break;
            case "girl_bag":
                selectedCloth = "bag_three";
                break;

            case "girl_bag_blue":
                selectedCloth = "bag_blue";
                break;

            case "girl_bag_yellow":
                selectedCloth = "bag_yellow";
                break;

            case "african_american":
                selectedCloth = "af_american_one";
                break;

            case "african_stylist":
                selectedCloth = "stylist_top4";
                break;

            case "african_stylist_pink":
                selectedCloth = "stylist_top3";
                break;

            case "african_stylist_green":
                selectedCloth = "stylist_top1";
                break;

            case "african_stylist_yellow":
                selectedCloth = "stylist_top2";
                break;



            case "black_formal":
                selectedCloth = "black_formal_one";
                break;


            case "black_formal_black":
                selectedCloth = "black_formal_kaftan1";
                break;

            case "black_formal_pink":
                selectedCloth = "black_formal_two";
                break;

            case "black_formal_green":
                selectedCloth = "black_formal_four";
                break;

            case "black_formal_yellow":
                selectedCloth = "black_formal_kaftan2";
                break;
            case "black_male_pink":
                selectedCloth = "kaftan1";
                break;

            case "black_male_yellow":
                selectedCloth = "orange_top";
                break;

            case "black_male_black":
                selectedCloth = "kaftan4";
                break;

            case "black_singlet":
                selectedCloth = "black_singlet_one";
                break;

            case "black_suit":
                selectedCloth = "black_suit_one";
                break;
            case "black_in_cloth":
                selectedCloth = "kente";
                break;
            case "olu_in_cloth":
                selectedCloth = "kente_four";
                break;
            case "curved_lady_pink":
                switch (random.nextInt(3)) {
                    case 0:
                        selectedCloth = "curved_kente_seven";
                        break;
                    case 1:
                        selectedCloth = "curved_kente_nine";
                        break;
                    case 2:
                        selectedCloth = "curved_kaftan1";
                        break;
                }
                break;
            case "curved_lady_yellow":
                switch (random.nextInt(3)) {
                    case 0:
                        selectedCloth = "curved_kente_ten";
                        break;
                    case 1:
                        selectedCloth = "curved_red";
                        break;
                    case 2:
                        selectedCloth = "curved_kaftan2";
                        break;
                }
                break;
            case "curved_lady_green":
                switch (random.nextInt(3)) {
                    case 0:
                        selectedCloth = "curved_kente_two";
                        break;
                    case 1:
                        selectedCloth = "curved_kente_five";
                        break;
                    case 2:
                        selectedCloth = "curved_kente_six";
                        break;
                }
                break;
            case "olu_naija_agbada_short":
                selectedCloth = "n_yellow_short";
                break;
            case "olu_naija_agbada_long":
                selectedCloth = "n_green_long";
                break;
            case "african_duuku":
                selectedCloth = "african_duuku_purple";
                break;
        }

        // The chosen cloth is saved only after the switch, so it matches the avatar just stored.
        prefs.edit().putString("cloth", selectedCloth).commit();

        saveServerLook();
    }

	@Override
	public void performAction(int position, String action, int friendId) {
		// Progress bar updates are wrapped so an unavailable view cannot stop the request.
		try {
			progressBar.setVisibility(View.VISIBLE);
		} catch (Exception ignored) {
		}
		mainViewModel.performAction(new ProfileActivity.PerformAction("" + friendId, FirebaseAuth.getInstance().getUid(), action))
				.observe(this, response -> {
					try {
						progressBar.setVisibility(View.GONE);
					} catch (Exception ignored) {
					}
					// The message text, not the status code, decides whether the friend count goes
					// up; all four labels are rebuilt so they show the same count.
					if (response.getMessage().contains("You are Friends")) {
						Toast.makeText(AndroidLauncher.this, resources.getString(com.melvetia.abena.R.string.you_are_friends), Toast.LENGTH_LONG).show();
						isFriendRequestPending = false;
						friendCount++;
						friendTitleText.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");
						viewFriendsText.setText(resources.getString(com.melvetia.abena.R.string.view_friends) + " (" + friendCount + ")");
						friendsLabel.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");
						friendsCountLabel.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");
					}
					// On success the handled request at this adapter position is removed from the
					// loaded friend data, which is then passed back to loadFriends.
					if (response.getStatus() == 200) {
						FriendResponse friendResponse = mainViewModel.loadFriends(userId).getValue();
						friendResponse.getResult().getRequests().remove(position);
						mainViewModel.loadFriends(userId).setValue(friendResponse);
					}
				});
	}

	@Override
	public void onDone() {

	}

	public class NotificationReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            final String action = intent.getStringExtra("msg");
            final String title = intent.getStringExtra("title");
            final String body = intent.getStringExtra("body");
            final String senderId = intent.getStringExtra("senderId");
            final String senderProfileUrl = intent.getStringExtra("senderProfileUrl");
            switch (action) {

                case "onNewMessage":
                    playSound(messageSoundId,.4f);

                    final String nid = intent.getStringExtra("nid");

                    final String displayName = intent.getStringExtra("name");
                    loadPostImage(senderId, senderProfileUrl, title, body, displayName);

                    // An invite row is inserted only when none exists for this nid, so repeated
                    // broadcasts do not duplicate it.
                    if (InviteUtils.countInvitesByNumber(AndroidLauncher.this,nid) == 0) {
                        InviteUtils.insertInvite(AndroidLauncher.this, nid, senderId, displayName, "", senderProfileUrl, body, AppUtils.getCurrentTime(), "false");
                    }
                    markNidUnread(nid);
                    try {
                        // The manager is fetched lazily on first use and reused after that.
                        if (notificationManager == null) notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // The message notification is cancelled because the message is already
                        // handled in the app; failures here are ignored so the rest of the
                        // handling is not affected.
                        notificationManager.cancel(ForegroundNotificationService.MSG_NOTIFY_ID);
                    }catch (Exception ignored){}


                    break;

                case "onFriendRequest":
                    loadPostImage(senderId, senderProfileUrl, title, body, "");
                    break;



            }
		}
	}



	class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
			// Fling may be reported without a start event, in which case the gesture is ignored.
			if (startEvent == null || endEvent == null)
				return false;
			// ---- vertical swipes (up/down) ----


			if (isPanelOpen) {
				// A swipe needs more than 120 pixels of travel and a vertical speed above 200
				// pixels per second.
				if (startEvent.getY() - endEvent.getY() > 120 && Math.abs(velocityY) > 200) {

					// user swiped upward
					showMainPanel();

				} else if (endEvent.getY() - startEvent.getY() > 120 && Math.abs(velocityY) > 200) {
					// A downward swipe in fullscreen is handled differently from the normal view,
					// where the profile closes only for another user's profile.
					if (isFullscreen) {
						soundStepCountA();
					} else {
						if (!isCurrentUser) animateProfileDropOut();
					}
				}
				return false;
			}

			// ignore mostly-vertical motions
			if (Math.abs(startEvent.getY() - endEvent.getY()) > 250) {
				return false;
			}

			// left swipe
			if (startEvent.getX() - endEvent.getX() > 120 && Math.abs(velocityX) > 200) {
				reloadContent();
				advanceSoundTrack();
			}

			// right swipe
			else if (endEvent.getX() - startEvent.getX() > 120 && Math.abs(velocityX) > 200) {
				// Pending work is cancelled before stepping back so it cannot act on the previous
				// item.
				cancelPending();
				onNavigationStep(false);
			}

			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {

			// GestureDetector only reports a later fling if onDown returns true.
			return true;
		}

	}

	/**
	 * MediaProjection.Callback exists from API 21.
	 */
	@TargetApi(21)
	public class ProjectionCallback extends MediaProjection.Callback {
		@Override
		public void onStop() {
			try {
				// Recording is stopped only when it is active; the flag is cleared first so a
				// second stop notice does not call stop() again.
				if (idleActive) {
					idleActive = false;
					mediaRecorder2.stop();
					mediaRecorder2.reset();
					resetRecordButton();
					// Toasts must be shown on the UI thread, and onStop may be called elsewhere.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Below API 29 the saved video is scanned by path so it appears in
							// media apps; the name is built from downloadDir and videoTimestamp.
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
								MediaScannerConnection.scanFile(AndroidLauncher.this, new String[] { downloadDir + "/Abena AI Video " + videoTimestamp + ".mp4" }, new String[] { "video/mp4" }, null);
							}
							Toast toast = Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.video_rec_saved_in), Toast.LENGTH_LONG);
							// show vertically centered
							toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
							toast.show();
						}
					});

				}
                // The projection is released whether or not a recording was running.
                mediaProjection = null;
				onProjectionStopped();


			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each message names a finished load step and resumes the matching playback or
            // selection.
            switch (intent.getStringExtra("msg")) {

                case "onReloadAssets":
                    setLoading(true);
                    break;

                case "onCompleteLookDown":
                    if (adapter != null) adapter.notifyDataSetChanged();
                    if (avatarAdapter != null) avatarAdapter.notifyDataSetChanged();
                    // A pending cloth selection is retried before the avatar, because
                    // onAvatarSelected clears pendingItem and would otherwise lose it.
                    if (pendingItem != null) {
                        onClothSelected(pendingItem);
                    } else if (currentItem != null) {
                        onAvatarSelected(currentItem);
                    }
                    break;

                case "onCompleteProvs":
                    playNextProverb2();
                    break;

                case "onCompleteProvsPris":
                    showLadyCount(GameScreen.ladyCount);
                    break;

                case "onCompleteProvsBrown":
                    playProverbIndex(GameScreen.ladyCount);
                    break;

                case "onCompleteMeans":
                    startProverb();
                    break;

                case "onCompleteKwamePrisMeans":
                    playGreeting();
                    break;
            }
        }
    }

    @Override
    public void onPurchaseSuccess(boolean successful, String userId, String reference) {

    }

    @Override
    public void onCreditData(String message) {

    }

    @Override
    public void onAirtimeSuccess(boolean successful, String reference, String message) {

    }

    @Override
    public void prepareReference() {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onMessage(String message) {

    }

    public void onStatusUpdate(String message) {

    }

    @Override
    public void onError(Exception e) {

    }

    //region Launcher steps called under names no piece declares
    // A missing greeting or proverb clip is replaced by a short reaction sound, but only when the
    // pack itself is there (its "hmm" clip exists); with no pack the download prompt still runs.
    private boolean isClipMissing(String dir, String name) {
        return dir != null && !new File(dir + "/" + name + ".ogg").exists() && new File(dir + "/hmm.ogg").exists();
    }

    private boolean isAvatarFallback(String audioName) {
        return isClipMissing(proverbAudioDir, audioName);
    }

    private boolean isTwiFallback(String audioName) {
        return isClipMissing(phrasesDir, audioName);
    }

    private boolean shouldSkipFirstGreeting(String clip) {
        return !new File(exampleDir + "/" + clip + ".ogg").exists();
    }

    private boolean shouldSkipSecondGreeting(String clip) {
        return !new File(exampleDir + "/" + clip + ".ogg").exists();
    }

    private void loadFirstGreeting(String clip, boolean isMeaning) {
        loadPhraseAudio(clip, isMeaning);
    }

    private void loadSecondGreeting(String clip, boolean isMeaning) {
        loadPhraseAudio(clip, isMeaning);
    }

    private void playFallbackGreeting() {
        loadPhraseAudio(pickRandomHmmSound(), false);
        playNewTrack(.6f);
        setAudioState(true, false);
    }

    private void handleLongSpeech(String text) {
        showStatusText(AppUtils.normalizeSpeechText(text));
    }

    private void soundStepCountA() {
        // A downward swipe in fullscreen closes the look and clothing panels.
        leaveGameScreen();
    }

    private void onProjectionStopped() {
        resetRecordingFlags();
    }

    private void releaseRecorder() {
        if (mediaRecorder2 != null) {
            mediaRecorder2.reset();
            mediaRecorder2.release();
            mediaRecorder2 = null;
        }
    }

    // Once the recording is saved, the projection is ended where it was started: from Android 10
    // in ScreenRecordService, before that in this activity.
    private void onVideoSavedScoped() {
        stopPendingService();
    }

    private void onVideoSavedLegacy() {
        stopProjection();
    }

    // The same reset as the record toggle's stop: panel and title off, record icon back.
    private void resetRecordButton() {
        runOnUiThread(this::clearProverbUi);
    }

    private void showProverbTitle(String title) {
        showHint(title, false);
    }

    private void showCharacterName(String name) {
        showHint(name, false);
    }
    //endregion

    //region AppBridge: game calls with no launcher member under another name
    // State the game polls each frame and the launcher sets as playback, the look editor and the
    // theatre room go on; the game clears most of it again through the matching setters.
    boolean backRequested, closeRequested, pendingStart, overlayOpen, sceneActive, sceneReady;
    boolean adClosed, talking, talkOnce, cooldownNeeded, activeSpeaker, speakerMuted;
    boolean leftCue, rightCue, leftHold, rightHold, leftDrag, audienceReady, changeLookVisible = true;
    boolean peopleLeft, exitRequested, menuPending, theatreLoadPending, stageShown, stageSpeaking;
    long sessionStart;
    int theatreTrack;

    @Override
    public void resumeApp() {
        // Start mode 1 is opened from the app to change the look; going back ends this screen.
        finish();
    }

    @Override
    public boolean isBackRequested() {
        boolean requested = backRequested;
        backRequested = false;
        return requested;
    }

    @Override
    public boolean isCloseRequested() {
        boolean requested = closeRequested;
        closeRequested = false;
        return requested;
    }

    @Override
    public void onExit() {
        releaseResources();
        // Back to where the room was opened from (the rooms list), then this screen closes
        navigateFromIntent();
    }

    @Override
    public void prepareMenu() {
        lockOrientation();
    }

    @Override
    public int pollPendingAction() {
        return authState;
    }

    @Override
    public boolean hasPendingStart() {
        return pendingStart;
    }

    @Override
    public void consumePendingStart() {
        pendingStart = false;
    }

    @Override
    public void setLevel(int level, boolean restart) {
        if (restart && level != screenRotation) runOnUiThread(this::recreate);
        screenRotation = level;
    }

    @Override
    public boolean hasOpenOverlay() {
        return overlayOpen;
    }

    @Override
    public boolean canCloseOverlay() {
        return overlayOpen && !isSpeaking;
    }

    @Override
    public void closeOverlay() {
        overlayOpen = false;
        closeChat();
    }

    @Override
    public void initialize() {
        // The proverb dialogue's panel (text, favourite, record, share) under the game
        initProverbPanel();
    }

    @Override
    public void prepareScene() {
        sceneReady = false;
    }

    @Override
    public void onSceneReady() {
        sceneReady = true;
    }

    @Override
    public void onSceneReady(boolean ready, boolean animate) {
        setAudioState(ready, animate);
    }

    @Override
    public void setSceneActive(boolean active) {
        sceneActive = active;
    }

    @Override
    public boolean isAnimationPaused() {
        return isGamePaused();
    }

    @Override
    public boolean useAlternatePlacement() {
        return isWideScreen();
    }

    @Override
    public void flushAds() {
        hideBanner();
    }

    @Override
    public void logAdShown(String name) {
        adClosed = false;
    }

    @Override
    public boolean isAdClosed() {
        return adClosed;
    }

    @Override
    public void onAdHandled() {
        adClosed = false;
    }

    @Override
    public boolean isAdFree() {
        return isVipUser();
    }

    @Override
    public boolean isFastMode() {
        return isLocalModeEnabled();
    }

    @Override
    public String formatDisplayName(String name) {
        // Same cut as the stored user name: more than 13 characters become 13 plus "..".
        if (name == null) return "";
        return name.length() > 13 ? name.substring(0, 13) + ".." : name;
    }

    @Override
    public void showGameOver(boolean over, boolean retry) {
        setAudioState(over, retry);
    }

    @Override
    public boolean isMusicOn() {
        return musicEnabled;
    }

    @Override
    public void playClick() {
        if (soundEnabled) playSound(soundId, 0.2f);
    }

    @Override
    public boolean isSpeaking() {
        return isSpeaking;
    }

    @Override
    public void setTrack(int track) {
        theatreTrack = track;
    }

    @Override
    public boolean isTalking() {
        return talking;
    }

    @Override
    public boolean isTalkOnce() {
        boolean once = talkOnce;
        talkOnce = false;
        return once;
    }

    @Override
    public void clearTalk() {
        talking = false;
        talkOnce = false;
    }

    @Override
    public boolean isRecording() {
        return isRecordingActive;
    }

    @Override
    public void onRecordingStarted() {
        talking = true;
        cooldownNeeded = false;
    }

    @Override
    public void onRecordingStopped() {
        talking = false;
        cooldownNeeded = true;
        stopRecording();
    }

    @Override
    public boolean isCooldownNeeded() {
        boolean needed = cooldownNeeded;
        cooldownNeeded = false;
        return needed;
    }

    @Override
    public boolean hasActiveSpeaker() {
        return activeSpeaker;
    }

    @Override
    public boolean isSpeakerMuted() {
        return speakerMuted;
    }

    @Override
    public void swipeLeft() {
        // The same steps as a left fling on the panel: next proverb.
        reloadContent();
        advanceSoundTrack();
    }

    @Override
    public void swipeRight() {
        // The same steps as a right fling on the panel: previous proverb.
        cancelPending();
        onNavigationStep(false);
    }

    @Override
    public boolean canStart() {
        return isReady() && !isSpeaking;
    }

    @Override
    public void startSession(boolean restart, boolean resume) {
        setAudioState(restart, resume);
    }

    @Override
    public boolean isLeftCue() {
        return leftCue;
    }

    @Override
    public boolean isRightCue() {
        return rightCue;
    }

    @Override
    public boolean isLeftHold() {
        return leftHold;
    }

    @Override
    public boolean isRightHold() {
        return rightHold;
    }

    @Override
    public boolean isLeftDrag() {
        return leftDrag;
    }

    @Override
    public void onWalkDone() {
        leftCue = rightCue = leftHold = rightHold = leftDrag = false;
    }

    @Override
    public void saveProgress() {
        prefs.edit().putInt("kwameLstProv", GameScreen.ladyCount).apply();
    }

    @Override
    public void stopTimer() {
        sessionStart = 0;
    }

    @Override
    public void clearSchedule() {
        cancelPending();
    }

    @Override
    public void requestAudience() {
        // The lady's model comes with the "curved_lady" pack.
        if (!isAudienceAvailable()) refreshViews();
    }

    @Override
    public boolean isAudienceReady() {
        return audienceReady;
    }

    @Override
    public void setAudienceReady(boolean ready) {
        audienceReady = ready;
    }

    @Override
    public String getDefaultStyleId() {
        return getCostume();
    }

    @Override
    public boolean isChangeLookVisible() {
        return changeLookVisible;
    }

    @Override
    public String getAvatarSkin() {
        return getCostume();
    }

    @Override
    public String getWalkSkin() {
        return getStyleId() != null ? getStyleId() : getCostume();
    }

    @Override
    public List<ActorInfo> getTheatreActors() {
        // The members of the room joined from RoomsActivity
        return roomActors;
    }

    @Override
    public boolean isObserver() {
        return !isCurrentUser();
    }

    @Override
    public void markPeopleRead() {
        resetCommentFlags();
    }

    @Override
    public boolean hasPeopleLeft() {
        return peopleLeft;
    }

    @Override
    public void setRefresh(boolean refreshing, boolean loading) {
        setTrackLocked(refreshing);
        commentsLoading = loading;
    }

    @Override
    public boolean isExitRequested() {
        return exitRequested;
    }

    /**
     * "Leave the room" in the exit dialog opened over the game's message: the room is left here and
     * the game, which polls isExitRequested, closes the theatre.
     */
    public void leaveRoom(String message) {
        disconnect();
        exitRequested = true;
    }

    @Override
    public void leaveRoom() {
        exitRequested = false;
        disconnect();
    }

    @Override
    public void disconnect() {
        clearPeople();
        releaseAudioHelper();
    }

    @Override
    public void prepareScreen() {
        lockLandscape();
    }

    @Override
    public void prepareRoom() {
        peopleLeft = false;
        exitRequested = false;
    }

    @Override
    public void prepareAudio() {
        stopAudio();
    }

    @Override
    public boolean isMenuPending() {
        boolean pending = menuPending;
        menuPending = false;
        return pending;
    }

    @Override
    public boolean checkMode() {
        return isLocalModeEnabled();
    }

    @Override
    public boolean isTheatreLoadPending() {
        return theatreLoadPending;
    }

    @Override
    public void setTheatreLoadPending(boolean pending) {
        theatreLoadPending = pending;
    }

    @Override
    public void onTheatreLoaded() {
        theatreLoadPending = false;
    }

    @Override
    public void onStageShown() {
        stageShown = true;
    }

    @Override
    public void updateStageState(boolean shown, boolean speaking) {
        stageShown = shown;
        activeSpeaker = speaking;
    }

    @Override
    public void startStage() {
        stageShown = true;
    }

    @Override
    public void prepareScreenshot() {
        lockLandscape();
    }

    @Override
    public String createScreenshotId() {
        return String.valueOf(System.currentTimeMillis());
    }
    //endregion
}

