package app.storemenu.search

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.SessionManager
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache
import app.profile.stores.BaseStoreListViewModel
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.storemenu.availability.StoreMenuCategoryStream
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenuCategory
import app.schedulers.MainScheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * ViewModel in charge of controlling data and logic for the Store Menu Search screen.
 *
 * @property storeMenuController controller that loads the store menu.
 * @property profileController [SessionManager] instance passed to the base store list view model.
 * @property storeMenuSearcherViewModel object in charge of managing search operations for the menu.
 * @property soldOutStoreMenuManager [StoreMenuCategoryStream] that emits the store menu categories.
 * @property storeMenuManager [StoreMenuCache] that holds the selected store.
 * @property androidProvider resource provider that loads string resources.
 * @property rxBus an instance of [RxBus].
 */
class StoreMenuViewModel(
        private val storeMenuController: StoreMenuController,
        profileController: SessionManager,
        storeMenuSearcherViewModel: StoreMenuSearchPresenter,
        private val soldOutStoreMenuManager: StoreMenuCategoryStream,
        storeMenuManager: StoreMenuCache,
        androidProvider: ResourceProvider,
        private val rxBus: RxBus
) : BaseStoreListViewModel(profileController, androidProvider, storeMenuManager) {

    val searcherViewModel = storeMenuSearcherViewModel

    /**
     * A BehaviorSubject, so a late subscriber to viewModels still gets the latest category and its
     * list is rebuilt right away.
     */
    private val storeMenuCategoriesSubject = BehaviorSubject.create<StoreMenuCategory>()
    private val openSoldOutItemsSubject = PublishSubject.create<StoreMenuCategoryViewModel>()
    private val openStoreMenuCategorySubject = PublishSubject.create<CategoryViewModel>()
    private val openPartnerPortalSubject = PublishSubject.create<Unit>()
    private val closeFragmentSubject = PublishSubject.create<Unit>()
    val searchQuerySubject = BehaviorSubject.create<String>()
    val storeName = ObservableField("")
    val searchInput = ObservableField("")
    val searchEnabled = ObservableBoolean(true)
    val clearButtonVisible = ObservableBoolean()
    val searcherViewModelObservable = ObservableField<StoreMenuSearchPresenter>()
    private val onSoldOutProductClick = { viewModel: StoreMenuCategoryViewModel ->
        openSoldOutItemsSubject.onNext(viewModel)
        Unit
    }
    private val onCategoryClick = { viewModel: CategoryViewModel ->
        openStoreMenuCategorySubject.onNext(viewModel)
        Unit
    }
    private var firstStoreSelection = true
    private var storeMenuDisposable: Disposable? = null

    val viewModels = storeMenuCategoriesSubject.map { category ->
        buildViewModels(category)
    }

    // Names the store-menu bindings read
    val title get() = storeName
    val subtitle get() = searchInput
    val items get() = viewModels
    val menuItems get() = viewModels
    val options get() = storeNames
    val spinnerEntries get() = storeNames
    val onSoldOutClick get() = selectedIndex
    val spinnerSelection get() = selectedIndex
    val storeModel get() = searcherViewModelObservable
    val searchPresenter get() = searcherViewModelObservable
    val searchText get() = searchQuerySubject
    val visibleFlag get() = searchEnabled
    val spinnerVisible get() = searchEnabled
    val emptyFlag get() = clearButtonVisible
    val searcherVisible get() = clearButtonVisible
    val loadingFlag get() = loading

    fun onActionClick() = requestPartnerPortal()

    fun onActionsClicked() = requestPartnerPortal()

    /**
     * @return emissions requesting the fragment to be closed.
     */
    fun getCloseFragmentSubject(): Observable<Unit> =
            closeFragmentSubject.hide()

    /**
     * @return the categories the user asked to open.
     */
    fun getOpenStoreMenuCategorySubject(): Observable<CategoryViewModel> =
            openStoreMenuCategorySubject.hide()

    /**
     * Requests opening the partner portal.
     */
    fun requestPartnerPortal() {
        openPartnerPortalSubject.onNext(Unit)
    }

    /**
     * @return the partner portal open requests.
     */
    fun getOpenPartnerPortalSubject(): Observable<Unit> =
            openPartnerPortalSubject.hide()

    /**
     * @return the sold-out items the user asked to open.
     */
    fun getOpenSoldOutItemsSubject(): Observable<StoreMenuCategoryViewModel> =
            openSoldOutItemsSubject.hide()

    /**
     * Sets whether the next store selection counts as the first one.
     */
    fun setFirstStoreSelection(isFirstStoreSelection: Boolean) {
        this.firstStoreSelection = isFirstStoreSelection
    }

    override fun attach() {
        // The query subscription is set up before the children attach, so queries typed right
        // after attach are not missed.
        observeSearchQuery()
        searcherViewModelObservable.set(searcherViewModel)
        disposables.addAll(
                soldOutStoreMenuManager.categories.subscribe { category ->
                    storeMenuCategoriesSubject.onNext(category)
                },
                soldOutStoreMenuManager.errors.subscribe { showError(it) },
                rxBus.busSubject.ofType(ScreenEvent.LabelChanged::class.java).subscribe {
                    searchInput.set(it.label)
                })
        searcherViewModel.attach()
        super.attach()
    }

    /**
     * Dispose of disposables and children.
     */
    override fun dispose() {
        searcherViewModel.dispose()
        super.dispose()
    }

    override fun onStoreSelected(store: Store) {
        storeFilter?.selectedStoreId = store.id
        // Emitting an empty category clears the previous store's list before the new menu loads.
        storeMenuCategoriesSubject.onNext(StoreMenuCategory())
        storeName.set(store.name)
        closeFragmentSubject.onNext(Unit)
        clearButtonVisible.set(false)
        // Only a store change after the first one sends the Home event, so the initial selection
        // leaves the screen where it is.
        if (!firstStoreSelection) {
            rxBus.send(ScreenEvent.Home())
        }
        // Cleared even when the load below is skipped, so every later selection sends Home.
        firstStoreSelection = false
        // The result reaches the list only through soldOutStoreMenuManager, whose categories are
        // forwarded to storeMenuCategoriesSubject in attach.
        loadStoreMenu(store.id)
    }

    /**
     * @return the list items for the category: a [StoreMenuCategoryViewModel] when there are sold-out
     * products or toppings, followed by a [CategoryViewModel] for each category.
     */
    private fun buildViewModels(category: StoreMenuCategory): List<AttachableViewModel> {
        val viewModels = mutableListOf<AttachableViewModel>()
        // Products are counted across all groups and deduplicated by id, so a product sold out in
        // two groups counts once, e.g. ids 1,2 and 2,3 give 3.
        val soldOutProducts = category.soldOutProducts?.flatMap {
            it.soldOutProducts ?: listOf()
        }?.distinctBy {
            it.id
        }?.size ?: 0
        val soldOutToppings = category.soldOutToppings?.size ?: 0
        // The sold-out summary row is added only when at least one product or topping is sold out.
        if (soldOutProducts + soldOutToppings > 0) {
            viewModels.add(StoreMenuCategoryViewModel(
                    category,
                    soldOutProducts,
                    soldOutToppings,
                    androidProvider,
                    onSoldOutProductClick))
        }
        // A null category list gives no rows, not a failure.
        val categories = category.categories ?: listOf()
        categories.forEach {
            viewModels.add(CategoryViewModel(it, onCategoryClick))
        }
        return viewModels
    }

    /**
     * Loads the store menu when a store id is set, toggling the loading state while it runs;
     * the result is emitted through the sold-out menu manager and failures are shown as errors.
     */
    private fun loadStoreMenu(storeId: Long) {
        // A store id of 0 starts no request, so the list stays empty after the reset above.
        if (storeId != 0L) {
            // The request is added to disposables, so dispose cancels it before the loading flag
            // is cleared.
            storeMenuDisposable?.dispose()
            storeMenuDisposable = storeMenuController.getStoreMenuCategories()
                    .doOnSubscribe {
                        loading.set(true)
                    }
                    .doFinally {
                        loading.set(false)
                    }
                    .subscribe({ category ->
                        soldOutStoreMenuManager.emitCategory(category)
                    }, { e ->
                        showError(e)
                    })
            disposables.add(storeMenuDisposable!!)
        }
    }

    /**
     * Debounces the search query; a non-blank query is searched in lower case and the clear
     * button is shown while the query is not blank.
     */
    private fun observeSearchQuery() {
        disposables.add(searchQuerySubject
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.mainThread())
                .subscribe({
                    // A blank query keeps the last search results and only hides the clear button.
                    if (!it.isBlank()) {
                        val query = it.toLowerCase()
                        searcherViewModel.search(query)
                    }
                    clearButtonVisible.set(!it.isBlank())
                }, {
                    // The message is computed and then dropped, so the error ends the subscription
                    // and later queries are ignored.
                    ErrorMessages.getExceptionMessage(it)
                }))
    }
}
