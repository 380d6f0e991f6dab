/*
 * Parcelable name and email pair read through Gson; either value may be null when absent from the
 * JSON.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PortalInfo(
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?
) : Parcelable
