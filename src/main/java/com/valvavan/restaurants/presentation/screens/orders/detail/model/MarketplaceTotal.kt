/*
 * Holds four nullable amounts from matching snake_case JSON fields: subtotal, global offer
 * discount, total discount and total.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class MarketplaceTotal(
    @SerializedName("subtotal")
    val subtotal: Double?,
    @SerializedName("global_offer_discount")
    val globalOfferDiscount: Double?,
    @SerializedName("total_discount")
    val totalDiscount: Double?,
    @SerializedName("total")
    val total: Double?
)
