/*
 * Supplies ViewTypeProvider instances that map a list item's view model to the layout resource id
 * used to show it, and getViewType returns that id as the item's view type. Each factory builds a
 * new anonymous provider on every call, and the provider keeps no state, so a result can be shared
 * or rebuilt freely. Matching is by runtime type in a when, and the first matching branch wins.
 * The order, filter and history providers each cover a small set of types, while itemLayoutMapper
 * holds one large table covering most of those types and many more.
 */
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
import app.bluetooth.BluetoothDeviceItem
import app.cargo2.CargoSummaryViewModel
import app.helpcenter.viewmodel.DetailViewModel
import app.helpcenter.viewmodel.SectionViewModel
import app.home.NotificationSettingsViewModel
import app.home.OrderDetailViewModel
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
import app.notifications2.CardViewModel
import app.notifications2.ItemPresenter
import app.notifications2.NotificationItemViewModel
import app.notifications2.PageViewModel
import app.options.ClickableItemViewModel
import app.options.EditOrderButtonViewModel
import app.options.OptionItemViewModel
import app.options.ProductItemViewModel
import app.options.ProductItemViewModel2
import app.options.ProductSubstitutionViewModel
import app.options.SimpleSubstitutionViewModel
import app.options.ToppingItemViewModel
import app.orders.detail.CheckoutItemViewModel
import app.orders.detail.ImageTextViewModel
import app.orders.detail.OrderAuditViewModel
import app.orders.detail.OrderDeliveryViewModel
import app.orders.detail.OrderDetailPresenter
import app.orders.detail.OrderTotalsViewModel
import app.orders.detail.ProductCountViewModel
import app.orders.detail.SoldOutToppingViewModel
import app.profile.stores.LordeToItemViewModel
import app.rate.ProblemItemViewModel
import app.schedule2.ScheduleItemViewModel
import app.schedule2.ScheduleItemViewModel2
import app.schedule2.ScheduleListViewModel
import app.schedule2.StoreScheduleEditor
import app.storemenu.availability.CategoryViewModel
import app.storemenu.availability.MenuCatalogItemsViewModel
import app.storemenu.availability.MenuItemViewModel
import app.storemenu.availability.MenuSectionViewModel
import app.storemenu.availability.ModifierItemViewModel
import app.storemenu.availability.ProductCategoryViewModel
import app.storemenu.availability.ProductModifierViewModel
import app.storemenu.availability.SearchQueryViewModel
import app.storemenu.availability.SuspendedItemsViewModel
import app.storemenu.availability.ToppingActivationViewModel
import app.storemenu.search.NormalizedTextViewModel
import app.storemenu.search.StoreMenuCategoryViewModel
import app.storemenu.search.TextViewModel
import app.storemenu.search.ToppingViewModel2
import app.storestatus.StoreStatusCountViewModel
import app.support.SupportMessageItem
import notifications.StoreAlertViewModel
import store.viewmodel.DisabledProductItemViewModel
import store.viewmodel.StoreStateItemViewModel
import com.valvavan.restaurants.R

// Maps item view models to the layout each one is shown with; 0 when none matches.

object ItemLayoutMappers {

    @JvmStatic
    fun orderItemLayoutMapper() = object : ViewTypeProvider {
        // The layout id doubles as the view type, so two items share a view type exactly when they
        // resolve to the same layout.
        override fun getViewType(vm: AttachableViewModel): Int {
            // Branches are tested top to bottom and the first `is` match wins; any view model not
            // listed, such as a store item, falls to else and yields 0, which is never a valid
            // Android resource id.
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
     * StoreItemViewModel here is the app.home type named in the imports, not
     * app.profile.stores.StoreItemViewModel, which itemLayoutMapper sends to item_store instead.
     */
    @JvmStatic
    fun filterItemLayoutMapper() = object : ViewTypeProvider {
        override fun getViewType(vm: AttachableViewModel): Int {
            // Because the match uses the runtime class, a subclass of the listed type also gets
            // item_filter_store; every other view model yields 0.
            return when (vm) {
                is StoreItemViewModel -> R.layout.item_filter_store
                else -> 0
            }
        }
    }

    /**
     * OrderItemViewModel resolves through the import to app.rate.OrderItemViewModel, whereas
     * app.home.OrderItemViewModel maps to item_accepted_order in itemLayoutMapper.
     */
    @JvmStatic
    fun historyItemLayoutMapper() = object : ViewTypeProvider {
        override fun getViewType(vm: AttachableViewModel): Int {
            // Example: a CargoProblemsViewModel yields item_history_header and an app.rate order
            // row yields item_order_history, so header rows and order rows get distinct view
            // types; both match the layouts itemLayoutMapper gives them.
            return when (vm) {
                is OrderItemViewModel -> R.layout.item_order_history
                is CargoProblemsViewModel -> R.layout.item_history_header
                else -> 0
            }
        }
    }

    /**
     * Every list item view model with the item layout it is shown with, for the lists whose
     * provider the bindings take from the item view types of the app; 0 when none matches.
     */
    @JvmStatic
    fun itemLayoutMapper() = object : ViewTypeProvider {
        // Does nothing but type checks, so it is cheap and gives the same answer each time it is
        // called for the same view model.
        override fun getViewType(vm: AttachableViewModel): Int {
            // Several simple names exist in more than one package, so those branches are fully
            // qualified: three TextItemViewModel types map to item_list_separator,
            // item_product_detail_category and item_to_delete, and an unqualified name such as
            // CategoryViewModel means the imported app.storemenu.availability type, while
            // app.storemenu.search.CategoryViewModel is written in full. If one listed type ever
            // extends another, the earlier branch captures both, so a new type has to go above any
            // listed supertype to get its own layout.
            return when (vm) {
                is app.home.OrderItemViewModel -> R.layout.item_accepted_order
                is OrderListViewModel -> R.layout.item_bundle
                is OrderIdViewModel -> R.layout.item_cancel_order
                is OrderItemViewModel3 -> R.layout.item_canceled_order
                is CargoSummaryViewModel -> R.layout.item_cargo_order
                is DetailViewModel -> R.layout.item_category
                is NotificationItemViewModel -> R.layout.item_claim_notification
                is NotificationSettingsViewModel -> R.layout.item_config_notifications
                is BluetoothDeviceItem -> R.layout.item_device
                is ScheduleItemViewModel2 -> R.layout.item_extend_schedule
                is app.home.StoreItemViewModel -> R.layout.item_filter_store
                is CargoProblemsViewModel -> R.layout.item_history_header
                is store.viewmodel.TextItemViewModel -> R.layout.item_list_separator
                is app.storemenu.availability.CategoryViewModel2 -> R.layout.item_menu_category_with_childs
                is CategoryViewModel -> R.layout.item_menu_corridor
                is app.storemenu.search.CategoryViewModel -> R.layout.item_menu_corridor_old
                is app.storemenu.availability.ProductViewModel -> R.layout.item_menu_modifier_option
                is app.storemenu.availability.ModifierOptionViewModel -> R.layout.item_menu_product_childs_deactivation_selector
                is SuspendedItemsViewModel -> R.layout.item_menu_off
                is StoreMenuCategoryViewModel -> R.layout.item_menu_off_old
                is ModifierItemViewModel -> R.layout.item_menu_product
                is MenuCatalogItemsViewModel -> R.layout.item_menu_product_modifiers
                is MenuSectionViewModel -> R.layout.item_menu_product_soldout_list
                is StoreAlertViewModel -> R.layout.item_mgment_store
                is OrderItemViewModel4 -> R.layout.item_new_order
                is PageViewModel -> R.layout.item_news_notification
                is ScheduleListViewModel -> R.layout.item_normal_schedule
                is CardViewModel -> R.layout.item_notification
                is ItemPresenter -> R.layout.item_notification_link
                is OrderDetailViewModel -> R.layout.item_order
                is OrderAuditViewModel -> R.layout.item_order_audit
                is ImageTextViewModel -> R.layout.item_order_canceled
                is OrderSummaryViewModel -> R.layout.item_order_delivery
                is app.rate.OrderItemViewModel -> R.layout.item_order_history
                is OrderQrItemViewModel -> R.layout.item_order_id
                is OrderTotalsViewModel -> R.layout.item_order_price
                is OrderDeliveryViewModel -> R.layout.item_order_summary
                is OrderItemViewModel2 -> R.layout.item_pending_changes_order
                is ProblemItemViewModel -> R.layout.item_problem_rt
                is ProductCategoryViewModel -> R.layout.item_product_category
                is app.storemenu.search.ProductCategoryViewModel -> R.layout.item_product_category_old
                is SearchQueryViewModel -> R.layout.item_product_category_header
                is NormalizedTextViewModel -> R.layout.item_product_category_header_old
                is ProductActionItem -> R.layout.item_product_comment
                is app.orders.detail.TextItemViewModel -> R.layout.item_product_detail_category
                is ItemQuantityViewModel -> R.layout.item_product_header_topping
                is ProductDetailViewModel -> R.layout.item_product_info
                is ProductItemViewModel -> R.layout.item_product_order_management
                is SimpleSubstitutionViewModel -> R.layout.item_product_order_management_summary
                is ProductSubstitutionViewModel -> R.layout.item_product_order_management_summary_detail
                is ClickableItemViewModel -> R.layout.item_product_recent_search
                is CheckoutItemViewModel -> R.layout.item_product_sold_out
                is ProductLabelItem -> R.layout.item_product_subtotal_price
                is OptionItemViewModel -> R.layout.item_product_suggestion_selection
                is app.options.OptionDetailViewModel -> R.layout.item_options_order_management
                is ToppingItemViewModel2 -> R.layout.item_product_toppings
                is app.options.ToppingViewModel -> R.layout.item_product_toppings_order_management
                is WhimItemViewModel -> R.layout.item_product_whim
                is ProductCountViewModel -> R.layout.item_products_qty
                is OrderProgressViewModel -> R.layout.item_rejected_order
                is StoreViewModel -> R.layout.item_rt_checking_codes
                is StoreViewModel2 -> R.layout.item_saturation_new
                is SaturationTimeViewModel -> R.layout.item_saturation_time
                is SaturationTypeViewModel -> R.layout.item_saturation_type
                is ScheduleItemViewModel -> R.layout.item_schedule
                is SectionViewModel -> R.layout.item_section
                is ProductModifierViewModel -> R.layout.item_sold_out_modifier
                is EditOrderButtonViewModel -> R.layout.item_sold_out_option
                is MenuItemViewModel -> R.layout.item_sold_out_product
                is app.storemenu.search.ProductViewModel -> R.layout.item_sold_out_product_old
                is ProductItemViewModel2 -> R.layout.item_sold_out_product_om
                is ToppingActivationViewModel -> R.layout.item_sold_out_topping
                is app.storemenu.search.ToppingViewModel -> R.layout.item_sold_out_topping_old
                is ToppingItemViewModel -> R.layout.item_sold_out_topping_om
                is StoreScheduleEditor -> R.layout.item_special_schedule
                is OrderDetailPresenter -> R.layout.item_state_order
                is app.profile.stores.StoreItemViewModel -> R.layout.item_store
                is LordeToItemViewModel -> R.layout.item_store_diagnostic
                is StoreStateItemViewModel -> R.layout.item_store_state
                is StoreStatusCountViewModel -> R.layout.item_store_status
                is DisabledProductItemViewModel -> R.layout.item_store_with_products_disabled
                is SupportMessageItem -> R.layout.item_support_predef_message
                is app.support.IncomingChatItem -> R.layout.item_chat_incoming
                is app.support.OutgoingChatItem -> R.layout.item_chat_outgoing
                is app.helpcenter.viewmodel.ErrorViewModel -> R.layout.item_article
                is supportchat.ConversationItemViewModel -> R.layout.item_support_inbox_conversation
                is app.options.TextItemViewModel -> R.layout.item_to_delete
                is TextViewModel -> R.layout.item_topping_header_old
                is ToppingViewModel2 -> R.layout.item_topping_old
                is SoldOutToppingViewModel -> R.layout.item_topping_sold_out
                is OrderTotalItemViewModel -> R.layout.item_total
                else -> 0
            }
        }
    }
}
