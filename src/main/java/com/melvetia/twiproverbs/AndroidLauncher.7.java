package com.melvetia.twiproverbs;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import com.android.billingclient.api.n_2;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.profile.ProfileResponse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import base.BaseActivity;
import app.callback2.ResultListener;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;
import game.GameState;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Profile screen plus game and media callbacks in one activity. currentState holds one of the
 * *_STATE constants below and drives both the profile request and the action button.
 */
public class AndroidLauncher extends BaseActivity implements AppBridge,
        MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener,
        ClothTabPanel.ProverbActionListener,
        ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction,
        PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded,
        USSDService.UssdCallback, n_2 {

    private static final int DEFAULT_STATE = 0;  // State while the relationship is still loading
    private static final int FRIEND_STATE = 1;   // State when users are friends
    private static final int PENDING_STATE = 2;  // State when an outgoing friend request is pending
    private static final int REQUEST_STATE = 3;  // State when there's an incoming friend request
    private static final int NOT_FRIEND_STATE = 4; // State when users are not friends
    private static final int SELF_STATE = 5;     // State when viewing own profile

    File cacheFile;
    int selectedIndex;
    boolean isInfoVisible;

    private ProgressDialog progressDialog;
    private ProfileViewModel profileViewModel2;

    private int currentState = DEFAULT_STATE;

    public static int sRequestCode;
    int soundId = -1;

    RelativeLayout profileLayout;

    boolean coverImagePending;
    boolean profileImagePending;
    private int coverImageStatus;
    boolean isChatPlayerActive;
    private int profileImageStatus;
    boolean isCurrentUser;

    // User profile fields
    String profileId = "";
    String avatarUrl = "";
    String coverPicUrl = "";
    String profileUsername = "";
    String cachedAvatarUrl = "";
    String cachedCoverUrl = "";
    String bio = "";
    String joinedDate = "";
    String age = "";
    String gender = "";
    String birthday = "";
    String countryCode = "";
    String avatarLook = "";

    // Profile section flags
    boolean ageVisible;
    boolean genderVisible;
    boolean editing;

    // Admin flag
    boolean isAdmin;

    // UI components
    Resources resources;
    Button actionButton;
    SharedPreferences prefs;
    int position;

    TextView errorText;

    ImageView avatarImage;
    ImageView coverImage;
    TextView nameText;
    TextView locationFlagText;
    TextView birthdayText;
    TextView statusText;
    TextView joinDateText;
    TextView joinDateBorderText;
    TextView bioText;

    TextView genderText;
    ImageView profileImage;
    ImageView careIcon;
    TextView ageText;

    TextView ageLabel;
    TextView avatarText;
    TextView joinedLabel;
    TextView imageApprovalText;

    /**
     * Fetch profile information from server
     */
    private void fetchProfileInfo() {
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map map = new HashMap<>();
        map.put("userId", FirebaseAuth.getInstance().k());
        // For the own profile (SELF_STATE) the request carries current_state instead of profileId.
        // Any other state asks for the profile named by profileId.
        if (currentState == 5) {
            map.put("current_state", "" + currentState);
        } else {
            map.put("profileId", profileId);
        }

        // The observer is bound to this activity's lifecycle, so results arrive only while the
        // activity is active.
        profileViewModel2.fetchProfileInfo(map).observe(this, new Observer<ProfileResponse>() {
            @Override
            public void onChanged(ProfileResponse profileInfoResponse) {
                try {
                    progressDialog.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (profileInfoResponse.getStatus() == 200) {
                    errorText.setVisibility(View.GONE);
                    profileUsername = profileInfoResponse.getProfile().getName();
                    bio = profileInfoResponse.getProfile().getBio();
                    avatarLook = profileInfoResponse.getProfile().getLook();
                    nameText.setText(profileUsername);
                    avatarUrl = profileInfoResponse.getProfile().getProfileUrl();

                    // This runs before the approval checks and the base-URL prefixing. The stored
                    // username and URL are therefore the raw server values.
                    if (isCurrentUser) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("serverUsername", profileUsername);
                        editor.putString("serverProfileUrl", avatarUrl);
                        editor.commit();
                    }

                    coverPicUrl = profileInfoResponse.getProfile().getCoverUrl();
                    joinedDate = profileInfoResponse.getProfile().getJoinedDate();
                    age = profileInfoResponse.getProfile().getAge();
                    gender = profileInfoResponse.getProfile().getGender();
                    // These copies are also taken before any pending or rejected image is cleared,
                    // so they keep the server URLs.
                    cachedAvatarUrl = avatarUrl;
                    cachedCoverUrl = coverPicUrl;
                    // The server's state replaces the one sent. A non-numeric state makes parseInt
                    // throw out of onChanged.
                    currentState = Integer.parseInt(profileInfoResponse.getProfile().getState());
                    profileImageStatus = profileInfoResponse.getProfile().getProfileImageStatus();
                    coverImageStatus = profileInfoResponse.getProfile().getCoverImageStatus();

                    // Image status: 0 = pending approval, 2 = rejected
                    if (currentState != SELF_STATE) {
                        // Viewing another user's profile
                        if (profileImageStatus == 0) {
                            if (!isAdmin)
                                avatarUrl = "";
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.pending_approval));
                            profileImagePending = true;
                        } else if (profileImageStatus == 2) {
                            if (!isAdmin)
                                avatarUrl = "";
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.picture_rejected));
                        }

                        // Both images share imageApprovalText. When both are flagged, the cover
                        // message is the one left showing.
                        if (coverImageStatus == 0) {
                            if (!isAdmin)
                                coverPicUrl = "";
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.pending_approval));
                            coverImagePending = true;
                        } else if (coverImageStatus == 2) {
                            if (!isAdmin)
                                coverPicUrl = "";
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.picture_rejected));
                        }

                        if (isAdmin)
                            fetchBanInfo();

                    } else if (currentState == SELF_STATE) {
                        // Viewing own profile
                        if (profileImageStatus == 0) {
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.pending_approval));
                            profileImagePending = true;
                        } else if (profileImageStatus == 2) {
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.picture_rejected));
                        }

                        if (coverImageStatus == 0) {
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.pending_approval));
                            coverImagePending = true;
                        } else if (coverImageStatus == 2) {
                            imageApprovalText.setVisibility(View.VISIBLE);
                            imageApprovalText.setText(resources.getString(R.string.picture_rejected));
                        }
                    }

                    // A URL with no authority is treated as server-relative and prefixed. For
                    // example, "uploads/a.jpg" becomes ApiClient.GetBaseUrl() + "uploads/a.jpg".
                    // Absolute URLs are loaded as given.
                    if (avatarUrl != null && !avatarUrl.isEmpty()) {
                        if (Uri.parse(avatarUrl).getAuthority() == null) {
                            avatarUrl = ApiClient.GetBaseUrl() + avatarUrl;
                        }
                        Glide.with(AndroidLauncher.this)
                                .load(avatarUrl)
                                .into(profileImage);
                    } else {
                        avatarUrl = "2131231051";
                    }

                    if (coverPicUrl != null && !coverPicUrl.isEmpty()) {
                        if (Uri.parse(coverPicUrl).getAuthority() == null) {
                            coverPicUrl = ApiClient.GetBaseUrl() + coverPicUrl;
                        }
                        Glide.with(AndroidLauncher.this)
                                .load(coverPicUrl)
                                .into(coverImage);
                    }
                    if (bio != null && !bio.isEmpty())
                        bioText.setText(bio);

                    if (joinedDate != null && !joinedDate.isEmpty()) {
                        joinDateText.setText(AppUtils.formatJoinedDate(joinedDate));
                    } else {
                        joinedLabel.setVisibility(View.GONE);
                        joinDateText.setVisibility(View.GONE);
                        joinDateBorderText.setVisibility(View.GONE);
                    }

                    if (avatarLook != null && !avatarLook.isEmpty()) {
                        setAvatarLook();
                    } else {
                        avatarText.setVisibility(View.GONE);
                        avatarImage.setVisibility(View.GONE);
                    }

                    // Handle age display based on visibility
                    if (age != null && !age.isEmpty() && ageText != null) {
                        try {
                            if (age.contains("##")) {
                                String[] parts = age.split("##");
                                if (parts.length >= 2) {
                                    age = parts[0];
                                    if ("show".equals(parts[1])) {
                                        ageVisible = true;
                                        ageText.setText(age);
                                        ageText.setVisibility(View.VISIBLE);
                                        ageLabel.setText(resources.getString(R.string.years_old));
                                        ageLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    } else {
                                        ageVisible = false;
                                        ageText.setVisibility(View.INVISIBLE);
                                        ageLabel.setText(resources.getString(R.string.hidden));
                                        ageLabel.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hidden, 0, 0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Handle gender display based on visibility
                    if (gender != null && !gender.isEmpty() && genderText != null) {
                        try {
                            if (gender.contains("##")) {
                                String[] parts = gender.split("##");
                                if (parts.length >= 2) {
                                    gender = parts[0];
                                    if ("show".equals(parts[1])) {
                                        genderVisible = true;
                                        genderText.setText(gender);
                                        String[] genderArray = resources.getStringArray(R.array.gender_array);
                                        if (gender.equals(genderArray[0])) {
                                            genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_male, 0, 0);
                                        } else if (gender.equals(genderArray[1])) {
                                            genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_female, 0, 0);
                                        } else if (gender.equals(genderArray[2])) {
                                            genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_transgender, 0, 0);
                                        }
                                    } else {
                                        genderVisible = false;
                                        genderText.setText(resources.getString(R.string.hidden));
                                        genderText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hidden, 0, 0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Update button states based on current state
                    if (currentState == DEFAULT_STATE) {
                        actionButton.setText(resources.getString(R.string.loading));
                        actionButton.setEnabled(false);
                        return;
                    } else if (currentState == FRIEND_STATE) {
                        actionButton.setText(resources.getString(R.string.you_are_friends));
                    } else if (currentState == PENDING_STATE) {
                        actionButton.setText(resources.getString(R.string.cancel_request));
                    } else if (currentState == REQUEST_STATE) {
                        actionButton.setText(resources.getString(R.string.accept_request));
                    } else if (currentState == NOT_FRIEND_STATE) {
                        actionButton.setText(resources.getString(R.string.send_request));
                    } else if (currentState == SELF_STATE) {
                        actionButton.setText(resources.getString(R.string.edit_profile));
                        actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_create, 0, 0, 0);
                    }

                    // The online-status view is made visible only after a load with a resolved
                    // state.
                    if (profileLayout != null)
                        profileLayout.findViewById(R.id.online_status).setVisibility(View.VISIBLE);
                    actionButton.setEnabled(true);

                    // These calls run for every resolved state, including someone else's profile.
                    loadProfileOptionButton();
                    setProStatus();
                    setVIPStatus();
                    getProfilePosts();
                    loadFriends();

                    // For the own profile, age and gender kept in prefs are pushed to the server
                    // once. The savedAge and savedGender flags mark them as already sent.
                    if (currentState == SELF_STATE) {
                        saveServerLook();

                        // Check if age needs to be saved
                        int age = prefs.getInt("age", -1);
                        if (age != -1 && !prefs.getBoolean("savedAge", false)) {
                            // Local values are always sent with the "##show" suffix, so they start
                            // out visible.
                            updateAgeAndRefresh(age + "##show", false);
                        }

                        // Check if gender needs to be saved
                        String gender = prefs.getString("gender", null);
                        if (gender != null && !prefs.getBoolean("savedGender", false)) {
                            genderText.setText(gender);
                            updateGender(gender + "##show", false);
                        }
                    }
                } else {
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Steps back one proverb when in prev mode or when any GameState side flag is set. Otherwise
     * nothing happens, not even the sound.
     */
    private void onNavigationStep(boolean isInPrevMode) {
        if (isInPrevMode || GameState.centerActive || GameState.leftSideActive || GameState.retryPending
                || GameState.bottomActive || GameState.rightSideActive) {
            // The pre-decrement makes 0 the last valid index. From ladyCount 0 the value would be
            // -1, so it is clamped to 0, the flags are reset, game over is marked pending and
            // proverb 0 is shown. From 3 the value becomes 2 and proverb 2 is shown.
            if (--GameState.ladyCount < 0) {
                GameState.ladyCount = 0;
                GameState.resetFlags();
                GameState.isGameOverPending = true;
                setAudioState(true, false);
                showProverb(0);
            } else {
                GameState.leftSideActive = false;
                GameState.centerActive = true;
                showProverb(GameState.ladyCount);
            }
            // The step sound plays on both branches, including the game-over one.
            playSound(soundId, 0.2f);
        }
    }

    /**
     * Applies the isInfoVisible flag to the birthday and location views.
     */
    private void updateBirthdayAndLocation() {
        if (isInfoVisible) {
            // With info visible, an empty birthday or country leaves those views as they were. The
            // hidden text and icon stay until data arrives.
            if (birthday != null && !birthday.isEmpty()) {
                birthdayText.setText(AppUtils.formatBirthday(birthday));
                birthdayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (countryCode != null && !countryCode.isEmpty()) {
                String countryName = AppUtils.getCountryName(this, countryCode);

                // An empty country name leaves the location view's visibility unchanged.
                if (!countryName.isEmpty()) {
                    locationFlagText.setVisibility(View.VISIBLE);
                    locationFlagText.setText(countryName);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the location's space in the layout.
            locationFlagText.setVisibility(View.INVISIBLE);
            birthdayText.setText(resources.getString(R.string.hidden));
            birthdayText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hidden, 0, 0);
        }
    }
}
