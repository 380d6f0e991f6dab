/*
 * Holds the schedule list for one override and moves it across Android Parcels. Every field is
 * non-null, so unlike the nullable override types above, no null flag is written. The layout is
 * id, override id, sku, type, schedule count, then each schedule.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverrideSchedule(
    val id: Long,
    @SerializedName("override_id")
    val overrideId: Long,
    @SerializedName("override_sku")
    val overrideSku: String,
    @SerializedName("override_type")
    val overrideType: String,
    val schedules: List<ScheduleContent>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<ScheduleContent>().also { list ->
            val size = parcel.readInt()
            repeat(size) {
                list.add(ScheduleContent.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(overrideId)
        parcel.writeString(overrideSku)
        parcel.writeString(overrideType)
        parcel.writeInt(schedules.size)
        schedules.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OverrideSchedule> = object : Parcelable.Creator<OverrideSchedule> {
            override fun createFromParcel(parcel: Parcel): OverrideSchedule {
                return OverrideSchedule(parcel)
            }

            override fun newArray(size: Int): Array<OverrideSchedule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
