package app.ui.binding2

import app.data.model.AttachableViewModel
import app.data.model.ViewTypeProvider
import app.home.StoreItemViewModel
import app.orders.detail.OrderIdViewModel
import app.orders.detail.OrderSummaryViewModel
import app.orders.detail.OrderTotalItemViewModel
import app.orders.detail.ProductActionItem
import app.orders.detail.ProductDetailViewModel
import app.orders.detail.ProductLabelItem
import app.orders.detail.SoldOutProductViewModel
import app.orders.detail.ToppingItemViewModel2
import app.orders.detail.WhimItemViewModel
import app.rate.CargoProblemsViewModel
import app.rate.OrderItemViewModel
import app.storemenu.availability.ItemQuantityViewModel
import com.valvavan.restaurants.R

// Maps item view models to the layout each one is shown with; 0 when none matches.

object ItemLayoutMappers {

    /**
     * Builds a new provider on each call; the when checks types top to bottom, so a view model
     * matching several branches takes the first one.
     */
    @JvmStatic
    fun orderItemLayoutMapper() = object : ViewTypeProvider {
        override fun getViewType(vm: AttachableViewModel): Int {
            // Order detail rows. Any other view model gets 0, which is not a layout id, so an
            // unlisted type has no layout here.
            return when (vm) {
                is OrderSummaryViewModel -> R.layout.item_order_delivery
                is ProductDetailViewModel -> R.layout.item_product_info
                is ItemQuantityViewModel -> R.layout.item_product_header_topping
                is ToppingItemViewModel2 -> R.layout.item_product_toppings
                is ProductActionItem -> R.layout.item_product_comment
                is WhimItemViewModel -> R.layout.item_product_whim
                is ProductLabelItem -> R.layout.item_product_subtotal_price
                is OrderTotalItemViewModel -> R.layout.item_total
                is OrderIdViewModel -> R.layout.item_cancel_order
                is SoldOutProductViewModel -> R.layout.item_product_state
                else -> 0
            }
        }
    }

    /**
     * Filter list mapper; only StoreItemViewModel has a layout, everything else yields 0.
     */
    @JvmStatic
    fun filterItemLayoutMapper() = object : ViewTypeProvider {
        override fun getViewType(vm: AttachableViewModel): Int {
            return when (vm) {
                is StoreItemViewModel -> R.layout.item_filter_store
                else -> 0
            }
        }
    }

    @JvmStatic
    fun historyItemLayoutMapper() = object : ViewTypeProvider {
        override fun getViewType(vm: AttachableViewModel): Int {
            // History list: order rows and the cargo problems header are the only mapped types.
            return when (vm) {
                is OrderItemViewModel -> R.layout.item_order_history
                is CargoProblemsViewModel -> R.layout.item_history_header
                else -> 0
            }
        }
    }

}
