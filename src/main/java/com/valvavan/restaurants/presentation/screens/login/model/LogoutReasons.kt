/*
 * Gson model of one logout reason, pairing a code with its text.
 */
package com.valvavan.restaurants.presentation.screens.login.model

import com.google.gson.annotations.SerializedName

data class LogoutReasons (

    @SerializedName("code")
    var code : String? = null,

    @SerializedName("reason")
    var reason : String? = null
)
