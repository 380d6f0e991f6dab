/*
 * Request body for rejecting an order. Gson sends description under refuse_reason_comment, as an
 * empty string when no comment is given.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class RejectOrderBody(
    @SerializedName(value = "refuse_reason_enum")
    val refuseReasonEnum: String,

    @SerializedName(value = "is_marketplace")
    val isMarketplace: Boolean,

    @SerializedName(value = "refuse_reason_comment")
    val description: String = ""
)
