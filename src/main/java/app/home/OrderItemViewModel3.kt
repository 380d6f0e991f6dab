/*
 * Wraps an Order2 as a list item. Attach copies the order id into orderIdText for binding, both
 * click properties call onClickOrder with that id, and order returns the same data.
 */
package app.home

import actions.ClickAction
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import io.reactivex.functions.Action
import orders.model.Order2
import storestatus.binding.OrderHolder

class OrderItemViewModel3(
    override val data: Order2,
    private val onClickOrder: (Long) -> Unit
) : OrderHolder, DataListItem {

    val orderIdText = ObservableField("")
    val clickCommand = Action { onItemClick() }
    val clickAction = ClickAction { onItemClick() }

    private fun onItemClick() {
        onClickOrder.invoke(data.orderId)
    }

    override fun attach() {
        orderIdText.set(data.orderId.toString())
    }

    override fun dispose() {
    }

    override val order: Order2
        get() = data
}
