package app.orders

import fh.a_2
import io.reactivex.y_2
import orders.model.Order2
import orders.model.PartnerOrderState

/**
 * Keeps canceled ids in insertion order with no duplicates, so listed orders keep the order they
 * were canceled in.
 */
class CanceledOrdersCache {

    private val canceledOrderIds = LinkedHashSet<Long>()

    fun cancelOrder(orderId: Long) {
        // Each change runs on the scheduler from a_2.d() and is started at once; reads use
        // a_2.c().
        y_2.p { insertCanceledOrderId(orderId) }
            .z(a_2.d())
            .w()
    }

    fun getCanceledOrders(): y_2<List<Order2>> = y_2.r(canceledOrderIds)
        .s(::toCanceledOrders)
        .z(a_2.c())

    fun clearCanceledOrders() {
        y_2.p { clearCanceledOrderIds() }
            .z(a_2.d())
            .w()
    }

    fun uncancelOrder(orderId: Long) {
        y_2.p { deleteCanceledOrderId(orderId) }
            .z(a_2.d())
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
