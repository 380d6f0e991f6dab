package com.valvavan.restaurants.presentation.screens.support.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A step of the support flow: its text, its options and the message sent to support from it;
 * sk is the support key of the flow.
 */
@Parcelize
data class NewSupportResponse(
    @SerializedName("description") val description: String? = null,
    @SerializedName("reasons") val reasons: List<Support>? = null,
    @SerializedName("support_message") val supportMessage: String = "",
    @SerializedName("sk") val sk: String? = null
) : Parcelable
