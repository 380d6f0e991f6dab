/*
 * Pairs the totals of finished orders with those of canceled orders; either may be null.
 */
package com.valvavan.restaurants.presentation.screens.summary.model

import com.google.gson.annotations.SerializedName

class SummaryResponse(
    @SerializedName("finished_orders")
    val finishedOrders: Summary?,
    @SerializedName("canceled_orders")
    val canceledOrders: Summary?
)
