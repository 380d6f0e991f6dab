/*
 * Wraps one optional success flag and keeps all three of its states across a Parcel.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("success")
    val success: Boolean? = null
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Data.Creator()
    }

    class Creator : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int): @kotlin.jvm.JvmSuppressWildcards Array<Data?> {
            return arrayOfNulls<Data>(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt( if (success) 1 else 0)
        }
    }
}
