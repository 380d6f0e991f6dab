/*
 * Reports whether an order was delivered, keyed by store, order and partner ids; deliveryBoyId is
 * read from "storekeeper_id" and defaults to null.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class DeliveredOrder(
    @SerializedName("store_id") val storeId: Long,
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("partner_id") val partnerId: Long,
    @SerializedName("delivered") val delivered: Boolean,
    @SerializedName("storekeeper_id") val deliveryBoyId: Long? = null
)
