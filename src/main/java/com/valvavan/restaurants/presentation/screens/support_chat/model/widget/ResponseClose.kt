/*
 * Wraps the reply to a close request as an optional data payload and an optional numeric status.
 * Gson reads it from JSON, and it is passed between components as a Parcelable.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseClose(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("status")
    val status: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data != null) {
            dest.writeInt(1)
           data.writeToParcel(dest, flags)
        } else dest.writeInt(0)

        if (status != null) {
            dest.writeInt(1)
            dest.writeInt(status)
        } else dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ResponseClose> {
        override fun createFromParcel(parcel: Parcel): ResponseClose {
            return ResponseClose(parcel)
        }

        override fun newArray(size: Int): Array<ResponseClose?> {
            return arrayOfNulls(size)
        }
    }
}
