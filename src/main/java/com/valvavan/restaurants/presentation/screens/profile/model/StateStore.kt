/*
 * Holds two flags mapped by Gson, success and whether to show a deactivation dialog. Both default
 * to false.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

import com.google.gson.annotations.SerializedName

class StateStore(

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("should_show_deactivation_dialog")
    val showDeactivationDialog: Boolean = false
)
