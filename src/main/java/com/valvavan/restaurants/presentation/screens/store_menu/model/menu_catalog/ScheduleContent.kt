/*
 * Describes one schedule entry with an id, a days-of-week string and its time periods, all
 * non-null, so the parcel carries no presence flags. The list is written as a count followed by
 * each TimePeriodSchedule writing itself, and the reader mirrors that through
 * TimePeriodSchedule.CREATOR.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScheduleContent(
    @SerializedName("id")
    val id: Long,
    @SerializedName("days_of_week")
    val daysOfWeek: String,
    @SerializedName("time_periods")
    val timePeriods: List<TimePeriodSchedule>,
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(daysOfWeek)
        // Reading back depends on this count preceding the entries; an empty list writes only 0.
        parcel.writeInt(timePeriods.size)
        for (schedule in timePeriods) {
            schedule.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<ScheduleContent> {
        override fun createFromParcel(parcel: Parcel): ScheduleContent {
            val id = parcel.readLong()
            // The !! throws NullPointerException if a null string appears at this position;
            // parcels written by writeToParcel always hold a string here, because daysOfWeek is
            // non-null.
            val daysOfWeek = parcel.readString()!!
            val size = parcel.readInt()
            val timePeriods = ArrayList<TimePeriodSchedule>(size)
            // Each TimePeriodSchedule read must consume exactly what its writeToParcel produced,
            // or every later entry is misread.
            repeat(size) {
                timePeriods.add(TimePeriodSchedule.CREATOR.createFromParcel(parcel))
            }
            return ScheduleContent(
                id,
                daysOfWeek,
                timePeriods
            )
        }

        override fun newArray(size: Int): Array<ScheduleContent?> {
            return arrayOfNulls(size)
        }
    }
}
