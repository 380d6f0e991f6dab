/*
 * Backs a dialog that asks for a proxy code and requests a proxy call session for an order. After
 * attach, the code field is watched with a debounce that sets inputValid. A retry click sends the
 * code, order id and sessionToken through OrderManager.getProxySession. On success the result
 * fills callFrom and callTo and sets sessionStatus to success; on failure it goes to handleError.
 * The view reads the observable fields through data binding and listens to the close and error
 * streams, which back presses and closeAll feed. dispose clears the one CompositeDisposable that
 * holds both the input watch and any request still in flight.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.extensions.getErrorMessage
import app.extensions.getExceptionMessage
import app.extensions.toObservable
import app.extensions.parseApiError
import app.schedulers.IoScheduler
import app.schedulers.MainScheduler
import actions.ClickAction
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/**
 * Drives the proxy-call dialog. sessionStatus moves between "default", "disabled" (HTTP error) and
 * "success".
 */
class ProxySessionPresenter(
        private val orderController: OrderManager,
        private val prefsManager: PrefsManager
) : AttachableViewModel {

    /**
     * Holds the input watch and every session request. Clearing it also cancels a request still
     * running, and after clear it can take new subscriptions on a later attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * The subjects stay private and are exposed only through the hidden streams below, so views
     * can listen but never emit. A PublishSubject replays nothing, so an event emitted before the
     * view subscribes is lost.
     */
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val closeAllSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()

    /**
     * Starts in the default state; only createProxySession, handleError and onBackPressed change
     * it.
     */
    val sessionStatus = ObservableField(PROXY_SESSION_DEFAULT_STATUS)
    /**
     * A var, so the whole field can be replaced; trackEvent and createProxySession read whichever
     * field it holds when they run.
     */
    var orderId = ObservableField<String>("")
    val defaultPhone = ObservableField<String>("")
    val defaultCountry = ObservableField<String>("")
    val proxyCodeField = ObservableField<String>("")
    val callFrom = ObservableField<String>("")
    val callTo = ObservableField<String>("")

    val loading = ObservableBoolean()
    val inputValid = ObservableBoolean()

    /**
     * Sent unchanged with every request; it stays empty unless a caller sets it before the retry
     * click.
     */
    var sessionToken: String = ""
    /**
     * Read only by trackEvent, which logs it with every analytics event as the IS_OM parameter.
     */
    var isOm: Boolean = false

    /**
     * Retry re-sends the request using whatever code, order id and token are current at click
     * time.
     */
    val retryAction = ClickAction { createProxySession() }

    /**
     * hide() wraps the subject so subscribers get its events but cannot cast it back and call
     * onNext.
     */
    val closeAllStream: Observable<Unit>
        get() = closeAllSubject.hide()
    val closeDialogStream: Observable<Unit>
        get() = closeDialogSubject.hide()
    val showErrorStream: Observable<String>
        get() = showErrorSubject.hide()

    /**
     * toString is called on the nullable id, so a null id is logged as the text null rather than
     * dropped.
     */
    private fun trackEvent(eventName: String) {
        Analytics.logEvent(eventName, hashMapOf(
                KEY_ORDER_ID to orderId.get().toString(),
                KEY_IS_OM to isOm.toString()))
    }

    /**
     * Only an HTTP error with code "error.invalid-phone" shows the server message. Other HTTP
     * errors switch the status to "disabled" with no message. Non-HTTP failures show a generic
     * message. The end-error event is logged in every case.
     */
    private fun handleError(it: Throwable) {
        if (it is HttpException) {
            val apiError = it.parseApiError()
            if (apiError.error.code == ERROR_INVALID_PHONE) {
                showErrorSubject.onNext(apiError.error.message)
            } else {
                sessionStatus.set(PROXY_SESSION_ERROR_STATUS)
            }
        } else {
            showErrorSubject.onNext(it.getErrorMessage())
        }
        trackEvent(EVENT_PROXY_SESSION_END_ERROR)
    }

    /**
     * Validation runs 500 ms after typing stops. The code is valid at 5 or more characters. Every
     * debounced short value logs an input-error event, so one session can log several.
     */
    private fun observeProxyInput() {
        // subscribeOn moves the subscription to the IO scheduler, and observeOn brings each
        // debounced value back to the main thread before the bound ObservableBoolean is set.
        disposables.add(proxyCodeField.toObservable()
                .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(
                        {
                            // inputValid is recomputed on each emission, so deleting characters
                            // turns it off again.
                            inputValid.set(it.length >= MIN_LENGTH)
                            // Example: typing 1234 and pausing leaves inputValid false and logs
                            // one input-error event; typing a fifth character and pausing sets it
                            // true and logs nothing.
                            if (it.length < MIN_LENGTH) {
                                trackEvent(EVENT_PROXY_SESSION_INPUT_ERROR)
                            }

                        },
                        { it.getExceptionMessage() }
                ))
    }

    /**
     * A null order id is sent as 0 and a null code as "". A non-numeric id throws from toLong()
     * here, before the request is built or loading is set.
     */
    private fun createProxySession() {
        // Each retry adds its own subscription. loading stays true from subscribe until that
        // request succeeds, fails or is disposed, because doFinally runs in all three cases.
        disposables.add(
                orderController.getProxySession(orderId.get()?.toLong() ?: 0, proxyCodeField.get() ?: "", sessionToken)
                        .doOnSubscribe { loading.set(true) }
                        .doFinally { loading.set(false) }
                        .subscribe(
                                {
                                    // The success event is logged before the numbers are shown, so
                                    // it is tracked even if setting the fields fails.
                                    trackEvent(EVENT_PROXY_SESSION_END_SUCCESS)
                                    sessionStatus.set(PROXY_SESSION_SUCCESS_STATUS)
                                    // callFrom and callTo change only on success; after an error
                                    // they keep whatever they showed before.
                                    callFrom.set(it.callFrom)
                                    callTo.set(it.callTo)
                                },
                                {
                                    handleError(it)
                                }
                        )
        )
    }

    /**
     * Back from the success or error state returns to the default state. Only back from the
     * default state closes the dialog.
     */
    fun onBackPressed() {
        if (sessionStatus.get() == PROXY_SESSION_DEFAULT_STATUS) {
            closeDialogSubject.onNext(Unit)
        } else {
            sessionStatus.set(PROXY_SESSION_DEFAULT_STATUS)
        }
    }

    /**
     * Unlike onBackPressed, this emits on closeAllStream in every state and leaves sessionStatus
     * unchanged.
     */
    fun closeAll() {
        closeAllSubject.onNext(Unit)
    }

    /**
     * Reads the stored phone and country once per attach, then starts watching the code input.
     */
    override fun attach() {
        defaultPhone.set(prefsManager.getString(PreferenceKeys.phonePrefix))
        defaultCountry.set(prefsManager.getString(PreferenceKeys.cityName))
        observeProxyInput()
    }

    /**
     * After this, the input watch is gone until attach subscribes again; using clear keeps the
     * container usable for that.
     */
    override fun dispose() {
        disposables.clear()
    }

    companion object {
        private const val PROXY_SESSION_DEFAULT_STATUS = "default"
        private const val PROXY_SESSION_ERROR_STATUS = "disabled"
        private const val PROXY_SESSION_SUCCESS_STATUS = "success"
        private const val ERROR_INVALID_PHONE = "error.invalid-phone"
        private const val KEY_ORDER_ID = "ORDER_ID"
        private const val KEY_IS_OM = "IS_OM"
        private const val EVENT_PROXY_SESSION_END_ERROR = "proxy_session_end_error"
        private const val EVENT_PROXY_SESSION_END_SUCCESS = "proxy_session_end_success"
        private const val EVENT_PROXY_SESSION_INPUT_ERROR = "proxy_session_input_error"
        private const val DEBOUNCE_TIME = 500L
        private const val MIN_LENGTH = 5
    }
}
