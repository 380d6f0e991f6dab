/*
 * Wraps a success string and a list of RealtimeDataBase entries, both defaulting to empty values.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.google.gson.annotations.SerializedName

data class RealtimeInterface(
    @SerializedName("success") val success: String = "",
    @SerializedName("data") val data: List<RealtimeDataBase> = emptyList()
)
