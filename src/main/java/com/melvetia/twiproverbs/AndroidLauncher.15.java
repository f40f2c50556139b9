package com.melvetia.twiproverbs;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import base.BaseActivity;
import app.billing.BillingManager;
import com.android.billingclient.api.n_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.USSDService;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.abena.Model;
import org.abena.Recognizer;
import app.callback2.AudioRecorderHelper;
import app.callback2.ResultListener;
import ui.ClothAdapterListener;
import ui.ClothTabPanel;

public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener
        , PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {

    File audioFile;
    public static boolean isRecordingActive;
    RelativeLayout rootLayout;
    public static boolean directFlag;
    private Model model;

    Recognizer speechRecognizer;
    TextView headerText;

    private SeekBar audioSeekBar;

    private AudioRecorderHelper audioDownloader;

    public static int designWidth = 720;
    public static int designHeight = 1280;
    RelativeLayout coverPanel;
    HorizontalScrollView controlsScroll;
    RelativeLayout overlayLayout;
    ImageButton pauseButton, recordButton, soundButton, favoriteButton;
    ImageButton minimizeTextButton, maximizeTextButton, minimizeControlsButton, maximizeControlsButton;

    private InterstitialAd interstitialAd;

    TextView pausedText, coinsText, countLabel;
    ImageView careIcon;
    SharedPreferences prefs;
    TextView charlesText;



    private ProjectionCallback projectionCallback;

    public static int activeSpeechId;

    int pendingIndex;
    boolean adShown, ignoreResponses, editing, isRecognizing3, isAutoPlay, isAutoPlay3, audioPaused, isLocalMode, hasMorePosts, isAdLoaded;

    int score;
    BillingManager adManager;
    Animation slideInAnimation, coinAnimation, shakeAnimation;
    FrameLayout adContainer;
    AsyncTask<String, Integer, Void> favoriteTask;
    int recordIconRes;
    int soundId = -1;
    boolean isPromptVisible, isCommentsVisible, autoResumeFlag, isMinimized;
    private GestureDetector gestureDetector;

    String cachedMeaningDir;

    @Override
    public void showProverbsPanel() {
        // These static design dimensions are reset on every call, so any change made elsewhere
        // does not carry over into the panel.
        designWidth = 720;
        designHeight = 1280;
        adShown = false;

        loadSpeechModel();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // The panel is taller when it also has to hold the ad placeholder
        final int panelHeight = ((com.melvetia.abena.utils.AppUtils.shouldShowAds(this)) ? (int) (displayMetrics.heightPixels * 0.45) : (int) (displayMetrics.heightPixels * 0.36));

        // The preference defaults to true when it is absent, and it picks the sound icon over the
        // mute icon below.
        isLocalMode = prefs.getBoolean("isSpeakProv", true);

        // Every view lookup and change is posted to the UI thread. panelHeight is computed
        // beforehand and captured by the runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!prefs.getBoolean("isDontShowSwipeAgainSingle", false)) {
                    showSwipeHint(false);
                }
                // The panel is inflated only once and then reused, so views found in it on later
                // calls are the same instances.
                if (coverPanel == null) {
                    coverPanel = (RelativeLayout) getLayoutInflater().inflate(R.layout.proverbs_panel, null);
                }

                // The ad placeholder is looked up before refreshAd runs, since the refresh may
                // need adContainer.
                adContainer = (FrameLayout) coverPanel.findViewById(R.id.fl_adplaceholder);

                if (com.melvetia.abena.utils.AppUtils.shouldShowAds(AndroidLauncher.this)) {
                    refreshAd();
                }

                overlayLayout = (RelativeLayout) coverPanel.findViewById(R.id.provs_text_container);
                pauseButton = (ImageButton) coverPanel.findViewById(R.id.pause);
                minimizeTextButton = (ImageButton) coverPanel.findViewById(R.id.minimize_text);
                maximizeTextButton = (ImageButton) coverPanel.findViewById(R.id.maximize_text);
                minimizeControlsButton = (ImageButton) coverPanel.findViewById(R.id.minimize_controls);
                maximizeControlsButton = (ImageButton) coverPanel.findViewById(R.id.maximize_controls);
                headerText = (TextView) coverPanel.findViewById(R.id.user_input);
                headerText.setMovementMethod(new ScrollingMovementMethod());
                final TextView meaningView = (TextView) coverPanel.findViewById(R.id.meaning);
                final TextView translateView = (TextView) coverPanel.findViewById(R.id.translate);
                ImageButton shareButton = (ImageButton) coverPanel.findViewById(R.id.share);
                recordButton = (ImageButton) coverPanel.findViewById(R.id.record);
                recordButton.setOnClickListener(view -> {
                    requestRecordPermission();
                });
                ImageButton helpButton = (ImageButton) coverPanel.findViewById(R.id.help);
                soundButton = (ImageButton) coverPanel.findViewById(R.id.sound);
                favoriteButton = (ImageButton) coverPanel.findViewById(R.id.favorite);
                controlsScroll = (HorizontalScrollView) coverPanel.findViewById(R.id.controls);
                audioSeekBar = (SeekBar) coverPanel.findViewById(R.id.speak_progress_bar);
                coinsText = (TextView) coverPanel.findViewById(R.id.coins);
                countLabel = (TextView) coverPanel.findViewById(R.id.scored);
                // A missing score preference counts as 0.
                score = prefs.getInt("score", 0);
                shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
                slideInAnimation.setAnimationListener(AndroidLauncher.this);
                coinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.coin_bottom_to_up);
                coinAnimation.setAnimationListener(AndroidLauncher.this);
                coinAnimation.setAnimationListener(AndroidLauncher.this);
                coinsText.setText("" + score);
                pausedText = (TextView) coverPanel.findViewById(R.id.paused_text);

                pausedText.setOnClickListener(view -> {
                    resumePlayback();
                });
                // One button toggles between pausing and resuming, based on audioPaused.
                pauseButton.setOnClickListener(v -> {
                    if (!audioPaused) {
                        pausePlayback();
                    } else {
                        resumePlayback();
                    }
                });

                // Large screens get the full-size drawables and other screens get the _small
                // variants. Both branches must set the same set of views.
                if (com.melvetia.abena.utils.AppUtils.isLargeScreen(AndroidLauncher.this)) {
                    minimizeTextButton.setImageResource(R.drawable.minimize_white);
                    maximizeTextButton.setImageResource(R.drawable.maximize);
                    maximizeControlsButton.setImageResource(R.drawable.maximize);
                    pauseButton.setImageResource(R.drawable.pause);
                    coinsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins, 0, 0, 0);
                    countLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins, 0, 0, 0);
                    if (isLocalMode) {
                        soundButton.setImageResource(R.drawable.sound);
                    } else {
                        soundButton.setImageResource(R.drawable.mute);
                    }
                    recordIconRes = R.drawable.record;
                    helpButton.setImageResource(R.drawable.help);
                    shareButton.setImageResource(R.drawable.share_provs_big);
                    favoriteButton.setImageResource(R.drawable.favorite);
                } else {
                    minimizeTextButton.setImageResource(R.drawable.minimize_white_small);
                    maximizeTextButton.setImageResource(R.drawable.maximize_small);
                    maximizeControlsButton.setImageResource(R.drawable.maximize_small);
                    pauseButton.setImageResource(R.drawable.pause_small);
                    coinsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins_small, 0, 0, 0);
                    countLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coins_small, 0, 0, 0);
                    if (isLocalMode) {
                        soundButton.setImageResource(R.drawable.sound_small);
                    } else {
                        soundButton.setImageResource(R.drawable.mute_small);
                    }
                    recordIconRes = R.drawable.record_small;
                    helpButton.setImageResource(R.drawable.help_small);
                    shareButton.setImageResource(R.drawable.share_small);
                    favoriteButton.setImageResource(R.drawable.favorite_small);
                }
                // The record icon is stored in recordIconRes so the same size variant can be
                // applied again later.
                recordButton.setImageResource(recordIconRes);
                helpButton.setOnClickListener(v -> {
                    showHelpDialog();
                });
                shareButton.setOnClickListener(v -> {
                    showOptionsDialog();
                });

                soundButton.setOnClickListener(v -> {
                    toggleSound();
                });

                minimizeTextButton.setOnClickListener(view -> {
                    playSound(soundId, 0.2f);
                    slideOutPanel();
                });
                maximizeTextButton.setOnClickListener(view -> {
                    playSound(soundId, 0.2f);
                    showOverlay();
                });
                minimizeControlsButton.setOnClickListener(view -> {
                    playSound(soundId, 0.2f);
                    setScrollViewVisible(true);
                });
                maximizeControlsButton.setOnClickListener(view -> {
                    playSound(soundId, 0.2f);
                    showScrollView();
                });
                meaningView.setOnClickListener(view -> {
                    playEkyereReply();
                });
                translateView.setOnClickListener(view -> {
                    showTranslation();
                });
                favoriteButton.setOnClickListener(view -> {
                    toggleFavorite();
                });
                charlesText = (TextView) coverPanel.findViewById(R.id.charles_text);
                charlesText.setMovementMethod(new ScrollingMovementMethod());

                // The panel fills the width and uses the height chosen above, anchored to the
                // bottom-left of rootLayout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        panelHeight);

                // Align the panel to the bottom of the screen
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                rootLayout.addView(coverPanel, params);

                // The gesture listener is attached to the scrolling text views as well as the
                // panel, so swipes that start over them are also detected.
                attachGestureListener(coverPanel);
                attachGestureListener(overlayLayout);
                attachGestureListener(charlesText);
            }
        });
    }

    @Override
    public boolean isEditing() {
        return editing;
    }

    @Override
    public boolean isRecognitionRunning() {
        return isRecognizing3;
    }

    public void startRecognition() {
        // The flag is set before any early branch, so it stays true on the auto-play path and also
        // when starting the recorder throws.
        isRecognizing3 = true;
        startRecordingCountdown();
        // In auto-play mode the player is reset instead of opening the microphone.
        if (isAutoPlay3) {
            resetPlayer();
        } else {
            // Shut down any recognizer that is still listening before starting a new one
            if (audioDownloader != null) {
                audioDownloader.stop();
                // Results that the stopped helper still delivers are dropped until the new helper
                // has started listening.
                ignoreResponses = true;
                audioDownloader = null;
            }
            try {
                // The recognizer and the recorder must use the same 16000 Hz sample rate, or the
                // audio fed to the model will not match what it expects.
                speechRecognizer = new Recognizer(model, 16000.0f);
                audioDownloader = new AudioRecorderHelper(AndroidLauncher.this, speechRecognizer, 16000.0f, null);
                audioDownloader.startListening(AndroidLauncher.this);
                ignoreResponses = false;
                isAutoPlay3 = false;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isPanelMinimized() {
        return isMinimized;
    }

    @Override
    public boolean isTallScreen() {
        // The cast to float avoids integer division, which would make the ratio 0 on every
        // portrait screen. A 720x1600 screen gives 0.45 and counts as tall; a 720x1280 screen
        // gives 0.5625 and does not.
        return (float) y1.i_2.b.getWidth() / y1.i_2.b.getHeight() < 0.5F;
    }

    /**
     * Renders text into a texture by using Android's {@link StaticLayout}.
     *
     * @param text The text that should be drawn
     * @param fontColor The font color in hex
     * @param textSize The font size of the text
     * @param isBold Whether the text should be drawn in a bold style
     * @param makeOutlined Whether the text should be outlined
     * @param outlineColor The outline color of the text
     * @return A texture that contains the text, or null when the text is null or empty.
     */
    @Override
    public g2.m_2 createTextTexture(final String text, final String fontColor,
                        final float textSize,
                        final boolean isBold,
                        final boolean makeOutlined, final String outlineColor) {
        g2.m_2 texture = null;
        if (text != null && !text.isEmpty()) {
            String data = text;
            try {
                data = new String(data.getBytes(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Color.parseColor is called outside the try block, so a malformed fontColor throws
            // out of this method instead of being logged.
            TextPaint textPaint = new TextPaint() {{
                setColor(Color.parseColor(fontColor));
                setTextSize(textSize);
                setAntiAlias(true);
                if (isBold) {
                    setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                }
            }};

            // The layout width is the measured text width plus 2 px, so a single line fits without
            // wrapping. If the text holds line breaks, the layout still has several lines.
            StaticLayout staticLayout = new StaticLayout(data, textPaint, (int) (textPaint.measureText(data) + 2f),
                    Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

            // Any failure from here on is only logged. If it happens before the texture is
            // constructed, the method returns null even though the text was non-empty.
            try {
                // The bitmap width follows only the first line, while the height spans every line
                // of the layout. For one line 118.4 px wide, the layout is 120 px wide and the
                // bitmap is 118 px.
                Bitmap textBitmap = Bitmap.createBitmap((int) staticLayout.getLineWidth(0),
                        staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(textBitmap);
                // The outline is drawn before the fill so the fill paints over the inner half of
                // the 4 px stroke. Only the outer edge stays visible.
                if (makeOutlined) {
                    TextPaint outlinePaint = new TextPaint(textPaint);
                    outlinePaint.setStyle(Paint.Style.STROKE);
                    outlinePaint.setStrokeWidth(4f);
                    outlinePaint.setStrokeJoin(Paint.Join.ROUND);
                    outlinePaint.setStrokeMiter(10f);
                    outlinePaint.setColor(Color.parseColor(outlineColor));

                    // This layout is measured with the stroke paint so its centring matches the
                    // width the outline paint reports.
                    StaticLayout outlinedLayout = new StaticLayout(data, outlinePaint,
                            (int) (outlinePaint.measureText(data) + 2f),
                            Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                    outlinedLayout.draw(canvas);
                }
                staticLayout.draw(canvas);
                textBitmap.setHasAlpha(true);
                texture = new g2.m_2(textBitmap.getWidth(), textBitmap.getHeight(), g2.k_2.c_2.RGBA8888);
                // Upload the bitmap straight into the texture's GL handle
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.E());
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, textBitmap, 0);
                // Unbinding to 0 keeps later texture calls from altering this texture by accident.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                // The pixels now live in the GL texture, so the bitmap's memory is released
                // straight away. The bitmap must not be drawn after this.
                textBitmap.recycle();
                g2.m_2.b_2 filter = g2.m_2.b_2.Linear;
                texture.O(filter, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return texture;
        }
        return null;
    }

    @Override
    public void onReloadRequested() {
        reloadContent();
    }

    @Override
    public void resetRecordingFlags() {
        // These flags are static, so clearing them affects every instance of this activity.
        isRecordingActive = false;
        directFlag = false;
    }
}
