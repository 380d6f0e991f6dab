/*
 * Runs a dialog that takes a store offline for a chosen number of minutes and, when the partner is
 * connected, also rejects the order held in `product`. requestDeactivation sends the store-off
 * state with selectedMinutes, and on success checkPartnerState either rejects the order or, when
 * disconnected, deactivates and closes at once. Duration lists and selections arrive through
 * Consumers, and a selection is an index into durationOptions, so refreshDurations must run before
 * a selection is made. Errors and close requests go out through PublishSubjects, which reach only
 * current subscribers. `product` should be set before attach copies its title and info.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.orders.StoreAlertManager
import app.resources.NetworkMonitor
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import actions.ClickAction as Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import orders.model.FeedbackType
import orders.model.TrackingEvent

class StoreDeactivationViewModel(private val profileController: SessionManager,
                                 private val orderController: OrderManager,
                                 private val androidProvider: ResourceProvider,
                                 private val storeAlertsManager: StoreAlertManager,
                                 private val rxBus: RxBus) : AttachableViewModel {

    companion object

    /**
     * Minutes to stay offline; 0 until a duration is selected or reset.
     */
    private var selectedMinutes = 0
    private val disposables = CompositeDisposable()

    /**
     * Exposed through hide(), so subscribers cannot push into the subjects; anything emitted
     * before they subscribe is lost.
     */
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()

    val titleText = ObservableField("")
    val infoText = ObservableField("")
    val updateStateLabels = ObservableField<List<String>>()
    val durationOptions = ObservableField<List<Int>>()
    val loadingVisible = ObservableBoolean()
    val rejectVisible = ObservableBoolean()
    val cancelVisible = ObservableBoolean()
    val reportVisible = ObservableBoolean()
    val partnerConnected = ObservableBoolean()
    /**
     * Sets 1440 regardless of the current durationOptions.
     */
    val resetAction = Action { resetDurationToDefault() }
    val durationStream = Consumer<Int> { onDurationsChanged(it) }
    val selectionStream = Consumer<Int> { onDurationSelected(it) }
    val durationSelection get() = selectionStream
    val showErrorStream: Observable<String>
        get() = showErrorSubject.hide()
    val closeDialogStream: Observable<Unit>
        get() = closeDialogSubject.hide()

    var product: ProductSoldOut = ProductSoldOut()

    private fun selectDurationIndex(i: Int) {
        // The value is an index, not minutes: with the connected options 5, 10, 15 and 20, index 2
        // gives 15. A null list gives 0, and an index outside the list throws.
        selectedMinutes = durationOptions.get()?.get(i) ?: 0
    }

    private fun deactivateStore() {
        val basicParams = hashMapOf(
                "deactivate_time" to selectedMinutes.toString()
        )
        Analytics.logEvent("event_deactivate_partner", basicParams)

        // Queues a dialog alert with origin "turnOffStore" after logging the chosen minutes.
        storeAlertsManager.enqueueAlert(
                TrackingEvent(
                        origin = "turnOffStore",
                        type = FeedbackType.DIALOG
                )
        )

        profileController.loadStateNotifications(false, isScreenActive = true)
    }

    private fun handleError(e: Throwable) {
        val message = ErrorMessages.getErrorMessage(e)
        showErrorSubject.onNext(message)
    }

    private fun onDurationSelected(integer: Int) {
        selectDurationIndex(integer)
    }

    private fun checkPartnerState() {
        // The connected path makes a reject call chosen by hasCookingTime; its finally step later
        // closes the dialog and deactivates.
        if (partnerConnected.get()) {
            if (product.hasCookingTime) {
                rejectOrderWithCookingTime()
            } else {
                rejectOrder()
            }
        } else {
            // The disconnected path makes no network call: it logs, deactivates, closes and posts
            // a selection event right away.
            NetworkMonitor.logEvent("PARTNER_DISCONNECTION")
            deactivateStore()
            closeDialog()
            rxBus.post(ScreenEvent.SelectionChanged(true))
        }
    }

    private fun onDurationsChanged(integer: Int) {
        // The emitted value is ignored; any emission rebuilds the list from partnerConnected.
        refreshDurations()
    }

    private fun rejectOrder() {
        val orderId = product.orderId
        // A missing problem gives an empty problem code.
        val enumProblem = product.problemRejectOrder?.enumProblem ?: ""
        disposables.add(orderController.rejectOrder(orderId, enumProblem, product.isMarketPlace)
                .doOnSubscribe(::onRejectStarted)
                .doFinally(::onRejectFinished)
                .subscribe(::onRejectSuccess, ::logRejectError))
    }

    private fun logRejectError(e: Throwable) {
        handleError(e)
    }

    private fun onRejectStarted(disposable: Disposable) {
        loadingVisible.set(true)
    }

    /**
     * doFinally also runs after an error or disposal, so the dialog closes and deactivateStore
     * runs whether or not the rejection succeeds.
     */
    private fun onRejectFinished() {
        loadingVisible.set(false)
        closeDialog()
        deactivateStore()
    }

    private fun onRejectSuccess(result: Boolean) {
        rxBus.post(ScreenEvent.ElapsedTimeChanged(product.orderId))
    }

    private fun rejectOrderWithCookingTime() {
        val orderId = product.orderId
        val enumProblem = product.problemRejectOrder?.enumProblem ?: ""
        // Same flow as rejectOrder, but it calls the cooking-time variant; its handlers behave the
        // same way under other names.
        disposables.add(orderController.rejectOrderWithCookingTime(orderId, enumProblem, product.isMarketPlace)
                .doOnSubscribe(::onReportStarted)
                .doFinally(::onReportFinished)
                .subscribe(::onReportSuccess, ::logReportError))

    }

    private fun onReportStarted(disposable: Disposable) {
        loadingVisible.set(true)
    }

    private fun onReportFinished() {
        loadingVisible.set(false)
        closeDialog()
        deactivateStore()
    }

    private fun onReportSuccess(result: Boolean) {
        rxBus.post(ScreenEvent.ElapsedTimeChanged(product.orderId))
    }

    private fun logReportError(e: Throwable) {
        handleError(e)
    }

    private fun refreshDurations() {
        val durations = when {
            // Disconnected gives 120 one-minute options (1 to 120); connected gives 5, 10, 15 and
            // 20.
            !partnerConnected.get() -> (1..120).toList()
            else -> (5..20 step 5).toList()
        }

        durationOptions.set(durations)
    }

    override fun attach() {
        titleText.set(product.title)
        infoText.set(product.info)

        updateStateTimes()
    }

    private fun updateStateTimes() {
        // The labels come from the update_state_time string array resource.
        val elements = androidProvider.getStringArray(R.array.update_state_time)
        updateStateLabels.set(elements.toList())
    }

    private fun onLoadStart(disposable: Disposable) {
        loadingVisible.set(true)
    }

    private fun onLoadFinish() {
        loadingVisible.set(false)
    }

    private fun onStateChecked(result: Boolean) {
        checkPartnerState()
    }

    private fun onStateError(e: Throwable) {
        handleError(e)
    }

    fun requestDeactivation() {
        // onStateChecked runs checkPartnerState for any success value, whether the Boolean is true
        // or false; only errors stop the flow.
        disposables.add(profileController.setStoreState(false, selectedMinutes)
                .doOnSubscribe(::onLoadStart)
                .doFinally(::onLoadFinish)
                .subscribe(::onStateChecked, ::onStateError))
    }

    override fun dispose() {
        // Cancels any pending request; the subjects are not completed.
        disposables.clear()
    }

    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    /** Set fixed duration to 24 hours. */
    private fun resetDurationToDefault() {
        selectedMinutes = 1440
    }
}
