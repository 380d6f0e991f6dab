package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

/**
 * The body of an error response: {"error": {"code": ..., "message": ...}}.
 */
data class ApiError(
    @SerializedName("error") val error: Error = Error()
)
