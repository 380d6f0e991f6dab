package app.orders.dao

import io.reactivex.f_2
import orders.model.Order2

/**
 * Storage for Order2 status rows, keyed by the same id as orders.
 */
interface OrderStatusDao {

  fun insertOrderStatuses(orderStatuses: List<Order2>)

  fun getOrderStatus(id: Long): f_2<Order2>

  fun deleteAll()
}
