/*
 * Holds the orders board's state apart from the order lists: the header and store status child
 * models, the store alert banner, the support chat badges and the permission warnings. attach and
 * dispose also attach and dispose both child models. The view drives the other steps (store info,
 * configuration sync, permission checks) by calling them, and reads one-off events from the get*
 * streams. Those streams are publish subjects, so the view must subscribe before the calls that
 * emit on them. The permission checks depend on order: checkOverlayPermission saves a flag,
 * checkBackgroundData builds the list from it, and refreshPermissionState reads that list.
 */
package app.home

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.controllers.ChatController
import app.controllers.FirebaseController
import app.controllers.RealtimeConfigurationController
import app.controllers.SessionManager
import app.controllers.StoreMenuController
import app.controllers.SupportChatBubbleController
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.order.management.OrderManagementRequest
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.split.SplitController
import app.storestatus.StoreSummaryViewModel
import bluetooth.BluetoothController
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import order_cache.OrderLiveDataCache
import orders.model.DisabledProductsResponse
import orders.model.NotificationConfig
import orders.model.PermissionType
import orders.model.TrackingEvent
import support.SupportRequest
import java.util.concurrent.TimeUnit

/**
 * The orders board's screen model: the navigation header and store status card, the store alert
 * banner, the support chat entry points and the permission warnings. Bound as variable 22 of
 * activity_kanban; the order lists live in [OrdersPresenter].
 */
class StoreOrdersViewModel(
    private val profileController: SessionManager,
    private val bluetoothController: BluetoothController,
    val storeStatusViewModel: StoreSummaryViewModel,
    val navHeaderViewModel: HomeViewModel,
    private val androidProvider: ResourceProvider,
    private val prefsManager: PrefsManager,
    private val rxBus: RxBus,
    private val supportChatBubbleController: SupportChatBubbleController,
    private val storeMenuController: StoreMenuController,
    private val firebaseController: FirebaseController,
    private val chatController: ChatController,
    private val realtimeConfigurationController: RealtimeConfigurationController,
    private val orderLiveDataCache: OrderLiveDataCache,
    private val context: Context,
    private val splitController: SplitController
) : AttachableViewModel {

    /**
     * Holds every subscription made here, and dispose clears it.
     */
    private val disposables = CompositeDisposable()
    /**
     * None of these subjects replays events, so an event sent before the view subscribes is lost.
     */
    private val showErrorSubject = PublishSubject.create<String>()
    private val remainderItemsOffSubject = PublishSubject.create<Unit>()
    private val suspendedStoreNotificationSubject = PublishSubject.create<String>()
    private val showSupportChatSubject = PublishSubject.create<SupportRequest>()
    private val showSupportInboxSubject = PublishSubject.create<SupportRequest>()
    private val disabledProductsSubject = PublishSubject.create<DisabledProductsResponse>()
    private val acceptsNotificationSubject = PublishSubject.create<Unit>()
    private val configWarningSubject = PublishSubject.create<Unit>()
    private val showConfigNotificationsSubject = PublishSubject.create<Unit>()
    /**
     * Empty until checkBackgroundData runs. Before that, refreshPermissionState hides the warning
     * and getStoreConfiguration returns nothing.
     */
    private var storeConfiguration: List<NotificationConfig> = emptyList()
    private var lifecycleOwner: LifecycleOwner? = null

    val supportInboxVisible = MutableLiveData(false)
    val supportChatVisible = MutableLiveData(false)
    val supportBadgeVisible = MutableLiveData(false)
    /** Unread support messages, shown on the bottom bar. */
    val bottomBarState = MutableLiveData(0)
    /** Unread client messages, shown on the bottom bar. */
    val bottomBarEnabled = MutableLiveData(0)
    /** True while a cargo request is running; the bottom bar shows a spinner. */
    val isLocked = MutableLiveData(false)
    /**
     * These are databinding booleans, read by the layout directly.
     */
    val isConfigWarningVisible = ObservableBoolean(false)
    val showLiveTrackingPanel = ObservableBoolean(false)
    /**
     * Returns the same instance as isConfigWarningVisible, so setting either one changes both.
     */
    val layoutVisible get() = isConfigWarningVisible
    val storeStatus get() = storeStatusViewModel
    val enabled = ObservableBoolean(true)
    val storeAlertType = ObservableField("")
    val storeAlertMessage = ObservableField("")
    val storeAlertVisible = ObservableBoolean(false)

    /**
     * Read from preferences in attach, and read again after each configuration sync.
     */
    var isSupportEnabled = false
        private set

    /** True while the stores use the current store menu; the old menu opens otherwise. */
    val isFirstLoad = true

    fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    /**
     * Both child models attach before anything here. The items-off reminder is emitted during this
     * call, so the view must subscribe to getRemainderItemsOffStream before calling attach.
     */
    override fun attach() {
        navHeaderViewModel.attach()
        storeStatusViewModel.attach()
        isSupportEnabled = prefsManager.getBoolean(PreferenceKeys.supportChatUserAvailable)
        if (prefsManager.getBoolean(PreferenceKeys.requiresItemsOffDialog)) {
            remainderItemsOffSubject.onNext(Unit)
        }
        // Only whether a suspended store exists matters: the first one triggers a fixed key, and
        // the store itself is not passed on.
        disposables.add(
            profileController.getSuspendedStores()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stores ->
                    stores.firstOrNull()?.let { suspendedStoreNotificationSubject.onNext("control_tower_suspension") }
                }, { showError(it) })
        )
        // Each call adds another message subscription; attach makes one.
        updateUnreadCount()
    }

    /**
     * Disposes the child models as well as this model's own subscriptions.
     */
    override fun dispose() {
        navHeaderViewModel.dispose()
        storeStatusViewModel.dispose()
        disposables.clear()
    }

    fun getShowErrorStream(): Observable<String> = showErrorSubject.hide()
    fun getRemainderItemsOffStream(): Observable<Unit> = remainderItemsOffSubject.hide()
    fun getSuspendedStoreNotificationStream(): Observable<String> = suspendedStoreNotificationSubject.hide()
    fun getShowSupportChatStream(): Observable<SupportRequest> = showSupportChatSubject.hide()
    fun getShowSupportInboxStream(): Observable<SupportRequest> = showSupportInboxSubject.hide()
    fun getDisabledProductsStream(): Observable<DisabledProductsResponse> = disabledProductsSubject.hide()
    fun getAcceptsNotificationStream(): Observable<Unit> = acceptsNotificationSubject.hide()
    fun getConfigWarningStream(): Observable<Unit> = configWarningSubject.hide()
    fun getShowConfigNotificationsStream(): Observable<Unit> = showConfigNotificationsSubject.hide()

    /**
     * Asks again for the partner state after [delay] ms, so a store alert raised by the new state
     * is shown; [activate] also prints the orders that are waiting.
     */
    fun scheduleStoreAlert(delay: Long = 3000L, activate: Boolean = false) {
        // Observable.timer fires on RxJava's computation scheduler, so loadStateNotifications runs
        // there. Keeping the timer in disposables means dispose cancels a pending one. The default
        // delay is 3000 ms.
        disposables.add(
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe({ profileController.loadStateNotifications(activate, true) }, { showError(it) })
        )
    }

    fun showStoreAlert(storeAlert: TrackingEvent) {
        storeAlertType.set(storeAlert.origin)
        // A null message is shown as an empty string.
        storeAlertMessage.set(storeAlert.message.orEmpty())
        storeAlertVisible.set(true)
    }

    fun dismissStoreAlert() {
        storeAlertVisible.set(false)
    }

    fun onNotificationOpened() {
        // The banner is hidden first, then the header's notifications action runs.
        dismissStoreAlert()
        navHeaderViewModel.notificationsClick.run()
    }

    fun loadStoreInfo() {
        // Acts only while requiresItemsOffDialog is set. The flag is cleared before emitting, so
        // each flag raise shows one dialog. An empty result sends acceptsNotification, and any
        // other result sends the disabled products.
        disposables.add(
            storeMenuController.getDisabledProducts(1)
                .subscribe({ stores ->
                    if (prefsManager.getBoolean(PreferenceKeys.requiresItemsOffDialog)) {
                        prefsManager.save(PreferenceKeys.requiresItemsOffDialog, false)
                        if (stores.isEmpty()) acceptsNotificationSubject.onNext(Unit)
                        else disabledProductsSubject.onNext(DisabledProductsResponse(stores))
                    }
                }, { showError(it) })
        )
    }

    fun loadConfiguration() {
        disposables.add(
            realtimeConfigurationController.syncRealtimeDataBase()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The flag is read again because the sync may have changed it, and the inbox
                    // visibility follows it.
                    isSupportEnabled = prefsManager.getBoolean(PreferenceKeys.supportChatUserAvailable)
                    supportInboxVisible.value = isSupportEnabled
                }, { showError(it) })
        )
    }

    fun reloadStores() {
        // Always asks with isScreenActive set to true.
        profileController.loadStateNotifications(isScreenActive = true)
    }

    /** Fetches the profile again; a session that is no longer valid fails here and logs out. */
    fun recheckSignIn() {
        // Results are ignored; only a failure does anything here, by showing its message.
        disposables.add(profileController.getProfileUpdates().subscribe({ }, { showError(it) }))
    }

    /** Counts the support messages while the chat is not on screen. */
    fun updateUnreadCount() {
        disposables.add(
            firebaseController.observeMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ messages ->
                    if (supportChatVisible.value != true) {
                        bottomBarState.value = messages.size
                        supportBadgeVisible.value = messages.isNotEmpty()
                    }
                }, { showError(it) })
        )
    }

    fun onBadgeCountEvent(event: ScreenEvent.CountChanged) {
        // Counts for the client messages come from bus events and not from the support message
        // stream.
        bottomBarEnabled.value = event.count
    }

    fun onSupportClicked() {
        // The request carries only isAuto = true.
        showSupportChatSubject.onNext(SupportRequest(isAuto = true))
    }

    fun showSupportInbox(
        orderId: String? = null,
        orderName: String? = null,
        isAuto: Boolean = true,
        isOrder: Boolean = false,
        request: OrderManagementRequest? = null
    ) {
        // The fields go into SupportRequest in the order isAuto, orderId, isOrder, request.
        showSupportInboxSubject.onNext(SupportRequest(isAuto, orderId, isOrder, request))
    }

    fun onCargoEvent() {
        // Turns off the spinner that isLocked drives on the bottom bar.
        isLocked.value = false
    }

    fun onFiltersClicked() {
        // OrdersPresenter listens for this event and answers with its current store selection.
        rxBus.post(ScreenEvent.StoreStatusRequested())
    }

    fun checkOverlayPermission() {
        // Below Android M the overlay permission is granted at install time, so it counts as
        // granted. The saved flag is what checkBackgroundData reads.
        val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
        prefsManager.save(PreferenceKeys.overlayPermissionAdded, granted)
    }

    fun checkBackgroundData() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // restrictBackgroundStatus exists from Android N on, so older devices count as
        // unrestricted. Only RESTRICT_BACKGROUND_STATUS_ENABLED, where Data Saver blocks this
        // app's background data, counts as restricted.
        val restricted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            manager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        // Replaces the list on each call. An entry with enabled = false makes
        // refreshPermissionState show the warning.
        storeConfiguration = listOf(
            NotificationConfig(
                androidProvider.getString(R.string.config_notifications_overlay_title),
                androidProvider.getString(R.string.config_notifications_overlay_content),
                androidProvider.getString(R.string.config_notifications_activate),
                configNotificationType = PermissionType.DISPLAY_OVER_THE_APPS,
                enabled = prefsManager.getBoolean(PreferenceKeys.overlayPermissionAdded)
            ),
            NotificationConfig(
                androidProvider.getString(R.string.config_notifications_background_title),
                androidProvider.getString(R.string.config_notifications_background_content),
                androidProvider.getString(R.string.config_notifications_activate),
                configNotificationType = PermissionType.ENABLE_BACKGROUND_DATA,
                enabled = !restricted
            )
        )
    }

    fun refreshPermissionState() {
        // The warning shows when any entry is disabled. Notifications turned off for the app send
        // a separate event instead.
        isConfigWarningVisible.set(storeConfiguration.any { !it.enabled })
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            configWarningSubject.onNext(Unit)
        }
    }

    fun getStoreConfiguration(): List<NotificationConfig> = storeConfiguration

    fun onConfigureNotifications() {
        showConfigNotificationsSubject.onNext(Unit)
    }

    fun getSupportContactInfo(): String {
        // The saved contact is put into the support info text as its format argument.
        val supportContact = prefsManager.getString(PreferenceKeys.supportContact)
        return androidProvider.getString(R.string.support_contact_support_info, supportContact)
    }

    private fun showError(throwable: Throwable) {
        // Every failure in this class is turned into text by ErrorMessages before it reaches the
        // view.
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(throwable))
    }
}
