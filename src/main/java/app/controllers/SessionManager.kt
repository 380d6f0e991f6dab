/*
 * Keeps the partner's session and store state: it logs in, caches and persists the profile, polls
 * the server for the partner's state notification, and turns each result into saturation,
 * unread-count and deactivation signals. Network calls run on the io scheduler, and most results
 * are observed on the Android main thread. Poll results fan out through subjects that screens read
 * via the hide()-wrapped getters. Preferences hold the values that later polls compare against,
 * such as the last partner state and whether any store has a schedule active today. Login must
 * finish saving tokens before the profile is fetched, and clearSession wipes both the in-memory
 * profile and most preference groups.
 */
package app.controllers

import android.content.Context
import app.analytics.Analytics
import app.extensions.DateUtils
import app.extensions.getMemorySizeMb
import app.extensions.getScreenDensityBucket
import app.extensions.getStorageSizeMb
import app.extensions.ErrorMessages
import app.extensions.RxExtensions
import app.extensions.stopPartnerService
import app.orders.CanceledOrdersCache
import app.orders.StoreAlertManager
import app.orders.dao.OrderRepository
import app.resources.AesCipher
import app.resources.NetworkMonitor
import app.resources.ScheduleCounter
import app.resources.todayDateDashed
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.valvavan.restaurants.R
import com.valvavan.restaurants.api.models.DeviceInfo
import com.valvavan.restaurants.api.models.FirebaseToken
import com.valvavan.restaurants.api.models.LoginBody as Login
import com.valvavan.restaurants.api.models.RegisterFcmTokeBody
import com.valvavan.restaurants.api.models.SetStateBody
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.login.model.LoginResponse
import com.valvavan.restaurants.presentation.screens.login.model.LogoutPayload
import com.valvavan.restaurants.presentation.screens.login.model.LogoutReasons
import com.valvavan.restaurants.presentation.screens.notifications.model.NotificationType
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import com.valvavan.restaurants.presentation.screens.notifications.model.StateNotification
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount
import com.valvavan.restaurants.presentation.screens.notifications.model.UnseenNotification
import com.valvavan.restaurants.presentation.screens.profile.model.ExtraStoresInformation
import com.valvavan.restaurants.presentation.screens.profile.model.Profile
import com.valvavan.restaurants.presentation.screens.profile.model.ProfileExtraInformationResponse
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import com.valvavan.restaurants.presentation.screens.profile.model.LordeToResponse
import com.valvavan.restaurants.presentation.screens.profile.model.SuspendedStore
import com.valvavan.restaurants.services.SoundService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import network.api.PartnerGatewayApi
import orders.model.CreateDemandHistoryRequest as DemandHistoryRequest
import orders.model.FastOperationElegibilityResponse as FastOperationEligibility
import orders.model.FeedbackType
import orders.model.SaturationStore
import orders.model.SetFastOperationRequest
import orders.model.StoresIds as StoreIdsRequest
import orders.model.TrackingEvent
import settings.PrintOption
import java.util.Locale

class SessionManager (
    private val profileApi: PartnerGatewayApi,
    private val prefsManager: PrefsManager,
    private val context: Context,
    private val databaseController: OrderRepository,
    private val notificationsController: NotificationsController,
    private val canceledOrdersManager: CanceledOrdersCache,
    private val storeAlertsManager: StoreAlertManager,
    private val rxBus: RxBus,
    private val systemAlertsController: SystemAlertsController,
    private val storeSchedulesController: StoreSchedulesController
) {
    /**
     * Replays the latest poll result to new subscribers as a triple: the notification, the
     * shouldProcessPrintOrders flag the poll was started with, and the optional detail.
     */
    private val partnerStateSubject = BehaviorSubject.create<Triple<StateNotification, Boolean, StoreStateDetail?>>()
    /**
     * In-memory copy of the profile: saveProfile sets it, getProfile fills it from preferences
     * when it is null, and clearSession resets it to null.
     */
    private var cachedProfile: Profile? = null
    private val prefsKeys = PreferenceKeys
    /**
     * Unlike the behavior subjects, this one does not replay, so only subscribers present when a
     * failure happens receive its message.
     */
    private val errorSubject = PublishSubject.create<String>()
    /**
     * Counts consecutive poll failures; a successful poll and each raised system alert set it back
     * to 0.
     */
    private var failureCount = 0
    /**
     * Keeps the last extra-stores response, so a screen that subscribes late gets it at once.
     */
    private val extraProfileSubject = BehaviorSubject.create<ProfileExtraInformationResponse>()
    /**
     * Keeps the latest saturation state chosen by updateSaturationState, including DEACTIVATED
     * when no store is active.
     */
    private val saturationStateSubject = BehaviorSubject.create<SaturationState>()

    companion object

    fun loadExtraProfileInformation(storeId: Int, storesIds: StoreIdsRequest) {
        profileApi.updateProfileBackground(storesIds, storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(
                { response ->
                    saveExtraStoresInfo(response)
                    // The response is persisted before it is emitted, so a subscriber reacting to
                    // the emission already finds it in preferences.
                    extraProfileSubject.onNext(response)
                },
                { error -> error.printStackTrace() }
            )
    }

    fun loadStateNotifications(shouldProcessPrintOrders: Boolean = false, isScreenActive: Boolean = false, detail: StoreStateDetail? = null, version: Int = 0) {
        // Starts today's schedule refresh before the state request; the schedule flag it saves is
        // what handleDeactivatedFromBack reads later.
        refreshStoreStatuses()

        profileApi.getStateNotification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { notification -> onStateReceived(isScreenActive,shouldProcessPrintOrders, detail, notification) },
                { error -> onStateFailure(error) }
            )
    }

    private fun onStateReceived(
        isScreenActive: Boolean,
        shouldProcessPrintOrders: Boolean,
        detail: StoreStateDetail?,
        notification: StateNotification
    ) {
        // A non-empty suspended list triggers a separate partner-state request whose result goes
        // to storeAlertsManager.
        checkSuspendedStores(notification.suspendedStores.isNotEmpty())

        // When the notification carries an action, the deactivation check is skipped. Otherwise
        // that check runs only while the screen is not active.
        if (notification.notificationState?.hasAction == true) {
            notificationsController.listenNotificationActions()
        } else if (!isScreenActive) {
            // This must stay before the partnerState save below: updateDeactivationState compares
            // this incoming state with the value saved by the previous poll, and saving first
            // would make them equal and hide every transition.
            updateDeactivationState(notification.partnerState, notification.storeStatus)
        }

        // Emitted before the preferences are written, so a subscriber that reads partnerState
        // synchronously still sees the previous poll's value.
        partnerStateSubject.onNext(Triple(notification, shouldProcessPrintOrders, detail))

        prefsManager.save(prefsKeys.partnerState, notification.partnerState)
        prefsManager.save(prefsKeys.isAutoReadyForPickUpMarketplaceAvailable, notification.isAutoReadyForPickUpMarketplaceAvailable)
        prefsManager.save(prefsKeys.kanbanUserAppChatEnabled, notification.kanbanUserAppChatEnabled)

        // A successful poll ends the run of failures, so showErrorIfRetriesExceeded needs two new
        // failures in a row before it alerts.
        failureCount = 0

        val saturationState = resolveSaturationState(notification)

        updateNotificationState(notification.notificationState, notification.unseenAlert)
        // Publishes the raw notificationState number, or 0, right after updateNotificationState
        // published its chosen count. Subscribers receive both values in that order, and this one
        // is the last.
        notificationsController.publishUnreadCount(notification.notificationState?.number ?: 0)

        failureCount = 0

        // Uses the resolved state computed above, but any poll with no ACTIVE store still ends as
        // DEACTIVATED.
        updateSaturationState(notification.storeStatus, saturationState)


        // Posted only after every value from this poll has been published and saved.
        rxBus.post(ScreenEvent.Hidden())
    }

    private fun onStateFailure(error: Throwable) {
        failureCount++
        showErrorIfRetriesExceeded()
        // The message is emitted on every failure, whether or not the alert threshold was reached.
        errorSubject.onNext(ErrorMessages.getErrorMessage(error))
    }

    private fun updateSaturationState(statuses: List<StoreStatusCount>, saturationState: SaturationState?) {
        // One ACTIVE store among several is enough to keep the resolved state. If no store is
        // ACTIVE, DEACTIVATED is emitted even when the server reported saturation.
        if (statuses.any { it.state == StoreState.ACTIVE }) {
            saturationStateSubject.onNext(saturationState ?: SaturationState.REGULAR_DEMAND)
        } else {
            saturationStateSubject.onNext(SaturationState.DEACTIVATED)
        }
    }

    private fun updateDeactivationState(previousState: String?, statuses: List<StoreStatusCount>) {
        // This is the value saved by the previous poll, because onStateReceived calls this method
        // before saving the incoming partnerState.
        val current = getPartnerState()
        val hasActiveStores = statuses.any { it.state == StoreState.ACTIVE }

        // Incoming state DEACTIVATED while the last saved state was OPEN: the partner was switched
        // off since the last poll.
        val wentDeactivated = previousState == "DEACTIVATED" &&
                current == "OPEN"

        // Last saved state DEACTIVATED, some store still ACTIVE, and incoming state anything but
        // OPEN. Because the saved value then stays DEACTIVATED, this case fires again on every
        // poll until one of the conditions changes.
        val closedRemotelyDetected = current == "DEACTIVATED" &&
                hasActiveStores &&
                previousState != "OPEN"

        if (wentDeactivated || closedRemotelyDetected) {
            handleDeactivatedFromBack()
        }
    }

    private fun checkSuspendedStores(hasSuspendedStores: Boolean) {
        if (hasSuspendedStores) {
            // Skipped when getProfileIdString returns null, that is, when the profile type is
            // EMPTY. Failures go to errorSubject.
            getProfileIdString()?.let { profileId ->
                notificationsController.getPartnerState(profileId.toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { stateUpdate -> storeAlertsManager.handlePartnerState(stateUpdate) },
                        { error -> errorSubject.onNext(ErrorMessages.getErrorMessage(error)) }
                    )
            }
        }
    }

    private fun resolveSaturationState(response: StateNotification): SaturationState {
        // The precedence is OCC process, then fast operation, then the server's value, then
        // REGULAR_DEMAND. For example, isFromOccProcess and isFastOperation both true gives
        // SATURATED_ZONE.
        return when {
            response.isFromOccProcess -> SaturationState.SATURATED_ZONE
            response.isFastOperation -> SaturationState.FAST_OPERATION
            else -> response.saturationState ?: SaturationState.REGULAR_DEMAND
        }
    }

    // Shows a system alert after two consecutive failures to load the state
    private fun showErrorIfRetriesExceeded() {
        // The counter is reset when the alert starts, so with steady failures the alert service is
        // started again on every second failure.
        if (failureCount >= 2) {
            failureCount = 0
            val profileIdString = getProfileIdString() ?: ""
            systemAlertsController.startAlertsService(profileIdString)
        }
    }

    private fun refreshStoreStatuses() {
        // Without internet access, the saved flag keeps whatever value it had.
        if (!NetworkMonitor.hasInternetAccess()) return

        val allStoreIds = getProfile().stores.map { it.id }
        storeSchedulesController.getAllStoreSchedules(allStoreIds, todayDateDashed())
            .doOnSubscribe {  }
            .doFinally {  }
            .subscribe(
                { response ->
                    if (response.isNullOrEmpty()) {
                        // A null or empty schedule list counts as active, as does an error below.
                        // handleDeactivatedFromBack therefore alerts unless the schedules show no
                        // active slot; for example, countActiveSlots returning 0 saves false.
                        prefsManager.save(prefsKeys.hasStoresWithScheduleActiveToday, true)
                    } else {
                        val activeToday = ScheduleCounter.countActiveSlots(response)
                        prefsManager.save(prefsKeys.hasStoresWithScheduleActiveToday, activeToday > 0)
                    }
                },
                { error ->
                    prefsManager.save(prefsKeys.hasStoresWithScheduleActiveToday, true)
                })
    }

    private fun loginRequest(
        countryCode: String,
        email: String,
        password: String,
        remindMe: Boolean
    ): Observable<LoginResponse> {
        val loginBody = Login(username = email, password = password)

        // The map runs saveLoginResponse on each response, so the tokens are stored before any
        // downstream operator, such as the profile fetch, sees it.
        return profileApi.login(countryCode, loginBody)
            .subscribeOn(Schedulers.io())
            .map { response -> saveLoginResponse(response, email, password, remindMe) }
    }

    private fun saveLoginResponse(
        response: LoginResponse,
        email: String,
        password: String,
        remindMe: Boolean
    ): LoginResponse {
        with(prefsKeys) {
            prefsManager.save(accessToken, response.accessToken)
            prefsManager.save(refreshToken, response.refreshToken)
            // The remindMe flag is always written. Email and password are stored only when it is
            // true, and the password is encrypted with AesCipher so that getStoredPassword can
            // reverse it with the same key argument.
            prefsManager.save(PreferenceKeys.remindMe, remindMe)

            if (remindMe) {
                prefsManager.save(PreferenceKeys.email, email)
                prefsManager.save(PreferenceKeys.password, AesCipher.encrypt(password, "PLACEHOLDER_CIPHER_KEY"))
            }
        }
        return response
    }

    private fun fetchProfile(isFirstLogin: Boolean): Observable<Profile> {
        return profileApi.getProfile()
            .subscribeOn(Schedulers.io())
            .map { profile ->
                handleProfileChange(profile)
                // handleProfileChange must run before saveProfile, because it compares the new
                // profile with the stored one that saveProfile replaces.
                saveProfile(profile)
                // Only the returned copy carries the login's isFirstLogin; the saved profile keeps
                // the server's value.
                profile.copy(isFirstLogin = isFirstLogin)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun handleProfileChange(newProfile: Profile) {
        val currentProfile = getProfile()
        // A different account id clears the profile preference group, the stored orders and the
        // canceled-order cache, so none of them carry over to the new account.
        if (newProfile.id != currentProfile.id) {
            prefsManager.clearGroups("PROFILEPREFERENCES")
            databaseController.clearOrders()
            canceledOrdersManager.clearCanceledOrders()
        }
    }

    fun sendDeviceInfo() {
        // Building the DeviceInfo inside fromCallable makes the memory and storage reads happen on
        // the io scheduler at subscription. Nothing is returned to the caller.
        Single.fromCallable { buildDeviceInfo() }
            .flatMap { deviceInfo -> profileApi.registerDeviceInfo(deviceInfo) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                { error -> ErrorMessages.getErrorMessage(error) }
            )

    }

    private fun buildDeviceInfo(): DeviceInfo {
        // In both pairs the first value is the total and the second is the available amount, as
        // the DeviceInfo mapping below shows.
        val memo: Pair<Long, Long> = context.getMemorySizeMb()
        val disk: Pair<Long, Long> = getStorageSizeMb()

        return DeviceInfo(
            countryCode = prefsManager.getString(prefsKeys.cityCode),
            deviceInfoDensity = context.getScreenDensityBucket(),
            deviceInfoRamTotal = memo.first,
            deviceInfoRamAvailable = memo.second,
            deviceInfoDiskTotal = disk.first,
            deviceInfoDiskAvailable = disk.second
        )
    }

    private fun saveProfile(profile: Profile) {
        // Memory and preferences are updated together, so getProfile returns this profile whether
        // or not the cache is set.
        cachedProfile = profile
        prefsManager.save(prefsKeys.dataProfile, profile)
    }

    private fun saveExtraStoresInfo(update: ProfileExtraInformationResponse) {
        // The response list is copied into a fresh ArrayList before it is saved under the
        // turboStore key.
        val infoList = ArrayList<ExtraStoresInformation>()
        infoList.addAll(update.extraStoresInformation)
        prefsManager.saveExtraStores(prefsKeys.turboStore, infoList)
    }

    private fun updateNotificationState(state: UnseenNotification?, unseenAlertCount: Int?) {
        // The unseen-alert count wins when it is positive, then a positive notification number,
        // else 0. For example, unseenAlert null with number 8 gives 8.
        val count = when {
            unseenAlertCount != null && unseenAlertCount > 0 -> unseenAlertCount
            state?.number != null && state.number!! > 0 -> state.number!!
            else -> 0
        }

        notificationsController.publishUnreadCount(count)
        notificationsController.publishNotificationType(
            when {
                // Counts 1 to 5 give MULTIPLE_ALERTS_WAITING. Only 0 reaches the next branch and
                // gives SIMPLE_ALERT, and 6 or more gives NEW_ALERT_RECIEVED.
                count in 1..5 -> NotificationType.MULTIPLE_ALERTS_WAITING
                count < 6 -> NotificationType.SIMPLE_ALERT
                else -> NotificationType.NEW_ALERT_RECIEVED
            }
        )
    }

    private fun handleDeactivatedFromBack() {
        // The dialog and the alarm sound happen only when the schedule flag saved by
        // refreshStoreStatuses is true. The analytics event below is logged in every case.
        if (prefsManager.getBoolean(prefsKeys.hasStoresWithScheduleActiveToday)) {
            storeAlertsManager.enqueueAlert(
                TrackingEvent(
                    origin = "storeDeactivatedFromBack",
                    type = FeedbackType.DIALOG
                )
            )
            context.startService(
                SoundService.createIntent(
                    context,
                    "action_play",
                    R.raw.deactivated_alarm,
                    6
                )
            )
        }

        Analytics.logEvent("event_deactivated_from_back")
    }

    // API Methods
    fun login(
        countryCode: String,
        email: String,
        password: String,
        remindMe: Boolean
    ): Observable<Profile> {
        // The tokens are already saved inside loginRequest. The device, FCM and channel side
        // effects run once the login stream completes.
        return loginRequest(countryCode, email, password, remindMe)
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                sendDeviceInfo()
                requestFcmToken()
                notificationsController.clearChannel()
            }
            .flatMap { response -> fetchProfile(response.isFirstLogin) }
    }

    fun logout(payload: LogoutPayload): Completable {
        return profileApi
            .logout(payload)
            .subscribeOn(Schedulers.io())
            .doOnError { clearSession() }
            .doOnComplete { clearSession() }
    }

    fun getFirebaseToken(): Single<FirebaseToken> {
        return profileApi.firebaseToken
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getSaturationState(storeId: Int): Single<SaturationStore> {
        return profileApi.getStoreSaturationSeverityTimes(storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setAutoAcceptOrders(isAuto: Boolean): Completable {
        // The request body is a map with the single key "enable".
        val body = hashMapOf("enable" to isAuto)
        return profileApi.updateAutoAccept(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun createDemandHistory(body: DemandHistoryRequest, storeId: Int): Completable {
        return profileApi.createDemandHistory(body, storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setFastOperation(store: SetFastOperationRequest, store_id: Int): Single<Boolean> {
        return profileApi.toggleStoreStatus(store, store_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Utility Methods
    fun getProfile(): Profile {
        // Preferences are read on every call, but the result is used only when the cache is empty.
        val storedProfile = prefsManager.getObject(prefsKeys.dataProfile, Profile::class.java)
        val profile = cachedProfile
        if (profile == null) {
            // The empty fallback is not cached, so the next call reads the preferences again
            cachedProfile = storedProfile
            return storedProfile ?: Profile()
        }
        return profile
    }

    fun getProfileUpdates(): Observable<Profile> {
        // Unlike fetchProfile, this does not check for an account change, does not copy
        // isFirstLogin and does not switch to the main thread.
        return profileApi.getProfile()
            .subscribeOn(Schedulers.io())
            .doOnNext { profile -> saveProfile(profile)}
    }

    fun clearSession() {
        cachedProfile = null

        // With remindMe set, LOGINPREFERENCES is also kept, so the stored email and password
        // survive logout; without it that group is removed too.
        if (prefsManager.getBoolean(prefsKeys.remindMe)) {
            prefsManager.removeAllExcept(arrayOf(
                "LOGINPREFERENCES", "CITYSPREFERENCES",
                "BLUETOOTHPREFERENCES", "PROFILEPREFERENCES", "ORIENTATIONPREFERENCES"
            ))
        } else {
            prefsManager.removeAllExcept(arrayOf(
                "CITYSPREFERENCES", "BLUETOOTHPREFERENCES", "PROFILEPREFERENCES",
                "ORIENTATIONPREFERENCES"
            ))
        }

        FirebaseAuth.getInstance().signOut()
        // Firebase sign-out and stopping the partner service follow the preference wipe on both
        // branches.
        context.stopPartnerService()
    }

    fun requestFcmToken() {
        val isSent = prefsManager.getBoolean(prefsKeys.fcmTokenSent)
        // After one successful registration, later calls return at once while the fcmTokenSent
        // flag remains in preferences.
        if (isSent) return

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            val fcmToken = task.result
            val source = Single.fromCallable { fcmToken }
                .flatMap { token ->
                    if (token.isNotEmpty()) {
                        profileApi.registerFcmToken(RegisterFcmTokeBody(token))
                    } else {
                        Single.just(false)
                    }
                }

            // Errors are ignored. Because the flag is set only on a true result, a failed
            // registration is attempted again on the next call.
            RxExtensions
                .retryWithDelay(source, attempts = 1, delaySeconds = 10L)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { registered ->
                        if (registered) {
                            prefsManager.save(prefsKeys.fcmTokenSent, true)
                        }
                    },
                    { error -> }
                )
        }
    }

    fun findStoreById(storeId: Long): Store {
        // Returns a default Store() when no store in the profile has this id.
        return getProfile().stores.firstOrNull { it.id == storeId } ?: Store()
    }

    // Observables
    fun getErrorMessages(): Observable<String> {
        return errorSubject.hide()
    }

    fun getPartnerStateNotifications(): Observable<Triple<StateNotification, Boolean, StoreStateDetail?>> {
        return partnerStateSubject.hide()
    }

    fun getExtraProfileInfo(): Observable<ProfileExtraInformationResponse> {
        return extraProfileSubject.hide()
    }

    fun getSaturationStateUpdates(): Observable<SaturationState> {
        return saturationStateSubject.hide()
    }

    fun setStoreState(isOpen: Boolean, version: Int = 0): Observable<Boolean> {
        // Any sound the SoundService is playing, such as the deactivated alarm, is stopped before
        // the request, regardless of its outcome.
        context.startService(SoundService.createIntent(context, "action_stop"))
        return profileApi.setPartnerState(SetStateBody(isOpen, version))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    fun getSuspendedStores(): Observable<List<SuspendedStore>> {
        return profileApi.suspensionReasons
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLogoutReasons(): Single<List<LogoutReasons>> {
        return profileApi.logoutReasons
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getStoreSettings(): Single<Map<String, List<PrintOption>>> {
        return profileApi.storeSettings
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getStoreDiagnostics(storeId: Long): Single<LordeToResponse> {
        return profileApi.getStoreDiagnostics(storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getTodayCloseTime(store: Store): String {
        // The current date is formatted with the pattern "E" and lowercased with the default
        // locale, then matched against each schedule's day text.
        val todayWeekDay: String = DateUtils.formatCurrentDate("E").lowercase(Locale.getDefault())
        // The first schedule whose day contains that text is used. A store with null schedules or
        // no match yields an empty string.
        val scheduleClosingTime = store.schedules?.firstOrNull { schedule ->
            schedule.day?.contains(todayWeekDay) == true
        }?.closeTime
        return scheduleClosingTime ?: ""
    }

    fun getPartnerState(): String {
        return prefsManager.getString((prefsKeys.partnerState))
    }

    fun checkAccountState() {
        // Fire-and-forget: the result and any error are discarded.
        profileApi.shutdown().subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    fun checkFastOperation(storeIds: List<Long>): Single<List<FastOperationEligibility>> {
        return profileApi.checkStoreEligibility(storeIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun isLoggedIn(): Boolean {
        // Reads the stored remindMe flag; it does not check for an access token.
        return prefsManager.getBoolean(PreferenceKeys.remindMe)
    }

    fun getStoreName(id: Long): String {
        return getProfile().stores.firstOrNull { store ->
            store.id == id
        }?.name?: ""
    }

    fun getProfileIdString(): String? {
        val profile = getProfile()
        // A profile of type EMPTY, such as the default Profile() from getProfile, yields null,
        // which callers use to skip id-based requests.
        return if (profile.type != "EMPTY") {
            profile.id.toString()
        } else {
            null
        }
    }

    fun getStoredPassword(): String? {
        // Reverses the encryption from saveLoginResponse, using the same key argument.
        return AesCipher.decrypt(
            prefsManager.getString(prefsKeys.password),
            "PLACEHOLDER_CIPHER_KEY"
        )
    }

    fun getStoredEmail(): String {
        return prefsManager.getString(PreferenceKeys.email)
    }

    fun getStoredCountry(): String {
        return prefsManager.getString(PreferenceKeys.cityName)
    }

}
