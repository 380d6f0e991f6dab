/*
 * Non-null start and end time strings mapped from starts_time and ends_time.
 */
package app.schedule

import com.google.gson.annotations.SerializedName

data class Schedules(
    @SerializedName("starts_time")
    var startsTime: String,
    @SerializedName("ends_time")
    var endsTime: String
)
