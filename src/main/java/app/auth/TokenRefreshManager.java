/*
 * Tracks when the current token expires and drives a RefreshTimer from that time. updateExpiry
 * computes an absolute expiry from a token response and restarts the timer only when refreshing is
 * active. Refreshing counts as active when activeCount is above zero and disabled is false; both
 * are volatile fields read without a lock. Construction also registers a listener for the app
 * going to and from the background.
 */
package app.auth;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

import core.FirebaseApp;

public final class TokenRefreshManager {
    volatile boolean disabled = false;
    final RefreshTimer timer;
    private volatile int activeCount = 0;

    public TokenRefreshManager(@NonNull FirebaseApp firebaseApp) {
        this(firebaseApp.getContext(), new RefreshTimer(firebaseApp));
    }

    final boolean shouldRefresh() {
        return activeCount > 0 && !disabled;
    }

    public final void schedule() {
        this.timer.start();
    }

    public final void updateExpiry(@Nullable uc_2 response) {
        if (response == null) {
            return;
        }
        // h1 is multiplied by 1000 before it is added to k1, so it is treated as seconds.
        long h1 = response.h1();
        // Fall back to one hour when the response carries no lifetime.
        if (h1 <= 0)
            h1 = 3600;
        // For example, with k1 at 1,000,000 and h1 at 0, the fallback gives 1,000,000 + 3600 ×
        // 1000 = 4,600,000.
        long millis = response.k1() + h1 * 1000;
        this.timer.expiry = millis;
        // scheduledRun is reset before any restart, so the next run is computed from the new
        // expiry.
        this.timer.scheduledRun = -1;
        if (shouldRefresh()) {
            this.timer.restart();
        }
    }

    private TokenRefreshManager(Context context, RefreshTimer refreshTimer) {
        this.timer = refreshTimer;
        // The application context must be an Application instance for this cast to succeed.
        BackgroundDetector.initialize((Application) context.getApplicationContext());
        BackgroundDetector.getInstance().addListener(new AppBackgroundListener(this));
    }

}
