package com.melvetia.twiproverbs;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import com.android.billingclient.api.n_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.PlatformBridge;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.reaction.ReactResponse;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.USSDService;

import avatar.ProfileSettings;
import avatar.TimeProgress;
import app.callback2.AudioRecorderHelper;
import app.callback2.ResultListener;
import cloth.ClothAdapterListener;
import cloth.ClothItem;
import cloth.ClothTabPanel;
import java.io.File;
import java.util.List;

public class AndroidLauncher extends base.BaseActivity
		implements PlatformBridge, MediaPlayer.OnCompletionListener,
		USSDService.UssdCallback,
		n_2, ResultListener,
		Animation.AnimationListener, ClothTabPanel.ProverbActionListener,
		ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction,
		PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction,
		SocialUtil.IOnCommentRepliesAdded {

	int volumeLevel;
	int extraCount;
	boolean isRecording, refreshPending = false;
	boolean autoPlayEnabled;
	boolean soundEnabled;
	boolean isAdLoaded;
	boolean isFullscreen;
	boolean isGhanaLocale;

	SharedPreferences prefs;

	String currentLanguage2 = "";
	File cacheFile2;
	File savedAudioFile;
	public static String operatorName;

	private ProfileViewModel profileViewModel2;

	AlertDialog profileDialog2;
	AlertDialog performanceDialog;

	Resources resources;
	RelativeLayout rootLayout;
	RelativeLayout lookPanel;

	RelativeLayout clothingPanel;

	private AudioRecorderHelper audioDownloader;
	private PostAdapter postAdapter;
	private NotificationReceiver notificationReceiver;
	private TimeProgress cacheManager;
	private SeekBar playbackSeekBar;

	String audioExtension = ".m4a";
	String recordingFileName = "";

	boolean commentsLoading;
	boolean commentsRefreshing;

	ClothItem currentItem;

	TextView statusText;
	MediaRecorder mediaRecorder;
	public MediaPlayer mediaPlayer;
	boolean playbackPaused;

	AssetFileDescriptor assetDescriptor;
	boolean hasAdvertisement;
	private InterstitialAd interstitialAd;

	List<String> friendIds;
	ImageView careIcon, likeIcon, loveIcon, hahaIcon, angryIcon;
	private Handler progressHandler2;
	private Runnable progressRunnable2;

	@Override
	public boolean isAutoPlayEnabled() {
		return autoPlayEnabled;
	}

	@Override
	public void stopRecording() {

		resumeBackgroundMusic();
		try {
			if (isRecording) {
				try {
					mediaRecorder.stop();
				} catch (IllegalStateException e) {
				}
				mediaRecorder.release();
				File oldFile = new File(cacheFile2.getAbsolutePath());
				String agent = FirebaseAuth.getInstance().k();
				recordingFileName = agent == null ? ".rec" : (agent + audioExtension);
				savedAudioFile = new File(currentLanguage2, recordingFileName);
				try {
					oldFile.renameTo(savedAudioFile);
				} catch (Exception e) {
					try {
						savedAudioFile.delete();
					} catch (Exception e2) {
					}
					try {
						oldFile.delete();
					} catch (Exception e2) {
					}
				}
				// Recordings of 1 KB or less are discarded
				try {
					long fileSize = savedAudioFile.length() / 1024L;
					if (fileSize <= 1L) {
						savedAudioFile.delete();
					}
				} catch (Exception e) {
				}
				isRecording = false;
				postAudioComment(recordingFileName, savedAudioFile.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestSaveServerLook() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				saveServerLook();
			}
		});
	}

	@Override
	public void updateUserReaction(String postId, int type, String userId, String userName, String userAvatar, int position) {
		this.profileViewModel2.performReaction(new SocialUtil.PerformReaction(
						postId, type + "", userId, userName, userAvatar), 0)
				.observe(AndroidLauncher.this, new Observer<ReactResponse>() {
					@Override
					public void onChanged(final ReactResponse result) {
						if (result.getStatus() == 200) {
							postAdapter.updatePostAfterReaction(position, result.getReaction());
						}
					}
				});
	}

	@Override
	public boolean isOfflineMode() {
		Intent registeredIntent = getIntent();
		if (registeredIntent == null) {
			return false;
		}
		return !registeredIntent.hasExtra("frmTooliMenu")
				|| !registeredIntent.getStringExtra("frmTooliMenu").equals("online");
	}

	@Override
	public void registerNotificationReceiver() {
		if (notificationReceiver == null) {
			notificationReceiver = new NotificationReceiver();
			if (Build.VERSION.SDK_INT >= 33)
				registerReceiver(notificationReceiver, new IntentFilter("NotiReceiver"), 4);
			else {
				registerReceiver(notificationReceiver, new IntentFilter("NotiReceiver"));
			}
		}
	}

	@Override
	public void onUssdResult(String from, String amount) {
		boolean isValid = false;
		if (operatorName.equals("mtn")) {
			if ((from.contains("408675")) || (from.contains("melvetia")))
				isValid = true;
		} else if ((operatorName.equals("airtelTigo")) || (operatorName.equals("telecel")))
			isValid = true;
		if (isValid)
			showPaymentSuccess(true);
	}

	@Override
	public boolean isAdvertisementAvailable() {
		return hasAdvertisement;
	}

	@Override
	public String getSelectedCloth() {
		return PreferenceManager.getDefaultSharedPreferences(this).getString("cloth", "kente");
	}

	public void showFriendRequestDialog(Drawable avatar, String clientId, String title, String message) {
		if (this.profileDialog2 != null && this.profileDialog2.isShowing())
			return;

		String viewProfileText = this.resources.getString(com.melvetia.abena.R.string.view_profile);
		String positiveText = this.resources.getString(com.melvetia.abena.R.string.ok);
		if (title.equals(this.resources.getString(com.melvetia.abena.R.string.new_friend_req))) {
			positiveText = this.resources.getString(com.melvetia.abena.R.string.accept_request);
		}

		// Create dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this, com.melvetia.abena.R.style.ProfileDialogTheme);
		builder.s(title);
		builder.setIcon(avatar);

		SpannableString breakRow = new SpannableString(message);
		breakRow.setSpan(new ForegroundColorSpan(-1), 0, breakRow.length(), 33);

		builder.i("\n " + breakRow);

		builder.d(true);

		builder.p(positiveText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Accept the friend request
				if (title.equals(AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.new_friend_req))) {
					loadProgressDialog();
					performFriendAction(clientId, 3);
				}
			}
		});
		builder.l(viewProfileText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				if (clientId != null)
					viewProfile(clientId, false);
			}
		});
		builder.k(this.resources.getString(com.melvetia.abena.R.string.cancel), null);
		builder.a();
		this.profileDialog2 = builder.u();

		vibrateDevice();
	}

	@Override
	public void vibrateDevice() {
		((Vibrator) getSystemService("vibrator")).vibrate(150L);
	}

	@Override
	public void releaseAudioHelper() {
		AudioRecorderHelper helper = this.audioDownloader;
		if (helper != null) {
			helper.stop();
			this.audioDownloader = null;
		}
	}

	@Override
	public void showPerformanceMenu() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (AndroidLauncher.this.performanceDialog != null && AndroidLauncher.this.performanceDialog.isShowing()) {
					return;
				}
				View dialogContentView = AndroidLauncher.this.getLayoutInflater().inflate(com.melvetia.abena.R.layout.game_perform_menu, null);

				final SeekBar volumeBar = (SeekBar) dialogContentView.findViewById(com.melvetia.abena.R.id.volumeSeekBar);
				final LinearLayout volumePanel = (LinearLayout) dialogContentView.findViewById(com.melvetia.abena.R.id.volume_panel);

				AndroidLauncher.this.playbackSeekBar = ((SeekBar) dialogContentView.findViewById(com.melvetia.abena.R.id.seekBar));
				AndroidLauncher.this.playbackSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						try {
							if (AndroidLauncher.this.progressHandler2 != null) {
								AndroidLauncher.this.progressHandler2.removeCallbacks(AndroidLauncher.this.progressRunnable2);
							}
							int duration = AndroidLauncher.this.mediaPlayer.getDuration();
							int calculatedPosition = AndroidLauncher.this.cacheManager.calculateAmount(seekBar.getProgress(), duration);
							AndroidLauncher.this.mediaPlayer.seekTo(calculatedPosition);
							if (AndroidLauncher.this.progressHandler2 != null) {
								AndroidLauncher.this.progressHandler2.postDelayed(AndroidLauncher.this.progressRunnable2, 100L);
							}
						} catch (Exception localException) {
						}
					}
				});
				ImageButton muteBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.sound);
				ImageButton turnOffBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.mute);
				ImageButton fullVolumeBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.full_blast);
				ImageButton rewindBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.rewind);
				final ImageButton playPauseBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.pause);
				ImageButton fastForwardBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.forward);
				ImageButton nextProverbBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.next);
				ImageButton previousProverbBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.previous);
				ImageButton closeDialogBtn = (ImageButton) dialogContentView.findViewById(com.melvetia.abena.R.id.cancel);

				closeDialogBtn.setOnClickListener(v -> {
					AndroidLauncher.this.performanceDialog.dismiss();
				});

				if ((AndroidLauncher.this.mediaPlayer != null) && (AndroidLauncher.this.mediaPlayer.isPlaying())) {
					playPauseBtn.setImageResource(2131231157);
				} else {
					playPauseBtn.setImageResource(2131231159);
				}
				muteBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (volumePanel.getVisibility() == View.VISIBLE) {
							dialogContentView.findViewById(com.melvetia.abena.R.id.volume_panel).setVisibility(View.GONE);
						} else {
							dialogContentView.findViewById(com.melvetia.abena.R.id.volume_panel).setVisibility(View.VISIBLE);
						}
					}
				});
				turnOffBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							AndroidLauncher.this.soundEnabled = false;
							AndroidLauncher.this.mediaPlayer.setVolume(0.0F, 0.0F);
							AndroidLauncher.this.prefs.edit().putBoolean("performSound", AndroidLauncher.this.soundEnabled).commit();
							volumeBar.setProgress(0);
							AndroidLauncher.this.setVolumeLevel(0);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				fullVolumeBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							AndroidLauncher.this.soundEnabled = true;
							AndroidLauncher.this.mediaPlayer.setVolume(1.0F, 1.0F);
							AndroidLauncher.this.prefs.edit().putBoolean("performSound", AndroidLauncher.this.soundEnabled).commit();
							volumeBar.setProgress(100);
							AndroidLauncher.this.setVolumeLevel(100);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				volumeBar.setProgress(AndroidLauncher.this.volumeLevel);
				volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						if (fromUser) {
							float vol = progress / 100.0F;
							if (mediaPlayer != null)
								AndroidLauncher.this.mediaPlayer.setVolume(vol, vol);
							AndroidLauncher.this.setVolumeLevel(progress);
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});
				rewindBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if ((mediaPlayer != null) && (mediaPlayer.isPlaying())
									&& (AndroidLauncher.this.mediaPlayer.getCurrentPosition() > 4000)) {
								AndroidLauncher.this.mediaPlayer.seekTo(AndroidLauncher.this.mediaPlayer.getCurrentPosition() - 4000);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				fastForwardBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if ((mediaPlayer != null) && (mediaPlayer.isPlaying()) && (
									AndroidLauncher.this.mediaPlayer.getDuration() - AndroidLauncher.this.mediaPlayer.getCurrentPosition() > 4000)) {
								AndroidLauncher.this.mediaPlayer.seekTo(AndroidLauncher.this.mediaPlayer.getCurrentPosition() + 4000);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				playPauseBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if ((!AndroidLauncher.this.playbackPaused) && (mediaPlayer != null)
									&& (AndroidLauncher.this.mediaPlayer.isPlaying())) {
								AndroidLauncher.this.mediaPlayer.pause();
								AndroidLauncher.this.playbackPaused = true;
								playPauseBtn.setImageResource(2131231159);

								AndroidLauncher.this.commentsLoading = true;
							} else if ((AndroidLauncher.this.playbackPaused) && (mediaPlayer != null) && (
									!AndroidLauncher.this.mediaPlayer.isPlaying())) {
								AndroidLauncher.this.mediaPlayer.start();
								AndroidLauncher.this.playbackPaused = false;
								playPauseBtn.setImageResource(2131231157);
								AndroidLauncher.this.commentsRefreshing = true;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				nextProverbBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AndroidLauncher.this.advanceProverb();
					}
				});
				previousProverbBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AndroidLauncher.this.playNextProverb();
					}
				});

				AlertDialog.Builder audioPerfomanceDialog = new AlertDialog.Builder(AndroidLauncher.this, com.melvetia.abena.R.style.ProfileDialogTheme);

				String ownerName = ProfileSettings.getDisplayName();
				String messageText = AndroidLauncher.this.resources.getString(com.melvetia.abena.R.string.performance_by) + " " + ownerName;
				audioPerfomanceDialog.s(messageText);
				audioPerfomanceDialog.t(dialogContentView);
				// Show dialog
				AndroidLauncher.this.performanceDialog = audioPerfomanceDialog.a();
				AndroidLauncher.this.performanceDialog.setCancelable(true);
				AndroidLauncher.this.performanceDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				AndroidLauncher.this.performanceDialog.show();
				final WindowManager.LayoutParams lp = AndroidLauncher.this.performanceDialog.getWindow().getAttributes();
				lp.x = AndroidLauncher.this.getResources().getDisplayMetrics().widthPixels;
				AndroidLauncher.this.performanceDialog.getWindow().setAttributes(lp);
				// Animate the dialog from right to left
				ValueAnimator slideAnimator = ValueAnimator.ofInt(lp.x, 0);
				slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						lp.x = ((Integer) animation.getAnimatedValue()).intValue();
						AndroidLauncher.this.performanceDialog.getWindow().setAttributes(lp);
					}
				});
				slideAnimator.setDuration(400L);
				slideAnimator.start();
				AndroidLauncher.this.startProgressUpdates();
			}
		});
	}

	@Override
	public void removeOverlayPanels() {
		this.isFullscreen = false;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (lookPanel != null) {
					rootLayout.removeView(lookPanel);
				}

				if (clothingPanel != null) {
					rootLayout.removeView(clothingPanel);
				}
			}
		});
	}
}
