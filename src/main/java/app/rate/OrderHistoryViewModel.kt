/*
 * Drives the order history screen for the selected store. Choosing a store resets all state and
 * loads page 1, and each successful page is pushed through ordersSubject. viewModelsStream turns
 * each page into date headers and order rows, appended to one growing list. Rows call back through
 * OrderItemListener to open details or to rate a delivery boy, and the view receives these as
 * streams. Rating results and OrderResult bus events patch the matching order and re-emit the
 * whole list; viewModels and lastDateHeader are cleared first so the rebuild does not duplicate
 * rows.
 */
package app.rate

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.CargoRepository
import app.controllers.OrderController
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.listeners.OrderItemListener
import app.model.Incident
import app.model.OrderHistory
import app.model.UserProfile
import app.orders.StoreMenuCache
import app.profile.stores.BaseStoreListViewModel
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import actions.ClickAction as Action
import io.reactivex.subjects.PublishSubject

class OrderHistoryViewModel(private val orderController: OrderManager,
                            profileController: SessionManager,
                            private val rateRtController: OrderController,
                            androidProvider: ResourceProvider,
                            private val prefsManager: PrefsManager,
                            private val rxBus: RxBus,
                            private val cargoController: CargoRepository,
                            storeMenuManager: StoreMenuCache) : BaseStoreListViewModel(profileController, androidProvider, storeMenuManager), OrderItemListener {

    /**
     * 0 means no store is selected, and reloadCommand and onStoreSelected skip loading in that
     * case.
     */
    private var storeId = 0L
    private val openDetailsSubject: PublishSubject<Long> = PublishSubject.create()
    private val rateRtSubject: PublishSubject<Pair<UserProfile, Long>> = PublishSubject.create()
    private val ordersSubject = PublishSubject.create<List<OrderHistory>>()
    /**
     * Next page number to request, starting at 1; after pages 1 and 2 succeed it holds 3.
     */
    private var page = 1
    /**
     * Kept so that resetState can dispose an in-flight page request, which stops the previous
     * store's page from being appended after a switch.
     */
    private var pageRequest: Disposable? = null
    /**
     * Each reset sets a new object, which always differs from the old one, so bound observers are
     * notified even though the value carries no data.
     */
    val refreshSignal = ObservableField<Any>()
    /**
     * Starts true, so it reads as having orders until the first request finishes and doFinally
     * recomputes it.
     */
    val hasOrders = ObservableBoolean(true)
    val errorVisible = ObservableBoolean()
    val categories get() = storeNames
    val refreshing get() = loading
    val selectionConsumer get() = selectedIndex
  
    /**
     * Accumulated rows emitted by viewModelsStream; cleared whenever the list must be rebuilt from
     * scratch.
     */
    private val viewModels = mutableListOf<DataListItem>()
    private val orders = mutableListOf<OrderHistory>()
    /**
     * Date of the last header added; it is kept across pages, so a page that continues the same
     * day adds no second header.
     */
    private var lastDateHeader = ""

    /**
     * Each emission appends rows for the new batch and re-emits the same mutable list, so
     * subscribers see everything so far. A first page of 10 orders on one day gives 11 rows; a
     * second page of 10 on that same day brings the list to 21.
     */
    val viewModelsStream: Observable<List<AttachableViewModel>> = ordersSubject.map {
        viewModels.addAll(buildViewModels(it))
        viewModels
    }

    override fun attach() {
        super.attach()
        // While attached, OrderResult events patch one order in place; the subscription is held in
        // the base class's disposables.
        disposables.add(rxBus.busSubject
            .ofType(ScreenEvent.OrderResult::class.java)
            .subscribe {
                // The event's note becomes the order state and success becomes the incident flag;
                // null values keep the existing ones.
                updateOrderInList(it.orderId, it.note, it.success)
            })
    }

    /**
     * Does nothing until a store is chosen; otherwise it requests the page held in the page
     * counter.
     */
    val reloadCommand = Action {
        if (storeId != 0L) {
            loadNextPage()
        }
    }

    /**
     * When rating is allowed, the delivery boy is rated here at once, with a missing id sent as 0.
     * Otherwise the pair is emitted on rateRtStream for the view to handle.
     */
    override fun callDeliveryBoy(deliveryBoy: UserProfile, orderId: Long, canRateDelivery: Boolean) {
        if (canRateDelivery) {
            rateDeliveryBoy(deliveryBoy.id ?: 0, orderId)
        } else {
            rateRtSubject.onNext(Pair(deliveryBoy, orderId))
        }
    }

    /**
     * hide() exposes only the Observable side, so subscribers cannot push values into the subject.
     */
    val openDetailsStream: Observable<Long> get() = openDetailsSubject.hide()

    val rateRtStream: Observable<Pair<UserProfile, Long>> get() = rateRtSubject.hide()

    override fun openOrderDetails(orderId: Long) {
        openDetailsSubject.onNext(orderId)
    }

    override fun onStoreSelected(store: Store) {
        // The reset always runs first, so a store with id 0 leaves an empty list and starts no
        // request.
        resetState()
        if (store.id != 0L) {
            storeId = store.id
            loadNextPage()
        }
    }

    private fun resetState() {
        // Disposing first stops a pending page for the previous store from emitting after the
        // lists are cleared.
        pageRequest?.dispose()
        lastDateHeader = ""
        storeId = 0L
        page = 1
        refreshSignal.set(Any())
        viewModels.clear()
        orders.clear()
        // An empty batch makes viewModelsStream emit the now-empty viewModels, which clears the
        // view.
        ordersSubject.onNext(mutableListOf())
    }

    /**
     * Replaces the matching order with a copy and re-emits the full list. Clearing viewModels and
     * lastDateHeader beforehand lets viewModelsStream rebuild every row and header instead of
     * appending duplicates.
     */
    private fun updateOrderInList(orderId: Long, status: String?, incident: Boolean?) {
        val updatedOrders = mutableListOf<OrderHistory>()
        for (order in orders) {
            var newOrder = order
            if (order.id == orderId) {
                newOrder = order.copy(state = status ?: order.state, incident = incident ?: order.incident)
            }
            updatedOrders.add(newOrder)
        }
        orders.clear()
        orders.addAll(updatedOrders)
        lastDateHeader = ""
        viewModels.clear()
        ordersSubject.onNext(orders)
    }

    private fun buildViewModels(list: List<OrderHistory>): List<DataListItem> {
        val viewModelList = mutableListOf<DataListItem>()
        list.forEach { order ->
            val formattedDate = DateUtils.reformatDate(order.createdAt, "yyyy-MM-dd HH:mm:ss", "d MMMM yyyy")
            // A header item precedes the first order of each day
            if (formattedDate != lastDateHeader) {
                lastDateHeader = formattedDate
                viewModelList.add(CargoProblemsViewModel(formattedDate, cargoController))
            }

            // Each row gets this view model as its listener, so its commands reach
            // openOrderDetails and callDeliveryBoy here.
            viewModelList.add(OrderItemViewModel(order, this, androidProvider, prefsManager, rxBus, cargoController,
                profileController = profileController))
        }
        return viewModelList
    }

    private fun rateDeliveryBoy(deliveryBoyId: Long, orderId: Long) {
        // The current profile id and the delivery boy id fill the last two arguments; the other
        // values are passed as written.
        val incident =  Incident(0, true, "", orderId, profileController.getProfile().id,
            deliveryBoyId)

        disposables.add(rateRtController.rateOrder(incident)
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe({
                // Passing null keeps the order's state, so only its incident flag becomes true.
                updateOrderInList(orderId, null, true)
            }, ::showError))
    }

    fun loadNextPage() {
        // The page is advanced only when the request succeeds, so a failed page is retried on
        // the next call.
        disposables.add(orderController.getOrderHistory(page, storeId)
            .doOnSubscribe {
                loading.set(true)
                errorVisible.set(false)
            }
            .doFinally {
                loading.set(false)
                // Runs after the success handler has added the page, so the check counts it; an
                // empty first page sets this to false.
                hasOrders.set(!orders.isEmpty())
            }
            .subscribe({
                // Advanced before emitting, so page 1 becomes 2. The batch is emitted on
                // ordersSubject before it is added to orders.
                page++
                ordersSubject.onNext(it)
                orders.addAll(it)
            }, {
                showError(it)
                // The error flag is cleared again when the next request subscribes.
                errorVisible.set(true)
            }).also { pageRequest = it })
    }
}
