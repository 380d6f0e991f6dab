/*
 * Groups out-of-stock products and out-of-stock modifiers as two lists of Items and passes them
 * through a Parcel. Each list is written as its size followed by its elements, and the creator
 * rebuilds them in the same order, products first.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import android.os.Parcel
import android.os.Parcelable

import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items

data class SoldOutItem(
    val productsOutOfStock: List<Items> = listOf(),
    val modifiersOutOfStock: List<Items> = listOf()
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productsOutOfStock.size)
        productsOutOfStock.forEach { it.writeToParcel(out, flags) }
        out.writeInt(modifiersOutOfStock.size)
        modifiersOutOfStock.forEach {  it.writeToParcel(out, flags)  }
    }

    companion object CREATOR : Parcelable.Creator<SoldOutItem> {
        override fun createFromParcel(parcel: Parcel): SoldOutItem {
            return SoldOutItem(
                productsOutOfStock = arrayListOf<Items>().apply {
                    // parcel.readInt() runs once to supply the repeat count; with a written size
                    // of 0, no Items are read and the next int is the modifiers count.
                    repeat(parcel.readInt()) { add(Items.CREATOR.createFromParcel(parcel)) }
                },
                modifiersOutOfStock = arrayListOf<Items>().apply {
                    repeat(parcel.readInt()) { add(Items.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<SoldOutItem?> {
            return arrayOfNulls(size)
        }
    }
}
