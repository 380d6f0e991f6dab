/*
 * Gson request body with stocked-out product and topping ids and a reason enum, carrying no
 * comment field.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class ProcessStockOutRequestOM(
		@SerializedName("stockout_products")
		val productIds: List<Long>,

		@SerializedName("stockout_toppings")
		val toppingIds: List<Long>,

		@SerializedName("refuse_reason_enum")
		val refuseReasonEnum: String = "ran_out_products"
)
