/*
 * Shows one post in detail and lets the viewer react to it, comment on it, open its rooms, report
 * its owner or, as owner or admin, delete it. The post arrives either as a Gson-serialized "post"
 * intent extra or from the server through PostDetailViewModel. Either way it lands in postsItem,
 * and showPost then binds it into the views and attaches the listeners. Clicks and callbacks read
 * postsItem again later, so it must be set before any of them can fire. Reactions go through
 * onReactionChanged. Deletes, approval and view recording send multipart form bodies through
 * PostUploadViewModel, and a 200 status closes the screen and sets
 * AbenaVersePartyMainActivity.IsFetchAgain. The ad slot loads a native ad through refreshAd and
 * falls back to a banner after repeated failures, with adFailCounter shared by both paths.
 */
package com.melvetia.abena.social.feature.postdetail;

import app.download.AssetDownloader;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amrdeveloper.reactbutton.ReactButton;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.ban.BanActivity;
import com.melvetia.abena.social.feature.comments.AbenaVersePostCommentRepliesBottomsheet;
import com.melvetia.abena.social.feature.comments.AbenaVerseUsersReactedBottomsheet;
import com.melvetia.abena.social.feature.homepage.AbenaVersePartyMainActivity;
import com.melvetia.abena.social.feature.postupload.PostUploadViewModel;
import com.melvetia.abena.social.feature.profile.AbenaVerseProfileActivity;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.postrec.PostRecResponse;
import com.melvetia.abena.social.model.postrec.PostsRecItem;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.social.utils.AgoDateParse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.metaverse.RoomsActivity;
import com.melvetia.twiproverbs.AndroidLauncher;

import com.plattysoft.leonids.ParticleSystem;

import okhttp3.MultipartBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.melvetia.abena.social.utils.ReactionHelper;

/**
 * Implements SocialUtil.IOnCommentAdded. onCommentAdded below raises the local comment count by
 * one each time it is called.
 */
public class AbenaVersePostDetailActivity extends AppCompatActivity implements SocialUtil.IOnCommentAdded {

    /**
     * Menu item id added in onCreateOptionsMenu and matched in onOptionsItemSelected to open the
     * report screen.
     */
    public static final int REPORT_USER = 1;

    TextView peopleName;
    TextView date, post;
    ImageView peopleImage, like, heart, care, happy, surprised, sad, angry, privacyIcon;
    TextView postComment, type;
    TextView loop, instrumentName;
    TextView playOne, playTwo;
    ImageView instrumentIcon, statusImage;
    ImageButton delete;

    ReactButton reactButton;
    LinearLayout reactions;

    ScrollView scrollView;
    TextView retry;

    /**
     * Profile image address after showPost resolves it. A relative path gets the API base URL
     * prepended, and a missing path becomes an empty string.
     */
    String profileImgUrl;
    /**
     * Status image path of the current post. The admin delete dialog checks it for emptiness to
     * decide which options to offer, so showPost must have run before that dialog opens.
     */
    String statusImageUrl;
    ProgressDialog progressDialog;

    /**
     * The rec fields hold copies of the post's recording data that showPost takes from postsItem.
     * A loop field whose source text is empty keeps its previous value.
     */
    String recName;
    String recComment;
    String recType;
    String recLoopName;
    String recInstrument;
    String recNotes;
    long recLoopStartTime;
    long recLoopDuration;
    int recLoopVolume;

    PostDetailViewModel viewModel;
    PostUploadViewModel postUploadViewModel;

    AdLoader adLoader;

    FrameLayout frameLayout;
    /**
     * Shared by the native and banner retry paths. refreshAd counts native failures up to four,
     * and loadBannerAd resets it to zero when it hands back to refreshAd.
     */
    int adFailCounter;
    AdView bannerAd;

    String audioPathSong;
    /**
     * True only when the post names a loop and AssetDownloader.isSongItem rejects that name.
     */
    boolean isLoopAvail;

    String localSongsPath;

    /**
     * Last reaction the server confirmed for this user, seeded from the post in showPost.
     * onReactionChanged compares the button's reaction to it and sends nothing when they match.
     */
    String previousReactionType;
    String newReactionType;
    int reactionCountValue;
    TextView reactionCounter;

    LinearLayout commentSection;
    /**
     * Seeded from the post's comment count in showPost and raised by onCommentAdded.
     */
    int commentCounterValue;
    TextView commentCount;
    TextView playsCount;
    String userName;
    PostsRecItem postsItem;
    int position;
    int postId;
    /**
     * A value of 0 is treated as an unapproved status image. That value adds the approve option
     * for admins and hides the image from other users.
     */
    int statusImageStatus;

    String postRecUid;
    /**
     * Static flags that outside code sets so this screen refetches a given post when it resumes.
     * IsReloadPostId then replaces the intent's postId.
     */
    public static boolean IsReloadFrmGameMode;
    public static String IsReloadPostId;
    Toolbar toolbar;
    Resources resources;
    boolean isAdmin;
    /**
     * Static and rebuilt in every onCreate, so playSound uses whichever pool was created last.
     */
    static SoundPool soundPool;
    /**
     * Sound id returned by SoundPool.load. It stays 0 if the asset cannot be opened, and playSound
     * only skips -1.
     */
    int reactSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up and the progress dialog is created before any load starts, because
        // showPost and the API path write into them.
        super.onCreate(savedInstanceState);
        resources = getResources();
        setContentView(R.layout.activity_abenaverse_post_detail);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Resets the per-screen state before either load path fills it.
        position = 0;
        previousReactionType = "";
        newReactionType = "";
        reactionCountValue = 0;
        commentCounterValue = 0;
        postsItem = null;
        statusImageStatus = 0;

        isLoopAvail = false;

        // Cleared so that the onResume right after onCreate does not fetch the post a second time.
        IsReloadFrmGameMode = false;
        // Both view models come from the same factory and are scoped to this activity, so their
        // observers end with it.
        viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(PostDetailViewModel.class);
        postUploadViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(PostUploadViewModel.class);

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        scrollView = findViewById(R.id.scrollview);
        reactions = findViewById(R.id.reactions);
        retry = findViewById(R.id.retry);
        retry = findViewById(R.id.retry);

        // The retry button only appears after a failed fetch. It stays visible while the device is
        // offline so the user can try again.
        retry.setOnClickListener((v) -> {
            if (!isDeviceConnectedToInternet()) {
                Toast.makeText(this, resources.getString(R.string.connect_to_net), Toast.LENGTH_LONG).show();
                return;
            }
            retry.setVisibility(View.GONE);
            getAbenaVersePostDetailFrmApi();
        });

        peopleImage = findViewById(R.id.people_image);
        peopleName = findViewById(R.id.people_name);
        date = findViewById(R.id.date);
        post = findViewById(R.id.post);
        like = findViewById(R.id.like);
        heart = findViewById(R.id.heart);
        care = findViewById(R.id.care);
        happy = findViewById(R.id.happy);
        surprised = findViewById(R.id.suprised);
        sad = findViewById(R.id.sad);
        angry = findViewById(R.id.angry);
        statusImage = findViewById(R.id.status_image);
        privacyIcon = findViewById(R.id.privacy_icon);
        reactButton = findViewById(R.id.reaction);
        postComment = findViewById(R.id.post_comment);
        type = findViewById(R.id.recType);
        loop = findViewById(R.id.loop);
        instrumentName = findViewById(R.id.instrument_name);
        instrumentIcon = findViewById(R.id.instrument);
        playOne = findViewById(R.id.play_one);
        playTwo = findViewById(R.id.play_two);

        // Every content area of the post opens its rooms through play(), which reads postsItem.
        playOne.setOnClickListener((v) -> {
            play();
        });

        playTwo.setOnClickListener((v) -> {
            play();
        });

        statusImage.setOnClickListener((v) -> {
            play();
        });

        post.setOnClickListener((v) -> {
            play();
        });

        postComment.setOnClickListener((v) -> {
            play();
        });

        delete = findViewById(R.id.delete);
        // The delete button is made visible only for the owner or an admin in showPost. Admins
        // pick from a list, while owners go straight to the whole-post confirmation.
        delete.setOnClickListener((v) -> {

            if (isAdmin) {
                CharSequence[] items = null;

                // The list depends on the image state. Unapproved (0) gives three items, approved
                // with an image gives two, and approved without an image gives only the whole-post
                // delete.
                if (statusImageStatus == 0) {
                    items = new CharSequence[]{"Approve Status Image", "Delete Status Image", "Delete Entire Post"};
                } else {
                    if (!statusImageUrl.isEmpty()) {
                        items = new CharSequence[]{"Delete Status Image", "Delete Entire Post"};
                    } else {
                        items = new CharSequence[]{"Delete Entire Post"};
                    }
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setTitle(resources.getString(R.string.choose_options));
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int index) {

                        // The index is mapped back through the same conditions that built the
                        // list, so both blocks must change together. For example, with an approved
                        // image present, index 0 deletes only the image (deletePost(false)) and
                        // index 1 deletes the post.
                        if (statusImageStatus == 0) {
                            if (index == 0) {
                                approvePostImage();
                            } else if (index == 1) {
                                deletePost(false);
                            } else if (index == 2) {
                                deletePost(true);
                            }
                        } else {
                            if (!statusImageUrl.isEmpty()) {
                                if (index == 0) {
                                    deletePost(false);
                                } else if (index == 1) {
                                    deletePost(true);
                                }
                            } else {
                                if (index == 0) {
                                    deletePost(true);
                                }
                            }
                        }
                    }
                });
                androidx.appcompat.app.AlertDialog dlg = builder.create();
                dlg.show();
            } else {
                deletePost(true);
            }
        });

        reactionCounter = findViewById(R.id.reactionCounter);
        // Opens the sheet listing who reacted, passing the post id as a string.
        reactions.setOnClickListener((v) -> {
            AbenaVerseUsersReactedBottomsheet reactedBottomsheet = new AbenaVerseUsersReactedBottomsheet();
            Bundle bundle = new Bundle();
            bundle.putString("postId", "" + postsItem.getId());
            reactedBottomsheet.setArguments(bundle);
            reactedBottomsheet.show(getSupportFragmentManager(), "reactionsFragment");
        });

        commentSection = findViewById(R.id.commentSection);
        commentCount = findViewById(R.id.comment_txt);
        playsCount = findViewById(R.id.views_txt);

        // The dialog cannot be cancelled by the user. The fetch shows it and every response
        // callback hides it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(resources.getString(R.string.loading));

        // With shouldLoadFromApi the screen fetches by the "postId" string extra and stays hidden
        // until success. Otherwise it shows at once from the "post" JSON extra and the list
        // "position" passed along.
        if (getIntent().getBooleanExtra("shouldLoadFromApi", false)) {
            getAbenaVersePostDetailFrmApi();
        } else {
            scrollView.setVisibility(View.VISIBLE);
            position = getIntent().getIntExtra("position", 0);
            postsItem = new Gson().fromJson(getIntent().getStringExtra("post"), PostsRecItem.class);
            showPost();
        }

        // The counter starts at zero before the first native request so the full retry budget is
        // available.
        adFailCounter = 0;
        frameLayout = findViewById(R.id.fl_adplaceholder);
        if (AppUtils.shouldShowAds(this)) {
            refreshAd();
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        createSoundPool();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Keeps the screen awake unless the user turned the preference off. A missing preference
        // counts as on.
        if ((pref.getBoolean("prefKeepScreenOn", true)))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * postRecUid stays null until showPost runs, so the menu is empty until then. Once the owner
     * is known, Report is added only when the post belongs to someone else.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (postRecUid == null) {
            return true;
        }

        if (!postRecUid.equals(FirebaseAuth.getInstance().getUid())) {
            menu.add(0, REPORT_USER, 0, resources.getString(R.string.report));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case REPORT_USER:
                Intent intent = new Intent(this, BanActivity.class);
                // BanActivity receives the owner's uid plus an "isReport" extra, whose presence
                // rather than its empty value marks this as a report.
                intent.putExtra("uid", postRecUid).putExtra("isReport", "");
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads when another screen asked for a fresh copy, and flags the main feed to refetch
        // as well.
        if (IsReloadFrmGameMode) {
            getAbenaVersePostDetailFrmApi();
            AbenaVersePartyMainActivity.IsFetchAgain = true;
        }

    }

    /**
     * Asks an admin to confirm, then sends only the post id to approve its status image. On a 200
     * status it closes the screen and flags the feed for a refetch. Otherwise it shows the
     * server's message.
     */
    private void approvePostImage() {

        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("Approve Status Image");
        adb.setMessage("Admin, are you sure you want to approve this status image?");
        adb.setPositiveButton(resources.getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int n) {
                Toast.makeText(getBaseContext(), resources.getString(R.string.just_a_moment), Toast.LENGTH_SHORT).show();

                MultipartBody.Builder fb = new MultipartBody.Builder();
                fb.setType(MultipartBody.FORM);

                fb.addFormDataPart("postId", "" + postsItem.getId());
                MultipartBody requestBody = fb.build();

                postUploadViewModel.approveAbenaVersePostImage(requestBody).observe(AbenaVersePostDetailActivity.this, new Observer<GeneralResponse>() {
                    @Override
                    public void onChanged(GeneralResponse generalResponse) {

                        try {
                            // Hiding is wrapped so that any exception it raises is logged and the
                            // response is still handled.
                            progressDialog.hide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (generalResponse.getStatus() == 200) {
                            Toast.makeText(getBaseContext(), resources.getString(R.string.success), Toast.LENGTH_LONG).show();
                            onBackPressed();
                            AbenaVersePartyMainActivity.IsFetchAgain = true;
                        } else {
                            Toast.makeText(getBaseContext(), generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        adb.setNeutralButton(resources.getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int n) {
            }
        });

        AlertDialog alert = adb.create();
        alert.show();

        // The message view only exists after show(), so it is recoloured afterwards and skipped if
        // the lookup returns null.
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    /**
     * isEntirePost chooses between removing the whole post and removing only its status image. The
     * flag goes to deleteAbenaVersePost while the form carries the post id and image path. Admins
     * see a message naming which of the two they chose, and owners see the generic delete text.
     */
    private void deletePost(boolean isEntirePost) {

        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(resources.getString(R.string.delete_post));
        if (isAdmin) {
            if (isEntirePost) {
                adb.setMessage("Admin, are you sure you want to delete this post?");
            } else {
                adb.setMessage("Admin, are you sure you want to delete this status image?");
            }
        } else {
            adb.setMessage(resources.getString(R.string.delete_post_info));
        }
        adb.setPositiveButton(resources.getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int n) {
                Toast.makeText(getBaseContext(), resources.getString(R.string.just_a_moment), Toast.LENGTH_SHORT).show();

                MultipartBody.Builder fb = new MultipartBody.Builder();
                fb.setType(MultipartBody.FORM);

                fb.addFormDataPart("postId", "" + postsItem.getId());
                fb.addFormDataPart("statusImage", postsItem.getStatusImage());

                MultipartBody requestBody = fb.build();

                // The result is observed on this activity. A 200 status leaves the screen and
                // marks the feed to refetch, and any other status shows the server's message and
                // keeps the screen open.
                postUploadViewModel.deleteAbenaVersePost(requestBody, isEntirePost).observe(AbenaVersePostDetailActivity.this, new Observer<GeneralResponse>() {
                    @Override
                    public void onChanged(GeneralResponse generalResponse) {

                        try {
                            progressDialog.hide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (generalResponse.getStatus() == 200) {
                            Toast.makeText(getBaseContext(), resources.getString(R.string.success), Toast.LENGTH_LONG).show();
                            onBackPressed();
                            AbenaVersePartyMainActivity.IsFetchAgain = true;
                        } else {
                            Toast.makeText(getBaseContext(), generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        adb.setNeutralButton(resources.getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int n) {
            }
        });

        AlertDialog alert = adb.create();
        alert.show();

        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    /**
     * Fetches one post by id together with the current user's uid, presumably so the server can
     * return that user's own reaction. The first post of a 200 response is bound with showPost,
     * and any other status reveals the retry button.
     */
    private void getAbenaVersePostDetailFrmApi() {
        try {
            // Showing the dialog is wrapped so that a failure here does not stop the request.
            progressDialog.show();
        } catch (Exception e) {
        }

        HashMap<String, String> map = new HashMap<>();
        // The reload id from another screen takes precedence over the intent extra.
        if (IsReloadFrmGameMode) {
            map.put("postId", IsReloadPostId);
            IsReloadFrmGameMode = true;
        } else {
            map.put("postId", getIntent().getStringExtra("postId"));
        }
        map.put("uid", FirebaseAuth.getInstance().getUid());

        viewModel.postAbenaVerseDetail(map).observe(AbenaVersePostDetailActivity.this, new Observer<PostRecResponse>() {
            @Override
            public void onChanged(PostRecResponse postRecResponse) {

                try {
                    progressDialog.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (postRecResponse.getStatus() == 200) {
                    scrollView.setVisibility(View.VISIBLE);
                    // Only the first entry of the returned list is used, and it replaces whatever
                    // post was shown before.
                    postsItem = postRecResponse.getPosts().get(0);
                    showPost();
                    // The menu was built before the post's owner was known; it is built again.
                    invalidateOptionsMenu();
                } else {
                    retry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens the rooms screen in its social mode after publishing the post through static fields on
     * AndroidLauncher.
     */
    private void play() {
        // The post's rooms are its seat comments: the launcher reads the post and its user from here.
        AndroidLauncher.currentPostId = "" + postsItem.getId();
        AndroidLauncher.postId = postsItem.getRecUserId();
        startActivity(new Intent(this, RoomsActivity.class).putExtra("social", true));
        return;
    }

    /**
     * Fallback banner used once native ads keep failing. It is inflated from its own layout, and
     * only on a successful load does it replace the placeholder's contents. Retry trace: refreshAd
     * calls this with the counter at 4. The first banner failure reloads and makes it 5. The
     * second sees 5, resets it to 0 and goes back to native ads.
     */
    private void loadBannerAd() {
        bannerAd = (AdView) getLayoutInflater().inflate(R.layout.ad_adview_social, null);
        AdRequest request = new AdRequest.Builder().build();
        bannerAd.loadAd(request);
        bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // A closed banner is replaced at once with a new request.
                super.onAdClosed();
                bannerAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                int MAX_AD_RELOAD_COUNT = 5;
                if (adFailCounter == MAX_AD_RELOAD_COUNT) {
                    adFailCounter = 0;
                    refreshAd();
                } else {
                    bannerAd.loadAd(new AdRequest.Builder().build());
                    adFailCounter++;
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Looks up the same placeholder the frameLayout field holds, then swaps its
                // contents for the banner.
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                frameLayout.removeAllViews();
                frameLayout.addView(bannerAd);
                frameLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends a reaction change only when the button's reaction differs from the last confirmed one.
     * The request carries both the old and new type, and the server returns the updated per-type
     * counts. On a 200 status the new type becomes the confirmed one and the counter and icons are
     * redrawn from the response. On any other status the button is re-enabled and the confirmed
     * type is left alone.
     */
    private void onReactionChanged(ReactButton button, PostsRecItem postItem) {

        // The button's reaction type as a string, the same form previousReactionType holds.
        newReactionType = "" + button.getCurrentReaction().getReactType();

        if (!previousReactionType.equals(newReactionType)) {
            // Sound and particles play as soon as the change is detected, before the server
            // answers.
            spawnReactParticles(button, newReactionType);

            // Disabled until the response arrives, so a second change cannot be sent while one is
            // pending.
            button.setEnabled(false);
            viewModel.performReaction(new SocialUtil.PerformReaction(FirebaseAuth.getInstance().getUid(), "" + postItem.getId(), postItem.getRecUserId(), previousReactionType, newReactionType), 1).observe(this, new Observer<ReactResponse>() {
                @Override
                public void onChanged(ReactResponse reactResponse) {
                    button.setEnabled(true);

                    if (reactResponse.getStatus() == 200) {
                        previousReactionType = newReactionType;
                        // The total is the sum of all seven per-type counts. For example, 2 likes,
                        // 1 love and 0 of the rest make 3.
                        reactionCountValue = reactResponse.getReaction().getLikeCount()
                                + reactResponse.getReaction().getLoveCount()
                                + reactResponse.getReaction().getCareCount()
                                + reactResponse.getReaction().getHahaCount()
                                + reactResponse.getReaction().getWowCount()
                                + reactResponse.getReaction().getSadCount()
                                + reactResponse.getReaction().getAngryCount();
                        // A zero total shows the number with the reactions label and hides every
                        // icon. A non-zero total shows the bare number and turns on the icon of
                        // each type whose count is above zero.
                        if (reactionCountValue == 0) {
                            reactionCounter.setText(reactionCountValue + " " + getResources().getString(R.string.reactions));
                            like.setVisibility(View.GONE);
                            heart.setVisibility(View.GONE);
                            care.setVisibility(View.GONE);
                            sad.setVisibility(View.GONE);
                            angry.setVisibility(View.GONE);
                            happy.setVisibility(View.GONE);
                            surprised.setVisibility(View.GONE);
                        } else {
                            reactionCounter.setText(reactionCountValue + " ");
                            if (reactResponse.getReaction().getLikeCount() > 0) {
                                like.setVisibility(View.VISIBLE);
                            }
                            if (reactResponse.getReaction().getLoveCount() > 0) {
                                heart.setVisibility(View.VISIBLE);
                            }
                            if (reactResponse.getReaction().getCareCount() > 0) {
                                care.setVisibility(View.VISIBLE);
                            }
                            if (reactResponse.getReaction().getSadCount() > 0) {
                                sad.setVisibility(View.VISIBLE);
                            }
                            if (reactResponse.getReaction().getAngryCount() > 0) {
                                angry.setVisibility(View.VISIBLE);
                            }
                            if (reactResponse.getReaction().getHahaCount() > 0) {
                                happy.setVisibility(View.VISIBLE);
                            }
                            if (reactResponse.getReaction().getWowCount() > 0) {
                                surprised.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Skips the id -1. Otherwise it plays once at the given volume on both channels, with priority
     * 0, no loop and normal rate.
     */
    private void playSound(int id, float volume) {
        if (id == -1) {
            return;
        }

        soundPool.play(id, volume, volume, 0, 0, 1.0f);
    }

    /**
     * Allows up to 20 sounds at once on the music stream. If react.ogg cannot be opened, the
     * IOException is swallowed and reactSound keeps its previous value.
     */
    private void createSoundPool() {
        int MAX_STREAMS = 20;
        soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);

        try {
            reactSound = soundPool.load(getAssets().openFd("react.ogg"), 1);
        } catch (IOException e) {

        }
    }

    /**
     * Binds a loaded native ad into its inflated layout. The asset views are registered first,
     * then the colours are set and each optional asset is filled in or hidden when the ad lacks
     * it. The casts assume the layout's views have the matching widget types.
     */
    private void populateAppInstallAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView) adView.getHeadlineView()).setTextColor(Color.BLACK);
        ((TextView) adView.getBodyView()).setTextColor(Color.parseColor("#3F2217"));
        ((Button) adView.getCallToActionView()).setTextColor(Color.WHITE);
        ((Button) adView.getCallToActionView()).setBackgroundResource(R.drawable.button_shape_primary_color);
        if (nativeAd.getPrice() != null) {
            ((TextView) adView.getPriceView()).setTextColor(Color.parseColor("#3F2217"));
        }
        if (nativeAd.getStore() != null) {
            ((TextView) adView.getStoreView()).setTextColor(Color.parseColor("#3F2217"));
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Media content is set without a null check, unlike the optional assets below.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon uses GONE, which frees its space in the layout, while the other missing assets
        // use INVISIBLE, which keeps theirs.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Hands the ad to its view once every asset view has been filled in.
        adView.setNativeAd(nativeAd);

        // Video callbacks are attached only when the media holds video. The end callback does
        // nothing beyond the default.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Sends the post id in a form body to record a view. A 200 status triggers nothing further,
     * and other statuses are not handled.
     */
    private void recordView() {
        MultipartBody.Builder fb = new MultipartBody.Builder();
        fb.setType(MultipartBody.FORM);
        fb.addFormDataPart("postId", "" + postsItem.getId());
        MultipartBody requestBody = fb.build();

        postUploadViewModel.recordAbenaVerseView(requestBody).observe(AbenaVersePostDetailActivity.this, new Observer<GeneralResponse>() {
            @Override
            public void onChanged(GeneralResponse generalResponse) {

                if (generalResponse.getStatus() == 200) {

                }
            }
        });
    }

    /**
     * Requests one native ad. When it loads, the ad is populated into a freshly inflated layout
     * that replaces the placeholder's contents. On failure the slot is hidden. While offline it
     * retries straight away without counting. Online it retries until four failures have been
     * counted and then switches to the banner. Trace: failures at counts 0 to 3 each call
     * refreshAd and add one, and the next failure at count 4 calls loadBannerAd.
     */
    private void refreshAd() {
        String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

        AdLoader.Builder builder = new AdLoader.Builder(this, AD_UNIT_ID);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_newsfeed_ad_layout, null);
                populateAppInstallAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A closed native ad triggers a new request through the same loader.
                adLoader.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                frameLayout.setVisibility(View.GONE);

                if (!isDeviceConnectedToInternet()) {
                    refreshAd();
                    return;
                }

                int MAX_AD_RELOAD_COUNT = 4;
                if (adFailCounter < MAX_AD_RELOAD_COUNT) {
                    refreshAd();
                    adFailCounter++;
                } else if (adFailCounter == MAX_AD_RELOAD_COUNT) {
                    loadBannerAd();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The slot shows as soon as the ad has loaded, after the content listener has
                // filled it.
                frameLayout.setVisibility(View.VISIBLE);
            }
        }).build();

        // Starts the first request.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Decodes the whole asset, then returns a width-by-height crop whose top-left corner is at
     * x,y. For example, (10, 20, 64, 64) on a 128×128 image gives a 64×64 bitmap. It returns null
     * if the asset cannot be opened, and Bitmap.createBitmap throws if the rectangle falls outside
     * the image.
     */
    public Bitmap getBitmapFromAsset(String strName, int x, int y, int width, int height) {
        AssetManager assetManager = getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            Bitmap originalBitmap = BitmapFactory.decodeStream(istr);
            bitmap = Bitmap.createBitmap(originalBitmap, x, y, width, height, null, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Creates the directory if it does not exist yet, then returns the names, not the full paths,
     * of its entries. The list is empty when the directory has no entries or cannot be listed, and
     * the order is whatever File.listFiles gives.
     */
    @SuppressLint("NewApi")
    public ArrayList<String> getRecordings(String path) {

        ArrayList<String> allFile = new ArrayList<>();

        File f = new File(path);

        if (!f.exists()) {
            // mkdirs also creates missing parent directories, while mkdir only creates the last
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                f.mkdirs();
            } else {
                f.mkdir();
            }
        }

        File[] files = f.listFiles();

        if (files != null) {
            if (files.length == 0) {
                return allFile;
            }

            for (int i = 0; i < files.length; i++) {
                allFile.add(files[i].getName());
            }
        }
        return allFile;
    }

    /**
     * Chooses cover art from the server by a substring of the song name, and the first matching
     * branch wins. For example, "My Take + Aura Lee Song" loads yellow_woman.png. Names matching
     * no branch leave the image as it was, and any exception is ignored.
     */
    private void setSongImage(ImageView songImage, String songName) {
        try {
            if (songName.contains("+ Joyful Song") || songName.contains("+ Aura Lee Song")) {
                Glide.with(this).load(ApiClient.GetBaseUrl() + "songs_coverarts/" + "yellow_woman.png").into(songImage);

            } else if (songName.contains("+ Ode to Joy Righteous Song")) {
                Glide.with(this).load(ApiClient.GetBaseUrl() + "songs_coverarts/" + "white_woman.png").into(songImage);

            } else if (songName.contains("+ Reach out Song") || (songName.contains("+ Mexican Hat Dance Song"))) {
                Glide.with(this).load(ApiClient.GetBaseUrl() + "songs_coverarts/" + "headphone_woman.png").into(songImage);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns true when an active network exists and is connected or connecting, and false when
     * there is no active network.
     */
    public boolean isDeviceConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    @Override
    public void onCommentAdded(int position) {

        commentCounterValue++;
        postsItem.setCommentCount(commentCounterValue);

        if (commentCounterValue == 1) {
            commentCount.setText(commentCounterValue + " " + resources.getString(R.string.comment));
        } else {
            commentCount.setText(Html.fromHtml("<u>" + commentCounterValue + " " + resources.getString(R.string.comments) + "</u>"));
        }
    }

    /**
     * Binds postsItem into every view and attaches the listeners that depend on the post. It must
     * run after postsItem is set and after the views are found. Both load paths call it, so it may
     * run more than once on the same views.
     */
    private void showPost() {

        // The user is an admin when AppUtils.isDeveloperEmail accepts their email. Without a
        // signed-in user or email, isAdmin keeps its previous value.
        if (FirebaseAuth.getInstance() != null) {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                if (FirebaseAuth.getInstance().getCurrentUser().getEmail() != null) {
                    isAdmin = AppUtils.isDeveloperEmail(FirebaseAuth.getInstance().getCurrentUser().getEmail());
                }
            }
        }

        statusImageStatus = postsItem.getStatusImageStatus();
        postId = postsItem.getId();
        // From here on the options menu knows the owner, and the report item depends on it.
        postRecUid = postsItem.getRecUserId();

        // Delete is only ever made visible here, never hidden again.
        if (postsItem.getRecUserId().equals(FirebaseAuth.getInstance().getUid()) || isAdmin) {
            delete.setVisibility(View.VISIBLE);
        }

        if (isAdmin) {
            // Admins get a different image on the delete button from the one in the layout.
            delete.setImageResource(2131231132);
        }

        recNotes = postsItem.getNotes();
        userName = postsItem.getName();

        peopleName.setText(userName);

        commentCounterValue = postsItem.getCommentCount();

        recInstrument = postsItem.getInstrument();
        instrumentName.setText(recInstrument);

        recType = postsItem.getRecType();
        // Capitalizes the first letter and lowercases the rest, so "VOCAL" becomes "Vocal". This
        // needs a non-empty type, because substring(0, 1) throws on an empty string.
        type.setText(recType.substring(0, 1).toUpperCase() + recType.substring(1).toLowerCase());


        if (!postsItem.getLoopName().isEmpty()) {
            recLoopName = postsItem.getLoopName();
            loop.setText(recLoopName);

            if (AssetDownloader.isSongItem(recLoopName)) {
                isLoopAvail = false;
            } else {
                isLoopAvail = true;
            }
        } else {
            recLoopName = "";
            loop.setVisibility(View.GONE);
            isLoopAvail = false;
        }

        // Each loop value is parsed only when its text is non-empty, and the text must be a
        // decimal number or the parse throws NumberFormatException. An empty value leaves the
        // field unchanged.
        if (!postsItem.getLoopStartTime().isEmpty()) {
            recLoopStartTime = Long.parseLong(postsItem.getLoopStartTime());
        }

        if (!postsItem.getLoopDuration().isEmpty()) {
            recLoopDuration = Long.parseLong(postsItem.getLoopDuration());
        }

        if (!postsItem.getLoopVolume().isEmpty()) {

            String vol = postsItem.getLoopVolume();

            if (vol != null && !vol.isEmpty())
                recLoopVolume = Integer.parseInt(vol);
        }

        try {
            // Shows the post time relative to now. If the time cannot be parsed, the error is
            // logged and the date text stays as it was.
            date.setText(AgoDateParse.getTimeAgo(postsItem.getStatusTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        reactButton.setEnabled(true);
        // Seeds the comparison in onReactionChanged with the reaction stored on the post, so
        // tapping the reaction already held sends nothing.
        previousReactionType = postsItem.getReactionType();

        // Privacy "0" shows the public icon, and any other value shows the friends icon.
        if (postsItem.getPrivacy().equals("0")) {
            privacyIcon.setImageResource(R.drawable.icon_public);
        } else {
            privacyIcon.setImageResource(R.drawable.icon_friends);
        }

        // Opens the comment sheet for a top-level comment on the post: commentOn is "post" and
        // both parentId and commentUserId are "-1". The comment count is read when the sheet is
        // tapped, so counts raised by onCommentAdded are passed along.
        commentSection.setOnClickListener((view) -> {
            AbenaVersePostCommentRepliesBottomsheet commentRepliesBottomsheet = new AbenaVersePostCommentRepliesBottomsheet();
            Bundle bundle = new Bundle();
            bundle.putString("postId", "" + postsItem.getId());
            bundle.putString("postUserId", postsItem.getRecUserId());
            bundle.putString("commentOn", "post");
            bundle.putString("commentUserId", "-1");
            bundle.putString("parentId", "-1");
            bundle.putInt("commentCounter", postsItem.getCommentCount());
            bundle.putBoolean("shouldOpenKeyboard", false);
            bundle.putInt("postAdapterPosition", position);
            commentRepliesBottomsheet.setArguments(bundle);
            commentRepliesBottomsheet.show(getSupportFragmentManager(), "commentFragment");
        });

        // The same seven-count total and icon rule that onReactionChanged applies to server
        // responses.
        reactionCountValue = postsItem.getLikeCount()
                + postsItem.getLoveCount()
                + postsItem.getCareCount()
                + postsItem.getHahaCount()
                + postsItem.getWowCount()
                + postsItem.getSadCount()
                + postsItem.getAngryCount();

        if (reactionCountValue == 0) {
            reactionCounter.setText(reactionCountValue + " " + getResources().getString(R.string.reactions));
            like.setVisibility(View.GONE);
            heart.setVisibility(View.GONE);
            care.setVisibility(View.GONE);
            sad.setVisibility(View.GONE);
            angry.setVisibility(View.GONE);
            happy.setVisibility(View.GONE);
            surprised.setVisibility(View.GONE);
        } else {
            reactionCounter.setText(reactionCountValue + " ");
            if (postsItem.getLikeCount() > 0) {
                like.setVisibility(View.VISIBLE);
            }
            if (postsItem.getLoveCount() > 0) {
                heart.setVisibility(View.VISIBLE);
            }
            if (postsItem.getCareCount() > 0) {
                care.setVisibility(View.VISIBLE);
            }
            if (postsItem.getSadCount() > 0) {
                sad.setVisibility(View.VISIBLE);
            }
            if (postsItem.getAngryCount() > 0) {
                angry.setVisibility(View.VISIBLE);
            }
            if (postsItem.getHahaCount() > 0) {
                happy.setVisibility(View.VISIBLE);
            }
            if (postsItem.getWowCount() > 0) {
                surprised.setVisibility(View.VISIBLE);
            }
        }

        // Sets the button to the reaction ReactionHelper.fromType returns for the stored type,
        // then sends both taps and dismissals through onReactionChanged. The dismiss listener
        // returns false, so the long click is not consumed.
        reactButton.setCurrentReaction(ReactionHelper.fromType(postsItem.getReactionType()));
        reactButton.setReactClickListener((v) -> {
            onReactionChanged((ReactButton) v, postsItem);
        });

        reactButton.setReactDismissListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onReactionChanged((ReactButton) view, postsItem);
                return false;
            }
        });

        profileImgUrl = postsItem.getProfileUrl();
        if (profileImgUrl != null && !profileImgUrl.isEmpty()) {
            if (Uri.parse(profileImgUrl).getAuthority() != null) {
                //authority exists, don't append the base url
            } else {
                profileImgUrl = ApiClient.GetBaseUrl() + postsItem.getProfileUrl();
            }

            Glide.with(this).load(profileImgUrl).into(peopleImage);
        } else {
            profileImgUrl = "";
        }

        // An approved image loads for everyone, and an unapproved one loads only for its owner or
        // an admin. Other viewers of an unapproved image keep the view visible only when the owner
        // uid ends in "_npc", without loading anything into it. With no image, a song loop shows
        // its cover art, "_npc" owners keep the view visible, and everyone else sees it hidden.
        statusImageUrl = postsItem.getStatusImage();
        if (!statusImageUrl.isEmpty()) {

            // An unapproved status image is only loaded for its owner and for admins
            if (statusImageStatus == 0) {
                if (postRecUid.equals(FirebaseAuth.getInstance().getUid()) || isAdmin) {
                    statusImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(ApiClient.GetBaseUrl() + postsItem.getStatusImage()).into(statusImage);
                } else {

                    if (postRecUid.endsWith("_npc")) {
                        statusImage.setVisibility(View.VISIBLE);
                    } else {
                        statusImage.setVisibility(View.GONE);
                    }


                }
            } else {
                statusImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(ApiClient.GetBaseUrl() + postsItem.getStatusImage()).into(statusImage);
            }
        } else {
            if (AssetDownloader.isSongItem(postsItem.getLoopName())) {
                statusImage.setVisibility(View.VISIBLE);
                setSongImage(statusImage, postsItem.getLoopName());
            } else {
                if (postRecUid.endsWith("_npc")) {
                    statusImage.setVisibility(View.VISIBLE);
                } else {
                    statusImage.setVisibility(View.GONE);
                }
            }
        }

        // An empty recording name or comment hides its view. Otherwise the text is stored and
        // shown.
        if (postsItem.getRecName().isEmpty()) {
            recName = "";
            post.setVisibility(View.GONE);
        } else {
            recName = postsItem.getRecName();
            post.setVisibility(View.VISIBLE);
            post.setText(recName);
        }

        if (postsItem.getComment().isEmpty()) {
            recComment = "";
            postComment.setVisibility(View.GONE);
        } else {
            recComment = postsItem.getComment();
            postComment.setVisibility(View.VISIBLE);
            postComment.setText(recComment);
        }

        // The name, avatar and date all open the profile for postsItem.getUid(), which is a
        // different field from the getRecUserId used for ownership elsewhere.
        peopleName.setOnClickListener((v) -> {
            startActivity(new Intent(AbenaVersePostDetailActivity.this, AbenaVerseProfileActivity.class).putExtra("uid", postsItem.getUid()));
        });

        peopleImage.setOnClickListener((v) -> {
            startActivity(new Intent(AbenaVersePostDetailActivity.this, AbenaVerseProfileActivity.class).putExtra("uid", postsItem.getUid()));
        });

        date.setOnClickListener((v) -> {
            startActivity(new Intent(AbenaVersePostDetailActivity.this, AbenaVerseProfileActivity.class).putExtra("uid", postsItem.getUid()));
        });

        // Exactly 1 gets the singular label, and every other count, including 0, gets the
        // underlined plural.
        if (postsItem.getCommentCount() == 1) {
            commentCount.setText(postsItem.getCommentCount() + " " + getResources().getString(R.string.comment));
        } else {
            commentCount.setText(Html.fromHtml("<u>" + postsItem.getCommentCount() + " <u>" + getResources().getString(R.string.comments) + "</u>"));
        }

        // The play count follows the same singular-for-exactly-1 rule but without underlining.
        if (postsItem.getPlaysCount() == 1) {
            playsCount.setText(postsItem.getPlaysCount() + " " + getResources().getString(R.string.play));
        } else {
            playsCount.setText(postsItem.getPlaysCount() + " " + getResources().getString(R.string.plays));
        }
    }

    /**
     * Plays the reaction sound for every change, then, unless the name is "default", emits
     * particles from the anchor view. Each known reaction name chooses a drawable, and any other
     * name falls back to the default-branch image. The system holds at most 50 particles living
     * 10000 ms each and fires 50 at once, at speeds between 0.2 and 0.5. Exceptions are logged and
     * do not stop the reaction request.
     */
    private void spawnReactParticles(View anchorView, String reactionName) {
        playSound(reactSound, 1.0f);

        if (!reactionName.equals("default")) {
            try {
                int reactDrawable = 0;

                switch (reactionName) {
                    case "love":
                        reactDrawable = 2131231204;
                        break;
                    case "care":
                        reactDrawable = R.drawable.ic_care;
                        break;
                    case "haha":
                        reactDrawable = R.drawable.ic_happy;
                        break;
                    case "wow":
                        reactDrawable = R.drawable.ic_surprise;
                        break;
                    case "sad":
                        reactDrawable = R.drawable.ic_sad;
                        break;
                    case "angry":
                        reactDrawable = R.drawable.ic_angry;
                        break;
                    default:
                        reactDrawable = 2131231209;
                        break;
                }

                new ParticleSystem(AbenaVersePostDetailActivity.this, 50, reactDrawable, 10000L)
                        .setSpeedRange(0.2f, 0.5f)
                        .oneShot(anchorView, 50);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
