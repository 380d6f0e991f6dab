/*
 * Holds one override record that Gson fills from snake_case JSON keys, and carries it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree field
 * for field. The order is the id flag and long, then the five strings in declaration order, then
 * the price flag and int. PriceInfo and QuantityInfo embed these records by calling both methods
 * directly, so reordering anything here also shifts every field read after it in their parcels.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Overrides(
    @SerializedName("override_id")
    var overrideId: Long? = null,
    @SerializedName("override_type")
    var overrideType: String? = "",
    @SerializedName("suspend_until")
    var suspendUntil: String? = "",
    @SerializedName("suspend_reason")
    var suspendReason: String? = "",
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("override_sku")
    var overrideSku: String? = "",
    @SerializedName("price")
    var price: Int? = null,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable numbers are written as a presence flag followed by the value
        val overrideId = overrideId
        if (overrideId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(overrideId)
        }
        // writeString and readString carry null on their own, so strings need no presence flag; a
        // null overrideType comes back null, not as the "" default.
        dest.writeString(overrideType)
        dest.writeString(suspendUntil)
        dest.writeString(suspendReason)
        dest.writeString(createdAt)
        dest.writeString(overrideSku)
        val price = price
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(price)
        }

    }
    companion object CREATOR : Parcelable.Creator<Overrides> {
        override fun createFromParcel(parcel: Parcel): Overrides {
            // Arguments are read in exactly the write order; a flag of 0 yields null, and any
            // other value reads the following number, so a null id consumes only one int.
            return Overrides(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Overrides?> {
            return arrayOfNulls(size)
        }
    }
}
