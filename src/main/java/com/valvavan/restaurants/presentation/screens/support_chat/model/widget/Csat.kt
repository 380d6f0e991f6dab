/*
 * Holds form texts, a key and a list of WidgetOption entries from Gson, and flattens them into a
 * Parcel. The layout is four strings, the list block, then key. Creator consumes exactly that
 * sequence, so reordering either side misreads every later field.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Csat(
    @SerializedName("textareaPlaceholder")
    val textareaPlaceholder: String? = null,
    @SerializedName("sendButtonText")
    val sendButtonText: String? = null,
    @SerializedName("textareaTitle")
    val textareaTitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("values")
    val values: List<WidgetOption>? = null,
    @SerializedName("key")
    val key: String? = null
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Csat> = Csat.Creator()
    }

    class Creator : Parcelable.Creator<Csat> {
        override fun createFromParcel(parcel: Parcel): Csat {
            return Csat(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<WidgetOption>(size).apply {
                        repeat(size) { this += WidgetOption.CREATOR.createFromParcel(parcel) }
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(i: Int): @kotlin.jvm.JvmSuppressWildcards Array<Csat?> {
            return arrayOfNulls<Csat>(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(textareaPlaceholder)
        out.writeString(sendButtonText)
        out.writeString(textareaTitle)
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
        // key is written after the list, so it is read last.
        out.writeString(key)
    }


}
