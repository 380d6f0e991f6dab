/*
 * Turns an order into layout flags from its extension predicates. The geo-queue flag needs
 * isEtaInProgress, hasGeoqueue and isCooking all true, and the normal flag needs isEtaInProgress
 * and isNotGeoqueue. Both are false whenever isEtaInProgress is false.
 */
package app.delivery

import app.extensions.hasGeoqueue
import app.extensions.isCooking
import app.extensions.isEtaInProgress
import app.extensions.isNotGeoqueue
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order

object DeliveryBoyUiModelMapper {
    private fun isFirstGroupMet(order: Order) =
        order.isEtaInProgress() && order.hasGeoqueue() && order.isCooking()

    private fun isSecondGroupMet(order: Order) =
        order.isEtaInProgress() && order.isNotGeoqueue()

    fun toUiModel(order: Order) =
        DeliveryBoyUIModel(
            showFindingRTGeoQueueLayout = isFirstGroupMet(order),
            showFindingRTNormalLayout = isSecondGroupMet(order)
        )

}
