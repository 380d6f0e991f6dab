/*
 * Holds the optional ResponseClose and forwards parceling to it, forming the middle link between
 * CloseChatResponse and ResponseClose.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataClose(
    @SerializedName("response")
    val response: ResponseClose? = null
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataClose> = DataClose.Creator()
    }

    class Creator : Parcelable.Creator<DataClose> {
        override fun createFromParcel(parcel: Parcel): DataClose {
            return DataClose(
                if (parcel.readInt() == 0) null else ResponseClose.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(i: Int): @kotlin.jvm.JvmSuppressWildcards Array<DataClose?> {
            return arrayOfNulls<DataClose>(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The body is written inline without a class name, so after seeing flag 1 the reader
            // must call ResponseClose.CREATOR directly, as createFromParcel does.
            response.writeToParcel(out, flags)
        }
    }
}
