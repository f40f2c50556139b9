/*
 * Counts down a fixed span on one background thread and reports progress through two abstract
 * callbacks. start sets the end time and schedules tick once a second, starting at once. Each tick
 * reads the time left under the object lock, then either passes a formatted string to onTick or
 * cancels the schedule and calls onFinish. Both callbacks run on the executor's thread.
 */
package avatar;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class CountdownTimer {

    private final ScheduledExecutorService executor;

    private final long intervalMillis;
    /**
     * Non-null only while ticks are scheduled; start and cancel test it, so at most one schedule
     * exists.
     */
    private ScheduledFuture future;
    /**
     * Read against elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock
     * changes.
     */
    private long endTime;

    public CountdownTimer(long time) {
        intervalMillis = time;
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public abstract void onFinish();

    public abstract void onTick(String timeLeft);

    private void tick() {
        long timeLeft;
        synchronized (this) {
            timeLeft = endTime - SystemClock.elapsedRealtime();
            if (timeLeft <= 0) {
                cancel();
            }
        }
        if (timeLeft <= 0) {
            // onFinish runs after cancel, and only once, because cancel stops later ticks.
            onFinish();
        } else {
            onTick(formatRemaining(timeLeft));
        }
    }

    private synchronized String formatRemaining(long timeMillis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeMillis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeMillis) % 60;
        // Whole hours are dropped by the modulo: 3,725,000 ms is 62 min 5 s and gives "2:05",
        // while 5,000 ms gives "05s".
        return minutes == 0
                ? String.format(Locale.ROOT, "%02d%s", seconds, "s")
                : String.format(Locale.ROOT, "%1d:%02d", minutes, seconds);
    }

    public synchronized void cancel() {
        if(future != null) {
            // Passing false lets a tick already running finish instead of interrupting it.
            future.cancel(false);
            future = null;
        }
    }

    /**
     * Stops the ticks and ends the timer's thread, for a timer that is dropped; it cannot start
     * again.
     */
    public synchronized void release() {
        cancel();
        executor.shutdown();
    }

    public synchronized void start() {
        endTime = SystemClock.elapsedRealtime() + intervalMillis;
        // Calling start while running only moves the end time; the existing schedule keeps
        // ticking.
        if (future == null) {
            future = executor.scheduleAtFixedRate(
                    this::tick,
                    0,
                    1000,
                    TimeUnit.MILLISECONDS
            );
        }
    }
}
