package com.valvavan.restaurants.presentation.screens.support.model

import com.google.gson.annotations.SerializedName

/**
 * The predefined message the tablet sends to support about an order.
 */
class NotificationBody(
    @SerializedName("order_id")
    val order_id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("data")
    val data: String,
    @SerializedName("sender_id")
    val sender_id: Long,
    @SerializedName("typification")
    val typification: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("sender_type")
    val sender_type: String = SENDER_TYPE,
    @SerializedName("chat_type")
    val chat_type: String = CHAT_TYPE
)
