/*
 * Guides the user through pairing the app with a Hue bridge, using one action button whose meaning
 * depends on setupStep. Searching runs bridge discovery on a worker thread. The first bridge found
 * has its IP and name saved into one of three numbered preference slots. The screen then waits for
 * the bridge's link button while another thread requests an API key, which is saved into three
 * matching key slots. Each wait has a 60-second CountDownTimer whose onFinish writes a fixed
 * message into infoText, and the worker loops stop retrying when they see that exact text.
 */
package com.melvetia.abena.utils.smarthome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.github.zeroone3010.yahueapi.Hue;
import io.github.zeroone3010.yahueapi.HueBridge;
import io.github.zeroone3010.yahueapi.TrustEverythingManager;
import io.github.zeroone3010.yahueapi.discovery.HueBridgeDiscoveryService;
import io.github.zeroone3010.yahueapi.domain.BridgeConfig;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class SmartHomeOnBoard extends AppCompatActivity {
	TextView infoText;
	TextView subTitleText;
	Button actionButton;
	ProgressBar progressBar;
	RelativeLayout parentLayout;
	/**
	 * Chooses what a click on actionButton does; it is changed by the click handler itself, the
	 * timers and the success callback.
	 */
	SetupStep setupStep;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	CountDownTimer timeoutTimer;
	/**
	 * Set only when the link-button timer runs out, so the getBridgeKey retry can reuse the
	 * address.
	 */
	String bridgeIp;

	/**
	 * Normal order is ready, then searchHub, then connectedToBridge; getBridgeKey is entered only
	 * after the link-button timeout.
	 */
	enum SetupStep { ready, searchHub, getBridgeKey, connectedToBridge }

	/**
	 * Discovery blocks on get() until the search ends, so it runs on its own thread.
	 */
	private void startDiscoveryThread() {
		new Thread(new Runnable() {
			public void run() {
				discoverBridge();
			}
		}).start();
	}
	private void waitForLinkButton(final String ip) {
		actionButton.setVisibility(View.GONE);

		// 60000 ms with 1000 ms ticks that do nothing; onFinish only changes the UI, and the key
		// thread stops because it checks for this text.
		timeoutTimer = new CountDownTimer(60000, 1000) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				infoText.setText("You must press the button on your Hue");
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setText("Retry");
				progressBar.setVisibility(View.GONE);
				setupStep = SetupStep.getBridgeKey;
				bridgeIp = ip;
			}
		}.start();

		new Thread(new Runnable() {
			public void run() {
				requestBridgeKey(ip);
			}
		}).start();
	}
	/**
	 * Polls by recursion: a null key calls again at once, until a key arrives or infoText shows
	 * the timeout message. A thrown exception is printed and ends the polling.
	 */
	private void requestBridgeKey(String ip) {
		//Stop polling once the timeout message is shown
		if (!infoText.getText().toString().equals("You must press the button on your Hue")) {
			try {
				final String bridgeKey = Hue.hueBridgeConnectionBuilder(ip).initializeApiConnection("Abena").get();

				if (bridgeKey == null) {
					requestBridgeKey(ip);
				} else {
					// Cancelled so the timeout message cannot replace the success screen after the
					// key is stored.
					if (timeoutTimer != null)
						timeoutTimer.cancel();

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Key slots are filled in order. For example, if bridgeKey1 holds "A"
							// and bridgeKey2 is empty, a new key "B" goes to bridgeKey2, and "A"
							// again rewrites bridgeKey1. If all three slots hold other keys,
							// nothing is saved.
							prefsEditor = PreferenceManager
									.getDefaultSharedPreferences(SmartHomeOnBoard.this)
									.edit();
							//Getting the next key
							if (prefs.getString("bridgeKey1", "").equals("") || prefs.getString("bridgeKey1", "").equals(bridgeKey))
								prefsEditor.putString("bridgeKey1", bridgeKey).commit();
							else if (prefs.getString("bridgeKey2", "").equals("") || prefs.getString("bridgeKey2", "").equals(bridgeKey))
								prefsEditor.putString("bridgeKey2", bridgeKey).commit();
							else if (prefs.getString("bridgeKey3", "").equals("") || prefs.getString("bridgeKey3", "").equals(bridgeKey))
								prefsEditor.putString("bridgeKey3", bridgeKey).commit();

							infoText.setText("Success! Abena is connected to your Hue Bridge");
							subTitleText.setVisibility(View.GONE);
							actionButton.setVisibility(View.VISIBLE);
							actionButton.setText("Continue");
							setupStep = SetupStep.connectedToBridge;
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Callback for each bridge the discovery service reports; it only logs.
	 */
	private static void logBridgeFound(HueBridge bridge) {
		Log.d("now", "Bridge found: " + bridge);
	}
	/**
	 * A bridge at a known address, named from its config as discovery names the bridges it finds.
	 */
	private static HueBridge bridgeAt(String ip) throws IOException {
		TrustEverythingManager.trustAllSslConnectionsByDisablingCertificateVerification();
		// Unknown properties are ignored, so extra fields in the bridge's config JSON do not fail
		// the read.
		BridgeConfig config = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
				.readValue(new URL("https://" + ip + "/api/config"), BridgeConfig.class);
		return new HueBridge(ip, config.getName(), config.getMac());
	}
	/**
	 * Retries like requestBridgeKey: an empty result starts another full search, until the search
	 * timeout text appears.
	 */
	private void discoverBridge() {
		//Stop searching once the timeout message is shown
		if(!infoText.getText().toString().equals("No Hue Bridge found")) {
			try {
				final HueBridgeDiscoveryService discoveryService = new HueBridgeDiscoveryService();
				// The "hue.bridge" setting names a bridge address (a stand-in on this machine) to use
				// instead of searching the network.
				final String givenBridge = System.getProperty("hue.bridge");
				// A given address yields a one-element list, so index 0 below exists; discovery
				// may return several bridges, of which only the first is used.
				final List<HueBridge> bridges = givenBridge != null ? Collections.singletonList(bridgeAt(givenBridge))
						: discoveryService.discoverBridges(bridge -> logBridgeFound(bridge)).get();

				if (!bridges.isEmpty()) {
					final String ip = bridges.get(0).getIp();
					final String bridgeName = bridges.get(0).getName();
					// Uses the same first-empty-or-matching slot rule as the key slots, for up to
					// three bridges.
					prefsEditor = PreferenceManager.getDefaultSharedPreferences(SmartHomeOnBoard.this).edit();
					//Getting the next empty IP and bridge name should be the same
					// The IP and name slots share one index, so bridgeIpN and bridgeNameN describe
					// the same bridge. A known IP rewrites its own slot.
					if (prefs.getString("bridgeIp1", "").equals("") || prefs.getString("bridgeIp1", "").equals(ip)) {
						prefsEditor.putString("bridgeIp1", ip).commit();
						prefsEditor.putString("bridgeName1", bridgeName).commit();
					}
					else if (prefs.getString("bridgeIp2", "").equals("") || prefs.getString("bridgeIp2", "").equals(ip)) {
						prefsEditor.putString("bridgeIp2", ip).commit();
						prefsEditor.putString("bridgeName2", bridgeName).commit();
					}
					else if (prefs.getString("bridgeIp3", "").equals("") || prefs.getString("bridgeIp3", "").equals(ip)) {
						prefsEditor.putString("bridgeIp3", ip).commit();
						prefsEditor.putString("bridgeName3", bridgeName).commit();
					}
					// Stops the search timeout so "No Hue Bridge found" is not shown after a
					// bridge was found.
					if (timeoutTimer != null)
						timeoutTimer.cancel();

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							infoText.setText("Hue Bridge found!");
							subTitleText.setVisibility(View.VISIBLE);
							subTitleText.setText("Press the button in the center to connect.");
							progressBar.setVisibility(View.GONE);
							parentLayout.setBackgroundResource((R.drawable.press_hub));

							// Called on the UI thread because it creates a CountDownTimer and
							// changes views.
							waitForLinkButton(ip);
						}
					});
				//No bridges detected
				} else {
					discoverBridge();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getResources();

		setupStep = SetupStep.ready;
		setContentView(R.layout.smart_home_onboard);

		parentLayout = findViewById(R.id.parent_layout);
		actionButton = findViewById(R.id.setup);
		final Button buyButton = (Button)findViewById(R.id.buy);
		infoText = findViewById(R.id.info);
		subTitleText = findViewById(R.id.sub_title);
		progressBar = findViewById(R.id.progressbar);

		// One button drives the whole flow, switching on setupStep.
		actionButton.setOnClickListener((view) -> {
			switch(setupStep){
				case ready:
					actionButton.setVisibility(View.VISIBLE);
					findViewById(R.id.yes).setVisibility(View.GONE);
					findViewById(R.id.no).setVisibility(View.GONE);
					infoText.setText("Connect Abena to a Hue Bridge");
					subTitleText.setVisibility(View.VISIBLE);
					subTitleText.setText(Html.fromHtml("Plug in your Hue Bridge to power, and then use the included cable to plug it into your <font color=\"#FFFFFF\"><b>Wi-Fi router</b></font>. Your Hue Bridge must be connected to the <font color=\"#FFFFFF\"><b>same Wi-Fi network</b></font> as your mobile device."));
					actionButton.setText("Search");
					parentLayout.setBackgroundResource((R.drawable.search_hub));
					setupStep = SetupStep.searchHub;
					break;

				case searchHub:
					// Without a network the step stays searchHub, so the next press tries again.
					if (!AppUtils.isNetworkAvailable(this)) {
						Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_LONG).show();
						return;
					}

					// Must replace the "No Hue Bridge found" text before the thread starts, or on
					// Retry discoverBridge would see the timeout text and return at once.
					infoText.setText("Abena is searching for Hue Bridge...");
					subTitleText.setVisibility(View.GONE);
					actionButton.setVisibility(View.GONE);
					progressBar.setVisibility(View.VISIBLE);

					startDiscoveryThread();

					// onFinish leaves the step at searchHub, so Retry repeats this branch with a
					// fresh timer and thread.
					timeoutTimer = new CountDownTimer(60000, 1000) {
						public void onTick(long millisUntilFinished) {
						}

						public void onFinish() {
							infoText.setText("No Hue Bridge found");
							subTitleText.setVisibility(View.VISIBLE);
							subTitleText.setText(Html.fromHtml("Your Hue Bridge must be powered on, plugged into your router via ethernet cable, and connected to the same Wi-Fi network as your mobile device. All <font color=\"#FFFFFF\"><b>three blue lights</b> on the Hue Bridge should be on."));
							actionButton.setVisibility(View.VISIBLE);
							actionButton.setText("Retry");
							progressBar.setVisibility(View.GONE);
							setupStep = SetupStep.searchHub;
						}
					}.start();
					break;

				case getBridgeKey:
					// Replacing the timeout text first lets requestBridgeKey poll again instead of
					// stopping at once.
					infoText.setText("Press the button on your Hue hub");
					waitForLinkButton(bridgeIp);
					break;

				case connectedToBridge:
					// Opens the control screen without finishing this one.
					startActivity(new Intent(SmartHomeOnBoard.this, SmartHome.class));
					break;
			}
		});
		buyButton.setOnClickListener((view) -> showBuyDialog());
		//Allows going back to the previous page
		(findViewById(R.id.back)).setOnClickListener((view) -> goBack());

		prefs = PreferenceManager.getDefaultSharedPreferences(SmartHomeOnBoard.this);
		//Keep the screen on during the onboarding sequence
		if (prefs.getBoolean("prefKeepScreenOn", true))getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void showBuyDialog(){
		final CharSequence[] items = {
			"Buy from us, if you're in Ghana",
			"Buy from Amazon",
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose Options");
		builder.setItems(items, (dialog, item) -> {
			// Item 0 closes this screen after opening the ad screen. Item 1 opens the shop link in
			// a browser and leaves this screen on the back stack.
			if (item == 0) {
				startActivity(new Intent(SmartHomeOnBoard.this, SmartHomeLightsAd.class));
				finish();
			} else if (item == 1)
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com/s?k=philips+hue+light+and+hub")));
		});
		builder.create().show();
	}
	//Ensure correct backward navigation
	private void goBack(){
		Intent i = getIntent();

		// The "noVid" extra sends the user back to chat; otherwise back leads to the onboarding
		// video.
		if(i != null && i.hasExtra("noVid"))
			startActivity(new Intent(this, ChatActivity.class));
		else
			startActivity(new Intent(this, SmartHomeOnBoardVideo.class));

		// The slide animation must follow startActivity to apply to that transition.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always goes through goBack, which finishes this activity; the event is still passed
		// on to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}

		return super.onKeyDown(keyCode, event);
	}
}
