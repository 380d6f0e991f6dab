/*
 * Holds the image list for one override, mapped by Gson from the annotated JSON names, and
 * flattens it into an Android Parcel. The layout is id flag and optional id, type, image count,
 * each image in turn, then sku. The private constructor reads exactly that sequence, so any
 * reordering on one side must be mirrored on the other.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverrideImage(
    @SerializedName("override_id")
    val overrideId: Long? = null,
    @SerializedName("override_type")
    val overrideType: String? = null,
    @SerializedName("images")
    val images: List<Image> = listOf(),
    @SerializedName("override_sku")
    val overrideSku: String? = null
): Parcelable {
    /**
     * takeIf turns a 0 flag into a null id. The images are rebuilt by calling Image.CREATOR as
     * many times as the written count, so an empty list writes 0 and reads back empty.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        mutableListOf<Image>().also { list ->
            repeat(parcel.readInt()) {
                list.add(Image.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the nullable id follows
        if (overrideId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(overrideId)
        }
        parcel.writeString(overrideType)
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(overrideSku)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OverrideImage> = object : Parcelable.Creator<OverrideImage> {
            override fun createFromParcel(parcel: Parcel): OverrideImage {
                return OverrideImage(parcel)
            }

            override fun newArray(size: Int): Array<OverrideImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
