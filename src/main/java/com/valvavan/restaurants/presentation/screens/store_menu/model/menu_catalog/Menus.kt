/*
 * Parcelable catalog menu that nests its categories. The writer and the creator share one layout:
 * a 0/1 marker before the nullable id and before the nullable active flag, the title as a plain
 * string, and the category count followed by each category in Categories' own layout.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A menu of the catalog and the categories it lists; inside a category, the menus it belongs to
 * with the category's active flag in each.
 */
data class Menus(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("categories") var categories: ArrayList<Categories> = arrayListOf(),
    @SerializedName("is_category_active") var categoryActive: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Menus> = object : Parcelable.Creator<Menus> {
            override fun createFromParcel(parcel: Parcel) = Menus(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString(),
                categories = ArrayList<Categories>().apply { repeat(parcel.readInt()) { add(Categories.CREATOR.createFromParcel(parcel)) } },
                categoryActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Menus>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null id writes only 0; id 7 writes 1 then 7.
            id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(title)
            // Count first so the creator knows how many Categories to read back; an empty list
            // writes 0.
            writeInt(categories.size); categories.forEach { it.writeToParcel(this, flags) }
            // null gives 0; true gives 1, 1; false gives 1, 0.
            categoryActive?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        }
    }
}
