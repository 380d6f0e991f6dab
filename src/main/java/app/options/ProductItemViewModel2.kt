/*
 * List row for a product. A click reports the product id to one of two callbacks, chosen by the
 * row's selected flag at click time, and attach copies the product name into the bound field.
 */
package app.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import actions.ClickAction as Action

class ProductItemViewModel2(
    override val data: Product,
    private val onSelectItem: (Long) -> Unit,
    private val onRemoveItem: (Long) -> Unit
) : DataListItem {

    val nameField = ObservableField("")
    val selected = ObservableBoolean()
    val clickHandler = Action {
        if (selected.get())
            // data.id must be non-null here, since the !! throws otherwise.
            onSelectItem(data.id!!)
        else
            onRemoveItem(data.id!!)
    }

    override fun attach() {
        nameField.set(data.name)
    }

    override fun dispose() {
    }
}
