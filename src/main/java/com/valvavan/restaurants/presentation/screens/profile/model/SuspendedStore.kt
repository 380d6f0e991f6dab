/*
 * Gson-mapped pairing of a nullable store id with a nullable reason string.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

import com.google.gson.annotations.SerializedName

class SuspendedStore(
    @SerializedName("store_id")
    val storeId: Long?,
    @SerializedName("reason")
    val reason: String?
)
