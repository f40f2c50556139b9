/*
 * Supplies the remote IAuthService; getClient throws DeadObjectException when the remote side is
 * gone.
 */
package auth;

import android.os.DeadObjectException;

public interface ClientProvider extends com.google.android.gms.common.api.a_2.f_2 {

  IAuthService getClient() throws DeadObjectException;
}
