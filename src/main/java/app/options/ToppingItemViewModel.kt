/*
 * List row for a topping. A click passes the topping id, converted to Long, to the select callback
 * when selected is true and to the remove callback otherwise, and attach copies the description
 * into the bound field.
 */
package app.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping
import actions.ClickAction as Action

class ToppingItemViewModel(
    override val data: Topping,
    private val onSelectItem: (Long) -> Unit,
    private val onRemoveItem: (Long) -> Unit
) : DataListItem {

    val descriptionField = ObservableField("")
    val selected = ObservableBoolean()
    val clickHandler = Action {
        if (selected.get())
            onSelectItem(data.id!!.toLong())
        else
            onRemoveItem(data.id!!.toLong())
    }

    override fun attach() {
        descriptionField.set(data.description)
    }

    override fun dispose() {
    }
}
