/*
 * Decodes an ExtendedUser from a safe-parcel by reading ten tagged fields (ids 1 to 10), in any
 * order, until the object's end offset, then passing them to the constructor.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtendedUserCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel dest) {
        // End offset of this object; every field read advances dataPosition toward it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(dest);
        String providerId = null;
        String firstName = null;
        String lastName = null;
        String localId = null;
        boolean isAnonymous = false;
        String photoUri = null;
        boolean isNewUser = false;
        String refreshToken = null;
        // Field 9 is read as an int and defaults to 0 when absent; booleans default to false and
        // strings to null.
        int exp = 0;
        String accessToken = null;
        // Fields may arrive in any order; each header carries the id that picks the switch case
        // and the size used to read or skip that field.
        while (dest.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(dest);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    providerId = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 2:
                    firstName = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 3:
                    lastName = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 4:
                    localId = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 5:
                    isAnonymous = SafeParcelReader.readBoolean(dest, readHeader);
                    break;
                case 6:
                    photoUri = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 7:
                    isNewUser = SafeParcelReader.readBoolean(dest, readHeader);
                    break;
                case 8:
                    refreshToken = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 9:
                    exp = SafeParcelReader.readInt(dest, readHeader);
                    break;
                case 10:
                    accessToken = SafeParcelReader.createString(dest, readHeader);
                    break;
                // Ids outside 1 to 10 are skipped, so decoding keeps working when the writer adds
                // fields.
                default:
                    SafeParcelReader.skipUnknownField(dest, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(dest, validateObjectHeader);
        // Argument order must match ExtendedUser's constructor, not the field ids; here the two
        // coincide, with ids 1 to 10 mapping to positions one to ten.
        return new ExtendedUser(providerId, firstName, lastName, localId, isAnonymous, photoUri, isNewUser, refreshToken, exp, accessToken);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExtendedUser[size];
    }
}
