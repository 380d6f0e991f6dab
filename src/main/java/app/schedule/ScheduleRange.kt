package app.schedule

import com.google.gson.annotations.SerializedName

/**
 * One opening range of an extended schedule, sent as the request's "schedules" entries; the
 * extended-schedules dialog edits its times in place.
 */
data class ScheduleRange(
    @SerializedName("starts_time")
    var startsTime: String?,
    @SerializedName("ends_time")
    var endsTime: String?
)
