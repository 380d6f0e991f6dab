/*
 * Gson-serialized request identifying a store and topping, optionally with a deactivation type and
 * date, which Gson omits when null by default.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import com.google.gson.annotations.SerializedName

class ToppingStatusBody(
    @SerializedName("store_id")
    val storeId: Long,
    @SerializedName("topping_id")
    val toppingId: Long,
    @SerializedName("deactivation_type")
    val deactivationType: ProductAvailability? = null,
    @SerializedName("out_of_stock_activation_date")
    val outOfStockActivationDate: String? = null
)
