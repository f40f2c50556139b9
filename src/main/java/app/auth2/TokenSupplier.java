package app.auth2;

import com.google.auth.Credentials;

/**
 * Mechanism for retrieving authentication credentials.
 */
public interface TokenSupplier {
  /**
   * Supplies the Session that holds the authentication credentials.
   */
  Credentials getCredentials();
}
