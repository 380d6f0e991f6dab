/*
 * Holds a link's text, web url and deep link, any of which may be null, and passes them as a
 * Parcelable. It is not a data class, so equality is by reference.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Link(
    @SerializedName("text") val text: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("deep_link") val deepLink: String?
) : Parcelable {

    /**
     * The write order (text, url, deep link) must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
        parcel.writeString(deepLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            // The reads have no !!, so null values survive the round trip.
            return Link(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
