/*
 * Describes a sold-out topping parsed by Gson, with its out-of-stock dates kept as raw strings. It
 * writes the topping to a Parcel as an optional id followed by three nullable strings.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OldSoldOutTopping(
    @SerializedName("id") val id: Long? = 0,
    @SerializedName("description") val description: String? = "",
    @SerializedName("out_of_stock_activation_date") val outOfStockActivationDate: String? = null,
    @SerializedName("out_of_stock_creation_date") val outOfStockCreationDate: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OldSoldOutTopping> {
            // Reads a marker int before the id: 0 yields a null id, and any other value means a
            // long follows. This matches the 0/1 marker that writeToParcel puts first.
            override fun createFromParcel(parcel: Parcel) = OldSoldOutTopping(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OldSoldOutTopping?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        id.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        // The strings may be null, since Parcel.writeString accepts null and readString returns
        // it, so no marker is needed here.
        out.writeString(description)
        out.writeString(outOfStockActivationDate)
        out.writeString(outOfStockCreationDate)
    }
}
