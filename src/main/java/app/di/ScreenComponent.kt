/*
 * Each inject overload is picked by the static type of its argument and writes view models, built
 * from the app graph's members, into that target's fields. View models read by two or more targets
 * sit in lazy properties, which Kotlin initializes once under a lock on first access and then
 * reuses for every later inject on this instance. All other view models are constructed anew on
 * each call. Activities pass through injectBase before their own fields are set. A lazy property
 * that needs another, such as a presenter needing the category stream, creates that one first.
 */
package app.di

import app.bluetooth.BluetoothPrintViewModel
import app.bluetooth.ConfirmOrientationChangeViewModel
import app.bluetooth.OrientationSettingsDialogViewModel
import app.bluetooth.OrientationSettingsViewModel
import app.cargo.CancelOrderCargoDialog
import app.cargo.CargoBottomSheet
import app.cargo.CargoBottomSheet2
import app.cargo.CargoErrorDialog
import app.cargo.CargoSuccessDialog
import app.cargo2.CancelOrderViewModel
import app.cargo2.CargoDialogViewModel
import app.cargo2.CargoHelpViewModel
import app.cargo2.CargoInfoViewModel
import app.cargo2.CargoOrdersViewModel
import app.controllers.HelpCenterController
import app.data.model.BaseActivity
import app.growth.PortalEventRelay
import app.helpcenter.viewmodel.BannerPresenter
import app.helpcenter.viewmodel.RecyclerViewModel
import app.helpcenter.viewmodel.WebViewModel
import app.home.ActiveOrdersViewModel
import app.home.HighDemandDialogViewModel
import app.home.LogoutReasonsViewModel
import app.home.OnboardingNotificationsViewModel
import app.home.OrderTrackingViewModel
import app.home.PartnerConnectionViewModel
import app.home.ProfileStoresViewModel
import app.home.QrCodeViewModel
import app.home.StoreCodesViewModel
import app.home.StoreSaturationViewModel
import app.home.StoreSuspensionViewModel
import app.lordeto.LordeToFragment
import app.menu.CategoryProductsFragment
import app.menu.MenuDeactivationFragment
import app.menu.ProductDetailSheet
import app.menu.SoldOutItemsFragment
import app.menu.dialog.MenuDeactivationDialog
import app.menu.dialog.ProductDetailDialog
import app.menu.dialog.ProductDetailDialogFactory
import app.menu.dialog.ProductShutdownDialog
import app.notifications.AlreadySolvedFragment
import app.notifications.ClaimDetailDialog
import app.notifications.ClaimsListFragment
import app.notifications.NewsListFragment
import app.notifications.NotificationsFragment
import app.notifications.NotificationsFragment2
import app.notifications.TurnOffProductFragment
import app.notifications2.DefectClaimViewModel
import app.notifications2.NewsViewModel
import app.notifications2.NotificationsListViewModel
import app.notifications2.NotificationsViewModel
import app.notifications2.TurnOffViewModel
import app.onboarding.OnboardingDialogFragment
import app.options.ActivityHolder
import app.options.ChangesDialogViewModel
import app.options.DiscardChangesViewModel
import app.options.OrderManagementViewModel
import app.options.OrderManagementViewModel2
import app.options.OrderSearchViewModel
import app.options.ProductsToDeleteViewModel
import app.options.SearchViewModel
import app.options.SoldOutViewModel2
import app.options.UndoChangesViewModel
import app.orderdetail.OrderDetailDialog
import app.orderdetail.OrderDetailFragment
import app.ordermanagement.OrderManagementDialog
import app.ordermanagement.OrderManagementSearcherDialog
import app.ordermanagement.OrderManagementSummaryDialog
import app.ordermanagement.ReviewChangesDialog
import app.ordermanagement.SoldOutBottomSheet
import app.ordermanagement.SoldOutProductsDialog
import app.ordermanagement.UndoOrderDialog
import app.ordermanagement.UndoProductDialog
import app.ordermanagement.ui.OrderManagementFragment
import app.ordermanagement.ui.OrderSummaryFragment
import app.orders.detail.AddWhimViewModel
import app.orders.detail.CheckoutPresenter
import app.orders.detail.DeactivateToppingsViewModel
import app.orders.detail.OrderDetailViewModel4
import app.orders.detail.OrderStatusViewModel
import app.orders.detail.PickUpOrderViewModel
import app.orders.detail.ProxySessionPresenter
import app.orders.detail.RejectOrderViewModel
import app.orders2.DeliverPickUpDialog
import app.orders2.MassiveShutdownDialog
import app.orders2.OrderDeliveredFragment
import app.orders2.OrderWhimFragment
import app.orders2.ProductSoldOutFragment
import app.orders2.ProxySessionDialog
import app.orders2.RejectOrderFragment
import app.product.ProductFragment
import app.profile.stores.StoreDiagnosticsViewModel
import app.rate.OrderDetailResultArgs
import app.rate.OrderHistoryViewModel
import app.rate.RateRtViewModel
import app.report.PrintSummaryViewModel
import app.schedule2.ExtendedSchedulesViewModel
import app.schedule2.ScheduleEditViewModel
import app.schedule2.StoreSchedulesViewModel
import app.schedules.dialogs.ExtendedSchedulesDialog
import app.schedules.dialogs.SpecialScheduleDialog
import app.sections.SectionsFragment
import app.stockout.StockoutIgnoreDialog
import app.storemenu.availability.BaseViewModel
import app.storemenu.availability.CartItemViewModel
import app.storemenu.availability.ItemState
import app.storemenu.availability.ProductDeactivationViewModel
import app.storemenu.availability.StoreMenuCategoryStream
import app.storemenu.availability.StoreMenuDeactivationPresenter
import app.storemenu.availability.StoreMenuProductsViewModel
import app.storemenu.availability.StoreMenuSearchViewModel
import app.storemenu.availability.StoreMenuViewModel
import app.storemenu.search.SoldOutStoreMenuPresenter
import app.storemenu.search.StoreMenuSearchPresenter
import app.storemenu.search.StoreMenuToppingsPresenter
import app.support.SupportChatPresenter
import app.support.SupportPresenter
import app.support.SupportViewModel
import app.supportchat.PersistentFragment
import app.supportchat.SupportChatFragment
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
import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel
import dialogs.CheckingCodesBottomSheet
import dialogs.CheckingCodesDialog
import dialogs.ConfigNotificationsDialog
import dialogs.FilterOrdersDialog
import dialogs.HighDemandDialog
import dialogs.LogOutDialog
import dialogs.LogoutReasonsDialog
import dialogs.RtCodeBottomSheet
import dialogs.RtCodeDialogFragment
import dialogs.RtTrackingDialog
import dialogs.SaturationBottomSheet
import dialogs.SaturationDialogFragment
import dialogs.StoreAlertDialogFragment
import dialogs.SuspensionAlertDialog
import onboarding.OnboardingViewModel
import ordermanagement.WarningProductMessage
import orders.CookingOrdersFragment
import orders.FinishedOrdersFragment
import orders.NewOrdersFragment
import stockout.SuggestionViewModel
import stockout2.StockoutSuggestionDialog
import store.viewmodel.DisabledProductDialogViewModel
import store.viewmodel.DisabledProductsViewModel
import store.viewmodel.OrderActionsViewModel
import support.dialog.NewSupportDialog
import support.dialog.RatingDialog
import support.dialog.SupportConfirmationDialog
import supportchat.SupportChatViewModel
import ui.orientation.ConfirmOrientationChangeDialog
import ui.orientation.OrientationSettingsDialog
import notifications.StoreListViewModel
import notifications.StoreManagementViewModel
import ze.AllProductsEnabledDialog
import ze.DisabledProductsDialog
import ze.OneStoreWithProductsDisabledDialog
import app.storemenu.search.StoreMenuProductsViewModel as OldStoreMenuProductsViewModel
import app.storemenu.search.StoreMenuViewModel as OldStoreMenuViewModel
import storemenu.CategoryProductsFragment as OldCategoryProductsFragment
import storemenu.ProductDetailFragment as OldProductDetailFragment
import storemenu.SoldOutItemsFragment as OldSoldOutItemsFragment

/**
 * The screen graph: every screen, dialog and fragment is filled from the app graph here. A view
 * model that several targets read is built once per screen component and shared by them; the
 * holder drops this component on release, so the next screen gets fresh ones. The order screens,
 * Kanban, the profile, the messaging service and PartnerService go through the ServiceInjector.
 */
internal class ScreenComponent(
    private val app: AppComponent,
    serviceInjector: ServiceInjector
) : ScreenInjector, ServiceInjector by serviceInjector {

    /**
     * Passed into the toppings presenter and into most store menu view models built below. It is
     * also set as the old category fragment's adapter and the new one's tracker, so all of them
     * hold this same object until the component is dropped.
     */
    private val storeMenuCategoryStream by lazy { StoreMenuCategoryStream(app.storeMenuController) }
    /**
     * ProductDetailSheet and ProductDetailDialog take it as their view model, and
     * StoreMenuActivity takes it as its navigator, so the three hold one instance.
     */
    private val baseViewModel by lazy { BaseViewModel(app.storeMenuCache, app.resourceProvider, app.rxBus, app.storeMenuController) }
    /**
     * MenuDeactivationFragment and MenuDeactivationDialog both receive this single presenter.
     */
    private val storeMenuDeactivationPresenter by lazy {
        StoreMenuDeactivationPresenter(app.resourceProvider, app.storeMenuController, app.storeMenuCache, app.rxBus)
    }
    /**
     * Reading it forces storeMenuCategoryStream to be created first. The old product detail
     * fragment and the old store menu activity, as its productDetailViewModel, then share the
     * result.
     */
    private val storeMenuToppingsPresenter by lazy {
        StoreMenuToppingsPresenter(app.storeMenuController, storeMenuCategoryStream, app.storeMenuCache, app.resourceProvider, app.rxBus)
    }
    /**
     * AlreadySolvedFragment and TurnOffProductFragment both receive this instance.
     */
    private val turnOffViewModel by lazy {
        TurnOffViewModel(app.notificationsController, app.storeMenuController, app.resourceProvider, app.sessionManager, app.rxBus)
    }
    /**
     * Set on both notifications fragments and on NotificationsActivity.
     */
    private val notificationsViewModel by lazy {
        NotificationsViewModel(app.notificationsController, app.sessionManager, app.resourceProvider, app.rxBus)
    }
    /**
     * Serves as the claims view model of both notifications fragments and as the view model of
     * ClaimsListFragment, so all three hold one object.
     */
    private val notificationsListViewModel by lazy { NotificationsListViewModel(app.resourceProvider, app.sessionManager) }
    /**
     * OrderDetailFragment, OrderDetailActivity and OrderDetailDialog all receive this one view
     * model. Its fifteen constructor arguments are positional, so any change to its constructor
     * has to be mirrored here in the same order.
     */
    private val orderDetailViewModel4 by lazy {
        OrderDetailViewModel4(
            app.orderManager, app.sessionManager, app.orderDetailController, app.bluetoothController, app.orderController,
            app.cartRepository, app.canceledOrdersCache, app.navigator, app.resourceProvider, app.rxBus, app.prefsManager,
            app.saturationCountdown, app.cargoRepository, app.storeMenuCache, app.orderManagementStore
        )
    }
    /**
     * SoldOutProductsDialog and SoldOutBottomSheet both receive this instance.
     */
    private val soldOutViewModel2 by lazy {
        SoldOutViewModel2(app.resourceProvider, app.storeMenuController, app.orderManager, app.rxBus, app.orderDetailController, app.saturationCountdown)
    }
    /**
     * Shared by OrderManagementDialog and OrderManagementFragment; it takes the same graph members
     * as orderManagementViewModel2 plus the session manager.
     */
    private val orderManagementViewModel by lazy {
        OrderManagementViewModel(
            app.orderDetailController, app.rxBus, app.resourceProvider, app.prefsManager, app.saturationCountdown, app.orderManager, app.sessionManager
        )
    }
    /**
     * Shared by OrderManagementSummaryDialog and OrderSummaryFragment.
     */
    private val orderManagementViewModel2 by lazy {
        OrderManagementViewModel2(app.orderDetailController, app.rxBus, app.resourceProvider, app.prefsManager, app.saturationCountdown, app.orderManager)
    }
    /**
     * Shared by SaturationDialogFragment and SaturationBottomSheet.
     */
    private val storeSaturationViewModel by lazy {
        StoreSaturationViewModel(app.saturationOptionsProvider, app.sessionManager, app.resourceProvider, app.rxBus)
    }
    /**
     * It needs no arguments, yet it is still kept here so that RtCodeDialogFragment and
     * RtCodeBottomSheet get the same object.
     */
    private val qrCodeViewModel by lazy { QrCodeViewModel() }
    /**
     * Shared by SectionsFragment and SectionsActivity.
     */
    private val recyclerViewModel by lazy { RecyclerViewModel() }
    /**
     * Shared by CheckingCodesDialog and CheckingCodesBottomSheet.
     */
    private val storeCodesViewModel by lazy { StoreCodesViewModel(app.resourceProvider) }
    /**
     * SupportActivity and RatingDialog both receive this presenter, each alongside the order
     * notifier.
     */
    private val supportChatPresenter by lazy {
        SupportChatPresenter(app.sessionManager, app.cartRepository, app.orderRepository, app.resourceProvider, app.prefsManager)
    }

    /** Remembers the dialog shown last, for the fragment helpers that remove it by its tag. */
    fun dialogTracker() = DialogTracker

    /**
     * These three lack override, so no interface of this class declares them, and only callers
     * holding a ScreenComponent reach them. Each simply forwards its fragment to
     * injectOrdersFragment or a sibling.
     */
    fun inject(target: NewOrdersFragment) = injectOrdersFragment(target)

    fun inject(target: FinishedOrdersFragment) = injectFinishedFragment(target)

    fun inject(target: CookingOrdersFragment) = injectCookingFragment(target)

    fun inject(target: OldProductDetailFragment) {
        target.viewModel = storeMenuToppingsPresenter
        target.rxBus = app.rxBus
    }

    fun inject(target: OldCategoryProductsFragment) {
        // A new products view model is built on each call over the shared category stream. The
        // same stream is also set as the fragment's adapter, so the view model and the adapter
        // hold one object.
        target.viewModel = OldStoreMenuProductsViewModel(app.storeMenuController, storeMenuCategoryStream, app.storeMenuCache, app.rxBus)
        target.adapter = storeMenuCategoryStream
        target.rxBus = app.rxBus
    }

    fun inject(target: OldSoldOutItemsFragment) {
        // The sold-out presenter is new on each call but reads the shared stream and the store
        // menu cache.
        target.viewModel = SoldOutStoreMenuPresenter(app.storeMenuController, storeMenuCategoryStream, app.storeMenuCache, app.resourceProvider)
        target.rxBus = app.rxBus
    }

    fun inject(target: WarningProductMessage) {
        // A new ChangesDialogViewModel is built each time; the bus goes both into it and into the
        // message's tracker field.
        target.viewModel = ChangesDialogViewModel(app.rxBus)
        target.tracker = app.rxBus
    }

    /** Every BaseActivity reads its preferences in onCreate, before its own fields. */
    private fun injectBase(target: BaseActivity) {
        target.prefsManager = app.prefsManager
    }

    override fun inject(target: ProductDetailSheet) {
        target.viewModel = baseViewModel
        target.rxBus = app.rxBus
    }

    override fun inject(target: MenuDeactivationFragment) {
        target.viewModel = storeMenuDeactivationPresenter
        target.rxBus = app.rxBus
    }

    override fun inject(target: AlreadySolvedFragment) {
        target.viewModel = turnOffViewModel
        target.rxBus = app.rxBus
    }

    override fun inject(target: ClaimDetailDialog) {
        // A new DefectClaimViewModel is built on each call, so each injected claim dialog gets its
        // own.
        target.viewModel = DefectClaimViewModel(app.resourceProvider, app.rxBus)
        target.rxBus = app.rxBus
    }

    override fun inject(target: NotificationsFragment) {
        target.viewModel = notificationsViewModel
        target.claimsViewModel = notificationsListViewModel
        target.rxBus = app.rxBus
    }

    override fun inject(target: NotificationsFragment2) {
        // Receives exactly the same three values as NotificationsFragment, so the two fragments
        // work on the same view models.
        target.viewModel = notificationsViewModel
        target.claimsViewModel = notificationsListViewModel
        target.rxBus = app.rxBus
    }

    override fun inject(target: OrderHistoryActivity) {
        injectBase(target)
        // A new history view model with eight collaborators is built on every call; unlike the
        // order detail targets, the history screen shares nothing with other targets.
        target.orderHistoryViewModel = OrderHistoryViewModel(
            app.orderManager, app.sessionManager, app.orderController, app.resourceProvider, app.prefsManager, app.rxBus,
            app.cargoRepository, app.storeMenuCache
        )
        target.rxBus = app.rxBus
    }

    override fun inject(target: StoreMenuSelectorActivity) {
        target.rxBus = app.rxBus
        // ItemState is created on each call as the selector's view model. The bus is set first,
        // though neither assignment depends on the other.
        target.viewModel = ItemState(app.storeMenuController, app.sessionManager, app.storeMenuCache)
    }

    override fun inject(target: SupportActivity) {
        injectBase(target)
        target.notificationsManager = app.orderNotifier
        target.supportViewModel = supportChatPresenter
    }

    override fun inject(target: UndoOrderDialog) {
        // DiscardChangesViewModel is built on each call with the order detail controller and the
        // session manager.
        target.viewModel = DiscardChangesViewModel(app.orderDetailController, app.sessionManager, app.rxBus)
        target.rxBus = app.rxBus
    }

    override fun inject(target: MenuDeactivationDialog) {
        target.viewModel = storeMenuDeactivationPresenter
        // The bus goes into the dialog's viewModelFactory field, next to the shared deactivation
        // presenter.
        target.viewModelFactory = app.rxBus
    }

    override fun inject(target: OldStoreMenuActivity) {
        injectBase(target)
        // The search presenter is constructed inline and handed to the new menu view model
        // together with the same category stream, so both hold one stream. The activity also gets
        // the shared toppings presenter as its productDetailViewModel.
        target.viewModel = OldStoreMenuViewModel(
            app.storeMenuController, app.sessionManager,
            StoreMenuSearchPresenter(app.storeMenuController, storeMenuCategoryStream, app.storeMenuCache, app.resourceProvider, app.rxBus),
            storeMenuCategoryStream, app.storeMenuCache, app.resourceProvider, app.rxBus
        )
        target.rxBus = app.rxBus
        target.session = app.sessionManager
        target.productDetailViewModel = storeMenuToppingsPresenter
    }

    override fun inject(target: OrientationSettingsActivity) {
        injectBase(target)
        // Only the preferences go into the orientation view model; injectBase has already set the
        // same preferences on the activity.
        target.viewModel = OrientationSettingsViewModel(app.prefsManager)
        target.rxBus = app.rxBus
    }

    override fun inject(target: StoreAlertDialogFragment) {
        // A new PartnerConnectionViewModel is built on each call; this dialog is given no bus of
        // its own.
        target.viewModel = PartnerConnectionViewModel(app.sessionManager, app.orderManager, app.canceledOrdersCache, app.rxBus)
    }

    override fun inject(target: NewSupportDialog) {
        // SupportPresenter is built on each call with the cart repository, order manager and order
        // controller, unlike the shared supportChatPresenter.
        target.viewModel = SupportPresenter(app.cartRepository, app.orderManager, app.orderController, app.resourceProvider, app.rxBus)
    }

    override fun inject(target: LogOutDialog) {
        // ActiveOrdersViewModel reads only the order manager and the bus.
        target.viewModel = ActiveOrdersViewModel(app.orderManager, app.rxBus)
    }

    override fun inject(target: OrderDetailFragment) {
        target.rxBus = app.rxBus
        target.viewModel = orderDetailViewModel4
    }

    override fun inject(target: DeliverPickUpDialog) {
        // PickUpOrderViewModel takes the session, the order manager and the bus.
        target.viewModel = PickUpOrderViewModel(app.sessionManager, app.orderManager, app.rxBus)
    }

    override fun inject(target: NotificationsActivity) {
        injectBase(target)
        // After injectBase, the activity gets the same notificationsViewModel as the two
        // notifications fragments.
        target.viewModel = notificationsViewModel
    }

    override fun inject(target: CancelOrderCargoDialog) {
        target.rxBus = app.rxBus
        // CancelOrderViewModel takes the cargo repository and the session manager; it is new for
        // each injected dialog.
        target.viewModel = CancelOrderViewModel(app.resourceProvider, app.cargoRepository, app.sessionManager)
    }

    override fun inject(target: CargoErrorDialog) {
        // CargoInfoViewModel takes only the bus, which is also assigned to the dialog's tracker
        // field.
        target.viewModel = CargoInfoViewModel(app.rxBus)
        target.tracker = app.rxBus
    }

    override fun inject(target: SuspensionAlertDialog) {
        // StoreSuspensionViewModel gets the store management controller and the article event
        // sender; the bus goes to both it and the dialog.
        target.viewModel = StoreSuspensionViewModel(app.rxBus, app.storeManagementController, app.articleEventSender, app.resourceProvider)
        target.rxBus = app.rxBus
    }

    override fun inject(target: SectionsFragment) {
        target.viewModel = recyclerViewModel
    }

    override fun inject(target: OnBoardingActivity) {
        // Assigns prefsManager directly instead of calling injectBase. It then sets a new
        // OnboardingViewModel, separate from the one OnboardingDialogFragment receives.
        target.prefsManager = app.prefsManager
        target.viewModel = OnboardingViewModel(app.onBoardingController, app.sessionManager)
    }

    override fun inject(target: ArticleActivity) {
        // Each call wraps app.supportApi in a new HelpCenterController, so ArticleActivity and
        // HelpCenterActivity never share a controller.
        target.viewModel = WebViewModel(HelpCenterController(app.supportApi), app.sessionManager, app.resourceProvider)
    }

    override fun inject(target: OnboardingDialogFragment) {
        target.prefsManager = app.prefsManager
        target.viewModel = OnboardingViewModel(app.onBoardingController, app.sessionManager)
    }

    override fun inject(target: LordeToFragment) {
        // StoreDiagnosticsViewModel needs only the session manager.
        target.viewModel = StoreDiagnosticsViewModel(app.sessionManager)
    }

    override fun inject(target: RtCodeDialogFragment) {
        target.viewModel = qrCodeViewModel
    }

    /** The factory only builds dialogs; nothing of it is injected. */
    override fun inject(target: ProductDetailDialogFactory) {}

    override fun inject(target: OneStoreWithProductsDisabledDialog) {
        // DisabledProductDialogViewModel takes the bus, session manager and preferences, the same
        // three as DisabledProductsViewModel and OrderActionsViewModel below.
        target.viewModel = DisabledProductDialogViewModel(app.rxBus, app.sessionManager, app.prefsManager)
    }

    override fun inject(target: StoreMenuActivity) {
        injectBase(target)
        // The search view model is built inline and belongs to this menu view model alone.
        target.viewModel = StoreMenuViewModel(
            app.storeMenuController, app.sessionManager,
            StoreMenuSearchViewModel(app.storeMenuController, app.storeMenuCache, app.rxBus, app.resourceProvider),
            app.storeMenuCache, app.resourceProvider, app.rxBus
        )
        // The session manager fills analyticsTracker and the shared baseViewModel fills navigator,
        // so this activity holds the same baseViewModel as the product detail sheet and dialog.
        target.analyticsTracker = app.sessionManager
        target.navigator = baseViewModel
        target.rxBus = app.rxBus
    }

    override fun inject(target: TurnOffProductFragment) {
        target.viewModel = turnOffViewModel
        target.rxBus = app.rxBus
    }

    override fun inject(target: CargoSuccessDialog) {
        // CargoHelpViewModel takes only the bus, which also goes into the dialog's tracker field,
        // as for CargoErrorDialog.
        target.viewModel = CargoHelpViewModel(app.rxBus)
        target.tracker = app.rxBus
    }

    override fun inject(target: UndoProductDialog) {
        // UndoChangesViewModel is built on each call from the bus and the session manager.
        target.viewModel = UndoChangesViewModel(app.rxBus, app.sessionManager)
        target.rxBus = app.rxBus
    }

    override fun inject(target: OrderManagementPortraitHolderActivity) {
        injectBase(target)
        // ActivityHolder takes no arguments and is new for each injected activity.
        target.viewModel = ActivityHolder()
        target.rxBus = app.rxBus
    }

    override fun inject(target: ConfigNotificationsDialog) {
        // OnboardingNotificationsViewModel gets the bus, resources, session and preferences.
        target.viewModel = OnboardingNotificationsViewModel(app.rxBus, app.resourceProvider, app.sessionManager, app.prefsManager)
        target.rxBus = app.rxBus
    }

    /** ProductFragment declares nothing to inject yet. */
    override fun inject(target: ProductFragment) {}

    override fun inject(target: SoldOutProductsDialog) {
        target.viewModel = soldOutViewModel2
        target.rxBus = app.rxBus
    }

    override fun inject(target: OrderManagementDialog) {
        target.viewModel = orderManagementViewModel
        // The order detail controller goes into trackingHelper beside the shared
        // orderManagementViewModel.
        target.trackingHelper = app.orderDetailController
        target.rxBus = app.rxBus
    }

    override fun inject(target: ConfirmOrientationChangeDialog) {
        // ConfirmOrientationChangeViewModel is built on each call and reads the preferences and
        // the session.
        target.viewModel = ConfirmOrientationChangeViewModel(app.prefsManager, app.sessionManager)
    }

    override fun inject(target: SoldOutBottomSheet) {
        target.viewModel = soldOutViewModel2
        target.rxBus = app.rxBus
    }

    override fun inject(target: PersistentFragment) {
        // SupportChatViewModel is new on each call and is fed the analytics, the session manager
        // and the live order cache.
        target.viewModel = SupportChatViewModel(app.analytics, app.sessionManager, app.orderLiveDataCache)
    }

    override fun inject(target: HighDemandDialog) {
        // HighDemandDialogViewModel takes no arguments.
        target.viewModel = HighDemandDialogViewModel()
    }

    override fun inject(target: SaturationDialogFragment) {
        target.viewModel = storeSaturationViewModel
        target.rxBus = app.rxBus
    }

    override fun inject(target: OrderDetailActivity) {
        injectBase(target)
        target.rxBus = app.rxBus
        target.viewModel = orderDetailViewModel4
    }

    override fun inject(target: SupportConfirmationDialog) {
        // SupportViewModel is built on each call with the order manager, resources and bus.
        target.viewModel = SupportViewModel(app.orderManager, app.resourceProvider, app.rxBus)
    }

    override fun inject(target: ReviewChangesDialog) {
        target.viewModel = ProductsToDeleteViewModel(app.rxBus)
        target.rxBus = app.rxBus
    }

    override fun inject(target: ExtendedSchedulesDialog) {
        // ExtendedSchedulesViewModel reads the store schedules controller; ScheduleEditViewModel
        // below uses the same controller.
        target.viewModel = ExtendedSchedulesViewModel(app.storeSchedulesController, app.sessionManager, app.resourceProvider, app.rxBus)
    }

    override fun inject(target: MassiveShutdownDialog) {
        // DeactivateToppingsViewModel receives the shared category stream along with the store
        // menu controller and cache.
        target.viewModel = DeactivateToppingsViewModel(app.storeMenuController, app.storeMenuCache, storeMenuCategoryStream, app.resourceProvider)
    }

    override fun inject(target: OrderDetailDialog) {
        target.rxBus = app.rxBus
        target.viewModel = orderDetailViewModel4
    }

    override fun inject(target: RejectOrderFragment) {
        // RejectOrderViewModel takes the order manager, resources and bus.
        target.viewModel = RejectOrderViewModel(app.orderManager, app.resourceProvider, app.rxBus)
    }

    override fun inject(target: NewsListFragment) {
        // NewsViewModel is separate from notificationsViewModel, although both read the
        // notifications controller.
        target.viewModel = NewsViewModel(app.notificationsController, app.sessionManager, app.resourceProvider)
    }

    override fun inject(target: MarketingActivity) {
        injectBase(target)
        // PortalEventRelay takes no arguments and fills the marketingViewModel field.
        target.marketingViewModel = PortalEventRelay()
    }

    override fun inject(target: SettingsActivity) {
        injectBase(target)
        // BluetoothPrintViewModel gets six collaborators, among them the bluetooth controller, the
        // navigator and the cargo repository.
        target.viewModel = BluetoothPrintViewModel(
            app.sessionManager, app.bluetoothController, app.prefsManager, app.navigator, app.resourceProvider, app.cargoRepository
        )
    }

    override fun inject(target: OrderManagementSummaryDialog) {
        target.viewModel = orderManagementViewModel2
        // The order detail controller fills the factory field; the view model is shared with
        // OrderSummaryFragment.
        target.factory = app.orderDetailController
        target.rxBus = app.rxBus
    }

    override fun inject(target: RtTrackingDialog) {
        // OrderTrackingViewModel is built on each call with the order manager, bus, order
        // controller, resources and session.
        target.viewModel = OrderTrackingViewModel(app.orderManager, app.rxBus, app.orderController, app.resourceProvider, app.sessionManager)
        target.rxBus = app.rxBus
    }

    override fun inject(target: OrderDeliveredFragment) {
        // OrderStatusViewModel reads only the order manager and the bus.
        target.viewModel = OrderStatusViewModel(app.orderManager, app.rxBus)
    }

    override fun inject(target: RtCodeBottomSheet) {
        target.viewModel = qrCodeViewModel
    }

    override fun inject(target: SupportChatFragment) {
        // A new ChatViewModel is built on each call from the Firebase and realtime configuration
        // controllers, the widgets controller, the live order cache and five more graph members,
        // so every injected chat fragment gets its own instance.
        target.viewModel = ChatViewModel(
            app.firebaseController, app.realtimeConfigurationController, app.analytics, app.widgetsController, app.sessionManager,
            app.prefsManager, app.resourceProvider, app.rxBus, app.orderLiveDataCache
        )
    }

    override fun inject(target: HelpCenterActivity) {
        injectBase(target)
        // BannerPresenter is built over its own HelpCenterController, made fresh here just as for
        // ArticleActivity.
        target.viewModel = BannerPresenter(HelpCenterController(app.supportApi), app.resourceProvider)
    }

    override fun inject(target: OrientationSettingsDialog) {
        // OrientationSettingsDialogViewModel takes the preferences and the session, one more than
        // the activity's orientation view model.
        target.viewModel = OrientationSettingsDialogViewModel(app.prefsManager, app.sessionManager)
    }

    override fun inject(target: OrderSummaryFragment) {
        target.viewModel = orderManagementViewModel2
        // The order detail controller goes into repository beside the shared
        // orderManagementViewModel2.
        target.repository = app.orderDetailController
        target.rxBus = app.rxBus
    }

    override fun inject(target: SaturationBottomSheet) {
        target.viewModel = storeSaturationViewModel
        target.rxBus = app.rxBus
    }

    override fun inject(target: SummaryActivity) {
        injectBase(target)
        // PrintSummaryViewModel takes the session, order manager, navigator, bluetooth controller
        // and resources.
        target.summaryViewModel = PrintSummaryViewModel(app.sessionManager, app.orderManager, app.navigator, app.bluetoothController, app.resourceProvider)
    }

    override fun inject(target: SoldOutItemsFragment) {
        // CartItemViewModel is new on each call but is built over the shared category stream.
        target.viewModel = CartItemViewModel(app.storeMenuController, storeMenuCategoryStream, app.storeMenuCache, app.resourceProvider, app.rxBus)
        target.rxBus = app.rxBus
    }

    override fun inject(target: CategoryProductsFragment) {
        // This products view model does not take the stream; the shared stream is set as the
        // fragment's tracker instead.
        target.viewModel = StoreMenuProductsViewModel(app.storeMenuCache, app.rxBus, app.resourceProvider, app.storeMenuController)
        target.tracker = storeMenuCategoryStream
        target.rxBus = app.rxBus
    }

    override fun inject(target: SectionsActivity) {
        injectBase(target)
        target.viewModel = recyclerViewModel
    }

    override fun inject(target: ProductDetailDialog) {
        target.viewModel = baseViewModel
    }

    override fun inject(target: StoreManagementActivity) {
        injectBase(target)
        // The inner StoreListViewModel is built first and passed in. The partner state filter, the
        // notifications and store management controllers, the preferences, the alert manager and
        // the event sender go into both view models, and the same alert manager is also assigned
        // to the activity.
        target.storeManagementViewModel = StoreManagementViewModel(
            app.sessionManager,
            StoreListViewModel(
                app.notificationsController, app.partnerStateFilter, app.rxBus, app.storeManagementController, app.sessionManager,
                app.prefsManager, app.storeAlertManager, app.articleEventSender
            ),
            app.partnerStateFilter, app.notificationsController, app.resourceProvider, app.prefsManager, app.rxBus,
            app.storeManagementController, app.storeAlertManager, app.articleEventSender
        )
        target.rxBus = app.rxBus
        target.storeAlertsManager = app.storeAlertManager
    }

    override fun inject(target: CheckingCodesDialog) {
        target.viewModel = storeCodesViewModel
    }

    override fun inject(target: DisabledProductsDialog) {
        target.viewModel = DisabledProductsViewModel(app.rxBus, app.sessionManager, app.prefsManager)
    }

    override fun inject(target: StockoutSuggestionDialog) {
        // SuggestionViewModel needs only the order manager.
        target.viewModel = SuggestionViewModel(app.orderManager)
    }

    override fun inject(target: ProductShutdownDialog) {
        // apply sets rxBus on the new view model before the assignment, so the dialog only ever
        // receives it with a bus already set.
        target.viewModel = ProductDeactivationViewModel(app.storeMenuController, storeMenuCategoryStream, app.storeMenuCache, app.prefsManager).apply { rxBus = app.rxBus }
    }

    override fun inject(target: StoreSchedulesActivity) {
        injectBase(target)
        target.rxBus = app.rxBus
        // The bus is assigned to the activity and is also passed into the schedules view model.
        target.viewModel = StoreSchedulesViewModel(app.storeSchedulesController, app.sessionManager, app.resourceProvider, app.prefsManager, app.rxBus)
    }

    override fun inject(target: RatingDialog) {
        target.viewModel = supportChatPresenter
        target.notificationsManager = app.orderNotifier
    }

    override fun inject(target: OrderManagementSearcherDialog) {
        // SearchViewModel is built inside the call; app.orderManager goes into both it and the
        // outer OrderSearchViewModel.
        target.orderManagementViewModel = OrderSearchViewModel(
            SearchViewModel(app.orderManager, app.prefsManager, app.rxBus), app.rxBus, app.prefsManager, app.sessionManager,
            app.saturationCountdown, app.orderManager, app.orderDetailController
        )
    }

    override fun inject(target: FilterOrdersDialog) {
        // ProfileStoresViewModel serves the filter dialog and is new on each call.
        target.viewModel = ProfileStoresViewModel(app.sessionManager, app.rxBus)
    }

    override fun inject(target: ClaimsListFragment) {
        target.viewModel = notificationsListViewModel
    }

    override fun inject(target: OrderManagementFragment) {
        target.viewModel = orderManagementViewModel
        // The order detail controller fills repository beside the view model shared with
        // OrderManagementDialog.
        target.repository = app.orderDetailController
        target.rxBus = app.rxBus
    }

    override fun inject(target: OrderDetailResultArgs) {
        // A new RateRtViewModel is built with the order controller, the session and the bus.
        target.viewModel = RateRtViewModel(app.orderController, app.sessionManager, app.rxBus)
    }

    override fun inject(target: CargoBottomSheet) {
        // CargoDialogViewModel takes no arguments.
        target.viewModel = CargoDialogViewModel()
        target.rxBus = app.rxBus
    }

    override fun inject(target: CargoBottomSheet2) {
        // CargoOrdersViewModel is built on each call with the resources, bus, cargo repository and
        // session.
        target.viewModel = CargoOrdersViewModel(app.resourceProvider, app.rxBus, app.cargoRepository, app.sessionManager)
        target.rxBus = app.rxBus
    }

    override fun inject(target: SpecialScheduleDialog) {
        // ScheduleEditViewModel takes the schedules controller and the bus.
        target.viewModel = ScheduleEditViewModel(app.storeSchedulesController, app.rxBus)
    }

    override fun inject(target: OrderWhimFragment) {
        // AddWhimViewModel takes the order manager and the bus.
        target.viewModel = AddWhimViewModel(app.orderManager, app.rxBus)
    }

    override fun inject(target: LogoutReasonsDialog) {
        // LogoutReasonsViewModel reads the session manager and the store menu cache.
        target.viewModel = LogoutReasonsViewModel(app.sessionManager, app.storeMenuCache)
    }

    /** StockoutIgnoreDialog declares nothing to inject yet. */
    override fun inject(target: StockoutIgnoreDialog) {}

    override fun inject(target: CheckingCodesBottomSheet) {
        target.viewModel = storeCodesViewModel
    }

    override fun inject(target: ProxySessionDialog) {
        // ProxySessionPresenter takes the order manager and the preferences.
        target.viewModel = ProxySessionPresenter(app.orderManager, app.prefsManager)
    }

    override fun inject(target: ProductSoldOutFragment) {
        // CheckoutPresenter is built on each call from the order manager, store menu controller,
        // cart repository, cache and bus.
        target.viewModel = CheckoutPresenter(app.orderManager, app.storeMenuController, app.cartRepository, app.storeMenuCache, app.rxBus)
    }

    override fun inject(target: AllProductsEnabledDialog) {
        // OrderActionsViewModel is built on each call with the bus, the session and the
        // preferences.
        target.viewModel = OrderActionsViewModel(app.rxBus, app.sessionManager, app.prefsManager)
    }
}
