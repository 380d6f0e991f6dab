/*
 * Carries a status string and an optional DataClose, filled by Gson and carried through Android
 * Parcels by hand. writeToParcel stores status, then a 0/1 presence flag, then the DataClose body
 * inline. Creator reads the same fields in the same order, so the two methods must change
 * together.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CloseChatResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("data")
    val data: DataClose? = null
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloseChatResponse> = CloseChatResponse.Creator()
    }

    class Creator : Parcelable.Creator<CloseChatResponse> {
        override fun createFromParcel(parcel: Parcel): CloseChatResponse {
            return CloseChatResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else DataClose.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(i: Int): @kotlin.jvm.JvmSuppressWildcards Array<CloseChatResponse?> {
            return arrayOfNulls<CloseChatResponse>(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }
}
