package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

/**
 * The order ids received since the last callback, posted as an order event for the partner.
 */
class OrderCallbackRequest(
    @SerializedName("order_ids")
    val orderIds: List<Long>,
    @SerializedName("user_id")
    val userId: Long
)
