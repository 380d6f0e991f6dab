/*
 * Reads the same "cooking_time" key into a PredictiveInfo rather than the CookingTimeInfo that
 * AdditionalInfo uses.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class AdditionalInformation (

        @SerializedName("cooking_time")
        val predictiveInfo: PredictiveInfo
)
