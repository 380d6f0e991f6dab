package com.valvavan.restaurants.presentation.screens.support.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One option of a support step; its id says what choosing it does (e.g. "order.cancel").
 */
@Parcelize
data class Support(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
) : Parcelable
