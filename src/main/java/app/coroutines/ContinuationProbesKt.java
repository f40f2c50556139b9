package app.coroutines;

import checks.NullChecks;
import continuation.Resumable;

/**
 * The probes only reject a null frame. resume() calls probeCoroutineCreated on every step of its
 * loop.
 */
public final class ContinuationProbesKt {
    public static final void probeCoroutineCreated(Resumable<?> frame) {
        NullChecks.checkParameterNotNull(frame, "frame");
    }

    public static final void probeCoroutineResumed(Resumable<?> frame) {
        NullChecks.checkParameterNotNull(frame, "frame");
    }
}
