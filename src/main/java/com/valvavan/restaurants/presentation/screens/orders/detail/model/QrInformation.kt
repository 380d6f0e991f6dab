/*
 * Holds QR data for an order, filled from snake_case JSON by Gson and passed between components as
 * a Parcelable. Nullable numbers and the boolean are written behind an int presence marker.
 * Strings go straight through writeString, which accepts null. Reads and writes must keep the same
 * order.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrInformation (
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("storekeeper_id")
    val storekeeperId: String? = null,
    @SerializedName("store_id")
    val storeId: Long? = null,
    @SerializedName("product_confirmation_code")
    val productConfirmationCode: Int? = null,
    @SerializedName("qr_code")
    val qrCode: String? = null,
    @SerializedName("is_mandatory")
    val isMandatory: Boolean? = null
) : Parcelable {
    /**
     * Each nullable number is read only when its marker is non-zero. For example, storeId 42 is
     * stored as 1 then 42L and read back as 42, while null is stored as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(storekeeperId)
        storeId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: kotlin.run { parcel.writeInt(0) }
        productConfirmationCode?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(qrCode)
        // The boolean takes two ints: the marker, then 1 or 0 for the value, so true, false and
        // null all survive the round trip.
        isMandatory?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: kotlin.run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QrInformation> {
        override fun createFromParcel(parcel: Parcel): QrInformation = QrInformation(parcel)

        override fun newArray(size: Int): Array<QrInformation?> = arrayOfNulls(size)
    }
}
