/*
 * Shows one product option as bindable title, price and units text, filled on attach rather than
 * at construction.
 */
package app.options

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.StringUtils
import app.extensions.formatPriceWithSymbol
import app.order.management.ProductOption

class OptionDetailViewModel(override val data: ProductOption) : DataListItem {
    val titleField = ObservableField("")
    val priceField = ObservableField("")
    val detailField = ObservableField("")

    override fun attach() {
        titleField.set(data.name)
        // The price is converted to a Double before formatting with the currency symbol.
        priceField.set(data.price.toDouble().formatPriceWithSymbol())
        detailField.set(StringUtils.formatUnits(data.units.toString()))
    }

    override fun dispose() {
    }
}
