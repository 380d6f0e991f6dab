/*
 * Drives the order-editing screen: attach loads the order through the detail controller, listens
 * on the bus for refresh and product-deletion events, and follows the cached order to restart the
 * countdown and update the timeout state. Each loaded or changed order is pushed into a
 * BehaviorSubject, and every subscriber of the item stream rebuilds the product rows from it,
 * refreshing the price sheet, the confirmation menu and the editing flags as a side effect. User
 * actions leave as bus events, subject emissions for the view and preference writes. setOrderId
 * must be called before attach, since loading and the cached-order streams read orderId.
 */
package app.options

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeOutState
import com.valvavan.restaurants.presentation.screens.orders.detail.model.getTimeOutState
import app.analytics.Analytics
import app.controllers.OrderDetailController
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.order.management.OrderManagement
import app.order.management.OrderManagementProduct
import app.order.management.OptionList
import app.order.management.addProductMenuViewModels
import app.orders.SaturationCountdown
import orders.model.Order2
import orders.model.OrderSummary
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable

class OrderManagementViewModel(
    private val orderManagementController: OrderDetailController,
    private val rxBus: RxBus,
    private val androidProvider: ResourceProvider,
    private val prefsManager: PrefsManager,
    private val ordersTimerManager: SaturationCountdown,
    private val orderController: OrderManager,
    private val profileController: SessionManager
) : AttachableViewModel {

    /**
     * Stays 0 until setOrderId; loadOrder, the cached-order streams and every analytics event use
     * it.
     */
    private var orderId: Long = 0
    private var order: OrderManagement? = null
    /**
     * Handed to the product row builder; onProductSelected sets it from the remaining item count.
     */
    private var hasSubstitutions: Boolean = false
    private var disposables = CompositeDisposable()
    /**
     * Keeps the latest order so a new item-stream subscriber is rebuilt at once, and
     * onContinueClick and requestRejectOrder read its current value.
     */
    private val orderSubject = BehaviorSubject.create<OrderManagement>()

    private val isEditable = ObservableBoolean()

    private val addProductVisible = ObservableBoolean()

    private val isLoading = ObservableBoolean()

    private val title = ObservableField<String>("")

    private val bottomSheet = ObservableField<PriceViewModel>()

    private val popupMenu = ObservableField<OrderConfirmationViewModel>()

    private val closeAction = Action { loadOrder() }

    private val closeDialogSubject = PublishSubject.create<Unit>()

    private val showErrorSubject = PublishSubject.create<String>()

    private val showPopupMenuSubject = PublishSubject.create<Pair<OptionList, View>>()

    /**
     * A getter, so it reads the subject declared further down only when called, after
     * construction.
     */
    private val openSummarySubject get() = openOrderManagementSummarySubject

    private val rejectOrderSubject = PublishSubject.create<RejectOrder>()

    /**
     * Starts with no timeout and then follows the cached order's state through updateTimeOutState.
     */
    private val timeOutState = ObservableField<TimeOutState>(TimeOutState.NoTimeOutState)

    /**
     * First non-empty item list seen by updateOrder; resetProducts puts it back on the order.
     */
    private var products = emptyList<OrderManagementProduct>()

    private val showSearchBar = ObservableBoolean(true)

    private val showProgressBar = ObservableBoolean(false)

    /**
     * map runs separately for each subscriber, so buildViewModels and its side effects run once
     * per subscriber per emitted order; the click lambdas it uses are declared further down but
     * are only read when an order arrives, after construction.
     */
    private val productItems: Observable<List<AttachableViewModel>> =
        orderSubject.map { buildViewModels(it) }

    /**
     * The editing flags are exclusive: with no checked items the order is editable and add-product
     * is hidden, with any checked item it is the reverse. Search and progress visibility are read
     * at build time, so toggling them shows only after the next emission.
     */
    private fun buildViewModels(order: OrderManagement): List<AttachableViewModel> {
        val items = ArrayList<AttachableViewModel>()
        order.items.addProductMenuViewModels(
            items,
            androidProvider,
            onProductClick,
            onSubstituteClick,
            showSearchBar.get(),
            showProgressBar.get(),
            rxBus,
            hasSubstitutions
        )
        updateBottomSheet(order)
        updateMenu()
        isEditable.set(!order.hasCheckedItems())
        addProductVisible.set(order.hasCheckedItems())
        return items
    }

    private fun showLoading(t: Any) {
        isLoading.set(true)
    }

    /**
     * The store id is kept for the analytics events; a null order only clears the loading flag.
     */
    private fun handleOrderLoaded(order: OrderManagement?) {
        order?.let { storeId = it.storeId }
        isLoading.set(false)
        updateOrder(order)
    }

    private fun handleOrderError(throwable: Throwable) {
        isLoading.set(false)
        showError(throwable)
    }

    private fun showError(throwable: Throwable) {
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(throwable))
    }

    fun loadOrder() {
        // The subscription is made before getOrder is requested, so the loading flag is raised
        // first; the return of getOrder is not used and results are read only from
        // observeEditions.
        disposables.add(
            orderManagementController.observeEditions()
                .doOnSubscribe { showLoading(it) }
                .subscribe({ handleOrderLoaded(it) }, { handleOrderError(it) }))
        orderManagementController.getOrder(orderId)
    }

    private fun updateMenu() {
        // Built from the stored order, not the argument of buildViewModels; with no stored order
        // the menu field is set to null.
        val menu = order?.let {
            OrderConfirmationViewModel(
                rejectAction = {
                    requestRejectOrder()
                },
                discardAction = {
                    onDiscardChanges()
                },
                continueAction = {
                    onSummaryContinue()
                },
                it
            )
        }
        menu?.attach()
        popupMenu.set(menu)
    }

    private fun updateOrder(order: OrderManagement?) {
        order?.also { order ->
            this.order = order
            // The copy holds the same product objects as the order's list.
            if (products.isEmpty()) {
                products = order.items.toMutableList()
            }
            // The title is the order id as text, e.g. 1234 becomes "1234".
            title.set(orderId.toString())
            orderSubject.onNext(order)
        }
    }

    private fun updateTimeOutState(summary: OrderSummary) {
        timeOutState.set(getTimeOutState(summary.state))
    }

    private fun updateBottomSheet(order: OrderManagement) {
        val priceViewModel = PriceViewModel(order.total, order.hasCheckedItems(), androidProvider)
        priceViewModel.attach()
        bottomSheet.set(priceViewModel)
    }

    fun toggleSearchBar() {
        if (showSearchBar.get()) {
            showSearchBar.set(false)
        } else {
            showSearchBar.set(true)
        }
    }

    fun getTitle() = title

    fun getOrder() = order

    fun getOrdersTimerManager() = this.ordersTimerManager

    fun getOrderId() = title

    fun getVisibility() = isEditable

    fun getIsEditable() = isEditable

    // Names the order-management bindings read
    fun getEditable() = isEditable

    fun getAddProductVisible() = addProductVisible

    fun getLoading() = isLoading

    fun getPrice() = bottomSheet

    fun getOrders() = popupMenu

    fun getConfirmation() = popupMenu

    fun getSelected() = showSearchBar

    fun getCountdown() = ordersTimerManager

    fun getEditingOrder() = ordersTimerManager

    fun getEditingData() = ordersTimerManager

    fun getEditItems() = productItems

    fun getOrderItems() = productItems

    fun getViewModelsStream() = productItems

    fun getProducts() = productItems

    fun onIconClick() = toggleSearchBar()

    fun startEdition() = showSearchBar.set(true)

    fun onAddProductClicked() = startEdition()

    // The same views as startEdition and requestOpenSummary in the portrait layout
    fun openChat() = startEdition()

    fun onBannerClicked() = requestOpenSummary()

    fun getTimeOutState() = timeOutState

    fun getBottomSheet() = bottomSheet

    fun getShowSearchBar() = showSearchBar

    fun getShowProgressBar() = showProgressBar

    fun getIsLoading() = isLoading

    fun getCloseDialogStream() = closeDialogSubject.hide()

    fun getProductItems() = productItems

    fun getRejectOrderStream() = rejectOrderSubject.hide()

    fun getErrorStream() = showErrorSubject.hide()

    fun getPopupMenuStream() = showPopupMenuSubject.hide()

    fun getPopupMenu() = popupMenu

    fun setHasSubstitutions(has: Boolean) { hasSubstitutions = has }

    fun setOrderId(id: Long) { orderId = id }

    fun setStoreId(id: Long) { storeId = id }

    /**
     * Set by handleOrderLoaded or setStoreId and sent with each analytics event.
     */
    private var storeId: Long = 0

    private val onProductClick: (OptionList, View) -> Unit = { product, view ->
        showPopupMenuSubject.onNext(Pair(product, view))
    }

    private val onSubstituteClick: (OptionList) -> Unit = { substitutable ->
        rxBus.post(ScreenEvent.SubstitutableSelected(substitutable))
    }

    fun notifyEditionEnded() {
        endEdition()
        // With no order the first argument is the text "null" and the second is empty.
        rxBus.post(ScreenEvent.EditionEnded(order?.orderId.toString(), order?.orderId?.toString() ?: ""))
    }

    /**
     * Clears the deletion flags on the snapshot products and re-emits the order with them; throws
     * if no order has been loaded yet.
     */
    fun resetProducts() {
        products.forEach { it.wasDeleted = false }
        order!!.items = products
        orderSubject.onNext(order!!)
    }

    fun onContinueClick() {
        // Reads the last emitted order; before any emission the value is null and the
        // Toggled(false) branch runs.
        if (orderSubject.value?.hasCheckedItems() == true) {
            onDiscardChanges()
        } else {
            rxBus.post(ScreenEvent.Toggled(false))
        }
    }

    fun requestOpenSummary() {
        openSummarySubject.onNext(orderId)
    }

    /**
     * Writes the same two preferences as endEdition, but also turns auto-take on and closes the
     * dialog instead of posting Toggled.
     */
    fun finishEdition() {
        orderManagementController.setAutoTake(orderId, true)
        closeDialogSubject.onNext(Unit)
        prefsManager.save(PreferenceKeys.editionIsInProgress, "edition_has_ended")
        prefsManager.save(PreferenceKeys.orderManagementStatus, 0)
    }

    private fun endEdition() {
        prefsManager.save(PreferenceKeys.editionIsInProgress, "edition_has_ended")
        prefsManager.save(PreferenceKeys.orderManagementStatus, 0)
        rxBus.post(ScreenEvent.Toggled(true))
    }

    fun onSummaryContinue() {
        // subscribeToBus listens for this same Loading type and reacts with loadOrder.
        rxBus.post(ScreenEvent.Loading)
        openOrderManagementSummarySubject.onNext(orderId)
        trackContinueSummary(orderId)
    }

    private val openOrderManagementSummarySubject = PublishSubject.create<Long>()

    fun getOpenSummaryStreamSubject() = openOrderManagementSummarySubject.hide()

    fun onDiscardChanges() {
        rxBus.post(ScreenEvent.AmountChanged(orderId))
        trackDiscardChanges(orderId)
    }

    fun requestRejectOrder() {
        // Before any order is emitted, the store id falls back to 0 and marketplace to false.
        val currentOrder = orderSubject.value
        val rejectOrder = RejectOrder(
            orderId,
            currentOrder?.storeId ?: 0L,
            currentOrder?.isMarketplace ?: false,
            false
        )

        rejectOrderSubject.onNext(rejectOrder)
    }

    override fun attach() {
        // Recreates the container after dispose so the view model can be attached again; the three
        // following steps all depend on orderId being set.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        loadOrder()
        subscribeToBus()
        subscribeToOrderUpdates()
    }

    private fun subscribeToOrderUpdates() {
        // Two independent subscriptions to the same cached order: one restarts the countdown from
        // its creation time, the other updates the timeout state only when the order carries a
        // management state. Errors go to ErrorMessages.logError rather than the error stream.
        disposables.addAll(
            orderController.observeCachedOrder(orderId)
                .subscribe(
                    { updateTimerFunc(it) },
                    { ErrorMessages.logError(it) }
                ),
            orderController.observeCachedOrder(orderId)
                .subscribe(
                    { it.stateOrderManagement?.let(::updateTimeOutState) },
                    { ErrorMessages.logError(it) }
                )
        )
    }

    private fun updateTimerFunc(order: Order2) {
        ordersTimerManager.start(order.createdAt, false)
    }

    private fun trackContinueSummary(orderId: Long) {
        val eventProperties = hashMapOf(
            "STORE_ID" to storeId.toString(),
            "ORDER_ID" to orderId.toString()
        )
        Analytics.logEvent("CLICK_CONTINUE_SUMMARY", eventProperties)
    }

    private fun trackDiscardChanges(orderId: Long) {
        val eventProperties = hashMapOf(
            "STORE_ID" to storeId.toString(),
            "ORDER_ID" to orderId.toString()
        )
        Analytics.logEvent("CLICK_DISCARD_CHANGES", eventProperties)
    }

    private fun subscribeToBus() {
        // Loading events reload the order; deletion requests go to onProductSelected.
        disposables.addAll(rxBus.events().ofType(ScreenEvent.Loading::class.java).subscribe {
            onRefreshEvent(it)
        }, rxBus.events().ofType(ScreenEvent.ProductDeletionRequested::class.java).subscribe {
            onProductChangeEvent(it)
        })
    }

    private fun onRefreshEvent(event: ScreenEvent.Loading) {
        loadOrder()
    }

    private fun onProductChangeEvent(event: ScreenEvent.ProductDeletionRequested) {
        onProductSelected(event.toBeDeletedProduct)
    }

    private fun onProductSelected(product: OrderManagementProduct) {
        // Every item other than the removed product is kept and flagged
        val items = ArrayList<OrderManagementProduct>()
        // All items sharing the product's id are dropped. Example: with four items, deleting one
        // keeps three, so hasSubstitutions becomes true; with two items, one is kept and it
        // becomes false. With no order nothing changes and the event carries a null order.
        order?.items?.forEach {
            if (it.productId != product.productId) {
                it.wasDeleted = true
                items.add(it)
            }
        }
        hasSubstitutions = hasMultipleItems(items.size)

        order?.items = items

        // Re-emitting the order rebuilds the rows, price sheet and menu.
        updateOrder(order)

        rxBus.post(ScreenEvent.ProductDeletionConfirmed(product, order))
    }

    /**
     * Receives the number of kept items from onProductSelected.
     */
    private fun hasMultipleItems(removedCounter: Int) = removedCounter > 1

    override fun dispose() {
        // Stops the countdown started by updateTimerFunc; attach can start everything again
        // afterwards.
        ordersTimerManager.cancelTimer()
        disposables.dispose()
    }
}
