/*
 * Holds the names of products pending deletion and turns each into an ItemRowViewModel row for a
 * confirmation dialog. submitProductsToDelete replaces the whole list, and because the source is a
 * BehaviorSubject, a row subscriber arriving later still gets the latest list. Confirming closes
 * the dialog and posts ProductsDeletionAccepted on the bus; a plain close only emits on the close
 * stream.
 */
package app.options

import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.data.model.AttachableViewModel
import app.resources.ItemRowViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ProductsToDeleteViewModel(private val rxBus: RxBus) : AttachableViewModel {

    private var disposables = CompositeDisposable()

    private val closeDialogSubject = PublishSubject.create<Unit>()

    private val productsToDeleteSubject = BehaviorSubject.create<List<String>>()

    fun getCloseDialogStream() = closeDialogSubject.hide()

    private val productItems: Observable<List<AttachableViewModel>> = productsToDeleteSubject.map { list ->
        list.map<String, AttachableViewModel> {
            ItemRowViewModel(it)
        }
    }

    /**
     * Recreates the container after dispose so the view model can be attached again.
     */
    override fun attach() {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    override fun dispose() {
        disposables.dispose()
    }

    fun notifyCloseDialog() {
        closeDialogSubject.onNext(Unit)
    }

    fun onConfirmDelete() {
        closeDialogSubject.onNext(Unit)
        rxBus.post(ScreenEvent.ProductsDeletionAccepted)
    }

    fun getProductItems() = productItems

    fun submitProductsToDelete(productToDelete: List<String>) {
        productsToDeleteSubject.onNext(productToDelete)
    }

}
