/*
 * Describes one topping of an ordered product: its prices, category and position indexes, optional
 * replacement options and nested child toppings, filled by Gson from snake_case keys. The parcel
 * constructor and writeToParcel share one layout. Every nullable number is preceded by an int
 * flag, 0 for null and 1 for present, strings are written directly, and the two lists end the
 * record. Children are parcelled recursively through CREATOR, so a whole topping tree travels as
 * one Parcelable.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcel
import android.os.Parcelable

import app.order.management.ReplacementToppingOption

import com.google.gson.annotations.SerializedName

data class Topping(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("units")
    val unit: Int? = 0,
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("price")
    val price: Double? = 0.0,
    @SerializedName("total_price")
    val totalPrice: Double? = 0.0,
    @SerializedName("total_real_price")
    val totalRealPrice: Double? = 0.0,
    @SerializedName("topping_category")
    val toppingCategory: String? = "",
    @SerializedName("topping_category_index")
    val categoryIndex: Int? = 0,
    @SerializedName("topping_index")
    val index: Int? = 0,
    @SerializedName("parent_id")
    val parentId: Int? = null,
    @SerializedName("order_product_topping_id")
    val order_product_topping_id: Long? = 0,
    val replacementToppingOptions: List<ReplacementToppingOption>? = null,
    var children: MutableList<Topping> = mutableListOf()
) : Parcelable {
    /**
     * Arguments are evaluated in order, so each readInt flag is consumed just before its value.
     * Moving a field here without the same change in writeToParcel shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            // Options use a flag and then a count, so null and empty stay distinct; flag 1
            // followed by count 2 reads exactly two options.
            val list = mutableListOf<ReplacementToppingOption>()
            repeat(it) {
                list.add(ReplacementToppingOption.CREATOR.createFromParcel(parcel))
            }
            list
        },
        mutableListOf<Topping>().apply {
            // Children carry no null flag, only a count, and each child reads all of its own
            // fields and children before the next sibling starts.
            repeat(parcel.readInt()) {
                add(CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 7 writes 1 and then 7, while id = null writes only 0.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (unit == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(unit)
        }
        parcel.writeString(description)
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (totalPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(totalPrice)
        }
        if (totalRealPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(totalRealPrice)
        }
        parcel.writeString(toppingCategory)
        if (categoryIndex == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(categoryIndex)
        }
        if (index == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        if (parentId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        if (order_product_topping_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(order_product_topping_id)
        }
        if (replacementToppingOptions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(replacementToppingOptions.size)
            // map is used only to write each option in list order; its result is discarded.
            replacementToppingOptions.map { it.writeToParcel(parcel, flags) }
        }
        // An empty children list writes 0, which reads back as an empty mutable list.
        parcel.writeInt(children.size)
        children.map { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Topping> {
        override fun createFromParcel(parcel: Parcel): Topping {
            return Topping(parcel)
        }

        override fun newArray(size: Int): Array<Topping?> {
            return arrayOfNulls(size)
        }
    }
}
