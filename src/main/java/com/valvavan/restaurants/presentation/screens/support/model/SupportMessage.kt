package com.valvavan.restaurants.presentation.screens.support.model

import com.google.gson.annotations.SerializedName

/**
 * A predefined support message (or a support option shown as one); its typification names the
 * problem it reports.
 */
data class SupportMessage(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("typification") val typification: String? = null
)
