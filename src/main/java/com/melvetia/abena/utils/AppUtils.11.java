package com.melvetia.abena.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;
import app.database.ChatDao;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Random;

//Helper class to display rate prompts, download models and audio, pick tips and labels etc

@SuppressWarnings("deprecation")
@SuppressLint({ "SimpleDateFormat", "HandlerLeak", "NewApi", "InlinedApi" })
public class AppUtils {

	public static AsyncTask<String, Integer, String> downloadTask;
	public static String currentLanguage;
	static String cacheDir;
	static ProgressDialog progressDialog;
	public static String appPackageName,currentCode="";
	public static String meridiem;
	public static String dayText;
	public static String modelVersion;

	static HashMap<String, Integer> valueMap = new HashMap<String, Integer>();
	static String pendingTag;

	// Starts a model download on a new thread, so this returns at once. The progress dialog is
	// shown only when canAuthorizeDownload is false, so a silent download gets no UI. The dialog
	// goes into the shared static progressDialog field, and a second call replaces it. When the
	// dialog is shown, this must run on the UI thread.
	public static void startModelDownload(final Context c, final String url,
			final String filePath, final String modelName, final String tag,
			final boolean canAuthorizeDownload, final Activity a) {
		try {
			if (!canAuthorizeDownload) {
				progressDialog = new ProgressDialog(c);
				progressDialog
						.setMessage("Initializing model. Just a moment...Do not cancel!");
				progressDialog
						.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			}

			Thread d = new Thread(new ModelDownloadTask(c, url, filePath,
					canAuthorizeDownload, a, modelName, tag));
			d.start();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static String randomGreeting2() {
		String[] greetings = { "Chale", "Bossu", "Ma Lady", "Sis", "Sweetheart",
				"Homie", "My Dear" };
		String[] greetings2 = { "Chale", "Bossu", "Ma Guy", "Bro", "Chairman",
				"Homie", "Borga" };

		// nextInt(7) yields 0 to 6, and every value has a case, so the default is never reached.
		// Both arrays must keep at least 7 entries.
		int select = new Random().nextInt(7);

		String selected = "Chale";
		switch (select) {

		// Cases 0 and 1 ignore gender because both arrays hold the same word at those indexes.
		case 0:
			selected = "Chale";
			break;
		case 1:
			selected = "Bossu";
			break;
		case 2:
			selected = ChatActivity.isMale ? greetings2[2] : greetings[2];
			break;
		case 3:
			selected = ChatActivity.isMale ? greetings2[3] : greetings[3];
			break;
		case 4:
			selected = ChatActivity.isMale ? greetings2[4] : greetings[4];
			break;
		case 5:
			selected = ChatActivity.isMale ? greetings2[5] : greetings[5];
			break;
		case 6:
			selected = ChatActivity.isMale ? greetings2[6] : greetings[6];
			break;
		default:
			break;
		}
		return selected;

	}

	public static boolean shouldShowRatePrompt(Context c) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(c);
		// A forced rate turns the prompt off for good, whatever the counters say.
		boolean forcedRate = prefs.getBoolean("prefForcedRate", false);
		if (forcedRate == true) {
			return false;
		} else {
			int rateCount = prefs.getInt("prefRateCounter", 0);
			// A negative rate counter also keeps the prompt from showing.
			boolean isRate = (rateCount >= 0);
			boolean isNetwork = isNetworkAvailable(c);

			// if has Internet connection Show rate dialog after 30 loads

			if (isNetwork & isRate) {

				int loadCounter = prefs.getInt("prefSpeakCounter", 0);
				if (loadCounter >= 30)
					return true;

			}
		}
		return false;
	}

	private static void restorePreviousTip(Context c) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(c);
		String prevTip = prefs.getString("prevTip", null);
		String tipTime = prefs.getString("prevTipDate", null);

		// The tip is removed only when both its text and its date were stored.
		if (prevTip != null && tipTime != null) {
			// delete previous tip from chat if exists
			try {
				// The lookup uses the tip text with double quotes turned into single quotes. Any
				// database error is printed and ignored.
				if (prevTip.contains("\""))
					prevTip = prevTip.replaceAll("\"", "'");

				ChatDao dao = new ChatDao(c);
				dao.openWritableDatabase();
				dao.deleteChat(prevTip, tipTime);
				dao.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	// Same flow as startModelDownload, but the thread runs TtsDownloadTask.
	public static void startModelInstall(final Context c, final String url,
			final String filePath, final String modelName, final String tag,
			final boolean canAuthorizeDownload, final Activity a) {

		try {

			if (!canAuthorizeDownload) {
				progressDialog = new ProgressDialog(c);
				progressDialog
						.setMessage("Initializing model. Just a moment...Do not cancel!");
				progressDialog
						.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			}

			Thread d = new Thread(new TtsDownloadTask(url, filePath,
					canAuthorizeDownload, a, c, modelName, tag));

			d.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getRandomTip(Context c) {
		final SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(c);

		// Twi and Ghana Pidgin tips share the same index
		String[] twiTips = {
				"M\u025btumi a checki wo credit anaa airtime a ma wo",
				"M\u025btumi at\u0254 credit ama wo",
				"M\u025btumi atransfer credit ama obi",
				"M\u025btumi a checki wo MTN MOMO, Telecel cash \u025bna wo airtelTigo(AT) money balance a ma wo",
				"M\u025btumi amane sika \u025bfiri wo MTN momo, Telecel wallet anaa airteltigo(AT)",
				"M\u025btumi abundle data ama wo",
				"M\u025btumi as\u025bndi data ama obi",
				"M\u025btumi akyer\u025b wo na m'akenkan ns\u025bm a \u025btrende w\u0254 Ghana, nea enti a \u025btrende ne ns\u025bm a nkor\u0254fo\u0254 \u025bkeka fa ho",
				"M\u025btumi akyer\u025b na m'akenkan ns\u025bm a \u025bk\u0254 so w\u0254 Ghana",
				"S\u025b wo w\u0254 smart lights anaa smart plugs a m\u025btumi as\u0254 kanea, tv, fridge ne nno\u0254ma beberee ama wo",
				"M\u025btumi as\u025bti alarm ama wo",
				"M\u025btumi as\u025bti reminders anaa nkaeb\u0254 ama wo",
				"M\u025btumi agya nkra ama obi ama wo",
				"M\u025btumi akyer\u025b wo ewiem tebea anaa weather forecast s\u025b nea wo b\u025b hunu s\u025b nsuo b\u025bt\u0254 anaa s\u025b ewia b\u025bb\u0254",
				"M\u025btumi arek\u0254\u0254de ns\u025bm ama wo",
				"Metumi ebue apps a agye din. Apps bi tes\u025b facebook, gmail, whatsapp ne nia \u025bkeka ho",
				"M\u025btumi ab\u0254 nnwom ama wo",
				"M\u025btumi ay\u025b call ama wo",
				"M\u025btumi ne w'adi agor\u0254",
				"Wob\u025btumi ne me adi nk\u0254mm\u0254 biara, wo ka bribi na m\u2019ante aa, Typi w\u0254 wo keyboard no so",
				"S\u025b \u025bba bible no a \u0186s\u0254fo Peter b\u025bkenkan ama wo. B\u0254 ne din k\u025bk\u025b, \u0186s\u0254fo Peter" };
		String[] pidginTips = {
				"Afit check your credit give you",
				"Afit buy credit give you",
				"Afit transfer credit give somebro",
				"Afit check your MTN MOMO, Telecel Cash den your airtelTigo(AT) money balance give you",
				"Afit send money from your MTN MOMO, Telecel wallet or airteltigo(AT)",
				"Afit bundle data give you",
				"Afit send data give somebro",
				"Afit show you den read out news wey edey trend for Ghana, why dem dey trend den comments wey people dey talk about them",
				"Afit show you den read things wey edey go on for Ghana",
				"If you get smart lights or smart plugs a, ago fit turn on lights, tv, fridge then more things give you",
				"Afit set alarm give you",
				"Afit set reminders give you",
				"Afit send Nkra or voice messages to people",
				"Afit show you de weather forecast so say you go know if ego rain or not",
				"Afit do voice recordings give you",
				"Afit gbele apps give you. Apps wey edey your phone top like facebook, gmail, whatsapp den any other app",
				"Afit play music give you",
				"Afit make calls give you",
				"Afit play plus you then gbele games",
				"You go fit chat plus me you fit ask me anything u want",
				"If ecome bible a, \u0186s\u0254fo Peter go read give you. Just mention en name k\u025bk\u025b, \u0186s\u0254fo Peter" };

		// The first time in Twi, this returns the keyboard-chat tip once. commit() writes the flag
		// at once, so the tip is not repeated.
		if (ChatActivity.isTwi && sp.getBoolean("firstTimeGPTip", true)) {
			sp.edit().putBoolean("firstTimeGPTip", false).commit();

			return "Wob\u025btumi ne me adi nk\u0254mm\u0254 biara, wo ka bribi na m\u2019ante aa, Typi w\u0254 wo keyboard ne so";

		}

		// The index is drawn from twiTips but also used for pidginTips, so the two arrays must
		// stay the same length (21 each) and in the same order.
		int selection = new Random().nextInt(twiTips.length);

		if (ChatActivity.isTwi)
			return twiTips[selection];
		if (ChatActivity.isPidgin)
			return pidginTips[selection];
		// Returns an empty string when neither language flag is set.
		return "";
	}

	

	// Matches on the fully qualified class name. Any exception counts as not running. On newer
	// Android versions getRunningServices reports only this app's own services.
	public static boolean isServiceRunning(Context c, Class<?> cls) {
		try {
			ActivityManager manager = (ActivityManager) c
					.getSystemService(Activity.ACTIVITY_SERVICE);
			for (ActivityManager.RunningServiceInfo service : manager
					.getRunningServices(Integer.MAX_VALUE)) {
				if (cls.getName().equals(service.service.getClassName())) {
					return true;
				}
			}
		} catch (Exception ex) {

		}
		return false;
	}

	// Matching is a case-sensitive substring test, so the keys are lowercase. The first match
	// wins, which makes order matter. "whatsapp business" must come before "whatsapp". "telegram"
	// before "messenger" sends "telegram messenger" to Telegram, and "messenger" before "facebook"
	// sends "facebook messenger" to Messenger.
	private static String resolveAppPackage(String app_property) {

		if (app_property.contains("whatsapp business"))
			appPackageName = "com.whatsapp.w4b";
		else if (app_property.contains("whatsapp"))
			appPackageName = "com.whatsapp";
		else if (app_property.contains("twitter(X)"))
			appPackageName = "com.twitter(X).android";
		else if (app_property.contains("gmail"))
			appPackageName = "com.google.android.gm";
		else if (app_property.contains("yahoomail"))
			appPackageName = "com.yahoo.mobile.client.android.mail";
		else if (app_property.contains("tiktok"))
			appPackageName = "com.zhiliaoapp.musically";
		else if (app_property.contains("spotify"))
			appPackageName = "com.spotify.music";
		else if (app_property.contains("ayoba"))
			appPackageName = "com.ayoba.ayoba";
		else if (app_property.contains("linkedin"))
			appPackageName = "com.linkedin.android";
		else if (app_property.contains("myjoyonline"))
			appPackageName = "com.multimedia.joyonline";
		else if (app_property.contains("ghanapostgps"))
			appPackageName = "com.ghanapostgps.ghanapost";
		else if (app_property.contains("bolt"))
			appPackageName = "ee.mtakso.client";
		else if (app_property.contains("yango"))
			appPackageName = "com.yandex.yango";
		else if (app_property.contains("access bank"))
			appPackageName = "com.accessbank.accessbankapp";
		else if (app_property.contains("uba bank"))
			appPackageName = "com.uba.vericash";
		else if (app_property.contains("absa bank"))
			appPackageName = "com.absa.gh.mobile.android.ui";
		else if (app_property.contains("firstatlantic bank"))
			appPackageName = "com.firstatlantic.app";
		else if (app_property.contains("ecobank"))
			appPackageName = "com.app.ecobank";
		else if (app_property.contains("gt bank"))
			appPackageName = "com.gtbank.gtworldghanav1";
		else if (app_property.contains("telegram"))
			appPackageName = "org.telegram.messenger";
		else if (app_property.contains("snapchat"))
			appPackageName = "com.snapchat.android";
		else if (app_property.contains("instagram"))
			appPackageName = "com.instagram.android";
		else if (app_property.contains("jiji"))
			appPackageName = "com.olx.ssa.gh";
		else if (app_property.contains("youtube"))
			appPackageName = "com.google.android.youtube";
		else if (app_property.contains("messenger"))
			appPackageName = "com.facebook.orca";
		else if (app_property.contains("zoom"))
			appPackageName = "us.zoom.videomeetings";
		else if (app_property.contains("truecaller"))
			appPackageName = "com.truecaller";
		else if (app_property.contains("glovo"))
			appPackageName = "com.glovo";
		else if (app_property.contains("jumia"))
			appPackageName = "com.jumia.android";
		else if (app_property.contains("tonaton"))
			appPackageName = "com.tonaton";
		else if (app_property.contains("netflix"))
			appPackageName = "com.netflix.mediaclient";
		else if (app_property.contains("ecg"))
			appPackageName = "com.ecgmobile";
		else if (app_property.contains("uber"))
			appPackageName = "com.ubercab";
		else if (app_property.contains("shazam"))
			appPackageName = "com.shazam.android";
		else if (app_property.contains("vlc"))
			appPackageName = "org.videolan.vlc";
		else if (app_property.contains("ghanaweb"))
			appPackageName = "com.ghanaweb.radio";
		else if (app_property.contains("adomonline"))
			appPackageName = "com.multimedia.adomonline";
		else if (app_property.contains("facebook"))
			appPackageName = "com.facebook.katana";
		else
			appPackageName = "";
		// This also sets the static appPackageName, which becomes "" when nothing matches.
		return appPackageName;
	}

	public static void showDownloadDialog(final Context c,final Activity a, final String url,
			final String modelPath, final String modelName,
			final String activityTag, final boolean isSilentDownload) {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(a,R.style.MyDialogTheme);


		String message ="";
				
		// The title depends on modelName. "model-light-1.0" and "model-gpe" get their own title
		// and message. Any other name gets the generic text.
		if(modelName.equals("model-gpe"))
			message = "Download New Ghana Pidgin Speech Engine (Only 200KB)";
		else
			message= "Download offline model for this feature (Only 200KB)";
				
				if(modelName.equals("model-light-1.0")) {
					message = "Download Abena AI Speech Engine (Only 200KB)";
					dialogBuilder.setMessage("Abena needs this offline model to work. It's a one time. Download?");
				}else if(modelName.equals("model-gpe")){
					dialogBuilder.setMessage("This improved offline model enables you to speak to Abena in Ghana Pidgin. It recognizes everything you say. It's a one time. Download?");
				}
				else dialogBuilder.setMessage("Abena needs this offline model to understand & complete your request. It's a one time. Download?");
				
				dialogBuilder.setTitle(message);
				
				// Not cancelable, so the user must choose Yes or No.
				dialogBuilder.setCancelable(false);

		dialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int whichButton) {

						// The network is checked only when Yes is tapped. Without one, a toast
						// shows and no download starts. The dialog still closes.
						boolean isNetwork = isNetworkAvailable(c);
						if (!isNetwork) {
							Toast.makeText(c,"Please connect to the internet",
									Toast.LENGTH_LONG).show();

							return;
						} 
						
							// isSilentDownload becomes canAuthorizeDownload, so true skips the
							// progress dialog.
							AppUtils.startModelDownload(c, url, modelPath,
							modelName, activityTag, isSilentDownload, a);
						
					}
				});
		dialogBuilder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				});
		dialogBuilder.show();

	}

	public static String randomSocialLabel() {
		String label = "";
		
		// Returns "" when neither Twi nor Pidgin is active. Every label starts with the
		// "SocialLabel:" prefix.
		if (ChatActivity.isTwi) {
			// nextInt(5) yields 0 to 4, and all five cases are covered.
			int randomNum = new Random().nextInt(5);
			String s1 = "SocialLabel:\u0190ne wo ay\u0254nkofo\u0254 ne abusuafo\u0254 ni nkita ho. \n (Chat with Friends & Family)";
			String s2 = "SocialLabel:Ky\u025bke de\u025b afofor\u0254 nso ka. \n (Check out what other\u2019s are saying)";
			String s3 = "SocialLabel:Hw\u025b de\u025b \u025brek\u0254 so live yi. \n (See what\u2019s happening live)";
			String s4 = "SocialLabel:P\u025b ay\u0254nkofo\u0254 fofor\u0254 bi. \n (Make some new friends)";
			String s5 = "SocialLabel:Di ns\u025bm fofor\u0254 akyi w\u0254 \u0254man Ghana mu. \n (Follow some new topics in Ghana)";

			switch (randomNum) {
			case 0:
				label = s4;
				break;
			case 1:
				label = s3;
				break;
			case 2:
				label = s2;
				break;
			case 3:
				label = s1;
				break;
			case 4:
				label = s5;
				break;
			default:
				break;
			}
		} else if (ChatActivity.isPidgin) {
			int randomNum = new Random().nextInt(5);
			String s1 = "SocialLabel:Chat with ur pardis den family. \n (Chat with Friends & Family)";
			String s2 = "SocialLabel:See what other people dey talk. \n (Check out what other\u2019s are saying)";
			String s3 = "SocialLabel:See what dey go on live. \n (See what\u2019s happening live)";
			String s4 = "SocialLabel:Make some new pardis. \n (Make some new friends)";
			String s5 = "SocialLabel:Follow some hot topics for GH. \n (Follow some new topics in Ghana)";

			switch (randomNum) {
			case 0:
				label = s4;
				break;
			case 1:
				label = s3;
				break;
			case 2:
				label = s2;
				break;
			case 3:
				label = s1;
				break;
			case 4:
				label = s5;
				break;
			default:
				break;
			}
		}
		return label;
	}

	public static boolean isSimReady(final Context c) {
		TelephonyManager telMgr = (TelephonyManager) c
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts. An absent, locked or unknown SIM gives false.
		return telMgr.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	public static void downloadAudioFile(final Context c,String url,String filename) {
		// The static downloadTask is replaced on each call, so it holds only the latest download.
		downloadTask = new AsyncTask<String, Integer, String>() {
			@Override
			protected String doInBackground(String... params) {
				try {
					// cacheDir is used to build the output path right after this call.
					initStoragePaths(c);
					URL localurl = new URL(url);
					URLConnection connection = localurl.openConnection();
					connection.connect();
					connection.getContentLength();

					// download the file
					InputStream input = new BufferedInputStream(localurl
							.openStream());
					// Whitespace is stripped from the name and ".ogg" added. For example, "good
					// morning" becomes cacheDir + "/goodmorning.ogg".
					OutputStream output = new FileOutputStream(cacheDir + "/" + filename.replaceAll("\\s+","")+".ogg");

					// Copies in 1 KB chunks until read() returns -1.
					byte data[] = new byte[1024];
					int count;
					while ((count = input.read(data)) != -1) {
						// writing data to file
						output.write(data, 0, count);
					}

					// flushing output
					output.flush();

					// closing streams
					output.close();
					input.close();

				} catch (Exception e) {
					// Any failure is printed and the task still returns null. No caller is told.
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				super.onProgressUpdate(values);

			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

			}
		};

		// On API 11 and later, execute() runs tasks one at a time. The thread pool lets this
		// download run next to other tasks.
		if (Build.VERSION.SDK_INT >= 11)
			downloadTask.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);

		else
			downloadTask.execute("");

	}

}
