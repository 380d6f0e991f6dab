/*
 * Holds one Friday timetable row read by Gson; each annotation ties a property to its JSON key,
 * and a key missing from the input leaves its property null.
 */
package timetable

import com.google.gson.annotations.SerializedName

data class FridayEntry(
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
     * Prints a Fri-prefixed form of all six fields.
     */
    override fun toString(): String =
        "Fri(id=$id, day=$day, type=$type, startsTime=$startsTime, startTime=$startTime, endsTime=$endsTime)"
}
