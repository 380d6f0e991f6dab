/*
 * List row for an order with a progress display: like a plain order row it passes the order id to
 * the click callback, and attach also resets progress to the pair 0f to 0f and sets elevation 5.
 */
package app.home

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import app.data.model.DataListItem
import orders.model.Order2
import storestatus.binding.OrderHolder

class OrderProgressViewModel(
        override val data: Order2,
        private val onClickOrder: (Long) -> Unit
) : DataListItem, OrderHolder {

    val orderId = ObservableField<String>("")
    val progressElevation = ObservableFloat()
    val progressFraction = ObservableField<Pair<Float, Float>>()
    val clickAction = actions.ClickAction { onClickOrder(data.orderId) }

    override val order: Order2 get() = data
    override fun dispose() {}

    override fun attach() {
        orderId.set(data.orderId.toString())
        progressFraction.set(0f to 0f)
        progressElevation.set(5f)
    }
}
