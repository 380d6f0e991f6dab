/*
 * Live orders reply: a status string and the orders, both null when absent.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.inbox

import com.google.gson.annotations.SerializedName

data class OrdersLiveResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("data") val data: List<OrderLiveData>? = null
)
