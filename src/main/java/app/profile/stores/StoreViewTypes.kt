/*
 * Maps row view models to layout ids for a list adapter: store rows and diagnostic rows each get
 * their own layout, and any other model gets 0.
 */
package app.profile.stores

import app.data.model.AttachableViewModel
import app.data.model.ViewTypeProvider
import com.valvavan.restaurants.R

object StoreViewTypes {
    @JvmStatic
    fun getViewTypeFactory() = object: ViewTypeProvider {
        override fun getViewType(vm: AttachableViewModel) =
            when(vm) {
                is StoreItemViewModel ->
                    R.layout.item_store
                is LordeToItemViewModel ->
                    R.layout.item_store_diagnostic
                else -> 0
            }
    }
}
