/*
 * Declares every call the shared game code makes into the platform layer, grouped by area: screens
 * and flow, ads, text rendering, audio and speech, the proverb session, avatars and the theatre
 * room. Game classes hold one AppBridge and call it directly. GameInputAdapter, for one, receives
 * it in its constructor, reads the start mode when the game is created, and routes the back key
 * through the overlay and interstitial methods. The interface has no default methods, so an
 * implementation must supply all of them.
 */
package com.melvetia.abena;

import com.badlogic.gdx.graphics.Texture;

import app.theatre.ActorInfo;

import java.util.List;

/**
 * Platform services the game code calls into, such as ads, audio, speech, rooms, downloads,
 * sharing and navigation. It holds the names the game calls; AndroidLauncher implements them.
 */
public interface AppBridge {

    /**
     * Read once in GameInputAdapter.create. -1 opens the menu, and 0 to 3 open GameScreen3,
     * GameScreen2, GameScreen and LoadingScreen in that order. Any other value sets no screen at
     * all.
     */
    int getStartScreen();

    // Screens and flow
    void enterGameScreen();
    void leaveGameScreen();
    void stopGameSession();
    void resumeApp();
    boolean isBackRequested();
    boolean isCloseRequested();
    void finish();
    void onExit();
    void releaseResources();
    void prepareMenu();
    int pollPendingAction();
    void setPendingAction(int action);
    boolean hasPendingStart();
    void consumePendingStart();
    int getLevel();
    void setLevel(int level, boolean restart);
    /**
     * Together with canCloseOverlay, this gates the back key in GameInputAdapter: an overlay is
     * closed only when both return true, and otherwise the key falls through to the exit-dialog
     * logic.
     */
    boolean hasOpenOverlay();
    boolean canCloseOverlay();
    void closeOverlay();
    boolean isPaused();
    boolean isGamePaused();
    boolean isReady();
    void initialize();
    void prepareScene();
    void onSceneReady();
    void onSceneReady(boolean ready, boolean animate);
    void setSceneActive(boolean active);
    boolean isAnimationPaused();
    boolean useAlternatePlacement();

    // Ads and paid options
    void showInterstitial();
    void hideBanner();
    void flushAds();
    void logAdShown(String name);
    boolean isAdClosed();
    void onAdHandled();
    boolean isAdFree();
    boolean isFastMode();
    boolean isVipUser();

    // Text
    String localizeLabel(String text);
    Texture createTextTexture(
            String msg,
            String fontColor,
            float size,
            boolean isStage,
            boolean isOld,
            String borderColor);
    String formatDisplayName(String name);
    void showMessage(String message);
    void showHint(String hint, boolean longDuration);
    void showCountdown(int seconds);
    void showGameOver(boolean over, boolean retry);
    void showLadyCount(int count);

    // Audio and speech
    boolean isMusicOn();
    boolean isSoundOn();
    void toggleSound();
    void stopAudio();
    void stopMusic();
    void playClick();
    void playVoice(String name);
    boolean isVoicePlaying();
    boolean isSpeaking();
    void playNewTrack(float volume);
    void setTrack(int track);
    boolean isTalking();
    boolean isTalkOnce();
    void clearTalk();
    void startRecording(String name, String target, boolean gradient, int maxSeconds);
    void stopRecording();
    boolean isRecording();
    void onRecordingStarted();
    void onRecordingStopped();
    boolean isCooldownNeeded();
    boolean hasActiveSpeaker();
    boolean isSpeakerMuted();
    int[] getSpeakerPosition();

    // Proverb flow
    void swipeLeft();
    void swipeRight();
    boolean canStart();
    void startSession(boolean restart, boolean resume);
    boolean isLeftCue();
    boolean isRightCue();
    boolean isLeftHold();
    boolean isRightHold();
    boolean isLeftDrag();
    void setAnimation(boolean state, int dest);
    void setSpecialAnimation(boolean state, int position);
    void onWalkDone();
    long getElapsedTime();
    void saveProgress();
    void stopTimer();
    void clearSchedule();
    boolean isAudienceAvailable();
    void requestAudience();
    boolean isAudienceReady();
    void setAudienceReady(boolean ready);

    // Avatar and assets
    String getLookKey();
    String getStyleId();
    String getDefaultStyleId();
    boolean isChangeLookVisible();
    String getAvatarType();
    String getAvatarSkin();
    String getWalkSkin();
    String getAssetPath();
    boolean areAvatarsLoaded(List<String> avatars);
    void loadAvatars(List<String> avatars);
    String getCostume();
    boolean isWideScreen();
    boolean isOfflineMode();

    // Theatre room
    List<ActorInfo> getTheatreActors();
    String[] getProfileNames();
    String getDefaultUserName();
    boolean isObserver();
    void sendRoomMessage(String message);
    void pingRoom(String roomId);
    List<ActorInfo> getPeople();
    void markPeopleRead();
    boolean hasPeopleLeft();
    void clearPeople();
    boolean isRefreshRequested();
    void setRefresh(boolean refreshing, boolean loading);
    boolean isExitRequested();
    void leaveRoom();
    void disconnect();
    void prepareScreen();
    void prepareRoom();
    void prepareAudio();
    void openChat();
    void closeChat();
    void openMenu();
    boolean isMenuPending();
    void openProfile(String name);
    void showCharacter(String name, String type, String style);
    boolean checkMode();
    boolean isTheatreLoadPending();
    void setTheatreLoadPending(boolean pending);
    void onTheatreLoaded();
    void onStageShown();
    void updateStageState(boolean shown, boolean speaking);
    void startStage();
    void prepareScreenshot();
    String createScreenshotId();
    void onScreenshotSaved(String id);
    void showScreenshot(String path);
}
