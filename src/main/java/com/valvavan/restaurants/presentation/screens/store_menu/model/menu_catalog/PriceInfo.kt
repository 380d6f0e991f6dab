/*
 * Pairs a nullable price with a list of Overrides and moves both through a Parcel. The list is
 * written as a count followed by each element's own fields, and the reader rebuilds it by reading
 * the count and calling Overrides.CREATOR that many times. This relies on each Overrides record
 * consuming exactly the bytes it wrote.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PriceInfo(
    @SerializedName("price")
    var price: Double? = null,
    @SerializedName("overrides")
    var overrides: List<Overrides> = listOf(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable price is written as a presence flag followed by the value
        val price = price
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        // The count must come before the elements so the reader knows how many records follow; an
        // empty list writes only 0.
        dest.writeInt(overrides.size)
        for (override in overrides) {
            override.writeToParcel(dest, flags)
        }

    }
    companion object CREATOR : Parcelable.Creator<PriceInfo> {
        override fun createFromParcel(parcel: Parcel): PriceInfo {
            // Reads follow the write order: the price flag and double first, then the count, then
            // the records.
            val price = if (parcel.readInt() == 0) null else parcel.readDouble()
            val size = parcel.readInt()
            val overrides = ArrayList<Overrides>(size)
            // For a count of 2, the first createFromParcel call leaves the parcel positioned at
            // the start of the second record.
            repeat(size) {
                overrides.add(Overrides.CREATOR.createFromParcel(parcel))
            }
            return PriceInfo(
                price,
                overrides
            )
        }

        override fun newArray(size: Int): Array<PriceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
