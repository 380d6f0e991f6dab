/*
 * Backs a dialog about changes to one order product: dismissing unchecks the product, and
 * confirming strips its toppings. Either path then emits on a close signal that the view reads
 * through a hidden stream. Dismiss emits even with no item set, but confirm emits only when an
 * item is present.
 */
package app.options

import app.data.model.AttachableViewModel
import app.order.management.OrderManagementProduct
import app.screen.events.RxBus
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

class ChangesDialogViewModel(private val rxBus: RxBus) : AttachableViewModel {

    private var disposables = CompositeDisposable()
    private val closeDialogSubject = PublishSubject.create<Unit>()

    var item: OrderManagementProduct? = null

    override fun attach() {
        // clear() in dispose keeps the composite usable and not disposed, so this rebuild runs
        // only if something else disposed it.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    fun deselectAndClose() {
        item?.isChecked?.set(false)
        closeDialogSubject.onNext(Unit)
    }

    fun getCloseDialogSubject(): Observable<Unit> {
        return closeDialogSubject.hide()
    }

    fun confirm() {
        item?.apply {
            uncheckToppings()
            closeDialogSubject.onNext(Unit)
        }
    }

    override fun dispose() {
        disposables.clear()
    }

    fun onActionClicked() = confirm()

    fun onDismissClicked() = deselectAndClose()
}
