package com.melvetia.twiproverbs;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.amrdeveloper.reactbutton.ReactButton;
import com.android.billingclient.api.n_2;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postdetail.PostDetailViewModel;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import app.callback2.ResultListener;
import base.BaseActivity;
import cloth.ClothAdapter;
import cloth.ClothTabPanel;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Activity that hosts the app and receives callbacks from the social, ad, reaction, audio, USSD
 * and proverb components; it carries the friend, reaction, recording and ad state those callbacks
 * share.
 */
public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener , ResultListener
		, Animation.AnimationListener, ClothAdapter.ProverbActionListener, ClothTabPanel.ProverbListener , PostAdapter.IUpdateUserReaction
		, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded,
		USSDService.UssdCallback, n_2 {

	public static MediaRecorder micRecorder;

	/**
	 * Design resolution, also used as the recording size, so recorded videos are always 720x1280
	 * in portrait.
	 */
	public static int designWidth = 720;
	public static int designHeight = 1280;

	TextView titleView;
	TextView statusText;

	Button actionButton;
	String proverbText;

	public static String downloadDir;

	public static boolean soundMutedFlag;

	public static boolean isDarkMode;

	FrameLayout adContainer, adContainerSecondary;

	boolean useSecondaryAdContainer;

	int adRetryCount;

	RelativeLayout profileLayout;

	String videoTimestamp = "", translation = "", twiMeaning = "", englishMeaning = "";

	Resources resources;

	private ProgressDialog progressDialog;

	private int currentState = 0;

	boolean isLandscape;

	static SoundPool soundPool;

	private ProfileViewModel profileViewModel2;

	public static String lastReactedPostId;

	String userId = "";

	String lastReaction = "", currentReaction = "";

	ImageView likeIcon;

	ImageView loveIcon;

	ImageView careIcon;

	ImageView hahaIcon;

	ImageView wowIcon;

	ImageView sadIcon;

	ImageView angryIcon;

	/**
	 * Starts at -1 and becomes the sum of all seven reaction counts after a successful reaction
	 * response.
	 */
	public static int reactionCount=-1;

	public static boolean postChanged;

	PostDetailViewModel postDetailViewModel2;

	boolean isRecording;

	RelativeLayout rootLayout;

	private static final SparseIntArray codeMap = new SparseIntArray();

	AsyncTask<String, Integer, Void> saveVideoTask;

	AdLoader adLoader;

	boolean isAdLoaded;

	/**
	 * Sends the current friend state to the server and, on status 200, moves to the next state: 4
	 * goes to 2, 3 to 1, and both 2 and 1 go to 4.
	 */
	private void performAction(){
		try {
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The state is sent as its decimal string, e.g. 4 becomes "4".
		profileViewModel2.performAction(new ProfileActivity.PerformAction("" + currentState, FirebaseAuth.getInstance().k(), userId))
				.observe(AndroidLauncher.this, new Observer<GeneralResponse>() {
			@Override
			public void onChanged(GeneralResponse generalResponse) {
				try {
					progressDialog.hide();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Any other status disables the button and leaves currentState as it was, so the
				// user cannot repeat the request.
				if (generalResponse.getStatus() == 200) {
					// The server message is matched by substring, so these toasts depend on its
					// exact English wording; an unmatched message shows no toast but still changes
					// state.
					if (generalResponse.getMessage().contains("Friend Request Sent")) {
						Toast.makeText(AndroidLauncher.this, resources.getString(R.string.friend_request_sent), Toast.LENGTH_SHORT).show();
					} else if (generalResponse.getMessage().contains("Friend Request Canceled")) {
						Toast.makeText(AndroidLauncher.this, resources.getString(R.string.friend_request_canceled), Toast.LENGTH_SHORT).show();
					} else if (generalResponse.getMessage().contains("Unfriend Successfully")) {
						Toast.makeText(AndroidLauncher.this, resources.getString(R.string.unfriend_successful), Toast.LENGTH_SHORT).show();
					} else if (generalResponse.getMessage().contains("You are Friends")) {
						Toast.makeText(AndroidLauncher.this, resources.getString(R.string.you_are_friends), Toast.LENGTH_SHORT).show();
					}
					actionButton.setEnabled(true);
					if (currentState == 4){
						currentState = 2;
						actionButton.setText(resources.getString(R.string.cancel_request));
					} else if (currentState == 3){
						currentState = 1;
						actionButton.setText(resources.getString(R.string.you_are_friends));
					} else if (currentState == 2){
						currentState = 4;
						actionButton.setText(resources.getString(R.string.send_request));
					} else if (currentState == 1){
						currentState = 4;
						actionButton.setText(resources.getString(R.string.send_request));
					}
				} else {
					actionButton.setEnabled(false);
				}
			}
		});
	}

	/**
	 * An id of -1 means no sound is assigned; muting skips playback entirely. Priority 0, no loop,
	 * normal rate.
	 */
	private void playSound(int soundId, float volume){
		if (!soundMutedFlag && soundId != -1)
			soundPool.play(soundId, volume, volume, 0, 0, 1.0f);
	}

	/**
	 * Every asset view must be registered before setNativeAd at the end, or the SDK cannot track
	 * clicks and impressions on it.
	 */
	private void populateAppInstallAdView(NativeAd nativeAd , NativeAdView adView) {
		try {
			adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
			adView.setBodyView(adView.findViewById(R.id.ad_body));
			adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
			adView.setIconView(adView.findViewById(R.id.ad_app_icon));
			adView.setPriceView(adView.findViewById(R.id.ad_price));
			adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
			adView.setStoreView(adView.findViewById(R.id.ad_store));
			adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

		// Missing text assets become INVISIBLE so the layout keeps its space; a missing icon
		// becomes GONE and collapses.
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

		if (nativeAd.getIcon() == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		if (isDarkMode){
			adView.findViewById(R.id.panel).setBackgroundColor(resources.getColor(R.color.local_theatre_banner_bg));
			((TextView) adView.getHeadlineView()).setTextColor(Color.WHITE);
			((TextView) adView.getBodyView()).setTextColor(Color.WHITE);
			((TextView) adView.getPriceView()).setTextColor(Color.WHITE);
			((TextView) adView.getStoreView()).setTextColor(Color.WHITE);
			((TextView) adView.getAdvertiserView()).setTextColor(Color.WHITE);
		}

		adView.setNativeAd(nativeAd);
	}

	private void processMsg(String title, String imageUrl, String msg){
		// Paths without a host get the API base URL prefixed, e.g. "/img/a.png" becomes base +
		// "/img/a.png". Full URLs and empty values are passed through unchanged.
		if (!TextUtils.isEmpty(imageUrl) && Uri.parse(imageUrl).getAuthority() == null) {
			imageUrl = ApiClient.GetBaseUrl() + imageUrl;
		}
		Glide.with(this)
				.b()
				.load(imageUrl)
				.into(new MessageBitmapTarget(this,title, msg, imageUrl));
	}

	/**
	 * MediaRecorder requires this order: sources, then output format, then file, size and
	 * encoders, then prepare. Changing it throws IllegalStateException.
	 */
	private void startVideoRecording(){
		try{
			micRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			micRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

			micRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

			// The timestamp is kept in a field because shareVideo rebuilds the same file name from
			// it; both paths must stay identical.
			videoTimestamp = getCurrentDateTime();

			micRecorder.setOutputFile(downloadDir + "/Abena AI Video " + videoTimestamp + ".mp4");

			micRecorder.setVideoSize(designWidth, designHeight);


			micRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			micRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

			// 1048576 bits per second, which is 1 Mbit/s at 30 frames per second.
			micRecorder.setVideoEncodingBitRate(1048576);
			micRecorder.setVideoFrameRate(30);

			int rotation = getWindowManager().getDefaultDisplay().getRotation();
			int orientation = codeMap.get(rotation + 90);
			micRecorder.setOrientationHint(orientation);

			micRecorder.prepare();
		}catch (IOException e) {
			e.printStackTrace();
		}catch (IllegalStateException ex){

		}
	}

	/**
	 * Sends a reaction only when it differs from the last one the server accepted. Both old and
	 * new reactions go to the server so it can swap them.
	 */
	private void handleReaction(ReactButton reactButton, TextView reactionsTV, String postId, String postSender) {
		currentReaction = reactButton.getCurrentReaction().d() + "";
		if (!lastReaction.equals(currentReaction)) {
			spawnReactParticles(reactButton, currentReaction);
			// Disabled until the response arrives so overlapping requests cannot be sent for the
			// same button.
			reactButton.setEnabled(false);
			postDetailViewModel2.performReaction(new SocialUtil.PerformReaction(FirebaseAuth.getInstance().k(), postId, postSender,
					lastReaction, currentReaction), 1)
					.observe(AndroidLauncher.this, new Observer<ReactResponse>() {
						@Override
						public void onChanged(ReactResponse reactResponse) {
							reactButton.setEnabled(true);
							if (reactResponse.getStatus() == 200) {
								postChanged = true;
								lastReactedPostId = postId;
								// lastReaction is updated only on status 200, so a failed request
								// leaves the old reaction as the baseline for the next tap.
								lastReaction = currentReaction;
								// e.g. 2 likes, 1 love and 0 of the rest give 3; a total of 0
								// hides the count and every icon.
								reactionCount = reactResponse.getReaction().getLikeCount()
										+ reactResponse.getReaction().getLoveCount() + reactResponse.getReaction().getCareCount() +
										reactResponse.getReaction().getHahaCount() + reactResponse.getReaction().getWowCount() +
										reactResponse.getReaction().getSadCount() + reactResponse.getReaction().getAngryCount();
								if (reactionCount == 0) {
									reactionsTV.setVisibility(View.GONE);
									likeIcon.setVisibility(View.GONE);
									loveIcon.setVisibility(View.GONE);
									careIcon.setVisibility(View.GONE);
									sadIcon.setVisibility(View.GONE);
									angryIcon.setVisibility(View.GONE);
									hahaIcon.setVisibility(View.GONE);
									wowIcon.setVisibility(View.GONE);
								} else {
									updateReactionIcons(reactResponse, null);
								}
							}
						}
					});
		}
	}

	/**
	 * Shares the recorded video with text. The file path must match the one built in
	 * startVideoRecording.
	 */
	private void shareVideo(){
		try {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("video/mp4");
			if (proverbText != null){
				String msg = "Twi Proverb: " + proverbText + "\n\nTranslation: " + translation + "\n\nEnglish Meaning: " + englishMeaning + "\n\nTwi Meaning: " + twiMeaning;
				share.putExtra(Intent.EXTRA_TEXT, msg + "\n\nInstall Abena AI from the play store " +
						"http://play.google.com/store/apps/details?id=com.melvetia.abena");
			} else {
				share.putExtra(Intent.EXTRA_TEXT, "Twi Proverbs from Abena AI. Install Abena AI from the play store " +
						"#AbenaAI http://play.google.com/store/apps/details?id=com.melvetia.abena");
			}
			// Below Android N a file URI is used; from N on a FileProvider content URI with the
			// authority package name plus ".provider" and a read grant is required.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(downloadDir + "/Abena AI Video " + videoTimestamp + ".mp4")));
			} else {
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().
						getPackageName() + ".provider", new File(downloadDir + "/Abena AI Video " + videoTimestamp + ".mp4")));
			}
			startActivity(Intent.createChooser(share, "Share Video"));
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Copies a finished video into the shared Movies collection through MediaStore. RELATIVE_PATH
	 * and VOLUME_EXTERNAL_PRIMARY exist only from Android 10 (API 29).
	 */
	private void saveVideoToGallery(final String filePath, final String title){
		saveVideoTask = new AsyncTask<String, Integer, Void>() {
			@Override
			protected Void doInBackground(String... params) {
				ContentResolver resolver = getContentResolver();

				ContentValues contentValues = new ContentValues();
				contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/" + "Folder");
				contentValues.put(MediaStore.MediaColumns.TITLE, title);
				contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
				contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
				contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
				Uri uri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
				contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
				contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

				ParcelFileDescriptor pfd;
				try {
					pfd = getContentResolver().openFileDescriptor(uri, "w");
					FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());

					File fileDirectory = new File(downloadDir);
					File file = new File(filePath);
					FileInputStream inputStream = new FileInputStream(file);
					// Copies in 8 KB chunks; read returns -1 at end of file, which ends the loop.
					byte[] buffer = new byte[8192];
					int len;
					while ((len = inputStream.read(buffer)) > 0) {
						fileOutputStream.write(buffer, 0, len);
					}
					fileOutputStream.close();
					inputStream.close();
					pfd.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Clearing IS_PENDING makes the entry visible to other apps.
				contentValues.clear();
				contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
				getContentResolver().update(uri, contentValues, null, null);
				return null;
			}

			@Override
			protected void onPostExecute(Void unused) {
				super.onPostExecute(unused);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		};
		// The thread pool lets this run in parallel with other AsyncTasks instead of queuing
		// behind them on the serial executor.
		if (Build.VERSION.SDK_INT >= 11) saveVideoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else saveVideoTask.execute("");
	}

	private void showTitle(){
		try{
			// Views may only be added on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
					lp.setMargins(50,50,0,0);
					titleView = new TextView(AndroidLauncher.this);
					titleView.setText("Abena AI");
					// Margins are in pixels; text size is in scaled pixels, 47 on tablets and 36
					// on phones.
					if(AppUtils.isTablet(AndroidLauncher.this)){
						lp.setMargins(100,180,0,0);
						titleView.setTextSize(47);
					} else {
						lp.setMargins(100,150,0,0);
						titleView.setTextSize(36);
					}
					titleView.setTextColor(Color.parseColor("#e8e8e8"));
					titleView.setShadowLayer(3.6f,3.5f,3.3f, Color.BLACK);
					titleView.setTypeface(Typeface.DEFAULT_BOLD);
					rootLayout.addView(titleView, lp);
				}
			});

		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Builds a new AdLoader each call, replacing the field, and requests one native ad with the
	 * unit matching the current theme.
	 */
	private void refreshAd() {

		String adUnitId = "";

		if (isDarkMode) {
			adUnitId = "ca-app-pub-0000000000000000/0000000001";
		} else {
			adUnitId = "ca-app-pub-0000000000000000/0000000002";
		}

		AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);

		builder.forNativeAd(
				new NativeAd.OnNativeAdLoadedListener() {
					@Override
					public void onNativeAdLoaded(NativeAd ad) {
						// Landscape uses its own layout; the ad is inflated without a parent and
						// attached to exactly one container below.
						NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(isLandscape ? R.layout.ad_app_install_game_landscape :
								R.layout.ad_app_install_game, null);
						populateAppInstallAdView(ad, adView);
						// removeAllViews keeps a single ad in the container when a new one
						// arrives.
						if (useSecondaryAdContainer && adContainerSecondary != null){
							adContainerSecondary.removeAllViews();
							adContainerSecondary.addView(adView);
						} else if(adContainer != null){
							adContainer.removeAllViews();
							adContainer.addView(adView);
						}
					}
				});

		adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Loads a fresh ad on the same loader after the user closes the current one.
				adLoader.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				// When the secondary container is in use, a failure only hides it; there is no
				// retry and no banner fallback.
				if (useSecondaryAdContainer && adContainerSecondary != null){
					adContainerSecondary.setVisibility(View.INVISIBLE);
					return;
				}
				if(adContainer != null){
					adContainer.setVisibility(View.INVISIBLE);
				}
				// Offline failures neither retry nor count toward the limit.
				if (!isDeviceConnectedToInternet())
					return;
				// Retry a few times, then fall back to a banner ad.
				if (adRetryCount < 4){
					refreshAd();
					adRetryCount++;
				} else if (adRetryCount == 4){
					loadBannerAd();
				}
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (useSecondaryAdContainer && adContainerSecondary != null){
					adContainerSecondary.setVisibility(View.VISIBLE);
				} else if (adContainer != null){
					adContainer.setVisibility(View.VISIBLE);
				}
			}

		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}

}
