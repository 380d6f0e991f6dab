/*
 * Carries the products_out_of_stock list from Gson into a Parcel, using the same layout as
 * CorridorProductOff: an int flag, an int size, then each SoldOutProduct in order.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OldMenuCorridorProductOff(
    @SerializedName("products_out_of_stock")
    var soldOutProducts: List<SoldOutProduct>? = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OldMenuCorridorProductOff> {
            override fun createFromParcel(parcel: Parcel): OldMenuCorridorProductOff {
                // This first int is only a null marker. The list length is read separately inside
                // MutableList, so a flag of 1 with size 0 restores an empty list.
                val soldOutProductSize = parcel.readInt()
                return OldMenuCorridorProductOff(
                    if (soldOutProductSize == 0) null else
                        MutableList(parcel.readInt()) {
                            SoldOutProduct.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<OldMenuCorridorProductOff?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        soldOutProducts.let {
            // A null list writes only the 0 flag and nothing after it, which is why the reader
            // stops after that int.
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { soldOutProduct -> soldOutProduct.writeToParcel(out, flags) }
            }
        }
    }
}
