/*
 * Holds one product as a chat widget shows it, with every field, including price and units, kept
 * as a nullable string from JSON.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import com.google.gson.annotations.SerializedName

data class ProductOption(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("units")
    val units: String? = null
)
