/*
 * Login request body serialized by Gson, sending client credentials, user credentials and scope
 * under snake_case JSON keys.
 */
package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only username and password have no default and must be supplied.
 */
class LoginBody(
    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID",

    @SerializedName("client_secret")
    val clientSecret: String = "YOUR_CLIENT_SECRET",

    @SerializedName("username")
    val username: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("scope")
    val scope: String = "all"
)
