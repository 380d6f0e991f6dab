/*
 * Gson maps the snake_case min, max and default cooking time keys to mutable nullable Ints, so an
 * absent key leaves null.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class PredictiveCookingTime(
    @SerializedName(value = "min_cooking_time")
    var minCookingTime: Int?,
    @SerializedName(value = "max_cooking_time")
    var maxCookingTime: Int?,
    @SerializedName(value = "default_cooking_time")
    var defaultCookingTime: Int?
)
