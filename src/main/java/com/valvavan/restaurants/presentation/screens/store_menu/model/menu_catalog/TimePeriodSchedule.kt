/*
 * Stores a non-null pair of start and end time strings under the JSON keys start_time and
 * end_time. It round-trips through a Parcel as two strings in a fixed order.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TimePeriodSchedule(
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimePeriodSchedule> {
            override fun createFromParcel(parcel: Parcel): TimePeriodSchedule {
                return TimePeriodSchedule(parcel)
            }

            override fun newArray(size: Int): Array<TimePeriodSchedule?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads start before end to match writeToParcel, because swapping the order on either side
     * would exchange the two times after unparceling.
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
