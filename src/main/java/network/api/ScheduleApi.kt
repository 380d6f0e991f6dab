/*
 * Declares the Retrofit calls for store schedules. Callers build the holiday and special-schedule
 * bodies as untyped string-to-value maps, so the field names are set where each map is filled, not
 * here. Reads take the store and city as query or path values, and each call returns a Single that
 * sends its request on subscription.
 */
package network.api

import com.valvavan.restaurants.presentation.screens.schedules.model.allschedules.AllStoreSchedules

import app.schedule.ScheduleDeleteResponse
import app.schedule.ScheduleHoliday
import app.schedule.Schedule as ScheduleSlot
import app.schedule.StoreSchedule as StoreSchedule2

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ScheduleApi {

    /**
     * PUT and POST share the holiday path but return different results: the update yields one
     * schedule slot, the creation a list of them.
     */
    @PUT(ENDPOINT_HOLIDAY)
    fun putHoliday(@Body body: HashMap<String, Any>): Single<ScheduleSlot>

    @POST(ENDPOINT_HOLIDAY)
    fun createHoliday(@Body body: HashMap<String, Any>): Single<List<ScheduleSlot>>

    @DELETE(ENDPOINT_SCHEDULE_DELETE)
    fun deleteSchedule(@Path("scheduleId") scheduleId: Long): Single<ScheduleDeleteResponse>

    /**
     * Retrofit leaves a null date out of the query string, while both Long ids are always sent.
     */
    @GET(ENDPOINT_SCHEDULE_SUMMARY)
    fun getScheduleSummary(
        @Query("date") date: String?,
        @Query("city_id") cityId: Long,
        @Query("store_id") storeId: Long
    ): Single<StoreSchedule2>

    /**
     * Same endpoint and body as createSpecialSchedule; this variant also sends the user id in the
     * auth_user header.
     */
    @POST(ENDPOINT_SPECIAL_SCHEDULE)
    fun createSpecialScheduleWithAuth(
        @Body body: HashMap<String, Any>,
        @Header("auth_user") authUserId: Int
    ): Single<ScheduleHoliday>

    @POST(ENDPOINT_SPECIAL_SCHEDULE)
    fun createSpecialSchedule(
        @Body body: HashMap<String, Any>
    ): Single<ScheduleHoliday>

    @DELETE(ENDPOINT_SCHEDULE_DELETE)
    fun deleteScheduleById(
        @Path("scheduleId") scheduleId: Long
    ): Single<ScheduleDeleteResponse>

    /**
     * encoded = true inserts the date into the path as written, so characters Retrofit would
     * otherwise percent-encode, such as a slash, are kept.
     */
    @POST(ENDPOINT_QUERY_SCHEDULES_BULK)
    fun querySchedulesBulk(
        @Body storeIds: List<Long?>?,
        @Path(value = "date", encoded = true) date: String?
    ): Single<List<AllStoreSchedules>>

    companion object {
        // Schedules API endpoints
        const val ENDPOINT_HOLIDAY = "api/rs-aliados-gateway/groot/partners/schedules/holiday"
        const val ENDPOINT_SCHEDULE_SUMMARY =
            "api/rs-aliados-gateway/groot/partners/schedules/summay"
        const val ENDPOINT_SPECIAL_SCHEDULE = "api/rs-aliados-gateway/special/schedules"
        const val ENDPOINT_SCHEDULE_DELETE = "api/rs-aliados-gateway/groot/partners/schedules/{scheduleId}"
        const val ENDPOINT_QUERY_SCHEDULES_BULK = "rest-aliados-gateway/aliados/schedules/query-bulk/{date}"
    }
}
