package com.melvetia.twiproverbs;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.display.VirtualDisplay;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.android.billingclient.api.n_2;
import com.google.android.gms.ads.AdLoader;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.social.feature.comments.CommentViewModel;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postupload.PostUploadViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.comment.CommentResponse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.USSDService;
import base.BaseActivity;
import network.FormRequest;
import app.theatre.ActorInfo;
import avatar.ProfileSettings;
import app.callback2.ResultListener;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Random;
import org.json.JSONObject;
import cloth.ClothAdapter;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;

/**
 * Static lists and ids are shared by every instance of this activity and outlive it, so a
 * recreated activity sees the previous values.
 */
public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {


    public static List<ActorInfo> cachedItems;
    public static boolean bankFlag;
    public static List<ActorInfo> allComments;
    public static String currentUserName;
    public static String currentPostId;
    boolean ignoreResponses;
    RelativeLayout rootLayout;
    public MediaPlayer mediaPlayer;
    ClothAdapter adapter;
    String avatarName;
    boolean autoPlayEnabled;
    /**
     * Starts at -1 so that the first playNext() increments it to index 0 of cachedItems.
     */
    int pendingSoundId = -1;
    boolean isAdLoaded;
    AdLoader adLoader;
    String recordDirSuffix;
    boolean isRecording, micOn;

    Animation slideInAnimation;
    boolean autoPlayRange;
    boolean isAwaitingReply;
    CommentViewModel commentViewModel;
    boolean adLoaded;
    Resources resources;
    FrameLayout adContainer;
    PostUploadViewModel postUploadViewModel2;
    JSONObject partialJson;
    ImageView careIcon;
    FrameLayout adContainerSecondary;
    RelativeLayout profileLayout;
    boolean isSpeaking;
    private SeekBar playbackProgress;
    private TextView countdownLabel;
    /**
     * Holds 200 only until playNext() overwrites it with the first value returned by computeParts.
     */
    int partLength = 200;
    int partSize;
    Animation blinkAnimation;
    boolean downloadDeferred;
    Animation shakeAnimation;
    boolean isFullscreen;
    String currentLanguage2 = "";
    /**
     * Kept in step with the MPEG_4 output format chosen in startRecorder().
     */
    String audioExtension = ".m4a";
    MediaRecorder mediaRecorder;
    File audioFile;
    File cacheFile, cacheFile2;
    boolean isChatPlayerActive;
    boolean avatarSelected;
    boolean commentsLoading;
    Random random;
    boolean consentGiven;
    int commentNotifyCount;
    public static String voiceId;
    public static String postId;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;

    @Override
    public void updateProgress(int progress) {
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

    @Override
    public void stopTts() {
        cancelPending();
    }

    @Override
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
            if (item.spritePath.equals(FirebaseAuth.getInstance().k())) {
                playNext();
                return;
            }
            if (item.portraitPath == null || item.portraitPath.isEmpty()) {
                playNext();
                return;
            }
            // computeParts must return at least two values; a shorter array throws and is
            // swallowed.
            int[] segments = ProfileSettings.computeParts(voiceId, item.soundPath, false, 0);
            partLength = segments[0];
            partSize = segments[1];
            // Playback runs off the calling thread, and item is captured as effectively final for
            // it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    playCommentAudio(item.description, item.title, item.portraitPath);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public List<ActorInfo> getFeedPosts() {
        return allComments;
    }


    @Override
    public void deleteAllComments() {
        if (isOfflineMode() || currentUserName == null || currentUserName.isEmpty()) {
            return;
        }
        if (postUploadViewModel2 == null) {
            // Created lazily on first use and reused on later calls.
            postUploadViewModel2 = new ViewModelProvider(this, new com.melvetia.abena.social.utils.ViewModelFactory()).get(PostUploadViewModel.class);
        }
        FormRequest.Builder builder = new FormRequest.Builder();
        builder.setType(FormRequest.DEFAULT_TYPE);
        builder.add("commentBy", currentUserName);
        final FormRequest formRequest = builder.build();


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
    @Override
    public void refreshViews() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startDownloadOrDefer();
            }
        });
    }

    @Override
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

    @Override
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33) {
            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        225);
                return;
            }
        }
        audioFile = new File(currentLanguage2);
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
                // external storage plus recordDirSuffix is used and remembered in currentLanguage2
                // for later calls.
                cacheFile2 = File.createTempFile("temp", audioExtension, audioFile);
            } catch (IOException e) {
                // Fall back to a directory on external storage
                currentLanguage2 = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
                audioFile = new File(currentLanguage2);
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
                    currentLanguage2 = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
                    audioFile = new File(currentLanguage2);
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
    public void removeOverlay() {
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
    public void stopPlayback() {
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

    @Override
    public void lockOrientation() {
        // Sensor portrait also allows upside-down portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

    }

    @Override
    public boolean isShowingHint() {
        return commentsLoading;
    }

    @Override
    public boolean isMuted() {
        return avatarSelected;
    }

    @Override
    public void postComment(final String text) {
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
    public String getTranscript() {
        return avatarName;
    }

    @Override
    public void setAudioState(boolean micOn, boolean adLoaded) {
        this.micOn = micOn;
        // The adLoaded argument goes into isAdLoaded, not into the field named adLoaded.
        this.isAdLoaded = adLoaded;
    }

    @Override
    public boolean isPaused() {
        return isSpeaking;
    }
}
