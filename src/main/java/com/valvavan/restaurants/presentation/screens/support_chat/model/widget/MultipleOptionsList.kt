/*
 * Groups an optional Events, three optional strings, an optional list of WidgetOption and an
 * optional WidgetResponse, parsed from JSON by Gson and parcelled by hand. In the parcel, each
 * nullable nested object comes after an int flag, 0 for null and 1 for present, and the nested
 * type's own CREATOR and writeToParcel handle its bytes. createFromParcel must read flags and
 * fields in exactly the order writeToParcel writes them, or every later field is misread.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.support_chat.model.WidgetResponse

data class MultipleOptionsList(

    @SerializedName("events") val events: Events? = null,

    @SerializedName("key") val key: String? = null,

    @SerializedName("title") val title: String? = null,

    @SerializedName("type") val type: String? = null,

    @SerializedName("values") val values: List<WidgetOption>? = null,

    @SerializedName("widgetResponse") val widgetResponse: WidgetResponse? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleOptionsList> =
            object : Parcelable.Creator<MultipleOptionsList> {

                override fun createFromParcel(`in`: Parcel): MultipleOptionsList {

                    // Each readInt flag is read just before its field, as writeToParcel writes it,
                    // so a 0 yields null and the nested reader is never called.
                    return MultipleOptionsList(

                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            Events.CREATOR.createFromParcel(
                                `in`
                            )
                        },
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            // The list is laid out as flag, then count, then that many option
                            // payloads, so a flag of 1 with a count of 0 rebuilds an empty list,
                            // which is not the same as null.
                            val values = mutableListOf<WidgetOption>()
                            val valuesSize = `in`.readInt()
                            for (index in 0 until valuesSize) {
                                values.add(
                                    WidgetOption.CREATOR.createFromParcel(`in`)
                                )
                            }
                            values
                        },
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            WidgetResponse.CREATOR.createFromParcel(
                                `in`
                            )
                        }
                    )
                }

                override fun newArray(size: Int): Array<MultipleOptionsList?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // events
        if (events == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            events.writeToParcel(dest, flags)
        }
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(type)
        // values
        if (values == null) {
            dest.writeInt(0)
        } else {
            // For two options this writes 1, then 2, then both option payloads in list order,
            // which is what the reader loops over.
            dest.writeInt(1)
            dest.writeInt(values.size)
            for (index in values) {
                index.writeToParcel(dest, flags)
            }
        }
        // widgetResponse
        if (widgetResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            widgetResponse.writeToParcel(dest, flags)
        }
    }
}
