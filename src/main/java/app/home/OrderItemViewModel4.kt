/*
 * Wraps one order as a list item. A click through either the RxJava Action or the ClickAction
 * passes only the order id to the callback.
 */
package app.home

import actions.ClickAction
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.orderui.NewOrderUiMapper
import io.reactivex.functions.Action
import orders.model.Order2
import storestatus.binding.OrderHolder

class OrderItemViewModel4(
    override val data: Order2,
    private val onClickOrder: (id: Long) -> Unit,
    private val selectable: Boolean
) : DataListItem, OrderHolder {
    /**
     * The UI state is mapped once, at construction, so later changes to the order do not reach it.
     */
    val orderState = ObservableField(NewOrderUiMapper.map(data, selectable))
    val canCancel = ObservableField(data.isAuditable)
    val clickAction: Action = Action {
        onOrderClick()
    }
    val onClick = ClickAction { onOrderClick() }

  override val order: Order2
    get() = data

  override fun attach() = Unit

  override fun dispose() = Unit

  private fun onOrderClick() {
    onClickOrder(data.orderId)
  }
}
