/*
 * Counts how many of today's time slots, across all stores, contain the current time.
 * countActiveSlots collects each store's week schedule, picks the slot list for today's day
 * abbreviation and tests each slot with isSlotActive. isSlotActive parses the start, end and
 * current time into Dates and compares them. Parse failures reach the caller as ParseException.
 */
package app.resources

import com.valvavan.restaurants.presentation.screens.schedules.model.allschedules.AllStoreSchedules
import timetable.WeekSchedule
import java.text.ParseException
import java.util.Date

object ScheduleCounter {

@Throws(ParseException::class)
fun countActiveSlots(allStoreSchedules: List<AllStoreSchedules>): Int {
    var activeCount = 0
    val weekSchedules: MutableList<WeekSchedule> = ArrayList()

    for (storeSchedule in allStoreSchedules) {
        val schedules = storeSchedule.schedules
        if (schedules != null) {
            weekSchedules.add(schedules)
        }
    }

    // Only the branch matching today's abbreviation runs; the seven branches differ only in which
    // day list they read.
    when (dayAbbreviation()) {
        "mon" -> {
            for (weekSchedule in weekSchedules) {
                if (weekSchedule.monday!!.size > 0) {
                    for (timeSlot in weekSchedule.monday!!) {
                        // Each slot counts separately: three stores each with a Monday slot
                        // 09:00-12:00, checked on Monday at 10:30, give 3.
                        if (isSlotActive(timeSlot.startsTime!!, timeSlot.endsTime!!)) {
                            activeCount++
                        }
                    }
                }
            }
        }
        "tue" -> {
            for (weekSchedule in weekSchedules) {
                if (weekSchedule.tuesday!!.size > 0) {
                    for (timeSlot in weekSchedule.tuesday!!) {
                        if (isSlotActive(timeSlot.startsTime!!, timeSlot.endsTime!!)) {
                            activeCount++
                        }
                    }
                }
            }
        }
        "wed" -> {
            for (weekSchedule in weekSchedules) {
                if (weekSchedule.wednesday!!.size > 0) {
                    for (timeSlot in weekSchedule.wednesday!!) {
                        if (isSlotActive(timeSlot.startsTime!!, timeSlot.endsTime!!)) {
                            activeCount++
                        }
                    }
                }
            }
        }
        "thu" -> {
            for (weekSchedule in weekSchedules) {
                if (weekSchedule.thursday!!.size > 0) {
                    for (timeSlot in weekSchedule.thursday!!) {
                        if (isSlotActive(timeSlot.startsTime!!, timeSlot.endsTime!!)) {
                            activeCount++
                        }
                    }
                }
            }
        }
        "fri" -> {
            for (weekSchedule in weekSchedules) {
                if (weekSchedule.friday!!.size > 0) {
                    for (timeSlot in weekSchedule.friday!!) {
                        if (isSlotActive(timeSlot.startsTime!!, timeSlot.endsTime!!)) {
                            activeCount++
                        }
                    }
                }
            }
        }
        "sat" -> {
            for (weekSchedule in weekSchedules) {
                if (weekSchedule.saturday!!.size > 0) {
                    for (timeSlot in weekSchedule.saturday!!) {
                        if (isSlotActive(timeSlot.startsTime!!, timeSlot.endsTime!!)) {
                            activeCount++
                        }
                    }
                }
            }
        }
        "sun" -> {
            for (weekSchedule in weekSchedules) {
                if (weekSchedule.sunday!!.size > 0) {
                    for (timeSlot in weekSchedule.sunday!!) {
                        if (isSlotActive(timeSlot.startsTime!!, timeSlot.endsTime!!)) {
                            activeCount++
                        }
                    }
                }
            }
        }
    }

    return activeCount
}

@Throws(ParseException::class)
private fun isSlotActive(slotStart: String, slotEnd: String): Boolean {
    val start: Date = slotStart.parseTime()
    val end: Date = slotEnd.parseTime()
    val current: Date = currentTime().parseTime()
    // Both bounds are exclusive: a slot 09:00-12:00 is not active at exactly 09:00 or 12:00. A
    // slot crossing midnight, like 22:00-02:00, is active after its start or before its end.
    if (end < start) return start < current || end > current
    // For a 09:00-12:00 slot, 10:30 gives true and 13:00 gives false.
    return end > current && start < current
}
}
