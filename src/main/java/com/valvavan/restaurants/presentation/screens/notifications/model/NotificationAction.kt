/*
 * Gson-mapped notification entry: identifier, origin, title, body text and creation time, all
 * nullable with zero or empty defaults.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName

class NotificationAction(
    @SerializedName("id") val id: Long? = 0L,
    @SerializedName("origin") val origin: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("text") val text: String? = "",
    @SerializedName("created_at") val createdAt: String? = ""
)
