/*
 * Shows a dialog-style payment picker with four payment options for one of four purchase kinds:
 * tip, VIP, TTS or, by default, the Pro upgrade. onCreate reads the kind from the launching intent
 * and fills in the price and option labels. Except for VIP, it also plays a voice prompt from the
 * app assets. A tap on an option stores the amount and reference text in static fields of AppUtils
 * and USSDService, adds the chosen method to the launching intent, returns it as the result and
 * finishes. onPause and onResume pause and resume the prompt, and onDestroy releases the player
 * and the asset descriptor.
 */
package com.melvetia.abena.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;

import java.io.IOException;

public class LocalPayments extends AppCompatActivity implements
		OnClickListener {

	TextView oldPriceView, mtnMomoView, vodafoneView, airtelTigoView, googlePayView, cancelButton;
	boolean isTip, isVip, isTts;
	public MediaPlayer player;
	String amount;
	Intent callerIntent;
	/**
	 * Chosen option code: 0 until a tap, then 1 to 4 for the mtn_momo, vodafone, airteltigo and
	 * google_pay views; it is sent back to the caller.
	 */
	int paymentMethod = 0;
	/**
	 * Descriptor of the prompt audio: set by openAsset, read by playNewTrack and closed only in
	 * onDestroy.
	 */
	AssetFileDescriptor audioFile;
	/**
	 * Set only when onPause paused the prompt, so onResume restarts only playback that this screen
	 * interrupted.
	 */
	boolean wasPlaying;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		player = new MediaPlayer();
		getResources();

		setContentView(R.layout.local_payments);

		/** Do not close on touch outside **/
		setFinishOnTouchOutside(false);

		/** Receive tip amount from the calling activity **/
		callerIntent = getIntent();
		isTip = false;
		isVip = false;
		isTts = false;

		// Only the first matching extra counts, checked in the order tip, vip, tts; with none of
		// them the screen sells the Pro upgrade.
		if (callerIntent != null && callerIntent.hasExtra("tip")) {
			isTip = true;
		} else if (callerIntent != null && callerIntent.hasExtra("vip")) {
			isVip = true;
		} else if (callerIntent != null && callerIntent.hasExtra("tts")) {
			isTts = true;
		}

		oldPriceView = (TextView) findViewById(R.id.old_price);
		StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
		oldPriceView.setText("GHS50", TextView.BufferType.SPANNABLE);
		Spannable spannable = (Spannable) oldPriceView.getText();
		// The span covers characters 0 to 5, which is the whole five-character text set just
		// above.
		spannable.setSpan(STRIKE_THROUGH_SPAN, 0, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Special kinds hide the caption and the struck-out price. A tip shows the amount extra,
		// so "5" becomes "5 GHS", while TTS and VIP show fixed prices.
		if (isTip || isTts || isVip) {
			amount = callerIntent.getStringExtra("amount");
			findViewById(R.id.caption_panel).setVisibility(View.GONE);
			oldPriceView.setVisibility(View.GONE);
			TextView priceView = (TextView) findViewById(R.id.price);

			if (isTip) {
				priceView.setText(amount + " GHS");
			} else if (isTts) {
				priceView.setText("20 GHS");
			} else {
				priceView.setText("50 GHS");
			}
		}

		mtnMomoView = (TextView) findViewById(R.id.mtn_momo);
		vodafoneView = (TextView) findViewById(R.id.vodafone);
		airtelTigoView = (TextView) findViewById(R.id.airteltigo);
		googlePayView = (TextView) findViewById(R.id.google_pay);

		// In this branch the MTN option gets a different payee subtitle than on the Pro screen;
		// the other two labels are the same in both branches.
		if (isTip || isVip || isTts) {
			mtnMomoView.setText(Html.fromHtml("<b>MTN Mobile Money</b>"
					+ "<br><small>(Northwind Ltd)</small>"));
			vodafoneView.setText(Html.fromHtml("<b>Telecel Cash</b>"
					+ "<br><small>(Kofi Mensah A.)</small>"));
			airtelTigoView.setText(Html.fromHtml("<b>AirtelTigo Money</b>"
					+ "<br><small>(Kofi Mensah A.)</small>"));
		} else {
			mtnMomoView.setText(Html.fromHtml("<b>MTN Mobile Money</b>"
					+ "<br><small>(Kofi Mensah A.)</small>"));
			vodafoneView.setText(Html.fromHtml("<b>Telecel Cash</b>"
					+ "<br><small>(Kofi Mensah A.)</small>"));
			airtelTigoView.setText(Html.fromHtml("<b>AirtelTigo Money</b>"
					+ "<br><small>(Kofi Mensah A.)</small>"));
		}

		/** Set listeners to TextView controllers **/
		mtnMomoView.setOnClickListener(this);
		vodafoneView.setOnClickListener(this);
		airtelTigoView.setOnClickListener(this);
		googlePayView.setOnClickListener(this);

		cancelButton = (TextView) findViewById(R.id.cancel_sort);
		cancelButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});

		// Width is 90% of the screen, e.g. 972 px on a 1080 px wide display; height wraps the
		// content.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		getWindow().setLayout(
				(int) (dm.widthPixels * 0.90),
				WindowManager.LayoutParams.WRAP_CONTENT);

		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Keep-screen-on applies when the preference was never written, because the default is
		// true.
		if (sharedPreferences.getBoolean("prefKeepScreenOn", true))
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// VIP plays no prompt, so audioFile stays null and onDestroy has nothing to close.
		if (!isVip) {
			if (ChatActivity.isPidgin) {
				openAsset("payments_pidgin/pro_9_cedis_unlock.ogg");
			} else {
				openAsset("payments/pro_9_cedis_unlock.ogg");
			}

			playNewTrack(AppUtils.scaleFactor);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Back still returns RESULT_OK, with the method code under prefAudioLang; a tap
			// finishes the screen, so here the code is normally still 0.
			callerIntent.putExtra("prefAudioLang", paymentMethod);
			setResult(Activity.RESULT_OK, callerIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mtn_momo:
				paymentMethod = 1;
				break;

			case R.id.vodafone:
				paymentMethod = 2;
				break;

			case R.id.airteltigo:
				paymentMethod = 3;
				break;

			case R.id.google_pay:
				paymentMethod = 4;
				break;
		}
		
		// Amount and reference reach the payment code through static fields, not through the
		// intent; amounts are strings, such as "9" for Pro.
		if (isTip) {
			AppUtils.paymentAmount = amount;
			USSDService.referenceText = "Tip (Donation)";
		} else if (isVip) {
			AppUtils.paymentAmount = "50";
			USSDService.referenceText = "VIP";
		} else if (isTts) {
			AppUtils.paymentAmount = "20";
			USSDService.referenceText = "Video Audio";
		} else {
			AppUtils.paymentAmount = "9";
			USSDService.referenceText = "Abena AI Pro Version";
			// Only the Pro path sets this flag on ChatActivity.
			ChatActivity.isProPayment = true;
		}

		/** Pass these values to caller **/
		callerIntent.putExtra("prefPay", paymentMethod);

		// Only tip and TTS add a marker extra, with an empty string as its value; VIP and Pro add
		// none.
		if (this.isTip) {
			callerIntent.putExtra("isTip", "");
		} else if (this.isTts) {
			callerIntent.putExtra("isTTS", "");
		}

		// The launching intent itself is returned, so the caller gets back its own extras plus
		// prefPay and any marker.
		setResult(Activity.RESULT_OK, callerIntent);
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			if (player != null) {
				if (player.isPlaying()) {
					player.pause();
					wasPlaying = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
		AppUtils.closeQuietly(audioFile);
		audioFile = null;
		super.onDestroy();
	}

	private void playNewTrack(float initialVolume) {
		float volume = initialVolume;

		try {
			// Nothing plays if openAsset failed or was never called.
			if (audioFile == null)
				return;

			player.setDataSource(audioFile.getFileDescriptor(), audioFile.getStartOffset(), audioFile.getLength());
			// Negative volumes are clamped to 0. Values of 0.2 or more drop by 0.1 (0.5 becomes
			// 0.4), values from 0.1 up to 0.2 drop by 0.05 (0.15 becomes 0.1), and smaller ones
			// play as given.
			if (initialVolume < 0f)
				initialVolume = 0f;

			if (initialVolume >= 0.2f) {
				volume = initialVolume - 0.1f;
				player.setVolume(volume, volume);
			} else if (initialVolume >= .1f) {
				volume = initialVolume - 0.05f;
				player.setVolume(volume, volume);
			} else {
				player.setVolume(initialVolume, initialVolume);
			}

			// prepare is synchronous, so start can follow directly.
			player.prepare();
			player.start();

			// Tip and TTS skip ahead in the prompt, to 22.3 s for Twi or 19.8 s for Pidgin; with
			// neither language flag set it plays from the start.
			if ((isTip || isTts)) {
				if (ChatActivity.isTwi) {
					player.seekTo(22300);
				} else if (ChatActivity.isPidgin) {
					player.seekTo(19800);
				}
			}

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openAsset(String assetPath) {
		/** Open the audio file **/
		try {
			// On failure audioFile keeps its earlier value, which is null on first use, and
			// playNewTrack then returns without playing.
			audioFile = getAssets().openFd(assetPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
