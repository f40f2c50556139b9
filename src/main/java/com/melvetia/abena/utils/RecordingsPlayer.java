package com.melvetia.abena.utils;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvetia.abena.R;

import avatar.TimeProgress;

/**
 * Plays one recording: extras playRecording ("true" to start at once), filePath and file (its
 * name). Opened from the notification (extra fromNoti) it returns to the recordings list, as
 * nothing lies beneath it.
 */
public class RecordingsPlayer extends Activity implements View.OnClickListener, MediaPlayer.OnCompletionListener,
		SeekBar.OnSeekBarChangeListener {

	MediaPlayer mediaPlayer;
	TextView titleView, elapsedView, totalView;
	SeekBar seekBar;
	Button playButton;
	TimeProgress timeProgress = new TimeProgress();
	boolean fromNoti;
	private Handler progressHandler = new Handler();

	private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			if (mediaPlayer != null) {
				long position = mediaPlayer.getCurrentPosition();
				long duration = mediaPlayer.getDuration();
				seekBar.setProgress(timeProgress.percent(position, duration));
				elapsedView.setText(timeProgress.formatDuration(position));
			}
			progressHandler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recordings_player);
		titleView = (TextView) findViewById(R.id.title);
		elapsedView = (TextView) findViewById(R.id.elapsed);
		totalView = (TextView) findViewById(R.id.total);
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		playButton = (Button) findViewById(R.id.play);
		playButton.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);

		Intent intent = getIntent();
		fromNoti = intent.hasExtra("fromNoti");
		String file = intent.getStringExtra("file");
		titleView.setText(file == null ? "" : file);

		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(intent.getStringExtra("filePath"));
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.prepare();
			totalView.setText(timeProgress.formatDuration(mediaPlayer.getDuration()));
			elapsedView.setText(timeProgress.formatDuration(0));
			if ("true".equals(intent.getStringExtra("playRecording"))) {
				play();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = null;
			titleView.setText("Can't play " + (file == null ? "this recording" : file));
			playButton.setEnabled(false);
		}
	}

	private void play() {
		mediaPlayer.start();
		playButton.setText("Pause");
		progressHandler.removeCallbacks(progressRunnable);
		progressHandler.post(progressRunnable);
	}

	@Override
	public void onClick(View v) {
		if (v == playButton && mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				playButton.setText("Play");
			} else {
				play();
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		progressHandler.removeCallbacks(progressRunnable);
		seekBar.setProgress(100);
		elapsedView.setText(timeProgress.formatDuration(mp.getDuration()));
		playButton.setText("Play");
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		if (fromUser && mediaPlayer != null) {
			int position = timeProgress.calculateAmount(progress, mediaPlayer.getDuration());
			mediaPlayer.seekTo(position);
			elapsedView.setText(timeProgress.formatDuration(position));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onBackPressed() {
		if (fromNoti) {
			startActivity(new Intent(this, RecordingsActivity.class));
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		progressHandler.removeCallbacks(progressRunnable);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
}
