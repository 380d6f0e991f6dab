/*
 * Gives callers one entry point over three stores: orders, order infos and order statuses
 * (Order2). Reads and single writes pass straight to the matching DAO on the caller's thread.
 * clearDatabase and clearOrders instead run three deletes on the IO scheduler and return at once.
 * Their errors go to ErrorMessages.getExceptionMessage, and their success handlers do nothing.
 */
package app.orders.dao

import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderInfo
import app.extensions.ErrorMessages
import app.schedulers.IoScheduler
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import orders.model.Order2

class OrderRepository(private val ordersDao: OrdersDao,
                      private val orderInfoDao: OrderInfoDao,
                      private val orderStatusDao: OrderStatusDao) {

  /**
   * The subscription is not kept, so callers can neither wait for nor cancel the wipe.
   */
  fun clearDatabase() {
    Single.fromCallable { clearDatabaseBlocking() }
            .subscribeOn(IoScheduler.io())
            .subscribe(
                    { onClearSuccess(it) },
                    { onClearError(it) }
            )
  }

  private fun clearDatabaseBlocking() {

    // Deletes run in sequence; if one throws, later tables are left untouched and the error
    // reaches onClearError.
    ordersDao.deleteAllOrders()
    orderInfoDao.deleteAll()
    orderStatusDao.deleteAll()
  }

  private fun onClearSuccess(unused: Unit) {

  }

  private fun onClearError(error: Throwable) {
    ErrorMessages.getExceptionMessage(error)
  }

  /**
   * Differs from clearDatabase only in calling ordersDao.deleteAll instead of deleteAllOrders; the
   * other two deletes are the same.
   */
  fun clearOrders() {
    Single.fromCallable { clearOrdersBlocking() }
            .subscribeOn(IoScheduler.io())
            .subscribe(
                    { onClearOrdersSuccess(it) },
                    { onClearOrdersError(it) }
            )
  }

  private fun clearOrdersBlocking() {

    ordersDao.deleteAll()
    orderInfoDao.deleteAll()
    orderStatusDao.deleteAll()
  }

  private fun onClearOrdersSuccess(unused: Unit) {

  }

  private fun onClearOrdersError(error: Throwable) {
    ErrorMessages.getExceptionMessage(error)
  }

  fun getOrderById(id: Long): Flowable<Order> {
    return ordersDao.getOrder(id)
  }

  fun getOrderInfoById(id: Long): Flowable<OrderInfo> {
    return orderInfoDao.getOrderInfo(id)
  }

  fun getOrderStatusById(id: Long): Flowable<Order2> {
    return orderStatusDao.getOrderStatus(id)
  }

  fun getOrderInfoIds(): Maybe<List<Long>> {
    return orderInfoDao.getOrderInfoIds()
  }

  fun isOrderInfoEnabled(id: Long): Single<Boolean> {
    return orderInfoDao.isOrderInfoAvailable(id)
  }

  /**
   * Unlike the clear methods, saves, updates and deletes below run synchronously on the calling
   * thread.
   */
  fun saveOrderInfos(orders: List<OrderInfo>) {
    orderInfoDao.insertOrderInfos(orders)
  }

  fun saveOrder(order: Order) {
    ordersDao.insertOrder(order)
  }

  fun saveOrderStatuses(orders: List<Order2>) {
    orderStatusDao.insertOrderStatuses(orders)
  }

  fun setOrderInfoHasChat(id: Long, hasChat: Boolean) {
    orderInfoDao.setOrderInfoHasChat(id, hasChat)
  }

  /**
   * The flag is passed to setOrderInfoEditing, so this sets the isEditing column.
   */
  fun setOrderInfoFlag(id: Long, flag: Boolean) {
    orderInfoDao.setOrderInfoEditing(id, flag)
  }

  fun updateSoldOutProducts(id: Long, soldOutProductsSelected: List<Long>) {
    orderInfoDao.updateSoldOutProducts(id, soldOutProductsSelected)
  }

  fun deleteOrderInfos(orderIds: List<Long>) {
    orderInfoDao.deleteOrderInfos(orderIds)
  }
}
