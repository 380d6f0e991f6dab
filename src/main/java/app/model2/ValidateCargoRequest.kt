/*
 * Builds the body for validating a marketplace cargo order, serialized by Gson under snake_case
 * keys, and also passes it between Android components as a Parcel. Each nullable number is written
 * as a 1 or 0 presence int followed by the value, while strings go through writeString, which
 * handles null itself. The companion CREATOR reads the ten fields back in the same order, so
 * writeToParcel and createFromParcel must stay aligned field by field.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValidateCargoRequest(
    @SerializedName("marketplace_order_id") var marketplaceOrderId: Long? = null,
    @SerializedName("store_id") val storeId: Long? = null,
    @SerializedName("client_name") val clientName: String? = null,
    @SerializedName("phone") val phone: String? = null, // cep numarası
    @SerializedName("client_address") val clientAddress: String? = null,
    @SerializedName("client_address_complement") val clientAddressComplement: String? = null,
    @SerializedName("client_address_city") val clientAddressCity: String? = null,
    @SerializedName("client_lat") val clientLatitude: Double? = null,
    @SerializedName("client_lng") val clientLongitude: Double? = null,
    @SerializedName("total_value") val totalValue: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id 42 writes 1 then the long 42, and a null id writes just 0.
        if (marketplaceOrderId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(marketplaceOrderId!!)
        }
        if (storeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(storeId)
        }
        parcel.writeString(clientName)
        parcel.writeString(phone)
        parcel.writeString(clientAddress)
        parcel.writeString(clientAddressComplement)
        parcel.writeString(clientAddressCity)
        if (clientLatitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(clientLatitude)
        }
        if (clientLongitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(clientLongitude)
        }
        if (totalValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(totalValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateCargoRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateCargoRequest {
            return ValidateCargoRequest(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ValidateCargoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
