/*
 * Drives the demand level sheet from load to apply. attach runs load, and its result does two
 * things: it saves each level's extra minutes to the preferences, and it pushes one
 * StoreViewModel2 row per store. Picking a row calls onStoreSelected, which builds an active
 * store's level items from those saved minutes, so the load must finish first. The level,
 * duration, severity and fast operation callbacks fill selectedType, selectedState and
 * selectedMinutes and switch the apply button in viewState. onDemandConfirmed sends one request
 * from that selection, and on success it records the start time, asks for the notifications again
 * and closes. dispose clears the subscriptions and the list, so the next attach starts empty.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.controllers.SaturationOptionsProvider
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.data.model.ItemActions
import app.di.AppComponentHolder
import app.extensions.getErrorMessage
import app.orderui.SaturationUIModel
import app.resources.ResourceProvider
import app.resources.formatNow
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import orders.model.CreateDemandHistoryRequest
import orders.model.DialogType
import orders.model.SaturationStore
import orders.model.SaturationTypeState
import orders.model.SetFastOperationRequest
import orders.model.SeverityTime
import orders.model.Stores

/**
 * The demand level sheet (bottom sheet in portrait, dialog in landscape): the partner's stores
 * with their demand level, the levels the selected store can take, and the request that applies
 * the chosen one.
 */
class StoreSaturationViewModel(
    private val highDemandController: SaturationOptionsProvider,
    private val profileController: SessionManager,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus
) : AttachableViewModel {

    /**
     * A getter, so the app component is asked for the PrefsManager on every access instead of once
     * at construction.
     */
    private val prefsManager: PrefsManager get() = AppComponentHolder.appComponent().prefsManager

    /**
     * Holds the load and apply subscriptions. dispose clears it, which cancels a request still
     * running, and the same container keeps taking subscriptions on the next attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject, so a list observer that subscribes after the load still receives the
     * latest rows.
     */
    private val storesSubject = BehaviorSubject.create<List<DataListItem>>()
    /**
     * Also replays the latest levels; a closed store pushes an empty list so no levels of an
     * earlier store stay visible.
     */
    private val actionsSubject = BehaviorSubject.create<List<ItemActions>>()
    /**
     * A PublishSubject: the success alert reaches only current subscribers and is never replayed
     * to later ones.
     */
    private val alertHighDemandSubject = PublishSubject.create<DialogType>()

    /**
     * Stays empty until setStatusCounts is called, and while it is empty the load never shows the
     * closed state by itself.
     */
    private var statusCounts: List<StoreStatusCount> = emptyList()
    /**
     * The current choice, reset each time a store is picked. onDemandConfirmed reads selectedState
     * and selectedMinutes, and reads selectedType only for fast operation's on or off value.
     */
    private var selectedType: SaturationTypeViewModel? = null
    private var selectedState: SaturationState? = null
    /**
     * Reset to 0 on every store or level pick; only onDurationSelected sets it to a real value.
     */
    private var selectedMinutes = 0

    /** Messages for a snackbar; replaced on dispose so a reopened sheet does not show an old one. */
    var subtitle = MutableLiveData<String>()
        private set

    /** Set when the sheet should close; replaced on dispose like subtitle. */
    var closeEvent = MutableLiveData<Unit>()
        private set

    /**
     * hide() hands out a plain Observable, so callers can listen but cannot push into the subject.
     */
    val alertHighDemand: Observable<DialogType> get() = alertHighDemandSubject.hide()

    /**
     * Starts from a default SaturationUIModel. Every later update copies the current value through
     * its with and copy helpers, so flags set earlier are kept.
     */
    val viewState = ObservableField(SaturationUIModel())
    /**
     * The picked store row. It stays null until a row is picked, and onDemandConfirmed returns
     * early while it is null.
     */
    val saturationState = ObservableField<StoreViewModel2>()
    val selectedStoreDetail = MutableLiveData<StoreStateDetail>()
    /**
     * True only while an active store is selected.
     */
    val saturated = MutableLiveData(false)
    val canClose = ObservableBoolean(true)
    /**
     * True while the apply request is running.
     */
    val dialogVisible = ObservableBoolean()
    /**
     * True while the load is running.
     */
    val loading = MutableLiveData(false)
    /**
     * True while the selected store is not active.
     */
    val closedStore = ObservableBoolean()
    val storeItems: Observable<List<DataListItem>> get() = storesSubject.hide()
    val storeActions: Observable<List<ItemActions>> get() = actionsSubject.hide()

    // The names the landscape layout (fragment_saturation_new) reads.
    val saturationListState get() = saturationState
    val saturatedZoneState get() = viewState
    val saturationItems get() = storeItems
    val actionItems get() = storeActions
    val storeState get() = selectedStoreDetail
    val loadingFlag get() = saturated
    val saturationVisible get() = loading
    val saturationLimitFlag get() = dialogVisible
    val buttonsFlag get() = canClose
    val progressFlag get() = closedStore
    val closedFlag get() = closedStore

    /**
     * The main button applies the level, the image button closes, the title runs a closed store's
     * action, and the status toggles the explanation.
     */
    fun onButtonClick() = onDemandConfirmed()

    fun onImageButtonClick() = emitClose()

    fun onTitleClick() = onCtaClicked()

    fun onStatusClick() = onLearnMore()

    /** The store states the sheet was opened with; with no active store the closed state shows. */
    fun setStatusCounts(counts: List<StoreStatusCount>) {
        // Must be set before the load result arrives to change which state the sheet first shows.
        statusCounts = counts
    }

    override fun attach() = load()

    /** Loads the stores with their demand level and the extra minutes of each level. */
    fun load() {
        // The profile id, converted to Int, is sent as the partner id. An error goes to the
        // snackbar through subtitle, and doFinally stops the spinner on success and on error
        // alike.
        disposables.add(profileController.getSaturationState(profileController.getProfile().id.toInt())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe(::onSaturationLoaded) { subtitle.value = it.getErrorMessage() })
    }

    private fun onSaturationLoaded(saturation: SaturationStore) {
        // The level items read the extra minutes back from the preferences.
        saturation.severityTimes?.let { prefsManager.saveSeverityTimes(PreferenceKeys.saturationSeverityTimes, it) }
        // The store list shows until a store is chosen; the chosen store's own card then takes its place.
        var state = SaturationUIModel(
            showSaturationStatusStores = saturation.stores.isNotEmpty(),
            showSaturatedZoneContent = saturation.isFromOccProcess
        )
        // Two entries, neither of them ACTIVE, show the closed state; any ACTIVE entry, or an
        // empty list, keeps the store list.
        if (statusCounts.isNotEmpty() && statusCounts.none { it.state == StoreState.ACTIVE }) {
            state = state.withShowClosedStoreEmptyState()
        }
        viewState.set(state)
        // A single store opens by itself when its row is bound.
        storesSubject.onNext(saturation.stores.map { StoreViewModel2(it, ::onStoreSelected, saturation.stores.size == 1, prefsManager) })
    }

    /**
     * Picking a row clears the previous choice first, so a level chosen for another store is never
     * applied to this one.
     */
    private fun onStoreSelected(store: StoreViewModel2) {
        saturationState.set(store)
        selectedType = null
        selectedState = null
        selectedMinutes = 0
        val data = store.data
        if (data.status != StoreState.ACTIVE) {
            // A missing store id becomes 0 and a missing name becomes an empty string.
            selectedStoreDetail.value = StoreStateDetail(data.storeId?.toLong() ?: 0L, data.name.orEmpty(), data.status, "", "", data.ctaType)
            viewState.set(viewState.get()?.withShowClosedStoreEmptyState())
            closedStore.set(true)
            saturated.value = false
            actionsSubject.onNext(emptyList())
        } else {
            // Hides the store list and shows the store's card, with apply off until a level is
            // picked.
            viewState.set(viewState.get()?.copy(showSaturationStatusStores = false, showClosedStoreEmptyState = false, showSaturationStoreStatus = true, activeButtonApplySaturation = false))
            closedStore.set(false)
            saturated.value = true
            actionsSubject.onNext(buildLevels(data))
        }
    }

    /** One item per demand level, the store's current one selected; fast operation only where the store may use it. */
    private fun buildLevels(store: Stores): List<ItemActions> {
        // Minutes come from what onSaturationLoaded saved, so a level with no saved entry gets 0
        // extra minutes below.
        val times = prefsManager.getSeverityTimes(PreferenceKeys.saturationSeverityTimes)
        val levels = mutableListOf(
            Triple(SaturationState.REGULAR_DEMAND, R.string.saturation_normal_operation, times.REGULARDEMAND?.getExtraMinutes()),
            Triple(SaturationState.LOW_DEMAND, R.string.saturation_low, times.LOWDEMAND?.getExtraMinutes()),
            Triple(SaturationState.HIGH_DEMAND, R.string.saturation_high, times.HIGHDEMAND?.extraMinutes),
            Triple(SaturationState.SUPER_HIGH_DEMAND, R.string.saturation_super_high, times.SUPERHIGHDEMAND?.getExtraMinutes())
        )
        // Fast operation is added last and always carries 0 extra minutes.
        if (store.isEligibleForFastOperation) {
            levels.add(Triple(SaturationState.FAST_OPERATION, R.string.saturation_fast_operation, 0))
        }
        return levels.map { (state, _, minutes) ->
            val current = store.saturated == state
            SaturationTypeViewModel(
                SeverityTime(
                    // The level's binders word and colour it from its key ("high_demand").
                    severity = state.name.lowercase(),
                    extraMinutes = minutes ?: 0,
                    saturationState = state,
                    saturationTypeState = if (current) SaturationTypeState.SELECTED else SaturationTypeState.ACTIVATED,
                    isActualSaturation = current
                ),
                highDemandController,
                prefsManager,
                rxBus,
                ::onLevelSelected,
                ::onDurationSelected,
                ::onSeveritySelected,
                store.isEligibleForFastOperation,
                ::onFastOperationChanged
            )
        }
    }

    private fun onLevelSelected(level: SaturationTypeViewModel) {
        selectedType = level
        selectedState = level.currentState
        // A new level drops any duration chosen for the previous one.
        selectedMinutes = 0
        // Regular demand needs no duration; the other levels wait for one.
        setApplyEnabled(level.currentState == SaturationState.REGULAR_DEMAND)
    }

    private fun onDurationSelected(time: SaturationTimeViewModel) {
        selectedMinutes = time.saturationData.timeInMinutes
        setApplyEnabled(true)
    }

    private fun onSeveritySelected(time: SaturationTimeViewModel) {
        // A null state from the time item keeps the level that was already chosen.
        selectedState = time.selectedState ?: selectedState
        setApplyEnabled(true)
    }

    private fun onFastOperationChanged(level: SaturationTypeViewModel) {
        selectedType = level
        // The toggle counts as fast operation whichever way it was switched; the level's
        // isSelected carries the on or off value sent later.
        selectedState = SaturationState.FAST_OPERATION
        setApplyEnabled(true)
    }

    private fun setApplyEnabled(enabled: Boolean) {
        viewState.set(viewState.get()?.withActiveButtonApplySaturation(enabled))
    }

    /** Applies the chosen level to the selected store: fast operation is switched, any other level is recorded. */
    fun onDemandConfirmed() {
        // Each guard returns without a message when no store is picked, no level is picked, or the
        // apply button is not on.
        val store = saturationState.get()?.data ?: return
        val next = selectedState ?: return
        if (viewState.get()?.activeButtonApplySaturation != true) return
        val partnerId = profileController.getProfile().id.toInt()
        // Fast operation and the other levels use different calls. ignoreElement drops the fast
        // operation result, so both paths become one Completable.
        val request: Completable = if (next == SaturationState.FAST_OPERATION) {
            // Sends whether the fast operation toggle is on; with no level picked it sends false.
            profileController.setFastOperation(
                SetFastOperationRequest(store.storeId, selectedType?.isSelected() == true, selectedMinutes),
                partnerId
            ).ignoreElement()
        } else {
            // Sends the store's current level beside the new one, along with the chosen minutes.
            profileController.createDemandHistory(CreateDemandHistoryRequest(store.storeId, store.saturated, next, selectedMinutes), partnerId)
        }
        // dialogVisible marks the request as running. An error leaves the sheet open and shows a
        // snackbar.
        disposables.add(request
            .doOnSubscribe { dialogVisible.set(true) }
            .doFinally { dialogVisible.set(false) }
            .subscribe({ onDemandApplied(next) }, { subtitle.value = it.getErrorMessage() }))
    }

    private fun onDemandApplied(state: SaturationState) {
        // The home header counts the chosen duration down from now.
        prefsManager.save(PreferenceKeys.saturationTimeStarted, formatNow("yyyy-MM-dd HH:mm:ss"))
        // Saved as text, and 0 when no duration was chosen.
        prefsManager.save(PreferenceKeys.saturationTimeMinutesSelected, selectedMinutes.toString())
        profileController.loadStateNotifications()
        // Only the two high levels raise the success alert; the sheet closes in every case.
        if (state == SaturationState.HIGH_DEMAND || state == SaturationState.SUPER_HIGH_DEMAND) {
            alertHighDemandSubject.onNext(DialogType.SUCESS_DIALOG)
        }
        emitClose()
    }

    /** Shows or hides the explanation of the saturated zone. */
    fun onLearnMore() {
        // Does nothing while viewState has no value; since it starts with one, the flag flips on
        // each call.
        viewState.get()?.let { viewState.set(it.withShowSaturatedZoneContent(!it.showSaturatedZoneContent)) }
    }

    /** A closed store's action opens its store state dialog. */
    fun onCtaClicked() {
        // Returns while no closed store has been picked. Otherwise the sheet closes before the
        // event is posted.
        val detail = selectedStoreDetail.value ?: return
        emitClose()
        rxBus.post(ScreenEvent.StoreStateChanged(detail.storeId, profileController.getProfile().id, detail.status))
    }

    fun emitClose() {
        // LiveData notifies on every set even when the value is unchanged, so each call counts as
        // one close.
        closeEvent.value = Unit
    }

    override fun dispose() {
        disposables.clear()
        // A reopened sheet starts from no store, so an old store's row cannot open itself over the new list.
        storesSubject.onNext(emptyList())
        subtitle = MutableLiveData()
        closeEvent = MutableLiveData()
    }
}
