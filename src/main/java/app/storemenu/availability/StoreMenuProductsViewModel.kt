/*
 * Turns a cached menu catalog into availability rows and sends activation requests for them. A
 * catalog pushed into products is mapped into row view models: the menu's categories or its
 * modifier groups, depending on selectedCategory. Each row gets a callback that calls
 * loadCategory. On success the cached override for the selected store is removed and menu-updated
 * and active-changed events are posted on the bus. On failure a message goes to errorMessages and
 * an expand event with false is posted. scheduleRefresh re-reads the cache after a short delay to
 * rebuild the rows, and loading tracks each request.
 */
package app.storemenu.availability

import android.view.View
import androidx.databinding.ObservableBoolean
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache as StoreMenuManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.store_menu.model.Category
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalog
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogProductType
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class StoreMenuProductsViewModel(
    private val storeMenuManager: StoreMenuManager,
    private val rxBus: RxBus,
    private val androidProvider: ResourceProvider,
    private val storeMenuController: StoreMenuController
) :AttachableViewModel {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the latest catalog and replays it to new subscribers, so a list that subscribes after
     * a refresh still gets its rows.
     */
    private val products: BehaviorSubject<MenuCatalog> =
        BehaviorSubject.create<MenuCatalog>()
    private val productCategorySubject: PublishSubject<ProductCategory> =
        PublishSubject.create<ProductCategory>()
    private val productClickSubject: PublishSubject<Pair<ProductCategory, View>> =
        PublishSubject.create<Pair<ProductCategory, View>>()
    private val error: PublishSubject<String> =
        PublishSubject.create<String>()

    /**
     * Handed to every row view model so that a row can start loadCategory with its own id.
     */
    private val onCategorySelected: (Long) -> Unit = { id ->
        loadCategory(id)
    }
    val loading: ObservableBoolean = ObservableBoolean()
    /**
     * Starts as an empty Observable and is replaced in init by the mapped catalog stream; the
     * private setter keeps callers read-only.
     */
    var productViewModels: Observable<List<DataListItem>> = Observable.fromArray<List<DataListItem>>()
        private set
    /**
     * Read inside the map only when products emits, so changing it alone does not rebuild the
     * rows; a later scheduleRefresh is what shows the other branch.
     */
    var selectedCategory: Category = Category()

    init {
        productViewModels = products.map { menuCatalog -> buildProductViewModels(menuCatalog) }
    }

    val errorMessages: Observable<String>
        get() = error.hide()

    fun getProducts() = productViewModels


    override fun attach() {
    }

    /**
     * clear disposes pending requests but leaves the container usable, so loadCategory can still
     * add work after dispose.
     */
    override fun dispose() {
        compositeDisposable.clear()
    }

    /**
     * Example: a row with id 42 calls activateProduct(42, 0L); loading goes true on subscribe, and
     * doFinally resets it after success, error or disposal.
     */
    private fun loadCategory(categoryId: Long) {
        compositeDisposable.add(
            storeMenuController.activateProduct(categoryId, 0L)
                .doOnSubscribe(Consumer { t -> onLoadStarted(t) })
                .doFinally { onLoadFinished() }
                .subscribe(
                    { onCategoryLoaded(categoryId) },
                    { onCategoryLoadError(categoryId, th = it) }
                )
        )
    }

    private fun onLoadStarted(disposable: Disposable) {
        loading.set(true)
    }

    private fun onLoadFinished() {
        loading.set(false)
    }

    private fun onCategoryLoaded(categoryId: Long) {
        // toInt keeps only the low 32 bits of the id, so ids above Int.MAX_VALUE become a
        // different key.
        storeMenuManager.removeOverride(
            categoryId.toInt(),
            storeMenuManager.selectedStoreId
        )
        // MenuUpdated is posted before ActiveChanged(true), so bus listeners receive them in that
        // order.
        rxBus.post(ScreenEvent.MenuUpdated())
        rxBus.post(ScreenEvent.ActiveChanged(true))
    }

    private fun onCategoryLoadError(categoryId: Long, th: Throwable) {
        showError(th)
        // Posts the failed id in a one-element list together with false.
        rxBus.post(ScreenEvent.ProductsExpanded(arrayListOf(categoryId), false))
    }

    private fun showError(th: Throwable) {
        this.error.onNext(ErrorMessages.getErrorMessage(th))
    }

    private fun onCatalogRefreshed(t: String) {
        products.onNext(storeMenuManager.menuCatalog)
    }

    /**
     * Emits once after 100 ms on RxJava's computation scheduler, so products emits and the rows
     * rebuild off the main thread unless observers switch threads.
     */
    fun scheduleRefresh() {
        Observable.just("")
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribe({ t -> onCatalogRefreshed(t) })
    }

    private fun buildProductViewModels(menuCatalog: MenuCatalog): List<DataListItem>  {
        val viewModels = ArrayList<DataListItem>()
        // Category id 0 lists the menu categories, any other lists the modifier groups
        if (this.selectedCategory.id.toInt() == 0) {
            // getValue throws NoSuchElementException if the catalog has no DEFAULT menu; rows
            // follow that menu's category order and skip ids missing from the categories map.
            for (category in menuCatalog.menus.getValue("DEFAULT").categories) {
                if (menuCatalog.categories.containsKey(category.id.toString())) {
                    viewModels.add(
                        CategoryViewModel2(
                            menuCatalog.categories.getValue(category.id.toString()),
                            rxBus, storeMenuManager, onCategorySelected
                        )
                    )
                }
            }
        } else {
            // Modifier groups follow the iteration order of the items map; entries of any other
            // itemType are skipped.
            for ((key, value) in menuCatalog.items.entries) {
                if (value.itemType == MenuCatalogProductType.MODIFIER_GROUP.name) {
                    viewModels.add(
                        MenuCatalogItemsViewModel(
                            value,
                            storeMenuManager,
                            rxBus,
                            androidProvider,
                            onCategorySelected
                        )
                    )
                }
            }
        }
        return viewModels
    }

}
