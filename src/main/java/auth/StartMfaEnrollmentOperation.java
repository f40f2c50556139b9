/*
 * Builds a phone-number request once in the constructor and sends it each time the call runs. Both
 * userProfileInfo and phoneNumber are passed to j_2 helpers before use. The call stores a
 * completion callback for the task, then sends the bb_2 request with authCallbacks. run does
 * nothing, so no post-processing happens after the result arrives.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.bb_2;

import app.auth.PhoneAuthListener;
import app.auth.UserProfileInfo;

final class StartMfaEnrollmentOperation
	extends AuthOperation<Void, PhoneAuthListener>
{
	private final bb_2 request;

	public StartMfaEnrollmentOperation(UserProfileInfo userProfileInfo,
									   String phoneNumber,
									   String sessionInfo,
									   long timeOut,
									   boolean multiFactorSession,
									   boolean forLinking,
									   String tenantId,
									   String phoneVerificationInfo,
									   boolean requireSmsValidation)
	{
		super(8);
		com.google.android.gms.common.internal.j_2.j(userProfileInfo);
		com.google.android.gms.common.internal.j_2.f(phoneNumber);
		// Only the display name of userProfileInfo goes into the request. The other eight
		// arguments are copied in their declared order.
		request = new bb_2(
            userProfileInfo.getDisplayName(),
			phoneNumber,
			sessionInfo,
			timeOut,
			multiFactorSession,
			forLinking,
			tenantId,
			phoneVerificationInfo,
			requireSmsValidation);
	}

	/**
	 * Left empty, so the completed Void result carries no user update.
	 */
	@Override
	public final void run() {}

	@Override
	public final com.google.android.gms.common.api.internal.r_2<ClientProvider, Void> createCall()
	{
		return com.google.android.gms.common.api.internal.r_2.a()
			.b((clientProvider, taskSource) -> {
				resultCallback = new ResultCompletionCallback<>(this, taskSource);
				// The request is built once, so repeated runs send the same values.
				clientProvider.getService().getAccessToken(request, authCallbacks);
			})
			.a();
	}

	@Override
	public final String getMethodName()
	{
		return "startMfaEnrollmentWithPhoneNumber";
	}
}
