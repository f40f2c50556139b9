/*
 * Connects a service result to a Task. If status is null, onResult completes the
 * TaskCompletionSource with the result; otherwise it fails the task with an exception built by
 * AuthResultMapper. The failure form depends on the owning AuthOperation's state: a non-null user
 * is checked first, then a non-null credential, and otherwise the bare status is used.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

public final class ResultCompletionCallback<ResultT, CallbackT> implements ResultCallback<ResultT> {
	private final AuthOperation<ResultT, CallbackT> operation;
	private final TaskCompletionSource<ResultT> completionSource;

	public ResultCompletionCallback(AuthOperation<ResultT, CallbackT> operation, TaskCompletionSource<ResultT> completionSource) {
		this.operation = operation;
		this.completionSource = completionSource;
	}

	@Override
	public final void onResult(ResultT result, Status status) {
		Preconditions.checkNotNull(completionSource, "completion source cannot be null");
		// A non-null status always means failure, and the result is then ignored.
		if (status != null) {
			if (operation.user != null) {
				// The operation's callback is passed on only for the two
				// reauthenticateWithCredential operation names; any other name passes null. The
				// status itself is not handed to fromUser in this branch.
				completionSource.setException(AuthResultMapper.fromUser(FirebaseAuth.getInstance(
						operation.context),
						operation.user,
						("reauthenticateWithCredential".equals(this.operation.getOperationName()) || "reauthenticateWithCredentialWithData"
										.equals(this.operation.getOperationName())) ?
								operation.callback :
								null));
				return;
			} else if (operation.credential != null) {
				completionSource.setException(AuthResultMapper.fromStatusWithCredential(
						status,
						operation.credential,
						operation.providerId,
						operation.extra));
				return;
			} else {
				completionSource.setException(AuthResultMapper.fromStatus(status));
				return;
			}
		}
		this.completionSource.setResult(result);
	}
}
