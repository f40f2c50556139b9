/*
 * Passes a setAccountInfo reply started by TokenCallback into handleSignInResult, using the
 * parent's client and listener, and supplies itself as the failure callback.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.xd_2;

final class CallbackForwarder implements ResponseHandler {
    private final TokenCallback parent;
    private final ResponseHandler delegate;

  CallbackForwarder(TokenCallback parent, ResponseHandler delegate) {
    this.parent = parent;
    this.delegate = delegate;
  }

  @Override
  public final void onFailure(String errorCode) {
    // Failures skip the parent and go straight to the delegate.
    delegate.onFailure(errorCode);
  }

  @Override
  public final void onSuccess(Object response) {
    xd_2 result = (xd_2) response;
    TokenCallback p = parent;
    p.authApi.handleSignInResult(result, p.listener, this);
  }
}
