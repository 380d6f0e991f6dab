/*
 * Gson fills both nullable fields from the JSON keys call_to and call_from.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class ProxySession(
    @SerializedName(value = "call_to")
    val callTo: String?,
    @SerializedName(value = "call_from")
    val callFrom: String?
)
