package app.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import io.reactivex.functions.Action

/**
 * List row for a product; a click reports the product id as selected or removed depending on the
 * current checked state.
 */
class ProductItemViewModel2(
    private val data: Product,
    private val onSelectItem: (Long) -> Unit,
    private val onRemoveItem: (Long) -> Unit
) : DataListItem<Product> {

    override fun getData() = data
    val nameField = ObservableField("")
    val selected = ObservableBoolean()
    val clickHandler = Action {
        if (selected.get())
            // Throws if the product has no id.
            onSelectItem(getData().id!!)
        else
            onRemoveItem(getData().id!!)
    }

    override fun attach() {
        nameField.set(getData().name)
    }

    override fun dispose() {
    }
}
