/*
 * Gson-mapped response pairing a nullable list of LordeTo items with the JSON "alertMessage" text.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

import com.google.gson.annotations.SerializedName

class LordeToResponse(
    @field:SerializedName("diagnostics")
    val diagnostics: List<LordeTo>?,
    @field:SerializedName("alertMessage")
    val message: String?
)
