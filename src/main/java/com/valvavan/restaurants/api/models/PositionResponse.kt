/*
 * Gson maps position JSON onto these fields. Every field defaults to null, so absent keys stay
 * null, and timestamp stays an unparsed string.
 */
package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

data class PositionResponse (
  @SerializedName("bearing") var bearing : Double? = null,
  @SerializedName("lat") var lat : Double? = null,
  @SerializedName("lng") var lng : Double? = null,
  @SerializedName("precision") var precision : Double? = null,
  @SerializedName("timestamp") var timestamp : String? = null
)
