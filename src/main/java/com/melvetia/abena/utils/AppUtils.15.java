package com.melvetia.abena.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;
import alarms.Alarm;
import alarms.AlarmRepository;
import app.database.ChatDao;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.social.utils.SecurePreferences;
import com.melvetia.abena.utils.alarmclock.AlarmManagerHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class AppUtils {
	public static String pendingTag;
	public static String currentLanguage;
    public static String cachedSuburb="";
    public static AsyncTask<String, Integer, String> downloadTask;
    static String secondaryAudioDir;
    static String primaryAudioDir;
    static HashMap<String, Integer> indexByKey = new HashMap<>();
	/**
	 * Returns column 2 of the first speed-dial row with this name. Returns "" on any failure,
	 * including when no row exists, because getString on an empty cursor throws and the catch
	 * keeps the default.
	 */
	public static String readRecordValue(Context context, String siteName) {
		String vals = "";
		try {
			ChatDao k = new ChatDao(context);
			k.openWritableDatabase();

			Cursor cn = k.getSpeedDialByName(siteName);
			cn.moveToFirst();
			vals = cn.getString(2);

			cn.close();
			k.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return vals;

	}

	/**
	 * Checks for "light_demo.mp4" directly inside the folder given by menuCaption.
	 */
	public static boolean hasLightDemo(String menuCaption) {
		File demofile = new File(menuCaption + "/" + "light_demo.mp4");
		if (demofile.exists())
			return true;
		else
			return false ;
	}

	/**
	 * Returns a Calendar.DAY_OF_WEEK value, 1 (Sunday) to 7, always for the current year. Returns
	 * 0 when parsing fails. SimpleDateFormat is lenient by default, so an out-of-range day such as
	 * "32" rolls into the next month instead of failing.
	 */
	private static int getDayOfWeek(String date, String month){
		try {
			int yearf = Calendar.getInstance().get(Calendar.YEAR);
			Calendar cal = Calendar.getInstance();
			String query = date+"/"+month+"/"+yearf;
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Date cld = sdf.parse(query);
			cal.setTime(cld);
			return cal.get(Calendar.DAY_OF_WEEK);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}


	/**
	 * When installEngine is true, the install starts at once, with no dialog and no network check.
	 * Otherwise the network is checked only after the user taps Yes.
	 */
	public static void showDownloadDialog2(final Context context, final Activity activity, final String fileName , final String downloadUrl, final String modelName,final String language,final boolean installEngine){
		if(installEngine){
			startModelInstall(context, fileName, downloadUrl, modelName, language, installEngine, activity);
		}else {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
			// The "gpe" model gets its own title and message; every other model shares the generic
			// text.
			if (modelName.equals("gpe")) {
				dialogBuilder.setTitle("Download New Ghana Pidgin Text to Speech Engine (Only 4MB)");
				dialogBuilder.setMessage("This improved offline TTS model enables Abena speak to you in Ghana Pidgin English. It works offline after download. Download?");
			} else {
				dialogBuilder.setTitle("Download offline model for this feature (Only 3MB)");
				dialogBuilder.setMessage("Abena needs this offline model to understand & complete your request. It's a one time. Download?");
			}
			// Not cancelable, so the user must pick Yes or No to close it.
			dialogBuilder.setCancelable(false);

			dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@SuppressLint("NewApi")
				public void onClick(DialogInterface dialog, int id) {
					if (!isNetworkAvailable(context)) {
						Toast.makeText(context, "Please connect to the internet", Toast.LENGTH_LONG).show();
					} else
						startModelInstall(context, fileName, downloadUrl, modelName, language, installEngine, activity);
				}
			});

			dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

				}
			});

			dialogBuilder.show();
		}
	}
    /**
     * On API 24 and later this uses the first entry of the locale list; earlier versions use the
     * single legacy locale. It returns the language part only, such as "en".
     */
    public static String getLanguageCode(Context context) {
        String currentLocale = "en";

        if (Build.VERSION.SDK_INT >= 24) {
            currentLocale = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            currentLocale = context.getResources().getConfiguration().locale.getLanguage();
        }

        return currentLocale;
    }
    /**
     * Returns true when any listed term appears anywhere in the lowercased text, even inside a
     * longer word: "kwesi" also contains "esi", and "ama" matches many words. Every branch returns
     * true, so branch order affects only how soon it returns. A null response throws.
     */
    public static boolean containsRoleTerm(String response) {
		response = response.toLowerCase();
		if (response.contains("asew barima")) {
			return true;
		} else if (response.contains("efo")) {
			return true;
		} else if (response.contains("akonta")) {
			return true;
		} else if (response.contains("alhaji")) {
			return true;
		} else if (response.contains("wofa")) {
			return true;
		} else if (response.contains("daa")) {
			return true;
		} else if (response.contains("mame")) {
			return true;
		} else if (response.contains("maa")) {
			return true;
		} else if (response.contains("obaatan")) {
			return true;
		} else if (response.contains("asew baa")) {
			return true;
		} else if (response.contains("hajia")) {
			return true;
		} else if (response.contains("auntie")) {
			return true;
		} else if (response.contains("niece")) {
			return true;
		} else if (response.contains("sewaa")) {
			return true;
		} else if (response.contains("wofaase")) {
			return true;
		} else if (response.contains("nua")) {
			return true;
		} else if (response.contains("nua baa")) {
			return true;
		} else if (response.contains("nua barima")) {
			return true;
		} else if (response.contains("attapanin")) {
			return true;
		} else if (response.contains("attakakra")) {
			return true;
		} else if (response.contains("nephew")) {
			return true;
		} else if (response.contains("cousin")) {
			return true;
		} else if (response.contains("maame nua")) {
			return true;
		} else if (response.contains("maame nua baa")) {
			return true;
		} else if (response.contains("maame nua barima")) {
			return true;
		} else if (response.contains("papa nua")) {
			return true;
		} else if (response.contains("papa nua baa")) {
			return true;
		} else if (response.contains("papa nua barima")) {
			return true;
		} else if (response.contains("step dad")) {
			return true;
		} else if (response.contains("step maa")) {
			return true;
		} else if (response.contains("step sister")) {
			return true;
		} else if (response.contains("step bra")) {
			return true;
		} else if (response.contains("maame kunu")) {
			return true;
		} else if (response.contains("papa yere")) {
			return true;
		} else if (response.contains("nana")) {
			return true;
		} else if (response.contains("nana baa")) {
			return true;
		} else if (response.contains("grandma")) {
			return true;
		} else if (response.contains("aberewa")) {
			return true;
		} else if (response.contains("nana barima")) {
			return true;
		} else if (response.contains("grandpa")) {
			return true;
		} else if (response.contains("opanin")) {
			return true;
		} else if (response.contains("akokora")) {
			return true;
		} else if (response.contains("obaa panin")) {
			return true;
		} else if (response.contains("abusua panin")) {
			return true;
		} else if (response.contains("onua")) {
			return true;
		} else if (response.contains("koo")) {
			return true;
		} else if (response.contains("barima")) {
			return true;
		} else if (response.contains("opana")) {
			return true;
		} else if (response.contains("chairman")) {
			return true;
		} else if (response.contains("senior man")) {
			return true;
		} else if (response.contains("atta adwoa")) {
			return true;
		} else if (response.contains("koo nua")) {
			return true;
		} else if (response.contains("prof")) {
			return true;
		} else if (response.contains("chief")) {
			return true;
		} else if (response.contains("hene")) {
			return true;
		} else if (response.contains("borga")) {
			return true;
		} else if (response.contains("efie wura")) {
			return true;
		} else if (response.contains("ntow")) {
			return true;
		} else if (response.contains("obolo")) {
			return true;
		} else if (response.contains("presidoo")) {
			return true;
		} else if (response.contains("ananse")) {
			return true;
		} else if (response.contains("wura")) {
			return true;
		} else if (response.contains("kunu")) {
			return true;
		} else if (response.contains("husband")) {
			return true;
		} else if (response.contains("yere")) {
			return true;
		} else if (response.contains("wife")) {
			return true;
		} else if (response.contains("bestie")) {
			return true;
		} else if (response.contains("medo")) {
			return true;
		} else if (response.contains("baby")) {
			return true;
		} else if (response.contains("baby boy")) {
			return true;
		} else if (response.contains("baby girl")) {
			return true;
		} else if (response.contains("sweetheart")) {
			return true;
		} else if (response.contains("darling")) {
			return true;
		} else if (response.contains("sidechick")) {
			return true;
		} else if (response.contains("guy")) {
			return true;
		} else if (response.contains("ahuofe")) {
			return true;
		} else if (response.contains("ɔhemaa")) {
			return true;
		} else if (response.contains("obaa hema")) {
			return true;
		} else if (response.contains("dehyeɛ")) {
			return true;
		} else if (response.contains("sugar")) {
			return true;
		} else if (response.contains("sugar daddy")) {
			return true;
		} else if (response.contains("sugar mommy")) {
			return true;
		} else if (response.contains("akwasi")) {
			return true;
		} else if (response.contains("kwesi")) {
			return true;
		} else if (response.contains("akosua")) {
			return true;
		} else if (response.contains("akos")) {
			return true;
		} else if (response.contains("esi")) {
			return true;
		} else if (response.contains("kojo")) {
			return true;
		} else if (response.contains("kwadwo")) {
			return true;
		} else if (response.contains("joojo")) {
			return true;
		} else if (response.contains("kujoe")) {
			return true;
		} else if (response.contains("adwoa")) {
			return true;
		} else if (response.contains("kobla")) {
			return true;
		} else if (response.contains("kwabena")) {
			return true;
		} else if (response.contains("kobina")) {
			return true;
		} else if (response.contains("ebo")) {
			return true;
		} else if (response.contains("komla")) {
			return true;
		} else if (response.contains("kobby")) {
			return true;
		} else if (response.contains("abena")) {
			return true;
		} else if (response.contains("araba")) {
			return true;
		} else if (response.contains("kwaku")) {
			return true;
		} else if (response.contains("kweku")) {
			return true;
		} else if (response.contains("abeiku")) {
			return true;
		} else if (response.contains("kuukua")) {
			return true;
		} else if (response.contains("aku")) {
			return true;
		} else if (response.contains("ekua")) {
			return true;
		} else if (response.contains("yaw")) {
			return true;
		} else if (response.contains("ekow")) {
			return true;
		} else if (response.contains("yaa")) {
			return true;
		} else if (response.contains("awo")) {
			return true;
		} else if (response.contains("kofi")) {
			return true;
		} else if (response.contains("fiifi")) {
			return true;
		} else if (response.contains("fii")) {
			return true;
		} else if (response.contains("efia")) {
			return true;
		} else if (response.contains("efua")) {
			return true;
		} else if (response.contains("kwame")) {
			return true;
		} else if (response.contains("kwamena")) {
			return true;
		} else if (response.contains("ama")) {
			return true;
		} else if (response.contains("nii")) {
			return true;
		} else if (response.contains("naa")) {
			return true;
		} else if (response.contains("watchman")) {
			return true;
		} else if (response.contains("doctor")) {
			return true;
		} else if (response.contains("doc")) {
			return true;
		} else if (response.contains("nurse")) {
			return true;
		} else if (response.contains("maame nurse")) {
			return true;
		} else if (response.contains("carpenter")) {
			return true;
		} else if (response.contains("kapey")) {
			return true;
		} else if (response.contains("mason")) {
			return true;
		} else if (response.contains("manager")) {
			return true;
		} else if (response.contains("director")) {
			return true;
		} else if (response.contains("police")) {
			return true;
		} else if (response.contains("papa police")) {
			return true;
		} else if (response.contains("koti")) {
			return true;
		} else if (response.contains("boss")) {
			return true;
		} else if (response.contains("bossu")) {
			return true;
		} else if (response.contains("captain")) {
			return true;
		} else if (response.contains("teacher")) {
			return true;
		} else if (response.contains("lawyer")) {
			return true;
		} else if (response.contains("tailor")) {
			return true;
		} else if (response.contains("restaurant")) {
			return true;
		} else if (response.contains("banku seller")) {
			return true;
		} else if (response.contains("omu")) {
			return true;
		} else if (response.contains("rice seller")) {
			return true;
		} else if (response.contains("waakye seller")) {
			return true;
		} else if (response.contains("fufu seller")) {
			return true;
		} else if (response.contains("plumber")) {
			return true;
		} else if (response.contains("mechanic")) {
			return true;
		} else if (response.contains("electrician")) {
			return true;
		} else if (response.contains("kenkey seller")) {
			return true;
		} else if (response.contains("beans seller")) {
			return true;
		} else if (response.contains("cleaner")) {
			return true;
		} else if (response.contains("dispatch rider")) {
			return true;
		} else if (response.contains("delivery guy")) {
			return true;
		} else if (response.contains("driver")) {
			return true;
		} else if (response.contains("gardener")) {
			return true;
		} else if (response.contains("bread seller")) {
			return true;
		} else if (response.contains("food seller")) {
			return true;
		} else if (response.contains("barber")) {
			return true;
		} else if (response.contains("barbershop")) {
			return true;
		} else if (response.contains("hairdresser")) {
			return true;
		} else if (response.contains("dj")) {
			return true;
		}

		return false;
	}

	/**
	 * Downloads into username.ogg in the primary or secondary audio folder, picked by
	 * ChatActivity's flags, and overwrites any earlier file. Errors are only printed, and the task
	 * always returns null.
	 */
	public static void downloadAudio2(final Context context, final String downloadUrl) {
		AsyncTask<String, Integer, String> task = new AsyncTask<String, Integer, String>() {

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected String doInBackground(String ... aurl) {
				int count;

				try {
					// Sets primaryAudioDir and secondaryAudioDir, which are read below to build
					// the output path.
					initStoragePaths(context);
					URL url = new URL(downloadUrl);
					URLConnection conexion = url.openConnection();
					conexion.connect();

					InputStream input = null;
					OutputStream output = null;
					conexion.getContentLength();

					input = new BufferedInputStream(url.openStream());
					if (ChatActivity.usePrimaryStorage)
						output = new FileOutputStream(primaryAudioDir+"/username.ogg");
					else if (ChatActivity.useSecondaryStorage)
						output = new FileOutputStream(secondaryAudioDir+"/username.ogg");

					byte data[] = new byte[1024];

					while ((count = input.read(data)) != -1) {
						output.write(data, 0, count);
					}

					output.flush();
					output.close();
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}
		};
		// Kept in a static field so other code can reach the running task; a later call replaces
		// the reference.
		downloadTask=task;
		// On API 11 and later this runs on the thread pool, so it can run alongside other
		// AsyncTasks. The "" argument is never read.
		if (Build.VERSION.SDK_INT >= 11)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			task.execute("");
	}

    public static int defaultTimeout = 1700;

    /**
     * Builds the store password step by step; each replace applies only to the text joined so far,
     * so moving a step or a part changes the result. substring(10) throws if fewer than ten
     * characters precede it, and the same holds for keyPart11 once its "b"s are removed.
     */
    public static String readSecureToken(Context context){
        // Assembles the password of the secure preference store from its key parts
        String text=KofiPreferences.keyPart1.concat(KofiPreferences.keyPart2).concat(KofiPreferences.keyPart3).concat(KofiPreferences.keyPart4).concat(KofiPreferences.keyPart5);
        text=text.replaceAll("e","3").concat(KofiPreferences.keyPart6);
        text=text.replaceAll("3","z").concat(KofiPreferences.keyPart7);
        text=text.substring(10).concat(KofiPreferences.keyPart8);
        text=text.replaceAll("a","q").concat(KofiPreferences.keyPart9)+"djzz";
        text+=KofiPreferences.keyPart10+KofiPreferences.keyPart11.replaceAll("b","").substring(10);
        // Reads "saafi" from the "besiPreferencesStart" store opened with the assembled password.
        return new SecurePreferences(context, "besiPreferencesStart", text, true).getString("saafi");
    }

    /**
     * Looks only in primaryAudioDir and appends ".ogg" to the name, so "intro" checks "intro.ogg".
     * A null name returns false without touching storage.
     */
    public static boolean hasAudioFile(Context context, String filename) {
        if(filename==null)return false;
        initStoragePaths(context);
        File okurvu = new File(primaryAudioDir+"/"+filename+".ogg");
        return (okurvu.exists());
    }

    /**
     * Parses the output of the "mount" command. Any failure while running or reading it is only
     * printed, and parsing goes on with whatever text was collected, so the result can be empty
     * but never null.
     */
    public static  HashSet<String> getRemovableStoragePaths () {
        Process process = null;
        String text = "";
        HashSet<String> storagePath = new HashSet<>();
        try {
            process = new ProcessBuilder().command("mount")
                    .redirectErrorStream(true).start();
            process.waitFor();
            InputStream is = process.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                text = text + new String(buffer, 0, read);
            }
            is.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        String[] lines = text.split("\n");
        for(String line : lines) {
            // Keeps rw mounts under vold that use a listed file system and skips asec lines. In a
            // line like "/dev/block/vold/179:97 /storage/sdcard1 vfat rw" only "/storage/sdcard1"
            // is added, since the device token contains vold. The HashSet drops duplicates.
            if (!line.toLowerCase(Locale.US).contains("asec") &&
                    line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                for (String part : line.split(" ")) {
                    if(part.startsWith("/") && !part.toLowerCase(Locale.US).contains("vold"))
                        storagePath.add(part);
                }
            }
        }

        return storagePath;
    }
    /**
     * Parameters run minute before hour. Any exception is swallowed, so callers get no sign of
     * failure.
     */
    public static void scheduleAlarm(Context activity, String text, int weekday, int min, int hour, boolean repeat) {
		// Set the alarm here.
		try {
			AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
			// On Android 12 and later without exact-alarm permission, this only opens the system
			// settings screen and shows a toast. Nothing is saved, so the caller must repeat the
			// request after the user grants it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
				activity.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:"+activity.getPackageName())));
				Toast.makeText(activity, "Enable Abena to set alarms, reminders and timers", Toast.LENGTH_LONG).show();
			}else {
				AlarmRepository mAlarmRepository = new AlarmRepository(activity);
				Alarm alarm = new Alarm();

				alarm.hour = hour;
				alarm.minutes = min;
				alarm.name = text;
				alarm.repeat = repeat;
				alarm.setRepeatDays(weekday, true);
				alarm.enabled = true;
				// Cancel, insert, then reschedule, so the rescheduled set includes the new row and
				// nothing stays registered twice.
				AlarmManagerHelper.cancelAlarms(activity);
				mAlarmRepository.insert(alarm);
				AlarmManagerHelper.scheduleAlarms(activity);
			}
		} catch (Exception e) {}
	}

}
