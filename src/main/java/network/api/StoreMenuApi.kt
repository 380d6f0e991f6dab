/*
 * Declares the Retrofit calls for reading and changing a store's menu. Product, corridor and
 * topping reads use one proxy path family, and catalog categories and migration status use
 * another. Availability switches are PUT calls. Bulk deactivation calls take loose string-keyed
 * maps whose keys the callers choose, while single topping and product changes use typed bodies.
 * Path placeholders are filled from the annotated Long or Int arguments, and each request goes out
 * only when its Single or Completable is subscribed.
 */
package network.api

import com.google.gson.JsonObject
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeactivatedTopping
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductStatusBody
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductTopping
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenu
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenuCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.ToppingStatusBody
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalog
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.UpdateCategoryPayload

import orders.model.StoreSummary

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface StoreMenuApi {

    @GET(ENDPOINT_MENU_ALL)
    fun getStoreMenu(@Path("store_id") storeId: Long): Single<StoreMenu>

    @GET(ENDPOINT_MAPPED_STORE_MENU)
    fun getMappedStoreMenu(@Path("store_id") storeId: Long): Single<MenuCatalog>

    /**
     * Adds a fixed event-origin header. The user id header is spelled AUTH_USER here, which HTTP
     * treats as the same name as auth_user because header names are case-insensitive.
     */
    @GET(ENDPOINT_MENU_ALL_PRODUCTS_TOPPINGS)
    @Headers("event-origin: web-aliados")
    fun getAllProductsToppings(@Header("AUTH_USER") auth: Int): Single<List<StoreSummary>>

    @GET(ENDPOINT_MENU_MAIN)
    fun getStoreMenuCategory(@Path("store_id") storeId: Long): Single<StoreMenuCategory>

    @GET(ENDPOINT_MENU_PRODUCTS_TOPPINGS)
    fun getProductToppings(
        @Path("store_id") storeId: Long,
        @Path("product_id") productId: Long
    ): Single<List<ProductTopping>>

    @GET(ENDPOINT_MENU_CATEGORY)
    fun getCorridorProducts(
        @Path("store_id") storeId: Long,
        @Path("corridor_id") corridorId: Long
    ): Single<List<ProductCategory>>

    /**
     * The groupId argument fills the partnerId placeholder. The result stays a raw Gson
     * JsonObject, which the caller reads field by field.
     */
    @POST(ENDPOINT_CATALOG_MIGRATION_STATUS)
    fun getMigrationStatus(
        @Body partnerIds: List<Long?>?,
        @Path("partnerId") groupId: Int
    ): Single<JsonObject>

    /**
     * Completable discards any response body. The store id in the path decides which store
     * receives the posted category list.
     */
    @POST(ENDPOINT_CATALOG_CATEGORIES)
    fun createCategories(
        @Body payload: ArrayList<UpdateCategoryPayload>,
        @Path("store_id") storeId: Long
    ): Completable

    @PUT(ENDPOINT_TOPPING_DEACTIVATE)
    fun deactivateTopping(@Body body: ToppingStatusBody?): Completable

    @PUT(ENDPOINT_TOPPING_ACTIVATE)
    fun activateTopping(@Body body: ToppingStatusBody?): Completable

    /**
     * Unlike the other deactivation calls, this one returns the list of deactivated toppings
     * parsed from the response.
     */
    @PUT(ENDPOINT_TOPPING_LIST_DEACTIVATE)
    fun deactivateToppingList(@Body body: HashMap<String, Any?>): Single<List<DeactivatedTopping>>

    /**
     * This call and deactivateOrdersProductsToppings take the same map type but post to different
     * gateway paths, one under the menu proxy and one under order management.
     */
    @PUT(ENDPOINT_PRODUCTS_DEACTIVATE_LIST)
    fun deactivateProductsToppings(@Body body: HashMap<String, Any?>): Completable

    @PUT(ENDPOINT_PRODUCTS_DEACTIVATE_ORDERS_LIST)
    fun deactivateOrdersProductsToppings(@Body body: HashMap<String, Any?>): Completable

    /**
     * The endpoint chooses the availability: its path ends in false here and in true for
     * setProductsAvailable, while both send the same body type.
     */
    @PUT(ENDPOINT_PRODUCTS_UNAVAILABLE)
    fun setProductsUnavailable(@Body request: ProductStatusBody?): Completable

    @PUT(ENDPOINT_PRODUCTS_AVAILABLE)
    fun setProductsAvailable(@Body request: ProductStatusBody?): Completable

    companion object {
        // Groot API endpoints
        const val ENDPOINT_MENU_ALL = "api/rs-aliados-gateway/groot/partners/proxy/menu/{store_id}/all"

        const val ENDPOINT_MAPPED_STORE_MENU =
            "api/rs-aliados-gateway/rs-catalog-gateway-v2/rs-catalog-core/v1/stores/{store_id}/store-menu/mapped"

        const val ENDPOINT_MENU_ALL_PRODUCTS_TOPPINGS =
            "api/rs-aliados-gateway/groot/partners/proxy/menu/all/products-toppings"

        const val ENDPOINT_MENU_PRODUCTS_TOPPINGS =
            "api/rs-aliados-gateway/groot/partners/proxy/menu/{store_id}/products/{product_id}/toppings"
        const val ENDPOINT_MENU_CATEGORY =
            "api/rs-aliados-gateway/groot/partners/proxy/menu/{store_id}/corridors/{corridor_id}/products"

        const val ENDPOINT_CATALOG_CATEGORIES =
            "api/rs-aliados-gateway/rs-catalog-gateway-v2/rs-catalog-core/v1/stores/{store_id}/categories"

        const val ENDPOINT_CATALOG_MIGRATION_STATUS =
            "api/rs-aliados-gateway/rs-catalog-gateway-v2/rs-catalog-core/v1/stores/migration-status/{partnerId}"

        /**
         * The fixed query device=2 is part of the relative URL, so it follows the filled store_id
         * segment on every getStoreMenuCategory call.
         */
        const val ENDPOINT_MENU_MAIN = "api/rs-aliados-gateway/groot/partners/proxy/menu/{store_id}?device=2"
        // Products and Toppings API endpoints
        const val ENDPOINT_TOPPING_DEACTIVATE =
            "api/rs-aliados-gateway/groot/partners/proxy/menu/topping/deactivate"
        const val ENDPOINT_TOPPING_ACTIVATE =
            "api/rs-aliados-gateway/groot/partners/proxy/menu/topping/activate"
        const val ENDPOINT_TOPPING_LIST_DEACTIVATE =
            "api/rs-aliados-gateway/groot/partners/proxy/menu/topping/deactivate/list"
        const val ENDPOINT_PRODUCTS_DEACTIVATE_LIST =
            "api/rs-aliados-gateway/groot/partners/proxy/menu/products-toppings/deactivate/list/turn/off"
        const val ENDPOINT_PRODUCTS_DEACTIVATE_ORDERS_LIST =
            "api/rs-aliados-gateway/orders/partner/status/orders/management/products-toppings/deactivate"
        const val ENDPOINT_PRODUCTS_AVAILABLE =
            "api/rs-aliados-gateway/groot/partners/proxy/menu/products/available/true"
        const val ENDPOINT_PRODUCTS_UNAVAILABLE =
            "api/rs-aliados-gateway/groot/partners/proxy/menu/products/available/false"
    }
}
