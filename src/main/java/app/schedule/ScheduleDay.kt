/*
 * Groups the time ranges that Gson reads under one nullable day value.
 */
package app.schedule

import com.google.gson.annotations.SerializedName

class ScheduleDay(
    @SerializedName("day")
    val day: String?,
    @SerializedName("schedules")
    val schedules: List<Schedule>?
)
