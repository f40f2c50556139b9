package app.auth2;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Preconditions;

import com.google.auth.Credentials;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;

/**
 * Interceptor for appending HTTP request headers after a token is available.
 */
public class TokenInterceptor implements HttpExecuteInterceptor, HttpUnsuccessfulResponseHandler {
  private static final Logger logger = Logger.getLogger(TokenInterceptor.class.getName());

  /**
   * Matches a challenge such as error="invalid_token", with spaces around '=' and the quotes
   * optional. find() is used, so the attribute may sit anywhere after the scheme.
   */
  private static final Pattern invalidTokenPattern =
      Pattern.compile("\\s*error\\s*=\\s*\"?invalid_token\"?");

  private final Credentials tokenStore;

  public TokenInterceptor(Credentials tokenStore) {
    Preconditions.checkNotNull(tokenStore);
    this.tokenStore = tokenStore;
  }

  @Override
  public void intercept(HttpRequest request)
      throws IOException {
    // This is registered before the early returns, so every response reaches handleResponse even
    // when no headers are added.
    request.setUnsuccessfulResponseHandler(this);
    if (!tokenStore.hasRequestMetadata()) {
      return;
    }

    HttpHeaders headers = request.getHeaders();
    // A request without a URL passes a null URI to getRequestHeaders.
    URI uri = request.getUrl() != null ? request.getUrl().toURI() : null;
    Map<String, List<String>> headerMap = tokenStore.getRequestMetadata(uri);
    if (headerMap == null) {
      return;
    }
    for (Map.Entry<String, List<String>> e : headerMap.entrySet()) {
      String name = e.getKey();
      // The request gets its own list for each header, not the list held in the token store's map.
      List<String> copy = new ArrayList<>();
      copy.addAll(e.getValue());
      headers.put(name, copy);
    }
  }

  @Override
  public boolean handleResponse(HttpRequest request, HttpResponse response, boolean streamingResult) {
    boolean hasBearer = false;
    boolean isInvalidToken = false;
    List<String> authenticationHeaders = response.getHeaders().getAuthenticateAsList();
    if (authenticationHeaders != null) {
      for (String header : authenticationHeaders) {
        if (header.startsWith("Bearer ")) {
          hasBearer = true;
          Matcher m = invalidTokenPattern.matcher(header);
          isInvalidToken = m.find();
          // Only the first Bearer challenge is inspected.
          break;
        }
      }
    }
    // Without a Bearer challenge a 401 status triggers a refresh; otherwise the challenge
    // has to report the invalid_token attribute.
    if (!hasBearer ? response.getStatusCode() == 401 : isInvalidToken) {
        // The refresh comes before re-interception so the headers put on the request come from the
        // new token. Returning true asks for a retry; false means no retry, including after a
        // failed refresh.
        try {
          tokenStore.refresh();
          // Update the request headers by reintercepting it and hint that it needs to be retried.
          intercept(request);
          return true;
        } catch (IOException e) {
          logger.log(Level.SEVERE, "unable to refresh token", e);
          // Report back that there was a problem refreshing the token
          return false;
        }
    }
    return false;
  }
}
