/*
 * Passes a profile reply to the task callback. A failure message becomes a Status through
 * StatusErrors. A success reply must be a wb_2, since any other type fails the cast, and is
 * delivered through onProfileUpdated.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.wb_2;

import internal.StatusErrors;

final class ProfileUpdateCallback implements ResponseHandler
{
	private final AuthTaskCallback resultSource;

	ProfileUpdateCallback(AuthApiClient authManager, AuthTaskCallback resultSource)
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
		wb_2 userProfile = (wb_2) response;
		resultSource.onProfileUpdated(userProfile);
	}
}
