/*
 * Holds an action's origin, creation time text and link list, filled by Gson and passed between
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Actions(
    @SerializedName("origin")
    var origin: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("links")
    var links: ArrayList<String> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(origin)
        parcel.writeString(createdAt)
        parcel.writeStringList(links)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    /**
     * Android finds the parcel factory through a static field named CREATOR, which this companion
     * name provides.
     */
    companion object CREATOR : Parcelable.Creator<Actions> {
        override fun createFromParcel(parcel: Parcel): Actions {
            return Actions(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Actions?> {
            return arrayOfNulls(size)
        }
    }

}
