/*
 * Completes a sign-in once the ic_2 account-lookup reply arrives. It takes the first kc_2 account,
 * puts the display name on one of its provider entries, decides whether the user counts as new,
 * and attaches the UserInfoOptions. It then hands the stored uc_2 reply and the account to the
 * task callback. An empty or missing user list, like any failure message, goes to the
 * FailureCallback instead.
 */
package auth;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.ad_2;
import com.google.android.gms.internal.firebase_auth_api.cd_2;
import com.google.android.gms.internal.firebase_auth_api.ic_2;
import com.google.android.gms.internal.firebase_auth_api.kc_2;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

import java.util.List;

import model.UserInfoOptions;

final class SignInResultHandler implements ResponseHandler {

  private final FailureCallback failureCallback;
  private final String providerId;
  private final String displayName;
  private final Boolean isNewUser;
  private final UserInfoOptions infoOptions;
  private final AuthTaskCallback callback;
  private final uc_2 response;

  SignInResultHandler(
      AuthApiClient client,
      FailureCallback failureCallback,
      String providerId,
      String displayName,
      Boolean isNewUser,
      UserInfoOptions infoOptions,
      AuthTaskCallback callback,
      uc_2 response) {
    this.failureCallback = failureCallback;
    this.providerId = providerId;
    this.displayName = displayName;
    this.isNewUser = isNewUser;
    this.infoOptions = infoOptions;
    this.callback = callback;
    this.response = response;
  }

  @Override
  public final void onFailure(String message) {
    this.failureCallback.onFailure(message);
  }

  @Override
  public final void onSuccess(Object obj) {
    ic_2 accountResponse = (ic_2) obj;
    List<kc_2> users = accountResponse.c1();
    // A null list and an empty list are treated alike and end the call with "No users."; without
    // this check users.get(0) would throw.
    if (users == null || users.isEmpty()) {
      FailureCallback failureCallback = this.failureCallback;
      failureCallback.onFailure("No users.");
      return;
    }

    // Only the first user is used; any further entries are ignored.
    kc_2 account = users.get(0);

    cd_2 provideruserInfoList = account.t1();
    List<ad_2> providers;
    if (provideruserInfoList != null) {
      providers = provideruserInfoList.e1();
    } else {
      providers = null;
    }

    if (providers != null && !providers.isEmpty()) {
      // With a providerId, only the first entry whose g1() equals it gets the name, and nothing
      // changes if none matches. With a null or empty providerId, the first entry gets the name.
      if (!TextUtils.isEmpty(providerId)) {
        for (int i = 0; i < providers.size(); i++) {
          if (providers.get(i).g1().equals(providerId)) {
            providers.get(i).d1(displayName);
            break;
          }
        }
      } else {
        providers.get(0).d1(displayName);
      }
    }

    Boolean newUser = this.isNewUser;
    // An isNewUser value from the caller overrides the timestamp test. For example, q1() 5000 and
    // p1() 4200 differ by 800 and count as new, while a gap of 1000 or more does not.
    if (newUser != null) {
      account.g1(newUser);
    } else {
      // Counted as new when the two account timestamps lie less than a second apart.
      account.g1(account.q1() - account.p1() < 1000L);
    }

    account.f1(infoOptions);
    // The uc_2 reply stored at construction, not the ic_2 reply, is what reaches succeed.
    callback.succeed(this.response, account);
  }
}
