/*
 * Lists the catalog items suspended for the selected store, split into products and modifiers, and
 * lets the user mark one available again. Each refresh reads the cached catalog, splits it and
 * pushes the result into a subject that viewModels maps into two MenuSectionViewModel sections.
 * Refreshes run on attach and on every SoldOutUpdated bus event. A section's callback calls
 * markItemAvailable. On success it clears the item's overrides and sends SoldOutUpdated, which
 * leads back into a refresh; on failure it emits an error message and sends ProductsExpanded with
 * false.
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
import com.valvavan.restaurants.presentation.screens.store_menu.model.SoldOutItem
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenuCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalog
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.ModifiersAndProducts
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class CartItemViewModel(
    private val storeMenuController: StoreMenuController,
    private val soldOutStoreMenuManager: StoreMenuCategoryStream,
    private val storeMenuManager: StoreMenuManager,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus
) : AttachableViewModel {

    private var soldOutItem: SoldOutItem? = null

    private val disposables = CompositeDisposable()
    private val soldOutItemsSubject = BehaviorSubject.create<ModifiersAndProducts>()
    private val showPopupMenuSubject = PublishSubject.create<Pair<Any, View>>()

    private val showErrorSubject = PublishSubject.create<String>()
    private val showSuccessSubject = PublishSubject.create<Any>()
    private val onCategorySelected = ::markItemAvailable

    val loading = ObservableBoolean()
    private var productsOutOfStock: List<Items> = emptyList()
    private var modifiersOutOfStock: List<Items> = emptyList()
    /**
     * Backed by a BehaviorSubject, so a subscriber that arrives after a refresh still gets the
     * latest split.
     */
    val viewModels: Observable<List<DataListItem>> = soldOutItemsSubject.map { buildViewModels(it) }

    override fun attach() {
        // Refreshing before subscribing to the bus makes the first list appear at once instead of
        // waiting for a SoldOutUpdated event.
        refreshSoldOutItems()
        disposables.add(soldOutStoreMenuManager.categories.subscribe(::onCategoryChanged))
        disposables.add(rxBus.busSubject.ofType(ScreenEvent.SoldOutUpdated::class.java)
            .subscribe { onSoldOutUpdatedEvent(it) })
    }

    override fun dispose() = disposables.clear()

    fun getShowError(): Observable<String> = showErrorSubject.hide()
    fun getShowSuccess(): Observable<Any> = showSuccessSubject.hide()
    fun getShowPopupMenu(): Observable<Pair<Any, View>> = showPopupMenuSubject.hide()

    fun getItems() = viewModels

    private fun buildViewModels(soldOut: ModifiersAndProducts): List<DataListItem> {
        val list = mutableListOf<DataListItem>()
        // Both sections are built from the same data and share the mark-available callback. They
        // differ only in the boolean second argument.
        list.add(MenuSectionViewModel(soldOut, false, androidProvider,
                storeMenuController, rxBus,
                storeMenuManager,true,
                onCategorySelected))
        list.add(MenuSectionViewModel(soldOut, true,
                androidProvider,
                storeMenuController, rxBus,
                storeMenuManager,true,
                onCategorySelected))
        return list
    }

    private fun onCategoryChanged(category: StoreMenuCategory) {
    }

    private fun onSoldOutUpdatedEvent(event: ScreenEvent.SoldOutUpdated) {
        refreshSoldOutItems()
    }

    private fun splitSoldOutItems(menuCatalog: MenuCatalog) {
        val storeId = storeMenuManager.getSelectedStoreId()
        // An item counts as sold out when any of its suspension overrides carries the selected
        // store's id. A null suspensionInfo or overrides list counts as not sold out.
        val soldOut = menuCatalog.items.values.filter { item ->
            item.suspensionInfo?.overrides?.any { it.overrideId == storeId } ?: false
        }
        val products = mutableListOf<Items>()
        val modifiers = mutableListOf<Items>()
        // Items listed in a category are products, all others are modifiers
        soldOut.forEach {
            // Example: if the categories list ids 1 and 2 and the sold-out items are 2 and 5, item
            // 2 goes to products and item 5 to modifiers.
            val isProduct = menuCatalog.categories.values
                    .flatMap { it.items }
                    .any { item -> item.id == it.id }
            if (isProduct) products.add(it) else modifiers.add(it)
        }
        // Both lists are replaced as a whole on each refresh, so they reflect only the current
        // catalog.
        productsOutOfStock = products
        modifiersOutOfStock = modifiers
    }

    private fun showError(error: Throwable) = showErrorSubject.onNext(ErrorMessages.getErrorMessage(error))

    /** Private methods **/

    private fun markItemAvailable(itemId: Long) {
        disposables.add(
            storeMenuController.activateProduct(itemId, 0)
                .subscribe({ onMarkAvailableSuccess(itemId) }, { onMarkAvailableError(itemId, it) }
            )
        )
    }

    private fun onMarkAvailableSuccess(itemId: Long) {
        storeMenuManager.clearOverrides(itemId.toInt())
        // This event also reaches this view model's own bus subscription, which rebuilds the
        // sold-out lists so the item drops out.
        rxBus.send(ScreenEvent.SoldOutUpdated())
    }

    private fun onMarkAvailableError(itemId: Long, error: Throwable) {
        showError(error)
        rxBus.send(ScreenEvent.ProductsExpanded(arrayListOf(itemId), false))
    }

    private fun refreshSoldOutItems() {
        splitSoldOutItems(storeMenuManager.getMenuCatalog())

        val items = SoldOutItem(productsOutOfStock, modifiersOutOfStock)
        val soldOut = ModifiersAndProducts(items.productsOutOfStock, items.modifiersOutOfStock)

        soldOutItem = items
        soldOutItemsSubject.onNext(soldOut)
    }
}
