/*
 * Gson model of the login reply: access and refresh tokens plus a first-login flag.
 */
package com.valvavan.restaurants.presentation.screens.login.model

import com.google.gson.annotations.SerializedName

class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("first_login")
    val isFirstLogin: Boolean
)
