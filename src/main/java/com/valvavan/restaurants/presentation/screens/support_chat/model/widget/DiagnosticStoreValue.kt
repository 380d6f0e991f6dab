/*
 * Holds three optional strings, read from the JSON keys body, result and result_text through Gson,
 * and passes them between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiagnosticStoreValue(

    @SerializedName("body") val body: String? = null,

    @SerializedName("result") val result: String? = null,

    @SerializedName("result_text") val resultText: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnosticStoreValue> =
            object : Parcelable.Creator<DiagnosticStoreValue> {

                // Reads by position: the first string becomes body, the second result, the third
                // resultText, and a null written by writeToParcel comes back as null.
                override fun createFromParcel(`in`: Parcel): DiagnosticStoreValue {

                    return DiagnosticStoreValue(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<DiagnosticStoreValue?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        dest.writeString(result)
        dest.writeString(resultText)
    }
}
