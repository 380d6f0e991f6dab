/*
 * Backs a dialog about the user's active orders. Once attached, it keeps hasOrders in step with
 * the order-count stream from OrderManager. The view listens to the close and error streams. Both
 * commands close the dialog through the same subject, and eventCommand first posts a Submitted
 * event on the bus. dispose drops the count subscription, so attach must run again before
 * hasOrders updates.
 */
package app.home

import androidx.databinding.ObservableBoolean
import actions.ClickAction
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ActiveOrdersViewModel(
    private val orderController: OrderManager,
    private val rxBus: RxBus
) : AttachableViewModel {

    private val disposables = CompositeDisposable()

    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()

    val closeCommand: ClickAction = ClickAction { closeDialogSubject.onNext(Unit) }
    val eventCommand: ClickAction = ClickAction { sendEventAndClose() }
    val hasOrders: ObservableBoolean = ObservableBoolean()

    override fun attach() {
        subscribeToPendingCount()
    }

    override fun dispose() {
        disposables.clear()
    }

    /**
     * hide() hands out read-only views, so only this class can push close or error values.
     */
    fun getCloseDialogObservable(): Observable<Unit> = closeDialogSubject.hide()
    fun getErrorObservable(): Observable<String> = showErrorSubject.hide()

    private fun subscribeToPendingCount() {
        val countDisposable = orderController.getUserOrdersSizeStream().subscribe { size ->
            hasOrders.set(size > 0)
        }
        // Kept in disposables so dispose stops count updates; any count of zero or less leaves
        // hasOrders false.
        disposables.add(countDisposable)
    }

    fun sendEventAndClose() {
        rxBus.post(ScreenEvent.Submitted())
        closeDialogSubject.onNext(Unit)
    }
}
