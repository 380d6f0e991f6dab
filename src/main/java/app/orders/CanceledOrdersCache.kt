package app.orders

import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import orders.model.Order2
import orders.model.PartnerOrderState

/**
 * Keeps canceled ids in insertion order with no duplicates, so listed orders keep the order they
 * were canceled in.
 */
class CanceledOrdersCache {

    private val canceledOrderIds = LinkedHashSet<Long>()

    fun cancelOrder(orderId: Long) {
        // Each change runs on the scheduler from Schedulers.d() and is started at once; reads use
        // Schedulers.c().
        Single.p { insertCanceledOrderId(orderId) }
            .z(Schedulers.d())
            .w()
    }

    fun getCanceledOrders(): Single<List<Order2>> = Single.r(canceledOrderIds)
        .s(::toCanceledOrders)
        .z(Schedulers.c())

    fun clearCanceledOrders() {
        Single.p { clearCanceledOrderIds() }
            .z(Schedulers.d())
            .w()
    }

    fun uncancelOrder(orderId: Long) {
        Single.p { deleteCanceledOrderId(orderId) }
            .z(Schedulers.d())
            .w()
    }

    /**
     * Builds minimal orders holding only the id and a canceled state.
     */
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
