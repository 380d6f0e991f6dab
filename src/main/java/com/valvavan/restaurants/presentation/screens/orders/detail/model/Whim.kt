/*
 * Whim is a parcelable, Gson-mapped item with id, name and price; each field is nullable and
 * defaults to zero or empty.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Whim(
    @SerializedName("id") val id: Long? = 0,
    @SerializedName("name") val name: String? = "",
    @SerializedName("price") val price: Double? = 0.0
) : Parcelable
