/*
 * Groups a week's timetable by day for Gson, mapping the short keys mon through sun to per-day
 * entry lists that default to empty when a key is missing.
 */
package timetable

import com.google.gson.annotations.SerializedName

data class WeekSchedule(
    @SerializedName("mon")
    val monday: List<MondayEntry>? = emptyList(),
    @SerializedName("tue")
    val tuesday: List<TuesdayEntry>? = emptyList(),
    @SerializedName("wed")
    val wednesday: List<WednesdayEntry>? = emptyList(),
    @SerializedName("thu")
    val thursday: List<ThursdayEntry>? = emptyList(),
    @SerializedName("fri")
    val friday: List<FridayEntry>? = emptyList(),
    @SerializedName("sat")
    val saturday: List<SaturdayEntry>? = emptyList(),
    @SerializedName("sun")
    val sunday: List<SundayEntry>? = emptyList()
) {
    /**
     * Prints each day's list using the entries' own toString forms.
     */
    override fun toString(): String =
        "Schedules(mon=$monday, tue=$tuesday, wed=$wednesday, thu=$thursday, fri=$friday, sat=$saturday, sun=$sunday)"
}
