/*
 * Holds one day's schedule entry, with a day and a closing time, read from JSON through Gson. It
 * is parcelled as two strings in a fixed order, and Store writes and reads these entries inside
 * its own parcel.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoreSchedule(
    @SerializedName("day")
    val day: String? = "",
     @SerializedName("close_time")
    val closeTime: String? = ""
) : Parcelable {
    /**
     * Reads day and then closeTime, the same order writeToParcel writes them; either can come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(day)
            writeString(closeTime)
        }
    }

    /**
     * Store calls createFromParcel here directly for each schedule entry in its list.
     */
    companion object CREATOR : Parcelable.Creator<StoreSchedule> {
        override fun createFromParcel(parcel: Parcel): StoreSchedule {
            return StoreSchedule(parcel)
        }

        override fun newArray(size: Int): Array<StoreSchedule?> {
            return arrayOfNulls(size)
        }
    }

}
