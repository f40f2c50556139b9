package com.melvetia.twiproverbs;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import base.BaseActivity;
import app.callback2.ResultListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bumptech.glide.Glide;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.data.remote.ApiClient;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.feature.postupload.PostUploadActivity;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.USSDService;
import com.melvetia.twibible.utils.AudioFileUtils;
import com.melvetia.twibible.utils.CryptoHelper;
import app.download.AssetDownloader;
import game.GameScreen;
import app.strings.EncodedStringTable;
import app.strings.EncryptedStringTable;
import proverbs.PhraseIndexer;
import app.strings.StringTable;
import proverbs.TranslationTable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.abena.Model;
import org.abena.Recognizer;

import wardrobe.ClothAdapterListener;
import wardrobe.ClothTabPanel;

public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener ,
        ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction,
        SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, PurchasesUpdatedListener {
    public static String currentAvatar;
    //region FIELDS
    private SeekBar audioSeekBar;
    androidx.appcompat.app.c_2 dialog;
    File cacheFile;
    boolean audioReady;
    String selectedCloth;
    boolean isChatSoundOn;
    AssetFileDescriptor assetFd, assetDescriptor;
    FileDescriptor cachedFileDescriptor, currentFileDescriptor;
    int selectedItem;
    Intent pendingIntent;
    RelativeLayout overlayLayout, coverPanel, rootLayout;
    androidx.appcompat.app.c_2 networkDialog;
    androidx.appcompat.app.c_2 profileDialog;
    String statusText;
    boolean isPlaybackStarted;
    TextView statusTextView;
    boolean micOn;
    ImageButton soundButton;
    String selectedLanguageAbbr;
    public MediaPlayer mediaPlayer;
    boolean isLocalMode;
    boolean hasPendingAction;

    private Model model;
    Recognizer recognizer;

    SharedPreferences prefs;
    HorizontalScrollView controlsScroll;
    ImageButton minimizeControlsButton;
    ImageButton maximizeControlsButton;
    int commentsHeight;
    boolean hasMorePosts;
    AlertDialog activeDialog;
    boolean isRequestFlag;
    TextView tipText;
    TextView headerText;
    Animation slideInAnimation, hideAnimation;
    ImageView careIcon, angryIcon;
    int partLength = 200;
    int partSize;
    boolean canRetry;
    boolean commentsRefreshing;
    int maxConcurrentLoads = 2;

    TextView pausedText;
    Resources resources;

    boolean isAutoPlay3;
    boolean autoPlayEnabled2;
    boolean isAudioPlayingFlag = false;

    List<String> friendIds;

    String proverbAudioDir, proverbMeaningDir;
    String courseProverbDir, courseMeaningDir;
    String altCourseProverbDir, altCourseMeaningDir;
    String phrasesDir, exampleDir;
    //endregion

    @Override
    public void showMessage(String message) {
        if(networkDialog != null && networkDialog.isShowing())return;

        runOnUiThread(new ExitDialogRunnable(this,message));


    }

    @Override
    public boolean isPremiumUser() {

            return isChatSoundOn;

    }

    @Override
    public boolean isSpecialAvatar() {


            return AssetDownloader.isAssetComplete(currentAvatar, "curved_lady")
                    && AssetDownloader.isGenericClothingReady(currentAvatar);
        

    }

    @Override
    public void setFriendIds(List<String> ids) {
        friendIds = ids;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadSelected(ids);
            }
        });

    }

    @Override
    public void setLoading(boolean b) {
        isAudioPlayingFlag = b;
    }

    @Override
    public void removeOverlay2() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(coverPanel != null)rootLayout.removeView(coverPanel);
            }
        });
    }

    public void openProfile(String id, String name, String avatar) {

        if(!isDeviceConnectedToInternet()){

            Toast toast = Toast.makeText(this,resources.getString(R.string.connect_to_net),Toast.LENGTH_SHORT);

            toast.show();

            return;

        }

        if(id != null && !id.isEmpty()){

            cancelPendingLoads();

            if(profileDialog != null && profileDialog.isShowing())return;

            fetchFriendsInfo(id, name, avatar);


        }else{

            Toast toast = Toast.makeText(getApplicationContext(),resources.getString(R.string.cant_conn_profile),Toast.LENGTH_SHORT);

            toast.show();

        }

    }

    @Override
    public String getAvatar() {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        return sp.getString("avatar", "black_in_cloth");

    }

    @Override
    public boolean isMuteEnabled() {

        return micOn;
    }

    @Override
    public void setScrollViewVisible(final boolean visible) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(overlayLayout == null)return;

                if (!visible) {

                    controlsScroll.setVisibility(View.GONE);
                    maximizeControlsButton.setVisibility(View.VISIBLE);
                } else {

                    //hide the scroll view
                    if (hideAnimation == null) {

                        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);

                        hideAnimation.setAnimationListener(AndroidLauncher.this);

                    }

                    controlsScroll.startAnimation(hideAnimation);

                }

            }

        });

    }

    int phraseIndex;

    public void playProverbIndex(int index) {

        int currentIndex = PhraseIndexer.nextIndex();

        phraseIndex = currentIndex + 1;

        if(GameScreen.sfxMuted){

            setHtmlText("Makata ate");

            loadProverbAudio("makata",false);

        }else if(GameScreen.musicMutedB){

            setHtmlText("M'anhu hwee");

            loadProverbAudio("manhuhwee",false);

        }else if(GameScreen.bonusShown){

            setHtmlText("Saaa P\u025bp\u025b\u025bp\u025b");

            loadProverbAudio("saa_pepepe",false);

        } else{



            loadProverbAudio(phraseIndex +"",false);



            proverbText = AppUtils.decodeEntry(EncodedStringTable.entries[currentIndex]);

            translation = AppUtils.decodeEntry(TranslationTable.translations[currentIndex]);

            englishMeaning = AppUtils.decodeEntry(EncryptedStringTable.encryptedEntries[currentIndex]);

            twiMeaning = AppUtils.decodeEntry(StringTable.encodedStrings[currentIndex]);

            setHtmlText(proverbText +  "<br><br><small>" + translation + "</small>");


        }

            playNewTrack(0.6f);

            setAudioState(true,false);

        GameScreen.ladyCount++;

        if(GameScreen.ladyCount > 1000){

            GameScreen.ladyCount = 0;

        }

    }

    String proverbText;
    String translation = "";
    String twiMeaning = "";
    String englishMeaning = "";


    //region DOWNLOADER

    @Override
    public void downloadSpeechData(final String path, final String url){

        stopTrack();

        if(path == null || path.equals(""))return;

        if(!AppUtils.isNetworkAvailable(this)){

            Toast.makeText(this,resources.getString(R.string.connect_to_net),Toast.LENGTH_LONG).show();


        }

        final ProgressDialog progressDialog = new ProgressDialog(this);

        AsyncTask<String, Integer, String> downloadTask = new AsyncTask<String, Integer, String>() {

            @Override
            protected void onProgressUpdate(Integer... values) {

                try{

                    if(progressDialog != null)
                        progressDialog.setProgress(values[0]);

                }catch (Exception e) {

                    e.printStackTrace();

                }
            }

            @Override
            protected String doInBackground(String... sUrl) {
                try {

                    URL url2 = new URL(url);
                    URLConnection connection = url2.openConnection();
                    connection.connect();
                    // this will be useful so that you can show a typical 0-100% progress bar
                    int fileLength = connection.getContentLength();

                    createDir(newsAudioPath);

                    // download the file
                    InputStream input = new BufferedInputStream(url2.openStream());
                    OutputStream output = new FileOutputStream(path);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress((int) (total * 100 / fileLength));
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
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                try{

                    if(progressDialog != null)progressDialog.dismiss();

                }catch (Exception e) {

                    e.printStackTrace();

                }

                File f = new File(path);

                if(!f.exists())return;


                try {

                    assetFd = null;

                    FileInputStream fi = new  FileInputStream(f);

                    currentFileDescriptor = fi.getFD();

                    playNewTrack(AppUtils.defaultVolume);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onPreExecute() {
                progressDialog.setMessage("Installing speech data. Just a moment...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

            }
        };

        this.downloadTask = downloadTask;

        //start downloading
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else {
            downloadTask.execute("");
        }


    }

    //endregion
    String newsAudioPath;
    AsyncTask<String, Integer, String> downloadTask;

    @Override
    public void openPostUpload(String path) {

        startActivity(new Intent(this, PostUploadActivity.class).putExtra("imgPath", path).putExtra("normal", "").putExtra("screenshot", ""));

    }


    @Override
    public void playProverbAudio(String audioName) {

            try{

                stopPlayback();

                assetDescriptor = assetFd = getAssets().openFd("data/kwame_provs/" + audioName + ".ogg");

                cachedFileDescriptor = null;

                if(isLocalMode && soundButton != null){

                if(AppUtils.isSoundEnabled(this))
                soundButton.setImageResource(R.drawable.sound);
                else soundButton.setImageResource(R.drawable.sound_small);

                }

            }catch (Exception e) {

                //there is no such audio


            }

    }

    public void loadProverbAudio(String audioName, boolean isMeaning) {

        if(!isMeaning && isAvatarFallback(audioName)){

            audioName = pickRandomSoundName();

        }

        String path;

        if(isMeaning)
            path = proverbMeaningDir + "/" + audioName + ".ogg";
        else path = proverbAudioDir + "/" + audioName + ".ogg";

        cacheFile = new File(path);

        byte[] data = null;

        assetFd = null;
        currentFileDescriptor = null;

        if(!cacheFile.exists()){

            postToUiThread(false,false,true,isMeaning,0);

        } else if(cacheFile.exists()) {

            try {

                //decrypt the stored audio into a temporary file and keep its descriptor
                data = AudioFileUtils.readFileBytes(path);

                File temp = AudioFileUtils.writeTempMp3(this, CryptoHelper.decrypt(CryptoHelper.getInstance(this).getKey(),data));

                FileInputStream fi = new  FileInputStream(temp);

                cachedFileDescriptor = currentFileDescriptor = fi.getFD();

                assetDescriptor = null;

            } catch (Exception e) {

                try{

                    //delete the locally stored file if it cannot be read or decrypted
                    cacheFile.delete();

                }catch (Exception e2) {

                }

                e.printStackTrace();

            }

        }



    }


    @Override
    public void loadProfileImage(String url, String name,String avatar) {
        if(url == null || name == null || name.isEmpty()){

            Toast.makeText(getApplicationContext(),resources.getString(R.string.cant_conn_profile),Toast.LENGTH_SHORT).show();

            return;

        }

        cancelPendingLoads();

        if(dialog != null && dialog.isShowing())return;

        if(avatar != null && !avatar.isEmpty() && Uri.parse(avatar).getAuthority() == null){

            avatar = ApiClient.GetBaseUrl() + avatar;

        }


        Glide.with(this).b().F0(avatar).w0(new ProfileBitmapTarget(AndroidLauncher.this,name, url,avatar));

    }

    public void loadMeaningAudio(String audioName, boolean isMeaning, int courseDirection) {

        if(isMeaning && audioName.equals("1284")){

            playMeaningAudio("1284");

            return;

        }


        String path;

        if(courseDirection == 1){

            if(isMeaning)
                path = courseMeaningDir + "/" + audioName + ".ogg";
            else path = courseProverbDir + "/" + audioName + ".ogg";

        }else{

            if(isMeaning)
                path = altCourseMeaningDir + "/" + audioName + ".ogg";
            else path = altCourseProverbDir  + "/" + audioName + ".ogg";

        }

        cacheFile = new File(path);

        byte[] data = null;

        assetFd = null;
        currentFileDescriptor = null;

        if(!cacheFile.exists()){

            postToUiThread(true,false,false,isMeaning,courseDirection);

        }  else if(cacheFile.exists()) {
            try {
                //read the data
                data = AudioFileUtils.readFileBytes(path);

                File temp = AudioFileUtils.writeTempMp3(this,CryptoHelper.decrypt(CryptoHelper.getInstance(this).getKey(),data));

                FileInputStream fi = new  FileInputStream(temp);

                cachedFileDescriptor = currentFileDescriptor = fi.getFD();

                assetDescriptor = null;

            } catch (Exception e) {

                try{

                    //delete the locally stored file if it cannot be read or decrypted
                    cacheFile.delete();

                }catch (Exception e2) {

                }

                e.printStackTrace();

            }

        }


    }


    @Override
    public boolean hasInternet() {


        return isDeviceConnectedToInternet();

    }



    public void playMeaningAudio(String audioName) {


        try{

            stopPlayback();

            assetDescriptor = assetFd = getAssets().openFd("data/kwame_twi_mean/" + audioName + ".ogg");

            cachedFileDescriptor = null;

            if(isLocalMode && soundButton != null){

                if(AppUtils.isSoundEnabled(this))
                    soundButton.setImageResource(R.drawable.sound);
                else soundButton.setImageResource(R.drawable.sound_small);

            }

        }catch (Exception e) {

            //there is no such audio


        }

    }


    @Override
    public void resetTrackProgress() {

        isPlaybackStarted = false;
        hasMorePosts = false;

        if(audioSeekBar != null) {

                audioSeekBar.setProgress(0);

                audioSeekBar.setMax(100);

        }

    }


    @Override
    public void requestStoragePermission() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 225);
                    }

                }

                }

        });
    }


    @Override
    public String getCurrentText() {
        return selectedCloth;
    }

    public void playPhraseAudio(String audioName) {


        try{

            stopPlayback();

            assetDescriptor = assetFd = getAssets().openFd("data/kwame_phrases/" + audioName + ".ogg");

            cachedFileDescriptor = null;

            if(isLocalMode && soundButton != null){

                if(AppUtils.isSoundEnabled(this))
                    soundButton.setImageResource(R.drawable.sound);
                else soundButton.setImageResource(R.drawable.sound_small);

            }

        }catch (Exception e) {

            //there is no such audio


        }

    }

    @Override
    public int[] getThumbSize() {
        return new int[]{partLength, partSize};
    }

    @Override
    public void showScrollView() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                maximizeControlsButton.setVisibility(View.INVISIBLE);

                Animation slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);

                controlsScroll.startAnimation(slideIn);

                controlsScroll.setVisibility(View.VISIBLE);

            }

        });


    }

    @Override
    public String getCurrentAvatar() {

        return currentAvatar;

    }


    public void loadPhraseAudio(String audioName, boolean isMeaning) {

        if(!isMeaning && isTwiFallback(audioName)){

            audioName = pickRandomHmmSound();

        }

        String path;

        if(isMeaning)
            path = exampleDir + "/" + audioName + ".ogg";
        else path = phrasesDir + "/" + audioName + ".ogg";

        cacheFile = new File(path);

        byte[] data = null;

        assetFd = null;
        currentFileDescriptor = null;

        if(!cacheFile.exists()){

            postToUiThread(false,true,false,isMeaning,0);

        }  else if(cacheFile.exists()) {
            try {
                //read the data
                data = AudioFileUtils.readFileBytes(path);

                File temp = AudioFileUtils.writeTempMp3(this,CryptoHelper.decrypt(CryptoHelper.getInstance(this).getKey(),data));

                FileInputStream fi = new  FileInputStream(temp);

                cachedFileDescriptor = currentFileDescriptor = fi.getFD();

                assetDescriptor = null;

            } catch (Exception e) {

                try{

                    //delete the locally stored file if it cannot be read or decrypted
                    cacheFile.delete();

                }catch (Exception e2) {

                }

                e.printStackTrace();

            }

        }

    }


    public void showWhoMsgDialog() {

        CharSequence colors[] = new CharSequence[]{resources.getString(R.string.everyone),
                resources.getString(R.string.friends),
                resources.getString(R.string.no_one),
                resources.getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(resources.getString(R.string.who_msg));

        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                updateMessagePrivacy(which);

                if(activeDialog != null && activeDialog.isShowing())activeDialog.dismiss();

            }

        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }


    public boolean isDeviceConnectedToInternet() {

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        return isConnected;

    }

    @Override
    public boolean isTrackPlaying(String name) {

        boolean exists = new File(name).exists();

        try{

            return exists && mediaPlayer != null && mediaPlayer.isPlaying();


        } catch (Exception e) {

            e.printStackTrace();

            return false;

        }

    }

    @Override
    public void lockLandscape() {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

    }

    @Override
    public String getDisplayName() {

        String key = prefs.getString("username", "Onua");

        if(key.length() > 13)key = key.substring(0,13) + "..";

        return key;

    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() ==0 && purchases != null) {

            processPurchases(purchases);

        } else if (result.getResponseCode() == 7) {
            AppUtils.setPreference(this, "true");
        }

    }




    @Override
    public boolean isInForegroundState() {

        return commentsRefreshing;

    }


    @Override
    public void showTip(String tip) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(tipText == null)return;

                tipText.setText(tip);
                tipText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.quick_tips, 0, 0);

                tipText.startAnimation(slideInAnimation);

                if(headerText != null) {
                    headerText.setVisibility(View.GONE);
                    headerText.setText("");

                }


            }

        });

    }
}
