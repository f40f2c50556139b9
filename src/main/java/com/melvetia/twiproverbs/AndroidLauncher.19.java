package com.melvetia.twiproverbs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.display.VirtualDisplay;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import app.billing.BillingManager;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.n_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.comments.CommentAdapter;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.model.comment.CommentsItem;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import compress.ImageCompressor;
import core.BaseActivity;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import media.PickedImage;
import app.theatre.ActorInfo;
import org.abena.Recognizer;
import org.json.JSONObject;
import picker.ImagePickerUtil;
import ui.ProverbActionDialog;
import ui.ProverbDialog;
import voice.AudioService;
import app.callback2.ResultListener;

public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ProverbActionDialog.ProverbActionListener, ProverbDialog.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {
    private static final SparseIntArray codeMap = new SparseIntArray();
    public static boolean isDarkMode;
    public static boolean commentsDisabled;
    public static int brightnessLevel;
    public static boolean directFlag, isRecordingActive;
    public static boolean cardFlag, bankFlag;
    public static String operatorName, merchantCode;
    public static int callTargetId;
    public static List<ActorInfo> cachedItems;
    public static List<ActorInfo> allComments;
    public static MediaProjectionManager projectionManager;
    public static MediaRecorder mediaRecorder2;
    public static int authState = -1;
    static Intent screenCaptureIntent;
    static int screenCaptureResultCode;
    int soundId = -1, clickSoundId = 1;
    boolean isSpeaking, hasMorePosts, idleActive, isAudioMuted, audioReady, isFirstOption, isSecondOption, autoPlayEnabled2, isMinimized, isAnimating, initialized, isBusy, adShown;

    int rotationIndex, favoriteAnimIndex;
    RelativeLayout coverPanel, commentsContainer, overlayLayout, rootLayout;
    TextView charlesText, commentsLabel, countLabel, statusText, coinsText, headerText;
    JSONObject partialJson;
    ImageView careIcon, angryIcon;
    String provsPath, meanDirSuffix, lastPhrase = null, userId = "", currentLanguage2 = "", currentLanguage;
    HorizontalScrollView controlsPanel;
    List<CommentsItem> commentItems = new ArrayList<>();
    List<List<CommentsItem>> commentReplies = new ArrayList<>();
    Resources resources;
    BillingManager adManager;
    CommentAdapter commentAdapter;
    Animation slideInAnimation, coinAnimation, panelAnimation, blinkAnimation, hideAnimation, shakeAnimation;
    int score;
    ImageButton maximizeControlsButton, maximizeTextButton;
    FrameLayout adContainer;
    Intent pendingIntent;
    Recognizer recognizer;
    public MediaPlayer mediaPlayer2;
    String LOOKUP_NUM;
    AcknowledgePurchaseResponseListener purchaseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            // VIP is granted only when the acknowledgement succeeds. It is posted to the UI thread
            // because handleVipPurchase runs on it.
            if (billingResult.b() == BillingClient.BillingResponseCode.OK) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleVipPurchase();
                    }
                });


            }
        }
    };
    private InterstitialAd interstitialAd;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private ProjectionCallback projectionCallback;
    private AudioService audioDownloader;
    private PostAdapter postAdapter;

    @Override
    public void saveScreenshot(String name) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The PNG is read from this path, so it must already be written under
                    // getCurrentAvatar() before this runs.
                    String filePath = getCurrentAvatar() + "/screenshot" + name + ".png";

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
                    showToast(resources.getString(R.string.img_saved_gallery),true);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean isVipUser() {
        return AppUtils.hasAccess(this);
    }

    @Override
    public boolean isCurrentUser() {
        // The userId null check keeps equals from throwing. If both sides are null, the result is
        // still false.
        return userId != null && userId.equals(FirebaseAuth.getInstance().k());
    }

    @Override
    public void onSettingChanged(boolean change, int positionClicked) {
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
            if (purchase.e().contains("vip") && purchase.b() == Purchase.PurchaseState.PURCHASED) {
                boolean isValide = AppUtils.verifyPurchase(purchase.a(), purchase.d());
                // A VIP purchase that fails verification returns from the whole method, so
                // purchases after it in the list are not handled.
                if (!isValide) {
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An already acknowledged VIP purchase grants VIP at once. Otherwise VIP is
                // granted only in purchaseListener, after the acknowledgement comes back OK.
                if (!purchase.f()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.b().b(purchase.c()).a();
                    if (adManager != null) {
                        adManager.billingClient.a(acknowledgePurchaseParams, purchaseListener);
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleVipPurchase();
                        }
                    });
                }

            } else if (purchase.e().contains("vip") && purchase.b() == Purchase.PurchaseState.PENDING) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (purchase.e().contains("vip") && purchase.b() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                // A VIP purchase in UNSPECIFIED_STATE clears the stored VIP status.
                AppUtils.setVipStatus(this,"false");
            } else if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                ConsumeParams consumeParams =
                        ConsumeParams.b()
                                .b(purchase.c())
                                .a();
                ConsumeResponseListener listener = new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        if (billingResult.b() == BillingClient.BillingResponseCode.OK) {
                            Toast.makeText(getApplicationContext(), resources.getString(R.string.success), Toast.LENGTH_LONG).show();
                        }
                    }
                };
                adManager.billingClient.b(consumeParams, listener);

            } else if (purchase.b() == Purchase.PurchaseState.PENDING) {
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

    @Override
    public void showBannerAd() {
        // adShown is set even when the method returns early.
        adShown = true;
        if (!AppUtils.hasAccess(this)) {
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
                if (AppUtils.hasAccess(AndroidLauncher.this)) {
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

    @Override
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
    public void showToast(String text, boolean longDuration) {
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

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setPendingRequestCode(int code) {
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
                applyWeight(soundId, 0.2f);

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

    @Override
    public boolean isAudioEnabled() {
        return audioReady;
    }

    @Override
    public void stopServices() {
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
            stopScreenCapture();
            releaseRecorder();
            cancelTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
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
                    virtualDisplay = createVirtualDisplay();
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
                            if (!AppUtils.isPaymentReady(this)) {
                                promptNetworkSettings();
                                return;
                            }
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(getApplicationContext(), "Enable Phone Call Permission", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                        }
                        if (prefPay != 4) {
                            startPaymentFlow();
                        } else if (prefPay == 4) {
                            if (isFirstOption) {
                                startUssdPurchase();
                            } else if (isSecondOption) {
                                showVipDialog();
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
        // No comment count changes while comments are disabled.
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
}
