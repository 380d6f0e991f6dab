/*
 * Gson model for a country record whose six string fields map to snake_case JSON keys. Every field
 * is nullable and defaults to null, so a missing key leaves its field null.
 */
package com.valvavan.restaurants.presentation.screens.splash.model

import com.google.gson.annotations.SerializedName

class ResolveCountryBody(

    @SerializedName("server")
    val server: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("services")
    val services: String? = null,

    @SerializedName("phone_prefix")
    val phonePrefix: String? = null,

    @SerializedName("currency_prefix")
    val currencyPrefix: String? = null
)
