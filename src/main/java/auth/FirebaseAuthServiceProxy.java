/*
 * Client-side Binder proxy. Each IAuthService method packs its arguments into a Parcel and sends
 * it under a fixed transaction code. Every method takes the parcel from K() and writes arguments
 * in parameter order: strings with writeString, objects through c2_2.c, and the callbacks, always
 * last, through c2_2.b. It then passes the code and parcel to Q. The remote side reads by
 * position, so the write order and the code must stay matched to it. All 34 methods use distinct
 * codes, and none reads anything back.
 */
package auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.aa_2;
import com.google.android.gms.internal.firebase_auth_api.bb_2;
import com.google.android.gms.internal.firebase_auth_api.ca_2;
import com.google.android.gms.internal.firebase_auth_api.db;
import com.google.android.gms.internal.firebase_auth_api.fd_2;
import com.google.android.gms.internal.firebase_auth_api.h9_2;
import com.google.android.gms.internal.firebase_auth_api.ia_2;
import com.google.android.gms.internal.firebase_auth_api.la_2;
import com.google.android.gms.internal.firebase_auth_api.lb_2;
import com.google.android.gms.internal.firebase_auth_api.m9_2;
import com.google.android.gms.internal.firebase_auth_api.na_2;
import com.google.android.gms.internal.firebase_auth_api.pa_2;
import com.google.android.gms.internal.firebase_auth_api.ra_2;
import com.google.android.gms.internal.firebase_auth_api.u9_2;
import com.google.android.gms.internal.firebase_auth_api.va_2;
import com.google.android.gms.internal.firebase_auth_api.vd_2;
import com.google.android.gms.internal.firebase_auth_api.w9_2;
import com.google.android.gms.internal.firebase_auth_api.xa_2;
import com.google.android.gms.internal.firebase_auth_api.y9_2;
import com.google.android.gms.internal.firebase_auth_api.za_2;

import model.EmailActionSettings;
import model.ProfileUpdateRequest;

public final class FirebaseAuthServiceProxy
	extends com.google.android.gms.internal.firebase_auth_api.b0_2 implements IAuthService
{

	/**
	 * The binder and the descriptor string go to the superclass. The descriptor names the remote
	 * interface these codes belong to.
	 */
	FirebaseAuthServiceProxy(IBinder binder)
	{
		super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
	}

	/**
	 * Code 104: one request object, then the callbacks.
	 */
	@Override
	public final void verifyPasswordResetCode(lb_2 request, AuthCallbacks callbacks)
		throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(104, parcel);
	}

	/**
	 * Code 19: a single string. Parcel.writeString also accepts null, and the reader then gets
	 * null.
	 */
	@Override
	public final void sendPasswordResetEmail(String value, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(value);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(19, parcel);
	}

	/**
	 * Code 124: request object, then callbacks.
	 */
	@Override
	public final void getRecaptchaConfig(ca_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(124, parcel);
	}

	/**
	 * Code 24: the string comes before the credential object. Swapping them would misalign the
	 * remote reads.
	 */
	@Override
	public final void reauthenticateWithProvider(String value, com.google.firebase.auth.j_2 credential, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(value);
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, credential);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(24, parcel);
	}

	/**
	 * Code 116: the pa_2 request, then callbacks.
	 */
	@Override
	public final void updateProfile(pa_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(116, parcel);
	}

	/**
	 * Code 9: one string plus callbacks, the same layout as code 19 but a different code.
	 */
	@Override
	public final void fetchProvidersForEmail(String value, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(value);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(9, parcel);
	}

	/**
	 * Code 111: the y9_2 request, then callbacks.
	 */
	@Override
	public final void getAccountInfo(y9_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(111, parcel);
	}

	/**
	 * Code 8: two strings in argument order. Passing them reversed would silently swap their
	 * meaning on the remote side.
	 */
	@Override
	public final void confirmPasswordReset(String first, String second, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(first);
		parcel.writeString(second);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(8, parcel);
	}

	/**
	 * Code 12: string, then the vd_2 object, then callbacks. Code 3 sends a vd_2 without the
	 * leading string.
	 */
	@Override
	public final void signInWithPassword(String value, vd_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(value);
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(12, parcel);
	}

	/**
	 * Code 101: the u9_2 request, then callbacks.
	 */
	@Override
	public final void createAuthUri(u9_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(101, parcel);
	}

	/**
	 * Code 4: string, then the ProfileUpdateRequest object.
	 */
	@Override
	public final void signInWithGoogle(String value, ProfileUpdateRequest profileRequest, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(value);
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, profileRequest);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(4, parcel);
	}

	/**
	 * Code 11: three strings in order first, second, third, then callbacks.
	 */
	@Override
	public final void linkWithEmailCredential(String first, String second, String third, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(first);
		parcel.writeString(second);
		parcel.writeString(third);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(11, parcel);
	}

	/**
	 * Code 29: one credential object and callbacks.
	 */
	@Override
	public final void signInWithCredential(com.google.firebase.auth.b_2 credential, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, credential);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(29, parcel);
	}

	/**
	 * Code 22: the fd_2 request. Code 103 carries a different request type.
	 */
	@Override
	public final void setAccountInfo(fd_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(22, parcel);
	}

	/**
	 * Code 16: no payload besides the callbacks.
	 */
	@Override
	public final void getRecaptchaParam(AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(16, parcel);
	}

	/**
	 * Code 122: the la_2 request, then callbacks.
	 */
	@Override
	public final void verifyCustomToken(la_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(122, parcel);
	}

	/**
	 * Code 7: two strings, written in argument order.
	 */
	@Override
	public final void fetchSignInMethods(String first, String second, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(first);
		parcel.writeString(second);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(7, parcel);
	}

	/**
	 * Code 129: the xa_2 request. LinkEmailCredentialOperation reaches this method when not in its
	 * link flow.
	 */
	@Override
	public final void verifyPhoneNumber(xa_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(129, parcel);
	}

	/**
	 * Code 119: the h9_2 request, then callbacks.
	 */
	@Override
	public final void getToken(h9_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(119, parcel);
	}

	/**
	 * Code 1: one string plus callbacks.
	 */
	@Override
	public final void sendSignInLink(String value, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(value);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(1, parcel);
	}

	/**
	 * Code 108: the va_2 request, then callbacks.
	 */
	@Override
	public final void reauthenticate(va_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(108, parcel);
	}

	/**
	 * Code 23: one credential object. Code 24 sends the same credential type behind a string.
	 */
	@Override
	public final void signInWithPhoneCredential(com.google.firebase.auth.j_2 credential, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, credential);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(23, parcel);
	}

	/**
	 * Code 28: string, then the EmailActionSettings object.
	 */
	@Override
	public final void signInWithEmail(String value, EmailActionSettings settings, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(value);
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, settings);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(28, parcel);
	}

	/**
	 * Code 103: the ra_2 request, then callbacks.
	 */
	@Override
	public final void setAccountInfoWithToken(ra_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(103, parcel);
	}

	/**
	 * Code 27: one string plus callbacks.
	 */
	@Override
	public final void checkPhoneNumber(String value, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		parcel.writeString(value);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(27, parcel);
	}

	/**
	 * Code 130: the bb_2 request. StartMfaEnrollmentOperation sends its request through this
	 * method.
	 */
	@Override
	public final void getAccessToken(bb_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(130, parcel);
	}

	/**
	 * Code 133: the db request. StartMfaSignInOperation sends its request through this method.
	 */
	@Override
	public final void getRecaptchaSiteKey(db request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(133, parcel);
	}

	/**
	 * Code 112: the aa_2 request, then callbacks.
	 */
	@Override
	public final void setProfile(aa_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(112, parcel);
	}

	/**
	 * Code 123: the za_2 request, then callbacks.
	 */
	@Override
	public final void signInWithPhone(za_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(123, parcel);
	}

	/**
	 * Code 109: the w9_2 request, then callbacks.
	 */
	@Override
	public final void signInWithEmailAndPassword(w9_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(109, parcel);
	}

	/**
	 * Code 127: the na_2 request, then callbacks.
	 */
	@Override
	public final void sendPhoneCode(na_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(127, parcel);
	}

	/**
	 * Code 3: only the vd_2 object and callbacks.
	 */
	@Override
	public final void signInWithSecret(vd_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(3, parcel);
	}

	/**
	 * Code 128: the ia_2 request, then callbacks.
	 */
	@Override
	public final void setPassword(ia_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(128, parcel);
	}

	/**
	 * Code 107: the m9_2 request, then callbacks.
	 */
	@Override
	public final void getTokenResult(m9_2 request, AuthCallbacks callbacks)
			throws RemoteException
	{
		Parcel parcel = K();
		com.google.android.gms.internal.firebase_auth_api.c2_2.c(parcel, request);
		com.google.android.gms.internal.firebase_auth_api.c2_2.b(parcel, callbacks);
		Q(107, parcel);
	}
}
