/*
 * ExtraStoresInformation is a parcelable, Gson-mapped set of per-store flags; every field is
 * nullable and mutable.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraStoresInformation(
    @SerializedName("store_id")
    var storeId: Int? = null,
    @SerializedName("is_turbo_store")
    var isTurboStore: Boolean? = null,
    @SerializedName("button_ready_percentage")
    var readyPercentage: Int? = null
) : Parcelable
