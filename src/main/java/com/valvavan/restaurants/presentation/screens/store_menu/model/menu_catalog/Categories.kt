/*
 * Holds one menu category and its nested items, menus and schedules, filled from JSON through the
 * Gson field names and passed between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order. CREATOR.createFromParcel reads them back in exactly that order, handing
 * each nested list element to that element type's own CREATOR and writeToParcel. Any field that is
 * added or moved must change on both sides together.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("sku") var sku: String? = null,
    @SerializedName("index") var index: Int? = null,
    @SerializedName("store_id") var storeId: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("last_updated") var lastUpdated: String? = null,
    @SerializedName("items") var items: ArrayList<Items> = arrayListOf(),
    @SerializedName("menus") var menus: ArrayList<Menus> = arrayListOf(),
    @SerializedName("schedules") var schedules: ArrayList<Schedules> = arrayListOf(),
    @SerializedName("is_category_active") var isCategoryActive: Boolean? = null,

    var isItemSelected: Boolean = false
):Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Categories> {
            // Kotlin evaluates named arguments in the order they are written here, so this list is
            // also the read order and must match writeToParcel line by line.
            override fun createFromParcel(parcel: Parcel) = Categories(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                sku = parcel.readString(),
                index = if (parcel.readInt() == 0) null else parcel.readInt(),
                storeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString(),
                lastUpdated = parcel.readString(),
                items = ArrayList<Items>().apply { repeat(parcel.readInt()) { add(Items.CREATOR.createFromParcel(parcel)) } },
                menus = ArrayList<Menus>().apply { repeat(parcel.readInt()) { add(Menus.CREATOR.createFromParcel(parcel)) } },
                schedules = ArrayList<Schedules>().apply { repeat(parcel.readInt()) { add(Schedules.CREATOR.createFromParcel(parcel)) } },
                isCategoryActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isItemSelected = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Categories>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each nullable number gets a presence flag first: id = 5 writes 1 then 5, while null
            // writes only 0, and the reader skips the second read when the flag is 0.
            id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(sku)
            index?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            storeId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(title)
            writeString(lastUpdated)
            // A list is written as a count followed by that many elements, so an empty list writes
            // just 0 and reads back as an empty ArrayList.
            writeInt(items.size); items.forEach { it.writeToParcel(this, flags) }
            writeInt(menus.size); menus.forEach { it.writeToParcel(this, flags) }
            writeInt(schedules.size); schedules.forEach { it.writeToParcel(this, flags) }
            // Three states fit in at most two ints: null gives 0, true gives 1 then 1, and false
            // gives 1 then 0.
            isCategoryActive?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeInt(if (isItemSelected) 1 else 0)
        }
    }
}
