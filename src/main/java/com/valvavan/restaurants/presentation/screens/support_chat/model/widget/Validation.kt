/*
 * Plain Gson holder for a validation message's colours, icon, body, title, status and events;
 * every field is optional, defaults to null, and the class is not Parcelable.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.widget

import com.google.gson.annotations.SerializedName

data class Validation(
    @SerializedName("bgColor") val bgColor: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("events") val events: Events? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("title") val title: String? = null
)
