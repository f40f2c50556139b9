package com.melvetia.twiproverbs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import base.BaseActivity;
import app.callback2.ResultListener;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;
import com.android.billingclient.api.n_2;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.auth.LoginViewModel;
import com.melvetia.abena.social.feature.homepage.MainActivity;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postupload.PostUploadViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.auth.AuthResponse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import app.download.AssetDownloader;
import game.GameScreen;
import network.RequestParams;
import particles.ParticleEffect;
import picker.ImagePicker;

public class AndroidLauncher extends BaseActivity
        implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener,
                   Animation.AnimationListener, ClothTabPanel.ProverbActionListener,
                   ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction,
                   PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction,
                   SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {

    public static int authState = -1;
    int soundId = -1;
    /**
     * Played at full volume on every reaction tap.
     */
    int clickSoundId = 1;
    Resources resources;
    RelativeLayout profileLayout;

    /**
     * This is static and shared by every instance. pausePlayback returns early while it is true.
     */
    public static boolean isDarkMode;

    /**
     * Used by the retry request in showPermissionDeniedDialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 225;

    // avatars auth
    boolean hasProfileImage;
    boolean hasCoverImage;
    boolean isUserBanned;

    boolean audioPaused;
    SharedPreferences prefs;
    TextView pausedText;
    ImageButton pauseButton;

    // download of avatar assets
    AlertDialog currentDialog;
    public static String downloadDir;
    /**
     * This is static and is passed to both downloadGenericClothing and downloadRequiredAssets.
     */
    public static String currentAvatar;
    ActionReceiver downloadReceiver;
    /**
     * Set when startDownloadOrDefer could not start because of a missing permission or no
     * connection.
     */
    boolean downloadDeferred;

    // profile state
    boolean isProfileOpen;
    boolean isLoaded;
    boolean isStarted;
    int selectedPosition;

    // UI
    TextView statusText, nameText; // for logged in user
    ImageView avatarImage, careIcon, angryIcon;

    // get login of user
    private LoginViewModel loginViewModel;

    PostUploadViewModel postUploadViewModel;

    // user details
    String userId = "", currentLanguage = "";

    // image displaying
    String avatarUrl = "";
    String avatarName = "";

    private void startDownload() {
        // if permission is not granted
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33)
                && (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0 ||
                    checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0)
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
                if (Build.VERSION.SDK_INT >= 33) { // if android 13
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
        if (AppUtils.isLoggedIn(this)) { // if user is logged in
            if (userId != null && !userId.isEmpty()) {
                if (postUploadViewModel == null)
                    postUploadViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(PostUploadViewModel.class);

                RequestParams.Builder sentDataBuilder = new RequestParams.Builder();
                sentDataBuilder.setBaseUrl(RequestParams.BASE_URL);
                sentDataBuilder.addParam("uid", userId);
                RequestParams sentData = sentDataBuilder.build();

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
        if (AppUtils.isLoggedIn(this)) { // if user is logged in
            if (userId != null && !userId.isEmpty()) {
                // The view model is created lazily and shared with setProStatus, so whichever runs
                // first creates it.
                if (postUploadViewModel == null)
                    postUploadViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(PostUploadViewModel.class);

                RequestParams.Builder sentDataBuilder = new RequestParams.Builder();
                sentDataBuilder.setBaseUrl(RequestParams.BASE_URL);
                sentDataBuilder.addParam("uid", userId);
                RequestParams sentData = sentDataBuilder.build();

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
    private void signOut() {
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
            ParticleEffect effect = new ParticleEffect(
                    this, // context
                    100, // particle count
                    res,
                    10000
            );
            // Particle scale is picked between 0.2 and 0.5.
            effect.setScale(0.2f, 0.5f);

            // emit from the view
            effect.emitAt(view, 100);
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
        pauseMusic();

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
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33)
                && (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0 ||
                checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0)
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

                if (Build.VERSION.SDK_INT >= 33) { // if android 13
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
        pauseMusic();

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
        setSoundVolume(soundId, volume);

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
                setSoundVolume(soundId, volume);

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
            LoginActivity.UserInfo u = new LoginActivity.UserInfo(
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
                    .updateBio(u)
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
}
