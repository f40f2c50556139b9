/*
 * Wraps a credential as an operation that sends it to the auth service and then publishes the
 * resulting user. createCall builds the request from the credential and the app. The run step
 * turns the stored outcome into a FirebaseUser and notifies userCallback. It then sets a
 * ResponseWrapper around that user as the result.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.xa_2;

import app.auth.FirebaseUser;
import app.auth.PhoneAuthListener;
import app.auth.ResponseWrapper;
import model.AuthResult;

// 将邮箱凭证关联到当前用户.
final class LinkEmailCredentialOperation
	extends AuthOperation<AuthResult, PhoneAuthListener>
{

	private final com.google.firebase.auth.b_2 credential;

	public LinkEmailCredentialOperation(com.google.firebase.auth.b_2 credential)
	{
		super(2);
		// The credential and its null-message text pass through j_2.k, and the returned value is
		// stored.
		this.credential = com.google.android.gms.common.internal.j_2.k(credential, "credential cannot be null");
	}

	@Override
	public final void run()
	{
		// The listener is told about the update before setResult, so it sees the new user before
		// the result is set.
		FirebaseUser firebaseUser = SignInHelper.createUser(context, resultHolder);
		userCallback.onUserUpdated(resultUser, firebaseUser);
		setResult(new ResponseWrapper(firebaseUser));
	}

	@Override
	public final com.google.android.gms.common.api.internal.r_2<ClientProvider, AuthResult> createCall()
	{
		return com.google.android.gms.common.api.internal.r_2.a()
			.b((clientProvider, taskSource) -> {
				// Each run of the call binds a fresh completion callback to its own taskSource,
				// and stores it before the request goes out.
				resultCallback = new ResultCompletionCallback<>(this, taskSource);
				xa_2 request = new xa_2(credential.f1(firebaseApp));

				// isLinkFlow chooses the path: true sends the c1() form of the request as a
				// credential, false sends the whole xa_2 request.
				if (isLinkFlow)
				{
					clientProvider.getService().signInWithCredential(request.c1(), authCallbacks);
				}
				else
				{
					clientProvider.getService().verifyPhoneNumber(request, authCallbacks);
				}
			})
			.a();
	}

	@Override
	public final String getMethodName()
	{
		return "linkEmailAuthCredential";
	}
}
