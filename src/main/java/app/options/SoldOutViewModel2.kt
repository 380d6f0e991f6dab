/*
 * Drives the sold-out dialog for one order: attach subscribes to the order stream, fills the
 * client name and message, and publishes the list of resolution options. A picked type either
 * swaps the dialog to a product and topping checklist or is forwarded to edit-order observers. Row
 * callbacks add or remove ids in two lists that decide whether confirming is allowed. Submitting
 * deactivates those items, then stores and broadcasts the full selection and closes. Results leave
 * through subjects exposed as observables; orderId must be set before attach, and order is only
 * usable after the first order emission.
 */
package app.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.OrderDetailController
import app.controllers.OrderManager
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.data.model.ItemActions
import app.extensions.getCookingTimeLabel
import app.extensions.getErrorMessage
import app.extensions.getPartnerStateOrDefault
import app.order.management.SoldOutOption
import app.order.management.SoldOutProductType
import app.orders.SaturationCountdown
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import orders.model.PartnerOrderState

class SoldOutViewModel2(
        private val androidProvider: ResourceProvider,
        private val storeMenuController: StoreMenuController,
        private val orderController: OrderManager,
        private val rxBus: RxBus,
        private val orderManagementController: OrderDetailController,
        val ordersTimerManager: SaturationCountdown
) : AttachableViewModel {

    /**
     * Read when attach subscribes and by every tracking and request call; it must be set before
     * attach, since the order stream is keyed by its value at that moment.
     */
    var orderId: Long = 0
    /**
     * Assigned on each order emission; callUser, openChat, the option rows and applySoldOutType
     * read it, so calling them before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var order: Order

    /**
     * Only assigned by onSoldOutTypeSelected; onConfirm reaches applySoldOutType only after
     * confirmRequired has been set by a row click that assigns this first.
     */
    lateinit var soldOutProductTypeSelected: SoldOutProductType
    /**
     * When true, picking a type applies it at once instead of waiting for onConfirm.
     */
    var editPending = false

    private val active = true
    private var storeId: Long = 0
    private val disposables = CompositeDisposable()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()
    private val callUserSubject = PublishSubject.create<Order>()

    val loading = ObservableBoolean()
    val clientName = ObservableField<String>("")
    val clientWantsMessage = ObservableField<String>("")
    val editOrderVisible = ObservableBoolean(true)
    val soldOutVisible = ObservableBoolean(false)
    val editOrderEnabled = ObservableBoolean(false)
    val confirmRequired = ObservableBoolean()
    val confirmEnabled = ObservableBoolean()

    /**
     * BehaviorSubjects replay the latest list, so a binding that subscribes after attach still
     * gets the current options or products.
     */
    private val optionsSubject = BehaviorSubject.create<List<SoldOutOption>>()
    private val soldOutItemsSubject = BehaviorSubject.create<List<Product>>()
    private val enableEditOrder: PublishSubject<SoldOutProductType> = PublishSubject.create<SoldOutProductType>()
    /**
     * Set from cached order info and merged into the stored selection on submit, but not sent to
     * deactivation.
     */
    private var soldOutProductsSelected: ArrayList<Long> = ArrayList()
    /**
     * Ids marked sold out in the checklist; ArrayList keeps duplicates, so adding 7 twice and
     * removing it once leaves 7 selected and confirm still enabled.
     */
    private var soldOutProductIds: ArrayList<Long> = ArrayList()
    private var soldOutToppingIds: ArrayList<Long> = ArrayList()

    /**
     * Marks the dialog as needing confirmation before handing the type on, which is what lets
     * onConfirm apply it.
     */
    private val onTypeClick: (SoldOutProductType) -> Unit = {
        confirmRequired.set(true)
        onSoldOutTypeSelected(it)
    }

    private val onProductToggle: (Long) -> Unit = { addProduct(it) }
    private val onToppingToggle: (Long) -> Unit = { removeProduct(it) }
    private val onProductSelectChanged: (Long) -> Unit = { addTopping(it) }
    private val onToppingSelectChanged: (Long) -> Unit = { removeTopping(it) }

    /**
     * Rows are rebuilt on every options emission and use the order current at mapping time;
     * options are only pushed after order is assigned, so order is ready here.
     */
    val viewModels = optionsSubject.map { buildViewModels(it) }
    val soldOutItemViewModels = soldOutItemsSubject.map { buildSoldOutViewModels(it) }

    // Names the sold-out dialog and bottom sheet bindings read
    val title get() = clientName
    val subtitle get() = clientWantsMessage
    val soldOutTitle get() = clientName
    val message get() = clientWantsMessage
    val canConfirm get() = confirmEnabled
    val empty get() = confirmEnabled
    val statusVisible get() = editOrderVisible
    val productsVisible get() = editOrderVisible
    val priceVisible get() = soldOutVisible
    val stockoutVisible get() = soldOutVisible
    val footerVisible get() = loading
    val buttonEnabled get() = editOrderEnabled
    val countdown get() = ordersTimerManager
    val soldOutProducts get() = viewModels
    val products get() = viewModels
    val options get() = soldOutItemViewModels

    override fun attach() {
        subscribeToOrder()
    }

    /**
     * clear disposes every subscription but leaves the composite reusable, so a later attach can
     * subscribe again; the subjects are not completed.
     */
    override fun dispose() {
        disposables.clear()
    }

    /**
     * Logs the session start before emitting the order to observeCallUser subscribers.
     */
    fun callUser() {
        trackSessionStart()
        callUserSubject.onNext(order)
    }

    fun observeCallUser(): Observable<Order> = callUserSubject.hide()

    // Both sold-out layouts number their clicks alike: close, call, chat, submit, confirm
    fun onImageClicked() = completeAndClose()

    fun onStockClicked() = callUser()

    fun onDecreaseClicked() = openChat()

    fun onIncreaseClicked() = submitSoldOutSelection()

    fun onViewProductClicked() = onConfirm()

    /**
     * Shared end of openChat and a successful submit: turns auto-take back on for this order, then
     * signals the dialog to close.
     */
    fun completeAndClose() {
        orderManagementController.setAutoTake(orderId, true)
        closeDialogSubject.onNext(Unit)
    }

    fun observeCloseDialog(): Observable<Unit> = closeDialogSubject.hide()

    /**
     * Does nothing until a type row has been clicked, since only onTypeClick sets confirmRequired.
     */
    fun onConfirm() {
        if (confirmRequired.get()) applySoldOutType()
    }

    fun observeEnableEditOrder(): Observable<SoldOutProductType> = enableEditOrder.hide()

    fun observeErrors(): Observable<String> = showErrorSubject.hide()

    fun openChat() {
        // Posts the order id and client name for the chat screen; a null name is sent as an empty
        // string.
        rxBus.post(ScreenEvent.OrderNamed(orderId.toString(), clientName.get() ?: ""))
        trackOpenChat()
        completeAndClose()
    }

    fun submitSoldOutSelection() {
        // Same condition as confirmEnabled, so with nothing selected the click neither tracks nor
        // requests.
        if (soldOutProductIds.isNotEmpty() || soldOutToppingIds.isNotEmpty()) {
            trackSelectOutOfStock()
            requestSoldOutUpdate()
        }
    }

    private fun isNewOrder(order: Order): Boolean {
        return order.partnerState === PartnerOrderState.NEW_ORDER
    }

    /**
     * Example: one product id and no toppings gives true; removing that id gives false.
     */
    private fun updateConfirmEnabled() = confirmEnabled.set(soldOutProductIds.isNotEmpty() || soldOutToppingIds.isNotEmpty())

    private fun clearSoldOutSelections() {
        soldOutProductIds.clear()
        soldOutToppingIds.clear()
        // Announces the now empty product list so listeners drop any previous selection.
        rxBus.post(ScreenEvent.ProductsAndToppingsSelected(soldOutProductIds))
    }

    private fun requestSoldOutUpdate() {
        // The combined list is built before the request so the stored selection matches what was
        // picked at submit time, even if rows toggle while it runs.
        val soldOutProductsAndToppingsSelected: ArrayList<Long> = ArrayList()
        soldOutProductsAndToppingsSelected.addAll(soldOutProductIds)
        soldOutProductsAndToppingsSelected.addAll(soldOutToppingIds)
        soldOutProductsAndToppingsSelected.addAll(soldOutProductsSelected)

        // Only product and topping ids go to deactivation; loading is on from subscribe until
        // success or error, and with subscribeOn alone the handlers run on an io thread.
        disposables.add(storeMenuController.deactivateOrderProducts(orderId, storeId, soldOutProductIds, soldOutToppingIds)
                .doOnSubscribe {
                    loading.set(true)
                }
                .doOnTerminate {
                    loading.set(false)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    sendSoldOutSelections(soldOutProductsAndToppingsSelected)
                }, { showError(it) }))
    }

    private fun subscribeToOrder() {
        // Runs for every order emission: replaces order, refreshes the name texts and options,
        // allows editing only for a NEW_ORDER state, and takes the store id from the first store,
        // else 0.
        disposables.add(orderController.observeOrder(orderId).subscribe({ order ->
            this@SoldOutViewModel2.order = order
            updateClientName(order)
            buildSoldOutTypes(order.isEnabled)
            editOrderEnabled.set(isNewOrder(order))
            storeId = order.stores?.firstOrNull()?.id ?: 0
        }))

        disposables.delete(orderController.getCachedOrderInfo(orderId).subscribe { orderInfo -> soldOutProductsSelected = orderInfo.soldOutProductsSelected as java.util.ArrayList<kotlin.Long> })
        subscribeToBus()
    }

    private fun subscribeToBus() {
        val observable = rxBus.events().ofType(ScreenEvent.AutoTakeDisabled::class.java)
        disposables.add(observable
                .subscribe {
                    // Each auto-take-disabled event restarts the countdown from that event's
                    // creation time.
                    ordersTimerManager.start(it.disabledAutoTake.createdAt, false)
                })
    }

    private fun updateClientName(order: Order) {
        // A missing user leaves clientName null, while the message receives the text null because
        // toString is called on the null name.
        this.clientName.set(order.user?.firstName)
        this.clientWantsMessage.set(androidProvider.getString(R.string.order_management_product_sold_out_client_wants, order.user?.firstName.toString()))
    }

    private fun buildViewModels(options: List<SoldOutOption>): List<ItemActions> {
        return options.map {
            EditOrderButtonViewModel(it, onTypeClick, rxBus, order)
        }
    }

    private fun buildSoldOutViewModels(products: List<Product>): List<DataListItem> {
        val viewModels = ArrayList<DataListItem>()
        // Each product row is followed by its toppings; product rows add and remove product ids,
        // topping rows add and remove topping ids.
        for (product in products) {
            viewModels.add(ProductItemViewModel2(product, onProductToggle, onToppingToggle))
            product.toppings?.let {
                for (topping in it) {
                    viewModels.add(ToppingItemViewModel(topping, onProductSelectChanged, onToppingSelectChanged))
                }
            }
        }
        return viewModels
    }

    private fun getStoreIdText(order: Order): String {
        // An empty or null store list, or a null id, gives the text "null".
        return order.stores?.firstOrNull()?.id.toString()
    }

    private fun trackOpenChat() {
        val parameters = hashMapOf<String, String>()
        parameters["STORE_ID"] = getStoreIdText(order)
        parameters["ORDER_ID"] = orderId.toString()
        parameters["IS_OM"] = "True"
        Analytics.logEvent("OPEN_CHAT_OM", parameters)
    }

    private fun trackSelectOutOfStock() {
        val properties = hashMapOf<String, String>()
        properties["ORDER_ID"] = orderId.toString()
        properties["STORE_ID"] = getStoreIdText(order)
        properties["IS_OPEN_BY"] = order.getCookingTimeLabel()
        Analytics.logEvent("SELECT_OUT_OF_STOCK_ITEM", properties)
    }

    private fun trackSessionStart() {
        val parameters: HashMap<String, String> = hashMapOf()
        parameters["ORDER_ID"] = order.id.toString()
        parameters["partner_order_state"] = order.getPartnerStateOrDefault().toString()
        parameters["state"] = order.state.toString()
        parameters["IS_OM"] = "true"
        Analytics.logEvent("proxy_session_start_flow", parameters)
    }

    private fun buildSoldOutTypes(enabled: Boolean?) {

        // Enabled orders get three options; false or null offers only the first, DONT_EDIT_ORDER,
        // so only that type can be picked from the list.
        if (enabled == true) {
            optionsSubject.onNext(listOf(
                    SoldOutOption(androidProvider.getString(R.string.order_management_sold_out_one_title),
                            androidProvider.getString(R.string.order_management_sold_out_one_message),
                            1,
                            SoldOutProductType.DONT_EDIT_ORDER),

                    SoldOutOption(androidProvider.getString(R.string.order_management_sold_out_two_title),
                            androidProvider.getString(R.string.order_management_sold_out_two_message),
                            2,
                            SoldOutProductType.EDIT_ORDER_AND_SEND_APPROVAL),

                    SoldOutOption(androidProvider.getString(R.string.order_management_sold_out_three_title),
                            androidProvider.getString(R.string.order_management_sold_out_three_message),
                            3,
                            SoldOutProductType.CLIENT_DOES_NOT_RESPOND)
            ))
        } else {
            optionsSubject.onNext(
                    listOf(
                            SoldOutOption(androidProvider.getString(R.string.order_management_sold_out_one_title),
                                    androidProvider.getString(R.string.order_management_sold_out_one_message),
                                    1,
                                    SoldOutProductType.DONT_EDIT_ORDER))
            )
        }
    }

    private fun showError(it: Throwable) {
        // Errors from both network steps end here as a message string for observeErrors
        // subscribers.
        showErrorSubject.onNext(it.getErrorMessage())
    }

    private fun removeProduct(it: Long) {
        soldOutProductIds.remove(it)
        updateConfirmEnabled()
    }

    private fun removeTopping(it: Long) {
        soldOutToppingIds.remove(it)
        updateConfirmEnabled()
    }

    private fun addProduct(productId: Long) {
        soldOutProductIds.add(productId)
        updateConfirmEnabled()
    }

    private fun addTopping(toppingId: Long) {
        soldOutToppingIds.add(toppingId)
        updateConfirmEnabled()
    }

    fun sendSoldOutSelections(soldOutProductsAndToppingsSelected: ArrayList<Long>) {
        disposables.add(Single.fromCallable {
            // Stores the combined ids off the main thread; only after it succeeds are they
            // broadcast and the dialog closed, and a failure leaves the dialog open with an error.
            orderController.updateSoldOutProducts(orderId, soldOutProductsAndToppingsSelected)
        }.subscribeOn(Schedulers.io()).subscribe({
            rxBus.post(ScreenEvent.ProductsAndToppingsSelected(soldOutProductsAndToppingsSelected))
            completeAndClose()
        }, { showError(it) }))
    }

    fun applySoldOutType() {
        // DONT_EDIT_ORDER resets the selection and swaps the option list for the product checklist
        // built from order.products; the other two types are only forwarded to
        // observeEnableEditOrder subscribers.
        when (soldOutProductTypeSelected) {
            SoldOutProductType.DONT_EDIT_ORDER -> {
                clearSoldOutSelections()
                editOrderVisible.set(false)
                soldOutVisible.set(true)
                soldOutItemsSubject.onNext(order.products)
            }
            SoldOutProductType.EDIT_ORDER_AND_SEND_APPROVAL -> {
                enableEditOrder.onNext(soldOutProductTypeSelected)
            }
            SoldOutProductType.CLIENT_DOES_NOT_RESPOND -> {
                enableEditOrder.onNext(soldOutProductTypeSelected)
            }
        }
    }

    fun onSoldOutTypeSelected(soldOutProductType: SoldOutProductType) {
        this.soldOutProductTypeSelected = soldOutProductType
        // Without editPending the choice waits for onConfirm.
        if (editPending) {
            applySoldOutType()
        }
    }

}
