/*
 * Supplies a view-type provider that maps StoreAlertViewModel to the store management item layout;
 * every other model gets 0.
 */
package app.ui.store

import app.data.model.AttachableViewModel
import app.data.model.ViewTypeProvider
import com.valvavan.restaurants.R
import notifications.StoreAlertViewModel

object SchedulerProvider {

    @JvmStatic
    fun createLayoutProvider(): ViewTypeProvider {
        return object : ViewTypeProvider {
            override fun getViewType(viewModel: AttachableViewModel): Int {
                return when (viewModel) {
                    is StoreAlertViewModel -> R.layout.item_mgment_store
                    else -> 0x0
                }
            }
        }
    }
}
