package com.melvetia.twiproverbs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import base.BaseActivity;
import cache.CacheManager;
import app.callback2.ResultListener;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;
import com.android.billingclient.api.n_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.auth.LoginActivity;
import com.melvetia.abena.social.feature.auth.LoginViewModel;
import com.melvetia.abena.social.feature.ban.BanViewModel;
import com.melvetia.abena.social.feature.homepage.MainActivity;
import com.melvetia.abena.social.feature.homepage.friends.FriendAdapter;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.friend.Friend;
import com.melvetia.abena.social.model.friend.Request;
import com.melvetia.abena.social.model.post.PostsItem;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;

import helper.LauncherHelper;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Activity that serves as the callback target for every interface it implements and hosts the
 * profile panel, which is added on top of rootLayout.
 */
public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener,
        ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {
    public static String userIdFromRecipient;
    private CacheManager cacheManager;
    AdView adView;
    AdLoader adLoader;
    Random random;
    Intent launchIntent;
    Resources resources;
    int selectedIndex;
    LauncherHelper launcherHelper;
    File mediaFile;
    private GestureDetector gestureDetector;
    private LoginViewModel loginViewModel;
    private ProfileViewModel profileViewModel2;
    private BanViewModel banViewModel;
    private ProgressDialog progressDialog;
    private List<PostsItem> postItems;
    private Boolean isFirstPage = Boolean.TRUE;
    private int currentState = 0;
    private int pageLimit = 10;
    private int pageOffset = 0;
    int defaultCount = 2;
    int panelWidth, profileHeight;
    ScrollView profileScroller;
    private InterstitialAd interstitialAd;
    FrameLayout adContainerSecondary;
    TextView locationFlagText, balanceText, avatarText, nameText, ageText, errorText, statusText, joinDateText,
            joinDateBorderText, imageApprovalText, genderText, joinedLabel, friendTitleText, friendRequestsText, defaultFriendsText, ageLabel,
            bioText, labelText;
    ImageButton fullscreenButton;
    private FriendRequestAdapter friendRequestAdapter;
    ImageView avatarImage, coverImage, profileImage, angryIcon;
    RelativeLayout rootLayout, profileLayout, aboutContainer;
    LinearLayout friendsContainer;
    ProgressBar progressBar;
    SharedPreferences prefs;
    String bioId, genderId, avatarName;
    String userId = "", postId = "", avatarUrl = "", coverPicUrl = "", profileUsername = "", birthday = "", countryCode = "", avatarUrl2 = "";
    // Profile control buttons
    Button actionButton, adminReviewButton;
    boolean isProfileOpen, hasProfileImage, hasCoverImage,
            isAdmin, isInfoVisible, isFetchingProfile;
    boolean isCurrentUser, isBioEditorPanel, isPaused, isStarted, isPending, isReady, isDone;
    RecyclerView postsRecycler;
    private RecyclerView friendsRecycler, friendRequestList;
    SwipeRefreshLayout postsSwipeRefresh;
    RelativeLayout.LayoutParams normalLayoutParams;
    TextView aboutTab, postTab, friendsLabel, aboutTabOff, friendsSubTabText, friendsCountLabel, viewPostsButton, viewFriendsText;

    // Friends and friend requests data
    private List<Friend> friendList;
    private List<Request> friendRequests;
    List<String> friendIds;
    private FriendAdapter friendAdapter;

    /**
     * Opens a profile panel. The caller's arguments are stored before any early return, so userId
     * and isCurrentUser reflect the last request even when the login screen is shown instead. The
     * panel is sized here, and the views are built on the UI thread.
     */
    @Override
    public void showProfile(String userId, boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
        this.userId = userId;

        if (isCurrentUser) {
            // User NOT logged in, redirect to Login Menu
            if (!AppUtils.isSignedIn()) {
                // Returns before any layout work, so no panel is built for a signed-out user
                // viewing their own profile.
                startActivity(new Intent(this, LoginActivity.class).putExtra("game_profile_resume", ""));
                return;
            }

        }

        // Created once and reused on later calls.
        if (loginViewModel == null) {
            loginViewModel = new ViewModelProvider(this,
                    new ViewModelFactory()).get(LoginViewModel.class);
        }

        // Being offline only produces a warning. The panel still opens, and the bio shows the
        // offline text further down.
        if (AppUtils.isConnected(AndroidLauncher.this) == false)
            showToast("Connect to the internet", true);

        // Determine view size for profileLayout based on who is viewing
        int width = 0;
        int height = 0;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // For a 1080x1920 screen, the own profile is full width by 1152 px (0.6 of the height).
        // Another user's profile is 594 px (0.55 of 1080) by 1344 px (0.7 of 1920).
        if (isCurrentUser) {
            width = RelativeLayout.LayoutParams.MATCH_PARENT;
            height = (int) (0.6 * displayMetrics.heightPixels);

        } else {
            width = (int) (0.55 * displayMetrics.widthPixels);
            height = (int) (0.7 * displayMetrics.heightPixels);

        }
        // Kept in fields because the Runnable below builds normalLayoutParams from them.
        panelWidth = width;
        profileHeight = height;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Inflated only on the first call. Later calls rebind the same view tree and add
                // it to rootLayout again.
                if (profileLayout == null)
                    profileLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.game_profile, null);

                // The "country" preference is read into birthday. Together with countryCode it
                // decides whether location is requested.
                birthday = prefs.getString("country", "");
                countryCode = prefs.getString("countryCode", "");

                isInfoVisible = prefs.getBoolean("isLocationVisible", true);

                // -1 means no age was ever saved. Only one prompt runs per open, in the order age,
                // then gender, then location.
                int age = prefs.getInt("age", -1);
                String gender = prefs.getString("gender", null);

                // If profile is for current user, ensure age, gender and location are set
                if (isCurrentUser) {
                    if (age == -1) {
                        showDatePicker();
                    } else if (gender == null)
                        showGenderPicker();
                    else if (birthday.isEmpty() || countryCode.isEmpty())
                        requestLocationPermission();

                }

                MainActivity.IsSignedOut = false;

                // The admin flag is recomputed on every open, so the review button follows the
                // current account.
                if (AppUtils.isAdminUser(FirebaseAuth.getInstance().f().d1()))
                    isAdmin = true;
                else
                    isAdmin = false;


                hasCoverImage = false;
                hasProfileImage = false;

                // An activity-scoped provider returns the same ViewModel instance on repeated
                // opens rather than a new one.
                profileViewModel2 = new ViewModelProvider(AndroidLauncher.this,
                        new ViewModelFactory()).get(ProfileViewModel.class);

                banViewModel = new ViewModelProvider(AndroidLauncher.this,
                        new ViewModelFactory()).get(BanViewModel.class);

                resources = getResources();
                actionButton = (Button) profileLayout.findViewById(R.id.profile_action_btn);
                adContainerSecondary = (FrameLayout) profileLayout.findViewById(R.id.fl_adplaceholder);

                if ( AppUtils.isAdsEnabled(AndroidLauncher.this) == true)
                    refreshAd();

                adminReviewButton = (Button) profileLayout.findViewById(R.id.admin_review);
                adminReviewButton.setOnClickListener(v -> showAdminReviewMenu());

                if (isAdmin)
                    adminReviewButton.setVisibility(View.VISIBLE);

                profileScroller = (ScrollView) profileLayout.findViewById(R.id.scroller);

                // setOnScrollChangeListener exists only from API 23, so older devices use the
                // ViewTreeObserver listener instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    profileScroller.setOnScrollChangeListener(new ScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // A positive difference means the content moved down. Only that
                            // direction brings back the main panel.
                            int scrollDiff = scrollY - oldScrollY;

                            if (scrollDiff > 0)
                                showMainPanel();
                        }
                    });
                } else {
                    profileScroller.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        float lastScrollY = 0;

                        @Override
                        public void onScrollChanged() {
                            if (!(profileScroller.getScrollY() > lastScrollY))
                                showMainPanel();

                            lastScrollY = profileScroller.getScrollY();

                        }
                    });
                }

                // Users Username
                nameText = (TextView) profileLayout.findViewById(R.id.username);
                ageText = (TextView) profileLayout.findViewById(R.id.age);
                ageLabel = (TextView) profileLayout.findViewById(R.id.years_old);
                genderText = (TextView) profileLayout.findViewById(R.id.gender);
                balanceText = (TextView) profileLayout.findViewById(R.id.location);
                locationFlagText = (TextView) profileLayout.findViewById(R.id.location_flag);

                // The lambdas below capture the age and gender read on this open. A value saved
                // later is not seen by these listeners until showProfile runs again.
                if (isCurrentUser) {
                    if (age == -1)
                        ageText.setText(Html.fromHtml("<u>Set Age</u>"));

                    if (gender == null)
                        genderText.setText(Html.fromHtml("<u>Set Gender</u>"));

                    ageText.setOnClickListener(v -> {
                        if (age == -1)
                            showDatePicker();
                    });

                    genderText.setOnClickListener(v -> {
                        if (gender == null)
                            showGenderPicker();
                    });

                    // Runs only for the own profile, before the age and location text is filled
                    // in.
                    ensureLocationPushed();
                }

                updateBirthdayAndLocation();

                // Users join date
                joinDateText = (TextView) profileLayout.findViewById(R.id.join_date);
                joinedLabel = (TextView) profileLayout.findViewById(R.id.member_since);
                joinDateBorderText = (TextView) profileLayout.findViewById(R.id.join_date_border);

                // Users image approval status
                imageApprovalText = (TextView) profileLayout.findViewById(R.id.image_approval);

                // Users profile Image
                profileImage = (ImageView) profileLayout.findViewById(R.id.profile_image);

                // Users posts recycler
                postsRecycler = (RecyclerView) profileLayout.findViewById(R.id.posts_recyv_profile);
                postsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // A positive dy means scrolling toward later posts.
                        if (dy > 0)
                            showMainPanel();
                    }
                });
                // Images loading progress bar
                progressBar = (ProgressBar) profileLayout.findViewById(R.id.progressbar);
                // Users cover photo
                coverImage = (ImageView) profileLayout.findViewById(R.id.profile_cover);
                coverImage.setOnClickListener(v -> viewFullImage(avatarImage, avatarUrl2));


                // Users avatar
                avatarImage = (ImageView) profileLayout.findViewById(R.id.avatar_image);
                avatarText = (TextView) profileLayout.findViewById(R.id.avatar);
                profileImage.setOnClickListener(v -> viewFullImage(profileImage, avatarUrl));
                coverImage.setOnClickListener(v -> viewFullImage(coverImage, coverPicUrl));
                coverImage.setImageResource(R.drawable.black_wave_34);

                // About container
                aboutContainer = (RelativeLayout) profileLayout.findViewById(R.id.about_container);

                // Swipe refresh layout to detect swipe events on poists_recyv_profile
                postsSwipeRefresh = (SwipeRefreshLayout) profileLayout.findViewById(R.id.posts_swipe);

                friendsContainer = (LinearLayout) profileLayout.findViewById(R.id.friends_container);

                // About Tab
                aboutTab = (TextView) profileLayout.findViewById(R.id.about_tab);

                // Post Tab
                postTab = (TextView) profileLayout.findViewById(R.id.post_tab);

                friendsLabel = (TextView) profileLayout.findViewById(R.id.friends);

                // About Tab
                aboutTabOff = (TextView) profileLayout.findViewById(R.id.about_tab_off);

                // Post Tab
                friendsSubTabText = (TextView) profileLayout.findViewById(R.id.post_tab_off);
                friendsCountLabel = (TextView) profileLayout.findViewById(R.id.friends_tab_off);
                viewPostsButton = (TextView) profileLayout.findViewById(R.id.view_posts);
                viewFriendsText = (TextView) profileLayout.findViewById(R.id.view_friends);

                // Switches to the About tab: the "off" labels swap visibility with the "on"
                // labels, the about container is shown, and the posts and friends containers are
                // removed from layout.
                aboutTabOff.setOnClickListener(v -> {
                    aboutTab.setVisibility(View.VISIBLE);
                    friendsSubTabText.setVisibility(View.VISIBLE);
                    friendsCountLabel.setVisibility(View.VISIBLE);
                    aboutTabOff.setVisibility(View.INVISIBLE);
                    postTab.setVisibility(View.INVISIBLE);
                    friendsLabel.setVisibility(View.INVISIBLE);
                    aboutContainer.setVisibility(View.VISIBLE);
                    postsSwipeRefresh.setVisibility(View.GONE);
                    friendsContainer.setVisibility(View.GONE);

                });

                friendsSubTabText.setOnClickListener(v -> openPostsTab());

                friendsCountLabel.setOnClickListener(v -> openFriendsTab());

                viewPostsButton.setOnClickListener(v -> openPostsTab());

                viewFriendsText.setOnClickListener(v -> openFriendsTab());

                profileLayout.findViewById(R.id.send_msg).setOnClickListener(v -> openProfile(userId, avatarUrl, profileUsername));

                // Edit bio and save bio buttons
                LinearLayout bioLabelPanel = (LinearLayout) profileLayout.findViewById(R.id.bio_label_panel);
                LinearLayout bioEditorPanel = (LinearLayout) profileLayout.findViewById(R.id.bio_editor_panel);

                // Users bio text
                bioText = (TextView) profileLayout.findViewById(R.id.bio);

                if (AppUtils.isConnected(AndroidLauncher.this) == false)
                    bioText.setText(resources.getString(R.string.connect_to_net));

                // Editable bio text
                TextView bioTextEdit = (TextView) profileLayout.findViewById(R.id.bio_edit);

                ImageButton editBioButton = profileLayout.findViewById(R.id.edit_bio);
                editBioButton.setOnClickListener(v -> {
                    showMainPanel();

                    bioLabelPanel.setVisibility(View.GONE);
                    bioEditorPanel.setVisibility(View.VISIBLE);

                    String bioTag = bioText.getText().toString();

                    // Placeholder or offline text is cleared, so the editor starts empty instead
                    // of saving that text as the bio.
                    if (bioTag.equals(resources.getString(R.string.bio)) || bioTag.equals(resources.getString(R.string.connect_to_net)))
                        bioTextEdit.setText("");
                    else
                        bioTextEdit.setText(bioTag);

                    bioTextEdit.setFocusableInTouchMode(true);
                    bioTextEdit.requestFocus();
                });

                // Save bio button
                profileLayout.findViewById(R.id.save_bio).setOnClickListener(v -> {
                    // When offline, the editor stays open and the shown bio is left unchanged.
                    if (isDeviceConnectedToInternet() == false) {
                        Toast.makeText(AndroidLauncher.this, resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
                        return;
                    }

                    bioLabelPanel.setVisibility(View.VISIBLE);
                    bioEditorPanel.setVisibility(View.GONE);
                    // The label is updated before updateBio is called, so the shown text does not
                    // wait on the save.
                    bioText.setText(bioTextEdit.getText().toString());

                    updateBio(bioTextEdit.getText().toString());
                });


                // UI pull-to-refresh refresh listener
                postsSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh restarts paging at the first page.
                        pageOffset = 0;
                        isFirstPage = true;
                        getProfilePosts();
                    }
                });
                LinearLayoutManager lInearLayoutManager = new LinearLayoutManager(AndroidLauncher.this);
                postsRecycler.setLayoutManager(lInearLayoutManager);

                // Page end listener
                postsRecycler.addOnScrollListener(
                        new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                //scrolling has finished and we are at last item now
                                if (isLastItemReached()) {
                                    // Each time the last item is reached, the offset advances by
                                    // pageLimit: 0, 10, 20 and so on.
                                    pageOffset += pageLimit;
                                    getProfilePosts();
                                }
                            }
                        });

                // Initialize posts container
                postItems = new ArrayList<>();

                // Loading progress dialog
                progressDialog = new ProgressDialog(AndroidLauncher.this, R.style.ProfileDialogTheme);
                // The user can dismiss the dialog, and it sits at the bottom of the screen so it
                // does not cover the panel's top.
                progressDialog.setCancelable(true);
                progressDialog.setTitle(resources.getString(R.string.loading_profile));
                progressDialog.setMessage(resources.getString(R.string.please_wait));
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);

                // Retry connection text
                errorText = (TextView) profileLayout.findViewById(R.id.retry);
                errorText.setOnClickListener(v -> {
                    // Are we connected to the internet?
                    if (isDeviceConnectedToInternet() == false) {
                        Toast.makeText(AndroidLauncher.this, resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The retry text hides itself only when connected, then sets the same fetching
                    // flag as the initial load.
                    errorText.setVisibility(View.GONE);
                    isFetchingProfile = true;
                    fetchProfileInfo();
                });

                ImageButton backProfileButton = (ImageButton) profileLayout.findViewById(R.id.back);
                fullscreenButton = (ImageButton) profileLayout.findViewById(R.id.maximize);

                // The own profile has no back or fullscreen control. INVISIBLE keeps the
                // fullscreen button's space in the layout, while GONE removes the back button from
                // it.
                if (isCurrentUser) {
                    backProfileButton.setVisibility(View.GONE);
                    fullscreenButton.setVisibility(View.INVISIBLE);
                } else {
                    fullscreenButton.setVisibility(View.VISIBLE);

                    backProfileButton.setOnClickListener(v -> {
                        closeProfile();
                    });

                    fullscreenButton.setOnClickListener(v -> {
                        // isBioEditorPanel is toggled here and serves as the fullscreen on/off
                        // flag passed to setFullScreen.
                        isBioEditorPanel = !isBioEditorPanel;
                        setFullScreen(isBioEditorPanel);
                    });
                }

                // Signed in user must see edit profile, else, wait
                if (userId != null && userId.equals(FirebaseAuth.getInstance().k())) {
                    editBioButton.setVisibility(View.VISIBLE);
                    currentState = 5;
                    actionButton.setText(resources.getString(R.string.edit_profile));
                    actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_create, 0, 0, 0);
                } else {
                    actionButton.setText(resources.getString(R.string.loading));
                    actionButton.setEnabled(false);

                }

                // The own profile is bottom-aligned and centred. Another user's profile is
                // bottom-aligned against the right edge.
                normalLayoutParams = new RelativeLayout.LayoutParams(panelWidth, profileHeight);

                if (isCurrentUser) {
                    normalLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    normalLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                } else {
                    normalLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    normalLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                }

                rootLayout.addView(profileLayout, normalLayoutParams);

                // Must follow addView. The findViewById calls below search the activity's
                // hierarchy, so IDs inside profileLayout resolve only once it is attached.
                AppUtils.attachGestureDetector(profileLayout, gestureDetector);
                AppUtils.attachGestureDetector(findViewById(R.id.scroller), gestureDetector);
                AppUtils.attachGestureDetector(findViewById(R.id.profile_image), gestureDetector);
                AppUtils.attachGestureDetector(findViewById(R.id.browse), gestureDetector);

                AppUtils.attachGestureDetector(nameText, gestureDetector);
                AppUtils.attachGestureDetector(adContainerSecondary, gestureDetector);

                // Defaults to true, so the join date is pushed on the first open unless the
                // preference was set to false.
                if (prefs.getBoolean("pushDateJoined", true) == true)
                    updateDateJoined();

                // Friends and friend requests
                friendRequestList = (RecyclerView) profileLayout.findViewById(R.id.friend_request_recyv);
                friendsRecycler = (RecyclerView) profileLayout.findViewById(R.id.friends_recyv);
                friendTitleText = (TextView) profileLayout.findViewById(R.id.friend_title);
                friendRequestsText = (TextView) profileLayout.findViewById(R.id.request_title);
                defaultFriendsText = (TextView) profileLayout.findViewById(R.id.default_textview);

                // New lists and adapters on each open, so friends and requests start empty until
                // the fetch fills them.
                friendList = new ArrayList<>();
                friendRequests = new ArrayList<>();

                friendAdapter = new FriendAdapter(AndroidLauncher.this, friendList, false);
                friendRequestAdapter = new FriendRequestAdapter(AndroidLauncher.this, friendRequests);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AndroidLauncher.this);
                LinearLayoutManager linearLayoutManagerRequest = new LinearLayoutManager(AndroidLauncher.this);
                friendsRecycler.setAdapter(friendAdapter);
                friendsRecycler.setLayoutManager(linearLayoutManager);
                friendRequestList.setAdapter(friendRequestAdapter);
                friendRequestList.setLayoutManager(linearLayoutManagerRequest);

                // The fetching flag is set before the fetch starts. isProfileOpen becomes true
                // only after the whole panel is built.
                isFetchingProfile = true;
                fetchProfileInfo();
                isProfileOpen = true;
            }
        });
    }

}
