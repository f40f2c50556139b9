/*
 * Resolves a continuation to its intercepted form. A ContextContinuation yields the result of its
 * own intercepted() when that is non-null; any other continuation, or a null interception, comes
 * back unchanged, cast unchecked to Continuation<T>.
 */
package app.coroutine;

import app.continuation.Continuation;
import app.coroutines.ContextContinuation;

 class InterceptedHelper {
    
   public   static <T> Continuation<T> intercepted( Continuation<? super T> $this$intercepted ) {
      ContextContinuation contextContinuation = (ContextContinuation)($this$intercepted instanceof ContextContinuation ?  $this$intercepted :  null );
      Continuation<? super T> result;
      if (contextContinuation != null) {
         Continuation<Object> interceptedContinuation = contextContinuation.intercepted();
         if (interceptedContinuation != null) {
            result = interceptedContinuation;
            return (Continuation<T>) ( result);
         }
      }

      result = $this$intercepted;
      return (Continuation<T>) ( result);
   }
}
