/*
 * Gson model of a chat time-to-live, its unit as a string, and the available countries, all
 * nullable.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.google.gson.annotations.SerializedName

data class CountryData(
    @SerializedName("ttlChat")
    val ttlChat: Int? = null,
    @SerializedName("ttlUnit")
    val ttlUnit: String? = null,
    @SerializedName("countriesAvailable")
    val countriesAvailable: List<CountryCodeAndFlag>? = null
)
