/*
 * Singleton Executor that runs each submitted Runnable on the Android main thread by posting it to
 * a Handler bound to the main Looper.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;


import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    private static MainThreadExecutor instance = new MainThreadExecutor();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    @Override
    public final void execute(@Nullable Runnable runnable) {
        // post queues the task and does not run it inline, so execute returns before the task
        // runs, even when called from the main thread.
        this.mainHandler.post(runnable);
    }

    public static MainThreadExecutor getInstance() {
        return instance;
    }

}
