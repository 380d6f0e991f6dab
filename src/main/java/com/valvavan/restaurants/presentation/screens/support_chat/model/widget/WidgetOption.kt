/*
 * Describes one selectable option, with its checked state, optional params and optional parent
 * link, and writes it into a Parcel so SimpleOptionListWidget can embed its options in its own
 * parcel. Writer and reader share one fixed order: id, value, type, checked, params, parentId,
 * parentType.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WidgetOption(
    @SerializedName("id") val id: String,
    @SerializedName("value") val value: String,
    @SerializedName("type") val type: String,
    @SerializedName("checked") val checked: Boolean,
    @SerializedName("params") val params: Params? = null,
    @SerializedName("parentId") val parentId: Long? = null,
    @SerializedName("parentType") val parentType: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(type)
        // checked is non-null, so it takes a single int with no presence flag.
        parcel.writeInt(if (checked) 1 else 0)
        // Params writes itself after a flag of 1, and the reader checks that same flag before
        // calling Params.CREATOR.
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            params.writeToParcel(parcel, flags)
        }
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parentId)
        }
        parcel.writeString(parentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetOption> {
        override fun createFromParcel(parcel: Parcel): WidgetOption {
            return WidgetOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Params.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WidgetOption?> {
            return arrayOfNulls(size)
        }
    }
}
