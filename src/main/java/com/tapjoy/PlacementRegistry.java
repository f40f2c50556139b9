/*
 * Holds the shared name-to-placement map read by PlacementCallbacks. init marks the core session
 * initialized, registers a new PlacementCallbacks with CoreHooks and stores the returned hooks on
 * the session.
 */
package com.tapjoy;

import kd.CoreHooks;
import kd.TypedMap;

public class PlacementRegistry {
    static TypedMap<String, TJPlacement> placements = new TypedMap<String, TJPlacement>();

    static public void init() {
        com.tapjoy.internal.CoreSession session = com.tapjoy.internal.CoreSession.getInstance();
        if (!session.initialized) {
            session.initialized = true;
        }
        PlacementCallbacks cbs = new PlacementCallbacks();
        com.tapjoy.internal.CoreSession.getInstance().hooks = CoreHooks.register(cbs);
    }

    static public void registerPlacement(String name, TJPlacement placement) {
        // Writes lock the map itself, matching the lock PlacementCallbacks takes on every read.
        synchronized (placements) {
            placements.put(name, placement);
        }
    }
}
