/*
 * Turns OrderManager's order stream into three board columns: new, cooking and finished. The
 * latest order list is kept in one subject, and every column list and tab count is derived from
 * it. attach wires the order stream, the screen bus events and the auto-print chain, then starts a
 * load; dispose ends all of them. A store selection re-emits the same list so the columns
 * recompute without a reload. One-off UI events such as opening an order or showing an error go
 * out through subjects that the view reads via the get* methods.
 */
package app.home

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import actions.ClickAction
import app.controllers.OrderDetailController
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.orders.OrderPrintController
import app.resources.OrderBundleHelper
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import bluetooth.BluetoothController
import com.valvavan.restaurants.R
import com.valvavan.restaurants.api.models.OrderUiModel
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import orders.model.Order2
import orders.model.PartnerOrderState
import java.util.UUID

/**
 * The order lists of the board: new, cooking and finished columns with their counts, the search
 * and store filter of the toolbar. One instance is shared by the board and its three fragments;
 * it is binding variable 11 of activity_kanban.
 */
class OrdersPresenter(
    private val orderController: OrderManager,
    private val orderManagementController: OrderDetailController,
    private val profileController: SessionManager,
    private val bluetoothController: BluetoothController,
    private val printManager: OrderPrintController,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus,
    private val prefsManager: PrefsManager
) : AttachableViewModel {

    /**
     * Holds every subscription made in attach. clear() in dispose keeps it usable for a later
     * attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts with an empty list, so every subscriber gets the current orders at once. Its value is
     * also read back by onStoresSelected and onOrdersLoaded.
     */
    private val ordersSubject = BehaviorSubject.createDefault<List<Order2>>(emptyList())
    /**
     * These publish subjects replay nothing, so an event sent while the view is not subscribed is
     * lost.
     */
    private val printErrorsSubject = PublishSubject.create<String>()
    private val openRtDialogSubject = PublishSubject.create<Long>()
    private val openOrderDetailSubject = PublishSubject.create<Long>()
    private val goToNewOrdersSubject = PublishSubject.create<Unit>()
    private val filterOrdersByStoreSubject = PublishSubject.create<List<Long>>()
    private val errorMessagesSubject = PublishSubject.create<String>()
    /**
     * An empty list means no store filter, and every order is shown (see filtered).
     */
    private var selectedStoreIds: List<Long> = emptyList()

    /**
     * The tab counts are text for binding and are written with postValue in postCounts.
     */
    val newOrdersCount = MutableLiveData("0")
    val cookingCount = MutableLiveData("0")
    val finishedOrdersCount = MutableLiveData("0")
    val ordersCount = MutableLiveData(0)
    val selectedStoreCount = MutableLiveData("0")
    val loading = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val searchVisible = MutableLiveData(false)
    val multiStoreVisible = MutableLiveData(false)
    val searchText = ObservableField("")

    /**
     * Each column rebuilds its items on every new order list, and separately for each of its
     * subscribers.
     */
    val orderItems: Observable<List<DataListItem>> = ordersSubject.map { buildItems(it, PartnerOrderState.NEW_ORDER) }
    val cookingOrders: Observable<List<DataListItem>> = ordersSubject.map { buildItems(it, PartnerOrderState.COOKING) }
    val finishedOrders: Observable<List<DataListItem>> = ordersSubject.map { buildItems(it, PartnerOrderState.READY_AND_PACKED) }
    /**
     * This getter and the ones below return the same instances as the fields they name. For
     * example, openState and alertVisible are both multiStoreVisible.
     */
    val recyclerItems get() = orderItems

    /**
     * A click emits the current store selection for the store picker.
     */
    val storeFilterAction = ClickAction { onFiltersClicked() }
    val clickAction get() = storeFilterAction
    val openState get() = multiStoreVisible
    val title get() = selectedStoreCount
    val loaderVisible get() = refreshing
    val bannerVisible = MutableLiveData(false)
    val alertVisible get() = multiStoreVisible
    val count get() = ordersCount

    /**
     * Subscribes before loading. Every listed bus event reloads the orders instead of patching the
     * list. StoresSelected only refilters the list already held.
     */
    override fun attach() {
        // The store toggle is shown only when the profile has more than one store; this is worked
        // out once per attach.
        multiStoreVisible.value = profileController.getProfile().stores.size > 1
        // In the print chain, each emission reads the pending ids at that moment. Each id is
        // fetched and printed one at a time, the next batch waiting for the current one. Printing
        // runs on Schedulers.single(), so prints never overlap and the blocking connect stays off
        // the main thread. A failed fetch skips that order silently. An exception thrown while
        // printing is posted to the main thread as a message, and the rest of the batch goes on.
        disposables.addAll(
            orderController.getOrderUiModelStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onOrdersState(it) },
            rxBus.busSubject
                .ofType(ScreenEvent.StoresSelected::class.java)
                .subscribe { onStoresSelected(it.storeIds) },
            rxBus.busSubject
                .ofType(ScreenEvent.StoreStatusRequested::class.java)
                .subscribe { onFiltersClicked() },
            // A new order pushed, an order taken, marked ready or closed (on its detail or its card): the board loads again.
            rxBus.busSubject
                .filter { it is ScreenEvent.Reset || it is ScreenEvent.RefreshOrders || it is ScreenEvent.OrderIdSelected
                        || it is ScreenEvent.ElapsedTimeChanged || it is ScreenEvent.StoreIdSelected } // rejected, handed over by code
                .subscribe { orderController.loadOrders() },
            ordersSubject.subscribe { postCounts(it) },
            // Auto-print records an order as pending: each pending order is printed once, in turn.
            printManager.observePrintedOrders()
                .concatMap { Observable.defer { Observable.fromIterable(printManager.getPendingOrders().keys.toList()) }
                    .concatMap { id -> orderController.fetchOrderById(id.toLong()).take(1).onErrorResumeNext(Observable.empty<Order>()).observeOn(Schedulers.single()).doOnNext { printPending(it) }
                        .doOnError { e -> AndroidSchedulers.mainThread().scheduleDirect { printErrorsSubject.onNext(ErrorMessages.getErrorMessage(e)) } }
                        .onErrorResumeNext(Observable.empty<Order>()) } }
                .subscribe({ }, { ErrorMessages.getErrorMessage(it) })
        )
        // Started after the subscriptions above, so its progress and result reach onOrdersState.
        orderController.loadOrders()
    }

    /** As the detail's print: with no printer connected (a new start), the saved one is connected first. */
    private fun printPending(order: Order) {
        // The second try happens only when the first print returns false and a saved printer
        // connects. recordPrinted is called only after one of the two prints returns true.
        if (printManager.printOrder(order, true) || connectSavedPrinter() && printManager.printOrder(order, true)) {
            printManager.recordPrinted(order.id.toString(), true)
        }
    }

    /**
     * Blocks the calling thread until the first connection, then opens it. An error or no saved
     * device gives false.
     */
    private fun connectSavedPrinter() = bluetoothController.getSavedDevice()
        .flatMap { bluetoothController.connect(it, UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")) }
        .take(1).doOnNext { bluetoothController.openConnection(it) }
        .map { true }.onErrorReturnItem(false).blockingFirst(false)

    /**
     * The subjects are not completed, so the view's subscriptions to the get* streams stay open
     * after this.
     */
    override fun dispose() {
        disposables.clear()
    }

    /**
     * hide() hands out a plain Observable, so callers cannot cast it back and emit events
     * themselves.
     */
    fun getPrintErrors(): Observable<String> = printErrorsSubject.hide()
    fun getOpenRtDialog(): Observable<Long> = openRtDialogSubject.hide()
    fun getOpenOrderDetail(): Observable<Long> = openOrderDetailSubject.hide()
    fun getGoToNewOrders(): Observable<Unit> = goToNewOrdersSubject.hide()
    fun getFilterOrdersByStore(): Observable<List<Long>> = filterOrdersByStoreSubject.hide()
    fun getErrorMessages(): Observable<String> = errorMessagesSubject.hide()

    /**
     * refreshing is reset to false when the load succeeds or fails, in onOrdersState.
     */
    fun onRetryClicked() {
        refreshing.value = true
        orderController.loadOrders()
    }

    /**
     * Pull-to-refresh behaves the same as retry.
     */
    fun onRefresh() = onRetryClicked()

    fun onSearchClicked() {
        // A null value counts as hidden, so the first tap shows the search.
        searchVisible.value = searchVisible.value != true
    }

    fun clearSearch() {
        searchText.set("")
        searchVisible.value = false
    }

    /** Asks for the printer to be set up when tickets are printed and Bluetooth is off. */
    fun onPermissionClicked() {
        // The warning is sent only when printing is on and Bluetooth is off; otherwise the click
        // does nothing.
        if (printManager.isPrintingEnabled() && !bluetoothController.isEnabled()) {
            printErrorsSubject.onNext(androidProvider.getString(R.string.print_error_bluetooth_disabled))
        }
    }

    private fun onFiltersClicked() {
        filterOrdersByStoreSubject.onNext(selectedStoreIds)
    }

    private fun onStoresSelected(storeIds: List<Long>) {
        selectedStoreIds = storeIds
        // The title shows how many stores are selected, which is "0" when the filter is cleared.
        selectedStoreCount.value = storeIds.size.toString()
        // Re-emits the list it already holds, so all three columns and the counts are rebuilt
        // under the new filter with no network call.
        ordersSubject.value?.let { ordersSubject.onNext(it) }
    }

    private fun onOrdersState(state: OrderUiModel) {
        when (state) {
            is OrderUiModel.InProgress -> loading.value = state.inProgress
            is OrderUiModel.Success -> onOrdersLoaded(state.orders)
            is OrderUiModel.Fail -> {
                // A failure clears both spinners, keeps the previous orders and sends only a
                // message.
                loading.value = false
                refreshing.value = false
                errorMessagesSubject.onNext(ErrorMessages.getErrorMessage(state.throwable))
            }
        }
    }

    private fun onOrdersLoaded(orders: List<Order2>) {
        loading.value = false
        refreshing.value = false
        val hadNewOrders = countOf(ordersSubject.value.orEmpty(), PartnerOrderState.NEW_ORDER) > 0
        ordersSubject.onNext(orders)
        // Every cooking order is passed to autoPrint on every load, not only on its first one.
        orders.filter { it.partnerOrderState == PartnerOrderState.COOKING }
            .forEach { printManager.autoPrint(it.orderId.toString()) }
        // Checked on every load, so the warning repeats while orders wait and Bluetooth stays off.
        if (printManager.getPendingOrders().isNotEmpty() && !bluetoothController.isEnabled()) {
            printErrorsSubject.onNext(androidProvider.getString(R.string.print_error_bluetooth_disabled))
        }
        if (!hadNewOrders && countOf(orders, PartnerOrderState.NEW_ORDER) > 0) {
            goToNewOrdersSubject.onNext(Unit)
        }
    }

    /**
     * The count is taken after the store filter, so the tabs show only the selected stores.
     */
    private fun countOf(orders: List<Order2>, column: PartnerOrderState) = filtered(orders, column).size

    /** The orders of one column, restricted to the selected stores when a filter is set. */
    private fun filtered(orders: List<Order2>, column: PartnerOrderState) = orders.filter {
        // With stores [1, 2] selected, a cooking order from store 3 is left out; with none
        // selected it is shown.
        columnOf(it) == column && (selectedStoreIds.isEmpty() || it.storeId in selectedStoreIds)
    }

    /** Canceled and on-hold orders stay in the new column; delivered ones in the finished one. */
    private fun columnOf(order: Order2) = when (order.partnerOrderState) {
        PartnerOrderState.COOKING -> PartnerOrderState.COOKING
        PartnerOrderState.READY_AND_PACKED, PartnerOrderState.DELIVERED_TO_RT -> PartnerOrderState.READY_AND_PACKED
        else -> PartnerOrderState.NEW_ORDER
    }

    private fun buildItems(orders: List<Order2>, column: PartnerOrderState): List<DataListItem> {
        // Items are built from the filtered column, but the bundle checks below get the whole
        // unfiltered list, so bundle mates from other columns or stores still count.
        val items = filtered(orders, column)
        return items.map { order ->
            when (order.partnerOrderState) {
                // The item type follows the order's own state: canceled, new or on hold, and
                // everything else.
                PartnerOrderState.CANCELED_ORDER -> OrderItemViewModel(order, ::openOrder)
                PartnerOrderState.NEW_ORDER, PartnerOrderState.ON_HOLD -> OrderItemViewModel4(order, ::openOrder, inBundle(order, orders))
                else -> OrderDetailViewModel(
                    order, orderController, profileController, rxBus, androidProvider,
                    ::openOrder, ::openRtDialog, ::showError, bundleMates(order, orders), prefsManager
                )
            }
        }
    }

    /**
     * A null bundleId is passed as an empty string.
     */
    private fun inBundle(order: Order2, orders: List<Order2>) =
        OrderBundleHelper.hasMultipleActiveOrders(order.bundleId.orEmpty(), orders)

    /** The other orders of the order's bundle, which its courier also waits for. */
    private fun bundleMates(order: Order2, orders: List<Order2>) =
        if (inBundle(order, orders)) OrderBundleHelper.filterMatchingOrders(order.bundleId.orEmpty(), order.orderId, order.storeId, orders)
        else emptyList()

    /** The tab counts of all three columns, whichever column is on screen. */
    private fun postCounts(orders: List<Order2>) {
        // postValue delivers on the main thread later; if values are posted in quick succession,
        // observers may see only the last one.
        newOrdersCount.postValue(countOf(orders, PartnerOrderState.NEW_ORDER).toString())
        cookingCount.postValue(countOf(orders, PartnerOrderState.COOKING).toString())
        finishedOrdersCount.postValue(countOf(orders, PartnerOrderState.READY_AND_PACKED).toString())
        // Unlike the three tab counts, this is the unfiltered total. With 5 orders, 2 of them in
        // an unselected store, the tabs add up to 3 and this shows 5.
        ordersCount.postValue(orders.size)
    }

    /**
     * These three functions are passed as callbacks to the item view models built in buildItems.
     */
    private fun openOrder(orderId: Long) = openOrderDetailSubject.onNext(orderId)

    private fun openRtDialog(orderId: Long) = openRtDialogSubject.onNext(orderId)

    private fun showError(message: String) = errorMessagesSubject.onNext(message)
}
