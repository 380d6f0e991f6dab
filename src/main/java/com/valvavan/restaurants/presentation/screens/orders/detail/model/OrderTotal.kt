/*
 * Holds an order's optional errors, its overall total and a list of detail lines. The total and
 * each detail share the OrderTotalDetail type, and all three default to null.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

data class OrderTotal(
  @SerializedName("errors")
  val orderTotalError: OrderTotalError? = null,
  @SerializedName("total")
  val total: OrderTotalDetail? = null,
  @SerializedName("details")
  val details: List<OrderTotalDetail>? = null
)
