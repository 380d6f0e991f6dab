/*
 * Wraps a Topping as a data-bound list row whose click passes that topping to the supplied
 * callback. The bound fields stay empty until attach copies data, the topping description and the
 * enabled flag into them.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import actions.ClickAction
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping

class ToppingItemViewModel(
        override val data: String,
        val topping: Topping,
        onClickItem: (Topping) -> Unit,
        private val enabled: Boolean = true
): DataListItem {

    val dataField                 = ObservableField("")
    val descriptionField          = ObservableField("")
    /**
     * selectedField is never set in this class, so it stays false unless changed from outside.
     */
    val selectedField             = ObservableBoolean()
    val enabledField             = ObservableBoolean()

    val onClickAction: ClickAction = ClickAction { invokeOnClick(onClickItem) }

    private fun invokeOnClick(onClickItem: (Topping) -> Unit) {
        onClickItem(topping)
    }

    override fun attach() {
        dataField.set(data)
        descriptionField.set(topping.description)
        enabledField.set(enabled)
    }

    override fun dispose() {
        // ignore
    }
}
