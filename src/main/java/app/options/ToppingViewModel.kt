/*
 * Turns one topping into a list row. attach() fills its name, quantity, price and visibility flags
 * and derives selected and unselected from the topping's isDisable flag. When the topping has
 * options, attach() also nests an attached OptionListViewModel in events. While the row is
 * attached, each change to the topping's isChecked posts FlagSet with the new value; dispose()
 * unregisters that listener. ProductItemViewModel builds these rows and rebuilds them with
 * isDisable set while its product is checked.
 */
package app.options

import actions.ClickAction
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.StringUtils
import app.extensions.currencySymbol
import app.extensions.formatPrice
import app.order.management.OptionList
import app.order.management.OrderManagementTopping
import app.screen.events.RxBus
import app.screen.events.ScreenEvent

class ToppingViewModel(
    override val data: OrderManagementTopping,
    private val onViewClick: ((option: OptionList, v: View) -> Unit)? = null,
    private val onClick: ((OptionList) -> Unit)? = null,
    private val isReadOnly: Boolean = false,
    private val rxBus: RxBus,
) : DataListItem {

    val selected = ObservableBoolean(false)
    private val clickCommand = ClickAction { onClick?.invoke(data) }
    /**
     * A null totalPrice is treated as 0.0 here.
     */
    private val price: Double = data.totalPrice ?: 0.0

    val name = ObservableField("")
    val quantityText = ObservableField("")
    val priceText = ObservableField("")
    val events = ObservableField<OptionListViewModel>()
    val quantityVisible = ObservableBoolean()
    private val hasViewClick = ObservableBoolean()
    val substitutable = ObservableBoolean()

    val unselected = ObservableBoolean()

    private val isCheckedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            rxBus.post(ScreenEvent.FlagSet(data.isChecked.get()))
        }
    }

    override fun attach() {
        applySelection()
        quantityText.set(StringUtils.formatQuantity(data.unit.toString()))

        name.set(data.description)
        // A null unit counts as 0, so the quantity shows only for units of 2 or more.
        quantityVisible.set((data.unit ?: 0) > 1)
        // Only an exact 0.0 total shows a dash; a null total does not equal 0.0, so it is shown as
        // the formatted fallback price of 0.0.
        priceText.set(if (data.totalPrice != 0.0) currencySymbol() + formatPrice(price) else "-")
        hasViewClick.set(onViewClick != null)
        substitutable.set(data.hasOptions())
        if (data.hasOptions()) postEvent(data)
        // A null isDisable counts as selected; unselected is always the inverse.
        selected.set(data.isDisable != true)
        unselected.set(selected.get().not())

        // A single callback instance is registered, so repeated binding does not post duplicate
        // FlagSet events.
        data.isChecked.removeOnPropertyChangedCallback(isCheckedCallback)
        data.isChecked.addOnPropertyChangedCallback(isCheckedCallback)
    }

    override fun dispose() {
        data.isChecked.removeOnPropertyChangedCallback(isCheckedCallback)
    }

    fun notifyViewClick(view: View) {
        onViewClick?.invoke(data, view)
    }

    private fun postEvent(option: OptionList) {
        events.set(OptionListViewModel(option, onClick).apply { attach() })
    }

    private fun applySelection() {
        if (isReadOnly) {
            selected.set(true)
        } else {
            selected.set(false)
        }
    }
}
