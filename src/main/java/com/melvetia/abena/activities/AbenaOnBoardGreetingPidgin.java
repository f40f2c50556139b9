/*
 * Runs the Pidgin voice onboarding screen: it loads an offline speech model, listens for a wake
 * word, answers greetings with recorded clips, and then has the user ask for their balance, which
 * it fetches by dialling a USSD short code and reads back digit by digit. Speech results arrive
 * through the ResultListener callbacks (onWarning for partial text, onResult for final text),
 * which move greetingStage from sayAbena through firstGreeting to firstCredit. A balance reply
 * comes back through onCreditData and is parsed per carrier into cedi, pesewa, GB and MB digit
 * arrays; onCompletion then acts as a state machine on countStage, choosing one number clip per
 * finished clip until finishOnboarding sets End. Every clip goes through openAsset followed by
 * playPreparedAudio on the one shared MediaPlayer, and the recognizer is held while a clip plays
 * and resumed when it completes. Permission requests and dialogs branch off this flow and rejoin
 * it in onRequestPermissionsResult and onResume.
 */
package com.melvetia.abena.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.BackgroundDwnService;
import com.melvetia.abena.utils.ManageUsername;
import com.melvetia.abena.utils.TypeWriter;
import com.melvetia.abena.utils.USSDService;
import com.melvetia.abena.utils.AppUtils;

import avatar.NumberAudio;
import avatar.PidginTranslator;

import app.callback2.AudioRecorderHelper;
import app.callback2.ResultListener;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.vosk.Model;
import org.vosk.Recognizer;
import org.json.JSONObject;

/**
 * Implements several callback interfaces so one object receives clicks, clip completions,
 * view-animation ends, USSD replies and recognizer results; all of them read and write the same
 * fields below, so any handler may see state that another one set.
 */
public class AbenaOnBoardGreetingPidgin extends Activity implements
		View.OnClickListener, MediaPlayer.OnCompletionListener,
		Animation.AnimationListener, USSDService.UssdCallback, ResultListener {

	/**
	 * Default shared preferences; holds the gender read by openWakeReply, the detected carrier
	 * under "sim", and the onboarding flags written by completeOnboarding and the disable dialog.
	 */
	SharedPreferences prefs;

	/**
	 * The single player for every clip. Before playPreparedAudio can set a new data source the
	 * player has to be back in its idle state, which the reset() calls in onCompletion,
	 * onCreditData and clearPending provide.
	 */
	public MediaPlayer mediaPlayer;
	/**
	 * Descriptor for the next clip: openAsset fills it, playPreparedAudio hands it to the player
	 * and closes it, and onCompletion clears it.
	 */
	AssetFileDescriptor audioFile;
	/**
	 * Kept so onCreate can start the background download service with it.
	 */
	Intent backgroundServiceIntent;

	/**
	 * Set true in onCreate and onResume, false in releaseSpeech and on the back key; static so it
	 * can be read without a reference to this activity.
	 */
	public static boolean isActive;
	/**
	 * Set by an onPause that was not flagged as internal navigation, cleared in onResume.
	 */
	public static boolean isPaused;
	/**
	 * Set to this activity in onCreate.
	 */
	public static Context appContext;

	/**
	 * True while a clip was paused by onPause; onCompletion ignores events while it is set, and
	 * onResume restarts the clip and clears it.
	 */
	boolean resumeAudio;

	/**
	 * Set when a repeated wake word starts its reply clip, so playPreparedAudio pauses only the
	 * engine and leaves the mic buttons alone; cleared there on first use.
	 */
	boolean greetingPending;
	/**
	 * True when the next final result should be taken as the user's phrase even without the wake
	 * word; set by a mic tap or a repeated wake word, cleared when a result is consumed or
	 * rejected.
	 */
	boolean awaitingWakeWord;

	/**
	 * Audio capture plus recognizer, rebuilt by restartRecognizer and reporting back through the
	 * ResultListener methods of this class.
	 */
	private AudioRecorderHelper recognizer;
	/**
	 * The last parsed JSON from onResult or onWarning; only read inside those methods.
	 */
	JSONObject lastResult;

	/**
	 * Loaded once by setupModel and closed in onDestroy; null means not loaded yet, which
	 * onMicClicked and the permission results check before loading it.
	 */
	private Model speechModel;

	/**
	 * Both buttons start listening; they are hidden and disabled together while a clip plays.
	 */
	ImageButton micButton, micIconButton;
	/**
	 * Shows the recognized wake word or phrase; onCompletion also compares its text with wakeName
	 * to tell a wake-word reply from a greeting reply.
	 */
	TypeWriter speechResultView;
	TextView titleText, setupText, sayAbenaText;
	TextView outputText;
	/**
	 * Prompt lines: during firstGreeting howText and whatIsText hold the greetings and the Eng
	 * views their glosses; in firstCredit the three lines hold creditTexts.
	 */
	TextView howText, howEngText, whatIsText, whatIsEngText, thirdText,
			accessInfoText;

	ImageView simLogoView, listeningWaveView, talkingWaveView;
	/**
	 * slideInLongAnim and fadeOutAnim are the two animations whose end onAnimationEnd reacts to;
	 * the others are only played.
	 */
	Animation rotateAnim, slideInAnim, slideInLongAnim, fadeInAnim,
			fadeOutAnim;
	AnimationDrawable listeningWaveAnim, talkingWaveAnim;

	/**
	 * enableAccessButton serves first as the accessibility prompt and, after finishOnboarding, as
	 * the "All done" button; onClick, onPause and the welcome timer read its label to tell these
	 * states apart.
	 */
	Button enableAccessButton, skipButton;

	/**
	 * Guards startTalkingAnim so it runs once per utterance; onResult clears it before handling
	 * each final result.
	 */
	boolean greetingShown;
	/**
	 * Set when the user leaves for accessibility settings or the EULA screen, so onResume rechecks
	 * the service and resumes the credit flow.
	 */
	boolean returnedFromAccessibility;
	/**
	 * Chooses the readout order: true starts with the cedi amount and follows with the data
	 * bundle, false starts with the bundle and follows with the credit. onCreate sets it true and
	 * handleUtterance sets it true again.
	 */
	boolean creditMode;
	/**
	 * Set when onResume asks for CALL_PHONE; the denial dialog's "I'M SURE" then only clears it
	 * instead of closing the screen.
	 */
	boolean callPhonePending;
	/**
	 * Set at StartCountCredit when the pesewa part is not "00"; playCedisPrompt then plays the
	 * joining clip and moves to the pesewas instead of ending the cedi part.
	 */
	boolean pesewaTensPending;
	/**
	 * Set at StartCountGB when mbPart is not "0"; EndCountGB then joins on to the MB digits
	 * instead of ending the data part.
	 */
	boolean gbMbPending;
	boolean recognizerPaused; // true = engine held, false = engine running

	/**
	 * The code treats cediDigits as thousands, hundreds, tens, units; pesewaDigits as tens, units;
	 * gbDigits and mbDigits as hundreds, tens, units, as shown by which NumberAudio clip each
	 * index is passed to.
	 */
	int[] cediDigits, pesewaDigits, gbDigits, mbDigits;

	/**
	 * Only moves forward, through showGreetingStage and showFirstCreditStage.
	 */
	GreetingStage greetingStage;
	/**
	 * Read by onCompletion. It stays null until a balance reply is parsed, which is why
	 * showMicButtons treats any non-null value as a readout in progress; End keeps onCompletion
	 * from resuming the recognizer.
	 */
	CountStage countStage;
	/**
	 * Set in onCreditData from the reply's wording; picks the logo, the reply sentence, the
	 * joining clips and whether a data part follows the credit.
	 */
	String carrier;
	/**
	 * Counts clips finished during firstGreeting that were not wake-word replies: 1 plays
	 * greetingNextClip, 2 moves to the credit stage.
	 */
	int greetingCount;
	// used for devices without a reply to the balance request:
	// -1 = idle
	// 0 = redial the short code
	// 1 = ask about a Ghana SIM card
	int simAttempts, simRetryCode;

	/**
	 * Whole and fractional parts of the balance as strings from AppUtils.splitDecimal; index 1 is
	 * read both for the display and to decide the pesewa readout.
	 */
	private String[] carrierParts;
	/**
	 * GB and MB parts of the bundle as decimal strings. They keep their last values when a reply
	 * has no bundle text; the starting "0" and "0" display as "0MB".
	 */
	private String gbPart = "0";
	private String mbPart = "0";
	/**
	 * When true, a reply handled by handleAirtelTigoBalance in data-first mode dials code 504 once
	 * and clears the flag.
	 */
	boolean pendingCarrierRetry = false;
	/**
	 * One-shot guard for startWelcomeTimer; onSkipConfirmed clears it so the skip button returns
	 * after each skipped stage.
	 */
	boolean timerFlag = false;

	/**
	 * The language-specific texts and clips that the shared flow below reads. AbenaOnBoardGreeting
	 * sets the Twi ones, with isGreeting, isCreditRequest, openWakeReply and shownText.
	 */
	String wakeName = "Kobby", language = "Pidgin", welcomeText = "Bossu, Adey greet o";
	// shown greetings (how, what is) and requests (credit stage)
	String[] greetingTexts = { "What dey go on?", "Wassup?" };
	/**
	 * Shown on the three prompt lines in firstCredit; display text only, matching is done by
	 * isCreditRequest.
	 */
	String[] creditTexts = { "Check ma credit gimme", "Ma credit lef how muchey?", "Elef ma internet data how muchey?" };
	/**
	 * Shown as HTML in outputText when a greeting is answered, while greetingReplyClip plays.
	 */
	String greetingReply = "Adey cool o Chale, You download the app, Ebi so! Ma eye get say we meet";
	/**
	 * Asset paths for the greeting reply, the clip onCompletion plays after it, and the reply to a
	 * wake word heard after the first stage.
	 */
	String greetingReplyClip = "test_data_trash_pidgin/adey_cool_chale.ogg",
			greetingNextClip = "test_data_trash_pidgin/you_download_ma_eye.ogg",
			wakeAgainClip = "test_data_trash_pidgin/ma_gee.ogg";
	// the balance reply: leftText + "mtn credit GH¢ 12.50" + andLeftText + "mtn internet data 850MB"
	String leftText = "Elef your ", andLeftText = ", Wey elef your ";

	/**
	 * Stages in order: waiting for the first wake word, expecting a greeting, expecting a credit
	 * request. The gate in onResult admits greetings only in firstGreeting and credit requests
	 * only in firstCredit.
	 */
	enum GreetingStage {
		sayAbena, firstGreeting, firstCredit
	}

	/**
	 * Each clip's completion in onCompletion reads the current value, opens the next clip and sets
	 * the next value, so a name describes what the next completion will do rather than what is
	 * playing now.
	 */
	enum CountStage {
		// Start codes
		StartCountGB, StartCountCredit,

		// Cedi digits
		CheckHundreds, CheckTens, CheckUnits,

		// Pesewa digits
		CheckPesewaTens, CheckPesewaUnits,

		// Ends
		EndCountCedi, EndCountPesewa,

		// GB / MB digits
		CheckTensGB, CheckUnitsGB, CheckHundredsMB, CheckTensMB, CheckUnitsMB,

		EndCountGB, EndCountMB,

		// Switching between credit and data
		FrmCreditToData, FrmDataToCredit,

		/**
		 * Set by finishOnboarding; onCompletion has no branch for it, so the readout stops here.
		 */
		End
	}

	/**
	 * Loads the speech model and starts listening. The model folder is filled from assets only
	 * when it does not exist yet, so later launches reuse the copy; then the hint text names
	 * wakeName, the recognizer starts and the skip-button timer is armed. Called from onCreate, a
	 * mic tap or a permission result once the permissions are there.
	 */
	private void setupModel() {
		String modelDestinationPath = AppUtils.getStorageDirectory(this,
				".abenacopyright/.copryight/.allrightsreserved/.model-pidgin");

		if (!new File(modelDestinationPath).exists())
			copyModels(modelDestinationPath);
		// Reads the folder prepared above; it has to be loaded before restartRecognizer builds a
		// Recognizer on it.
		speechModel = new Model(modelDestinationPath);
		sayAbenaText.setText(Html.fromHtml("Just say <b>\"" + wakeName + "\"</b>"));
		restartRecognizer();
		startWelcomeTimer();
	}

	/**
	 * True when any listed phrase occurs anywhere in the utterance, so words around it still
	 * match; onResult passes text that has already been through normalizeSpeechText.
	 */
	boolean isCreditRequest(String utterance) {
		if ((utterance.contains("ma credit elef how muche"))
				|| (utterance.contains("elef ma credit"))
				|| (utterance.contains("elef ma data"))
				|| (utterance.contains("how muche data aget"))
				|| (utterance.contains("how muche credit"))
				|| (utterance.contains("credit elef"))
				|| (utterance.contains("credit some lef"))
				|| (utterance.contains("check ma credit"))
				|| (utterance.contains("check credit"))
				|| (utterance.contains("check ma mtn credit"))
				|| (utterance.contains("check ma telecel credit"))
				|| (utterance.contains("check ma airteltigo credit"))
				|| (utterance.contains("credit how"))
				|| (utterance.contains("spy de credit"))
				|| (utterance.contains("spy de mtn credit"))
				|| (utterance.contains("spy de telecel credit"))
				|| (utterance.contains("spy de airteltigo credit"))
				|| (utterance.contains("spy de airtime"))
				|| (utterance.contains("spy de mtn airtime"))
				|| (utterance.contains("spy de telecel airtime"))
				|| (utterance.contains("spy de airteltigo airtime"))
				|| (utterance.contains("spy ma credit"))
				|| (utterance.contains("spy ma mtn credit"))
				|| (utterance.contains("spy ma telecel credit"))
				|| (utterance.contains("spy ma airteltigo credit"))
				|| (utterance.contains("credit how muche"))
				|| (utterance.contains("aget credit"))
				|| (utterance.contains("aget telecel credit"))
				|| (utterance.contains("aget mtn credit"))
				|| (utterance.contains("check mtn credit"))
				|| (utterance.contains("check telecel credit"))
				|| (utterance.contains("check airteltigo credit"))
				|| (utterance.contains("know ma credit"))
				|| (utterance.contains("know ma mtn credit"))
				|| (utterance.contains("know ma telecel credit"))
				|| (utterance.contains("know ma airteltigo credit"))
				|| (utterance.contains("check ma balance"))
				|| (utterance.contains("check balance"))
				|| (utterance.contains("spy ma balance"))
				|| (utterance.contains("spy balance")))
			return true;
		else
			return false;
	}

	/**
	 * The greetings answered in firstGreeting.
	 */
	boolean isGreeting(String text) {
		// Substring match like isCreditRequest; "whatsapp" is matched here and later turned into
		// "wassup" by shownText for display.
		if (text.contains("what dey go on") || text.contains("how be")
				|| text.contains("whatsapp") || text.contains("how far")
				|| text.contains("how you dey")
				|| text.contains("how things dey go")) {
			return true;
		}
		return false;
	}

	/**
	 * Opens the reply to the first wake word, by the gender the language screen stored.
	 */
	void openWakeReply() {
		// The stored gender is compared case-insensitively; any value other than "female" picks
		// the second clip.
		if (prefs.getString("gender", null).equalsIgnoreCase("female")) {
			openAsset("test_data_trash_pidgin/ma_lady.ogg");
		} else {
			openAsset("test_data_trash_pidgin/ma_guy.ogg");
		}
	}

	/**
	 * What was understood, as it is shown.
	 */
	String shownText(String text) {
		// Respells the recognized words with PidginTranslator before display, then swaps the
		// "whatsapp" spelling that isGreeting matches.
		String newText = PidginTranslator.respellText(text);
		newText = newText.replace("whatsapp", "wassup");
		return newText;
	}

	private boolean hasStoragePermission() {
		// False on any API level outside 23 to 32 even when granted, so callers add the same range
		// check before requesting; inside the range either storage permission is enough.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
				&& (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}

	private boolean hasRecordAudio() {
		return ContextCompat.checkSelfPermission(this,
				Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Only opens the descriptor; nothing plays until playPreparedAudio. A null path or an open
	 * failure leaves audioFile as it was.
	 */
	void openAsset(String assetPath) {
		if (assetPath == null) {
			return;
		}
		try {
			audioFile = getAssets().openFd(assetPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the model folder from two asset folders, then expands the graph.zip found there in
	 * place.
	 */
	private void copyModels(String modelDestinationPath) {

		// Both asset trees are copied into the same destination folder, in this order, before the
		// archive inside it is expanded.
		AppUtils.copyAssetDir(
				AbenaOnBoardGreetingPidgin.this,
				getAssets(),
				"model-en-us",
				modelDestinationPath);
		AppUtils.copyAssetDir(
				AbenaOnBoardGreetingPidgin.this,
				getAssets(),
				"model-pidgin-onboard",
				modelDestinationPath);

		String newOutputPath = modelDestinationPath + "/graph.zip";
		// unzip joins entry names straight to the folder, so it takes the folder with its "/".
		AppUtils.unzip(newOutputPath,
				modelDestinationPath + "/", this);
	}

	/**
	 * Handles each final result. The JSON "text" field is cleaned of "!SIL" markers and
	 * normalized; empty text is ignored, the two English greetings get a toast, and anything that
	 * is neither a wake word nor the phrase the current stage expects returns to the mic buttons.
	 * An exact wake word plays a reply; a phrase containing it, or any phrase after a mic tap or
	 * repeated wake word, goes to handleUtterance and is shown. Exceptions are printed and the
	 * result dropped.
	 */
	@Override
	public void onResult(String hypothesis) {
		if (hypothesis == null)
			return;
		// Lets the next partial result start the talking animation again.
		greetingShown = false;
		try {
			lastResult = new JSONObject(hypothesis);
			String text = lastResult.getString("text");
			if (text.contains("!SIL")) {
				text = text.replace("!SIL", "");
			}

			// A result made only of silence markers ends here without changing any state.
			if (text.trim().equals("")) {
				return;
			}
			text = AppUtils.normalizeSpeechText(text);
			// English greetings get a hint instead of a reply. They are compared after
			// normalizeSpeechText.
			if (text.equals("how are you") || text.equals("what is going on")) {
				Toast.makeText(this, "Say it in " + language, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Admitted: either wake word on its own, a greeting in firstGreeting, the phrase "how
			// things dey go" at any stage, or a credit request in firstCredit. Example: "check ma
			// credit" during firstGreeting fails the gate and only brings back the mic buttons.
			if (text.equals("abena") || text.equals("kobby")
					|| (greetingStage == GreetingStage.firstGreeting && isGreeting(text))
					|| text.contains("how things dey go")
					|| (greetingStage == GreetingStage.firstCredit && isCreditRequest(text))) {
				// A wake word or an expected phrase: continue the
				// conversation
			} else {
				// A rejected phrase ends the wait for a follow-up phrase.
				awaitingWakeWord = false;
				showMicButtons();
				return;
			}

			// An exact wake word: in sayAbena it gets the gender reply; later it gets
			// wakeAgainClip and sets the flags so the next final result is taken as the user's
			// phrase.
			if (text.equals("abena") || text.equals("kobby")) {
				speechResultView.setVisibility(View.VISIBLE);
				speechResultView.setCharacterDelay(50L);
				speechResultView.typeOut(wakeName);
				if (greetingStage == GreetingStage.sayAbena) {
					openWakeReply();

				} else {
					openAsset(wakeAgainClip);
					if (greetingStage != GreetingStage.sayAbena) {
						// Only the engine is paused while the reply plays; the
						// next result is handled as the user's phrase
						greetingPending = true;
						awaitingWakeWord = true;
						startListeningAnim();
					}
				}
				// Plays whichever clip was opened above; playPreparedAudio holds the engine while
				// it plays.
				playPreparedAudio(1.0f);

			} else if (text.contains("abena") || text.contains("kobby")
					|| awaitingWakeWord) {
				speechResultView.setVisibility(View.VISIBLE);
				awaitingWakeWord = false;
				handleUtterance(text);

				// show what was understood
				String newText = shownText(text);
				// Only the displayed copy is respelled and capitalized; handleUtterance already
				// received the normalized text.
				newText = AppUtils.capitalizeFirst(newText);
				speechResultView.setText(newText);
			}
			// Any admitted result in the first stage fades the hint out over 5 s; the end of that
			// fade, in onAnimationEnd, moves to the greeting stage.
			if (greetingStage == GreetingStage.sayAbena) {
				fadeOutAnim = AnimationUtils.loadAnimation(this,
						R.anim.fade_out);
				fadeOutAnim.setDuration(5000);
				fadeOutAnim.setAnimationListener(this);
				sayAbenaText.startAnimation(fadeOutAnim);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Acts on an admitted phrase. A greeting plays the reply clip and shows greetingReply. A
	 * credit request passes gates for the accessibility service, CALL_PHONE and READ_PHONE_STATE
	 * in that order; each failed gate pauses listening and returns, and the flow resumes from
	 * onResume or onRequestPermissionsResult. Once all pass, the balance code is dialled. Anything
	 * else restarts the recognizer.
	 */
	private void handleUtterance(String text) {
		if (isGreeting(text)) {
			openAsset(greetingReplyClip);
			playPreparedAudio(1.0f);
			outputText.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.GONE);
			howText.setVisibility(View.GONE);
			whatIsText.setVisibility(View.GONE);
			howEngText.setVisibility(View.GONE);
			whatIsEngText.setVisibility(View.GONE);
			thirdText.setVisibility(View.GONE);

			showOutputHtml(greetingReply);

		} else if (isCreditRequest(text)) {
			creditMode = true;
			if (!AppUtils.isAccessibilityServiceEnabled(this)) {
				titleText.setVisibility(View.GONE);
				howText.setVisibility(View.GONE);
				whatIsText.setVisibility(View.GONE);
				howEngText.setVisibility(View.GONE);
				whatIsEngText.setVisibility(View.GONE);
				thirdText.setVisibility(View.GONE);
				enableAccessButton.setVisibility(View.VISIBLE);
				accessInfoText.setVisibility(View.VISIBLE);
				// Pause mic while waiting for the user to enable accessibility
				pauseListening();
				return;
			}
			// Request code 1; onRequestPermissionsResult then asks for READ_PHONE_STATE before
			// dialling.
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE },
						1);
				// Pause mic until the permission dialog is resolved
				pauseListening();
				return;
			}
			// Request code 222; a grant there dials the code directly.
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE },
						222);
				// Pause mic until the READ_PHONE_STATE dialog is resolved
				pauseListening();
				return;
			}
			if (!creditMode)
				pendingCarrierRetry = true;
			// The code dialled here and the one the SIM and call dialogs redial.
			simRetryCode = 124;
			// Devices reporting no phone type get the call prompt; devices with telephony but no
			// ready SIM get the Ghana SIM question with skipPermission true, whose Yes restarts
			// this screen.
			boolean hasTelephony = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
					.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
			if (hasTelephony) {
				if (AppUtils.isSimReady(this)) {
					// The reply does not come back here; it arrives later in onCreditData.
					AppUtils.dialUssdCode(simRetryCode + "", this);
				} else {
					showGhSimQuestion(this, this, simRetryCode, true);
				}

			} else {
				showCallPrompt(this, this, simRetryCode, false);
			}
		} else {
			restartRecognizer();
		}

	}

	/**
	 * Starts or resumes listening. While recognizerPaused is set it only resumes the held engine;
	 * otherwise it stops any old helper and builds a new Recognizer on speechModel, which must
	 * already be loaded. The same 16000 Hz rate is given to the Recognizer and to the helper,
	 * which reports to this activity.
	 */
	private void restartRecognizer() {
		if (recognizerPaused) {
			resumeRecognizer();
			return;
		}
		if (recognizer != null) {
			recognizer.stop();
			recognizer = null;
		}
		try {
			Recognizer rec;
			rec = new Recognizer(speechModel, 16000.0f);

			recognizer = new AudioRecorderHelper(this, rec, 16000.0f, null);
			recognizer.startListening(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resumes the held engine and re-enables the mic buttons.
	 */
	private void resumeRecognizer() {
		// Cleared before the null check, so when no engine exists the next restartRecognizer
		// builds a new one.
		recognizerPaused = false;
		if (recognizer != null) {
			setRecognizerPaused(false);
		}
	}

	/**
	 * Offers a retry with request code 225, handled like the first storage request, or closes the
	 * screen.
	 */
	private void showStoragePermissionDenied() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				AbenaOnBoardGreetingPidgin.this, R.style.MyDialogTheme);

		alertDialogBuilder.setTitle("Permission Denied");
		alertDialogBuilder
				.setMessage("Without this permission you can't talk to "
						+ "Abena. Are you sure you want to deny this "
						+ "permission?");
		alertDialogBuilder.setPositiveButton("RE-TRY",
				new DialogInterface.OnClickListener() {

					@Override
					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int id) {

						String[] perms = { Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE };
						requestPermissions(perms, 225);
					}
				});

		alertDialogBuilder.setNegativeButton("I'M SURE",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});

		final AlertDialog alert = alertDialogBuilder.create();
		alert.show();
		// The message view is only found once the dialog has been shown, so the color change
		// follows show(); the null check covers a dialog without that view.
		TextView text = (TextView) alert.findViewById(android.R.id.message);
		if (text != null) {
			text.setTextColor(getResources().getColor(R.color.textColor));
		}
		return;
	}

	/**
	 * Used for both CALL_PHONE and READ_PHONE_STATE denials. Retry always asks for CALL_PHONE with
	 * code 1, whose grant then chains to READ_PHONE_STATE; refusing closes the screen unless the
	 * request came from onResume.
	 */
	private void showCallPermissionDenied() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				AbenaOnBoardGreetingPidgin.this, R.style.MyDialogTheme);

		alertDialogBuilder.setTitle("Permission Denied");
		alertDialogBuilder
				.setMessage("Without this permission, Abena can't dial short "
						+ "codes and talk to you. Are you sure you want to "
						+ "deny this permission?");
		alertDialogBuilder.setPositiveButton("RE-TRY",
				new DialogInterface.OnClickListener() {

					@Override
					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int id) {
						String[] perms = { Manifest.permission.CALL_PHONE };

						// Note: the 1 is a request code that identifies the
						// permission
						ActivityCompat.requestPermissions(AbenaOnBoardGreetingPidgin.this, perms, 1);
					}
				});

		alertDialogBuilder.setNegativeButton("I'M SURE",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (callPhonePending) {
							callPhonePending = false;
						} else
							finish();
					}
				});

		final AlertDialog alert = alertDialogBuilder.create();
		alert.show();
		TextView text = (TextView) alert.findViewById(android.R.id.message);
		if (text != null) {
			text.setTextColor(getResources().getColor(R.color.textColor));
		}
		return;
	}

	/**
	 * Retry uses code 123, the code onCreate and onMicClicked use, so a grant lands in the same
	 * branch.
	 */
	private void showMicPermissionDenied() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				AbenaOnBoardGreetingPidgin.this, R.style.MyDialogTheme);

		alertDialogBuilder.setTitle("Permission Denied");
		alertDialogBuilder
				.setMessage("Without this permission you can't talk to "
						+ "Abena. Are you sure you want to deny this "
						+ "permission?");
		alertDialogBuilder.setPositiveButton("RE-TRY",
				new DialogInterface.OnClickListener() {

					@Override
					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int id) {
						String[] perms = { Manifest.permission.RECORD_AUDIO };

						requestPermissions(perms, 123);
					}
				});

		alertDialogBuilder.setNegativeButton("I'M SURE",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});

		final AlertDialog alert = alertDialogBuilder.create();
		alert.show();
		TextView text = (TextView) alert.findViewById(android.R.id.message);
		if (text != null) {
			text.setTextColor(getResources().getColor(R.color.textColor));
		}
		return;
	}

	/**
	 * The positive button is "NO" and does nothing; only "YES, SKIP" in the negative slot moves on
	 * through onSkipConfirmed.
	 */
	private void showSkipConfirm() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				AbenaOnBoardGreetingPidgin.this, R.style.MyDialogTheme);

		alertDialogBuilder.setTitle("Skip this step?");
		alertDialogBuilder
				.setMessage("Are you sure you want to skip this setup stage?");
		alertDialogBuilder.setPositiveButton("NO",
				new DialogInterface.OnClickListener() {

					@Override
					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int id) {

					}
				});

		alertDialogBuilder.setNegativeButton("YES, SKIP",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						onSkipConfirmed();
					}
				});

		final AlertDialog alert = alertDialogBuilder.create();
		alert.show();
		TextView text = (TextView) alert.findViewById(android.R.id.message);
		if (text != null) {
			text.setTextColor(getResources().getColor(R.color.textColor));
		}
		return;
	}

	/**
	 * Replaces the greeting prompts with the three credit phrases and a title naming the language.
	 * It leaves greetingStage alone; showFirstCreditStage sets it right after, well before the 2 s
	 * slide-in ends, so onAnimationEnd sees firstCredit and the English glosses stay hidden.
	 */
	private void showFirstCreditPrompts() {
		outputText.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		howText.setVisibility(View.VISIBLE);
		whatIsText.setVisibility(View.VISIBLE);
		thirdText.setVisibility(View.VISIBLE);
		howText.startAnimation(slideInLongAnim);
		whatIsText.startAnimation(slideInLongAnim);
		thirdText.startAnimation(slideInLongAnim);

		titleText.startAnimation(slideInAnim);
		titleText.setText(Html
				.fromHtml("<b>Great!</b> now perform any of the tasks below by say saying the command <b>(in "
						+ language + ")</b>:"));
		howText.setText(creditTexts[0]);
		whatIsText.setText(creditTexts[1]);
		thirdText.setText(creditTexts[2]);

		speechResultView.setVisibility(View.GONE);

	}

	/**
	 * Skips one stage: from sayAbena to the greeting prompts, or from firstGreeting to the credit
	 * prompts with the glosses hidden. Clearing timerFlag lets startWelcomeTimer show the skip
	 * button again 3 s later. In firstCredit the skip button opens showDisableDialog instead, so
	 * nothing happens here.
	 */
	private void onSkipConfirmed() {
		if (greetingStage == GreetingStage.sayAbena) {

			skipButton.setVisibility(View.INVISIBLE);
			timerFlag = false;
			startWelcomeTimer();
			showGreetingStage();
		} else if (greetingStage == GreetingStage.firstGreeting) {
			skipButton.setVisibility(View.INVISIBLE);
			howEngText.setVisibility(View.GONE);
			whatIsEngText.setVisibility(View.GONE);
			timerFlag = false;
			startWelcomeTimer();
			showFirstCreditStage();
		}
	}

	/**
	 * Checks run in order and each missing step only starts its remedy and returns without arming
	 * listening: mic permission, storage on API 23 to 32, model loading (which starts the
	 * recognizer itself), and finally the recognizer. A running, unpaused recognizer is kept;
	 * either way the next final result is then taken as the user's phrase.
	 */
	private void onMicClicked() {
		// If mic permission is missing, ask for it
		if (!hasRecordAudio()) {
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.RECORD_AUDIO }, 123);
			return;
		}
		// If storage permission is missing, ask for it
		if (!hasStoragePermission()
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			requestPermissions(new String[] {
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE }, 225);
			return;
		}
		// If model not loaded yet, initialize it
		if (speechModel == null) {
			setupModel();
			return;
		}
		// Otherwise start background keyword spotting
		if (recognizer != null && !recognizerPaused) {
			// Already running — just update the UI to show listening
		} else {
			restartRecognizer();
		}
		awaitingWakeWord = true;
		startListeningAnim();
	}

	/**
	 * Shows the skip button 3 s after the first call unless the screen already shows "All done".
	 * timerFlag makes repeat calls do nothing until it is cleared.
	 */
	private void startWelcomeTimer() {
		if (timerFlag) {
			return;
		} else {
			timerFlag = true;
		}
		new CountDownTimer(3000, 1000) {
			/**
			 * is called when the timer is finished
			 */
			public void onFinish() {
				if (!enableAccessButton.getText().toString()
						.equals("All done!! Start using Abena")) {
					skipButton.setVisibility(View.VISIBLE);
				}

			}

			/**
			 * is called every 1000 ms (according to countDownInterval)
			 */
			public void onTick(long millisUntilFinished) {

			}
		}.start();

	}

	/**
	 * Stops and drops the helper; the next restartRecognizer builds a fresh one unless
	 * recognizerPaused is set.
	 */
	private void releaseRecognizer() {
		try {
			if (recognizer != null) {

				recognizer.stop();
				recognizer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Switches to the final screen. countStage becomes End at once, so onCompletion stops stepping
	 * and no longer resumes the recognizer; the rest runs after 2500 ms, or at once when
	 * isRedialing. The delayed part opens ManageUsername, releases the recognizer and turns
	 * enableAccessButton into the "All done" button that onClick routes to completeOnboarding.
	 */
	private void finishOnboarding(boolean isRedialing) {
		long delayVal = 2500;
		if (isRedialing) {
			delayVal = 0;
		}
		countStage = CountStage.End;
		speechResultView.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(AbenaOnBoardGreetingPidgin.this,
						ManageUsername.class));

				releaseRecognizer();
				micButton.setVisibility(View.INVISIBLE);
				micIconButton.setVisibility(View.INVISIBLE);
				enableAccessButton.setVisibility(View.VISIBLE);
				enableAccessButton
						.setBackgroundResource(R.drawable.button_shape_blue_grad);
				enableAccessButton.setText("All done!! Start using Abena");
				speechResultView.setVisibility(View.GONE);
				skipButton.setVisibility(View.GONE);
				countStage = CountStage.End;
			}
		}, delayVal);
	}

	/**
	 * stop() before start() restarts the wave from its first frame, since start() does nothing on
	 * an AnimationDrawable that is already running; start() is posted so it runs after the view
	 * has been made visible.
	 */
	private void startListeningAnim() {
		micButton.clearAnimation();
		micButton.setVisibility(View.INVISIBLE);
		micIconButton.setVisibility(View.INVISIBLE);
		// Stop talking wave
		talkingWaveAnim.stop();
		talkingWaveView.setVisibility(View.GONE);
		// Show + restart listening wave
		listeningWaveView.setVisibility(View.VISIBLE);
		listeningWaveAnim.stop();
		listeningWaveView.post(new Runnable() {
			@Override
			public void run() {
				listeningWaveAnim.start();
			}
		});
	}

	/**
	 * Runs once per utterance; greetingShown blocks repeats until onResult clears it. The mic
	 * buttons are hidden and disabled while speech is heard.
	 */
	private void startTalkingAnim() {
		if (greetingShown)
			return;
		greetingShown = true;
		micButton.clearAnimation();
		micButton.setVisibility(View.INVISIBLE);
		micButton.setEnabled(false);
		micIconButton.setVisibility(View.INVISIBLE);
		micIconButton.setEnabled(false);
		// Show + restart talking wave
		talkingWaveView.setVisibility(View.VISIBLE);
		talkingWaveAnim.stop();

		talkingWaveView.post(new Runnable() {
			@Override
			public void run() {
				talkingWaveAnim.start();
			}
		});
	}

	/**
	 * Returns to the idle look: both waves stopped and hidden and, after the first stage, the mic
	 * buttons shown, enabled and rotating; during sayAbena they stay hidden. countStage stays
	 * non-null once a reply is parsed, End included, so after the first readout this method
	 * changes nothing.
	 */
	private void showMicButtons() {
		// Nothing to do while the balance is being read out
		if (countStage != null)
			return;
		// Stop both waves
		if (talkingWaveAnim != null && talkingWaveAnim.isRunning()) {
			talkingWaveAnim.stop();
		}
		talkingWaveView.setVisibility(View.GONE);
		if (listeningWaveAnim != null && listeningWaveAnim.isRunning()) {
			listeningWaveAnim.stop();
		}
		listeningWaveView.setVisibility(View.GONE);
		// Show mic buttons and start idle rotation
		if (greetingStage != GreetingStage.sayAbena) {
			micButton.setVisibility(View.VISIBLE);
			micIconButton.setVisibility(View.VISIBLE);
			micButton.setEnabled(true);
			micIconButton.setEnabled(true);
			micButton.startAnimation(rotateAnim);
		}
	}

	/**
	 * Reached from onCompletion after the second greeting clip and from onSkipConfirmed.
	 */
	private void showFirstCreditStage() {
		showFirstCreditPrompts();
		greetingStage = GreetingStage.firstCredit;
	}

	/**
	 * Speaks the GB tens and units as one clip; callers only arrive with a nonzero tens digit.
	 * Units 0 uses the tens word (20 gives tensFile(2), 10 gives tensFile(1)); tens 1 uses the
	 * combined word (13 gives twoDigitFile(1,3)); otherwise the alternate two-digit clip (45 gives
	 * twoDigitFileAlt(4,5)). Every branch ends at EndCountGB.
	 */
	private void playGbCount() {
		if (gbDigits[2] == 0) {
			openAsset(NumberAudio.tensFile(gbDigits[1]));
			countStage = CountStage.EndCountGB;
		} else if (gbDigits[1] == 1) {
			openAsset(NumberAudio.twoDigitFile(
					gbDigits[1],
					gbDigits[2]));
			countStage = CountStage.EndCountGB;
		} else {
			openAsset(NumberAudio.twoDigitFileAlt(gbDigits[1], gbDigits[2]));
			countStage = CountStage.EndCountGB;
		}
		playPreparedAudio(1.0f);
	}

	/**
	 * Same choice as playGbCount applied to mbDigits, ending at EndCountMB; callers only arrive
	 * with a nonzero MB tens digit.
	 */
	private void playMbCount() {
		if (mbDigits[2] == 0) {
			openAsset(NumberAudio.tensFile(mbDigits[1]));
			countStage = CountStage.EndCountMB;
		} else if (mbDigits[1] == 1) {
			openAsset(NumberAudio.twoDigitFile(
					mbDigits[1],
					mbDigits[2]));
			countStage = CountStage.EndCountMB;
		} else {
			openAsset(NumberAudio.twoDigitFileAlt(mbDigits[1], mbDigits[2]));
			countStage = CountStage.EndCountMB;
		}
		playPreparedAudio(1.0f);
	}

	/**
	 * Same rules as playGbCount on the cedi tens and units; reached from StartCountCredit or
	 * CheckTens only with a nonzero tens digit. Example: 250 cedis, {0,2,5,0}, arrives through
	 * CheckTens and plays tensFile(5).
	 */
	private void playCedisCount() {
		if (cediDigits[3] == 0) {

			// Units digit is 0 so just play the tens.

			openAsset(NumberAudio.tensFile(cediDigits[2]));
			countStage = CountStage.EndCountCedi;

		} else if (cediDigits[2] == 1) {

			// If tens is 1 there's a combined word for tens and units.

			openAsset(NumberAudio.twoDigitFile(
					cediDigits[2],
					cediDigits[3]));
			countStage = CountStage.EndCountCedi;

		} else {

			// Play the word for tens followed by the unit digit.

			openAsset(NumberAudio.twoDigitFileAlt(cediDigits[2], cediDigits[3]));
			countStage = CountStage.EndCountCedi;
		}
		playPreparedAudio(1.0f);
	}

	/**
	 * Picks the pesewa clip from tens and units: {5,0} gives tensFile(5), {1,2} gives
	 * twoDigitFile(1,2), {7,5} gives twoDigitFileAlt(7,5), {0,5} gives plainNumberFile(5). Only a
	 * null pesewaDigits reaches the last branch, which plays the fallback number clip and ends the
	 * credit part like playCedisPrompt.
	 */
	private void playPesewaCount() {

		// same checks as for the cedis, on the two pesewa digits

		if (pesewaDigits != null && pesewaDigits[1] == 0) {

			// Units digit is 0 so just play the tens.

			openAsset(NumberAudio.tensFile(pesewaDigits[0]));
			countStage = CountStage.EndCountPesewa;

		} else if (pesewaDigits != null && pesewaDigits[0] == 1) {

			// If tens is 1 there's a combined word for tens and units.

			openAsset(NumberAudio.twoDigitFile(
					pesewaDigits[0],
					pesewaDigits[1]));
			countStage = CountStage.EndCountPesewa;

		} else if (pesewaDigits != null && pesewaDigits[0] != 0) {

			// Play the word for tens followed by the unit digit.

			openAsset(NumberAudio.twoDigitFileAlt(pesewaDigits[0], pesewaDigits[1]));
			countStage = CountStage.EndCountPesewa;

		} else if (pesewaDigits != null && pesewaDigits[1] != 0) {

			openAsset(NumberAudio.plainNumberFile(pesewaDigits[1]));

			countStage = CountStage.EndCountPesewa;
		} else {
			openAsset("test_data_trash_pidgin/numbers/hwi.ogg");
			playPreparedAudio(1.0f);
			// The two carrier values with no data part, and data-first mode where the data was
			// read already, end the readout; otherwise the data part follows.
			if (carrier.equals("airtelTigo") || carrier.equals("glo")) {
				finishOnboarding(false);
			} else {
				if (creditMode) {
					countStage = CountStage.FrmCreditToData;

				} else {
					finishOnboarding(false);
				}
			}

		}

		playPreparedAudio(1.0f);
	}

	/**
	 * Stops and shuts down the recognizer without clearing the field and marks the screen
	 * inactive; used before restarting this screen and in onDestroy.
	 */
	private void releaseSpeech() {
		isActive = false;
		returnedFromAccessibility = false;
		try {
			if (recognizer != null) {
				recognizer.stop();
				recognizer.shutdown();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Plays the help clip and explains where to turn the service on. Both buttons stop the clip,
	 * set returnedFromAccessibility and leave the screen, so onResume rechecks the service on
	 * return; one opens the system accessibility settings, the other AccessibilityEula.
	 */
	private void showAccessibilityHelp() {
		openAsset("payments_pidgin/accessibility_help.ogg");
		playPreparedAudio(1.0f);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				AbenaOnBoardGreetingPidgin.this, R.style.MyDialogTheme);

		alertDialogBuilder.setTitle("Accessibility Help");
		alertDialogBuilder
				.setMessage("In the next screen or installed services, just scroll to find Abena (Abena.ai) and turn it on");
		alertDialogBuilder.setPositiveButton("OK, Got it!",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						clearPending();
						Intent intent = new Intent(
								Settings.ACTION_ACCESSIBILITY_SETTINGS);
						startActivity(intent);
						// checked again in onResume
						returnedFromAccessibility = true;
					}
				});

		alertDialogBuilder.setNegativeButton("No, Read More",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						returnedFromAccessibility = true;
						clearPending();
						Intent claar = new Intent(
								AbenaOnBoardGreetingPidgin.this,
								AccessibilityEula.class).putExtra(
								"info", "");
						startActivity(claar);
					}
				});

		final AlertDialog alert = alertDialogBuilder.create();
		alert.show();
		TextView text = (TextView) alert.findViewById(android.R.id.message);
		if (text != null) {
			text.setTextColor(getResources().getColor(R.color.textColor));
		}
	}

	/**
	 * Builds the balance sentence from leftText, the carrier name, the amount and the bundle. With
	 * creditMode the credit comes first and the data after andLeftText, except for the two carrier
	 * values that show the credit alone; in data-first mode the bundle comes first, and one
	 * carrier value shows the bundle alone.
	 */
	private void showBalanceReply(String amount, String bundle) {
		outputText.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.GONE);
		howText.setVisibility(View.GONE);
		whatIsText.setVisibility(View.GONE);
		howEngText.setVisibility(View.GONE);
		whatIsEngText.setVisibility(View.GONE);
		thirdText.setVisibility(View.GONE);

		// The longer token goes first; removing "ok" first would leave " (2)" behind. Example:
		// "850MB ok (2)" becomes "850MB ".
		if (bundle.contains("ok (2)")) {
			bundle = bundle.replace("ok (2)", "");
		}

		if (bundle.contains("ok")) {
			bundle = bundle.replace("ok", "");
		}

		if (creditMode) {
			if (carrier.equals("airtelTigo") || carrier.equals("glo")) {
				showOutputHtml(leftText
						+ carrier
						+ " credit  <b><big>GH\u00a2 "
						+ amount + "</big></b>");
			} else {

				showOutputHtml(leftText
						+ carrier
						+ " credit  <b><big>GH\u00a2 "
						+ amount
						+ "</big></b>" + andLeftText
						+ carrier
						+ " internet data <b><big>" + bundle + "</big></b>");
			}

		} else {

			if (carrier.equals("glo")) {
				showOutputHtml(leftText + "glo internet bundle <b><big>"
						+ bundle + "</big></b>");
			} else {

				showOutputHtml(leftText
						+ carrier
						+ " internet bundle <b><big>"
						+ bundle
						+ "</big></b>" + andLeftText
						+ carrier
						+ " credit <b><big>GH\u00a2 " + amount + "</big></b>");
			}

		}

	}

	/**
	 * Hides every prompt line and shows msg parsed as HTML, so the markup in greetingReply or the
	 * balance sentence is rendered.
	 */
	private void showOutputHtml(String msg) {
		outputText.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.GONE);
		howText.setVisibility(View.GONE);
		whatIsText.setVisibility(View.GONE);
		howEngText.setVisibility(View.GONE);
		whatIsEngText.setVisibility(View.GONE);
		thirdText.setVisibility(View.GONE);
		outputText.setText(Html.fromHtml(msg));
	}

	/**
	 * Reached from the "All done" button: stops listening, clears prefOnBoard, opens ChatActivity
	 * and closes this screen. commit() writes the flag synchronously before the next activity
	 * starts.
	 */
	private void completeOnboarding() {
		releaseRecognizer();
		prefs.edit().putBoolean("prefOnBoard", false).commit();
		Intent intObj = new Intent(this, ChatActivity.class);
		startActivity(intObj);
		finish();
	}

	/**
	 * Sets firstGreeting before starting the slide-in, so when slideInLongAnim ends onAnimationEnd
	 * fades in the English glosses. Reached from the end of the hint fade-out or from a skip.
	 */
	private void showGreetingStage() {
		greetingStage = GreetingStage.firstGreeting;
		speechResultView.setVisibility(View.GONE);
		sayAbenaText.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		howText.setVisibility(View.VISIBLE);
		whatIsText.setVisibility(View.VISIBLE);
		howText.startAnimation(slideInLongAnim);
		whatIsText.startAnimation(slideInLongAnim);

		showMicButtons();
	}

	/**
	 * Handles a reply recognized by "your balance is". In data-first mode it only redials, once,
	 * with code 504 and reads nothing out; in credit mode it shows and speaks the cedi amount with
	 * an empty bundle, and the readout for this carrier value has no data part.
	 */
	private void handleAirtelTigoBalance(String balance) {

		// If user is only entitled for balance
		if (!creditMode) {
			// Preparing for InternetBundle
			if (pendingCarrierRetry) {
				pendingCarrierRetry = false;
				simRetryCode = 504;
				AppUtils.dialUssdCode(
						simRetryCode + "", this);
			}
		} else {

			balance = AppUtils.extractNumber(balance);
			carrierParts = AppUtils
					.splitDecimal(balance);

			if (carrierParts != null && carrierParts.length > 0) {

				// If splitDecimal returns {"12","50"}, the display shows 12.50 and onCompletion
				// reads 12 cedis and then 50 pesewas.
				cediDigits = NumberAudio.parseFourDigits(carrierParts[0]);

				showBalanceReply(carrierParts[0] + "." + carrierParts[1], "");
				simLogoView
						.setImageResource(R.drawable.airtel_tigo);
				simLogoView.setVisibility(View.VISIBLE);

				// Setting countStage before playing makes the intro clip's completion start the
				// cedi readout.
				countStage = CountStage.StartCountCredit;
				openAsset("test_data_trash_pidgin/numbers/aka_wo_airteltigo_credit.ogg");
				pauseListening();
				playPreparedAudio(1.0f);
			}
		}

	}

	/**
	 * Splits megabytes into whole GB and the remaining MB. "2500" gives gbPart "2" and mbPart
	 * "500". "3000" gives "3" and "0". The input has to parse as a float.
	 */
	private void parseGbValue(String gb) {
		// The cast truncates any fraction, so "2500.9" also gives "2" and "500".
		int totalMb = (int) Float.parseFloat(gb);
		gbPart = (totalMb / 1000) + "";
		mbPart = (totalMb % 1000) + "";
	}

	/**
	 * Handles a reply containing "your a/c is". carrierParts comes from the whole reply before it
	 * is cut down to the bundle text. Example: "internet bundle : 850.3 mb" becomes "internet
	 * bundle:850.3 mb", is cut to "850.3" and truncated to "850"; under four digits it gives
	 * gbPart "0", mbPart "850" and the bundle "850MB". "2048 mb" goes to parseGbValue instead and
	 * shows "2GB 48MB".
	 */
	private void parseMtnBundle(String balance) {

		carrierParts = AppUtils
				.splitDecimal(AppUtils.extractNumber(balance));

		if (balance.contains("internet bundle")) {
			balance = balance.substring(balance.indexOf("internet bundle"));
		}

		if (balance.contains("internet bundle") && balance.contains("mb")) {
			// Both spacings around the colon are collapsed so the fixed label "internet bundle:"
			// can be found by indexOf.
			if (balance.contains(": ")) {
				balance = balance.replaceAll(": ", ":");
			}

			if (balance.contains(" :")) {
				balance = balance.replaceAll(" :", ":");
			}

			String mb = balance.substring(balance.indexOf("internet bundle:"),
					balance.indexOf("mb")).trim();

			mb = (mb.replace("internet bundle:", ""));
			mb = (mb.replace("mb", ""));

			if (mb.contains(".")) {
				mb = mb.substring(0, mb.indexOf("."));
			}

			// Four or more whole digits means at least 1000 MB, which is split into GB and MB.
			if (mb.length() >= 4) {
				parseGbValue(mb);
			} else {
				gbPart = "0";
				mbPart = mb;
			}
		}

		if (carrierParts != null && carrierParts.length > 0) {
			// Storing indexes
			cediDigits = NumberAudio.parseFourDigits(carrierParts[0]);

			String value = (carrierParts[0] + "." + carrierParts[1]);
			String bundle = gbPart.equals("0") ? mbPart + "MB" : gbPart + "GB "
					+ mbPart + "MB";
			showBalanceReply(value, bundle);
			simLogoView
					.setImageResource(R.drawable.mtn_logo);
			simLogoView.setVisibility(View.VISIBLE);

			// creditMode picks the intro clip and so whether onCompletion starts at the cedis or
			// at the GB figure.
			if (creditMode) {
				countStage = CountStage.StartCountCredit;
				openAsset("test_data_trash_pidgin/numbers/aka_wo_mtn_credit.ogg");
			} else {

				countStage = CountStage.StartCountGB;
				openAsset("test_data_trash_pidgin/numbers/aka_wo_mtn_internet_data.ogg");
			}
			pauseListening();
			playPreparedAudio(1.0f);

		}
	}

	/**
	 * Like parseMtnBundle for replies containing "main ac:", but the bundle may be in GB, MB or
	 * both; "data:" is renamed first so one label covers both wordings. Examples: "internet
	 * bundle: 1.5gb" gives gbPart "1" and mbPart "0", shown as "1GB 0MB"; "internet bundle: 2gb
	 * 300mb" gives "2GB 300MB"; "internet bundle: 640mb" gives "640MB".
	 */
	private void parseTelecelBundle(String balance) {

		if (balance.contains("data:"))
			balance = balance.replace("data:", "internet bundle:");

		carrierParts = AppUtils
				.splitDecimal(AppUtils.extractNumber(balance));

		// Extracting data
		if (balance.contains("internet bundle")) {
			balance = balance.substring(balance.indexOf("internet bundle"));
		}

		if (balance.contains("internet bundle") && balance.contains("gb")
				&& !balance.contains("mb")) {
			if (balance.contains(": ")) {
				balance = balance.replaceAll(": ", ":");
			}

			if (balance.contains(" :")) {
				balance = balance.replaceAll(" :", ":");
			}
			String gb = balance.substring(balance.lastIndexOf("internet bundle:"),
					balance.indexOf("gb")).trim();

			// Removing the words
			gb = gb.replace("internet bundle:", "");
			gb = gb.replace("gb", "");

			if (gb.contains(".")) {
				gb = gb.substring(0, gb.indexOf("."));
			}

			gbPart = gb.trim();
			mbPart = "0";

		} else if (balance.contains("internet bundle") && balance.contains("gb")
				&& balance.contains("mb")) {

			if (balance.contains(": ")) {
				balance = balance.replaceAll(": ", ":");
			}

			if (balance.contains(" :")) {
				balance = balance.replaceAll(" :", ":");
			}

			String gb = balance.substring(balance.lastIndexOf("internet bundle:"),
					balance.indexOf("gb")).trim();

			// Removing the words
			gb = gb.replace("internet bundle:", "");
			gb = gb.replace("gb", "");

			if (gb.contains(".")) {
				gb = gb.substring(0, gb.indexOf("."));
			}

			gbPart = gb.trim();

			// The MB figure sits between the first "gb" and "mb", so a slice such as "gb 300" is
			// taken and its unit letters removed.
			String mb = balance.substring(balance.indexOf("gb"), balance.indexOf("mb"));

			// Removing the words
			mb = mb.replace("gb", "");
			mb = mb.replace("mb", "");

			if (mb.contains(".")) {
				mb = mb.substring(0, mb.indexOf("."));
			}

			mbPart = mb.trim();

		} else if (balance.contains("internet bundle") && !balance.contains("gb")
				&& balance.contains("mb")) {
			if (balance.contains(": ")) {
				balance = balance.replaceAll(": ", ":");
			}

			if (balance.contains(" :")) {
				balance = balance.replaceAll(" :", ":");
			}
			String mb = balance.substring(balance.lastIndexOf("internet bundle:"),
					balance.indexOf("mb")).trim();

			// Removing the words
			mb = mb.replace("internet bundle:", "");
			mb = mb.replace("mb", "");

			if (mb.contains(".")) {
				mb = mb.substring(0, mb.indexOf("."));
			}

			mbPart = mb.trim();
			gbPart = "0";

		}

		if (carrierParts != null && carrierParts.length > 0) {
			// Storing indexes
			cediDigits = NumberAudio.parseFourDigits(carrierParts[0]);

			String value = (carrierParts[0] + "." + carrierParts[1]);
			String bundle = gbPart.equals("0") ? mbPart + "MB" : gbPart + "GB "
					+ mbPart + "MB";
			showBalanceReply(value, bundle);
			simLogoView
					.setImageResource(R.drawable.vodafone_gh);
			simLogoView.setVisibility(View.VISIBLE);

			if (creditMode) {
				countStage = CountStage.StartCountCredit;
				openAsset("test_data_trash_pidgin/numbers/aka_wo_telecel_credit.ogg");
			} else {

				countStage = CountStage.StartCountGB;
				openAsset("test_data_trash_pidgin/numbers/aka_wo_telecel_internet_data.ogg");
			}
			pauseListening();
			clearPending();
			playPreparedAudio(1.0f);
		}
	}

	@Override
	public void prepareReference() {

	}
	/**
	 * Entry point for the USSD reply text. The player is reset first so the intro clip can be set
	 * as a new source; the carrier is then recognized by marker phrases and the matching parser
	 * starts the readout. An unrecognized reply, while no carrier is stored, moves simAttempts
	 * from -1 to 0 and redials, then from 0 to 1, which asks the Ghana SIM question and sets it
	 * back to -1.
	 */
	@Override
	public void onCreditData(String recs) {

		// stop any previous audio
		try {
			if (mediaPlayer != null) {

				mediaPlayer.reset();
			}
		} catch (Exception e) {

		}

		if (recs.contains("your a/c is") && recs.contains("gh")) {
			carrier = "mtn";
			parseMtnBundle(recs);
		} else if (recs.contains("main ac:") && recs.contains("gh")) {
			carrier = "telecel";
			parseTelecelBundle(recs);
		} else if (recs.contains("your balance is") && recs.contains("gh")) {
			carrier = "airtelTigo";
			handleAirtelTigoBalance(recs);
		} else {
			// Only while no carrier is stored; once "sim" holds a value, unrecognized replies
			// change nothing and carrier keeps its previous value.
			if (prefs.getString("sim", "").equals("")) {
				carrier = "";
				simAttempts++;
				if (simAttempts == 0) {
					AppUtils.dialUssdCode(simRetryCode + "", this);

				} else if (simAttempts == 1) {
					simAttempts = -1;
					simRetryCode = 124;
					showGhSimQuestion(this, this, 124, true);
				}

			}

		}
		// Stores whatever carrier holds now, including "" after an unrecognized reply; while it is
		// still null nothing is written.
		if (carrier != null)
			prefs.edit().putString("sim", carrier).commit();

	}

	/**
	 * Empty here; the balance flow relies on onCreditData and clearPending from this interface.
	 */
	@Override
	public void onMessage(String message) {
	}

	@Override
	public void onUssdMessage(String message) {
	}

	@Override
	public void onPurchaseSuccess(boolean isPromotion, String title, String message) {

	}
	@Override
	public void onTransferSuccess(String title, String message) {

	}
	@Override
	public void onAirtimeSuccess(boolean isDataPurchase, String title, String message) {

	}

	@Override
	public void onInsufficientFunds() {

	}
	@Override
	public void endSession() {
	}
	/**
	 * Non-cancelable question shown when no SIM is ready or replies stay unrecognized. With
	 * skipPermission true, "Yes" restarts this screen by finishing it and starting the same class;
	 * otherwise it redials retryCode. Both negative handlers open showDisableDialog, and
	 * AlertDialog.Builder keeps only the last one set.
	 */
	public void showGhSimQuestion(Context context, final Activity activity,
			final int retryCode, final boolean skipPermission) {
		String positiveText = skipPermission ? "Yes" : "Yes, RE-TRY";
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
		} else {
			builder = new AlertDialog.Builder(context);
		}

		builder.setTitle("Are you using a Ghana SIM card?");
		builder.setMessage("Sending money, checking credit, buying internet "
				+ "bundles etc only works for MTN, AirtelTigo, Glo & telecel sim "
				+ "card users. Are you using a Ghana SIM card??");

		builder.setCancelable(false);
		builder.setPositiveButton(positiveText,
				new DialogInterface.OnClickListener() {

					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int id) {
						if (skipPermission) {
							releaseSpeech();
							finish();
							startActivity(new Intent(
									AbenaOnBoardGreetingPidgin.this,
									AbenaOnBoardGreetingPidgin.this.getClass()));
						} else {
							AppUtils.dialUssdCode(retryCode + "", context);

						}
					}
				});

		builder.setNegativeButton("No, I don't use a GH Sim card",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						showDisableDialog(context, activity, retryCode,
								skipPermission);

					}
				});
		builder.setNegativeButton("Skip this step",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						showDisableDialog(context, activity, retryCode,
								skipPermission);

					}
				});
		final AlertDialog alert = builder.create();
		alert.show();

		TextView text = (TextView) alert.findViewById(android.R.id.message);
		if (text != null) {
			text.setTextColor(getResources().getColor(R.color.textColor));
		}
		return;
	}
	/**
	 * Shown when the device reports no telephony; retry redials retryCode, and the negative button
	 * opens showDisableDialog with the same arguments.
	 */
	public void showCallPrompt(Context context, final Activity activity,
			final int retryCode, final boolean skipPermission) {
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
		} else {
			builder = new AlertDialog.Builder(context);
		}

		builder.setTitle("Skip this step?");
		builder.setMessage("It seems your device doesn't support sim cards / "
				+ "telephony. Can you make calls with your device?");

		builder.setCancelable(false);
		builder.setPositiveButton("Yes, RE-TRY",
				new DialogInterface.OnClickListener() {

					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int id) {

						AppUtils.dialUssdCode(retryCode + "", context);

					}
				});

		builder.setNegativeButton("No, I don't use a GH Sim card",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						showDisableDialog(context, activity, retryCode,
								skipPermission);

					}
				});
		final AlertDialog alert = builder.create();
		alert.show();

		TextView text = (TextView) alert.findViewById(android.R.id.message);
		if (text != null) {
			text.setTextColor(getResources().getColor(R.color.textColor));
		}
		return;

	}

	@Override
	public void onError(Exception exception) {
		// Reset the mic state and start listening again
		showMicButtons();

		// If the engine is held, this only resumes it; otherwise a new recognizer replaces the
		// current one.
		restartRecognizer();

	}
	/**
	 * Handles partial results from the "partial" JSON field: speech containing a wake word, or any
	 * speech while a phrase is awaited, starts the talking wave. No conversation state changes
	 * here.
	 */
	@Override
	public void onWarning(String hypothesis) {
		if (hypothesis == null)
			return;
		try {
			lastResult = new JSONObject(hypothesis);
			String text = lastResult.getString("partial");
			if (text.contains("!SIL")) {
				text = text.replace("!SIL", "");
			}

			if (text.trim().equals("")) {
				return;
			}
			text = AppUtils.normalizeSpeechText(text);
			// Show the talking wave as soon as speech is heard
			if (awaitingWakeWord || text.contains("abena")
					|| text.contains("kobby")) {
				startTalkingAnim();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Last step of opting out. Disabling stores noCell and clears prefOnBoard, then finishes
	 * onboarding at once when skipPermission is true or after the delay otherwise. Retrying either
	 * restarts this screen or redials retryCode, as in showGhSimQuestion.
	 */
	public void showDisableDialog(Context context, final Activity activity,
			final int retryCode, final boolean skipPermission) {

		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
		} else {
			builder = new AlertDialog.Builder(context);
		}

		builder.setTitle("Disable feature?");
		builder.setMessage("By skipping this step, you won't be able to "
				+ "check your credit, internet bundles, send money etc. "
				+ "Are you sure want to disable this feature? \n\n"
				+ "Don't worry, You can enable it later!");

		builder.setCancelable(false);
		builder.setPositiveButton("Yes, Disable",
				new DialogInterface.OnClickListener() {

					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int id) {

						// commit() writes both flags synchronously before finishOnboarding
						// schedules the next screen.
						prefs.edit().putBoolean("noCell", true)
								.putBoolean("prefOnBoard", false).commit();
						finishOnboarding(skipPermission);

					}
				});

		builder.setNegativeButton("No, RE-TRY",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						if (skipPermission) {
							releaseSpeech();
							finish();
							startActivity(new Intent(
									AbenaOnBoardGreetingPidgin.this,
									AbenaOnBoardGreetingPidgin.this.getClass()));
						} else {
							AppUtils.dialUssdCode(retryCode + "", context);

						}

					}

				});
		final AlertDialog alert = builder.create();
		alert.show();

		TextView text = (TextView) alert.findViewById(android.R.id.message);
		if (text != null) {
			text.setTextColor(getResources().getColor(R.color.textColor));
		}
		return;
	}

	/**
	 * Stops any clip and returns the player to idle so the next playPreparedAudio can set a
	 * source; exceptions from the player are swallowed.
	 */
	@Override
	public void clearPending() {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.reset();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * The English glosses only appear when slideInLongAnim ends during firstGreeting; the end of
	 * the hint fade-out during sayAbena moves to the greeting stage.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == slideInLongAnim
				&& (greetingStage == GreetingStage.firstGreeting)) {
			howEngText.setVisibility(View.VISIBLE);
			whatIsEngText.setVisibility(View.VISIBLE);

			howEngText.startAnimation(fadeInAnim);
			whatIsEngText.startAnimation(fadeInAnim);
		} else if (animation == fadeOutAnim
				&& (greetingStage == GreetingStage.sayAbena)) {
			showGreetingStage();

		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Routes the screen's buttons. A mic tap while the accessibility prompt is up and the service
	 * still off reopens the help; the access button doubles as the final "All done" button; skip
	 * in firstCredit goes straight to the disable dialog and in earlier stages to the
	 * confirmation; the setup text opens the help video through ACTION_VIEW.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.mic || v.getId() == R.id.mic_icon) {
			// Prompt user to enable accessibility for USSD credit checking, if it is not already enabled
			if (enableAccessButton.getVisibility() == View.VISIBLE
					&& !AppUtils.isAccessibilityServiceEnabled(this)) {
				showAccessibilityHelp();
				return;
			}
			onMicClicked();

		} else if (v.getId() == R.id.enable_access) {
			if (enableAccessButton.getText().toString().contains("Accessibility")) {
				showAccessibilityHelp();
			} else {
				completeOnboarding();
			}
		} else if (v.getId() == R.id.skip) {

			if (greetingStage == GreetingStage.firstCredit) {
				skipButton.setVisibility(View.INVISIBLE);
				showDisableDialog(this, this, simRetryCode, true);
			} else {
				showSkipConfirm();
			}
		} else if (v.getId() == R.id.setup) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://www.youtube.com/watch?v=buEaezolLkM"));
			startActivity(browserIntent);
		}

	}

	/**
	 * Runs after each clip and drives what follows audio: it resumes listening unless the readout
	 * has ended, resets the player, advances the greeting clips, then by countStage opens and
	 * plays the next number clip and sets the state for the next completion. Example, 12.50 cedis:
	 * cediDigits {0,0,1,2} plays twoDigitFile(1,2), then EndCountCedi plays the joining cedis
	 * clip, CheckPesewaTens plays tensFile(5), EndCountPesewa plays the pesewas clip, then
	 * FrmCreditToData or the end.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (resumeAudio)
			return;

		// Between clips the engine is resumed; the next playPreparedAudio holds it again.
		if (countStage != CountStage.End) {
			restartRecognizer();
		}
		if (audioFile != null) {
			audioFile = null;
		}

		// Returns the player to idle, which the next setDataSource needs.
		mp.reset();

		// A wake-word reply leaves wakeName in speechResultView, so only the greeting reply and
		// its follow-up clip are counted here.
		if (greetingStage == GreetingStage.firstGreeting && !(speechResultView
				.getText().toString().equals(wakeName))) {
			greetingCount++;
			if (greetingCount == 1) {
				openAsset(greetingNextClip);

				playPreparedAudio(1.0f);
			} else if (greetingCount == 2) {
				showFirstCreditStage();
			}

		}

		// Start of the cedi readout. The pesewa digits are parsed now but spoken later through
		// pesewaTensPending. The first nonzero digit from the top picks the clip: thousands, then
		// hundreds (the "and" form when lower digits follow), then tens, then units; all zero goes
		// straight to the pesewas. Example: 1005, {1,0,0,5}, plays the thousands clip, then
		// CheckUnits plays plainNumberFile(5).
		if (countStage == CountStage.StartCountCredit) {

			// A fraction of exactly "00" leaves pesewaDigits and pesewaTensPending as they were.
			if (!carrierParts[1].equals("00")) {

				pesewaDigits = NumberAudio.parseTwoDigits(carrierParts[1]);
				pesewaTensPending = true;
			}

			// Checking values
			if (cediDigits[0] != 0) {

				// Thousands digit is not 0.

				openAsset(NumberAudio.thousandsFile(cediDigits[0]));
				playPreparedAudio(1.0f);
				if (cediDigits[1] != 0) {
					countStage = CountStage.CheckHundreds;
				} else if (cediDigits[2] != 0) {
					countStage = CountStage.CheckTens;

				} else if (cediDigits[3] != 0) {
					countStage = CountStage.CheckUnits;

				} else {
					// All other digits are 0 so play cedis and perform
					// the pesewa check.
					countStage = CountStage.EndCountCedi;
				}

			} else if (cediDigits[1] != 0) {

				if (cediDigits[2] != 0) {
					openAsset(NumberAudio.hundredsAndFile(cediDigits[1]));
					countStage = CountStage.CheckTens;

				} else if (cediDigits[3] != 0) {
					openAsset(NumberAudio.hundredsAndFile(cediDigits[1]));
					countStage = CountStage.CheckUnits;

				} else {

					// All other digits are 0 so play cedis and perform
					// the pesewa check.
					openAsset(NumberAudio.hundredsFile(cediDigits[1]));
					countStage = CountStage.EndCountCedi;
				}
				playPreparedAudio(1.0f);

			} else if (cediDigits[2] != 0) {
				playCedisCount();

			} else if (cediDigits[3] != 0) {
				openAsset(NumberAudio.plainNumberFile(cediDigits[3]));
				playPreparedAudio(1.0f);
				countStage = CountStage.EndCountCedi;
			} else {
				playPesewaCount();
			}

		} else if (countStage == CountStage.StartCountGB) {

			// Start of the data readout from gbPart and mbPart. With zero GB the MB digits are
			// read directly; with both zero the fallback clip plays and the readout moves to the
			// credit or ends. Example: gbPart "2", mbPart "500" gives {0,0,2} and {5,0,0}:
			// plainNumberFile(2), then EndCountGB plays the "gb and" clip, CheckHundredsMB plays
			// hundredsFile(5), and EndCountMB plays the mb clip.
			gbDigits = NumberAudio.parseThreeDigits(gbPart);

			if (!mbPart.equals("0")) {
				mbDigits = NumberAudio.parseThreeDigits(mbPart);
				gbMbPending = true;
			}

			// If hundreds digit is not 0.

			if (gbDigits[0] != 0) {

				if (gbDigits[1] != 0) {
					countStage = CountStage.CheckTensGB;
					openAsset(NumberAudio.hundredsAndFile(gbDigits[0]));

				} else if (gbDigits[2] != 0) {
					countStage = CountStage.CheckUnitsGB;
					openAsset(NumberAudio.hundredsAndFile(gbDigits[0]));

				} else {
					countStage = CountStage.EndCountGB;
					openAsset(NumberAudio.hundredsFile(gbDigits[0]));
				}

				playPreparedAudio(1.0f);

			} else if (gbDigits[1] != 0) {
				playGbCount();

			} else if (gbDigits[2] != 0) {
				openAsset(NumberAudio.plainNumberFile(gbDigits[2]));
				playPreparedAudio(1.0f);
				countStage = CountStage.EndCountGB;
			} else {
				if (mbDigits != null && mbDigits[0] != 0) {

					if (mbDigits[1] != 0) {
						openAsset(NumberAudio.hundredsAndFile(mbDigits[0]));

						countStage = CountStage.CheckTensMB;

					} else if (mbDigits[2] != 0) {
						openAsset(NumberAudio.hundredsAndFile(mbDigits[0]));
						countStage = CountStage.CheckUnitsMB;

					} else {

						openAsset(NumberAudio.hundredsFile(mbDigits[0]));
						countStage = CountStage.EndCountMB;
					}

					playPreparedAudio(1.0f);

				} else if (mbDigits != null && mbDigits[1] != 0) {
					playMbCount();

				} else if (mbDigits != null && mbDigits[2] != 0) {
					openAsset(NumberAudio.plainNumberFile(mbDigits[2]));
					playPreparedAudio(1.0f);
					countStage = CountStage.EndCountMB;
				} else {
					openAsset("test_data_trash_pidgin/numbers/hwi.ogg");
					playPreparedAudio(1.0f);
					if (!creditMode) {

						countStage = CountStage.FrmDataToCredit;
					} else {
						finishOnboarding(false);
					}

				}
			}

		} else if (countStage == CountStage.CheckHundreds) {

			// Reached after the thousands clip when the hundreds digit is nonzero; uses the "and"
			// form when tens or units follow.
			if (cediDigits[2] != 0) {

				// Play word for hundreds and then check the tens.

				openAsset(NumberAudio.hundredsAndFile(cediDigits[1]));
				countStage = CountStage.CheckTens;

			} else if (cediDigits[3] != 0) {

				// Tens digit is zero so go on with the units.

				openAsset(NumberAudio.hundredsAndFile(cediDigits[1]));
				countStage = CountStage.CheckUnits;

			} else {
				if (cediDigits[1] == 0 && cediDigits[2] == 0
						&& cediDigits[3] == 0) {

					playCedisPrompt();

					return;
				} else {
					if (cediDigits[1] != 0) {
						openAsset(NumberAudio.hundredsFile(cediDigits[1]));
						countStage = CountStage.EndCountCedi;
					}
				}

			}

			playPreparedAudio(1.0f);

		} else if (countStage == CountStage.CheckTens) {
			playCedisCount();

		} else if (countStage == CountStage.CheckUnits) {
			openAsset(NumberAudio.plainNumberFile(cediDigits[3]));
			playPreparedAudio(1.0f);

			countStage = CountStage.EndCountCedi;
		} else if (countStage == CountStage.EndCountCedi) {
			playCedisPrompt();
		} else if (countStage == CountStage.CheckPesewaTens) {
			playPesewaCount();
		} else if (countStage == CountStage.CheckPesewaUnits) {
			if (pesewaDigits != null) {
				openAsset(NumberAudio.plainNumberFile(pesewaDigits[1]));
				playPreparedAudio(1.0f);
				countStage = CountStage.EndCountPesewa;
			}
		} else if (countStage == CountStage.EndCountPesewa) {
			// Ends the credit part by the same carrier and creditMode rule as playCedisPrompt.
			openAsset("test_data_trash_pidgin/numbers/pesewas.ogg");
			playPreparedAudio(1.0f);
			if (carrier.equals("airtelTigo") || carrier.equals("glo")) {
				finishOnboarding(false);
			} else {
				if (creditMode) {
					countStage = CountStage.FrmCreditToData;
				} else {
					finishOnboarding(false);
				}
			}
		} else if (countStage == CountStage.FrmCreditToData) {
			// Joins the credit to the data for the carriers that have a data part; StartCountGB
			// then reads the gbPart and mbPart parsed with the reply.
			if (carrier.equals("mtn")) {
				openAsset("test_data_trash_pidgin/numbers/and_left_mtn_internet.ogg");
			} else if (carrier.equals("telecel")) {
				openAsset("test_data_trash_pidgin/numbers/and_left_telecel_internet.ogg");
			}
			playPreparedAudio(1.0f);
			countStage = CountStage.StartCountGB;
		} else if (countStage == CountStage.CheckTensGB) {
			playGbCount();
		} else if (countStage == CountStage.CheckUnitsGB) {
			openAsset(NumberAudio.plainNumberFile(gbDigits[2]));
			playPreparedAudio(1.0f);
			countStage = CountStage.EndCountGB;
		} else if (countStage == CountStage.EndCountGB) {
			if (gbMbPending) {
				openAsset("test_data_trash_pidgin/numbers/gb_and.ogg");
				playPreparedAudio(1.0f);
				gbMbPending = false;
				if (mbDigits[0] != 0) {
					countStage = CountStage.CheckHundredsMB;
				} else if (mbDigits[1] != 0) {
					countStage = CountStage.CheckTensMB;
				} else if (mbDigits[2] != 0) {
					countStage = CountStage.CheckUnitsMB;
				}
			} else {
				openAsset("test_data_trash_pidgin/numbers/gb.ogg");
				playPreparedAudio(1.0f);
				if (!creditMode) {
					countStage = CountStage.FrmDataToCredit;
				} else {
					finishOnboarding(false);
				}
			}
		} else if (countStage == CountStage.CheckHundredsMB) {
			if (mbDigits != null && mbDigits[1] != 0) {
				openAsset(NumberAudio.hundredsAndFile(mbDigits[0]));
				countStage = CountStage.CheckTensMB;
			} else if (mbDigits != null && mbDigits[2] != 0) {
				openAsset(NumberAudio.hundredsAndFile(mbDigits[0]));
				countStage = CountStage.CheckUnitsMB;
			} else {
				openAsset(NumberAudio.hundredsFile(mbDigits[0]));
				countStage = CountStage.EndCountMB;
			}
			playPreparedAudio(1.0f);
		} else if (countStage == CountStage.CheckTensMB) {
			playMbCount();
		} else if (countStage == CountStage.CheckUnitsMB) {
			if (mbDigits != null) {
				openAsset(NumberAudio.plainNumberFile(mbDigits[2]));
				playPreparedAudio(1.0f);
				countStage = CountStage.EndCountMB;
			}
		} else if (countStage == CountStage.EndCountMB) {
			openAsset("test_data_trash_pidgin/numbers/mb.ogg");
			playPreparedAudio(1.0f);
			// Data-first mode goes on to the credit part except for the one carrier value whose
			// data is shown alone; otherwise the readout ends.
			if (!creditMode && !carrier.equals("glo")) {
				countStage = CountStage.FrmDataToCredit;
			} else {
				finishOnboarding(false);
			}
		} else if (countStage == CountStage.FrmDataToCredit) {
			// Opens the carrier's joining clip and moves to StartCountCredit, which uses the cedi
			// digits parsed with the reply.
			if (carrier.equals("mtn")) {
				openAsset("test_data_trash_pidgin/numbers/and_left_mtn_credit.ogg");
			} else if (carrier.equals("telecel")) {
				openAsset("test_data_trash_pidgin/numbers/and_left_vodafon_credit.ogg");
			}
			countStage = CountStage.StartCountCredit;
		}

	}

	/**
	 * Ends the cedi part. With pesewas pending it plays the joining clip and continues with them;
	 * otherwise it plays the plain cedis clip and either ends the readout (for the two carrier
	 * values with no data part, or in data-first mode where the data was read already) or moves to
	 * the data part. finishOnboarding only posts its work, so the clip opened here still starts.
	 */
	private void playCedisPrompt() {
		if (pesewaTensPending) {
			openAsset("test_data_trash_pidgin/numbers/ghana_cedis_and.ogg");
			countStage = CountStage.CheckPesewaTens;
			pesewaTensPending = false;
		} else {
			openAsset("test_data_trash_pidgin/numbers/ghana_cedis.ogg");
			if (carrier.equals("airtelTigo") || carrier.equals("glo")) {
				finishOnboarding(false);
			} else {
				if (creditMode) {
					countStage = CountStage.FrmCreditToData;
				} else {
					finishOnboarding(false);
				}
			}

		}
		playPreparedAudio(1.0f);
	}

	/**
	 * Plays the clip openAsset prepared and holds the recognizer while it plays; onCompletion
	 * resumes it. The player must be idle for setDataSource to succeed. In the greetingPending
	 * case only the engine is paused; for other clips setRecognizerPaused also disables the mic
	 * buttons. Exceptions are printed and the clip is skipped.
	 */
	private void playPreparedAudio(float volume) {
		try {

			if (audioFile != null)

				mediaPlayer.setDataSource(audioFile.getFileDescriptor(),
						audioFile.getStartOffset(), audioFile.getLength());

			if (audioFile == null) {

				// No audio to play: resume the recognizer so the user
				// isn't stuck in paused state
				restartRecognizer();
				return;
			} else {
				// The player keeps its own copy of the descriptor once setDataSource returns.
				audioFile.close();
				if (recognizer != null) {
					recognizerPaused = true;
					if(greetingPending)
					{
						greetingPending = false;
						if (recognizer != null) {

							recognizer.setPause(true);
						}
					}else 
						setRecognizerPaused(true);

				}
			}

			mediaPlayer.setVolume(volume, volume);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pauses or resumes the engine; the mic buttons are disabled while paused
	 */
	private void setRecognizerPaused(boolean paused) {
		if (recognizer != null) {
				recognizer.setPause(paused);
		}

		if (paused) {
			micButton.setEnabled(false);
			micIconButton.setEnabled(false);
		} else {
			micButton.setEnabled(true);
			micIconButton.setEnabled(true);
		}
		// Resuming also restores the idle mic look through showMicButtons; pausing leaves
		// visibility to the caller.
		if (!paused)
			showMicButtons();
	}

	/**
	 * Holds the engine and hides both the waves and the mic buttons.
	 */
	private void pauseListening() {
		// With the flag set, the next restartRecognizer resumes this engine instead of building a
		// new one.
		recognizerPaused = true;
		if (recognizer != null) {
			recognizer.setPause(recognizerPaused);
		}
		setRecognizerPaused(recognizerPaused);
		// Stop both wave animations and hide the wave views
		if (talkingWaveAnim != null && talkingWaveAnim.isRunning()) {
			talkingWaveAnim.stop();
		}
		talkingWaveView.setVisibility(View.GONE);
		if (listeningWaveAnim != null && listeningWaveAnim.isRunning()) {
			listeningWaveAnim.stop();
		}
		listeningWaveView.setVisibility(View.GONE);
		micButton.clearAnimation();
		micButton.setVisibility(View.INVISIBLE);
		micIconButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Builds the first-stage screen and starts the model when permissions allow.
	 * requestWindowFeature has to run before setContentView adds content. Initial state:
	 * creditMode true, simAttempts -1, simRetryCode 124, greetingStage sayAbena, and the mic
	 * buttons disabled until listening is resumed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppUtils.isOnboarding = true;
		super.onCreate(savedInstanceState);
		AppUtils.getCountry(this).equals("Ghana");
		AppUtils.isInternalNavigation = false;
		appContext = this;
		isActive = true;
		timerFlag = false;
		// for old devices without sim
		simAttempts = -1;
		simRetryCode = 124;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// prefNightMode is set on every launch; the second flag is set only between 06:00 and
		// 18:59.
		prefs.edit().putBoolean("prefNightMode", true).commit();
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);

		if (hour >= 6 && hour < 19) {
			prefs.edit().putBoolean("isNightModeInDayKofi", true).commit();
		}
		returnedFromAccessibility = false;
		greetingShown = false;
		// to determine whether we go to usd or internet
		creditMode = true;
		callPhonePending = false;
		pesewaTensPending = false;
		greetingPending = false;
		greetingCount = 0;
		setContentView(R.layout.on_board_greeting);
		resumeAudio = false;
		simLogoView = (ImageView) findViewById(R.id.sim_logo);
		enableAccessButton = (Button) findViewById(R.id.enable_access);
		listeningWaveView = (ImageView) findViewById(R.id.wave);
		listeningWaveView
				.setBackgroundResource(R.drawable.listening_wave_day_anim);
		listeningWaveAnim = (AnimationDrawable) listeningWaveView
				.getBackground();
		talkingWaveView = (ImageView) findViewById(R.id.wave_talk);
		talkingWaveView
				.setBackgroundResource(R.drawable.talking_wave_day_anim);
		talkingWaveAnim = (AnimationDrawable) talkingWaveView.getBackground();
		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
		listeningWaveView.setVisibility(View.GONE);
		talkingWaveView.setVisibility(View.GONE);
		skipButton = (Button) findViewById(R.id.skip);
		skipButton.setOnClickListener(this);

		speechResultView = (TypeWriter) findViewById(R.id.speech_result);
		sayAbenaText = (TextView) findViewById(R.id.say_abena);
		sayAbenaText.setText(welcomeText);

		TextView offlineText = (TextView) findViewById(R.id.offline);

		setupText = (TextView) findViewById(R.id.setup);

		titleText = (TextView) findViewById(R.id.title);
		titleText
				.setText(Html
						.fromHtml("Say <b>\""
								+ ("" + wakeName)
								+ "\"</b> or press <b>the mic</b>, "
								+ "<br>then say any of these greetings <b>(in " + language + ")</b>: <br><br>"
								+ "<small>"
								+ "<b><font color='#de0606'>Important:</font></b> If no response, repeat till " + wakeName + " is trained to recognize your voice" + ""
								+ "</small>" + "<br>"));
		setupText
				.setText(Html
						.fromHtml("Set up Abena AI. &nbsp; <i>Need Help? <b><u>Watch this Video</u></i></b>"));
		setupText.setOnClickListener(this);
		fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		slideInAnim.setDuration(1000);
		slideInLongAnim = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_left);
		slideInLongAnim.setDuration(2000);
		slideInLongAnim.setAnimationListener(this);
		AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scale_up);
		outputText = (TextView) findViewById(R.id.output);
		howText = (TextView) findViewById(R.id.how);
		howEngText = (TextView) findViewById(R.id.how_eng);
		whatIsText = (TextView) findViewById(R.id.what_is);
		whatIsEngText = (TextView) findViewById(R.id.what_is_eng);
		howText.setText(greetingTexts[0]);
		howEngText.setText("(what is going on)");
		whatIsText.setText(greetingTexts[1]);
		whatIsEngText.setText("(how are you)");

		thirdText = (TextView) findViewById(R.id.third);
		accessInfoText = (TextView) findViewById(R.id.access_info);

		micButton = (ImageButton) findViewById(R.id.mic);
		micIconButton = (ImageButton) findViewById(R.id.mic_icon);
		micButton.setOnClickListener(this);
		// The mic buttons start disabled; setRecognizerPaused(false) or showMicButtons enables
		// them.
		micButton.setEnabled(false);
		micIconButton.setOnClickListener(this);
		micIconButton.setEnabled(false);
		// One player for the whole screen; its completions go to this activity's onCompletion.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
		greetingStage = GreetingStage.sayAbena;
		enableAccessButton.setOnClickListener(this);

		// Only one request is made here; the mic grant (123) asks for storage in turn and the
		// storage grant (225) loads the model. On API 33 and above hasStoragePermission is always
		// false, but the range check sends that case straight to setupModel.
		if (!hasRecordAudio()) {
			// Demand Mic Permission
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.RECORD_AUDIO }, 123);
		} else if (!hasStoragePermission()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
					&& Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
				// Need storage permission for the speech model
				ActivityCompat.requestPermissions(this,
						new String[] {
								Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE }, 225);
			} else {
				setupModel();
			}
		} else {
			// All permissions granted -- load model immediately
			setupModel();
		}

		// Keeps the display awake while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		try {
			// Starts the background download service only when AppUtils asks for it and it is not
			// already running.
			backgroundServiceIntent = new Intent(this,
					BackgroundDwnService.class);
			if (AppUtils.shouldDownloadInBackground(this)
					&& !BackgroundDwnService.isRunning)
				if (backgroundServiceIntent != null)
					startService(backgroundServiceIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Releases the recognizer that reads the model first, then the player, then the model itself.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseSpeech();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (speechModel != null) {
			speechModel.close();
			speechModel = null;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			isActive = false;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Pauses a playing clip and sets resumeAudio so onResume restarts it and onCompletion waits;
	 * once the screen shows "All done", the clip keeps playing.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (!AppUtils.isInternalNavigation) {
			isPaused = true;
		}

		try {
			if (mediaPlayer != null && mediaPlayer.isPlaying()
					&& !enableAccessButton.getText().toString().contains("All done")) {
				mediaPlayer.pause();

				resumeAudio = true;
			}

		} catch (Exception e) {

		}

	}

	/**
	 * Continues whichever flow asked: 123 mic, 225 storage, 1 CALL_PHONE, 222 READ_PHONE_STATE.
	 * Grants resume that flow, either model setup or dialling the balance code; denials show the
	 * matching retry dialog only while the platform still offers a rationale, so nothing is shown
	 * once it stops offering one.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 123) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// On API 33 and above storage is not needed, so the mic grant alone loads the
				// model.
				if ((hasRecordAudio() && hasStoragePermission() && speechModel == null)
						|| Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					setupModel();
				}

				// Ask for storage permission on API 23-32 if it is missing
				if (!hasStoragePermission()
						&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
						&& Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
					requestPermissions(new String[] {
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE }, 225);
				}

			} else {
				boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) : true;
				if (showRationale) {
					showMicPermissionDenied();
				}
			}

		} else if (requestCode == 225) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				if (hasRecordAudio() && hasStoragePermission() && speechModel == null) {
					// Both permissions granted and the model is still
					// needed
					setupModel();
				}
			} else {
				boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
						&& Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) : true;
				if (showRationale) {
					showStoragePermissionDenied();
				}

			}

		} else if (requestCode == 1) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// A CALL_PHONE grant chains to READ_PHONE_STATE; dialling waits for both.
				if (ContextCompat.checkSelfPermission(
						AbenaOnBoardGreetingPidgin.this,
						Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, new String[] {
							Manifest.permission.READ_PHONE_STATE }, 222);
					return;
				}
				simRetryCode = 124;
				AppUtils.dialUssdCode(simRetryCode + "", this);
			} else {
				boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE) : true;
				if (showRationale) {
					showCallPermissionDenied();
				}

			}

		} else if (requestCode == 222) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				simRetryCode = 124;
				AppUtils.dialUssdCode(simRetryCode + "", this);
			} else {
				boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE) : true;
				if (showRationale) {
					showCallPermissionDenied();
				}

			}

		}
	}

	/**
	 * Restarts a clip paused by onPause, then, after a trip to the accessibility screens, checks
	 * the service. If it is on, the gate is removed, the credit prompts and listening return, and
	 * the balance code is dialled, asking for CALL_PHONE first when needed. If it is still off the
	 * flag stays set and the next resume checks again.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		isActive = true;
		isPaused = false;

		try {
			if (resumeAudio && mediaPlayer != null && !mediaPlayer.isPlaying()) {

				mediaPlayer.start();

				resumeAudio = false;
			}
		} catch (Exception e) {

		}

		if (returnedFromAccessibility) {
			if (AppUtils.isAccessibilityServiceEnabled(this)) {
				returnedFromAccessibility = false;
				accessInfoText.setVisibility(View.GONE);
				enableAccessButton.setVisibility(View.GONE);
				speechResultView.setVisibility(View.GONE);
				showMicButtons();
				showFirstCreditPrompts();
				// listening was paused while the user enabled accessibility
				restartRecognizer();
				boolean hasPermission = ContextCompat
						.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
				if (!hasPermission) {
					ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE },
							1);
					// Marks the request so that refusing in the denial dialog does not close the
					// screen.
					callPhonePending = true;
				} else {
					simRetryCode = 124;
					AppUtils.dialUssdCode(simRetryCode + "", this);
				}

			}
		}
	}
	// USSDService.UssdCallback — responses are handled by onCreditData()

	@Override
	public void 선택Menu() {

	}
	@Override
	public void onDone() {

		// No speech: cancel the current session, or start one if none exists
		showMicButtons();
		// Cancelling drops the helper; a later restartRecognizer builds a new one unless the
		// engine is marked paused.
		if (recognizer != null) {
			recognizer.cancel();
			recognizer = null;
		} else {
			restartRecognizer();
		}

	}

}
