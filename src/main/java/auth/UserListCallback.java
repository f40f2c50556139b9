/*
 * Handles the account lookup in an update chain. Errors, including an empty result, go to
 * failureCallback as plain strings, not to resultSource. On success, the first user entry,
 * together with the token and profile request captured at construction, goes to
 * updateProfileRequest with the same failureCallback.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.ic_2;
import com.google.android.gms.internal.firebase_auth_api.kc_2;
import com.google.android.gms.internal.firebase_auth_api.kd_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

import java.util.List;

final class UserListCallback implements ResponseHandler
{
	private final AuthApiClient authManager;
	private final FailureCallback failureCallback;
	private final AuthTaskCallback resultSource;
	private final uc_2 userToken;
	private final kd_2 profileRequest;

	UserListCallback(AuthApiClient authManager,
            FailureCallback failureCallback,
            AuthTaskCallback resultSource,
            uc_2 userToken,
            kd_2 profileRequest)
	{
		this.authManager = authManager;
		this.failureCallback = failureCallback;
		this.resultSource = resultSource;
		this.userToken = userToken;
		this.profileRequest = profileRequest;
	}

	@Override
	public final void onFailure(String error)
	{
		// The raw message is forwarded without being turned into a Status here.
		failureCallback.onFailure(error);
	}

	@Override
	public final void onSuccess(Object response)
	{
		ic_2 userFullInfo = (ic_2) response;
		List<kc_2> userInfoList = userFullInfo.c1();
		// A null list and an empty list are both reported as the same "No users" failure.
		if ((userInfoList == null) || (userInfoList.isEmpty()))
		{
			failureCallback.onFailure("No users");
			return;
		}
		// Only entry 0 is used: with two entries returned, the second is ignored.
		authManager.updateProfileRequest(resultSource, userToken, userInfoList.get(0), profileRequest, failureCallback);
	}
}
