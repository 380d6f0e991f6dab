/*
 * WhimBody is a Gson request body that ties a named, priced item to an order. The flags, photo URL
 * and type have defaults, so callers only need price, order id and name.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class WhimBody(
    @SerializedName("price") val price: Double,
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("with_charge") val withCharge: Boolean = false,
    @SerializedName("url_photo") val urlPhoto: String = "",
    @SerializedName("order_whim_type_id") val orderWhimType: String = "partner"
)
