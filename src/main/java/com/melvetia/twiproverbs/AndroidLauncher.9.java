package com.melvetia.twiproverbs;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.billingclient.api.n_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.social.feature.homepage.MainViewModel;
import com.melvetia.abena.social.feature.homepage.friends.FriendAdapter;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postupload.PostUploadViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.friend.Friend;
import com.melvetia.abena.social.model.friend.FriendResponse;
import com.melvetia.abena.social.model.friend.Request;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import app.callback2.ResultListener;
import avatar.ProfileSettings;
import base.BaseActivity;
import network.MultipartRequest;
import game.GameScreen;
import java.io.File;
import java.util.List;
import java.util.Random;

import org.abena.Model;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;

public class AndroidLauncher extends BaseActivity
		implements AppBridge,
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
		USSDService.UssdCallback , n_2 {

	private ProgressDialog progressDialog;

	private Handler progressHandler2;
	private Runnable progressRunnable2;
	PostUploadViewModel postUploadViewModel;
	RelativeLayout profileLayout;
	RelativeLayout aboutContainer;
	TextView friendsSubTabText;
	TextView friendsLabel;
	AlertDialog currentDialog;
	String brown1001MeanDirSuffix;
	public static int currentProverbId;
	public static int screenDensity;
	LinearLayout friendsContainer;

	int adLoadFailures;
	boolean canRetry;
	Resources resources;
	Button actionButton;
	FrameLayout adContainerSecondary;
	boolean showSecondaryAd;

	SwipeRefreshLayout postsSwipeRefresh;
	boolean proverbsOnly;
	private List<Friend> friendList;
	private List<Request> friendRequests;
	private FriendAdapter friendAdapter;
	private TextView friendTitleText;
	private TextView friendRequestsText;
	private FriendRequestAdapter friendRequestAdapter;
	private RecyclerView friendRequestList;
	private TextView defaultFriendsText;
	ImageView careIcon;
	boolean isSecondOption;
	boolean isFetchingProfile;
	private static final SparseIntArray codeMap = new SparseIntArray();

	FrameLayout adContainer;
	TextView statusText;

	RelativeLayout.LayoutParams normalLayoutParams;

	private MainViewModel mainViewModel;
	boolean busy;
	int position;
	AdView adView;
	List<String> friendIds;
	boolean isPromptVisible;
	private MediaProjection mediaProjection;
	private VirtualDisplay virtualDisplay;

	public static boolean isDarkMode;
	TextView friendsCountLabel;

	String translation="";
	String twiMeaning = "";
	String englishMeaning = "";
	int soundId = -1;
	boolean isFirstOption;

	ImageButton fullscreenButton;
	ImageButton maximizeTextButton;

	public MediaPlayer mediaPlayer;
	String proverbText;
    TextView aboutTab;
    TextView aboutTabOff;
	TextView postTab;

	public static MediaRecorder mediaRecorder2;
	boolean isFullscreen;
	public static MediaProjectionManager projectionManager;
    TextView viewFriendsText;
	TextView errorText;
	boolean proverbReady;
	File cacheFile;
	SharedPreferences prefs;
	boolean downloadDeferred;

	private Model model;
	String currentLanguage2 = "";
	String userId = "";
	int friendCount;


	/**
	 * Needs network access and a stored uid. Only a status 200 reply whose message is exactly
	 * "lock" stores the VIP status "false"; every other reply leaves it unchanged.
	 */
	private void syncVipLock(){
		String uid = prefs.getString("uid", null);
      	if (!AppUtils.isNetworkAvailable(this) || uid ==null)
      	    return;
		if (postUploadViewModel == null) {
			postUploadViewModel = new ViewModelProvider(AndroidLauncher.this, new ViewModelFactory()).get(PostUploadViewModel.class);
		}

		MultipartRequest.Builder a = new MultipartRequest.Builder();
		a.setType(MultipartRequest.FORM);
		a.addPart("uid", uid);

		MultipartRequest body1 = a.build();

		// The observer is bound to this activity's lifecycle, so the reply is delivered only while
		// it is active.
		postUploadViewModel.lockMomoVIP(body1).observe(AndroidLauncher.this, new Observer<GeneralResponse>() {
			@Override
			public void onChanged(GeneralResponse response) {
				 if (response.getStatus() == 200) {
					 if (response.getMessage().equals("lock"))
					 AppUtils.saveVipStatus(AndroidLauncher.this, "false");
				 }
			}
		});

	}

	private void playRandomGreeting() {
		Random random = new Random();
		// nextInt(9) yields 0..8, one case per clip, so default is never reached. Adding a clip
		// means raising the bound.
		int randomInt = random.nextInt(9);

		switch(randomInt) {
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
				playPhraseAudio("yoo");
				break;
			default:
				break;
		}

		setAudioState(true, true);
		playNewTrack(0.3f);
	}

	/**
	 * Needs network access and a signed-in user with an email. Any exception raised while building
	 * or sending the request is printed and ignored.
	 */
	private void checkManualVipUnlock() {
		try {
			if (!AppUtils.isNetworkAvailable(this)){
				return;//no internet
			}
			if (FirebaseAuth.getInstance().getCurrentUser() == null || FirebaseAuth.getInstance().getCurrentUser().getEmail() == null)
				return;

			if (postUploadViewModel == null) {
				postUploadViewModel = new ViewModelProvider(AndroidLauncher.this, new ViewModelFactory()).get(PostUploadViewModel.class);
			}

			MultipartRequest.Builder a = new MultipartRequest.Builder();
			a.setType(MultipartRequest.FORM);
			a.addPart("email", FirebaseAuth.getInstance().getCurrentUser().getEmail());

			MultipartRequest body = a.build();

			postUploadViewModel.manuelUnlockFailedMomoTransVIP(body).observe(AndroidLauncher.this, new Observer<GeneralResponse>() {
				@Override
				public void onChanged(GeneralResponse response) {
					if (response.getStatus() == 200){
						// A success reply switches to the second option before showing the payment
						// success.
						if (response.getMessage().contains("Success, VIP Version unlocked")){
							isSecondOption = true;
							isFirstOption = false;
							showPaymentSuccess(true);
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void playRandomVoice() {
		Random random = new Random();
		// nextInt(5) yields 0..4, matching the five clips below.
		int randomInt = random.nextInt(5);

		switch(randomInt) {
			case 0:
				loadPhraseAudio("hmm", false);
				break;
			case 1:
				loadPhraseAudio("haha", false);
				break;
			case 2:
				loadPhraseAudio("hahaa_ese_weni", false);
				break;
			case 3:
				loadPhraseAudio("yoo", false);
				break;
			case 4:
				loadPhraseAudio("wei_ano_yehye", false);
				break;
			default:
				break;
		}

		setAudioState(true, true);
		playNewTrack(0.1f);

	}

	private void onConnectivityChanged(Boolean isConnected) {
        try {

            // The ad is refreshed only when ads are enabled and the container already exists.
            if (isConnected  && AppUtils.shouldShowAds(AndroidLauncher.this)) {
                if (adContainer!= null) {
                    refreshAd();
                }
            }
            // On reconnect, any open dialog is dismissed and at most one pending job resumes, with
            // a deferred download taking priority over the busy friends download. Each flag is
            // cleared before its retry, so a retry that defers again can set it anew.
            if (isConnected){
                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }

                if (downloadDeferred) {
                    Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.internet_conn_resuming), Toast.LENGTH_LONG).show();
                    downloadDeferred = false;
                    startDownloadOrDefer();
                } else if (busy){
                    Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.internet_conn_resuming), Toast.LENGTH_LONG).show();
                    busy = false;
                    downloadSelected(friendIds);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	private void loadBannerAd() {
		// Create an ad.
		adView = new AdView(this);

		if (isDarkMode) {
			adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		} else {
			adView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		}
		// Set the adView's background
		adView.setBackgroundColor(Color.TRANSPARENT);

		//set banner size
		// Find out the diagonal dimension in inches by using Pythagoras (a² + b² = c²):
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Converts the density scale to dots per inch so pixel sizes become inches. For example,
		// density 2.0 gives 320 dpi, and a 1080x1920 screen is then 3.375 x 6.0 inches, a diagonal
		// of about 6.88, which falls in the 6-inch tier.
		double dotsPerInch = dm.density * 160f;
		double screenDiagonal = Math.sqrt(Math.pow(dm.widthPixels / dotsPerInch, 2) +
				Math.pow(dm.heightPixels / dotsPerInch, 2));

		AdSize size = null;

		if ( screenDiagonal >= 8.0)
		{
			// Large screens get the widest fixed size the pixel width allows, from 728, 700 or
			// 600.
			if ( dm.widthPixels >= 728 )
				size = new AdSize( 728, 90 );
			else if ( dm.widthPixels >= 700 )
				size = new AdSize( 700, 90 );
			else
				size = new AdSize( 600, 80 );
		}
		else if ( screenDiagonal >= 6.0)
		{
			// Smaller screens span the full width and only the height shrinks with the diagonal:
			// 80, 75 or 70.
			size = new AdSize( AdSize.FULL_WIDTH, 80 );
		}
		else if ( screenDiagonal >= 4.0)
		{
			size = new AdSize( AdSize.FULL_WIDTH, 75 );
		}
		else
		{
			size = new AdSize( AdSize.FULL_WIDTH, 70 );
		}
		adView.setAdSize(size);

		// Req for ad
		adView.loadAd(new AdRequest.Builder().build());

		// Set an AdListener.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Starts the next request as soon as the ad closes, so the banner is not left
				// empty.
				adView.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
				try{
					// The counter only grows on failure. Failures 1 to 5 reload this same view
					// directly, and the sixth hands off to refreshAd with the count back at 0.
					if (adLoadFailures == 5){
						adLoadFailures = 0;
						refreshAd();
						return;
					}
					adView.loadAd(new AdRequest.Builder().build());
					adLoadFailures++;
				} catch (Exception ignored){

				}
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				if (showSecondaryAd){
					if (adContainerSecondary != null){
						adContainerSecondary.removeAllViews();
						adContainerSecondary.addView(adView);
						adContainerSecondary.setVisibility(View.VISIBLE);
					}
				}

				adContainer.removeAllViews();
				adContainer.addView(adView);
				adContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdOpened() {
				// Code to be executed when an ad opens an overlay that
				// covers the screen.
				super.onAdOpened();
			}
		});

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(params);

	}

	private void loadFriends() {
		// A null or empty userId returns before any view model is created or request made.
		if (userId != null && !userId.isEmpty()) {
			if (mainViewModel == null) {
				mainViewModel = new ViewModelProvider(AndroidLauncher.this, new ViewModelFactory()).get(MainViewModel.class);
			}
		} else {
			return;
		}

		mainViewModel.loadFriends(userId).observe(AndroidLauncher.this,  new Observer<FriendResponse>() {
			@Override
			public void onChanged(FriendResponse friendResponse) {
				loadFriendsData(friendResponse);
			}
		});
	}

	private void loadFriendsData(FriendResponse response) {
		if (response.getStatus() == 200) {
			try {
				errorText.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			friendList.clear();
			friendList.addAll(response.getResult().getFriends());
			friendAdapter.notifyDataSetChanged();

			int friendNumber = response.getResult().getFriends().size();
			friendCount = friendNumber;

			// Counts appear only while a profile is being fetched. Otherwise the title hides and
			// the view text shows "(0)".
			if (friendCount > 0 && isFetchingProfile) {
				friendTitleText.setVisibility(View.VISIBLE);
				friendTitleText.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");
				viewFriendsText.setText(resources.getString(com.melvetia.abena.R.string.view_friends) + " (" + friendCount + ")");
				friendsLabel.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");

				friendsCountLabel.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");
			} else {
				friendTitleText.setVisibility(View.GONE);
				viewFriendsText.setText( resources.getString(com.melvetia.abena.R.string.view_friends) + " (0)");
			}

			// Requests are listed only when the profile is the signed-in user's own.
			if (userId.equals(FirebaseAuth.getInstance().getUid())) {
				friendRequestList.setVisibility(View.VISIBLE);
				friendRequests.clear();
				friendRequests.addAll(response.getResult().getRequests());
				friendRequestAdapter.notifyDataSetChanged();

				int requests = response.getResult().getRequests().size();
				if (requests > 0) {
					friendRequestsText.setText(resources.getString(com.melvetia.abena.R.string.friend_requests) + " (" + requests + ")");
					friendRequestsText.setVisibility(View.VISIBLE);
				} else {
					friendRequestsText.setVisibility(View.GONE);
				}
			}

			// This only ever shows the default text and never hides it.
			if (response.getResult().getFriends().size() == 0 && response.getResult().getRequests().size() == 0) {
				defaultFriendsText.setVisibility(View.VISIBLE);
			}
		} else {
			try {
				errorText.setVisibility(View.VISIBLE);
			} catch (Exception ignored) {

			}

			// On a failed reply the view model's friends are set to null.
			mainViewModel.friends = null;
		}
	}

	private void loadProfileOptionButton() {
		actionButton.setOnClickListener(v -> {
			showProfileOptions(v);
		});
	}

	private void loadProgressDialog() {
		try {
			// The dialog is built once and reused on later calls.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AndroidLauncher.this, com.melvetia.abena.R.style.ProfileDialogTheme);
				progressDialog.setCancelable(true);
				progressDialog.setTitle(resources.getString(com.melvetia.abena.R.string.just_a_moment));
				progressDialog.setMessage(resources.getString(com.melvetia.abena.R.string.please_wait));
				progressDialog.getWindow().setGravity(Gravity.BOTTOM);
			}
			progressDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    private void setFullScreen(boolean flag) {
    	if (flag) {
			isFullscreen = true;
			// -1 is MATCH_PARENT, so the profile fills the parent in both directions.
			profileLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			if (fullscreenButton != null) {
				fullscreenButton.setImageResource(com.melvetia.abena.R.drawable.minimize_white);
			}
		} else {
			isFullscreen = false;
			profileLayout.setLayoutParams(normalLayoutParams);
			if (fullscreenButton != null) {
				fullscreenButton.setImageResource(com.melvetia.abena.R.drawable.ic_full);
			}
		}
    }

	/**
	 * isPromptVisible is cleared before the dialog is shown. OK sets it and continues, and a
	 * dismiss without OK continues too. Dismiss also fires after OK, so the flag is what makes
	 * continueScreenRecording run exactly once however the dialog closes.
	 */
	private void showScreenRecordMicDialog() {
		pausePlayback();
		CheckBox dontShowAgain2 = new CheckBox(AndroidLauncher.this);
		dontShowAgain2.setTextColor(resources.getColor(com.melvetia.abena.R.color.pink));
		dontShowAgain2.setText("Don't show again");
		dontShowAgain2.setOnCheckedChangeListener((buttonView, isChecked) -> saveMicPreference(dontShowAgain2, buttonView, isChecked));
		isPromptVisible = false;
		///show mic input information
		AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.this, com.melvetia.abena.R.style.MyDialogTheme);
		builder.setTitle("Screen Record Mic Info");
		builder.setMessage("\nDuring screen record, Opanin might not hear you. Speech recognition might not work as Mic will be used for screen recording \n");
		builder.setCancelable(true);
		builder.setView(dontShowAgain2);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				isPromptVisible = true;
				continueScreenRecording();
			}
		});
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (!isPromptVisible)
					continueScreenRecording();
			}
		});

		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	// wraps back to the first proverb after the last one
	private void advanceProverbIndex() {
		// position is the last valid id, inclusive. With position 9, ids run 0..9 and then wrap to
		// 0.
		currentProverbId++;
		if (currentProverbId > position) {
			currentProverbId = 0;
		}
	}
	private void advanceProverb(){
		try {
			// The player is reset before the next file is prepared on it.
			mediaPlayer.reset();

			String proverbCategory = "Uncle Henry";
			if (ProfileSettings.narrator.equals("henry")){
				// Each narrator wraps its own index before the increment below. For henry, 59
				// becomes 36 and then 37, so henry cycles through 37..59. The others wrap to 0 and
				// then 1, so yaw plays 1..32. An unknown narrator never wraps and keeps the
				// default category.
				if (ProfileSettings.trackIndex >= 59){
					ProfileSettings.trackIndex = 36;
				}
			} else if (ProfileSettings.narrator.equals("yaw")){
				if (ProfileSettings.trackIndex >= 32){
					ProfileSettings.trackIndex = 0;
				}
				proverbCategory = "Yaw Mensah";
			} else if (ProfileSettings.narrator.equals("asare")){
				if (ProfileSettings.trackIndex >= 10){
					ProfileSettings.trackIndex = 0;
				}
				proverbCategory = "Kojo";
			} else if (ProfileSettings.narrator.equals("dede")) {
				if (ProfileSettings.trackIndex >= 36){
					ProfileSettings.trackIndex = 0;
				}
				proverbCategory = "Dede";
			} else if (ProfileSettings.narrator.equals("poems")) {
				if (ProfileSettings.trackIndex >= 31){
					ProfileSettings.trackIndex = 0;
				}
				proverbCategory = "Kojo Asare";
			}
			++ProfileSettings.trackIndex;
			prepareSoundFile(ProfileSettings.trackIndex);
			playNewTrack(1.0f);
			// The check runs before playCount is incremented, so the title and interstitial appear
			// on counts 0, 6, 12 and so on: the first play, then every sixth after that.
			if (ProfileSettings.playCount % 6 == 0){
				showProverbTitle(proverbCategory);
				showInterstitial();
			}
			ProfileSettings.playCount++;
			//update handler
			if (progressHandler2 != null) {
				// Reschedules the progress runnable 100 ms after the new track starts.
				progressHandler2.postDelayed(progressRunnable2, 100);
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	private void shareProverb() {

		// Outside the game screen, sharing waits until the proverb is ready. While the game runs,
		// it shares whatever fields are set.
		if (!GameScreen.running) {
			if (!proverbReady) {
				Toast.makeText(AndroidLauncher.this, "Wait for the Proverb", Toast.LENGTH_LONG).show();
				return;
			}
		}

		playSoundEffect(soundId, .2f);

		Intent share2u = new Intent(Intent.ACTION_SEND);
		share2u.setType("text/plain");
		getPackageManager();

		// Without a proverb, a generic message is shared instead of empty fields.
		if (proverbText != null) {
			String shareString = "Twi Proverb: " + proverbText + "\n\n" + "Translation: " + translation + "\n\n"
					+ "English Meaning: " + englishMeaning + "\n\n" + "Twi Meaning: " + twiMeaning;
			share2u.putExtra(Intent.EXTRA_TEXT, shareString + "\n\nInstall Abena AI from the play store http://play.google.com/store/apps/details?id=com.melvetia.abena");
		} else {
			share2u.putExtra(Intent.EXTRA_TEXT, "Twi Proverbs from Abena AI. Install Abena AI from the play store #AbenaAI http://play.google.com/store/apps/details?id=com.melvetia.abena");
		}
		startActivity(Intent.createChooser(share2u, "Share via"));

	}

	private void openFriendsTab() {
		friendsLabel.setVisibility(View.VISIBLE);
        aboutTabOff.setVisibility(View.VISIBLE);
		friendsSubTabText.setVisibility(View.VISIBLE);
		friendsCountLabel.setVisibility(View.INVISIBLE);
		aboutTab.setVisibility(View.INVISIBLE);
        postTab.setVisibility(View.INVISIBLE);

		// Only one content area is visible at a time: friends here, posts below.
		aboutContainer.setVisibility(View.GONE);
		postsSwipeRefresh.setVisibility(View.GONE);
		friendsContainer.setVisibility(View.VISIBLE);
	}

	private void openPostsTab() {

		postTab.setVisibility(View.VISIBLE);
		aboutTabOff.setVisibility(View.VISIBLE);

		//interchange
		friendsCountLabel.setVisibility(View.VISIBLE);
		friendsSubTabText.setVisibility(View.INVISIBLE);

		aboutTab.setVisibility(View.INVISIBLE);
		friendsLabel.setVisibility(View.INVISIBLE);

		aboutContainer.setVisibility(View.GONE);
		postsSwipeRefresh.setVisibility(View.VISIBLE);
		friendsContainer.setVisibility(View.GONE);
	}

	private void loadSpeechModel() {
		// The model loads at most once per activity.
		if (model != null) return;
		String path=AppUtils.getInternalPath(this, ".abenacopyright/.copryight/.allrightsreserved/.model-provs");
		File f = new File (path);
		// Unpacking runs only when the model directory is absent.
		if (!f.exists()) {

			unpackModel(path);
		}

        model = new Model(path);

	}

	private void unpackModel(String path) {
		// Both asset sets are copied into the same directory before graph.zip, found in that
		// directory, is extracted there, so the order must stay.
		AppUtils.copyAssets(this, getAssets(), "model-en-us", path);
		AppUtils.copyAssets(this, getAssets(), "model-provs", path);
		AppUtils.unzip(path + "/graph.zip",path, this );
	}

	@TargetApi(21)
	private void startScreenRecording() {
		// Without a projection, this call only requests capture permission with code 1000 and
		// returns. Recording starts on a later call once a projection exists.
		if (mediaProjection == null) {
			startActivityForResult(projectionManager.createScreenCaptureIntent(), 1000);
			return;
		}
		try {
			resumePlayback();
			// The virtual display is created before the recorder starts.
			virtualDisplay = createVirtualDisplay();
			mediaRecorder2.start();
			startInactivityTimer();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
