/*
 * Declares the storage OrderRepository delegates to for OrderInfo records. Reads return RxJava
 * types; writes are plain calls.
 */
package app.orders.dao

import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderInfo
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Storage for OrderInfo rows with separate hasChat and isEditing flags per id.
 */
interface OrderInfoDao {

  fun insertOrderInfos(orderInfos: List<OrderInfo>)

  /**
   * A Maybe lets the implementation complete empty instead of emitting a list.
   */
  fun getOrderInfoIds(): Maybe<List<Long>>

  /**
   * A Flowable lets callers observe the record over time rather than read it once.
   */
  fun getOrderInfo(id: Long): Flowable<OrderInfo>

  fun isOrderInfoAvailable(id: Long): Single<Boolean>

  fun setOrderInfoHasChat(id: Long, hasChat: Boolean)

  fun setOrderInfoEditing(id: Long, editing: Boolean)

  fun updateSoldOutProducts(id: Long, soldOutProductIds: List<Long>)

  fun deleteOrderInfos(orderIds: List<Long>)

  fun deleteAll()
}
