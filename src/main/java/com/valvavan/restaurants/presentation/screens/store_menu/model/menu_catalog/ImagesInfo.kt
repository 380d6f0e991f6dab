/*
 * Carries a menu catalog's image list and override list, filled by Gson from the JSON keys
 * "images" and "overrides", and moves them through an Android Parcel. writeToParcel writes each
 * list as an int count followed by each entry's own parcelled form. The Parcel constructor reads
 * them back in the same order through Images.CREATOR and Override.CREATOR, so writer and reader
 * must change together.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImagesInfo(
    @SerializedName("images")
    var images : ArrayList<Images> = ArrayList(),
    @SerializedName("overrides")
    var overrides : List<Override> = emptyList(),

) : Parcelable {
    // Each list is read as a size followed by that many parcelled entries
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<Images>(size).apply {
                // A count of 0 runs no reads and yields an empty list.
                repeat(size) { add(Images.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<Override>(size).apply {
                repeat(size) { add(Override.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.apply {
            writeInt(images.size)
            images.forEach {
                it.writeToParcel(
                    this,
                    flags
                )
            }
            // Overrides follow all image entries, matching the constructor's read order.
            writeInt(overrides.size)
            overrides.forEach {
                it.writeToParcel(
                    this,
                    flags
                )
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImagesInfo> {
        override fun createFromParcel(parcel: Parcel): ImagesInfo {
            return ImagesInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImagesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
