/*
 * Searches the cached menu catalog and exposes the matches as two MenuSectionViewModel rows, one
 * for products and one for modifier groups. filterItems stores the two typed subsets in fields,
 * then pushes to a BehaviorSubject, and searchResults rebuilds the rows from those fields on each
 * push. Activation requested by a row goes through the controller, and its result updates the
 * cache, posts bus events or emits an error message.
 */
package app.storemenu.availability

import androidx.databinding.ObservableBoolean
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache as StoreMenuManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogProductType
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.ModifiersAndProducts
import io.reactivex.Observable

class StoreMenuSearchViewModel(
    private val storeMenuController: StoreMenuController,
    private val storeMenuManager: StoreMenuManager,
    private val rxBus: RxBus,
    private val androidProvider: ResourceProvider
) : AttachableViewModel {
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val storeMenuSubject = io.reactivex.subjects.BehaviorSubject.create<List<Items>>()
    val searchResults: Observable<List<AttachableViewModel>> =
        storeMenuSubject.map {
            buildSearchViewModels(it)
        }

    /**
     * Messages sent while nothing subscribes are dropped, and hide() keeps callers from pushing
     * into the subject.
     */
    private val showErrorSubject = io.reactivex.subjects.PublishSubject.create<String>()
    val errors: Observable<String>
        get() = showErrorSubject.hide()

    val loading = ObservableBoolean()
    val emptyState = ObservableBoolean()

    fun getEmpty() = emptyState

    private val activateProductAction: (Long) -> Unit = { activateProductById(it) }

    override fun attach() {

    }

    override fun dispose() {
        disposables.clear()
    }

    /**
     * filterItems writes these just before the subject emits, so buildSearchViewModels sees the
     * subsets from the same search.
     */
    private var modifierGroups: List<Items> = emptyList()
    private var items: List<Items> = emptyList()

    /**
     * Both sections share one bundle: the false row lists items and the true row lists modifier
     * groups. It always returns exactly two rows, even when nothing matched.
     */
    private fun buildSearchViewModels(products: List<Items>): List<DataListItem> {
        val items = mutableListOf<DataListItem>()
        val modifiersAndProducts = ModifiersAndProducts(this.items, modifierGroups)
        items.add(MenuSectionViewModel(modifiersAndProducts, false, androidProvider, storeMenuController, rxBus, storeMenuManager, false, activateProductAction))
        items.add(MenuSectionViewModel(modifiersAndProducts, true, androidProvider, storeMenuController, rxBus, storeMenuManager, false, activateProductAction))
        return items
    }

    private fun showError(e: Throwable) {
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(e))
    }

    /**
     * Every row shares this through activateProductAction, and the subscription is kept until
     * dispose clears it.
     */
    private fun activateProductById(id: Long) {
        disposables.add(
            storeMenuController.activateProduct(id, 0L).subscribe(
                {
                    onActivateSuccess(id)
                },
                {
                    onActivateError(id, it)
                }
            )
        )
    }

    /**
     * On success the cache override for the selected store is removed, with the id narrowed to
     * Int, and MenuCatalogChanged tells listeners to refresh.
     */
    private fun onActivateSuccess(id: Long) {
        storeMenuManager.removeOverride(id.toInt(), storeMenuManager.selectedStoreId)
        rxBus.send(ScreenEvent.MenuCatalogChanged())
    }

    /**
     * On failure the message goes to errors, and a ProductsExpanded event carries the id together
     * with false.
     */
    private fun onActivateError(id: Long, error: Throwable) {
        showError(error)
        rxBus.send(ScreenEvent.ProductsExpanded(arrayListOf(id), false))

    }

    /**
     * The keyword is checked as a substring of the lowercased title or description, so "cola"
     * matches the title "Diet Cola". An entry with neither title nor description never matches.
     */
    fun filterItems(keyword: String) {
        val map = storeMenuManager.menuCatalog.items

        val entries = map.entries.filter {
            val item = it.value
            val title = item.titleInfo?.title
            val description = item.descriptionInfo?.description

            val matchTitle = title?.toLowerCase()?.contains(keyword) ?: false
            val matchDescription = description?.toLowerCase()?.contains(keyword) ?: false

            matchTitle || matchDescription
        }.associate { it.key to it.value}

        modifierGroups = entries.values.filter { it.itemType == MenuCatalogProductType.MODIFIER_GROUP.name }
        items = entries.values.filter { it.itemType == MenuCatalogProductType.ITEM.name }

        storeMenuSubject.onNext(entries.values.toList())
    }
}
