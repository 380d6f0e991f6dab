/*
 * Gson-mapped error reason with a required numeric id and an optional code and text.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

data class DeactivationErrorReason(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String?,
    @SerializedName("reason") val reason: String?
)
