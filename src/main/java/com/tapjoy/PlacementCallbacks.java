/*
 * Relays content lifecycle callbacks, keyed by placement name, to the TJPlacement registered under
 * that name in PlacementRegistry and then to that placement's listener. Every lookup locks the
 * shared placements map, the same lock registerPlacement holds while writing. When content is
 * ready or dismissed with a ContentRequestListener, an ActionHandler is attached so that later
 * reward and purchase requests reach the same placement's listener. Names with no registered
 * placement, or placements with no listener, are ignored.
 */
package com.tapjoy;

import kd.ActionHandler;
import kd.ContentCallbacks;
import kd.ContentRequestListener;

final class PlacementCallbacks implements ContentCallbacks {
    // Forwards reward and purchase requests from shown content to the placement's listener.
    private ActionHandler createRequestListener(final String placementName) {
        // The placement is looked up again on each request rather than captured here, so a request
        // goes to whatever placement is registered under the name at that moment, and is dropped
        // if there is none.
        return new ActionHandler() {
            @Override
            public final void onRewardRequest(String requestId, String itemId, int quantity, String token) {
                TJPlacement placement;
                synchronized (PlacementRegistry.placements) {
                    placement = PlacementRegistry.placements.get(placementName);
                }

                if (placement != null) {
                    if (placement.listener != null) {
                        TJActionRequest request = new TJActionRequest() {
                            @Override
                            public String getRequestId() {
                                return requestId;
                            }

                            @Override
                            public String getToken() {
                                return token;
                            }
                        };

                        placement.listener.onRewardRequest(placement, request, itemId, quantity);
                    }
                }
            }

            @Override
            public final void onPurchaseRequest(String requestId, String productId) {
                TJPlacement placement;
                synchronized (PlacementRegistry.placements) {
                    placement = PlacementRegistry.placements.get(placementName);
                }
                if (placement != null) {
                    if (placement.listener != null) {
                        TJActionRequest request = new TJActionRequest() {
                            @Override
                            public String getRequestId() {
                                return requestId;
                            }

                            @Override
                            public String getToken() {
                                // Purchase requests carry no token, so getToken always yields null
                                // for them.
                                return null;
                            }
                        };

                        placement.listener.onPurchaseRequest(placement, request, productId);
                    }
                }
            }
        };
    }

    @Override
    public final void onContentShow(final String placementName) {
        TJPlacement placement;
        synchronized (PlacementRegistry.placements) {
            placement = PlacementRegistry.placements.get(placementName);
        }

        if (placement != null) {
            // Reading the listener once into a local means the null check and the call use the
            // same value even if the field is reassigned on another thread.
            TJPlacementListener l = placement.listener;
            if (l != null) {
                l.onContentShow(placement);
            }
        }
    }

    @Override
    public final void onContentDismiss(final String placementName, String appName, ContentRequestListener r) {
        // A null ContentRequestListener only skips attaching the handler; the dismiss is still
        // tracked and reported below.
        if (r != null) {
            r.setActionHandler(createRequestListener(placementName));
        }

        TJPlacement placement;
        synchronized (PlacementRegistry.placements) {
            placement = PlacementRegistry.placements.get(placementName);
        }
        if (placement != null) {
            // Dismiss tracking runs only for names with a registered placement, and it runs before
            // the listener is notified.
            TJUtil.trackDismiss(appName);

            TJPlacementListener l = placement.listener;
            if (l != null) {
                l.onContentDismiss(placement);
            }
        }
    }

    @Override
    public final void onContentReady(final String placementName, ContentRequestListener r) {
        if (r != null) {
            r.setActionHandler(createRequestListener(placementName));
        }
    }

    /**
     * Aborted content is not reported to any placement or listener.
     */
    @Override
    public final void onContentAbort(String placementName) {
    }
}
