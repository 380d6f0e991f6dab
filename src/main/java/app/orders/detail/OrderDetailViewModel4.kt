/*
 * Drives the order detail screen. attach subscribes to the cached order, management info and order
 * info streams, starts the shared event bus listeners, and then requests the order from the
 * server. Each loaded order passes through applyOrder, which sets the bound fields and pushes the
 * order into orderSubject, and every push rebuilds and reattaches the child view models through
 * orderViewModels. Child view models call back into this presenter through the lambdas it hands
 * them. Results leave either through publish subjects exposed as observe functions or as events
 * posted on the bus. dispose cancels the timer, clears every request and bus subscription and
 * disposes the children, so attach can run again on the same instance.
 */
package app.orders.detail

import app.analytics.Analytics
import android.app.Activity
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.data.model.AttachableViewModel
import bluetooth.BluetoothController
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.di3.Callback
import com.valvavan.restaurants.R
import com.valvavan.restaurants.api.models.OrderUiModel
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderInfo
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderWhim
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProblemRejectOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeOutState
import com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeoutOrderAdditionalTime
import com.valvavan.restaurants.presentation.screens.orders.detail.model.getTimeOutState
import com.valvavan.restaurants.presentation.screens.support.model.NewSupportResponse
import com.valvavan.restaurants.presentation.screens.support.model.RatingBody
import com.valvavan.restaurants.presentation.screens.support.model.SupportConfirmation
import app.controllers.CargoRepository
import app.controllers.OrderController
import app.controllers.OrderManager
import app.controllers.OrderDetailController
import app.controllers.SessionManager
import app.controllers.CartRepository
import app.model.UserProfile
import app.model.isEmpty
import app.extensions.addTo
import app.extensions.addProductViewModels
import app.extensions.addWhimViewModels
import app.extensions.formatPriceWithSymbol
import app.extensions.getCookingTimeLabel
import app.extensions.getErrorMessage
import app.extensions.getPartnerStateOrDefault
import app.extensions.isMarketplace
import app.extensions.isOrderManagementEnabled
import app.extensions.isPickup
import app.extensions.isSelfDelivery
import app.extensions.orZero
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import actions.ClickAction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.orders.CanceledOrdersCache
import app.orders.OrderManagementStore
import app.orders.OrderPrintController
import app.orders.SaturationCountdown
import app.orders.StoreMenuCache
import orders.model.Order2
import orders.model.PartnerOrderState
import app.order.management.DeletedTopping
import app.order.management.SoldOutProductType
import app.order.management.ProductToDelete
import app.order.management.toProcessStockOutRequest
import app.resources.ResourceProvider
import app.resources.formatNow
import app.options.OrderManagementViewModel
import app.options.PriceViewModel
import java.util.concurrent.TimeUnit

/**
 * Presenter for the order detail screen. It holds the current order, its management info and its
 * edit state, and rebuilds the child view models from them. Streams opened in attach are released
 * by dispose. Screen actions go out through the observe functions.
 */
class OrderDetailViewModel4(
    private val orderController: OrderManager,
    private val profileController: SessionManager,
    private val orderManagementController: OrderDetailController,
    private val bluetoothController: BluetoothController,
    private val rateRtController: OrderController,
    private val supportController: CartRepository,
    private val canceledOrderManager: CanceledOrdersCache,
    private val printManager: OrderPrintController,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus,
    private val prefsManager: PrefsManager,
    val ordersTimerManager: SaturationCountdown,
    private val cargoController: CargoRepository,
    private val storeMenuManager: StoreMenuCache,
    private val orderManagementManager: OrderManagementStore
) : AttachableViewModel, Callback {

    /**
     * Set by onItemSelected and read when the edition view model is rebuilt and when a courier is
     * requested. It stays 0 until a time is picked.
     */
    private var selectedTime: Int = 0
    /**
     * Must be set before attach, because every stream, request, preference entry and bus filter in
     * this class is keyed by it. It is 0 until then.
     */
    var orderId: Long = 0L
    /**
     * Refreshed by applyOrder from the first store of the order, and 0 when the order has none. It
     * goes out with the reject, substitution, delivery and courier requests.
     */
    private var storeId: Long = 0L
    /**
     * Written only through the onProblemSelected callback that setupProblemViewModel hands to the
     * problem presenter.
     */
    private var isProblemSelected: Boolean = false
    private var activity: Activity? = null
    /**
     * Holds the last option posted as an EditionOptionSelected bus event. It is overwritten on
     * each event and never reset.
     */
    private var editionOption: SoldOutProductType? = null
    /**
     * Loaded from preferences by loadDefectRateReviewState on every rebuild. While it is true, the
     * DefectProductChecked handler ignores checkbox events.
     */
    private var isDefectRateReviewed: Boolean = false

    /**
     * Every request, bus listener and delayed task is added here, so a single clear in dispose
     * stops them all.
     */
    private val disposables = CompositeDisposable()
    /**
     * Tracks the current order list subscription so loadOrders can remove it before subscribing
     * again. Without this, every management info update would add one more list subscription.
     */
    private var ordersDisposable: Disposable? = null

    /**
     * A BehaviorSubject replays the latest order, so a late subscriber to orderViewModels still
     * gets a build straight away instead of an empty screen.
     */
    private val orderSubject = BehaviorSubject.create<Order>()
    /**
     * Replays the latest management info. The subscription in init rebuilds the management state
     * view model from it.
     */
    private val orderInfoSubject = BehaviorSubject.create<Order2>()
    /**
     * Publish subjects keep nothing for late subscribers, so an event pushed while the screen is
     * not observing is dropped.
     */
    private val openNewSupportSubject = PublishSubject.create<Pair<Long, NewSupportResponse>>()
    private val openSupportSubject = PublishSubject.create<RatingBody>()
    private val rejectOrderSubject = PublishSubject.create<RejectOrder>()
    private val deliverPickUpOrderSubject = PublishSubject.create<Unit>()
    private val openDeliveryAddressSubject = PublishSubject.create<String>()
    private val reportRtSubject = PublishSubject.create<UserProfile>()
    private val callUserSubject = PublishSubject.create<Pair<Long, String>>()
    private val openUserChatSubject = PublishSubject.create<Pair<String, String>>()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()
    private val showErrorPrintSubject = PublishSubject.create<String>()
    private val openOrderWhimSubject = PublishSubject.create<OrderWhim>()
    private val productSubstitutionSubject = PublishSubject.create<ProductSoldOut>()
    private val productsQuantitySubject = PublishSubject.create<String>()
    private val openRtDialogSubject = PublishSubject.create<Long>()
    private val openOrderManagementSubject = PublishSubject.create<Pair<Long, Boolean>>()
    private val releaseRtSubject = PublishSubject.create<SupportConfirmation>()
    private val searchingAnimationSubject = PublishSubject.create<Boolean>()
    private val showPrintOrderButtonSubject = PublishSubject.create<Boolean>()
    private val noActiveProductsToEdit = PublishSubject.create<Unit>()

    /**
     * These are data binding fields. Setting one updates the bound view directly, which is why
     * applyOrder only needs to call set.
     */
    val orderIdField = ObservableField("")
    val orderTitleField = ObservableField("")
    val deliveryMethodField = ObservableField("")
    val paymentMethodField = ObservableField("")
    val orderStateField = ObservableField<String>()
    val totalChargeField = ObservableField<Double>()
    val isLoading = ObservableBoolean()
    val isOrderManagementEnabled = ObservableBoolean()
    private val hasDeliveryBoy = ObservableBoolean()
    val isSectionVisible = ObservableBoolean()
    val showPrintOrderButton = ObservableBoolean()
    val showReplacementSelected = ObservableBoolean()
    private val isPartnerOrderRefused = ObservableBoolean()
    val isWaitingForUser = ObservableBoolean()
    val showManagementStatus = ObservableBoolean()
    val isEditing = ObservableBoolean(false)
    private val editionType = ObservableInt()
    val isQrVisible = ObservableBoolean()
    private val totalChargeText = ObservableField<String>()
    val statusViewModel = ObservableField<OrderDeliveryViewModel>()
    val editOrderViewModel = ObservableField<OrderManagementViewModel>()
    val problemViewModel = ObservableField<OrderDetailPresenter>()
    val customerContactViewModel = ObservableField<OrderDetailViewModel2>()
    private val actionsViewModel = ObservableField<ImageTextViewModel>()
    val orderEditionViewModel = ObservableField<OrderDetailViewModel3>()
    val summaryViewModel = ObservableField<OrderSummaryViewModel>()
    val sectionViewModel = ObservableField<OrderTrackingViewModel>()
    val totalViewModel = ObservableField<OrderTotalsViewModel>()
    val soldOutItemName = ObservableField("")
    val replacementName = ObservableField("")
    val isActionEnabled = ObservableBoolean(true)
    val allProductsSoldOut = ObservableBoolean()
    /**
     * Starts as NoTimeOutState. It changes only in handleTimeoutState and onTimeoutFinished.
     */
    val timeOutState = ObservableField<TimeOutState>(TimeOutState.NoTimeOutState)
    val showAcceptedCooking = ObservableBoolean(false)
    /**
     * Mirrors the unit total computed in updateProductsQuantity.
     */
    private val productsCount = ObservableInt()

    /**
     * Callbacks handed to the child view models. They route child actions back into this presenter
     * or onto the subjects above.
     */
    private val onRejectOrder: (Long, Boolean) -> Unit = { id, flag -> rejectOrder(id, flag) }
    private val onProblemSelected: (Boolean) -> Unit = { isProblemSelected = it }
    /**
     * The id argument is ignored. confirmPickupDelivery always uses this screen's orderId and
     * storeId.
     */
    private val onDeliverPickup: (Long, Boolean) -> Unit = { _, flag -> confirmPickupDelivery(flag) }
    private val onCloseOrder: () -> Unit = { closeOrder() }
    private val onOpenDeliveryAddress: (String) -> Unit = { openDeliveryAddressSubject.onNext(it) }
    /**
     * Id and phone are paired in that order and delivered through observeCallUser.
     */
    private val onCallUser: (Long, String) -> Unit = { id, phone -> callUserSubject.onNext(Pair(id, phone)) }
    private val onOpenUserChat: (String, String) -> Unit = { orderId, orderName ->
        openUserChatSubject.onNext(Pair(orderId, orderName))
    }
    private val onShowError: (String) -> Unit = { showErrorSubject.onNext(it) }
    private val onReady: () -> Unit = {
        // Integration stores with order management cannot be marked ready from here
        if (order.isIntegrationStore == true && order.isOrderManagementEnabled()) {
            showErrorSubject.onNext(androidProvider.getString(R.string.order_detail_no_action))
        } else {
            markOrderReady()
        }
    }
    /**
     * A whim id of 0 with true stands for a new whim on the given product. onOpenWhim below passes
     * an existing id with false and no text.
     */
    private val onAddWhim: (String, String) -> Unit = { product, comment ->
        openOrderWhimSubject.onNext(OrderWhim(orderId, 0L, true, product, comment))
    }
    private val onOpenWhim: (Long) -> Unit = { whimId ->
        openOrderWhimSubject.onNext(OrderWhim(orderId, whimId, false))
    }
    private val onProductSubstitution: (Long, Boolean) -> Unit = { id, flag -> openProductSubstitution(id, flag) }

    /**
     * Kept up to date by the order list stream in loadOrders. It is true only while the list holds
     * an entry whose orderId matches this screen's orderId.
     */
    val isInOrdersList = ObservableBoolean(false)
    /**
     * Logs the retry and then reloads the whole order, not only the totals, so every child view
     * model is rebuilt.
     */
    val retryTotalsAction = ClickAction {
        trackTotalsRetry()
        loadOrderDetail()
    }
    val processStockOutAction = ClickAction { processStockOut() }

    /**
     * Empty placeholders let the helpers read order and management state before the first load
     * without null checks.
     */
    private var order = Order()
    private var orderInfo = OrderInfo()
    private var orderManagementInfo = Order2()
    /**
     * Public and not set in this class. Each rebuild passes it to the product rows as orderType.
     */
    var orderTitle: String = ""
    private var orders: List<Order2> = emptyList()
    /**
     * Replaced by SelectedProductsChanged events and passed to the product rows on each rebuild.
     */
    private var selectedProductIds: List<Long> = emptyList()
    /**
     * The same two lists go to the product rows and the edition view model on every rebuild. They
     * fill through onDeleteProduct and onDeleteTopping and empty through onDiscardChanges or
     * dispose.
     */
    private val productsToDelete = ArrayList<ProductToDelete>()
    private val toppingsToDelete = ArrayList<DeletedTopping>()
    /**
     * Products flagged with a defect rate report, picked from the current order by
     * loadDefectRateProducts.
     */
    private var defectRateProducts: List<Product> = emptyList()
    /**
     * Filled and drained by checkbox events. checkDefectRateReviewed compares it with
     * defectRateProducts.
     */
    private var reviewedDefectProducts: MutableList<Product> = ArrayList()

    /**
     * Every orderSubject emission runs buildViewModels again, so all child view models are
     * recreated and reattached. Pushing the same order only refreshes the screen, for example
     * after a product or topping is marked for deletion.
     */
    val orderViewModels: Observable<List<AttachableViewModel>> = orderSubject.map { buildViewModels(it) }

    // The names the order detail layouts bind.
    val catalogUserField = ObservableField<ProductCountViewModel>()
    val deliveryDetailField = ObservableField<BagsAndDrinksViewModel>()
    val currentOrderNoteField = ObservableField("")
    /**
     * These getters return the same underlying field or stream objects, so a change made through
     * one name is seen through every alias of it.
     */
    val orderViewModelsStream get() = orderViewModels
    val loadingVisible get() = isLoading
    val loadingField get() = isLoading
    val refreshingField get() = isLoading
    val orderStatusField get() = orderStateField
    val paymentField get() = paymentMethodField
    val timeoutStateField get() = timeOutState
    val printEnabledField get() = showPrintOrderButton
    val printedFlagField get() = isEditing
    /**
     * A real field, not an alias. applyOrder sets it true only when the partner state is
     * NEW_ORDER.
     */
    val enabledField = ObservableBoolean()
    val acceptedFlagField get() = showAcceptedCooking
    val canceledVisibleField get() = showManagementStatus
    val canceledFlagField get() = showManagementStatus
    val isCanceledFlagField get() = showManagementStatus
    val orderTitleIntField get() = isOrderManagementEnabled
    val detailVisibleField get() = isSectionVisible
    val headerVisibleField get() = isSectionVisible
    val noteSetFlagField get() = isWaitingForUser
    val stateOrderField get() = problemViewModel
    val editionTypeField get() = problemViewModel
    val chatEnabledField get() = customerContactViewModel
    val orderEditionField get() = orderEditionViewModel
    val orderManagementField get() = editOrderViewModel
    val orderTrackingField get() = sectionViewModel
    val canceledItemsField get() = actionsViewModel
    val orderStateListField get() = actionsViewModel
    val inactivityModelsField get() = deliveryDetailField
    val rtPrintField get() = totalViewModel
    val rtLabelField get() = customerContactViewModel
    val refreshActionField get() = retryTotalsAction
    val clickAction get() = retryTotalsAction

    /**
     * Reads the inverse of isSectionVisible. isOrderStateDisabled below gives the same answer.
     */
    fun isStateOrderHidden() = !isSectionVisible.get()

    fun refreshOrder() = loadOrderDetail()

    /**
     * Goes through the same Bluetooth check as printOrder.
     */
    fun checkBluetoothAndPrint() = printOrder()

    val canceledInfo get() = actionsViewModel
    /**
     * A real field. setupTotalViewModel replaces it with a new attached PriceViewModel on every
     * rebuild.
     */
    val subtotalPrice = ObservableField<PriceViewModel>()
    val deliveryInfo get() = deliveryDetailField
    val loading get() = isLoading
    val refreshing get() = isLoading
    val deliveryType get() = deliveryMethodField
    val detailItems get() = orderViewModels
    val bottomCta get() = orderEditionViewModel
    val backButtonVisible get() = isInOrdersList
    val userInfo get() = customerContactViewModel
    val orderManagement get() = editOrderViewModel
    val editingOrder get() = isEditing
    val multiOrderVisible = ObservableBoolean()
    val deliveryDetailVisible get() = isQrVisible
    val title get() = orderTitleField
    val tracking get() = sectionViewModel
    val stateVisible get() = isSectionVisible
    val productStateHidden = ObservableBoolean()
    val orderState get() = problemViewModel
    val printVisible get() = showPrintOrderButton
    val waiting get() = isWaitingForUser
    val status get() = orderStateField
    val showCanceledInfo get() = showManagementStatus
    /**
     * Reads the management info state, so it depends on the cached stream and not on the loaded
     * order.
     */
    fun isSubtitleAllowed() = isWaitingOrAccepted()
    fun isOrderStateDisabled() = isStateOrderHidden()
    fun refresh() = refreshOrder()
    /**
     * Delegates unchanged to setEditing, so every click also logs an edit event and stores the
     * auto take flag.
     */
    fun onPickupClick(isEditing: Boolean, option: Int) = setEditing(isEditing, option)
    /**
     * Starts printing through printOrder.
     */
    fun onCancelClick() = checkBluetoothAndPrint()
    /**
     * The view argument is ignored. closeDialog leaves edit mode and signals the screen to close.
     */
    fun onViewClick(view: View) = closeDialog()

    init {
        // This subscription is not added to disposables, so it lives as long as the presenter.
        // Every management info emission rebuilds the management state view model.
        orderInfoSubject.subscribe { setupManagementStateViewModel() }
    }

    /**
     * Pushing the same order again rebuilds every row so the pending deletion shows. Nothing is
     * sent to the server here.
     */
    private val onDeleteProduct: (ProductToDelete) -> Unit = { productToDelete ->
        productsToDelete.add(productToDelete)
        orderSubject.onNext(order)
    }
    private val onDeleteTopping: (DeletedTopping) -> Unit = { toppingToDelete ->
        toppingsToDelete.add(toppingToDelete)
        orderSubject.onNext(order)
    }
    /**
     * Both deletion lists are cleared before the push, so the rebuilt rows no longer show pending
     * deletions, and then the edit view model resets its own product state.
     */
    private val onDiscardChanges: () -> Unit = {
        productsToDelete.clear()
        toppingsToDelete.clear()
        orderSubject.onNext(order)
        editOrderViewModel.get()?.resetProducts()
    }

    /**
     * A canceled order never enables actions. With order management and not editing, && binds
     * tighter than ||, so actions are on unless the state is to_wait or accepted, and they are
     * also on whenever some product is not sold out. Otherwise actions need a cooking order that
     * is not being edited, and either an accepted state or at least one product still available.
     */
    private fun shouldEnableActions(isEditing: Boolean): Boolean {
        // Canceled is the plain order state, which is separate from the management state read
        // next.
        val isCanceled = order.state == "canceled"
        val managementState = orderManagementInfo.stateOrderManagement?.state
        val isManagementEnabled = order.isOrderManagementEnabled()
        // Example: management is on, the presenter is not editing, the state is null and not every
        // product is sold out. Then null differs from both to_wait and accepted, and actions are
        // on. With state to_wait and every product sold out, both sides are false and actions are
        // off.
        val isCooking = isCooking()
        // Changing the grouping here changes which states lock the action buttons, so keep the
        // precedence as written.
        return !isCanceled && (if (isManagementEnabled && !isEditing)
            managementState != "to_wait" && managementState != "accepted" || !allProductsSoldOut.get()
        else
            isCooking && !isEditing && (managementState == "accepted" || !allProductsSoldOut.get()))
    }

    /**
     * Sums product units, counting a missing value as zero. For example, units 2, null and 1 give
     * a quantity of 3.
     */
    private fun updateProductsQuantity() {
        // Units from every product, not the number of product lines, so two lines of 2 and 3 units
        // give 5.
        var quantity = 0
        for (product in order.products) {
            quantity += product.units ?: 0
        }
        // A quantity of 0 or 1 uses the plural resource looked up with count 1; any larger
        // quantity uses the lookup with count 0. The shown quantity is the real number either way.
        if (quantity <= 1) {
            // Example: order 42 with units 2 and 1 gives quantity 3, so the title is the order
            // label, a space, 42, then 3 and the plural text in brackets.
            orderTitleField.set(androidProvider.getString(R.string.order_detail_order) + " " + orderId + " (" + quantity + " " +
                androidProvider.getPlural(R.plurals.order_detail_products, 1) + ")")
        } else {
            orderTitleField.set(androidProvider.getString(R.string.order_detail_order) + " " + orderId + " (" + quantity + " " +
                androidProvider.getPlural(R.plurals.order_detail_products, 0) + ")")
        }
        // Kept in step with the title so both show the same quantity.
        productsCount.set(quantity)
        // A fresh ProductCountViewModel is attached on every call. The previous one is replaced
        // without being disposed.
        catalogUserField.set(ProductCountViewModel(quantity, androidProvider).apply { attach() })
        // The title was set just above, so the non-null assertion holds.
        productsQuantitySubject.onNext(orderTitleField.get()!!)
    }

    /**
     * Runs after every checkbox change that is not ignored, so the review completes on the change
     * that makes both sets equal.
     */
    private fun checkDefectRateReviewed() {
        // The products are compared as sets, so the order in which items are checked does not
        // matter. Two empty lists compare equal.
        val allReviewed = defectRateProducts.toSet() == reviewedDefectProducts.toSet()
        if (allReviewed) {
            // The order id is appended and stored back as a set, so reviewing the same order twice
            // keeps a single entry.
            val reviewedOrders = prefsManager.getStringList(PreferenceKeys.orderWithDefectRateReviewedList) ?: ArrayList()
            reviewedOrders.add(orderId.toString())
            prefsManager.saveStringList(PreferenceKeys.orderWithDefectRateReviewedList, reviewedOrders.toSet().toList())
            trackStoreAuditDefects(true)
        }
        // Posted on every check, so listeners get false until the review is complete.
        rxBus.post(ScreenEvent.DefectRateReviewed(allReviewed))
    }

    /**
     * The previous presenter is disposed before the replacement is attached, so only one set of
     * its subscriptions is ever live.
     */
    private fun setupProblemViewModel() {
        problemViewModel.get()?.dispose()
        // It gets this presenter and the callbacks for problem selection, errors, rejection and
        // substitution, so those actions come back here.
        val viewModel = OrderDetailPresenter(order, orderController, profileController, this, rxBus, onProblemSelected,
            onShowError, onRejectOrder, onProductSubstitution, androidProvider)
        viewModel.attach()
        problemViewModel.set(viewModel)
    }

    /**
     * Maps 0, 1 and 2 to analytics names and remembers the last one in preferences. Any other
     * option returns an empty name and leaves the preference untouched.
     */
    private fun getEditionOptionName(option: Int): String {
        // Example: option 1 saves and returns replace_with_approval, while option 5 returns an
        // empty name at once and skips the save.
        val name = when (option) {
            0 -> "replace_without_editing"
            1 -> "replace_with_approval"
            2 -> "user_didnt_respond"
            else -> return ""
        }
        prefsManager.save(PreferenceKeys.editionTypeSelected, name)
        return name
    }

    private fun setupTotalViewModel(order: Order) {
        // Disposed first, like the other child view models, before a new one is built from the
        // same order.
        totalViewModel.get()?.dispose()
        // A missing total shows as 0.0 rather than hiding the total view.
        val total = order.orderTotals?.total?.value ?: 0.0
        val viewModel = OrderTotalsViewModel(order, androidProvider)
        viewModel.attach()
        totalViewModel.set(viewModel)
        // The subtotal view model gets the total with the flag true. It is rebuilt with each order
        // push, like the totals view model.
        subtotalPrice.set(PriceViewModel(total, true, androidProvider).apply { attach() })
    }

    /**
     * Passed to the edit view model as its substitution flag. A single product line gives false.
     */
    private fun hasMultipleProducts(): Boolean = order.products.size > 1

    /**
     * Rebuilt on every order push with the current order and the shared controllers.
     */
    private fun setupSummaryViewModel(order: Order) {
        summaryViewModel.get()?.dispose()
        val viewModel = OrderSummaryViewModel(order, androidProvider, prefsManager, profileController, rxBus, cargoController)
        viewModel.attach()
        summaryViewModel.set(viewModel)
    }

    /**
     * Runs before applyOrder in onOrderLoaded, so it reads the management info already held and
     * not anything in the new order.
     */
    private fun checkManagementState() {
        if (isWaitingOrAccepted()) {
            // Option 0 here also goes through setEditing, which logs an edit event and stores
            // replace_without_editing.
            setEditing(false, 0)
        }
        // showAcceptedCooking is only ever set to true, here, so it stays on for the life of the
        // presenter once raised.
        if (isAccepted() && isCooking()) {
            showAcceptedCooking.set(true)
        }
    }

    /**
     * Disposed and rebuilt with the current order. Address, call and chat actions come back
     * through the three callbacks passed in.
     */
    private fun setupContactViewModel() {
        customerContactViewModel.get()?.dispose()
        val viewModel = OrderDetailViewModel2(order, prefsManager, rxBus, cargoController, profileController,
            onOpenDeliveryAddress, onCallUser, onOpenUserChat, androidProvider)
        viewModel.attach()
        customerContactViewModel.set(viewModel)
    }

    /**
     * Marks the product with the ran_out_products reason. The screen gets the request through
     * observeProductSubstitution, together with the store id and the marketplace flag.
     */
    private fun openProductSubstitution(productId: Long, flag: Boolean) {
        val problem = ProblemRejectOrder(productId, "ran_out_products",
            androidProvider.getString(R.string.orders_orders_substitution_product))
        productSubstitutionSubject.onNext(ProductSoldOut("", androidProvider.getString(R.string.update_state_shutdown_info),
            productId, storeId, problem, flag, order.isMarketplace(), false))
    }

    /**
     * A partner refusal only raises its flag and skips the reset below. The replacement, status
     * and waiting flags and the charge text keep their earlier values in that case.
     */
    private fun updateManagementState(order: Order) {
        // The check uses the order's own state, while the branches below use the management info
        // state.
        if (order.state == "canceled_partner_order_refused") {
            isPartnerOrderRefused.set(true)
        } else {
            // Flags are cleared first, so only the current management state can turn one back on.
            showReplacementSelected.set(false)
            showManagementStatus.set(false)
            isWaitingForUser.set(false)
            // A null state leaves every flag cleared, and only the charge text is refreshed.
            val state = orderManagementInfo.stateOrderManagement?.state
            if (state != null) {
                // Any management state that is not listed leaves the flags cleared.
                when (state) {
                    "accepted" -> if (hasSelectedReplacement(order)) showReplacementSelected.set(true)
                    "timeout",
                    "timeout_rejection_quantity",
                    "timeout_rejection_toppings_rule",
                    "timeout_rejection" -> handleTimeoutState(state)
                    "to_wait" -> {
                        isWaitingForUser.set(true)
                        showManagementStatus.set(true)
                    }
                    "canceled" -> showManagementStatus.set(true)
                }
            }
            // Refreshed on every non-refused update so the charge text follows the latest order.
            totalChargeText.set(order.totalCharge.formatPriceWithSymbol())
        }
    }

    /**
     * Only the first sold out product is inspected. Sold out toppings are checked only when there
     * are no sold out products.
     */
    private fun hasSelectedReplacement(order: Order): Boolean {
        // The replacement lists are searched for the first accepted option, so an order whose
        // first sold out product has no accepted option returns false even when a later product
        // has one.
        if (!order.stateOrderManagement?.products.isNullOrEmpty()) {
            // The non-null assertion holds because the check above saw a non-empty product list.
            val option = order.stateOrderManagement!!.products[0].replacementProductOptions.firstOrNull { it.accepted }
            if (option != null && option.accepted) {
                return true
            }
        } else if (!order.stateOrderManagement?.toppings.isNullOrEmpty()) {
            // The non-null assertion holds because this branch is reached only when the topping
            // list is non-empty.
            val option = order.stateOrderManagement!!.toppings[0].replacementToppingOptions.firstOrNull { it.accepted }
            if (option != null && option.accepted) {
                return true
            }
        }
        return false
    }

    /**
     * The screen gets the store id and the marketplace flag together with the id and the flag from
     * the child.
     */
    private fun rejectOrder(id: Long, flag: Boolean) {
        rejectOrderSubject.onNext(RejectOrder(id, storeId, order.isMarketplace(), flag))
    }

    /**
     * Logs delivery with the stored storeId, which applyOrder refreshed from the last applied
     * order.
     */
    private fun trackOrderDelivered() {
        val params = hashMapOf(
            "ORDER_ID" to order.id.toString(),
            "delivery_method" to order.deliveryMethod.toString(),
            "STORE_ID" to storeId.toString()
        )
        Analytics.logEvent("event_order_delivered", params)
    }

    /**
     * isLoading is set here and again on subscribe, so the spinner shows even before the request
     * starts. doFinally clears it after success or failure.
     */
    private fun processStockOut() {
        isLoading.set(true)
        trackInactivityAction("process_stock_out")
        // The request comes from the current management info. On success, closeDialog leaves edit
        // mode and tells the screen to close.
        val request = toProcessStockOutRequest(orderManagementInfo.stateOrderManagement)
        disposables.add(
            orderController.processStockOutOM(orderId, request)
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({ closeDialog() }, { emitError(it) })
        )
    }

    /**
     * observeOrder is cut to its first value, so later order changes arrive only through
     * loadOrderDetail or markReady. The other two streams keep emitting until dispose clears them.
     */
    private fun subscribeToOrderStreams() {
        disposables.addAll(
            orderController.observeOrder(orderId)
                .take(1L)
                .subscribe({ onOrderLoaded(it) }, { Analytics.logThrowable(it) }),
            orderController.observeCachedOrder(orderId)
                .subscribe({ updateOrderManagementInfo(it) }, { Analytics.logThrowable(it) }),
            orderController.getCachedOrderInfo(orderId)
                .subscribe {
                    // The edition state is recomputed from the latest order info on every
                    // emission.
                    orderInfo = it
                    updateEditionState()
                }
        )
    }

    /**
     * Logging this event also writes the chosen option name to preferences through
     * getEditionOptionName.
     */
    private fun trackEditOrder(order: Order, option: Int) {
        // A missing store makes the nullable id print as null here, while trackInactivityAction
        // falls back to 0.
        val params = hashMapOf(
            "STORE_ID" to order.stores?.firstOrNull()?.id.toString(),
            "ORDER_ID" to order.id.toString(),
            "OPTION_TYPE" to getEditionOptionName(option),
            "EDIT_TYPE" to "Pencil",
            "IS_OPEN_BY" to order.getCookingTimeLabel()
        )
        Analytics.logEvent("CLICK_EDIT_ORDER", params)
    }

    /**
     * Both the initial load and markReady results pass through here, so the steps below run in the
     * same order for each.
     */
    private fun onOrderLoaded(order: Order) {
        // This runs before applyOrder, so it reads the management info already received together
        // with the previous order. A to_wait or accepted state leaves edit mode before the new
        // order is applied.
        checkManagementState()
        applyOrder(order)
        // Counts sold out products against the orderInfo already held, and only after applyOrder
        // has replaced the product list.
        updateSoldOutState()
        // this.order is the newly applied order at this point.
        trackOpenOrderStatus(this.order)
        trackViewOrderDetail(order)
        // Recomputed after allProductsSoldOut changes, so the action button state reflects the new
        // sold out count.
        updateEditionState()
    }

    /**
     * A null error is sent as the text null because toString is called on the nullable value.
     */
    private fun trackOrderInfoResult(success: Boolean, error: String? = null) {
        val params = hashMapOf(
            "success_get_order_info" to success.toString(),
            "error_get_order_info" to error.toString()
        )
        Analytics.logEvent("event_get_order_info_from_server", params)
    }

    /**
     * A missing store is logged as 0.
     */
    private fun trackInactivityAction(action: String) {
        val params = hashMapOf(
            "ORDER_ID" to order.id.toString(),
            "STORE_ID" to (order.stores?.firstOrNull()?.id ?: 0L).toString(),
            "ACTION_TYPE" to action
        )
        Analytics.logEvent("CLICK_INACTIVITY_ACTION", params)
    }

    /**
     * The order of these steps matters. Child view models are created before the product rows, and
     * defect review state is loaded last so the posted event follows the rebuilt views. Auditable
     * orders get their row first in the list.
     */
    private fun buildViewModels(order: Order): List<AttachableViewModel> {
        // Only the audit row, the product rows and the whim rows go into the returned list. The
        // setup calls below set bound fields as side effects.
        val viewModels = ArrayList<AttachableViewModel>()
        if (order.isAuditable) {
            viewModels.add(OrderAuditViewModel(order))
        }
        // Each of these setups replaces one child view model with one built from the current order
        // and management info.
        setupStatusViewModel()
        setupProblemViewModel()
        setupContactViewModel()
        setupManagementStateViewModel()
        setupActionsViewModel()
        setupEditionViewModel()
        // Products are sorted by id so rows keep a stable position across rebuilds.
        order.products.sortedBy { it.id }.addProductViewModels(
            viewModels,
            androidProvider,
            onAddWhim,
            order.state == "in_store",
            soldOutProductsSelected = selectedProductIds,
            orderController = orderController,
            productId = orderId,
            order = orderManagementInfo,
            orderDetail = order.stateOrderManagement,
            onProductSelected = onDeleteProduct,
            onToppingSelected = onDeleteTopping,
            timeOutDeletedProducts = productsToDelete,
            orderType = orderTitle,
            timeOutDeletedToppings = toppingsToDelete,
            rxBus = rxBus,
            prefsManager = prefsManager
        )
        // A null whim list adds no whim rows. As with products, whim rows are interactive only
        // while the order is in_store.
        order.whims?.addWhimViewModels(viewModels, onOpenWhim, order.state == "in_store")
        setupSummaryViewModel(order)
        setupTotalViewModel(order)
        // Sets the sold out and replacement names from the order itself. updateOrderManagementInfo
        // can overwrite them later from cached info.
        updateSoldOutItems(order)
        // This reads preferences and posts DefectRateReviewed on every rebuild, including rebuilds
        // caused only by row selection.
        loadDefectRateReviewState()
        return viewModels
    }

    /**
     * The event is logged only for orders under order management, and then IS_ENABLED_TO_EDIT
     * depends only on the isEnabled flag.
     */
    private fun trackOpenOrderStatus(order: Order) {
        if (order.isOrderManagementEnabled()) {
            // A missing isEnabled flag counts as editable.
            val isEnabledToEdit = order.isOrderManagementEnabled() && (order.isEnabled ?: true)
            val params = hashMapOf(
                "ORDER_ID" to order.id.toString(),
                "STORE_ID" to order.stores?.firstOrNull()?.id.toString(),
                "IS_ENABLED_TO_EDIT" to isEnabledToEdit.toString()
            )
            Analytics.logEvent("OPEN_ORDER_STATUS", params)
        }
    }

    /**
     * ready_source is always manual because this path runs only from the onReady callback through
     * markReady.
     */
    private fun trackOrderReady() {
        val params = hashMapOf(
            "ORDER_ID" to orderId.toString(),
            "ready_source" to "manual",
            "delivery_method" to order.deliveryMethod.toString(),
            "STORE_ID" to storeId.toString()
        )
        Analytics.logEvent("event_order_ready", params)
    }

    /**
     * Only a running rejection timeout moves to the after-timer state; other states are left as
     * they are.
     */
    private fun onTimeoutFinished() {
        // Runs as the countdown callback given to ordersTimerManager.start.
        if (timeOutState.get() is TimeOutState.TimeoutRejection) {
            timeOutState.set(TimeOutState.TimeoutRejectionAfterTimer)
        }
    }

    private fun trackOrderInfoRequest() {
        Analytics.logEvent("event_request_order_info_from_server")
    }

    /**
     * Reloading triggers a full rebuild of this screen through onOrderLoaded.
     */
    private fun onOrdersUpdated(event: ScreenEvent.OrderIdsSelected) {
        // Reloads only when this screen's order is among the selected ids.
        if (event.orderIds.contains(orderId)) {
            loadOrderDetail()
        }
    }

    /**
     * Logged before the reload starts, with the id of the order currently shown.
     */
    private fun trackTotalsRetry() {
        val params = hashMapOf("ORDER_ID" to order.id.toString())
        Analytics.logEvent("ORDER_TOTALS_DETAIL_RETRY", params)
    }

    /**
     * The order is marked closed locally before listeners are told, so a refresh triggered by
     * these events already sees it closed.
     */
    private fun closeOrder() {
        // Runs after a confirmed delivery and on the CloseOrderDetail and OrderRemoved events.
        // RefreshOrders is posted before OrderClosed.
        canceledOrderManager.uncancelOrder(orderId)
        rxBus.post(ScreenEvent.RefreshOrders())
        rxBus.post(ScreenEvent.OrderClosed(orderId))
    }

    private fun trackStoreAuditDefects(allChecked: Boolean) {
        // The flag is true from a completed review and false when defect products are first found.
        val params = buildAuditParams(allChecked)
        Analytics.logEvent("STORE_AUDIT_DEFECTS", params)
    }

    /**
     * Example: toppings A and B both have replacements, so the fields end with B and its first
     * replacement. If the topping list is empty, products are scanned the same way.
     */
    private fun updateSoldOutItems(order: Order) {
        val stateOrderManagement = order.stateOrderManagement
        if (stateOrderManagement != null) {
            if (!stateOrderManagement.toppings.isNullOrEmpty()) {
                // Only items with at least one replacement count. If several qualify, the last one
                // wins for both fields. Toppings take priority over products.
                val toppings = stateOrderManagement.toppings.filter { it.replacementToppingOptions.isNotEmpty() }
                for (topping in toppings) {
                    val option = topping.replacementToppingOptions.first()
                    soldOutItemName.set(topping.productName)
                    replacementName.set(option.addedToppingDescription)
                }
            } else if (!stateOrderManagement.products.isNullOrEmpty()) {
                val products = stateOrderManagement.products.filter { it.replacementProductOptions.isNotEmpty() }
                for (product in products) {
                    val option = product.replacementProductOptions.first()
                    soldOutItemName.set(product.name)
                    replacementName.set(option.addedProductName)
                }
            }
        }
    }

    /**
     * Failures are turned into a message that is then dropped, so the list check below still runs
     * with the last known orders.
     */
    private fun loadOrders() {
        // Removing from the container also disposes the old subscription, so only the newest list
        // stream updates isInOrdersList.
        ordersDisposable?.let { disposables.remove(it) }
        disposables.add(
            orderController.getOrderUiModelStream()
                .doOnSubscribe { }
                .map { orderUiModel ->
                    when (orderUiModel) {
                        is OrderUiModel.Success -> {
                            orders = orderUiModel.orders
                            Unit
                        }
                        is OrderUiModel.Fail -> orderUiModel.throwable.getErrorMessage()
                        else -> Unit
                    }
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A missing reference is matched as an empty string.
                    isInOrdersList.set(orders.any { it.orderId == orderId })
                }.also { ordersDisposable = it }
        )
    }

    /**
     * Uses getPartnerStateOrDefault, so an order without a partner state still logs a value.
     */
    private fun trackViewOrderDetail(order: Order) {
        val params = hashMapOf(
            "ORDER_ID" to orderId.toString(),
            "partner_order_state" to order.getPartnerStateOrDefault().toString(),
            "state" to order.state.toString(),
            "STORE_ID" to storeId.toString()
        )
        Analytics.logEvent("event_view_order_detail", params)
    }

    /**
     * Runs on each OrderOpened event. The support response is paired with this orderId for the
     * screen.
     */
    private fun openSupport() {
        disposables.add(
            supportController.getSupportWithOrder(orderId)
                .subscribe({ openNewSupportSubject.onNext(Pair(orderId, it)) }, { emitError(it) })
        )
    }

    /**
     * The response body is read as a string to decide between the report screen and an already
     * reported message.
     */
    private fun reportCourier(deliveryBoy: UserProfile) {
        disposables.add(
            rateRtController.validateReport(orderId)
                .subscribe({ body ->
                    // An empty response means the courier can still be reported
                    if (body.string().isEmpty()) {
                        reportRtSubject.onNext(deliveryBoy)
                    } else {
                        showErrorSubject.onNext(androidProvider.getString(R.string.order_detail_rt_reported))
                    }
                }, { emitError(it) })
        )
    }

    /**
     * Closing the order happens only after the server confirms the delivery; errors go to the
     * error stream.
     */
    private fun confirmPickupDelivery(flag: Boolean) {
        // The profile id is read when the call is made and sent with the confirmation.
        val profileId = profileController.getProfile().id
        disposables.add(
            orderController.confirmDelivered(orderId, profileId, storeId, flag)
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({ closeOrder() }, { emitError(it) })
        )
    }

    /**
     * The management controller gets the current order before the edit view model is rebuilt. Only
     * rejection timeouts start the countdown.
     */
    private fun handleTimeoutState(state: String) {
        // The order is saved before the edit view model is rebuilt, so the new one can read it
        // from the controller.
        orderManagementController.saveOrder(order)
        setupEditOrderViewModel()
        // Hides the management status that the earlier reset in updateManagementState may have
        // left on.
        showManagementStatus.set(false)
        val timeOutState = getTimeOutState(state)
        this.timeOutState.set(timeOutState)
        if (timeOutState is TimeOutState.TimeoutRejection) {
            startTimeOutTimer()
        }
    }

    /**
     * Both the message and any failure go through onShowError. A message shows as its title and
     * body on two lines.
     */
    private fun showOrderMessage(messageId: Long) {
        disposables.add(
            orderController.notifyRtToGet(messageId)
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({ message -> onShowError(message.title + "\n" + message.message) },
                    { onShowError(it.getErrorMessage()) })
        )
    }

    /**
     * Runs for each rejection timeout state handled while the screen updates, and returns early
     * when this order already has a stored start.
     */
    private fun startTimeOutTimer() {
        // Timeout start times are kept in preferences across screens, keyed by order id. This lets
        // the countdown continue from its stored start instead of restarting.
        val times = prefsManager.getTimeoutOrderAdditionalTimes(PreferenceKeys.timeoutOrderAdditionalTime)
        // Resume the timer already stored for this order
        if (times.isNotEmpty() && hasTimeoutTime(times)) {
            // start is called once for each stored entry that matches this order.
            for (time in times) {
                if (time.orderId == orderId) {
                    // The callback passed here moves a running rejection to the after-timer state
                    // when the countdown ends.
                    ordersTimerManager.start(time.startedAt, true) { onTimeoutFinished() }
                }
            }
            return
        }
        // The stored start time is the moment the timeout state is first seen for this order. It
        // is keyed by order.id, while the lookup above uses orderId.
        val time = TimeoutOrderAdditionalTime(order.id, formatNow("yyyy-MM-dd HH:mm:ss"))
        // The new entry is added to the stored list and the whole list is saved back, so entries
        // for other orders are kept.
        times.add(time)
        prefsManager.saveTimeoutOrderAdditionalTimes(PreferenceKeys.timeoutOrderAdditionalTime, times)
        ordersTimerManager.start(time.startedAt, true) { onTimeoutFinished() }
    }

    /**
     * Audit events for reviews and for first detection share these fields and differ only in
     * ALL_CHECKED.
     */
    private fun buildAuditParams(allChecked: Boolean): HashMap<String, String> {
        // An order without QR information counts as not mandatory.
        val isMandatory = order.qrInformation?.isMandatory ?: false
        val params = hashMapOf(
            "STORE_ID" to order.stores?.firstOrNull()?.id.toString(),
            "ORDER_ID" to order.id.toString(),
            "IS_MANDATORY" to isMandatory.toString()
        )
        // ALL_CHECKED is only sent when true; a false value omits the key.
        if (allChecked) {
            params["ALL_CHECKED"] = allChecked.toString()
        }
        return params
    }

    /**
     * Request errors are converted to a message and not shown.
     */
    private fun requestCourier() {
        // The request carries the time picked through onItemSelected and the partner state,
        // defaulted when missing.
        disposables.add(
            orderController.searchRtNow(orderId, storeId, selectedTime, order.getPartnerStateOrDefault().toString())
                .subscribe({ }, { it.getErrorMessage() })
        )
    }

    /**
     * Delivery is confirmed with the partner state, and on success it is logged and the order is
     * closed, matching deliverSelfDelivery.
     */
    private fun deliverMarketplace() {
        disposables.add(
            orderController.deliverMarketplaceOrder(orderId, order.getPartnerStateOrDefault().toString())
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({
                    trackOrderDelivered()
                    closeOrder()
                }, { emitError(it) })
        )
    }

    /**
     * Example: products 1, 2 and 3 with sold out selection 1 and 3 give a count of 2, which is not
     * 3, so allProductsSoldOut is false.
     */
    private fun updateSoldOutState() {
        var soldOutCount = 0
        for (product in order.products) {
            if (orderInfo.soldOutProductsSelected.contains(product.id)) {
                soldOutCount++
            }
        }
        // An order with no products counts as all sold out, because 0 equals 0.
        allProductsSoldOut.set(order.products.size == soldOutCount)
    }

    /**
     * Each listener is added to disposables, so clearing it in dispose detaches this screen from
     * the bus.
     */
    private fun subscribeToBus() {
        disposables.addAll(
            rxBus.busSubject.ofType(ScreenEvent.OrderIdsSelected::class.java)
                .subscribe { onOrdersUpdated(it) },
            // Taken (OrderUpdated) or rejected (ElapsedTimeChanged) from this screen: the order is loaded again.
            rxBus.busSubject.filter { it is ScreenEvent.OrderUpdated && it.orderId == orderId || it is ScreenEvent.ElapsedTimeChanged }
                .subscribe { loadOrderDetail() },
            rxBus.busSubject.ofType(ScreenEvent.CloseOrderDetail::class.java)
                .subscribe { closeOrder() },
            rxBus.busSubject.ofType(ScreenEvent.OrderRemoved::class.java)
                .subscribe { closeOrder() },
            rxBus.busSubject.ofType(ScreenEvent.ReportCourier::class.java)
                .subscribe { reportCourier(it.deliveryBoy) },
            rxBus.busSubject.ofType(ScreenEvent.ShowOrderMessage::class.java)
                .subscribe { showOrderMessage(it.messageId) },
            rxBus.busSubject.ofType(ScreenEvent.OpenRtDialog::class.java)
                .subscribe { openRtDialogSubject.onNext(it.orderId) },
            rxBus.busSubject.ofType(ScreenEvent.OpenOrderManagement::class.java)
                .subscribe { openOrderManagementSubject.onNext(Pair(it.orderId, it.isEditing)) },
            rxBus.busSubject.ofType(ScreenEvent.ReleaseRt::class.java)
                .subscribe { releaseRt(it.orderId, it.storekeeperId) },
            rxBus.busSubject.ofType(ScreenEvent.OrderOpened::class.java)
                .subscribe { openSupport() },
            rxBus.busSubject.ofType(ScreenEvent.RefreshOrderDetail::class.java)
                .subscribe {
                    // Orders under order management ignore this refresh event.
                    if (!order.isOrderManagementEnabled()) {
                        loadOrderDetail()
                    }
                },
            rxBus.busSubject.ofType(ScreenEvent.SelectedProductsChanged::class.java)
                .subscribe {
                    // The order is pushed again so the product rows rebuild with the new
                    // selection, without a request to the server.
                    selectedProductIds = it.productIds
                    orderSubject.onNext(order)
                },
            rxBus.busSubject.ofType(ScreenEvent.EditionOptionSelected::class.java)
                .subscribe { editionOption = it.option },
            rxBus.busSubject.ofType(ScreenEvent.DefectProductChecked::class.java)
                .subscribe {
                    // Once an order is stored as reviewed, further checkbox changes are ignored
                    // for it.
                    if (!isDefectRateReviewed) {
                        if (it.isChecked) {
                            reviewedDefectProducts.add(it.product)
                        } else {
                            reviewedDefectProducts.remove(it.product)
                        }
                        // Called even after a product is unchecked, so the posted event can go
                        // back to false.
                        checkDefectRateReviewed()
                    }
                }
        )
    }

    /**
     * All request failures share this path to the error stream.
     */
    private fun emitError(e: Throwable) {
        // Every failure shown to the user passes through getErrorMessage first.
        showErrorSubject.onNext(e.getErrorMessage())
    }

    /**
     * A null report flag counts as no report. Audit tracking fires once per applied order that has
     * at least one flagged product.
     */
    private fun loadDefectRateProducts() {
        val products = order.products.filter { it.hasDefectRateReport == true }
        defectRateProducts = products
        if (products.isNotEmpty()) {
            trackStoreAuditDefects(false)
        }
    }

    /**
     * Only pickup, self delivery and marketplace orders are delivered from here. Any other method
     * does nothing.
     */
    private fun deliverOrder() {
        // Pickup delivery is confirmed by the screen, which gets the signal through
        // observeDeliverPickUpOrder. The other two methods call the server directly.
        if (order.isPickup()) {
            deliverPickUpOrderSubject.onNext(Unit)
        } else if (order.isSelfDelivery()) {
            deliverSelfDelivery()
        } else if (order.isMarketplace()) {
            deliverMarketplace()
        }
    }

    /**
     * Both the status and tracking view models are disposed and rebuilt together, and both get the
     * onCloseOrder callback.
     */
    private fun setupStatusViewModel() {
        statusViewModel.get()?.dispose()
        sectionViewModel.get()?.dispose()
        val viewModel = OrderDeliveryViewModel(order, onCloseOrder, onDeliverPickup)
        viewModel.attach()
        statusViewModel.set(viewModel)
        // The tracking view model also gets the management info, so it reflects the cached state
        // as of the rebuild.
        sectionViewModel.set(OrderTrackingViewModel(order, orderManagementInfo, rxBus, androidProvider, onCloseOrder).apply { attach() })
    }

    /**
     * On success, delivery is logged before the order is closed.
     */
    private fun deliverSelfDelivery() {
        disposables.add(
            orderController.confirmDelivery(orderId, order.getPartnerStateOrDefault().toString())
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({
                    trackOrderDelivered()
                    closeOrder()
                }, { emitError(it) })
        )
    }

    private fun setupManagementStateViewModel() {
        // Every management info update stops the searching animation.
        searchingAnimationSubject.onNext(false)
    }

    private fun setupEditionViewModel() {
        // The previous edition view model is disposed before it is replaced, so its subscriptions
        // do not pile up.
        orderEditionViewModel.get()?.dispose()
        // Gets the current selectedTime, so onItemSelected rebuilds this view model to pass a new
        // time along.
        val viewModel = OrderDetailViewModel3(order.id, orderManagementInfo, selectedTime, orderController,
            profileController, orderManagementController, rxBus, onShowError, onReady, onRejectOrder, prefsManager,
            storeMenuManager, productsToDelete, toppingsToDelete, onDiscardChanges, orderManagementManager, androidProvider)
        viewModel.attach()
        orderEditionViewModel.set(viewModel)
    }

    private fun applyOrder(order: Order) {
        // The order is stored first because the helpers below read this.order and not the
        // parameter.
        this.order = order
        loadDefectRateProducts()
        orderIdField.set(orderId.toString())
        // The title uses orderId and not the id inside the loaded order.
        updateProductsQuantity()
        updateManagementState(order)
        // Orders without stores use store id 0, and the menu manager is given the same value.
        val storeId = order.stores?.firstOrNull()?.id ?: 0L
        this.storeId = storeId
        // The menu manager is updated before the rebuild so the edition view model created next
        // sees the same store.
        storeMenuManager.setSelectedStoreId(storeId)
        deliveryMethodField.set(order.deliveryMethod)
        orderStateField.set(order.state)
        paymentMethodField.set(order.paymentMethod)
        totalChargeField.set(order.totalCharge)
        // Compares the defaulted partner state, so a missing state leads to the default and not to
        // null.
        enabledField.set(order.getPartnerStateOrDefault() == PartnerOrderState.NEW_ORDER)
        currentOrderNoteField.set(order.comment.orEmpty())
        isOrderManagementEnabled.set(order.isOrderManagementEnabled())
        // The print button is hidden only for marketplace orders that also use order management.
        showPrintOrderButton.set(!order.isMarketplace() || !order.isOrderManagementEnabled())
        // The value is pushed to the subject as well as set on the field, for observers that do
        // not use data binding.
        showPrintOrderButtonSubject.onNext(showPrintOrderButton.get())
        // The courier flag is only ever raised here. A later order without a courier does not
        // clear it.
        if (order.deliveryBoy?.takeUnless { it.isEmpty() } != null) {
            hasDeliveryBoy.set(true)
        }
        // Fields are set before this push, so the rebuilt view models read the updated order and
        // store id.
        orderSubject.onNext(order)
        // The state must be in_store, which already rules out canceled.
        isQrVisible.set(order.qrInformation != null && order.state != "canceled" && order.state == "in_store")
    }

    /**
     * Built fresh with the current orderId each time. It is rebuilt both on entering edit mode and
     * when a timeout state is handled.
     */
    private fun setupEditOrderViewModel() {
        // The old edit view model is disposed before a new one is built, because each instance
        // holds its own subscriptions.
        editOrderViewModel.get()?.dispose()
        val viewModel = OrderManagementViewModel(orderManagementController, rxBus, androidProvider, prefsManager,
            ordersTimerManager, orderController, profileController)
        viewModel.setOrderId(orderId)
        // The substitution flag is true only when the order has more than one product line.
        viewModel.setHasSubstitutions(hasMultipleProducts())
        viewModel.attach()
        editOrderViewModel.set(viewModel)
    }

    /**
     * The server reply is treated as the updated order and runs through onOrderLoaded, so the
     * screen refreshes without a second request.
     */
    private fun markReady() {
        disposables.add(
            orderController.orderReady(orderId, order.getPartnerStateOrDefault().toString())
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({
                    trackOrderReady()
                    onOrderLoaded(it)
                    rxBus.post(ScreenEvent.RefreshOrders())
                    // closeDialog runs last and also leaves edit mode through setEditing.
                    closeDialog()
                }, { emitError(it) })
        )
    }

    /**
     * Matches by this screen's orderId. Any single matching entry is enough.
     */
    private fun hasTimeoutTime(times: ArrayList<TimeoutOrderAdditionalTime>): Boolean {
        for (time in times) {
            if (time.orderId == orderId) {
                return true
            }
        }
        return false
    }

    /**
     * Called on the RxJava single scheduler thread that printOrder schedules.
     */
    private fun onPrintOrder(order: Order) {
        // When printing fails, the app connects a printer and prints again through printOrder. If
        // no printer is found, the error is shown instead.
        if (printManager.printOrder(order, true)) {
            // The order is recorded as printed only after printOrder returns true.
            printManager.recordPrinted(order.id.toString(), true)
            // The spinner is cleared 4000 ms after a successful print.
            hideLoadingDelayed { isLoading.set(it) }
        } else {
            disposables.add(
                bluetoothController.connectSavedDevice(
                    { isLoading.set(it) },
                    { printOrder() },
                    { showNoPrintersError() }
                )
            )
        }
    }

    /**
     * Clears the spinner that the connection attempt may have turned on, then shows the prompt on
     * the separate print error stream.
     */
    private fun showNoPrintersError() {
        isLoading.set(false)
        showErrorPrintSubject.onNext(androidProvider.getString(R.string.print_no_printers_prompt))
    }

    /**
     * Runs on each cached order info emission and at the end of onOrderLoaded, so edit mode
     * follows the latest flags.
     */
    private fun updateEditionState() {
        editionType.set(orderInfo.editionType)
        isEditing.set(orderInfo.isEditing)
        if (orderInfo.isEditing) {
            setupEditOrderViewModel()
        } else {
            // Leaving edit mode disposes the edit view model but keeps the field set.
            editOrderViewModel.get()?.dispose()
        }
        // Uses the editing flag from orderInfo, which is the same value just set on isEditing.
        isActionEnabled.set(shouldEnableActions(orderInfo.isEditing))
    }

    /**
     * Reached only through onReady, which already blocks integration stores that use order
     * management.
     */
    private fun markOrderReady() {
        // A cooking order is marked ready, and a ready and packed order is delivered. Any other
        // partner state does nothing.
        when (order.getPartnerStateOrDefault()) {
            PartnerOrderState.COOKING -> {
                // Only orders delivered by a courier go through the courier check.
                if (!order.isSelfDelivery() && !order.isMarketplace()) {
                    val deliveryBoy = order.deliveryBoy
                    // A courier is requested only when a courier object exists but is empty. A
                    // null courier skips the request.
                    if (deliveryBoy != null && deliveryBoy.isEmpty()) {
                        requestCourier()
                    }
                }
                // markReady runs whether or not a courier was requested.
                markReady()
            }
            PartnerOrderState.READY_AND_PACKED -> deliverOrder()
            else -> {
            }
        }
    }

    /**
     * Called for every cached order emission. The stored info feeds the next rebuild, the action
     * checks and the management state helpers.
     */
    private fun updateOrderManagementInfo(info: Order2) {
        orderManagementInfo = info
        // Built only while the field is null. dispose resets it to null, so after a new attach the
        // next update builds it again.
        if (deliveryDetailField.get() == null) deliveryDetailField.set(BagsAndDrinksViewModel(info, orderController, info.storeId,
            qrDone = info.isBagsQuantitySet, rxBus = rxBus, androidProvider = androidProvider).apply { attach() })
        if (!info.stateOrderManagement?.products.isNullOrEmpty()) {
            // The non-null assertion holds because the check above saw a non-empty product list.
            val soldOutProduct = info.stateOrderManagement!!.products[0]
            // The names are set only once a replacement option is selected for the first sold out product.
            val selectedOption = soldOutProduct.replacementProductOptions.firstOrNull { it.accepted }
            if (selectedOption != null) {
                soldOutItemName.set(soldOutProduct.name)
                replacementName.set(selectedOption.addedProductName)
            }
        }
        // Pushing the info here runs setupManagementStateViewModel through the init subscription.
        orderInfoSubject.onNext(info)
        // Every management info update reloads the order list to refresh isInOrdersList.
        loadOrders()
    }

    /**
     * The id is matched as text because preferences store the reviewed orders as a string list.
     */
    private fun loadDefectRateReviewState() {
        val reviewedOrders = prefsManager.getStringList(PreferenceKeys.orderWithDefectRateReviewedList) ?: ArrayList()
        isDefectRateReviewed = reviewedOrders.contains(orderId.toString())
        rxBus.post(ScreenEvent.DefectRateReviewed(reviewedOrders.contains(orderId.toString())))
    }

    /**
     * Any error from the delay is ignored, and the task is cleared with the other disposables.
     */
    private fun hideLoadingDelayed(onLoading: (Boolean) -> Unit) {
        val disposable = Observable.just(Unit)
            .delay(4000L, TimeUnit.MILLISECONDS)
            .subscribe({ onLoading(false) }, {})
        disposable.addTo(disposables)
    }

    /**
     * A new instance is attached on every rebuild. Rejection from it always uses the id of the
     * current order.
     */
    private fun setupActionsViewModel() {
        val viewModel = ImageTextViewModel(order, onReady) { onRejectOrder(order.id, it) }
        viewModel.attach()
        actionsViewModel.set(viewModel)
    }

    /**
     * hide returns the subject as a plain Observable, so callers can subscribe but cannot push
     * events.
     */
    fun observeOpenOrderManagement(): Observable<Pair<Long, Boolean>> = openOrderManagementSubject.hide()

    fun observeOpenOrderWhim(): Observable<OrderWhim> = openOrderWhimSubject.hide()

    fun observeOpenRtDialog(): Observable<Long> = openRtDialogSubject.hide()

    /**
     * Reads partnerState directly, so a missing state is not cooking, while other checks use
     * getPartnerStateOrDefault.
     */
    fun isCooking(): Boolean = order.partnerState == PartnerOrderState.COOKING

    fun observeOpenSupport(): Observable<RatingBody> = openSupportSubject.hide()

    fun observeOpenUserChat(): Observable<Pair<String, String>> = openUserChatSubject.hide()

    /**
     * Runs on attach, on retry, on refresh events and on matching bus events. Each call adds
     * another request to disposables.
     */
    fun loadOrderDetail() {
        disposables.add(
            orderController.getOrderById(orderId)
                .doOnSubscribe {
                    isLoading.set(true)
                    // Analytics for the request fires on subscribe, before the call completes.
                    trackOrderInfoRequest()
                }
                .doFinally { isLoading.set(false) }
                .subscribe({
                    trackOrderInfoResult(true)
                    onOrderLoaded(it)
                }, {
                    trackOrderInfoResult(false, it.message)
                    emitError(it)
                })
        )
    }

    fun observeErrors(): Observable<String> = showErrorSubject.hide()

    /**
     * Reads the cached management info and not the loaded order.
     */
    fun isAccepted(): Boolean = orderManagementInfo.stateOrderManagement?.state == "accepted"

    fun observeProductSubstitution(): Observable<ProductSoldOut> = productSubstitutionSubject.hide()

    fun observePrintErrors(): Observable<String> = showErrorPrintSubject.hide()

    /**
     * True only for the to_wait and accepted states.
     */
    fun isWaitingOrAccepted(): Boolean {
        // Example: state to_wait skips the inner check and returns true, state null fails both
        // checks and returns false.
        if (orderManagementInfo.stateOrderManagement?.state != "to_wait") {
            if (orderManagementInfo.stateOrderManagement?.state != "accepted") {
                return false
            }
        }
        return true
    }

    fun observeProductsQuantity(): Observable<String> = productsQuantitySubject.hide()

    fun observeShowPrintOrderButton(): Observable<Boolean> = showPrintOrderButtonSubject.hide()

    fun observeRejectOrder(): Observable<RejectOrder> = rejectOrderSubject.hide()

    fun observeCallUser(): Observable<Pair<Long, String>> = callUserSubject.hide()

    /**
     * The storekeeper id is sent as rtId with the release_rt type. The screen gets it through
     * observeReleaseRt.
     */
    fun releaseRt(orderId: Long, storekeeperId: Long) {
        val confirmation = SupportConfirmation(orderId, "release_rt", rtId = storekeeperId)
        releaseRtSubject.onNext(confirmation)
    }

    fun observeReleaseRt(): Observable<SupportConfirmation> = releaseRtSubject.hide()

    /**
     * Leaving edit mode with option 0 runs the full setEditing path, including the cache update.
     */
    fun closeDialog() {
        setEditing(false, 0)
        closeDialogSubject.onNext(Unit)
    }

    fun observeCloseDialog(): Observable<Unit> = closeDialogSubject.hide()

    fun observeNoActiveProductsToEdit(): Observable<Unit> = noActiveProductsToEdit.hide()

    fun observeReportRt(): Observable<UserProfile> = reportRtSubject.hide()

    fun observeSearchingAnimation(): Observable<Boolean> = searchingAnimationSubject.hide()

    /**
     * The streams and the bus listeners are set up before the first request goes out, so updates
     * that arrive while it runs are handled.
     */
    override fun attach() {
        subscribeToOrderStreams()
        subscribeToBus()
        loadOrderDetail()
    }

    /**
     * Only the edition view model is rebuilt. The picked time is next sent when a courier is
     * requested.
     */
    override fun onItemSelected(time: Int) {
        selectedTime = time
        setupEditionViewModel()
    }

    /**
     * clear, not dispose, so the same container can take new subscriptions if attach runs again.
     */
    override fun dispose() {
        // The countdown is canceled first so its callback cannot run on a disposed screen.
        ordersTimerManager.cancelTimer()
        disposables.clear()
        editOrderViewModel.get()?.dispose()
        productsToDelete.clear()
        toppingsToDelete.clear()
        orderEditionViewModel.get()?.dispose()
        deliveryDetailField.get()?.dispose()
        // Clearing the field lets updateOrderManagementInfo build a new bags view model after the
        // next attach.
        deliveryDetailField.set(null)
        statusViewModel.get()?.dispose()
        sectionViewModel.get()?.dispose()
        customerContactViewModel.get()?.dispose()
        summaryViewModel.get()?.dispose()
        totalViewModel.get()?.dispose()
    }

    fun updateDeliveryStatus(status: Boolean) {
        // The stored edition flag is the inverse of the delivery status passed in.
        orderManagementController.setAutoTake(orderId, !status)
    }

    /**
     * Kept only as a reference set by the caller.
     */
    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun observeDeliverPickUpOrder(): Observable<Unit> = deliverPickUpOrderSubject.hide()

    /**
     * Every call logs an edit event and, for options 0 to 2, stores the option name, even when
     * leaving edit mode with option 0.
     */
    fun setEditing(isEditing: Boolean, option: Int) {
        // Entering edit mode stores auto take as false, and leaving it stores true.
        updateDeliveryStatus(isEditing)
        trackEditOrder(order, option)
        disposables.add(
            Single.fromCallable {
                orderController.updateCachedOrderFlag(orderId, isEditing)
                editOrderViewModel.get()?.getIsEditable()?.set(false)
                Unit
            }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ }, { Analytics.logThrowable(it) })
        )
    }

    /**
     * Runs only while some product is not sold out. Otherwise the click does nothing.
     */
    fun onEditClicked(view: View) {
        if (!allProductsSoldOut.get()) {
            val size = order.products.size
            val soldOutSize = orderManagementInfo.stateOrderManagement?.products?.size
            // A missing sold out list counts as zero. With no products and nothing reported,
            // editing still goes ahead.
            if (size <= soldOutSize.orZero()) {
                // Every product is already sold out, unless none has been reported yet
                val hasNoSoldOut = orderManagementInfo.stateOrderManagement?.products?.size == 0
                // Editing is blocked only when at least one product is reported sold out and none
                // are left.
                if (!hasNoSoldOut) {
                    noActiveProductsToEdit.onNext(Unit)
                    return
                }
            }
            // Editing is opened through the edition view model's onEdit action, if that action is
            // set.
            orderEditionViewModel.get()?.onEdit?.run()
        }
    }

    /**
     * Public, and also the retry step after a saved printer connects, so each retry checks
     * Bluetooth again.
     */
    fun printOrder() {
        // With Bluetooth off, nothing is sent to the printer and an error is shown instead.
        if (!bluetoothController.isEnabled()) {
            showErrorSubject.onNext(androidProvider.getString(R.string.bluetooth_unavailable))
        } else {
            // The order captured here is the one held when printing was requested, even if a later
            // load replaces it.
            disposables.add(
                Single.just(order)
                    .observeOn(io.reactivex.schedulers.Schedulers.single())
                    .subscribe({ onPrintOrder(it) }, { it.getErrorMessage() })
            )
        }
    }

    fun observeOpenDeliveryAddress(): Observable<String> = openDeliveryAddressSubject.hide()

    fun observeOpenNewSupport(): Observable<Pair<Long, NewSupportResponse>> = openNewSupportSubject.hide()
}
