/*
 * Holds a signed-in user's state: a token response, provider records with one picked as primary,
 * the app name, metadata, multi-factor options and extra user infos. The uid, email, display name
 * and photo getters all delegate to the primary provider, which setProviders picks as the entry
 * whose provider id is "firebase", falling back to the first entry. The single-provider flag is
 * worked out lazily from the provider count and the token's sign-in provider claim, then cached
 * until markNotAnonymous pins it to false. writeToParcel emits twelve numbered fields that
 * FirebaseUserCreator reads back into the package-private constructor, so the ids must stay in
 * step in both places.
 */
package app.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.uc_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import core.FirebaseApp;
import account.FirebaseUserBase;
import account.ParsedClaims;
import account.ProviderDataHolder;
import account.ProviderInfo;
import account.UserInfo;
import account.UserInfoOptions;
import account.UserMetadataInfo;
import safeparcel.SafeParcelWriter;

public class FirebaseUser extends FirebaseUserBase {
    private String appName;
    private List<ProviderUserInfo> providerList;
    private List<String> providerIds;
    private String origin;
    private String parcelVersion;
    private uc_2 idTokenResponse;
    private ProviderUserInfo primaryProvider;
    private UserMetadata userMetadata;
    private Boolean cachedAnonymous;
    private UserInfoOptions multiFactor;
    private boolean anonymous;
    private ExtraUserInfo extraInfo;

    public static final Parcelable.Creator<FirebaseUser> CREATOR = new FirebaseUserCreator();

    /**
     * Restores every field exactly as given and runs no checks, so any field absent from a parcel
     * stays null here.
     */
    FirebaseUser(uc_2 idTokenResponse, ProviderUserInfo userInfo, String appName, String origin, List<ProviderUserInfo> provProviderUserInfo,
                 List<String> list, String parcelVersion,
                 Boolean cachedAnonymous, UserMetadata userMetadata, boolean anonymous, UserInfoOptions mfaInfoList, ExtraUserInfo extraUserInfo) {
        this.idTokenResponse = idTokenResponse;
        this.primaryProvider = userInfo;
        this.appName = appName;
        this.origin = origin;
        this.providerList = provProviderUserInfo;
        this.providerIds = list;
        this.parcelVersion = parcelVersion;
        this.cachedAnonymous = cachedAnonymous;
        this.userMetadata = userMetadata;
        this.anonymous = anonymous;
        this.multiFactor = mfaInfoList;
        this.extraInfo = extraUserInfo;
    }

    /**
     * Keeps the app's name rather than the app itself, and getApp looks the app up again by that
     * name. The list must hold at least one entry, because setProviders falls back to index 0 when
     * no entry has the id "firebase".
     */
    public FirebaseUser(@NonNull FirebaseApp firebaseApp, @NonNull List<? extends ProviderInfo> list) {
        Preconditions.checkNotNull(firebaseApp);
        this.appName = firebaseApp.getName();
        this.origin = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        this.parcelVersion = "2";
        setProviders(list);
    }

    @Override
    @NonNull
    public String getUid() {
        return this.primaryProvider.getUid();
    }

    @Override
    @NonNull
    public String getProviderUid() {
        return this.primaryProvider.getProviderUid();
    }

    public final void setUserMetadata(@Nullable UserMetadata userMetadata) { this.userMetadata = userMetadata; }

    public final void setMultiFactor(@Nullable UserInfoOptions mfaInfoList) {
        this.multiFactor = mfaInfoList;
    }

    public final void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    /**
     * The result is recomputed while the cache is null or true, but a cached false is returned as
     * is. For example, two providers give false; one provider whose sign-in claim is "custom"
     * gives false; one provider and no token response give true.
     */
    @Override
    public boolean isSingleProviderUser() {
        Boolean bool = this.cachedAnonymous;
        if (bool == null || bool.booleanValue()) {
            // With no token response, or no parsed claims, the "custom" test passes and only the
            // provider count decides the result.
            String signInProvider = "";
            if (this.idTokenResponse != null) {
                ParsedClaims claims = com.google.firebase.auth.internal.c_2.a(this.idTokenResponse.g1());
                if (claims != null) {
                    signInProvider = claims.getSignInProvider();
                }
            }
            // The count includes the "firebase" entry, because getProviders returns the full
            // providerList.
            this.cachedAnonymous = Boolean.valueOf(getProviders().size() <= 1 && (signInProvider == null || !signInProvider.equals("custom")));
        }
        return this.cachedAnonymous.booleanValue();
    }

    @Override
    @NonNull
    public final FirebaseUserBase setProviders(@NonNull List<? extends ProviderInfo> list) {
        Preconditions.checkNotNull(list);
        // Both lists are rebuilt from scratch on each call, so the previous providers are dropped.
        this.providerList = new ArrayList<>(list.size());
        this.providerIds = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ProviderInfo providerInfo = list.get(i);
            // A "firebase" entry becomes the primary provider and is left out of providerIds, yet
            // it is still added to providerList. If several entries match, the last one wins. Any
            // entry that is not a ProviderUserInfo fails the cast below.
            if (providerInfo.getProviderId().equals("firebase")) {
                this.primaryProvider = (ProviderUserInfo) providerInfo;
            } else {
                this.providerIds.add(providerInfo.getProviderId());
            }
            this.providerList.add((ProviderUserInfo) providerInfo);
        }
        if (this.primaryProvider == null) {
            this.primaryProvider = this.providerList.get(0);
        }
        return this;
    }

    @Override
    @NonNull
    public final FirebaseUserBase markNotAnonymous() {
        // Because isSingleProviderUser only recomputes while the cache is null or true, a false
        // set here sticks for the life of the object.
        this.cachedAnonymous = Boolean.FALSE;
        return this;
    }

    public final List<ProviderUserInfo> getProviderList() {
        return this.providerList;
    }

    @Override
    @NonNull
    public final FirebaseApp getApp() {
        return FirebaseApp.getInstance(this.appName);
    }

    public final boolean isAnonymous() {
        return this.anonymous;
    }

    public final UserInfoOptions getMultiFactor() {
        return this.multiFactor;
    }

    /**
     * Returns a fresh empty list when no extra info has been set, so callers never receive null.
     */
    public final List<UserInfo> getExtraInfos() {
        ExtraUserInfo info = this.extraInfo;
        if (info != null) {
            return info.getUserInfos();
        }
        return new ArrayList<>();
    }

    @Override
    @NonNull
    public final String getRefreshToken() {
        // Needs a token response to be present; nothing here guards against one being absent.
        return idTokenResponse.l1();
    }

    @Override
    @Nullable
    public String getTenantId() {
        // Reads the "tenant" entry from the nested "firebase" map in the token claims. The result
        // stays null when there is no response, no g1 value, or no such map.
        String s = null;
        if (this.idTokenResponse != null && this.idTokenResponse.g1() != null) {
            Map map = (Map) com.google.firebase.auth.internal.c_2.a(this.idTokenResponse.g1()).getClaims().get("firebase");
            if (map != null) {
                s = (String) map.get("tenant");
            }
        }
        return s;
    }

    @Override
    @Nullable
    public String getDisplayName() {
        return this.primaryProvider.getDisplayName();
    }

    @Override
    @Nullable
    public String getEmail() {
        return this.primaryProvider.getEmail();
    }

    @Override
    @Nullable
    public Uri getPhotoUrl() {
        return this.primaryProvider.getPhotoUrl();
    }

    @Override
    @NonNull
    public List<? extends ProviderInfo> getProviders() {
        return this.providerList;
    }

    @Override
    @NonNull
    public UserMetadataInfo getMetadata() {
        return this.userMetadata;
    }

    @Override
    @NonNull
    public final uc_2 getIdTokenResponse() {
        return this.idTokenResponse;
    }

    @Override
    public final void setIdTokenResponse(@NonNull uc_2 response) {
        // Null is rejected here, unlike the package-private constructor, which accepts whatever
        // the parcel held.
        this.idTokenResponse = Preconditions.checkNotNull(response);
    }

    @Override
    @NonNull
    public final String getLocalId() {
        // Returns the same g1 value that isSingleProviderUser and getTenantId parse for their
        // claims.
        return getIdTokenResponse().g1();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 12 must match the cases in FirebaseUserCreator. Field 8 calls
        // isSingleProviderUser, so writing the parcel also computes and caches that flag as a side
        // effect.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, getIdTokenResponse(), flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.primaryProvider, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.appName, false);
        SafeParcelWriter.writeString(parcel, 4, this.origin, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.providerList, false);
        SafeParcelWriter.writeStringList(parcel, 6, getProviderIds(), false);
        SafeParcelWriter.writeString(parcel, 7, this.parcelVersion, false);
        SafeParcelWriter.writeBooleanObject(parcel, 8, isSingleProviderUser(), false);
        SafeParcelWriter.writeParcelable(parcel, 9, getMetadata(), flags, false);
        SafeParcelWriter.writeBoolean(parcel, 10, this.anonymous);
        SafeParcelWriter.writeParcelable(parcel, 11, this.multiFactor, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.extraInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    /**
     * Overrides the version string written as field 7, which the public constructor sets to "2".
     */
    public final FirebaseUser withParcelVersion(String parcelVersion) {
        this.parcelVersion = parcelVersion;
        return this;
    }

    @Override
    public String getProviderId() {
        return this.primaryProvider.getProviderId();
    }

    @Override
    @NonNull
    public final List<String> getProviderIds() {
        return this.providerIds;
    }

    @Override
    @NonNull
    public final ProviderDataHolder getProviderDataHolder() {
        // Builds a new wrapper on each call, and that wrapper reads this user's extra infos live
        // rather than copying them.
        return new UserProviderDataList(this);
    }

    @Override
    public final void setUserInfos(@NonNull List<UserInfo> list) {
        // Replaces any earlier extra info as a whole instead of merging with it.
        this.extraInfo = ExtraUserInfo.create(list);
    }
}
