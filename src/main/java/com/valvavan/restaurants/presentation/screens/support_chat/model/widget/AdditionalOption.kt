/*
 * Gson maps JSON "id" and "title" onto these two optional strings.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import com.google.gson.annotations.SerializedName

data class AdditionalOption(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val image: String? = null
)
