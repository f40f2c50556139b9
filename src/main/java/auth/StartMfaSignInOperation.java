/*
 * Mirrors the enrollment operation for sign-in. The constructor passes the session and phone
 * number to j_2 helpers, then packs them with the remaining arguments into a db request.
 * createCall stores a completion callback for the task and sends that request through
 * getRecaptchaSiteKey. run is empty, so the Void result needs no further handling.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.db;

import model.MfaSignInInfo;

final class StartMfaSignInOperation
		extends AuthOperation<Void, com.google.firebase.auth.l_2.b_2>
{
	private final db request;

	public StartMfaSignInOperation(MfaSignInInfo session,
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
		com.google.android.gms.common.internal.j_2.j(session);
		com.google.android.gms.common.internal.j_2.f(phoneNumber);
		// Unlike enrollment, the whole session object goes into the request, not a single field.
		request = new db(
                session,
				phoneNumber,
				sessionInfo,
				timeOut,
				multiFactorSession,
				forLinking,
				tenantId,
				phoneVerificationInfo,
				requireSmsValidation
        );
	}

	@Override
	public final void run() {}

	@Override
	public final com.google.android.gms.common.api.internal.r_2<ClientProvider, Void> createCall()
	{
		return com.google.android.gms.common.api.internal.r_2.a()
			.b((clientProvider, taskSource) -> {
				resultCallback = new ResultCompletionCallback<>(this, taskSource);
				// The same immutable request is reused whenever the call runs.
				clientProvider.getService().getRecaptchaSiteKey(request, authCallbacks);
			})
			.a();
	}

	@Override
	public final String getMethodName()
	{
		return "startMfaSignInWithPhoneNumber";
	}
}
