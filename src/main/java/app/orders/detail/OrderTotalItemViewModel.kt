/*
 * Shows one total row. attach copies the title text and the value, formatted with its currency
 * symbol, into observables.
 */
package app.orders.detail

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.formatPriceWithSymbol
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderTotalDetail

class OrderTotalItemViewModel(private val orderTotalDetail: OrderTotalDetail) : DataListItem {

    override val data: OrderTotalDetail get() = orderTotalDetail

    val titleText = ObservableField("")
    val valueText = ObservableField("")
    /**
     * Returns the same ObservableField instance as valueText, so updates to either one are seen
     * through both.
     */
    val value get() = valueText

    override fun attach() {
        titleText.set(data.text)
        valueText.set(data.value.formatPriceWithSymbol())
    }

    override fun dispose() {

    }
}
