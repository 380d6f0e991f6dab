/*
 * Drives a store-management screen by fetching the partner's state and splitting its stores by
 * status into four groups. From those groups it publishes counts, visibility flags, a toggle-all
 * label and a list of per-store item view models for data binding. attach must run first: it
 * starts the debounced search pipeline, hands the searcher to the layout and triggers the first
 * fetch, and dispose ends every subscription held in disposables. Filter chips and search text
 * both drive the shared searcher view model, and choosing one clears the other. Toggle-all either
 * posts a confirmation event when any store is active, or requests a store-state change and then
 * refetches after a delay.
 */
package notifications

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.controllers.ArticleEventSender as ArticlesController
import app.controllers.NotificationsController
import app.controllers.SessionManager
import app.controllers.StoreManagementController
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.addTo
import app.extensions.error
import app.extensions.orZeroLong
import app.orders.PartnerStateFilter
import app.orders.StoreAlertManager
import app.resources.ResourceProvider
import app.schedulers.MainScheduler
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class StoreManagementViewModel(
    private val profileController: SessionManager,
    val storeManagementSearcherViewModel: StoreListViewModel,
    private val storeManagementManager: PartnerStateFilter,
    private val notificationController: NotificationsController,
    private val androidProvider: ResourceProvider,
    private val prefsManager: PrefsManager,
    private val rxBus: RxBus,
    private val storeManagementController: StoreManagementController,
    private val storeAlertsManager: StoreAlertManager,
    private val articlesController: ArticlesController
) : AttachableViewModel {

    /**
     * Last store list seen by a fetch; it stays null until a fetch returns non-null stores, so the
     * first forced refresh emits no snackbar event.
     */
    private var previousStores: List<StoreStateDetail>? = null
    private val disposables = CompositeDisposable()
    /**
     * Hidden behind snackBarEvents so consumers can only listen; it emits true when a forced
     * refresh returned a list equal to the previous one, and false otherwise.
     */
    private val snackBarSubject = PublishSubject.create<Boolean>()
    val snackBarEvents: Observable<Boolean> get() = snackBarSubject.hide()

    val searchSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val searcherField = ObservableField<StoreListViewModel>()

    private val storesDetails: BehaviorSubject<List<StoreStateDetail>> = BehaviorSubject.create()
    /**
     * Each subscriber gets its own map over the BehaviorSubject, so buildViewModels, and with it
     * the toggleAllDisabled update, runs once per subscriber for every emission; a late subscriber
     * receives the last list at once.
     */
    val viewModels: Observable<List<DataListItem>> = storesDetails.map {
        buildViewModels(it)
    }

    val closedCount = MutableLiveData<String>()
    val inactiveCount = MutableLiveData<String>()
    val activeCount = MutableLiveData<String>()
    val suspendedCount = MutableLiveData<String>()
    private val storesCount = MutableLiveData<String>()
    val toggleAllLabel = MutableLiveData<String>()

    /**
     * Reassigned only when a fetch returns a non-empty list, so an empty result keeps the previous
     * groups, counts and label.
     */
    private var suspendedStores: List<StoreStateDetail> = mutableListOf()
    private var activeStores: List<StoreStateDetail> = mutableListOf()
    private var inactiveStores: List<StoreStateDetail> = mutableListOf()
    private var closedStores: List<StoreStateDetail> = mutableListOf()

    val loading = ObservableBoolean()

    val toggleAllDisabled = ObservableBoolean()

    val inactiveFilter = ObservableBoolean()
    val activeFilter = ObservableBoolean()
    val suspendedFilter = ObservableBoolean()
    val closedFilter = ObservableBoolean()
    /**
     * Lets selectFilter leave exactly one chip on and lets a search switch all four off.
     */
    private val filterList = listOf(inactiveFilter, activeFilter, suspendedFilter, closedFilter)

    val hasSuspended = ObservableBoolean(false)
    val hasActive = ObservableBoolean(false)
    val hasClosed = ObservableBoolean(false)
    val hasInactive = ObservableBoolean(false)

    // Names the store-management binding of the default layout reads (options: suspended, closed,
    // inactive, active)
    val title get() = toggleAllLabel
    val actionDisabled get() = toggleAllDisabled
    /**
     * These getters return the same observable instances, so setting hasSuspended and the others
     * updates the bindings that read the alias names.
     */
    val firstOptionVisible get() = hasSuspended
    val secondOptionVisible get() = hasClosed
    val thirdOptionVisible get() = hasInactive
    val fourthOptionVisible get() = hasActive
    val firstOptionButtonVisible get() = suspendedFilter
    val secondOptionButtonVisible get() = closedFilter
    val thirdOptionButtonVisible get() = inactiveFilter
    val fourthOptionButtonVisible get() = activeFilter
    val filterVisible get() = filterOpen
    val searchVisible get() = hasSearchText

    /**
     * Falls back to 0 when the profile id is missing or not numeric; fetchStores re-reads it on
     * every fetch.
     */
    private var partnerId: Long = profileController.getProfileIdString()?.toLongOrNull()
        ?: 0L
    private val storeIds = mutableListOf<Int>()

    /**
     * The search pipeline is subscribed before the first fetch, and the searcher's own attach runs
     * last.
     */
    override fun attach() {
        observeSearch()
        searcherField.set(storeManagementSearcherViewModel)
        fetchStores()
        storeManagementSearcherViewModel.attach()
    }

    override fun dispose() {
        // A disposed CompositeDisposable also disposes anything added later, so after this no
        // further fetch or search delivers results.
        disposables.dispose()
    }

    /**
     * Requests the store-state change and, only if it reports true, refetches after 3000 ms with
     * the loading flag and force on, so the snackbar reports whether anything changed; each call
     * adds a new subscription.
     */
    private fun observeProfileUpdates() {
        profileController.setStoreState(true)
            .subscribe(
                { if (it) fetchStores(3000L, true, true) },
                { it.error() })
            .addTo(disposables)
    }

    private fun fetchStores(
        delay: Long? = null,
        enableEvents: Boolean? = null,
        force: Boolean? = false
    ) {
        // Re-reads the profile id so a fetch always uses the current partner.
        val profileId = profileController.getProfileIdString()
        partnerId = profileId?.toLongOrNull() ?: 0L
        // The loading flag changes only when enableEvents is true, and doOnTerminate clears it
        // after both success and error; errors are only logged.
        disposables.add(notificationController.getPartnerState(partnerId)
            .delay(delay.orZeroLong(), TimeUnit.MILLISECONDS, MainScheduler.get())
            .doOnSubscribe { if (enableEvents == true) setLoading(true) }
            .doOnTerminate { if (enableEvents == true) setLoading(false) }
            .subscribe({ partner ->
                storeManagementManager.savePartnerState(partner)
                // When stores is null, the groups and previousStores stay as they were, but the
                // searcher updates and loadStateNotifications below still run.
                partner.stores?.apply {
                    notifyStoresChanged(force, this)
                    applyStores(this)
                }
                // The searcher's list is refreshed only for the mode currently shown, filter or
                // search.
                if (filterOpen.get()) {
                    storeManagementSearcherViewModel.applyPartnerUpdate(partner, partnerId)
                }
                if (hasSearchText.get()) {
                    storeManagementSearcherViewModel.refreshPartner(partnerId)
                }
                profileController.loadStateNotifications()
            }, { error ->
                error.error()
            })
        )
    }

    // Rebuilds the list of store ids reported by the toggle-all event
    private fun updateStoreIds(stores: List<StoreStateDetail>) {
        storeIds.clear()
        // filter is used only for its side effect: add returns true for each store, so every id is
        // collected; stores with ids 4 and 9 give [4, 9].
        stores.filter { storeIds.add(it.storeId.toInt()) }
    }

    fun refreshStores(
        delay: Long,
        enableEvents: Boolean? = null,
        force: Boolean? = false
    ) {
        // A refresh is dropped while loading is set, but loading is only set by fetches with
        // enableEvents true, so other fetches can overlap.
        if (!loading.get()) fetchStores(delay, enableEvents, force)
    }

    // On forced refreshes, reports whether the store list came back unchanged
    private fun notifyStoresChanged(force: Boolean?, stores: List<StoreStateDetail>) {
        // For example, a previous list [A, B] and a forced result [A, B] emit true, while a result
        // of [A] emits false; comparison uses list equality over StoreStateDetail.
        if (force == true && previousStores != null) {
            snackBarSubject.onNext(previousStores == stores)
        }
        previousStores = stores
    }

    private fun trackFilterClick(type: String) {
        val eventParams = hashMapOf(
            "PARTNER_ID" to partnerId.toString(),
            "FILTER_TYPE" to type
        )
        Analytics.logEvent("CLICK_FILTER", eventParams)
    }

    private fun updateToggleAllEnabled(stores: List<StoreStateDetail>) {
        // Disabled when no store offers an activate or deactivate CTA, regardless of the status
        // groups.
        toggleAllDisabled.set(stores.none {
            it.ctaType == CtaType.CTA_ACTIVATE || it.ctaType == CtaType.CTA_DEACTIVATE
        })
    }


    fun onFilterClick(view: View) {
        // filterOpen is set even if the view id matches none of the branches below; the filter
        // takes the place of a running search, whose list it shares.
        filterOpen.set(true)
        hasSearchText.set(false)
        when (view.id) {
            R.id.suspendedTextView -> {
                selectFilter(suspendedFilter)
                searchByState(StoreState.SUSPENDED)
                trackFilterClick("SUSPENDED")
            }
            R.id.activeStoresTextView -> {
                selectFilter(activeFilter)
                searchByState(StoreState.ACTIVE)
                trackFilterClick("ACTIVE")
            }
            R.id.inactiveStoresTextView -> {
                selectFilter(inactiveFilter)
                searchByState(StoreState.INACTIVE)
                // The analytics labels differ from the state names: INACTIVE is tracked as
                // DEACTIVATED and ON_HOLD as CLOSED.
                trackFilterClick("DEACTIVATED")
            }
            R.id.closedStoresTextView -> {
                selectFilter(closedFilter)
                searchByState(StoreState.ON_HOLD)
                trackFilterClick("CLOSED")
            }
        }
    }

    /**
     * Alias names the layout binding calls, forwarding to the toggle-all, filter and filter-close
     * handlers.
     */
    fun onActionClick() = onToggleAllClick()

    fun onOptionTextClick(view: View) = onFilterClick(view)

    fun onOptionButtonClick(view: View) = onFilterCloseClick(view)

    /**
     * Closing a chip clears only that flag and filterOpen and does not restore a search; an
     * unmatched view id changes nothing.
     */
    fun onFilterCloseClick(view: View) {
        when (view.id) {
            R.id.suspendedFilterClose -> {
                suspendedFilter.set(false)
                filterOpen.set(false)
            }
            R.id.activeFilterClose -> {
                activeFilter.set(false)
                filterOpen.set(false)
            }
            R.id.inactiveFilterClose -> {
                inactiveFilter.set(false)
                filterOpen.set(false)
            }
            R.id.closedFilterClose -> {
                closedFilter.set(false)
                filterOpen.set(false)
            }
        }
    }

    private fun selectFilter(selected: ObservableBoolean) {
        selected.set(true)
        (filterList - selected).forEach { it.set(false) }
    }

    private fun searchByState(state: StoreState) {
        storeManagementSearcherViewModel.updateStoreStatus(state, partnerId)
    }

    fun onToggleAllClick() {
        // Ignored while a fetch with the loading flag is running.
        if (loading.get()) return
        // Any active store means the action turns stores off, which posts Confirmed; otherwise
        // activation is requested directly. Both paths report the ids from the last non-empty
        // fetch.
        if (activeStores.isNotEmpty()) {
            rxBus.post(ScreenEvent.Confirmed)
            trackToggleAll(storeIds, "deactivate_store")
        } else {
            observeProfileUpdates()
            trackToggleAll(storeIds, "activate_store")
        }
    }

    fun getSupportContactInfo(): String {
        // format() is called with no arguments on the stored contact string before it fills the
        // resource template.
        val supportContact = prefsManager.getString(PreferenceKeys.supportContact).format()
        return androidProvider.getString(R.string.support_contact_support_info, supportContact)
    }

    /**
     * Statuses ACTIVE, ACTIVE and ON_HOLD give activeCount "2", closedCount "1", the other counts
     * "0" and the turn-off label. A store whose status matches none of the four joins no group but
     * still appears in the list.
     */
    private fun updateStoreGroups(stores: List<StoreStateDetail>) {
        suspendedStores = stores.filter { it.status == StoreState.SUSPENDED }
        activeStores = stores.filter { it.status == StoreState.ACTIVE }
        inactiveStores = stores.filter { it.status == StoreState.INACTIVE }
        closedStores = stores.filter { it.status == StoreState.ON_HOLD}
        updateHasFlags()
        suspendedCount.value = suspendedStores.size.toString()
        activeCount.value = activeStores.size.toString()
        closedCount.value = closedStores.size.toString()
        inactiveCount.value = inactiveStores.size.toString()

        // Emitted after the groups and flags are set, so item view models are built from the same
        // list the counts describe.
        storesDetails.onNext(stores)

        if (activeStores.isNotEmpty()) toggleAllLabel.value = androidProvider.getString(R.string.store_management_turn_off)
        else toggleAllLabel.value = androidProvider.getString(R.string.store_management_turn_all_on)
    }

    private fun updateHasFlags() {
        hasSuspended.set(suspendedStores.isNotEmpty())
        hasActive.set(activeStores.isNotEmpty())
        hasInactive.set(inactiveStores.isNotEmpty())
        hasClosed.set(closedStores.isNotEmpty())
    }

    /* ** SEARCHING AND FILTERING ** */

    val hasSearchText = ObservableBoolean()
    val filterOpen = ObservableBoolean()

    private fun observeSearch() {
        // The query is lowercased before loading. A blank query only clears hasSearchText and
        // leaves any open filter as it is.
        disposables.add(searchSubject.debounce(500, TimeUnit.MILLISECONDS) //Debounce search while user types
            .observeOn(MainScheduler.get())
            .subscribe({
                if (it.isNotBlank()) {
                    storeManagementSearcherViewModel.loadPartner(it.lowercase(), partnerId)
                    // The searcher and the filter show the same list: a search closes the filter.
                    filterList.forEach { filter -> filter.set(false) }
                    filterOpen.set(false)
                }
                hasSearchText.set(it.isNotBlank())
            }, {
                it.error()
            }))
    }

    /* ** SEARCHING AND FILTERING ** */


    private fun applyStores(stores: List<StoreStateDetail>) {
        // An empty list is ignored, so storeIds and the groups keep their last non-empty values.
        if (stores.isNotEmpty()) {
            updateStoreGroups(stores)
            updateStoreIds(stores)
        }
    }

    private fun setLoading(loading: Boolean) {
        this.loading.set(loading)
    }

    private fun buildViewModels(stores: List<StoreStateDetail>): List<DataListItem> {
        val viewModels = mutableListOf<DataListItem>()
        // Recomputes the toggle-all state as a side effect of building the list, so it follows
        // each emission of storesDetails.
        updateToggleAllEnabled(stores)
        stores.apply { forEach {
            viewModels.add(
                StoreAlertViewModel(
                    it, rxBus, storeManagementController, profileController,
                    prefsManager, storeAlertsManager, articlesController
                )
            )
        } }
        return viewModels
    }

    /**
     * storeIds is rendered with List.toString, for example "[4, 9]".
     */
    private fun trackToggleAll(storeIds: MutableList<Int>, status: String) {
        val eventParams = hashMapOf(
            "PARTNER_ID" to partnerId.toString(),
            "STORE_ID" to storeIds.toString(),
            "ACTION" to status
        )
        Analytics.logEvent("TOGGLE_ALL", eventParams)
    }
}
