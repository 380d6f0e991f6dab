/*
 * Drives a store-status summary screen. attach stores the partner id and subscribes on the main
 * thread to the session manager's partner-state notifications. Each update whose Boolean flag is
 * false records whether there is a single store, loads the partner state and, for many stores,
 * publishes the status counts to itemsStream. The first loaded store fills the LiveData fields,
 * and snackBarSubject emits whether its status matches the notification's detail. Clicks are
 * dispatched on the current CTA type to RxBus events, the activation flow and analytics; dispose
 * clears every subscription.
 */
package app.storestatus

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import app.analytics.Analytics
import app.controllers.NotificationsController
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.addTo
import app.menu2.Article
import app.orders.StoreAlertManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent

import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType
import com.valvavan.restaurants.presentation.screens.notifications.model.PartnerState
import com.valvavan.restaurants.presentation.screens.notifications.model.StateNotification
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class StoreSummaryViewModel(
    private val profileController: SessionManager,
    private val notificationsController: NotificationsController,
    private val rxBus: RxBus,
    private val androidProvider: ResourceProvider,
    private val prefsManager: PrefsManager,
    private val storeAlertsManager: StoreAlertManager
) : AttachableViewModel {

    /**
     * True when the latest status list was empty; it picks "single" or "many" for analytics and is
     * posted by notifyStoreStatusChanged.
     */
    private var isSingleStore = false
    private var storeId: Long? = null
    private var partnerId: String? = null
    /**
     * Read with !! by unsuspendStore, so that call throws until a store has loaded.
     */
    var currentStore: StoreStateDetail? = null
        private set

    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject, so a late subscriber to itemsStream still gets the last list.
     */
    private val storeStatusSubject: BehaviorSubject<List<StoreStatusCount>> = BehaviorSubject.create()
    private var partnerType = ""
    private var ctaName = ""
    /**
     * A PublishSubject: only observers already subscribed receive a result.
     */
    private val snackBarSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * One Article instance is mutated and reposted by both article openers, so every
     * ArticleSelected event carries the same object.
     */
    private var summaryState = Article()

    val statusLiveData = MutableLiveData<StoreState>()
    val storeNameLiveData = MutableLiveData<String>()
    val firstMessageLiveData = MutableLiveData<String>()
    val secondMessageLiveData = MutableLiveData<String>()
    val ctaTypeLiveData = MutableLiveData<CtaType>()
    private val isMoreInfoLiveData = MutableLiveData<Boolean>(false)

    val progressState = ObservableBoolean()
    /**
     * Emits nothing in the single-store case, since handleStoreStatuses only pushes lists that are
     * not empty.
     */
    val itemsStream: Observable<List<DataListItem>> = storeStatusSubject.map(this::mapToItems)

    /**
     * partnerType is assigned only here, so trackCtaClick sends "" until this has run once.
     */
    fun onSummaryCtaClicked() {
        partnerType = if (isSingleStore) "single" else "many"
        // A null CTA type, or CTA_DESUSPENDED, falls through to "store_management".
        ctaName = when (ctaTypeLiveData.value) {
            CtaType.CTA_DEACTIVATE -> "deactivate_store"
            CtaType.CTA_ACTIVATE -> "activate_store"
            CtaType.CTA_EDIT_SCHEDULES -> "edit_schedule"
            CtaType.CTA_MORE_INFO -> "more_info"
            CtaType.CTA_CONTACT_SUPPORT -> "contact_support"
            else -> "store_management"
        }
        val eventContent = hashMapOf(
            "PARTNER_ID" to (partnerId ?: ""),
            "TYPE_PARTNER" to partnerType,
            "CTA_TYPE" to ctaName
        )
        Analytics.logEvent("CLICK_SUMMARY_CTA", eventContent)
        // Retry is posted whatever the CTA type was.
        rxBus.post(ScreenEvent.Retry())
    }

    fun onCtaClicked() {
        when (ctaTypeLiveData.value) {
            CtaType.CTA_DEACTIVATE -> {
                // While the activation delay shows progress, the click is still tracked but
                // nothing is confirmed.
                if (!progressState.get()) {
                    rxBus.post(ScreenEvent.Confirmed)
                }
                trackCtaClick("deactivate_store")
            }
            CtaType.CTA_ACTIVATE -> {
                if (!progressState.get()) {
                    checkActivationStatus()
                }
                trackCtaClick("activate_store")
            }
            CtaType.CTA_EDIT_SCHEDULES -> {
                openScheduleArticle()
                trackCtaClick("edit_schedule")
            }
            CtaType.CTA_MORE_INFO -> {
                openSuspendArticle()
                trackCtaClick("more_info")
            }
            CtaType.CTA_CONTACT_SUPPORT -> {
                openNotificationSettings()
                trackCtaClick("contact_support")
            }
            CtaType.CTA_DESUSPENDED -> {
                unsuspendStore()
                trackCtaClick("unsuspend_store")
            }
            else -> {
            }
        }
    }

    /**
     * Needs storeId, a numeric partnerId and a status; otherwise !! or toLong throws.
     */
    fun openStoreDetails() {
        // VisibilityChanged is posted before StoreStateChanged.
        notifyStoreStatusChanged()
        rxBus.post(
            ScreenEvent.StoreStateChanged(
                storeId!!.toLong(),
                partnerId!!.toLong(),
                statusLiveData.value!!
            )
        )
    }

    fun unsuspendStore() {
        storeAlertsManager.enqueueStoreState(currentStore!!, false)
    }

    fun getSnackBarStream(): Observable<Boolean> = snackBarSubject.hide()

    override fun attach() {
        // Set before subscribing so that analytics already have it when the first update arrives.
        partnerId = profileController.getProfileIdString().toString()
        observeProfile()
    }

    override fun dispose() {
        // clear rather than dispose keeps the composite usable for a later attach.
        disposables.clear()
    }

    private fun loadStores(detail: StoreStateDetail?) {
        // A missing or non-numeric profile id becomes 0L; errors are dropped, so the LiveData
        // keeps its old values.
        disposables.add(notificationsController
            .getPartnerState(profileController.getProfileIdString()?.toLongOrNull() ?: 0L)
            .subscribe(
                { onPartnerStatesLoaded(detail, it) },
                { ignoreError(it) }
            ))
    }

    private fun onPartnerStatesLoaded(detail: StoreStateDetail?, state: PartnerState) {
        // Only the first store is shown; null or empty stores pass null and clear every field.
        updateStoreState(state.stores?.firstOrNull(), detail)
    }

    private fun ignoreError(e: Throwable) {
    }

    private fun handleStoreStatuses(list: List<StoreStatusCount>, detail: StoreStateDetail?) {
        // An empty count list is treated as a single store, and the flag is persisted for other
        // screens.
        isSingleStore = list.isEmpty()
        prefsManager.save(PreferenceKeys.storeType, isSingleStore)
        loadStores(detail)
        // Stores load in both cases; only the many-store case pushes the list.
        if (!isSingleStore) storeStatusSubject.onNext(list)
    }

    private fun openScheduleArticle() {
        summaryState.id = androidProvider.getString(R.string.article_schedule_id)
        summaryState.category = androidProvider.getString(R.string.article_schedule_category)
        rxBus.post(ScreenEvent.ArticleSelected(summaryState))
    }

    private fun onStoreOperationResult(activated: Boolean) {
        if (activated) {
            // Progress turns on at subscription; after 3000 ms onOperationDone reloads the
            // notifications and turns it off.
            Observable.just(Unit)
                .doOnSubscribe(this::showProgress)
                .delay(3000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onOperationDone, this::ignoreOperationError).addTo(disposables)
        } else {
            // Same event as the error path in onActivationError.
            rxBus.post(ScreenEvent.SelectionChanged(false))
        }
    }

    private fun showProgress(disposable: Disposable) {
        progressState.set(true)
    }

    private fun onOperationDone(unit: Unit) {
        // Only the store detail is passed; the other arguments keep their defaults
        profileController.loadStateNotifications(detail = currentStore)
        progressState.set(false)
    }

    private fun ignoreOperationError(e: Throwable) {
    }

    private fun trackCtaClick(ctaType: String) {
        // A null id is sent as the text "null".
        val eventContent = hashMapOf(
            "PARTNER_ID" to partnerId.toString(),
            "STORE_ID" to storeId.toString(),
            "TYPE_PARTNER" to partnerType,
            "CTA_TYPE" to ctaType
        )
        Analytics.logEvent("CLICK_SUMMARY_CTA", eventContent)
    }

    /**
     * A null store nulls every field, so onCtaClicked then matches no branch.
     */
    private fun updateStoreState(store: StoreStateDetail?, detail: StoreStateDetail?) {
        statusLiveData.value = store?.status
        storeNameLiveData.value = store?.storeName
        firstMessageLiveData.value = store?.firstMessage
        secondMessageLiveData.value = store?.secondMessage
        ctaTypeLiveData.value = store?.ctaType
        storeId = store?.storeId
        currentStore = store
        // True when the status is unchanged, e.g. both ACTIVE, or both null when nothing loaded.
        snackBarSubject.onNext(store?.status == detail?.status)
        isMoreInfoLiveData.value = store?.ctaType == CtaType.CTA_MORE_INFO
    }

    private fun openSuspendArticle() {
        summaryState.id = androidProvider.getString(R.string.article_suspend_id)
        summaryState.category = androidProvider.getString(R.string.article_suspend_category)
        rxBus.post(ScreenEvent.ArticleSelected(summaryState))
    }

    private fun checkActivationStatus() {
        // The Boolean result decides between the delayed reload and SelectionChanged(false).
        profileController.setStoreState(true)
            .subscribe(this::onActivationChecked, this::onActivationError)
            .addTo(disposables)
    }

    private fun onActivationChecked(activated: Boolean) {
        onStoreOperationResult(activated)
    }

    private fun onActivationError(e: Throwable) {
        rxBus.post(ScreenEvent.SelectionChanged(false))
    }

    private fun mapToItems(list: List<StoreStatusCount>) = list.map(::StoreStatusCountViewModel)

    private fun openNotificationSettings() {
        rxBus.post(ScreenEvent.Cleared())
    }

    fun notifyStoreStatusChanged() {
        rxBus.post(ScreenEvent.VisibilityChanged(isSingleStore))
    }

    private fun observeProfile() {
        // LiveData.setValue must run on the main thread, hence observeOn before the callbacks set
        // values.
        disposables.add(profileController.getPartnerStateNotifications()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onStateUpdated))
    }

    private fun onStateUpdated(triple: Triple<StateNotification, Boolean, StoreStateDetail?>) {
        // Updates whose second flag is true are ignored.
        if (!triple.second) handleStoreStatuses(triple.first.storeStatus, triple.third)
    }
}
