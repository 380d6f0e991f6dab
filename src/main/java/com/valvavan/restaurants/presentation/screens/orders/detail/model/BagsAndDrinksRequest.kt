/*
 * Carries an order's bag count, drinks-outside flag and store id for serialization; every field
 * defaults to null, and its JSON keys differ from BagsAndDrinksResponse.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BagsAndDrinksRequest (
    @SerializedName("order_id")
    val orderId: Long? = null,
    @SerializedName("bags_number")
    val bagsNumber: Int? = null,
    @SerializedName("drinks_outside")
    val drinksOutside: Boolean? = null,
    @SerializedName("store_id")
    val storeId: Long? = null
) : Parcelable
