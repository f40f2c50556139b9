/*
 * Wraps each authentication backend call in a method that checks its arguments, builds a request
 * object and hands it to the ApiService2 client together with a handler that holds this client and
 * the caller's AuthTaskCallback. Many public methods first go through getValidToken, which parses
 * a token string and either passes it straight on or asks the backend to exchange it. Sign-in
 * replies reach handleSignInResult and completeSignIn, which fetch account info before the
 * listener hears anything. The AuthSettings flag decides whether failures carry extra detail and
 * whether g1(true) is set on vd_2 requests.
 */
package auth;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.bc_2;
import com.google.android.gms.internal.firebase_auth_api.be_2;
import com.google.android.gms.internal.firebase_auth_api.dc_2;
import com.google.android.gms.internal.firebase_auth_api.de_2;
import com.google.android.gms.internal.firebase_auth_api.ed_2;
import com.google.android.gms.internal.firebase_auth_api.fc_2;
import com.google.android.gms.internal.firebase_auth_api.fd_2;
import com.google.android.gms.internal.firebase_auth_api.gc_2;
import com.google.android.gms.internal.firebase_auth_api.jc_2;
import com.google.android.gms.internal.firebase_auth_api.jd_2;
import com.google.android.gms.internal.firebase_auth_api.kc_2;
import com.google.android.gms.internal.firebase_auth_api.kd_2;
import com.google.android.gms.internal.firebase_auth_api.nd_2;
import com.google.android.gms.internal.firebase_auth_api.pb_2;
import com.google.android.gms.internal.firebase_auth_api.pc_2;
import com.google.android.gms.internal.firebase_auth_api.pd_2;
import com.google.android.gms.internal.firebase_auth_api.rd_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;
import com.google.android.gms.internal.firebase_auth_api.vd_2;
import com.google.android.gms.internal.firebase_auth_api.wd_2;
import com.google.android.gms.internal.firebase_auth_api.xb_2;
import com.google.android.gms.internal.firebase_auth_api.xd_2;

import app.auth.StatusParser;
import authmodel.EmailActionSettings;
import authmodel.ProfileUpdateRequest;
import authmodel.UserInfoOptions;

/** Firebase Authentication backend client. */
public final class AuthApiClient {

  /**
   * Transport for every request in this class; handler classes such as TokenCallback reach it
   * through this package-visible field to send follow-up calls.
   */
  final ApiService2 client;

  /**
   * Read by handleSignInResult, setAccountInfo and TokenCallback; when isEnabled() is true they
   * set g1(true) on the request or report failures as a detailed pb_2.
   */
  final AuthSettings settings;

  /**
   * Both dependencies are required, and checkNotNull throws on null, so no instance exists with a
   * missing client or settings.
   */
  public AuthApiClient(ApiService2 client, AuthSettings settings) {
    this.client = Preconditions.checkNotNull(client);
    this.settings = Preconditions.checkNotNull(settings);
  }

  /**
   * Sends updateRequest through updateAccount; ProfileUpdateHandler receives both requests, the
   * current token info and the failure callback so it can continue once the update returns. All
   * five arguments must be non-null.
   */
  final void updateProfileRequest(
      AuthTaskCallback listener,
      uc_2 accessToken,
      kc_2 deleteRequest,
      kd_2 updateRequest,
      FailureCallback callback) {
    Preconditions.checkNotNull(listener);
    Preconditions.checkNotNull(accessToken);
    Preconditions.checkNotNull(deleteRequest);
    Preconditions.checkNotNull(updateRequest);
    Preconditions.checkNotNull(callback);
    client.updateAccount(updateRequest, new ProfileUpdateHandler(
        this, updateRequest, deleteRequest, listener, accessToken, callback));
  }

  /**
   * Looks up the account by wrapping the token info's g1() value in a jc_2 request;
   * UserListCallback gets the original token info and kd_2 request back to use with the reply.
   */
  final void getAccountInfo(
      AuthTaskCallback listener,
      uc_2 serverResponse,
      kd_2 deleteRequest,
      FailureCallback callback) {

    Preconditions.checkNotNull(listener);
    Preconditions.checkNotNull(serverResponse);
    Preconditions.checkNotNull(deleteRequest);
    Preconditions.checkNotNull(callback);

    String token = serverResponse.g1();
    jc_2 getUserRequest = new jc_2(token);
    client.getAccountInfo(getUserRequest, new UserListCallback(
            this, callback, listener, serverResponse, deleteRequest));
  }

  /**
   * Shared by sendAccountRequest and sendSignInLink so both use PasswordRequestCallback;
   * sendVerificationCode calls sendCodeRequest directly with a different handler.
   */
  private final void sendPasswordRequest(
      pc_2 request,
      AuthTaskCallback listener) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    client.sendCodeRequest(request, new PasswordRequestCallback(this, listener));
  }

  /** Returns token info with the new tokens if both are present, otherwise the old token info. */
  static uc_2 updateTokenInfo(
      uc_2 oldTokenInfo,
      jd_2 newTokenInfo) {
    Preconditions.checkNotNull(oldTokenInfo);
    Preconditions.checkNotNull(newTokenInfo);

    String refreshToken = newTokenInfo.b();
    String accessToken = newTokenInfo.d();
    // Both values must be non-empty, so a partial reply never replaces a working pair. Example:
    // refresh "r2" with access "" returns oldTokenInfo; refresh "r2" with access "a2" builds a new
    // uc_2 using the expiry from e().
    if (!TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(accessToken)) {
      long expiresIn = newTokenInfo.e();
      // The fourth value is carried over from the old token info rather than taken from the reply.
      return new uc_2(
          accessToken, refreshToken, Long.valueOf(expiresIn), oldTokenInfo.j1());
    }

    return oldTokenInfo;
  }

  /**
   * Also reached from linkOrSignIn when the credential's l1() is false.
   */
  final void signInWithIdp(
      bc_2 idpRequest,
      AuthTaskCallback listener) {
    Preconditions.checkNotNull(idpRequest);
    Preconditions.checkNotNull(listener);
    client.signInWithIdp(idpRequest, new SignInTokenCallback(this, listener));
  }

  /**
   * Final step of several sign-in flows: it fetches account info for the token's g1() value, and
   * SignInResultHandler combines that with the provider id, user id, new-user flag and profile
   * before notifying the listener. id, providerId, isNewUser and profile may be null, as
   * CreateUserCallback and SignInCallback pass them.
   */
  final void completeSignIn(
      uc_2 tokenInfo, String id, String providerId,
      Boolean isNewUser, UserInfoOptions profile, AuthTaskCallback listener,
      FailureCallback callback) {
    Preconditions.checkNotNull(tokenInfo);
    Preconditions.checkNotNull(callback);
    Preconditions.checkNotNull(listener);
    String token = tokenInfo.g1();
    jc_2 getUserRequest = new jc_2(token);
    client.getAccountInfo(getUserRequest, new SignInResultHandler(
            this, callback, providerId, id, isNewUser, profile, listener, tokenInfo));
  }

  /**
   * Turns an xd_2 reply into either a completeSignIn call or a failure. When l() is false the
   * reply's h(), d() and i() values become a new uc_2 with type "Bearer" and the flow continues
   * with g(), f(), j() and the q() profile.
   */
  final void handleSignInResult(
      xd_2 result, AuthTaskCallback listener,
      FailureCallback callback) {
    if (!result.l()) {
      completeSignIn(
          new uc_2(
              result.h(),
              result.d(),
              result.i(),
              "Bearer"),
          result.g(), result.f(), result.j(),
          result.q(), listener, callback);
    } else {
      Status status;

      UserInfoOptions info = result.q();
      String s = result.e();
      String v = result.m();
      // When b() is true the status code is fixed at 17012 whatever k() holds; otherwise the error
      // code string from k() is mapped by StatusParser.
      if (result.b()) {
        status = new Status(17012);
      } else {
        status = StatusParser.fromErrorCode(result.k());
      }

      // With settings enabled the listener gets a pb_2 carrying the status, the profile and the
      // e() and m() strings; otherwise it gets only the status.
      if (settings.isEnabled()) {
        listener.onFailureWithDetails(new pb_2(status, info, s, v));
      } else {
        listener.onFailure(status);
      }
    }
  }

  /**
   * Common first step for token-dependent calls. The string is parsed with uc_2.f1; if c1() is
   * true the parsed value goes to the callback with no network call, otherwise its d1() value is
   * sent to exchangeToken and LocalAudio handles the reply. An empty token fails checkNotEmpty
   * before any parsing.
   */
  private final void getValidToken(String token, ResponseHandler<uc_2> callback) {
    Preconditions.checkNotNull(callback);
    Preconditions.checkNotEmpty(token);
    uc_2 rt = uc_2.f1(token);
    if (rt.c1()) {
      callback.onSuccess(rt);
    } else {
      String refreshToken = rt.d1();
      gc_2 request = new gc_2(refreshToken);
      client.exchangeToken(request, new LocalAudio(this, callback));
    }
  }

  /**
   * Only email and password are checked; the third argument may be null or empty and is passed
   * into ed_2 as given.
   */
  public final void signUpWithEmail(
      String email,
      String password,
      String email1,
      AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotEmpty(password);
    Preconditions.checkNotNull(listener);
    ed_2 request = new ed_2(email, password, email1);
    client.signUp(request, new SignUpCallback(this, listener));
  }

  /**
   * The email string is the value handed to getValidToken; EmailUpdateCallback keeps the password
   * and listener for the step after it.
   */
  public final void signInWithEmail(
      final String email, final String password, final AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotEmpty(password);
    Preconditions.checkNotNull(listener);
    getValidToken(email, new EmailUpdateCallback(this, password, listener));
  }

  /**
   * email is not checked, so a null or empty value reaches the nd_2 request unchanged.
   */
  public final void getUserByToken(String email, final AuthTaskCallback listener) {
    Preconditions.checkNotNull(listener);
    nd_2 request = new nd_2(email);
    client.signUpUser(request, new UserByTokenCallback(this, listener));
  }

  /**
   * tokenInfo is resolved through getValidToken first; ReauthenticateCallback holds email and
   * password for the follow-up request.
   */
  public final void reauthenticate(final String email, final String password,
                                   String tokenInfo, final AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotEmpty(password);
    Preconditions.checkNotEmpty(tokenInfo);
    Preconditions.checkNotNull(listener);
    getValidToken(tokenInfo, new ReauthenticateCallback(this, email, password, listener));
  }

  /**
   * Builds an empty kd_2 and fills it with setters; password is not checked and may be null.
   */
  public final void updateEmailRequest(String email, final String password, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotNull(listener);
    kd_2 request = new kd_2();
    request.l(email);
    request.m(password);
    client.updateAccount(request, new GetTokenHandler(this, listener));
  }

  public final void fetchProvidersForEmail(
      final String email,
      final AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotNull(listener);
    getValidToken(email, new FetchProvidersCallback(this, listener));
  }

  /**
   * Only token is required; email may be null.
   */
  public final void sendEmailVerification(String token, String email, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(token);
    Preconditions.checkNotNull(listener);
    xb_2 request = new xb_2(token, email);
    client.sendEmailVerification(request, new ProfileUpdateCallback(this, listener));
  }

  public final void deleteAccount(final String userToken,
                                  final AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(userToken);
    Preconditions.checkNotNull(listener);
    getValidToken(userToken, new AudioUrlResolver(this, listener));
  }

  /**
   * Reuses the ed_2 sign-up request with the link first and a null second value, so the same
   * signUp endpoint serves link sign-in; EmailLinkSignInCallback reads the reply.
   */
  public final void signInWithEmailLink(String link, String email, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(link);
    Preconditions.checkNotNull(listener);
    ed_2 request = new ed_2(link, null, email);
    client.signUp(request, new EmailLinkSignInCallback(this, listener));
  }

  public final void refreshIdToken(final String refreshToken, final AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(refreshToken);
    Preconditions.checkNotNull(listener);
    getValidToken(refreshToken, new FanteAudioResolver(this, listener));
  }

  public final void confirmEmailChange(
      final String newEmail, final String userToken, final AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(newEmail);
    Preconditions.checkNotEmpty(userToken);
    Preconditions.checkNotNull(listener);
    getValidToken(userToken, new EmailChangeCallback(this, newEmail, listener));
  }

  /**
   * Unlike most methods here, email is not validated before it is passed on.
   */
  public final void sendPasswordResetEmail(String email, AuthTaskCallback listener) {
    Preconditions.checkNotNull(listener);
    client.sendPasswordReset(email, new PasswordResetCallback(this, listener));
  }

  public final void linkWithCredential(String token, String credential, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(token);
    Preconditions.checkNotEmpty(credential);
    Preconditions.checkNotNull(listener);
    getValidToken(token, new LinkWithCredentialCallback(this, credential, listener));
  }

  /**
   * token is not checked here, but getValidToken rejects an empty one; CreateUserHandler gets a
   * null third argument.
   */
  public final void createUser(Context context, dc_2 request, String token, AuthTaskCallback listener) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    getValidToken(token, new CreateUserHandler(this, request, null, listener));
  }

  public final void signInAnonymously(Context context, fc_2 request, AuthTaskCallback listener) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    client.signInAnonymously(null, request, new AnonymousSignInCallback(this, listener));
  }

  /**
   * When settings are enabled, g1(true) is set on the caller's own request object before it is
   * sent.
   */
  public final void setAccountInfo(Context context,final vd_2 request, AuthTaskCallback listener) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    if (settings.isEnabled()) {
      request.g1(true);
    }
    client.setAccountInfo(null, request, new SetAccountInfoCallback(this, listener));
  }

  public final void verifyCustomToken(Context context, de_2 request, AuthTaskCallback listener) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    client.verifyCustomToken(null, request, new VerifyCustomTokenCallback(this, listener));
  }

  public final void signInWithCustomToken(Context context, String token, de_2 request, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(token);
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    getValidToken(token, new CustomTokenSignInCallback(this, request, null, listener));
  }

  /**
   * tenantId is not checked and may be null.
   */
  public final void signInWithPassword(
      Context context, final String email, String password, String tenantId, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotEmpty(password);
    Preconditions.checkNotNull(listener);
    be_2 request = new be_2(email, password, tenantId);
    client.signInWithPassword(null, request, new PasswordSignInCallback(this, listener));
  }

  public final void sendAccountRequest(pc_2 request, AuthTaskCallback callback) {
    sendPasswordRequest(request, callback);
  }

  /**
   * Only d1() of the request is checked; a null request throws NullPointerException when d1() is
   * called.
   */
  public final void updateUserProfile(fd_2 request, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(request.d1());
    Preconditions.checkNotNull(listener);
    client.updateProfile(request, new UserProfileUpdateCallback(this, listener));
  }

  public final void unlinkProvider(pd_2 request, AuthTaskCallback listener) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    client.unlinkProvider(request, new UnlinkProviderCallback(this, listener));
  }

  public final void getAccountInfoById(rd_2 request, AuthTaskCallback listener) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    client.getAccountInfoById(request, new EnglishAudioResolver(this, listener));
  }

  public final void deleteUserAccount(wd_2 request, AuthTaskCallback listener) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    client.deleteUserAccount(request, new TokenRefreshCallback(this, listener));
  }

  /**
   * When the credential's l1() is true its k1() string is resolved through getValidToken and
   * LinkOrSignInCallback continues; otherwise the credential goes straight to IdP sign-in with a
   * null second argument.
   */
  public final void linkOrSignIn(com.google.firebase.auth.b_2 credential, AuthTaskCallback listener) {
    Preconditions.checkNotNull(credential);
    Preconditions.checkNotNull(listener);
    if (credential.l1()) {
      getValidToken(credential.k1(), new LinkOrSignInCallback(this, credential, listener));
    } else {
      signInWithIdp(new bc_2(credential, null), listener);
    }
  }

  /**
   * TokenCallback copies the resolved token into request and sends setAccountInfo once the token
   * is valid.
   */
  public final void setAccountInfoForToken(String token, vd_2 request, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(token);
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    getValidToken(token, new TokenCallback(this, request, listener));
  }

  public final void reauthenticateWithCredential(final String tokenInfo,
                                                 final String token, String function,
                                                 final AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(tokenInfo);
    Preconditions.checkNotEmpty(token);
    Preconditions.checkNotNull(listener);
    nd_2 request = new nd_2(tokenInfo, token, null, function);
    client.signUpUser(request, new CreateUserCallback(this, listener));
  }

  public final void exchangeRefreshToken(String refreshTokenInfo, final String userToken, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(refreshTokenInfo);
    Preconditions.checkNotEmpty(userToken);
    Preconditions.checkNotNull(listener);
    getValidToken(refreshTokenInfo, new AccountInfoHandler(this, userToken, listener));
  }

  /**
   * The pc_2 type comes from emailActionSettings.o1(), so emailActionSettings must be non-null
   * although it is not checked; token, the settings and the verification string are then set on
   * the request.
   */
  public final void sendVerificationCode(
      String token, EmailActionSettings emailActionSettings,
      String verification, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(token);
    Preconditions.checkNotNull(listener);
    pc_2 request = new pc_2(emailActionSettings.o1());
    request.a(token);
    request.b(emailActionSettings);
    request.g(verification);
    client.sendCodeRequest(request, new DeleteAccountHandler(this, listener));
  }

  /**
   * Uses fixed request type 4 and attaches settings only when given, then goes through
   * sendPasswordRequest like sendAccountRequest.
   */
  public final void sendSignInLink(String email, EmailActionSettings emailActionSettings, AuthTaskCallback callback) {
    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotNull(callback);
    pc_2 request = new pc_2(4);
    request.e(email);
    if (emailActionSettings != null) {
      request.b(emailActionSettings);
    }
    sendPasswordRequest(request, callback);
  }

  public final void sendPhoneVerification(String token, ProfileUpdateRequest request, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(token);
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    getValidToken(token, new ProviderUpdateHandler(this, request, listener));
  }

  /**
   * Sends the email as the gc_2 value to exchangeToken, the same endpoint getValidToken uses to
   * exchange tokens, with TokenCallback2 reading the reply.
   */
  public final void getProvidersForEmail(String email, AuthTaskCallback listener) {
    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotNull(listener);
    gc_2 request = new gc_2(email);
    client.exchangeToken(request, new TokenCallback2(this, listener));
  }
}
