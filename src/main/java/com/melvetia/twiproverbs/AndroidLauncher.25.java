package com.melvetia.twiproverbs;

import base.BaseActivity;
import app.callback2.ResultListener;
import app.download.AssetDownloader;
import app.invite.InviteUtils;
import proverbs.ProverbProgress;
import wardrobe.AvatarPanel;
import wardrobe.ClothAdapter;
import wardrobe.ClothItem;
import wardrobe.ClothingGridAdapter;
import wardrobe.ClothTabPanel;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.os.AsyncTask;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.n_2;
import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.social.feature.homepage.MainViewModel;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.profile.ProfileActivity;
import com.melvetia.abena.social.model.friend.FriendResponse;
import com.melvetia.abena.social.utils.ForegroundNotificationService;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import java.util.ArrayList;
import java.util.Random;

public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener,
		Animation.AnimationListener, ClothTabPanel.ProverbActionListener, AvatarPanel.ProverbListener, PostAdapter.IUpdateUserReaction,
		PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {

	public static int sharedCount;
	public static MediaRecorder mediaRecorder2;
    public static String downloadDir;

	boolean idleActive;
    boolean isRefreshing;

	String meaningText = "";
    public static int designHeight = 1280;

    public AnimationDrawable loadingAnimation;

    boolean isFullscreen;
	String selectedCloth;
	boolean isFetchingProfile;
    String statusText;

    Random random;

	Resources resources;

    int position;
    boolean isFriendRequestPending;

    boolean isAutoPlay;

    AssetFileDescriptor assetFd;
    public static String currentAvatar;

    AsyncTask<String, Integer, Void> saveVideoTask;

	boolean isShareBought;
	boolean hasReward;

	ClothItem currentItem;
	ClothItem pendingItem;
	String avatarName;
    boolean isPanelOpen;

	String userId = "";
	String displayText = "";

	ArrayList<ClothItem> itemList;

	ClothAdapter adapter;

    ClothingGridAdapter avatarAdapter;

	SharedPreferences prefs;
    boolean isCurrentUser;

        int soundId = -1;

        int messageSoundId = 3;
	ImageButton soundButton;
	ProgressBar progressBar;
	NotificationManager notificationManager;
	private MainViewModel mainViewModel;

	private TextView friendTitleText;
	TextView friendsLabel, friendsCountLabel;
	TextView viewFriendsText;
	ImageView hahaIcon, careIcon;

    int friendCount;

	@Override
	public void onAvatarSelected(ClothItem item) {
        playSound(soundId,.2f);
        currentItem = item;
        pendingItem = null;
        String model = item.getName();
        // Currently selected item is recorded before any early return, so the "onCompleteLookDown"
        // broadcast can replay this selection once the download finishes.
        if (AssetDownloader.isKnownAsset(model) && !AssetDownloader.isAssetComplete(currentAvatar, model)) {
          // A known asset missing its files for the current avatar starts a download and stops
          // here; nothing is saved until the retry.
          showDownloadDialog(); startDownload(model); return;
        }
        // Even with the model's own files present, selection waits for the avatar's generic
        // clothing, but no download is started from this branch.
        if (AssetDownloader.isKnownAsset(model) && !AssetDownloader.isGenericClothingReady(currentAvatar)) {
          showDownloadDialog(); return;
        }
        // Re-selecting the saved avatar changes nothing; the default "black_in_cloth" applies when
        // no avatar has been stored yet.
        if (model.equals(prefs.getString("avatar", "black_in_cloth"))) return;
        avatarName = model;


        // Only one item stays marked as selected: all flags are cleared before the chosen one is
        // set.
        for (ClothItem i : itemList) i.setSelected(false);

        item.setSelected(true);

        // isFirstLoad is cleared before the refresh so the adapter shows the user's choice.
        avatarAdapter.isFirstLoad = false; avatarAdapter.notifyDataSetChanged();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("avatar", avatarName);
        editor.putString("server_look", avatarName + "." + selectedCloth);
        editor.commit();

        loadClothItems();

        setTrackLocked(true);

        // auto-select matching cloth for avatar
        switch (avatarName) {
            case "black_male_green":
                selectedCloth = "kaftan2";
                break;
            case "black_bandana_simple":
                selectedCloth = "black_bandana_one_simple";
                break;
            case "black_bandana":
                selectedCloth = "black_bandana_four";
                break;

            case "black_male":
                selectedCloth = "green_top";
                break;
            case "girl_bag_green":
                selectedCloth = "bag_green";
                break;
            case "naija_agbada_long":
                selectedCloth = "n_white_long";
                break;
            case "naija_agbada_short":
                selectedCloth = "n_green_short";
                break;

            case "girl_bag_pink":
                selectedCloth = "bag_pink";
                break;
            case "curved_lady":
                // nextInt(3) returns 0 to 2, so one of the three cases always assigns a cloth.
                switch (random.nextInt(3)) {
                    case 0:
                        selectedCloth = "curved_blue";
                        break;
                    case 1:
                        selectedCloth = "curved_pink";
                        break;
                    case 2:
                        selectedCloth = "curved_kente_one";
                        break;
                }
                break;
            case "girl_bag":
                selectedCloth = "bag_three";
                break;

            case "girl_bag_blue":
                selectedCloth = "bag_blue";
                break;

            case "girl_bag_yellow":
                selectedCloth = "bag_yellow";
                break;

            case "african_american":
                selectedCloth = "af_american_one";
                break;

            case "african_stylist":
                selectedCloth = "stylist_top4";
                break;

            case "african_stylist_pink":
                selectedCloth = "stylist_top3";
                break;

            case "african_stylist_green":
                selectedCloth = "stylist_top1";
                break;

            case "african_stylist_yellow":
                selectedCloth = "stylist_top2";
                break;



            case "black_formal":
                selectedCloth = "black_formal_one";
                break;


            case "black_formal_black":
                selectedCloth = "black_formal_kaftan1";
                break;

            case "black_formal_pink":
                selectedCloth = "black_formal_two";
                break;

            case "black_formal_green":
                selectedCloth = "black_formal_four";
                break;

            case "black_formal_yellow":
                selectedCloth = "black_formal_kaftan2";
                break;
            case "black_male_pink":
                selectedCloth = "kaftan1";
                break;

            case "black_male_yellow":
                selectedCloth = "orange_top";
                break;

            case "black_male_black":
                selectedCloth = "kaftan4";
                break;

            case "black_singlet":
                selectedCloth = "black_singlet_one";
                break;

            case "black_suit":
                selectedCloth = "black_suit_one";
                break;
            case "black_in_cloth":
                selectedCloth = "kente";
                break;
            case "olu_in_cloth":
                selectedCloth = "kente_four";
                break;
            case "curved_lady_pink":
                switch (random.nextInt(3)) {
                    case 0:
                        selectedCloth = "curved_kente_seven";
                        break;
                    case 1:
                        selectedCloth = "curved_kente_nine";
                        break;
                    case 2:
                        selectedCloth = "curved_kaftan1";
                        break;
                }
                break;
            case "curved_lady_yellow":
                switch (random.nextInt(3)) {
                    case 0:
                        selectedCloth = "curved_kente_ten";
                        break;
                    case 1:
                        selectedCloth = "curved_red";
                        break;
                    case 2:
                        selectedCloth = "curved_kaftan2";
                        break;
                }
                break;
            case "curved_lady_green":
                switch (random.nextInt(3)) {
                    case 0:
                        selectedCloth = "curved_kente_two";
                        break;
                    case 1:
                        selectedCloth = "curved_kente_five";
                        break;
                    case 2:
                        selectedCloth = "curved_kente_six";
                        break;
                }
                break;
            case "olu_naija_agbada_short":
                selectedCloth = "n_yellow_short";
                break;
            case "olu_naija_agbada_long":
                selectedCloth = "n_green_long";
                break;
            case "african_duuku":
                selectedCloth = "african_duuku_purple";
                break;
        }

        // The chosen cloth is saved only after the switch, so it matches the avatar just stored.
        prefs.edit().putString("cloth", selectedCloth).commit();

        saveServerLook();
    }

	@Override
	public void performAction(int position, String action, int friendId) {
		// Progress bar updates are wrapped so an unavailable view cannot stop the request.
		try {
			progressBar.setVisibility(View.VISIBLE);
		} catch (Exception ignored) {
		}
		mainViewModel.performAction(new ProfileActivity.PerformAction("" + friendId, FirebaseAuth.getInstance().k(), action))
				.h(this, response -> {
					try {
						progressBar.setVisibility(View.GONE);
					} catch (Exception ignored) {
					}
					// The message text, not the status code, decides whether the friend count goes
					// up; all four labels are rebuilt so they show the same count.
					if (response.getMessage().contains("You are Friends")) {
						Toast.makeText(AndroidLauncher.this, resources.getString(com.melvetia.abena.R.string.you_are_friends), Toast.LENGTH_LONG).show();
						isFriendRequestPending = false;
						friendCount++;
						friendTitleText.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");
						viewFriendsText.setText(resources.getString(com.melvetia.abena.R.string.view_friends) + " (" + friendCount + ")");
						friendsLabel.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");
						friendsCountLabel.setText(resources.getString(com.melvetia.abena.R.string.friends) + " (" + friendCount + ")");
					}
					// On success the handled request at this adapter position is removed from the
					// loaded friend data, which is then passed back to loadFriends.
					if (response.getStatus() == 200) {
						FriendResponse friendResponse = mainViewModel.loadFriends(userId).f();
						friendResponse.getResult().getRequests().remove(position);
						mainViewModel.loadFriends(userId).n(friendResponse);
					}
				});
	}

	@Override
	public void onDismiss() {

	}

	public class NotificationReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            final String action = intent.getStringExtra("msg");
            final String title = intent.getStringExtra("title");
            final String body = intent.getStringExtra("body");
            final String senderId = intent.getStringExtra("senderId");
            final String senderProfileUrl = intent.getStringExtra("senderProfileUrl");
            switch (action) {

                case "onNewMessage":
                    playSound(messageSoundId,.4f);

                    final String nid = intent.getStringExtra("nid");

                    final String displayName = intent.getStringExtra("name");
                    loadPostImage(senderId, senderProfileUrl, title, body, displayName);

                    // An invite row is inserted only when none exists for this nid, so repeated
                    // broadcasts do not duplicate it.
                    if (InviteUtils.countInvitesByNumber(AndroidLauncher.this,nid) == 0) {
                        InviteUtils.insertInvite(AndroidLauncher.this, nid, senderId, displayName, "", senderProfileUrl, body, AppUtils.getCurrentTime(), "false");
                    }
                    markNidUnread(nid);
                    try {
                        // The manager is fetched lazily on first use and reused after that.
                        if (notificationManager == null) notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // The message notification is cancelled because the message is already
                        // handled in the app; failures here are ignored so the rest of the
                        // handling is not affected.
                        notificationManager.cancel(ForegroundNotificationService.MSG_NOTIFY_ID);
                    }catch (Exception ignored){}


                    break;

                case "onFriendRequest":
                    loadPostImage(senderId, senderProfileUrl, title, body, "");
                    break;



            }
		}
	}



	class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
			// Fling may be reported without a start event, in which case the gesture is ignored.
			if (startEvent == null || endEvent == null)
				return false;
			// ---- vertical swipes (up/down) ----


			if (isPanelOpen) {
				// A swipe needs more than 120 pixels of travel and a horizontal speed above 200
				// pixels per second.
				if (startEvent.getY() - endEvent.getY() > 120 && Math.abs(velocityX) > 200) {

					// user swiped upward
					showMainPanel();

				} else if (endEvent.getY() - startEvent.getY() > 120 && Math.abs(velocityX) > 200) {
					// A downward swipe in fullscreen is handled differently from the normal view,
					// where the profile closes only for another user's profile.
					if (isFullscreen) {
						soundStepCountA();
					} else {
						if (!isCurrentUser) animateProfileOut();
					}
				}
				return false;
			}

			// ignore mostly-vertical motions
			if (Math.abs(startEvent.getY() - endEvent.getY()) > 250) {
				return false;
			}

			// left swipe
			if (startEvent.getX() - endEvent.getX() > 120 && Math.abs(velocityX) > 200) {
				reloadContent();
				advanceSoundTrack();
			}

			// right swipe
			else if (endEvent.getX() - startEvent.getX() > 120 && Math.abs(velocityX) > 200) {
				// Pending work is cancelled before stepping back so it cannot act on the previous
				// item.
				cancelPending();
				onNavigationStep(false);
			}

			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {

			// GestureDetector only reports a later fling if onDown returns true.
			return true;
		}

	}

	/**
	 * MediaProjection.Callback exists from API 21.
	 */
	@TargetApi(21)
	public class ProjectionCallback extends MediaProjection.Callback {
		@Override
		public void onStop() {
			try {
				// Recording is stopped only when it is active; the flag is cleared first so a
				// second stop notice does not call stop() again.
				if (idleActive) {
					idleActive = false;
					mediaRecorder2.stop();
					mediaRecorder2.reset();
					resetRecordButton();
					// Toasts must be shown on the UI thread, and onStop may be called elsewhere.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Below API 29 the saved video is scanned by path so it appears in
							// media apps; the name is built from downloadDir and meaningText.
							if (Build.VERSION.SDK_INT < 29) {
								MediaScannerConnection.scanFile(AndroidLauncher.this, new String[] { downloadDir + "/Abena AI Video " + meaningText + ".mp4" }, new String[] { "video/mp4" }, null);
							}
							Toast toast = Toast.makeText(getApplicationContext(), resources.getString(com.melvetia.abena.R.string.video_rec_saved_in), Toast.LENGTH_LONG);
							// show vertically centered
							toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
							toast.show();
						}
					});

				}
                // The projection is released whether or not a recording was running.
                mediaProjection = null;
				onProjectionStopped();


			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each message names a finished load step and resumes the matching playback or
            // selection.
            switch (intent.getStringExtra("msg")) {

                case "onReloadAssets":
                    setLoading(true);
                    break;

                case "onCompleteLookDown":
                    if (adapter != null) adapter.notifyDataSetChanged();
                    if (avatarAdapter != null) avatarAdapter.notifyDataSetChanged();
                    // A pending cloth selection is retried before the avatar, because
                    // onAvatarSelected clears pendingItem and would otherwise lose it.
                    if (pendingItem != null) {
                        onClothSelected(pendingItem);
                    } else if (currentItem != null) {
                        onAvatarSelected(currentItem);
                    }
                    break;

                case "onCompleteProvs":
                    playNextProverb2();
                    break;

                case "onCompleteProvsPris":
                    showProverb(ProverbProgress.index);
                    break;

                case "onCompleteProvsBrown":
                    playProverbIndex(ProverbProgress.index);
                    break;

                case "onCompleteMeans":
                    startProverb();
                    break;

                case "onCompleteKwamePrisMeans":
                    startVerseMode();
                    break;
            }
        }
    }

    @Override
    public void onPurchaseSuccess(boolean successful, String userId, String reference) {

    }

    @Override
    public void onCreditData(String message) {

    }

    @Override
    public void onAirtimeSuccess(boolean successful, String reference, String message) {

    }

    @Override
    public void prepareReference() {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onStatusUpdate(String message) {

    }

    @Override
    public void onError(Exception e) {

    }


    private MediaProjection mediaProjection;
}
