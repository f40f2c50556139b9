/*
 * Package-private base that exposes the shared coroutine-suspended marker through one static
 * accessor.
 */
package app.coroutine;

 class CoroutineIntrinsicsBase extends InterceptedHelper {
    
   public   static Object coroutineSuspended() {
      return SuspensionMarker.COROUTINE_SUSPENDED;
   }
}
