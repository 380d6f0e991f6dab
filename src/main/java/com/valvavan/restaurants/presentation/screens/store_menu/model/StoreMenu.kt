/*
 * Gson-mapped menu holding product categories and toppings; both lists default empty, but an
 * explicit JSON null still leaves them null.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import com.google.gson.annotations.SerializedName

data class StoreMenu(
    @SerializedName("products")
    val products: List<ProductCategory>? = emptyList(),
    @SerializedName("toppings")
    val toppings: List<ProductTopping>? = emptyList()
)
