/*
 * Gathers the regular per-day ranges and the dated holiday and special entries. Specials reuse
 * ScheduleHoliday, and each list defaults to empty but may still be null.
 */
package app.schedule

import com.google.gson.annotations.SerializedName

data class StoreSchedule(
    @SerializedName("normal")
    val normal: List<ScheduleDay>? = listOf(),
    @SerializedName("holidays")
    val holidays: List<ScheduleHoliday>? = listOf(),
    @SerializedName("specials")
    val specials: List<ScheduleHoliday>? = listOf()
)
