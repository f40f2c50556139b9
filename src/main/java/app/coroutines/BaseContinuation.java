/*
 * Base for state-machine continuations whose resume drives a chain of them iteratively. resume
 * calls invokeSuspend and stops if it reports suspension; otherwise it wraps the value or the
 * thrown error in an Outcome and passes that to the completion. A completion that is itself a
 * BaseContinuation is handled in the same loop, so deep chains don't grow the stack. Subclasses
 * implement invokeSuspend and may override releaseIntercepted.
 */
package app.coroutines;

import java.io.Serializable;

import checks.NullChecks;
import continuation.Resumable;
import app.coroutine.CoroutineIntrinsicsKt;
import result.Failures;
import result.Outcome;

public abstract class BaseContinuation implements Resumable<Object>, Serializable {
    /**
     * The continuation that receives this one's result; it must be non-null by the time resume
     * runs.
     */
    private final Resumable<Object> completion;

    public BaseContinuation(Resumable<Object> completion) {
        this.completion = completion;
    }

    @Override
    public final void resume(Object result) {
        BaseContinuation currentBase = this;
        Object param = result;
        while (true) {
            ContinuationProbesKt.probeCoroutineResumed(currentBase);

            // Advance.
            Resumable<Object> nextContinuation = currentBase.completion;
            NullChecks.checkNotNull(nextContinuation);

            // Resume.
            Object nextParam;
            try {
                Object outcome = currentBase.invokeSuspend(param);
                // The suspension marker means this frame will be resumed later, so the loop exits
                // without releasing or notifying the completion.
                if (outcome == CoroutineIntrinsicsKt.coroutineSuspended()) {
                    return;
                }

                Outcome.Companion companion = Outcome.COMPANION;

                param = outcome;
                nextParam = Outcome.of(param);
            } catch (Throwable error) {
                Outcome.Companion companion = Outcome.COMPANION;

                nextParam = Outcome.of(Failures.create(error));
            }

            // Release.
            currentBase.releaseIntercepted();

            // Walk up the chain of base continuations in a loop instead of recursing.
            if (!(nextContinuation instanceof BaseContinuation)) {
                nextContinuation.resume(nextParam);
                return;
            }

            currentBase = (BaseContinuation) nextContinuation;
            param = nextParam;
        }
    }

    protected abstract Object invokeSuspend(Object o);

    protected void releaseIntercepted() {

    }

    public StackTraceElement getStackTraceElement() {
        return StackTraceLookup.lookup(this);
    }

    @Override
    public String toString() {
        Object staceTraceElement = this.getStackTraceElement();
        // With no stack trace element, the class name is shown instead.
        staceTraceElement = staceTraceElement == null ? this.getClass().getName() : staceTraceElement;
        return "Continuation at " + staceTraceElement;
    }
}
