/*
 * Groups deactivated toppings, similar toppings, a store id and an availability choice with an
 * out-of-stock date. Only the date has no default, so every caller must pass it.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductTopping

class MassiveShutdown(
    val deactivatedToppings: List<SoldOutItem> = emptyList(),
    val similarToppings: List<ProductTopping> = emptyList(),
    val storeId: Long = 0L,
    val productAvailability: ProductAvailability? = ProductAvailability.DEACTIVATE_TODAY,
    val outOfStockDate: String
)
