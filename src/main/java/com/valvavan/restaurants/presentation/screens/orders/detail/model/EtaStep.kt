/*
 * Describes one ETA step with an index, name and state from JSON, plus a mutable showRed flag that
 * defaults to false.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

data class EtaStep(
    @SerializedName("index")
    var index: Int? = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("state")
    var state: String? = "",
    var showRed: Boolean = false
)
