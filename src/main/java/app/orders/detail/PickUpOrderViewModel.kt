/*
 * Runs a dialog that sends an upper-cased code for the current profile to OrderManager. When
 * fromProfile is false, it posts the returned order id as ItemSelected and closes. Otherwise it
 * starts a second deliver request and closes only when that request reports true. Errors from
 * either request go to showErrorStream, and dispose cancels any request still in flight.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import actions.ClickAction
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.getErrorMessage
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.orders.detail.model.PickUpOrder
import io.reactivex.Observable

class PickUpOrderViewModel(
    private val profileController: SessionManager,
    private val orderController: OrderManager,
    private val rxBus: RxBus
) : AttachableViewModel {

    /**
     * Read only when the first response arrives, so a change made while that request is pending
     * still picks the branch.
     */
    var fromProfile = false

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val showErrorSubject = io.reactivex.subjects.PublishSubject.create<String>()

    val isLoading = ObservableBoolean()
    val isConfirmVisible = ObservableBoolean()

    /**
     * The customer's pickup code typed in the dialog; sent upper-cased. Confirm shows once it is typed.
     */
    var orderType = ""
        set(value) {
            field = value
            // An empty value hides the confirm control; any other value shows it, including a
            // single space.
            isConfirmVisible.set(value.isNotEmpty())
        }

    /**
     * The profile id is read at call time and the code is upper-cased, so "ab12" is sent as
     * "AB12".
     */
    fun loadPickUpOrder() {
        disposables.add(
            orderController.sendPickUpOrder(profileController.getProfile().id, orderType.uppercase())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe(
                    { pickUpOrder -> onPickUpOrderLoaded(pickUpOrder) },
                    { throwable -> onPickUpError(throwable) }
                )
        )
    }

    override fun attach() {

    }

    override fun dispose() {
        disposables.clear()
    }

    fun emitClose() {
        closeDialogSubject.onNext(Unit)
    }

    val closeDialogStream: Observable<Unit> get() = closeDialogSubject.hide()
    val showErrorStream: Observable<String> get() = showErrorSubject.hide()

    private val onDismissClick = ClickAction { closeOnDismiss() }

    private fun updateOrder(orderId: Long) {
        // Started from within the first request's success handler, so isLoading goes up again for
        // this second call.
        disposables.add(
            orderController.deliverPickUpOrder(orderId, "")
                .doOnSubscribe { showUpdateLoading() }
                .doFinally { hideUpdateLoading() }
                .subscribe(
                    { success -> onUpdateSuccess(orderId, success) },
                    { throwable -> onUpdateError(throwable) }
                )
        )
    }

    private fun emitError(throwable: Throwable) {
        showErrorSubject.onNext(throwable.getErrorMessage())
    }

    private fun showLoading() {
        isLoading.set(true)
    }

    private fun hideLoading() {
        isLoading.set(false)
    }

    private fun onPickUpOrderLoaded(pickUpOrder: PickUpOrder) {
        if (fromProfile) {
            // A null orderId falls back to 0L, which is then sent on.
            updateOrder(pickUpOrder.orderId ?: 0L)
        } else {
            rxBus.post(ScreenEvent.ItemSelected(pickUpOrder.orderId ?: 0L))
            emitClose()
        }
    }

    private fun onPickUpError(throwable: Throwable) {
        emitError(throwable)
    }

    private fun showUpdateLoading() {
        isLoading.set(true)
    }

    private fun hideUpdateLoading() {
        isLoading.set(false)
    }

    /**
     * Closes once the update completes with a true success flag; otherwise shows an error.
     */
    private fun onUpdateSuccess(orderId: Long, success: Boolean) {
        if (!success) {
            // A false flag goes down the same error path with a fixed message, so the dialog stays
            // open and shows it.
            onUpdateError(IllegalStateException("Order could not be delivered"))
            return
        }
        // Posts the delivered order's id, then closes.
        rxBus.post(ScreenEvent.StoreIdSelected(orderId))
        emitClose()
    }

    private fun onUpdateError(throwable: Throwable) {
        emitError(throwable)
    }

    private fun closeOnDismiss() {
        emitClose()
    }
}
