/*
 * Walks the user through the checked products and toppings of an order one at a time, letting them
 * search for and pick replacement options for each. attach wires the debounced search stream,
 * installs the searcher, subscribes to bus keywords and filter selections, then loads the order's
 * items and its creation time for the countdown. Typed text flows from textListener through
 * searchSubject into searcher.search with the current item's SearchParameter. Filter emissions
 * build selectedOptions, and addSelectedItems applies them to that parameter and then either
 * advances itemIndex or signals the summary. orderId must be set before attach, since both loads
 * read it there.
 */
package app.options

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.OrderDetailController
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.extensions.orZeroInt
import app.order.management.toSubstitution
import app.order.management.OptionList
import app.order.management.OrderManagement
import app.order.management.OrderManagementProduct
import app.order.management.OrderManagementTopping
import app.order.management.ProductOption
import app.order.management.SearchParameter
import app.order.management.getCheckedProducts
import app.order.management.getCheckedToppings
import app.order.management.DeletedItemsMerger
import app.orders.SaturationCountdown
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class OrderSearchViewModel(
    private val orderManagementSearcherViewModel: SearchViewModel,
    private val rxBus: RxBus,
    private val prefsManager: PrefsManager,
    private val profileController: SessionManager,
    private val ordersTimerManager: SaturationCountdown,
    private val orderController: OrderManager,
    private val orderManagementController: OrderDetailController
) : AttachableViewModel {

    /**
     * Holds every subscription made in attach; dispose ends them together.
     */
    private val disposables = CompositeDisposable()

    val hasText = ObservableBoolean()
    val noneSelected = ObservableBoolean(true)
    val isLastItem = ObservableBoolean(false)
    val searchText = ObservableField("")
    val closeDialogSignal: Observable<Unit>
        get() = closeDialogSubject.hide()
    val goToSummarySignal: Observable<Unit>
        get() = goToSummarySubject.hide()
    val productName = ObservableField("")
    val quantityLabel = ObservableField("")
    /**
     * A BehaviorSubject replays the latest keyword to a new subscriber, so text pushed before
     * observeSearch subscribes is still searched.
     */
    val searchSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val productPrice = ObservableField<Long>()
    val orderId = ObservableField<Long>()
    private val itemName = ObservableField("")
    private val isProduct = ObservableField<Boolean>()
    val positionLabel = ObservableField("")
    private val isReady = ObservableField<Boolean>()
    val timerManager: SaturationCountdown
        get() = ordersTimerManager
    val currentSearcher = ObservableField<SearchViewModel>()

    // Names the searcher bindings read
    val searcher get() = currentSearcher
    val offer get() = currentSearcher
    val name get() = searchText
    val title get() = positionLabel
    val description get() = productName
    val subtitle get() = quantityLabel
    val buttonDisabled get() = noneSelected
    val searcherVisible get() = hasText
    val editingOrder get() = ordersTimerManager
    /**
     * Bound as the text-change callback; every keystroke goes to searchSubject and is debounced
     * there.
     */
    val textListener = Consumer<String> { searchSubject.onNext(it) }

    /**
     * Options currently checked in the searcher, kept in step by updateSelection and cleared when
     * moving on to the next item.
     */
    private var selectedOptions = mutableSetOf<ProductOption>()
    /**
     * SearchParameter of the item on screen, set by showItem; searches are skipped while it is
     * null.
     */
    private var selectedGroup: SearchParameter? = null
    /**
     * Assigned only inside observeSearch, so addSelectedItems needs at least one search emission
     * to have happened first.
     */
    private lateinit var recentSearch: String
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val goToSummarySubject = PublishSubject.create<Unit>()
    private var items: List<OptionList>? = null
    /**
     * Index into items of the item on screen; only addSelectedItems advances it.
     */
    private var itemIndex = 0

    /**
     * Order matters here. The searcher is set and attached before its filters are observed, and
     * both loads read orderId, which must already hold the order.
     */
    override fun attach() {
        observeSearch()
        currentSearcher.set(orderManagementSearcherViewModel)
        orderManagementSearcherViewModel.attach()
        observeSubscriptions()
        loadItems()
        loadOrder()
    }

    /**
     * Example with three items, starting at index 0. The first call checks 1 against 2 and moves
     * to index 1. The second sets isLastItem and moves to index 2. The third finds 3 not below 3
     * and emits on goToSummarySignal instead of advancing. Nothing happens while no option is
     * checked.
     */
    fun addSelectedItems() {
        if (!noneSelected.get() && selectedOptions.isNotEmpty()) {
            selectedGroup?.substitutable?.addOptions(*selectedOptions.toTypedArray())
            rxBus.post(ScreenEvent.Loading)
            addRecentSearch(recentSearch)
            rxBus.post(ScreenEvent.TrackingChanged(true))
            // Resets the searcher's count so the next item starts with no selection shown.
            orderManagementSearcherViewModel.selectedCount = 0
            updateLastItemFlag(itemIndex + 1, items?.size)
            if (itemIndex + 1 < items?.size.orZeroInt()) {
                itemIndex += 1
                items?.get(itemIndex)?.let(::showItem)
                selectedOptions.clear()
            } else {
                goToSummarySubject.onNext(Unit)
            }
            trackAddItem()
        }
    }

    fun onProductClick() = addSelectedItems()

    fun onSearchClick() = closeDialog()

    fun closeDialog() {
        orderManagementSearcherViewModel.selectedCount = 0
        closeDialogSubject.onNext(Unit)
    }

    /**
     * CompositeDisposable.dispose also disposes anything added afterwards, so subscriptions from a
     * second attach on this instance would end immediately.
     */
    override fun dispose() {
        ordersTimerManager.cancelTimer()
        disposables.dispose()
    }

    private fun observeSearch() {
        disposables.add(
            searchSubject
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ searchKeyword ->
                    if (!searchKeyword.isBlank()) searchText.set(searchKeyword)
                    // Lowercased copy kept for addRecentSearch; it is taken before the null check,
                    // so it updates even when no item is selected.
                    recentSearch = searchKeyword.lowercase()
                    // Without a current item there is nothing to search against, so the search
                    // call, hasText and tracking are all skipped.
                    val group = selectedGroup ?: return@subscribe
                    orderManagementSearcherViewModel.search(
                        searchKeyword.lowercase(),
                        group
                    )
                    hasText.set(!searchKeyword.isBlank())
                    trackSearchClick(orderId)
                }, { exception -> ErrorMessages.getExceptionMessage(exception) })
        )
    }

    private fun observeSubscriptions() {
        // Bus keywords only set the displayed text; they are not pushed into searchSubject.
        disposables.addAll(rxBus.events()
            .ofType(ScreenEvent.KeywordSearched::class.java)
            .subscribe { searchText.set(it.keyword) }
        )
        // observeFilters may return null, in which case selections are never tracked and
        // noneSelected stays true.
        orderManagementSearcherViewModel.observeFilters()?.let { filters ->
            disposables.add(filters.subscribe { selected ->
                updateSelection(selected)
            })
        }
    }

    private fun loadItems() {
        // watchOrder runs on the io scheduler and results arrive on the main thread; errors go to
        // the empty handler and are dropped.
        disposables.add(orderManagementController.watchOrder(orderId.get() ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onItemsLoaded) {})
    }

    private fun loadOrder() {
        disposables.add(orderController.getOrderById(orderId.get() ?: 0)
            .subscribe({ ordersTimerManager.start(it.createdAt, false) },
                { ErrorMessages.getExceptionMessage(it) })
        )
    }

    private fun onItemsLoaded(orderManagement: OrderManagement?) {
        orderManagement?.let {
            // Products come first, then toppings, so positions count across both. Each emission
            // rebuilds the list and shows its first entry, leaving itemIndex as it is.
            items = it.getCheckedProducts().toList() + it.getCheckedToppings()
            items?.firstOrNull()?.let(::showItem)
        }
    }

    private fun trackAddItem() {
        // Uses the first store of the profile as the store id.
        val userId = profileController.getProfile().stores[0]?.id
        val itemType = if (isProduct.get() == true) "product" else "topping"

        val params = hashMapOf(
            "STORE_ID" to userId.toString(),
            "ORDER_ID" to orderId.get().toString(),
            "ITEM_TYPE" to itemType,
            "ACTION_TYPE" to "replace",
            "OPTION_TYPE" to prefsManager.getString(
                PreferenceKeys.editionTypeSelected
            )
        )
        Analytics.logEvent("ADD_ITEM_BY_SEARCH", params)
    }

    private fun trackSearchClick(orderIdField: ObservableField<Long>) {
        val params = hashMapOf(
            "STORE_ID" to profileController.getProfile().stores[0]?.id.toString(),
            "ORDER_ID" to orderIdField.get().toString()
        )
        Analytics.logEvent("CLICK_SEARCH_MENU", params)
    }

    private fun formatPosition(): String {
        // Example: index 1 of three items gives "2/3"; an empty or missing list gives an empty
        // label.
        val count = items?.size.orZeroInt()
        return if (count > 0) {
            "${itemIndex + 1}/${items?.size}"
        } else {
            ""
        }
    }

    private fun addRecentSearch(keyword: String) {
        // Caps the saved list at four before prepending the keyword, then drops duplicates keeping
        // first occurrences. A repeated keyword therefore moves to the front, and at most five
        // entries are saved. For example, [a,b,c,d,e] with keyword k becomes [k,a,b,c,d].
        var searchList = arrayListOf<String>()
        searchList = prefsManager.getStringList(PreferenceKeys.recentSearchList) ?: ArrayList(4)
        if(searchList.size > 4) {
            searchList = searchList.take(4) as ArrayList<String>
        }
        searchList.add(0, keyword)
        prefsManager.saveStringList(PreferenceKeys.recentSearchList, searchList.distinct())
    }

    /**
     * Each pair is an option and whether it is now checked. noneSelected mirrors whether any
     * options remain, and it gates addSelectedItems.
     */
    private fun updateSelection(selected: Pair<ProductOption, Boolean>) {
        if (selected.second) selectedOptions.add(selected.first)
        else selectedOptions.remove(selected.first)
        noneSelected.set(selectedOptions.isEmpty())
    }

    /**
     * Compares the next index with the last valid index; with three items it matches only when
     * selected is 2.
     */
    private fun updateLastItemFlag(selected: Int, items: Int?) {
        if (items != null && selected == items - 1) {
            isLastItem.set(true)
        }
    }

    /**
     * Returns null when the item yields no candidate; otherwise builds the substitution for the
     * current orderId, or for 0 if it is unset.
     */
    private fun findSearchParameter(item: OptionList): SearchParameter? {
        val candidate = DeletedItemsMerger.toCandidate(item)
        return (candidate ?: return null).toSubstitution(
            orderId = orderId.get() ?: 0
        )
    }

    /**
     * Products show their name and quantity, toppings their description and unit. Any other
     * OptionList leaves the previous item's state, including selectedGroup, in place.
     */
    private fun showItem(item: OptionList) {
            if (item is OrderManagementProduct) {
                selectedGroup = findSearchParameter(item)
                productName.set(item.name)
                quantityLabel.set("${item.quantity}X")
                productPrice.set(item.productId)
                itemName.set(item.name)
                positionLabel.set(formatPosition())
                isProduct.set(true)
            } else if (item is OrderManagementTopping) {
                selectedGroup = findSearchParameter(item)
                productName.set(item.description)
                quantityLabel.set("${item.unit}X")
                productPrice.set(item.productId)
                itemName.set(item.description)
                positionLabel.set(formatPosition())
                isProduct.set(false)
            }
    }
}
