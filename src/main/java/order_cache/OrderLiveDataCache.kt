/*
 * Keeps an in-memory map of live orders keyed by id, plus a set of pending order ids. Writes run
 * in the background through subscribeOnBg, while reads run on the caller's thread, which is why
 * the collections are concurrent. A read made right after a write may not see that write yet.
 */
package order_cache

import app.extensions.subscribeOnBg
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.OrderLiveData
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.OrdersLiveResponse
import io.reactivex.Single
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class OrderLiveDataCache {

    private val orders = ConcurrentHashMap<String, OrderLiveData>()
    private val pendingOrderIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    fun markPending(orderId: String) {
        Single.fromCallable { pendingOrderIds.add(orderId) }.subscribeOnBg().subscribe()
    }

    fun cacheOrders(orderLiveResponse: OrdersLiveResponse) {
        // Skips a null data list and orders with a null id. A repeated id replaces the earlier
        // entry.
        Single.fromCallable { orderLiveResponse.data?.forEach { order -> order.id?.let { orders[it] = order } } ?: Unit }
            .subscribeOnBg()
            .subscribe()
    }

    /**
     * Returns an empty string for unknown ids.
     */
    fun getStoreId(orderId: String) = orders[orderId]?.storeId ?: ""

    fun isPending(orderId: String) = orderId in pendingOrderIds

    fun clearPending(orderId: String?) {
        if (orderId == null) return
        Single.fromCallable { pendingOrderIds.remove(orderId) }.subscribeOnBg().subscribe()
    }
}
