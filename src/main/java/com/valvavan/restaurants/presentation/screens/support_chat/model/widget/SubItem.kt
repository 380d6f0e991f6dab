/*
 * Carries an id, an optional parent id, a type and a value from JSON, and flattens them into a
 * Parcel in the order id, parentId, type, value, which createFromParcel reads back positionally.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SubItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("parentId") val parentId: Long? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeLong takes a primitive, so a 0/1 flag marks null first: a parentId of 42 writes 1
        // then 42, and null writes only 0.
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parentId)
        }
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubItem> {
        override fun createFromParcel(parcel: Parcel): SubItem {
            return SubItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubItem?> {
            return arrayOfNulls(size)
        }
    }
}
