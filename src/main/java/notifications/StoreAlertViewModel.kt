/*
 * Backs one store's alert row. attach copies a StoreStateDetail into observable fields, and
 * onCtaClick turns the row's call to action into one of three things: a store switch, a bus event
 * or an article event. Each click is followed by a CLICK_CTA analytics event. Store switches go
 * through StoreManagementController, report their outcome on the RxBus as TripleFlags, and hold
 * the loading flag until a delayed reset. All subscriptions go into one CompositeDisposable that
 * dispose clears, and attach must run before reportStateChange, which reads fields that attach
 * fills.
 */
package notifications

import app.analytics.Analytics
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.valvavan.restaurants.api.models.SwitchStoreRequest
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import app.controllers.ArticleEventSender as ArticlesController
import app.controllers.SessionManager
import app.controllers.StoreManagementController
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.extensions.addTo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import app.menu2.Article
import app.data.model.DataListItem
import app.orders.StoreAlertManager

class StoreAlertViewModel(
        override val data: StoreStateDetail,
        private val rxBus: RxBus,
        private val storeManagementController: StoreManagementController,
        profileController: SessionManager,
        private val prefsManager: PrefsManager,
        private val storeAlertsManager: StoreAlertManager,
        private val articlesController: ArticlesController

) : DataListItem {

    private val disposables = CompositeDisposable()

    val storeName = MutableLiveData<String?>()
    /**
     * buttonText returns the storeName LiveData itself, so both names always show the same value.
     */
    val buttonText get() = storeName
    val secondMessage = MutableLiveData<String?>()
    val firstMessage = MutableLiveData<String>()
    val status = MutableLiveData<StoreState>()
    val ctaType = MutableLiveData<CtaType?>()
    private val storeId = MutableLiveData<Long>()
    private val moreInfoVisible = MutableLiveData<Boolean>()
    val loading = ObservableBoolean(false)
    private var pendingUpdate = Article()
    private var partnerId: Long = 0L

    init {
        // A missing or non-numeric profile id leaves partnerId at 0, and that 0 then goes into the
        // analytics attributes and StoreStateChanged events.
        partnerId = profileController.getProfileIdString()?.toLongOrNull() ?: 0L
    }

    override fun attach() {
        storeName.value = data.storeName
        secondMessage.value = data.secondMessage
        firstMessage.value = data.firstMessage
        status.value = data.status
        ctaType.value = data.ctaType
        storeId.value = data.storeId
        moreInfoVisible.value = data.ctaType == CtaType.CTA_MORE_INFO
        // Resetting loading here lets a reattached row accept clicks again, since dispose has
        // cancelled any pending delayed reset.
        setLoading(false)
    }

    override fun dispose() {
        disposables.clear()
    }

    fun onCtaClick() {
        // Clicks are ignored while loading is set, which covers the three seconds after a
        // successful switch. The branch is chosen from data.ctaType, not from the ctaType
        // LiveData.
        if (!loading.get()) {
            when (data.ctaType) {
                CtaType.CTA_DEACTIVATE -> {
                    // When the storeType preference is true, deactivation only posts Confirmed and
                    // leaves any switch to the handler of that event; otherwise the store is
                    // switched off directly. Either way the click is logged before the
                    // asynchronous switch has finished.
                    if (prefsManager.getBoolean(PreferenceKeys.storeType)) {
                        rxBus.post(ScreenEvent.Confirmed)
                    } else {
                        switchStore(data.storeId, false)
                    }
                    trackCtaClick("deactivate_store")
                }
                CtaType.CTA_ACTIVATE -> {
                    switchStore(data.storeId, true)
                    trackCtaClick("activate_store")
                }
                CtaType.CTA_MORE_INFO -> {
                    articlesController.sendSuspendArticleEvent()
                    trackCtaClick("more_info")
                }
                CtaType.CTA_CONTACT_SUPPORT -> {
                    openSupport()
                    trackCtaClick("contact_support")
                }
                CtaType.CTA_EDIT_SCHEDULES -> {
                    articlesController.sendScheduleArticleEvent()
                    trackCtaClick("edit_schedule")
                }
                CtaType.CTA_DESUSPENDED -> {
                    openStoreEditor()
                    trackCtaClick("unsuspend_store")
                }
                // A null CTA type does nothing and logs no click.
                null -> {}
            }
        }
    }

    fun openStoreEditor() {
        storeAlertsManager.enqueueStoreState(data, false)
    }

    fun reportStateChange() {
        // Throws if attach has not run yet, because storeId and status hold null until then.
        rxBus.post(ScreenEvent.StoreStateChanged(storeId.value!!, partnerId, status.value!!))
    }

    private fun openSupport() {
        rxBus.post(ScreenEvent.Cleared())
    }

    private fun trackCtaClick(ctaName: String) {
        val attributes = hashMapOf(
                "PARTNER_ID" to partnerId.toString(),
                "STORE_ID" to storeId.value.toString(),
                "CTA_TYPE" to ctaName
        )
        Analytics.logEvent("CLICK_CTA", attributes)
    }

    private fun setLoading(isLoading: Boolean) {
        loading.set(isLoading)
    }

    // Clears the loading flag three seconds after a successful switch.
    private fun scheduleRefresh() {
        Observable.just(Unit)
                .delay(3000, TimeUnit.MILLISECONDS)
                .subscribe({ setLoading(false) }, {})
                .addTo(disposables)
    }

    private fun switchStore(storeId: Long, activate: Boolean) {
        // The request carries a single store id. The first TripleFlags value is the controller's
        // result on success and false on error.
        storeManagementController.switchStore(SwitchStoreRequest(listOf(storeId), activate))
                .subscribe({
                    // Loading is set only after the call succeeds, so a failed switch never blocks
                    // further clicks.
                    setLoading(true)
                    rxBus.post(ScreenEvent.TripleFlags(it, activate, true))
                    scheduleRefresh()
                }, { rxBus.post(ScreenEvent.TripleFlags(false, activate, true)) })
                .addTo(disposables)
    }
}
