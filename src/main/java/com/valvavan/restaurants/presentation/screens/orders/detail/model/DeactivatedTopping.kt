/*
 * Identifies a topping by a code and an id, either of which may be null.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class DeactivatedTopping(
    @SerializedName("code") val code: String?,
    @SerializedName("topping_id") val toppingId: Long?
)
