/*
 * Carries one item's placement in a category (id, sku, index, menu and store ids, menu type) for
 * Gson and for Parcel transport. Each nullable Int is written as a 0/1 presence flag, followed by
 * the value only when the flag is 1, and the Parcel constructor reads the fields back in exactly
 * the order they were written.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateCategoryItemsPayload(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("sku")
    var sku: String? = null,
    @SerializedName("index")
    var index: Int? = null,
    @SerializedName("menu_id")
    var menuId: Int? = null,
    @SerializedName("store_id")
    var storeId: Int? = null,
    @SerializedName("menu_type")
    var menuType: String? = null,
) : Parcelable
{

    // Arguments are evaluated left to right, so each flag is read before its value. A flag of 0
    // skips the second read, matching the write side. Example: with id = null and sku = "A", the
    // parcel holds 0 followed by the string, so sku is read straight after the flag.
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written even for null, so every later field stays at the position the
        // constructor expects.
        dest.writeInt(if(id == null) 0 else 1)
        if(id != null){
            dest.writeInt(id!!)
        }
        dest.writeString(sku)
        dest.writeInt(if(index == null) 0 else 1)
        if(index != null){
            dest.writeInt(index!!)
        }
        dest.writeInt(if(menuId == null) 0 else 1)
        if(menuId != null){
            dest.writeInt(menuId!!)
        }
        dest.writeInt(if(storeId == null) 0 else 1)
        if(storeId != null){
            dest.writeInt(storeId!!)
        }
        // writeString can store a null string by itself, so sku and menuType need no presence
        // flag.
        dest.writeString(menuType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateCategoryItemsPayload> {
            override fun createFromParcel(
                parcel: Parcel
            ): UpdateCategoryItemsPayload {
                return parcel.let {
                    UpdateCategoryItemsPayload(it)
                }
            }

            override fun newArray(size: Int): Array<UpdateCategoryItemsPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
