/*
 * Turns a ProfileUpdateRequest into a kd_2 update request once a uc_2 reply arrives. The request
 * starts from the reply's g1() value and gains only the fields the ProfileUpdateRequest asks for.
 * It is then sent through the client's getAccountInfo with this handler. Failure messages are
 * parsed into a Status that fails the task.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.kd_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

import app.auth.StatusParser;
import model.ProfileUpdateRequest;

final class ProviderUpdateHandler implements ResponseHandler {

	private final AuthApiClient client;
	private final ProfileUpdateRequest request;
	private final AuthTaskCallback callback;

	ProviderUpdateHandler(AuthApiClient authApiClient, ProfileUpdateRequest request, AuthTaskCallback authTaskCallback) {
		this.client = authApiClient;
		this.request = request;
		this.callback = authTaskCallback;
	}

	@Override
	public final void onFailure(String message) {
		Status status = StatusParser.parse(message);
		callback.fail(status);
	}

	@Override
	public final void onSuccess(Object obj) {
		ProviderUpdateHandler handler = this;
		uc_2 accountInfoResponse = (uc_2) obj;
		kd_2 accountInfoRequest = new kd_2();
		accountInfoRequest.b(accountInfoResponse.g1());
		// The setter also runs when removal is requested, and then getDisplayName() may be null.
		// For example, isRemoveDisplayName true with no name gives h(null), while false with no
		// name leaves the field unset.
		if (request.isRemoveDisplayName() || request.getDisplayName() != null) {
			accountInfoRequest.h(request.getDisplayName());
		}

		// The photo URL follows the same rule and is passed as a string through
		// getPhotoUrlAsString.
		if (request.isRemovePhotoUrl() || request.getPhotoUrl() != null) {
			accountInfoRequest.j(request.getPhotoUrlAsString());
		}

		client.getAccountInfo(callback,
				accountInfoResponse,
				accountInfoRequest,
				handler);
	}
}
