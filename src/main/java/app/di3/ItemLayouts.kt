/*
 * Builds ViewTypeProvider objects that map view models to item layout resources. One provider
 * serves the sold-out list and one serves reject causes, and each call returns a new anonymous
 * provider.
 */
package app.di3

import app.data.model.AttachableViewModel
import app.data.model.ViewTypeProvider
import app.orders.detail.CheckoutItemViewModel
import app.orders.detail.RejectCauseItem
import app.orders.detail.SoldOutToppingViewModel
import app.orders.detail.ToppingItemViewModel
import app.storemenu.availability.ItemQuantityViewModel
import com.valvavan.restaurants.R

object ItemLayouts {
    @JvmStatic
    fun soldOutLayoutResolver(): ViewTypeProvider {
        return object : ViewTypeProvider {
            /**
             * The layout resource id itself serves as the view type value.
             */
            override fun getViewType(vm: AttachableViewModel): Int {
                // Checks run in order, so a view model matching several types gets the first
                // listed layout. Unmatched types return 0.
                return when (vm) {
                    is CheckoutItemViewModel -> R.layout.item_product_sold_out
                    is ItemQuantityViewModel -> R.layout.item_topping_out_header
                    is SoldOutToppingViewModel -> R.layout.item_topping_sold_out
                    is ToppingItemViewModel -> R.layout.item_massive_shutdown
                    else -> 0
                }
            }

        }
    }

    @JvmStatic
    fun rejectLayoutResolver(): ViewTypeProvider {
        return object : ViewTypeProvider {
            override fun getViewType(vm: AttachableViewModel): Int {
                // Only RejectCauseItem has a layout here; every other view model gets 0.
                return when (vm) {
                    is RejectCauseItem -> R.layout.item_reject_order
                    else -> 0
                }
            }

        }
    }
}
