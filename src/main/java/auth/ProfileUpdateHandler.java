/*
 * Applies a successful account-update reply to a kc_2 account held in memory, then completes the
 * task. Email, display name and photo URL are each handled the same way: if request.a(...) is true
 * for the field's key, the field is set to null; if not, and the request has a value, the field
 * takes that value; otherwise it is left alone. The reply's provider list then goes onto the
 * account, and the callback receives the tokens from AuthApiClient.updateTokens together with the
 * account. Failure messages go unparsed to the FailureCallback.
 */
package auth;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.ad_2;
import com.google.android.gms.internal.firebase_auth_api.jd_2;
import com.google.android.gms.internal.firebase_auth_api.kc_2;
import com.google.android.gms.internal.firebase_auth_api.kd_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

import java.util.ArrayList;
import java.util.List;

import codec.ByteEncoder;

final class ProfileUpdateHandler implements ResponseHandler {

	private final kd_2 request;
	private final kc_2 account;
	private final AuthTaskCallback callback;
	private final uc_2 response;
	private final FailureCallback failureCallback;
	private final AuthApiClient client;

	ProfileUpdateHandler(AuthApiClient authApiClient,
	                     kd_2 accountInfoRequest,
	                     kc_2 userAccount,
	                     AuthTaskCallback authTaskCallback,
	                     uc_2 accountInfoResponse,
	                     FailureCallback failureCallback) {
		this.client = authApiClient;
		this.request = accountInfoRequest;
		this.account = userAccount;
		this.callback = authTaskCallback;
		this.response = accountInfoResponse;
		this.failureCallback = failureCallback;
	}

	@Override
	public final void onFailure(String message) {
		this.failureCallback.onFailure(message);
	}

	@Override
	public final void onSuccess(Object obj) {
		jd_2 setAccountInfoResponse = (jd_2) obj;
		// The a(...) check comes first, so if a("EMAIL") is true the email is set to null even
		// when c() also holds a value.
		if (request.a("EMAIL")) {
			account.c1(null);
		} else if (request.c() != null) {
			account.c1(request.c());
		}

		if (request.a("DISPLAY_NAME")) {
			account.h1(null);
		} else if (request.g() != null) {
			account.h1(request.g());
		}

		if (request.a("PHOTO_URL")) {
			account.j1(null);
		} else if (request.i() != null) {
			account.j1(request.i());
		}

		// Only a placeholder is stored to mark that a password was set.
		if (!TextUtils.isEmpty(request.e())) {
			account.l1(ByteEncoder.encode("redacted".getBytes()));
		}

		List<ad_2> providerUserInfo = setAccountInfoResponse.g();
		// A null provider list is turned into an empty one, so d1 never receives null.
		if (providerUserInfo == null) {
			providerUserInfo = new ArrayList<>();
		}

		account.d1(providerUserInfo);
		AuthTaskCallback callback = this.callback;
		// updateTokens combines the uc_2 reply stored at construction with this jd_2 reply. The
		// account passed along is the same object that was just changed in place.
		callback.succeed(
				AuthApiClient.updateTokens(client, response, setAccountInfoResponse),
				account);
	}
}
