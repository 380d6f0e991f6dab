package app.orders

import app.order.management.OrderManagement
import fh.a_2
import gh.b_2
import io.reactivex.Observable
import io.reactivex.y_2
import java.util.LinkedHashMap

class OrderManagementStore {
    private val orders = LinkedHashMap<Long, OrderManagement>()

    private val currentOrderManagementSubject: b_2<OrderManagement> = b_2.e()

    fun addOrder(orderId: Long, orderManagement: OrderManagement) {
        // Insert runs on the a_2.d() scheduler, so the order may not yet be in the map when this
        // returns.
        y_2.p { orders.put(orderId, orderManagement) ?: false }
                .z(a_2.d())
                .w()
    }

    fun getCurrentOrderManagement(): Observable<OrderManagement> {
        return currentOrderManagementSubject.hide()
    }

    fun closeOrder(orderId: Long) {
        val orderManagementInStore = orders[orderId] ?: return
        orderManagementInStore.uncheckAll()
        // Re-emits the same instance after clearing its checks so subscribers redraw the cleared
        // order.
        currentOrderManagementSubject.onNext(orderManagementInStore)
    }

    fun selectOrder(orderId: Long): Observable<OrderManagement> {
        // Unknown id leaves the current selection unchanged.
        val orderManagementInStore = orders[orderId] ?: return getCurrentOrderManagement()
        currentOrderManagementSubject.onNext(orderManagementInStore)
        return getCurrentOrderManagement()
    }

    fun observeOrder(orderId: Long): y_2<OrderManagement?> {
        // Lookup runs on subscription, not at call time, so it sees orders added before then.
        return y_2.r(orders)
                .s { orderMap -> findOrder(orderId, orderMap) }
                .z(a_2.c())
    }

    private fun findOrder(orderId: Long, orderMap: MutableMap<Long, OrderManagement>): OrderManagement? {
        return orderMap[orderId]
    }
}
