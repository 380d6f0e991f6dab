package com.valvavan.restaurants.presentation.screens.support_chat.model.inbox

import com.google.gson.annotations.SerializedName

/**
 * An order in progress whose client can chat with the partner.
 */
data class OrderLiveData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("store_id") val storeId: String? = null,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("client_first_name") val clientFirstName: String? = null
)
