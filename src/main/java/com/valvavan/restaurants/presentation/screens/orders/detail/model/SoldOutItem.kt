/*
 * Identifies one sold-out item by name and three ids, and is parcelled inside ProductSoldOut,
 * which writes it last. It has no presence flags, because name is non-null and readString()!! gets
 * back what writeString stored.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable

data class SoldOutItem(
    val name: String = "",
    val itemId: Long = 0,
    val orderProductId: Long = 0,
    val productId: Long = 0,
) : Parcelable {
    /**
     * The order here must match writeToParcel: name, itemId, orderProductId, productId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(itemId)
        parcel.writeLong(orderProductId)
        parcel.writeLong(productId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SoldOutItem> {
        override fun createFromParcel(parcel: Parcel): SoldOutItem = SoldOutItem(parcel)

        override fun newArray(size: Int): Array<SoldOutItem?> = arrayOfNulls(size)
    }
}
