/*
 * Drives a stock-out screen for one product of an order. After setCurrentProduct and attach, it
 * loads the order and turns its products into rows; taps on a row toggle items in two lists. On
 * confirm it either deactivates those items and loads support options, or submits a stock-out
 * request. Results leave through subjects exposed as hidden observables, while isLoading and
 * hasSelection are bound flags. After a stock-out with no substitute, the remaining unavailable
 * toppings are matched against the store menu cache, an RxBus event is sent and a close signal
 * follows. Every subscription is added to one CompositeDisposable.
 */
package app.orders.detail

import actions.ClickAction
import app.controllers.CartRepository
import app.controllers.OrderManager
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeactivationErrorReason
import com.valvavan.restaurants.presentation.screens.orders.detail.model.MassiveShutdown
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import com.valvavan.restaurants.presentation.screens.orders.detail.model.SoldOutItem
import com.valvavan.restaurants.presentation.screens.support.model.NewSupportResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class CheckoutPresenter(
    private val orderController: OrderManager,
    private val storeMenuController: StoreMenuController,
    private val supportController: CartRepository,
    private val storeMenuManager: StoreMenuCache,
    private val rxBus: RxBus
) : AttachableViewModel {


    /**
     * Holds every request subscription so that dispose can cancel whatever is still in flight.
     */
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays the latest order to each late subscriber, so rows can be bound
     * after the order has already arrived.
     */
    private val orderSubject = BehaviorSubject.create<Order>()
    /**
     * The PublishSubjects below deliver only to current subscribers; an event emitted while
     * nothing is subscribed is lost.
     */
    private val openSupportSubject = PublishSubject.create<Pair<Long, NewSupportResponse>>()
    private val openStockoutSuggestionSubject = PublishSubject.create<ProductSoldOut>()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val closeAllSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()

    private val selectedToppings = mutableListOf<SoldOutItem>()
    private val unavailableToppings = mutableListOf<SoldOutItem>()
    /**
     * These defaults stand until setCurrentProduct is called and the order fetch succeeds; the
     * support flow reads currentOrder, so it sees the default Order if confirm runs before the
     * load.
     */
    private var currentProduct = ProductSoldOut()
    private var currentOrder = Order()

    // Click actions
    private val confirmAction = ClickAction { requestOnConfirm() }
    /**
     * Every row shares these two lambdas, so a tap on any row mutates the presenter's own lists
     * rather than per-row state.
     */
    private val selectedToppingToggle: (SoldOutItem) -> Unit = { updateSelection(selectedToppings, it) }
    private val unavailableToppingToggle: (SoldOutItem) -> Unit = { updateSelection(unavailableToppings, it) }

    // ViewModel fields
    private val problemDescription = ObservableField<String>()
    private val problemReason = ObservableField<String>()
    private val isLoading = ObservableBoolean()
    private val hasSelection = ObservableBoolean()
    /**
     * Rows are rebuilt from each emitted order, and separately for each subscriber, because map
     * runs once per subscription.
     */
    private val productRows = orderSubject.map { order -> buildToppingRows(order) }

    fun getShowErrorStream(): Observable<String> = showErrorSubject.hide()


    fun emitCloseAll() {
        closeAllSubject.onNext(Unit)
    }

    fun getCloseAllStream(): Observable<Unit> = closeAllSubject.hide()

    fun emitCloseDialog() {
        closeDialogSubject.onNext(Unit)
    }

    fun getCloseDialogStream(): Observable<Unit> = closeDialogSubject.hide()

    fun getProductRows(): Observable<List<AttachableViewModel>> = productRows


    fun getConfirmAction(): ClickAction = confirmAction


    fun getProblemReason(): ObservableField<String> = problemReason

    fun getProblemDescription(): ObservableField<String> = problemDescription



    /**
     * Runs the support flow when showSupportFlow is set, otherwise submits the stock-out.
     */
    private fun requestOnConfirm() {
        // The product's showSupportFlow flag alone decides which of the two confirm paths runs;
        // the current selection is not checked here.
        if (currentProduct.showSupportFlow) {
            requestSupportFlow()
        } else {
            submitStockOutSubstitution()
        }
    }


    /**
     * Updates the product availability for the selected and unavailable toppings,
     * then loads the support options.
     */
    private fun requestSupportFlow() {
        // Both lists are reduced to itemId here, whereas the stock-out submission sends productId
        // for the selected list.
        val sksIds = selectedToppings.map { it.itemId }
        val rKeys = unavailableToppings.map { it.itemId }

        disposables.add(
            storeMenuController
                .deactivateProductsAndToppings(currentProduct.productAvailability, sksIds, rKeys)
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({
                    // Support options are requested only after deactivation succeeds; on failure
                    // the error stream gets a message instead.
                    loadSupportOptions()
                }, { showError(it) })
        )
    }

    /**
     * Builds a row per product with the selected and unavailable topping callbacks.
     */
    private fun buildToppingRows(order: Order): List<AttachableViewModel> =
        order.products.map { product ->
            CheckoutItemViewModel(
                data = product,
                onClickItem = selectedToppingToggle,
                onClickTopping = unavailableToppingToggle
            )
        }

    /**
     * Fetches by the orderId of currentProduct, so setCurrentProduct must come before attach.
     */
    private fun loadOrderDetail() {
        disposables.add(
            orderController.fetchOrderById(currentProduct.orderId)
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe(
                    { order ->
                        orderSubject.onNext(order)
                        // The order is kept so that the support request can later read its
                        // deliveryMethod and id.
                        currentOrder = order
                    },
                    { showError(it) })
        )
    }

    private fun resolveToppingsForStore(list: List<SoldOutItem>) {
        // The store id is set before the cache is checked, so hasStoreMenuSelected is asked about
        // this product's store.
        storeMenuManager.setSelectedStoreId(currentProduct.storeId)
        // When no menu is cached, the menu is fetched first and its result is ignored; only
        // successful completion leads to the topping search. On error the error is only logged and
        // no close signal is sent.
        if (!storeMenuManager.hasStoreMenuSelected()) {
            disposables.add(
                storeMenuController.getStoreMenu()
                    .subscribe({
                        fetchSimilarToppings(list)
                    }, { logStoreMenuError(it) })
            )
        } else {
            fetchSimilarToppings(list)
        }
    }

    private fun logStoreMenuError(error: Throwable) {
        ErrorMessages.getExceptionMessage(error)
    }


    private fun loadSupportOptions() {

        // A null deliveryMethod is sent as an empty string. The response is re-emitted with its sk
        // overwritten, paired with the loaded order's id.
        disposables.add(
            supportController.getNoProductSupport(
                currentOrder.deliveryMethod ?: ""
            )
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({ result ->
                    openSupportSubject.onNext(currentOrder.id to result.copy(sk = "PARTNER_PRODUCT_TOPPING_NOT_AVAILABLE"))
                }, { showError(it) })
        )
    }

    private fun updateSelection(collection: MutableList<SoldOutItem>, item: SoldOutItem) {
        // This is a toggle based on SoldOutItem equality: tapping item A adds it, and tapping A
        // again removes it.
        if (collection.contains(item)) collection.remove(item) else collection.add(item)
        // Reflects both lists. For example, if the selected list ends up empty but one unavailable
        // topping remains, the flag stays true.
        hasSelection.set(selectedToppings.isNotEmpty() || unavailableToppings.isNotEmpty())
    }

    private fun showError(error: Throwable) {
        val message = ErrorMessages.getErrorMessage(error)
        showErrorSubject.onNext(message)
    }

    /**
     * Sends the selected product ids and the unavailable topping ids to the stock-out API.
     */
    private fun submitStockOutSubstitution() {
        // Null problem fields become empty strings so that the request always carries non-null
        // text.
        val selectedSks = selectedToppings.map { it.productId }
        val unavailableRKeys = unavailableToppings.map { it.itemId }
        val problem = problemReason.get() ?: ""
        val description = problemDescription.get() ?: ""

        // On the substitution path, selectedToppings.first() needs at least one selected topping,
        // because first() throws on an empty list.
        disposables.add(
            orderController.processStockOut(
                currentProduct.orderId,
                selectedSks,
                unavailableRKeys,
                description,
                problem
            )
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({ response ->
                    if (response.isProductSubstitutionAvailable) {
                        // Substitute found → open the stock-out suggestion
                        openStockoutSuggestionSubject.onNext(
                            currentProduct.copy(
                                soldOutItem = selectedToppings.first()
                            )
                        )
                    } else {
                        // No substitute → drop the toppings that could not be deactivated
                        removeDeactivatedToppings(response.toppingsNotDeactivated)
                    }
                }, { showError(it) })
        )
    }


    /**
     * Removes the ids reported in toppingsNotDeactivated. For example, unavailable [A, B] with a
     * report of [A] leaves [B], which goes on to the topping search. If every id is removed, the
     * event is sent and everything closes.
     */
    private fun removeDeactivatedToppings(list: List<DeactivationErrorReason>) {
        list.forEach { reason ->
            unavailableToppings.find { it.itemId == reason.id }?.let {
                unavailableToppings.remove(it)
            }
        }

        // This is the same list object, not a copy, and the MassiveShutdown built later also reads
        // unavailableToppings directly.
        val disabledToppings = unavailableToppings

        if (disabledToppings.isNotEmpty()) {
            resolveToppingsForStore(disabledToppings)
        } else {
            rxBus.send(ScreenEvent.ProductIdSelected(currentProduct.orderId))

            emitCloseAll()
        }
    }

    /**
     * Name extraction and menu matching run on the io scheduler, and the result is handled on the
     * main thread. With no suggestions, only the event and the close signal happen. On error the
     * error is logged and the dialog stays open.
     */
    private fun fetchSimilarToppings(deactivatedToppings: List<SoldOutItem>) {
        disposables.add(
            Single.fromCallable { extractToppingNames(deactivatedToppings) }
                .map { toppingNames ->
                    storeMenuManager.getMatchingProductToppings(toppingNames)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { suggestedToppings ->
                        if (suggestedToppings.isNotEmpty()) {
                            // The outOfStockDate is left as an empty string in the stored
                            // shutdown.
                            storeMenuManager.setMassiveShutdown(
                                MassiveShutdown(
                                    deactivatedToppings = unavailableToppings,
                                    similarToppings = suggestedToppings,
                                    storeId = currentProduct.storeId,
                                    productAvailability = currentProduct.productAvailability,
                                    outOfStockDate = ""
                                )
                            )
                        }

                        // Sent whether or not suggestions were found, always before the dialog
                        // close signal.
                        rxBus.send(ScreenEvent.ProductIdSelected(currentProduct.orderId))

                        emitCloseDialog()
                    },
                    { error: Throwable -> logSimilarToppingsError(error) }
                )
        )
    }

    private fun extractToppingNames(list: List<SoldOutItem>): List<String> =
        list.map { it.name }

    private fun logSimilarToppingsError(it: Throwable) {
        ErrorMessages.getExceptionMessage(it)
    }


    /**
     * Copies the reject problem from currentProduct into the bound fields; a null
     * problemRejectOrder sets both fields to null.
     */
    private fun loadProblemRejectFields() {
        problemDescription.set(currentProduct.problemRejectOrder?.description)
        problemReason.set(currentProduct.problemRejectOrder?.enumProblem)
    }


    // --- StoreMenuCache ---

    private fun initStoreContext() {
        storeMenuManager.setSelectedStoreId(currentProduct.storeId)

    }


    fun getSupportStream(): Observable<Pair<Long, NewSupportResponse>> = openSupportSubject.hide()


    /**
     * The store id is set first, then the bound fields are filled, and then the asynchronous order
     * fetch starts.
     */
    override fun attach() {
        initStoreContext()
        loadProblemRejectFields()
        loadOrderDetail()
    }


    /**
     * clear disposes the pending subscriptions but keeps the composite usable, so a later attach
     * can add new ones.
     */
    override fun dispose() {
        disposables.clear()
    }

    fun getHasSelection(): ObservableBoolean = hasSelection
    fun getIsLoading(): ObservableBoolean = isLoading
    fun getStockOutSuggestionStream(): Observable<ProductSoldOut> = openStockoutSuggestionSubject.hide()


    /**
     * Only replaces the stored product. It neither reloads the order nor refreshes the bound
     * fields, which happens only on attach.
     */
    fun setCurrentProduct(product: ProductSoldOut) {
        this.currentProduct = product
    }

}
