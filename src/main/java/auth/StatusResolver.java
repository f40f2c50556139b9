/*
 * Reports a Status stored at construction by converting it with AuthResultMapper.fromStatus and
 * passing the result to the l_2.b_2 callbacks' d method; any args given to resolve are ignored.
 */
package auth;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.l_2;

final class StatusResolver implements Resolver {
  private final Status status;

  StatusResolver(AuthSession authSession, Status status) {
    this.status = status;
  }

  @Override
  public final void resolve(l_2.b_2 callbacks, Object... args) {
    callbacks.d(AuthResultMapper.fromStatus(this.status));
  }
}
