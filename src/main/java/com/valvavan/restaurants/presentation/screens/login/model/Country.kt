/*
 * Gson model of a country: name, coordinates held as strings, flag image source and code, each
 * defaulting to an empty string.
 */
package com.valvavan.restaurants.presentation.screens.login.model

import com.google.gson.annotations.SerializedName

class Country(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("lat")
    val lat: String = "",
    @SerializedName("lng")
    val lng: String = "",
    @SerializedName("flag")
    val flag: String = "",
    @SerializedName("code")
    val code: String = ""
)
