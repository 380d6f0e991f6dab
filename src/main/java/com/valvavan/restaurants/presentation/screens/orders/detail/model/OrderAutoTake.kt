/*
 * Pairs an order id with its auto-take flag, which Gson reads from the JSON field named state.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

data class OrderAutoTake(
  @SerializedName("order_id")
  val orderId: Long? = 0,
  @SerializedName("state")
  val autoTakeStatus: Boolean?
)
