/*
 * Builds a ViewTypeProvider that returns the item_cargo_order layout id for a
 * CargoSummaryViewModel and 0 for any other view model; each call creates a new provider object.
 */
package ui.binding

import app.cargo2.CargoSummaryViewModel
import app.data.model.AttachableViewModel
import app.data.model.ViewTypeProvider
import com.valvavan.restaurants.R

object CargoColors {

    @JvmStatic
    fun createLayoutProvider(): ViewTypeProvider {
        return object : ViewTypeProvider {
            override fun getViewType(vm: AttachableViewModel): Int {
                if (vm is CargoSummaryViewModel) {
                    return R.layout.item_cargo_order
                }
                return 0
            }
        }
    }
}
