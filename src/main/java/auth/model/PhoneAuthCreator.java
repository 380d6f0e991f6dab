/*
 * Reads a PhoneAuthCredential back from a safe-parcel, taking session info, a verification id, a
 * long timeout and an SMS code by field id.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PhoneAuthCreator implements Parcelable.Creator {
    public PhoneAuthCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel dest) {
        String sessionInfo = null;
        String smsCode = null;
        // The timeout defaults to 0 when field 3 is missing.
        long timeout = 0;
        String verificationId = null;

        int validateObjectHeader = SafeParcelReader.validateObjectHeader(dest);
        while (dest.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(dest);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    sessionInfo = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 2:
                    // Id 2 is the verification id and id 4 the SMS code, even though the locals
                    // are declared in another order.
                    verificationId = SafeParcelReader.createString(dest, readHeader);
                    break;
                case 3:
                    timeout = SafeParcelReader.readLong(dest, readHeader);
                    break;
                case 4:
                    smsCode = SafeParcelReader.createString(dest, readHeader);
                    break;
                // Unknown ids are skipped, so extra fields don't break decoding.
                default:
                    SafeParcelReader.skipUnknownField(dest, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(dest, validateObjectHeader);
        // Arguments follow field order: ids 1, 2, 3, then 4.
        return new PhoneAuthCredential(sessionInfo, verificationId, timeout, smsCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhoneAuthCredential[size];
    }

}
