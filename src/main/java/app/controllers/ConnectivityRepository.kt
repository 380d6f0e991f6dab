/*
 * Reports one connectivity issue for the current profile. The caller's timestamp text is split at
 * its first space into a date part and a time part. The call is sent as a single-entry body on the
 * IO scheduler, and its result is delivered on the main scheduler.
 */
package app.controllers

import com.valvavan.restaurants.api.models.ConnectivityBody
import com.valvavan.restaurants.api.models.ConnectivityIssue
import com.valvavan.restaurants.api.models.ConnectivityIssueType
import app.schedulers.IoScheduler
import app.schedulers.MainScheduler
import io.reactivex.Observable
import network.api.ConnectivityApi

class ConnectivityRepository(
        private val connectivityApi: ConnectivityApi,
        private val profileController: SessionManager
) {

    /**
     * Read once, on the first report. A missing or non-numeric id gives 0, and later profile
     * changes are not seen.
     */
    private val userId: Long by lazy { profileController.getProfileIdString()?.toLongOrNull() ?: 0L }

    fun registerConnectivityIssue(fullDate: String, origin: ConnectivityIssueType): Observable<Unit> {
        // "x y z" gives date "x" and hour "y z". Text with no space puts the whole string into
        // both fields.
        val dateMonthYear = fullDate.substringBefore(" ")
        val time = fullDate.substringAfter(" ")

        return connectivityApi.reportConnectivityIssue(
                ConnectivityBody(
                        userId = userId,
                        date = dateMonthYear,
                        hours = listOf(
                                ConnectivityIssue(
                                        type = origin,
                                        hour = time
                                )
                        )
                )
        )
        .subscribeOn(IoScheduler.get())
        .observeOn(MainScheduler.get())
    }
}
