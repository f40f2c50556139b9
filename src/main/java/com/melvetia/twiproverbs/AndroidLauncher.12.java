package com.melvetia.twiproverbs;

import app.download.AssetDownloader;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.android.billingclient.api.n_2;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.auth.LoginViewModel;
import com.melvetia.abena.social.feature.fullimage.FullImageActivity;
import com.melvetia.abena.social.feature.homepage.MainActivity;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.auth.AuthResponse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import com.melvetia.metaverse.GameMenu;
import com.melvetia.metaverse.ProverbsMenu;
import com.melvetia.metaverse.RoomsActivity;

import ec.BaseActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.callback2.AudioRecorderHelper;
import app.callback2.ResultListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wc.ClothAdapterListener;
import wc.ClothItem;
import wc.ClothTabPanel;
import wc.ClothingGridAdapter;

/**
 * Activity that implements AppBridge together with many adapter, service and playback callbacks.
 * It handles routing from the intent, asset downloads, pausing playback, payment results, profile
 * uploads and the privacy dialog.
 */
public class AndroidLauncher extends BaseActivity  implements n_2, AppBridge,
        MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback {

    int soundId = -1, maxConcurrentLoads = 2;
    public static int reactionCount = -1, screenIndex;
    public static int designWidth = 720, designHeight = 1280;
    boolean busy, downloadRetryPending, isAutoPlay3, autoPlayEnabled, flagK1, isChatPlayerActive, isFirstOption, isSecondOption, isInfoVisible, genderPrivate, agePrivate,
            isFullscreen, isCommentsVisible;
    private SeekBar audioSeekBar;
    ImageButton maximizeTextButton;
    AlertDialog activeDialog;
    private Handler progressHandler2;
    private Runnable progressRunnable2;
    MediaPlayer primaryPlayer, secondaryPlayer;
    public MediaPlayer mediaPlayer, mediaPlayer2;

    private ProgressDialog progressDialog;
    ActionReceiver downloadReceiver;
    SharedPreferences prefs;
    private AudioRecorderHelper audioJet;
    ImageView careIcon, profileImage, coverImage;
    private Boolean avatarIsCover = false;
    String birthday = "", currentLanguage2 = "", paymentAmount;
    RelativeLayout overlayLayout, commentHud, profileLayout;
    AssetFileDescriptor assetFd;
    public static String currentAvatar, operatorName;
    RelativeLayout.LayoutParams commentsLayoutParams;
    Resources resources;
    ClothingGridAdapter avatarAdapter;
    ArrayList<ClothItem> clothItems;
    AdView adView;
    int pendingRequest, commentsWidth, commentsHeight;

    private ProfileViewModel profileViewModel2;
    private LoginViewModel loginViewModel;

    private void updateDateJoined() {
        loginViewModel.updateDateJoined(new LoginActivity.UserInfo(FirebaseAuth.getInstance().k(), null, null, null, null,
                null, null, null, null, null, null, 1)).h(this, new Observer<AuthResponse>() {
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
                .addFormDataPart("uid", "" + FirebaseAuth.getInstance().k())
                .addFormDataPart("isCoverImage", "" + avatarIsCover)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data"))).build();
        // A failure to show the dialog is only logged. The upload still goes ahead.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        profileViewModel2.uploadPost(requestBody, true).h(this, new Observer<GeneralResponse>() {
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
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33){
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
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(downloadReceiver, new IntentFilter("ProvsDownloader"), RECEIVER_NOT_EXPORTED);
            }else {
                registerReceiver(downloadReceiver, new IntentFilter("ProvsDownloader"));
            }
        }
        AssetDownloader.downloadAssetByName(this, this, currentAvatar, tag, true);
    }
    private void pauseMusic() {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        // flagK1 is set whenever something was paused, and it is never cleared
                        // here.
                        flagK1 = true;
                    }
                }
                // secondaryPlayer is checked only when primaryPlayer is not playing. mediaPlayer
                // is checked independently of both.
                if (primaryPlayer != null && primaryPlayer.isPlaying()) {
                    primaryPlayer.pause();
                    flagK1 = true;
                } else {
                    if (secondaryPlayer != null) {
                        if (secondaryPlayer.isPlaying()) {
                            secondaryPlayer.pause();
                            flagK1 = true;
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
        if (Build.VERSION.SDK_INT >= 11) {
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
        if (Build.VERSION.SDK_INT >= 21) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(AndroidLauncher.this,
                    Pair.create((View) imageView, imageUrl)).toBundle());
        } else {
            startActivity(intent);
        }
        // The interstitial is requested after the new activity has been started.
        showInterstitial();
    }

    private void downloadSelected(List<String> urls) {
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33){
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
                if (Build.VERSION.SDK_INT >= 33) {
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
                    this.flagK1 = true;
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
            AppUtils.setVipStatus(AndroidLauncher.this, "true");
            if (toolsUnlocked){
                AppUtils.setToolsUnlocked(AndroidLauncher.this, "true");
            }
        }
        mess.setPositiveButton("Okay!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mess.show();
    }

    private void animateProfileOut() {
        // The fullscreen flag is cleared as soon as the animation starts. onProfileHidden runs
        // only when the animation ends.
        isFullscreen = false;
        Animation animation = AnimationUtils.loadAnimation(AndroidLauncher.this.getApplicationContext(), R.anim.bottom_to_drop_profile);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                onProfileHidden();
            }

            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationStart(Animation animation) {}
        });
        profileLayout.startAnimation(animation);
    }

    private boolean isStoragePermissionGranted() {
        // True only on API 23 to 32 and only when either the read or the write storage permission
        // is granted (0 is PERMISSION_GRANTED). Below 23 and from 33 on it returns false.
        return (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == 0 || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0);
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
        profileViewModel2.performAction(new ProfileActivity.PerformAction(""+value, FirebaseAuth.getInstance().k(), friendId))
                .h(this, new Observer<GeneralResponse>() {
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
                setOverlayAlpha(soundId, .2f);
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

        final Switch switch3 = new Switch(this);
        switch3.setText(resources.getString(R.string.gender_privacy));
        switch3.setChecked(genderPrivate);
        // The switches start from the current privacy fields. Each listener gets the values
        // captured when the dialog was built.
        switch3.setOnCheckedChangeListener((buttonView, isChecked) -> updateShowStatus(genderText, buttonView, isChecked));
        setViewMargins(switch3, 0, 20, 0, 20);
        layout.addView(switch3);

        final Switch switch4 = new Switch(this);
        switch4.setText(resources.getString(R.string.age_privacy));
        switch4.setChecked(agePrivate);
        switch4.setOnCheckedChangeListener((buttonView, isChecked) -> onReactionVisibilityToggled(age, buttonView, isChecked));
        setViewMargins(switch4, 0, 20, 0, 20);
        layout.addView(switch4);

        final Switch switch6 = new Switch(this);
        switch6.setText(resources.getString(R.string.loc_privacy));
        switch6.setChecked(isInfoVisible);
        switch6.setOnCheckedChangeListener((buttonView, isChecked) -> onLocationVisibilityChanged(locationView, buttonView, isChecked));
        setViewMargins(switch6, 0, 15, 0, 15);
        layout.addView(switch6);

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

        setLargeTextAppearance(switch3);
        setLargeTextAppearance(switch4);
        setLargeTextAppearance(switch6);
        builder.setView(layout);
        builder.create();
        // Both buttons have null listeners, so they only dismiss the dialog. The shown dialog is
        // kept in activeDialog.
        builder.setPositiveButton(resources.getString(R.string.done), null);
        builder.setNegativeButton(resources.getString(R.string.cancel), null);
        activeDialog = builder.show();
    }

    @Override
    public void resetBusy(){
        busy = false;
    }

    @Override
    public boolean canAccessStorage() {
        // Unlike the private check, this one asks only for the read permission on 23 to 32. From
        // 33 on it always returns true, and below 23 it returns false.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }else {
            return Build.VERSION.SDK_INT >= 33;
        }
    }

    @Override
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
    public String[] getServerUserInfo() {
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
    public int getScreenIndex() {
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

}
