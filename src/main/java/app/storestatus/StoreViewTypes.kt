/*
 * Maps each list item's view model to its row layout: store-status counts and stores with disabled
 * products; any other view model yields 0.
 */
package app.storestatus

import app.data.model.AttachableViewModel
import app.data.model.ViewTypeProvider
import store.viewmodel.DisabledProductItemViewModel

import com.valvavan.restaurants.R

object StoreViewTypes {

    @JvmStatic
    fun createViewTypeSelector(): ViewTypeProvider = object : ViewTypeProvider {

        override fun getViewType(vm: AttachableViewModel) = when (vm) {
            is StoreStatusCountViewModel -> R.layout.item_store_status
            is DisabledProductItemViewModel -> R.layout.item_store_with_products_disabled

            else -> 0
        }
    }
}
