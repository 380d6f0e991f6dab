/*
 * Gson model tying a partner id to a mutable list of store states, which can be edited in place
 * after parsing.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName

data class MutablePartnerState(

    @SerializedName("partner_id") val partnerId:Long,
    @SerializedName("stores") val stores: MutableList<StoreStateDetail>

)
