/*
 * Rebuilds a FirebaseUser from a safe-parcel. It validates the object header to find where the
 * payload ends, then reads one field header at a time and routes each field by its id (1 to 12)
 * into a local variable, skipping ids it does not know. Finally it checks that reading stopped
 * exactly at the end and passes all twelve values to FirebaseUser's package-private constructor.
 * The ids mirror those in FirebaseUser.writeToParcel.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.uc_2;

import java.util.ArrayList;

import account.UserInfoOptions;
import safeparcel.SafeParcelReader;

public final class FirebaseUserCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) { return new FirebaseUser[size]; }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // w is the end offset of this object's payload, and the loop below reads up to it.
        int w = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts as null, or false for anonymous, so any field the parcel omits reaches
        // the constructor with that default.
        uc_2 idTokenResponse=null;
        ArrayList providerList = null;
        String parcelVersion = null;
        Boolean cachedAnonymous = null;
        UserMetadata userMetadata = null;
        UserInfoOptions multiFactor = null;
        ExtraUserInfo extraInfo = null;
        ProviderUserInfo primaryProvider = null;
        String appName = null;
        String origin = null;
        boolean anonymous = false;
        ArrayList providerIds = null;
        // Every read below moves the data position past one complete field, and that is what lets
        // this loop reach w.
        while (parcel.dataPosition() < w) {
            int p = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(p)) {
                case 1:
                    idTokenResponse = SafeParcelReader.createParcelable(parcel, p, uc_2.CREATOR);
                    // Inside the switch, continue jumps straight to the next while iteration.
                    continue;
                case 2:
                    primaryProvider = SafeParcelReader.createParcelable(parcel, p, ProviderUserInfo.CREATOR);
                    continue;
                case 3:
                    appName = SafeParcelReader.createString(parcel, p);
                    continue;
                case 4:
                    origin = SafeParcelReader.createString(parcel, p);
                    continue;
                case 5:
                    providerList = SafeParcelReader.createTypedList(parcel, p, ProviderUserInfo.CREATOR);
                    continue;
                case 6:
                    providerIds = SafeParcelReader.createStringList(parcel, p);
                    continue;
                case 7:
                    parcelVersion = SafeParcelReader.createString(parcel, p);
                    continue;
                case 8:
                    // Reads a Boolean object rather than a primitive, so a missing or null flag
                    // stays null and FirebaseUser recomputes it later.
                    cachedAnonymous = SafeParcelReader.readBooleanObject(parcel, p);
                    continue;
                case 9:
                    userMetadata = SafeParcelReader.createParcelable(parcel, p, UserMetadata.CREATOR);
                    continue;
                case 10:
                    anonymous = SafeParcelReader.readBoolean(parcel, p);
                    continue;
                case 11:
                    multiFactor = SafeParcelReader.createParcelable(parcel, p, UserInfoOptions.CREATOR);
                    continue;
                case 12:
                    extraInfo = SafeParcelReader.createParcelable(parcel, p, ExtraUserInfo.CREATOR);
                    continue;
                default:
                    // Skipping unknown ids lets a parcel that carries extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, p);
                    continue;
            }
        }
        // Verifies that reading ended exactly at w, rejecting a payload that was overrun.
        SafeParcelReader.ensureAtEnd(parcel, w);
        return new FirebaseUser(idTokenResponse, primaryProvider, appName, origin, providerList, providerIds, parcelVersion, cachedAnonymous, userMetadata, anonymous, multiFactor, extraInfo);
    }
}
