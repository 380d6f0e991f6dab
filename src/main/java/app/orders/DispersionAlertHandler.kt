/*
 * Turns a dispersion alert payload into a user-facing message and records the order ids of
 * successful dispersions. The recorded list is published after every alert, whatever its kind.
 */
package app.orders

import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import io.reactivex.subjects.BehaviorSubject

class DispersionAlertHandler(
    private val androidProvider: ResourceProvider
) {
    /**
     * A BehaviorSubject replays its last value to new subscribers, and it is handed the same
     * mutable list on every alert.
     */
    private val orderIdsSubject = BehaviorSubject.create<List<Long>>()
    private val dispersedOrderIds = mutableListOf<Long>()

    fun handleDispersionAlert(map: Map<String, String>): String {
        val alert = map["alert"]
        // An unknown or missing "alert" value gives an empty message, but the list is still
        // emitted.
        val message = when (alert) {
            "SUCCESS" -> {
                alert(map)
                androidProvider.getString(R.string.dispersion_success)
            }
            "DISPERSION_IN_PROGRESS" -> androidProvider.getString(R.string.dispersion_in_progress)
            "ERROR_IN_PAID_LOT_CREATION_MAX_QUANTITY_RETRIES" -> androidProvider.getString(R.string.dispersion_error_in_paid)
            "ERROR_IN_DISPERSION_TIME_OUT" -> androidProvider.getString(R.string.dispersion_error_in_dispersion)
            else -> ""
        }
        orderIdsSubject.onNext(dispersedOrderIds)
        return message
    }

    private fun alert(data: Map<String, String>) {
        val orderId = data["order_id"]
        // A missing order_id is recorded as 0. A non-numeric one makes toLong throw, so no message
        // is returned.
        dispersedOrderIds.add(orderId?.toLong() ?: 0)
    }
}
