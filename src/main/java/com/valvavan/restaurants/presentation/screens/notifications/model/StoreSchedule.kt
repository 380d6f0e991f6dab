/*
 * Gson-mapped store opening window for one day, with every value a nullable string.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName

class StoreSchedule(
    @SerializedName("min_time") val minTime: String?,
    @SerializedName("max_time") val maxTime: String?,
    @SerializedName("day") val day: String?,
)
