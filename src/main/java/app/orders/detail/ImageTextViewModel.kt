/*
 * Exposes an order's id text and two visibility flags for a list row, plus detail, accept and
 * reject actions that forward to optional callbacks. The text and flags are filled only in attach,
 * so they hold their defaults until then, and a missing callback makes the matching action do
 * nothing.
 */
package app.orders.detail

import actions.ClickAction
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.extensions.getPartnerStateOrDefault
import app.extensions.isCookingTimeZero
import app.extensions.isMarketplace
import app.extensions.isPickup
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import io.reactivex.functions.Action
import orders.model.PartnerOrderState

class ImageTextViewModel(
    data: Order,
    onDetailClick: (() -> Unit)?,
    onConfirmChange: ((Boolean) -> Unit)?
) : DataListItem {

    /**
     * These lambdas read the callback fields only when they run, so assigning those fields later
     * in init is not a problem.
     */
    val onDetailAction = Action { this.onDetailClick?.invoke() }
    val onAcceptAction = Action { this.onConfirmChange?.invoke(true) }
    val onRejectAction = Action { this.onConfirmChange?.invoke(false) }
    val orderIdText = ObservableField("")
    val showStatus = ObservableBoolean()
    val showCooking = ObservableBoolean()
    val primaryState get() = showStatus
    val secondaryState get() = showCooking
    val primaryAction = ClickAction { onDetailAction.run() }
    val deliveredAction = ClickAction { onAcceptAction.run() }
    val secondaryAction = ClickAction { onRejectAction.run() }
    private val order: Order
    private val onDetailClick: (() -> Unit)?
    private val onConfirmChange: ((Boolean) -> Unit)?

    init {
        this.order = data
        this.onDetailClick = onDetailClick
        this.onConfirmChange = onConfirmChange
    }

    override fun attach() {
        orderIdText.set("ID: ${order.id}")
        showStatus.set(!order.isCookingTimeZero())
        // This is true only for an order that is neither marketplace nor pickup and whose partner
        // state is COOKING.
        showCooking.set(
            !order.isMarketplace() && !order.isPickup() &&
                order.getPartnerStateOrDefault() == PartnerOrderState.COOKING
        )
    }

    override val data: Order get() {
        return order
    }

    override fun dispose() {}
}
