/*
 * Backs one list row for a CargoOrder. init copies the order's fields into observable texts once,
 * so later changes to the order do not reach them. sendEvent posts the whole order on the RxBus as
 * CargoOrderSelected. openTrackingLink emits the link and the id text through a PublishSubject for
 * the view to open. By the code, the address text shows clientName and the notes text shows
 * status.
 */
package app.cargo2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.model2.CargoOrder
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.Observable

class CargoSummaryViewModel(
        override val data: CargoOrder,
        private val rxBus: RxBus
) : DataListItem {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Nothing in this class sets it, so it stays false unless the holder of the returned field
     * changes it.
     */
    private val loading = ObservableBoolean()

    private val idText = ObservableField<String>()
    private val nameText = ObservableField<String>()
    private val addressText = ObservableField<String>()
    private val phoneText = ObservableField<String>()
    /**
     * Its initial "" is replaced in init by the order status.
     */
    private val notesText = ObservableField<String>("")

    /**
     * Each pair is the tracking link followed by the order id text.
     */
    private val openTrackingLinkSubject = io.reactivex.subjects.PublishSubject.create<Pair<String, String>>()

    init {
        // A null valvavanOrderId becomes the text "null" through Kotlin's toString on a nullable
        // value.
        idText.set(data.valvavanOrderId.toString())
        nameText.set(data.storeName)
        addressText.set(data.clientName)
        phoneText.set(data.clientPhone)
        notesText.set(data.status)
    }

    //***************************************
    // VIEW MODEL IMPLEMENTATION
    //***************************************

    override fun attach() {
    }

    override fun dispose() {
        disposables.clear()
    }

    //***************************************
    // PUBLIC METHODS
    //***************************************

    fun sendEvent() {
        // Sends the same data instance this row was built with.
        rxBus.send(ScreenEvent.CargoOrderSelected(data))
    }

    //***************************************
    // GETTERS / SETTERS
    //***************************************

    fun getIdText(): ObservableField<String> {
        return idText
    }

    fun getNameText(): ObservableField<String> {
        return nameText
    }

    fun getAddressText(): ObservableField<String> {
        return addressText
    }

    fun getPhoneText(): ObservableField<String> {
        return phoneText
    }

    fun getNotesText(): ObservableField<String> {
        return notesText
    }

    fun getLoading(): ObservableBoolean {
        return loading
    }

    fun openTrackingLink() {
        // For example, a null trackingLink with an id of 42 emits ("", "42"), and a null id emits
        // the text "null".
        openTrackingLinkSubject.onNext(Pair(data.trackingLink ?: "", data.valvavanOrderId.toString()))
    }

    fun observeTrackingLink(): Observable<Pair<String, String>> {
        return openTrackingLinkSubject.hide()
    }
}
