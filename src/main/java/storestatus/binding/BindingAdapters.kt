/*
 * Collects data-binding helpers: a binding adapter that picks a button background from a state
 * string, and selectors that map each list item view model to the layout used to render it. Each
 * selector returns a new anonymous ViewTypeProvider whose getViewType checks the model's runtime
 * type and falls back to 0 for types it does not list. The app config is fetched lazily through
 * the dependency graph holder.
 */
package storestatus.binding

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.data.model.AttachableViewModel
import app.data.model.ViewTypeProvider
import app.di.AppComponentHolder
import app.home.BooleanItemViewModel
import app.home.LogoutReasonViewModel
import app.home.NotificationSettingsViewModel
import app.home.OrderDetailViewModel
import app.home.OrderItemViewModel
import app.home.OrderItemViewModel2
import app.home.OrderItemViewModel3
import app.home.OrderItemViewModel4
import app.home.OrderListViewModel
import app.home.OrderProgressViewModel
import app.home.OrderQrItemViewModel
import app.home.SaturationTimeViewModel
import app.home.SaturationTypeViewModel
import app.home.StoreViewModel
import app.home.StoreViewModel2
import app.orders.detail.OrderAuditViewModel
import app.orders.detail.OrderTotalsViewModel
import app.orders.detail.ProductActionItem
import app.orders.detail.ProductDetailViewModel
import app.orders.detail.ProductLabelItem
import app.orders.detail.ToppingItemViewModel2
import app.orders.detail.WhimItemViewModel
import app.storemenu.availability.ItemQuantityViewModel
import store.viewmodel.StoreStateItemViewModel
import store.viewmodel.TextItemViewModel
import com.valvavan.restaurants.R

object BindingAdapters {
    /**
     * lazy defers reaching AppComponentHolder until the first getConfig call, so the component
     * must be available by then rather than when this object loads.
     */
    private val lazyConfig = lazy { AppComponentHolder.appComponent().appConfigController }

    fun getConfig() = lazyConfig.value

    @BindingAdapter("app:state")
    @JvmStatic
    fun setButtonBackground(view: View, state: String?) {
        val config = getConfig()
        // A null state leaves the current background untouched.
        state?.run {
            // Unrecognised strings get the enabled drawable, the same as "enabled"; for example
            // "disabled" yields bg_disabled_button.
            view.background = when (state) {
                "loading" -> ContextCompat.getDrawable(view.context, R.drawable.bg_loader_button)
                "disabled" -> ContextCompat.getDrawable(view.context, R.drawable.bg_disabled_button)
                "enabled" -> ContextCompat.getDrawable(view.context, R.drawable.bg_enabled_button)
                else -> ContextCompat.getDrawable(view.context, R.drawable.bg_enabled_button)
            }
        }
    }

    // Order
    @JvmStatic
    fun orderLayoutSelector(): ViewTypeProvider = object : ViewTypeProvider {

        // when takes the first matching branch, so if one of these model types extends another,
        // the earlier branch decides the layout.
        override fun getViewType(vm: AttachableViewModel) = when (vm) {
            is OrderDetailViewModel -> R.layout.item_order
            is OrderItemViewModel4 -> R.layout.item_new_order
            is OrderItemViewModel -> R.layout.item_canceled_order
            is OrderListViewModel -> R.layout.item_bundle
            is OrderQrItemViewModel -> R.layout.item_order_id
            is LogoutReasonViewModel -> R.layout.item_lo_out_reason
            is OrderItemViewModel2 -> R.layout.item_pending_changes_order
            is OrderItemViewModel3 -> R.layout.item_rejected_order
            is OrderProgressViewModel -> R.layout.item_accepted_order

            else -> 0
        }
    }

    // Checking
    @JvmStatic
    fun rtCheckingLayoutSelector(): ViewTypeProvider = object : ViewTypeProvider {

        // Only StoreViewModel has a layout here; every other model maps to 0.
        override fun getViewType(vm: AttachableViewModel) = when (vm) {
            is StoreViewModel -> R.layout.item_rt_checking_codes
            else -> 0
        }
    }

    // Product
    @JvmStatic
    fun productLayoutSelector(): ViewTypeProvider = object : ViewTypeProvider {

        // The text model is named in full because the imported TextItemViewModel is the one from
        // store.viewmodel, used in the saturation list.
        override fun getViewType(vm: AttachableViewModel) = when (vm) {
            is app.orders.detail.TextItemViewModel -> R.layout.item_product_detail_category
            is ItemQuantityViewModel -> R.layout.item_product_header_topping
            is ToppingItemViewModel2 -> R.layout.item_product_toppings
            is ProductActionItem -> R.layout.item_product_comment
            is ProductDetailViewModel -> R.layout.item_product_info
            is WhimItemViewModel -> R.layout.item_product_whim
            is ProductLabelItem -> R.layout.item_product_subtotal_price
            is OrderTotalsViewModel -> R.layout.item_order_price
            is OrderAuditViewModel -> R.layout.item_order_audit
            else -> 0
        }
    }

    // Store
    @JvmStatic
    fun storeLayoutSelector(): ViewTypeProvider = object : ViewTypeProvider {

        // Saturation type rows and store state rows share this list, each with its own layout.
        override fun getViewType(vm: AttachableViewModel) = when (vm) {
            is SaturationTypeViewModel -> R.layout.item_saturation_type
            is StoreStateItemViewModel -> R.layout.item_store_state
            else -> 0
        }
    }

    @JvmStatic
    fun saturationTimeLayoutSelector(): ViewTypeProvider = object : ViewTypeProvider {

        override fun getViewType(vm: AttachableViewModel) = when (vm) {
            is SaturationTimeViewModel -> R.layout.item_saturation_time
            else -> 0
        }
    }

    // Config
    @JvmStatic
    fun notificationLayoutSelector(): ViewTypeProvider = object : ViewTypeProvider {
        // Notification settings rows and boolean counter rows each get their own layout; others
        // get 0.
        override fun getViewType(vm: AttachableViewModel) = when (vm) {
            is NotificationSettingsViewModel -> R.layout.item_config_notifications
            is BooleanItemViewModel -> R.layout.item_config_notifications_counter

            else -> 0
        }
    }

    // Saturation
    @JvmStatic
    fun saturationLayoutSelector(): ViewTypeProvider = object : ViewTypeProvider {

        // This TextItemViewModel is the imported store.viewmodel type, not the order-detail one
        // above.
        override fun getViewType(vm: AttachableViewModel) = when (vm) {
            is StoreViewModel2 -> R.layout.item_saturation_new
            is TextItemViewModel -> R.layout.item_list_separator
            else -> 0
        }
    }
}
