/*
 * Describes one image by id, path, index and host, read from JSON and sent through a Parcel.
 * writeToParcel and CREATOR must keep the same field order, because nothing in the stream labels
 * the fields.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("index") val index: Long? = null,
    @SerializedName("host") val host: String? = null
) :Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            // Each nullable Long is preceded by an int flag, which is read with readInt before
            // deciding whether to call readLong.
            override fun createFromParcel(parcel: Parcel) = Image(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                path = parcel.readString(),
                index = if (parcel.readInt() == 0) null else parcel.readLong(),
                host = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // id = 42 writes int 1 and then long 42, while a null id writes only int 0, so the
            // stream length depends on which fields are present.
            id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            writeString(path)
            index?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            writeString(host)
        }
    }

}
