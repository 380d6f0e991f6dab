/*
 * Sends a CLICK_OM_ACTIONS analytics event when an order item is replaced. The event is tagged
 * with the store id, the order id and whether the item is a product or a topping.
 */
package app.order.event

import app.analytics.Analytics
import app.order.management.OrderManagement

object OrderActionTracker {

    /**
     * Both ids are turned into strings by the caller, so every value in the map is a String.
     */
    private fun buildParams(itemType: String, actionType: String,
                            storeId: String, orderId: String): HashMap<String, String> = hashMapOf("STORE_ID" to storeId,
                                    "ORDER_ID" to orderId, "ITEM_TYPE" to itemType,
                                    "ACTION_TYPE" to actionType)

    fun trackItemAction(isProduct: Boolean, orderManagement: OrderManagement) {
        val params = buildParams(if (isProduct) "Product" else "Topping",
                "Replace", orderManagement.storeId.toString(), orderManagement.orderId.toString())
        Analytics.logEvent("CLICK_OM_ACTIONS", params)
    }
}
