/*
 * Backs a dialog that lists disabled products from a DisabledProductsResponse. attach sums the
 * counters of every entry into two bindable totals and pushes the response into a BehaviorSubject.
 * getItems maps each emitted response to a new list of item view models, and because the subject
 * replays its latest value, a subscriber that arrives after attach still gets the list.
 * disabledProductsResponse must be assigned before attach. The click handlers log analytics and
 * emit a close signal, and the manage path also posts a screen-start event.
 */
package store.viewmodel

import androidx.databinding.ObservableInt
import app.analytics.Analytics
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import io.reactivex.Observable
import orders.model.DisabledProductsResponse

class DisabledProductsViewModel constructor(
    private val rxBus: RxBus,
    private val profileController: SessionManager,
    private val prefsManager: PrefsManager
    ) : AttachableViewModel {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val showErrorSubject = io.reactivex.subjects.PublishSubject.create<String>()
    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val disabledItemsSubject = io.reactivex.subjects.BehaviorSubject.create<DisabledProductsResponse>()

    lateinit var disabledProductsResponse: DisabledProductsResponse

    private val availableTotal = ObservableInt(0)
    private val unavailableTotal = ObservableInt(0)

    /**
     * A null disabledProducts list yields an empty item list. Each summary gets its own
     * DisabledProductItemViewModel, which must be attached before its fields hold any text.
     */
    private fun buildItems(response: DisabledProductsResponse): List<DisabledProductItemViewModel> {
        val items = mutableListOf<DisabledProductItemViewModel>()
        response.disabledProducts?.forEach { disabledProduct ->
            items.add(DisabledProductItemViewModel(disabledProduct))
        }
        return items
    }

    /**
     * The map runs for each subscriber and each emission, so every subscription builds its own
     * item instances.
     */
    private var itemsObservable: Observable<List<AttachableViewModel>> = disabledItemsSubject.map { buildItems(it) }

    // Sums the counters of all disabled products and republishes the response
    private fun refreshTotals() {
        val products = disabledProductsResponse.disabledProducts
        // The products counts feed availableTotal and the toppings counts feed unavailableTotal.
        // For example, entries (products 2, toppings 1) and (3, 0) give 5 and 1. A null list
        // leaves both totals at 0.
        var totalAddDisabled = 0
        var totalProductsDisabled = 0
        products?.forEach {
            totalAddDisabled += it.products
            totalProductsDisabled += it.toppings
        }
        availableTotal.set(totalAddDisabled)
        unavailableTotal.set(totalProductsDisabled)
        // The response is emitted after the totals are set, so item subscribers are notified once
        // both totals are current.
        disabledItemsSubject.onNext(disabledProductsResponse)
    }

    private fun trackEvent(eventName: String) {
        val partnerCountry = prefsManager.getString(PreferenceKeys.cityCode)
        val partnerId = profileController.getProfileIdString()
        if(partnerId != null) {
            val params = hashMapOf("PARTNER_ID" to partnerId, "PARTNER_COUNTRY" to partnerCountry)
            Analytics.logEvent(eventName, params)
        }
    }

    override fun attach() {
        refreshTotals()
    }

    override fun dispose() = disposables.clear()

    fun observeCloseDialog() = closeDialogSubject.hide()

    fun closeDialog() = closeDialogSubject.onNext(Unit)

    /**
     * This emits on the close subject directly, which has the same effect as calling closeDialog.
     */
    fun onDoLaterClick(){
        trackEvent("EVENT_ORDER_DO_LATER")
        closeDialogSubject.onNext(Unit)
    }

    fun onManageProductsClick(){
        trackEvent("EVENT_ORDER_MANAGE_PRODUCTS")
        closeDialog()
        rxBus.post(ScreenEvent.Started())
    }

    fun getItems(): Observable<List<AttachableViewModel>> = itemsObservable

    fun observeErrors(): Observable<String> = showErrorSubject.hide()

    fun getAvailableTotal(): ObservableInt = availableTotal
    fun getUnavailableTotal(): ObservableInt = unavailableTotal
}
