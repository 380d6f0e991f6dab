/*
 * Request body enabling or disabling stores by id. With default settings, Gson leaves out any
 * field still null.
 */
package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

data class SwitchStoreRequest (
  @SerializedName("store_ids") val storeIds : List<Long>? = null,
  @SerializedName("enabled") val enabled   : Boolean? = null
)
