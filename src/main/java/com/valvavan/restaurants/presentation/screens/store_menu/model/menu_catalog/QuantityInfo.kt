/*
 * Holds the minimum and maximum permitted values and a modifiers type as strings, plus a list of
 * Overrides, and parcels them. The layout is the three strings, a count, then each override in its
 * own format. createFromParcel reads in the same order and delegates each element to
 * Overrides.CREATOR, so the two sides stay aligned only while both methods change together.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuantityInfo(
    @SerializedName("min_permitted")
    var minPermitted: String? = null,
    @SerializedName("max_permitted")
    var maxPermitted: String? = null,
    @SerializedName("modifiers_type")
    var modifiersType: String? = null,
    @SerializedName("overrides")
    var overrides: List<Overrides> = listOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable strings need no flag, because writeString records null and readString returns
        // it.
        dest.writeString(minPermitted)
        dest.writeString(maxPermitted)
        dest.writeString(modifiersType)
        // With two overrides this writes 2 and then both records back to back; with none it writes
        // only 0.
        dest.writeInt(overrides.size)
        for (override in overrides) {
            override.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuantityInfo> {
        override fun createFromParcel(parcel: Parcel): QuantityInfo {
            val minPermitted = parcel.readString()
            val maxPermitted = parcel.readString()
            val modifiersType = parcel.readString()
            val size = parcel.readInt()
            // The list is presized to the read count, and the loop below fills it in the original
            // order.
            val overrides = ArrayList<Overrides>(size)
            repeat(size) {
                overrides.add(Overrides.CREATOR.createFromParcel(parcel))
            }
            return QuantityInfo(
                minPermitted,
                maxPermitted,
                modifiersType,
                overrides
            )
        }

        override fun newArray(size: Int): Array<QuantityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
