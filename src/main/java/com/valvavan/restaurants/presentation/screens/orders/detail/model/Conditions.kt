/*
 * Parcelable type and promo tag, read from "type" and "tag_promo"; both default to empty but stay
 * nullable.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Conditions(
        @SerializedName("type")
        val type: String? = "",
        @SerializedName("tag_promo")
        val tag: String? = ""
) : Parcelable
