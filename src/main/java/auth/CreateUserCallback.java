/*
 * Handles an sign-up reply by building Bearer token info from the ld_2 result and continuing with
 * completeSignIn, marked as a new user; error codes become a Status for the listener.
 */
package auth;

import app.auth.StatusParser;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.ld_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

final class CreateUserCallback implements ResponseHandler {
    private final AuthApiClient authApi;
    private final AuthTaskCallback callback;

  CreateUserCallback(AuthApiClient authApi, AuthTaskCallback callback) {
    this.authApi = authApi;
    this.callback = callback;
  }

  @Override
  public final void onFailure(String errorCode) {
    Status status = StatusParser.fromErrorCode(errorCode);
    callback.onFailure(status);
  }

  @Override
  public final void onSuccess(Object response) {
    ld_2 result = (ld_2) response;
    uc_2 tokenInfo = new uc_2(
        result.d(),
        result.b(),
        result.e(),
        "Bearer");
    // Passes itself as the failure callback, so failures during the account lookup reach the same
    // listener through onFailure above.
    authApi.completeSignIn(
        tokenInfo, null, null,
        Boolean.TRUE, null, callback, this);
  }
}
