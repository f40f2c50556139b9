/*
 * Dialog screen where the user sets the name the chat assistant calls them, limited by a stored
 * change counter. onCreate binds UsernameDownloadService, may load an interstitial ad and starts a
 * spoken greeting in Twi or Pidgin. Unless the caller allows exiting, it also reveals a skip
 * button after 20 seconds. The Enter key and the OK button both validate with isValidName and then
 * call saveUsername, which writes the name and the decremented counter to default shared
 * preferences, asks the bound service for the name's audio when no local file exists, and
 * finishes. The greeting replays through onCompletion, and save, skip and back show the ad if one
 * has loaded.
 */
package com.melvetia.abena.utils;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;

import java.io.IOException;

public class ManageUsername extends AppCompatActivity implements
		OnClickListener, OnCompletionListener {

	EditText usernameInput;
	Button okButton, skipButton;
	String username;
	/**
	 * Set when the launching intent has a canExit extra; back then closes the screen and no skip
	 * timer runs.
	 */
	boolean canExit;
	public MediaPlayer player;
	AssetFileDescriptor audioFile;
	boolean wasPlaying;
	/**
	 * Null until onServiceConnected runs, so a save made before the binding completes skips the
	 * name download.
	 */
	private UsernameDownloadService mService;

	SharedPreferences prefs;

	private InterstitialAd interstitialAd;

	/**
	 * Remaining name changes, read from nameCounter; 10 when the key is unset.
	 */
	int nameChangesLeft;

	/**
	 * Re-entrancy guard for saveUsername. It is cleared on the early returns but stays set after a
	 * successful save, so later calls return at once.
	 */
	boolean isSaving;
	/**
	 * Number of greeting replays so far; onCompletion uses it to cap and pace them.
	 */
	int completionCount;

	private final ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName className,
				IBinder service) {
			// Bound to the download service; cast the IBinder and get
			// the service instance
			UsernameDownloadService.LocalBinder binder = (UsernameDownloadService.LocalBinder) service;
			mService = binder.getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}
	};
	/**
	 * Makes sure startSkipTimer creates only one timer.
	 */
	boolean timerStarted;

	public ManageUsername() {
		timerStarted = false;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		isSaving = false;

		getResources();

		setContentView(R.layout.manage_username);

		TextView infoView = (TextView) findViewById(R.id.name_info);

		if (ChatActivity.isPidgin) {
			infoView.setText("How do you want Kobby to call you? \n\n" +
					"This can be your first name or nickname");
		}

		if (AppUtils.shouldShowAds(this))
			loadInterstialAd();

		player = new MediaPlayer();
		player.setOnCompletionListener(this);

		/** Launch the file download service **/
		Intent intent = new Intent(this, UsernameDownloadService.class);
		// Binding is asynchronous; serviceConnection fills in mService later.
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

		/**
		 * Do not close on touch outside for honycomb and above versions of
		 * Android
		 ***/
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setFinishOnTouchOutside(false);

		// Set layout size and position
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The window takes 99% of the width and 80% of the height, e.g. 1069 by 1536 px on a 1080
		// by 1920 display.
		getWindow().setLayout(
				(int) (dm.widthPixels * 0.99),
				(int) (dm.heightPixels * 0.80));

		Intent callerIntent = getIntent();

		if (callerIntent != null) {
			if (callerIntent.hasExtra("canExit"))
				canExit = true;
		}

		usernameInput = (EditText) findViewById(R.id.username);
		usernameInput.setFocusableInTouchMode(true);
		usernameInput.requestFocus();

		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(usernameInput, InputMethodManager.SHOW_IMPLICIT);

		// The key action isn't checked, so a valid Enter reaches this listener on both key-down
		// and key-up; the isSaving guard stops the second call from saving again.
		usernameInput.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_ENTER) {

					username = usernameInput.getText().toString()
							.trim();

					/** Validate the name **/
					if (!isValidName(username)) {

						/** Display a warning indicating invalid entry **/
						Toast.makeText(getApplicationContext(),
								"Please enter valid name",
								Toast.LENGTH_SHORT).show();
						return true;

					} else {
						saveUsername();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								usernameInput.getWindowToken(), 0);
					}
				}

				// Returning false passes the key on to the EditText's own handling.
				return false;
			}
		});

		okButton = (Button) findViewById(R.id.ok);
		skipButton = (Button) findViewById(R.id.skip);
		okButton.setOnClickListener(this);
		skipButton.setOnClickListener(this);

		prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		nameChangesLeft = prefs.getInt("nameCounter", 10);

		((TextView) findViewById(R.id.name_change_limit)).setText("Name change limit: "
				+ nameChangesLeft);

		if (prefs.getBoolean("prefKeepScreenOn", true))
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		playGreeting(AppUtils.scaleFactor);

		// Without canExit the skip button appears only when the 20 second timer ends.
		if (!canExit)
			startSkipTimer();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// The ad is shown on back even when back is blocked; with canExit false the event is
			// consumed and the screen stays open.
			displayInterstitial();

			if (canExit)
				return super.onKeyDown(keyCode, event);
			else
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Counts the characters left after removing all whitespace and needs at least three, then
	 * allows only ASCII letters and whitespace. For example, "Ama K" passes, while "Al" and "Jo3y"
	 * fail. Callers trim the input first.
	 */
	public static boolean isValidName(String username) {
		/** Check for empty or whitespace entry **/
		int whitespaces = username.replaceAll("\\s+", "").length();

		if (whitespaces < 3)
			return false;

		if (!username.equals(""))
			return username.matches("^[a-zA-Z\\s]*$");

		return false;
	}

	private void saveUsername() {

		try {

			if (isSaving)
				return;

			isSaving = true;

			// Only nameChangesLeft changes are allowed (10 at first); with none left the name
			// stays as it is.
			if (nameChangesLeft <= 0) {
				isSaving = false;
				Toast.makeText(getApplicationContext(),
						"You have reached the name change limit",
						Toast.LENGTH_LONG).show();
				return;
			}

			/** Normalize the name and display **/
			usernameInput.setText(AppUtils.capitalizeFirst(username));

			/** Save to shared prefs **/
			SharedPreferences.Editor editor = prefs.edit();

			/** Read the currently saved name **/
			String savedName = prefs.getString("username", "Onua");

			// The stored name, Onua when none is saved, is compared with the capitalised new one,
			// and an equal name is rejected without using up a change. Otherwise the cached name
			// file may be deleted. Since && binds before ||, the Twi case needs an earlier
			// non-default name and file2, while the Pidgin case deletes whenever its file exists.
			if (prefs.getString("username", "Onua").equals(
					AppUtils.capitalizeFirst(username.trim()))) {
				isSaving = false;
				Toast.makeText(this.getApplicationContext(),
						"You're already using this name",
						Toast.LENGTH_LONG).show();
				return;
			} else {
				/** This is a new name **/
				/** Delete any stored name in cache **/
				if (!savedName.equals("Onua") && ChatActivity.isTwi && AppUtils.hasUsernameFile2(this)
						|| ChatActivity.isPidgin && AppUtils.hasUsernameFile(this))
					AppUtils.deleteUsernameFile(this);
			}

			/**
			 * Set flag to indicate name has been set if user hasn't yet set
			 * name for the session
			 **/
			if (ChatActivity.isTwi)
				editor.putBoolean("isSaveUsernameTwi", true)
						.commit();
			else if (ChatActivity.isPidgin)
				editor.putBoolean("isSaveUsernamePidgin", true)
						.commit();

			/** Save the new username and number of edits made **/
			editor.putString("username",
					AppUtils.capitalizeFirst(username.trim()));
			// Pre-decrement stores the reduced count: with 10 left, 9 is saved and shown next
			// time.
			editor.putInt("nameCounter", --nameChangesLeft);
			editor.commit();

			/** Download this username to local device if necessary **/
			if (AppUtils.isNetworkAvailable(this)) {

				// Runs only when online and when the current language's name file is absent, which
				// is the usual case after the deletion above.
				if ((ChatActivity.isTwi && !AppUtils.hasUsernameFile2(this)) || (ChatActivity.isPidgin && !AppUtils.hasUsernameFile(this))) {
					// Request name audio to be saved if name is not locally
					// stored

					if (null != this.mService) {

						// If lowercasing throws, the untrimmed name is sent as it was typed.
						String validUsername = username;

						try {
							validUsername = username.trim().toLowerCase();
						} catch (Exception e) {
							e.printStackTrace();
						}

						this.mService.downloadUsername(this, validUsername);
					}
				}

			}

			/** Notify user **/
			Toast.makeText(getApplicationContext(),
					"Success! Username has been set",
					Toast.LENGTH_LONG).show();
			finish();
			displayInterstitial();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClick(View view) {

		// Same validation as the Enter key, but the warning uses a long toast.
		if (view.getId() == R.id.ok) {
			username = usernameInput.getText().toString().trim();

			/** Validate the name **/
			if (!isValidName(username)) {

				/** Display a warning indicating invalid entry **/
				Toast.makeText(getApplicationContext(),
						"Please enter valid name", Toast.LENGTH_LONG)
						.show();
				return;

			}

			saveUsername();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					usernameInput.getWindowToken(), 0);

		} else if (view.getId() == R.id.skip) {
			finish();
			displayInterstitial();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// reset returns the player to its idle state, so the next playGreeting can set a new data
		// source.
		mediaPlayer.reset();

		// Replay the greeting up to seven times; only every third replay
		// is audible
		if (!wasPlaying) {

			// Counts 1 to 7 each start a replay: counts 3 and 6 play at AppUtils.scaleFactor and
			// the others at volume 0. After count 7 this test fails and the greeting stops.
			if (completionCount <= 6) {
				completionCount++;

				if (completionCount % 3 == 0) {
					playGreeting(AppUtils.scaleFactor);
				} else {
					playGreeting(0f);
				}

			}

		}

	}

	/**
	 * Twi and Pidgin use different greeting files, and Pidgin raises any audible volume to 1 while
	 * 0 stays silent. With neither language flag set, no new asset is opened.
	 */
	private void playGreeting(float volume) {

		if (ChatActivity.isTwi) {
			openAsset("test_data_trash/mepawo_kyew_adin_benna.ogg");
		} else if (ChatActivity.isPidgin) {
			openAsset("test_data_trash_pidgin/wey_name_make_i_call_u.ogg");

			if (volume > 0f) {
				volume = 1f;
			}

		}

		playNewTrack(volume);
	}

	private void openAsset(String assetPath) {

		if (assetPath == null)
			return;

		/** Open the greeting audio file **/
		try {
			audioFile = getAssets().openFd(assetPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		try {
			if (player != null) {
				if (player.isPlaying()) {
					player.pause();
					wasPlaying = true;
				}
			}
		} catch (Exception ignored) { }
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (wasPlaying) {
				if (player != null) {
					if (!player.isPlaying()) {
						player.start();
						wasPlaying = false;
					}
				}
			}
		} catch (Exception ignored) { }
	}

	@Override
	protected void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	private void playNewTrack(float volume) {

		try {

			if (audioFile != null)
				player.setDataSource(audioFile.getFileDescriptor(), audioFile.getStartOffset(), audioFile.getLength());
			// The player keeps its own copy of the descriptor once setDataSource returns.
			if (audioFile != null)
				audioFile.close();

			// Volume 0 keeps a replay running silently, so its completion still drives the next
			// one.
			player.setVolume(volume, volume);
			player.prepare();
			player.start();
			// Seeks to 10 ms just after starting.
			player.seekTo(10);

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts down 20 s with one-second ticks that do nothing; onFinish makes the skip button
	 * visible.
	 */
	private void startSkipTimer() {

		if (timerStarted)
			return;

		timerStarted = true;

		CountDownTimer timer = new CountDownTimer(20000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				skipButton.setVisibility(View.VISIBLE);
			}
		};

		timer.start();
	}

	private void displayInterstitial() {
		// Nothing is shown until the load callback has stored an ad.
		if (interstitialAd != null) {
			interstitialAd.show(ManageUsername.this);
		}
	}

	/**
	 * A failed load calls this method again at once. A dismissed ad is cleared and the next one
	 * loaded, while an ad that fails to show is cleared without a new load.
	 */
	public void loadInterstialAd() {
		InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				interstitialAd = null;
				loadInterstialAd(); // try again
			}

			@Override
			public void onAdLoaded(@NonNull InterstitialAd ad) {
				interstitialAd = ad;
				interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

					@Override
					public void onAdDismissedFullScreenContent() {
						interstitialAd = null;
						loadInterstialAd();
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						interstitialAd = null;
					}

					@Override
					public void onAdShowedFullScreenContent() {
					}
				});
			}
		});
	}
}
