/*
 * Turns a refresh reply into a Bearer token and finishes sign-in through the same finalizeSignIn
 * path as SignInTokenCallback. The uc_2 is built from d1(), zza() and zzc(). Failures are
 * converted to a Status for resultSource.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.uc_2;
import com.google.android.gms.internal.firebase_auth_api.zd_2;

import internal.StatusErrors;

final class TokenRefreshCallback implements ResponseHandler
{
	private final AuthApiClient authManager;
	private final AuthTaskCallback resultSource;

	TokenRefreshCallback(AuthApiClient authManager, AuthTaskCallback resultSource)
	{
		this.authManager = authManager;
		this.resultSource = resultSource;
	}

	@Override
	public final void onFailure(String errorMsg)
	{
		Status errorInfo = StatusErrors.fromMessage(errorMsg);
		resultSource.onError(errorInfo);
	}

	@Override
	public final void onSuccess(Object response)
	{
		zd_2 refreshInfo = (zd_2) response;
		uc_2 tokenInfo = new uc_2(refreshInfo.d1(), refreshInfo.zza(), Long.valueOf(refreshInfo.zzc()), "Bearer");
		// Besides the new token, only e1() and this handler are passed. The other arguments stay
		// null.
		authManager.finalizeSignIn(tokenInfo, null, null, refreshInfo.e1(), null, resultSource, this);
	}
}
