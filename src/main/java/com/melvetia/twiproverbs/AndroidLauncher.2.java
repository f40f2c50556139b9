package com.melvetia.twiproverbs;

import app.download.AssetDownloader;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.android.billingclient.api.n_2;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.auth.LoginViewModel;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postupload.PostUploadViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.auth.AuthResponse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import account.AuthUser;
import app.callback2.AudioRecorderHelper;
import app.callback2.ResultListener;
import avatar.ProfileSettings;
import base.BaseActivity;
import effects.EmojiEmitter;
import game.GameScreen;
import http.FormRequestBody;
import java.io.File;
import java.util.List;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;

/**
 * Main activity that implements many callback interfaces at once, so playback, speech, social-feed
 * and dialog events all land on this one instance and share its fields and static state.
 */
public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {
    public static int activeSoundId;
    public static int muteLevel;
    public static int activeSpeechId;
    public static int activeMediaIndex;
    public static int brightnessLevel;
    public static int happyCount;
    public static boolean isDarkMode;
    public static int currentProverbId;
    String lastSpokenText = "";
    String lastHeardText = "";
    TextView headerText;
    TextView statusText;
    boolean isRecognizing;
    TextView charlesText;
    private SeekBar playbackProgress;
    int soundId = -1;
    int clickSoundId = 1;
    RelativeLayout coverPanel;
    ImageButton recordButton;
    ImageButton soundButton;
    TextView commentsLabel;
    TextView ageLabel;
    TextView ageText;
    private TextView countdownLabel;
    int commentsWidth;
    int commentsHeight;
    androidx.appcompat.app.c_2 dialog;
    CountDownTimer countDownTimer;
    private SeekBar audioSeekBar;
    long countdownSeconds;
    private Handler progressHandler;
    private Runnable progressRunnable;
    ImageView angryIcon;
    ImageView careIcon;
    boolean isAutoPlay3;
    CountDownTimer countdownTimer;
    CountDownTimer waitTimer;
    Resources resources;
    boolean idleActive;
    boolean waitingActive;
    boolean isPlaybackStarted;
    public MediaPlayer mediaPlayer;
    PostUploadViewModel postUploadViewModel;
    String brown1001MeanDirSuffix;
    boolean isRequestFlag;
    private AudioRecorderHelper audioDownloader;
    String lastPhrase = null;
    boolean canRetry;
    int pendingValue;
    List<String> friendIds;
    boolean autoResumeFlag;
    boolean proverbReady;
    String avatarName;
    String selectedCloth;
    private Runnable progressRunnable2;
    private Handler progressHandler2;
    boolean audioPaused;
    SharedPreferences prefs;
    private LoginViewModel loginViewModel;
    MediaPlayer primaryPlayer;
    MediaPlayer secondaryPlayer;
    boolean hasMorePosts;
    File cacheFile;
    boolean isLoading;
    public AnimationDrawable loadingAnimation;
    boolean isAdLoaded;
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
                setSoundVolume(soundId, 0.2f);
                isRecognizing = true;
                if (AppUtils.isLargeScreen(AndroidLauncher.this)) {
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
                    EmojiEmitter ps = new EmojiEmitter(AndroidLauncher.this, showCharles, 2131231209, 1000L);
                    ps.setScaleRange(0.7f, 1.3f);
                    ps.setSpeedModuleAndAngleRange(0.07f, 0.16f, gravity, -90);
                    ps.setRotationSpeedRange(0f, 0f);
                    ps.setAcceleration(0.00013f, -90);
                    ps.setFadeOut(200L, new AccelerateInterpolator());
                    ps.emit(cloth, showCharles, 2000);

                    EmojiEmitter ps2 = new EmojiEmitter(AndroidLauncher.this, showCharles, R.drawable.ic_care, 1000L);
                    ps2.setScaleRange(0.7f, 1.3f);
                    ps2.setSpeedModuleAndAngleRange(0.07f, 0.16f, gravity, -90);
                    ps2.setRotationSpeedRange(0f, 0f);
                    ps2.setAcceleration(0.00013f, -90);
                    ps2.setFadeOut(200L, new AccelerateInterpolator());
                    ps2.emit(cloth, showCharles, 2000);

                    EmojiEmitter ps3 = new EmojiEmitter(AndroidLauncher.this, showCharles, 2131231204, 1000L);
                    ps3.setScaleRange(0.7f, 1.3f);
                    ps3.setSpeedModuleAndAngleRange(0.07f, 0.16f, gravity, -90);
                    ps3.setRotationSpeedRange(0f, 0f);
                    ps3.setAcceleration(0.00013f, -90);
                    ps3.setFadeOut(200L, new AccelerateInterpolator());
                    ps3.emit(cloth, showCharles, 2000);

                    EmojiEmitter ps4 = new EmojiEmitter(AndroidLauncher.this, showCharles, R.drawable.ic_happy, 1000L);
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
            if (ProfileSettings.currentArtist.equals("charles")) {
                // trackIndex is raised to a per-artist floor and then pre-decremented, so the
                // lowest index ever prepared is 37 here and 1 for the other artists. For example,
                // 10 prepares 9, and 37 becomes 38 and prepares 37.
                if (ProfileSettings.trackIndex <= 37) {
                    ProfileSettings.trackIndex = 38;
                }
            } else if (ProfileSettings.currentArtist.equals("kofi")) {
                if (ProfileSettings.trackIndex <= 1) {
                    ProfileSettings.trackIndex = 2;
                }
                avatarName = "Kofi Nti";
            } else if (ProfileSettings.currentArtist.equals("brenya") || ProfileSettings.currentArtist.equals("poems")) {
                if (ProfileSettings.trackIndex <= 1) {
                    ProfileSettings.trackIndex = 2;
                }
                avatarName = "Kwame Brenya";
            } else if (ProfileSettings.currentArtist.equals("olito")) {
                if (ProfileSettings.trackIndex <= 1) {
                    ProfileSettings.trackIndex = 2;
                }
                avatarName = "Olito";
            }
            prepareSoundFile(--ProfileSettings.trackIndex);

            playNewTrack(1.0f);
            // Every sixth track shows the narrator's name and an interstitial
            if (ProfileSettings.playCount % 6 == 0) {
                showCharacterName(avatarName);
                showInterstitial();
            }
            ++ProfileSettings.playCount;
            if (null != progressHandler2) {
                progressHandler2.postDelayed(progressRunnable2, 100L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void animateView(View cloth) {
        setSoundVolume(clickSoundId, 1.0f);
        try {
            new EmojiEmitter(this, 50, 2131231204, 10000L).setSpeedRange(0.2f, 0.5f).oneShot(cloth, 50);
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

    private void loadPostImage(String post_id, String s, String user, String shortNote, String s1) {
        try {
            // Relative image paths are resolved against the API base URL
            if (s != null && !s.isEmpty() && Uri.parse(s).getAuthority() == null) {
                s = ApiClient.GetBaseUrl() + s;
            }
            com.bumptech.glide.b_2.v(this).b().F0(s).w0(new MessageImageTarget(this, user, post_id, s1, s, shortNote));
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
                showStatusText(AppUtils.normalizeSpeech(gravity));
                playNextProverb2();
            }
        } else if (isRequestFlag) {
            if (cloth.contains("manhu")) {
                addScore(1);
                showStatusText(AppUtils.normalizeSpeech(gravity));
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
                showStatusText(AppUtils.normalizeSpeech(gravity));
                playEkyereReply();
            } else if (cloth.contains("medaase")) {
                // "medaase" scores 2 every time it is heard, with no repeat guard.
                addScore(2);
                showStatusText(AppUtils.normalizeSpeech(gravity));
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
        if (AppUtils.isLargeScreen(this)) {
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
            if (AppUtils.isOnline(this)) {
                if (null == loginViewModel) {
                    loginViewModel = (new ViewModelProvider(this, new ViewModelFactory())).get(LoginViewModel.class);
                }
                loginViewModel.updatePrivacy(new LoginActivity.UserInfo(FirebaseAuth.getInstance().k(), null, null, null, null, null, null, serverLook, null, null, null, 1), false, false, false, false, true).observe(this, new Observer<AuthResponse>() {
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
            showChoice(response, false);
        }
        // dialog must already be set, or this throws.
        dialog.dismiss();
        showInterstitial();
    }

    private void uploadVipPayment(String s) {
        if (FirebaseAuth.getInstance().f() == null) {
            return;
        }
        try {
            if (null == postUploadViewModel) {
                postUploadViewModel = (new ViewModelProvider(this, new ViewModelFactory())).get(PostUploadViewModel.class);
            }
            final AuthUser user = FirebaseAuth.getInstance().f();
            FormRequestBody.Builder formBuilder = new FormRequestBody.Builder();
            formBuilder.setType(FormRequestBody.FORM);
            formBuilder.addField("deviceId", AppUtils.getDeviceId(this));
            formBuilder.addField("username", user.getDisplayName());
            formBuilder.addField("uid", user.getUid());
            formBuilder.addField("email", user.getEmail());
            formBuilder.addField("msg", s);
            formBuilder.addField("plan", "month");
            FormRequestBody formNewParams = formBuilder.build();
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

}
