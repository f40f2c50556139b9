/*
 * Handles a token reply. A failure message is parsed into a Status that fails the task. A success
 * casts the reply to jd_2 and passes its f() value to the callback's setToken.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.jd_2;

import app.auth.StatusParser;

final class GetTokenHandler implements ResponseHandler {

  private final AuthTaskCallback completer;

  GetTokenHandler(AuthApiClient authApiClient, AuthTaskCallback authTaskCallback) {
    this.completer = authTaskCallback;
  }

  @Override
  public final void onFailure(String message) {
    Status status = StatusParser.parse(message);
    completer.fail(status);
  }

  @Override
  public final void onSuccess(Object obj) {
    jd_2 setAccountInfoResponse = (jd_2) obj;
    completer.setToken(setAccountInfoResponse.f());
  }
}
