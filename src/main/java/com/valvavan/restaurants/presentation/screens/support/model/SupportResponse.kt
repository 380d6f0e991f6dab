package com.valvavan.restaurants.presentation.screens.support.model

import com.google.gson.annotations.SerializedName

/**
 * The predefined messages the partner can send to support.
 */
data class SupportResponse(
    @SerializedName("messages") val messages: List<SupportMessage>? = null
)
