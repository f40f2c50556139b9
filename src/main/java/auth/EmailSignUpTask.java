/*
 * An AuthOperation constructed with code 4 that builds an ia_2 request from link, settings and
 * email and sends it through the remote client, choosing signInWithEmail or setPassword by
 * useAlternateCall. run() only sets a null result.
 */
package auth;

import app.auth.PhoneAuthListener;
import authmodel.EmailActionSettings;

import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.ia_2;

final class EmailSignUpTask extends AuthOperation<Void, PhoneAuthListener> {
  private final ia_2 request;
  private final String token;

  public EmailSignUpTask(String link, EmailActionSettings settings, String email, String function) {
    super(4);
    // An empty link throws with this message before any request is built.
    Preconditions.checkNotEmpty(link, "email cannot be null or empty");
    request = new ia_2(link, settings, email);
    token = function;
  }

  @Override
  public final void run() {
    setResult(null);
  }

  @Override
  public final String getToken() {
    return token;
  }

  @Override
  public final r_2<ClientProvider, Void>
  createTaskRequest() {
    return r_2.a().b(
        (remote, taskCompletionSource) -> {
          // A new completion callback is made per execution so the result reaches this run's
          // TaskCompletionSource.
          completionCallback = new ResultCompletionCallback<>(this,
              taskCompletionSource);
          // The alternate call sends only zza() and c1() of the request rather than the whole
          // ia_2.
          if (useAlternateCall) {
            remote.getClient().signInWithEmail(
                request.zza(), request.c1(), serviceCallback);
          } else {
            remote.getClient().setPassword(
                request, serviceCallback);
          }
        }).a();
  }
}
