/*
 * Wraps one optional title string, mapped from the JSON key title by Gson and passed between
 * Android components as a Parcelable that holds only that string.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NeutralMessage(

    @SerializedName("title") val title: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NeutralMessage> =
            object : Parcelable.Creator<NeutralMessage> {

                // A null title written by writeToParcel reads back as null, so the round trip
                // keeps a missing title missing.
                override fun createFromParcel(`in`: Parcel): NeutralMessage {

                    return NeutralMessage(
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<NeutralMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }
}
