/*
 * Parcelable pair of an optional order id and a start-time string, read by Gson from the keys
 * orderId and startedAt. writeToParcel and createFromParcel must agree on one layout: an int flag
 * for the id, the long only when that flag is 1, then the string.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TimeoutOrderAdditionalTime(
    @SerializedName("orderId")
    val orderId: Long?,
    @SerializedName("startedAt")
    val startedAt: String = ""
) : Parcelable {

    override fun writeToParcel(parcelable: Parcel, flags: Int) {
        parcelable.apply {
            // Flag 0 marks a null id; for example, orderId = 42 writes 1 and then 42.
            if (orderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(orderId)
            }

            writeString(startedAt)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TimeoutOrderAdditionalTime> {

        override fun createFromParcel(parcelable: Parcel): TimeoutOrderAdditionalTime {
            return parcelable.run {
                TimeoutOrderAdditionalTime(
                    orderId = if (parcelable.readInt() == 0) null else parcelable.readLong(),
                    startedAt = readString()!!
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<TimeoutOrderAdditionalTime?>(size)
    }
}
