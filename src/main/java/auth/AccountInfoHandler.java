/*
 * Handles the reply to an earlier account call. A failure message is parsed into a Status that
 * fails the task callback. A success builds a kd_2 request from the reply's g1() value and the
 * stored idToken, then passes it to the client's getAccountInfo together with the reply, the
 * callback and this same handler.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.kd_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

import app.auth.StatusParser;

final class AccountInfoHandler implements ResponseHandler {

  private final String idToken;
  private final AuthTaskCallback callback;
  private final AuthApiClient client;

  AccountInfoHandler(AuthApiClient client, String idToken, AuthTaskCallback callback) {
    this.client = client;
    this.idToken = idToken;
    this.callback = callback;
  }

  @Override
  public final void onFailure(String message) {
    Status status = StatusParser.parse(message);
    callback.fail(status);
  }

  @Override
  public final void onSuccess(Object obj) {
    String s = this.idToken;
    uc_2 response = (uc_2) obj;
    kd_2 request = new kd_2();
    // b receives the reply's g1() value, and d is called on whatever b returns, with the idToken
    // that was given at construction.
    request.b(response.g1()).d(s);
    AuthTaskCallback callback = this.callback;
    ResponseHandler handler = this;
    client.getAccountInfo(callback, response, request, handler);
  }
}
