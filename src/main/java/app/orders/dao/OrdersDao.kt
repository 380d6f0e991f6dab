package app.orders.dao

import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import io.reactivex.f_2

/**
 * Storage for Order rows, read by id as a stream.
 */
interface OrdersDao {

  fun insertOrder(order: Order)

  fun getOrder(id: Long): f_2<Order>

  /**
   * Exposes two bulk deletes; OrderRepository picks a different one per clear path.
   */
  fun deleteAllOrders()

  fun deleteAll()
}
