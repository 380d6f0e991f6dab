/*
 * Gson model holding a single flag read from the JSON key force_update.
 */
package com.valvavan.restaurants.presentation.screens.splash.model

import com.google.gson.annotations.SerializedName

class AppVersion(
    @SerializedName("force_update")
    val forceUpdate: Boolean
)
