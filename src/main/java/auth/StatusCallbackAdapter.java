/*
 * Turns the API client's string failures and typed successes into AuthTaskCallback deliveries.
 */
package auth;

import app.auth.StatusParser;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.od_2;

final class StatusCallbackAdapter implements ResponseHandler {
    private final AuthTaskCallback callback;

    /**
     * The AuthApiClient argument is not stored; only the task callback is kept.
     */
    StatusCallbackAdapter(AuthApiClient authApiClient, AuthTaskCallback authTaskCallback) {
        this.callback = authTaskCallback;
    }

    @Override
    public final void onFailure(String str) {
        Status status = StatusParser.toStatus(str);
        this.callback.deliverFailure(status);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Any object other than od_2 throws ClassCastException here.
        this.callback.deliverResult(((od_2) obj).b());
    }
}
