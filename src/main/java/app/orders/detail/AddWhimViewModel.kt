/*
 * Drives a dialog that adds a whim to an order or deletes one from it. attach logs a start event
 * and subscribes debounced validity checks on the two text fields. The add and delete click
 * actions start OrderManager requests, and their subscriptions share the CompositeDisposable that
 * dispose clears. Either success posts OrderIdsSelected on RxBus and emits close. Either failure
 * logs a service error and pushes a message to errorStream.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import actions.ClickAction
import app.analytics.Analytics
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.extensions.getErrorMessage
import app.extensions.StringUtils.isValid
import app.extensions.toObservable
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class AddWhimViewModel(
        private val orderController: OrderManager,
        private val rxBus: RxBus
) : AttachableViewModel {

    /**
     * Read each time attach logs the start event and each time add or delete runs, so callers set
     * it before attach. If it is never set, 0L is sent as is.
     */
    var orderId: Long = 0L
    var whimId: Long = 0L
    /**
     * Goes before the typed text with ": " between them. For example, prefix "Note" and text "no
     * onions" send "Note: no onions".
     */
    var prefix: String = ""

    /**
     * Holds both the validation and the request subscriptions. clear() cancels them but leaves the
     * container usable, so a later attach can add new ones.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * A PublishSubject does not replay, so an observer that subscribes after a close event misses
     * it.
     */
    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val showErrorSubject = io.reactivex.subjects.PublishSubject.create<String>()

    private fun trackAddWhimStart(orderId: Long) {
        Analytics.logEvent("ADD_WHIM_START_FLOW",
                hashMapOf("ORDER_ID" to "$orderId")
        )
    }

    val isLoading = ObservableBoolean()
    val isButtonEnabled = ObservableBoolean()
    val isTextValid = ObservableBoolean()
    val isPriceValid = ObservableBoolean()
    val whimText = ObservableField("")
    val priceText = ObservableField("")
    val onAddClick = ClickAction { addWhim() }
    val onDeleteClick = ClickAction { deleteWhim() }
    val onCloseClick = ClickAction { emitClose() }

    /**
     * Each call adds another pair of validation subscriptions, because nothing is cleared here.
     */
    override fun attach() {
        trackAddWhimStart(orderId)
        subscribeValidation()
    }

    override fun dispose() {
        disposables.clear()
    }

    fun emitClose() {
        closeDialogSubject.onNext(Unit)
    }

    /**
     * hide() exposes only an Observable, so callers can listen but cannot push events into the
     * subject.
     */
    val closeDialogStream: Observable<Unit> get() = closeDialogSubject.hide()
    val errorStream: Observable<String> get() = showErrorSubject.hide()

    private fun trackEvent(eventName: String) {
        Analytics.logEvent(
                eventName,
                hashMapOf("ORDER_ID" to "$orderId")
        )
    }

    private fun emitError(throwable: Throwable) {
        trackEvent("ADD_WHIM_SERVICE_ERROR")
        showErrorSubject.onNext(throwable.getErrorMessage())
    }

    private fun onWhimSaved() {
        // Add and delete both end here, so either success posts a one-element list holding
        // orderId.
        rxBus.post(ScreenEvent.OrderIdsSelected(listOf(orderId)))
        emitClose()
    }

    private fun subscribeValidation() {
        // debounce waits for 500 ms without a change, so fast typing produces one check, on the
        // last value. RxJava's default computation scheduler then sets the flags off the calling
        // thread.
        disposables.addAll(
                whimText
                        .toObservable()
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .subscribe { t: String -> updateTextValidity(t) },
                priceText
                        .toObservable()
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .subscribe { p: String -> updatePriceValidity(p) }
        )
    }

    private fun addWhim() {
        val price = priceText.get()?.toDoubleOrNull() ?: 0.0
        // doOnSubscribe raises isLoading before the request starts. doFinally lowers it after
        // success, error or disposal.
        disposables.add(
                orderController
                        .addWhimToOrder(
                                orderId,
                                price,
                                "$prefix: ${whimText.get()}"
                        )
                        .doOnSubscribe { showAddLoading() }
                        .doFinally { hideAddLoading() }
                        .subscribe(
                                {success -> onAddWhimSuccess(success)},
                                {throwable -> onAddWhimFailure(throwable) }
                        )
        )
    }

    /**
     * Deletes the whim identified by whimId and reports success through the delete event.
     */
    private fun deleteWhim() {
        // Uses the same isLoading flag as add, so both requests drive one shared indicator.
        disposables.add(
                orderController
                        .deleteWhimFromOrder(
                                orderId,
                                whimId
                        )
                        .doOnSubscribe { showLoading() }
                        .doFinally { hideLoading() }
                        .subscribe(
                                { success -> onDeleteSuccess(success) },
                                { error -> onDeleteWhimFailure(error) }
                        )
        )
    }

    private fun showAddLoading() {
        isLoading.set(true)
    }

    private fun hideAddLoading() {
        isLoading.set(false)
    }

    private fun showLoading() {
        isLoading.set(true)
    }

    private fun hideLoading() {
        isLoading.set(false)
    }

    private fun onAddWhimSuccess(success: Boolean) {
        trackEvent("ADD_WHIM_SUCCESS")
        onWhimSaved()
    }

    private fun onDeleteSuccess(success: Boolean) {
        trackEvent(EVENT_DELETE_WHIM)
        onWhimSaved()
    }

    private fun onAddWhimFailure(error: Throwable) {
        emitError(error)
    }

    private fun onDeleteWhimFailure(error: Throwable) {
        emitError(error)
    }

    private fun updateTextValidity(text: String) {
        // Both bounds are inclusive: 3 and 40 characters pass, while 2 or 41 fail.
        isTextValid.set(text.length in MIN_TEXT_INPUT..MAX_TEXT_INPUT)
    }

    private fun updatePriceValidity(price: String) {
        isPriceValid.set(isValid(price))
    }

    companion object {
        const val MIN_TEXT_INPUT = 3
        const val MAX_TEXT_INPUT = 40
        private const val EVENT_DELETE_WHIM = "DELETE_WHIM_TO_ORDER"
    }
}
