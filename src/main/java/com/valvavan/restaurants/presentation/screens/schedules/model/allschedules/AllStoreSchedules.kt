/*
 * Gson-mapped record of one store's week schedule, with JSON keys set by @SerializedName and @Keep
 * marking it for code shrinking.
 */
package com.valvavan.restaurants.presentation.screens.schedules.model.allschedules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import timetable.WeekSchedule

@Keep
data class AllStoreSchedules(
        @SerializedName("store_id")
        var storeId: Long,
        @SerializedName("timezone")
        var timezone: String,
        @SerializedName("schedules")
        var schedules: WeekSchedule? = null
)
