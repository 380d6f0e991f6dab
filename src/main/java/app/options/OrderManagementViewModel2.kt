/*
 * Drives the management screen for one order id. attach() asks OrderDetailController for the
 * order, and each loaded OrderManagement is pushed into a BehaviorSubject. Mapping that subject
 * builds the product list and, as side effects, the price summary, the confirmation dialog and the
 * chat flag. Bus events and bound click handlers lead into a few actions, which either post
 * ScreenEvents on the RxBus or emit on private subjects that the view sees read-only. orderId must
 * be set before attach(), and all subscriptions share one CompositeDisposable that dispose()
 * clears.
 */
package app.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.OrderDetailController
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.order.management.OptionList
import app.order.management.OrderManagement
import app.order.management.addProductViewModels
import app.orders.SaturationCountdown
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrder
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class OrderManagementViewModel2(
    private val orderManagementController: OrderDetailController,
    private val rxBus: RxBus,
    private val androidProvider: ResourceProvider,
    private val prefsManager: PrefsManager,
    val ordersTimerManager: SaturationCountdown,
    private val orderController: OrderManager
) : AttachableViewModel {
    /**
     * Every load, reject and navigation call reads this value, and it stays 0 until the caller
     * assigns it, so it has to be set before attach() starts the first load.
     */
    var orderId: Long = 0L
    /**
     * Assigned only in handleOrderLoaded, just before the same value goes to orderSubject, so code
     * reached through orderViewModels never reads it uninitialised.
     */
    lateinit var orderManagement: OrderManagement
    /**
     * attach() replaces it only when it is disposed; dispose() clears it rather than disposing it,
     * so one instance is normally reused across attach/dispose cycles.
     */
    private var disposables = CompositeDisposable()
    /**
     * Holds the latest loaded order; rejectOrder, openSupport and onCloseClicked read its value,
     * and it replays that order to each new subscriber of orderViewModels.
     */
    private val orderSubject: BehaviorSubject<OrderManagement> = BehaviorSubject.create()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()
    private val backToOrderManagementRequest = PublishSubject.create<Long>()
    private val backToOrderManagementSubject = PublishSubject.create<Long>()
    private val rejectOrderSubject = PublishSubject.create<RejectOrder>()
    private val chatEnabled = ObservableBoolean()
    /**
     * hide() exposes only the Observable side, so views can listen but cannot emit on these
     * subjects.
     */
    val closeDialogObservable get() = closeDialogSubject.hide()
    val rejectOrderObservable get() = rejectOrderSubject.hide()
    val showErrorObservable get() = showErrorSubject.hide()
    val backToOrderManagementObservable get() = backToOrderManagementSubject.hide()

    val loadingState = ObservableBoolean()
    val orderTitle = ObservableField<String>("")
    val orderDetailState = ObservableField<PriceViewModel>()
    val dialogState = ObservableField<OrderConfirmationViewModel>()
    private val loadOrderAction = Action { loadOrder() }

    /**
     * Callback for substitutions
     */
    private val substitutionCallback : (OptionList) -> Unit = {
        rxBus.post(ScreenEvent.SubstitutableSelected(it))
    }

    /**
     * Subscribe to order changes to refresh timer
     * on order status and start on new created date
     */
    private fun subscribeToOrderChanges() {
        // Each emission for this order restarts the countdown from its createdAt, so the timer
        // follows the latest state of the order.
        disposables.add(orderController.observeOrder(orderId)
            .subscribe({
                ordersTimerManager.start(it.createdAt, false)
            }, {
                // Errors only pass through getExceptionMessage; nothing reaches showErrorSubject
                // from here.
                ErrorMessages.getExceptionMessage(it)
            }))
    }

    /**
     * Dispatch a request to refresh the order
     */
    private fun sendRefreshRequest() {
        rxBus.post(ScreenEvent.Toggled(true))
    }


    /**
     * Subscribe to Rx Bus and listen for [ScreenEvent]s
     * that should be handled in this View Model
     */
    private fun subscribeToBus() {
        // Every ScreenEvent.Loading triggers a new loadOrder(), and each call adds one more
        // observeEditions subscription to the composite.
        disposables.addAll(rxBus.events()
        .ofType(ScreenEvent.Loading::class.java)
        .subscribe {
            loadOrder()
        })
    }

    /**
     * Expects an [Throwable] and enqueues it to be show to the user
     */
    private fun showError(error: Throwable) {
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(error))
    }

    /**
     * Order management loaded event handler
     * Update UI
     */
    private fun handleOrderLoaded(order: OrderManagement?) {
        // A null order is dropped, and the previous order, title and lists stay as they were.
        order ?: return
        orderManagement = order
        // The title is the numeric id, e.g. orderId 1042 gives "1042", and nothing in it comes
        // from the loaded order.
        orderTitle.set(orderId.toString())
        orderSubject.onNext(orderManagement)
    }

    /**
     * Initializes an order price detail
     * view model and calls to update a bound show
     * in the UI
     */
    private fun showOrderDetail(order: OrderManagement) {
        // The price model is attached before it is bound, and hasCheckedItems() is read once here,
        // so the summary reflects the order as it was loaded.
        val initialProductPriceState = PriceViewModel(order.total, order.hasCheckedItems(), androidProvider)
        initialProductPriceState.attach()
        orderDetailState.set(initialProductPriceState)
    }

    /**
     * Show Confirmation dialog to the user
     */
    private fun showOrderConfirmationDialog() {
        // Initialize the view model
        val orderDialogViewModel = OrderConfirmationViewModel(
            rejectAction = {rejectOrder()},
            discardAction = {openOrderDetails()},
            continueAction = {performOrderAction()},
            orderManagement = orderManagement
        )
        // The dialog's reject, discard and continue actions call rejectOrder, openOrderDetails and
        // performOrderAction.
        orderDialogViewModel.attach()
        // Set on bound view observable
        dialogState.set(orderDialogViewModel)
    }

    /**
     * Create a Products view model for the order management integrity
     * @param order The order to be rendered
     * @return List of [AttachableViewModel] to be rendered as a list
     */
    private fun buildViewModels(order: OrderManagement): List<AttachableViewModel> =
        mutableListOf<AttachableViewModel>().also { viewModels ->
            order.items.addProductViewModels(viewModels, androidProvider, substitutionCallback, rxBus)
            // The price state, dialog and chat flag are set while the list is built. They are
            // rebuilt on every order emission and once more for each subscriber of
            // orderViewModels.
            showOrderDetail(order)
            showOrderConfirmationDialog()
            // Chat is enabled only when the order allows user chat and the stored
            // supportChatUserAvailable preference is also true.
            chatEnabled.set(order.userAppChatEnabled && prefsManager.getBoolean(PreferenceKeys.instance.supportChatUserAvailable))
        }

    /**
     * Order products view models to be attached to the RecyclerView
     */
    val orderViewModels : Observable<List<AttachableViewModel>> =
        orderSubject.map { buildViewModels(it) }

    /**
     * Cancel the timer and clear the disposables
     */
    override fun dispose() {
        // The timer is cancelled first and then every held subscription is disposed; clear() keeps
        // the composite usable for a later attach().
        ordersTimerManager.cancelTimer()
        disposables.clear()
    }

    /**
     * Attach to disposables necessary events
     */
    override fun attach() {
        // Only a composite that was disposed elsewhere is replaced; one emptied by dispose() is
        // reused.
        if(disposables.isDisposed)
            disposables = CompositeDisposable()
        // The first load is issued directly; later reloads arrive as ScreenEvent.Loading through
        // subscribeToBus.
        loadOrder()
        // Subscribe to events
        subscribeToBus()
        // Subscribe to ongoing order changes
        subscribeToOrderChanges()
    }

    /**
     * Action should be consumed from the UI to go back to the order management
     */
    fun requestBackToOrderManagement() {
        // Emits the same value on the same subject as backToOrderManagement, so observers cannot
        // tell the two calls apart.
        backToOrderManagementSubject.onNext(orderId)
    }

    /**
     * Emits the order id on [backToOrderManagementSubject]
     * to request going back to the order management
     */
    fun backToOrderManagement() {
        backToOrderManagementSubject.onNext(orderId)
    }

    /**
     * Dispatch a new episode over the
     * [closeDialogSubject] to notify close interest
     */
    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    /**
     * Calls [OrderDetailController.subscribeOrder] with the current order id
     */
    fun performOrderAction() {
        orderManagementController.subscribeOrder(orderId)
    }

    /**
     * Posts [ScreenEvent.AmountChanged] for the current order
     */
    fun openOrderDetails() {
        // Also reached from onCloseClicked when the order has checked items, and as the dialog's
        // discard action.
        rxBus.post(ScreenEvent.AmountChanged(orderId))
    }

    /**
     * Fetch the order management integrity
     */
    fun loadOrder() {
        // doOnSubscribe runs inside subscribe(), so loadingState is already true before getOrder
        // is called below; the success path and the error path both reset it to false.
        disposables.add(orderManagementController.observeEditions()
            .doOnSubscribe { loadingState.set(true) }
            .subscribe({
                loadingState.set(false)
                handleOrderLoaded(it)
            }, {
                loadingState.set(false)
                showError(it)
            }))
        // The request goes out after the subscription is in place, and the result arrives through
        // observeEditions, not as a return value.
        orderManagementController.getOrder(orderId)
    }

    /**
     * Emits a [RejectOrder] request for the current order
     */
    fun rejectOrder() {
        // Before any order is loaded, orderSubject has no value, so the model falls back to
        // storeId 0 and isMarketplace false; the last argument is always false.
        val rejectModel = RejectOrder(orderId,
            orderSubject.value?.storeId ?: 0L,
            orderSubject.value?.isMarketplace ?: false,
        false )
        rejectOrderSubject.onNext(rejectModel)
    }

    /**
     * Sends a refresh request and posts the order id
     * and client name on the bus
     */
    fun openSupport() {
        // Does nothing until an order has been loaded.
        val order = orderSubject.value ?: return
        sendRefreshRequest()
        // Uses the loaded order's own orderId and clientName, not the orderId field.
        rxBus.post(ScreenEvent.OrderNamed(order.orderId.toString(), order.clientName))
    }

    /**
     * Opens the order details when the order has checked items,
     * otherwise posts a toggle event
     */
    fun onCloseClicked() {
        // With no loaded order this is false, so Toggled(false) is posted; an order with at least
        // one checked item goes to openOrderDetails instead.
        val shouldAmount = orderSubject.value?.hasCheckedItems() ?: false
        if(shouldAmount)
            openOrderDetails()
        else
            rxBus.post(ScreenEvent.Toggled(false))
    }

    // Names the order-management summary bindings read
    fun getItems() = orderViewModels

    fun getTitle() = orderTitle

    fun getPrice() = orderDetailState

    /**
     * Footer and confirmation bind the same dialogState, so both show the one dialog model built
     * per load.
     */
    fun getFooter() = dialogState

    fun getConfirmation() = dialogState

    /**
     * Button-enabled and progress-visible both read loadingState, so both are true exactly while a
     * load is pending.
     */
    fun getButtonEnabled() = loadingState

    fun getProgressVisible() = loadingState

    fun getSaturationCountdownManager() = ordersTimerManager

    /**
     * Returns the same SaturationCountdown as getSaturationCountdownManager.
     */
    fun getEditingOrderState() = ordersTimerManager

    /**
     * The buttons layout and the chat button both open support.
     */
    fun onButtonsLayoutClick() = openSupport()

    fun onImageTwoClick() = requestBackToOrderManagement()

    fun onImageThreeClick() = backToOrderManagement()

    fun onImageFourClick() = closeDialog()

    fun onChatClicked() = openSupport()

    fun onDetailClicked() = openOrderDetails()

    fun onBackClicked() = closeDialog()

    /**
     * Image three, add product and the primary action all emit the order id on
     * backToOrderManagementObservable.
     */
    fun onAddProductClicked() = backToOrderManagement()

    fun onActionClicked() = backToOrderManagement()

    fun onSecondaryActionClicked() = requestBackToOrderManagement()
}
