package com.melvetia.abena;

import com.badlogic.gdx.graphics.Texture;

import app.theatre.ActorInfo;

import java.util.List;

/**
 * Platform services the game code calls into, such as ads, audio, speech, sign-in, downloads,
 * sharing and navigation.
 */
public interface AppBridge {
    void openSettings();
    boolean isSubscribed();
    void rateApp();
    String[] getProverbCategories();
    /**
     * GameInputAdapter.c reads this value. -1 opens MenuScreen, and 0, 1, 2 and 3 open
     * GameScreen3, GameScreen2, GameScreen and LoadingScreen. Other values set no screen.
     */
    int getStartScreen();
    void setSelectedIndex(int index);
    void shareApp();
    void openStore();
    List<ActorInfo> getActors();
    void showBannerAd();
    void hideBannerAd();
    void loadInterstitial();
    String getLanguage();
    void vibrate();
    void pauseMusic();
    void resumeMusic();
    boolean isMusicEnabled();
    boolean isSoundEnabled();
    void speak(String text);
    String getUserName();
    void setAudioOptions(boolean music, boolean sound);
    boolean isPremium();
    void stopSpeech();
    boolean isOnline();
    boolean isFirstLaunch();
    boolean hasRecordPermission();
    boolean isRecording();
    Texture createTextTexture(
            String msg,
            String voice,
            float duration,
            boolean isStage,
            boolean isOld,
            String id);
    void startRecording();
    void stopRecording();
    boolean isTablet();
    boolean isNightMode();
    boolean isLoggedIn();
    boolean hasSavedProgress();
    void setMusicEnabled(boolean enabled);
    void signIn();
    int getCoins();
    boolean isSpeaking();
    boolean areDownloaded(List<String> files);
    void signOut();
    boolean canShowRewardedAd();
    void showRewardedAd();
    boolean isRewardEarned();
    boolean isBannerVisible();
    void addCoins(int amount);
    void openPayment();
    boolean isPaymentPending();
    void setLevel(int level);
    void closeOverlay();
    void showToast(String message);
    boolean isDownloadComplete();
    boolean isDownloading();
    void setPromotions(List<String> promos);
    void setSoundEnabled(boolean enabled);
    void startDownload();
    String getAppVersion();
    boolean hasNotificationPermission();
    void setNotificationsEnabled(boolean enabled);
    void copyToClipboard(String text);
    void openLesson(String lessonId);
    void saveProfile(String accent, String costume, String userId);
    /**
     * Paired with hasOpenOverlay. Back closes the overlay only when both return true.
     */
    boolean canCloseOverlay();
    void showMenu();
    void hideMenu();
    String getDeviceId();
    int[] getScreenSize();
    void requestRecordPermission();
    String getSelectedVoice();
    void openFeedback();
    String getUserEmail();
    boolean isAutoPlayEnabled();
    void logEvent(String event);
    void shareImage(String image);
    boolean hasOpenOverlay();
    boolean isQuizUnlocked();
    void setProgress(boolean completed, int value);
    void openPrivacyPolicy();
    void setLanguage(String language);
    void showHtml(String html, boolean isQuote);
    boolean isKeyboardVisible();
    void setVolume(int volume);
    boolean isMuted();
    void showLoading();
    boolean isLoadingVisible();
    void hideLoading();
    boolean shouldShowTutorial();
    void openLink(String link);
    void playNewTrack(float pitch);
    String getCurrentProverb();
    void setCurrentProverb(String proverb);
    void nextProverb();
    void setDailyReminder(boolean enabled, int hour);
    void previousProverb();
    void shareContent(String url, String email, boolean isImg, int id);
    boolean fileExists(String filename);
    boolean isFavorite();
    /**
     * Requested by GameInputAdapter on a Back press that turns the exit dialog on, once the
     * interstitial is armed.
     */
    void showInterstitial();
    String localizeLabel(String text);
    void openPdf(String pdfFile, boolean isEbook);
    boolean canRequestReview();
    void requestReview();
    void exitApp();
    boolean isInterstitialReady();
    void checkForUpdates();
    boolean isUpdateAvailable();
    String getReferralCode();
    void toggleFavorite();
    void openFavorites();
    void openHistory();
    void clearHistory();
    long getLastSyncTime();
    boolean isSyncEnabled();
    void syncData();
    void setUserName(String name);
    void showMessage(String message);
    boolean isOfflineMode();
    boolean isPaused();
    boolean isVipUser();
}
