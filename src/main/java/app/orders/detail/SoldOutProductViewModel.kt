/*
 * Presents a Product as a list item whose data is that product; attach copies its name and
 * replacement suggestion into observable fields, and dispose does nothing.
 */
package app.orders.detail

import androidx.databinding.ObservableField
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import app.data.model.DataListItem

class SoldOutProductViewModel(private val product: Product) : DataListItem {

    override val data: Product
        get() = product

    private val name = ObservableField<String>("")
    private val replacementSuggestion = ObservableField<String>("")

    override fun dispose() {
    }

    override fun attach() {
        name.set(data.name)
        replacementSuggestion.set(data.replacementSuggestion)
    }
}
