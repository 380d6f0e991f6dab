/*
 * Holds a predictor flag and minimum, default and maximum cooking times; nothing here enforces min
 * ≤ default ≤ max.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

data class CookingTimeInfo(
        @SerializedName("predictor") val predictor: Boolean,
        @SerializedName("min") val minCookingTime: Int,
        @SerializedName("default") val defaultCookingTime: Int,
        @SerializedName("max") val maxCookingTime: Int
)
