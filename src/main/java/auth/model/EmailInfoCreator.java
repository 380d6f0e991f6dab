/*
 * Rebuilds a PasswordEmailInfo from a safe-parcel: it reads the object header, loops over tagged
 * fields by id, then checks the end offset and calls the constructor.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmailInfoCreator implements Parcelable.Creator {
    public EmailInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel dest) {
        // Returns the parcel offset where this object ends; the loop below reads fields until that
        // point.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(dest);
        String emailId = null;
        String password = null;
        String oobCode = null;
        String challenge = null;
        // Field 5 stays false when it is absent from the parcel, just as the strings above stay
        // null.
        boolean b = false;
        while (dest.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(dest);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    emailId = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 2:
                    password = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 3:
                    oobCode = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 4:
                    challenge = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 5:
                    b = SafeParcelReader.readBoolean(dest, readHeader);
                    break;
                // Unknown ids are skipped by their size, so parcels with extra fields still
                // decode.
                default:
                    SafeParcelReader.skipUnknownField(dest, readHeader);
                    break;

            }
        }
        // Throws if reading did not stop exactly at the end offset, so a malformed parcel fails
        // here instead of yielding an object.
        SafeParcelReader.ensureAtEnd(dest, validateObjectHeader);
        return new PasswordEmailInfo(emailId, password, oobCode, challenge, b);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PasswordEmailInfo[size];
    }

}
