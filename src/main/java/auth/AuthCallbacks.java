/*
 * Declares the binder callback interface through which results come back to the caller: typed
 * replies, a Status, plain strings, a user, or bare signals with no data. Every method declares
 * RemoteException because the call crosses a binder. AuthCallbacksProxy implements it by writing
 * the arguments into a Parcel and sending a fixed transaction code for each method.
 */
package auth;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.dd_2;
import com.google.android.gms.internal.firebase_auth_api.kc_2;
import com.google.android.gms.internal.firebase_auth_api.pb_2;
import com.google.android.gms.internal.firebase_auth_api.rb_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;
import com.google.android.gms.internal.firebase_auth_api.wb_2;
import com.google.firebase.auth.j_2;

/**
 * Remote callback interface through which the auth service delivers its responses.
 */
public interface AuthCallbacks extends IInterface {

  void onAccountInfo(uc_2 response) throws RemoteException;

  /**
   * Delivers the uc_2 reply and the kc_2 account together in one call; the proxy writes them in
   * that order.
   */
  void onAccountAndUser(uc_2 response, kc_2 account)
      throws RemoteException;

  void onReauthenticated(wb_2 response) throws RemoteException;

  void onIdpResponse(dd_2 idpResponse) throws RemoteException;

  void onStatus(Status status) throws RemoteException;

  void onProcessed() throws RemoteException;

  void onEnd() throws RemoteException;

  /**
   * The proxy names this string resetCode and writes it as a plain string, not through c2_2.c.
   */
  void onPasswordReset(String email) throws RemoteException;

  void onEmailVerified(String email) throws RemoteException;

  void onRecaptchaToken(String recaptchaToken) throws RemoteException;

  /**
   * Pairs a Status with a j_2 user in one call; the proxy writes the Status first.
   */
  void onSignInResult(Status status, j_2 firebaseUser) throws RemoteException;

  /**
   * Like onProcessed and onEnd, this carries no data, so only its transaction code tells the
   * receiver which call arrived.
   */
  void onCancel() throws RemoteException;

  void onPhoneCodeSent(pb_2 phoneCodeSentResponse) throws RemoteException;

  void onVerificationResult(rb_2 verificationResult) throws RemoteException;

  void onUser(j_2 user) throws RemoteException;
}
