/*
 * Reads an order's bag count and drinks-outside flag back, using the same property names as
 * BagsAndDrinksRequest but different JSON keys and no store id.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BagsAndDrinksResponse(
        @SerializedName("order_id")
        val orderId: Long? = null,
        @SerializedName("number_of_bags")
        val bagsNumber: Int? = null,
        @SerializedName("has_drinks_outside_bag")
        val drinksOutside: Boolean? = null
) : Parcelable
