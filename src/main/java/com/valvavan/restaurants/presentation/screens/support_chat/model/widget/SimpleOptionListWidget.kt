/*
 * Holds a titled list of selectable options parsed by Gson and carries it through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must stay in lockstep. Each nullable
 * non-string field is written as an int presence flag, 0 for null and 1 for present, followed by
 * its value, and the reader reads the same ints in the same order. Nested options and the widget
 * response write themselves into the same parcel, so a change to field order here or in
 * WidgetOption has to be made on both sides.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.support_chat.model.WidgetResponse

data class SimpleOptionListWidget(
    @SerializedName("title") val title: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("show") val show: Boolean? = null,
    @SerializedName("values") val values: List<WidgetOption>? = null,
    @SerializedName("widgetResponse") val widgetResponse: WidgetResponse? = null
) : Parcelable {
    /**
     * Fields are written as title, key, type, show, values, widgetResponse, which is the order the
     * positional constructor call in createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(key)
        parcel.writeString(type)
        // A present Boolean takes two ints: show = false writes 1 then 0, while a null show writes
        // only 0.
        if (show == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show) 1 else 0)
        }
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many WidgetOption records
            // to consume. An empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(values.size)
            values.forEach { option ->
                option.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
        if (widgetResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            widgetResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleOptionListWidget> {
        override fun createFromParcel(parcel: Parcel): SimpleOptionListWidget {
            return SimpleOptionListWidget(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val values: MutableList<WidgetOption> = ArrayList()
                    // Each option reads its own fields from the shared parcel position, so the
                    // loop depends on WidgetOption reading exactly what it wrote.
                    repeat(parcel.readInt()) {
                        val widgetOption: WidgetOption =
                            WidgetOption.CREATOR.createFromParcel(parcel)
                        values.add(widgetOption)
                    }
                    values
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    WidgetResponse.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<SimpleOptionListWidget?> {
            return arrayOfNulls(size)
        }
    }
}
