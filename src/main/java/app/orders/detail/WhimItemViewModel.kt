/*
 * Shows one selectable extra's name, price and selection state in a list. A click sends the item
 * id to the optional callback.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.currencySymbol
import app.extensions.formatPrice
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Whim
import actions.ClickAction as Action

class WhimItemViewModel (
    override val data: Whim,
    onClick: ((Long) -> Unit)?,
    private val selected: Boolean
) : DataListItem {

    val title = ObservableField("")

    val price = ObservableField("")

    val selectedState = ObservableBoolean()

    /**
     * Clicks on an item without an id are ignored.
     */
    val clickAction = Action onClick@{ data.id?.let { onClick?.invoke(it) } }

    override fun attach() {
        title.set(data.name)
        // A missing price shows the currency symbol followed by 0, without calling formatPrice.
        price.set("${currencySymbol()}${data.price?.let { formatPrice(it) } ?: 0}")
        selectedState.set(selected)
    }

    override fun dispose() {}
}
