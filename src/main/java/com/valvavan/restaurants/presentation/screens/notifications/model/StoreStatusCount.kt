/*
 * Count of stores in one state, mapped by Gson and made parcelable by writing the total and then
 * the state name.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreStatusCount(
    @SerializedName("total") val total: Int,
    @SerializedName("state") val state: StoreState
) : Parcelable {

    /**
     * The with block returns writeString's Unit, which matches the interface's return type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(total)
        writeString(state.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoreStatusCount> {
        /**
         * Reads total first, then rebuilds state with valueOf, which throws on an unknown name.
         */
        override fun createFromParcel(parcel: Parcel): StoreStatusCount {
            return StoreStatusCount(
                parcel.readInt(),
                StoreState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<StoreStatusCount?> {
            return arrayOfNulls(size)
        }
    }
}
