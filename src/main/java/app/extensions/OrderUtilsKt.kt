/*
 * Order helpers that classify an order by delivery method, special-order markers, partner state
 * and cooking time, map state strings to localized history labels, put order detail extras into
 * bundles and intents, and format minutes and prices. ETA status is derived in two steps:
 * getEtaStepIndex picks a step index and getEtaCategory buckets it into a DeliveryBoyStatus. Price
 * output joins a currency prefix read once from preferences with formatPrice from the price
 * helpers.
 */
package app.extensions

import android.content.Intent
import android.os.Bundle
import app.delivery.DeliveryBoyStatus
import app.order.management.OrderManagementRequest
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import orders.model.PartnerOrderState
import java.util.Locale

fun getTimeoutRejectionKeys() = listOf(
    "timeout",
    "timeout_rejection",
    "timeout_rejection_quantity",
    "timeout_rejection_toppings_rule"
)

/**
 * Computed on first use and then cached, so a currency preference changed later is not reflected
 * in formatted prices.
 */
private val currencyPrefix by lazy { currencySymbol() }

/**
 * Takes the last step whose state, lowercased, is "on" or "alerted"; for steps with states on,
 * alerted, off and indices 1, 2, 3 it returns 2. Missing ETA data, no matching step or a null
 * index all give 0.
 */
fun Order.getEtaStepIndex(): Int {
    etaOrder?.etaSteps?.let {
        return it.findLast {
            it.state?.lowercase(Locale.getDefault()) in listOf("on", "alerted")
        }?.index ?: 0
    }
    return 0
}

/**
 * Index 3 or 4 gives Active; 0 to 2 and anything above 4, such as 5, give Idle.
 */
fun Order.getEtaCategory(): DeliveryBoyStatus = this.getEtaStepIndex().let {
    when (it) {
        in 0..2 -> DeliveryBoyStatus.Idle
        in 3..4 -> DeliveryBoyStatus.Active
        else -> DeliveryBoyStatus.Idle
    }
}

/**
 * Exact state strings are matched first; any other state containing "canceled" or "cancelled" in
 * any case, such as "canceled_by_user", gets the generic cancelled label, and null or unmatched
 * states get the unknown label.
 */
fun getOrderStateLabel(state: String?, androidProvider: ResourceProvider): String = when (state) {
        "scheduled", "created", "in_store", "in_progress" -> androidProvider.getString(
            R.string.order_history_state_in_store)
        "finished", "on_the_route", "arrive", "pending_review" -> androidProvider.getString(
            R.string.order_history_state_finished)
        "canceled_by_partner_inactivity" -> androidProvider.getString(
            R.string.order_history_state_cancelled_partner_inactivity)
        "canceled_partner_order_refused" -> androidProvider.getString(
            R.string.order_history_state_canceled_partner_order_refused)
        "canceled_partner_after_take" -> androidProvider.getString(
            R.string.order_history_state_cancelled_after_take)
        else -> {
            if (state?.contains("canceled", true) == true || state?.contains("cancelled", true) == true) {
                androidProvider.getString(R.string.order_history_state_cancelled)
            } else {
                androidProvider.getString(R.string.order_history_state_unknow)
            }
        }
    }

fun Order.isEtaInProgress(): Boolean = this.getEtaCategory() == DeliveryBoyStatus.Idle

fun Order.isCooking(): Boolean = this.partnerState == PartnerOrderState.COOKING

fun Order.isFastOrder(): Boolean = this.isFastOperation == true

fun Order.isDelivery(): Boolean = this.deliveryMethod == "delivery"

fun Order.hasGeoqueue(): Boolean = this.specialOrder.any { it.contains("geoqueue", ignoreCase = true) }

fun Order.isMarketplace(): Boolean = this.deliveryMethod == "marketplace"

/**
 * A null or non-numeric cooking time counts as zero.
 */
fun Order.isCookingTimeZero(): Boolean = (this.cookingTime?.toIntOrNull() ?: 0) == 0

fun Order.isNotGeoqueue(): Boolean = !this.hasGeoqueue()

fun Order.isPickup(): Boolean = this.deliveryMethod == "pickup"

fun Order.isSelfDelivery(): Boolean = this.deliveryMethod == "self_delivery"

/**
 * An order under order management carries its management state.
 */
fun Order.isOrderManagementEnabled(): Boolean = this.stateOrderManagement != null

/**
 * Gives "Pre" when the cooking time is missing, non-numeric or zero, and "Post" otherwise.
 */
fun Order.getCookingTimeLabel(): String = if (this.cookingTime?.toIntOrNull() ?: 0 == 0) "Pre" else "Post"

fun Order.hasTurbo(): Boolean = this.specialOrder?.any { it.contains("TURBO", ignoreCase = true) } == true

fun Order.getPartnerStateOrDefault() : PartnerOrderState = this.partnerState ?: PartnerOrderState.NEW_ORDER

fun Bundle.putOrderDetailExtras(orderId: String, orderName: String) {
    putString("ORDER_DETAIL_ACTIVITY_ORDER_NAME", orderName)
    putString("ORDER_DETAIL_ACTIVITY_ORDER_ID", orderId)
    putBoolean("ORDER_DETAIL_IS_USER_CHAT", true)
}

/**
 * Writes the same name and id keys as putOrderDetailExtras, so a receiver can read them from
 * either bundle; the boolean flag tells the two apart.
 */
fun Bundle.putModificationExtras(orderModificationRequest: OrderManagementRequest, orderName: String) {
    putParcelable("ORDER_DETAIL_MODIFICATION_REQUEST", orderModificationRequest)
    putString("ORDER_DETAIL_ACTIVITY_ORDER_NAME", orderName)
    putString("ORDER_DETAIL_ACTIVITY_ORDER_ID", orderModificationRequest.orderId.toString())
    putBoolean("ORDER_DETAIL_ACTIVITY_PRODUCTS", true)
}

fun Intent.putOrderDetailIntentExtras(orderId: String, orderName: String) {
    putExtras(Bundle().also { it.putOrderDetailExtras(orderId, orderName) })
}

/**
 * With a null request an empty bundle is added, so not even the order name is set.
 */
fun Intent.putModificationIntentExtras(orderModificationRequest: OrderManagementRequest?, orderName: String) {
    putExtras(Bundle().also { if (orderModificationRequest != null) it.putModificationExtras(orderModificationRequest, orderName) })
}

/**
 * Divides by 60 and truncates, so 150 gives "2 min"; zero and negative values give "0 min".
 */
fun Float.formatMinutes(): String =
    if (this <= 0.0) "0 min" else "${(this / 60).toInt()} min"

/**
 * Null and zero both give the prefix followed by "0"; other values go through formatPrice.
 */
fun Double?.formatPriceWithSymbol() =
    if (isZeroOrNull()) "${currencyPrefix}0" else "$currencyPrefix${this?.let { formatPrice(it) } ?: 0}"
