/*
 * Backs a confirmation dialog for throwing away order edits. setOrderId stores the order id.
 * discardChanges then does four things in order: it hands that id to autoTakeOrder on the
 * controller, logs a discard event, emits on the close signal and posts a Toggled(false) screen
 * event. close emits the same signal without touching the order.
 */
package app.options

import app.analytics.Analytics
import app.controllers.OrderDetailController
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class DiscardChangesViewModel(
    private val orderManagementController: OrderDetailController,
    private val profileController: SessionManager,
    private val rxBus: RxBus
) : AttachableViewModel {
    private var disposables = CompositeDisposable()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    /**
     * Exposed through hide(), so observers can listen but cannot push values into the subject.
     */
    val closeDialogSignal: Observable<Unit>
        get() = closeDialogSubject.hide()
    /**
     * Stays 0 until setOrderId runs, so it must be set before discardChanges or the tracking call
     * reads it.
     */
    private var orderId: Long = 0

    override fun attach() {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    fun close() {
        closeDialogSubject.onNext(Unit)
    }

    override fun dispose() {
        disposables.clear()
    }

    fun discardChanges() {
        orderManagementController.autoTakeOrder(orderId)
        trackDiscard()
        closeDialogSubject.onNext(Unit)
        rxBus.post(ScreenEvent.Toggled(false))
    }

    private fun trackDiscard() {
        val params = hashMapOf(
            "STORE_ID" to profileController.getProfile().stores[0]?.id.toString(),
            "ORDER_ID" to orderId.toString(),
            "ACTION_TYPE" to "discard"
        )
        Analytics.logEvent("REMOVE_CHANGES", params)
    }

    fun setOrderId(orderId: Long) {
        this.orderId = orderId
    }
}
