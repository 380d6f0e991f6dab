/*
 * Groups an out-of-stock product with the titles, replacement choices and extra options offered in
 * its place, plus an optional widget response, all parsed from JSON by Gson. Unlike the other
 * widget models here, it is not Parcelable.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.support_chat.model.WidgetResponse

data class ProductReplacement(
    @SerializedName("product_state")
    val productState: String? = null,
    @SerializedName("substitute_for")
    val sustituteFor: String? = null,
    @SerializedName("out_of_stock_title")
    val outOfStockTitle: String? = null,
    @SerializedName("replacement_options_title")
    val replacementOptionsTitle: String? = null,
    @SerializedName("out_of_stock")
    val outOfStock: ProductOption? = null,
    @SerializedName("replacement_options")
    val replacementOptions: List<ProductOption>? = null,
    @SerializedName("additional_options")
    val aditonalOptions: List<AdditionalOption>? = null,
    @SerializedName("widgetResponse")
    val widgetResponse: WidgetResponse? = null
)
