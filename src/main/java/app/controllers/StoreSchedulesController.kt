/*
 * Forwards store schedule and holiday requests to ScheduleApi and hands back the API's Single,
 * subscribed on IoScheduler.io() and observed on MainScheduler.mainThread(). There is no cache
 * here: every store id, date and schedule id comes from the caller. Write calls pack their
 * arguments into a string-keyed HashMap for the API, while reads and deletes pass their arguments
 * straight through.
 */
package app.controllers

import app.schedule.ScheduleDeleteResponse as DeleteScheduleResponse
import app.schedule.ScheduleHoliday
import app.schedule.ScheduleRange
import app.schedule.Schedule as ScheduleSlot
import app.schedule.ScheduleSpecial
import app.schedule.StoreSchedule as StoreSchedule2
import com.valvavan.restaurants.presentation.screens.schedules.model.allschedules.AllStoreSchedules
import app.schedulers.IoScheduler
import app.schedulers.MainScheduler
import io.reactivex.Single
import network.api.ScheduleApi

class StoreSchedulesController
    (private val storeSchedulesApi: ScheduleApi) {
    // Fetches schedules for several stores in one request; an empty storesList is passed through
    // unchanged.
    fun getAllStoreSchedules(
        storesList: List<Long>,
        date: String
    ): Single<List<AllStoreSchedules>> =
        storeSchedulesApi.querySchedulesBulk(storesList, date)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())

    // holidays is a Long here but an Int in extendSchedule; both are forwarded as given.
    fun getScheduleByDate(
        date: String,
        holidays: Long,
        storeId: Long
    ): Single<StoreSchedule2> =
        storeSchedulesApi.getScheduleSummary(date, holidays, storeId)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())

    fun createHolidaySchedule(
        id: Long,
        storeId: Long,
        startsTime: String,
        endsTime: String
    ): Single<List<ScheduleSlot>> {
        // Wraps the single start and end time in a one-element schedules list, so 09:00 to 18:00
        // becomes one ScheduleSlot. The times are not validated here.
        val map =
            hashMapOf(
                "holiday_id" to id,
                "store_id" to storeId,
                "schedules" to listOf(
                    ScheduleSlot(
                        startsTime = startsTime,
                        endsTime = endsTime
                    )
                )
            )
        return storeSchedulesApi.createHoliday(map)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    fun deleteSchedule(id: Long): Single<DeleteScheduleResponse> {
        return storeSchedulesApi.deleteSchedule(id)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    // Calls deleteScheduleById, a different endpoint from deleteSchedule, though both take only an
    // id and return the same response type.
    fun deleteHoliday(id: Long): Single<DeleteScheduleResponse> {
        return storeSchedulesApi.deleteScheduleById(id)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    fun editSchedule(
        id: Long,
        startsTime: String,
        endsTime: String
    ): Single<ScheduleSlot> {
        // Only id and the two times are sent, with no store id, so the slot is identified by id
        // alone.
        val map =
            hashMapOf<String, Any>(
                "id" to id,
                "starts_time" to startsTime,
                "ends_time" to endsTime)
        return storeSchedulesApi.putHoliday(map)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    fun createSchedule(
        day: Int,
        month: Int,
        name: String,
        storeId: Long
    ): Single<ScheduleHoliday> {
        // Always sends one fixed 00:00 to 00:00 range under schedules. extendSchedule is the
        // variant that takes caller-supplied ranges.
        val map =
            hashMapOf(
                "day" to day,
                "month" to month,
                "name" to name,
                "store_id" to storeId,
                "schedules" to listOf(ScheduleSpecial("00:00", "00:00"))
            )
        return storeSchedulesApi.createSpecialSchedule(map)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    fun extendSchedule(
        day: Int,
        month: Int,
        name: String,
        storeId: Long,
        schedules: List<ScheduleRange>,
        holidays: Int
    ): Single<ScheduleHoliday> {
       val map =
            hashMapOf<String, Any>(
                "day" to day,
                "month" to month,
                "name" to name,
                "store_id" to storeId,
                "schedules" to schedules)
        // holidays goes to createSpecialScheduleWithAuth as a separate argument, not inside the
        // map.
        return storeSchedulesApi.createSpecialScheduleWithAuth(map, holidays)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }
}
