/*
 * Gson request body listing stocked-out product and topping ids together with a refuse reason
 * comment and reason enum string.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class ProcessStockOutRequest(
	@SerializedName("stockout_products")
	val productIds: List<Long>,

	@SerializedName("stockout_toppings")
	val toppingIds: List<Long>,

	@SerializedName("refuse_reason_comment")
	val refuseReasonComment: String,

	@SerializedName("refuse_reason_enum")
	val refuseReasonEnum: String

)
