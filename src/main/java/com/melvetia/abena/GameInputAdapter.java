package com.melvetia.abena;

import game.GameScreen;
import game.GameScreen2;
import game.GameScreen3;
import game.LoadingScreen;
import game.MenuScreen;
import game.ProverbScene;
import game.SceneAdapter;

import y1.h_2;
import y1.i_2;
import y1.m_2;

/**
 * Game entry object that also takes key input. It chooses the first screen and handles the Enter
 * and Back keys.
 */
public class GameInputAdapter extends h_2 implements m_2 {

    public AppBridge bridge;

    public GameInputAdapter(AppBridge controller) {
        this.bridge = controller;
    }

    @Override
    public void c() {
        // Picks the first screen from the start mode reported by the platform
        int initMode = bridge.getStartScreen();

        // -1 opens the menu and sets switchPending. Modes 0–3 choose a specific screen, and any
        // other value sets no screen here.
        if (initMode == -1) {
            p(new MenuScreen(this));
            GameScreen2.switchPending = true;

        } else {
            switch (initMode) {
                case 0:
                    p(new GameScreen3(this));
                    break;
                case 1:
                    p(new GameScreen2(this));
                    GameScreen2.resumePending = true;
                    break;
                case 2:
                    p(new GameScreen(this));
                    break;
                case 3:
                    p(new LoadingScreen(this));
                    LoadingScreen.transitionReady = 0;
                    break;
                default:
                    break;
            }
        }

        i_2.d.b(true);
        i_2.a.Y1(3);
    }

    @Override
    public void n() {
        getScreen().update(i_2.b.e());
    }

    @Override
    public boolean f(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean h(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean j(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean k(int keycode) {
        // 66 is the Enter key code and 4 is Back in the Android key numbering.
        if (keycode == 66 &&
            i_2.a.getType() == y1.c_2.a_2.WebGL) {

            if (!i_2.b.f()) {
                i_2.b.a(i_2.b.i());
            }

        } else if (
            GameScreen3.active2 &&
            keycode == 4) {

            // Back first closes an overlay, but only when one is open and it may be closed.
            if (bridge.hasOpenOverlay() && bridge.canCloseOverlay()) {
                bridge.closeOverlay();

            } else if (GameScreen3.interstitialArmed) {

                // The ^= toggles showExitDialog and tests the new value, so the interstitial is
                // requested only on presses that turn the dialog on.
                if (ProverbScene.showExitDialog ^= true) {

                    if (bridge != null) {
                        bridge.showInterstitial();
                    }
                }

            } else {
                // The first Back press in this state only arms the interstitial. Later presses
                // toggle the dialog.
                GameScreen3.interstitialArmed = true;
            }
        }

        // Returning true for every key consumes all key-down events, including ones not handled
        // above.
        return true;
    }

    @Override
    public boolean l(int keycode) {
        return false;
    }

    @Override
    public boolean m(char character) {
        return false;
    }

    @Override
    public boolean g(int amountX, int amountY) {
        return false;
    }

    @Override
    public boolean i(float velocityX, float velocityY) {
        return false;
    }

    public SceneAdapter getScreen() {
        // Assumes the current screen is a SceneAdapter. Any other screen type throws
        // ClassCastException.
        return (SceneAdapter) super.o();
    }
}
