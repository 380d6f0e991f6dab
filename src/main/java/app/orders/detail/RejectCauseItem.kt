/*
 * Wraps one reject cause as a list item: attach copies the order's description into the bound
 * field, the click action hands this item back to the supplied callback, and dispose does nothing.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import actions.ClickAction
import app.data.model.AttachableViewModel
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProblemRejectOrder

class RejectCauseItem(val order: ProblemRejectOrder, onClickRejectOrder: (RejectCauseItem) -> Unit) : AttachableViewModel {

    val description = ObservableField<String>("")

    private val selected = ObservableBoolean()

    val rejectCommand = ClickAction { onClickRejectOrder(this) }

    override fun attach() {
        description.set(order.description)
    }

    override fun dispose() {
    }
}
