/*
 * Works on orders by bundle: it finds other orders in the same bundle and store, checks whether a
 * bundle holds two or more orders, and builds the waiting text from cooking orders.
 */
package app.resources

import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import app.extensions.hasText
import orders.model.Order2
import orders.model.PartnerOrderState

object OrderBundleHelper {

fun filterMatchingOrders(
    bundleId: String,
    orderId: Long,
    storeId: Long,
    latestOrders: List<Order2>
): List<Order2> {
    return latestOrders.filter {
        it.bundleId == bundleId &&
                it.storeId == storeId &&
                it.orderId != orderId
    }
}

fun hasMultipleActiveOrders(bundleId: String, latestOrders: List<Order2>): Boolean {
    return latestOrders.count {
        // Orders whose bundleId fails hasText are not counted, so two orders without bundle text
        // do not make this true.
        it.bundleId == bundleId && it.bundleId.hasText()
    } >= 2
}

fun buildWaitingOrdersMessage(orderStatus: List<Order2>): Pair<String, Boolean> {
    val cookingList = orderStatus.filter { it.partnerOrderState == PartnerOrderState.COOKING }
    val isMulti = cookingList.isNotEmpty()
    // With cooking orders 11 and 12, the text is the plural string followed by "  11 / 12".
    // isMulti is true whenever any order is cooking.
    val message = if (cookingList.size > 1) {
        "${AppComponentHolder.appComponent().resourceProvider.getString(R.string.batch_y_bundle_wait_orders)} ${
            cookingList.joinToString(" /") { " ${it.orderId}" }
        }"
    } else {
        "${AppComponentHolder.appComponent().resourceProvider.getString(R.string.batch_y_bundle_wait_order)} ${cookingList.firstOrNull()?.orderId}"
    }
    return message to isMulti
}
}
