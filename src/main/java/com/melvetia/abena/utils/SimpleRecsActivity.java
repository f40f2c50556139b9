package com.melvetia.abena.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetia.abena.R;

import java.io.File;

/**
 * The voice-note recorder screen. Record starts BackgroundRecordingService, which records in the
 * background and drives this screen through the statics below; Stop asks the bound service to
 * stop and save. "My Recordings" opens the list.
 */
public class SimpleRecsActivity extends Activity implements View.OnClickListener {

	/** The label that starts every recording's file name and the notification title. */
	public static String recordingLabel;
	/** The recording animation, started and stopped by the service. */
	public static AnimationDrawable adLoader;
	/** The mm:ss timer the service writes while recording. */
	public static TextView adView;

	Button recordButton, recordingsButton;
	TextView statusView;
	BackgroundRecordingService service;

	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			if (binder instanceof BackgroundRecordingService.LocalBinder) {
				service = ((BackgroundRecordingService.LocalBinder) binder).getService();
				showState();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			service = null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_recs);

		recordingLabel = "Voice Note";
		adView = (TextView) findViewById(R.id.timer);
		adLoader = (AnimationDrawable) ((ImageView) findViewById(R.id.rec_anim)).getBackground();
		statusView = (TextView) findViewById(R.id.status);
		recordButton = (Button) findViewById(R.id.record);
		recordingsButton = (Button) findViewById(R.id.recordings);
		recordButton.setOnClickListener(this);
		recordingsButton.setOnClickListener(this);

		// Binding creates the service without starting a recording; Record starts it.
		bindService(new Intent(this, BackgroundRecordingService.class), connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onClick(View v) {
		if (v == recordButton) {
			if (service != null && service.isRecording) {
				stopRecording();
			} else if (hasRecordPermission()) {
				startRecording();
			} else {
				String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
						? new String[] { Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS }
						: new String[] { Manifest.permission.RECORD_AUDIO };
				requestPermissions(permissions, 1);
			}
		} else if (v == recordingsButton) {
			startActivity(new Intent(this, RecordingsActivity.class));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1 && hasRecordPermission()) {
			startRecording();
		} else if (requestCode == 1) {
			statusView.setText("Recording needs the microphone permission");
		}
	}

	private boolean hasRecordPermission() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				|| checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
	}

	// The service records on its start command; the button turns to Stop.
	private void startRecording() {
		startService(new Intent(this, BackgroundRecordingService.class));
		statusView.setText("Recording...");
		recordButton.setText("Stop");
	}

	private void stopRecording() {
		service.stopRecording(getApplicationContext());
		stopService(new Intent(this, BackgroundRecordingService.class));
		BackgroundRecordingService.isServiceRunning = false;
		File saved = service.outputFile;
		if (saved != null && saved.exists()) {
			statusView.setText("Saved: " + saved.getName());
		} else {
			statusView.setText("Nothing was recorded");
		}
		adView.setText("00:00");
		recordButton.setText("Record");
	}

	// Opened again while a recording runs (e.g. from the notification), the screen shows Stop.
	private void showState() {
		if (service.isRecording) {
			statusView.setText("Recording...");
			recordButton.setText("Stop");
			if (!adLoader.isRunning()) {
				adLoader.start();
			}
		}
	}

	@Override
	protected void onDestroy() {
		unbindService(connection);
		adView = null;
		adLoader = null;
		super.onDestroy();
	}
}
