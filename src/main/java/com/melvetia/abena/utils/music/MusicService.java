/*
 * Plays audio files as a foreground service, either one single file or a named playlist read from
 * the database. onStartCommand picks the mode from intent extras, loads the playlist, starts the
 * foreground notification and registers the control receiver. prepareTrack then opens the file at
 * the static playlistPosition in a new AudioPlayer. State such as playlist, playlistPosition,
 * currentTitle and isPlayingNow is static and shared across the class. Notification buttons reach
 * controlReceiver and call events reach CallStateListener, and each ends by broadcasting a
 * "MusicPlayer" message; a finished track advances the playlist.
 */
package com.melvetia.abena.utils.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.melvetia.abena.R;
import com.melvetia.abena.utils.AppUtils;

import avatar.AudioPlayer;

import app.database.ChatDao;
import app.music.playback.MusicNotifications;
import app.music.playback.SongInfo;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicService extends Service implements MediaPlayer.OnCompletionListener {
	public AudioPlayer player;
	/**
	 * Set by prepareTrack from the single title or the current playlist entry.
	 */
	public static String currentTitle = "Track";
	/**
	 * playlistPosition is an index into playlist; the navigation methods wrap it at both ends and
	 * persist it to preferences.
	 */
	public static int playlistSize, playlistPosition;
	public boolean shuffle, pausedByUser;
	public boolean singleTrackMode;
	static List<SongInfo> playlist;
	/**
	 * A play/pause flag kept by play, pause and prepareTrack rather than read from the player;
	 * controlReceiver uses it to decide which way to toggle.
	 */
	static boolean isPlayingNow;
	public static boolean serviceRunning;
	CallStateListener callReceiver;
	String playlistName;
	/**
	 * Keeps startForeground to one call per service instance, even though onStartCommand runs on
	 * every start.
	 */
	public boolean foregroundStarted = false;
	private String singleTitle = "";
	String singlePath;

	/**
	 * onStartCommand calls this on every start; creating a channel whose id already exists does
	 * not add a second channel.
	 */
	private void createMusicChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("channel1", "Music Player", NotificationManager.IMPORTANCE_HIGH);
			NotificationManager manager = getSystemService(NotificationManager.class);
			manager.createNotificationChannel(channel);
		}
	}

	/** Handles the pause, play, previous and next control actions */
	BroadcastReceiver controlReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getExtras().getString("actionname");

			// "actionplay" is a toggle: it pauses when isPlayingNow is set and plays otherwise.
			// Any other action string changes nothing but still sends "onControl".
			switch (action) {
				case "actionplay":
					if (isPlayingNow) pause();
					else play();
					break;
				case "actionnext":
					playNext();
					break;
				case "actionprevious":
					playPrevious();
					break;
			}
			broadcastMessage("onControl");
		}
	};


	/**
	 * setPackage limits delivery to receivers in this app; the "msg" extra carries "onControl",
	 * "onComplete" or "onCall".
	 */
	private void broadcastMessage(String message) {
		Intent intent = new Intent("MusicPlayer");
		intent.setPackage(getPackageName());
		intent.putExtra("msg", message);
		sendBroadcast(intent);
	}


	/**
	 * Stops any old player, then opens the file, builds a new AudioPlayer from its descriptor,
	 * hooks onCompletion and starts it. Any exception, such as a missing file, shows a toast and
	 * leaves isPlayingNow unchanged.
	 */
	private void prepareTrack() {
		try {
			if (singleTrackMode) {
				//  track naming for single track
				currentTitle = singleTitle;
				try {
					if (player != null) player.stop();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				FileInputStream fis;
				fis = new FileInputStream(new File(singlePath));
				FileDescriptor fd = fis.getFD();
				player = new AudioPlayer(fd);
				player.player.setOnCompletionListener(this);
				player.play();
				fis.close();
				isPlayingNow = true;
				return;
			}

			// ---- Playlist mode ----
			if (playlistPosition >= playlist.size()) playlistPosition = 0;
			else if (playlistPosition < 0) playlistPosition = playlist.size() - 1;

			// The checks above wrap the index: for 4 tracks, position 4 becomes 0 and -1 becomes
			// 3.
			String path = playlist.get(playlistPosition).getPath();
			currentTitle = playlist.get(playlistPosition).getTitle();
			try {
				if (player != null) player.stop();
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			FileInputStream fis = new FileInputStream(new File(path));
			FileDescriptor fd = fis.getFD();
			player = new AudioPlayer(fd);
			player.player.setOnCompletionListener(this);
			player.play();
			fis.close();
			isPlayingNow = true;
			// Only playlist mode saves the last path and name; single tracks return early and
			// never overwrite them.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("lastTrackPath", path).commit();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("lastTrackName", currentTitle).commit();
		}
		catch (Exception e) {
			Toast.makeText(getBaseContext(), "Sorry, this track can't be played", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Replaces the playlist with a one-entry list, so the notification calls can still read
	 * playlist.get(playlistPosition), and records it as a playlist of size 1.
	 */
	private void setSingleTrack(String path, String title, String artist) {
		playlist = new ArrayList<>();
		playlist.add(new SongInfo(path, title, artist));
		playlistSize = 1;
		AppUtils.saveLastPlaylist(this, playlistName, playlistPosition, 1);

	}

	/**
	 * Rebuilds playlist from the database rows for the name and updates playlistSize. With shuffle
	 * on, it also picks a random start position before saving the playlist record.
	 */
	private void loadPlaylist(String playlistName) {
		playlist = new ArrayList<>();
		ChatDao dao = new ChatDao(this);
		dao.openWritableDatabase();
		Cursor c = dao.getPlaylistByName(playlistName);
		while (c.moveToNext()) {
			// Columns 4 (path), 3 (track) and 5 (artist) are passed as SongInfo's path, title and
			// artist, in that constructor order.
			playlist.add(new SongInfo(c.getString(4), c.getString(3), c.getString(5)));
		}
		c.close();
		dao.close();
		playlistSize = playlist.size();
		// Shuffle is skipped for an empty playlist, because Random.nextInt rejects a bound
		// of 0.
		if (shuffle && playlistSize > 0) playlistPosition = new Random().nextInt(playlistSize);
		AppUtils.saveLastPlaylist(this, playlistName, playlistPosition, playlistSize);
	}

	/**
	 * Called from onDestroy; any error during stop or release is ignored so teardown carries on.
	 */
	public void releasePlayer() {
		try {
			// A player that is currently playing is stopped; any player is released.
			if (player != null && player.player != null) {
				if (player.player.isPlaying()) player.stop();
				player.player.release();
			}
		}
		catch (Exception e) {}
	}

	/**
	 * Asks the player itself, unlike the isPlayingNow flag. Returns false when there is no player
	 * or the query throws.
	 */
	public boolean isPlaying() {
		boolean b = false;
		try {
			if (player != null) b = player.isPlaying();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * Bound clients in the same process get the service object itself and call its public methods
	 * directly.
	 */
	public class LocalBinder extends Binder {
		public MusicService getService() {
			return MusicService.this;
		}
	}

	@Override public IBinder onBind(Intent intent) {
		return new LocalBinder();
	}

	/**
	 * Increments and wraps: with 3 tracks, position 2 goes to 3 and then to 0. The new position is
	 * saved and the notification is rebuilt with the pause icon and last index size-1.
	 */
	public void playNext() {
		playlistPosition++;
		if (playlistPosition >= playlist.size()) playlistPosition = 0;
		prepareTrack();
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("lastPlaylistPosition", playlistPosition).commit();
		MusicNotifications.buildControlsNotification(this, playlist.get(playlistPosition), R.drawable.ic_pause_black_24dp, playlistPosition, playlist.size() - 1,
				true);
	}

	public void next() {
		playNext();
	}

	public void previous() {
		playPrevious();
	}

	/**
	 * The notification switches to the play icon before the player is paused; the player is paused
	 * only if it is actually playing.
	 */
	public void pause() {
		if (singleTrackMode) {
			MusicNotifications.buildTrackNotification(this, singleTitle, R.drawable.ic_play_arrow_black_24dp, false);
		}
		else {
			MusicNotifications.buildControlsNotification(this, playlist.get(playlistPosition), R.drawable.ic_play_arrow_black_24dp, playlistPosition, playlist.size() - 1,
					true);
		}
		isPlayingNow = false;
		try {
			if (player != null && player.isPlaying()) player.pause();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resumes the existing player without reopening the file. In playlist mode the notification is
	 * skipped for an empty list, because playlist.get would fail.
	 */
	public void play() {
		if (singleTrackMode) {
			MusicNotifications.buildTrackNotification(this, singleTitle, R.drawable.ic_pause_black_24dp, false);
		}
		else if (playlist.size() != 0) {
			MusicNotifications.buildControlsNotification(this, playlist.get(playlistPosition), R.drawable.ic_pause_black_24dp, playlistPosition, playlist.size() - 1,
					true);
		}
		isPlayingNow = true;
		if (player != null) player.play();
	}

	/**
	 * Decrements and wraps: from position 0 it goes to -1 and then to size-1, the last track.
	 */
	public void playPrevious() {
		playlistPosition--;
		if (playlistPosition < 0) playlistPosition = playlist.size() - 1;
		prepareTrack();
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("lastPlaylistPosition", playlistPosition).commit();
		MusicNotifications.buildControlsNotification(this, playlist.get(playlistPosition), R.drawable.ic_pause_black_24dp, playlistPosition, playlist.size() - 1,
				true);
	}

	/**
	 * Picks a uniform index in [0, size); an empty playlist makes nextInt throw.
	 */
	public void playRandom() {
		playlistPosition = new Random().nextInt(playlist.size());
		prepareTrack();
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("lastPlaylistPosition", playlistPosition).commit();
		MusicNotifications.buildControlsNotification(this, playlist.get(playlistPosition), R.drawable.ic_pause_black_24dp, playlistPosition, playlist.size() - 1,
				true);
	}

	/**
	 * Pauses the player first and marks the stop as user-initiated; pause() then updates the flag
	 * and the notification, and its own player check finds nothing playing.
	 */
	public void stopPlayback() {
		try {
			if (player != null && player.isPlaying()) player.pause();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		pausedByUser = true;
		pause();
	}

	/**
	 * Restarts the current entry from the beginning with a freshly opened player.
	 */
	public void reloadCurrent() {
		prepareTrack();
	}

	public void playPlaylist(String pName) {
		loadPlaylist(pName);
		// An empty playlist returns here without stopping the current player or touching the
		// notification.
		if (playlist.size() == 0) return;
		prepareTrack();
		MusicNotifications.buildControlsNotification(this, playlist.get(playlistPosition), R.drawable.ic_pause_black_24dp, playlistPosition, playlist.size() - 1,
				true);
	}

	public void playSingle(String path, String title, String artist) {
		setSingleTrack(path, title, artist);
		singleTrackMode = true;
		singlePath = path;
		singleTitle = title;
		// prepareTrack reads singlePath and singleTitle, so they must be set before this call.
		prepareTrack();
		MusicNotifications.buildControlsNotification(this, playlist.get(playlistPosition), R.drawable.ic_pause_black_24dp, playlistPosition, playlist.size() - 1,
				true);
	}

	/**
	 * In single mode playback just stops at the end; otherwise it advances and tells listeners
	 * with "onComplete".
	 */
	@Override public void onCompletion(MediaPlayer mediaPlayer) {
		if (singleTrackMode) return;
		playNext();
		broadcastMessage("onComplete");
	}

	@Override public void onCreate() {
		super.onCreate();
		foregroundStarted = false;
		serviceRunning = false;
		shuffle = false;
		// Default playlist, used when a start intent carries no "playlistName".
		playlistName = "Makoma";
		playlistPosition = 0;
		playlistSize = 0;
		pausedByUser = false;
		// Registered once per service instance; a registration failure is ignored, and the service
		// then simply receives no call events.
		callReceiver = new CallStateListener();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(callReceiver, new IntentFilter("CALLRECEIVER"), RECEIVER_NOT_EXPORTED);
			}
			else {
				registerReceiver(callReceiver, new IntentFilter("CALLRECEIVER"));
			}
		}
		catch (Exception e) {}
	}

	/**
	 * Each unregister is guarded separately, because unregistering a receiver that was never
	 * registered throws.
	 */
	@Override public void onDestroy() {
		super.onDestroy();
		releasePlayer();
		serviceRunning = false;
		try {
			if (controlReceiver != null) unregisterReceiver(controlReceiver);
		}
		catch (Exception e) {}
		try {
			if (callReceiver != null) unregisterReceiver(callReceiver);
		}
		catch (Exception e) {}
	}

	@Override public int onStartCommand(Intent intent, int flags, int startId) {
		// The "isGPTSingle" branch only records the title and path and starts the foreground
		// notification; it does not open or play the file.
		if (intent != null && intent.hasExtra("isGPTSingle")) {
			singleTitle = intent.getStringExtra("title");
			singlePath = intent.getStringExtra("path");
			singleTrackMode = true;

			// Ensure notification channel exists (for O+)
			createMusicChannel();

			// Start foreground only once
			if (!foregroundStarted) {
				foregroundStarted = true;
				Notification n = MusicNotifications.buildTrackNotification(this, singleTitle, R.drawable.ic_pause_black_24dp, false);
				if (n != null) {
					// From Android Q the media-playback foreground type is passed; 1234 is the
					// notification id used in both branches.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						startForeground(1234, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
					}
					else {
						startForeground(1234, n);
					}
				}
			}
		}
		else {
			singleTrackMode = false;

			// Without "playlistName" the previous playlistName and position are kept, which are
			// "Makoma" and 0 after onCreate.
			if (intent != null && intent.hasExtra("playlistName")) {
				playlistName = intent.getStringExtra("playlistName");
				playlistPosition = intent.getIntExtra("playlistPos", 0);
				shuffle = intent.getBooleanExtra("isShuffleTrack", false);
			}

			loadPlaylist(playlistName);
			// Clamps a stale position: asking for position 7 in a 5-track list gives 0.
			if (playlistPosition >= playlistSize) playlistPosition = 0;
			createMusicChannel();

			// With an empty playlist no foreground notification is started on this call.
			if (!foregroundStarted && playlist.size() > 0) {
				foregroundStarted = true;
				Notification n = MusicNotifications.buildControlsNotification(this, playlist.get(playlistPosition), R.drawable.ic_pause_black_24dp, playlistPosition,
						playlist.size() - 1, false);
				if (n != null) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						startForeground(1234, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
					}
					else {
						startForeground(1234, n);
					}
				}
			}
		}

		// Registered on each start after dropping any earlier registration; unregistered in onDestroy.
		try {
			// Unregistering first avoids a double registration on repeated starts; on the first
			// start it throws and the exception is ignored.
			unregisterReceiver(controlReceiver);
		}
		catch (Exception e) {}
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(controlReceiver, new IntentFilter("TRACKS_TRACKS"), RECEIVER_NOT_EXPORTED);
			}
			else {
				registerReceiver(controlReceiver, new IntentFilter("TRACKS_TRACKS"));
			}
		}
		catch (Exception e) {}

		// Returns the base Service's default start mode.
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Restarts playback and refreshes the pause-icon notification, then clears pausedByUser.
	 */
	public void resumeAfterCall() {
		if (player != null) player.play();
		play();
		pausedByUser = false;

	}

	public class CallStateListener extends BroadcastReceiver {
		/**
		 * Set only if music was playing when the call began, so a call never resumes audio that
		 * was already paused.
		 */
		private boolean pausedForCall = false;
		@Override public void onReceive(Context context, Intent intent) {
			String state = intent.getStringExtra("action");
			switch (state) {
				case "inComingCallStarted":
					pauseForCall();
					break;
				case "inComingCallEnded":
					resumeFromCall();
					break;
				case "outgoingCallStarted":
					pauseForCall();
					break;
				case "outgoingCallEnded":
					resumeFromCall();
					break;
				case "missedCall":
					resumeFromCall();
					break;
			}
			broadcastMessage("onCall");
		}

		/**
		 * pause() runs even when nothing was playing, which refreshes the notification and clears
		 * isPlayingNow.
		 */
		private void pauseForCall() {
			try {
				if (player != null && player.isPlaying()) {
					pausedForCall = true;
					player.pause();
				}
				pause();
			}
			catch (Exception e) {}
		}

		private void resumeFromCall() {
			try {
				// The flag is cleared before resuming, so a second end or missed event for the
				// same call does nothing.
				if (pausedForCall) {
					pausedForCall = false;
					resumeAfterCall();
				}
			}
			catch (Exception e) {}
		}
	}

	/**
	 * Positions are in milliseconds: this jumps 5 s ahead and seekForwardLong jumps 20 s.
	 */
	public void seekForwardShort() {
		if (player != null) {
			player.player.seekTo(player.player.getCurrentPosition() + 5000);
		}
	}

	public void seekForwardLong() {
		if (player != null) {
			player.player.seekTo(player.player.getCurrentPosition() + 20000);
		}
	}

	public void seekToMiddle() {
		if (player != null) {
			// Seeks to half the track's duration, for example 90000 ms in a 180000 ms track.
			player.player.seekTo(player.player.getDuration() / 2);
		}
	}
	/**
	 * Near the start it goes to 0 instead of a negative position: at 3000 ms it seeks to 0, and at
	 * 8000 ms to 3000.
	 */
	public void seekBackShort() {
		if (player != null && player.player.getCurrentPosition() > 5000) {
			player.player.seekTo(player.player.getCurrentPosition() - 5000);
		}
		else if (player != null) {
			player.player.seekTo(0);
		}
	}

	/**
	 * Same clamping with 20 s: at 15000 ms it seeks to 0, and at 25000 ms to 5000.
	 */
	public void seekBackLong() {
		if (player != null && player.player.getCurrentPosition() > 20000) {
			player.player.seekTo(player.player.getCurrentPosition() - 20000);
		}
		else if(player != null){
			player.player.seekTo(0);
		}
	}
	public void restartTrack() {
		if(player != null) {
			player.player.seekTo(0);
		}
	}
	public void randomizeNow(){
		playRandom();
	}

	/**
	 * Passing true also removes the foreground notification.
	 */
	public void stopForegroundNotification() {
		stopForeground(true);
	}
}
