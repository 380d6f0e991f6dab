/*
 * Carries one menu override record that Gson fills from the snake_case keys in its annotations,
 * and that Android can pass between components as a Parcelable. writeToParcel and the private
 * Parcel constructor must stay in lockstep: id flag and optional id, then sku, type and title in
 * that order, or every later field reads back shifted.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Override(
    @SerializedName("override_id")
    val overrideId: Long? = null,
    @SerializedName("override_sku")
    val overrideSku: String? = null,
    @SerializedName("override_type")
    val overrideType: String? = null,
    @SerializedName("title")
    val title: String? = null
): Parcelable {
    /**
     * Reads the fields back in write order; a flag of 0 yields a null id without consuming a long,
     * while any other value reads the long that follows.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the nullable id follows
        if (overrideId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(overrideId)
        }
        parcel.writeString(overrideSku)
        parcel.writeString(overrideType)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Override> = object : Parcelable.Creator<Override> {
            override fun createFromParcel(parcel: Parcel): Override {
                return Override(parcel)
            }

            override fun newArray(size: Int): Array<Override?> {
                return arrayOfNulls(size)
            }
        }
    }
}
