/*
 * Gson maps a predictor flag and min, max and default cooking times from short JSON keys.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

/**
 * Fields are non-null primitives, so a missing key leaves false or zero rather than null.
 */
class PredictiveInfo(
        @SerializedName("predictor")
        val predictive: Boolean,

        @SerializedName("min")
        val minCookingTime: Int,

        @SerializedName("max")
        val maxCookingTime: Int,

        @SerializedName("default")
        val defaultCookingTime: Int,
)
