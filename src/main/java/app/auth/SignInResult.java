/*
 * Sign-in result that bundles provider records, additional user info, the app name, multi-factor
 * options and the signed-in user. fromResponse builds one from a response: ProviderData entries
 * from d1(), a UserProfileInfo from d1() and zza(), the app name from the auth instance, and c1()
 * as the options. writeToParcel writes these as five numbered fields.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.rb_2;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import account.AdditionalUserInfo;
import account.AuthResult;
import account.ProviderData;
import account.UserInfo;
import account.UserInfoOptions;
import account.FirebaseUserBase;
import safeparcel.SafeParcelWriter;

public final class SignInResult extends AuthResult {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    private final FirebaseUser user;
    /**
     * Holds the value passed as appName in the constructor, which fromResponse fills with the
     * app's name.
     */
    private final String userId;
    private final UserProfileInfo metadata;
    private final UserInfoOptions credential;
    /**
     * Starts out empty so that the constructor can append the filtered entries.
     */
    private final List<ProviderData> providerData = new ArrayList<>();

    public SignInResult(List<ProviderData> providerData, UserProfileInfo userProfileInfo, String appName, UserInfoOptions multiFactor,
                        FirebaseUser firebaseUser) {
        // Null entries fail the instanceof test and are dropped; all other entries are kept.
        for (int i = 0; i < providerData.size(); i++) {
            if (providerData.get(i) instanceof ProviderData) {
                this.providerData.add(providerData.get(i));
            }
        }
        // A null profile, or a null or empty app name, throws here, before the result exists.
        this.metadata = Preconditions.checkNotNull(userProfileInfo);
        this.userId = Preconditions.checkNotEmpty(appName);
        this.credential = multiFactor;
        this.user = firebaseUser;
    }

    /**
     * A non-null user that is not a FirebaseUser fails the cast, while a null user passes through
     * as null.
     */
    public static SignInResult fromResponse(@NonNull rb_2 response, @NonNull FirebaseAuth firebaseAuth, FirebaseUserBase user) {
        List<ProviderData> providerData = new ArrayList<>();
        List<UserInfo> userInfo = response.d1();
        for (int i = 0; i < userInfo.size(); i++) {
            if (userInfo.get(i) instanceof ProviderData) {
                providerData.add((ProviderData) userInfo.get(i));
            }
        }
        // UserProfileInfo.create requires zza() to be non-empty and keeps only the ProviderData
        // entries of d1().
        UserProfileInfo userProfile = UserProfileInfo.create(response.d1(), response.zza());
        // Despite its variable name, this is the app's name, and it ends up in the userId field.
        String localId = firebaseAuth.getApp().getName();
        UserInfoOptions credential = response.c1();
        return new SignInResult(providerData, userProfile, localId, credential, (FirebaseUser) user);
    }

    @Override
    @Nullable
    public final AdditionalUserInfo getAdditionalUserInfo() {
        return this.metadata;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 5 follow the declaration order: provider data, additional info, app name,
        // options, user.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, this.providerData, false);
        SafeParcelWriter.writeParcelable(parcel, 2, getAdditionalUserInfo(), flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.userId, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.credential, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.user, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

}
