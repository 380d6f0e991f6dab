/*
 * Wraps one Order2 as a clickable list row that also serves as an OrderHolder. attach fills the
 * order-id text and resumes the shared SaturationCountdown from this order, and a click reports
 * the order id to the constructor callback.
 */
package app.home

import actions.ClickAction
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.orders.SaturationCountdown
import orders.model.Order2
import storestatus.binding.OrderHolder

class OrderItemViewModel2 (
    private val orderData: Order2,
    private val onClickOrder: (Long) -> Unit,
    val ordersTimerManager: SaturationCountdown
) :DataListItem, OrderHolder {

    val orderIdText = ObservableField<String>("")

    val clickAction = ClickAction {
        notifyOrderClicked()
    }

    override val order: Order2
        get() = data

    override val data: Order2
        get() = orderData

    override fun dispose() {

    }
    override fun attach() {
        orderIdText.set(orderData.orderId.toString())
        ordersTimerManager.resumeFromData(data)
    }

    private fun notifyOrderClicked() {
        onClickOrder(data.orderId)
    }
}
