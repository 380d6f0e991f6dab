/*
 * Models a menu product parsed by Gson and flattens it into a Parcel field by field. The Boolean
 * is stored as an int, and the nullable index sits behind a presence marker. writeToParcel and
 * createFromParcel must list the nine fields in the same order, because a Parcel has no keys.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductCategory(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("is_available") val isAvailable: Boolean = false,
    @SerializedName("image") val image: String? = null,

    @SerializedName("index") val index: Int? = 0,
    @SerializedName("out_of_stock_activation_date") val outOfStockActivationDate: String? = null,
    @SerializedName("out_of_stock_creation_date") val outOfStockCreationDate: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductCategory> {
            override fun createFromParcel(parcel: Parcel) = ProductCategory(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductCategory?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeString(name)
            writeString(description)
            writeString(price)
            writeInt(if (isAvailable) 1 else 0)
            writeString(image)
            // Without the marker, the reading side could not tell a null index from a real value.
            index.let {
                if (it == null) writeInt(0) else {
                    out.writeInt(1)
                    writeInt(it)
                }
            }
            writeString(outOfStockActivationDate)
            writeString(outOfStockCreationDate)
        }
    }
}
