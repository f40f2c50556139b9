// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg 4.4, retired; its binaries are no
// longer served). executeAsync runs each command on a pool of 10 threads, as upstream does, and
// calls back from that thread with RETURN_CODE_SUCCESS, RETURN_CODE_CANCEL or 1 for a failure. The
// commands are carried out in plain Java by StandInCommand where that can be done: silence from
// lavfi anullsrc, resampling and channel changes of 16-bit PCM WAV, concat of WAV lists. It encodes
// no video: a command writing a video copies its first video input to the output path. See
// StandInCommand for what fails and why.
package com.arthenica.mobileffmpeg;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {

    private static final ExecutorService asyncExecutorService = Executors.newFixedThreadPool(10);
    private static final AtomicLong executionIdCounter = new AtomicLong(3000);
    /** Runs queued before this id was handed out end as cancelled. */
    private static volatile long cancelledBelow = 0;

    public static long executeAsync(final String[] arguments, final ExecuteCallback executeCallback) {
        final long executionId = executionIdCounter.incrementAndGet();
        asyncExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                int returnCode;
                if (executionId <= cancelledBelow) {
                    returnCode = Config.RETURN_CODE_CANCEL;
                } else {
                    returnCode = StandInCommand.run(executionId, arguments);
                }
                if (executeCallback != null) {
                    try {
                        executeCallback.apply(executionId, returnCode);
                    } catch (RuntimeException e) {
                        // The pool's Future would swallow it, as upstream's does; print it at least.
                        e.printStackTrace();
                        throw e;
                    }
                }
            }
        });
        return executionId;
    }

    /** Cancels every run not yet started. */
    public static void cancel() {
        cancelledBelow = executionIdCounter.get();
    }
}
