/*
 * Decodes a UserProfileChangeRequest from a safe-parcel by reading fields 2 to 5 until the end
 * offset, then passing them to the constructor, which rebuilds the Uri.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserProfileChangeRequestCreator implements Parcelable.Creator {
    public UserProfileChangeRequestCreator() {
    }
    @Override
    public final Object createFromParcel(Parcel dest) {
        String displayName = null;
        // Holds the parceled photo URL string; the Uri itself is derived later by the constructor.
        String photoUri = null;
        boolean removeDisplayName = false;
        boolean removePhotoUri = false;

        int validateObjectHeader = SafeParcelReader.validateObjectHeader(dest);
        while (dest.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(dest);
            // There is no case for id 1, which UserProfileChangeRequest reserves; such a field
            // would fall through to the default case.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    displayName = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 3:
                    photoUri = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 4:
                    removeDisplayName = SafeParcelReader.readBoolean(dest, readHeader);
                    break;
                case 5:
                    removePhotoUri = SafeParcelReader.readBoolean(dest, readHeader);
                    break;
                // Skips ids it does not know, using the size in the header.
                default:
                    SafeParcelReader.skipUnknownField(dest, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(dest, validateObjectHeader);
        // Absent strings stay null and absent flags stay false, which matches what the writer
        // omits for nulls.
        return new UserProfileChangeRequest(displayName, photoUri, removeDisplayName, removePhotoUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserProfileChangeRequest[size];
    }

}
