/*
 * Lists the activities, fragments, dialogs, bottom sheets and a few other classes that can be
 * passed to an inject call, with one overload per concrete class. Every method is named inject and
 * returns nothing, so the parameter type is all that tells them apart. The compiler chooses the
 * overload from the static type of the argument at the call site. A class with no entry here
 * cannot be passed unless it is a subtype of a listed class, so a new screen that needs injection
 * needs its own overload. The order of the declarations has no effect on which overload is chosen.
 */
package app.di

import app.notifications.NotificationsFragment
import app.notifications.NotificationsFragment2
import app.notifications.NewsListFragment
import app.notifications.AlreadySolvedFragment
import app.notifications.ClaimDetailDialog
import app.notifications.TurnOffProductFragment
import app.notifications.ClaimsListFragment
import app.orderdetail.OrderDetailFragment
import app.orderdetail.OrderDetailDialog
import app.menu.MenuDeactivationFragment
import app.menu.ProductDetailSheet
import app.menu.CategoryProductsFragment
import app.menu.SoldOutItemsFragment
import app.menu.dialog.MenuDeactivationDialog
import app.menu.dialog.ProductDetailDialog
import app.menu.dialog.ProductShutdownDialog
import app.ordermanagement.ReviewChangesDialog
import app.ordermanagement.SoldOutBottomSheet
import app.ordermanagement.OrderManagementDialog
import app.ordermanagement.OrderManagementSearcherDialog
import app.ordermanagement.UndoOrderDialog
import app.ordermanagement.UndoProductDialog
import app.ordermanagement.SoldOutProductsDialog
import app.ordermanagement.OrderManagementSummaryDialog
import app.ordermanagement.ui.OrderManagementFragment
import app.ordermanagement.ui.OrderSummaryFragment
import app.cargo.CargoErrorDialog
import app.cargo.CargoSuccessDialog
import app.cargo.CargoBottomSheet
import app.cargo.CancelOrderCargoDialog
import app.cargo.CargoBottomSheet2
import app.schedules.dialogs.ExtendedSchedulesDialog
import app.schedules.dialogs.SpecialScheduleDialog
import app.sections.SectionsFragment
import app.orders2.ProxySessionDialog
import app.orders2.DeliverPickUpDialog
import app.orders2.MassiveShutdownDialog
import app.orders2.RejectOrderFragment
import app.orders2.OrderDeliveredFragment
import app.orders2.OrderWhimFragment
import app.orders2.ProductSoldOutFragment
import app.onboarding.OnboardingDialogFragment
import app.supportchat.PersistentFragment
import app.supportchat.SupportChatFragment
import app.lordeto.LordeToFragment
import stockout2.StockoutSuggestionDialog
import app.stockout.StockoutIgnoreDialog
import dialogs.SaturationDialogFragment
import dialogs.StoreAlertDialogFragment
import dialogs.RtTrackingDialog
import dialogs.ConfigNotificationsDialog
import dialogs.SuspensionAlertDialog
import dialogs.FilterOrdersDialog
import dialogs.CheckingCodesDialog
import dialogs.HighDemandDialog
import dialogs.RtCodeBottomSheet
import dialogs.LogOutDialog
import dialogs.RtCodeDialogFragment
import dialogs.SaturationBottomSheet
import dialogs.LogoutReasonsDialog
import dialogs.CheckingCodesBottomSheet
import support.dialog.NewSupportDialog
import support.dialog.SupportConfirmationDialog
import support.dialog.RatingDialog
import ui.orientation.ConfirmOrientationChangeDialog
import ui.orientation.OrientationSettingsDialog
import app.menu.dialog.ProductDetailDialogFactory
import ze.AllProductsEnabledDialog
import ze.OneStoreWithProductsDisabledDialog
import ze.DisabledProductsDialog
import app.rate.OrderDetailResultArgs
import app.product.ProductFragment
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.ArticleActivity
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.HelpCenterActivity
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.SectionsActivity
import com.valvavan.restaurants.presentation.screens.marketing.view.MarketingActivity
import com.valvavan.restaurants.presentation.screens.notifications.view.NotificationsActivity
import com.valvavan.restaurants.presentation.screens.onboarding.view.OnBoardingActivity
import com.valvavan.restaurants.presentation.screens.order_management.view.activity.OrderManagementPortraitHolderActivity
import com.valvavan.restaurants.presentation.screens.orders.detail.view.activity.OrderDetailActivity
import com.valvavan.restaurants.presentation.screens.orders_history.view.activity.OrderHistoryActivity
import com.valvavan.restaurants.presentation.screens.schedules.view.activity.StoreSchedulesActivity
import com.valvavan.restaurants.presentation.screens.settings.view.OrientationSettingsActivity
import com.valvavan.restaurants.presentation.screens.settings.view.SettingsActivity
import com.valvavan.restaurants.presentation.screens.store_management.view.StoreManagementActivity
import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuActivity
import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuSelectorActivity
import com.valvavan.restaurants.presentation.screens.store_menu_old.view.activity.OldStoreMenuActivity
import com.valvavan.restaurants.presentation.screens.summary.view.SummaryActivity
import com.valvavan.restaurants.presentation.screens.support.view.activity.SupportActivity

/**
 * Marked internal, so it is visible only inside its own module; AppComponent does not extend it,
 * so holding an AppComponent alone does not expose these overloads.
 */
internal interface ScreenInjector {
    /**
     * When an argument's type is a subtype of a listed class, Kotlin picks the most specific
     * overload that fits its static type: a reference typed as ProductDetailSheet reaches this
     * method even if its runtime class is a subclass that has its own entry.
     */
    fun inject(target: ProductDetailSheet)
    fun inject(target: MenuDeactivationFragment)
    fun inject(target: AlreadySolvedFragment)
    fun inject(target: ClaimDetailDialog)
    fun inject(target: NotificationsFragment)
    /**
     * NotificationsFragment2 has an overload of its own, separate from NotificationsFragment; if
     * one extended the other, a reference declared as the base type would still select the base
     * overload.
     */
    fun inject(target: NotificationsFragment2)
    /**
     * Activities, fragments and dialogs are interleaved rather than grouped, and nothing here
     * depends on that order.
     */
    fun inject(target: OrderHistoryActivity)
    fun inject(target: StoreMenuSelectorActivity)
    fun inject(target: SupportActivity)
    fun inject(target: UndoOrderDialog)
    fun inject(target: MenuDeactivationDialog)
    fun inject(target: OldStoreMenuActivity)
    fun inject(target: OrientationSettingsActivity)
    fun inject(target: StoreAlertDialogFragment)
    fun inject(target: NewSupportDialog)
    fun inject(target: LogOutDialog)
    fun inject(target: OrderDetailFragment)
    fun inject(target: DeliverPickUpDialog)
    fun inject(target: NotificationsActivity)
    fun inject(target: CancelOrderCargoDialog)
    fun inject(target: CargoErrorDialog)
    fun inject(target: SuspensionAlertDialog)
    fun inject(target: SectionsFragment)
    fun inject(target: OnBoardingActivity)
    fun inject(target: ArticleActivity)
    fun inject(target: OnboardingDialogFragment)
    fun inject(target: LordeToFragment)
    fun inject(target: RtCodeDialogFragment)
    /**
     * Injection targets are not limited to screen classes: this factory is accepted on the same
     * terms as any activity or dialog listed here.
     */
    fun inject(target: ProductDetailDialogFactory)
    fun inject(target: OneStoreWithProductsDisabledDialog)
    fun inject(target: StoreMenuActivity)
    fun inject(target: TurnOffProductFragment)
    fun inject(target: CargoSuccessDialog)
    fun inject(target: UndoProductDialog)
    fun inject(target: OrderManagementPortraitHolderActivity)
    fun inject(target: ConfigNotificationsDialog)
    fun inject(target: ProductFragment)
    fun inject(target: SoldOutProductsDialog)
    fun inject(target: OrderManagementDialog)
    fun inject(target: ConfirmOrientationChangeDialog)
    fun inject(target: SoldOutBottomSheet)
    fun inject(target: PersistentFragment)
    fun inject(target: HighDemandDialog)
    fun inject(target: SaturationDialogFragment)
    fun inject(target: OrderDetailActivity)
    fun inject(target: SupportConfirmationDialog)
    fun inject(target: ReviewChangesDialog)
    fun inject(target: ExtendedSchedulesDialog)
    fun inject(target: MassiveShutdownDialog)
    fun inject(target: OrderDetailDialog)
    fun inject(target: RejectOrderFragment)
    fun inject(target: NewsListFragment)
    fun inject(target: MarketingActivity)
    fun inject(target: SettingsActivity)
    fun inject(target: OrderManagementSummaryDialog)
    fun inject(target: RtTrackingDialog)
    fun inject(target: OrderDeliveredFragment)
    fun inject(target: RtCodeBottomSheet)
    fun inject(target: SupportChatFragment)
    fun inject(target: HelpCenterActivity)
    fun inject(target: OrientationSettingsDialog)
    fun inject(target: OrderSummaryFragment)
    fun inject(target: SaturationBottomSheet)
    fun inject(target: SummaryActivity)
    fun inject(target: SoldOutItemsFragment)
    fun inject(target: CategoryProductsFragment)
    fun inject(target: SectionsActivity)
    fun inject(target: ProductDetailDialog)
    fun inject(target: StoreManagementActivity)
    fun inject(target: CheckingCodesDialog)
    fun inject(target: DisabledProductsDialog)
    fun inject(target: StockoutSuggestionDialog)
    fun inject(target: ProductShutdownDialog)
    fun inject(target: StoreSchedulesActivity)
    fun inject(target: RatingDialog)
    fun inject(target: OrderManagementSearcherDialog)
    fun inject(target: FilterOrdersDialog)
    fun inject(target: ClaimsListFragment)
    fun inject(target: OrderManagementFragment)
    /**
     * Another non-screen target; like every method here it returns Unit, so it gives the caller no
     * value back.
     */
    fun inject(target: OrderDetailResultArgs)
    fun inject(target: CargoBottomSheet)
    /**
     * CargoBottomSheet2 needs its own line: without it, an argument of that type would reach the
     * CargoBottomSheet overload only if it is a subtype of CargoBottomSheet, and would fail to
     * compile otherwise.
     */
    fun inject(target: CargoBottomSheet2)
    fun inject(target: SpecialScheduleDialog)
    fun inject(target: OrderWhimFragment)
    fun inject(target: LogoutReasonsDialog)
    fun inject(target: StockoutIgnoreDialog)
    fun inject(target: CheckingCodesBottomSheet)
    fun inject(target: ProxySessionDialog)
    fun inject(target: ProductSoldOutFragment)
    /**
     * A call whose argument type matches none of these overloads, such as a base Fragment
     * reference, is a compile-time error rather than a runtime failure.
     */
    fun inject(target: AllProductsEnabledDialog)
}
