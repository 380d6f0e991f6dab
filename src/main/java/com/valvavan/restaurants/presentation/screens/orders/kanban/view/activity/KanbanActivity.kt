/*
 * Runs the main orders board for a signed-in partner. Three pager tabs split orders by stage, and
 * their titles follow the counts from ordersViewModel. A navigation drawer opens the other screens
 * and logs each choice. In onResume the activity subscribes to many streams from the RxBus and its
 * view models, and routes each event to a dialog, bottom sheet, snackbar or activity. These
 * subscriptions are kept in one CompositeDisposable that onPause clears, so the routing is live
 * only while the screen is resumed. Support chat and inbox fragments share one container, and
 * their subscriptions are tracked so they can be rebuilt after a pause or a fragment change.
 */
package com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity

import app.analytics.Analytics
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import app.data.model.BaseFragment
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.cargo.CargoBottomSheet
import app.cargo.CargoBottomSheet2
import app.model2.Outcome
import app.model2.CargoStoreResponse
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayoutMediator
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.ArticleActivity
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.HelpCenterActivity
import com.valvavan.restaurants.presentation.screens.marketing.view.MarketingActivity
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount
import com.valvavan.restaurants.presentation.screens.notifications.view.NotificationsActivity
import com.valvavan.restaurants.presentation.screens.onboarding.view.OnBoardingActivity
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderType
import com.valvavan.restaurants.presentation.screens.orders.detail.view.activity.OrderDetailActivity
import com.valvavan.restaurants.presentation.screens.orders_history.view.activity.OrderHistoryActivity
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import com.valvavan.restaurants.presentation.screens.profile.view.activity.ProfileActivity
import com.valvavan.restaurants.presentation.screens.schedules.view.activity.StoreSchedulesActivity
import com.valvavan.restaurants.presentation.screens.settings.view.SettingsActivity
import com.valvavan.restaurants.presentation.screens.store_management.view.StoreManagementActivity
import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuActivity
import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuSelectorActivity
import com.valvavan.restaurants.presentation.screens.store_menu_old.view.activity.OldStoreMenuActivity
import com.valvavan.restaurants.presentation.screens.summary.view.SummaryActivity
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.ConversationType
import com.valvavan.restaurants.services.SoundService
import app.cart.HomeComposables
import app.controllers.SessionManager
import app.ui.binding.ActionTextBaseBinding
import app.ui.binding.StoreBaseBinding
import app.ui.binding.TwoButtonsBinding
import app.di.AppComponentHolder
import dialogs.CheckingCodesBottomSheet
import dialogs.CheckingCodesDialog
import dialogs.FilterOrdersDialog
import dialogs.LogOutDialog
import dialogs.LogoutReasonsDialog
import dialogs.RtCodeBottomSheet
import dialogs.RtCodeDialogFragment
import dialogs.RtTrackingDialog
import dialogs.SaturationBottomSheet
import dialogs.SaturationDialogFragment
import dialogs.StoreAlertDialogFragment
import dialogs.ConfigNotificationsDialog
import dialogs.ProductSoldOutDialog
import dialogs.SuspensionAlertDialog
import app.extensions.addFragmentToContainer
import app.extensions.addTo
import app.extensions.detachFragmentByTag
import app.extensions.hideFragmentByTag
import app.extensions.isBottomSheetExpanded
import app.extensions.isFragmentVisibleByTag
import app.extensions.isLargeScreenDevice
import app.extensions.isNotNullOrEmpty
import app.extensions.isTablet
import app.extensions.logBusError
import app.extensions.orZeroLong
import app.extensions.replaceFragment
import app.extensions.showErrorSnackBar
import app.extensions.showErrorSnackBarWithAction
import app.extensions.showInfoSnackBar
import app.extensions.startPartnerService
import app.extensions.toggleBottomSheetState
import app.resources.NotificationPermissionHelper
import app.resources.showTimePicker
import app.home.OrdersPresenter
import app.home.StoreOrdersViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import storestatus.binding.OrderHolder
import storestatus.binding.OrderPagerAdapter
import app.orders.OrderNotifier
import app.orders.StoreAlertManager
import app.orders.StoreMenuCache
import orders.model.FeedbackType
import orders.model.Order2
import orders.model.DisabledProductsResponse
import orders.model.StoreSummary
import app.notifications.NotificationsFragment2
import app.onboarding.OnboardingDialogFragment
import app.orderdetail.OrderDetailDialog
import app.orderdetail.OrderDetailFragment
import app.orders2.OrderDeliveredFragment
import app.orders2.MassiveShutdownDialog
import app.order.management.OrderManagementRequest
import app.orders.detail.OrderDetailViewModel
import app.schedules.dialogs.ExtendedSchedulesDialog
import ze.AllProductsEnabledDialog
import ze.DisabledProductsDialog
import ze.OneStoreWithProductsDisabledDialog
import support.SupportRequest
import app.supportchat.PersistentFragment
import app.supportchat.SupportChatFragment
import update.UpdateDialog

/**
 * Acts as the drawer's item listener and as a DialogInterface.OnDismissListener, so any dialog
 * that reports its dismissal to this activity ends up calling storeAlertsManager.showAlert().
 */
class KanbanActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, DialogInterface.OnDismissListener {

    /**
     * Shared event bus; onResume filters its busSubject by ScreenEvent subtype and sends each
     * subtype to one handler.
     */
    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var storeAlertsManager: StoreAlertManager

    @Inject
    lateinit var storeMenuManager: StoreMenuCache

    @Inject
    lateinit var notificationsManager: OrderNotifier

    @Inject
    lateinit var profileController: SessionManager

    /**
     * The main screen view model, set on the layout binding; attached in onResume and disposed in
     * onPause, so its streams run only while the screen is resumed.
     */
    @Inject
    lateinit var viewModel: StoreOrdersViewModel

    /**
     * Returned from getViewModel for the base class; it also supplies the tab counts and the
     * order-related streams subscribed in onResume.
     */
    @Inject
    lateinit var ordersViewModel: OrdersPresenter

    /**
     * Receives the order id that ordersViewModel emits from getOpenOrderDetail. Its navigation
     * stream emits pairs whose first value is the OrderType and whose second is the order id, and
     * these are passed to openOrderDetail.
     */
    @Inject
    lateinit var orderProductViewModel: OrderDetailViewModel

    /**
     * The binding is created lazily, so the content view is set on its first access, and it is
     * never set a second time.
     */
    @get:JvmName("bindingLazy")
    private val binding: StoreBaseBinding by lazy {
        DataBindingUtil.setContentView<StoreBaseBinding>(this, R.layout.activity_kanban)
    }
    private var disposable: Disposable? = null
    private var currentOrderSheet: OrderHolder? = null
    /**
     * Holds the order detail dialog used on large screens in landscape; together with
     * orderDetailSheetOrderId, it lets clearCurrentOrderSheet remove the dialog when an event
     * names the same order.
     */
    private var orderDetailSheet: OrderDetailDialog? = null
    private var orderDetailSheetOrderId: Long? = null
    /**
     * Holds a temporary inbox subscription made in onActivityResult. onPause clears disposables,
     * and onActivityResult runs before onResume, so no inbox subscription exists at that point;
     * this one covers the gap. onResume removes it, which also disposes it, before subscribing the
     * regular one.
     */
    private var pendingInboxSubscription: Disposable? = null
    /**
     * Holds only the disposables made by subscribeSupportEvents; these also sit in disposables.
     * Keeping them separate lets refreshSupportFragments remove just these without touching the
     * other subscriptions.
     */
    private val supportEventDisposables = mutableListOf<Disposable>()
    /**
     * The NEW_MENU order detail dialog. It is not tracked by order id, so clearCurrentOrderSheet
     * never removes it.
     */
    private var newMenuOrderSheet: OrderDetailFragment? = null
    private var orderDetailDialog: OrderDeliveredFragment? = null
    /**
     * Holds every screen subscription. onPause calls clear(), which disposes them all but leaves
     * the container usable, so onResume can add new ones.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the most recent visibility subscription from bindSupportSubscription. Earlier
     * ones stay in disposables until updateSupportFragmentVisibility removes this one or onPause
     * clears them all.
     */
    private var chatSubscription: Disposable? = null
    /**
     * Set in setupBottomSheets during onCreate; the bus events that read both behaviors are
     * subscribed only in onResume, which runs later.
     */
    private lateinit var bottomSheetStoreStatus: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetSingleStoreStatus: BottomSheetBehavior<ConstraintLayout>

    /**
     * The first call to this getter sets the content view through the lazy delegate.
     */
    override fun getBinding(): ViewDataBinding = binding

    override val bindingVariable = 11

    /**
     * The base class is given ordersViewModel here, not the viewModel that is bound to the layout.
     */
    override fun getViewModel(): AttachableViewModel = ordersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is started and the fields are injected before super.onCreate, so every
        // @Inject field is set before any later step in onCreate reads it.
        AppComponentHolder.start()
        AppComponentHolder.component().injectKanbanActivity(this)
        super.onCreate(savedInstanceState)

        NotificationPermissionHelper.requestNotificationPermission(this, 1022)

        // This is the first access to binding in this method, so the content view is set here.
        // setLifecycleOwner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        viewModel.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        // Uses findViewById for the Compose hosts, which works only because the content view was
        // set by the binding access above.
        setupComposeViews()

        // With the toolbar as the action bar, its home button arrives in onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_menu)
            it.setDisplayHomeAsUpEnabled(false)
            it.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        binding.navigationView.setNavigationItemSelectedListener(this)
        setupTabs()
        // Must run before any Started or VisibilityChanged bus event is handled, because
        // updateBottomSheetState reads both lateinit behaviors.
        setupBottomSheets()
        // Opens a screen matching the launching intent's data path. savedInstanceState is not
        // checked here, unlike in initState.
        deepLinkCheck()
        // Keeps the screen from turning off while this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        showFirstLoginDialog()
        // Loads store info and configuration only on a fresh start; a restored instance skips both
        // calls.
        initState(savedInstanceState)
        // Orders, store state and courier requests are polled while the session lasts; logout stops it.
        startPartnerService()

        viewModel.scheduleStoreAlert()

        // Registered last, after the binding and the fragment manager are ready; the callback is
        // queried each time the refresh layout checks a gesture.
        setupScrollCallback()
    }

    /**
     * Handles only the home button. It sets the inbox flag when support is enabled, then pops the
     * whole back stack and runs pending transactions at once. If entries still remain, they are
     * popped immediately and the chat flag is cleared. Otherwise the button toggles the drawer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val drawer = binding.drawerLayout
                if (viewModel.isSupportEnabled) {
                    viewModel.supportInboxVisible.value = true
                }
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                supportFragmentManager.executePendingTransactions()
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
                    supportFragmentManager.popBackStackImmediate()
                    viewModel.supportChatVisible.value = false
                } else if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START)
                } else {
                    drawer.openDrawer(Gravity.START)
                }
            }
        }

        // The home case falls through to the superclass result instead of returning true itself.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each item opens its screen or dialog and yields a section name for the analytics event; ids
     * not listed log an empty section. Returning true tells the NavigationView to show the item as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val section = when(item.itemId) {
            R.id.menu_store_sales_summary -> {
                startActivity(SummaryActivity.createIntent(this@KanbanActivity))
                "sales_summary"
            }
            R.id.menu_history -> {
                startActivity(OrderHistoryActivity.createIntent(this@KanbanActivity))
                "order_history"
            }
            R.id.menu_schedules -> {
                startActivity(StoreSchedulesActivity.createIntent(this@KanbanActivity))
                "schedules"
            }
            R.id.menu_notifications -> {
                // Uses the same "notifications" tag as the dialog opened from
                // observeOpenNotifications in onResume.
                NotificationsFragment2.create()
                    .show(supportFragmentManager, "notifications")
                "notifications"
            }
            R.id.menu_marketing -> {
                startActivity(MarketingActivity.newIntent(this@KanbanActivity))
                "marketing"
            }
            R.id.menu_store_menu -> {
                startActivity(StoreMenuSelectorActivity.newIntent(this@KanbanActivity))
                "menu"
            }
            R.id.menu_management -> {
                startActivity(StoreManagementActivity.newIntent(this@KanbanActivity))
                "store_management"
            }
            R.id.menu_settings -> {
                startActivity(SettingsActivity.createIntent(this@KanbanActivity))
                "settings"
            }
            R.id.menu_profile -> {
                startActivity(ProfileActivity.createIntent(this@KanbanActivity))
                "profile"
            }
            R.id.menu_support -> {
                binding.drawerLayout.closeDrawers()
                showSupportInfoDialog()
                "support"
            }
            R.id.menu_logout -> {
                showLogoutDialog()
                "logout"
            }
            // This activity is the active orders board, so choosing it only closes the drawer.
            R.id.menu_active_orders -> {
                binding.drawerLayout.closeDrawers()
                "kanban"
            }
            R.id.menu_help_center -> {
                startActivity(HelpCenterActivity.createIntent(this))
                "help_center"
            }
            else -> ""
        }

        Analytics.logEvent("SIDEBAR_SELECTION", mapOf("sidebar_section" to section))
        return true
    }

    /**
     * storeAlertsManager.alertObservable is routed to showStoreAlert in onResume. That method does
     * nothing while a "store_alert_dialog" fragment is visible.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        storeAlertsManager.showAlert()
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkOverlayPermission()
        viewModel.checkBackgroundData()
        viewModel.refreshPermissionState()
        viewModel.updateUnreadCount()

        // Removing the leftover subscription from onActivityResult also disposes it, so the inbox
        // stream is not handled twice once it is subscribed again below.
        pendingInboxSubscription?.let { disposables.remove(it) }
        pendingInboxSubscription = null
        // Every subscription below lives only until onPause clears disposables, so these handlers
        // react only while the screen is resumed.
        disposables.addAll(
            rxBus.busSubject
                .ofType(ScreenEvent.StoreIdSelected::class.java)
                .subscribe {
                    // Both StoreIdSelected and ProductIdSelected pass their id to
                    // clearCurrentOrderSheet, which compares it with order ids.
                    clearCurrentOrderSheet(it.storeId)
                },
            rxBus.busSubject
                .ofType(ScreenEvent.ProductIdSelected::class.java)
                .subscribe {
                    clearCurrentOrderSheet(it.productId)
                },
            viewModel.navHeaderViewModel.observeOpenNotifications().subscribe {
                NotificationsFragment2.create().show(supportFragmentManager, "notifications")
            },
            viewModel.navHeaderViewModel.observeRtCheckingCodeStores().subscribe {
                showProfileStoresDialog(it)
            },
            viewModel.navHeaderViewModel.observeOpenSaturation().subscribe {
                // Both saturation streams open the same dialog with the current storeStatusCounts,
                // or with an empty list when none are set.
                showSaturationDialog(viewModel.navHeaderViewModel.storeStatusCounts.get() ?: emptyList())
            },
            viewModel.navHeaderViewModel.observeOpenSaturationAndStatus().subscribe {
                showSaturationDialog(viewModel.navHeaderViewModel.storeStatusCounts.get() ?: emptyList())
            },
            viewModel.navHeaderViewModel.observeStoreState().subscribe(
                { ProductSoldOutDialog.newInstance().show(supportFragmentManager, null) },
                { logBusError(it) }),
            ordersViewModel.getOpenOrderDetail().subscribe(
                {
                    // The id is handed to orderProductViewModel, which is then attached;
                    // navigation continues through its getNavigateToOrderDetail stream a few lines
                    // below.
                    orderProductViewModel.setOrderId(it)
                    orderProductViewModel.attach()
                },
                { logBusError(it) }),
            orderProductViewModel.getNavigateToOrderDetail().subscribe { openOrderDetail(it.second, it.first) },
            ordersViewModel.getGoToNewOrders().subscribe { binding.tabLayout?.getTabAt(0)?.select() },
            ordersViewModel.getPrintErrors().subscribe { showSettingsSnackbar(it) },
            ordersViewModel.getErrorMessages().subscribe(
                { showErrorSnackBar(it, binding.root) },
                { logBusError(it) }),
            ordersViewModel.getFilterOrdersByStore().subscribe {
                FilterOrdersDialog.newInstance(it).show(supportFragmentManager, null)
            },
            ordersViewModel.getOpenRtDialog().subscribe(
                { showTrackingDialog(it) },
                { logBusError(it) }),
            viewModel.getRemainderItemsOffStream().subscribe { showItemsOffDialog() },
            viewModel.getShowErrorStream().subscribe { showErrorSnackBar(it, binding.root) },
            viewModel.getSuspendedStoreNotificationStream().subscribe { handleNotificationAction(it) },
            viewModel.getShowSupportChatStream().subscribe {
                openSupportFragment(it, "support_chat_fragment_tag")
            },
            viewModel.getShowSupportInboxStream().subscribe {
                openSupportFragment(it, "support_inbox_fragment_tag")
            },
            rxBus.busSubject
                .ofType(ScreenEvent.OrderSelected::class.java)
                .subscribe {
                    // Orders selected over the bus always open as COMMON_ORDER.
                    openOrderDetail(it.orderId, OrderType.COMMON_ORDER)
                },
            storeAlertsManager.alertObservable.subscribe { showStoreAlert() },
            storeAlertsManager.suspensionAlertObservable.subscribe { showSuspensionDialog(true, true) },
            storeAlertsManager.suspensionAlertNoSoundObservable.subscribe { showSuspensionDialog(false, false) },
            storeMenuManager.massiveShutdownObservable().subscribe { showMassiveShutdown() },
            rxBus.busSubject
                .ofType(ScreenEvent.Started::class.java)
                .subscribe { updateBottomSheetState(it) },
            rxBus.busSubject
                .ofType(ScreenEvent.VisibilityChanged::class.java)
                .subscribe { updateBottomSheetState(ScreenEvent.Started(it.visible)) },
            rxBus.busSubject
                .ofType(ScreenEvent.Confirmed::class.java)
                .subscribe { ProductSoldOutDialog.newInstance().show(supportFragmentManager, null) },
            rxBus.busSubject
                .ofType(ScreenEvent.Retry::class.java)
                .subscribe { startActivity(StoreManagementActivity.newIntent(this)) },
            rxBus.busSubject
                .ofType(ScreenEvent.StoreActivationChanged::class.java)
                .subscribe { handleStoreActivation(it) },
            rxBus.busSubject
                .ofType(ScreenEvent.ArticleSelected::class.java)
                .subscribe { startActivity(ArticleActivity.createIntent(this, it.article)) },
            rxBus.busSubject
                .ofType(ScreenEvent.Cleared::class.java)
                .subscribe { showSupportInfoDialog() },
            rxBus.busSubject
                .ofType(ScreenEvent.CountChanged::class.java)
                .subscribe { handleOrderAction(it) },
            rxBus.busSubject
                .ofType(ScreenEvent.Refresh::class.java)
                .subscribe {
                    viewModel.reloadStores()
                    viewModel.attach()
                },
            rxBus.busSubject
                .ofType(ScreenEvent.ChatMessageReceived::class.java)
                .subscribe { playChatSound() },
            rxBus.busSubject
                .ofType(ScreenEvent.SupportFragmentsChanged::class.java)
                .subscribe { refreshSupportFragments() },
            rxBus.busSubject
                .ofType(ScreenEvent.Initial::class.java)
                .subscribe { refreshOrders() },
            rxBus.busSubject
                .ofType(ScreenEvent.OpenStoreMenu::class.java)
                .subscribe { openStoreMenu() },
            viewModel.getDisabledProductsStream().subscribe { handleStoreStatusList(it) },
            viewModel.getAcceptsNotificationStream().subscribe { showNoStoresDialog() },
            viewModel.getConfigWarningStream().subscribe { requestPermission() },
            rxBus.busSubject
                .ofType(ScreenEvent.OrderNamed::class.java)
                .subscribe { handleStoreSwitch(it) },
            rxBus.busSubject
                .ofType(ScreenEvent.OrderManagementRequested::class.java)
                .subscribe {
                    val orderId = it.orderManagementRequest.orderId
                    viewModel.showSupportInbox(orderId?.toString(), it.orderName, true, true, it.orderManagementRequest)
                },
            profileController.getErrorMessages().subscribe(
                { showErrorSnackBar(it, binding.root) },
                { logBusError(it) }),
            viewModel.storeStatusViewModel.getSnackBarStream().subscribe {
                if (it) {
                    showInfoSnackBar(getString(R.string.store_status_store_action_delay), binding.root)
                }
            },
            rxBus.busSubject
                .ofType(ScreenEvent.StoreStateChanged::class.java)
                .subscribe { showStoreStateDialog(it.storeId, it.orderId, it.storeState) },
            rxBus.busSubject
                .ofType(ScreenEvent.ScheduleChanged::class.java)
                .subscribe(
                    { showTimePicker(it.id, it.schedule, rxBus, this) },
                    { logBusError(it) }
                ),
            rxBus.busSubject
                    .ofType(ScreenEvent.ScheduleExtended::class.java)
                    .subscribe {
                        showInfoSnackBar(
                            getString(R.string.schedules_regular_extend_schedule_open_confirmation_message),
                            binding.root
                        )
                    },
            rxBus.busSubject
                    .ofType(ScreenEvent.MessageSet::class.java)
                    .subscribe { showErrorSnackBar(it.message, binding.root) },
            rxBus.busSubject
                    .ofType(ScreenEvent.ErrorOccurred::class.java)
                    .subscribe { showErrorSnackBar(getString(R.string.error_default), binding.root) },
            rxBus.busSubject
                    .ofType(ScreenEvent.MessageShown::class.java)
                    .subscribe { showSupportChatMessage(it) },
            viewModel.getShowConfigNotificationsStream().subscribe { showStoreConfigurationDialog() },
            rxBus.busSubject
                    .ofType(ScreenEvent.OrderStatusesLoaded::class.java)
                    .subscribe { showOrderDetailDialog(it.orderStatusList) },
            rxBus.busSubject
                    .ofType(ScreenEvent.Submitted::class.java)
                    .subscribe { showPrintPrompt() },
            rxBus.busSubject
                    .ofType(ScreenEvent.CargoState::class.java)
                    .subscribe {
                        // The view model is told about the cargo event before handleCargoRequest
                        // chooses which dialog to show.
                        viewModel.onCargoEvent()
                        handleCargoRequest(it)
                    },
            rxBus.busSubject
                    .ofType(ScreenEvent.LockChanged::class.java)
                    .subscribe { viewModel.isLocked.postValue(it.locked) },
            rxBus.busSubject
                    .ofType(ScreenEvent.QrScanned::class.java)
                    .subscribe { showRealtimeCodeDialog(it.qrCode, it.confirmationCode) }
        )

        // Registers tab title observers on every resume, using this activity as the lifecycle
        // owner.
        observeTabTitles()
        // Both methods read stored state (getMassiveShutdown, pollAlert), so anything already
        // pending when the screen resumes is shown without waiting for a new emission.
        showMassiveShutdown()
        showStoreAlert()
        viewModel.attach()
        ordersViewModel.attach()
        // New-order notifications are turned off while the board is resumed; onPause turns them
        // back on.
        notificationsManager.setNewOrderEnabled(false)
        // Every resume resets the saved edition state to "edition_has_ended" and 0.
        prefsManager.save(PreferenceKeys.orderManagementStatus, "edition_has_ended")
        prefsManager.save(PreferenceKeys.editionIsInProgress, 0)
        // Subscriptions to surviving support fragments were cleared in onPause, so their
        // visibility streams are subscribed again here.
        restoreSupportSubscriptions()
        // Paired with the unregister call in onPause, so in-app messages are managed for this
        // activity only while it is resumed.
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        // The version check runs on each resume; its subscription goes into disposables, so a
        // pause cancels it.
        checkUpdateDialog()
    }

    /**
     * Handles results from OrderDetailActivity, which openOrderDetail starts with request code
     * 2301. Other request codes and results that are not RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2301 && resultCode == RESULT_OK) {
            val modificationRequest = data?.getParcelableExtra<OrderManagementRequest>(
                "ORDER_DETAIL_MODIFICATION_REQUEST"
            )
            val orderId = data?.getStringExtra("ORDER_DETAIL_ACTIVITY_ORDER_ID")
            val orderName = data?.getStringExtra("ORDER_DETAIL_ACTIVITY_ORDER_NAME")
            // When data is null, the safe call yields null and the elvis operator turns it into
            // false.
            val isProduct = data?.getBooleanExtra("ORDER_DETAIL_ACTIVITY_PRODUCTS", false)
                ?: false

            // See pendingInboxSubscription: this subscription is the one that makes the inbox
            // request below reach openSupportFragment before onResume runs.
            val inboxSubscription = viewModel.getShowSupportInboxStream().subscribe {
                openSupportFragment(it, "support_inbox_fragment_tag")
            }
            pendingInboxSubscription = inboxSubscription
            disposables.addAll(inboxSubscription)

            var sanitizedOrderId: String?
            val orderIdLong = modificationRequest?.orderId
            // The modification request's Long id takes priority over the string extra. For
            // example, a request with orderId 123 gives "123"; no request plus an extra of "456"
            // gives "456"; if both are missing, the result is null.
            sanitizedOrderId = if (modificationRequest != null && orderIdLong != null) {
                orderIdLong.orZeroLong().toString()
            } else {
                orderId
            }

            // The inbox opens only when an id was found; null or empty ids skip it.
            if (sanitizedOrderId.isNotNullOrEmpty()) {
                viewModel.showSupportInbox(
                    sanitizedOrderId,
                    orderName,
                    true,
                    isProduct,
                    modificationRequest
                )
            }
        }
    }

    /**
     * The component is stopped only when the activity is finishing, so a recreation such as a
     * rotation keeps it; onCreate calls start() again either way.
     */
    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        if (isFinishing) {
            AppComponentHolder.stop()
        }
        super.onDestroy()
    }

    /**
     * View models and subscriptions are released before super.onPause. New-order notifications are
     * enabled again, because the board will no longer be in front.
     */
    override fun onPause() {
        viewModel.dispose()
        ordersViewModel.dispose()
        disposables.clear()
        notificationsManager.setNewOrderEnabled(true)
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)

        super.onPause()
    }

    /**
     * Indexes 0, 1 and 2 match the title order in setupTabs, and each title shows the latest
     * count. tabLayout is nullable in the binding, so a layout without it skips these updates.
     */
    private fun observeTabTitles() {
        ordersViewModel.newOrdersCount.observe(this) { ordersCount ->
            binding.tabLayout?.getTabAt(0)?.text =
                getString(R.string.dashboard_to_accept_title, ordersCount)
        }
        ordersViewModel.cookingCount.observe(this) { cookingCount ->
            binding.tabLayout?.getTabAt(1)?.text =
                getString(R.string.dashboard_in_preparation_title, cookingCount)
        }
        ordersViewModel.finishedOrdersCount.observe(this) { finishedCount ->
            binding.tabLayout?.getTabAt(2)?.text =
                getString(R.string.dashboard_to_deliver_title, finishedCount)
        }
    }

    /**
     * Dismissable messages use the info snackbar; all others use the error snackbar.
     */
    private fun showSupportChatMessage(it: ScreenEvent.MessageShown) {
        if (it.dismissable) {
            showInfoSnackBar(it.messageText, binding.root)
        } else {
            showErrorSnackBar(it.messageText, binding.root)
        }
    }

    /**
     * Sends "action_play" with the chat sound to SoundService; openOrderDetail sends "action_stop"
     * to the same service.
     */
    private fun playChatSound() {
        startService(
                SoundService.createIntent(
                        this,
                        "action_play",
                        R.raw.user_chat_notification
                )
        )
    }

    /**
     * Paths are matched exactly; a null or unknown path does nothing. "/store_menu" goes through
     * openStoreMenu, which picks between the new and old menu screens.
     */
    private fun deepLinkCheck() {
        when (intent?.data?.path) {
            "/notifications" -> {
                startActivity(NotificationsActivity.createIntent(this))
            }
            "/summary" -> {
                startActivity(SummaryActivity.createIntent(this))
            }
            "/store_schedules" -> {
                startActivity(StoreSchedulesActivity.createIntent(this))
            }
            "/order_history" -> {
                startActivity(OrderHistoryActivity.createIntent(this))
            }
            "/profile" -> {
                startActivity(ProfileActivity.createIntent(this))
            }
            "/marketing" -> {
                startActivity(MarketingActivity.newIntent(this))
            }
            "/settings" -> {
                startActivity(SettingsActivity.createIntent(this))
            }
            "/store_menu" -> {
                openStoreMenu()
            }
        }
    }

    /**
     * Titles start with a count of "0" and are replaced by observeTabTitles once the counts
     * arrive. The mediator is attached only when both views exist.
     */
    private fun setupTabs() {
        val tabLayout = binding.tabLayout
        val pager = binding.pager
        val pagerTitles = listOf(
            getString(R.string.dashboard_to_accept_title, "0"),
            getString(R.string.dashboard_in_preparation_title, "0"),
            getString(R.string.dashboard_to_deliver_title, "0")
        )
        pager?.adapter = OrderPagerAdapter(this)
        if (tabLayout != null && pager != null) {
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = pagerTitles[position]
            }.attach()
        }
        // If the pager has a LayoutTransition, it animates only the pager and not its parent
        // views.
        pager?.layoutTransition?.setAnimateParentHierarchy(false)
    }

    private fun setupBottomSheets() {
        // Both included layouts must have a ConstraintLayout root that carries a bottom sheet
        // behavior; otherwise the cast or BottomSheetBehavior.from throws during onCreate.
        bottomSheetStoreStatus = BottomSheetBehavior.from(binding.toolbarContent.root as ConstraintLayout)
        bottomSheetSingleStoreStatus = BottomSheetBehavior.from(binding.contentLayout.root as ConstraintLayout)
    }

    private fun initState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            viewModel.loadStoreInfo()
            viewModel.loadConfiguration()
        }
    }

    /**
     * Activation schedules a store alert with activate = true; deactivation only shows a toast.
     */
    private fun handleStoreActivation(event: ScreenEvent.StoreActivationChanged) {
        if (event.activated) {
            viewModel.scheduleStoreAlert(activate = true)
        } else {
            Toast.makeText(
                this,
                getString(R.string.store_store_not_activte),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens the inbox for the named order, then dismisses the landscape detail dialog if it is
     * still added.
     */
    private fun handleStoreSwitch(event: ScreenEvent.OrderNamed) {
        viewModel.showSupportInbox(
            event.orderId,
            event.orderName,
            true
        )
        if (orderDetailSheet?.isAdded == true) {
            orderDetailSheet?.dismiss()
        }
    }

    private fun refreshSupportFragments() {
        // The earlier support event subscriptions are removed first; then the support event and
        // visibility subscriptions are made again for each support fragment that is still
        // attached, and each new one is added to disposables.
        supportEventDisposables.forEach { disposables.remove(it) }
        supportEventDisposables.clear()
        supportFragmentManager.fragments.filter { fragment ->
            fragment is PersistentFragment || fragment is SupportChatFragment
        }.map { fragment -> fragment as BaseFragment }.forEach { fragment ->
            subscribeSupportEvents(fragment)
            bindSupportSubscription(fragment)
        }
    }

    /**
     * Casts by tag, relying on openSupportFragment to store a SupportChatFragment under the chat
     * tag and a PersistentFragment under the inbox tag. Only the visibility streams are subscribed
     * here; refreshSupportFragments also renews the support event streams.
     */
    private fun restoreSupportSubscriptions() {
        supportFragmentManager.findFragmentByTag("support_chat_fragment_tag")?.let {
            subscribeSupportFragment(it as SupportChatFragment)
        }

        supportFragmentManager.findFragmentByTag("support_inbox_fragment_tag")?.let {
            subscribeSupportFragment(it as PersistentFragment)
        }
    }

    /**
     * Checks the first visible support chat list, trying the partner chat before the client
     * partner chat. Direction -1 asks whether the list can still scroll toward its top. When it
     * can, the refresh layout treats the gesture as a list scroll and does not start a refresh.
     */
    private fun canScrollUp(): Boolean {
        val chatFragment =
                supportFragmentManager.findFragmentByTag("support_chat_fragment_tag")
        val clientPartnerFragment =
                supportFragmentManager.findFragmentByTag("support_client_partner_fragment_tag")
        return if (chatFragment?.isHidden == false) {
            (chatFragment as SupportChatFragment).binding.messagesList.canScrollVertically(-1)
        } else if (clientPartnerFragment?.isHidden == false) {
            (clientPartnerFragment as SupportChatFragment)
                    .binding
                    .messagesList
                    .canScrollVertically(-1)
        } else {
            false
        }
    }

    private fun setupScrollCallback() {
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ -> canScrollUp() }
    }

    /**
     * Both chat fragments change together. The chat flag is always cleared, and the inbox flag is
     * set only when support is enabled.
     */
    private fun handleSupportChatVisibility(visible: Boolean) {
        updateSupportFragmentVisibility("support_chat_fragment_tag", visible)
        updateSupportFragmentVisibility("support_client_partner_fragment_tag", visible)
        viewModel.supportChatVisible.value = false
        if (viewModel.isSupportEnabled) {
            viewModel.supportInboxVisible.value = true
        }
    }

    /**
     * Unlike the chat handler, this one sets the inbox flag to true whatever value is received.
     */
    private fun handleSupportInboxVisibility(visible: Boolean) {
        updateSupportFragmentVisibility("support_inbox_fragment_tag", visible)
        viewModel.supportChatVisible.value = false
        viewModel.supportInboxVisible.value = true
    }

    /**
     * A true value hides the fragment and a false value detaches it. Removing chatSubscription
     * from disposables also disposes it; the field keeps its reference.
     */
    private fun updateSupportFragmentVisibility(tag: String, visible: Boolean) {
        if (visible) {
            hideFragmentByTag(tag)
        } else {
            detachFragmentByTag(tag)
        }
        chatSubscription?.let { disposables.remove(it) }
    }

    /**
     * Only orderDetailSheet is ever removed here. For example, with orderDetailSheetOrderId set to
     * 42, an id of 42 removes the dialog and clears both fields, while an id of 7 leaves it open.
     * commit() schedules the removal rather than running it at once.
     */
    private fun clearCurrentOrderSheet(orderId: Long) {
        val shouldRemoveSheet = currentOrderSheet?.order?.orderId == orderId || orderDetailSheetOrderId == orderId
        if (shouldRemoveSheet && orderDetailSheet != null) {
            supportFragmentManager.beginTransaction().run {
                remove(orderDetailSheet!!)
                commit()
            }
            orderDetailSheet = null
            orderDetailSheetOrderId = null
        }
    }

    /**
     * Both Compose hosts must exist in activity_kanban, or the !! operators throw. The nav header
     * also gets the drawer layout and this activity.
     */
    private fun setupComposeViews() {
        val homeComposables = HomeComposables()
        val appBarView = findViewById<ComposeView>(R.id.app_bar_compose)!!
        val bottomBarView = findViewById<ComposeView>(R.id.bottom_bar_compose)!!
        appBarView.setContent {
            homeComposables.drawNavHeader(
                viewModel.navHeaderViewModel,
                binding.drawerLayout,
                this@KanbanActivity
            )
        }
        bottomBarView.setContent {
            homeComposables.drawSupportSection(
                viewModel.navHeaderViewModel,
                this@KanbanActivity,
                viewModel.bottomBarState,
                viewModel.bottomBarEnabled,
                { viewModel.showSupportInbox() },
                { viewModel.onSupportClicked() },
                viewModel.isLocked
            )
        }
    }

    private fun handleOrderAction(event: ScreenEvent.CountChanged) {
        viewModel.onBadgeCountEvent(event)
    }

    /**
     * Runs only while the onboarding preference is true: large screens get a dialog and other
     * devices get a separate activity, both with "first_login".
     */
    private fun showFirstLoginDialog() {
        if (prefsManager.getBoolean(PreferenceKeys.requiresOnBoardingDialog)) {
            if (isLargeScreenDevice()) {
                OnboardingDialogFragment.newInstance("first_login")
                    .show(supportFragmentManager, null)
            } else {
                startActivity(
                    OnBoardingActivity.createIntent(
                        this,
                        "first_login"
                    )
                )
            }
        }
    }

    private fun showLogoutDialog() {
        binding.drawerLayout.closeDrawer(Gravity.START)
        LogOutDialog.newInstance().show(supportFragmentManager, null)
    }

    private fun showTrackingDialog(orderId: Long) {
        RtTrackingDialog.newInstance(orderId).show(supportFragmentManager, "tracking_rt")
    }

    /**
     * The stored reference is replaced on every call; this dialog uses the same "order_detail" tag
     * as the order detail dialogs.
     */
    private fun showOrderDetailDialog(list: List<Order2>) {
        orderDetailDialog = OrderDeliveredFragment.newInstance(list)
        orderDetailDialog?.show(supportFragmentManager, "order_detail")
    }

    /**
     * Any playing sound is stopped first. Large screens in landscape show a dialog; other devices
     * start OrderDetailActivity with 2301, whose result onActivityResult handles. Order types
     * other than COMMON_ORDER and NEW_MENU open nothing.
     */
    private fun openOrderDetail(orderId: Long, orderType: OrderType) {
        startService(SoundService.createIntent(this, "action_stop"))
        when (orderType) {
            OrderType.COMMON_ORDER -> {
                // Large screens in landscape show the detail as a dialog
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                    resources.getBoolean(R.bool.is_large_screen_device)
                ) {
                    orderDetailSheet = OrderDetailDialog.newInstance(orderId, orderType = orderType)
                    orderDetailSheetOrderId = orderId
                    orderDetailSheet?.show(supportFragmentManager, "order_detail")
                } else {
                    startActivityForResult(OrderDetailActivity.createIntent(this, orderId), 2301)
                }
            }
            OrderType.NEW_MENU -> {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                    resources.getBoolean(R.bool.is_large_screen_device)
                ) {
                    newMenuOrderSheet = OrderDetailFragment.newInstance(orderId, orderType = orderType)
                    newMenuOrderSheet?.show(supportFragmentManager, "order_detail")
                } else {
                    startActivityForResult(OrderDetailActivity.createIntent(this, orderId), 2301)
                }
            }
            else -> OrderType.COMMON_ORDER
        }
    }

    private fun showMassiveShutdown() {
        // Runs only when a shutdown is stored, and clears it after showing, so each stored
        // shutdown appears once.
        storeMenuManager.getMassiveShutdown()?.run {
            MassiveShutdownDialog.newInstance(
                deactivatedToppings,
                similarToppings,
                storeId,
                productAvailability,
                "", true
            ).show(supportFragmentManager, null)
            storeMenuManager.clearMassiveShutdown()
        }
    }

    /**
     * scheduleStoreAlert(0L) is called only when the sheet about to be toggled is not expanded.
     * For example, with enabled true and the single-store sheet collapsed, the alert is scheduled,
     * the store status sheet is collapsed, and the single-store sheet is toggled.
     */
    private fun updateBottomSheetState(event: ScreenEvent.Started) {
        // The event names the one sheet that shows; the other one closes.
        if (event.enabled) {
            if (!bottomSheetSingleStoreStatus.isBottomSheetExpanded()) {
                viewModel.scheduleStoreAlert(0L)
            }
            bottomSheetStoreStatus.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetSingleStoreStatus.toggleBottomSheetState()
        } else {
            if (!bottomSheetStoreStatus.isBottomSheetExpanded()) {
                viewModel.scheduleStoreAlert(0L)
            }
            bottomSheetSingleStoreStatus.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetStoreStatus.toggleBottomSheetState()
        }
    }

    private fun showStoreStatusList(summary: DisabledProductsResponse) {
        DisabledProductsDialog.newInstance(summary).show(supportFragmentManager, null)
    }

    private fun showSingleStoreStatus(status: StoreSummary) {
        OneStoreWithProductsDisabledDialog.newInstance(status).show(supportFragmentManager, null)
    }

    /**
     * A null response shows nothing. A size of 0 shows the all-enabled dialog, and a size of 1
     * shows the single-store dialog. Any other case, including a null disabledProducts list (its
     * size is neither 0 nor 1), shows the full list dialog.
     */
    private fun handleStoreStatusList(event: DisabledProductsResponse?) {
        event?.run {
            if (this.disabledProducts?.size == 0) {
                showNoStoresDialog()
            } else {
                if (disabledProducts?.size == 1) {
                    showSingleStoreStatus(disabledProducts!!.first())
                } else {
                    showStoreStatusList(this)
                }
            }
        }
    }

    private fun showNoStoresDialog() {
        AllProductsEnabledDialog.newInstance().show(supportFragmentManager, null)
    }

    /**
     * The tag check keeps a second store alert dialog from stacking over a visible one. A null
     * poll result shows nothing, and alert types other than SNACKBAR and DIALOG are ignored.
     */
    private fun showStoreAlert() {
        if (isFragmentVisibleByTag("store_alert_dialog") != true) {
            storeAlertsManager.pollAlert()?.let { storeAlert ->
                when (storeAlert.type) {
                    FeedbackType.SNACKBAR -> viewModel.showStoreAlert(storeAlert)
                    FeedbackType.DIALOG -> StoreAlertDialogFragment.newInstance(storeAlert).show(supportFragmentManager, "store_alert_dialog")
                    else -> {}
                }
            }
        }
    }

    /**
     * Uses the same helper as onCreate, with request code 1020 instead of 1022.
     */
    private fun requestPermission() {
        NotificationPermissionHelper.requestNotificationPermission(this, 1020)
    }

    /**
     * Same pattern as showStoreAlert: the dialog is skipped while one with this tag is visible,
     * and a null pollStoreState result shows nothing.
     */
    private fun showSuspensionDialog(autoAccept: Boolean, isTemporary: Boolean) {
        if (isFragmentVisibleByTag("suspension_alert_dialog") != true) {
            val detail = storeAlertsManager.pollStoreState()
            detail?.let {
                SuspensionAlertDialog.newInstance(it, autoAccept, isTemporary).show(supportFragmentManager, "suspension_alert_dialog")
            }
        }
    }

    /**
     * The snackbar's action, labelled with R.string.scan, opens SettingsActivity.
     */
    private fun showSettingsSnackbar(message: String) {
        showErrorSnackBarWithAction(
            message,
            binding.root,
            0,
            R.string.scan
        ) {
            startActivity(SettingsActivity.createIntent(this))
        }
    }

    /**
     * A bus Initial event ends here and only asks the view model to recheck sign-in.
     */
    private fun refreshOrders() {
        viewModel.recheckSignIn()
    }

    /**
     * Worked cases: large screen in landscape gives the dialog; large screen in portrait gives the
     * sheet; a tablet that is not a large-screen device gives the dialog in either orientation;
     * any other device gives the sheet.
     */
    private fun showRealtimeCodeDialog(rtCode: String, rtConfirmationCode: String) {
        // Tablets, and large screens in landscape, use the dialog; the rest use a bottom sheet
        if ((isLargeScreenDevice() || isTablet(this)) && (!isLargeScreenDevice() || !isPortrait())) {
            RtCodeDialogFragment.newInstance(rtCode, rtConfirmationCode)
                .show(supportFragmentManager, null)
        } else {
            val modalBottomSheet = RtCodeBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("RT_CODE_STRING", rtCode)
                    putString("RT_CONFIRMATION_CODE", rtConfirmationCode)
                }
                setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            }
            modalBottomSheet.show(supportFragmentManager, "RT_BOTTOM_SHEET_DIALOG")
        }
    }

    /**
     * Portrait uses a tagged bottom sheet; any other orientation uses the dialog.
     */
    private fun showSaturationDialog(list: List<StoreStatusCount>) {
        if (isPortrait()) {
            SaturationBottomSheet.newInstance(list).show(supportFragmentManager, "SATURATION_SHEET_DIALOG")
        } else {
            SaturationDialogFragment.newInstance(list).show(supportFragmentManager, null)
        }
    }

    private fun showProfileStoresDialog(list: List<Store>?) {
        if (isPortrait()) {
            // In portrait the stores go into the sheet's arguments as a Parcelable array, which is
            // null when the list is null.
            val modalBottomSheet = CheckingCodesBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelableArray("profile_stores", list?.toTypedArray())
                }
            }
            modalBottomSheet.show(supportFragmentManager, "RT_CODE_BOTTOM_SHEET_DIALOG")
        } else {
            CheckingCodesDialog.newInstance(list as ArrayList<Store>).show(supportFragmentManager, "checking_codes_rt")
        }
    }

    /**
     * The local binding shadows the activity's binding. The dialog cannot be cancelled, so only
     * its two buttons close it; the secondary button also opens the store menu.
     */
    private fun showItemsOffDialog() {
        val binding = DataBindingUtil.inflate<TwoButtonsBinding>(
            LayoutInflater.from(this),
            R.layout.layout_items_off,
            null,
            false
        )

        val dialog =
            AlertDialog.Builder(this)
                .setView(binding.root).setCancelable(false)
                .show()

        binding.run {
            buttonPrimary.setOnClickListener { dialog.dismiss() }
            buttonSecondary.setOnClickListener {
                dialog.dismiss()
                openStoreMenu()
            }
        }
    }

    /**
     * When request.isAuto is false, the fragment under this tag is only hidden. When it is true,
     * the support badge is hidden. An existing fragment is added if needed, brought in with
     * replaceFragment, and its subscriptions are rebuilt; an inbox fragment with a target is also
     * started and shown the request. Otherwise a new fragment is created: the chat tag gives a
     * PARTNER SupportChatFragment and any other tag gives a PersistentFragment built from the
     * request.
     */
    private fun openSupportFragment(request: SupportRequest, tag: String) {
        if (request.isAuto) {
            viewModel.supportBadgeVisible.value = false
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                if (fragment.isAdded) {
                    replaceFragment(fragment)
                } else {
                    addFragmentToContainer(fragment, R.id.layout_support_chat_container, tag)
                    replaceFragment(fragment)
                }
                refreshSupportFragments()
                if (fragment is PersistentFragment && request.target.isNotNullOrEmpty()) {
                    fragment.viewModel.start()
                    fragment.show(request)
                }
            } else {
                val newFragment: BaseFragment = if (tag == "support_chat_fragment_tag") {
                    SupportChatFragment.newInstance(ConversationType.PARTNER)
                } else {
                    PersistentFragment.newInstance(request)
                }
                addFragmentToContainer(newFragment, R.id.layout_support_chat_container, tag)
                subscribeSupportEvents(newFragment)
                bindSupportSubscription(newFragment)
                (newFragment as? PersistentFragment)?.show(request)
            }
        } else {
            updateSupportFragmentVisibility(tag, true)
        }
    }

    /**
     * Only PersistentFragment has support events; other fragments are skipped. Each disposable
     * goes into both supportEventDisposables and disposables, so refreshSupportFragments can drop
     * just these, while onPause still clears them.
     */
    private fun subscribeSupportEvents(mvvmFragment: BaseFragment) {
        when (mvvmFragment) {
            !is PersistentFragment -> Unit
            else -> {
                mvvmFragment.viewModel.orderChatEvents().subscribe {
                    // Order chat events are triples of order id, order name and an optional
                    // support request. The request supplies both the isOrder flag, which is false
                    // when the request is null, and the modification request.
                    val supportRequest = it.third
                    val modificationRequest = supportRequest?.modificationRequest
                    openSupportChat(
                        ConversationType.ORDER,
                        it.first,
                        it.second,
                        supportRequest?.isOrder == true,
                        modificationRequest
                    )
                }.also { supportEventDisposables.add(it) }.addTo(disposables)
                mvvmFragment.viewModel.clientPartnerChatEvents().subscribe {
                    // Client partner events carry the conversation as the first value (id,
                    // clientFirstName, clientId), the isOrder flag second and the request third.
                    openSupportChat(
                        ConversationType.CLIENT_PARTNER,
                        it.first?.id,
                        it.first?.clientFirstName,
                        isOrder = it.second,
                        request = it.third,
                        clientId = it.first?.clientId
                    )
                }.also { supportEventDisposables.add(it) }.addTo(disposables)
            }
        }
    }

    /**
     * A new chat fragment is added only when no fragment holds the client partner tag or that
     * fragment is not visible. isOrder overrides the type: for example, CLIENT_PARTNER with
     * isOrder true opens an ORDER conversation.
     */
    private fun openSupportChat(
        type: ConversationType,
        orderId: String? = null,
        orderName: String? = null,
        isOrder: Boolean = false,
        request: OrderManagementRequest? = null,
        clientId: String? = null
    ) {
        val fragment = supportFragmentManager.findFragmentByTag("support_client_partner_fragment_tag")
        if (fragment == null || !fragment.isVisible) {
            val conversationType = if (isOrder) ConversationType.ORDER else type
            val chatFragment = SupportChatFragment.newInstance(conversationType, orderId, orderName, isOrder, request, clientId)
            addFragmentToContainer(chatFragment, R.id.layout_support_chat_container, "support_client_partner_fragment_tag")
            bindSupportSubscription(chatFragment)
        }
    }

    /**
     * Overwrites the chatSubscription reference; the previous subscription stays in disposables
     * until a clear.
     */
    private fun bindSupportSubscription(fragment: BaseFragment) {
        chatSubscription = subscribeSupportFragment(fragment)
        chatSubscription?.run { disposables.add(this) }
    }

    /**
     * Chat fragments feed handleSupportChatVisibility and inbox fragments feed
     * handleSupportInboxVisibility; any other fragment gives null, so nothing is added.
     */
    private fun subscribeSupportFragment(fragment: BaseFragment): Disposable? = when {
        fragment is SupportChatFragment -> fragment.viewModel.observeSupportChat().subscribe {
            handleSupportChatVisibility(it)
        }
        fragment is PersistentFragment -> fragment.viewModel.inboxSubject().subscribe {
            handleSupportInboxVisibility(it)
        }
        else -> null
    }

    private fun showPrintPrompt() {
        LogoutReasonsDialog.newInstance().show(supportFragmentManager, null)
    }

    private fun showStoreConfigurationDialog() {
        // The dialog receives the store configuration read from the view model at the moment of
        // the call.
        ConfigNotificationsDialog.newInstance(viewModel.getStoreConfiguration()).show(supportFragmentManager, null)
    }

    private fun showStoreStateDialog(storeId: Long, brandId: Long, state: StoreState) {
        ExtendedSchedulesDialog.newInstance(storeId, brandId, state).show(supportFragmentManager, null)
    }

    /**
     * Each outcome sets a different flag on the same filter dialog: Success sets checked,
     * Cancelled sets the error, and Loading sets the saturation error, all with cargoCapable true.
     * Failed shows nothing. Idle passes cargoCapable false and cargoVisible true, forces express
     * to true, and passes delayMillis as the timestamp.
     */
    private fun handleCargoRequest(event: ScreenEvent.CargoState) {
        when (event.cargoState) {
            Outcome.Success -> {
                showStoreFilterDialog(
                        true,
                        cargoChecked = true,
                        cargoStores = event.cargoStores,
                        cityCode = event.countryCode,
                        express = event.express,
                        cargo = event.pickup
                )
            }
            Outcome.Cancelled -> {
                showStoreFilterDialog(
                        true,
                        cargoError = true,
                        cargoStores = event.cargoStores,
                        cityCode = event.countryCode,
                        express = event.express,
                        cargo = event.pickup
                )
            }
            Outcome.Loading -> {
                showStoreFilterDialog(
                        true,
                        cargoSaturationError = true,
                        cargoStores = event.cargoStores,
                        cityCode = event.countryCode,
                        express = event.express,
                        cargo = event.pickup
                )
            }
            Outcome.Failed -> Unit
            Outcome.Idle -> {
                showStoreFilterDialog(
                        false,
                        true,
                        cargoStores = event.cargoStores,
                        cityCode = event.countryCode,
                        express = true,
                        cargo = event.pickup,
                        timestamp = event.delayMillis
                )
            }
            Outcome.Empty -> {
                // In portrait, Empty uses a bottom sheet that gets only the stores, the city code
                // and the pickup flag; event.express is not passed to it. In landscape it falls
                // back to the filter dialog with cargoCapable false.
                if (isPortrait()) {
                    val modalBottomSheet = CargoBottomSheet().apply {
                        arguments = Bundle().apply {
                            putParcelableArray("cargo_stores", event.cargoStores.toTypedArray())
                            putString("myCityCode", event.countryCode)
                            putBoolean("is_cargo_activated", event.pickup)
                        }
                    }
                    modalBottomSheet.show(supportFragmentManager, "CARGO_BOTTOM_SHEET_DIALOG")
                } else {
                    showStoreFilterDialog(
                            false,
                            cargoStores = event.cargoStores,
                            cityCode = event.countryCode,
                            express = event.express,
                            cargo = event.pickup
                    )
                }
            }
        }
    }

    private fun handleNotificationAction(action: String) {
        // The four named actions and the else branch all open NotificationsActivity; only
        // "menu_items_reactivation" opens the store menu instead.
        when (action) {
            "defect_rate",
            "defect_rate_exceeded",
            "control_tower_suspension",
            "rt_exceeded_time_in_store" -> {
                startActivity(NotificationsActivity.createIntent(this))
            }
            "menu_items_reactivation" -> openStoreMenu()
            else -> {
                startActivity(NotificationsActivity.createIntent(this))
            }
        }
    }

    private fun openStoreMenu() {
        // A true isFirstLoad opens StoreMenuActivity; otherwise the old menu screen opens.
        if (viewModel.isFirstLoad) {
            startActivity(StoreMenuActivity.createIntent(this))
        } else {
            startActivity(OldStoreMenuActivity.newIntent(this))
        }
    }

    private fun showStoreFilterDialog(
        cargoCapable: Boolean,
        cargoVisible: Boolean = false,
        cargoError: Boolean = false,
        cargoSaturationError: Boolean = false,
        cargoChecked: Boolean = false,
        cargoStores: List<CargoStoreResponse>,
        cityCode: String,
        express: Boolean,
        cargo: Boolean,
        timestamp: Long = 0L
    ) {
        // All ten values are passed to CargoBottomSheet2 in parameter order. The flags default to
        // false and the timestamp defaults to 0L.
        CargoBottomSheet2.newInstance(cargoCapable, cargoVisible, cargoError, cargoSaturationError, cargoChecked, cargoStores, cityCode, express, cargo, timestamp)
                .show(supportFragmentManager, null)
    }

    private fun showSupportInfoDialog() {
        // The dialog cannot be cancelled; it shows the support contact info from the view model
        // until the confirm button is pressed.
        val binding = DataBindingUtil.inflate<ActionTextBaseBinding>(
            LayoutInflater.from(this),
            R.layout.layout_support_info,
            null,
            false
        )
        val dialog =
            AlertDialog.Builder(this)
                .setView(binding.root).setCancelable(false)
                .show()

        binding.run {
            messageText.text = viewModel.getSupportContactInfo()
            confirmButton.setOnClickListener { dialog.dismiss() }
        }
    }

    private fun checkUpdateDialog() {
        // The check's subscription is added to disposables, so a pause cancels it. Only a
        // forceUpdate result opens the dialog; errors are logged.
        disposables.add(AppComponentHolder.appComponent().appConfigController.checkVersion()
            .subscribe({ if (it.forceUpdate) showUpdateDialog() }, { logBusError(it) }))
    }

    private fun showUpdateDialog() {
        UpdateDialog.newInstance().show(supportFragmentManager, null)
    }

    private fun isPortrait(): Boolean {
        // Any orientation other than ORIENTATION_PORTRAIT counts as false, so callers take their
        // landscape branch.
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    companion object {
        /**
         * The caller's flags are added to an intent aimed at this activity.
         */
        fun createIntent(context: Context, flag: Int): Intent {
            return Intent(context, KanbanActivity::class.java)
                .addFlags(flag)
        }
    }
}
