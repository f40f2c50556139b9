/*
 * Declares the remote auth service as a binder interface. Every method returns void, takes an
 * AuthCallbacks as its last argument and may throw RemoteException. No result is ever returned
 * directly; the service reports it later through one of the callback methods. Most current methods
 * take a single typed request object, while the @Deprecated ones mostly take loose strings, users
 * or credentials. A caller builds its request and then calls one method here with its callbacks,
 * as SignInWithPhoneNumberOperation does.
 */
package auth;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.aa_2;
import com.google.android.gms.internal.firebase_auth_api.b9_2;
import com.google.android.gms.internal.firebase_auth_api.bb_2;
import com.google.android.gms.internal.firebase_auth_api.ca_2;
import com.google.android.gms.internal.firebase_auth_api.d9_2;
import com.google.android.gms.internal.firebase_auth_api.db;
import com.google.android.gms.internal.firebase_auth_api.ea_2;
import com.google.android.gms.internal.firebase_auth_api.f9_2;
import com.google.android.gms.internal.firebase_auth_api.fb_2;
import com.google.android.gms.internal.firebase_auth_api.fd_2;
import com.google.android.gms.internal.firebase_auth_api.ga_2;
import com.google.android.gms.internal.firebase_auth_api.h9_2;
import com.google.android.gms.internal.firebase_auth_api.hb_2;
import com.google.android.gms.internal.firebase_auth_api.ia_2;
import com.google.android.gms.internal.firebase_auth_api.jb_2;
import com.google.android.gms.internal.firebase_auth_api.k9_2;
import com.google.android.gms.internal.firebase_auth_api.la_2;
import com.google.android.gms.internal.firebase_auth_api.lb_2;
import com.google.android.gms.internal.firebase_auth_api.m9_2;
import com.google.android.gms.internal.firebase_auth_api.na_2;
import com.google.android.gms.internal.firebase_auth_api.nb_2;
import com.google.android.gms.internal.firebase_auth_api.o9_2;
import com.google.android.gms.internal.firebase_auth_api.pa_2;
import com.google.android.gms.internal.firebase_auth_api.q9_2;
import com.google.android.gms.internal.firebase_auth_api.ra_2;
import com.google.android.gms.internal.firebase_auth_api.s9_2;
import com.google.android.gms.internal.firebase_auth_api.ta_2;
import com.google.android.gms.internal.firebase_auth_api.u9_2;
import com.google.android.gms.internal.firebase_auth_api.va_2;
import com.google.android.gms.internal.firebase_auth_api.vd_2;
import com.google.android.gms.internal.firebase_auth_api.w9_2;
import com.google.android.gms.internal.firebase_auth_api.xa_2;
import com.google.android.gms.internal.firebase_auth_api.y9_2;
import com.google.android.gms.internal.firebase_auth_api.za_2;

import model.EmailActionSettings;
import model.ProfileUpdateRequest;

public interface IAuthService extends IInterface {
  void getAccessToken(lb_2 request, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void checkPhoneNumber(String value, AuthCallbacks callbacks) throws RemoteException;

  void getToken(ca_2 request, AuthCallbacks callbacks) throws RemoteException;

  void getTokenResult(f9_2 request, AuthCallbacks callbacks) throws RemoteException;

  void verifyPhoneNumber(q9_2 request, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void revokeToken(String value, AuthCallbacks callbacks) throws RemoteException;

  /**
   * Takes a j_2 user, the same type that AuthCallbacks.onUser and onSignInResult deliver, along
   * with a string.
   */
  @Deprecated
  void reauthenticateWithProvider(String value, com.google.firebase.auth.j_2 user, AuthCallbacks callbacks)
      throws RemoteException;

  void sendEmailVerification(pa_2 request, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void cancelEmailLink(String value, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void resetPassword(String value, AuthCallbacks callbacks) throws RemoteException;

  /**
   * Has the same shape, a String plus EmailActionSettings, as signInWithEmailLink and
   * sendSignInLinkToEmail. Only the method name tells them apart, so the caller must choose by
   * name.
   */
  @Deprecated
  void linkWithEmailLink(String value, EmailActionSettings actionSettings, AuthCallbacks callbacks)
      throws RemoteException;

  @Deprecated
  void fetchProvidersForEmail(String value, AuthCallbacks callbacks) throws RemoteException;

  void refreshAccessToken(y9_2 request, AuthCallbacks callbacks) throws RemoteException;

  void verifyPasswordResetCode(ta_2 request, AuthCallbacks callbacks) throws RemoteException;

  /**
   * The two strings are positional and unnamed. Swapping them still compiles but sends each value
   * in the other's place; the same holds for every method here with several string parameters.
   */
  @Deprecated
  void signInAnonymously(String first, String second, AuthCallbacks callbacks)
      throws RemoteException;

  void getProvidersForEmail(fb_2 request, AuthCallbacks callbacks) throws RemoteException;

  /**
   * Takes the same vd_2 type as the deprecated signInWithSecret, plus a leading string.
   */
  @Deprecated
  void signInWithPassword(String value, vd_2 request, AuthCallbacks callbacks)
      throws RemoteException;

  void unlinkProvider(hb_2 request, AuthCallbacks callbacks) throws RemoteException;

  void deleteUser(u9_2 request, AuthCallbacks callbacks) throws RemoteException;

  void changeEmail(b9_2 request, AuthCallbacks callbacks) throws RemoteException;

  /**
   * Takes the same ProfileUpdateRequest model that ProviderUpdateHandler reads the display name
   * and photo URL from.
   */
  @Deprecated
  void signInWithGoogle(String value, ProfileUpdateRequest request, AuthCallbacks callbacks)
      throws RemoteException;

  /**
   * Three unnamed strings, with the same positional rule as the two-string methods.
   */
  @Deprecated
  void linkWithEmailCredential(String first, String second, String third, AuthCallbacks callbacks)
      throws RemoteException;

  /**
   * Takes a b_2 credential object directly instead of a request wrapper.
   */
  @Deprecated
  void signInWithCredential(com.google.firebase.auth.b_2 credential, AuthCallbacks callbacks)
      throws RemoteException;

  /**
   * One of two deprecated methods that take only a typed request; the other is signInWithSecret
   * with vd_2.
   */
  @Deprecated
  void setAccountInfo(fd_2 request, AuthCallbacks callbacks) throws RemoteException;

  /**
   * The only method here that takes nothing but the callbacks.
   */
  @Deprecated
  void getRecaptchaParam(AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void verifyPasswordReset(String first, String second, AuthCallbacks callbacks)
      throws RemoteException;

  /**
   * Differs from unlinkProvider only in its request type, la_2 instead of hb_2.
   */
  void unlinkProviderId(la_2 request, AuthCallbacks callbacks) throws RemoteException;

  void signInWithEmailAndPassword(ea_2 request, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void confirmPasswordReset(String first, String second, AuthCallbacks callbacks)
      throws RemoteException;

  void getAccountInfo(xa_2 request, AuthCallbacks callbacks) throws RemoteException;

  void setProfile(h9_2 request, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void signInWithEmailLink(String value, EmailActionSettings actionSettings, AuthCallbacks callbacks)
      throws RemoteException;

  @Deprecated
  void sendSignInLink(String value, AuthCallbacks callbacks) throws RemoteException;

  void getRecaptchaSiteKey(va_2 request, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void sendPasswordResetEmail(String value, AuthCallbacks callbacks) throws RemoteException;

  /**
   * SignInWithPhoneNumberOperation calls this instead of signInWithPhone when isReauth is set,
   * passing the j_2 from its request's c1().
   */
  @Deprecated
  void signInWithPhoneCredential(com.google.firebase.auth.j_2 user, AuthCallbacks callbacks)
      throws RemoteException;

  void getRecaptchaConfig(s9_2 request, AuthCallbacks callbacks) throws RemoteException;

  void signInWithCredentialAndUser(nb_2 request, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void sendSignInLinkToEmail(String value, EmailActionSettings actionSettings, AuthCallbacks callbacks)
      throws RemoteException;

  @Deprecated
  void reauthenticateWithPassword(String first, String second, AuthCallbacks callbacks)
      throws RemoteException;

  /**
   * One of two non-deprecated methods that take a bare string instead of a request object;
   * sendCustomTokenEmail is the other.
   */
  void sendVerificationCode(String value, AuthCallbacks callbacks) throws RemoteException;

  void setPassword(ra_2 request, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void createUserWithEmail(String value, AuthCallbacks callbacks) throws RemoteException;

  void createAuthUri(bb_2 request, AuthCallbacks callbacks) throws RemoteException;

  void setAccountInfoWithToken(db request, AuthCallbacks callbacks) throws RemoteException;

  void verifyEmail(aa_2 request, AuthCallbacks callbacks) throws RemoteException;

  /**
   * SignInWithPhoneNumberOperation calls this with its whole za_2 request when it is not
   * reauthenticating.
   */
  void signInWithPhone(za_2 request, AuthCallbacks callbacks) throws RemoteException;

  void sendCustomTokenEmail(String value, AuthCallbacks callbacks) throws RemoteException;

  void updateEmail(jb_2 request, AuthCallbacks callbacks) throws RemoteException;

  void exchangeRefreshToken(w9_2 request, AuthCallbacks callbacks) throws RemoteException;

  void sendPhoneCode(o9_2 request, AuthCallbacks callbacks) throws RemoteException;

  void updatePhoneNumber(na_2 request, AuthCallbacks callbacks) throws RemoteException;

  void verifyCustomToken(ga_2 request, AuthCallbacks callbacks) throws RemoteException;

  void signInWithCustomToken(d9_2 request, AuthCallbacks callbacks) throws RemoteException;

  void updateProfile(k9_2 request, AuthCallbacks callbacks) throws RemoteException;

  /**
   * Takes only the vd_2 request; signInWithPassword takes the same type with a leading string.
   */
  @Deprecated
  void signInWithSecret(vd_2 request, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void fetchSignInMethods(String first, String second, AuthCallbacks callbacks)
      throws RemoteException;

  void linkWithCredential(ia_2 request, AuthCallbacks callbacks) throws RemoteException;

  @Deprecated
  void fetchRecaptcha(String first, String second, AuthCallbacks callbacks)
      throws RemoteException;

  @Deprecated
  void deleteAccount(String value, AuthCallbacks callbacks) throws RemoteException;

  void checkActionCode(m9_2 request, AuthCallbacks callbacks) throws RemoteException;
}
