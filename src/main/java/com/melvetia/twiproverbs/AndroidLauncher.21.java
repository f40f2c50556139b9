package com.melvetia.twiproverbs;

import app.download.AssetDownloader;
import app.download.TextConverter;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.android.billingclient.api.n_2;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;

import ec.BaseActivity;
import org.json.JSONObject;
import app.callback2.ResultListener;
import wc.ClothAdapterListener;
import wc.ClothTabPanel;

/**
 * Activity that serves as the callback target for the many bridge, adapter and service interfaces
 * it implements. Calls may arrive off the main thread, so methods that touch views wrap that work
 * in runOnUiThread.
 */
public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener,
        Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener,
        PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction,
        SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {
    private TextView titleView;
    private SeekBar playbackProgress;
    ImageView angryIcon;
    ImageView careIcon;
    private InterstitialAd interstitialAd;
    ActionReceiver downloadReceiver;
    RelativeLayout floatingPanel;
    RelativeLayout.LayoutParams voicePanelParams;
    TextView statusText;
    TextView captionText;
    private TextView countdownLabel;
    ImageView voiceProfileImage;
    ImageView waveAnimImage;
    String meaningText = "";
    Resources resources;
    public static String downloadDir;
    public static String assetDir;
    public static String operatorName;
    RelativeLayout rootLayout;
    public MediaPlayer mediaPlayer;
    public static MediaRecorder mediaRecorder2;
    boolean isGhanaLocale;
    boolean isChatPlayerActive;
    boolean ignoreResponses;
    JSONObject partialJson;
    boolean profileVisible;
    boolean editing;
    boolean dialogOpen;
    boolean avatarSelected;
    boolean idleActive;
    TextView commentsLabel;
    int rootId;
    RelativeLayout profileLayout;
    int commentNotifyCount;
    boolean shouldShowComments;
    boolean hasMorePosts;
    boolean audioReady;
    boolean audioPaused;
    AsyncTask<String, Integer, Void> saveVideoTask;
    androidx.appcompat.app.AlertDialog donateDialog;
    androidx.appcompat.app.AlertDialog profileDialog;
    androidx.appcompat.app.AlertDialog alertDialog;
    public static int sRequestCode;
    int messageSoundId = 3;
    int maxConcurrentLoads = 2;
    boolean isAudioPlayingFlag = false;
    boolean isCallPermissionPending;
    String meaningDirSuffix;
    String newsAudioDirSuffix;

    @Override
    public void showDonateDialog(String callerName) {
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

    @Override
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
    public void onFlagChanged(boolean state, int dest) {
        // All flags are cleared first, so after this call at most one of the three flags below can
        // be true. Any other dest value only clears them.
        resetFlags();
        if (dest == 3) dialogOpen = state;
        else if (dest == 6) avatarSelected = state;
        else if (dest == 8) editing = state;
    }

    @Override
    public void onAudioStopped() {
        audioReady = false;
    }

    @Override
    public void showVoicePanel(String name, String pictureUrl, boolean setRecGradient, int maxVal) {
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
                    LayoutInflater li = (LayoutInflater) getLayoutInflater();
                    floatingPanel = (RelativeLayout) li.inflate(R.layout.voice_chat, null);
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
                        hideRecordingPanel();

                        // The file name includes meaningText, which starts as an empty string. For
                        // example, "Hi" gives downloadDir + "/Abena AI Video Hi.mp4".
                        String saveName = "Abena AI Video " + meaningText + ".mp4";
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
            public void onClick(DialogInterface dialog, int arg1) {
                selectImage();
            }
        });

        builder.show();
    }

    @Override
    public void showInterstitial() {
        // Nothing is shown when offline, or when no ad has been loaded yet.
        if (!AppUtils.isOnline(AndroidLauncher.this))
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

    @Override
    public boolean isAssetReady(String fileName) {
        return AssetDownloader.isAssetComplete(assetDir, fileName);
    }

    @Override
    public boolean isAudioPaused() {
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

    @Override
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
}
