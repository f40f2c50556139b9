/*
 * Additional user info that holds a display name, a session id and a list of ProviderData entries.
 * The create factory validates its inputs, keeps only the ProviderData entries and sets the
 * session id, leaving the display name null so that hasDisplayName returns false. The
 * package-private constructor takes all three values as given. writeToParcel writes them as fields
 * 1 to 3.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import account.AdditionalUserInfo;
import account.ProviderData;
import account.UserInfo;
import safeparcel.SafeParcelWriter;

public final class UserProfileInfo extends AdditionalUserInfo {

    public static final Parcelable.Creator<UserProfileInfo> CREATOR = new UserProfileInfoCreator();
    private String displayName;
    private String sessionId;
    private List<ProviderData> providers;

    private UserProfileInfo() {
    }

    /**
     * A null list, or a null or empty session id, throws. Entries that are not ProviderData are
     * dropped silently.
     */
    public static UserProfileInfo create(List<UserInfo> userInfos, String sessionId) {
        Preconditions.checkNotNull(userInfos);
        Preconditions.checkNotEmpty(sessionId);
        UserProfileInfo userProfile = new UserProfileInfo();
        userProfile.providers = new ArrayList<>();
        for (UserInfo info : userInfos) {
            if (info instanceof ProviderData) {
                userProfile.providers.add((ProviderData) info);
            }
        }
        userProfile.sessionId = sessionId;
        return userProfile;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 2, this.sessionId, false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.providers, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Nullable
    public final String getDisplayName() {
        return this.displayName;
    }

    /**
     * This is true only for instances built through the three-argument constructor with a non-null
     * name, since create never sets the name.
     */
    public final boolean hasDisplayName() {
        return this.displayName != null;
    }

    /**
     * Stores its arguments without checks, unlike create.
     */
    UserProfileInfo(String displayName, String sessionId, List<ProviderData> list) {
        this.displayName = displayName;
        this.sessionId = sessionId;
        this.providers = list;
    }

}
