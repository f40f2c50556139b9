package com.melvetia.twiproverbs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.strings.EncodedBlobs;
import app.strings.EncodedStringTable2;
import app.strings.EncodedStrings;
import app.strings.EncodedStrings2;
import app.strings.EncodedTable;
import app.strings.ProverbExplanations;
import app.strings.ProverbTranslations;
import app.strings.StringTable2;
import app.callback2.AudioRecorderHelper;
import app.callback2.ResultListener;
import base.BaseActivity;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;
import com.android.billingclient.api.n_2;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.social.feature.ban.BanActivity;
import com.melvetia.abena.social.feature.ban.BanViewModel;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.ban.BanResponse;
import com.melvetia.abena.social.model.postrec.PostsRecItem;
import com.melvetia.abena.social.model.profile.ProfileResponse;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.LocalPayments;
import com.melvetia.abena.utils.USSDService;
import date.DateInfo;
import game.GameScreen;
import http.FormRequest;
import java.io.File;
import java.util.HashMap;
import java.util.Random;

/**
 * Main activity and callback hub. It plays proverb audio, shows proverb text and handles social
 * actions such as bans, reactions, image deletion and messaging checks.
 */
public class AndroidLauncher
extends BaseActivity
        implements
        AppBridge,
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
    public static int sRequestCode;
    public static String downloadDir;
    public static int careCount;
    public static int currentProverbId;
    /**
     * -1 until a real count is known. It is displayed as-is by updateReactionIcons.
     */
    public static int reactionCount = -1;
    private SeekBar audioSeekBar;
    private ProgressDialog progressDialog;
    Resources resources;
    boolean isUserBanned;
    File cacheFile;
    AsyncTask<String, Integer, Void> favoriteTask;
    AsyncTask<String, Integer, Void> favoriteTask2;
    int currentIndex;
    private GestureDetector gestureDetector;
    boolean isInfoVisible;
    int nextSoundId;
    int retryCount;
    private ProfileViewModel profileViewModel2;
    private BanViewModel banViewModel;
    boolean isFirstOption;
    boolean isSecondOption;
    String proverbText;
    boolean hasMorePosts;
    boolean isAudioActive;
    SharedPreferences prefs;
    boolean proverbReady;
    AsyncTask<String, Integer, String> downloadTask;
    boolean isPlaybackStarted;
    ImageView likeIcon;
    boolean canRetry;
    ImageView loveIcon;
    boolean isRequestFlag;
    Intent pendingIntent;
    ImageView careIcon;
    boolean isRecognizing;
    ImageView hahaIcon;
    private AudioRecorderHelper audioDownloader;
    ImageView wowIcon;
    ImageView sadIcon;
    ImageView angryIcon;
    boolean isLocalMode;
    CountDownTimer countDownTimer;
    AsyncTask<String, Integer, Void> saveVideoTask;
    TextView titleView;
    TextView statusText;
    TextView reactionCountText;
    boolean isGhanaLocale;
    long countdownSeconds;
    String translation = "";
    String twiMeaning = "";
    String englishMeaning = "";
    int soundId = -1;
    /**
     * Mirrors the parsed profile state from the last fetchFriendsInfo response. It is 0 until
     * then.
     */
    private int currentState = 0;
    String userId = "";
    String cachedAvatarUrl = "";
    String cachedCoverUrl = "";
    String birthday = "";
    String countryCode = "";
    String currentReaction = "";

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
        FormRequest.Builder builder = new FormRequest.Builder();
        builder.setType(FormRequest.TYPE_DEFAULT);
        builder.addField("uid", this.userId);
        // The ban request is sent with an empty reason.
        builder.addField("reason", "");
        FormRequest formRequest = builder.build();
        this.banViewModel.banOrUnbanUser(formRequest).observe(this, new Observer<BanResponse>(){

            @Override
            public void onChanged(BanResponse banResponse) {
                // Only status 200 marks the user banned. Any other status shows the server message
                // and leaves the flag unchanged.
                if (banResponse.getStatus() == 200) {
                    Toast.makeText(AndroidLauncher.this.getBaseContext(), AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.success), 1).show();
                    AndroidLauncher.this.isUserBanned = true;
                    return;
                }
                Toast.makeText(AndroidLauncher.this.getBaseContext(), banResponse.getMessage(), 0).show();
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
                    AndroidLauncher.this.audioSeekBar.setVisibility(4);
                }
            });
        }
        // canRetry is a one-shot flag and is checked before isRequestFlag. While it is set, the
        // regular proverb is skipped and the counter does not advance.
        if (this.canRetry) {
            this.setHtmlText("Wokata tee y\u025b no wo hunu d\u025bn?");
            this.playProverbAudio("wokataa_wonhu");
            this.playNewTrack(1.0f);
            this.setAudioState(true, false);
            this.canRetry = false;
            return;
        }
        // A one-shot flag that shows the proverb of the day instead of the next proverb, then
        // marks it ready.
        if (this.isRequestFlag) {
            this.showProverbOfDay();
            this.playTrack(true, 3);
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
            this.proverbText = AppUtils.decodeEntry(EncodedTable.encodedValues[proverbId]);
            this.translation = AppUtils.decodeEntry(ProverbExplanations.entries[proverbId]);
            this.englishMeaning = AppUtils.decodeEntry(EncodedBlobs.encodedBlobs[proverbId]);
            this.twiMeaning = AppUtils.decodeEntry(EncodedStringTable2.encodedBlobs[proverbId]);
        } else {
            String[] encodedStrings = EncodedStrings.encodedStrings;
            int tableIndex = proverbId - 1001;
            this.proverbText = AppUtils.decodeEntry(encodedStrings[tableIndex]);
            this.translation = AppUtils.decodeEntry(ProverbTranslations.entries[tableIndex]);
            this.englishMeaning = AppUtils.decodeEntry(StringTable2.entries[tableIndex]);
            this.twiMeaning = AppUtils.decodeEntry(EncodedStrings2.encodedStrings[tableIndex]);
        }
        // This reverses the subtraction above, so currentIndex is the clip number for the remapped
        // entry. For example, id 83 gives 0 + 3003 = 3003.
        this.currentIndex = proverbId + 3003;
        this.setHtmlText(this.proverbText + "<br><br><small>" + this.translation + "</small>");
        // This checks the original static id, not the remapped local one. Ids 0 to 17 therefore
        // play through playProverbAudio, while every other id goes through loadMeaningAudio.
        if (AndroidLauncher.currentProverbId >= 0 && AndroidLauncher.currentProverbId <= 17) {
            this.playProverbAudio("" + this.currentIndex);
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
            this.onSettingChanged(true, 5);
        } else if (count == 40) {
            this.playTrack(true, 6);
        } else if (count == 100) {
            this.onSettingChanged(true, 7);
        } else if (count == 150) {
            this.playTrack(true, 8);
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
        this.toggleCare();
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
                Toast.makeText(AndroidLauncher.this.getBaseContext(), AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.just_a_moment), 0).show();
                FormRequest.Builder builder = new FormRequest.Builder();
                builder.setType(FormRequest.TYPE_DEFAULT);
                builder.addField("uid", AndroidLauncher.this.userId);
                // Only one of the two URLs is sent, chosen by isProfilePicture.
                if (isProfilePicture) {
                    builder.addField("profileUrl", AndroidLauncher.this.cachedAvatarUrl);
                } else {
                    builder.addField("coverUrl", AndroidLauncher.this.cachedCoverUrl);
                }
                FormRequest formRequest = builder.build();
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
                            Toast.makeText(AndroidLauncher.this.getBaseContext(), AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.success), 1).show();
                            // On success the activity is recreated so the removed image is no
                            // longer shown.
                            AndroidLauncher.this.recreate();
                            return;
                        }
                        Toast.makeText(AndroidLauncher.this.getBaseContext(), profileResponse.getMessage(), 0).show();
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
        this.showVipDialog();
    }

    private void updateReactionIcons(ReactResponse reactResponse, PostsRecItem postsRecItem) {
        // The count shows the static reactionCount, which starts at -1 until it is assigned.
        this.reactionCountText.setVisibility(0);
        this.reactionCountText.setText(reactionCount + " ");
        // A fresh ReactResponse takes priority over the post's stored counts. Icons are only ever
        // made visible here and never hidden, so hiding must happen elsewhere.
        if (reactResponse != null) {
            if (reactResponse.getReaction().getLikeCount() > 0) {
                this.likeIcon.setVisibility(0);
            }
            if (reactResponse.getReaction().getLoveCount() > 0) {
                this.loveIcon.setVisibility(0);
            }
            if (reactResponse.getReaction().getCareCount() > 0) {
                this.careIcon.setVisibility(0);
            }
            if (reactResponse.getReaction().getSadCount() > 0) {
                this.sadIcon.setVisibility(0);
            }
            if (reactResponse.getReaction().getAngryCount() > 0) {
                this.angryIcon.setVisibility(0);
            }
            if (reactResponse.getReaction().getHahaCount() > 0) {
                this.hahaIcon.setVisibility(0);
            }
            if (reactResponse.getReaction().getWowCount() > 0) {
                this.wowIcon.setVisibility(0);
            }
        } else if (postsRecItem != null) {
            if (postsRecItem.getLikeCount() > 0) {
                this.likeIcon.setVisibility(0);
            }
            if (postsRecItem.getLoveCount() > 0) {
                this.loveIcon.setVisibility(0);
            }
            if (postsRecItem.getCareCount() > 0) {
                this.careIcon.setVisibility(0);
            }
            if (postsRecItem.getSadCount() > 0) {
                this.sadIcon.setVisibility(0);
            }
            if (postsRecItem.getAngryCount() > 0) {
                this.angryIcon.setVisibility(0);
            }
            if (postsRecItem.getHahaCount() > 0) {
                this.hahaIcon.setVisibility(0);
            }
            if (postsRecItem.getWowCount() > 0) {
                this.wowIcon.setVisibility(0);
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
        this.showProverb(GameScreen.ladyCount);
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
}
