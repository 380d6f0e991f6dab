package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

/**
 * The custom token the realtime database sign-in takes.
 */
class FirebaseToken(
    @SerializedName("token")
    val token: String
)
