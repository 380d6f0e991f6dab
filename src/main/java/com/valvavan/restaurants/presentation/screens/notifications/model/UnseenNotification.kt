/*
 * Gson-mapped unseen-notification summary; Kotlin property names differ from the JSON keys, for
 * example number is read from id.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName

class UnseenNotification(
    @SerializedName("id") val number: Int? = 0,
    @SerializedName("has_action") val hasAction: Boolean? = false,
    @SerializedName("number_notifications") val notificationsNumber:Int? = 0
)
