/*
 * Relays a token reply unchanged. A failure message becomes a Status through StatusErrors. A
 * success must be a uc_2, which is handed directly to onTokenSuccess without calling authManager.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

import internal.StatusErrors;

final class TokenCallback2 implements ResponseHandler
{
	private final AuthTaskCallback resultSource;

	TokenCallback2(AuthApiClient authManager, AuthTaskCallback resultSource)
	{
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
		resultSource.onTokenSuccess(tokenInfo);
	}
}
