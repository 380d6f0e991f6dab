/*
 * Keeps orders in an insertion-ordered map keyed by id and publishes the closed or selected order
 * through one subject. addOrder writes the map on the RxJava single scheduler, while closeOrder
 * and selectOrder read it on the caller's thread and observeOrder reads it on the io scheduler, so
 * a lookup right after addOrder may not find the new order yet.
 */
package app.orders

import app.order.management.OrderManagement
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Single
import java.util.LinkedHashMap

class OrderManagementStore {
    private val orders = LinkedHashMap<Long, OrderManagement>()

    private val currentOrderManagementSubject: PublishSubject<OrderManagement> = PublishSubject.create()

    /**
     * Map put returns the order previously stored under the id, or null, and the null becomes
     * false so the callable yields a value. A repeated id replaces the order but keeps its first
     * position in iteration order.
     */
    fun addOrder(orderId: Long, orderManagement: OrderManagement) {
        // Insert runs on the Schedulers.single() scheduler, so the order may not yet be in the map when this
        // returns.
        Single.fromCallable { orders.put(orderId, orderManagement) ?: false }
                .subscribeOn(Schedulers.single())
                .subscribe()
    }

    fun getCurrentOrderManagement(): Observable<OrderManagement> {
        return currentOrderManagementSubject.hide()
    }

    fun closeOrder(orderId: Long) {
        val orderManagementInStore = orders[orderId] ?: return
        orderManagementInStore.uncheckAll()
        currentOrderManagementSubject.onNext(orderManagementInStore)
    }

    /**
     * The subject does not replay, and it emits before the caller can subscribe to the returned
     * stream, so only existing subscribers see this selection. An unknown id emits nothing.
     */
    fun selectOrder(orderId: Long): Observable<OrderManagement> {
        val orderManagementInStore = orders[orderId] ?: return getCurrentOrderManagement()
        currentOrderManagementSubject.onNext(orderManagementInStore)
        return getCurrentOrderManagement()
    }

    fun observeOrder(orderId: Long): Single<OrderManagement?> {
        return Single.just(orders)
                .map { orderMap -> findOrder(orderId, orderMap) }
                .subscribeOn(Schedulers.io())
    }

    private fun findOrder(orderId: Long, orderMap: MutableMap<Long, OrderManagement>): OrderManagement? {
        return orderMap[orderId]
    }
}
