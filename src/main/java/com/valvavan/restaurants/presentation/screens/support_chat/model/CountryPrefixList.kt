/*
 * Holds a status string and a nested country data payload that Gson reads from JSON.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.google.gson.annotations.SerializedName

data class CountryPrefixList(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("data")
    val data: CountryData? = null
)
