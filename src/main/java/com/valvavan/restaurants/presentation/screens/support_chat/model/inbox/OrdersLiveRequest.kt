package com.valvavan.restaurants.presentation.screens.support_chat.model.inbox

import com.google.gson.annotations.SerializedName

/**
 * Asks which of the partner's stores have orders in progress.
 */
data class OrdersLiveRequest(
    @SerializedName("store_ids") val storeIds: List<String> = emptyList()
)
