/*
 * Holds a store's coordinates and name as a Parcelable so they can travel inside an Android Bundle
 * or Intent.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable

data class StoreLocation(
    var latitude: Double,
    var longitude: Double,
    var storeName: String
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order (latitude, longitude, then the name), and the name
     * is expected to be non-null.
     */
    constructor(parcel: Parcel) : this(
        latitude = parcel.readDouble(),
        longitude = parcel.readDouble(),
        storeName = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(storeName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StoreLocation> {
        override fun createFromParcel(parcel: Parcel) = StoreLocation(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StoreLocation?>(size)
    }
}
