/*
 * Parcelable wrapper around a list of catalog Items: writeToParcel writes the count and then each
 * item, and the creator reads the count and rebuilds that many items with Items.CREATOR, so both
 * sides must keep this count-then-items layout.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The child entries of a catalog item (the options of a modifier group, the groups of a product).
 */
data class ItemsInfo(
    @SerializedName("items") var items: ArrayList<Items> = arrayListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemsInfo> = object : Parcelable.Creator<ItemsInfo> {
            override fun createFromParcel(parcel: Parcel) = ItemsInfo(
                items = ArrayList<Items>().apply { repeat(parcel.readInt()) { add(Items.CREATOR.createFromParcel(parcel)) } }
            )

            override fun newArray(size: Int) = arrayOfNulls<ItemsInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes just 0, so the reader adds no items.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }
}
