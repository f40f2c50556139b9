/*
 * ProviderDataHolder view over a single non-null FirebaseUser that returns the user's extra user
 * infos.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

import account.ProviderDataHolder;
import account.UserInfo;

public final class UserProviderDataList extends ProviderDataHolder {
    private final FirebaseUser user;

    public UserProviderDataList(FirebaseUser user) {
        this.user = Preconditions.checkNotNull(user);
    }

    @Override
    public final List<UserInfo> getUserInfos() {
        // Reads through the user on every call, so a later setUserInfos is visible here; it yields
        // an empty list when the user has none.
        return user.getExtraInfos();
    }

}
