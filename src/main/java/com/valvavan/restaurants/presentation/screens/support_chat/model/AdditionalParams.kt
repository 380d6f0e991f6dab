/*
 * Bundles stores, portal info, platform, country prefix and an order modification, read by Gson
 * and sent through a Parcel by hand. writeToParcel and createFromParcel must keep the same field
 * order. Each nullable object field is written with a 1/0 presence flag, while the two strings
 * rely on writeString and readString.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import android.os.Parcel
import android.os.Parcelable
import app.order.management.OrderModification
import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import kotlinx.parcelize.parcelableCreator

data class AdditionalParams(
        @SerializedName("stores")
        val stores: List<Store>? = null,
        @SerializedName("portalInfo")
        val portalInfo: com.valvavan.restaurants.presentation.screens.support_chat.model.PortalInfo? = null,
        @SerializedName("platform")
        val platform: String? = null,
        @SerializedName("countryPrefix")
        val countryPrefix: String? = null,
        @SerializedName("orderModification")
        val orderModification: OrderModification? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdditionalParams> {
        /**
         * Reads in exactly the order writeToParcel wrote: stores, portal info, platform, country
         * prefix, order modification.
         */
        override fun createFromParcel(parcel: Parcel): AdditionalParams {
            return AdditionalParams(
                    parcel.run {
                        // A 0 flag means the list was null. Otherwise the next int is its size, so
                        // an empty list (1, 0) comes back as an empty list, not as null.
                        if (readInt() == 0) null else {
                            val size: Int = readInt()
                            mutableListOf<Store>().apply {
                                repeat(size) {
                                    // Each Store reads its own fields from the shared parcel, so
                                    // the stores must be read one after another in the order they
                                    // were written.
                                    add(Store.CREATOR.createFromParcel(this@run))
                                }
                            }
                        }
                    },
                    parcel.run { if (readInt() == 0) null else parcelableCreator<PortalInfo>().createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.run { if (readInt() == 0) null else OrderModification.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<AdditionalParams?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // For example, two stores write 1, 2, then each store's fields, while a null list
            // writes a single 0.
            stores
                    ?.run {
                        writeInt(1)
                        writeInt(this.size)
                        this.forEach {
                            it.writeToParcel(this@apply, flags)
                        }
                    }
                    ?: writeInt(0)

            portalInfo
                    ?.run {
                        writeInt(1)
                        this.writeToParcel(this@apply, flags)
                    }
                    ?: writeInt(0)

            writeString(platform)

            writeString(countryPrefix)

            // Same flag-then-body layout as portalInfo, matched by the last read in
            // createFromParcel.
            orderModification
                    ?.run {
                        writeInt(1)
                        this.writeToParcel(this@apply, flags)
                    }
                    ?: writeInt(0)
        }
    }
}
