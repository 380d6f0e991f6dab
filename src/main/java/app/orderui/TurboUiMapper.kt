/*
 * Builds a TurboUIModel from an order's turbo tag and creation time; the color state stays Off
 * until withResolvedColorState is applied.
 */
package app.orderui

import app.extensions.hasTurboTag
import app.resources.parseDateWithPattern
import app.resources.toDisplayDateTime
import orders.model.Order2

object TurboUiMapper {
    fun map(orderStatus: Order2): TurboUIModel {
        return TurboUIModel(
            showTurboTag = orderStatus.hasTurboTag(),
            createdAt = orderStatus.createdAt.toDisplayDateTime().parseDateWithPattern("yyyy-MM-dd HH:mm:ss")
        )

    }
}
