package auth;

/**
 * Each implementation decides how to use args; StatusResolver ignores them.
 */
interface Resolver {

  /**
   * Reports an outcome to the given verification callbacks.
   */
  void resolve(com.google.firebase.auth.l_2.b_2 callbacks, Object... args);
}
