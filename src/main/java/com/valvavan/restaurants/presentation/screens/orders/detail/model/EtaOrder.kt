/*
 * Holds a title and a list of ETA steps, both nullable, mapped by Gson from the title and
 * eta_steps fields.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import com.google.gson.annotations.SerializedName

class EtaOrder(
    @SerializedName("title")
    val title: String?,
    @SerializedName("eta_steps")
    val etaSteps: List<EtaStep>?
)
