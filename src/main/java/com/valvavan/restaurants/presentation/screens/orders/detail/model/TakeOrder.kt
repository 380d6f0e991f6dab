/*
 * Gson model pairing a cooking time with additional information under the keys cooking_time and
 * additional_info.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class TakeOrder(
    @SerializedName("cooking_time") val cookingTime: Int,
    @SerializedName("additional_info") val additionalInformation: AdditionalInformation
)
