/*
 * Reads an order's fields to answer yes-or-no questions about its delivery method, partner state
 * and special tags, and to compute progress values. Nullable fields get defaults here, and the
 * progress functions pass a duration in seconds plus its start time to remainingSecondsFromDate.
 */
package app.extensions

import app.extensions.DateUtils.isValidDate
import app.extensions.DateUtils.remainingSecondsFromDate
import orders.model.Order2 as Order
import orders.model.PartnerOrderState

/**
 * A null cooking time is taken as 10 minutes, so 600 seconds are passed on; a cooking time of 15
 * would give 900.
 */
fun Order.estimatedPrepProgress(): Float =
    (cookingTime ?: 10)
        .let { minutes -> minutes * 60 }
        .let { seconds -> remainingSecondsFromDate(cookingTimeStartedAt, seconds, zoneId).toFloat() }

fun Order.estimatedDeliveryProgress(): Float =
    (etaToStore ?: 0).toInt()
        .let { seconds -> remainingSecondsFromDate(etaToStoreCreatedAt, seconds, zoneId).toFloat() }

fun Order.isAsap(): Boolean = deliveryboyId == null || deliveryboyId.toInt() == 0

fun Order.isCooking(): Boolean =
    partnerOrderState == PartnerOrderState.COOKING

fun Order.isDelivery(): Boolean =
    deliveryMethod == "delivery"

fun Order.hasGeoQueueTag(): Boolean =
    specialOrder.any { it.equals("geoqueue", true) }

fun Order.isMarketplace(): Boolean =
    deliveryMethod == "marketplace"

/**
 * Here a null cooking time counts as zero, not the 10 minutes assumed in estimatedPrepProgress.
 */
fun Order.hasZeroPreparationTime(): Boolean =
    (cookingTime ?: 0) == 0

fun Order.isPickup(): Boolean =
    deliveryMethod == "pickup"

fun Order.isReadyAndPacked(): Boolean =
    partnerOrderState == PartnerOrderState.READY_AND_PACKED

fun Order.hasTurboTag(): Boolean =
    specialOrder
        .any { it.equals("TURBO", true) }

fun Order.getStatusOrNewOrder(): PartnerOrderState =
    partnerOrderState ?: PartnerOrderState.NEW_ORDER

fun Order.hasValidTiming(): Boolean =
    etaToStore.isLongNotZero() && etaToStoreCreatedAt.isValidDate()
