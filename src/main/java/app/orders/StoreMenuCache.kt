/*
 * Caches data for the selected store: menus keyed by store id, product names by id, a menu catalog
 * whose item overrides are edited in place, and the latest massive shutdown with a signal when it
 * changes. Menu reads and writes go through selectedStoreId, so it must be set before
 * saveStoreMenu or any lookup. loadProductNames fills the name map on a computation thread.
 * buildSoldOutMessage and getMatchingProductToppings read that map and fall back to "" for names
 * not yet loaded.
 */
package app.orders

import com.valvavan.restaurants.presentation.screens.orders.detail.model.MassiveShutdown
import com.valvavan.restaurants.presentation.screens.orders.detail.model.SoldOutItem
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductTopping
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenu
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalog
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Overrides
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class StoreMenuCache {

    /**
     * A PublishSubject emits only to current subscribers and replays nothing; observers fetch the
     * value through getMassiveShutdown.
     */
    private val massiveShutdownSubject = PublishSubject.create<Unit>()
    private val storeMenus = HashMap<Long, StoreMenu>()
    /**
     * This is a concurrent map because cacheCategoryNames writes to it from a computation thread.
     */
    private val productNames = ConcurrentHashMap<Long, String>()

    private var massiveShutdown: MassiveShutdown? = null
    private var cachedMenuCatalog: MenuCatalog? = null
    /**
     * The JvmName annotations keep the property accessors from clashing on the JVM with the
     * explicit getSelectedStoreId and setSelectedStoreId functions.
     */
    @get:JvmName("selectedStoreId") @set:JvmName("selectedStoreId")
    var selectedStoreId = 0L

    /**
     * Throws if read before setMenuCatalog.
     */
    val menuCatalog: MenuCatalog
        /**
         * The JvmName avoids a JVM clash with getMenuCatalog().
         */
        @JvmName("menuCatalog") get() = cachedMenuCatalog!!

    fun hasStoreMenuSelected(): Boolean {
        return storeMenus.any { it.key == selectedStoreId }
    }

    fun loadProductNames() {
        // Single.just takes the current store's categories on the calling thread at call time, or
        // an empty list when the store has no menu.
        Single.just<List<ProductCategory>>(currentStoreMenu()?.products.orEmpty())
            .map(::cacheCategoryNames)
            .subscribeOn(Schedulers.computation())
            .subscribe()
    }

    fun massiveShutdownObservable() = massiveShutdownSubject.hide()

    fun saveStoreMenu(storeMenu: StoreMenu) {
        storeMenus[selectedStoreId] = storeMenu
    }

    fun clearStoreMenus() {
        storeMenus.clear()
    }

    fun clearMassiveShutdown() {
        massiveShutdown = null
    }

    /**
     * Example: items Queso of product 7 ("Pizza") and Tocino of unknown product 9 give " 'Queso'
     * de 'Pizza', 'Tocino' de ''". The last comma is trimmed, and an empty list gives "".
     */
    fun buildSoldOutMessage(toppings: List<SoldOutItem>): String = buildString {
        val soldOutItemDescription = " '%s' de '%s'"

        for (item in toppings) {
            val productName = productNames[item.productId].orEmpty()
            val toppingName = item.name
            append(soldOutItemDescription.format(toppingName, productName))
            append(',')
        }
    }.trimEnd(',')

    fun searchMenu(keyword: String): StoreMenu {
        // Only the menu text is lowercased before the contains check, so the keyword is matched as
        // given. Without a menu, both lists are null.
        val products = currentStoreMenu()?.products?.filter {
            it.name.containsKeyword(keyword) || it.description.containsKeyword(keyword)
        }

        // Every topping group is kept, even when its filtered list comes out empty.
        val toppings = currentStoreMenu()?.toppings?.map { productTopping ->
            productTopping.copy(toppings = productTopping.toppings?.filter { topping ->
                topping.description.containsKeyword(keyword)
            })
        }

        return StoreMenu(products, toppings)
    }

    fun getMassiveShutdown() = massiveShutdown

    fun getMenuCatalog(): MenuCatalog = menuCatalog

    /**
     * Lines follow the order of toppings, not toppingIds, and each line ends with a newline.
     */
    fun buildToppingsDescription(toppings: List<Topping>, toppingIds: List<Long>): String = buildString {
        toppings.filter { topping ->
            topping.id in toppingIds
        }.forEach { topping ->
            append("- ${topping.description} de ${topping.productName}\n")
        }
    }

    fun getSelectedStoreId() = selectedStoreId

    fun setMassiveShutdown(massiveShutdown: MassiveShutdown) {
        // The value is stored before the signal, so subscribers that read getMassiveShutdown on
        // the signal see the new value.
        this.massiveShutdown = massiveShutdown
        this.massiveShutdownSubject.onNext(Unit)
    }

    fun getMatchingProductToppings(toppingNames: List<String>): List<ProductTopping> {
        // Keeps only activated toppings whose description matches a name, attaches the product
        // name (or "" when productId is null or not cached), then drops groups left with no
        // toppings.
        return (currentStoreMenu()?.toppings.orEmpty()).map { productTopping ->
            return@map productTopping.copy(toppings = filterActivatedToppings(
                productTopping.toppings,
                toppingNames
            ))
        }.map { productTopping ->
            return@map productTopping.copy(productName = productTopping.productId?.let {
                productNames[it]
            }.orEmpty())
        }.filter { it.toppings.isNullOrEmpty().not() }
    }

    fun setMenuCatalog(menuCatalog: MenuCatalog) {
        this.cachedMenuCatalog = menuCatalog
    }

    fun clearOverrides(itemId: Int) {
        val items = cachedMenuCatalog?.items ?: return
        // Catalog items are keyed by the item id as a string.
        items[itemId.toString()]?.suspensionInfo?.overrides?.clear()
    }

    fun removeOverride(itemId: Int, overrideId: Long) {
        val items = cachedMenuCatalog?.items ?: return
        val overrides = items[itemId.toString()]?.suspensionInfo?.overrides ?: return
        val override = overrides.firstOrNull { it.overrideId == overrideId }
        // Only the first override with that id is removed.
        override?.let { overrides.remove(it) }
    }

    fun addStoreOverride(itemId: Int, overrideId: Long, date: String) {
        val override = Overrides(overrideId, "STORE", date)
        // Unlike the other override methods, this finds the item by its id field across all
        // values, not by its key. It does nothing if no item matches.
        cachedMenuCatalog?.items?.filterValues { it.id == itemId }?.values?.firstOrNull()?.suspensionInfo?.overrides?.add(override)
    }

    /**
     * The override type a deactivation made here is filed under, the same as addStoreOverride's.
     */
    fun getAvailabilityState() = "STORE"

    /**
     * Marks the item unavailable for the selected store until the date in message ("" for no
     * end), replacing the store's earlier override.
     */
    fun updateProductAvailability(itemId: Int, state: String, message: String) {
        val overrides = cachedMenuCatalog?.items?.get(itemId.toString())?.suspensionInfo?.overrides ?: return
        // Dropping the store's old entry first leaves at most one override per store id.
        overrides.removeAll { it.overrideId == selectedStoreId }
        overrides.add(Overrides(selectedStoreId, state, message))
    }

    fun setProductAvailable(itemId: Int, available: Boolean) {
        // Making an item available removes the override whose id is selectedStoreId. Making it
        // unavailable files a "STORE" override with no end date.
        if (available) removeOverride(itemId, selectedStoreId) else updateProductAvailability(itemId, getAvailabilityState(), "")
    }

    fun setSelectedStoreId(storeId: Long) {
        selectedStoreId = storeId
    }

    fun setCategoryActive(categoryId: Int, active: Boolean) {
        // getValue throws if menus exists but has no "DEFAULT" entry.
        val defaultCategory =  cachedMenuCatalog?.menus?.getValue("DEFAULT")?.categories?.firstOrNull { it.id == categoryId }
        defaultCategory?.isCategoryActive = active
    }

    fun setProductActive(productId: Long, activated: Boolean) {
        val menu = currentStoreMenu() ?: return
        // The menu is copied rather than mutated. saveStoreMenu writes it back under the same
        // selectedStoreId it was read from.
        val products = menu.products?.map { item -> if (item.id == productId) item.copy(isAvailable = activated) else item }
        saveStoreMenu(menu.copy(products = products))
    }

    fun setToppingActive(toppingId: Long, activated: Boolean) {
        val menu = currentStoreMenu() ?: return
        val toppingsProducts = menu.toppings?.map {
            val toppings = it.toppings?.map { t -> if (t.id == toppingId) t.copy(activated = activated) else t }
            it.copy(toppings = toppings)
        }
        saveStoreMenu(menu.copy(toppings = toppingsProducts))
    }

    private fun currentStoreMenu(): StoreMenu? {
        return storeMenus[selectedStoreId]
    }

    private fun cacheCategoryNames(products: List<ProductCategory>) = products.map { category ->
        if (!productNames.containsKey(category.id)) {
            productNames[category.id] = category.name.orEmpty()
        }
    }

    private fun filterActivatedToppings(toppings: List<Topping>?, toppingNames: List<String>): List<Topping> {
        val filteredToppings = mutableListOf<Topping>()
        toppings?.forEach {
            toppingNames.forEach { toppingName ->
                if (it.description?.lowercase(Locale.getDefault())?.contains(toppingName.lowercase(Locale.getDefault())) == true && it.activated == true) {
                    filteredToppings.add(it)
                }
            }
        }
        return filteredToppings
    }

    /**
     * A null receiver never matches.
     */
    private fun String?.containsKeyword(keyword: String) = this?.lowercase(Locale.getDefault())?.contains(keyword) == true

}
