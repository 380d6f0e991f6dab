/*
 * Holds one schedule entry that Gson parses and that is passed between Android components as a
 * Parcel, with a nested list of TimePeriod values. writeToParcel and the private Parcel
 * constructor must use the same field order: an id presence flag and the id, then the days string,
 * then a count and each period.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Schedules(
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("daysOfWeek")
    val daysOfWeek: String? = "",
    @SerializedName("price")
    val timePeriods: List<TimePeriod> = listOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Schedules> {
            override fun createFromParcel(parcel: Parcel): Schedules {
                return Schedules(parcel)
            }

            override fun newArray(size: Int): Array<Schedules?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A leading int flag of 0 means the id was null, and no long follows it. Otherwise the long
     * comes next, so id 7 is stored as 1 then 7.
     */
    private constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        daysOfWeek = parcel.readString(),
        timePeriods = mutableListOf<TimePeriod>().apply { repeat(parcel.readInt()) { add(TimePeriod.CREATOR.createFromParcel(parcel)) } }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        dest.writeString(daysOfWeek)
        dest.writeInt(timePeriods.size)
        timePeriods.forEach { it.writeToParcel(dest, flags) }
    }
}
