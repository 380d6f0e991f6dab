/*
 * Bundles four strings from the JSON keys title, icon, body and deeplink with an optional Events
 * and an optional Params, parsed by Gson and parcelled by hand. The four strings come first in the
 * parcel, then each nested object behind a 0/1 presence flag that createFromParcel checks before
 * calling that type's CREATOR. Reader and writer order must stay identical.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationChatWidget(

    @SerializedName("title") val title: String? = "",

    @SerializedName("icon") val icon: String = "",

    @SerializedName("body") val body: String = "",

    @SerializedName("deeplink") val deeplink: String? = "",

    @SerializedName("events") val events: Events? = null,

    @SerializedName("params") val params: Params? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationChatWidget> =
            object : Parcelable.Creator<NotificationChatWidget> {

                // icon and body are non-null properties, so writeToParcel always stores real
                // strings for them and the !! assertions hold for parcels it produced, while title
                // and deeplink may be null and are read without an assertion.
                override fun createFromParcel(`in`: Parcel): NotificationChatWidget {

                    return NotificationChatWidget(
                        `in`.readString(),
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString(),
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            Events.CREATOR.createFromParcel(
                                `in`
                            )
                        },
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            Params.CREATOR.createFromParcel(
                                `in`
                            )
                        }
                    )
                }

                override fun newArray(size: Int): Array<NotificationChatWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(icon)
            writeString(body)
            writeString(deeplink)

            // events
            if (events == null) {
                writeInt(0)
            } else {
                // Flag 1 tells the reader that an Events payload follows, written into the same
                // parcel at the current position.
                writeInt(1)
                events.writeToParcel(this, flags)
            }

            // params
            if (params == null) {
                writeInt(0)
            } else {
                writeInt(1)
                params.writeToParcel(this, flags)
            }
        }
    }
}
