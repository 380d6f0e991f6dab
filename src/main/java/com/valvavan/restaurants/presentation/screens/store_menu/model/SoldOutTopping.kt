/*
 * Describes one out-of-stock topping from JSON, with its id, description and two out-of-stock date
 * strings, and copies itself through a Parcel. CREATOR reads the same sequence that writeToParcel
 * writes: a presence flag, the id when the flag is 1, then the description and both dates.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SoldOutTopping(
    @SerializedName("id")
    val id: Long? = 0,                                              // Topping Id
    @SerializedName("description")
    val description: String? = "",                                  // Topping description
    @SerializedName("out_of_stock_activation_date")
    val outOfStockActivationDate: String? = null,                   // Out of stock activation date
    @SerializedName("out_of_stock_creation_date")
    val outOfStockCreationDate: String? = null                      // Out of stock creation date
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 stands for a null id and nothing follows it; otherwise 1 and the long follow, so
        // id 42 is written as 1 then 42.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(description)
        out.writeString(outOfStockActivationDate)
        out.writeString(outOfStockCreationDate)
    }

    companion object CREATOR : Parcelable.Creator<SoldOutTopping> {
        override fun createFromParcel(parcel: Parcel): SoldOutTopping {
            val id: Long?
            if (parcel.readInt() == 0) {
                id = null
            } else {
                id = parcel.readLong()
            }
            // These three reads must keep the order of the three writes, because a Parcel holds no
            // field names and swapping them would swap the dates.
            val description = parcel.readString()
            val outOfStockActivationDate = parcel.readString()
            val outOfStockCreationDate = parcel.readString()
            return SoldOutTopping(
                id,
                description,
                outOfStockActivationDate,
                outOfStockCreationDate
            )
        }

        override fun newArray(size: Int): Array<SoldOutTopping?> {
            return arrayOfNulls(size)
        }
    }
}
