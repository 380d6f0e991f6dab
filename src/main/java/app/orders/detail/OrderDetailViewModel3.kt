/*
 * Drives one order's row in a detail list. attach subscribes to the order stream, the cached order
 * info and two bus events, and each order that arrives is stored and turned into the observable
 * flags the layout binds to. Accepting takes one of two paths: a plain take request, or a timeout
 * response built from the deleted products and toppings when the order-management state passed in
 * is a timeout-rejection key. Edition mode, sold-out selections and the partner state together
 * decide which accept buttons show. Most actions return early until an order has loaded, and
 * dispose ends every subscription added to the shared CompositeDisposable, in-flight requests
 * included.
 */
package app.orders.detail

import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.orders.detail.model.AdditionalInfo
import com.valvavan.restaurants.presentation.screens.orders.detail.model.CookingTimeInfo
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderInfo
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProcessTimeOutResponseOM
import com.valvavan.restaurants.presentation.screens.profile.model.Store

import app.analytics.Analytics
import app.controllers.OrderDetailController
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.DataListItem
import app.model.isContactComplete
import app.extensions.getPartnerStateOrDefault
import app.extensions.getErrorMessage
import app.extensions.getTimeoutRejectionKeys
import app.extensions.isOrderManagementEnabled
import app.order.management.DeletedTopping
import app.order.management.OrderManagement
import app.order.management.ProductToDelete
import app.order.management.groupToRemoveToppingLists
import app.orders.OrderManagementStore
import app.orders.StoreMenuCache
import app.resources.ResourceProvider
import app.resources.CookingTimeChecker
import app.screen.events.RxBus
import app.screen.events.ScreenEvent

import orders.model.Order2
import orders.model.PartnerOrderState
import orders.model.OrderSummary

import io.reactivex.disposables.CompositeDisposable
import actions.ClickAction

/**
 * orderStatus is a snapshot fixed at construction and is kept apart from the order loaded in
 * attach. Timeout routing, the ready-button timing and the accept analytics read orderStatus,
 * while button visibility reads the loaded order. The two timeout deleted lists are also fixed
 * here and feed both the deleted-items flag and the timeout request.
 */
class OrderDetailViewModel3(
    private val orderId: Long,
    private val orderStatus: Order2,
    private val storeId: Int,
    private val orderController: OrderManager,
    private val profileController: SessionManager,
    private val orderManagementController: OrderDetailController,
    private val rxBus: RxBus,
    private val showError: (String) -> Unit,
    private val bottomSheet: (() -> Unit)?,
    private val openBottomSheetAdjustToContent: ((Long, Boolean) -> Unit)?,
    private val prefsManager: PrefsManager,
    private val storeMenuManager: StoreMenuCache,
    private val timeOutDeletedProducts: List<ProductToDelete>,
    private val timeOutDeletedToppings: List<DeletedTopping>,
    private val discardChanges: () -> Unit,
    private val orderManagementManager: OrderManagementStore,
    private val androidProvider: ResourceProvider

) : DataListItem {

    /**
     * Null until the cache emits; while it is null, canShowAcceptButton applies no sold-out block.
     */
    private var orderInfo: OrderInfo? = null
    /**
     * Filled by checkExtraTimeToPrepare. It stays null when no matching store entry has a
     * percentage, and then onPrepareOrder posts no message and showPrepareBtn enables the button.
     */
    private var readyPercentage: Int? = null
    /**
     * True when the order carries a predictive default cooking time. It picks the predictive min
     * and max over the store's, and it is sent with both take and timeout requests.
     */
    private var defaultCookingTimeExists = false
    private var maxCookingTimeValue: Int = 0
    private var order: Order? = null
    /**
     * Both come from the cached order info. editionState 0 is the condition for the
     * accept-without-editing analytics event in takeOrder.
     */
    private var isEditing = false
    private var editionState = 0

    val orderState = ObservableField<PartnerOrderState>()
    private val stateIcon = ObservableField<String>()
    val styleListItem = ObservableField<String>("")
    val buttonContainer = ObservableField<String>("")
    val isEditingEnabled = ObservableBoolean()
    val hasDeliveryBoyWithContact = ObservableBoolean()
    val hasEtaAlerted = ObservableBoolean()
    val isCooking = ObservableBoolean(false)
    val showAcceptTimeout = ObservableBoolean(false)
    val showAcceptRecovery = ObservableBoolean(false)
    val showAcceptBtnTimeout = ObservableBoolean(false)
    val showAcceptBtnEdit = ObservableBoolean(false)
    val isLoading = ObservableBoolean()
    val showInit = ObservableBoolean()
    val showAcceptBtnDefault = ObservableBoolean(false)
    /**
     * Computed once from the constructor lists and not updated afterwards.
     */
    val hasDeletedItems =
        ObservableBoolean(timeOutDeletedProducts.isNotEmpty() || timeOutDeletedToppings.isNotEmpty())
    val onEdit = ClickAction { editOrder() }
    val isReadyAndPacked = ObservableBoolean()
    val finishEdit = ClickAction { startEdition() }
    val onReset = ClickAction { discardChanges() }
    val onDeletedItems = ClickAction { navigateDeleteProducts() }
    private val hasSoldOutProduct = ObservableBoolean()
    val showTimeoutButtons = ObservableBoolean()
    private val showOrderReadyButton = ObservableBoolean()
    /**
     * If the ready button is unlocked, this opens the bottom sheet. Otherwise a positive
     * percentage such as 60 posts a message formatted with "60". A null or 0 percentage does
     * nothing.
     */
    val onPrepareOrder = ClickAction {
        if (showOrderReadyButton.get()) {
            bottomSheet?.invoke()
        } else {
            val percentage = readyPercentage
            if (percentage != null && percentage > 0) {
                val message = androidProvider.getString(
                    R.string.order_item_order_ready_button_disabled,
                    readyPercentage.toString()
                )
                rxBus.send(ScreenEvent.ShowMessage(message))
            }
        }
    }

    /**
     * Holds the four attach subscriptions and every take or timeout request, so dispose also
     * cancels requests still in flight.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read with different fallbacks: 0 in the take request and 10 in the timeout response.
     */
    private val cookingTimeInterval = ObservableField<Int>()
    private val minCookingTime = ObservableField<Int>()
    private val cookingTime = ObservableField<Int>()

    /**
     * Each alias returns the same instance as its source, so a binding through any alias reads and
     * triggers the same state as the original field.
     */
    val readyAction get() = onPrepareOrder
    val labelClickAction get() = onPrepareOrder
    val deletedItemsAction get() = onDeletedItems
    val subtitleClickAction get() = onDeletedItems
    val discardAction get() = onReset
    val detailClickAction get() = onReset
    val editAction get() = onEdit
    val priceClickAction get() = onEdit
    val saveAction get() = finishEdit
    val countClickAction get() = finishEdit
    val partnerStatus get() = orderState
    val items get() = orderState
    val deliveryMethod get() = styleListItem
    val label get() = styleListItem
    val labelText get() = styleListItem
    val buttonState get() = buttonContainer
    val message get() = buttonContainer
    val hasDeliveryBoy get() = hasDeliveryBoyWithContact
    val enabled get() = hasDeliveryBoyWithContact
    val showDiscount get() = hasDeliveryBoyWithContact
    val etaAlerted get() = hasEtaAlerted
    val secondary get() = hasEtaAlerted
    val subtitleEnabled get() = hasEtaAlerted
    val readyAndPacked get() = isReadyAndPacked
    val button get() = isReadyAndPacked
    val labelEnabled get() = isReadyAndPacked
    val status get() = hasDeletedItems
    val showDetails get() = hasDeletedItems
    val cooking get() = isCooking
    val subtitle get() = isCooking
    val priceActive get() = isCooking
    val inStore get() = showAcceptBtnEdit
    val description get() = showAcceptBtnEdit
    val showLabel get() = showAcceptBtnEdit
    val canEdit get() = isEditingEnabled
    val count get() = isEditingEnabled
    val highlighted get() = isEditingEnabled
    val loading get() = isLoading
    val total get() = isLoading
    val showLoader get() = isLoading
    val showWarning get() = showInit
    val titleText get() = showInit
    val titleLoading get() = showInit
    val timeOutEnabled get() = showTimeoutButtons
    val price get() = showTimeoutButtons
    val showButton get() = showTimeoutButtons
    val amount get() = showAcceptRecovery
    val icon get() = showAcceptRecovery
    val showContent get() = showAcceptRecovery
    val contentAvailable get() = showAcceptRecovery
    val statusHandled get() = showAcceptRecovery
    val processing get() = showAcceptBtnTimeout
    val flag get() = showAcceptBtnTimeout
    val showTitle get() = showAcceptBtnTimeout
    val canReject get() = showAcceptTimeout
    val visible get() = showAcceptTimeout
    val showFooter get() = showAcceptTimeout
    /**
     * Returns the ObservableBoolean itself, not its current value.
     */
    fun getCanAcceptOrder() = showAcceptRecovery
    /**
     * Both entry points go through acceptOrder, so both follow the same timeout-or-take routing.
     */
    fun onTakeOrder() = acceptOrder()
    fun onMainButtonClicked() = acceptOrder()
    fun sendEditionState() = notifyEditionState()
    fun onSecondaryButtonClicked() = notifyEditionState()

    private var store: Store = Store()

    /**
     * The list identity of this row is the order id.
     */
    override val data: Long
        get() = orderId

    /**
     * The order and the cached info can arrive in either order. setIsEditing applies edition flags
     * only once an order exists, and loadOrderInfo re-applies the stored flags, so whichever
     * emission arrives second settles the buttons. checkExtraTimeToPrepare runs once per attach
     * and reads orderStatus, not the loaded order.
     */
    override fun attach() {
        disposables.addAll(
            orderController.getOrderById(data).subscribe { order ->
                if (order != null) {
                    // Null emissions are skipped, so the previous order and flags stay in place.
                    loadOrderInfo(order)
                }
            },
            orderController.getCachedOrderInfo(data).subscribe {
                orderInfo = it
                if (it != null) {
                    setIsEditing(it.isEditing, it.editionType)
                }
                checkForSoldOutStates(it)
            },
            rxBus.events()
                .ofType(ScreenEvent.Ready::class.java)
                .subscribe { refreshActions() },
            rxBus.events()
                .ofType(ScreenEvent.OrderManagementSelected::class.java)
                .subscribe { saveOrderStatus(it.orderManagement) }
        )
        checkExtraTimeToPrepare()
    }

    /**
     * A disposed CompositeDisposable also disposes anything added to it later, so calling attach
     * again on this instance after dispose would deliver no updates.
     */
    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Before the first order arrives, this only stores the flags; loadOrderInfo applies them later
     * through onEditionChange.
     */
    private fun setIsEditing(editing: Boolean, state: Int) {
        isEditing = editing
        editionState = state
        order?.let { onEditionChange(it, isEditing) }
    }

    private fun saveOrderStatus(orderManagement: OrderManagement) {
        // Needs a loaded order; before the first order arrives the selection is ignored.
        val currentOrder = order ?: return
        // The selection is stored under the loaded order's id.
        orderManagementManager.addOrder(currentOrder.id, orderManagement)
    }

    /**
     * Runs on every Ready event. A timeout-rejection key in orderStatus routes to onOrderAccepted
     * with the constructor's deleted lists. Otherwise an order whose state is exactly "in_store"
     * gets auto-take set and an Edit event.
     */
    private fun refreshActions() {
        val currentOrder = order ?: return
        if (orderStatus.stateOrderManagement?.state in getTimeoutRejectionKeys()) {
            onOrderAccepted(
                currentOrder,
                orderStatus.stateOrderManagement,
                timeOutDeletedProducts,
                timeOutDeletedToppings
            )
        } else if (currentOrder.state == "in_store") {
            orderManagementController.setAutoTake(order!!.id, true)
            rxBus.send(ScreenEvent.Edit)
        }
    }

    /**
     * Unlike refreshActions, this timeout path passes no deleted lists, so a "timeout" state here
     * sends empty product and topping removals. Any other state goes to takeOrder.
     */
    fun acceptOrder() {
        val currentOrder = order ?: return
        if (orderStatus.stateOrderManagement?.state in getTimeoutRejectionKeys()) {
            onOrderAccepted(currentOrder, orderStatus.stateOrderManagement)
            return
        }
        takeOrder()
    }

    fun notifyEditionState() {
        rxBus.send(ScreenEvent.EditionState(isEditing, editionState))
    }

    private fun loadOrderInfo(order: Order) {
        this.order = order
        // With no store on the order, the lookup uses id 0.
        store = profileController.findStoreById(order.stores?.firstOrNull()?.id ?: 0L)
        val lastEtaStep = order.etaOrder?.etaSteps?.lastOrNull()

        defaultCookingTimeExists = order.predictiveCookingTime?.defaultCookingTime != null

        // Predictive cooking times take precedence over the store's configured range
        minCookingTime.set(
            if (defaultCookingTimeExists) order.predictiveCookingTime?.minCookingTime ?: 5
            else store.minCookingTime
        )
        // With a predictive default but no predictive max, the max is 40, and the min above falls
        // back to 5. Without a default, both values come from the store even if predictive min and
        // max are present.
        maxCookingTimeValue =
            if (defaultCookingTimeExists) order.predictiveCookingTime?.maxCookingTime ?: 40
            else store.maxCookingTime
        showAcceptBtnEdit.set(order.state.equals("in_store", ignoreCase = true))
        cookingTime.set(storeId)
        stateIcon.set(order.state)
        orderState.set(order.getPartnerStateOrDefault())
        styleListItem.set(order.deliveryMethod)
        // Set to true only when a delivery boy exists and isContactComplete returns false. Nothing
        // here sets it back to false, so it stays true across later emissions.
        order.deliveryBoy?.takeIf { !it.isContactComplete() }?.let {
            hasDeliveryBoyWithContact.set(true)
        }
        // True when the last ETA step is "on" or "alerted", in any letter case. With no steps it
        // is false.
        hasEtaAlerted.set(lastEtaStep?.state?.lowercase() == "on" || lastEtaStep?.state?.lowercase() == "alerted")
        isEditingEnabled.set(order.isEnabled == true)
        // Must follow the assignment of this.order above, because updateOrderManagerStatus reads
        // the field rather than the parameter.
        updateOrderManagerStatus()
        onEditionChange(order, isEditing)
    }

    /**
     * True when any product id of the loaded order is among the selected sold-out ids. With no
     * order or no products it is false.
     */
    private fun checkForSoldOutStates(orderInfo: OrderInfo) {
        hasSoldOutProduct.set(
            order?.products?.any { product ->
                orderInfo.soldOutProductsSelected.contains(product.id)
            } == true
        )
    }

    /**
     * The accept-timeout flag and the cooking flag are refreshed on every call, before the edition
     * branch. While editing, the edition buttons replace the accept buttons.
     */
    private fun onEditionChange(order: Order, editing: Boolean) {
        updateAcceptTimeout(order)
        isCooking.set(order.getPartnerStateOrDefault() == PartnerOrderState.COOKING)
        if (editing) {
            viewEditingState()
            return
        }
        showAcceptBtnTimeout.set(false)
        // Only editable orders update the init, recovery and timeout flags. For other orders these
        // keep their earlier values, except recovery, which is set just below.
        if (canEditOrder(order)) {
            updateEditingTimeout(order)
        }
        // This overwrites the recovery value from updateEditingTimeout. For example, an editable
        // order that is not in a timeout state first gets true there, and then ends up with
        // whatever canShowAcceptButton returns.
        showAcceptRecovery.set(canShowAcceptButton(order))
    }

    private fun viewEditingState() {
        showAcceptBtnTimeout.set(true)
        showInit.set(false)
        showAcceptRecovery.set(false)
        showAcceptTimeout.set(false)
    }

    /**
     * Without order management, or while the order is "pending_review", the flag keeps its
     * previous value. Otherwise it is true only when both deleted lists are empty.
     */
    private fun updateAcceptTimeout(order: Order) {
        if (order.isOrderManagementEnabled() && order.state != "pending_review") {
            showAcceptTimeout.set(timeOutDeletedProducts.isEmpty() && timeOutDeletedToppings.isEmpty())
        }
    }

    private fun updateEditingTimeout(order: Order) {
        if (isTimeoutState(order)) {
            showInit.set(false)
            showAcceptRecovery.set(false)
            showAcceptTimeout.set(false)
        } else {
            showInit.set(false)
            showAcceptRecovery.set(true)
        }
    }

    /**
     * When orderStatus has no partner state, isReadyAndPacked keeps its previous value.
     */
    private fun updateOrderManagerStatus() {
        if (orderStatus.partnerOrderState != null) {
            isReadyAndPacked.set(order?.partnerState == PartnerOrderState.READY_AND_PACKED)
        }
    }

    /**
     * All four must hold; in particular, any order-management state at all makes the order not
     * editable.
     */
    private fun canEditOrder(order: Order): Boolean {
        return order.isOrderManagementEnabled() && order.isEnabled == true &&
                order.stateOrderManagement?.state == null &&
                order.state != "pending_review"
    }

    /**
     * Equivalent to an exact match on "accepted"; null and empty both give false.
     */
    private fun isAccepted(order: Order): Boolean {
        val state = order.stateOrderManagement?.state
        return !state.isNullOrEmpty() && state == "accepted"
    }

    private fun isTimeoutState(order: Order): Boolean {
        return order.stateOrderManagement?.state == "to_wait" ||
                order.stateOrderManagement?.state == "timeout"
    }

    /**
     * The take button is shown for NEW_ORDER orders even when accepting is then refused, and
     * hidden once the order is cooking. A selected sold-out product blocks accepting in every state.
     */
    private fun canShowAcceptButton(order: Order): Boolean {
        // The timeout buttons are set as a side effect of this calculation. For partner states
        // other than NEW_ORDER and COOKING, they keep their last value.
        val canAccept = if (order.getPartnerStateOrDefault() == PartnerOrderState.NEW_ORDER) {
            showTimeoutButtons.set(true)
            canAcceptOrder(order.stateOrderManagement?.state, PartnerOrderState.NEW_ORDER)
        } else if (order.getPartnerStateOrDefault() == PartnerOrderState.COOKING) {
            showTimeoutButtons.set(false)
            canAcceptOrder(order.stateOrderManagement?.state, PartnerOrderState.COOKING)
        } else {
            false
        }
        // Sold out products selected block accepting the order
        if (orderInfo != null) {
            if (order.products.any { orderInfo!!.soldOutProductsSelected.contains(it.id) }) {
                return false
            }
        }
        return canAccept
    }

    /**
     * For NEW_ORDER or COOKING, a null or unlisted state gives true, while "accepted", "timeout"
     * or "to_wait" gives false. For example, COOKING with "to_wait" hides the take button.
     */
    private fun canAcceptOrder(state: String?, partnerState: PartnerOrderState): Boolean {
        return if (partnerState == PartnerOrderState.NEW_ORDER || partnerState == PartnerOrderState.COOKING) {
            when (state) {
                "accepted", "timeout", "to_wait" -> false
                else -> true
            }
        } else {
            state == "accepted"
        }
    }

    /**
     * The edition flag and order id are saved to preferences before edition starts, so they are in
     * place when order management opens.
     */
    private fun startEdition() {
        order?.let {
            prefsManager.save(PreferenceKeys.orderManagementStatus, "edition_has_started")
            prefsManager.save(PreferenceKeys.editionOrderId, it.id.toString())
            // The order is saved to the controller before the OpenOrderManagement event is sent,
            // so the screen that receives the event can find it.
            orderManagementController.saveOrder(it)
            rxBus.send(ScreenEvent.OpenOrderManagement(it.id, true))
        }
    }

    private fun editOrder() {
        order?.let {
            // Opens the bottom sheet for the loaded order's id with the flag set to true; without
            // an order nothing happens.
            openBottomSheetAdjustToContent?.invoke(it.id, true)
        }
    }

    /**
     * Sends the products and toppings as one list, products first. It does not need a loaded
     * order.
     */
    private fun navigateDeleteProducts() {
        rxBus.send(
            ScreenEvent.OrderDetailSearchMessage(
                timeOutDeletedProducts + timeOutDeletedToppings
            )
        )
    }

    /**
     * Only turboStore entries whose store id matches orderStatus are checked. any stops at the
     * first entry that returns true, so readyPercentage ends up holding either the percentage that
     * enabled the button or the last non-null one checked. For example, entries of 50 (not
     * exceeded) and then 80 (exceeded) leave 80 and enable the button.
     */
    private fun checkExtraTimeToPrepare() {
        if (isLoading.get()) {
            buttonContainer.set("loading")
            return
        }
        val extraPrepTime =
            prefsManager.getExtraStoresInformation(PreferenceKeys.turboStore)
                .filter { extraStoresInformation ->
                    extraStoresInformation.storeId == orderStatus.storeId.toInt()
                }
        val enabled = extraPrepTime.any { extraStoresInformation ->
            val percentage = extraStoresInformation.readyPercentage
            if (percentage != null) {
                readyPercentage = percentage
                // When orderStatus has no cooking time, the entry counts as false, but its
                // percentage is still recorded.
                orderStatus.cookingTime != null &&
                        CookingTimeChecker.isCookingTimeExceeded(orderStatus.cookingTime, orderStatus.cookingTimeStartedAt.orEmpty(), readyPercentage!!)
            } else {
                false
            }
        }
        showPrepareBtn(enabled)
    }

    /**
     * The button is disabled only when the check failed and the percentage is non-zero. For
     * example, 60 gives "disabled", while null or 0 gives "enabled" and unlocks the ready action.
     */
    private fun showPrepareBtn(enabled: Boolean) {
        Log.d("ADX2099", "el ready percentage: $readyPercentage")
        if (enabled) {
            buttonContainer.set("enabled")
            showOrderReadyButton.set(true)
        } else {
            val percentage = readyPercentage
            if (percentage != null && percentage != 0) {
                buttonContainer.set("disabled")
            } else {
                buttonContainer.set("enabled")
                showOrderReadyButton.set(true)
            }
        }
    }

    /**
     * Missing observable values are sent as 0. isLoading is true from subscription until doFinally
     * runs.
     */
    private fun takeOrder() {
        val orderToTake = order ?: return
        disposables.add(
            orderController.takeOrder(
                orderToTake.id,
                cookingTime.get() ?: 0,
                defaultCookingTimeExists,
                minCookingTime.get() ?: 0,
                maxCookingTimeValue,
                cookingTimeInterval.get() ?: 0
            )
                .doOnSubscribe { isLoading.set(true) }
                .doFinally {
                    // doFinally runs on success, error and disposal, so both accept events can be
                    // tracked even when the request fails. Each of them also requires orderStatus
                    // to be "accepted".
                    if (editionState == 0) {
                        trackAcceptWithoutEditing(orderToTake)
                    }
                    if (isAccepted(orderToTake)) {
                        trackAcceptOrder(orderToTake)
                    }
                    isLoading.set(false)
                }
                .subscribe({
                    // The order-taken event and the refresh events are sent only on success.
                    trackOrderTaken(orderToTake)
                    rxBus.send(ScreenEvent.RefreshOrders())
                    rxBus.send(ScreenEvent.OrderUpdated(orderToTake.id))
                }, {
                    showError(it.getErrorMessage())
                })
        )
    }

    /**
     * The two empty lists are placeholders; onOrderAccepted replaces them with copy, using
     * positional arguments that fill the first two properties.
     */
    private fun buildTimeOutResponse(): ProcessTimeOutResponseOM {
        return ProcessTimeOutResponseOM(
            emptyList(),
            emptyList(),
            cookingTime.get() ?: 0,
            AdditionalInfo(
                CookingTimeInfo(
                    defaultCookingTimeExists,
                    minCookingTime.get() ?: 0,
                    cookingTimeInterval.get() ?: 10,
                    maxCookingTimeValue
                )
            )
        )
    }

    /**
     * "timeout" removes both products and toppings, "timeout_rejection_quantity" removes only
     * products, "timeout_rejection_toppings_rule" removes only toppings, and "timeout_rejection"
     * removes nothing. Any other state, even one among the timeout keys, sends no request.
     */
    private fun onOrderAccepted(
        order: Order,
        stateOrderManagement: OrderSummary?,
        deletedProducts: List<ProductToDelete> = emptyList(),
        deletedToppings: List<DeletedTopping> = emptyList()
    ) {
        if (stateOrderManagement == null) {
            return
        }
        val response = buildTimeOutResponse()
        val request = when (stateOrderManagement.state) {
            "timeout" -> response.copy(
                deletedProducts.map { it.orderProductId },
                deletedToppings.groupToRemoveToppingLists()
            )
            "timeout_rejection_quantity" -> response.copy(
                deletedProducts.map { it.orderProductId },
                emptyList()
            )
            "timeout_rejection_toppings_rule" -> response.copy(
                emptyList(),
                deletedToppings.groupToRemoveToppingLists()
            )
            "timeout_rejection" -> response.copy(emptyList(), emptyList())
            else -> return
        }
        processTimeOut(order, request)
    }

    /**
     * Uses the same loading and refresh handling as takeOrder, but without analytics.
     */
    private fun processTimeOut(order: Order, response: ProcessTimeOutResponseOM) {
        disposables.add(
            orderController.processTimeOutResponse(order.id, response)
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({
                    rxBus.send(ScreenEvent.RefreshOrders())
                    rxBus.send(ScreenEvent.OrderUpdated(order.id))
                }, {
                    showError(it.getErrorMessage())
                })
        )
    }

    /**
     * Collects the ids of products whose defect-rate report flag is true; a product with no id
     * contributes 0. With no order or no products, the list is empty.
     */
    private fun verifyProductsSn(): ArrayList<Long> {
        val result = ArrayList<Long>()
        order?.products?.forEach { product ->
            if (product.hasDefectRateReport!!) {
                result.add(product.id ?: 0L)
            }
        }
        return result
    }

    /**
     * "pro" takes precedence over "new"; a null user gives "none".
     */
    private fun userTag(): String {
        return if (order?.user?.highValueUser == true) {
            "pro"
        } else {
            if (order?.user?.isNewUser == true) "new" else "none"
        }
    }

    /**
     * The store id comes from the selected store in the menu cache, while trackAcceptOrder uses
     * the order's first store.
     */
    private fun trackAcceptWithoutEditing(order: Order) {
        if (orderStatus.stateOrderManagement?.state == "accepted") {
            val params = hashMapOf(
                "STORE_ID" to storeMenuManager.getSelectedStoreId().toString(),
                "ORDER_ID" to order.id.toString()
            )
            Analytics.trackEvent("CLICK_ACCEPT_ORDER_REPLACE_WITHOUT_EDITING", params)
        }
    }

    private fun trackAcceptOrder(order: Order) {
        if (orderStatus.stateOrderManagement?.state == "accepted") {
            val params = hashMapOf(
                "STORE_ID" to order.stores?.firstOrNull()?.id.toString(),
                "ORDER_ID" to order.id.toString()
            )
            Analytics.trackEvent("CLICK_ACCEPT_ORDER", params)
        }
    }

    private fun trackOrderTaken(order: Order) {
        val productsWithDefectRate = verifyProductsSn()
        val tag = userTag()
        // An unset cooking time is likewise sent as the text "null".
        val params = hashMapOf(
            "ORDER_ID" to order.id.toString(),
            "cooking_time" to cookingTime.get().toString(),
            "delivery_method" to order.deliveryMethod.toString(),
            "PRODUCTS_WITH_DEFECT_RATE" to productsWithDefectRate.toString(),
            "USER_TAG" to tag
        )
        Analytics.trackEvent("event_order_taken", params)
    }
}
