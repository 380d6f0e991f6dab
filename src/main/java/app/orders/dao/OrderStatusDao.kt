/*
 * Declares storage for Order2 status records: bulk insert, observation by id and wiping all.
 */
package app.orders.dao

import io.reactivex.Flowable
import orders.model.Order2

interface OrderStatusDao {

  fun insertOrderStatuses(orderStatuses: List<Order2>)

  fun getOrderStatus(id: Long): Flowable<Order2>

  fun deleteAll()
}
