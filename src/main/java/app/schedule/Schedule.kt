/*
 * Holds one time range with an id; the two flags lack @SerializedName, so Gson matches them by
 * field name.
 */
package app.schedule

import com.google.gson.annotations.SerializedName

data class Schedule(
    @SerializedName("id")
    var id: Long? = 0,
    @SerializedName("starts_time")
    var startsTime: String? = "",
    @SerializedName("ends_time")
    var endsTime: String? = "",
    var isEditable: Boolean? = false,
    var createSchedule: Boolean? = false
)
