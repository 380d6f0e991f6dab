/*
 * On attach, shows the data string as a price, prefixed by the currency symbol and formatted by
 * formatPriceString.
 */
package app.orders.detail

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.currencySymbol
import app.extensions.formatPriceString

class ProductLabelItem(override val data: String) : DataListItem {

    val text = ObservableField<String>("")

    override fun attach() {
        text.set(currencySymbol() + data.formatPriceString())
    }

    override fun dispose() {
    }
}
