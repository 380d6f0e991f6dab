/*
 * Gson maps one order total line from JSON, with its id, display text and numeric value all
 * nullable.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

data class OrderTotalDetail(
	@SerializedName("id")
	val id: String? = null,

	@SerializedName("text")
	val text: String? = null,

	@SerializedName("value")
	val value: Double? = null
)
