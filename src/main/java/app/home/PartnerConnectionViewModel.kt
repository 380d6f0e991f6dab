/*
 * Backs a dialog shown for a tracking event. setAction copies the event into bindable fields, and
 * the retry button either reactivates the store or counts orders, depending on the event origin.
 * Reactivation turns loading on for the request, logs analytics, reloads state notifications,
 * closes the dialog and posts SelectionChanged. The counting path zips canceled orders with the
 * user orders size and posts AlertShown before closing. Errors from both paths reach observeErrors
 * as messages. setAction should run before onRetryClick, since the branch and the analytics read
 * actionType and actionId.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.getErrorMessage
import app.orders.CanceledOrdersCache
import app.resources.NetworkMonitor
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import orders.model.TrackingEvent

class PartnerConnectionViewModel(
    private val profileController: SessionManager,
    private val orderController: OrderManager,
    private val canceledOrdersManager: CanceledOrdersCache,
    private val rxBus: RxBus
) : AttachableViewModel {

    /**
     * Zero when no event or no id has been set. It only feeds the analytics payloads.
     */
    private var actionId = 0L

    private val disposables = CompositeDisposable()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()

    val actionType = ObservableField<String>()
    val actionTitle = ObservableField<String?>()
    val actionBody = ObservableField<String?>()
    private val loading = ObservableBoolean()
    val activateStoreEnabled = ObservableBoolean()
    val title get() = actionTitle
    val status get() = actionType
    val orderId get() = actionBody
    fun getLoading() = loading

    override fun attach() {}

    override fun dispose() {
        // dispose, unlike clear, also disposes any subscription added afterwards at once, so the
        // retry paths stop working after this.
        disposables.dispose()
    }

    fun observeCloseDialog() = closeDialogSubject.hide()

    fun observeErrors() = showErrorSubject.hide()

    fun onRetryClick() {
        // Only "storeWithoutInternet" and "pullingError" count orders; every other origin,
        // including null, reconnects the profile. Either closes the dialog once it is done.
        if (actionType.get() !in listOf("storeWithoutInternet", "pullingError")) {
            fetchProfile()
        } else {
            checkCancelledOrders()
        }
    }

    private fun fetchProfile() {
        disposables.add(profileController.setStoreState(true)
            .doOnSubscribe(::onFetchStart)
            .doFinally(::onFetchFinally)
            .subscribe(::onFetchSuccess, ::onFetchError))
    }

    fun checkCancelledOrders() {

        // Read before subscribing, so AlertShown carries the origin at click time even if
        // setAction runs meanwhile. A null origin becomes an empty string.
        val action = actionType.get() ?: ""

        // zip pairs the emissions in order and emits once per pair. For example, 2 canceled orders
        // paired with a size of 3 yields 5. It stops when either stream completes.
        val orderCountStream = Observable.zip(
            canceledOrdersManager.getCanceledOrders().toObservable(),
            orderController.getUserOrdersSizeStream(),
            BiFunction { canceledOrders: List<orders.model.Order2>, usersOrdersSize: Int -> countOrders(canceledOrders, usersOrdersSize) }
        )

        // An error from either stream is reported through the error stream.
        disposables.add(orderCountStream.subscribe({ ordersCount ->
            onAlertCountReady(action, ordersCount)
        }, ::emitError))
    }

    private fun countOrders(cancelledOrders: List<orders.model.Order2>, ordersQuantity: Int) =
        cancelledOrders.size + ordersQuantity

    private fun onFetchStart(d: Disposable) {
        loading.set(true)
    }

    private fun onFetchFinally() {
        loading.set(false)
    }

    /**
     * The Boolean result is not read. Only success matters here.
     */
    private fun onFetchSuccess(originalProfile: Boolean) {
        NetworkMonitor.logEvent("PARTNER_CONNECTION")
        trackActionCta()
        profileController.loadStateNotifications()
        closeDialogSubject.onNext(Unit)
        rxBus.send(ScreenEvent.SelectionChanged(true))
    }

    private fun onFetchError(th: Throwable) {
        emitError(th)
    }

    fun setAction(action: TrackingEvent?) {
        // Only the activateStore origin enables the activate button. A null action clears every
        // field and sets actionId to 0.
        val isZap = action?.origin == "activateStore"
        actionId = action?.id ?: 0
        actionType.set(action?.origin)
        actionTitle.set(action?.message)
        actionBody.set(action?.payload)
        activateStoreEnabled.set(isZap)
    }

    private fun onAlertCountReady(action: String, ordersCount: Int) {
        trackActionClose()
        rxBus.send(ScreenEvent.AlertShown(action, ordersCount))
        closeDialogSubject.onNext(Unit)
    }

    private fun emitError(th: Throwable) {
        showErrorSubject.onNext(th.getErrorMessage())
    }

    private fun trackActionClose() {
        // A missing type appears as the literal text null, because the string template converts
        // it.
        val analytics = hashMapOf("NOTIFICATION_ACTION_TYPE" to "${actionType.get()}", "NOTIFICATION_ACTION_ID" to "$actionId")
        Analytics.logEvent("NOTIFICATION_ACTION_CLOSE", analytics)
    }

    private fun trackActionCta() {
        val analytics = hashMapOf("NOTIFICATION_ACTION_TYPE" to "${actionType.get()}", "NOTIFICATION_ACTION_ID" to "$actionId")
        Analytics.logEvent("NOTIFICATION_ACTION_CTA", analytics)
    }
}
