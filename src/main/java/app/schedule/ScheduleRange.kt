package app.schedule

import com.google.gson.annotations.SerializedName

/**
 * One opening range sent when a schedule is extended, as "HH:mm" times.
 */
data class ScheduleRange(
    @SerializedName("starts_time")
    var startsTime: String,
    @SerializedName("ends_time")
    var endsTime: String
)
