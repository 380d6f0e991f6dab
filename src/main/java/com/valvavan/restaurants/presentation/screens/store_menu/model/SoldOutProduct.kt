/*
 * Describes one out-of-stock product parsed from JSON with Gson keys, keeping its out-of-stock
 * creation and activation dates as unparsed strings. It also writes itself into a Parcel and is
 * rebuilt from one by CREATOR. CREATOR must read the fields in the order writeToParcel writes
 * them: the flagged id, then five strings.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SoldOutProduct(
    @SerializedName("id")
    val id: Long? = 0,                                 // Product Id
    @SerializedName("name")
    val name: String? = "",                            // Product name
    @SerializedName("image")
    val image: String? = "",                           // Product image
    @SerializedName("description")
    val description: String? = "",                     // Product description
    @SerializedName("out_of_stock_activation_date")
    val outOfStockActivationDate: String? = null,      // Out of stock activation date
    @SerializedName("out_of_stock_creation_date")
    val outOfStockCreationDate: String? = null         // Out of stock creation date
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id gets a 0/1 presence flag before the long, because writeLong cannot take null; a
        // null id writes only 0 and reads back as null.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        // writeString accepts null, so the nullable strings need no flag, and readString returns
        // them as null.
        out.writeString(name)
        out.writeString(image)
        out.writeString(description)
        out.writeString(outOfStockActivationDate)
        out.writeString(outOfStockCreationDate)
    }

    companion object CREATOR : Parcelable.Creator<SoldOutProduct> {
        override fun createFromParcel(parcel: Parcel): SoldOutProduct {
            val id: Long?
            if (parcel.readInt() == 0) {
                id = null
            } else {
                id = parcel.readLong()
            }
            val name = parcel.readString()
            val image = parcel.readString()
            val description = parcel.readString()
            val outOfStockActivationDate = parcel.readString()
            val outOfStockCreationDate = parcel.readString()
            return SoldOutProduct(
                id,
                name,
                image,
                description,
                outOfStockActivationDate,
                outOfStockCreationDate
            )
        }

        override fun newArray(size: Int): Array<SoldOutProduct?> {
            return arrayOfNulls(size)
        }
    }
}
