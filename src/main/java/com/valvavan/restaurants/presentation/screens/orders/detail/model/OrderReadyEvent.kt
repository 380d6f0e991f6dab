/*
 * Holds the store id, cooking time and partner order state from an order-ready JSON payload. All
 * three are declared as non-null types.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class OrderReadyEvent(
    @SerializedName("store_id")
    val storeId: Long,
    @SerializedName("cooking_time")
    val cookingTime: Int,
    @SerializedName("partner_order_state")
    val partnerState: String
)
