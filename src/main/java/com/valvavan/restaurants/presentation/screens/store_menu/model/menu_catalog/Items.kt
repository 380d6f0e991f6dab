/*
 * Models one menu catalog item that Gson fills from snake_case JSON keys, and lets it move between
 * Android components as a Parcelable. Scalar fields come straight from JSON, while the eight
 * nested info objects default to fresh empty instances when not supplied. writeToParcel flattens
 * the fields in constructor order, and CREATOR.createFromParcel reads that same sequence back to
 * rebuild an Items, so the two must always change together. Each nullable number and nested object
 * is preceded by an int presence flag, while strings rely on writeString and readString to carry
 * null.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isItemSelected is the only non-null field and has no JSON key annotation; it travels through the
 * parcel as an int.
 */
data class Items(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("sku") var sku: String? = null,
    @SerializedName("store_id") var storeId: Int? = null,
    @SerializedName("last_updated") var lastUpdated: String? = null,
    @SerializedName("brand_item_id") var brandItemId: String? = null,
    @SerializedName("taxonomy_category_id") var taxonomyCategoryId: String? = null,
    @SerializedName("item_type") var itemType: String? = null,
    @SerializedName("title_info") var titleInfo: TitleInfo? = TitleInfo(),
    @SerializedName("description_info") var descriptionInfo: DescriptionInfo? = DescriptionInfo(),
    @SerializedName("images_info") var imagesInfo: ImagesInfo? = ImagesInfo(),
    @SerializedName("items_info") var itemsInfo: ItemsInfo? = ItemsInfo(),
    @SerializedName("price_info") var priceInfo: PriceInfo? = PriceInfo(),
    @SerializedName("quantity_info") var quantityInfo: QuantityInfo? = QuantityInfo(),
    @SerializedName("suspension_info") var suspensionInfo: SuspensionInfo? = SuspensionInfo(),
    @SerializedName("schedules_info") var schedulesInfo: SchedulesInfo? = SchedulesInfo(),
    @SerializedName("index") var index: Int? = null,
    @SerializedName("menu_id") var menuId: Int? = null,
    @SerializedName("menu_type") var menuType: String? = null,
    var isItemSelected: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Items> {
            override fun createFromParcel(parcel: Parcel): Items {
                // Arguments are evaluated left to right, so each read consumes the next value that
                // writeToParcel wrote, and reordering either side shifts every later field. For a
                // nullable Int the flag is read first: an id of 7 arrives as 1 then 7 and yields
                // 7, while a null id arrives as a single 0, and the value read is skipped.
                return Items(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TitleInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else DescriptionInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ImagesInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ItemsInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else QuantityInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SuspensionInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SchedulesInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<Items?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested objects are written inline with no class name, so CREATOR knows each type only by its
     * position; flags is passed unchanged to every nested writeToParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.id!!)
        }
        out.writeString(this.sku)
        if (this.storeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.storeId!!)
        }
        out.writeString(this.lastUpdated)
        out.writeString(this.brandItemId)
        out.writeString(this.taxonomyCategoryId)
        out.writeString(this.itemType)
        if (this.titleInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.titleInfo!!.writeToParcel(out, flags)
        }

        if (this.descriptionInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.descriptionInfo!!.writeToParcel(out, flags)
        }

        if (this.imagesInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.imagesInfo!!.writeToParcel(out, flags)
        }

        if (this.itemsInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.itemsInfo!!.writeToParcel(out, flags)
        }

        if (this.priceInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.priceInfo!!.writeToParcel(out, flags)
        }

        if (this.quantityInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.quantityInfo!!.writeToParcel(out, flags)
        }

        if (this.suspensionInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.suspensionInfo!!.writeToParcel(out, flags)
        }

        if (this.schedulesInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.schedulesInfo!!.writeToParcel(out, flags)
        }

        if (this.index == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.index!!)
        }

        if (this.menuId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.menuId!!)
        }

        out.writeString(this.menuType)
        // The boolean goes last as 1 or 0, matching the final read in createFromParcel.
        out.writeInt(if (this.isItemSelected) 1 else 0)
    }
}
