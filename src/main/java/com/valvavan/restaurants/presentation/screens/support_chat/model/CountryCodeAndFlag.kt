/*
 * Gson model for one country entry holding its country prefix, flag and phone prefix, each
 * nullable.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.google.gson.annotations.SerializedName

data class CountryCodeAndFlag(
    @SerializedName("countryPrefix")
    val countryPrefix: String? = null,
    @SerializedName("flag")
    val flag: String? = null,
    @SerializedName("phonePrefix")
    val phonePrefix: String? = null
)
