/*
 * Gson-mapped menu data pairing categories with sold-out products and toppings. The property names
 * differ from the JSON keys, so parsing depends only on the @SerializedName values.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import com.google.gson.annotations.SerializedName

data class StoreMenuCategory(
    @SerializedName("corridors")
    val categories: List<Category>? = emptyList(),
    @SerializedName("product_out_of_stock")
    val soldOutProducts: List<OldMenuCorridorProductOff>? = emptyList(),
    @SerializedName("topping_out_of_stock")
    val soldOutToppings: List<OldSoldOutTopping>? = emptyList()
)
