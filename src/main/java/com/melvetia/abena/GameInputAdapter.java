/*
 * The libGDX Game root. It chooses the first screen from the platform's start mode and drives the
 * active screen each frame. It also acts as the default input processor, where only keys are
 * handled. Enter on WebGL switches to fullscreen. Back on the proverb screen first closes a
 * closable overlay, and otherwise walks a two-press exit step that shows an interstitial when the
 * exit dialog opens. Static flags on the screen classes carry start-up state into the screens.
 */
package com.melvetia.abena;

import game.GameScreen;
import game.GameScreen2;
import game.GameScreen3;
import game.LoadingScreen;
import game.MenuScreen;
import game.ProverbScene;
import game.SceneAdapter;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public class GameInputAdapter extends Game implements InputProcessor {

    public AppBridge bridge;

    public GameInputAdapter(AppBridge controller) {
        this.bridge = controller;
    }

    @Override
    public void create() {
        // Registered before the first screen is made, so a screen that installs its own gesture
        // detector replaces this one.
        Gdx.input.setInputProcessor(this);

        // Picks the first screen from the start mode reported by the platform
        int initMode = bridge.getStartScreen();

        // Static start flags are set after setScreen, so the new screen's show() has already run
        // without them, and they are seen on later frames.
        if (initMode == -1) {
            setScreen(new MenuScreen(this));
            GameScreen2.switchPending = true;

        } else {
            switch (initMode) {
                case 0:
                    setScreen(new GameScreen3(this));
                    break;
                case 1:
                    setScreen(new GameScreen2(this));
                    GameScreen2.resumePending = true;
                    break;
                case 2:
                    setScreen(new GameScreen(this));
                    break;
                case 3:
                    setScreen(new LoadingScreen(this));
                    LoadingScreen.transitionReady = 0;
                    break;
                default:
                    break;
            }
        }

        // Catching back delivers it to keyDown instead of letting the system close the activity.
        Gdx.input.setCatchBackKey(true);
        Gdx.app.setLogLevel(com.badlogic.gdx.Application.LOG_DEBUG);
    }

    @Override
    public void render() {
        // Replaces Game.render, so the screen's update(delta) is the only per-frame call made
        // here. Screen.render is not called by this class.
        getScreen().update(Gdx.graphics.getDeltaTime());
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    /**
     * Returns true for every key, so each key event counts as handled.
     */
    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.ENTER &&
            Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.WebGL) {

            if (!Gdx.graphics.isFullscreen()) {
                Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
            }

        } else if (
            GameScreen3.active2 &&
            keycode == Input.Keys.BACK) {

            if (bridge.hasOpenOverlay() && bridge.canCloseOverlay()) {
                bridge.closeOverlay();

            } else if (GameScreen3.interstitialArmed) {

                // Toggles the flag and tests its new value. After the first back press arms the
                // step, the second opens the dialog and shows the interstitial, and the third
                // closes the dialog without an ad.
                if (ProverbScene.showExitDialog ^= true) {

                    if (bridge != null) {
                        bridge.showInterstitial();
                    }
                }

            } else {
                GameScreen3.interstitialArmed = true;
            }
        }

        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean mouseMoved(int amountX, int amountY) {
        return false;
    }

    @Override
    public boolean scrolled(float velocityX, float velocityY) {
        return false;
    }

    /**
     * Every screen given to setScreen must be a SceneAdapter, or this cast throws
     * ClassCastException.
     */
    public SceneAdapter getScreen() {
        return (SceneAdapter) super.getScreen();
    }
}
