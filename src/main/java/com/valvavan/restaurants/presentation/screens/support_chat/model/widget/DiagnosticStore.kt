/*
 * Holds a key, title and type, a DiagnosticStoreSection list and an optional WidgetResponse,
 * filled by Gson and parceled by hand. writeToParcel emits three strings, a list block, then a
 * flagged WidgetResponse body. Creator reads them in that order and hands each nested body to that
 * type's CREATOR. DiagnosticStoreSection repeats this scheme for its own values, so the whole
 * section tree round-trips in one pass.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.support_chat.model.WidgetResponse

data class DiagnosticStore(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("values")
    val values: List<DiagnosticStoreSection>? = null,
    @SerializedName("widgetResponse")
    val widgetResponse: WidgetResponse? = null
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnosticStore> = DiagnosticStore.Creator()
    }

    class Creator : Parcelable.Creator<DiagnosticStore> {
        override fun createFromParcel(parcel: Parcel): DiagnosticStore {
            return DiagnosticStore(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<DiagnosticStoreSection>(size).apply {
                        repeat(size) { this += DiagnosticStoreSection.CREATOR.createFromParcel(parcel) }
                    }
                },
                if (parcel.readInt() == 0) null else WidgetResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(i: Int): @kotlin.jvm.JvmSuppressWildcards Array<DiagnosticStore?> {
            return arrayOfNulls<DiagnosticStore>(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(title)
        out.writeString(type)
        if (values == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(values.size)
            values.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // This flag is written after the list, so a section body read short or long would shift it
        // and corrupt widgetResponse.
        if (widgetResponse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            widgetResponse.writeToParcel(out, flags)
        }
    }
}
