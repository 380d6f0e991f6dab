/*
 * Gson-mapped partner snapshot: its id plus per-store state details, defaulting to an empty list.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName

data class PartnerState(
    @SerializedName("partner_id")
    val partnerId: Long,
    @SerializedName("stores")
    val stores: List<StoreStateDetail>? = listOf()
)
