/*
 * Holds a menu title with its list of overrides, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes the title, then the list size, then
 * each entry; the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TitleInfo(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("overrides")
    var overrides: List<Override> = emptyList(),
) : Parcelable
{

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // Count followed by each override written directly, without type markers
        parcel.readInt().let { count ->
            ArrayList<Override>(count).apply {
                // A stored count of zero reads nothing further and yields an empty list.
                repeat(count) {
                    add(Override.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The size must come before the entries, because the constructor uses it to know how many
        // entries to read.
        dest.writeInt(overrides.size)
        for (entry in overrides) {
            entry.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TitleInfo> {
            override fun createFromParcel(
                parcel: Parcel
            ): TitleInfo {
                return parcel.let {
                    TitleInfo(it)
                }
            }

            override fun newArray(size: Int): Array<TitleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
