/*
 * Loads one order by id when attached, marks loading while the request runs, logs analytics for
 * the request and its outcome, and turns the result into a navigation event. The caller sets the
 * id with setOrderId before attach, because loadOrderInfo reads the field at that moment. A
 * received order is classified by its products into an OrderType and emitted together with the id
 * on navigateToOrderDetail. A failure is logged and converted to a message on showErrorSubject.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.OrderDetailController
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.extensions.extractToppingLists
import app.options.OrderManagementViewModel
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderInfo
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderType
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import orders.model.Order2

class OrderDetailViewModel(
    private val orderController: OrderManager,
    private val orderManagementController: OrderDetailController,
    private val prefsManager: PrefsManager
) : AttachableViewModel {

    /**
     * Stays 0L until setOrderId runs, so attaching first sends a request for id 0.
     */
    private var orderId: Long = 0L
    private val orderLiveData: ObservableField<OrderManagementViewModel> = ObservableField()
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val navigateToOrderDetail = PublishSubject.create<Pair<OrderType, Long>>()

    private val showErrorSubject = PublishSubject.create<String>()

    private val isVisible: ObservableBoolean = ObservableBoolean(false)

    private val isLoading: ObservableBoolean = ObservableBoolean(false)

    private var order: Order = Order()
    private var orderInfo: OrderInfo = OrderInfo()
    private var orderDetail: Order2 = Order2()

    /**
     * Picks NEW_MENU when extractToppingLists finds any entries among the products, otherwise
     * COMMON_ORDER; for example an order whose products yield no topping lists gives COMMON_ORDER.
     */
    private fun resolveOrderType(order: Order): OrderType {
        val upsellingReordered = order.products.extractToppingLists()
        return when {
            upsellingReordered.isNotEmpty() -> OrderType.NEW_MENU
            else -> OrderType.COMMON_ORDER
        }
    }

    private fun onOrderRequestStart(disposable: Disposable) {
        isLoading.set(true)
        logOrderRequestEvent()
    }

    /**
     * Called through doFinally, so the flag is cleared after success, after error and when the
     * subscription is disposed.
     */
    private fun onOrderRequestFinally() {
        isLoading.set(false)
    }

    private fun onOrderReceived(order: Order) {
        logOrderInfoEvent(true, null)

        val orderType: OrderType = resolveOrderType(order)
        // The id comes from the field, not from the received order, so it is whatever setOrderId
        // last stored.
        navigateToOrderDetail.onNext(Pair(orderType, orderId))
    }

    private fun onOrderError(e: Throwable) {
        logOrderInfoEvent(false, e.message)
        emitError(e)
    }

    private fun logOrderInfoEvent(success: Boolean, msg: String?) {

        // For a nullable msg, toString() yields the text "null", so successful calls report that
        // string as the error extra.
        val eventExtras: HashMap<String, String> = hashMapOf(
            "success_get_order_info" to success.toString(),
            "error_get_order_info" to msg.toString()
        )

        Analytics.logEvent("event_get_order_info_from_server", eventExtras)
    }

    private fun logOrderRequestEvent() {
        Analytics.logEvent("event_request_order_info_from_server")
    }

    private fun emitError(e: Throwable) {
        val errorMsg = ErrorMessages.getErrorMessage(e)
        showErrorSubject.onNext(errorMsg)
    }

    override fun attach() {
        loadOrderInfo()
    }

    override fun dispose() {
        TODO("Not yet implemented")
    }

    fun loadOrderInfo() {
        disposables.add(
            orderController.getOrderById(orderId)
                .doOnSubscribe { onOrderRequestStart(it) }
                .doFinally { onOrderRequestFinally() }
                .subscribe({ onOrderReceived(it) }, { onOrderError(it) }))
    }

    /**
     * hide() exposes the subject as a plain Observable so subscribers cannot push events into it.
     */
    fun getNavigateToOrderDetail() = navigateToOrderDetail.hide()

    fun setOrderId(orderId: Long){
        this.orderId = orderId
    }
}
