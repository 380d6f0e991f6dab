/*
 * Turns an order into a NewOrderUIModel; the turbo flag comes from the order's turbo tag, while
 * the caller supplies the multi-order pill flag.
 */
package app.orderui

import app.extensions.hasTurboTag
import orders.model.Order2

object NewOrderUiMapper {
    fun map(
        orderStatus: Order2,
        showMultiOrderPill: Boolean
    ): NewOrderUIModel {
        return NewOrderUIModel(
            orderId = orderStatus.orderId.toString(),
            showTurboTag = orderStatus.hasTurboTag(),
            showMultiOrderPill = showMultiOrderPill
        )
}
}
