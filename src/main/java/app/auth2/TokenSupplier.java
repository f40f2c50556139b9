package app.auth2;

import http.Session;

/**
 * Mechanism for retrieving authentication credentials.
 */
public interface TokenSupplier {
  /**
   * Supplies the Session that holds the authentication credentials.
   */
  Session getCredentials();
}
