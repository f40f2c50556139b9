/*
 * Handles the reply to an account deletion. A failure message is parsed into a Status that fails
 * the task. Any success completes the task with null, and the reply is used only for the sc_2
 * cast.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.sc_2;

import app.auth.StatusParser;

final class DeleteAccountHandler implements ResponseHandler {

  private final AuthTaskCallback completer;

  DeleteAccountHandler(AuthApiClient apiClient, AuthTaskCallback completer) {
    this.completer = completer;
  }

  @Override
  public final void onFailure(String message) {
    Status status = StatusParser.parse(message);
    this.completer.fail(status);
  }

  @Override
  public final void onSuccess(Object obj) {
    // The cast still throws ClassCastException if the reply has another type.
    sc_2 deleteAccountResponse = (sc_2) obj;
    completer.complete(null);
  }
}
