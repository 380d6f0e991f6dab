/*
 * Groups DiagnosticStoreValue entries under an icon and title, and parcels them as two strings
 * followed by a list block. DiagnosticStore.Creator calls this Creator directly for each section,
 * so the write and read orders here must stay paired.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiagnosticStoreSection(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("values")
    val values: List<DiagnosticStoreValue>? = null
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnosticStoreSection> = DiagnosticStoreSection.Creator()
    }

    class Creator : Parcelable.Creator<DiagnosticStoreSection> {
        override fun createFromParcel(parcel: Parcel): DiagnosticStoreSection {
            return DiagnosticStoreSection(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<DiagnosticStoreValue>(size).apply {
                        repeat(size) { this += DiagnosticStoreValue.CREATOR.createFromParcel(parcel) }
                    }
                }
            )
        }

        override fun newArray(i: Int): @kotlin.jvm.JvmSuppressWildcards Array<DiagnosticStoreSection?> {
            return arrayOfNulls<DiagnosticStoreSection>(i)
        }
    }

    /**
     * Returns 0 because no contents need special handling such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(title)
        if (values == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(values.size)
            values.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
