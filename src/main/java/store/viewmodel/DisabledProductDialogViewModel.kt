/*
 * Backs a dialog about one store summary. attach copies the summary's products and toppings counts
 * into two bindable integers, and each click handler logs an analytics event and emits a close
 * signal; the manage path also posts a screen-start event on the bus. disabledProduct must be
 * assigned before attach, or the lateinit access throws. The close signal goes through a
 * PublishSubject with no replay, so only callers subscribed to observeCloseDialog at that moment
 * receive it.
 */
package store.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.analytics.Analytics
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import io.reactivex.Observable
import orders.model.StoreSummary

class DisabledProductDialogViewModel constructor(
    private val rxBus: RxBus,
    private val profileController: SessionManager,
    private val prefsManager: PrefsManager
) : AttachableViewModel {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val showErrorSubject = io.reactivex.subjects.PublishSubject.create<String>()

    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()

    private val name = ObservableField<String>("")
    private val quantity = ObservableField<String>("")
    private val price = ObservableField<String>("")
    val availableProducts = ObservableInt(0)
    val disabledProducts = ObservableInt(0)
    /**
     * availableCount and unavailableCount return the same ObservableInt instances as
     * availableProducts and disabledProducts, so a set through either name is seen through both.
     */
    val availableCount get() = availableProducts
    val unavailableCount get() = disabledProducts
    lateinit var disabledProduct: StoreSummary

    override fun attach() {
        availableProducts.set(disabledProduct.products)
        disabledProducts.set(disabledProduct.toppings)
    }

    /**
     * Nothing is logged when the session has no profile id; the city code read from preferences is
     * sent as the PARTNER_COUNTRY parameter.
     */
    private fun trackEvent(eventName: String) {
        val partnerCountry = prefsManager.getString(PreferenceKeys.cityCode)
        val partnerId = profileController.getProfileIdString()
        if(partnerId != null) {
            val params = hashMapOf("PARTNER_ID" to partnerId, "PARTNER_COUNTRY" to partnerCountry)
            Analytics.logEvent(eventName, params)
        }
    }

    override fun dispose() = disposables.clear()

    fun observeCloseDialog() = closeDialogSubject.hide()

    fun closeDialog() = closeDialogSubject.onNext(Unit)

    fun onDoLaterClick(){
        trackEvent("EVENT_ORDER_DO_LATER")
        closeDialog()
    }



    /**
     * The close signal is emitted before the screen event is posted, so close subscribers are
     * notified first.
     */
    fun onManageProductsClick(){
        trackEvent("EVENT_ORDER_MANAGE_PRODUCTS")
        closeDialog()
        rxBus.post(ScreenEvent.Started())
    }

    fun observeErrors(): Observable<String> = showErrorSubject.hide()

}
