/*
 * Describes a named endpoint with a url and a timeout; when built with defaults, timeout is 120
 * (TIMEOUT_FALLBACK_SECONDS).
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.google.gson.annotations.SerializedName

private const val TIMEOUT_FALLBACK_SECONDS = 120L

data class RealtimeDataBase(
    @SerializedName("name") val name: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("timeout") val timeout: Long = TIMEOUT_FALLBACK_SECONDS
)
