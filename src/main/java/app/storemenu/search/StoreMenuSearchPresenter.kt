/*
 * Runs keyword searches over the selected store menu and turns each result into list rows for the
 * screen. search emits the matched StoreMenu into storeMenuSubject, loading the menu first when
 * none is selected. searchItemsObservable rebuilds the rows from every emission. Row callbacks
 * either reactivate an item through StoreMenuController, then patch the held menu and emit it
 * again, or hand the item and its view to the deactivate streams. storeMenuSubject's latest value
 * is the shared state that searches and availability updates both read and replace.
 */
package app.storemenu.search

import android.view.View
import androidx.databinding.ObservableBoolean
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache as StoreMenuManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.storemenu.availability.StoreMenuCategoryStream
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductTopping
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenu
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class StoreMenuSearchPresenter(
    private val storeMenuController: StoreMenuController,
    private val soldOutStoreMenuManager: StoreMenuCategoryStream,
    private val storeMenuManager: StoreMenuManager,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus
) : AttachableViewModel {

    private val disposables = CompositeDisposable()
    /**
     * Being a BehaviorSubject keeps the latest menu readable through value for the update methods,
     * and gives a new subscriber the current rows at once.
     */
    private val storeMenuSubject: BehaviorSubject<StoreMenu> = BehaviorSubject.create()
    private val deactivateProductClickSubject: BehaviorSubject<Pair<ProductCategory, View>> = BehaviorSubject.create()
    private val deactivateToppingClickSubject: BehaviorSubject<Pair<Topping, View>> = BehaviorSubject.create()
    private val deactivateProductSubject: BehaviorSubject<Pair<ProductCategory, View>> = BehaviorSubject.create()
    private val deactivateToppingSubject: BehaviorSubject<Pair<Topping, View>> = BehaviorSubject.create()
    private val showErrorSubject: PublishSubject<String> = PublishSubject.create()
    private val openProductDetailSubject: PublishSubject<ProductCategory> = PublishSubject.create()

    /**
     * Set inside buildSearchRows, so it only changes while something subscribes to
     * observeSearchItems.
     */
    val productsEmptyState = ObservableBoolean()
    val  toppingsEmptyState = ObservableBoolean()

    fun search(keyword: String){
        // With no menu selected, the menu is fetched first and searchMenu runs only after the
        // fetch succeeds. On failure the error message is emitted and no rows are.
        if(!storeMenuManager.hasStoreMenuSelected()) {
            disposables.add(storeMenuController.getStoreMenu()
                .subscribe({
                    // True only when the fetched menu has at least one topping group and at least
                    // one product.
                    val haveResults = !it.toppings.isNullOrEmpty() && !it.products.isNullOrEmpty()
                    toppingsEmptyState.set(haveResults)
                    storeMenuSubject.onNext(
                        storeMenuManager.searchMenu(
                            keyword
                        )
                    )
                }, this::showError))
        } else {
            // A menu is already selected, so the search result is emitted synchronously.
            storeMenuSubject.onNext(
                storeMenuManager.searchMenu(
                    keyword
                )
            )
        }

    }

    fun observeSearchItems(): Observable<List<AttachableViewModel>> {
        return searchItemsObservable
    }

    /**
     * A product row's click reactivates that product through the controller.
     */
    private val productDetailClickAction: (ProductCategory, View) -> Unit = { product, view ->
        toggleProductAvailability(Pair(product, view))
    }

    /**
     * Deactivation is not done here; the pair goes to observeDeactivateProductClicks so the view
     * can handle it.
     */
    private val productActivationAction: (ProductCategory, View) -> Unit = { product, view ->
        deactivateProductSubject.onNext(Pair(product, view))
    }

    private val toppingDetailClickAction: (Topping, View) -> Unit = { topping, view ->
        toggleToppingAvailability(Pair(topping, view))
    }

    private val toppingActivationAction: (Topping, View) -> Unit = { topping, view ->
        deactivateToppingSubject.onNext(Pair(topping, view))
    }

    private val productDetailSelectAction: (ProductCategory) -> Unit = {
        openProductDetailSubject.onNext(it)
    }

    /**
     * The mapping reruns on every emission, including those from the update methods, so rows show
     * toggled availability without a new search.
     */
    private val searchItemsObservable: Observable<List<AttachableViewModel>>
        = storeMenuSubject.map(this::buildSearchRows)

    override fun attach() {
        //Do Nothing
    }

    fun observeOpenProductDetail(): Observable<ProductCategory> {
        // hide() stops callers from casting back to the subject and emitting into it.
        return openProductDetailSubject.hide()
    }

    fun observeErrors(): Observable<String> {
        return showErrorSubject.hide()
    }

    override fun dispose() {
        // clear() cancels pending fetch and activation calls but leaves the container usable, so
        // later searches can still add subscriptions.
        disposables.clear()
    }

    fun observeDeactivateProductClicks(): Observable<Pair<ProductCategory, View>> {
        return deactivateProductSubject.hide()
    }

    fun observeDeactivateToppingClicks(): Observable<Pair<Topping, View>> {
        return deactivateToppingSubject.hide()
    }


    private fun showError(throwable: Throwable) {
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(throwable))
    }

    private fun updateProductAvailability(productId: Long, available: Boolean) {
        // Before any menu is emitted there is nothing to patch, and the cache is left untouched as
        // well.
        val currentStoreMenu = storeMenuSubject.value ?: return
        // Only the matching product is copied. With ids 1, 2, 3 and productId 2, only product 2
        // gets the new isAvailable. A null product list stays null.
        val products = currentStoreMenu.products?.map { product ->
            if(product.id == productId) {
                product.copy(isAvailable = available)
            } else  {
                product
            }
        }
        // The cache is updated along with the local copy so later searchMenu calls return the same
        // state.
        storeMenuManager.setProductActive(productId, available)
        storeMenuSubject.onNext(
            StoreMenu(
                products,
                currentStoreMenu.toppings
            )
        )
    }

    private fun updateToppingAvailability(toppingId: Long, available: Boolean) {
        val currentStoreMenu = storeMenuSubject.value ?: return
        // Each topping group is copied with its matching toppings changed. A group whose topping
        // list is null keeps it null.
        val toppings = currentStoreMenu.toppings?.map { productTopping ->
            val productToppings = productTopping.toppings?.map { topping ->
                if(topping.id == toppingId) {
                    topping.copy(activated = available)
                } else {
                    topping
                }
            }
            productTopping.copy(toppings = productToppings)
        }
        storeMenuManager.setToppingActive(toppingId, available)
        storeMenuSubject.onNext(
            StoreMenu(
                currentStoreMenu.products,
                toppings
            )
        )
    }

    private fun toggleProductAvailability(productCategory: Pair<ProductCategory, View>) {
        // Items toggled from here are always switched back on
        var available = true
        // The held menu is patched only after the controller call succeeds. On error the menu
        // stays as it was and a message is shown.
        disposables.add(storeMenuController.activateProduct(productCategory.first.id, 0L)
            .subscribe({
                soldOutStoreMenuManager.start()
                updateProductAvailability(productCategory.first.id, available)
            }, {
                showError(it)
            }))
    }

    private fun toggleToppingAvailability(topping: Pair<Topping, View>) {
        // Items toggled from here are always switched back on
        var available = true
        // A topping with a null id uses 0L both for the request and for the local update.
        disposables.add(storeMenuController.activateTopping(topping.first.id ?: 0L)
            .subscribe({
                soldOutStoreMenuManager.refresh()
                updateToppingAvailability(topping.first.id ?: 0L, available)
            }, {
                showError(it)
            }))
    }

    private fun buildSearchRows(store: StoreMenu): MutableList<DataListItem>  {
        val result = mutableListOf<DataListItem>()
        val products = store.products.orEmpty()
        // Topping groups are flattened into one list. Groups [a, b] and a null group give [a, b].
        val toppings = store.toppings?.flatMap { it.toppings.orEmpty() }.orEmpty()

        // True only when the search left neither products nor toppings.
        productsEmptyState.set((products.size + toppings.size) == 0)

        // A section header is added only when that section has items, with products always listed
        // before toppings. Two products and no toppings give three rows: the header and two
        // product rows.
        if(products.isNotEmpty()) {
            result.add(NormalizedTextViewModel(androidProvider.getString(R.string.store_menu_products)))
            products.forEach {
                result.add(
                    ProductCategoryViewModel(
                        it,
                        productDetailSelectAction,
                        productDetailClickAction,
                        productActivationAction,
                        rxBus
                    )
                )
            }
        }

        if(toppings.isNotEmpty()) {
            result.add(NormalizedTextViewModel(androidProvider.getString(R.string.store_menu_toppings)))
            toppings.forEach {
                result.add(
                    ToppingViewModel2(
                        data = it,
                        activateTopping = toppingDetailClickAction,
                        deactivateTopping = toppingActivationAction,
                        rxBus = rxBus
                    )
                )
            }
        }

        return result
    }
}
