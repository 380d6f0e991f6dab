/*
 * Holds an image reference keyed by image_id in JSON, with Int values for the id and index. It is
 * written to a Parcel in the order imageId, path, index, host, and createFromParcel reads it back
 * in that same order.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("image_id") var imageId: Int? = null,
    @SerializedName("path") var path: String? = null,
    @SerializedName("index") var index: Int? = null,
    @SerializedName("host") var host: String? = null
):Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Images> {
            // A zero flag yields null without a second read, and any other flag is followed by the
            // Int value.
            override fun createFromParcel(parcel: Parcel) = Images(
                imageId = if (parcel.readInt() == 0) null else parcel.readInt(),
                path = parcel.readString(),
                index = if (parcel.readInt() == 0) null else parcel.readInt(),
                host = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Images>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The values are written with writeInt, unlike the Long-based Image, so the parcel
            // layouts of the two classes are not interchangeable.
            imageId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(path)
            index?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(host)
        }
    }
}
