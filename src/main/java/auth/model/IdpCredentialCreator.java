/*
 * Builds an IdpCredential from a safe-parcel: seven fields, ids 1 to 7, are read into locals by
 * id, unknown ids are skipped, the end is checked, then the constructor runs.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzxv;

public final class IdpCredentialCreator implements Parcelable.Creator {
    public IdpCredentialCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel dest) {
        // Offset where this object's data ends; reading stops there.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(dest);
        String providerId = null;
        String localId = null;
        String Email = null;
        // Field 4 is a nested parcelable and stays null when its id is absent.
        zzxv accessTokenVerifyRequest = null;
        String oAuthIdToken = null;
        String sessionId = null;
        String oAuth2AccessToken = null;
        while (dest.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(dest);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    providerId = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 2:
                    localId = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 3:
                    Email = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 4:
                    // The nested zzxv is decoded through its own CREATOR, within the size given by
                    // this field's header.
                    accessTokenVerifyRequest = SafeParcelReader.createParcelable(dest, readHeader, zzxv.CREATOR);
                    break;
                case 5:
                    oAuthIdToken = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 6:
                    sessionId = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 7:
                    oAuth2AccessToken = SafeParcelReader.createString(dest, readHeader);
                    break;
                // Skipping unknown ids by their header size keeps the position aligned for the
                // next field.
                default:
                    SafeParcelReader.skipUnknownField(dest, readHeader);
                    break;

            }
        }
        // Fails if the position does not land exactly on the end offset.
        SafeParcelReader.ensureAtEnd(dest, validateObjectHeader);
        // Constructor arguments follow field ids 1 through 7 in order.
        return new IdpCredential(providerId, localId, Email, accessTokenVerifyRequest, oAuthIdToken, sessionId, oAuth2AccessToken);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IdpCredential[size];
    }

}
