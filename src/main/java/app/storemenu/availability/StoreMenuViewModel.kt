/*
 * Builds the store-menu screen for the store chosen in the base list view model. Selecting a store
 * fetches the catalog. The catalog is stored in storeFilter and pushed into a BehaviorSubject, and
 * every subscriber maps it to a fixed list of rows: suspended items, then the two fixed
 * categories. Row clicks, sold-out clicks and close requests leave through hidden subjects. Search
 * text is debounced before it reaches the searcher. updateCategoryActive builds a payload from the
 * stored catalog and sends it; on success it emits a toast message and updates storeFilter. attach
 * must run before search and title updates flow, and dispose clears those subscriptions.
 */
package app.storemenu.availability

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.SessionManager
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache as StoreMenuManager
import app.profile.stores.BaseStoreListViewModel
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import com.valvavan.restaurants.presentation.screens.store_menu.model.Category
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Categories
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalog
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogProductType
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Menus
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.UpdateCategoryItemsPayload
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.UpdateCategoryPayload
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class StoreMenuViewModel(
    private val storeMenuController: StoreMenuController,
    profileController: SessionManager,
    private val storeMenuSearcherViewModel: StoreMenuSearchViewModel,
    storeMenuManager: StoreMenuManager,
    androidProvider: ResourceProvider,
    private val rxBus: RxBus
) : BaseStoreListViewModel(profileController, androidProvider, storeMenuManager) {

    /**
     * Replays the last loaded catalog, so a view that subscribes to the categories after loading
     * still builds its list.
     */
    private val menuCatalogPublishSubject: BehaviorSubject<MenuCatalog> =
        BehaviorSubject.create<MenuCatalog>()
    private val openSoldOutItemsSubject: PublishSubject<SuspendedItemsViewModel> =
        PublishSubject.create<SuspendedItemsViewModel>()
    private val openStoreMenuCategorySubject: PublishSubject<CategoryViewModel> =
        PublishSubject.create<CategoryViewModel>()
    private val selectTabSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val closeFragmentSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    /**
     * A BehaviorSubject, so the last query is replayed to the debounced subscription whenever
     * attach subscribes again.
     */
    val searchPublishSubject: BehaviorSubject<String> = BehaviorSubject.create<String>()
    val storeName: ObservableField<String> = ObservableField("")
    val toolbarTitle: ObservableField<String> = ObservableField("")

    val refreshing: ObservableBoolean = ObservableBoolean(true)
    private val onSoldOutItemClick: (SuspendedItemsViewModel) -> Unit = { vm ->
        openSoldOutItemsSubject.onNext(vm)
    }
    val searcherState: ObservableField<StoreMenuSearchViewModel> =
        ObservableField<StoreMenuSearchViewModel>()
    val searchClearVisible: ObservableBoolean = ObservableBoolean()
    private val onCategoryClick: (CategoryViewModel) -> Unit = { vm ->
        openStoreMenuCategorySubject.onNext(vm)
    }
    val loading2: ObservableBoolean = ObservableBoolean(false)
    /**
     * Reassigned as a side effect of buildViewModels, holding the suspended entries of each type
     * for the selected store.
     */
    var modifierGroups: List<Items> = emptyList()
        private set
    var items: List<Items> = emptyList()
        private set
    /**
     * Cleared by the first onStoreSelected, so only later store changes post Home.
     */
    var firstLoad: Boolean = true
    private val deactivationMessages: PublishSubject<String> = PublishSubject.create<String>()
    /**
     * Each subscriber gets its own map, so buildViewModels, and its reassignment of items and
     * modifierGroups, runs once per subscriber per catalog; getStoreMenuCategories and getProducts
     * both return this same stream.
     */
    val storeMenuCategoriesSubject: Observable<List<AttachableViewModel>> =
        menuCatalogPublishSubject.map { buildViewModels(it) }

    val searcher: StoreMenuSearchViewModel
        get() = storeMenuSearcherViewModel

    fun getOnCategorySelected() = selectedIndex

    fun getStoreMenuCategories() = storeMenuCategoriesSubject

    fun getSearchSubject() = searchPublishSubject

    fun getSpinnerItems() = storeNames

    fun getShowProgress() = loading2

    fun getProducts() = storeMenuCategoriesSubject

    fun getShowSearcher() = searchClearVisible

    private fun onCategoryUpdateError(categoryId: Long, th: Throwable) {
        showError(th)
        rxBus.post(ScreenEvent.QuantityAvailability(categoryId.toInt()))
    }

    /**
     * storeFilter receives the catalog before the emission, so buildViewModels and later
     * buildCategoryPayload read the same catalog.
     */
    private fun onCatalogLoaded(menuCatalog: MenuCatalog) {
        storeFilter?.setMenuCatalog(menuCatalog)
        menuCatalogPublishSubject.onNext(menuCatalog)
    }

    fun getOpenStoreMenuCategorySubject(): Observable<CategoryViewModel> =
        openStoreMenuCategorySubject.hide()

    private fun onCatalogError(th: Throwable) {
        showError(th)
    }

    /**
     * Example: typing "Pizza" and pausing for 500 ms filters with "pizza" on the main thread;
     * earlier keystrokes within the window are dropped.
     */
    private fun observeSearchQuery() {
        disposables.add(
            searchPublishSubject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ str -> onSearchQuery(str) }, { th -> onSearchError(th) })
        )
    }

    private fun updateToolbarTitle(screenEvent: ScreenEvent.LabelChanged) {
        toolbarTitle.set(screenEvent.label)
    }

    /**
     * The list shape is always the same: the suspended-items row first, then Products (id 0) and
     * Customs (id 1), with true passed as the last argument only for id 0.
     */
    private fun buildViewModels(menuCatalog: MenuCatalog): MutableList<AttachableViewModel> {
        val viewModels = ArrayList<AttachableViewModel>()
        items = filterSuspendedItems(menuCatalog, MenuCatalogProductType.ITEM)
        modifierGroups = filterSuspendedItems(menuCatalog, MenuCatalogProductType.MODIFIER_GROUP)
        viewModels.add(
            SuspendedItemsViewModel(
                menuCatalog,
                androidProvider,
                storeFilter,
                rxBus,
                onSoldOutItemClick
            )
        )
        val fixedCategories = ArrayList<Category>()
        // Without a resource provider the titles are empty strings.
        val productsCategory = Category(
            0L,
            androidProvider?.getString(R.string.store_menu_products) ?: "",
            0
        )
        val customsCategory = Category(
            1L,
            androidProvider?.getString(R.string.store_menu_customs) ?: "",
            0
        )
        fixedCategories.add(productsCategory)
        fixedCategories.add(customsCategory)
        for (v in fixedCategories) {
            viewModels.add(CategoryViewModel(v, onCategoryClick, rxBus, v.id.toInt() == 0))
        }
        return viewModels
    }

    /**
     * Requires storeFilter to hold a catalog whose categories map has this id and whose DEFAULT
     * menu lists it; otherwise getValue, first or !! throws, and because this runs before the
     * request is subscribed, the exception leaves updateCategoryActive directly.
     */
    private fun buildCategoryPayload(
        id: Long,
        activeStatus: Boolean
    ): ArrayList<UpdateCategoryPayload> {
        val catalog: MenuCatalog? = storeFilter?.menuCatalog
        val category: Categories? = catalog?.categories?.getValue(id.toString())
        val list: List<Categories>? =
            catalog?.menus?.get("DEFAULT")?.categories?.filter { it.id == id.toInt() }
        val defaultMenuCategory: Categories? = list?.first()
        // Mutates catalog objects in place before any request is sent, so these flags stay changed
        // even if the update fails.
        defaultMenuCategory?.isCategoryActive = activeStatus
        val itemPayloads: ArrayList<UpdateCategoryItemsPayload> = ArrayList<UpdateCategoryItemsPayload>()
        val categoryPayloads: ArrayList<UpdateCategoryPayload> = ArrayList<UpdateCategoryPayload>()
        val categoryMeny: ArrayList<Menus> = category?.menus!!
        categoryMeny.first().categoryActive = activeStatus
        // Each item is copied into a payload that keeps only its id, sku, index, menu id, store id
        // and menu type.
        for (item in category.items) {
            itemPayloads.add(
                UpdateCategoryItemsPayload(
                    item.id,
                    item.sku,
                    item.index,
                    item.menuId,
                    item.storeId,
                    item.menuType
                )
            )
        }
        categoryPayloads.add(
            UpdateCategoryPayload(
                category.id,
                category.sku,
                category.storeId,
                category.title,
                category.lastUpdated,
                itemPayloads,
                categoryMeny,
                category.schedules
            )
        )
        return categoryPayloads
    }

    // Items of the given type that carry a suspension override for the selected store
    private fun filterSuspendedItems(
        menuCatalog: MenuCatalog,
        products: MenuCatalogProductType
    ): List<Items> {
        val selectedStoreId: Long? = storeFilter?.selectedStoreId
        return menuCatalog.items.values
            .filter {
                // An item passes only if it has the requested type and at least one override whose
                // overrideId equals the selected store id; for example, overrides for stores 3 and
                // 7 keep the item when store 7 is selected.
                it.itemType == products.name &&
                    it.suspensionInfo != null &&
                    it.suspensionInfo!!.overrides.isNotEmpty()
            }
            .filter { next ->
                next.suspensionInfo?.overrides?.any { it.overrideId == selectedStoreId } == true
            }
    }

    private fun fetchMenuCatalog() {
        // loading brackets the fetch; doFinally also resets it when dispose drops the request.
        disposables.add(
            storeMenuController.getMenuCatalog()
                .doOnSubscribe(Consumer { t -> showLoadingStarted(t) })
                .doFinally { hideLoadingFinished() }
                .subscribe({ menuCatalog -> onCatalogLoaded(menuCatalog) },
                    { th -> onCatalogError(th) })
        )
    }

    private fun showLoadingStarted(disposable: Disposable) {
        loading.set(true)
    }

    private fun hideLoadingFinished() {
        loading.set(false)
    }

    private fun onSearchQuery(str: String) {
        // A blank query leaves the current filter as it is but hides the clear button.
        if (!str.isBlank()) {
            storeMenuSearcherViewModel.filterItems(str.toLowerCase())
        }
        searchClearVisible.set(!str.isBlank())
    }

    private fun onSearchError(th: Throwable) {
        ErrorMessages.getExceptionMessage(th)
    }

    private fun showUpdateLoadingStarted(disposable: Disposable) {
        loading.set(true)
    }

    private fun hideUpdateLoadingFinished() {
        loading.set(false)
    }

    private fun notifyCategoryToggled(activeStatus: Boolean, id: Long) {
        // Disabling emits the disabled text and the indefinite-disable text joined by a space;
        // enabling emits the enabled text, or an empty string without a resource provider.
        deactivationMessages.onNext(
            if (!activeStatus) {
                (""
                + androidProvider?.getString(R.string.store_menu_category_disabled)
                ) + " " + androidProvider?.getString(R.string.store_menu_toast_disable_indefinite)
            } else (androidProvider?.getString(R.string.store_menu_category_enabled) ?: "")
        )
        // Local category state changes only after the server call has succeeded.
        storeFilter?.setCategoryActive(
            id.toInt(),
            activeStatus
        )
    }

    fun getCloseFragmentSubject(): Observable<Unit> = closeFragmentSubject.hide()


    /**
     * Subscribes to the search debounce, stores the searcher reference, listens for label events,
     * then attaches the searcher before the base class; the subscriptions go into disposables,
     * which dispose clears.
     */
    override fun attach() {
        observeSearchQuery()
        searcherState.set(storeMenuSearcherViewModel)
        disposables.addAll(
            rxBus.events()
                .ofType(ScreenEvent.LabelChanged::class.java)
                .subscribe(Consumer { t -> updateToolbarTitle(t) })
        )
        storeMenuSearcherViewModel.attach()
        super.attach()
    }

    override fun dispose() {
        // Clears this view model's subscriptions before disposing the searcher and then the base
        // class.
        disposables.clear()
        storeMenuSearcherViewModel.dispose()
        super.dispose()
    }

    /**
     * Emits on the close-fragment subject, which onStoreSelected also emits on.
     */
    fun closeFragment() {
        closeFragmentSubject.onNext(Unit)
    }

    fun getOpenSoldOutItemsSubject(): Observable<SuspendedItemsViewModel> =
        openSoldOutItemsSubject.hide()

    fun notifyItemEvent(position: Int) {
        // The same event type that onCategoryUpdateError posts with a category id.
        rxBus.post(ScreenEvent.QuantityAvailability(position))
    }

    fun getDeactivationMessages(): Observable<String> = deactivationMessages.hide()

    /**
     * Example: updateCategoryActive(5, false) sends category 5 with its menus marked inactive; on
     * success a disable message is emitted and storeFilter marks 5 inactive, and on failure the
     * error is shown and QuantityAvailability(5) is posted.
     */
    fun updateCategoryActive(id: Long, activeStatus: Boolean) {
        disposables.add(
            storeMenuController.updateCategories(
                buildCategoryPayload(
                    id,
                    activeStatus
                )
            )
                .doOnSubscribe(Consumer { t -> showUpdateLoadingStarted(t) })
                .doFinally { hideUpdateLoadingFinished() }
                .subscribe(
                    { notifyCategoryToggled(activeStatus, id) },
                    { onCategoryUpdateError(id, th = it) }
                )
        )
    }

    /**
     * Example: the first selected store fetches its catalog without posting Home; every later
     * selection posts Home first and then refetches for the new store.
     */
    override fun onStoreSelected(store: Store) {
        storeFilter?.selectedStoreId = store.id
        storeName.set(store.name)
        // Emits on the same subject as closeFragment.
        closeFragmentSubject.onNext(Unit)
        searchClearVisible.set(false)
        if (!firstLoad) {
            rxBus.post(ScreenEvent.Home())
        }
        firstLoad = false
        fetchMenuCatalog()
    }
}
