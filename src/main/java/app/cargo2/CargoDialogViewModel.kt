/*
 * Turns the cargo bottom sheet's clicks into navigation events. Each click method pushes onto its
 * own PublishSubject, and the matching observe method hands the host a read-only view of it
 * through hide(). The rides and current-orders events are dropped unless cargoActivated is true.
 * That flag starts false and can only change through the ObservableBoolean that getCargoActivated
 * returns. attach and dispose do nothing because this class owns no subscriptions.
 */
package app.cargo2

import androidx.databinding.ObservableBoolean
import app.data.model.AttachableViewModel
import io.reactivex.Observable

class CargoDialogViewModel : AttachableViewModel {

    private val getRtSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val openCurrentOrdersSubject =  io.reactivex.subjects.PublishSubject.create<Unit>()
    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val openCargoUrlSubject = io.reactivex.subjects.PublishSubject.create<String>()
    /**
     * Carries a fixed address for each openActiveCargoUrl call.
     */
    private val openActiveCargoUrlSubject = io.reactivex.subjects.PublishSubject.create<String>()

    // Navigation events below are only emitted while this flag is set
    private val cargoActivated = ObservableBoolean(false)

    override fun attach() {

    }


    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    fun observeCloseDialog(): Observable<Unit> {
        return closeDialogSubject.hide()
    }

    override fun dispose() {

    }

    fun observeRtSubject(): Observable<Unit>{
        return getRtSubject.hide()
    }

    fun getCargoActivated(): ObservableBoolean {
        return cargoActivated
    }

    fun observeActiveCargoUrl(): Observable<String> {
        return openActiveCargoUrlSubject.hide()
    }

    /**
     * Not gated on the cargo-activated flag, unlike openCurrentOrders and openRt.
     */
    fun openActiveCargoUrl() {
        openActiveCargoUrlSubject.onNext("https://partners.example/cargo/home")
    }
    fun observeCargoUrl(): Observable<String> {
        return openCargoUrlSubject.hide()
    }

    fun observeCurrentOrders(): Observable<Unit>{
        return openCurrentOrdersSubject.hide()
    }

    fun openCurrentOrders() {
        // When the flag is false the click is dropped silently; nothing is queued for later.
        if (cargoActivated.get()) {
            openCurrentOrdersSubject.onNext(Unit)
        }
    }

    fun openRt() {
        if (cargoActivated.get()) {
            getRtSubject.onNext(Unit)
        }
    }

    fun openCargoFaq() {
        // Sends a fixed FAQ address and, like openActiveCargoUrl, ignores cargoActivated.
        openCargoUrlSubject.onNext("http://cargo-faq.example")
    }

    // Members the layout_cargo_bottom_sheet binding calls
    fun close() = closeDialog()
    fun onRidesClicked() = openRt()
    fun onRidesInfoClicked() = openCurrentOrders()
    fun onWhatIsCargoClicked() = openCargoFaq()
    fun onMoreInfoClicked() = openActiveCargoUrl()
}
