/*
 * Store state entry read from JSON by Gson and also passed through Parcels; the status enum and
 * the optional ctaType are written by name and rebuilt with valueOf.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreStateDetail(
    @SerializedName("store_id")
    val storeId: Long,
    @SerializedName("store_name")
    val storeName: String,
    @SerializedName("status")
    val status: StoreState,
    @SerializedName("first_message")
    val firstMessage: String,
    @SerializedName("second_message")
    val secondMessage: String,
    @SerializedName("cta_type")
    val ctaType: CtaType?
) : Parcelable {

    /**
     * Field order here must mirror createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(storeId)
        out.writeString(storeName)
        out.writeString(status.name)
        out.writeString(firstMessage)
        out.writeString(secondMessage)
        // A leading int flag marks presence: 0 means null and no string follows, 1 means the name
        // string comes next, so a null ctaType writes just 0.
        if (ctaType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(ctaType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreStateDetail> {
        override fun createFromParcel(parcel: Parcel): StoreStateDetail {
            // The non-null assertions and valueOf throw if the Parcel holds a null or an unknown
            // enum name.
            return StoreStateDetail(
                parcel.readLong(),
                parcel.readString()!!,
                StoreState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CtaType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<StoreStateDetail?> {
            return arrayOfNulls(size)
        }
    }
}
