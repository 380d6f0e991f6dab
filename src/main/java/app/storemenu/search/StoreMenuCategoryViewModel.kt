/*
 * Presents a StoreMenuCategory as a selectable summary row with a title and two counts. The counts
 * come from the constructor, not from the category, and attach turns them into text, so a product
 * count of 3 binds as "3". A click sets selected and passes the row to the callback; clearSelected
 * resets it.
 */
package app.storemenu.search

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenuCategory
import actions.ClickAction as Action

class StoreMenuCategoryViewModel(
        private val storeMenuCategory: StoreMenuCategory,
        private val productCount: Int,
        private val toppingCount: Int,
        private val androidProvider: ResourceProvider,
        private val onClickItem: (StoreMenuCategoryViewModel) -> Unit
) : DataListItem {

    val title = ObservableField("")
    val productCountText = ObservableField("")
    val toppingCountText = ObservableField("")
    val selected = ObservableBoolean()

    val onClickAction: Action = Action {
        selected.set(true)
        onClickItem(this)
    }

    override val data: StoreMenuCategory
        get() = storeMenuCategory

    override fun attach() {

        // The title is the same resource string for every row and does not depend on the category.
        title.set(androidProvider.getString(R.string.store_menu_products_and_toppings_off))
        productCountText.set(productCount.toString())
        toppingCountText.set(toppingCount.toString())
    }

    override fun dispose() {
        // Empty
    }

    fun clearSelected() {
        selected.set(false)
    }
}
