/*
 * Token-refresh request body that Gson serializes under snake_case keys. Only refreshToken has no
 * default, so callers must supply it.
 */
package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

class RefreshTokenBody(
    @SerializedName("client_id") val clientId: String =  "YOUR_CLIENT_ID",
    @SerializedName("client_secret") val clientSecret: String = "YOUR_CLIENT_SECRET",
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("scope") val scope: String = "all"
)
