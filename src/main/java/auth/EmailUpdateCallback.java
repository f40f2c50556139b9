/*
 * Answers the first step of an account update. A failure message becomes a Status for
 * resultSource. On success, the token string from the uc_2 reply and the stored email are packed
 * into a kd_2 request. That request goes to fetchAccountAndUpdate together with this handler.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.kd_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

import internal.StatusErrors;

final class EmailUpdateCallback implements ResponseHandler
{
	private final AuthApiClient authManager;
	private final String email;
	private final AuthTaskCallback resultSource;

	EmailUpdateCallback(AuthApiClient authManager, String sessionInfo, AuthTaskCallback resultSource)
	{
		this.authManager = authManager;
		// The constructor's sessionInfo argument is what later fills the request through f.
		email = sessionInfo;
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
		uc_2 tokenInfo = (uc_2) response;
		String tokenStr = tokenInfo.g1();

		kd_2 request = new kd_2();
		request.b(tokenStr).f(email);

		authManager.fetchAccountAndUpdate(resultSource, tokenInfo, request, this);
	}
}
