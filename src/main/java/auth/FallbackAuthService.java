/*
 * Sends authentication operations to a remote API client. Each public method checks its request
 * and callback with Preconditions, then wraps the caller's AuthCallbacks in a new AuthTaskCallback
 * that shares one static Logger. It then passes the request's values to the matching AuthApiClient
 * method. The deprecated legacy entry points pack their loose arguments into a request object and
 * call the newer overload, so that overload's checks apply to them too. The three phone-based
 * flows share RequestHelper state keyed by phone number. That state lets a repeated request join
 * one still pending or replace it, and it supplies the app hash that shouldAppendAppHash decides
 * to attach.
 */
package auth;

import android.content.Context;
import android.os.RemoteException;

import authmodel.EmailActionSettings;
import authmodel.ProfileUpdateRequest;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.aa_2;
import com.google.android.gms.internal.firebase_auth_api.b9_2;
import com.google.android.gms.internal.firebase_auth_api.bb_2;
import com.google.android.gms.internal.firebase_auth_api.ca_2;
import com.google.android.gms.internal.firebase_auth_api.d9_2;
import com.google.android.gms.internal.firebase_auth_api.db;
import com.google.android.gms.internal.firebase_auth_api.dc_2;
import com.google.android.gms.internal.firebase_auth_api.ea_2;
import com.google.android.gms.internal.firebase_auth_api.f9_2;
import com.google.android.gms.internal.firebase_auth_api.fb_2;
import com.google.android.gms.internal.firebase_auth_api.fc_2;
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
import com.google.android.gms.internal.firebase_auth_api.pc_2;
import com.google.android.gms.internal.firebase_auth_api.pd_2;
import com.google.android.gms.internal.firebase_auth_api.q9_2;
import com.google.android.gms.internal.firebase_auth_api.ra_2;
import com.google.android.gms.internal.firebase_auth_api.rd_2;
import com.google.android.gms.internal.firebase_auth_api.s9_2;
import com.google.android.gms.internal.firebase_auth_api.ta_2;
import com.google.android.gms.internal.firebase_auth_api.u9_2;
import com.google.android.gms.internal.firebase_auth_api.va_2;
import com.google.android.gms.internal.firebase_auth_api.vb_2;
import com.google.android.gms.internal.firebase_auth_api.vd_2;
import com.google.android.gms.internal.firebase_auth_api.w9_2;
import com.google.android.gms.internal.firebase_auth_api.wd_2;
import com.google.android.gms.internal.firebase_auth_api.xa_2;
import com.google.android.gms.internal.firebase_auth_api.y9_2;
import com.google.android.gms.internal.firebase_auth_api.za_2;
import logging.Logger;

/**
 * Both collaborators are created once in the constructor and reused by every call. Every
 * non-legacy method uses apiClient, but only sendVerificationCode, startMfaEnrollment and
 * startMfaSignIn touch requestHelper.
 */
public final class FallbackAuthService extends BaseAuthService {

    /**
     * One static logger is shared by every AuthTaskCallback this class creates and by
     * shouldAppendAppHash, so all output carries the same tag and prefix.
     */
    private static final Logger LOG = new Logger("FirebaseAuth", "FirebaseAuthFallback:");
    /**
     * Performs every remote call. It is built from an AuthRequestClient and an AuthSettings that
     * were both given the same ClientConfig instance.
     */
    private final AuthApiClient apiClient;
    /**
     * Holds pending phone requests keyed by phone number so duplicates can be joined or replaced.
     * It also provides the app hash.
     */
    private final RequestHelper requestHelper;

    /**
     * The checks run before anything is built, so a null context or a null or empty string throws
     * from Preconditions and no client is created. The string goes only to AuthRequestClient.
     * ClientConfig.getInstance() is read once and handed to both AuthRequestClient and
     * AuthSettings, so the two always see the same configuration.
     */
    public FallbackAuthService(Context context, String str) {
        Preconditions.checkNotNull(context);
        ClientConfig firebaseApp = ClientConfig.getInstance();
        AuthRequestClient client = new AuthRequestClient(context, Preconditions.checkNotEmpty(str), firebaseApp);
        this.apiClient = new AuthApiClient(client, new AuthSettings(ServiceDefaults.get(), firebaseApp));
        this.requestHelper = new RequestHelper(context);
    }

    /**
     * Both values read from the request are checked, and the first must be a non-empty string. A
     * failed check throws synchronously before any call is made, so callers get bad input as an
     * exception, not through authCallbacks.
     */
    @Override
    public final void updateProfile(lb_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.d1());
        Preconditions.checkNotNull(request.c1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.updateProfile(request.d1(), request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Preconditions.checkNotNull and checkNotEmpty return their argument, so the credential and
     * token are checked and captured in one step. The credential is converted by
     * CredentialConverter before sending, and the client's first argument is passed as null.
     */
    @Override
    public final void linkWithCredential(ca_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(authCallbacks);
        Preconditions.checkNotNull(request);
        com.google.firebase.auth.j_2 credential = Preconditions.checkNotNull(request.c1());
        String token = Preconditions.checkNotEmpty(request.zza());
        this.apiClient.linkWithCredential(null, token, CredentialConverter.convert(credential), new AuthTaskCallback(authCallbacks, LOG));
    }

    @Override
    public final void unlinkProvider(f9_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotEmpty(request.c1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.unlinkProvider(request.zza(), request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Only the request and callback are checked here. A null request.c1() therefore raises a
     * NullPointerException while the dc_2 payload is built. request.d1() is used twice, once
     * inside the payload and once as a separate argument.
     */
    @Override
    public final void finalizeMfaEnrollment(q9_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.finalizeMfaEnrollment(null, dc_2.b(request.d1(), request.c1().j1(), request.c1().f1(), request.e1()), request.d1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * The request's value is forwarded without a check. The legacy overload builds the request
     * with null for it.
     */
    @Override
    public final void signInAnonymously(pa_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.signInAnonymously(request.zza(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * The code is wrapped in a request with null as its second value, so checkActionCode still
     * applies its non-empty check and forwards that null to the client.
     */
    @Override
    @Deprecated
    public final void legacyCheckActionCode(String str, AuthCallbacks authCallbacks) throws RemoteException {
        checkActionCode(new b9_2(str, null), authCallbacks);
    }

    @Override
    public final void checkActionCode(b9_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.checkActionCode(request.zza(), request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Shares per-number state with startMfaEnrollment and startMfaSignIn. All three follow the
     * same order: join or replace a pending request, optionally attach the app hash, track the
     * request, then send it.
     */
    @Override
    public final void sendVerificationCode(la_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(authCallbacks);
        Preconditions.checkNotNull(request);
        fd_2 codeRequest = Preconditions.checkNotNull(request.c1());
        String phoneNumber = codeRequest.d1();
        AuthTaskCallback authTaskCallback = new AuthTaskCallback(authCallbacks, LOG);
        // An earlier request for the same number is still pending: join it, or drop it and start over.
        if (this.requestHelper.hasPendingRequest(phoneNumber)) {
            // When the request's e1() flag is false, the new callback is handed to
            // attachToPendingRequest and the method returns without calling the client.
            if (!codeRequest.e1()) {
                this.requestHelper.attachToPendingRequest(authTaskCallback, phoneNumber);
                return;
            }
            // When the flag is true, the old entry is discarded so the tracking below starts fresh
            // for this number.
            this.requestHelper.removePendingRequest(phoneNumber);
        }
        // Worked example: a timeout of 30 with retrieval enabled adds a vb_2 built from the
        // helper's app hash to the request. A timeout of 0, or retrieval disabled, leaves the
        // request unchanged and logs that no hash is appended.
        long timeout = codeRequest.zzc();
        boolean retrievalEnabled = codeRequest.g1();
        if (shouldAppendAppHash(timeout, retrievalEnabled)) {
            codeRequest.c1(new vb_2(this.requestHelper.getAppHash()));
        }
        // The request is tracked before the client is called, so a second call for the same number
        // made while this one is in flight finds it through hasPendingRequest. The client receives
        // the callback as wrapped by RequestHelper for this number, not the bare task callback.
        this.requestHelper.trackRequest(phoneNumber, authTaskCallback, timeout, retrievalEnabled);
        this.apiClient.sendVerificationCode(codeRequest, this.requestHelper.wrapCallback(authTaskCallback, phoneNumber));
    }

    /**
     * The single string must be non-empty, and it is the only value forwarded.
     */
    @Override
    public final void getAccountInfo(ea_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.getAccountInfo(request.zza(), new AuthTaskCallback(authCallbacks, LOG));
    }

    @Override
    public final void signInWithEmailCredential(xa_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(request.c1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.signInWithEmailCredential(request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * The first value must be non-empty. The second is forwarded unchecked, and the legacy
     * overload passes null for it.
     */
    @Override
    public final void applyActionCode(h9_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.applyActionCode(request.zza(), request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * The callback is checked before the string here. Either failure throws before the client is
     * reached.
     */
    @Override
    public final void deleteUser(u9_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(authCallbacks);
        Preconditions.checkNotEmpty(request.zza());
        this.apiClient.deleteUser(request.zza(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Both strings must be non-empty. The third value is forwarded unchecked (legacy callers pass
     * null), and the client's first argument is null.
     */
    @Override
    public final void signInWithEmailAndPassword(va_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotEmpty(request.c1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.signInWithEmailAndPassword(null, request.zza(), request.c1(), request.d1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Mirrors finalizeMfaEnrollment: only the request and callback are checked, and the fc_2
     * payload is built from request.d1() and two values of request.c1().
     */
    @Override
    public final void finalizeMfaSignIn(s9_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.finalizeMfaSignIn(null, fc_2.a(request.d1(), request.c1().j1(), request.c1().f1()), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Only the request itself is checked before its three values are assembled into the pc_2
     * payload.
     */
    @Override
    public final void unenrollMfa(nb_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        pc_2 unenrollRequest = pc_2.c(request.d1(), request.zza(), request.c1());
        this.apiClient.unenrollMfa(unenrollRequest, new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Passing null settings makes legacySendPasswordResetEmail substitute default settings. The
     * call then flows through legacySendOobCode into sendOobCode.
     */
    @Override
    public final void sendPasswordResetEmail(String str, AuthCallbacks authCallbacks) throws RemoteException {
        legacySendPasswordResetEmail(str, null, authCallbacks);
    }

    @Override
    public final void signInWithAssertion(ra_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(request.c1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.signInWithAssertion(null, request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Same join-or-replace flow as sendVerificationCode, keyed by request.c1(). With a pending
     * entry for that number, a false f1() attaches the callback and returns, and a true f1()
     * removes the entry first.
     */
    @Override
    public final void startMfaEnrollment(bb_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(authCallbacks);
        String phoneNumber = request.c1();
        AuthTaskCallback authTaskCallback = new AuthTaskCallback(authCallbacks, LOG);
        if (this.requestHelper.hasPendingRequest(phoneNumber)) {
            if (!request.f1()) {
                this.requestHelper.attachToPendingRequest(authTaskCallback, phoneNumber);
                return;
            }
            this.requestHelper.removePendingRequest(phoneNumber);
        }
        long timeout = request.e1();
        boolean retrievalEnabled = request.i1();
        // The pd_2 payload is built before the hash check so the hash can be attached to it, and
        // it takes request.c1() as one of its values.
        pd_2 enrollmentRequest = pd_2.a(request.zza(), request.c1(), request.d1(), request.h1(), request.g1());
        if (shouldAppendAppHash(timeout, retrievalEnabled)) {
            enrollmentRequest.b(new vb_2(this.requestHelper.getAppHash()));
        }
        // Tracking comes before the client call for the same reason as in sendVerificationCode.
        this.requestHelper.trackRequest(phoneNumber, authTaskCallback, timeout, retrievalEnabled);
        this.apiClient.startMfaEnrollment(enrollmentRequest, this.requestHelper.wrapCallback(authTaskCallback, phoneNumber));
    }

    /**
     * Follows the same order as sendVerificationCode. The lookup key is request.c1().g1(), and
     * that same value goes into the rd_2 payload. request.g1() chooses between joining and
     * replacing.
     */
    @Override
    public final void startMfaSignIn(db request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(authCallbacks);
        String phoneNumber = request.c1().g1();
        AuthTaskCallback authTaskCallback = new AuthTaskCallback(authCallbacks, LOG);
        if (this.requestHelper.hasPendingRequest(phoneNumber)) {
            if (!request.g1()) {
                this.requestHelper.attachToPendingRequest(authTaskCallback, phoneNumber);
                return;
            }
            this.requestHelper.removePendingRequest(phoneNumber);
        }
        long timeout = request.f1();
        boolean retrievalEnabled = request.j1();
        rd_2 signInRequest = rd_2.a(request.d1(), request.c1().e1(), request.c1().g1(), request.e1(), request.i1(), request.h1());
        if (shouldAppendAppHash(timeout, retrievalEnabled)) {
            signInRequest.b(new vb_2(this.requestHelper.getAppHash()));
        }
        this.requestHelper.trackRequest(phoneNumber, authTaskCallback, timeout, retrievalEnabled);
        this.apiClient.startMfaSignIn(signInRequest, this.requestHelper.wrapCallback(authTaskCallback, phoneNumber));
    }

    /**
     * Both values are checked, and the first must be a non-empty string.
     */
    @Override
    public final void linkWithAssertion(aa_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotNull(request.c1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.linkWithAssertion(request.zza(), request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Unlike linkWithCredential, no token string is required. The credential is converted with
     * CredentialConverter, and the client's first argument is null.
     */
    @Override
    public final void signInWithCredential(za_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(authCallbacks);
        Preconditions.checkNotNull(request);
        com.google.firebase.auth.j_2 credential = Preconditions.checkNotNull(request.c1());
        this.apiClient.signInWithCredential(null, CredentialConverter.convert(credential), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Null settings pass through legacySendEmailVerification into sendEmailVerification, which
     * checks only the request's first value.
     */
    @Override
    public final void sendDefaultEmailVerification(String str, AuthCallbacks authCallbacks) throws RemoteException {
        legacySendEmailVerification(str, null, authCallbacks);
    }

    /**
     * Both strings must be non-empty. They are forwarded in the order they are read.
     */
    @Override
    public final void changePassword(jb_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotEmpty(request.c1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.changePassword(request.zza(), request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Only the request and its first value are checked. The second value, null when coming from
     * the legacy overload, is forwarded as is.
     */
    @Override
    public final void fetchSignInMethods(w9_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        this.apiClient.fetchSignInMethods(request.zza(), request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * The single string must be non-empty before it is forwarded.
     */
    @Override
    public final void verifyPasswordResetCode(o9_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.verifyPasswordResetCode(request.zza(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * The single value is forwarded without an emptiness check.
     */
    @Override
    public final void unlinkEmailCredential(na_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.unlinkEmailCredential(request.zza(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * The first value must be non-empty. The second, which may be null from
     * sendDefaultEmailVerification, is forwarded unchecked.
     */
    @Override
    public final void sendEmailVerification(ga_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.sendEmailVerification(request.zza(), request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Both strings must be non-empty. A failure in either throws before the client is reached.
     */
    @Override
    public final void changeEmail(d9_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotEmpty(request.c1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.changeEmail(request.zza(), request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Two non-empty strings are required. The third value is forwarded unchecked, and the legacy
     * overload sets it to null.
     */
    @Override
    public final void confirmPasswordReset(k9_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotEmpty(request.c1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.confirmPasswordReset(request.zza(), request.c1(), request.d1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Both password-reset mail and the legacy OOB path end here. The first value must be
     * non-empty, while the other two are forwarded unchecked.
     */
    @Override
    public final void sendOobCode(ia_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.sendOobCode(request.zza(), request.c1(), request.d1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    @Override
    public final void createUserWithEmailAndPassword(m9_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotEmpty(request.c1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.createUserWithEmailAndPassword(request.zza(), request.c1(), request.d1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Only the request and callback are checked, and both of the request's values are forwarded as
     * they are.
     */
    @Override
    public final void sendAccountRequest(fb_2 request, AuthCallbacks authCallbacks) throws RemoteException {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.sendAccountRequest(request.zza(), request.c1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * The single string must be non-empty before it is sent.
     */
    @Override
    public final void getAccessToken(hb_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.getAccessToken(request.zza(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Returns true only when the timeout is positive and retrieval is enabled, and each false
     * result logs once. Examples: (60, true) gives true; (0, true), (-5, true) and (60, false)
     * give false.
     */
    private static boolean shouldAppendAppHash(long timeout, boolean retrievalEnabled) {
        if (timeout > 0 && retrievalEnabled) {
            return true;
        }
        LOG.log("App hash will not be appended to the request.");
        return false;
    }

    /**
     * All three strings must be non-empty before anything is sent.
     */
    @Override
    public final void linkEmailAuthCredential(y9_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotEmpty(request.c1());
        Preconditions.checkNotEmpty(request.d1());
        Preconditions.checkNotNull(authCallbacks);
        this.apiClient.linkEmailAuthCredential(request.zza(), request.c1(), request.d1(), new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * The request's two values are repacked into a wd_2 object, and only the first must be
     * non-empty.
     */
    @Override
    public final void signInWithCustomToken(ta_2 request, AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.zza());
        Preconditions.checkNotNull(authCallbacks);
        wd_2 customTokenRequest = new wd_2(request.zza(), request.c1());
        this.apiClient.signInWithCustomToken(customTokenRequest, new AuthTaskCallback(authCallbacks, LOG));
    }

    /**
     * Like the other deprecated overloads, this one builds the matching request object from its
     * arguments and delegates, so the delegate's checks still run.
     */
    @Override
    @Deprecated
    public final void legacySignInWithAssertion(vd_2 assertion, AuthCallbacks authCallbacks) {
        signInWithAssertion(new ra_2(assertion), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyLinkWithAssertion(String str, vd_2 assertion, AuthCallbacks authCallbacks) {
        linkWithAssertion(new aa_2(str, assertion), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyUpdateProfile(String str, ProfileUpdateRequest profileUpdateRequest, AuthCallbacks authCallbacks) {
        // The wrapped request is checked in updateProfile, so a null or empty string still throws
        // there.
        updateProfile(new lb_2(profileUpdateRequest, str), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyLinkEmailAuthCredential(String str, String str2, String str3, AuthCallbacks authCallbacks) {
        linkEmailAuthCredential(new y9_2(str, str2, str3), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyChangePassword(String str, String str2, AuthCallbacks authCallbacks) {
        changePassword(new jb_2(str, str2), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyCreateUserWithEmailAndPassword(String str, String str2, AuthCallbacks authCallbacks) {
        createUserWithEmailAndPassword(new m9_2(str, str2, null), authCallbacks);
    }

    /**
     * A null settings object is replaced by EmailActionSettings.createDefault(). A non-null one is
     * changed in place, so the caller's object keeps request type 1 after the call.
     */
    @Override
    @Deprecated
    public final void legacySendPasswordResetEmail(String str, EmailActionSettings emailActionSettings, AuthCallbacks authCallbacks) throws RemoteException {
        if (emailActionSettings == null) {
            emailActionSettings = EmailActionSettings.createDefault();
        }
        // Tag the settings with the action type before sending.
        emailActionSettings.setRequestType(1);
        // legacySendOobCode wraps the values in a request with a null third value and calls
        // sendOobCode.
        legacySendOobCode(str, emailActionSettings, authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacySignInWithCustomToken(String str, AuthCallbacks authCallbacks) {
        // The request carries null as its second value, and signInWithCustomToken requires only
        // the first.
        signInWithCustomToken(new ta_2(str, null), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacySignInWithCredential(com.google.firebase.auth.j_2 credential, AuthCallbacks authCallbacks) throws RemoteException {
        signInWithCredential(new za_2(credential, null), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacySendOobCode(String str, EmailActionSettings emailActionSettings, AuthCallbacks authCallbacks) throws RemoteException {
        // Every caller that reaches sendOobCode through here has its request built with a null
        // third value.
        sendOobCode(new ia_2(str, emailActionSettings, null), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyChangeEmail(String str, String str2, AuthCallbacks authCallbacks) {
        changeEmail(new d9_2(str, str2), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyUnlinkEmailCredential(String str, AuthCallbacks authCallbacks) throws RemoteException {
        unlinkEmailCredential(new na_2(str), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyApplyActionCode(String str, AuthCallbacks authCallbacks) throws RemoteException {
        applyActionCode(new h9_2(str, null), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyGetAccessToken(String str, AuthCallbacks authCallbacks) {
        getAccessToken(new hb_2(str), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacySendEmailVerification(String str, EmailActionSettings emailActionSettings, AuthCallbacks authCallbacks) throws RemoteException {
        sendEmailVerification(new ga_2(str, emailActionSettings), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyGetAccountInfo(String str, AuthCallbacks authCallbacks) throws RemoteException {
        getAccountInfo(new ea_2(str), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacySignInWithEmailAndPassword(String str, String str2, AuthCallbacks authCallbacks) {
        signInWithEmailAndPassword(new va_2(str, str2, null), authCallbacks);
    }

    /**
     * The callback is checked here and again in signInAnonymously. The request holds null.
     */
    @Override
    @Deprecated
    public final void legacySignInAnonymously(AuthCallbacks authCallbacks) {
        Preconditions.checkNotNull(authCallbacks);
        signInAnonymously(new pa_2(null), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyConfirmPasswordReset(String str, String str2, AuthCallbacks authCallbacks) throws RemoteException {
        confirmPasswordReset(new k9_2(str, str2, null), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacySignInWithEmailCredential(com.google.firebase.auth.b_2 credential, AuthCallbacks authCallbacks) {
        signInWithEmailCredential(new xa_2(credential), authCallbacks);
    }

    /**
     * Wrapping the fd_2 in a la_2 routes it through the per-number join-or-replace handling in
     * sendVerificationCode.
     */
    @Override
    @Deprecated
    public final void legacySendVerificationCode(fd_2 codeRequest, AuthCallbacks authCallbacks) throws RemoteException {
        sendVerificationCode(new la_2(codeRequest), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyUnlinkProvider(String str, String str2, AuthCallbacks authCallbacks) {
        unlinkProvider(new f9_2(str, str2), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyVerifyPasswordResetCode(String str, AuthCallbacks authCallbacks) throws RemoteException {
        verifyPasswordResetCode(new o9_2(str), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyLinkWithCredential(String str, com.google.firebase.auth.j_2 credential, AuthCallbacks authCallbacks) throws RemoteException {
        // The wrapped arguments face the same checks as a direct linkWithCredential call.
        linkWithCredential(new ca_2(str, credential), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyFetchSignInMethods(String str, AuthCallbacks authCallbacks) {
        fetchSignInMethods(new w9_2(str, null), authCallbacks);
    }

    @Override
    @Deprecated
    public final void legacyDeleteUser(String str, AuthCallbacks authCallbacks) {
        // deleteUser requires the wrapped string to be non-empty.
        deleteUser(new u9_2(str), authCallbacks);
    }
}
