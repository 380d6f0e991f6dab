/*
 * Wraps a list of out-of-stock products that Gson parses from products_out_of_stock. It writes the
 * list to a Parcel as a presence flag, then a count, then each element in turn.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CorridorProductOff(
    @SerializedName("products_out_of_stock") var soldOutProducts: List<SoldOutProduct>? = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CorridorProductOff> {

            // Reads the flag from writeToParcel: 0 gives a null list; otherwise the next int is
            // the count. For example, flag 1 followed by 0 restores an empty list rather than
            // null.
            override fun createFromParcel(parcel: Parcel): CorridorProductOff {
                val soldOutProductSize = parcel.readInt()
                return CorridorProductOff(
                    if (soldOutProductSize == 0)
                        null
                    else
                        MutableList(parcel.readInt()) {
                            SoldOutProduct.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CorridorProductOff?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        soldOutProducts.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                // Each element goes through SoldOutProduct's own writeToParcel and comes back
                // through SoldOutProduct.CREATOR, so the two must agree on field order.
                it.forEach { soldOutProduct -> soldOutProduct.writeToParcel(out, flags) }
            }
        }
    }
}
