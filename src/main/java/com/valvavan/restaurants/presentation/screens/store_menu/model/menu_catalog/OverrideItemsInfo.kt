/*
 * Holds the item list for one override, mapped by Gson from the annotated JSON names and passed
 * between Android components as a Parcelable. Writing and reading follow one fixed sequence: id
 * flag, optional id, type, item count, the items themselves, then sku.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverrideItemsInfo(
    @SerializedName("override_id")
    val overrideId: Long? = null,
    @SerializedName("override_type")
    val overrideType: String? = null,
    @SerializedName("items")
    val items: List<Item> = listOf(),
    @SerializedName("override_sku")
    val overrideSku: String? = null
): Parcelable {
    /**
     * Items come back through Item.CREATOR, which must consume exactly what each item's
     * writeToParcel wrote. With two items the parcel holds count 2, then both item blocks, and
     * only then the sku string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        mutableListOf<Item>().also { list ->
            repeat(parcel.readInt()) {
                list.add(Item.CREATOR.createFromParcel(parcel))
            }
        },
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
        parcel.writeString(overrideType)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(overrideSku)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OverrideItemsInfo> = object : Parcelable.Creator<OverrideItemsInfo> {
            override fun createFromParcel(parcel: Parcel): OverrideItemsInfo {
                return OverrideItemsInfo(parcel)
            }

            override fun newArray(size: Int): Array<OverrideItemsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
