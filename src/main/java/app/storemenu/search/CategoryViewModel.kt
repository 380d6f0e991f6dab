/*
 * Wraps a Category as a selectable list row. attach fills the bound name from the category name,
 * lowercased and then normalized. A click marks the row selected before handing it to the optional
 * callback, and clearSelected resets it later.
 */
package app.storemenu.search

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.StringUtils
import com.valvavan.restaurants.presentation.screens.store_menu.model.Category
import actions.ClickAction as Action

class CategoryViewModel(
        private val category: Category,
        private val onClick: ((CategoryViewModel) -> Unit)?
) : DataListItem {

    val name = ObservableField("")
    val selected = ObservableBoolean()
    val onClickAction: Action = Action {
        selected.set(true)
        onClick?.invoke(this)
    }

    override val data: Category
        get() = category

    override fun attach() {
        name.set(StringUtils.normalize(category.name?.toLowerCase()))
    }

    override fun dispose() {
        // Empty
    }

    fun clearSelected() {
        selected.set(false)
    }
}
