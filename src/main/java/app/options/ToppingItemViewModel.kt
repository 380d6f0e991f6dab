package app.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping
import io.reactivex.functions.Action

/**
 * List row for a topping; a click reports the topping id, converted to Long, as selected or
 * removed depending on the current checked state.
 */
class ToppingItemViewModel(
    private val data: Topping,
    private val onSelectItem: (Long) -> Unit,
    private val onRemoveItem: (Long) -> Unit
) : DataListItem<Topping> {

    override fun getData() = data
    val descriptionField = ObservableField("")
    val selected = ObservableBoolean()
    val clickHandler = Action {
        if (selected.get())
            // Throws if the topping has no id.
            onSelectItem(getData().id!!.toLong())
        else
            onRemoveItem(getData().id!!.toLong())
    }

    override fun attach() {
        descriptionField.set(getData().description)
    }

    override fun dispose() {
    }
}
