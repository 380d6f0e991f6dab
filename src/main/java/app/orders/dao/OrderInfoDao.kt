package app.orders.dao

import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderInfo
import io.reactivex.f_2
import io.reactivex.j_2
import io.reactivex.y_2

/**
 * Storage for OrderInfo rows with separate synced and pending flags per id.
 */
interface OrderInfoDao {

  fun insertOrderInfos(orderInfos: List<OrderInfo>)

  fun getOrderInfoIds(): j_2<List<Long>>

  fun getOrderInfo(id: Long): f_2<OrderInfo>

  /**
   * Emits once, unlike the stream returned by getOrderInfo.
   */
  fun isOrderInfoAvailable(id: Long): y_2<Boolean>

  fun setOrderInfoSynced(id: Long, synced: Boolean)

  fun setOrderInfoPending(id: Long, flag: Boolean)

  /**
   * Replaces the sold out product ids stored for one order id.
   */
  fun updateSoldOutProducts(id: Long, soldOutProductIds: List<Long>)

  fun deleteOrderInfos(orderIds: List<Long>)

  fun deleteAll()
}
