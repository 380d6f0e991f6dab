/*
 * Drives a search screen: search() sends a request through OrderManager and pushes the reply, as a
 * SearchState, into a BehaviorSubject that suggestions maps into option item view models while
 * setting the loading and no-results flags. Recent searches are read from PrefsManager on attach()
 * and on every TrackingChanged bus event, then mapped into clickable items that post
 * KeywordSearched. Option toggles pass through filterListener, which forwards them to
 * observeFilters() subscribers and posts PositionChanged with the running count. dispose() ends
 * the bus subscription and any search in flight.
 */
package app.options

import androidx.databinding.ObservableBoolean
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem as ItemViewModel
import app.extensions.ErrorMessages
import app.order.management.ErrorState
import app.order.management.SearchParameter
import app.order.management.SearchState
import app.order.management.SearchSuccess
import app.order.management.ProductOption
import app.order.management.toProduct
import app.order.management.toOrderSearchRequest
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchViewModel(private val orderController: OrderManager, private val prefsManager: PrefsManager, private val rxBus: RxBus) : AttachableViewModel {

    /**
     * The map runs once per subscriber, and the BehaviorSubject replays the latest state, so each
     * new subscriber sets the visibility flags again.
     */
    val suggestions: Observable<List<AttachableViewModel>>
    val recentSearches: Observable<List<AttachableViewModel>>
    val loadingVisibility = ObservableBoolean()
    val noResultsVisibility = ObservableBoolean()
    val hasRecentVisibility = ObservableBoolean()
    /**
     * These getters return the same ObservableBoolean instances, so a change to
     * noResultsVisibility or loadingVisibility shows up through stateEmpty or stateError too.
     */
    val stateEmpty get() = noResultsVisibility
    val stateError get() = loadingVisibility
    val items get() = suggestions

    private val disposables = CompositeDisposable()
    /**
     * Adding the SerialDisposable to the composite lets dispose() also cancel the current search,
     * and set() disposes the search it replaces.
     */
    private val searchDisposable = SerialDisposable().also { disposables.add(it) }
    private val suggestionSubject = BehaviorSubject.create<SearchState>()
    private val recentSearchSubject = BehaviorSubject.create<List<String>>()
    private val keywordSubject = PublishSubject.create<String>()
    private val filterSubject = PublishSubject.create<Pair<ProductOption, Boolean>>()

    // At most two options can be selected at the same time
    private val filterListener = { item: ProductOption, checked: Boolean ->
        if (checked && selectedCount < 2) {
            filterSubject.onNext(Pair(item, checked))
            // With selectedCount at 2, a checked=true call forwards nothing and leaves the count
            // at 2, but PositionChanged(2) is still posted below.
            selectedCount++
        } else if (!checked) {
            filterSubject.onNext(Pair(item, checked))
            selectedCount--
        }
        rxBus.post(ScreenEvent.PositionChanged(selectedCount))
        Unit
    }

    private val keywordListener = { item: String ->
        rxBus.post(ScreenEvent.KeywordSearched(item))
        Unit
    }

    private var query: String? = null

    /**
     * Each OptionItemViewModel receives this value when the reply is built, so items see the count
     * as it stood then.
     */
    var selectedCount = 0

    init {
        suggestions = suggestionSubject
                .map { buildSuggestionItems(it) }

        recentSearches = recentSearchSubject
                .map { buildRecentItems(it) }

        subscribeToBus()
    }

    private fun publishError(error: Throwable) {
        keywordSubject.onNext(ErrorMessages.getErrorMessage(error))
    }

    private fun subscribeToBus() {
        disposables.addAll(
                rxBus.events()
                        .ofType(ScreenEvent.TrackingChanged::class.java)
                        .subscribe { loadRecentSearches() }
        )
    }

    private fun buildRecentItems(recent: List<String>): MutableList<ItemViewModel> {
        val itemList = mutableListOf<ItemViewModel>()
        // The flag is set as a side effect of mapping, so it follows each emitted list.
        hasRecentVisibility.set(recent.isNotEmpty())
        recent.forEach {
            val searchViewModel = ClickableItemViewModel(it, keywordListener)
            itemList.add(searchViewModel)
        }
        return itemList
    }

    private fun buildSuggestionItems(searchState: SearchState): MutableList<ItemViewModel> {
        val items = mutableListOf<ItemViewModel>()
        return when (searchState) {
            is ErrorState -> {
                // An error clears the no-results flag, sets the loading flag and yields an empty
                // list.
                noResultsVisibility.set(false)
                loadingVisibility.set(true)
                items
            }
            is SearchSuccess -> {
                loadingVisibility.set(false)
                val searchItem = searchState.response
                if (!searchItem.products.isNullOrEmpty()) {
                    noResultsVisibility.set(false)
                    searchItem.products
                            .map { it.toProduct() }
                            .forEach {
                                items.add(OptionItemViewModel(it, filterListener, prefsManager, rxBus, selectedCount))
                            }
                } else {
                    // Null or empty products give an empty list with the no-results flag set.
                    noResultsVisibility.set(true)
                }
                // Posted even when no items were built, so listeners get the current count after
                // each reply.
                rxBus.post(ScreenEvent.PositionChanged(selectedCount))
                items
            }
        }
    }

    /**
     * hide() keeps callers from pushing into the subject.
     */
    fun observeFilters(): Observable<Pair<ProductOption, Boolean>> = filterSubject.hide()

    override fun attach() {
        loadRecentSearches()
    }

    override fun dispose() {
        disposables.dispose()
    }

    private fun loadRecentSearches() {
        // A missing preference becomes an empty list, which clears hasRecentVisibility.
        val recent = prefsManager.getStringList(PreferenceKeys.recentSearchList) ?: mutableListOf()
        recentSearchSubject.onNext(recent)
    }

    fun search(query: String?, parameter: SearchParameter) {
        // A null query is ignored, and any earlier search keeps running.
        if (query == null) return
        this.query = query
        val request = parameter.toOrderSearchRequest(query)
        // Each emission from the search call is held for one second and dropped if another arrives
        // sooner. Each call replaces the previous subscription, so only the latest query's reply
        // reaches suggestionSubject.
        searchDisposable.set(orderController.searchForProduct(request)
                .toObservable()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribe({ suggestionSubject.onNext(SearchSuccess(it)) }, {
                    // A null message becomes an empty string here, while publishError sends a
                    // readable message into keywordSubject.
                    suggestionSubject.onNext(ErrorState(it.message.orEmpty()))
                    publishError(it)
                }))
    }
}
