/*
 * Backs an undo-changes dialog. confirmUndo first logs an analytics event with the first store's
 * id, the order id and an undo action type. Then, only when a listener list is set, it clears that
 * list's options, posts a loading event on the bus and emits the close signal. closeDialog only
 * emits the close signal.
 */
package app.options

import app.analytics.Analytics
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import app.order.management.OptionList

class UndoChangesViewModel(
    private val rxBus: RxBus,
    private val profileController: SessionManager
) : AttachableViewModel {

    private var disposables = CompositeDisposable()
    private val closeDialogSubject = PublishSubject.create<Unit>()

    /**
     * Left at 0 unless set before confirmUndo, and read only for the analytics event.
     */
    var orderId: Long = 0
    var listener: OptionList? = null

    private fun trackRemoveChanges() {
        val data = hashMapOf(
            "STORE_ID" to profileController.getProfile().stores[0]?.id.toString(),
            "ORDER_ID" to orderId.toString(),
            "ACTION_TYPE" to "undo"
        )
        Analytics.logEvent("REMOVE_CHANGES", data)
    }

    override fun attach() {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    override fun dispose() {
        disposables.clear()
    }

    fun getCloseDialogSubject(): Observable<Unit> {
        return closeDialogSubject.hide()
    }

    fun confirmUndo() {
        trackRemoveChanges()
        listener?.let {
            it.clearOptions()
            rxBus.send(ScreenEvent.Loading)
            closeDialogSubject.onNext(Unit)
        }
    }
}
