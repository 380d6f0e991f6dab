/*
 * Error details: code may be null; message defaults to empty.
 */
package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String = ""
)
