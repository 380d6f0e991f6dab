/*
 * Rows call these with the order id. callDeliveryBoy's flag defaults to false, so its two-argument
 * form takes the path that asks the screen.
 */
package app.listeners

import app.model.UserProfile

/**
 * Actions of an order history row, handled by the screen that lists the rows.
 */
interface OrderItemListener {
    fun openOrderDetails(orderId: Long)

    /**
     * With canRateDelivery the courier is rated straight away; otherwise the screen is asked to
     * open the rating.
     */
    fun callDeliveryBoy(deliveryBoy: UserProfile, orderId: Long, canRateDelivery: Boolean = false)
}
