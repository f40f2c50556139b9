/*
 * Receives the token info produced by getValidToken, copies its g1() value into the vd_2 request
 * and sends setAccountInfo; CallbackForwarder routes the reply through handleSignInResult.
 */
package auth;

import app.auth.StatusParser;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.uc_2;
import com.google.android.gms.internal.firebase_auth_api.vd_2;

final class TokenCallback implements ResponseHandler {
    /**
     * Package-visible so CallbackForwarder can reach the client and listener.
     */
    final AuthApiClient authApi;
    final AuthTaskCallback listener;
    private final vd_2 user;

  TokenCallback(AuthApiClient authApi, vd_2 user, AuthTaskCallback listener) {
    this.authApi = authApi;
    this.user = user;
    this.listener = listener;
  }

  @Override
  public final void onFailure(String errorCode) {
    Status status = StatusParser.fromErrorCode(errorCode);
    listener.onFailure(status);
  }

  @Override
  public final void onSuccess(Object response) {
    uc_2 tokenInfo = (uc_2) response;
    // Matches setAccountInfo in AuthApiClient: with settings enabled, g1(true) is set on the
    // request.
    if (authApi.settings.isEnabled()) {
      user.g1(true);
    }
    user.c1(tokenInfo.g1());
    // Passes itself as the forwarder's delegate, so failures of this call arrive in onFailure
    // above.
    authApi.client.setAccountInfo(
        null, user, new CallbackForwarder(this, this));
  }
}
