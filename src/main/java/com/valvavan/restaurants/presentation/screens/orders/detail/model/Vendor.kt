/*
 * Gson model carrying a vendor's type string, which may be null.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class Vendor(
    @SerializedName("type") val type: String?
)
