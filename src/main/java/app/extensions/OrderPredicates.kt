package app.extensions

import app.extensions.DateUtils.isValidDate
import app.extensions.DateUtils.remainingSecondsFromDate
import orders.model.Order2 as Order
import orders.model.PartnerOrderState

/**
 * A null cookingTime falls back to 10 minutes, so 10 becomes 600 seconds counted from
 * cookingTimeStartedAt in the order's zone.
 */
fun Order.estimatedPrepProgress(): Float =
    (cookingTime ?: 10)
        .let { minutes -> minutes * 60 }
        .let { seconds -> remainingSecondsFromDate(cookingTimeStartedAt, seconds, zoneId) }

/**
 * A null etaToStore counts as 0 seconds, and it is narrowed to Int before the remaining time is
 * worked out.
 */
fun Order.estimatedDeliveryProgress(): Float =
    (etaToStore ?: 0).toInt()
        .let { seconds -> remainingSecondsFromDate(etaToStoreCreatedAt, seconds, zoneId) }

/**
 * A missing id and an id of 0 both make the order count as ASAP.
 */
fun Order.isAsap(): Boolean = deliveryboyId == null || deliveryboyId.toInt() == 0

val Order.isCooking: Boolean
    get() = partnerOrderState == PartnerOrderState.COOKING

val Order.isDelivery: Boolean
    get() = deliveryMethod == "delivery"

val Order.hasGeoQueueTag: Boolean
    get() = specialOrder.any { it.equals("geoqueue", true) }

val Order.isMarketplace: Boolean
    get() = deliveryMethod == "marketplace"

/**
 * A null cookingTime counts as zero here, unlike the 10-minute fallback used for progress.
 */
val Order.hasZeroPreparationTime: Boolean
    get() = (cookingTime ?: 0) == 0

val Order.isPickup: Boolean
    get() = deliveryMethod == "pickup"

val Order.isReadyAndPacked: Boolean
    get() = partnerOrderState == PartnerOrderState.READY_AND_PACKED

val Order.hasTurboTag: Boolean
    get() = specialOrder
        .any { it.equals("TURBO", true) }

fun Order.getStatusOrNewOrder(): PartnerOrderState =
    partnerOrderState ?: PartnerOrderState.NEW_ORDER

/**
 * Both the ETA and its creation date must be usable, or the delivery progress would be measured
 * from nothing.
 */
val Order.hasValidTiming: Boolean
    get() = etaToStore.isLongNotZero() && etaToStoreCreatedAt.isValidDate()
