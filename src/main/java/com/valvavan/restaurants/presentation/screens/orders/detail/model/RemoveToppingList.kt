/*
 * Names a product and the topping ids to drop, keyed product_id and topping_list.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

data class RemoveToppingList(
    @SerializedName("product_id")
    val productId: Long,
    @SerializedName("topping_list")
    val toppingIds:  List<Long>,
)
