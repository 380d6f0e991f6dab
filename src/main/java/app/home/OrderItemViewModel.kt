/*
 * List row wrapping one Order2: attach copies the order id into an observable string for binding,
 * and the click action hands that id back to the owner's callback.
 */
package app.home

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import orders.model.Order2
import storestatus.binding.OrderHolder

class OrderItemViewModel(
        override val data: Order2,
        private val onClickOrder: (Long) -> Unit
) : DataListItem, OrderHolder {

    val orderId = ObservableField<String>("")
    val clickAction = actions.ClickAction { onClickOrder(data.orderId) }

    override val order: Order2 get() = data
    override fun dispose() {}

    override fun attach() {
        orderId.set(data.orderId.toString())
    }
}
