/*
 * Gson maps a login response's access token, refresh token and first-login flag into LoginSuccess.
 */
package com.valvavan.restaurants.presentation.screens.login.model

import com.google.gson.annotations.SerializedName

class LoginSuccess(
    @SerializedName("access_token")
    val accessToken: String = EMPTY,

    @SerializedName("refresh_token")
    val refreshToken: String = EMPTY,

    @SerializedName("first_login")
    val isFirstLogin: Boolean
) {
    companion object {
        /**
         * Token fields default to this marker when the constructor omits them, so callers can
         * compare against EMPTY.
         */
        const val EMPTY = "EMPTY"
    }
}
