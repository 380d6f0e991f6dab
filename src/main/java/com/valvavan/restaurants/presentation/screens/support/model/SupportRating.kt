package com.valvavan.restaurants.presentation.screens.support.model

import com.google.gson.annotations.SerializedName

/**
 * The partner's rating of the support received on an order.
 */
data class SupportRating(
    @SerializedName("order_id") val idOrder: Long = 0L,
    @SerializedName("store_id") val idStore: Long = 0L,
    @SerializedName("user_id") val idUser: Long = 0L,
    @SerializedName("score") val score: Int = 0,
    @SerializedName("description") val description: String? = null
)
