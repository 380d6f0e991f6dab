/*
 * Holds one comment record with id, type, image and text; Gson fills it and it can be passed as a
 * Parcelable. It is also written inline inside ExtraData's parcel.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Comment(

    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String,
    @SerializedName("image") val image: String,
    @SerializedName("comment") val comment: String
) : Parcelable {

    /**
     * The field order here (long, then three strings) must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(image)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
