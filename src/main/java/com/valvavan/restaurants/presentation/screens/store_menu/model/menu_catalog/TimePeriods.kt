/*
 * Keeps an optional numeric id with optional start and end time strings, for Gson parsing and
 * Parcel transport. Every field may be null, and both sides of the Parcel code use the order id,
 * start, end.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TimePeriods(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("end_time")
    var endTime: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimePeriods> {
            override fun createFromParcel(parcel: Parcel): TimePeriods {
                return TimePeriods(
                    id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    startTime = parcel.readString(),
                    endTime = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TimePeriods?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(startTime)
        dest.writeString(endTime)
    }
}
