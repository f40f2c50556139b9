/*
 * Handles the reply to a request made from LinkWithCredentialCallback: an ee_2 with both b() and
 * d() non-empty becomes Bearer token info and continues through completeSignIn as an existing
 * user; anything else is reported as INTERNAL_SUCCESS_SIGN_OUT.
 */
package auth;

import android.text.TextUtils;

import app.auth.StatusParser;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.ee_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;
import com.google.android.gms.internal.firebase_auth_api.wc_2;

final class SignInCallback implements ResponseHandler {
    private final LinkWithCredentialCallback parent;

  SignInCallback(LinkWithCredentialCallback parent) {
    this.parent = parent;
  }

  @Override
  public final void onFailure(String errorCode) {
    Status status = StatusParser.fromErrorCode(errorCode);
    parent.listener.onFailure(status);
  }

  @Override
  public final void onSuccess(Object response) {
    ee_2 si = (ee_2) response;
    if (!TextUtils.isEmpty(si.b()) && !TextUtils.isEmpty(si.d())) {
      // Expiry is computed from b() by wc_2.a rather than read from the reply.
      long expiresIn = wc_2.a(si.b());
      uc_2 tokenInfo = new uc_2(
          si.d(), si.b(), Long.valueOf(expiresIn), "Bearer");
      LinkWithCredentialCallback p = parent;
      p.authApi.completeSignIn(tokenInfo, null, null,
          Boolean.FALSE, null,
          p.listener, this);
    } else {
      // A success reply missing either value still ends as a failure for the listener.
      parent.listener.onFailure(StatusParser.fromErrorCode("INTERNAL_SUCCESS_SIGN_OUT"));
    }
  }
}
