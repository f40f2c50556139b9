package com.melvetia.twiproverbs;

import app.download.AssetDownloader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.strings.EncodedStringTable3;
import app.strings.EncodedTable2;
import app.strings.StringTable3;
import app.strings.TranslationData;
import com.android.billingclient.api.n_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.USSDService;
import avatar.ProfileSettings;
import base.BaseActivity;
import app.billing.BillingManager;
import game.GameScreen;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.ArrayList;
import app.callback2.ResultListener;
import cloth.ClothAdapter;
import cloth.ClothItem;
import cloth.ClothListPanel;
import cloth.ClothTabPanel;

public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothListPanel.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {
	public static boolean isDarkMode;
	// Adjust design size here (default: portrait)
	public static int designWidth = 720;
	public static int designHeight = 1280;

	String selectedCloth;
	ArrayList<ClothItem> clothItems;
	ClothAdapter adapter;
	String avatarName;
	public static String currentAvatar;
	String meaningText = "";
	String translation = "";
	String twiMeaning = "";
	String englishMeaning = "";
	boolean isMinimized;
	boolean editing;
	boolean isLocalMode;
	boolean autoPlay;
	boolean autoPlayEnabled2;
	boolean adShown;
	boolean audioPaused;
	boolean idleActive;
	SharedPreferences prefs;
	FrameLayout adContainer;
	RelativeLayout coverPanel;
	RelativeLayout overlayLayout;
	RelativeLayout rootLayout;
	HorizontalScrollView controlsScroll;
	boolean soundEnabled;
	boolean isSoundLoaded;
	boolean soundPlaying;
	ImageButton pauseButton;
	ImageButton minimizeTextButton;
	ImageButton maximizeTextButton;
	ImageButton maximizeControlsButton;
	ImageButton minimizeControlsButton;
	ImageButton recordButton;
	int recordIconRes;
	ImageButton soundButton;
	ImageButton favoriteButton;
	TextView pausedText;
	TextView charlesText;
	TextView countLabel;
	int tapCount;
	Animation shakeAnimation;
	Animation slideInAnimation;
	int soundId = -1;
	int proverbPosition;
	File cacheFile;
	FileDescriptor currentFileDescriptor;
	AssetFileDescriptor assetFd;
	ImageView sadIcon;
	ImageView careIcon;
	boolean isAdLoaded;
	String proverbText;
	String cachedMeaningDir;
	Resources resources;
	ClothItem pendingItem; // item user just clicked
	ClothItem currentItem;

	private InterstitialAd interstitialAd;
	BillingManager adManager;

	@Override
	public void initProverbPanel() {
		// The sizes are swapped to 1280x720 (landscape) for this panel. They are static, so they
		// stay changed for every later user.
		designHeight = 720;
		designWidth = 1280;
		adShown = true;
		// Height of the bottom panel (70% of the screen)
		final int panelHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.70);
		// The key defaults to true, which also selects the sound icon rather than the mute icon
		// below.
		isLocalMode = prefs.getBoolean("isSpeakProv", true);

		// Views are inflated and attached inside runOnUiThread, whatever thread calls this method.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!prefs.getBoolean("isDontShowSwipeAgainBattle", false))
					showSwipeHint(true);
				// Create panel
				if (coverPanel == null) {
					coverPanel = (RelativeLayout) getLayoutInflater().inflate(com.melvetia.abena.R.layout.proverbs_kwamepris_panel, null);
				}

				adContainer = (FrameLayout) coverPanel.findViewById(com.melvetia.abena.R.id.fl_adplaceholder);

				if (com.melvetia.abena.utils.AppUtils.shouldShowAds(AndroidLauncher.this)) {
					refreshAd();
				}
				overlayLayout = (RelativeLayout) coverPanel.findViewById(com.melvetia.abena.R.id.provs_text_container);
				pauseButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.pause);
				minimizeTextButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.minimize_text);
				maximizeTextButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.maximize_text);
				minimizeControlsButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.minimize_controls);
				maximizeControlsButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.maximize_controls);
				TextView meaning = (TextView) coverPanel.findViewById(com.melvetia.abena.R.id.meaning);
				TextView translate = (TextView) coverPanel.findViewById(com.melvetia.abena.R.id.translate);
				ImageButton shareBtn = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.share);
				recordButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.record);
				recordButton.setOnClickListener(v -> requestRecordPermission());
				favoriteButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.favorite);
				ImageButton helpButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.help);
				soundButton = (ImageButton) coverPanel.findViewById(com.melvetia.abena.R.id.sound);
				controlsScroll = (HorizontalScrollView) coverPanel.findViewById(com.melvetia.abena.R.id.controls);
				countLabel = (TextView) coverPanel.findViewById(com.melvetia.abena.R.id.scored);
				shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), com.melvetia.abena.R.anim.shake);
				slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), com.melvetia.abena.R.anim.slide_in_right);
				slideInAnimation.setAnimationListener(AndroidLauncher.this);

				pausedText = (TextView) coverPanel.findViewById(com.melvetia.abena.R.id.paused_text);
				pausedText.setOnClickListener(v -> restartPlayback());
				// One button toggles playback: it resets while playing and restarts while paused.
				pauseButton.setOnClickListener(v -> {
					if (!audioPaused)
						resetPlayback();
					else
						restartPlayback();
				});

				// Pick large or small icons
				if (com.melvetia.abena.utils.AppUtils.useLargeIcons(AndroidLauncher.this)) {
					minimizeTextButton.setImageResource(com.melvetia.abena.R.drawable.minimize_white);
					maximizeTextButton.setImageResource(com.melvetia.abena.R.drawable.maximize);
					maximizeControlsButton.setImageResource(com.melvetia.abena.R.drawable.maximize);
					pauseButton.setImageResource(com.melvetia.abena.R.drawable.pause);
					if (isLocalMode) {
						soundButton.setImageResource(com.melvetia.abena.R.drawable.sound);
					} else {
						soundButton.setImageResource(com.melvetia.abena.R.drawable.mute);
					}
					// The record icon is kept in a field so the same size variant can be reused
					// after this setup.
					recordIconRes = com.melvetia.abena.R.drawable.record;
					helpButton.setImageResource(com.melvetia.abena.R.drawable.help);
					shareBtn.setImageResource(com.melvetia.abena.R.drawable.share_provs_big);
					favoriteButton.setImageResource(com.melvetia.abena.R.drawable.favorite);
				} else {
					minimizeTextButton.setImageResource(com.melvetia.abena.R.drawable.minimize_white_small);
					maximizeTextButton.setImageResource(com.melvetia.abena.R.drawable.maximize_small);
					maximizeControlsButton.setImageResource(com.melvetia.abena.R.drawable.maximize_small);
					pauseButton.setImageResource(com.melvetia.abena.R.drawable.pause_small);
					if (isLocalMode) {
						soundButton.setImageResource(com.melvetia.abena.R.drawable.sound_small);
					} else {
						soundButton.setImageResource(com.melvetia.abena.R.drawable.mute_small);
					}
					recordIconRes = com.melvetia.abena.R.drawable.record_small;
					helpButton.setImageResource(com.melvetia.abena.R.drawable.help_small);
					shareBtn.setImageResource(com.melvetia.abena.R.drawable.share_small);
					favoriteButton.setImageResource(com.melvetia.abena.R.drawable.favorite_small);
				}
				recordButton.setImageResource(recordIconRes);
				helpButton.setOnClickListener(v -> showHelpDialog());
				shareBtn.setOnClickListener(v -> showOptionsDialog());

				soundButton.setOnClickListener(v -> toggleSound());

				// Overlay control buttons
				minimizeTextButton.setOnClickListener(v -> {
					playClickSound(soundId, 0.2f);
					slideOutPanel();
				});

				maximizeTextButton.setOnClickListener(v -> {
					playClickSound(soundId, 0.2f);
					showOverlay();
				});

				minimizeControlsButton.setOnClickListener(v -> {
					playClickSound(soundId, 0.2f);
					setScrollViewVisible(true);
				});

				maximizeControlsButton.setOnClickListener(v -> {
					playClickSound(soundId, 0.2f);
					showScrollView();
				});

				meaning.setOnClickListener(v -> {
					playFlaggedEkyereReply();
				});

				translate.setOnClickListener(v -> shareProverbText());

				favoriteButton.setOnClickListener(v -> {
					toggleFavorite();
				});

				charlesText = (TextView) coverPanel.findViewById(com.melvetia.abena.R.id.charles_text);
				charlesText.setMovementMethod(new ScrollingMovementMethod());

				// Create layout parameters for the panel
				RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						panelHeight
				);
				// Anchors the 70% panel to the bottom-left of the root layout.
				panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				panelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

				// Add panel to the root layout
				rootLayout.addView(coverPanel, panelParams);
				// These listeners are attached after the panel is added. The overlay and the
				// scrolling text get their own listeners as well as the panel.
				attachGestureListener(coverPanel);
				attachGestureListener(overlayLayout);
				attachGestureListener(charlesText);
			}
		});
	}

	@Override
	public boolean isSoundPlaying() {
		return soundPlaying;
	}

	@Override
	public boolean isAutoPlay() {
		return autoPlay;
	}

	public void requestLocationPermission() {
		try {
			// A result other than 0 (PERMISSION_GRANTED) means the location permission is not
			// held. Request code 99 identifies this request when the result comes back.
			if (ContextCompat.checkSelfPermission(AndroidLauncher.this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(AndroidLauncher.this, "android.permission.ACCESS_COARSE_LOCATION")) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(AndroidLauncher.this);
					alertDialog.r(com.melvetia.abena.R.string.permission_request).h(com.melvetia.abena.R.string.location_perm)
							.o(com.melvetia.abena.R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									ActivityCompat.requestPermissions(AndroidLauncher.this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 99);
								}
							})
							.j(com.melvetia.abena.R.string.no, null).a().show();
				} else
					ActivityCompat.requestPermissions(AndroidLauncher.this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 99);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void prepareSoundFile(int soundId) {
		// For example, soundId 5 gives currentAvatar + soundDir + "/5.ogg".
		String nameDir = currentAvatar + ProfileSettings.soundDir + "/" + soundId + ".ogg";
		cacheFile = new File(nameDir);
		// Both descriptors are cleared first, so a missing or unreadable file leaves them null
		// rather than pointing at the previous sound.
		assetFd = null;
		currentFileDescriptor = null;

		// Check if sound file exists
		if (!cacheFile.exists()) {
			// App-internal copy does not exist, show alert
			updateUiFlags(true, false, false, false);
		} else if (cacheFile.exists()) {
			// App-internal copy exists, so open it
			try {
				// The descriptor is only valid while this stream stays open, so fis must not be
				// closed while currentFileDescriptor is still in use.
				final FileInputStream fis = new FileInputStream(new File(nameDir));
				currentFileDescriptor = fis.getFD();
				// The file is still opened when sound is off; the user is only told to turn sound
				// on.
				if (!soundEnabled) {
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.turn_on_perform_sound), Toast.LENGTH_SHORT).show();
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClothSelected(ClothItem clothItem) {
		playSound(soundId, 0.2f);
		// The clicked item is kept in pendingItem so it is still known after a billing or download
		// step finishes.
		currentItem = null;
		pendingItem = clothItem;
		String id = clothItem.getId();
		// A downloadable cloth that is not yet on disk starts both billing and the download. A
		// downloadable one whose avatar directory is not ready starts billing only.
		if (AssetDownloader.isDownloadable(id)
				&& !AssetDownloader.isDownloaded(AndroidLauncher.currentAvatar, id)
				) {
			startBillingFlow();
			startDownload(id);
		} else if (AssetDownloader.isDownloadable(id)
				&& !AssetDownloader.isDirReady(AndroidLauncher.currentAvatar)
				) {
			startBillingFlow();
		} else if (id.equals(prefs.getString("cloth", "kente"))) {
			selectedCloth = id;
		} else {
			selectedCloth = id;
			// All items are cleared before marking the new one, so exactly one item shows as
			// selected.
			for (ClothItem item : clothItems)
				item.setSelected(false);

			clothItem.setSelected(true);
			adapter.loading = false;
			adapter.notifyDataSetChanged();

			// A VIP cloth without VIP access shows the dialog and is not written to prefs.
			if (clothItem.getTier().equals(resources.getString(com.melvetia.abena.R.string.vip)) && !com.melvetia.abena.utils.AppUtils.hasVipAccess(this)) {
				showVipDialog2();
			} else {
				// commit() writes synchronously, so "cloth", "avatar" and "server_look" are stored
				// before saveServerLook runs. The look for avatar "x" and cloth "kente" is
				// "x.kente".
				prefs.edit().putString("cloth", id).commit();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("avatar", avatarName);
				editor.putString("server_look", avatarName + "." + selectedCloth);
				editor.commit();
				saveServerLook();
			}
		}
	}

	@Override
	public void requestRecordPermission() {
		// Screen recording needs API 21 or higher, so older devices only see a toast.
		if (Build.VERSION.SDK_INT < 21) {
			runOnUiThread(new Runnable() {
				public void run() {
					Toast toast = Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.screen_record_unsupported), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
				}
			});
			return;
		}
		// In dark mode recording uses the landscape design size.
		if (isDarkMode) {
			designHeight = 720;
			designWidth = 1280;
		}
		// Android 13+ has no storage permission to ask for, only the microphone
		if (Build.VERSION.SDK_INT >= 33) {
			if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
				SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
				// shouldShowRequestPermissionRationale is false both before the first request and
				// after a permanent denial, so this stored flag is what tells the two apart. Once
				// it is cleared, a false rationale means the user must go to the settings screen.
				if (defaultPrefs.getBoolean("firstTymScreenRec", true)) {
					defaultPrefs.edit().putBoolean("firstTymScreenRec", false).commit();
					ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 10);
				} else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
					ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 10);
				} else {
					Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.permission_denied), Toast.LENGTH_LONG).show();
					Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					Uri uri = Uri.fromParts("package", getPackageName(), null);
					intent.setData(uri);
					startActivityForResult(intent, 0);
				}
			} else if (!isDarkMode && !idleActive
					&& !prefs.getBoolean("isDontMicAgain", false)) {
				showMicPromptDialog();
			} else startScreenRecording();
			return;
		}
		// PERMISSION_GRANTED is 0 and a denial is -1, so the sum is 0 only when both are granted;
		// one denial gives -1 and two give -2.
		if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
				+ ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
			SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			if (defaultPrefs.getBoolean("firstTymScreenRec", true)) {
				defaultPrefs.edit().putBoolean("firstTymScreenRec", false).commit();
				ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 10);
			} else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")
					&& !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
				Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.permission_denied), Toast.LENGTH_LONG).show();
				Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				startActivityForResult(intent, 0);
			} else {
				ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 10);
			}
		} else if (!idleActive && !prefs.getBoolean("isDontMicAgain", false)) {
			showMicPromptDialog();
		} else startScreenRecording();
	}

	@Override
	public boolean isLocked() {
		return autoPlayEnabled2;
	}

	@Override
	public void showProverb(int value) {
		// The audio file is named by the question index plus 2, so questionIndex 0 plays phrase
		// "2".
		proverbPosition = GameScreen.questionIndex + 2;
		// A negative value is clamped to the first entry. The same index reads all four tables, so
		// they must stay in the same order.
		if (value < 0) value = 0;
		// The special states are checked in a fixed order: gameOverPending wins over musicMutedA,
		// which wins over hintShown. Only when none is set are the proverb tables read.
		if (GameScreen.gameOverPending) {
			String meaning = "Wokata tee y\u025b no wo hunu d\u025bn?";
			setHtmlText(meaning);
			loadPhraseAudio("katawani", false);
		} else if (GameScreen.musicMutedA) {
			String gatekeeperQuestion = "Wokata tee y\u025b no wo hunu d\u025bn?";
			setHtmlText(gatekeeperQuestion);
			loadPhraseAudio("wokata", false);
		} else if (GameScreen.hintShown) {
			String hintValue = "Mpanin see Y\u025bnnae\u025b a, y\u025bnso dae\u025b";
			setHtmlText(hintValue);
			loadPhraseAudio("yendae", false);
		} else {
			proverbText = com.melvetia.abena.utils.AppUtils.decodeText(EncodedStringTable3.entries[value]);
			translation = com.melvetia.abena.utils.AppUtils.decodeText(TranslationData.entries[value]);
			englishMeaning = com.melvetia.abena.utils.AppUtils.decodeText(EncodedTable2.entries[value]);
			twiMeaning = com.melvetia.abena.utils.AppUtils.decodeText(StringTable3.entries[value]);
			setHtmlText(proverbText + "<br><br><small>" + translation + "</small>");
			loadPhraseAudio(proverbPosition + "", false);
		}
		// Every branch ends by starting the track and updating the audio state, including the
		// special messages.
		playNewTrack(1);
		setAudioState(true, false);
	}

}
