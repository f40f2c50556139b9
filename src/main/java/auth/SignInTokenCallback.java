/*
 * Handles a sign-in reply that ends in one of two ways. If i() is true, a rb_2 built from h() and
 * g() goes straight to onTokenResult. Otherwise a Bearer uc_2 token is assembled and the rest of
 * sign-in goes to finalizeSignIn. Failures become a Status for resultSource.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.ac_2;
import com.google.android.gms.internal.firebase_auth_api.rb_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

import internal.StatusErrors;

final class SignInTokenCallback implements ResponseHandler
{
	private final AuthApiClient authManager;
	private final AuthTaskCallback resultSource;

	SignInTokenCallback(AuthApiClient authManager, AuthTaskCallback resultSource)
	{
		this.authManager = authManager;
		this.resultSource = resultSource;
	}

	@Override
	public final void onFailure(String response)
	{
		Status errorInfo = StatusErrors.fromMessage(response);
		resultSource.onError(errorInfo);
	}

	@Override
	public final void onSuccess(Object response)
	{
		ac_2 signInResult = (ac_2) response;
		if (signInResult.i())
		{
			rb_2 userData = new rb_2(signInResult.h(), signInResult.g(), null);
			resultSource.onTokenResult(userData);
			// The return keeps the finalize path from also running for this reply.
			return;
		}

		// f() is boxed into a Long for the token, and the token type is fixed as "Bearer".
		uc_2 tokenInfo = new uc_2(signInResult.d(), signInResult.b(), Long.valueOf(signInResult.f()), "Bearer");
		// Passes e() and this handler. The remaining arguments stay null on this path.
		authManager.finalizeSignIn(tokenInfo, null, null, signInResult.e(), null, resultSource, this);
	}
}
