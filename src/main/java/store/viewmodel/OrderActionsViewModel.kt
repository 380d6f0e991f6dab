package store.viewmodel

import androidx.databinding.ObservableBoolean
import app.analytics.Analytics
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import io.reactivex.Observable

class OrderActionsViewModel constructor(
    private val rxBus: RxBus,
    private val profileController: SessionManager,
    private val prefsManager: PrefsManager
) : AttachableViewModel {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val showErrorSubject = io.reactivex.subjects.PublishSubject.create<String>()

    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()

    private val loadingState = ObservableBoolean()

    override fun attach() {
    }

    /**
     * The profile id is sent with the city code from preferences as PARTNER_COUNTRY; nothing is
     * logged when the session has no profile id.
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

    fun onIconClick() = closeDialog()

    /**
     * The primary and secondary buttons delegate to confirmReady and onManageMenuClick, so calling
     * those methods directly gives the same logging and closing.
     */
    fun onPrimaryButtonClick() = confirmReady()

    fun onSecondaryButtonClick() = onManageMenuClick()

    fun confirmReady(){
        trackEvent("EVENT_ORDER_IM_READY")
        closeDialog()
    }

    fun onManageMenuClick(){
        trackEvent("EVENT_ORDER_MANAGE_MENU")
        closeDialog()
        rxBus.post(ScreenEvent.Started())
    }

    fun observeErrors(): Observable<String> = showErrorSubject.hide()

}
