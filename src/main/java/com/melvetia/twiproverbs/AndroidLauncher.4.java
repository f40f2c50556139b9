package com.melvetia.twiproverbs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.n_2;
import com.google.android.gms.ads.AdLoader;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.auth.LoginViewModel;
import com.melvetia.abena.social.feature.comments.CommentAdapter;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.model.auth.AuthResponse;
import com.melvetia.abena.social.model.comment.CommentResponse;
import com.melvetia.abena.social.model.comment.CommentsItem;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import base.BaseActivity;
import app.callback2.ResultListener;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;
import app.database.ChatDao;
import game.GameScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Activity that hosts the proverb game together with the social, profile and comment panels and
 * the audio players. It implements many adapter and dialog callbacks, so those components call
 * straight back into it. The static fields below are shared by every instance and can be reached
 * from other classes.
 */
public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {
    public static int activeSpeechId;
    public static int brightnessLevel;
    public static int activeMediaIndex;
    public static boolean isDarkMode;
    public static int currentProverbId;
    String proverbText;
    String translation = "";
    String twiMeaning = "";
    String englishMeaning = "";
    RelativeLayout rootLayout;
    private Boolean avatarIsCover = Boolean.FALSE;
    ImageView coverImage;
    ImageView profileImage;
    /**
     * Selects the menu in showProfileOptions: 5 is the owner menu, 4 is send request, 3 is accept,
     * 2 is cancel and 1 is unfriend. Any other value, including the initial 0, opens no menu.
     */
    private int currentState = 0;
    Intent pendingIntent;
    TextView genderText;
    Button actionButton;
    boolean isCurrentUser;
    String avatarUrl = "";
    String coverPicUrl = "";
    ImageButton fullscreenButton;
    String profileUsername = "";
    String birthday = "";
    private SocialUtil.IOnCommentAdded commentListener;
    String countryCode = "";
    CommentAdapter commentAdapter;
    List<CommentsItem> commentItems = new ArrayList<>();
    TextView commentCountText;
    ImageButton favoriteButton;
    ImageView angryIcon;
    ImageView careIcon;
    ImageButton pauseButton;
    RelativeLayout.LayoutParams commentsLayoutParams;
    RecyclerView commentList;
    RelativeLayout commentHud;
    boolean isChatPlayerActive;
    RelativeLayout coverPanel;
    RelativeLayout profileLayout;
    ScrollView profileScroller;
    int panelWidth;
    int commentsWidth;
    private Handler progressHandler2;
    private Runnable progressRunnable2;

    AdLoader adLoader;
    boolean avatarSelected;
    boolean isAdLoaded;
    boolean dialogOpen;
    AlertDialog activeDialog;
    Resources resources;
    boolean autoPlayEnabled2;
    boolean playRequested;
    AsyncTask<String, Integer, Void> favoriteTask2;
    boolean isCommentsVisible;
    boolean isFullscreen;
    TextView pausedText;
    int retryCount;

    public MediaPlayer mediaPlayer;
    private LoginViewModel loginViewModel;
    boolean isMinimized;
    boolean audioReady;
    boolean audioPaused;

    boolean autoResumeFlag;
    boolean editing;
    MediaPlayer primaryPlayer, secondaryPlayer;
    boolean pendingResume;
    SharedPreferences prefs;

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
                    AndroidLauncher.this.ensureLocationPushed();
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
        this.commentsLayoutParams.addRule(12, -1);
        this.commentsLayoutParams.addRule(11, -1);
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
        AppUtils.setVipStatus(this, "true");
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
            params.addRule(12, -1);
            params.addRule(11, -1);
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
            Toast.makeText(getApplicationContext(), this.resources.getString(R.string.enter_something), 0).show();
        } else {
            // The observer is bound to this activity's lifecycle, so it stops receiving updates
            // once the activity is destroyed.
            this.loginViewModel.updatePrivacy(new LoginActivity.UserInfo(FirebaseAuth.getInstance().k(), null, null, null, null, null, null, null, age, null, null, 1), true, false, false, false, false).observe(this, new Observer<AuthResponse>() {
                @Override
                public void onChanged(AuthResponse response) {
                    // savedAge is only recorded when the response carries auth data. The profile
                    // is fetched again only when refresh is true.
                    if (response.getAuth() != null) {
                        AndroidLauncher.this.prefs.edit().putBoolean("savedAge", true).commit();
                        Toast.makeText(AndroidLauncher.this.getApplicationContext(), AndroidLauncher.this.resources.getString(R.string.success) + " " + AndroidLauncher.this.resources.getString(R.string.age) + " " + AndroidLauncher.this.resources.getString(R.string.updated), 0).show();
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
                public void onClick(DialogInterface dialog, int one) {
                    if (one == 0) {
                        AndroidLauncher.this.audioReady = true;
                    } else if (one == 1) {
                        // avatarIsCover is set before selectImage so the chosen image can be
                        // applied to the cover rather than the profile picture.
                        AndroidLauncher.this.avatarIsCover = true;
                        AndroidLauncher.this.selectImage();
                    } else if (one == 2) {
                        AndroidLauncher.this.avatarIsCover = false;
                        AndroidLauncher.this.selectImage();
                    } else if (one == 3) {
                        AndroidLauncher androidLauncher = AndroidLauncher.this;
                        androidLauncher.viewFullImage(androidLauncher.coverImage, AndroidLauncher.this.coverPicUrl);
                    } else if (one == 4) {
                        AndroidLauncher androidLauncher2 = AndroidLauncher.this;
                        androidLauncher2.viewFullImage(androidLauncher2.profileImage, AndroidLauncher.this.avatarUrl);
                    } else if (one == 5) {
                        AndroidLauncher androidLauncher3 = AndroidLauncher.this;
                        AppUtils.showEditUsernameDialog(androidLauncher3, androidLauncher3.profileUsername);
                    } else if (one == 6) {
                        AndroidLauncher.this.showPrivacySettings();
                    } else if (one == 7) {
                        AndroidLauncher.this.signOut();
                    }
                }
            });
            Dialog dialog = builder.create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    AndroidLauncher.this.enableButtonAfterOwnerMenu(dialogInterface);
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
                    AndroidLauncher.this.enableButtonAfterSendRequest(dialogInterface);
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
                    AndroidLauncher.this.enableButtonAfterAcceptRequest(dialogInterface);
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
        this.commentList.q1(activeMediaIndex - 1);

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
        playProverbAudio("yendae_yenso");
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

}
