/*
 * Runs a phone-number sign-in as an AuthOperation that produces an AuthResult. The constructor
 * wraps the user and the credential string in a za_2 request. createRemoteCall builds a
 * TaskApiCall that installs a ResultCompletionCallback and calls the service. execute builds an
 * AuthUser, dispatches it through the session and sets it as the response.
 */
package auth;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.za_2;
import com.google.firebase.auth.j_2;

import core.AuthUser;
import app.auth.PhoneAuthListener;
import app.auth.ResponseWrapper;
import model.AuthResult;

final class SignInWithPhoneNumberOperation extends AuthOperation<AuthResult, PhoneAuthListener> {

  private final za_2 request;

  public SignInWithPhoneNumberOperation(j_2 user, String phoneAuthCredential) {
    super(2);
    // A null user fails here, before the request is built.
    Preconditions.checkNotNull(user);
    request = new za_2(user, phoneAuthCredential);
  }

  @Override
  public final void execute() {
    AuthUser user = SignInHelper.buildUser(context, this.key);
    session.dispatch(auth, user);
    setResponse(new ResponseWrapper(user));
  }

  @Override
  public final TaskApiCall<ClientProvider, AuthResult> createRemoteCall() {
    return TaskApiCall.builder().run((result, completer) -> {
        // Each run creates a new ResultCompletionCallback, which ties this operation to that run's
        // completion source.
        resultCallback = new ResultCompletionCallback<AuthResult, PhoneAuthListener>(
            SignInWithPhoneNumberOperation.this, completer);
        // When isReauth is set, only request.c1() is sent, through signInWithPhoneCredential;
        // otherwise the whole za_2 request goes to signInWithPhone.
        if (isReauth) {
          result.getService().signInWithPhoneCredential(request.c1(), callbacks);
          return;
        }
        result.getService().signInWithPhone(request, callbacks);
    }).build();
  }

  @Override
  public final String getOperationName() {
    // ResultCompletionCallback checks operation names only against the two reauthenticate names,
    // so this operation never passes its callback to fromUser.
    return "signInWithPhoneNumber";
  }
}
