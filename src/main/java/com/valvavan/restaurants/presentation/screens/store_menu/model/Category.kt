/*
 * Holds a menu category that Gson parses from the corridor_id, corridor_name and store_id keys,
 * and passes it between Android components as a Parcelable.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Category(
    @SerializedName("corridor_id") val id: Long = 0,
    @SerializedName("corridor_name") val name: String? = "",
    @SerializedName("store_id") val storeId: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {

            override fun createFromParcel(parcel: Parcel) = Category(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Category?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Writes a long, a string and an int. createFromParcel reads them back in exactly this order,
     * so reordering either side shifts every field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeString(name)
            writeInt(storeId)
        }
    }
}
