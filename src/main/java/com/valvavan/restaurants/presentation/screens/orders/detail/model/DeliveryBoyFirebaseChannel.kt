/*
 * Names a channel and a database as nullable strings read from JSON.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class DeliveryBoyFirebaseChannel(
    @SerializedName("channel") val channel: String?,
    @SerializedName("database") val database: String?
)
