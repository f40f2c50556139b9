package com.melvetia.twiproverbs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import base.BaseActivity;
import app.callback2.ResultListener;
import cloth.ClothAdapterListener;
import cloth.ClothTabPanel;
import com.android.billingclient.api.n_2;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postupload.PostUploadViewModel;
import com.melvetia.abena.social.feature.profile.ProfileViewModel;
import com.melvetia.abena.social.model.GeneralResponse;
import com.melvetia.abena.social.model.post.PostResponse;
import com.melvetia.abena.social.model.post.PostsItem;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.ViewModelFactory;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.LocalPayments;
import com.melvetia.abena.utils.USSDService;
import http.FormRequestBody;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidLauncher extends BaseActivity implements AppBridge,  MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {

		static int screenCaptureResultCode;
		/**
		 * Static, so the value set by getExternal is shared by every instance of this activity and
		 * outlives it.
		 */
		public static String downloadDir;
		public static String looksDir;
		/**
		 * cancelPending never steps this below -1.
		 */
		public static int trackIndex;

		private ProfileViewModel profileViewModel2;

		private Boolean isFirstPage = Boolean.TRUE;

		private List<PostsItem> postItems;

		private PostAdapter postAdapter;
		SwipeRefreshLayout postsSwipeRefresh;
		RecyclerView postsRecycler;
		TextView viewPostsButton;
		TextView statusText;
		ImageView careIcon;
		Resources resources;
		PostUploadViewModel postUploadViewModel2;

		String userId2 = "";

		String kwame1000ProvsDirSuffix;
		String kwame1000MeanDirSuffix;
		String kwame2000ProvsDirSuffix;
		String kwame2000MeanDirSuffix;
		String newsAudioDirSuffix;
		String looksDirSuffix = "";
		String pris1001ProvsDirSuffix;
		String pris1001MeanDirSuffix;
		String brown1001ProvsDirSuffix;
		String brown1001MeanDirSuffix;
		String recordDirSuffix;

		String kwame1000ProvsPath;
		String cachedMeaningDir;
		String kwame2000ProvsPath;
		String cachedTwiMeaningDir;
		String newsAudioPath;
		String pris1001ProvsPath;
		String pris1001MeanPath;
		String brown1001ProvsPath;
		String brown1001MeanPath;
		String recordDir = "";

		boolean canRetry;
		boolean proverbReady;
		boolean audioReady;
		boolean isRequestFlag;
		AssetFileDescriptor assetFd;
		private int currentState = 0;

		int soundId = -1;

		boolean isFirstOption;
		boolean isSecondOption;

		int retryCount;

		boolean isAutoPlay;

		boolean isGhanaLocale;

		String paymentAmount;

		/**
		 * The offset moves in steps of pageLimit; an empty page moves it back one step.
		 */
		private int pageLimit = 10;
		private int pageOffset = 0;


		/**
		 * Resolves the app's storage directories and creates them, falling back to the
		 * external storage root where a directory can't be created.
		 */
		private void getExternal() {
				// From Android Q the video directory lives in the app-specific external files
				// directory; older versions use the shared external storage root.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						downloadDir = getExternalFilesDir(null)+"/AbenaVideos/videos";
				} else {
						downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AbenaVideos/videos";
				}

				try {
						// SDK levels 19 to 28 nest every directory under Android/data/<package>/
						// and all others use the bare suffix, so a suffix must be joined to a root
						// rather than used alone.
						if (Build.VERSION.SDK_INT < 19 || Build.VERSION.SDK_INT >= 29) {
								kwame1000ProvsDirSuffix = "/.Kwame/kwame1000Provs/";
								kwame1000MeanDirSuffix =  "/.Kwame/kwame1000Mean/";
								kwame2000ProvsDirSuffix = "/.Kwame/kwame2000Provs/";
								kwame2000MeanDirSuffix = "/.Kwame/kwame2000Mean/";
								newsAudioDirSuffix = "/Abena/.AbenaCopyright/.newsAudio";
								looksDirSuffix = "/.Looks/";
								pris1001ProvsDirSuffix = "/.Kwame/pris1001Provs/";
								pris1001MeanDirSuffix = "/.Kwame/pris1001Mean/";
								brown1001ProvsDirSuffix = "/.Kwame/brown1001Provs/";
								brown1001MeanDirSuffix = "/.Kwame/brown1001Mean/";
								recordDirSuffix = "/.recDir/";
						} else {
								kwame1000ProvsDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/kwame1000Provs/";
								kwame1000MeanDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/kwame1000Mean/";
								kwame2000ProvsDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/kwame2000Provs/";
								kwame2000MeanDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/kwame2000Mean/";
								newsAudioDirSuffix = "/Android/data/" + getPackageName() + "/Abena/.AbenaCopyright/.newsAudio/";
								looksDirSuffix = "/Android/data/" + getPackageName() + "/.Looks/";
								pris1001ProvsDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/pris1001Provs/";
								pris1001MeanDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/pris1001Mean/";
								brown1001ProvsDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/brown1001Provs/";
								brown1001MeanDirSuffix = "/Android/data/" + getPackageName() + "/.Kwame/brown1001Mean/";
								recordDirSuffix = "/Android/data/" + getPackageName() + "/.recDir/";
						}

						// From SDK 29 every path is rooted at the app's external files directory.
						// Only the pris, brown and record directories get a second try under the
						// external storage root if mkdirs fails; the kwame, news audio and looks
						// paths stay as set.
						if (Build.VERSION.SDK_INT >= 29) {
								final File directory = new File(getExternalFilesDir(null), ".Kwame/");
								if(!directory.exists())
										directory.mkdirs();

								final File directory9 = new File(getExternalFilesDir(null), ".Abena/");
								if(!directory9.exists())
										directory9.mkdirs();


								kwame1000ProvsPath = getExternalFilesDir(null) + kwame1000ProvsDirSuffix;
								cachedMeaningDir =getExternalFilesDir(null) + kwame1000MeanDirSuffix;
								kwame2000ProvsPath = getExternalFilesDir(null) + kwame2000ProvsDirSuffix;
								cachedTwiMeaningDir =getExternalFilesDir(null) + kwame2000MeanDirSuffix;
								newsAudioPath = getExternalFilesDir(null) + newsAudioDirSuffix;
								pris1001ProvsPath =getExternalFilesDir(null) + pris1001ProvsDirSuffix;
								pris1001MeanPath =getExternalFilesDir(null) + pris1001MeanDirSuffix;
								brown1001ProvsPath = getExternalFilesDir(null) + brown1001ProvsDirSuffix;
								brown1001MeanPath =getExternalFilesDir(null) + brown1001MeanDirSuffix;
								recordDir = getExternalFilesDir(null) + recordDirSuffix;


								final File directory0 = new File(kwame1000ProvsPath);
								if (!directory0.exists())
										directory0.mkdirs();

								final File directory2 = new File(cachedMeaningDir);
								if (!directory2.exists())
										directory2.mkdirs();

								final File directory1 = new File(kwame2000ProvsPath);
								if (!directory1.exists())
										directory1.mkdirs();

								final File directory4 = new File(cachedTwiMeaningDir);
								if (!directory4.exists())
										directory4.mkdirs();

								final File directory3 = new File(newsAudioPath);
								if (!directory3.exists())
										directory3.mkdirs();

								final File directory5 = new File(pris1001ProvsPath);
								if (!directory5.exists())
										directory5.mkdirs();

								if (!directory5.exists()) {
										pris1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001ProvsDirSuffix;
										final File directory5_ = new File(pris1001ProvsPath);
										if (!directory5_.exists())
												directory5_.mkdirs();
								}

								final File directory6 = new File(pris1001MeanPath);
								if (!directory6.exists())
										directory6.mkdirs();

								if (!directory6.exists()) {
										pris1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001MeanDirSuffix;
										final File directory6_ = new File(pris1001MeanPath);
										if (!directory6_.exists())
												directory6_.mkdirs();
								}

								final File directory7 = new File(brown1001ProvsPath);
								if (!directory7.exists())
										directory7.mkdirs();

								if (!directory7.exists()) {
										brown1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001ProvsDirSuffix;
										final File directory7_ = new File(brown1001ProvsPath);
										if (!directory7_.exists())
												directory7_.mkdirs();
								}

								final File directory8 = new File(brown1001MeanPath);
								if (!directory8.exists())
										directory8.mkdirs();

								if (!directory8.exists()) {
										brown1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001MeanDirSuffix;
										final File directory8_ = new File(brown1001MeanPath);
										if (!directory8_.exists())
												directory8_.mkdirs();
								}

								final File directoryLooks = new File(getExternalFilesDir(null), ".Looks/");
								if(!directoryLooks.exists())
										directoryLooks.mkdirs();

								looksDir = getExternalFilesDir(null) + looksDirSuffix;

								final File directoryLooksx = new File(looksDir);
								if(!directoryLooksx.exists())
										directoryLooksx.mkdirs();


								final File directoryt = new File(recordDir);
								if (!directoryt.exists())
										directoryt.mkdirs();

								if (!directoryt.exists()) {
										recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
										final File directoryt_ = new File(recordDir);
										if (!directoryt_.exists())
												directoryt_.mkdirs();
								}

								// Returning here skips the shared creation pass below, which
								// handles the paths built for SDK levels under 29 and those set by
								// the catch.
								return;
						} else {
								StringBuilder externalSdCardLocation = null;
								// Every removable storage path is joined with no separator. For
								// example, "/a" and "/b" become "/a/b", so the result is a usable
								// root only when exactly one path is returned.
								for (String removableStoragePath : com.melvetia.abena.utils.AppUtils.getRemovableStoragePaths()) {
										if (externalSdCardLocation == null)
												externalSdCardLocation = new StringBuilder();
										externalSdCardLocation.append(removableStoragePath);
								}

								String golbalMedia = (externalSdCardLocation == null) ? "" : externalSdCardLocation.toString();

								// An empty result, one with no slash, or one containing "]" falls
								// back to the primary external storage root.
								if(golbalMedia.equals("") || !golbalMedia.contains("/") || golbalMedia.contains("]")) {
										kwame1000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000ProvsDirSuffix;
										cachedMeaningDir =Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000MeanDirSuffix;
										kwame2000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000ProvsDirSuffix;
										cachedTwiMeaningDir =Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000MeanDirSuffix;
										pris1001ProvsPath =Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001ProvsDirSuffix;
										pris1001MeanPath =Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001MeanDirSuffix;
										brown1001ProvsPath =Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001ProvsDirSuffix;
										brown1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001MeanDirSuffix;
										newsAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + newsAudioDirSuffix;
										looksDir = Environment.getExternalStorageDirectory().getAbsolutePath() + looksDirSuffix;
										recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
								}else {
										kwame1000ProvsPath = golbalMedia + kwame1000ProvsDirSuffix;
										cachedMeaningDir =golbalMedia + kwame1000MeanDirSuffix;
										kwame2000ProvsPath = golbalMedia + kwame2000ProvsDirSuffix;
										cachedTwiMeaningDir =golbalMedia + kwame2000MeanDirSuffix;
										pris1001ProvsPath =golbalMedia + pris1001ProvsDirSuffix;
										pris1001MeanPath =golbalMedia + pris1001MeanDirSuffix;
										brown1001ProvsPath =golbalMedia + brown1001ProvsDirSuffix;
										brown1001MeanPath = golbalMedia + brown1001MeanDirSuffix;
										newsAudioPath = golbalMedia + newsAudioDirSuffix;
										looksDir = golbalMedia + looksDirSuffix;
										recordDir = golbalMedia + recordDirSuffix;
								}
						}

				} catch (Exception e) {
						kwame1000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000ProvsDirSuffix;
						cachedMeaningDir =Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000MeanDirSuffix;
						kwame2000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000ProvsDirSuffix;
						cachedTwiMeaningDir =Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000MeanDirSuffix;
						pris1001ProvsPath =Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001ProvsDirSuffix;
						pris1001MeanPath =Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001MeanDirSuffix;
						brown1001ProvsPath =Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001ProvsDirSuffix;
						brown1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001MeanDirSuffix;
						newsAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + newsAudioDirSuffix;
						looksDir = Environment.getExternalStorageDirectory().getAbsolutePath() + looksDirSuffix;
						recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
				}

				try {
						if (kwame1000ProvsPath == null)
								kwame1000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000ProvsDirSuffix;

						final File directory0 = new File(kwame1000ProvsPath);
						if (!directory0.exists())
								directory0.mkdirs();

						// mkdirs failed, so the path is rebuilt under the external storage root.
						// If it was already there, this just repeats the attempt.
						if (!directory0.exists()) {
								kwame1000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000ProvsDirSuffix;
								final File directory0_ = new File(kwame1000ProvsPath);
								if (!directory0_.exists())
										directory0_.mkdirs();
						}


						if (cachedMeaningDir == null)
								cachedMeaningDir = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000MeanDirSuffix;

						final File directory2 = new File(cachedMeaningDir);
						if (!directory2.exists())
								directory2.mkdirs();

						if (!directory2.exists()) {
								cachedMeaningDir = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame1000MeanDirSuffix;
								final File directory2_ = new File(cachedMeaningDir);
								if (!directory2_.exists())
										directory2_.mkdirs();
						}


						final File directory1 = new File(kwame2000ProvsPath);
						if (!directory1.exists())
								directory1.mkdirs();

						if (!directory1.exists()) {
								kwame2000ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000ProvsDirSuffix;
								final File directory1_ = new File(kwame2000ProvsPath);
								if (!directory1_.exists())
										directory1_.mkdirs();
						}


						if (cachedTwiMeaningDir == null)
								cachedTwiMeaningDir = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000MeanDirSuffix;

						final File directory4 = new File(cachedTwiMeaningDir);
						if (!directory4.exists())
							directory4.mkdirs();

						if (!directory4.exists()) {
								cachedTwiMeaningDir = Environment.getExternalStorageDirectory().getAbsolutePath() + kwame2000MeanDirSuffix;
								final File directory4_ = new File(cachedTwiMeaningDir);
								if (!directory4_.exists())
										directory4_.mkdirs();
						}


						final File directory3 = new File(newsAudioPath);
						if (!directory3.exists())
								directory3.mkdirs();

						if (!directory3.exists()) {
								newsAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + newsAudioDirSuffix;
								final File directory3_ = new File(newsAudioPath);
								if (!directory3_.exists())
										directory3_.mkdirs();
						}

						if (looksDir == null)
								looksDir = Environment.getExternalStorageDirectory().getAbsolutePath() + looksDirSuffix;

						final File directoryLooksx = new File(looksDir);
						if(!directoryLooksx.exists())
								directoryLooksx.mkdirs();

						if(!directoryLooksx.exists()) {
								looksDir = Environment.getExternalStorageDirectory().getAbsolutePath() + looksDirSuffix;
								final File directoryLooksx_ = new File(looksDir);
								if(!directoryLooksx_.exists())
										directoryLooksx_.mkdirs();
						}


						if (pris1001ProvsPath == null)
								pris1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001ProvsDirSuffix;

						final File directory5 = new File(pris1001ProvsPath);
						if (!directory5.exists())
								directory5.mkdirs();

						if (!directory5.exists()) {
								pris1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001ProvsDirSuffix;
								final File directory5_ = new File(pris1001ProvsPath);
								if (!directory5_.exists())
										directory5_.mkdirs();
						}


						if (pris1001MeanPath == null)
								pris1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001MeanDirSuffix;

						final File directory6 = new File(pris1001MeanPath);
						if (!directory6.exists())
								directory6.mkdirs();

						if (!directory6.exists()) {
								pris1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + pris1001MeanDirSuffix;
								final File directory6_ = new File(pris1001MeanPath);
								if (!directory6_.exists())
										directory6_.mkdirs();
						}


						if (brown1001ProvsPath == null)
								brown1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001ProvsDirSuffix;

						final File directory7 = new File(brown1001ProvsPath);
						if (!directory7.exists())
								directory7.mkdirs();

						if (!directory7.exists()) {
								brown1001ProvsPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001ProvsDirSuffix;
								final File directory7_ = new File(brown1001ProvsPath);
								if (!directory7_.exists())
										directory7_.mkdirs();
						}


						if (brown1001MeanPath == null)
								brown1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001MeanDirSuffix;

						final File directory8 = new File(brown1001MeanPath);
						if (!directory8.exists())
								directory8.mkdirs();

						if (!directory8.exists()) {
								brown1001MeanPath = Environment.getExternalStorageDirectory().getAbsolutePath() + brown1001MeanDirSuffix;
								final File directory8_ = new File(brown1001MeanPath);
								if (!directory8_.exists())
										directory8_.mkdirs();
						}

						if (recordDir == null)
								recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;

						final File directoryt = new File(recordDir);
						if (!directoryt.exists())
								directoryt.mkdirs();

						if (!directoryt.exists()) {
								recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + recordDirSuffix;
								final File directoryt_ = new File(recordDir);
								if (!directoryt_.exists())
										directoryt_.mkdirs();
						}

				} catch (Exception e) {
						e.printStackTrace();
				}
		}


		/**
		 * Requests one page of pageLimit posts at pageOffset for userId2 and currentState. Only a
		 * status of 200 changes the list.
		 */
		private void getProfilePosts() {
				Map<String, String> params = new HashMap<>();
				params.put("uid", userId2 );
				params.put("limit", pageLimit + "");
				params.put("offset", pageOffset + "");
				params.put("current_state", currentState + "");
				profileViewModel2.getProfilePosts(params).observe(this, new Observer<PostResponse>() {
						@Override
						public void onChanged(PostResponse postResponse) {
								if(postResponse.getStatus() == 200) {
										// A pull-to-refresh clears the list first, so the page
										// that arrives replaces the old posts instead of being
										// appended to them.
										if(postsSwipeRefresh.isRefreshing()) {
												postItems.clear();
												if(postAdapter != null)
														postAdapter.notifyDataSetChanged();
												postsSwipeRefresh.setRefreshing(false);
										}
										postItems.addAll(postResponse.getPosts());

										// The first page creates the adapter over postItems
										// itself, so later pages only need to be appended to that
										// list and announced.
										if (isFirstPage) {
												postAdapter = new PostAdapter(AndroidLauncher.this, postItems,false, newsAudioPath);
												postsRecycler.setAdapter(postAdapter);
										} else {
												// the new page starts where the list ended before it was appended
												postAdapter.notifyItemRangeInserted(postItems.size() - postResponse.getPosts().size(),
														postResponse.getPosts().size());
										}
										// The button shows the size of this page, not the total
										// loaded.
										int resultsize = postResponse.getPosts().size();

										if (resultsize > 0) {
												viewPostsButton.setText(resources.getString(R.string.view_posts) + " (" + resultsize + ")");
										}else {
												// nothing came back, so step the offset back to the last loaded page
												pageOffset -= pageLimit;
												viewPostsButton.setText(resources.getString(R.string.view_posts) + " (0)");
										}
										// Set only after a 200 response, so a failed first request
										// still builds the adapter when a later one succeeds.
										isFirstPage = Boolean.FALSE;
								}else
										if(postsSwipeRefresh.isRefreshing())
												postsSwipeRefresh.setRefreshing(false);
						}
				});
		}


		/**
		 * Does nothing unless autoplay is on. A ready proverb advances the index; otherwise a
		 * request is flagged when no retry is allowed. The volume is lowered before the next
		 * proverb plays.
		 */
		private void reloadContent() {
				if (!isAutoPlay) {
						return;
				}

				stopPlayback();
				if (proverbReady) {
						advanceProverbIndex();
				} else if (!canRetry) {
						isRequestFlag = true;
				}
				setSoundVolume(soundId, 0.2f);
				playNextProverb2();
		}

		/**
		 * Replaces the view's layout params with WRAP_CONTENT in both directions, so any fixed
		 * size it had is lost. LinearLayout params assume the parent is a LinearLayout.
		 */
		private void setViewMargins(View v, int left, int top, int right, int bottom) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(left, top, right, bottom);
				v.setLayoutParams(params);
		}

		/**
		 * Only a focused view has a window token to hide the keyboard from; any error is ignored.
		 */
		private void hideKeyboard() {
				try {
						View view = this.getCurrentFocus();
						if (view != null) {
								InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								input.hideSoftInputFromWindow(view.getWindowToken(), 0);
						}
				}catch (Exception ignore) {}
		}

		/**
		 * Does nothing unless autoplay is on. When no proverb is ready, both retry flags are
		 * cleared. trackIndex steps back once, but not below -1 (0 becomes -1 and -1 stays),
		 * before the same next-proverb call as reloadContent.
		 */
		private void cancelPending() {
				if (!isAutoPlay) {
						return;
				}

				stopPlayback();
				if (!proverbReady) {
						canRetry = false;
						isRequestFlag = false;
				}
				if (trackIndex > -1) trackIndex--;
				setSoundVolume(soundId, 0.2f);
				playNextProverb2();
		}

		/**
		 * The layout manager must be a LinearLayoutManager and postAdapter must exist. With an
		 * empty list the item count minus one is -1, which equals the no-position value, so this
		 * returns true.
		 */
		private boolean isLastItemReached() {
				return ((LinearLayoutManager) postsRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition() >=
						postAdapter.getItemCount() - 1;
		}


		/**
		 * Not cancelable, so the user must choose a button. The negative button only closes the
		 * dialog.
		 */
		private void showVipDialog2() {
				AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WhiteBgDialogTheme);
				builder.setCancelable(false);
				builder.setTitle(resources.getString(R.string.get_vip));
				builder.setMessage(resources.getString(R.string.pro_msg_looks));

				builder.setPositiveButton(resources.getString(R.string.get_vip),
						new DialogInterface.OnClickListener() {
								@SuppressLint("NewApi")
								@Override
								public void onClick(final DialogInterface dialog,
								                    final int arg1) {
										startPremiumFlow();
								}
						});

				builder.setNegativeButton(resources.getString(R.string.no),
						new DialogInterface.OnClickListener() {
								@SuppressLint("NewApi")
								@Override
								public void onClick(final DialogInterface dialog,
								                    final int arg1) {

								}
						});

				builder.show();
		}


		/**
		 * On failure assetFd keeps whatever it held before, so callers may see a descriptor from
		 * an earlier file.
		 */
		private void openAssetFd(String file2Assetutput) {
				try {
						assetFd = getAssets().openFd(file2Assetutput);

				} catch (Exception e) {
						e.printStackTrace();
				}
		}

		/**
		 * The view model is created on first use. A null or empty nid sends no request.
		 */
		private void markNidUnread(String nid) {

				if(postUploadViewModel2 == null)
						postUploadViewModel2 = new ViewModelProvider(this, new ViewModelFactory()).get(PostUploadViewModel.class);

				if(nid != null && !nid.isEmpty()) {

						try {
								FormRequestBody.Builder challReq = new FormRequestBody.Builder();
								challReq.setType(FormRequestBody.FORM_TYPE);
								challReq.addFormField("nid", nid);
								FormRequestBody bodyChallReq = challReq.build();

								postUploadViewModel2.setNkraUnread(bodyChallReq, true).observe(this, new Observer<GeneralResponse>() {
										@Override
										public void onChanged(GeneralResponse generalResponse) {
												generalResponse.getStatus();
										}
								});
						}catch (Exception e){
								e.printStackTrace();
						}
				}
		}

		/**
		 * Records that the first option was chosen and stores the amount before either payment
		 * path starts. For the Ghana locale, the result of LocalPayments returns under request
		 * code 111.
		 */
		private void startPurchase(String amount) {
				isFirstOption  = true;
				isSecondOption = false;
				this.paymentAmount = amount;

				if(isGhanaLocale) {
						startActivityForResult(new Intent(AndroidLauncher.this, LocalPayments.class)
										.putExtra("tip", "")
										.putExtra("amount", (amount)),
								111);
				}else {
						launchBillingFlow();
				}
		}
}
