/*
 * Parcelable product record carrying product, store, notification and parent ids plus optional
 * text fields, so it can be written to and rebuilt from an Android Parcel.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import android.os.Parcel
import android.os.Parcelable

class ProductOff(
    val productId: Long = 0L,
    val title: String? = null,
    val image: String? = null,
    val storeId: Long = 0L,
    val info: String? = null,
    val notificationId: Long = 0L,
    val parentId: Long = 0L
) : Parcelable {

    /**
     * Writes fields in a fixed order that createFromParcel reads back one for one; reordering
     * either side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeString(title)
        out.writeString(image)
        out.writeLong(storeId)
        out.writeString(info)
        out.writeLong(notificationId)
        out.writeLong(parentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductOff> {
        /**
         * Null title, image or info survive the round trip because writeString and readString both
         * accept null.
         */
        override fun createFromParcel(parcel: Parcel): ProductOff {
            return ProductOff(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ProductOff?> {
            return arrayOfNulls(size)
        }
    }
}
