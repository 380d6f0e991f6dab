/*
 * Groups a list of Schedules with a list of Override values for Gson parsing and Parcel transport.
 * Each list is written as its size and then its elements, schedules before overrides.
 * createFromParcel reads them back in that same order and hands each element to that element
 * type's CREATOR.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SchedulesInfo(
    @SerializedName("schedules")
    var schedules: List<Schedules> = listOf(),
    @SerializedName("overrides")
    var overrides: List<Override> = listOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SchedulesInfo> {
            override fun createFromParcel(parcel: Parcel): SchedulesInfo {
                return SchedulesInfo(
                    schedules = mutableListOf<Schedules>().apply { repeat(parcel.readInt()) { add(Schedules.CREATOR.createFromParcel(parcel)) } },
                    overrides = mutableListOf<Override>().apply { repeat(parcel.readInt()) { add(Override.CREATOR.createFromParcel(parcel)) } }
                )
            }

            override fun newArray(size: Int): Array<SchedulesInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(schedules.size)
        schedules.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(overrides.size)
        overrides.forEach { it.writeToParcel(dest, flags) }
    }
}
