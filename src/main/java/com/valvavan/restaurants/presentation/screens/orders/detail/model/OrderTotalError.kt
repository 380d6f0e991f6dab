/*
 * Gson maps an order total error as an id and message, either possibly null.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class OrderTotalError(
		@SerializedName("id")
		val id: String?,

		@SerializedName("message")
		val message: String?
)
