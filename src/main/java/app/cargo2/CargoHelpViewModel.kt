/*
 * Holds the text for a cargo help dialog and sends close requests through a PublishSubject that
 * the view observes. attach creates a new CompositeDisposable only when the current one has been
 * disposed. dispose only clears the container, which keeps it usable.
 */
package app.cargo2

import app.data.model.AttachableViewModel
import app.screen.events.RxBus
import io.reactivex.Observable

class CargoHelpViewModel(private val rxBus: RxBus) : AttachableViewModel {

    private var disposables = io.reactivex.disposables.CompositeDisposable()

    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()

    /**
     * Starts empty and changes only through setText; getText returns it as stored.
     */
    private var text: String = ""

    //***************************************
    // VIEW MODEL IMPLEMENTATION
    //***************************************

    override fun attach() {
        // clear() in dispose does not dispose the container, so this branch runs only after
        // something disposes it outright.
        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }
    }

    override fun dispose() {
        disposables.clear()
    }

    //***************************************
    // PUBLIC EVENT METHODS
    //***************************************

    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    //***************************************
    // PUBLIC OBSERVABLE METHODS
    //***************************************

    fun observeCloseDialog(): Observable<Unit> {
        return closeDialogSubject.hide()
    }

    //***************************************
    // GETTERS / SETTERS
    //***************************************

    fun getText(): String {
        return text
    }

    fun setText(text: String) {
        this.text = text
    }
}
