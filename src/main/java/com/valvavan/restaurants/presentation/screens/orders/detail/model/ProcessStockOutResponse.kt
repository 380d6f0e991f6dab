/*
 * Gson response saying whether product substitution is available and listing the products and
 * toppings that were not deactivated, each with its reason entry.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

data class ProcessStockOutResponse(
    @SerializedName("is_product_substitution_available")
    val isProductSubstitutionAvailable: Boolean,

    @SerializedName("products_not_deactivated")
    val productsNotDeactivated: List<DeactivationErrorReason>,

    @SerializedName("toppings_not_deactivated")
    val toppingsNotDeactivated: List<DeactivationErrorReason>
)
