/*
 * Drives the home screen: on attach it subscribes to saturation state, unread notification counts
 * and types, partner store status, store lists and extra profile info, all held in one
 * CompositeDisposable. Each result is written to both binding fields and LiveData mirrors.
 * Store-status results fill the store list and then decide check-in and saturation-action
 * visibility, so that path has to run before those fields mean anything. Clicks arrive through the
 * ClickAction properties and leave as analytics events, RxBus posts or emissions on the private
 * subjects. Those subjects are exposed read-only through the observe functions, and dispose clears
 * every subscription.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.controllers.CargoRepository
import app.controllers.NotificationsController
import app.controllers.SessionManager
import app.extensions.DateUtils
import app.resources.StoreStatusHelper
import app.model2.CargoStoreResponse
import app.model2.Outcome
import app.orders.SaturationCountdown
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.notifications.model.NotificationType
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import com.valvavan.restaurants.presentation.screens.notifications.model.StateNotification
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount
import com.valvavan.restaurants.presentation.screens.profile.model.ExtraStoresInformation
import com.valvavan.restaurants.presentation.screens.profile.model.ProfileExtraInformationResponse
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import actions.ClickAction
import io.reactivex.subjects.PublishSubject
import app.data.model.AttachableViewModel

class HomeViewModel(
    private val profileController: SessionManager,
    private val notificationsController: NotificationsController,
    private val cargoController: CargoRepository,
    private val rxBus: RxBus,
    private val prefsManager: PrefsManager,
    val ordersTimerManager: SaturationCountdown,
) : AttachableViewModel {

    /**
     * Read from the profile in attach; before that the analytics code sends an empty string in its
     * place.
     */
    private var partnerId: String? = null
    private val storeName = ObservableField("")
    val unreadCount = ObservableField("0")
    val checkinCode = ObservableField("")
    val expirationText = ObservableField("")
    /**
     * Stays null until the first saturation update, and a null state still lets the saturation
     * click through.
     */
    val currentSaturation = ObservableField<SaturationState?>()
    val storeStatusCounts = ObservableField<List<StoreStatusCount>>()
    val saturationActionVisible = ObservableBoolean()
    val hasNotifications = ObservableBoolean()
    val loading = ObservableBoolean()
    val checkinVisible = ObservableBoolean()
    val storeStatusVisible = ObservableBoolean(true)
    val storeListVisible = ObservableBoolean(true)
    /**
     * True only when the helper rates the latest store-status counts as ACTIVE; it is posted as
     * the visibility flag when the summary is clicked.
     */
    private var storeActive = false
    /**
     * True once the stores stream has delivered a non-empty list, even if none of its stores is
     * enabled; it is sent as the pickup flag by openStoreList.
     */
    private var storesAvailable = false
    /**
     * Filled once from the profile the first time store status arrives, and never refilled after
     * that; publishStores emits whatever it holds at the time, so it is empty before that point.
     */
    private var stores = emptyList<Store>()

    /**
     * Replaced only by a list that has at least one enabled store, so it can still hold an older
     * enabled list after a later disabled one arrives.
     */
    private var storeList: List<CargoStoreResponse> = emptyList()

    /**
     * Holds the city-code preference read in attach and is passed as countryCode in the store-list
     * event.
     */
    private var storeId = ""
    private val disposables = CompositeDisposable()
    /**
     * These are PublishSubjects, so a subscriber only sees emissions made after it subscribes.
     */
    private val openSaturationSubject = PublishSubject.create<Unit>()
    private val openSaturationAndStoreStatusSubject = PublishSubject.create<Unit>()
    private val openNotificationsSubject = PublishSubject.create<Unit>()
    private val storeStateSubject = PublishSubject.create<Boolean>()
    private val selectedStoreSubject = PublishSubject.create<Store>()
    private val rtCheckingCodeStoresSubject =
        PublishSubject.create<List<Store>>()


    val saturationLiveData = MutableLiveData<SaturationState>()
    val storeStatusLiveData = MutableLiveData<List<StoreStatusCount>>()
    val showStoresLive = MutableLiveData<Boolean>()
    val notificationCountLive = MutableLiveData<String>()
    val hasNewAlertLive = MutableLiveData<Boolean>()
    val saturationCheckinEnabledLive = MutableLiveData<Boolean>()
    val turboStoreLive = MutableLiveData<Boolean>()
    val notificationTypeLive = MutableLiveData<NotificationType>();

    private fun ignoreError(e: Throwable) {

    }

    private fun loadProfileInfo() {
        disposables.add(
            profileController.getExtraProfileInfo()
                .doOnSubscribe { ignoreDisposable(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: ProfileExtraInformationResponse ->
                    onProfileLoaded(
                        response
                    )
                }) { throwable -> logError(throwable) })
        // The stores' extra information (turbo flag, ready percentage) is asked for the profile's stores.
        val profile = profileController.getProfile()
        // The subscription above is already in place when this request for the profile's stores is
        // made.
        profileController.loadExtraProfileInformation(profile.id.toInt(), orders.model.StoresIds(profile.stores.map { it.id }))
    }

    // Keeps the list only when at least one store is enabled; otherwise hides the store list.
    private fun onStoresLoaded(list: List<CargoStoreResponse>) {
        if (list.isEmpty()) {
            storesAvailable = false
            return
        }
        storesAvailable = true
        val isEnabled = list.any { it.isEnabled }


        if (isEnabled) {
            storeList = list
        } else {
            showStoresLive.value = false
            storeListVisible.set(false)
        }
    }

    private fun ignoreDisposable(d: Disposable) {

    }

    private fun onProfileLoaded(response: ProfileExtraInformationResponse) {
        val extraInfo = prefsManager
            .getExtraStoresInformation(PreferenceKeys.instance.turboStore)
        // The response itself is not read; the turbo flag comes from the extra store information
        // stored in preferences.
        turboStoreLive.value = containsTurboStore(extraInfo)
    }

    private fun trackSummaryClick() {
        val partnerId = if (partnerId != null) partnerId!! else ""
        val intPartnerType = storeStatusCounts.get()?.let {
            // For example, counts of 2 in one state and 1 in another give "STATE_A:2,STATE_B:1";
            // with no counts yet the event carries an empty string.
            it.joinToString(",") { count -> "${count.state}:${count.total}" }
        }
        val item = hashMapOf<String, Any>(
            "PARTNER_ID" to partnerId,
            "TYPE_PARTNER" to (intPartnerType ?: "")
        )

        Analytics.logEvent(
            "CLICK_SUMMARY",
            item
        )
        // Tells other screens whether the store is active, using the value worked out from the
        // latest status counts.
        rxBus.post(ScreenEvent.VisibilityChanged(storeActive))
    }

    private fun updateSaturationActions() {
        val saturationTime = prefsManager.getString(PreferenceKeys.instance.saturationTimeStarted)
        val saturationMode =
            prefsManager.getString(PreferenceKeys.instance.saturationTimeMinutesSelected)

        // Enabled only when both saturation preferences are non-empty, the profile has exactly one
        // store and the state is high, super-high or low demand. Any other state, including null
        // or DEACTIVATED, disables it.
        val enabled = (saturationTime.isNotEmpty() && saturationMode.isNotEmpty()
                && stores.size == 1 && (currentSaturation.get() === SaturationState.HIGH_DEMAND
                || currentSaturation.get() === SaturationState.SUPER_HIGH_DEMAND
                || currentSaturation.get() === SaturationState.LOW_DEMAND)
                )
        saturationActionVisible.set(enabled)
        saturationCheckinEnabledLive.value = enabled
        // The timer is restored from the saved start time and selected minutes only when the
        // action is enabled.
        if (saturationCheckinEnabledLive.value == true) {
            ordersTimerManager.restoreSaturation(saturationTime, saturationMode)
        }
    }

    private fun observeSaturation() {
        val subscription = profileController.getSaturationStateUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state -> onSaturationChanged(state) }
            ) { throwable -> logError(throwable) }
        disposables.add(subscription)
    }

    private fun onSaturationChanged(state: SaturationState) {
        currentSaturation.set(state)
        saturationLiveData.value = state
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    private fun observeNotifications() {
        disposables.add(
            notificationsController.unreadCount()
                .subscribe(
                    { integer -> onNotificationCount(integer) }
                ) { throwable -> ignoreCountError(throwable) })
        disposables.add(
            notificationsController.notificationTypes()
                .subscribe(
                    { type -> onNotificationType(type) }
                ) { throwable -> this.ignoreTypeError(throwable) })
    }

    private fun ignoreCountError(e: Throwable) {

    }

    private fun onNotificationCount(integer: Int) {
        unreadCount.set("$integer")
        notificationCountLive.value = "$integer"
        // Any non-zero count, for example 3, shows the new-alert mark and the notifications flag;
        // a count of 0 clears both.
        hasNewAlertLive.value = null == integer || integer != 0
        hasNotifications.set(null == integer || integer != 0)
    }

    private fun onNotificationType(type: NotificationType?) {
        // A NEW_ALERT_RECIEVED type hides the new-alert mark that a non-zero count may have set,
        // before the type is forwarded.
        if (NotificationType.NEW_ALERT_RECIEVED == type) {
            hasNewAlertLive.value = false
        }
        notificationTypeLive.value = type
    }

    private fun ignoreTypeError(e: Throwable) {

    }

    private fun observeStoreStatus() {
        disposables.add(
            profileController.getPartnerStateNotifications()
                .doOnSubscribe { s -> onStoreStatusLoading(s) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { triple -> onStoreStatusLoaded(triple) }
                ) { throwable -> onStoreStatusError(throwable) })
    }

    private fun onStoreStatusLoading(disposable: Disposable) {
        loading.set(true)
    }

    /**
     * Only the first value of the triple is used.
     */
    private fun onStoreStatusLoaded(result: Triple<StateNotification, *, *>)  {
        val notification = result.first
        storeStatusCounts.set(notification.storeStatus)
        storeStatusLiveData.value = notification.storeStatus
        storeActive = StoreStatusHelper.getStoreState(notification.storeStatus) == StoreState.ACTIVE
        // Check-in is shown only when the totals add up to exactly one store. For example, a
        // single count of 1 shows it, while counts of 1 and 2 (sum 3) hide it.
        checkinVisible.set(notification.storeStatus.sumOf { it.total } == 1)

        // Must come before updateSaturationActions, which reads stores.size, because this call is
        // what fills stores from the profile.
        updateStoreStatus()
        updateSaturationActions()
        val storeStatus = storeStatusCounts.get()

        // With an empty or null status list the spinner stays on, since loading was set true when
        // the subscription started.
        if (!storeStatus.isNullOrEmpty()) {
            loading.set(false)
        }
    }

    private fun onStoreStatusError(e: Throwable) {
        e.printStackTrace()
        // Errors clear loading so the spinner does not stay on.
        loading.set(false)
    }

    private fun updateStoreStatus() {
        // The profile's stores are copied only the first time, with null entries dropped.
        if (stores.isEmpty()) {
            val profile = profileController.getProfile()
            stores = profile.stores.filterNotNull()
        }
        if (checkinVisible.get()) {
            // Check-in is visible only when the totals sum to one, and in that case the first
            // store is taken; an empty store list would throw here.
            val store = stores[0]
            checkinCode.set(store.checkinCode)
            val expiredAt: String? = store.expiredAt
            // A missing expiry value is passed as an empty string, which formats to an empty text.
            expirationText.set(formatExpiration(expiredAt ?: ""))
        }
    }

    private fun containsTurboStore(list: ArrayList<ExtraStoresInformation>): Boolean {
        // Returns on the first item whose flag is exactly true, so null or false flags do not
        // count, and an empty list gives false.
        for (item in list) {
            if (item.isTurboStore == true) {
                return true
            }
        }
        return false
    }

    private fun onSummaryClick() {
        trackSummaryClick()
    }

    private fun onNotificationsClick() {
        openNotificationCenter()
    }

    private fun openNotificationCenter() {
        val partnerId: String =
            if (partnerId != null) partnerId!! else ""
        val eventParams = hashMapOf("PARTNER_ID" to partnerId)

        Analytics.logEvent(
            "NOTIFICATION_CENTER_OPEN",
            eventParams
        )
        // Sends the defect-alert event next, then marks the notification type as SIMPLE_ALERT
        // before the screen is asked to open.
        trackDefectAlert()
        notificationsController.publishNotificationType(
            NotificationType.SIMPLE_ALERT
        )
        openNotificationsSubject.onNext(Unit)
    }

    private fun formatExpiration(expiredAt: String): String {
        var formattedDateExpire = ""
        // An empty input skips all formatting and returns an empty string.
        if (expiredAt.isNotEmpty()) {
            formattedDateExpire =
                DateUtils.convertDateFormat(expiredAt, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
            val dateRequest: String = DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss")
            val dateFormated: String = DateUtils.convertDateFormat(
                dateRequest, "yyyy-MM-dd HH:mm:ss",
                "dd/MM/yyyy"
            )
            // Both values are reduced to day precision, so this only checks whether the expiry
            // falls on today's date.
            if (formattedDateExpire == dateFormated) {
                val dateFormatExpire: String = DateUtils.convertDateFormat(
                    dateRequest, "yyyy-MM-dd HH:mm:ss",
                    "HH:mm"
                )
                // Builds the text from the second and third colon-separated parts of the
                // elapsed-time string; the result needs at least three parts.
                val items: List<String> = DateUtils.timeElapsedSince(expiredAt).split(":")
                formattedDateExpire = items[1] + " minutos " + items[2] + " horas"
            } else {
                // An expiry on any other day is shown as day, "de", short month and year.
                formattedDateExpire = DateUtils.convertDateFormat(
                    formattedDateExpire,
                    "dd/MM/yyyy", "d 'de' MMM yyyy"
                )
            }
        }
        return formattedDateExpire
    }

    private fun onSaturationClick() {
        // Any state except DEACTIVATED, including a null state, opens the saturation screen.
        if (currentSaturation.get() !== SaturationState.DEACTIVATED) {
            openSaturationSubject.onNext(Unit)
        }
    }

    private fun observeStores() {
        disposables.add(
            cargoController.getCargoStores()
                .doOnSubscribe { s -> ignoreLoadStart(s) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onStoresResult(result) }
                ) { throwable -> ignoreError(throwable) })
    }

    private fun onSaturationStatusClick() {
        openSaturationAndStoreStatusSubject.onNext(Unit)
    }

    private fun ignoreLoadStart(disposable: Disposable) {

    }

    private fun onStoresResult(list: List<CargoStoreResponse>) {
        onStoresLoaded(list)
    }


    val saturationClick = ClickAction { onSaturationClick() }
    val saturationStatusClick = ClickAction { onSaturationStatusClick() }
    val notificationsClick = ClickAction { onNotificationsClick() }
    val summaryClick = ClickAction { onSummaryClick() }


    fun observeRtCheckingCodeStores(): Observable<List<Store>> {
        return rtCheckingCodeStoresSubject.hide()
    }

    /**
     * Posts the stores that are currently held together with an Empty outcome, so the receiver
     * gets whatever the last enabled store list was, or an empty list if there has been none.
     */
    fun openStoreList() {

        rxBus.post(
            ScreenEvent.CargoState(
                cargoState = Outcome.Empty,
                cargoStores = storeList,
                countryCode = storeId,
                express = false,
                pickup = storesAvailable
            )
        )
    }

    fun observeStoreState(): Observable<Boolean> {
        return storeStateSubject.hide()
    }

    fun observeOpenNotifications(): Observable<Unit> {
        return openNotificationsSubject.hide()
    }

    fun observeOpenSaturationAndStatus(): Observable<Unit> {
        return openSaturationAndStoreStatusSubject.hide()
    }

    fun observeOpenSaturation(): Observable<Unit> {
        return openSaturationSubject.hide()
    }

    /**
     * Saturation updates are subscribed first. Identifiers are read before the other streams are
     * subscribed, and the profile-info load is requested last.
     */
    override fun attach() {
        observeSaturation()
        partnerId = profileController.getProfileIdString().toString()
        storeId = prefsManager.getString(PreferenceKeys.instance.cityCode)
        observeNotifications()
        observeStoreStatus()
        observeStores()
        loadProfileInfo()
    }

    override fun dispose() {
        // clear disposes every subscription but leaves the container usable, so a later attach can
        // subscribe again.
        disposables.clear()
    }

    fun trackDefectAlert() {
        val partnerId: String =
            if (partnerId != null) partnerId!! else ""
        val storeId = ""
        val alertId = ""
        val defectAlert = ""
        val action = ""
        val time = ""
        val solutionType = ""
        val escape = ""
        // Apart from the partner id, every parameter is sent as an empty string.
        val eventParams = hashMapOf<String, String>(
            "PARTNER_ID" to partnerId,
            "STORE_ID" to storeId,
            "ALERT_ID" to alertId,
            "DEFECT_TYPE_ALERT" to defectAlert,
            "ACTION" to action,
            "TURN_OFF_TIME" to time,
            "SOLUTION_TYPE" to solutionType,
            "SOLUTION_OPEN_BOX" to escape
        )

        //add to event tracking
        Analytics.logEvent(
            "DEFECT_ALERT",
            eventParams
        )
    }

    fun publishStores() {
        rtCheckingCodeStoresSubject.onNext(stores)
    }
}
