/*
 * Lists the ways a product can be switched off; Gson maps the DAILY, WEEKLY, PERMANENT and CUSTOM
 * strings onto these constants.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.model

import com.google.gson.annotations.SerializedName

enum class ProductAvailability {
    @SerializedName("DAILY")
    DEACTIVATE_TODAY,
    @SerializedName("WEEKLY")
    DEACTIVATE_WEEKLY,
    @SerializedName("PERMANENT")
    DEACTIVATE_PERMANENT,
    @SerializedName("CUSTOM")
    DEACTIVATE_SCHEDULE,
}
