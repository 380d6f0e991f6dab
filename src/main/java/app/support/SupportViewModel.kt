/*
 * Drives a support confirmation dialog. setConfirmation stores the order id, flow key and courier
 * id, and picks the title and back-button state. The cancel click then runs the request that
 * matches the flow key. Each request shows loading while it runs. On success it posts a bus event
 * and closes everything; on failure it pushes the error message to the error stream. Views listen
 * through the hidden close and error streams, and dispose drops any pending request.
 */
package app.support

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import actions.ClickAction
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.extensions.getErrorMessage
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support.model.SupportConfirmation
import io.reactivex.Observable

class SupportViewModel(
    private val orderController: OrderManager,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus
) : AttachableViewModel {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val closeAllSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val showErrorSubject = io.reactivex.subjects.PublishSubject.create<String>()

    val loadingState = ObservableBoolean()
    val backButtonState = ObservableBoolean()
    val orderId = ObservableField<String>()
    val flow = ObservableField<String>()
    val messageTitle = ObservableField<String>()
    /**
     * Holds the courier id from the confirmation, which may be null; a null is sent to releaseRt
     * as 0.
     */
    private var deliveryBoyId: Long? = 0

    val onCancelClick = ClickAction {
        dispatchFlow()
    }

    /**
     * Any key other than the two known flows, including null, only emits close-all and makes no
     * request.
     */
    private fun dispatchFlow() {
        when (flow.get()) {
            "release_rt" -> releaseRt()
            "cancel_order" -> cancelOrder()
            else -> closeAllSubject.onNext(Unit)
        }
    }

    private fun releaseRt() {
        // doFinally resets the loading flag after success, error or disposal, so clearing
        // disposables in dispose also ends the spinner.
        disposables.add(
            orderController.releaseRt(
                orderId.get()?.toLongOrNull() ?: 0,
                deliveryBoyId ?: 0
            )
                .doOnSubscribe { loadingState.set(true) }
                .doFinally { loadingState.set(false) }
                .subscribe(
                    {
                        // The order's detail shows the order without its courier.
                        rxBus.post(ScreenEvent.RefreshOrderDetail())
                        closeAll()
                    },
                    { showErrorSubject.onNext(it.getErrorMessage()) }
                )
        )
    }

    private fun cancelOrder() {
        disposables.add(
            orderController.rejectOrderWithCookingTime(
                orderId.get()?.toLongOrNull() ?: 0,
                "ran_out_products",
                false
            )
                .doOnSubscribe { loadingState.set(true) }
                .doFinally { loadingState.set(false) }
                .subscribe(
                    {
                        // The posted id uses the same parse as the request, so text that is not a
                        // number gives 0.
                        rxBus.post(ScreenEvent.ElapsedTimeChanged(orderId.get()?.toLongOrNull() ?: 0))
                        closeAll()
                    },
                    { showErrorSubject.onNext(it.getErrorMessage()) }
                )
        )
    }

    /**
     * hide() exposes each subject as a plain Observable, so subscribers cannot emit into it.
     */
    fun getCloseDialogSubject(): Observable<Unit> = closeDialogSubject.hide()

    fun getCloseAllSubject(): Observable<Unit> = closeAllSubject.hide()

    fun getErrorSubject(): Observable<String> = showErrorSubject.hide()

    fun setConfirmation(confirmation: SupportConfirmation?) {
        // With a null confirmation this stores the text "null", which the requests later parse to
        // 0.
        orderId.set(confirmation?.orderId.toString())
        flow.set(confirmation?.key)
        deliveryBoyId = confirmation?.rtId
        // Only an explicit true shows the back button; null counts as false.
        backButtonState.set(confirmation?.confirmation == true)
        // "cancel_order" gets the update-state title, and every other key, or none, gets the
        // understood title.
        messageTitle.set(
            androidProvider.getString(
                when (confirmation?.key) {
                    "cancel_order" -> R.string.update_state_confirm
                    else -> R.string.logout_understood
                }
            )
        )
    }

    override fun attach() {}

    /**
     * Disposing the pending requests stops their success handlers, so no bus event or close
     * follows after this.
     */
    override fun dispose() {
        disposables.clear()
    }

    fun closeAll() {
        closeAllSubject.onNext(Unit)
    }

    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }
}
