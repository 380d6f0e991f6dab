/*
 * Gson response listing product ids and topping entries to remove, together with a cooking time
 * and an AdditionalInfo block.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

data class ProcessTimeOutResponseOM(
	@SerializedName("remove_product_list")
	val productIds: List<Long>,

	@SerializedName("remove_topping_list")
	val toppingIds: List<RemoveToppingList>,

	@SerializedName("cooking_time")
	val cookingTime: Int,

	@SerializedName("additional_info")
	val additionalInfo: AdditionalInfo
)
