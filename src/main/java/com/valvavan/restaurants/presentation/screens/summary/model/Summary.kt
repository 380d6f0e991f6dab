/*
 * Holds one block of order totals, with its count and money fields read by Gson from snake_case
 * JSON keys; every field is nullable and starts at zero by default.
 */
package com.valvavan.restaurants.presentation.screens.summary.model

import com.google.gson.annotations.SerializedName

class Summary(
    @SerializedName("number_of_finished_orders")
    val quantityOrders: Int? = 0,
    @SerializedName("total_accumulated")
    val totalAccumulated: Double? = 0.0,
    @SerializedName("discounts_partner_store")
    val discountsPartnerStore: Double? = 0.0,
    @SerializedName("discounts_valvavan")
    val discountsValvavan: Double? = 0.0,
    @SerializedName("total_with_discounts")
    val totalWithDiscounts: Double? = 0.0
)
