/*
 * Keeps one pending AuthOperation per token string with its creation time in a static map, so
 * tryResume can hand a new callback to an operation started earlier. createCacheCallback stores
 * the operation and wraps the callback with the token.
 */
package auth;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.Executor;

public final class PendingRequestCache {

  private static final Map<String, CacheEntry> cache =
      new r.a_2<>();

  public static com.google.firebase.auth.l_2.b_2 createCacheCallback(
      String token, com.google.firebase.auth.l_2.b_2 callback, AuthOperation operation) {
    put(token, operation);
    return new AuthCredentialWrapper(callback, token);
  }

  public static void clear() {
    cache.clear();
  }

  private static void put(String child, final AuthOperation operation) {
    cache.put(child,
        new CacheEntry(operation, s7.g_2.d().a()));
  }

  public static boolean tryResume(String token, com.google.firebase.auth.l_2.b_2 callback,
                                  Activity activityController, Executor signIn) {
    Map<String, CacheEntry> optionsMap = cache;

    if (optionsMap.containsKey(token)) {
      CacheEntry entry = optionsMap.get(token);

      // An entry is live while the clock difference is under 120000; created at 1000 and checked
      // at 50000 gives 49000, so it resumes.
      if ((s7.g_2.d().a() - entry.createdAt)
          < 120000) {
        AuthOperation operation = entry.operation;
        if (operation != null) {
          operation.resume(callback, activityController, signIn, token);
        }

        return true;
      }

      // A stale or unknown token is overwritten with a null operation at the current time, so a
      // repeat call within the window returns true without resuming anything.
      put(token, null);
      return false;
    }

    put(token, null);
    return false;
  }

  static void remove(String token) {
    cache.remove(token);
  }
}
