/*
 * Wraps one StoreSummary as a list item. attach copies its store name, products count and toppings
 * count as text into three bindable string fields, which the getters expose. Until attach runs,
 * all three fields hold empty strings.
 */
package store.viewmodel

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import orders.model.StoreSummary

class DisabledProductItemViewModel(private val storeSummary: StoreSummary) : DataListItem {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val nameField = ObservableField<String>("")
    private val quantityField = ObservableField<String>("")
    private val priceField = ObservableField<String>("")

    override fun attach() {
        nameField.set(data.storeName)
        quantityField.set(data.products.toString())
        // The price field receives the toppings count as text, for example 4 becomes "4".
        priceField.set(data.toppings.toString())
    }

    override fun dispose() {
        disposables.clear()
    }

    override val data: StoreSummary get() {
        return storeSummary
    }

    fun getQuantityField() = quantityField

    fun getNameField() = nameField

    fun getPriceField() = priceField
}
