/*
 * Gson maps the token-refresh response onto this class. Note that expires_in is kept as a String
 * rather than a number.
 */
package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

class RefreshTokenEntity(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: String,
    @SerializedName("refresh_token") val refreshToken: String
)
