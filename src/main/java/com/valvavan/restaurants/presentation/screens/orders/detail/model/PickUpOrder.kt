/*
 * Gson body carrying one nullable order id under the order_id key.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class PickUpOrder(@SerializedName("order_id") val orderId: Long?)
