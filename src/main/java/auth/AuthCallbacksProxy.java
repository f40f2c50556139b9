/*
 * Sends AuthCallbacks calls across a binder. Each method gets a fresh Parcel from K(), writes its
 * arguments in parameter order through c2_2.c or writeString, and passes the parcel to d0 with a
 * fixed transaction code. The fifteen methods use the codes 1 through 15, one code each. The
 * receiving side has to map the same codes and read the arguments in the same order, so both the
 * codes and the write order are part of the wire format. Methods with no data send the parcel from
 * K() unchanged.
 */
package auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.b0_2;
import com.google.android.gms.internal.firebase_auth_api.c2_2;
import com.google.android.gms.internal.firebase_auth_api.dd_2;
import com.google.android.gms.internal.firebase_auth_api.kc_2;
import com.google.android.gms.internal.firebase_auth_api.pb_2;
import com.google.android.gms.internal.firebase_auth_api.rb_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;
import com.google.android.gms.internal.firebase_auth_api.wb_2;
import com.google.firebase.auth.j_2;

/**
 * Binder proxy that forwards each callback to the remote interface.
 */
public final class AuthCallbacksProxy extends b0_2 implements AuthCallbacks {

  AuthCallbacksProxy(IBinder binder) {
    // The descriptor string goes to the base class along with the binder. By binder convention it
    // names the interface, so it has to match the one the receiving side uses.
    super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
  }

  @Override
  public final void onUser(j_2 user) throws RemoteException {
    Parcel parcel = K();
    c2_2.c(parcel, user);
    // Code 10. Changing any code here without changing the receiver would route the call to a
    // different callback.
    d0(10, parcel);
  }

  @Override
  public final void onIdpResponse(dd_2 idpResponse) throws RemoteException {
    Parcel parcel = K();
    c2_2.c(parcel, idpResponse);
    d0(4, parcel);
  }

  @Override
  public final void onAccountInfo(uc_2 response) throws RemoteException {
    Parcel parcel = K();
    c2_2.c(parcel, response);
    d0(1, parcel);
  }

  @Override
  public final void onPhoneCodeSent(pb_2 phoneCodeSentResponse)
      throws RemoteException {
    Parcel parcel = K();
    c2_2.c(parcel, phoneCodeSentResponse);
    d0(14, parcel);
  }

  @Override
  public final void onVerificationResult(rb_2 verificationResult)
      throws RemoteException {
    Parcel parcel = K();
    c2_2.c(parcel, verificationResult);
    d0(15, parcel);
  }

  @Override
  public final void onPasswordReset(String resetCode) throws RemoteException {
    Parcel parcel = K();
    // Strings are written directly with writeString, while typed objects and Status go through
    // c2_2.c.
    parcel.writeString(resetCode);
    d0(8, parcel);
  }

  @Override
  public final void onEmailVerified(String oobCode) throws RemoteException {
    Parcel parcel = K();
    parcel.writeString(oobCode);
    d0(9, parcel);
  }

  @Override
  public final void onSignInResult(Status status, j_2 firebaseUser)
      throws RemoteException {
    Parcel parcel = K();
    // The Status is written before the user, so the reader must take them in this order.
    c2_2.c(parcel, status);
    c2_2.c(parcel, firebaseUser);
    d0(12, parcel);
  }

  @Override
  public final void onAccountAndUser(uc_2 response,
      kc_2 account) throws RemoteException {
    Parcel parcel = K();
    // The uc_2 reply is written before the kc_2 account; this is the same order that
    // onAccountAndUser declares.
    c2_2.c(parcel, response);
    c2_2.c(parcel, account);
    d0(2, parcel);
  }

  @Override
  public final void onRecaptchaToken(String recaptchaToken) throws RemoteException {
    Parcel parcel = K();
    parcel.writeString(recaptchaToken);
    d0(11, parcel);
  }

  @Override
  public final void onProcessed() throws RemoteException {
    // No arguments, so the parcel from K() is sent as it is under code 6.
    d0(6, K());
  }

  @Override
  public final void onStatus(Status status) throws RemoteException {
    Parcel parcel = K();
    c2_2.c(parcel, status);
    d0(5, parcel);
  }

  @Override
  public final void onReauthenticated(wb_2 response)
      throws RemoteException {
    Parcel parcel = K();
    c2_2.c(parcel, response);
    d0(3, parcel);
  }

  @Override
  public final void onEnd() throws RemoteException {
    d0(7, K());
  }

  @Override
  public final void onCancel() throws RemoteException {
    d0(13, K());
  }
}
