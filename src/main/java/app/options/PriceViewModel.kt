/*
 * Presents one price and an enabled flag as a bindable list item: attach writes the formatted
 * price and the flag into the observables, and dispose releases nothing.
 */
package app.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.currencySymbol
import app.extensions.formatPriceWithSymbol
import app.resources.ResourceProvider

class PriceViewModel(
    private val price: Double,
    private val enabled: Boolean,
    private val androidProvider: ResourceProvider
) : DataListItem {

    val priceText = ObservableField<String>("")
    val enabledState = ObservableBoolean()
    private val currencySymbol: String by lazy { currencySymbol() }

    override fun attach() {
        // Formatting goes through the extension on data, which returns the constructor price.
        priceText.set(data.formatPriceWithSymbol())
        enabledState.set(enabled)
    }

    override val data: Double
        get() = price

    override fun dispose() {
    }

}
