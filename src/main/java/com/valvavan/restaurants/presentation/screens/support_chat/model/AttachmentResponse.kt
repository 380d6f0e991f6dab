/*
 * Gson model of an attachment reply, holding an integer status and a list of strings. It is sent
 * through a Parcel by hand, with a presence flag in front of the nullable status.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttachmentResponse(
        @SerializedName("status")
        val status : Int? = null,
        @SerializedName("data")
        val attachmentData : List<String>? = null
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<AttachmentResponse> {

        override fun createFromParcel(parcel: Parcel): AttachmentResponse {
            return AttachmentResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<AttachmentResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // 1 followed by the status, or a single 0 when there is none
            writeInt(1.takeIf { status != null } ?: 0)
            status?.apply { writeInt(this) }
            // Comes after the status, so the reader can only reach it once it has read the flag
            // and, when present, the status.
            writeStringList(attachmentData)
        }
    }
}
