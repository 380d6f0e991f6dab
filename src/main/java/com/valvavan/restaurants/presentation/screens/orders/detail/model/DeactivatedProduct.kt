/*
 * Pairs a product id with the id of its order line, read from "order_product_id".
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class DeactivatedProduct(
    @SerializedName("product_id") val productId: Long,
    @SerializedName("order_product_id") val orderProductId: Long
)
