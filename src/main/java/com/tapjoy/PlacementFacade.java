/*
 * Exposes static entry points that pass each call unchanged to the SessionManager singleton,
 * fetched anew on every call, and return its result where there is one.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

import kd.SessionManager;

/**
 * Static entry points that delegate to the session singleton.
 */
final public class PlacementFacade {
    /**
     * Because this method is static synchronized, concurrent requestContent calls are serialized
     * on the PlacementFacade class lock, while the other methods here take no lock.
     */
    static public synchronized boolean requestContent(Context context, String placementName, Hashtable<String, ?> kv, TJConnectListener listener) {
        return SessionManager.getInstance().requestContent(context, placementName, kv, listener);
    }

    static public TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return SessionManager.getInstance().getPlacement(placementName, listener);
    }

    static public void activityStarted(Activity activity) {
        SessionManager.getInstance().activityStarted(activity);
    }

    static public void activityStopped(Activity activity) {
        SessionManager.getInstance().activityStopped(activity);
    }

    static public void setEventListener(TJEventListener eventListener) {
        SessionManager.getInstance().setEventListener(eventListener);
    }

    static public void setNotifier(TJEventNotifier notifier) {
        SessionManager.getInstance().setNotifier(notifier);
    }
}
