/*
 * Describes a dated entry with a name, a month and day number, and its own time ranges;
 * StoreSchedule uses this type for both holidays and specials.
 */
package app.schedule

import com.google.gson.annotations.SerializedName

class ScheduleHoliday(
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("month")
    val month: Int? = 0,
    @SerializedName("day")
    val day: Int? = 0,
    @SerializedName("schedules")
    val schedules: List<Schedule>? = listOf()
)
