/*
 * Adds a resume context and lazy interception to BaseContinuation. intercepted() asks the
 * context's Interceptor to wrap this continuation once and caches the result. releaseIntercepted,
 * which the resume loop calls after each step that did not suspend, hands that wrapper back to the
 * interceptor and replaces the cache with CompletedMarker.
 */
package app.coroutines;

import checks.NullChecks;
import continuation.Interceptor;
import continuation.ResumeContext;
import continuation.Resumable;

public abstract class ContextContinuation extends BaseContinuation {
    private final ResumeContext context;
    /**
     * Transient, so a deserialized instance starts with null and intercepts again on demand.
     */
    private transient Resumable<Object> cachedIntercepted;

    public ContextContinuation(Resumable<Object> completion, ResumeContext context) {
        super(completion);
        this.context = context;
    }

    public ContextContinuation(Resumable<Object> completion) {
        // A null completion leaves the context null, and getContext then fails its null check.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    protected void releaseIntercepted() {
        Resumable<Object> intercepted = this.cachedIntercepted;
        // Only a wrapper produced by an interceptor is released; if the cache holds this
        // continuation itself, nothing is handed back.
        if (intercepted != null && intercepted != this) {
            ResumeContext.Element elem = this.getContext().get(Interceptor.KEY);
            NullChecks.checkNotNull(elem);
            ((Interceptor) elem).release(intercepted);
        }

        // The marker is non-null, so a later intercepted() returns CompletedMarker.INSTANCE
        // instead of intercepting again.
        this.cachedIntercepted = CompletedMarker.INSTANCE;
    }

    public final Resumable<Object> intercepted() {

        // Reuse the cached intercepted continuation if there is one.
        Resumable<Object> intercepted = this.cachedIntercepted;
        if ((Resumable<Object>) intercepted == null) {

            // Let the context's interceptor wrap this continuation, falling back to this one.
            Interceptor interceptor = this.getContext().get(Interceptor.KEY);
            if (interceptor != null) {
                intercepted = interceptor.intercept((Resumable<Object>) (this));
                if (intercepted == null) {
                    intercepted = (Resumable<Object>) (this);
                }
            } else {
                intercepted = this;
            }

            this.cachedIntercepted = (Resumable<Object>) intercepted;
        }

        return (Resumable<Object>) intercepted;
    }

    @Override
    public ResumeContext getContext() {
        ResumeContext context;
        context = this.context;
        NullChecks.checkNotNull(context);
        return context;
    }
}
