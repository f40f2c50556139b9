package com.melvetia.abena.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.melvetia.abena.R;

import java.io.File;
import java.io.IOException;
import java.util.Date;

// This class lets the recording run in the background
public class BackgroundRecordingService extends Service {

	/**
	 * Set to true on every start request. It is static so other classes can read it without
	 * binding.
	 */
	public static boolean isServiceRunning;
	/**
	 * Empty until the first stop. After that it holds the final file name that the notification
	 * extras point to.
	 */
	public static String fileName = "";

	// vars to hold recording variables
	String saveDir = "", fileExtension = ".3gp", fileType = "0", audioSource = "1", audioQuality = "2", fallbackDir;
	/**
	 * Static and shared across instances. It tracks whether notification 1101 is currently posted.
	 */
	static boolean notificationShown;
	boolean isRecording, notifyUser = true, insertIntoMediaStore;
	
	Long startTimeMillis;
	Long durationMillis;
	
	// Create vars for the Media recorder and the local implementation of the recorder to record in background
	MediaRecorder recorder;		
	
	// Create vars for the temp dir and output file
	File tempFile;	
	File recordingDir;
	File outputFile;
	Date recordingDate;
	static NotificationManager notificationManager;

	// Timer variables
	private long recordingStartUptime;
	private Handler timerHandler = new Handler();
	long sessionElapsed;
	/**
	 * Sum of finished sessions, added at each stop; sessionElapsed covers only the running
	 * session.
	 */
	long accumulatedElapsed;
	long totalElapsed;

	// Resolve the directory to save recordings into, based on SDK version.
	private void resolveSaveDir() {
	  try {
	    int sdk = Build.VERSION.SDK_INT;
	    String primary = (sdk >= Build.VERSION_CODES.KITKAT && sdk < Build.VERSION_CODES.Q)
	        ? "/Android/data/" + getPackageName() + "/Abena/.Recordings/"
	        : "/Abena/.Recordings/";

	    if (sdk >= Build.VERSION_CODES.Q) {
	      // On Android 10+, use the app-specific external files directory.
	      File appDir = new File(getExternalFilesDir(null), "Abena/");
	      
	      if (!appDir.exists()) {
	        appDir.mkdirs();
	      }
	      // Only the Abena parent is created here; the .Recordings leaf is created by mkdirs in
	      // startRecording.
	      saveDir = getExternalFilesDir(null) + primary;
	      return;
	    }

	    // Use the stored directory if it is a usable path.
	    StringBuilder builder = new StringBuilder();
	    for (String part : AppUtils.getRemovableStoragePaths()) {
	      builder.append(part);
	    }
	    String chosenDir = builder.toString();
	    
	    // A stored dir is used only if it is non-empty, contains a slash and has no "]". Anything
	    // else goes to the external storage root.
	    if (!chosenDir.equals("") && chosenDir.contains("/") && !chosenDir.contains("]")) {
	      saveDir = chosenDir + primary;
	    } else {
	      saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + primary;
	    }
	  } catch (Exception e) {
	    saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + fallbackDir;
	  }
	}

	// Load current preferences for the background service
	private void loadPreferences(Context c) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		notifyUser = prefs.getBoolean("prefNotifyUser", true);
		fileType = prefs.getString("prefFileType", "0");
		audioSource = prefs.getString("prefAudioSource", "0");
		insertIntoMediaStore = prefs.getBoolean("prefInsertIntoMediaStore", false);
		audioQuality = prefs.getString("prefAudioQuality", "2");
		saveDir = prefs.getString("prefChosenDir", saveDir);
		prefs.getBoolean("prefSimpleMode", false);
	}

	/**
	 * Splits millis into h/min/s and pads seconds to two digits, then strips any '-' and ':' so
	 * the text is safe in a file name. Example: 125000 ms gives 2 min, 5 s, "2 min 05 secs".
	 */
	private String formatDuration(long millis) {
		int hours = (int) (millis / (1000 * 60 * 60));
		int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
		int seconds = (int) ((millis % (1000 * 60 * 60)) % (1000 * 60) / 1000);
		String duration = "", sec = "", finalDuration = "";
		if (hours > 0) {
			duration = duration + hours + "hr,";
		}
		if (seconds < 10) {
			sec = "0" + seconds;
		} else {
			sec = seconds + "";
		}

		if (minutes == 0) {
			duration = duration + sec + " sec";
		} else {
			duration = duration + minutes + " min " + sec + " secs";
		}
		finalDuration = duration.replaceAll("-", "").replaceAll(":", "");

		return finalDuration;
	}

	/**
	 * Always posts under id 1101, replacing any earlier one. True opens SimpleRecsActivity; false
	 * opens RecordingsPlayer on saveDir/fileName and adds a LISTEN action.
	 */
	public void showRecordingNotification(Context c, boolean showTouchForDetailsMsg, String actionTaken,
			String message) {

		NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// default channel ID
		String id = "000";
		int sdk = Build.VERSION.SDK_INT;
		int importance = NotificationManager.IMPORTANCE_HIGH;

		if (sdk >= Build.VERSION_CODES.O) {

			// Created once only. After creation the app cannot change the channel's importance,
			// lights or vibration, so edits here reach only fresh installs.
			if (mNotificationManager.getNotificationChannel(id) == null) {

				NotificationChannel mChannel = new NotificationChannel(id, "rec", importance);

				// Configure the notification channel.

				mChannel.enableLights(true);

				mChannel.enableVibration(true);

				mChannel.setVibrationPattern(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 });

				mNotificationManager.createNotificationChannel(mChannel);

			}
		}

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, id);

		mBuilder.setSmallIcon(R.mipmap.ic_launcher);
		mBuilder.setAutoCancel(true);

		Intent intent = null;
		if (showTouchForDetailsMsg) {
			intent = new Intent(this, SimpleRecsActivity.class);
		} else {
			intent = new Intent(this, RecordingsPlayer.class);
			intent.putExtra("playRecording", "true");
			intent.putExtra("filePath", saveDir + "/" + fileName);
			intent.putExtra("file", fileName);

		}
		intent.putExtra("fromNoti", "");

		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pi = null;

		// FLAG_IMMUTABLE exists from API 23 and is required when targeting API 31+.
		if (sdk >= Build.VERSION_CODES.M) {
			pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			pi = PendingIntent.getActivity(this, 0, intent, 0);
		}
		mBuilder.setContentIntent(pi);
		mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.rec_noti));

		// Fall back to a default label if none is set
		if(SimpleRecsActivity.recordingLabel == null) {
			SimpleRecsActivity.recordingLabel = "Voice Note";
		}
		mBuilder.setContentTitle(SimpleRecsActivity.recordingLabel + " " + actionTaken);
		mBuilder.setContentText(message);
		mBuilder.setTicker("");

		if (!showTouchForDetailsMsg) {
			Intent intent2 = new Intent(this, RecordingsPlayer.class);
			intent2.putExtra("playRecording", "true");
			intent2.putExtra("filePath", saveDir + "/" + fileName);
			intent2.putExtra("file", fileName);
			// Request code 1 keeps this PendingIntent apart from the content one (code 0, same
			// activity), so FLAG_UPDATE_CURRENT does not drop the content intent's fromNoti extra.
			PendingIntent pi2 = null;
			if (sdk >= Build.VERSION_CODES.M) {
				pi2 = PendingIntent.getActivity(this, 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			} else {
				pi2 = PendingIntent.getActivity(this, 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
			}

			mBuilder.addAction(android.R.drawable.ic_media_play, "LISTEN", pi2);

		}
		mNotificationManager.notify(1101, mBuilder.build());

	}

	// Creates/initializes resources necessary to record
	@SuppressLint({ "InlinedApi", "NewApi" })
	public void startRecording(Date d, Context c) {
		loadPreferences(c);
		if (this.notifyUser) {
			notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification noti = new Notification(R.drawable.rec_noti, "", System.currentTimeMillis());
		}
		// If the dir doesn't exist, create it!
		recordingDir = new File(saveDir);
		if (!recordingDir.exists()) {
			recordingDir.mkdirs();
		}
		if (!isRecording) {
			recorder = new MediaRecorder();
			recordingDate = d;

			// Pick the audio input from preferences

			if (audioSource.equals("0")) {
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			} else if (audioSource.equals("1")) {
				recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_CALL);
			} else if (audioSource.equals("2")) {
				recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_UPLINK);
			} else if (audioSource.equals("3")) {
				recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_DOWNLINK);
			} else if (audioSource.equals("4")) {
				recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
			}

			// The extension follows the format; an unknown value keeps the previous extension.
			if (fileType.equals("0")) {
				recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				fileExtension = ".3gp";
			} else if (fileType.equals("1")) {
				recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				fileExtension = ".mp4";
			} else if (fileType.equals("2")) {
				recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
				fileExtension = ".amr";
			}

			// Set the audio encoder chosen in preferences,
			// otherwise fall back to AMR_NB.
			try {
				if (audioQuality.equals("0")) {
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				} else if (audioQuality.equals("1")) {
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
				} else if (audioQuality.equals("2")) {
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				}

			} catch (Exception exc) {

				try {

					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				} catch (IllegalStateException ise) {

				}

			}

			// BIT RATE IS VERY IMPORTANT WHILE RECORDING, defines the audio
			// quality
			// SAMPLING RATE BASICALLY IS SAMPLE TAKEN FROM DATA IN SPECIFIC UNIT
			// OF TIME
			try {
				recorder.setAudioEncodingBitRate(320000);
				recorder.setAudioSamplingRate(44100);
			} catch (Exception exc) {

			}

			// Try to create temp file in desired directory, if that fails
			// try to create tmp file in the fallback directory
			try {
				// Records to temp<digits><ext>; stopRecording renames it to the final name.
				tempFile = File.createTempFile("temp", fileExtension, recordingDir);
			} catch (IOException e) {
				// The fallback dir is persisted as prefChosenDir/prefSavedDir, so later
				// loadPreferences calls keep using it.
				saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + fallbackDir;
				recordingDir = new File(saveDir);
				if (!recordingDir.exists()) {
					recordingDir.mkdirs();
				}

				try {
					tempFile = File.createTempFile("temp", fileExtension, recordingDir);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
				SharedPreferences.Editor prefsEditor = prefs.edit();
				prefsEditor.putString("prefChosenDir", saveDir);
				prefsEditor.putString("prefSavedDir", saveDir);
				prefsEditor.putBoolean("prefInternalHidden", true);
				prefsEditor.commit();

			}

			// Check if recorder media can actually be set
			if (tempFile != null && !tempFile.exists()) {
				saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + fallbackDir;
				recordingDir = new File(saveDir);
				if (!recordingDir.exists()) {
					recordingDir.mkdirs();
				}

				try {
					tempFile = File.createTempFile("temp", fileExtension, recordingDir);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
				SharedPreferences.Editor prefsEditor = prefs.edit();
				prefsEditor.putString("prefChosenDir", saveDir);
				prefsEditor.putString("prefSavedDir", saveDir);
				prefsEditor.putBoolean("prefInternalHidden", true);
				prefsEditor.commit();

			}

			// Record into the temp file
			if (tempFile == null) {
				return;
			}
			recorder.setOutputFile(tempFile.getAbsolutePath());

			try {
				recorder.prepare();
				recorder.start();
				// The on-screen timer uses uptime, while the stored duration uses wall-clock
				// startTimeMillis.
				recordingStartUptime = SystemClock.uptimeMillis();
				timerHandler.postDelayed(timerRunnable, 0);
				startTimeMillis = System.currentTimeMillis();
				isRecording = true;

				// Start the AnimationDrawable
				if (SimpleRecsActivity.adLoader != null) {
					if (SimpleRecsActivity.adLoader.isRunning() == false) {
						SimpleRecsActivity.adLoader.start();
					}
				}
				
				if (this.notifyUser) {
					// Show ongoing notification if it hasn't been shown
					// already
					if (notificationShown == true) {
						// Cancel the previous notification.
						notificationManager.cancel(1101);
						notificationShown = false;
					}
					if (notificationShown == false) {

						showRecordingNotification(c, true, "Recording Started..", "Touch for details");

						notificationShown = true;

					}

				}

			} catch (Exception e) {

				e.printStackTrace();
				File tmpFile = new File(tempFile.getAbsolutePath());
				try {
					tmpFile.delete();
				} catch (Exception exc) {

				}

				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
				if (!audioSource.equals("0")) {
					SharedPreferences.Editor prefsEditor = prefs.edit();
					// Forces MIC for future starts after a failed start.
					prefsEditor.putString("prefAudioSource", "0");
					prefsEditor.commit();

				}

				// Trying again with default input source
				recorder.release();
				recorder = new MediaRecorder();
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

				recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				fileExtension = ".3gp";

				try {
					if (audioQuality.equals("0")) {
						recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
					} else if (audioQuality.equals("1")) {
						recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
					} else if (audioQuality.equals("2")) {
						recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					}

				} catch (Exception exc) {

					try {

						recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
					} catch (IllegalStateException ise) {

					}

				}

				try {
					recorder.setAudioEncodingBitRate(320000);
					recorder.setAudioSamplingRate(44100);
				} catch (Exception ex) {

				}

				try {
					tempFile = File.createTempFile("temp", fileExtension, recordingDir);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				recorder.setOutputFile(tempFile.getAbsolutePath());

				try {
					recorder.prepare();
					recorder.start();
					recordingStartUptime = SystemClock.uptimeMillis();
					timerHandler.postDelayed(timerRunnable, 0);
					startTimeMillis = System.currentTimeMillis();
					isRecording = true;

					
					if (this.notifyUser) {
						// Show ongoing notification if it hasn't been shown
						// already
						if (notificationShown == true) {
							// Cancel the previous notification.
							notificationManager.cancel(1101);
							notificationShown = false;

						}
						if (notificationShown == false) {

							showRecordingNotification(c, true, "Recording Started..", "Touch for details");

							notificationShown = true;

						}

					}

				} catch (Exception exc) {
					recorder.release();
					// Neither source records: the empty file goes, the service stops and says so.
					tempFile.delete();
					isServiceRunning = false;
					stopSelf();
					Toast.makeText(c, "Recording could not start", Toast.LENGTH_LONG).show();
				}

			}

		}

	}

	// Stops recording, renames file with the correct extension and gives
	// record length
	public void stopRecording(Context c) {

		if (isRecording) {
			accumulatedElapsed += sessionElapsed;
			timerHandler.removeCallbacks(timerRunnable);
			try{
				recorder.stop();
			} catch (IllegalStateException e){
				//it stopped in an improper state - continue processing as usual to be safe
			}
			recorder.release();

			// Stop the AnimationDrawable
			if (SimpleRecsActivity.adLoader != null) {
				if (SimpleRecsActivity.adLoader.isRunning() == true) {
					SimpleRecsActivity.adLoader.stop();
				}
			}			
			durationMillis = (System.currentTimeMillis() - startTimeMillis);
			String duration = formatDuration(durationMillis);

			String date = DateFormat.format("dd-MM-yyyy hh:mm:aa", recordingDate).toString();
			// Replaces the ':' in hh:mm so the file name has no colons.
			date = date.replaceAll(":", "-");

			File tmpFile = new File(tempFile.getAbsolutePath());

			// Fall back to a default label if none is set
			if(SimpleRecsActivity.recordingLabel == null) {SimpleRecsActivity.recordingLabel = "Voice Note";}
			fileName = SimpleRecsActivity.recordingLabel + ". Timestamp- " + date + ". Duration- " + duration + fileExtension;
			outputFile = new File(saveDir, fileName);

			try {
				tmpFile.renameTo(outputFile);
			} catch (Exception exc) {
				try {
					outputFile.delete();

				} catch (Exception ex) {

				}

				try {
					tmpFile.delete();

				} catch (Exception ez) {

				}

			}

			try {

				// delete any files of 1kb or less - not created well.
				long fileSizeInKB = outputFile.length() / 1024;

				// Integer division means any file under 2048 bytes gives 0 or 1 and is deleted.
				// For example, 2047 bytes gives 1 and is deleted, while 2048 gives 2 and is kept.
				if (fileSizeInKB <= 1) {

					outputFile.delete();
					if (notifyUser) {
						if (BackgroundRecordingService.notificationShown == true) {

							BackgroundRecordingService.notificationManager.cancel(1101);

							BackgroundRecordingService.notificationShown = false;

						} 
						
					}

				} else {

					if (notifyUser) {
						// Show notification upon completion
						// Cancel the previous notification if it exists
						if (BackgroundRecordingService.notificationShown == true) {
							BackgroundRecordingService.notificationManager.cancel(1101);
							BackgroundRecordingService.notificationShown = false;
						}
						if (!BackgroundRecordingService.notificationShown) {
							showRecordingNotification(c, false, "Recording Completed", fileName);
							BackgroundRecordingService.notificationShown = true;

						}

					}

				}
			} catch (Exception exc) {

			}
			// Cleared only after the file is renamed and checked.
			isRecording = false;

			if (insertIntoMediaStore && outputFile.exists()) {
				// Saves file to MediaStore
				ContentValues values = new ContentValues(3);
				values.put(MediaStore.Audio.Media.TITLE, this.fileName);
				values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis());
				values.put(MediaStore.Audio.Media.DATA, outputFile.getAbsolutePath());
				c
						.getContentResolver()
						.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			}

		}
	}

	/**
	 * Shows total time as mm:ss without wrapping minutes. For example, 3725000 ms gives 3725 s and
	 * "62:05". It re-posts itself every second until stopRecording removes it.
	 */
	private Runnable timerRunnable = new Runnable() {
		@Override
		public void run() {
			sessionElapsed = SystemClock.uptimeMillis() - recordingStartUptime;
			totalElapsed = accumulatedElapsed + sessionElapsed;
			int seconds = (int) (totalElapsed / 1000);
			int minutes = seconds / 60;
			seconds = seconds % 60;
			if (SimpleRecsActivity.adView != null) {
	      SimpleRecsActivity.adView.setText(
	      	String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
			}
			if (SimpleRecsActivity.adView != null) {
	      SimpleRecsActivity.adView.setText(
	      	String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
			}
			timerHandler.postDelayed(this, 1000);
		}
	};

	private final IBinder binder = new LocalBinder();

	// Binder given to clients
	public class LocalBinder extends Binder {
		public BackgroundRecordingService getService() {
			// Return this service instance so clients can call public
			// methods
			return BackgroundRecordingService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * fallbackDir must be set before resolveSaveDir, whose catch uses it. loadPreferences runs
	 * last so a stored dir wins.
	 */
	@Override
	public void onCreate() {

		super.onCreate();
	int sdk = Build.VERSION.SDK_INT;
	if (sdk >= Build.VERSION_CODES.KITKAT && sdk < Build.VERSION_CODES.Q) {
	  fallbackDir = "/Android/data/" + getPackageName() + "/Abena/.Recordings/";
	} else {
	  fallbackDir = "/Abena/.Recordings/";
	}
	resolveSaveDir();
		loadPreferences(getApplicationContext());
	}

	@Override
	public void onStart(Intent intent, int startId) {
		isServiceRunning = true;
		this.startRecording(new Date(), getApplicationContext());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		isServiceRunning = true;
		this.startRecording(new Date(), getApplicationContext());
		// After a kill the system recreates the service and calls this with a null intent, which
		// starts a new recording into a new temp file.
		return Service.START_STICKY;
	}
}
