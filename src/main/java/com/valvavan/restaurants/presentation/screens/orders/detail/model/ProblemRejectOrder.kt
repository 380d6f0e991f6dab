/*
 * Describes a reject reason with an id, a reason enum string and a description, read by Gson and
 * passed between Android components as a Parcelable.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProblemRejectOrder(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("refuse_reason_enum")
    val enumProblem: String? = "",
    @SerializedName("description")
    val description: String? = ""
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id first, then the two strings; createFromParcel reads in this same order, and
     * changing either order shifts every field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(enumProblem)
        out.writeString(description)
    }

    class Creator : Parcelable.Creator<ProblemRejectOrder> {
        /**
         * A null string is read back as null, so the empty-string defaults apply only when a
         * caller omits those arguments.
         */
        override fun createFromParcel(parcel: Parcel): ProblemRejectOrder {
            return ProblemRejectOrder(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProblemRejectOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable runtime looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProblemRejectOrder> = Creator()
    }
}
