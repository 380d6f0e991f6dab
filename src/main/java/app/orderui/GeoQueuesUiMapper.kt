/*
 * Builds a GeoQueuesUIModel from an order's tags and status; timeState keeps its Success default
 * until withResolvedTimeState is applied.
 */
package app.orderui

import app.extensions.hasGeoQueueTag
import app.extensions.isAsap
import app.extensions.isCooking
import orders.model.Order2

object GeoQueuesUiMapper {
    fun map(orderStatus: Order2): GeoQueuesUIModel {
        return GeoQueuesUIModel(
            showColoredCookingTime = isCookingTimeColored(orderStatus),
            showGeoQueueRTWaiting = isGeoQueueWaiting(orderStatus)
        )
    }

    private fun isCookingTimeColored(orderStatus: Order2): Boolean {
        return orderStatus.hasGeoQueueTag()
    }

    /**
     * True only for an order that is cooking, ASAP and carries the geo-queue tag, while the tag
     * alone decides the colored cooking time.
     */
    private fun isGeoQueueWaiting(orderStatus: Order2): Boolean {
        return orderStatus.isCooking() &&
                orderStatus.hasGeoQueueTag() &&
                orderStatus.isAsap()
    }
}
