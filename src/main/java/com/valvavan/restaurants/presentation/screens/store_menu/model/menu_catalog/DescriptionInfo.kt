/*
 * Holds a description text and its list of Override entries, parsed from JSON and made Parcelable.
 * The writer emits the description, then the override count, then each override, and CREATOR reads
 * them back in that same order.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DescriptionInfo(
    @SerializedName("description") var description: String? = null,
    @SerializedName("overrides") var overrides :List<Override> = emptyList()
):Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DescriptionInfo> {
            override fun createFromParcel(parcel: Parcel) = DescriptionInfo(
                description = parcel.readString(),
                overrides = ArrayList<Override>().apply {
                    repeat(parcel.readInt()) {
                        add(Override.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<DescriptionInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(description)
            writeInt(overrides.size)
            overrides.forEach { it.writeToParcel(this, flags) }
        }
    }
}
