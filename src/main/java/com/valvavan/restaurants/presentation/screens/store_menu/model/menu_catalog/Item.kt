/*
 * Holds one catalog item's optional id, sku and index, filled by Gson and passed through Parcels.
 * writeToParcel and the Parcel constructor use the same field order, id then sku then index, and
 * each nullable long travels as a flag plus value.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("sku")
    val sku: String? = null,
    @SerializedName("index")
    val index: Long? = null
) : Parcelable {
    /**
     * With id null the parcel holds only 0, so takeIf yields null and no long is read; with id 5
     * it holds 1 then 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag marks whether the nullable long follows
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(sku)
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(index)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(parcel)
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
