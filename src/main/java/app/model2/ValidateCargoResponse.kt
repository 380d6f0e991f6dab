/*
 * Holds a response with an optional cargo code, ETA, order id and estimated price, deserialized by
 * Gson and made Parcelable so it can move between Android components. writeToParcel and
 * createFromParcel must keep the same field order and flag scheme, or every field after a mismatch
 * is read from the wrong offset.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateCargoResponse(
    @SerializedName("cargo_code") val cargoCode: Int? = null,
    @SerializedName("eta") private val eta: EtaCargo? = null,
    @SerializedName("valvavan_order_id") val valvavanOrderId: Long? = null,
    @SerializedName("estimated_price") val estimatedPrice: Double? = null,
) : Parcelable {

    // Each nullable field is preceded by a 0/1 flag telling whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cargoCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cargoCode)
        }
        if (eta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ETA writes its own fields inline, so its layout sits between the flag and the
            // order id and must match what EtaCargo.CREATOR reads.
            eta.writeToParcel(parcel, flags)
        }
        if (valvavanOrderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(valvavanOrderId)
        }
        if (estimatedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(estimatedPrice)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateCargoResponse> {
        /**
         * Arguments are read in write order. For example, a null cargoCode wrote a single 0, so
         * the first readInt returns 0 and the second readInt is the ETA's flag.
         */
        override fun createFromParcel(parcel: Parcel) = ValidateCargoResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else EtaCargo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<ValidateCargoResponse>(size)
    }
}
