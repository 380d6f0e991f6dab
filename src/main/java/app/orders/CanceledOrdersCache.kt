/*
 * Keeps the ids of canceled orders in insertion order and hands them back as canceled Order2
 * records. Every write and every read of the set is queued on Schedulers.single(), which runs its
 * tasks one at a time in submission order, so a read subscribed after a cancel call sees that
 * cancel. Writes are fire-and-forget and return before the set has changed.
 */
package app.orders

import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import orders.model.Order2
import orders.model.PartnerOrderState

class CanceledOrdersCache {

    /**
     * Duplicate ids are ignored by the set, so cancelling twice keeps one entry, and removing an
     * absent id does nothing.
     */
    private val canceledOrderIds = LinkedHashSet<Long>()

    fun cancelOrder(orderId: Long) {
        // Each change runs on the scheduler from Schedulers.single() and is started at once; reads copy
        // the ids there and build orders on Schedulers.io().
        Single.fromCallable { insertCanceledOrderId(orderId) }
            .subscribeOn(Schedulers.single())
            .subscribe()
    }

    /**
     * Cold: nothing is read until subscribed. For example, ids 5 then 3 give Order2 records for 5
     * then 3, both with state "canceled".
     */
    fun getCanceledOrders(): Single<List<Order2>> = Single.fromCallable { canceledOrderIds.toSet() }
        .subscribeOn(Schedulers.single())
        .observeOn(Schedulers.io())
        .map(::toCanceledOrders)

    fun clearCanceledOrders() {
        Single.fromCallable { clearCanceledOrderIds() }
            .subscribeOn(Schedulers.single())
            .subscribe()
    }

    fun uncancelOrder(orderId: Long) {
        Single.fromCallable { deleteCanceledOrderId(orderId) }
            .subscribeOn(Schedulers.single())
            .subscribe()
    }

    private fun toCanceledOrders(orders: Set<Long>) = orders.map { id ->
        Order2(
            orderId = id,
            partnerOrderState = PartnerOrderState.CANCELED_ORDER,
            state = "canceled",
        )
    }

    private fun clearCanceledOrderIds() {
        canceledOrderIds.clear()
    }

    private fun insertCanceledOrderId(orderId: Long) = canceledOrderIds.add(orderId)

    private fun deleteCanceledOrderId(orderId: Long) = canceledOrderIds.remove(orderId)
}
