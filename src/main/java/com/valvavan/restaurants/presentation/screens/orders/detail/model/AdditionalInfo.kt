/*
 * Holds the CookingTimeInfo that Gson reads from the JSON key "cooking_time".
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @SerializedName("cooking_time") val cookingTimeInfo: CookingTimeInfo
)
