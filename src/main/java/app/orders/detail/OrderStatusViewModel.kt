/*
 * Applies a status change to a batch of orders and reports the outcome to the screen.
 * checkOrderStatus picks the path from the single order field: non-marketplace orders go through
 * confirmDelivery and marketplace ones through deliverMarketplaceOrder, with one request per entry
 * of orderStatusList. Both paths share isLoading, post a ScreenEvent on rxBus for each success,
 * and push a readable error through onErrorCallback to showErrorSubject.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.extensions.getStatusOrNewOrder
import app.extensions.isMarketplace
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import orders.model.Order2

class OrderStatusViewModel(
    private val orderController: OrderManager,
    private val rxBus: RxBus
) : AttachableViewModel {

    /**
     * Both lateinit fields must be assigned before checkOrderStatus, otherwise reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var order: Order2

    lateinit var orderStatusList: List<Order2>

    private val closeDialogSubject = PublishSubject.create<Unit>()

    private val disposables = CompositeDisposable()

    private val showErrorSubject = PublishSubject.create<String>()

    private val onErrorCallback = { message: String ->
        showErrorSubject.onNext(message)
    }

    val isLoading = ObservableBoolean()

    fun getShowErrorObservable(): Observable<String> {
        return showErrorSubject.hide()
    }

    fun getCloseDialogObservable(): Observable<Unit> {
        return closeDialogSubject.hide()
    }

    private fun cancelOrders() {
        // flatMap subscribes to every request at once, so they run in parallel and results arrive
        // in completion order; an empty list completes immediately with no event posted.
        disposables.add(
            Observable.fromIterable(orderStatusList)
                .flatMap { cancelOrder(it) }
                .doOnSubscribe { onCancelStart(it) }
                .doFinally { onCancelFinally() }
                .subscribe({ onCancelSuccess(it) }, { onCancelError(it) })
        )
    }

    /**
     * The status sent is the order's getStatusOrNewOrder value as a string; toObservable lets
     * flatMap merge the results.
     */
    private fun cancelOrder(it: Order2) =
        orderController.deliverMarketplaceOrder(it.orderId, it.getStatusOrNewOrder().toString())
            .subscribeOn(Schedulers.io())
            .toObservable()

    private fun onCancelStart(disposable: Disposable) {
        isLoading.set(true)
    }

    private fun onCancelFinally() {
        isLoading.set(false)
    }

    /**
     * Runs once per successful request, so a list of three orders posts three OrderIdSelected
     * events.
     */
    private fun onCancelSuccess(success: Boolean) {
        rxBus.post(ScreenEvent.OrderIdSelected())
    }

    /**
     * The first failure ends the merged stream and disposes the requests still pending, so at most
     * one error message is shown per batch.
     */
    private fun onCancelError(e: Throwable) {
        onErrorCallback(ErrorMessages.getErrorMessage(e))
    }

    override fun attach() {

    }

    override fun dispose() {
        // clear disposes running batches but leaves the composite usable for a later
        // checkOrderStatus.
        disposables.clear()
    }

    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    fun checkOrderStatus() {
        if (!order.isMarketplace()) {
            refreshOrders()
        } else {
            cancelOrders()
        }
    }

    private fun refreshOrders() {

        disposables.add(
            Observable.fromIterable(orderStatusList)
                .flatMap { refreshOrder(it) }
                .doOnSubscribe { onRefreshStart(it) }
                .doFinally { onRefreshFinally() }
                .subscribe({ onRefreshSuccess(it) }, { onRefreshError(it) })
        )
    }

    private fun refreshOrder(it: Order2): Observable<Order> {
        // Each request runs on the io scheduler, so emissions from several orders
        // can arrive on different threads.
        return orderController.confirmDelivery(it.orderId, it.getStatusOrNewOrder().toString())
            .subscribeOn(Schedulers.io())
    }

    private fun onRefreshStart(disposable: Disposable) {
        isLoading.set(true)
    }

    private fun onRefreshFinally() {
        isLoading.set(false)
    }

    private fun onRefreshSuccess(it: Order) {
        rxBus.post(ScreenEvent.OrderIdSelected())
    }

    private fun onRefreshError(e: Throwable) {
        onErrorCallback(ErrorMessages.getErrorMessage(e))
    }
}
