/*
 * Carries a global offer id and its conditions, mapped by Gson, and sends them across Android
 * components as a Parcelable. writeToParcel puts a presence flag before each nullable field and
 * writes a count before the list. CREATOR reads the same sequence back: flag, id, flag, size, then
 * each Conditions in turn.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class GlobalOffer(
    @SerializedName("global_offer_id")
    val id: Long? = 0,
    @SerializedName("conditions")
    val conditions: List<Conditions>? = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val conditions = this.conditions
        if (conditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many Conditions to read. For two conditions the
            // stream holds 1, 2, then both entries.
            parcel.writeInt(conditions.size)
            for (condition in conditions) {
                condition.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalOffer> = object : Parcelable.Creator<GlobalOffer> {
            override fun createFromParcel(src: Parcel): GlobalOffer {
                val id = if (src.readInt() == 0) null else src.readLong()
                var conditions: ArrayList<Conditions>? = null
                // A zero flag leaves conditions null rather than an empty list, so a null written
                // here reads back as null.
                if (src.readInt() != 0) {
                    val size = src.readInt()
                    conditions = ArrayList(size)
                    for (i in 0 until size) {
                        conditions.add(parcelableCreator<Conditions>().createFromParcel(src))
                    }
                }
                return GlobalOffer(id, conditions)
            }
            override fun newArray(size: Int): Array<GlobalOffer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
