/*
 * Declares single-order storage with two delete methods; OrderRepository calls deleteAllOrders and
 * deleteAll in different clear paths.
 */
package app.orders.dao

import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import io.reactivex.Flowable

interface OrdersDao {

  fun insertOrder(order: Order)

  fun getOrder(id: Long): Flowable<Order>

  fun deleteAllOrders()

  fun deleteAll()
}
