/*
 * Turns one order's delivery data into bindable flags for a list row, and passes the row's finish
 * and cancel clicks to optional callbacks. attach computes every flag once from the data, so the
 * row does not update when the order changes later.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.getPartnerStateOrDefault
import app.extensions.isMarketplace
import app.model.isContactComplete
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import actions.ClickAction as Action
import orders.model.PartnerOrderState

class OrderDeliveryViewModel(
    override val data: Order,
    private val onCancelCallback: (() -> Unit)?,
    private val onFinishedCallback: ((orderId: Long, ownDelivery: Boolean) -> Unit)?
) : DataListItem {

    val partnerState = ObservableField<PartnerOrderState>()

    val orderState = ObservableField<String>()

    val deliveryMethod = ObservableField("")

    val deliveryBoyVisible = ObservableBoolean()

    val deliveryBoyFlag = ObservableBoolean()

    val readyFlag = ObservableBoolean()

    val qrReadyFlag = ObservableBoolean()

    val finishAction = Action { notifyFinished() }

    val cancelAction = Action { notifyCancel() }

    /**
     * Leaves qrReadyFlag false when there is no QR information. Otherwise it is true only when the
     * partner state is READY_AND_PACKED.
     */
    private fun updateQrReadyState() {
        data.qrInformation?.let {
            qrReadyFlag.set(data.partnerState == PartnerOrderState.READY_AND_PACKED)
        }
    }

    private fun notifyFinished() {
        // Always reports the finish as own delivery.
        onFinishedCallback?.invoke(data.id, true)
    }

    private fun notifyCancel() {
        onCancelCallback?.invoke()
    }

    override fun attach() {
        // Only the last ETA step decides readiness; a null order, a null list or an empty list
        // just gives no step.
        val step = data.etaOrder?.etaSteps?.lastOrNull()
        orderState.set(data.state)
        deliveryMethod.set(data.deliveryMethod)
        partnerState.set(data.getPartnerStateOrDefault())

        // Only ever sets the flag to true. A complete contact leaves it at its previous value.
        data.deliveryBoy?.let {
            if (!it.isContactComplete()) {
                deliveryBoyFlag.set(true)
            }
        }

        // Lowercasing first makes "ON" and "Alerted" count as ready too.
        val stepState = step?.state?.lowercase()
        readyFlag.set(stepState == "on" || stepState == "alerted")
        deliveryBoyVisible.set(data.isMarketplace())

        updateQrReadyState()

    }


    override fun dispose() {

    }
}
