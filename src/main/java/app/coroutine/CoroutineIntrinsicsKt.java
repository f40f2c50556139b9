/*
 * Public static entry point: intercepted delegates to InterceptedHelper, and coroutineSuspended
 * returns the marker held by CoroutineIntrinsicsBase, so callers reach both without touching the
 * package-private classes.
 */
package app.coroutine;

import app.continuation.Continuation;

public  final class CoroutineIntrinsicsKt extends CoroutineIntrinsicsBase {
    
   public   static <T> Continuation<T> intercepted( Continuation<? super T> $this$intercepted ) {
      
      return InterceptedHelper.intercepted($this$intercepted);
   }

   /**
    * Static method hiding the inherited one; it returns the same
    * SuspensionMarker.COROUTINE_SUSPENDED object.
    */
   public   static Object coroutineSuspended() {
      return CoroutineIntrinsicsBase.coroutineSuspended();
   }
}
