package com.melvetia.twiproverbs;

import app.download.AssetDownloader;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.android.billingclient.api.n_2;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.ban.BanActivity;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postdetail.PostDetailViewModel;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.post.PostsItem;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.BackgroundDwnService;
import com.melvetia.abena.utils.USSDService;

import app.billing.BillingManager;
import app.callback2.AudioRecorderHelper;
import app.callback2.ResultListener;
import app.invite.InviteUtils;
import app.theatre.ActorInfo;
import avatar.FeatureFlags;
import avatar.TimeProgress;
import base.BaseActivity;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;
import config.ConfigLiveData;
import display.DisplayConfig;
import game.GameScreen;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.abena.Model;

/**
 * Main activity that hosts the game view and also acts as the callback target for billing, social
 * feeds, audio, USSD and cloth panels. Many fields are static, so they outlive one instance and
 * are cleared by hand in onDestroy.
 */
public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener,
        ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction,
        PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback,
        n_2 {
    public static MediaRecorder mediaRecorder2;
    public static List<ActorInfo> cachedItems;
    public static boolean isRecordingActive;
    public static Context appContext;
    public static MediaProjectionManager projectionManager;
    public static int sRequestCode;
    public static int reactionCount = -1;
    public static int activeSoundId;
    public static int activeMediaIndex;
    public static int callTargetId;
    public static boolean isRunning;
    public static boolean isDarkMode;
    public static boolean commentsDisabled;
    public static boolean directFlag;
    public static boolean cardFlag;
    public static boolean bankFlag;
    public static boolean isInBackground;
    public static String downloadDir;
    public static String currentAvatar;
    public static int currentProverbId;
    private Boolean isFirstPage = true;
    private int pageOffset = 0;
    private TimeProgress cacheManager;
    private List<PostsItem> postItems;
    private ProfileViewModel profileViewModel;
    boolean isRecognizing;
    int volumeLevel;
    Random random;
    RelativeLayout rootLayout;
    int currentIndex;
    boolean isAutoPlay;
    int pendingIndex;
    Resources resources;
    AssetFileDescriptor assetFd;
    FileDescriptor currentFileDescriptor;
    File cacheFile;
    boolean isLocalMode;
    boolean isAwaitingTap;
    MediaPlayer primaryPlayer;
    boolean isAwaitingReply;
    Intent backgroundIntent;
    int soundId = -1;
    int clickSoundId = 1;
    int maxConcurrentLoads = 2;
    int messageSoundId = 3;
    static SoundPool soundPool;
    String currentTheme;
    int position;
    int pendingSoundId = -1;
    String lastPhrase = null;
    CountDownTimer countdownTimer;
    TextView locationFlagText;
    TextView balanceText;
    boolean isAutoPlay2;
    SharedPreferences prefs;
    int nextSoundId;
    boolean downloadDeferred;
    boolean busy;
    PostDetailViewModel postDetailViewModel2;
    private AudioRecorderHelper audioDownloader;
    boolean isFetchingProfile;
    TextView charlesText;
    boolean hasLoaded;
    List<String> friendIds;
    String audioPath;
    public MediaPlayer mediaPlayer;
    TextView statusText;
    boolean isRequestFlag;
    TextView pausedText;
    boolean editing;
    ImageView careIcon;
    private GestureDetector gestureDetector;
    boolean canRetry;
    boolean isChatSoundOn;
    boolean proverbReady;
    boolean isGhanaLocale;
    int favoriteAnimIndex;
    boolean isProfileMode;
    boolean soundEnabled;
    boolean hasMorePosts;
    boolean dialogOpen;
    boolean autoPlayEnabled2;
    long lastCommentTimestamp;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private Handler progressHandler2;
    private Runnable progressRunnable2;
    private Model model;
    BillingManager adManager;
    boolean isChatPlayerActive;
    boolean isCallPermissionPending;
    String userId = "";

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
                startVerseMode();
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
                // switches to GameScreen.proverbIndex.
                playProverbIndex(0);
            } else if (GameScreen.sfxMuted) {
                GameScreen.sfxMuted = false;
                GameScreen.musicMutedA = true;
                showProverb(0);
            } else if (GameScreen.musicMutedA) {
                GameScreen.musicMutedA = false;
                GameScreen.musicMutedB = true;
                playProverbIndex(0);
            } else if (GameScreen.musicMutedB) {
                GameScreen.musicMutedB = false;
                GameScreen.hintShown = true;
                showProverb(0);
            } else if (GameScreen.hintShown) {
                GameScreen.hintShown = false;
                GameScreen.bonusShown = true;
                playProverbIndex(0);
            } else if (GameScreen.bonusShown) {
                GameScreen.bonusShown = false;
                GameScreen.leftSideActive = false;
                GameScreen.centerActive = true;
                showProverb(GameScreen.proverbIndex);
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
                playProverbIndex(GameScreen.proverbIndex);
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
                showProverb(GameScreen.proverbIndex);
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
        cacheManager = new TimeProgress();
        if (AppUtils.getCountryName(this).equals("Ghana"))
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
        int uiOptions = Build.VERSION.SDK_INT >= 19 ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        DisplayConfig p = new DisplayConfig();
        p.immersive = true;
        rootLayout = new RelativeLayout(this);
        WindowManager.LayoutParams frameParams = new WindowManager.LayoutParams(-1, -1);
        rootLayout.setLayoutParams(frameParams);
        View gamePanel = buildContentView(p);
        rootLayout.addView(gamePanel);
        setContentView(rootLayout);
        getExternal();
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
            favoriteAnimIndex = soundPool.load(am.openFd(("star_sound.ogg")), 1);
            clickSoundId = soundPool.load(am.openFd(("react.ogg")), 1);
            // maxConcurrentLoads holds the sent-message sample, played by pushMsg.
            maxConcurrentLoads = soundPool.load(am.openFd("msg_sent.ogg"), 1);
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
        // sRequestCode holds the screen density in dpi.
        sRequestCode = metrics.densityDpi;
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
        if (AppUtils.isAdsEnabled(this)) {
            loadInterstialAd();
        }
        try {
            new ConfigLiveData(this)
                    .observe(this, value -> onConfigLoaded(value));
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
            loadLocalState();
        } catch (Exception e) {
        }
        // The stored payment message is uploaded only when the pushedVIPMsg flag is unset, the
        // FirebaseAuth check passes and the message is not empty.
        if (!prefs.getBoolean("pushedVIPMsg", false) && FirebaseAuth.getInstance().f() != null) {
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
        if (!userId.equals(FirebaseAuth.getInstance().k())) {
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
        stopServices();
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
        pauseMusic();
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
                        showRecordPermissionDialog();
                    }
                }
            } else {
                // Code 99 refreshes the location text whatever the grant result was; an empty
                // country leaves the old text in place.
                if (requestCode == 99) {
                    if (locationFlagText != null) {
                        String country = AppUtils.getLocationCountry(this);
                        if (!country.isEmpty()) {
                            locationFlagText.setText(country);
                        }
                    }
                    if (balanceText != null) {
                        ensureLocationPushed();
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
            if (isCallPermissionPending && AppUtils.isCallReady(this)) {
                // The pending flag is cleared before dialing so the call is placed only once per
                // request.
                isCallPermissionPending = false;
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    dialPendingCall();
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
    public void toggleChatSound() {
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
                Toast.makeText(getApplicationContext(), isChatSoundOn ? resources.getString(R.string.sound_on_chat) : resources.getString(R.string.sound_off_chat), 1).show();
            }
        });
    }

    @Override
    public boolean isLocalModeEnabled() {
        return isLocalMode;
    }

    @Override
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
                    pauseMusic();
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
                playNewTrack(AppUtils.defaultVolume);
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
        playSound(maxConcurrentLoads, 0.4f);
        // The view model is created on first use and reused for later messages.
        if (profileViewModel == null)
            profileViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(ProfileViewModel.class);
        profileViewModel.performAction(new ProfileActivity.PerformAction("7", FirebaseAuth.getInstance().k(), fbUserid, gcmToken, "", msg))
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

    @Override
    public String getCurrentUserId() {
        return FirebaseAuth.getInstance().k();
    }
}
