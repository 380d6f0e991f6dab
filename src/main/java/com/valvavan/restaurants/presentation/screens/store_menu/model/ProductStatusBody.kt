/*
 * Request body that Gson turns into snake_case JSON, naming a store's product and optionally its
 * deactivation type and out-of-stock activation date.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import com.google.gson.annotations.SerializedName

data class ProductStatusBody(
    @SerializedName("store_id")
    val storeId: Long = 0,
    @SerializedName("product_id")
    val productId: Long = 0,
    @SerializedName("deactivation_type")
    val deactivationType: ProductAvailability? = null,
    @SerializedName("out_of_stock_activation_date")
    val outOfStockActivationDate: String? = null
)
