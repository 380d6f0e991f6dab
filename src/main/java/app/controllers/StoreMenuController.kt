/*
 * Turns the store menu screens' requests into RxJava calls on StoreMenuApi: fetching the menu,
 * categories, catalog and toppings, switching products and toppings on or off, sending category
 * updates and asking for migration status. Nearly every method first reads the selected store id
 * from StoreMenuCache, builds a request body or a string-keyed map, and returns the API's Single
 * or Completable subscribed on IoScheduler.io() and observed on MainScheduler.mainThread(). The
 * store id is read when the method is called, not when the result is subscribed, so a store change
 * in between does not alter a request already built. saveStoreMenu is called only from
 * getStoreMenu's success path; the other methods only read the selected id from the cache.
 */
package app.controllers

import com.google.gson.JsonObject
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeactivatedTopping
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductStatusBody
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductTopping
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenu
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenuCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.ToppingStatusBody
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalog
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.UpdateCategoryPayload
import app.orders.StoreMenuCache
import app.schedulers.IoScheduler
import app.schedulers.MainScheduler
import io.reactivex.Completable
import io.reactivex.Single
import network.api.StoreMenuApi
import orders.model.StoreSummary

/**
 * Holds no state beyond its two constructor dependencies, so the selected store is looked up again
 * on every call.
 */
class StoreMenuController(
    private val storeMenuApi: StoreMenuApi,
    private val storeMenuManager: StoreMenuCache
) {

    /**
     * Fetches the full menu for the selected store. doOnSuccess sits after observeOn, so
     * persistMenu runs on the main scheduler, and only when the request succeeds, so a failed
     * fetch leaves the cache untouched.
     */
    fun getStoreMenu(): Single<StoreMenu> {
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        return storeMenuApi.getStoreMenu(storeId)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .doOnSuccess { storeMenu: StoreMenu -> persistMenu(storeMenu) }
    }

    // Caches the fetched menu and reloads the product names from it.
    private fun persistMenu(storeMenu: StoreMenu) {
        storeMenuManager.saveStoreMenu(storeMenu)
        storeMenuManager.loadProductNames()
    }


    /**
     * Same selected-store lookup as getStoreMenu, but the result is not cached.
     */
    fun getStoreMenuCategories(): Single<StoreMenuCategory> {
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        return storeMenuApi.getStoreMenuCategory(storeId)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Deactivation Methods Begin.
     **/

    fun activateProduct(productId: Long, storeId: Long): Completable {
        // The selected store wins; the given store is used only when none is selected.
        val storeIdLocal: Long
        // For example, selected id 7 with storeId 42 sends 7, while selected id 0 with storeId 42
        // sends 42. getSelectedStoreId is called twice, once for the test and once for the value.
        storeIdLocal = if (storeMenuManager.getSelectedStoreId() != 0L) {
            storeMenuManager.getSelectedStoreId()
        } else {
            storeId
        }
        // The two-argument ProductStatusBody carries no availability type or date, unlike the
        // deactivation bodies below.
        return storeMenuApi.setProductsAvailable(ProductStatusBody(storeIdLocal, productId))
            .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
    }

    fun deactivateProduct(
        productId: Long,
        productAvailability: ProductAvailability,
        storeId: Long
    ): Completable {
        // Same fallback as activateProduct: the storeId argument is used only when the selected id
        // is 0.
        val storeIdLocal: Long = if (storeMenuManager.getSelectedStoreId() != 0L) {
            storeMenuManager.getSelectedStoreId()
        } else {
            storeId
        }
        // productAvailability goes into the body unchanged; this method does not check which
        // availability value it holds.
        return storeMenuApi.setProductsUnavailable(
            ProductStatusBody(
                storeIdLocal,
                productId,
                productAvailability
            )
        )
            .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
    }


    /**
     * Unlike deactivateProduct there is no fallback store argument, so the selected id is sent
     * even when it is 0. outOfStockDate is passed as given, with no parsing or format check here.
     */
    fun deactivateProductOutOfStock(
        productId: Long,
        productAvailability: ProductAvailability,
        outOfStockDate: String
    ): Completable {
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        return storeMenuApi.setProductsUnavailable(
            ProductStatusBody(
                storeId,
                productId,
                productAvailability,
                outOfStockDate
            )
        )
            .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
    }

    /**
     * Deactivation Methods Finish.
     **/
    fun getProductCategories(productId: Long): Single<List<ProductCategory>> {
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        // The categories come from the getCorridorProducts endpoint for this product in the
        // selected store.
        return storeMenuApi.getCorridorProducts(storeId, productId)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    fun getProductToppings(productId: Long): Single<List<ProductTopping>> {
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        return storeMenuApi.getProductToppings(storeId, productId)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Sends store, topping and availability type in a ToppingStatusBody. The out-of-stock variant
     * below adds a date, and activateTopping sends only store and topping.
     */
    fun deactivateTopping(
        toppingId: Long,
        productAvailability: ProductAvailability
    ): Completable {
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        return storeMenuApi.deactivateTopping(
            ToppingStatusBody(
                storeId,
                toppingId,
                productAvailability
            )
        )
            .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
    }

    /**
     * Same endpoint as deactivateTopping with outOfStockDate appended; the date string is not
     * validated here.
     */
    fun deactivateToppingOutOfStock(
        toppingId: Long,
        productAvailability: ProductAvailability,
        outOfStockDate: String
    ): Completable {
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        return storeMenuApi.deactivateTopping(
            ToppingStatusBody(
                storeId,
                toppingId,
                productAvailability,
                outOfStockDate
            )
        )
            .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
    }

    fun activateTopping(toppingId: Long): Completable {
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        return storeMenuApi.activateTopping(ToppingStatusBody(storeId, toppingId))
            .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
    }

    /**
     *
     * CATEGORY MANAGER STORE
     */

    fun updateCategories(updateCategoryPayloadList: ArrayList<UpdateCategoryPayload>): Completable {
        // The whole payload list goes with the selected store id in one createCategories call; an
        // empty list is forwarded as is.
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        val storeIdStringList: ArrayList<Long?>? = ArrayList()
        storeIdStringList!!.add(storeId)
        return storeMenuApi.createCategories(
            updateCategoryPayloadList,
            storeId
        )
            .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
    }

    fun getMenuCatalog(): Single<MenuCatalog> {
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        // The catalog is read from getMappedStoreMenu for the selected store.
        return storeMenuApi.getMappedStoreMenu(storeId)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * The only method here that takes the store id solely from its argument and ignores the
     * selected store. The map is handed to deactivateOrdersProductsToppings as is, so empty
     * productIds or toppingIds are still sent as empty lists.
     */
    fun deactivateOrderProducts(
        orderId: Long,
        storeId: Long,
        productIds: List<Long>,
        toppingIds: List<Long>
    ): Completable {
        val map = hashMapOf<String, Any?>(
            "store_id" to storeId,
            "order_id" to orderId,
            "product_ids" to productIds,
            "topping_ids" to toppingIds
        )
        return storeMenuApi.deactivateOrdersProductsToppings(map)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Sends no store id at all; assigned is forwarded unchanged to getAllProductsToppings.
     */
    fun getDisabledProducts(assigned: Int): Single<List<StoreSummary>> {
        return storeMenuApi.getAllProductsToppings(assigned)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Sends all toppings in one map under the key topping_id, singular though it holds a list, and
     * emits the DeactivatedTopping list the API returns.
     */
    fun massiveDeactivateToppings(
        toppingIds: List<Long>,
        productAvailability: ProductAvailability
    ): Single<List<DeactivatedTopping>> {
        val storeId = storeMenuManager.getSelectedStoreId()
        val map = hashMapOf<String, Any?>(
            "store_id" to storeId,
            "topping_id" to toppingIds,
            "deactivation_type" to productAvailability
        )
        return storeMenuApi.deactivateToppingList(map)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Same map and endpoint as massiveDeactivateToppings plus out_of_stock_activation_date, so
     * both variants share deactivateToppingList.
     */
    fun massiveDeactivateToppingsOutOfStock(
        toppingIds: List<Long>,
        productAvailability: ProductAvailability,
        outOfStockDate: String
    ): Single<List<DeactivatedTopping>> {
        val storeId = storeMenuManager.getSelectedStoreId()
        val map = hashMapOf<String, Any?>(
            "store_id" to storeId,
            "topping_id" to toppingIds,
            "deactivation_type" to productAvailability,
            "out_of_stock_activation_date" to outOfStockDate
        )
        return storeMenuApi.deactivateToppingList(map)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * deactivateProducts calls this with an empty toppingIds list, so a change to the keys or
     * endpoint here also changes that path.
     */
    fun deactivateProductsAndToppings(
        productAvailability: ProductAvailability,
        productIds: List<Long>,
        toppingIds: List<Long>
    ): Completable {
        val storeId = storeMenuManager.getSelectedStoreId()
        val map = hashMapOf<String, Any?>(
            "deactivation_type" to productAvailability,
            "store_id" to storeId,
            "product_ids" to productIds,
            "topping_ids" to toppingIds
        )
        return storeMenuApi.deactivateProductsToppings(map)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Turns off a list of products in one request; emits the ids that were sent.
     */
    fun deactivateProducts(productIds: List<Long>, productAvailability: ProductAvailability): Single<List<Long>> =
        deactivateProductsAndToppings(productAvailability, productIds, emptyList()).toSingleDefault(productIds)

    /**
     * Wraps the selected store id in a one-element list, for example store 7 becomes [7], because
     * getMigrationStatus takes a list. toList() hands the API a read-only copy.
     */
    fun migrateStore(businessType: Int): Single<JsonObject> {
        val storeId: Long = storeMenuManager.getSelectedStoreId()
        val storeIdStringList = java.util.ArrayList<Long>()
        storeIdStringList.add(storeId)
        return storeMenuApi.getMigrationStatus(
            storeIdStringList.toList(),
            businessType
        )
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
    }
}
