package com.melvetia.twiproverbs;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.android.billingclient.api.n_2;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.GameInputAdapter;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postupload.PostUploadViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.USSDService;
import app.billing.BillingManager;
import app.callback2.ResultListener;
import app.theatre.ActorInfo;
import base.BaseActivity;
import request.ApiRequest;
import chat.ChatItem;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import cloth.ClothAdapter;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;

public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener,  ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded,FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback,n_2
{
    public static int muteLevel;
    public static List<ActorInfo> cachedItems;
    public static List<ActorInfo> loadedItems;
    public static int heartCount;
    public static MediaRecorder mediaRecorder2;
    public static boolean isDarkMode;
    public static int sRequestCode;
    /**
     * Fixed size of the virtual display used for screen recording.
     */
    public static int designWidth = 720;
    public static int designHeight = 1280;
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    String nextDescription,nextTitle;
    int layoutIndex;
    int messageSoundId = 3;
    boolean autoPlayEnabled;
    public AnimationDrawable loadingAnimation;
    ClothAdapter clothAdapter;
    private MediaProjection mediaProjection;
    Resources resources;
    File videoFile;
    private ProjectionCallback projectionCallback;
    int recordIconRes;
    boolean soundOn;
    boolean isAwaitingTap;
    ImageButton soundButton;
    boolean isRecording;
    RelativeLayout rootLayout;
    ImageButton shareButton;
    ImageButton recordButton;
    Button actionButton;
    boolean isPaused;
    TextView statusText;
    Intent pendingIntent;
    ImageView avatarView;
    boolean isRecognizing;
    ImageView backgroundView;
    boolean isLocalMode;
    int selectedIndex;
    PostUploadViewModel postUploadViewModel;
    TextView titleView;
    public MediaPlayer mediaPlayer;
    boolean isCallPermissionPending;
    List<String> phraseList;
    AssetFileDescriptor assetDescriptor;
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
        // FirebaseAuth.getInstance().k(). A null uid keeps them visible.
        if((uid!=null) &&  (uid.equals(FirebaseAuth.getInstance().k()))){
            btnAddRemoveFriend.setVisibility(View.GONE);
            btnSendMessage.setVisibility(View.GONE);
        }
        btnViewProfile.setOnClickListener((View clickedView) -> dismissDialogWith(uid,clickedView));
        btnAddRemoveFriend.setOnClickListener((View clickedView) -> onAddRemoveFriendClick(uid,clickedView));
        btnSendMessage.setOnClickListener((View clickedView) -> onSendMessageClick(uid,name,info,clickedView));
        btnCancel.setOnClickListener((View clickedView) -> onCancelClick(clickedView));

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, com.melvetia.abena.R.style.ProfileDialogTheme);
        // info is parsed as HTML inside <big>, so any markup in it is rendered, not shown as text.
        dialogBuilder.s(Html.fromHtml("<big>" + info + "</big>"));
        dialogBuilder.setIcon(photo);
        dialogBuilder.t(dialogView);


        dialog = dialogBuilder.a();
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
            setFriendStatus(friendUid,false);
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

    /**
     * Static, so the capture result is shared across all instances of this activity in the
     * process.
     */
    static int screenCaptureResultCode;
    // Recording Module
    static Intent screenCaptureIntent;
    String proverbText,paymentAmount;
    /**
     * -1 so the first pre-increment in playRemoteAudio selects index 0.
     */
    int pendingSoundId = -1;
    int soundId = -1, nextDuration;
    SharedPreferences prefs;
    MediaPlayer primaryPlayer, secondaryPlayer;
    boolean secondaryPrepared, primaryFinished, audioPlaying;
    boolean proverbReady = false;
    public static int callTargetId ;
    private VirtualDisplay virtualDisplay;

    BillingManager adManager ;
    private View createChatItemView(ChatItem item) {
        GameInputAdapter adapter = new GameInputAdapter(this);
        View itemView = createItemView(adapter, item);

        // MATCH PARENT width
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        //fix center on bottom of screen
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

        itemView.setLayoutParams(params);

        return itemView;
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
        return mediaProjection.createVirtualDisplay("MainActivity", designWidth, designHeight, sRequestCode, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder2.getSurface(), null /*Callbacks*/, null /*Handler*/);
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
        com.melvetia.abena.utils.AppUtils.saveStringFlag(this,"false");
        playNewTrack(com.melvetia.abena.utils.AppUtils.soundDelay);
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
        applyDate(com.melvetia.abena.utils.AppUtils.encodeDate(year, month + 1, dayOfMonth));
    }
    private void checkVipRenewal() {
        String userId = prefs.getString("uid",null);
        String VipControl = prefs.getString("VIPPaymentMsg",null);
        // Runs only for a subscribed user with a stored uid. It is skipped when VIPPaymentMsg
        // equals "iap".
        if (com.melvetia.abena.utils.AppUtils.isSubscribed(this) && (userId != null)) {
            if(VipControl == null || !VipControl.equals("iap")){
                // The ViewModel is created once and reused across calls.
                if (postUploadViewModel == null) {
                    ViewModelFactory factory = new ViewModelFactory();
                    postUploadViewModel = new ViewModelProvider(this, factory).get(PostUploadViewModel.class);
                }
                ApiRequest.Builder builder = new ApiRequest.Builder();
                builder.headers(ApiRequest.HEADERS);
                builder.param("uid", userId);
                ApiRequest apiRequest = builder.build();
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
                            hideFloatingPanel();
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
                                        setTrackInfo(nextTitle, nextDescription, false, nextDuration);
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
                        setTrackInfo(type, title, false, durationSeconds);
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
                            hideFloatingPanel();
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
                            setTrackInfo(nextTitle, nextDescription, false, nextDuration);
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
                com.melvetia.abena.utils.AppUtils.dialNumber(callTargetId+"",this);
            }else{
                com.melvetia.abena.utils.AppUtils.requestCallPermission(this,this,callTargetId);
            }
        } else {
            com.melvetia.abena.utils.AppUtils.startCall(this,this,callTargetId);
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
        applyVolume(soundId, 0.2f);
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
        playSound2(com.melvetia.abena.utils.AppUtils.soundDelay);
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
        boolean hasRuntimePermissions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33);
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
        String str = "<b>"+ "<small>" +"Translation:" + "</small>" +"</b>"+" "+translation + "<br><br>" +
                "<b>"+ "<small>" +"Twi Meaning:" + "</small>" +"</b>" +" "+twiMeaning + "<br><br>" +
                "<b>"+ "<small>" +"English Meaning:" + "</small>" +"</b>" +" "+englishMeaning +")"+ "<br><br>" +
                "<b>"+ "<small>" +"Proverb:" + "</small>" +"</b>"+" "+ proverbText  ;
        setHtmlText(str);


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

}
