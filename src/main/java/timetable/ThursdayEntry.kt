/*
 * Holds one Thursday timetable row filled by Gson; annotations map each property to its JSON key,
 * and properties without a matching key stay null.
 */
package timetable

import com.google.gson.annotations.SerializedName

data class ThursdayEntry(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("starts_time")
    val startsTime: String? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("ends_time")
    val endsTime: String? = null
) {
    /**
     * Prints a Thu-prefixed form of all six fields.
     */
    override fun toString(): String =
        "Thu(id=$id, day=$day, type=$type, startsTime=$startsTime, startTime=$startTime, endsTime=$endsTime)"
}
