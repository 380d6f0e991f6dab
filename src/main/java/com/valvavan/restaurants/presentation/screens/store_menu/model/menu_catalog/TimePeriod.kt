/*
 * Holds a required start and end time string, which Gson reads from start_time and end_time. It is
 * carried between components as a Parcel that stores start, then end.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TimePeriod(
    @SerializedName("start_time")
    val startTime: String,

    @SerializedName("end_time")
    val endTime: String

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimePeriod> {
            override fun createFromParcel(parcel: Parcel): TimePeriod {
                return TimePeriod(parcel)
            }

            override fun newArray(size: Int): Array<TimePeriod?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both strings are non-null, so a null string at either position in the Parcel makes
     * readString()!! throw a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        startTime = parcel.readString()!!,
        endTime = parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startTime)
        dest.writeString(endTime)
    }
}
