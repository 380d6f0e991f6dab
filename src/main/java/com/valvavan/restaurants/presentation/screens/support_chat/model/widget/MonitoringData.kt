/*
 * Wraps one optional string, read from the JSON key flow_widget, so Gson can parse it and Android
 * components can pass it as a Parcelable whose parcel holds only that string.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MonitoringData(

    @SerializedName("flow_widget") val flowWidget: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonitoringData> =
            object : Parcelable.Creator<MonitoringData> {

                override fun createFromParcel(`in`: Parcel): MonitoringData {

                    return MonitoringData(
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<MonitoringData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flowWidget)
    }
}
