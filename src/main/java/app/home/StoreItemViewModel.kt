/*
 * Wraps one store as a selectable list item. attach fills in the name and initial selection, and a
 * click passes the store id to the callback.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import actions.ClickAction as Action

class StoreItemViewModel(
    private val store: Store,
    private val initiallySelected: Boolean,
    private val onClick: (itemId: Long) -> Unit
) : DataListItem {
    override val data: Store get() = store

    val clickAction: Action = Action { onStoreClick() }

    val storeName = ObservableField<String>("")
    /**
     * Starts false until attach runs. Clicking does not toggle it in this class.
     */
    val selected = ObservableBoolean()

    override fun attach() {
        storeName.set(data.name)
        selected.set(initiallySelected)
    }

    override fun dispose() = Unit

    private fun onStoreClick() {
        onClick(data.id)
    }
}
